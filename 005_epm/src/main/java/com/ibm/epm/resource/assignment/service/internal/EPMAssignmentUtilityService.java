/*
 * Fills in derived financial attributes on a loaded task assignment. On activation it looks up the
 * server, calendar and timesheet services once and keeps them in fields.
 * populateExtendedAttributesForTaskAssignment passes them, together with the assignment, to
 * EPMAssignmentUtil.getScheduleCost and attaches the four returned values. The fields stay null
 * until activate has run, so that method depends on activation having happened first.
 */
package com.ibm.epm.resource.assignment.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.resource.assignment.common.service.IEPMAssignmentUtilityService;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.team.repository.service.AbstractService;

import java.math.BigDecimal;

/**
 * Utility service existing only to calculate derived attributes for resource 
 * assignments for resource context.
 */
public class EPMAssignmentUtilityService extends AbstractService implements IEPMAssignmentUtilityService{

	private IEPMServer 					fEPMServer					= null;
	private IEPMCalendarUtilityService 	fEPMCalendarUtilityService = null;
	private IEPMTimesheetUtilityService fEPMTimesheetUtilityService = null;
	
	public EPMAssignmentUtilityService()
	{
		
	}
	@Override
	protected void activate() {
		super.activate();
		// The service fields are set only here, so they are null until the base activation and
		// this call have both run.
		initializeRequiredServices();
	}

	private void initializeRequiredServices() 
	{
		fEPMServer = getService(IEPMServer.class);
		fEPMCalendarUtilityService = getService(IEPMCalendarUtilityService.class);
		fEPMTimesheetUtilityService = getService(IEPMTimesheetUtilityService.class);
	}

	/**
	 * Method to calculate derived attributes against the resource assignment via a utility API.
	 * 
	 * @param taskAssignmentResource
	 * @throws EPMException
	 */
	public void populateExtendedAttributesForTaskAssignment(IEPMLoadedResource taskAssignmentResource) throws EPMException 
	{
		//pass the calculation over to the util API.
		BigDecimal[] financials = EPMAssignmentUtil.getScheduleCost((IEPMResource) taskAssignmentResource, 
				fEPMServer,fEPMCalendarUtilityService,fEPMTimesheetUtilityService);
		// The values are read by position as planned cost, planned revenue, actual cost and actual
		// revenue; a result of any other length adds no attributes and raises no error.
		if (financials.length == 4) {
			taskAssignmentResource.addDerivedAttribute("plannedCost",
					financials[0]);
			taskAssignmentResource.addDerivedAttribute("plannedRevenue",
					financials[1]);
			taskAssignmentResource.addDerivedAttribute("actualCost",
					financials[2]);
			taskAssignmentResource.addDerivedAttribute("actualRevenue",
					financials[3]);
		}
		

		
	}
}
