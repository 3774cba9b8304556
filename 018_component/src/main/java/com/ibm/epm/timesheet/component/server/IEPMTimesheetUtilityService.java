/*
 * Declares the timesheet utility operations: saving a timesheet against a task, writing the
 * outcome back to a task assignment, listing an assignment's timesheets and reading its actual
 * effort over a date range. saveTimesheet gathers its outcome into an
 * EPMTimesheetSaveOperationResult, whose fields line up with the arguments updateTaskAssignment
 * takes. BooleanHolder and ValueContainer are mutable holders passed among these calls.
 */
package com.ibm.epm.timesheet.component.server;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

public interface IEPMTimesheetUtilityService {

	/**
	 * scheduleDetails is a mutable holder, so an implementation can hand back actual dates and
	 * duration through it as well as through the returned result.
	 */
	EPMTimesheetSaveOperationResult saveTimesheet(boolean isSaveTimesheet, IEPMResource task,
			IEPMResource timesheetResource, EPMRequest request, IProjectArea projectArea,
			IEPMServer iepmServer, IRepositoryItemService itemService,
			ActualScheduleDetails scheduleDetails, MessageContext messageContext, String assignmentType)
			throws EPMException;

	void updateTaskAssignment(IEPMResource taskAssignmentForUpdate, IEPMServer iepmServer,
			EPMRequest request, MessageContext messageContext, Date actualStartTimestamp,
			Date actualFinishTimestamp, BooleanHolder bh, int workDone, int remainingWork,
			int percentProgress, int percentDC, BigDecimal percentComplete, ValueContainer statisticsContainer,
			int fMinutes,String assignmentTypeOfChange) throws EPMException;

	IEPMResourceHandle[] getAllTimeSheets(IEPMResourceHandle taskAssignmentLink,
			IEPMServer iepmServer) throws EPMException;

	/**
	 * Unlike updateTaskAssignment, it takes no server, request or message context, only the
	 * resource and the values to set on it.
	 */
	void modifyTaskAssignFields(IEPMResource assignmentToBeModified, int workDone, int remainingWork,
			int percentProgress, BigDecimal percentComplete, ValueContainer valueContainer) throws EPMException;

	/**
	 * @return
	 *  This method return actual work for the given task assignment id.
	 */
	int getActualEffortForTaskAssignment(IEPMResourceHandle iprId, Timestamp dateFrom,
					Timestamp dateTo, IEPMServer iepmServer, String assignmentType, IEPMResourceHandle author) 
					throws EPMException, ParseException;

}
