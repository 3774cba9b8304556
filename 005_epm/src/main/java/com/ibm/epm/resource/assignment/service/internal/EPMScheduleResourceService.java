/*
 * Resource service for schedules, which can exist only inside a containing resource. Create and
 * update both go through createOrUpdateSchedule, which saves through IEPMScheduleService when the
 * schedule has a container and otherwise raises CANNOT_CREATE_SCHEDULE_INDEPENDENTLY. Delete runs
 * the base delete first, then resolves the handle with a full profile and asks the schedule
 * service to delete it if it still has a container. fScheduleService is set in activate, so it is
 * null before activation.
 */
package com.ibm.epm.resource.assignment.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.service.IEPMScheduleService;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;

/**
 * EPM:Sched resource service - This service is used to perform CRUD 
 * operations on the EPMSchedule objects. 
 *
 */
public class EPMScheduleResourceService extends AbstractEPMResourceService
{	
	private IEPMScheduleService fScheduleService;
	
	@Override
	protected void activate() 
	{
		super.activate();
		fScheduleService = getService(IEPMScheduleService.class);	
	}	

	@Override
	public void deleteResource1(IEPMResourceHandle scheduleHandle,
			MessageContext messageContext) throws EPMException 
	{
		// The base delete runs before the handle is resolved, so the resolution below happens
		// after it.
		super.deleteResource1(scheduleHandle, messageContext);		
		IEPMResource schedule = null;		
		if (scheduleHandle != null) 
		{			
			schedule = getEPMServer().resolveResource(scheduleHandle, 
				ResourceProfile.createFullProfile(scheduleHandle));						
			// A handle that does not resolve, or a schedule with no containing resource, ends the
			// delete quietly without an error.
			if(schedule != null && schedule.getContainingResource()!= null)
			{
				fScheduleService.deleteEPMSchedule(schedule, messageContext);
			}

		}		
	}

	public IEPMResourceHandle createResource1(IEPMResource schedule, EPMRequest request, MessageContext messageContext)
			throws EPMException 
			{
		// The request is not used; the handle returned by SaveEPMSchedule is passed back to the
		// caller.
		return createOrUpdateSchedule(schedule, messageContext);
			}

	public void updateResource1(IEPMResource schedule, EPMRequest request, MessageContext messageContext)
			throws EPMException 
			{
		// Same save path as create; the returned handle is discarded because update returns
		// nothing.
		createOrUpdateSchedule(schedule, messageContext);
			}		

	private IEPMResourceHandle createOrUpdateSchedule(IEPMResource schedule, MessageContext messageContext) throws EPMException 
	{
		//schedules can only be saved as part of their containing resource
		if(schedule.getContainingResource()!= null)
			return fScheduleService.SaveEPMSchedule(schedule, messageContext);
		else
		{
			// The error is built first and then thrown here, so this branch always ends with an
			// exception.
			EPMException e= ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_CREATE_SCHEDULE_INDEPENDENTLY");
			throw e;
		}
	}			
}
