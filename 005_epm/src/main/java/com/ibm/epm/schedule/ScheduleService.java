package com.ibm.epm.schedule;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.assignment.common.service.IEPMScheduleService;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.schedule.facades.IScheduleFacade;
import com.ibm.epm.schedule.facades.ScheduleFacadesFactory;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.HashSet;
import java.util.Set;

/**
 * A service that implements the saving and deletion logic of the schedule
 * objects. For each type of schedule, we have a separate helper facade class that encapsulates 
 * the save & delete logic.
 */
public class ScheduleService extends AbstractService implements
		IEPMScheduleService {
	
	/**
	 * Shared by every ScheduleService instance. It holds work item IDs whose participant must be
	 * skipped once: skipParticipantForWI adds an entry, and the first matching needToSkipPartipant
	 * call removes it.
	 */
	private static Set<String> _skippedWI = new HashSet<String>();
	private static Object removeEntryLock = new Object();
	private static Object addEntryLock = new Object();
	
	private IEPMCalendarUtilityService fEPMCalendarUtilityService;
	
	/**{@inheritDoc}*/
	@Override
	protected void activate() {
		super.activate();
		// Looked up once at activation and passed to every facade call, so save and delete rely on
		// activate having run first.
		fEPMCalendarUtilityService = (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
	}
	
	/**
	 * Returns true at most once per added ID, because a hit also removes the entry. A null
	 * participant always returns false and leaves any entry in place for a later call.
	 */
	public boolean needToSkipPartipant(String wiID, IOperationParticipant participant)
	{
		if(participant != null)
		{
			//by default do not skip;
			boolean skipParicipant = _skippedWI.contains(wiID);
			
			if(skipParicipant)
			{
				// synchronize all write operations on the skippedWI
				synchronized (removeEntryLock) {
					_skippedWI.remove(wiID);
				}
			}

			return skipParicipant;
		}
		
		return false;
	}
	
	/**
	 * Adding only when absent means repeated calls before the entry is consumed still give a
	 * single skip.
	 */
	public void skipParticipantForWI(String wiID)
	{
		if(!_skippedWI.contains(wiID))
		{
			// synchronize all write operations on the skippedWI
			synchronized (addEntryLock) {
				_skippedWI.add(wiID);
			}
		}
	}
	
	/**
	 * The schedule's type field picks the facade. A missing type raises an EPMException with no
	 * message, and a non-String value fails the cast.
	 */
	public IEPMResourceHandle SaveEPMSchedule(final IEPMResource schedule, MessageContext messageContext)
			throws EPMException {

		Object value = schedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE);
		if(value == null){
			throw new EPMException();
		}
		String scheduleType = (String)value;
		
		IScheduleFacade scheduleFacade;
        
        scheduleFacade = ScheduleFacadesFactory.getScheduleFacade(scheduleType, this);
        return scheduleFacade.saveEPMSchedule(schedule, getEPMServer(), fEPMCalendarUtilityService, getRepositoryItemService(), messageContext);
		
	}

	private IEPMServer getEPMServer() {
		return (IEPMServer) getService(IEPMServer.class);
	}
	
    private IRepositoryItemService getRepositoryItemService() {
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }
	
	/**
	 * The migration handler is only checked for null. The schedule is saved straight through the
	 * repository item service, with no facade and no rollup.
	 */
	public EPMSchedule saveMigrationSchedule(EPMSchedule schedule, AbstractMigrationHandler migrationHandler) throws TeamRepositoryException {
		if (migrationHandler == null){
			throw new TeamRepositoryException("Migration Handler cannot be null for saving the Schedule.");
		}
        return (EPMSchedule) getRepositoryItemService().saveItem(schedule);
	}
	
	/**
	 * Uses the same type-based facade lookup as SaveEPMSchedule, with the same failure when the
	 * type is missing.
	 */
	public void deleteEPMSchedule(IEPMResource schedule,
			MessageContext messageContext) throws EPMException {
		Object value = schedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE);
		if(value == null){
			throw new EPMException();
		}
		String scheduleType = (String)value;
		
		IScheduleFacade scheduleFacade;
        
        scheduleFacade = ScheduleFacadesFactory.getScheduleFacade(scheduleType, this);
        scheduleFacade.deleteEPMSchedule(schedule, getEPMServer(), fEPMCalendarUtilityService, getRepositoryItemService(), messageContext);
		
	}
	
}
