/*
 * Effort-based variant of the task assignment calculations: the duration is recomputed from the
 * user's calendar between the start and finish dates. getInstance creates one instance lazily and
 * shares it. getTaskAssignmentUtil returns this variant for every project type other than
 * duration-based, including null.
 */
package com.ibm.epm.resource.assignment.service.util;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.Date;

public class EffortTaskAssignmentUtil extends EPMTaskAssignmentUtil {

	private static EPMTaskAssignmentUtil instance = null;
	/**
	 * Private, so the instance made by getInstance is the only one.
	 */
	private EffortTaskAssignmentUtil(){}
	public static EPMTaskAssignmentUtil getInstance(){
		if(instance == null)
		instance = new EffortTaskAssignmentUtil();

		return instance;
	}
	/* (non-Javadoc)
	 * @see com.ibm.epm.resource.assignment.service.util.EPMTaskAssignmentUtil#calculateDuration(com.ibm.epm.component.transport.resource.IEPMResource, com.ibm.epm.component.transport.resource.IEPMResourceHandle, com.ibm.epm.component.transport.resource.IEPMResourceHandle, com.ibm.epm.component.transport.resource.IEPMResourceHandle, com.ibm.epm.component.transport.resource.IEPMResource, com.ibm.epm.component.transport.IEPMServer, java.util.Date, java.util.Date, java.lang.Integer, java.lang.Integer, com.ibm.epm.component.transport.MessageContext, com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService, com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService, com.ibm.team.repository.service.IRepositoryItemService, com.ibm.team.process.common.IProjectArea)
	 */
	@Override
	public Integer calculateDuration(IEPMResource taskAssignment,
									 IEPMResourceHandle userCalendarHandle,
									 IEPMResourceHandle projectCalendarHandle,
									 IEPMResourceHandle workElementHandle,
									 IEPMResource actualScheduleResource,
									 IEPMServer epmServer,
									 Date startDate,
									 Date finishDate,
									 Integer duration,
									 Integer effort,
									 MessageContext messageContext,
									 IEPMCalendarUtilityService epmCalendarUtilityService,
									 IEPMTimesheetUtilityService timesheetUtilityService,
									 IRepositoryItemService repositoryItemService,
									 IProjectArea projectArea)
	throws EPMException{
		// Recalculation needs both a start date and an effort, though the effort's value itself is
		// not used. If either is null, the duration passed in is returned unchanged.
		if (startDate != null && effort != null) {

			// Working time between the two dates is counted on the user's calendar, not the
			// project calendar, through ScheduleUtil and the calendar utility service.
			duration = new Integer (ScheduleUtil.getDurationFromCalendar( startDate,
																		  finishDate,
																		  userCalendarHandle,
																		  epmServer,
																		  epmCalendarUtilityService));
		}
		return duration;
	}

}
