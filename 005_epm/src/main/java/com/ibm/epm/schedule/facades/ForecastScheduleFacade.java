package com.ibm.epm.schedule.facades;

import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;

/**
 * This class implements the save & delete logic for the Forecast EPMSchedule Resource. 
 * The Forecast schedule resource follow the logic defined in the Abstract schedule facade
 */
public class ForecastScheduleFacade extends AbstractAssignmentScheduleFacade{

	/**
	 * Forecast schedules use the inherited save, delete and rollup unchanged; only the type
	 * literal differs.
	 */
	@Override
	protected String getScheduleType(){
		return AssignmentConstants.SCHEDULE.LITERALS.FORECAST;
	}
}
