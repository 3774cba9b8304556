package com.ibm.epm.schedule.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResource;
import com.ibm.epm.component.transport.resource.internal.EPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.schedule.ScheduleService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.text.ParseException;
import java.util.Date;

/**
 * Schedule facade for the proposed schedule type; getScheduleType returns PROPOSED, and programs
 * are handled separately in rollup, save and validate.
 */
public class ProposedScheduleFacade extends ScheduleFacade {
    
    public ProposedScheduleFacade () {
        super();
    }

    /**
     * Used by the string-keyed factory map. The no-arg form is what the int-keyed factory array
     * builds.
     */
    public ProposedScheduleFacade (ScheduleService scheduleService) {
        _scheduleService = scheduleService;
    }

    /**
     * Runs two steps in order: for a childless program, copy this schedule onto the program; then
     * roll up into the parent element, or into the project for a parentless risk.
     */
    protected void rollup(IEPMResource schedule, IEPMServer epmServer,
            IEPMCalendarUtilityService epmCalendarUtilityService,
            IRepositoryItemService repositoryItemService,
            MessageContext messageContext, boolean considerChildFinishDate) throws EPMException {

        // 1) If this is a program that has no children - copy the dates down
        // 2) Roll up dates from this schedule to parent WBS elements (if there are any)
        
        IEPMResourceHandle wbsElementHandle = schedule.getContainingResource();

        if (wbsElementHandle == null)
        {
            // nothing to roll up without a containing WBS element
            return;
        }
        IEPMResource childResource = null;
        // The containing handle may already be a full resource; otherwise it is resolved with a
        // full profile. If it is neither, childResource stays null, step 1 is skipped, and step 2
        // still runs.
        if(wbsElementHandle instanceof EPMResource) {
        	childResource = (IEPMResource) wbsElementHandle;
        }else if(wbsElementHandle instanceof EPMResourceHandle) {
        	childResource = epmServer.resolveResource(wbsElementHandle,
                        ResourceProfile.createFullProfile(wbsElementHandle));
        }
        
        // this is a program WBS element
        if (childResource!= null && EPMWorkUtil.isProgram(wbsElementHandle))
        {
            //Step 1
            //  This is a program - copy the current schedule to it if it has no children
            Date childStartDate =
                (Date) schedule.getValue(ScheduleUtil.SCHEDULE_START_DATE);
            int childDuration =
                getDurationFromSchedule(schedule);
            Date childFinishDate =
                (Date) schedule.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
            int childEffort =
                getEffortFromSchedule(schedule);
            // With no start date, start and finish both become today with no time part, giving a
            // zero-length schedule. Any stored finish date is then ignored.
            if ( childStartDate == null)
            {
                // change the default schedule time as today's day
                try
                {
                    childStartDate =
                        DateUtil.convertToDateWithNoTime(DateUtil.getToday());
                    childFinishDate = childStartDate;
                }
                catch (ParseException e)
                {
                    throw new EPMException(e);
                }
            }
            
            boolean canCopy = false;
            // A new element cannot have children yet, so the children lookup is skipped.
            if (wbsElementHandle.isNew()) //no children for new wbs element
            {
                // if we are creating a new program - no children by definition so copy the schedule down
                canCopy = true;
            }
            else
            {
                IEPMResourceHandle[] children =  EPMWorkUtil.getChildren
                    (wbsElementHandle, epmServer, epmCalendarUtilityService);
                // if we do not have any children - copy the schedule from the program to the constituent
                if (children == null || children.length == 0)
                {
                    canCopy = true;
                }
            }
            if (canCopy)
            {
                // The copy goes onto the program as a PLANNED schedule, not a proposed one. The
                // new flag comes from the resolved program resource.
                copyScheduleValuesToAnother(epmServer, repositoryItemService,
                                            childResource, childStartDate, childFinishDate,
                                            childDuration, childEffort, schedule, (childResource.isNew()),
                                            epmCalendarUtilityService, null, 0, null,
                                            AssignmentConstants.SCHEDULE.LITERALS.PLANNED, 
                                            false, true, 
                                            null, messageContext);
            }
        }
        //Step 2
        // Roll up children dates.
        IEPMResourceHandle parentWBSElementHandle =
            EPMWorkUtil.getParent(wbsElementHandle, epmServer);

        // Only a risk falls back to its project when it has no parent. Any other parentless
        // element ends the rollup here.
        if (parentWBSElementHandle == null)
        {
            if (!EPMWorkUtil.isRisk(wbsElementHandle))
            {
                return;
            }
            // a risk without a parent rolls up to its project
            parentWBSElementHandle = EPMWorkUtil.getProject(wbsElementHandle, epmServer);
            if (parentWBSElementHandle == null)
            {
                return;
            }
        }

        // Resolve the parent WBS element
        IEPMResource wbsElement = epmServer.resolveResource(parentWBSElementHandle, ResourceProfile.createFullProfile(parentWBSElementHandle));

        // The parent is resolved with a full profile above before the rollup starts from it.
        rollupFromThisWBSElement(schedule, epmServer, epmCalendarUtilityService,
                                 repositoryItemService, parentWBSElementHandle, wbsElement,
                                 wbsElementHandle, false, messageContext, true);
    }

