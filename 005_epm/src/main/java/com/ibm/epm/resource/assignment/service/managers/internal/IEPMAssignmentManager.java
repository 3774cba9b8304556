package com.ibm.epm.resource.assignment.service.managers.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

/**
 * Contract for creating, reading, updating, unassigning and deleting assignment resources. Every
 * method but getAllAssignments takes a MessageContext; getAllAssignments is keyed by project id
 * alone. Update and unassign also take the EPMRequest being served. Each failure is reported as
 * EPMException.
 */
public interface IEPMAssignmentManager {

	/**
	 * Creates a specific type of assignment resource
	 * @param assignmentResource
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	public IEPMResource createAssignment( final IEPMResource assignmentResource,
										  final MessageContext messageContext)
	throws EPMException;

	/**
	 * Gets a specific Assignment resource based on given assignmentId
	 * @param assignmentId
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	public IEPMResourceHandle getAssignment( final String assignmentId, final MessageContext messageContext)
	throws EPMException;
	
	/**
	 * Gets all active assignment resources based on given projectId
	 * @param projectId
	 * @return
	 * @throws EPMException
	 */
	public IEPMResourceHandle[] getAllAssignments( final String projectId)
	throws EPMException;

	/**
	 * Updates a specific type of assignment resource
	 * @param assignmentResource
	 * @param epmRequest
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	public IEPMResource updateAssignment( final IEPMResource assignmentResource,
										  final EPMRequest epmRequest,
										  final MessageContext messageContext)
	throws EPMException;

	/**
	 * Unassigns a specific type of assignment resource
	 * @param assignmentResource
	 * @param request
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	public IEPMResourceHandle unAssignment( final IEPMResource assignmentResource,
						  final EPMRequest request,
						  final MessageContext messageContext) 
	throws EPMException;
	
	 /** Deletes the assignment resource 
	 * @param resourceHandle
	 * @param messageContext
	 * @throws EPMException
	*/
	public void deleteResource(final IEPMResourceHandle resourceHandle, final MessageContext messageContext) 
	throws EPMException;
}
