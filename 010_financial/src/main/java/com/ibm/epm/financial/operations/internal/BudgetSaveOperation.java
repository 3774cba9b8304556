/*
 * Saves or fetches a single budget resource as a project operation. Callers register action ids
 * through addAction, and run walks them in the order they were added, dispatching each through
 * executeAction. The update action saves the held resource through the EPM server and replaces it
 * with the saved result. After run, getModifiedResource returns the resource the last update
 * produced, or the one passed in if no update ran.
 */
package com.ibm.epm.financial.operations.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;

public class BudgetSaveOperation extends AbstractFinancialOperation {

	public static String UPDATE_ACTION_ID = "updatebudget";
	public static String GET_ACTION_ID = "getbudget";
	/**
	 * Starts as the resource handed to the constructor and is overwritten by each successful save.
	 */
	private IEPMResource _resource = null;

	/**
	 * @param createdResource
	 * @param operationId
	 * @param operationData
	 * @param request
	 * @param projectArea
	 * @param service
	 * @throws EPMException
	 */
	public BudgetSaveOperation(IEPMResource createdResource, String operationId,
			Object operationData, EPMRequest request, IProjectArea projectArea,
			AbstractEPMResourceService service) throws EPMException {
		super(operationId, operationData, projectArea, request, service);
		_resource = createdResource;
	}
	

	/**
	 * @param messageContext
	 * @return HashMap<String, String[]>
	 */
	protected HashMap<String, String[]> getParams(MessageContext messageContext) {
		// Only the post parameters of the request are used
		HashMap<String, String[]> params = new HashMap<String, String[]>();
		params.putAll(this._request.getPostParametersMap());
		return params;
	}

	public IOperationReport run(IBehaviorConfiguration configuration,
			IProgressMonitor monitor) throws TeamRepositoryException {		
		// With no action registered there is nothing to do; the method returns a null report in
		// every case.
		if (_actions == null) {
			return null;
		}
		Iterator<String> iterator = _actions.iterator();
		while (iterator.hasNext()) {
			String actionID = iterator.next();
			// An unknown id throws and stops the loop, so later actions are not run while earlier
			// ones have already taken effect.
			executeAction(actionID);
		}
		return null;
	}

	/**
	 * @throws TeamRepositoryException
	 */
	private void updateBudget() throws TeamRepositoryException {
		try {
			// EPM failures are wrapped so they surface through the TeamRepositoryException
			// contract of run.
			_resource = getEPMServer().saveResource(_resource,
					getRepositoryItemService(), _messageContext);
		} catch (EPMException epmException) {
			throw new TeamRepositoryException(epmException);
		}
	}

	/**
	 * @throws TeamRepositoryException
	 */
	private void getBudget() throws TeamRepositoryException {
		// nothing to do for a get

	}

	/**
	 * @param actionID
	 * @throws TeamRepositoryException
	 */
	private void executeAction(String actionID) throws TeamRepositoryException {
		if (actionID.equals(UPDATE_ACTION_ID)) {
			// update budget
			updateBudget();
		} else if (actionID.equals(GET_ACTION_ID)) {
			// get budget
			getBudget();
		} else {
			// The id is appended right after the key text, so an id of "delete" gives
			// INVALID_ACTION_FOR_BUDGETdelete.
			throw new TeamRepositoryException("INVALID_ACTION_FOR_BUDGET"+actionID);
		}
	}

	/**
	 * @return the _resource
	 */
	public IEPMResource getModifiedResource() {
		return _resource;
	}
}
