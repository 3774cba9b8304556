package com.ibm.epm.resource.assignment.service.internal.operations;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.resource.assignment.service.internal.EPMTaskAssignmentService;
import com.ibm.team.process.common.IProjectArea;

/**
 * EPMTaskAssignmentSaveOperation is an advisable operation for saving an
 * assignment. Provides advising for the save by passing the assignment and the
 * entire context to the operation.
 * 
 */
public class EPMTaskAssignmentSaveOperation extends
		AbstractEPMAssignmentSaveOperation {

	public EPMTaskAssignmentSaveOperation(IEPMResource taskAssignment,
			EPMTaskAssignmentService taskAssignmentService,
			EPMRequest request, MessageContext messageContext,
			IProjectArea pa, String subAction) throws EPMException {
		// This operation ID is what process advice matches on. The project variant uses a
		// different ID, so advisors for this save apply to task assignments only.
		super("com.ibm.epm.resource.assignment.service.taskAssignment.save",
				taskAssignment, taskAssignmentService,
				request, messageContext, pa, subAction);
	}
}
