package com.ibm.epm.schedule.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.service.IRepositoryItemService;

/**
 * This interface defines the methods that all the facade classes implementing the 
 * save & delete Logic for each of the schedule types need to implement.
 */
public interface IScheduleFacade {

	/**
	 * Save the schedule
	 * @param scheduleResource EPM Schedule Resource to be saved
	 * @param epmServer IEPMServer used for making api calls
	 * @param epmCalendarUtilityService Calendar Utility Service used for making calls to the calendar service
	 * @param repositoryItemService Repository Item Service used for making calls to the repository item service
	 * @param messageContext Message context for API calls
	 * @return Resource handle of the schedule that got saved
	 * @throws EPMException Any exceptions thrown while updating the schedule
	 */
	public IEPMResourceHandle saveEPMSchedule(final IEPMResource scheduleResource, 
			final IEPMServer epmServer, 
			final IEPMCalendarUtilityService epmCalendarUtilityService, 
			final IRepositoryItemService repositoryItemService, 
			final MessageContext messageContext) throws EPMException;
	
	/**
	 * Delete the schedule
	 * @param schedule EPM Schedule Resource to be deleted
	 * @param epmServer IEPMServer used for making api calls
	 * @param epmCalendarUtilityService Calendar Utility Service used for making calls to the calendar service
	 * @param repositoryItemService Repository Item Service used for making calls to the repository item service
	 * @param messageContext Message context for API calls
	 * @throws EPMException Any exceptions thrown while deleting the schedule
	 */
	public void deleteEPMSchedule(final IEPMResource schedule, 
			final IEPMServer epmServer, 
			final IEPMCalendarUtilityService epmCalendarUtilityService, 
			final IRepositoryItemService repositoryItemService, 
			final MessageContext messageContext) throws EPMException;
}
