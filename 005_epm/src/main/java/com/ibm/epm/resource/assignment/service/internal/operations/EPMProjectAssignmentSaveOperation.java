package com.ibm.epm.resource.assignment.service.internal.operations;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.resource.assignment.service.internal.EPMProjectAssignmentService;
import com.ibm.team.process.common.IProjectArea;

/**
 * EPMProjectAssignmentSaveOperation is an advisable operation for saving an
 * assignment. Provides advising for the save by passing the assignment and the
 * entire context to the operation.
 * 
 */
public class EPMProjectAssignmentSaveOperation extends
		AbstractEPMAssignmentSaveOperation {

	public EPMProjectAssignmentSaveOperation(IEPMResource projectAssignment,
			EPMProjectAssignmentService projectAssignmentService,
			EPMRequest request, MessageContext messageContext,
			IProjectArea pa, String subAction) throws EPMException {
		// This operation ID is what process advice matches on. The task variant uses a different
		// ID, so advisors for this save apply to project assignments only.
		super("com.ibm.epm.resource.assignment.service.projectAssignment.save",
				projectAssignment, projectAssignmentService,
				request, messageContext, pa, subAction);
	}
}
