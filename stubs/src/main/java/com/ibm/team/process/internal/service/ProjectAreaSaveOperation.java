// Stand-in for the host team server: the operation that saves the process items of a project area
// (IProcessServerService.saveProcessItems runs it through the area's IServerProcess). Its operation
// data is the project area's handle.
package com.ibm.team.process.internal.service;

import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IRepositoryItemService;

import org.eclipse.core.runtime.IProgressMonitor;

public class ProjectAreaSaveOperation extends AdvisableOperation {
	private static final String OPERATION_ID = "com.ibm.team.process.server.saveProjectArea";

	private final IProcessItem[] items;

	private final IRepositoryItemService repositoryItemService;

	private IItem[] savedItems;

	public ProjectAreaSaveOperation(IProjectAreaHandle projectArea, IProcessItem[] items, IRepositoryItemService repositoryItemService) {
		super(OPERATION_ID, projectArea, projectArea);
		this.items = items;
		this.repositoryItemService = repositoryItemService;
	}

	/** The items to save (working copies). */
	public IProcessItem[] getItems() {
		return items;
	}

	/** The saved items, in the order of getItems; null before run. */
	public IItem[] getSavedItems() {
		return savedItems;
	}

	public IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor) throws TeamRepositoryException {
		IItem[] saved = new IItem[items.length];
		for (int i = 0; i < items.length; i++)
			saved[i] = repositoryItemService.saveItem(items[i]);
		savedItems = saved;
		return null;
	}
}
