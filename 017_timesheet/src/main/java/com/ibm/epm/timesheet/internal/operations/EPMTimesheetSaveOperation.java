/*
 * Saves a timesheet as a process-governed project operation. The constructor captures every input
 * for the save, run passes control to execute1, and execute1 calls EPMTimesheetUtil.saveTimesheet
 * and stores what it returns. Callers read that outcome through getSaveTimesheetResult once run
 * has finished, because it is null before then. Action IDs collected through addAction are kept
 * separately, without duplicates, and handed back by getActions.
 */
package com.ibm.epm.timesheet.internal.operations;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.timesheet.component.model.TimesheetPackage;
import com.ibm.epm.timesheet.component.server.ActualScheduleDetails;
import com.ibm.epm.timesheet.component.server.EPMTimesheetSaveOperationResult;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProjectOperation;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class EPMTimesheetSaveOperation extends ProjectOperation {
	private boolean isNew = false;

	private List<String> _actions = null;

	private EPMRequest request = null;

	private IEPMServer epmServer = null;

	private IRepositoryItemService repositoryItemService = null;

	private ActualScheduleDetails actSchDetails = null;

	private MessageContext messageContext = null;

	private IEPMResource updatedTimesheet = null;

	Object [] messageObj = new Object[1];

	public MessageContext getMessageContext() {
		return this.messageContext;
	}

	public IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor)
			throws TeamRepositoryException {

		return execute1(configuration, monitor);

	}

	/**
	 * @return timesheet item type
	 */
	static IItemType getTimesheetItemType() {
		return IItemType.IRegistry.INSTANCE.getItemType(TimesheetPackage.eINSTANCE.getEPMTimesheet().getName(),
				"com.ibm.epm.timesheet.component");
	}

	/**
	 * The list is created on first use and keeps insertion order while skipping repeats, so adding
	 * "a", "b", "a" leaves ["a", "b"].
	 */
	public void addAction(String actionID) {
		if (_actions == null) {
			_actions = new ArrayList<String>();
		}
		if (!_actions.contains(actionID)) {
			_actions.add(actionID);
		}
	}

	/**
	 * Returns an empty array if addAction was never called, because _actions stays null until
	 * then.
	 */
	public String[] getActions() {
		if (_actions == null) {
			return new String[0];
		}
		// An array sized to the list is filled in place by toArray, so the result has exactly one
		// slot per stored action.
		String[] tempArray = new String[_actions.size()];
		return _actions.toArray(tempArray);
	}

	/**
	 * Passed to the ProjectOperation constructor as the identifier of this operation.
	 */
	private static final String ACTION_ID = "com.ibm.epm.timesheet.update"; //$NON-NLS-1$

	/**
	 * Set only by execute1 after saveTimesheet returns; if the save throws, it keeps its earlier
	 * value.
	 */
	private EPMTimesheetSaveOperationResult result = null;

    private IEPMResource taskAssgn;

	public EPMTimesheetSaveOperation(boolean isNew, IEPMResource updatedTimesheet, EPMRequest request, IProjectArea projectArea, IEPMServer epmServer,
			IRepositoryItemService repositoryItemService, ActualScheduleDetails actSchDetails, MessageContext messageContext, IEPMResource taskAssgn) {

		// The superclass receives the action ID, the request and the project area; the other
		// arguments are only kept for the later save.
		super(ACTION_ID, request, projectArea);

		this.request = request;
		this.epmServer = epmServer;
		this.repositoryItemService = repositoryItemService;
		this.actSchDetails = actSchDetails;
		this.messageContext = messageContext;
		this.updatedTimesheet = updatedTimesheet;
		this.isNew = isNew;
		this.taskAssgn = taskAssgn;
	}

	private IOperationReport execute1(final IBehaviorConfiguration configuration, final IProgressMonitor monitor)
			throws TeamRepositoryException {

		try {

			// The util call does all of the saving work; this class only forwards its fields and
			// keeps the returned result.
			this.result = EPMTimesheetUtil.saveTimesheet(isNew, updatedTimesheet, epmServer, repositoryItemService,
					actSchDetails, request, messageContext, taskAssgn);

			// No operation report is built; the outcome is reached only through
			// getSaveTimesheetResult.
			return null;

		} catch (Exception e) {
			// A TeamRepositoryException is rethrown unchanged, and any other exception is wrapped
			// in one, because run declares only that checked type.
			if (e instanceof TeamRepositoryException) {
				throw (TeamRepositoryException) e;
			}
			throw new TeamRepositoryException(e);
		}

	}

	public EPMTimesheetSaveOperationResult getSaveTimesheetResult() {
		return result;
	}
}
