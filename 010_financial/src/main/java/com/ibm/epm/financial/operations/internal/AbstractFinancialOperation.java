/*
 * Base for project operations that carry a financial request. The constructor insists the
 * operation data is a MessageContext and keeps it together with the request and the owning
 * resource service. Subclasses record action ids through addAction before the operation runs and
 * read them back from the shared _actions list. They reach the EPM server and the repository item
 * service by asking the stored service for them.
 */
package com.ibm.epm.financial.operations.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.financial.serviceability.FinancialExceptionUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.ProjectOperation;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFinancialOperation extends ProjectOperation {

	protected AbstractEPMResourceService _financialService = null;
	protected EPMRequest _request = null;
	protected MessageContext _messageContext = null;
	/**
	 * Created on the first addAction call, so it stays null rather than empty until an action is
	 * added; subclasses must check for null.
	 */
	protected List<String> _actions = null;

	/**
	 * Constructor
	 * 
	 * @param operationId
	 * @param operationData
	 * @param projectArea
	 * @param request
	 * @param financialService
	 * @throws EPMException
	 */
	public AbstractFinancialOperation(String operationId,
			Object operationData, IProjectArea projectArea,
			EPMRequest request, AbstractEPMResourceService financialService)
			throws EPMException {
		super(operationId, operationData, projectArea);
		// Any other data type is rejected here, so subclasses may use _messageContext without a
		// type check.
		if (operationData instanceof MessageContext) {
			_messageContext = (MessageContext) operationData;
		} else {
			FinancialExceptionUtil.throwEPMException(
					"INVALID_OPERATION_IT_MUST_BE", MessageContext.class
							.getName()); //$NON-NLS-1$
		}
		_financialService = financialService;
		_request = request;
	}

	/**
	 * add actions
	 * 
	 * @param actionID
	 */
	public void addAction(String actionID) {
		if (_actions == null) {
			_actions = new ArrayList<String>();
		}
		// Duplicates are dropped and first-seen order is kept: adding "a", "b", "a" leaves [a, b].
		if (!_actions.contains(actionID)) {
			_actions.add(actionID);
		}
	}

	/**
	 * @return the registered action ids
	 */
	public String[] getActions() {
		// Returns an empty array instead of null when no action was ever added.
		if (_actions == null) {
			return new String[0];
		}
		String[] tempArray = new String[_actions.size()];
		return _actions.toArray(tempArray);
	}

	/**
	 * @return IEPMServer
	 */
	protected IEPMServer getEPMServer() {
		// Both service lookups go through the service passed to the constructor, so a null one
		// there throws NullPointerException here.
		return (IEPMServer) _financialService.getService(IEPMServer.class);
	}

	/**
	 * @return IRepositoryItemService
	 */
	protected IRepositoryItemService getRepositoryItemService() {
		return (IRepositoryItemService) _financialService
				.getService(IRepositoryItemService.class);
	}
}
