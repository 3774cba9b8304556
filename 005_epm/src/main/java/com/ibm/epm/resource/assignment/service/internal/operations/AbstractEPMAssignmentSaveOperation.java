package com.ibm.epm.resource.assignment.service.internal.operations;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.resource.assignment.service.internal.AbstractEPMAssignmentService;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProjectOperation;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * AbstractEPMAssignmentSaveOperation an advisable operation for saving an
 * assignment. Provides advising for the save by passing the assignment and the
 * entire context to the operation.
 * 
 */
public abstract class AbstractEPMAssignmentSaveOperation extends
		ProjectOperation {

	/**
	 * Subclasses pass in their own service, and every create, update, unassign and delete call
	 * goes back to it.
	 */
	private AbstractEPMAssignmentService fAssignmentService;

	private IEPMResource fAssignment;

	private List<String> fActions = null;

	// Holds the saved assignment
	private IEPMResource fSavedAssignment;

	private MessageContext messageContext = null;

	private String subAction = null;

	private EPMRequest request;

	public AbstractEPMAssignmentSaveOperation(String operationId,
			IEPMResource assignment,
			AbstractEPMAssignmentService assignmentService,
			EPMRequest request, MessageContext messageContext,
			IProjectArea pa, String subAction) throws EPMException {
		// The assignment is also handed to ProjectOperation as the operation data, so advisors see
		// the same resource that gets saved.
		super(operationId, assignment, pa);
		fAssignment = assignment;
		fAssignmentService = assignmentService;
		this.messageContext = messageContext;
		this.request = request;
		this.subAction = subAction;
	}

	public IOperationReport run(IBehaviorConfiguration configuration,
			IProgressMonitor monitor) throws TeamRepositoryException {

		try {
			// Only the first action added is dispatched, and any later actions are ignored here.
			// addAction must be called at least once before run.
			String action = fActions.get(0);

			// Dispatch on the first action; for unassign the sub action
			// decides between delete and inactivate
			if ("create".equals(action)) {
				createAssignment();
			} else if ("update".equals(action)) {
				updateAssignment();
			} else if ("unassign".equals(action)) {
				// For "unassign", a sub action that is neither "delete" nor "inactive" (compared
				// ignoring case), or is null, does nothing.
				if ("delete"
						.equalsIgnoreCase(subAction)) {
					deleteAssignment();
				} else if ("inactive"
						.equalsIgnoreCase(subAction)) {
					unAssignment();
				}
			}

		} catch (EPMException e) {
			// EPMException is wrapped so that run keeps the TeamRepositoryException signature of
			// ProjectOperation.
			throw new TeamRepositoryException(e);
		}

		// This always returns null. Callers read the result through getSavedAssignment instead.
		return null;
	}

	public IEPMResource getSavedAssignment() {
		// This is set only by create and update. It stays null after unassign or delete, or if run
		// has not executed.
		return fSavedAssignment;
	}

	public void addAction(String actionID) {
		if (fActions == null) {
			fActions = new ArrayList<String>();
		}

		// Duplicates are kept in order, unlike in BaselineSaveOperation.
		fActions.add(actionID);
	}

	public String[] getActions() {
		// Returns null, not an empty array, when no action has been added.
		String[] actions = null;

		if (fActions != null) {
			actions = fActions
					.toArray(new String[fActions.size()]);
		}

		return actions;
	}

	public IEPMResource getToBeSavedResource() {
		return fAssignment;
	}

	public AbstractEPMAssignmentService getAssignmentService() {
		return fAssignmentService;
	}

	/**
	 * Delegate back to the save service to perform the actual creation of the
	 * resource.
	 * 
	 * @throws EPMException
	 */
	private void createAssignment() throws EPMException {
		fSavedAssignment = fAssignmentService.createAssignment(fAssignment,
				messageContext);
	}

	/**
	 * Delegate back to the save service to perform the update of the resource.
	 * 
	 * @throws EPMException
	 */
	private void updateAssignment() throws EPMException {
		fSavedAssignment = fAssignmentService.updateAssignment(fAssignment,
				request, messageContext);
	}

	/**
	 * Delegate back to the save service to unassign (inactivate) the resource.
	 * 
	 * @throws EPMException
	 */
	private void unAssignment() throws EPMException {
		fAssignmentService.unAssignment(fAssignment, request,
				messageContext);
	}

	/**
	 * Delegate back to the save service to perform the delete of the resource.
	 * 
	 * @throws EPMException
	 */
	private void deleteAssignment() throws EPMException {
		fAssignmentService.deleteAssignment(fAssignment,
				request, messageContext);
	}

}
