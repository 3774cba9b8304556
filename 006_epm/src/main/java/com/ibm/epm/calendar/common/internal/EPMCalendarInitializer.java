package com.ibm.epm.calendar.common.internal;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.calendar.common.server.EPMCalendarFacade;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractRepositoryComponentInitializer;
import com.ibm.team.repository.service.IRepositoryInitializerContext;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * This class is responsible for creating and initializing the default calendar
 * and then to create the default WeeklyOff calendar exceptions, this will be 
 * done during the repository setup.
*/
public class EPMCalendarInitializer extends AbstractRepositoryComponentInitializer {

	/*
	 * This method creates the default EPM calendar and then calls the
	 * createDefaultExceptions method to create the default exceptions
	 */
	public void initializeNewRepository(
			IRepositoryInitializerContext initializerContext)
		throws TeamRepositoryException {
		
		// The calendar ID comes from a fixed constant, so every new repository gets the same item
		// ID for the default calendar.
		UUID calendarID = UUID.valueOf(EPMCalendarConstants.DEFAULTS.DEFAULT_CALENDAR_ID);
		EPMCalendar defaultCalendar = EPMCalendarFacade.createDefaultCalendar(calendarID);
		defaultCalendar.setContextId(IContext.PUBLIC);

		// The calendar is built and added before its exceptions, because each exception is created
		// pointing at this calendar.
		initializerContext.addNewAuditable(defaultCalendar, calendarID);
		
		List<EPMCalendarException> repeatedExceptions = EPMCalendarFacade.createDefaultExceptions(defaultCalendar);
		Iterator<EPMCalendarException> iterator = repeatedExceptions.iterator();
		while(iterator.hasNext())		
		{
			EPMCalendarException repeatedException = iterator.next();
			// Exceptions get the same public context as their calendar, and each is added under
			// the fixed item ID set in createDefaultExceptions.
			repeatedException.setContextId(IContext.PUBLIC);
			initializerContext.addNewAuditable(repeatedException, repeatedException.getItemId());		
		}	
	}

}
