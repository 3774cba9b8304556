package com.ibm.epm.schedule.facades;

import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.schedule.ScheduleService;

import java.util.Hashtable;

/**
 * Holds two separate caches. The int-keyed array holds facades built without a service. The
 * string-keyed map holds facades built with the service from its first call.
 */
public class ScheduleFacadesFactory {	
	
	private static IScheduleFacade[] scheduleFacadesArray = null;
	private static Hashtable<String, IScheduleFacade> scheduleFacadesMap = null;
	
	/**
	 * Factory method for getting an instance of a schedule facade using a specified schedule type
	 * @param scheduleType
	 * @return Appropriate IScheduleFacade instance
	 */
	public static synchronized IScheduleFacade getScheduleFacade(int scheduleType) {
		
		if (scheduleFacadesArray == null) {
			initFacadesArray();	
		}
		
		// Valid types are 1 to 4: 1 actual, 2 proposed, 3 planned, 4 forecast. Any other value
		// returns null.
		if(scheduleType > 0  && scheduleType <= scheduleFacadesArray.length) {
			// scheduleType - 1 because uiSchedule starts from 1. to access array, we need 0 based.
			return scheduleFacadesArray[scheduleType - 1];			
		}
		else {
			return null;
		}		
	}
		
	/**
	 * Factory method for getting an instance of a schedule facade using the specified service facilities
	 * @param scheduleType
	 * @param scheduleService
	 * @return appropriate IScheduleFacade instance
	 */
	public static synchronized IScheduleFacade getScheduleFacade(String scheduleType, ScheduleService scheduleService) {
		
		if (scheduleFacadesMap == null) {
			// The service given on the first call is kept; later calls' scheduleService is not
			// used.
			initFacadesMap(scheduleService);
		}
		
		// An unknown or null key returns null.
		if (scheduleFacadesMap.containsKey(scheduleType))  {
			return scheduleFacadesMap.get(scheduleType);
		}
		return null;		
	}

	
	private static void initFacadesMap(ScheduleService scheduleService) {		
		scheduleFacadesMap = new Hashtable<String, IScheduleFacade>();
		
		scheduleFacadesMap.put(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, new ActualScheduleFacade(scheduleService));
		// The forecast facade takes no service, even in the map.
		scheduleFacadesMap.put(AssignmentConstants.SCHEDULE.LITERALS.FORECAST, new ForecastScheduleFacade());
		scheduleFacadesMap.put(AssignmentConstants.SCHEDULE.LITERALS.PLANNED, new PlannedScheduleFacade(scheduleService));
		scheduleFacadesMap.put(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, new ProposedScheduleFacade(scheduleService));
	}
	
	
	private static void initFacadesArray() {
		
		scheduleFacadesArray = new ScheduleFacade[4];
		scheduleFacadesArray[0] = new ActualScheduleFacade();
		scheduleFacadesArray[1] = new ProposedScheduleFacade();
		scheduleFacadesArray[2] = new PlannedScheduleFacade();
		scheduleFacadesArray[3] = new ForecastScheduleFacade();
		
	}
}
