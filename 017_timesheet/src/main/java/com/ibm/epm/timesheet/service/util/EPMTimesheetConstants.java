/*
 * Shared string keys for timesheet services: a user id key, the timesheet work item type, schedule
 * names and field-name pieces, and link ids. Nested interfaces group them, and all their fields
 * are implicitly public static final.
 */
package com.ibm.epm.timesheet.service.util;

import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;

public interface EPMTimesheetConstants {
	
	String				USER_ID	= "userId";
	
	
	interface workItemTypes {
		String				TIMESHEET	= "timesheet";
	}
	
	interface GENERAL_IDENTIFIERS {
		String				ID							= "id";
		String				SCHEDULE_PLANNED			= "Planned";
		String				SCHEDULE_ACTUAL				= "Actual";
		int					NULL_DATE					= 0;
		
		/**
		 * These names are read from the resource assignment model's schedule and assignment
		 * features when GENERAL_IDENTIFIERS is first initialized, so they follow that model rather
		 * than fixed text.
		 */
		String startDateSuffix = ResourceassignmentPackage.eINSTANCE.getEPMSchedule_StartDate().getName();
		String finishDateSuffix = ResourceassignmentPackage.eINSTANCE.getEPMSchedule_FinishDate().getName();
		String effortSuffix = ResourceassignmentPackage.eINSTANCE.getEPMSchedule_Effort().getName();
		
		String actualPrefix = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ActualSchedule().getName();
		String plannedPrefix = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_PlannedSchedule().getName();
		
		String UNDERSCORE = "_";
		
	}
	
	
	interface LINKS{
		String				ASSIGNMENT_TIMESHEET		= "com.ibm.epm.assignment.timesheet";
		String				TIMESHEET_VALUES			= "com.ibm.epm.timesheet.values";
		String				TIMESHEET_ASSIGNMENT		= "com.ibm.epm.timesheet.assignment";
		String				TASK_ASSIGNMENT_LINK		= "com.ibm.epm.assignment.taskLink";
		String				TIMESHEET_TIMECODE_ASSIGNEMNT_LINK	= "com.ibm.epm.financial.TimesheetTimecodeAssignmentLink";
	
	}
	
}
