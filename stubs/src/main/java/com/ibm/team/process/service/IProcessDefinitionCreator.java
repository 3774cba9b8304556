// Stand-in for the host team server: makes a predefined process definition (registered in
// plugin.xml, see ProcessExtensionRegistry).
package com.ibm.team.process.service;

import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IContentService;

import java.util.List;

public interface IProcessDefinitionCreator {
	/** What a creator may use while it creates. */
	public interface ICreationContext {
		IContentService getContentService();
	}

	String getProcessId();

	/** The new process definition (first) and the other process items to save with it. */
	List<IProcessItem> create(ICreationContext context) throws TeamRepositoryException;
}
