/*
 * Holds keys for schedule handling: a name prefix for each of the proposed, planned, actual and
 * forecast schedules, a link type id for each, and the request parameter name that carries a link
 * type.
 */
package com.ibm.epm.resource.assignment.common.service;

import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;

public interface IEPMResourceAssignmentConstants {

	public interface ScheduleService {

		/**
		 * Only the proposed prefix is typed as a literal; the planned, actual and forecast
		 * prefixes are read from model feature names, so only those three change if the model
		 * renames a feature.
		 */
		public String proposedPrefix = "proposedSchedule";

		public String plannedPrefix = ResourceassignmentPackage.eINSTANCE
				.getEPMAssignment_PlannedSchedule().getName();

	
		public String actualPrefix = ResourceassignmentPackage.eINSTANCE
		.getEPMTaskAssignment_ActualSchedule().getName();
		
		public String forecastPrefix = ResourceassignmentPackage.eINSTANCE
		.getEPMTaskAssignment_ForecastSchedule().getName();
		

		public String PROPOSED_SCHEDULE_LINK = "com.ibm.epm.proposedSchedule";

		public String PLANNED_SCHEDULE_LINK = "com.ibm.epm.plannedSchedule";
		
		public String ACTUAL_SCHEDULE_LINK = "com.ibm.epm.actualSchedule";

		public String FORECAST_SCHEDULE_LINK = "com.ibm.epm.forecastSchedule";

		
		public String PARAM_LINK_TYPE = "linkType";

	}

}