    /**
     * Adjusts schedule fields by element kind, then delegates the actual save to the superclass.
     */
    protected IEPMResourceHandle save(IEPMServer epmServer,
                                      IEPMResource schedule, IEPMResourceHandle wbsElementHandle,
                                      IRepositoryItemService repositoryItemService,
                                      IEPMCalendarUtilityService epmCalendarUtilityService,
                                      MessageContext messageContext,
                                      boolean isFromRollUp)
        throws EPMException
    {
        IWorkItem wbsWorkItem = getWorkItem(epmServer, wbsElementHandle);
        // 1.1) Do not update fields for program work items!!!
        if ( ( wbsElementHandle != null) && !EPMWorkUtil.isProgram(wbsElementHandle))
        {
            // Work item fields are copied from the schedule only when the element has no task
            // assignments and a work item was found.
            IEPMResourceHandle[] taskAssignments =    EPMWorkUtil.getTaskAssignments(epmServer, wbsElementHandle);
            /* Update the work item fields if there are no task assignments */
            if ( (taskAssignments == null || taskAssignments.length == 0) && wbsWorkItem!=null)
            {
                updateWorkItemFields(epmServer, wbsWorkItem, schedule);
            }

            // Iterations without children have no effort so set effort to zero
            if ( wbsElementHandle != null && EPMWorkUtil.isIteration(wbsElementHandle))
            {
                IEPMResourceHandle[] children =  EPMWorkUtil.getChildren
                    (wbsElementHandle, epmServer, epmCalendarUtilityService);
                // check if we have NO children
                if (children == null || children.length <= 0)
                {
                    // Effort is stored as the string "0", like the other schedule values written
                    // through modify.
                    schedule.modify(ScheduleUtil.SCHEDULE_EFFORT, String.valueOf(0));
                }
            }

        }
        /* Program WBS element: compute the duration from the start and finish dates */
        else if (wbsElementHandle != null && EPMWorkUtil.isProgram(wbsElementHandle))
        {
        	IEPMResource wbsElement = null;
            if(wbsElementHandle instanceof IEPMResource) 
            	wbsElement = (IEPMResource) wbsElementHandle;
            else if (wbsElementHandle instanceof IEPMResourceHandle)
            	wbsElement = epmServer.resolveResource(wbsElementHandle,
                             ResourceProfile.createFullProfile(wbsElementHandle));
            if (wbsElement != null)
            {
                // need to mimic the dynamic computing of a program duration
                Date parentStartDate =
                    (Date) schedule.getValue(ScheduleUtil.SCHEDULE_START_DATE);
                Date parentFinishDate =
                    (Date) schedule.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
                // Duration is recomputed only when both dates are present; otherwise the stored
                // duration is left as it is.
                if (parentStartDate != null && parentFinishDate != null)
                {
                    int parentDuration = EPMWorkUtil.getNumberOfDays(parentStartDate, parentFinishDate);
                    schedule.modify(ScheduleUtil.SCHEDULE_DURATION, String.valueOf(parentDuration));
                }
            }
        }


        return super.save(epmServer, schedule, wbsElementHandle, repositoryItemService,
                          epmCalendarUtilityService, messageContext, isFromRollUp);
    }
    
    /**
     * Programs always pass. Every other element passes only if its constraint validates.
     */
    protected boolean validate(IEPMResource schedule, IEPMServer epmServer)
        throws EPMException
    {
        IEPMResourceHandle wbsElementHandle = schedule.getContainingResource();

        // do not validate program dates
        if (EPMWorkUtil.isProgram(wbsElementHandle))
        {
            return true;
        }
        
        // Validate constraint 
        boolean isValid = validateConstraint(schedule, epmServer, wbsElementHandle);
        
        return isValid;
    }

	protected String getScheduleType() {
		return AssignmentConstants.SCHEDULE.LITERALS.PROPOSED;
	}

}
