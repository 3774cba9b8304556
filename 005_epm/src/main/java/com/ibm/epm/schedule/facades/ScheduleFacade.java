/*
 * Saves and rolls up project schedules across a work-breakdown tree. saveEPMSchedule validates a
 * schedule, lets the subclass roll it up, then saves it. rollupFromThisWBSElement does most of the
 * work. It climbs from an element through its parents, widening each parent's schedule of the same
 * type so the parent starts no later and finishes no earlier than the child. At each level it
 * recomputes the parent's duration, adds the child's effort change, and saves the parent, retrying
 * when data is stale. Proposed schedules also refresh the matching actual and planned schedules
 * through setPlannedAndActualForProposed and copyScheduleValuesToAnother, and createOrReadSchedule
 * finds or creates the schedule of a given type for an element. Subclasses supply the schedule
 * type, validation and rollup entry point; _scheduleService must be set before any path that looks
 * up IEPMWorkUtilityService or calls skipParticipantForWI.
 */
package com.ibm.epm.schedule.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResource;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.schedule.ScheduleService;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.service.util.EPMWorkConstants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.StaleDataException;
import com.ibm.team.repository.common.internal.ImmutablePropertyException;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Abstract base whose subclass fixes one schedule type through getScheduleType; that type decides
 * which rollup branches run and how modifyAttribute filters changes.
 */
public abstract class ScheduleFacade implements IScheduleFacade{
	/**
	 * Number of attempts per tree level in the rollup loop; only an EPMException caused by
	 * StaleDataException is retried, and the last attempt rethrows whatever it gets.
	 */
	private static final int NO_OF_TRIES = 5;
	public void deleteEPMSchedule(IEPMResource schedule, IEPMServer server,
			IEPMCalendarUtilityService calendarUtilityService,
			IRepositoryItemService repositoryItemService,
			MessageContext messageContext) throws EPMException {
	}

	/**
	 * Service locator used to fetch IEPMWorkUtilityService during rollups and to mark work items
	 * before saving them; it starts as null and must be assigned before those paths run.
	 */
	protected ScheduleService _scheduleService = null;

	/**
	 * Steps run in a fixed order: validate, then rollup with considerChildFinishDate set to true,
	 * then save under the schedule's containing resource with isFromRollUp false. The boolean from
	 * validate is not checked here, so only an exception from validate stops the save.
	 */
	public IEPMResourceHandle saveEPMSchedule(IEPMResource schedule, IEPMServer server, IEPMCalendarUtilityService epmCalendarUtilityService, IRepositoryItemService repositoryItemService, MessageContext messageContext) throws EPMException {
		validate(schedule, server);
		rollup(schedule, server, epmCalendarUtilityService, repositoryItemService, messageContext, true);
		return save(server,schedule,schedule.getContainingResource(), repositoryItemService,epmCalendarUtilityService, messageContext,false);
	}

	/**
	 * The base version uses only the server, schedule, repository service and message context; the
	 * element handle, calendar service and rollup flag are there for overriding subclasses.
	 */
	protected IEPMResourceHandle save(IEPMServer server, IEPMResource schedule, IEPMResourceHandle wbsElementHandle, IRepositoryItemService repositoryItemService, IEPMCalendarUtilityService epmCalendarUtilityService, MessageContext messageContext, boolean isFromRollUp) throws EPMException {
		return server.saveResource(schedule, repositoryItemService, messageContext);
	}


	protected abstract String getScheduleType();

	protected abstract boolean validate(IEPMResource schedule, IEPMServer server) throws EPMException;

	protected abstract void rollup(IEPMResource schedule, IEPMServer server, IEPMCalendarUtilityService epmCalendarUtilityService, IRepositoryItemService repositoryItemService, MessageContext messageContext, boolean considerChildFinishDate) throws EPMException;

	/**
	 * Returns null when the resource is null or holds no start date; the value is cast to Date
	 * with no conversion.
	 */
	protected Date getStartDateFromSchedule(IEPMResource scheduleResource) throws EPMException {
		Date startDate  = null;
		if (scheduleResource != null) {
			startDate = (Date)scheduleResource.getValue(ScheduleUtil.SCHEDULE_START_DATE);
		}
		return startDate;
	}

	/**
	 * Returns null when the resource is null or holds no finish date.
	 */
	protected Date getFinishDateFromSchedule(IEPMResource scheduleResource) throws EPMException {
		Date finishDate  = null;
		if (scheduleResource != null) {
			finishDate = (Date)scheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
		}
		return finishDate;
	}

	/**
	 * A missing duration counts as 0, and the stored value must be an Integer. Unlike the date
	 * getters, this method does not check for a null resource.
	 */
	protected int getDurationFromSchedule(IEPMResource scheduleResource) throws EPMException {

		Object durationObject = scheduleResource.getValue(ScheduleUtil.SCHEDULE_DURATION);

		if (durationObject == null) {
			return 0;
		}
		return ((Integer)durationObject).intValue();
	}

	/**
	 * Reads the persisted duration by resolving a fresh full copy of the same resource through the
	 * server. New resources, and a null argument, yield 0 because nothing has been stored yet. The
	 * cast works because the resource object is also its own handle.
	 */
	protected int getOldDurationFromSchedule(IEPMResource scheduleResource,IEPMServer epmServer) throws EPMException {
		IEPMResourceHandle scheduleResourceHandle = (IEPMResourceHandle)scheduleResource;
		if (scheduleResourceHandle != null && !scheduleResource.isNew()) {

			Object durationObject = null;
			try{
				ResourceProfile<IItemHandle> 
				fullProfile = ResourceProfile.createFullProfile(scheduleResourceHandle);
				IEPMResource resourceFromDB = epmServer.resolveResource(scheduleResourceHandle, fullProfile);
				if (resourceFromDB != null){
					durationObject = resourceFromDB.getValue(ScheduleUtil.SCHEDULE_DURATION);
				}
			} catch (Exception e) {
				durationObject = scheduleResource.getOldValue(ScheduleUtil.SCHEDULE_DURATION);
			}
			if (durationObject == null) {
				return 0;
			}
			return ((Integer)durationObject).intValue();
		}
		return 0; //First time scheduling
	}

	/**
	 * Same rule as the duration getter: a null effort counts as 0 and a non-null value must be an
	 * Integer.
	 */
	protected int getEffortFromSchedule(IEPMResource scheduleResource) throws EPMException {

		Object effortObject = scheduleResource.getValue(ScheduleUtil.SCHEDULE_EFFORT);

		if (effortObject == null) {
			return 0;
		}
		return ((Integer)effortObject).intValue();
	}

	/**
	 * Gives the stored effort that rollups subtract from the current effort. For example, a stored
	 * 8 with a current 12 gives the caller an effort delta of 4. As with duration, it falls back
	 * to the old value when the lookup throws, and it returns 0 for new resources.
	 */
	protected int getOldEffortFromSchedule(IEPMResource scheduleResource,IEPMServer epmServer) throws EPMException {
		IEPMResourceHandle scheduleResourceHandle = (IEPMResourceHandle)scheduleResource;
		if (scheduleResourceHandle != null && !scheduleResource.isNew()) {
			Object effortObject = null;
			try{
				ResourceProfile<IItemHandle> 
				fullProfile = ResourceProfile.createFullProfile(scheduleResourceHandle);
				IEPMResource resourceFromDB = epmServer.resolveResource(scheduleResourceHandle, fullProfile);
				if (resourceFromDB != null){
					effortObject = resourceFromDB.getValue(ScheduleUtil.SCHEDULE_EFFORT);
				}
			} catch (Exception e) {
				effortObject = scheduleResource.getOldValue(ScheduleUtil.SCHEDULE_EFFORT);
			}
			if (effortObject == null) {
				return 0;
			}
			return ((Integer)effortObject).intValue();
		}
		return 0; //First time scheduling
	}

	/**
	 * Stored start date read the same way as the old duration; returns null for a new resource,
	 * and also when the persisted copy resolves to null.
	 */
	protected Date getOldStartDateFromSchedule(IEPMResource scheduleResource,IEPMServer epmServer) throws EPMException {
		IEPMResourceHandle scheduleResourceHandle = (IEPMResourceHandle)scheduleResource;
		if (scheduleResourceHandle != null && !scheduleResource.isNew()) {
			Date startDate  = null;
			try {
				ResourceProfile<IItemHandle> 
				fullProfile = ResourceProfile.createFullProfile(scheduleResourceHandle);
				IEPMResource resourceFromDB = epmServer.resolveResource(scheduleResourceHandle, fullProfile);
				if (resourceFromDB != null) {
					startDate = (Date)resourceFromDB.getValue(ScheduleUtil.SCHEDULE_START_DATE);
				}
			} catch (Exception e) {
				startDate = (Date)scheduleResource.getOldValue(ScheduleUtil.SCHEDULE_START_DATE);
			}
			return startDate;
		}
		return null; //First time scheduling
	}

	/**
	 * Stored finish date, mirroring the old start date lookup, including the fallback to the
	 * in-memory old value on any exception.
	 */
	protected Date getOldFinishDateFromSchedule(IEPMResource scheduleResource,IEPMServer epmServer) throws EPMException {
		IEPMResourceHandle scheduleResourceHandle = (IEPMResourceHandle)scheduleResource;
		if (scheduleResourceHandle != null && !scheduleResource.isNew()) {
			Date finishDate  = null;
			try {
				ResourceProfile<IItemHandle> 
				fullProfile = ResourceProfile.createFullProfile(scheduleResourceHandle);
				IEPMResource resourceFromDB = epmServer.resolveResource(scheduleResourceHandle, fullProfile);
				if (resourceFromDB != null) {
					finishDate = (Date)resourceFromDB.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
				}
			} catch (Exception e) {
				finishDate = (Date)scheduleResource.getOldValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
			}
			return finishDate;
		}
		return null; //First time scheduling
	}

	/**
	 * Passes when the element has no constraint or the schedule has no finish date. Otherwise the
	 * finish date is converted to a GMT date and compared by calendar day with a finishNoLaterThan
	 * constraint date. A failed conversion leaves the raw finish date in use.
	 */
	protected boolean validateConstraint(IEPMResource schedule, IEPMServer epmServer,IEPMResourceHandle wbsElementHandle) throws EPMException{
		IEPMResourceHandle constraintHandle = EPMWorkUtil.getConstraint(wbsElementHandle, epmServer);
		if (constraintHandle == null ) {
			return true;
		}

		IEPMResource constraintResource = epmServer.resolveResource(constraintHandle
				, ResourceProfile.createFullProfile(constraintHandle));
		String constraintType = (String)constraintResource.getValue("constraintType");
		Date constraintDate = (Date)constraintResource.getValue("constraintDate");


		Date  finishDate = (Date)schedule.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);

		if (finishDate==null){
			return true; //finish date deleted..validation not needed
		}

		Date finishDateInGMT = finishDate;

		try {
			finishDateInGMT = DateUtil.convertToDateInTimeZone(finishDate, null);
		} catch (ParseException e) {
		}

		// The comparison ignores the time of day. A constraint of 10 March with a finish on 12
		// March gives a negative result and throws, while a finish later on 10 March passes.
		if ( constraintDate != null && constraintType.equalsIgnoreCase("finishNoLaterThan") 
				&& DateUtil.compareDateWithoutTime(constraintDate, finishDateInGMT)< 0 ){

			Object[] messageObj = new Object[1]; 

			IEPMResource IwbsElement = epmServer.resolveResource(wbsElementHandle
					, ResourceProfile.createFullProfile(wbsElementHandle));

			// The single message argument is the element's location, which the exception text
			// presents with the key asking the user to keep the constraint or change the finish
			// date.
			messageObj[0] = IwbsElement.getLocation();
			EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("KEEP_CONSTRAINT_OR_CHANGE_FINISH_DATE",messageObj);
			throw e;
		}
		return true;
	}

	/**
	 * Propagates a child schedule upward. wbsElementHandle and wbsElement are the level being
	 * updated; previousChildElement is the element that owns the schedule, or null when the
	 * schedule belongs to wbsElementHandle itself. Each pass of the outer loop reads or creates
	 * the parent schedule of the same type, widens its dates, recomputes its duration, adds the
	 * effort delta and saves it when anything changed. The loop then moves up one level, with the
	 * current element becoming the child.
	 */
	protected void rollupFromThisWBSElement(IEPMResource schedule, IEPMServer epmServer,
			IEPMCalendarUtilityService epmCalendarUtilityService,
			IRepositoryItemService repositoryItemService,
			IEPMResourceHandle wbsElementHandle, IEPMResource wbsElement,
			IEPMResourceHandle previousChildElement, boolean parentElementNew,
			MessageContext messageContext, boolean considerChildFinishDate) throws EPMException {

		// The child's dates, duration and effort are captured once. The start and finish are later
		// overwritten with the values just written to each parent, so upper levels compare against
		// the widened range.
		Date childStartDate  = (Date)schedule.getValue(ScheduleUtil.SCHEDULE_START_DATE);
		Date childFinishDate  = (Date)schedule.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
		int childDuration  = getDurationFromSchedule(schedule);
		int childEffort  = getEffortFromSchedule(schedule);
		int childOldEffort  = getOldEffortFromSchedule(schedule,epmServer);
		// The delta between current and persisted effort is what gets added at every level. For
		// example, stored 8 and current 12 add 4 to each ancestor rather than 12.
		int effortDelta = childEffort-childOldEffort ;

		String scheduleType = getScheduleType();
		IEPMResourceHandle previousWbsElementHandle = previousChildElement;
		boolean isRollupRequired = false;
		boolean isFromRollUp = false;
		boolean hasAssignment = false;
		boolean isLeafNodeUpdate = false;
		int noOfAssignments = 0;

		// The project comes from the child first and then from the element; its calendar, if any,
		// is used for every duration computed below, and it stays null when no project is found.
		IEPMResourceHandle project = getProject(epmServer, wbsElementHandle,
				previousChildElement);
		IEPMResourceHandle calendarHandle = null;
		if (project != null) {
			calendarHandle = EPMWorkUtil.getCalendar(project, epmServer);
		}

		IEPMResourceHandle[] taskAssignmentHandles = null;

		// Task assignments come from the child when one is given, otherwise from the element
		// itself; their presence decides which syncing and copying steps run below.
		if (previousChildElement != null) {
			taskAssignmentHandles = EPMWorkUtil.getTaskAssignments(epmServer, previousChildElement);
			if ( taskAssignmentHandles != null && taskAssignmentHandles.length > 0 ) {
				hasAssignment = true;
				noOfAssignments = taskAssignmentHandles.length;
			}
		}else{
			taskAssignmentHandles = EPMWorkUtil.getTaskAssignments(epmServer, wbsElementHandle);
			if ( taskAssignmentHandles != null && taskAssignmentHandles.length > 0 ) {
				hasAssignment = true;
				noOfAssignments = taskAssignmentHandles.length;
			}
		}

		IEPMResource childResource = null;
		// The child counts as a leaf update when it has no children of its own; the flag is only
		// passed on to the planned-schedule copying.
		if (previousChildElement != null){
			childResource = epmServer.resolveResource(previousChildElement
					, ResourceProfile.createFullProfile(previousChildElement));

			IEPMResourceHandle[] children  =  EPMWorkUtil.getChildren(previousChildElement, epmServer, epmCalendarUtilityService);
			if (children == null || children.length <= 0 ) {
				isLeafNodeUpdate = true;
			}
		}

		// Does anything only for proposed schedules. It returns early when previousChildElement is
		// null, so childResource is never dereferenced in that case.
		setEffortForIteration(hasAssignment, effortDelta,previousWbsElementHandle, epmServer,
				scheduleType, repositoryItemService, childStartDate,
				childFinishDate, childDuration, childEffort,
				epmCalendarUtilityService, calendarHandle, childResource, isLeafNodeUpdate, project, messageContext);

		setPlannedAndActualForProposed(schedule, epmServer,
				epmCalendarUtilityService, repositoryItemService,
				previousChildElement, childStartDate, childFinishDate,
				childDuration, childEffort, effortDelta, scheduleType,
				hasAssignment, calendarHandle, childResource, isFromRollUp, isLeafNodeUpdate, project, messageContext);

		// A proposed schedule with no assignments pushes its dates straight onto the element's
		// devline dates before any rollup.
		if (!hasAssignment &&  scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED) ) {
			EPMWorkUtil.syncDevlineDatesWithThisSchedule(epmServer, wbsElement, schedule);
		}

		// Rollup stops here when the child is a project. It also stops when the child is an
		// iteration and the schedule is not a proposed one, because the work above was all that
		// was needed.
		if (previousChildElement != null
				&& (EPMWorkUtil.isProject(previousChildElement)|| (EPMWorkUtil
						.isIteration(previousChildElement) && !scheduleType
						.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) )) {
			return;
		}


		// The do-while climbs one level per pass, and the for loop retries the same level when the
		// save hits stale data.
		do {
			for (int i=0; i<NO_OF_TRIES; i++){
				// The flag is cleared on each attempt so a retried level starts clean and does not
				// inherit a change that was never saved.
				isRollupRequired = false;
				try {
					IEPMResourceHandle scheduleHandle = createOrReadSchedule(scheduleType,
							epmServer, wbsElement, childStartDate, childFinishDate,
							childDuration, childEffort, repositoryItemService,
							messageContext);
					if (scheduleHandle != null ) {

						// A proposed schedule with a child is treated as coming from a rollup,
						// which changes how setPlannedAndActualForProposed and
						// copyScheduleValuesToAnother behave further on.
						if (scheduleType
								.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)
								&& previousChildElement != null) {
							isFromRollUp = true;
						}

						Date childDateBefore = childStartDate;
						boolean childDateChanged = false;
						// For planned or actual schedules with assignments, the earliest
						// assignment start may pull the child start earlier. The original is kept
						// so the actual-schedule branch below can detect the change.
						childStartDate = setLeastStartDateToChildStartDateIfPlannedOrActual(
								epmServer, childStartDate, scheduleType,
								taskAssignmentHandles, schedule);
						if ( childDateBefore != null && childStartDate != null && childDateBefore.compareTo(childStartDate) != 0 ) {
							childDateChanged = true;
						}

						IEPMResource parentScheduleResource = epmServer.resolveResource(scheduleHandle
								, ResourceProfile.createFullProfile(scheduleHandle));

						Date parentStartDate = (Date)parentScheduleResource.getValue(ScheduleUtil.SCHEDULE_START_DATE);
						Date parentFinishDate = (Date)parentScheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
						IEPMResourceHandle[] childrenAtThisLevel = null;

						// && binds tighter than ||. This branch runs when the child starts before
						// the parent and the child's start is not the zero timestamp, or when the
						// parent has no start date at all. The parent then simply takes the
						// earlier child start.
						if (childStartDate != null && parentStartDate != null
								&& childStartDate.compareTo(parentStartDate) < 0 &&  childStartDate.compareTo(DateUtil.getZeroTimestamp()) != 0
								|| (childStartDate != null && parentStartDate == null)) {

							modifyAttribute(wbsElementHandle,
									parentScheduleResource,
									ScheduleUtil.SCHEDULE_START_DATE, childStartDate
									.toString());
							parentStartDate = childStartDate;
							isRollupRequired = true;
						} else if (childStartDate != null && parentStartDate != null
								&& childStartDate.compareTo(parentStartDate) > 0 
								|| (childStartDate != null && parentStartDate == null)) {
							// The child now starts later than the parent, so the parent may move
							// later, but not past any other child. For example, with the parent at
							// 1 March, the child moved to 5 March and a sibling at 3 March, the
							// parent moves to 3 March; with no earlier sibling it moves to 5
							// March.
							if (!scheduleType
									.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
								childrenAtThisLevel = EPMWorkUtil
										.getChildrenSkippingThisSkipElement(
												wbsElementHandle, previousWbsElementHandle,
												epmServer,
												epmCalendarUtilityService);

								Date leastStartDateAtThisLevel = EPMWorkUtil
										.getLeastStartDateOfTheseWBSElements(
												scheduleType, childrenAtThisLevel,
												epmServer, (IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),true);

								if (leastStartDateAtThisLevel != null
										&& leastStartDateAtThisLevel.compareTo(childStartDate) < 0) {
									modifyAttribute(wbsElementHandle,
											parentScheduleResource,
											ScheduleUtil.SCHEDULE_START_DATE,
											leastStartDateAtThisLevel.toString());
									parentStartDate = leastStartDateAtThisLevel;
									childStartDate = leastStartDateAtThisLevel;
								} else {
									modifyAttribute(wbsElementHandle,
											parentScheduleResource,
											ScheduleUtil.SCHEDULE_START_DATE, childStartDate
											.toString());
									parentStartDate = childStartDate;
								}
							} else {
								// For actual schedules, all children are read without skipping the
								// current one. The earliest actual start among them then competes
								// with the child start.
								childrenAtThisLevel = EPMWorkUtil.getChildren(wbsElementHandle,
										epmServer, epmCalendarUtilityService);
								Date leastStartDateAtThisLevel = EPMWorkUtil
										.getLeastStartDateOfTheseWBSElements(scheduleType,
												childrenAtThisLevel, epmServer,(IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),true);

								if (scheduleType.equalsIgnoreCase(
										AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)
										&& EPMWorkUtil.isProject(wbsElementHandle)) {

									IEPMResourceHandle[] nestedIterations = EPMWorkUtil
											.getAllNonTopLevelIterations(wbsElementHandle,
													epmServer, epmCalendarUtilityService);

									if (nestedIterations != null) {
										Date leastStartDateForNestedIterations = EPMWorkUtil
												.getLeastStartDateOfTheseWBSElements(scheduleType,
														nestedIterations, epmServer, (IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),true);

										if (leastStartDateForNestedIterations != null) {
											if (leastStartDateAtThisLevel != null) {
												if (leastStartDateAtThisLevel
														.compareTo(leastStartDateForNestedIterations) > 0) {
													leastStartDateAtThisLevel = leastStartDateForNestedIterations;
												}
											} else {
												leastStartDateAtThisLevel = leastStartDateForNestedIterations;
											}
										}
									}
								}

								// The parent takes the earliest child start when it is earlier
								// than this child's start. Otherwise it takes the child's start if
								// the parent holds the zero timestamp or starts after the child.
								if (leastStartDateAtThisLevel != null
										&& leastStartDateAtThisLevel.compareTo(childStartDate) < 0) {

									modifyAttribute(wbsElementHandle,
											parentScheduleResource,
											ScheduleUtil.SCHEDULE_START_DATE,
											leastStartDateAtThisLevel.toString());
									parentStartDate = leastStartDateAtThisLevel;
									childStartDate = leastStartDateAtThisLevel;

								} else if (parentStartDate.compareTo(DateUtil.getZeroTimestamp()) == 0) {
									modifyAttribute(wbsElementHandle,
											parentScheduleResource,
											ScheduleUtil.SCHEDULE_START_DATE, childStartDate
											.toString());
									parentStartDate = childStartDate;
								} else if (parentStartDate.after(childStartDate)) {
									modifyAttribute(wbsElementHandle,
											parentScheduleResource,
											ScheduleUtil.SCHEDULE_START_DATE, childStartDate
											.toString());
									parentStartDate = childStartDate;
								}
							}
							isRollupRequired = true;
						} else if ( scheduleType
								.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL) 
								&& childDateChanged && childDateBefore!= null && parentStartDate != null && childDateBefore.compareTo(parentStartDate)<0 && childDateBefore.compareTo(DateUtil.getZeroTimestamp())==0 ) {
							// Actual schedules only: assignments replaced a child start that was
							// the zero timestamp, and that zero timestamp sorts before the parent
							// start. The zero timestamp is restored and written to the parent.
							childStartDate = childDateBefore;
							modifyAttribute(wbsElementHandle, parentScheduleResource,
									ScheduleUtil.SCHEDULE_START_DATE,
									childStartDate.toString());
							parentStartDate = childStartDate;
							isRollupRequired = true;
						}				

						// The parent finish before this pass is kept for
						// setActualWhenActualChanges, which treats a zero timestamp here as a
						// finish that was still open.
						Date parentFinishDateBefore = parentFinishDate;
						String referenceId = null;
						// for actual schedules, use the latest finish date when all assignments have one
						if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
							referenceId = ScheduleUtil.EPM_ACTUAL_SCHEDULE;
							// An actual finish is taken from the assignments only when every
							// assignment has one, as the existing comment says;
							// considerChildFinishDate is passed through to decide whether the
							// child's own finish also counts.
							childFinishDate = EPMWorkUtil.getLatestFinishDateIfAllHasOne(epmServer, childFinishDate,
									referenceId, taskAssignmentHandles, schedule, considerChildFinishDate);
						}

						// A later child finish, or a parent with no finish yet, extends the parent
						// to the child's finish.
						if (childFinishDate != null && parentFinishDate != null
								&& childFinishDate.compareTo(parentFinishDate) > 0 
								|| (childFinishDate != null && parentFinishDate == null)) {
							
							modifyAttribute(wbsElementHandle, parentScheduleResource,
									ScheduleUtil.SCHEDULE_FINISH_DATE, childFinishDate.toString());
							parentFinishDate = childFinishDate;

							isRollupRequired = true;
						} else if (childFinishDate != null && parentFinishDate != null
								&& childFinishDate.compareTo(parentFinishDate) < 0 
								|| (childFinishDate != null && parentFinishDate == null)) {
							// An earlier child finish may shrink the parent, but only down to the
							// latest finish of the other children. The siblings are fetched here
							// only if the start-date branch did not already load them.
							if (childrenAtThisLevel == null) {
								childrenAtThisLevel = EPMWorkUtil
										.getChildrenSkippingThisSkipElement(
												wbsElementHandle, previousWbsElementHandle,
												epmServer,epmCalendarUtilityService);
							}
							Date latestFinishDateAtThisLevel = EPMWorkUtil
									.getLatestFinishDateOfTheseWBSElements(scheduleType,
											childrenAtThisLevel, epmServer, (IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),true);

							// For a project's proposed schedule, non-top-level iterations also
							// count, so the project never finishes before its latest nested
							// iteration.
							if (scheduleType.equalsIgnoreCase(
									AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)
									&& EPMWorkUtil.isProject(wbsElementHandle)) {

								IEPMResourceHandle[] nestedIterations = EPMWorkUtil
										.getAllNonTopLevelIterations(wbsElementHandle, epmServer,
												epmCalendarUtilityService);

								if (nestedIterations != null) {
									Date latestFinishDateForNestedIterations = EPMWorkUtil
											.getLatestFinishDateOfTheseWBSElements(scheduleType,
													nestedIterations, epmServer,(IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),true);

									if (latestFinishDateForNestedIterations != null) {
										if (latestFinishDateAtThisLevel != null) {
											if (latestFinishDateAtThisLevel
													.compareTo(latestFinishDateForNestedIterations) < 0) {
												latestFinishDateAtThisLevel = latestFinishDateForNestedIterations;
											}
										} else {
											latestFinishDateAtThisLevel = latestFinishDateForNestedIterations;
										}
									}
								}
							}

							if (latestFinishDateAtThisLevel != null
									&& latestFinishDateAtThisLevel.compareTo(childFinishDate) > 0) {
								modifyAttribute(wbsElementHandle, parentScheduleResource,
										ScheduleUtil.SCHEDULE_FINISH_DATE,
										latestFinishDateAtThisLevel.toString());
								parentFinishDate = latestFinishDateAtThisLevel;
								childFinishDate = latestFinishDateAtThisLevel;
								isRollupRequired = true;
							} else {
								modifyAttribute(wbsElementHandle, parentScheduleResource,
										ScheduleUtil.SCHEDULE_FINISH_DATE,
										childFinishDate.toString());
								parentFinishDate = childFinishDate;
								isRollupRequired = true;
							}
						}

						// Duration is recomputed from the final parent dates on every pass, even
						// when neither date changed, and written through modifyAttribute.
						int parentDuration = getDuration(epmServer,
								epmCalendarUtilityService, wbsElementHandle,
								calendarHandle, parentStartDate, parentFinishDate);
						modifyAttribute(wbsElementHandle, parentScheduleResource,
								ScheduleUtil.SCHEDULE_DURATION, String.valueOf(parentDuration));


						// Effort coming up from an iteration child is not added to the parent,
						// because iteration effort is handled separately by setEffortForIteration.
						boolean ignoreEffortUpdate = false;
						if (previousChildElement != null && EPMWorkUtil.isIteration(previousChildElement)) {
							ignoreEffortUpdate = true;
						}
						
						if (effortDelta != 0 && !ignoreEffortUpdate) {

							int parentEffort = getEffortFromSchedule(parentScheduleResource);
							// A new parent with a planned schedule reached directly rather than
							// through a rollup rebuilds its effort from this child plus its other
							// children. Without assignments: child 10, children 6, parent 4 gives
							// delta 12 and parent 16. With assignments the parent becomes 20 and
							// the delta 16.
							if (parentElementNew && getScheduleType().equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
								if (!isFromRollUp) {
									int childrenEffort = EPMWorkUtil
											.getChildrenEffort(epmServer, wbsElementHandle,
													epmCalendarUtilityService, scheduleType);
									if (noOfAssignments <= 0) {
										effortDelta = childEffort + childrenEffort - parentEffort ;
										parentEffort = childEffort + childrenEffort; 
									} else {
										effortDelta = childEffort + childrenEffort; //for assignment case if any children with efforts..i.e., non-leaf nodes
										parentEffort = childEffort + childrenEffort + parentEffort ; 
									}
								}else{
									parentEffort = parentEffort + effortDelta; 
								}
							}else{
								parentEffort = parentEffort + effortDelta; 
							}

							// The effort is clamped at 0 so a large negative delta cannot leave a
							// negative effort on the parent.
							if (parentEffort < 0) {
								parentEffort = 0;
							}
							modifyAttribute(wbsElementHandle, parentScheduleResource,
									ScheduleUtil.SCHEDULE_EFFORT, String.valueOf(parentEffort));

							isRollupRequired = true;
						}
						//Roll up the actual finish date from the children
						isRollupRequired = setActualWhenActualChanges(epmServer,
								epmCalendarUtilityService, wbsElementHandle,
								scheduleType, isRollupRequired, parentScheduleResource,
								parentFinishDateBefore, isFromRollUp);

						// Only a changed parent is checked against its constraint, refreshed into
						// its planned and actual schedules and saved; an unchanged parent also
						// stops the climb after the retry loop.
						if (isRollupRequired) {
							validateConstraint(parentScheduleResource, epmServer,
									wbsElementHandle);
							setPlannedAndActualForProposed(parentScheduleResource,
									epmServer, epmCalendarUtilityService,
									repositoryItemService, wbsElementHandle,
									childStartDate, childFinishDate, childDuration,
									childEffort, effortDelta, scheduleType, hasAssignment,
									calendarHandle, wbsElement, isFromRollUp, isLeafNodeUpdate, project, messageContext);

							// Planned schedules with assignments copy the parent's dates onto the
							// element's devline dates before the parent schedule is saved.
							if ( hasAssignment && scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)){
								EPMWorkUtil.syncDevlineDatesWithThisSchedule(epmServer,
										wbsElementHandle, parentScheduleResource);
							}
							
							// The rollup save passes a null message context, unlike the first save
							// in saveEPMSchedule.
							save(epmServer,parentScheduleResource, wbsElementHandle, repositoryItemService, epmCalendarUtilityService, null, isFromRollUp);
						}
					}
				} catch (EPMException e) {
					// On the fifth attempt any EPMException is rethrown. Before that, only one
					// whose cause is StaleDataException retries the level; every other exception
					// ends the call at once.
					if (i == (NO_OF_TRIES-1)) {
						throw e;
					}
					if (e.getCause() instanceof StaleDataException) {
						continue;
					}
					throw e;
				}
				// A successful attempt leaves the retry loop after one pass.
				break;

			}

			// The climb stops when this level changed nothing, or when it has just moved from an
			// iteration up to a non-iteration.
			if (!isRollupRequired || (EPMWorkUtil.isIteration(previousWbsElementHandle) && !EPMWorkUtil.isIteration(wbsElementHandle)) ) {
				return;
			}
			// The element just updated becomes the child for the next level, and every later level
			// counts as a rollup.
			previousWbsElementHandle = wbsElementHandle;

			previousChildElement = wbsElement;
			isFromRollUp = true;
			// Projects are the top of the climb; there is no parent to update beyond them.
			if (EPMWorkUtil.isProject(wbsElementHandle)) {
				return;
			}
			wbsElementHandle = EPMWorkUtil.getParent(wbsElementHandle, epmServer);
			if (wbsElementHandle == null) {
				return;
			}
			wbsElement = epmServer.resolveResource(
					wbsElementHandle, ResourceProfile
					.createFullProfile(wbsElementHandle));

			// When the parent is an iteration, proposed schedules jump to the owning project
			// instead, and other schedule types stop the climb.
			if (EPMWorkUtil.isIteration(wbsElementHandle)) {
				if (scheduleType
						.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
					wbsElementHandle = getProject(epmServer, wbsElementHandle,
							previousChildElement);
					if (wbsElementHandle == null) {
						return;
					}
					wbsElement = epmServer.resolveResource(
							wbsElementHandle, ResourceProfile
							.createFullProfile(wbsElementHandle));
				} else {
					return;
				}
			}
		} while (wbsElement != null);
	}

	/**
	 * For proposed schedules, finds the work item behind the child element and the iteration it is
	 * planned in. It adds the effort delta to that iteration's stored proposed effort, then copies
	 * the child's dates and duration into the iteration's planned schedule. Any missing link along
	 * the way, such as no work item, no iteration or no schedule, ends the call quietly.
	 */
	private void setEffortForIteration(boolean hasAssignment,
			int effortDelta, IEPMResourceHandle wbsElementHandle,
			IEPMServer epmServer, String scheduleType,
			IRepositoryItemService repositoryItemService,
			Date childStartDate, Date childFinishDate, int childDuration,
			int childEffort,
			IEPMCalendarUtilityService epmCalendarUtilityService,
			IEPMResourceHandle calendarHandle, IEPMResource childResource, boolean isLeafNodeUpdate, IEPMResourceHandle project, MessageContext messageContext)
	throws EPMException {
		if (scheduleType
				.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {

			if (wbsElementHandle == null) {
				return;
			}

			IWorkItem workItemFromResource = EPMWorkUtil.getWorkItemFromResource(wbsElementHandle, epmServer);
			if ( workItemFromResource == null ) {
				return;
			}
			EPMIterationResourceHandle iterationOfWorkitem = EPMWorkUtil.getIterationOfWorkitem(workItemFromResource);
			if ( iterationOfWorkitem == null ) {
				return;
			}

			EPMIterationResource iterationResource = (EPMIterationResource)epmServer.resolveResource(
					iterationOfWorkitem, ResourceProfile
					.createFullProfile(iterationOfWorkitem));

			IEPMResourceHandle scheduleOfIteration = createOrReadSchedule(scheduleType,
					epmServer, iterationResource, null, null,
					0, 0, repositoryItemService, messageContext);

			if (scheduleOfIteration == null ) {
				return;
			}


			IEPMResource iterationScheduleResource = epmServer.resolveResource(scheduleOfIteration
					, ResourceProfile.createFullProfile(scheduleOfIteration));

			// The persisted effort is used rather than the in-memory value. For example, a stored
			// 20 with a delta of 4 saves 24.
			int oldEffortFromSchedule = getOldEffortFromSchedule(iterationScheduleResource, epmServer);

			iterationScheduleResource.modify(ScheduleUtil.SCHEDULE_EFFORT, String.valueOf(oldEffortFromSchedule + effortDelta));
			epmServer.saveResource(iterationScheduleResource, repositoryItemService, messageContext);

			// The target type is planned, and the iteration is passed as the element, so
			// copyScheduleValuesToAnother takes its iteration branch and then recomputes the
			// project schedule.
			copyScheduleValuesToAnother(epmServer, repositoryItemService,
					(IEPMResource)iterationResource, childStartDate, //same as work item
					childFinishDate, childDuration, //same as work item
					childEffort, iterationScheduleResource,
					childResource.isNew(), epmCalendarUtilityService, calendarHandle,
					effortDelta, childResource, AssignmentConstants.SCHEDULE.LITERALS.PLANNED, false, isLeafNodeUpdate, project, messageContext);

		}
	}

	/**
	 * For actual schedules, sets the parent finish from its children. If any child lacks an actual
	 * finish, the parent gets the zero timestamp. If all have one, an unassigned parent takes the
	 * latest, while an assigned parent keeps its own finish unless assignment data says otherwise.
	 * The return value is true whenever the element has children, and otherwise the incoming flag.
	 */
	private boolean setActualWhenActualChanges(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService, IEPMResourceHandle wbsElementHandle, String scheduleType, boolean isRollupRequired, IEPMResource parentScheduleResource, Date parentFinishDateBefore, boolean isFromRollUp) throws EPMException {
		
		
		if ( scheduleType
				.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
			IEPMResourceHandle[] children = EPMWorkUtil.getChildren(wbsElementHandle, epmServer, epmCalendarUtilityService);
			Date finishDateToRollup = EPMWorkUtil
					.getLatestFinishDateOfTheseWBSElementsIfAllHasOne(scheduleType, children, epmServer);

			if (finishDateToRollup == null && children != null && children.length > 0) {
				// set finish date zero timestamp if children dont have all with
				// actual dates
				modifyAttribute(wbsElementHandle, parentScheduleResource,
						ScheduleUtil.SCHEDULE_FINISH_DATE, DateUtil
						.getZeroTimestampString());
				isRollupRequired = true;
			} else if (finishDateToRollup != null && children != null
					&& children.length > 0) {
				// With all children finished, an element without its own assignments simply takes
				// the latest child finish.
				boolean assigned = EPMWorkUtil.checkIfHasAssignment(wbsElementHandle, epmServer);
				
				if (!assigned) {
					modifyAttribute(wbsElementHandle, parentScheduleResource,
							ScheduleUtil.SCHEDULE_FINISH_DATE, finishDateToRollup
							.toString());
				} else {
					// The parent was open before this pass and is reached through a rollup. It
					// stays open unless the element is complete; when complete, the latest of its
					// own finish, the children's and its assignments' actual finish wins.
					if (isFromRollUp && parentFinishDateBefore.compareTo(DateUtil.getZeroTimestamp()) == 0) {
						IEPMWorkUtilityService epmWorkUtlityService = (IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class);
						if (!EPMWorkUtil.isComplete(wbsElementHandle, epmServer, epmCalendarUtilityService, epmWorkUtlityService, parentScheduleResource)) {
							modifyAttribute(wbsElementHandle, parentScheduleResource,
									ScheduleUtil.SCHEDULE_FINISH_DATE, 
									DateUtil.getZeroTimestampString());
						} else {
							Date myFinishDate = (Date)parentScheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE); 
							if (myFinishDate.after(finishDateToRollup)) {
								modifyAttribute(wbsElementHandle, parentScheduleResource,
										ScheduleUtil.SCHEDULE_FINISH_DATE, myFinishDate.toString());
							}
							Date finishDateFromAssignment = getLatestActualFinishDateFromAssignments(wbsElementHandle, epmServer);
							if (finishDateFromAssignment.after(finishDateToRollup) 
									&& finishDateFromAssignment.after(myFinishDate)) {
								modifyAttribute(wbsElementHandle, parentScheduleResource,
										ScheduleUtil.SCHEDULE_FINISH_DATE, finishDateFromAssignment.toString());
							}
						}
					} else {
						// Outside that case the parent's finish is rewritten with its own value
						// when it is later than the children's. An earlier own finish is left
						// unchanged rather than replaced.
						Date myFinishDate = (Date)parentScheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
						if (myFinishDate.after(finishDateToRollup)) {
							modifyAttribute(wbsElementHandle, parentScheduleResource,
									ScheduleUtil.SCHEDULE_FINISH_DATE, myFinishDate.toString());
						}
					}
				}

				isRollupRequired = true;
			}
		}
		return isRollupRequired;
	}

	/**
	 * Programs measure duration as a plain day count between the dates; every other element uses
	 * the project calendar through ScheduleUtil.
	 */
	private int getDuration(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService, IEPMResourceHandle wbsElementHandle, IEPMResourceHandle calendarHandle, Date parentStartDate, Date parentFinishDate) throws EPMException {
		int parentDuration=0;
		if (EPMWorkUtil.isProgram(wbsElementHandle)){
			parentDuration = EPMWorkUtil.getNumberOfDays( parentStartDate,  parentFinishDate);
		}else{
			parentDuration = ScheduleUtil.getDurationFromCalendar(
					parentStartDate, parentFinishDate, calendarHandle,
					epmServer, epmCalendarUtilityService);
		}
		return parentDuration;
	}

	/**
	 * Proposed schedules only. The child's actual schedule is first rebuilt from its children.
	 * Unless the change came from a rollup or there are no assignments, the call then returns.
	 * Otherwise it syncs devline dates and copies the values into the child's planned schedule.
	 */
	private void setPlannedAndActualForProposed(IEPMResource schedule, IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService, IRepositoryItemService repositoryItemService, IEPMResourceHandle previousChildElement, Date childStartDate, Date childFinishDate, int childDuration, int childEffort, int effortDelta, String scheduleType, boolean hasAssignment, IEPMResourceHandle calendarHandle, IEPMResource childResource, boolean isFromRollup, boolean isLeafNodeUpdate, IEPMResourceHandle project, MessageContext messageContext) throws EPMException {
		if (scheduleType
				.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {

			//set actual schedule for the parent here
			setActualScheduleWhenProposedChanges(epmServer, repositoryItemService, previousChildElement, epmCalendarUtilityService, messageContext);


			if ( !isFromRollup && hasAssignment) {
				return;
			}
			EPMWorkUtil.syncDevlineDatesWithThisSchedule(epmServer, previousChildElement,
					schedule);
			copyScheduleValuesToAnother(epmServer, repositoryItemService,
					childResource, childStartDate, childFinishDate,
					childDuration, childEffort, schedule, childResource
					.isNew(), epmCalendarUtilityService, calendarHandle, effortDelta, null,AssignmentConstants.SCHEDULE.LITERALS.PLANNED, isFromRollup, isLeafNodeUpdate, project, messageContext);
		}
	}


	/**
	 * Replaces the child start with the earliest nonzero assignment start of the matching
	 * reference. This happens when that start is earlier, or when the child start is the zero
	 * timestamp. For example, child 5 May and assignments from 3 May give 3 May. Forecast and
	 * proposed types find no reference id and return the input unchanged.
	 */
	private Date setLeastStartDateToChildStartDateIfPlannedOrActual(
			IEPMServer epmServer, Date childStartDate, String scheduleType,
			IEPMResourceHandle[] taskAssignmentHandles,IEPMResource schedule) throws EPMException {
		if (taskAssignmentHandles != null && taskAssignmentHandles.length > 0 ) {
			String referenceId = null;
			if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
				referenceId = ScheduleUtil.EPM_PLANNED_SCHEDULE;
			}else if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)){
				referenceId = ScheduleUtil.EPM_ACTUAL_SCHEDULE;
			}
			if (  referenceId != null ) {

				//if assignments exists, use the least start date of the assignments as start date of children and use it for rollup
				Date leastStartDate = EPMWorkUtil.getLeastStartOrFinishDateOfTheseAssignments(
						referenceId, taskAssignmentHandles,
						epmServer,schedule,true);
				if (leastStartDate != null && leastStartDate.compareTo(DateUtil.getZeroTimestamp()) != 0) {
					if (  leastStartDate.compareTo(childStartDate)< 0 ){
						childStartDate = leastStartDate;
					}else if (childStartDate.compareTo(DateUtil.getZeroTimestamp())==0){
						childStartDate = leastStartDate;
					}
				}
			}
		}
		return childStartDate;
	}

	/**
	 * The project is looked up from the child first. If none is found, the child is used when it
	 * is itself a project resource. Only when no child is given is the element tried the same way,
	 * so a non-project child without a project gives null.
	 */
	private IEPMResourceHandle getProject(IEPMServer epmServer,
			IEPMResourceHandle wbsElementHandle,
			IEPMResourceHandle previousChildElement) throws EPMException {
		IEPMResourceHandle project = EPMWorkUtil.getProject(previousChildElement,
				epmServer);
		
		if (project == null) {
			if (previousChildElement != null) {
				String resourceDefnName = previousChildElement.getResourceDefinition().getName();
				if (resourceDefnName.equals("project")) {
					project = previousChildElement;
				}
			} else if (wbsElementHandle != null) {
				
				project = EPMWorkUtil.getProject(wbsElementHandle,epmServer);
				
				if (project == null ) {
					
					String resourceDefnName = wbsElementHandle.getResourceDefinition().getName();
					
					if (resourceDefnName.equals("project")) {
						project = wbsElementHandle;
					}
				}
			}
		}
		return project;
	}

	/**
	 * Every change to a parent schedule during rollup goes through here. For proposed schedules on
	 * an iteration only effort is written, as the existing comment says, and dates and durations
	 * are dropped silently.
	 */
	private void modifyAttribute(IEPMResourceHandle parentResourceHandle,
			IEPMResource parentScheduleResource, String name,
			String value) throws EPMException {
		if (getScheduleType()
				.equalsIgnoreCase(
						AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {

			if (EPMWorkUtil.isIteration(parentResourceHandle) &&  !name.equalsIgnoreCase(ScheduleUtil.SCHEDULE_EFFORT)) {
				//Proposed schedules of iterations only take effort updates
				return;
			}
		}
		parentScheduleResource.modify(name, value);	
	}

	/**
	 * Reads the element's actual schedule, or creates one. Its finish becomes the zero timestamp
	 * when any child lacks an actual finish, and otherwise the latest child finish; its start
	 * becomes the earliest child actual start. With no children these fields stay as they were. It
	 * always saves, and it links a newly created schedule except on programs.
	 */
	private void setActualScheduleWhenProposedChanges(IEPMServer epmServer,
			IRepositoryItemService repositoryItemService,
			IEPMResourceHandle parentWBS,
			IEPMCalendarUtilityService epmCalendarUtilityService,
			MessageContext messageContext) throws EPMException {
		IEPMResourceHandle[] children = EPMWorkUtil.getChildren(parentWBS,
				epmServer, epmCalendarUtilityService);
		IEPMResourceHandle scheduleResourceHandle = EPMWorkUtil
		.getActualSchedule(parentWBS, epmServer);
		IEPMResource parentWBSResource = epmServer
		.resolveResource(parentWBS, ResourceProfile
				.createFullProfile(parentWBS));

		boolean isNew = false;
		IEPMResource scheduleResource = null;
		if (scheduleResourceHandle == null) {
			isNew = true;
			scheduleResource = parentWBSResource
			.createReference("actualSchedule");
		} else {
			scheduleResource = epmServer.resolveResource(
					scheduleResourceHandle, ResourceProfile
					.createFullProfile(scheduleResourceHandle));
		}
		if (scheduleResource == null) {
			return;
		}

		Date finishDateToRollup = EPMWorkUtil
		.getLatestFinishDateOfTheseWBSElementsIfAllHasOne(
				AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, children,
				epmServer);

		if (finishDateToRollup == null && children != null
				&& children.length > 0) {
			// set finish date zero timestamp if children dont have all
			// with
			// actual dates
			scheduleResource.modify(ScheduleUtil.SCHEDULE_FINISH_DATE,
					DateUtil.getZeroTimestampString());
		} else if (finishDateToRollup != null && children != null
				&& children.length > 0) {
			scheduleResource.modify(ScheduleUtil.SCHEDULE_FINISH_DATE,
					finishDateToRollup.toString());
		}

		Date startDateToRollup = EPMWorkUtil
		.getLeastStartDateOfTheseWBSElements(
				AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, children,
				epmServer,(IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),true);

		if (startDateToRollup != null && children != null && children.length > 0) {
			scheduleResource.modify(ScheduleUtil.SCHEDULE_START_DATE,
					startDateToRollup.toString());
		}
		scheduleResource = epmServer.saveResource(
				scheduleResource, repositoryItemService, messageContext);		
		//Programs are not linked to their actual schedule
		if (isNew && !( EPMWorkUtil.isProgram(parentWBS) )) {
			epmServer.linkResources(parentWBSResource, scheduleResource,
					"com.ibm.epm.actualSchedule");
		}
	}

	/**
	 * Updates the targetScheduleType schedule of wbsElement from a source schedule and the child
	 * values. An iteration takes the child dates and duration directly and then recomputes its
	 * project. Other elements keep the source dates but widen them to their children's range, and
	 * recompute duration and effort. It returns the target handle, or null when no target exists
	 * or today's date cannot be parsed.
	 */
	protected IEPMResourceHandle copyScheduleValuesToAnother(IEPMServer epmServer, IRepositoryItemService repositoryItemService, IEPMResource wbsElement, Date childStartDate, Date childFinishDate, int childDuration, int childEffort, IEPMResource sourceScheduleResource, boolean isNew, IEPMCalendarUtilityService epmCalendarUtilityService, IEPMResourceHandle calendarHandle, int effortDelta, IEPMResource skipResource, String targetScheduleType, boolean isFromRollup, boolean isLeafNodeUpdate, IEPMResourceHandle projectHandle, MessageContext messageContext) throws EPMException {
		IEPMResourceHandle targetScheduleHandle = null;

		// An existing element reads or creates its target schedule. A new element uses the first
		// schedule already added under the type's reference name, since nothing is stored for it
		// yet.
		if (!isNew) {
			targetScheduleHandle = createOrReadSchedule(targetScheduleType, epmServer, wbsElement, childStartDate, childFinishDate, childDuration, childEffort, repositoryItemService, messageContext);
		} else {
			Map<String,List<IEPMResource>> addedReferences = wbsElement.getAddedReferences();
			if (addedReferences != null) {
				List<IEPMResource> targetScheduleReference = addedReferences.get(EPMWorkUtil.getScheduleRefNameByType(targetScheduleType));
				if (targetScheduleReference != null) {
					targetScheduleHandle = targetScheduleReference.get(0);
				}
			}
		}

		if (targetScheduleHandle != null) {
			IEPMResource targetSchedule = null;
			// A handle that is already a full resource is used directly; only a bare handle is
			// resolved through the server.
			if (( targetScheduleHandle instanceof IEPMResource )) {
				targetSchedule = (IEPMResource)targetScheduleHandle;
			} else {
				targetSchedule = epmServer.resolveResource(targetScheduleHandle, ResourceProfile.createFullProfile(targetScheduleHandle));
			}
			
			if(targetSchedule != null) {
				IEPMResourceHandle[] childrenAtThisLevel = null;
			
				if (EPMWorkUtil.isIteration(wbsElement)) {
	
					// Iterations take the child's dates and duration unchanged, converted to
					// strings with time, and are saved before any project recalculation.
					targetSchedule.modify(ScheduleUtil.SCHEDULE_START_DATE,DateUtil.convertToStringWithTime(childStartDate));
					targetSchedule.modify(ScheduleUtil.SCHEDULE_FINISH_DATE,DateUtil.convertToStringWithTime(childFinishDate));
					targetSchedule.modify(ScheduleUtil.SCHEDULE_DURATION, String.valueOf(childDuration));
	
					epmServer.saveResource(targetSchedule, repositoryItemService, messageContext);
					
					//Since iterations don't have project schedules calculate the project schedule and effort
					
					if (projectHandle != null && EPMWorkUtil.isProject(projectHandle)) {
						IEPMResource project = epmServer.resolveResource(
								projectHandle, ResourceProfile
								.createFullProfile(projectHandle));
						
						copyScheduleValuesToAnother(epmServer, repositoryItemService, project,
								childStartDate, //same as work item
								childFinishDate, childDuration, //same as work item
								childEffort, targetSchedule,
								false, epmCalendarUtilityService, calendarHandle,
								effortDelta, null, targetScheduleType,isFromRollup, isLeafNodeUpdate, project, messageContext);
	
						return targetScheduleHandle;
					}
					return targetScheduleHandle;
				}
	
				Date latestFinishDateAtThisLevel;
				Date leastStartDateAtThisLevel;
				int parentDuration=0;
	
				// The start is set only when the source has one. An existing element moves it
				// earlier to its children's earliest start of the target type. For example, source
				// 10 April with a child on 8 April gives 8 April.
				Date parentStartDate = (Date)sourceScheduleResource.getValue(ScheduleUtil.SCHEDULE_START_DATE);
				if (parentStartDate != null) {
					if (! isNew ) {
						childrenAtThisLevel = EPMWorkUtil.getChildren(
								wbsElement, epmServer, epmCalendarUtilityService);
						leastStartDateAtThisLevel = EPMWorkUtil
						.getLeastStartDateOfTheseWBSElements(targetScheduleType,
								childrenAtThisLevel, epmServer, (IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),false);
	
						if (EPMWorkUtil.isIteration(wbsElement)) {
							childrenAtThisLevel = EPMWorkUtil
							.getChildrenSkippingThisSkipElement(wbsElement,
									skipResource, epmServer,
									epmCalendarUtilityService);
							leastStartDateAtThisLevel = EPMWorkUtil
							.getLeastStartDateOfTheseWBSElements(
									targetScheduleType, childrenAtThisLevel,
									epmServer,(IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),false);
	
							if (leastStartDateAtThisLevel != null && leastStartDateAtThisLevel.compareTo(childStartDate) < 0 ){
								parentStartDate = leastStartDateAtThisLevel;
							} else {
							parentStartDate = childStartDate;
						} 
					} else if (leastStartDateAtThisLevel != null && leastStartDateAtThisLevel.compareTo(parentStartDate) < 0) { //Any child earlier for this
						parentStartDate = leastStartDateAtThisLevel;
					} else if (leastStartDateAtThisLevel == null && EPMWorkUtil.isIteration(wbsElement)) { //no children any level
						if (childrenAtThisLevel != null) {
						parentStartDate = childStartDate;
					} else {
							try {
								parentStartDate = DateUtil.convertToDateWithTime(DateUtil.getToday());
							} catch (ParseException e) {
								return null;
							}
						}
					}
				}
											// If the held copy rejects the change as an immutable
											// property, a freshly resolved copy of the target is
											// modified instead, and that copy is the one saved
											// below.
											try {
												targetSchedule.modify(ScheduleUtil.SCHEDULE_START_DATE,DateUtil.convertToStringWithTime(parentStartDate));
											} catch (ImmutablePropertyException e) {
	
												targetSchedule = epmServer.resolveResource(targetScheduleHandle, ResourceProfile.createFullProfile(targetScheduleHandle));
	
												targetSchedule.modify(ScheduleUtil.SCHEDULE_START_DATE,DateUtil.convertToStringWithTime(parentStartDate));
											} 
				} 
	
											// The finish follows the start: the source finish is
											// kept unless a child of an existing element finishes
											// later, and nothing is written when the source has no
											// finish.
											Date parentFinishDate = (Date)sourceScheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
				if (parentFinishDate != null) {
					if (! isNew ) {
						if ( childrenAtThisLevel == null) {
							childrenAtThisLevel = EPMWorkUtil.getChildren(
									wbsElement, epmServer, epmCalendarUtilityService);
						}
	
						latestFinishDateAtThisLevel = EPMWorkUtil
						.getLatestFinishDateOfTheseWBSElements(targetScheduleType,
								childrenAtThisLevel, epmServer, (IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),false);
	
						if (EPMWorkUtil.isIteration(wbsElement)) {
							childrenAtThisLevel = EPMWorkUtil
							.getChildrenSkippingThisSkipElement(wbsElement,
									skipResource, epmServer,
									epmCalendarUtilityService);
							latestFinishDateAtThisLevel = EPMWorkUtil
							.getLatestFinishDateOfTheseWBSElements(
									targetScheduleType, childrenAtThisLevel,
									epmServer,(IEPMWorkUtilityService)_scheduleService.getService(IEPMWorkUtilityService.class),false);
							
							if (latestFinishDateAtThisLevel != null
									&& latestFinishDateAtThisLevel.compareTo(childFinishDate) > 0) {
								parentFinishDate = latestFinishDateAtThisLevel;
							} else {
									parentFinishDate = childFinishDate;
								} 
							} else if (latestFinishDateAtThisLevel != null && latestFinishDateAtThisLevel.compareTo(parentFinishDate) > 0 ) { //Any child later for this
							parentFinishDate = latestFinishDateAtThisLevel;
						} else if (latestFinishDateAtThisLevel == null && EPMWorkUtil.isIteration(wbsElement)) { //no children any level
							if (childrenAtThisLevel != null) {
							parentFinishDate = childFinishDate;
						} else {
								try {
									parentFinishDate = DateUtil.convertToDateWithTime(DateUtil.getToday());
								} catch (ParseException e) {
									return null;
								}
							}
						}
					}
											targetSchedule.modify(ScheduleUtil.SCHEDULE_FINISH_DATE,DateUtil.convertToStringWithTime(parentFinishDate));
				}
	
				// Programs with both dates use a day count. Without a calendar the source's
				// duration is copied as is; otherwise the calendar computes it from the chosen
				// dates.
				if (EPMWorkUtil.isProgram(wbsElement) && parentStartDate != null && parentFinishDate != null) {
					//program duration is counted in days instead of from the calendar
					parentDuration = EPMWorkUtil.getNumberOfDays( parentStartDate,  parentFinishDate);
					targetSchedule.modify(ScheduleUtil.SCHEDULE_DURATION, String.valueOf(parentDuration));
				} else if (calendarHandle == null){
					targetSchedule.modify(ScheduleUtil.SCHEDULE_DURATION, String.valueOf(getDurationFromSchedule(sourceScheduleResource)));
				}else{
					parentDuration = ScheduleUtil.getDurationFromCalendar(
							parentStartDate, parentFinishDate, calendarHandle,
							epmServer, epmCalendarUtilityService);
					targetSchedule.modify(ScheduleUtil.SCHEDULE_DURATION, String.valueOf(parentDuration));
				}


				// Without a calendar the effort is copied from the source; with one, the target
				// keeps its own effort.
				int parentEffort = 0;
				if (calendarHandle == null){
					parentEffort= getEffortFromSchedule(sourceScheduleResource);
				} else {
					parentEffort= getEffortFromSchedule(targetSchedule);
				}
				
				
				// An existing container element passes this check when no skip resource was given,
				// no children were loaded, and it has no assignments; its effort is then forced to
				// 0 before the save.
				if (wbsElement != null
						&&  !wbsElement.isNew() && (skipResource == null ) 
						&& (childrenAtThisLevel == null || childrenAtThisLevel.length == 0)  
						&& EPMWorkUtil.isContainerElement(wbsElement, epmServer)  
						&& (!EPMWorkUtil.checkIfHasAssignment(wbsElement, epmServer))) {
					
					parentEffort = 0; //Reset effort for container elements
					
				}
				
				targetSchedule.modify(ScheduleUtil.SCHEDULE_EFFORT, String.valueOf(parentEffort));
				epmServer.saveResource(targetSchedule, repositoryItemService, messageContext);
	
			}
		}
		return targetScheduleHandle;
	}

	/**
	 * Maps the schedule type to its reference name and link id, using exact case-sensitive
	 * matching, and returns the element's existing schedule of that type. An unknown type returns
	 * null. A program reuses its first referenced schedule; any other element gets a new one,
	 * which is saved and linked.
	 */
	private IEPMResourceHandle createOrReadSchedule(String scheduleType, IEPMServer epmServer, IEPMResource wbsElement, Date childStartDate, Date childFinishDate, int childDuration, int childEffort, IRepositoryItemService repositoryItemService, MessageContext messageContext) throws EPMException {
		String refName = null;
		String linkId = null;
		IEPMResourceHandle scheduleHandle = null;

		if (scheduleType
				.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
			refName = "actualSchedule";
			linkId = "com.ibm.epm.actualSchedule";
			scheduleHandle = EPMWorkUtil.getActualSchedule(wbsElement, epmServer);

		} else if (scheduleType
				.equals(AssignmentConstants.SCHEDULE.LITERALS.FORECAST)) {
			refName = "forecastSchedule";
			linkId = "com.ibm.epm.forecastSchedule";
			scheduleHandle = EPMWorkUtil.getForecastSchedule(wbsElement, epmServer);

		}else if (scheduleType
				.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
			refName = "plannedSchedule";
			linkId = "com.ibm.epm.plannedSchedule";
			scheduleHandle = EPMWorkUtil.getPlannedSchedule(wbsElement, epmServer);

		}else if (scheduleType
				.equals(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
			refName = "proposedSchedule";
			linkId = "com.ibm.epm.proposedSchedule";
			scheduleHandle = EPMWorkUtil.getProposedSchedule(wbsElement, epmServer);

		}

		if (scheduleHandle == null ) {
			if (refName == null || linkId == null) {
				return scheduleHandle;
			}
			IEPMResource scheduleResource = null;
			boolean isProgram = false;
			if (EPMWorkUtil.isProgram(wbsElement)) {
				/*
				 * program with schedules, use program schedules instead of creating new links
				 */
				isProgram = true;
				IEPMResourceHandle[] scheduleHandles = wbsElement.getReferences(refName);
				if (scheduleHandles != null && scheduleHandles.length > 0 ) {
					scheduleResource = epmServer.resolveResource(scheduleHandles[0], ResourceProfile.createFullProfile(scheduleHandles[0]));
					return scheduleResource;
				}
			}
			
			// A new schedule starts with the child's dates, 0 duration, 0 effort and the type
			// field set. The returned object is the saved resource, not a separate handle lookup.
			if (scheduleResource == null) {
				scheduleResource = wbsElement.createReference(refName);
				int zero = 0;

				scheduleResource.modify(ScheduleUtil.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(childStartDate)); //same start date as work item
				scheduleResource.modify(ScheduleUtil.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(childFinishDate)); //same end date as work item

				scheduleResource.modify(ScheduleUtil.SCHEDULE_DURATION, String.valueOf(zero));
				scheduleResource.modify(ScheduleUtil.SCHEDULE_EFFORT, String.valueOf(zero));

				scheduleResource.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE, scheduleType);

				scheduleResource = epmServer.saveResource(scheduleResource, repositoryItemService, messageContext);
				//Programs are not linked to their schedules
				if (!isProgram) {
					epmServer.linkResources(wbsElement, scheduleResource, linkId);
				}
				return scheduleResource;
			}
		}
		return scheduleHandle;
	}

	/**
	 * Gives the Jazz work item behind a work-item resource, taken directly or resolved from a
	 * handle. Any other kind of element, and a work item whose type is project, gives null.
	 */
	protected IWorkItem getWorkItem(IEPMServer epmServer, IEPMResourceHandle wbsElementHandle) throws EPMException{
		IWorkItem wi = null;

		if (wbsElementHandle != null) {
			if (wbsElementHandle instanceof EPMWorkItemResource) {
				EPMWorkItemResource wiRes = (EPMWorkItemResource)wbsElementHandle;
				wi = wiRes.getJazzItem();
			} else if (wbsElementHandle instanceof EPMWorkItemResourceHandle) {
				EPMWorkItemResourceHandle wiResHandle = (EPMWorkItemResourceHandle)wbsElementHandle;
				IWorkItemHandle wiHandle = wiResHandle.getJazzItemHandle();
				wi = (IWorkItem)epmServer.resolveIItemHandle(wiHandle, ResourceProfile.createFullProfile(wiHandle.getItemType()));
			}

			if (wi != null && wi.getWorkItemType().equals("project")) {
				//project work items are skipped
				wi = null;
			}
		}
		return wi;
	}

	/**
	 * Effort is stored in hours: 8 hours gives 8 × 3,600,000 = 28,800,000 ms. The long literals
	 * keep the product from overflowing int.
	 */
	protected long getEffortInMilliSeconds(IEPMResource schedule) throws EPMException{
		int effort = getEffortFromSchedule(schedule);
		return (effort * 60L * 60L * 1000L);
	}

	/**
	 * Duration is in days and is scaled by the configured hours per day: 3 days at 8 hours gives
	 * 24 hours, or 86,400,000 ms. The long cast comes before the multiplication to avoid int
	 * overflow.
	 */
	protected long getDurationInMilliSeconds(IEPMResource schedule, IWorkItem wi, IEPMServer server) throws EPMException{
		int duration = getDurationFromSchedule(schedule);
		int hrsPerDay = EPMWorkUtil.getTheNoOfHoursFromConfigData(wi, server);
		return (hrsPerDay * (long)duration * 60 * 60* 1000);
	}

	/**
	 * Edits a working copy and registers the item's UUID with the schedule service before saving.
	 * The order matters, because the skip has to be in place when saveWorkItem runs.
	 */
	protected void updateWorkItemFields(IEPMServer epmServer, IWorkItem wi, IEPMResource schedule) throws EPMException {
		wi = (IWorkItem) wi.getWorkingCopy();
		copyScheduleFields(wi, schedule, epmServer);
		_scheduleService.skipParticipantForWI(wi.getItemId().getUuidValue());
		epmServer.saveWorkItem(wi, null);
	}

	/**
	 * The due date is the schedule finish. The work item duration is the effort unless effort is 0
	 * and duration is nonzero, in which case it is duration days times hours per day. For example,
	 * 0 effort and 2 days at 8 hours gives 16 hours.
	 */
	protected void copyScheduleFields(IWorkItem wi, IEPMResource schedule, IEPMServer epmServer) throws EPMException {
		Timestamp finishDate = (Timestamp)schedule.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE);
		wi.setDueDate(finishDate);

		Integer duration = (Integer)schedule.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION);
		long longEffort = getEffortInMilliSeconds(schedule);
		if ((longEffort==0) && (duration!=null) && (duration.intValue()!=0)) {
			//no effort, base on duration
			wi.setDuration(getDurationInMilliSeconds(schedule, wi,epmServer));
		} else {
			wi.setDuration(longEffort);
		}
	}

	/**
	 * True only when the schedule's containing resource is a work item or an iteration, as either
	 * a full resource or a handle; false when there is none.
	 */
	protected boolean isUpdatedFromWorkitemSave(IEPMResource schedule) {
		IEPMResourceHandle assignmentHandle = schedule.getContainingResource();
		if (assignmentHandle == null){
			return false;
		} else {
			if (assignmentHandle instanceof EPMWorkItemResource || assignmentHandle instanceof EPMWorkItemResourceHandle
					|| assignmentHandle instanceof EPMIterationResource || assignmentHandle instanceof EPMIterationResourceHandle ) {
			} else {
				return false;
			}
		}

		return true;
	}
	/**
	 * Scans the actual schedules of every task assignment on the element and keeps the latest
	 * finish. The scan starts from the zero timestamp, so the result is never null and is the zero
	 * timestamp when nothing has a finish.
	 */
	private Date getLatestActualFinishDateFromAssignments(IEPMResourceHandle wbsElementHandle, IEPMServer epmServer) throws EPMException {
		Date finishDate = DateUtil.getZeroTimestamp();
		IEPMResourceHandle[] taskAssignmentHandles = EPMWorkUtil.getTaskAssignments(
				epmServer, wbsElementHandle);

		if (taskAssignmentHandles != null ) {
			for (IEPMResourceHandle taskAssignmentHandle : taskAssignmentHandles) {
				IEPMResource task = epmServer.resolveResource(taskAssignmentHandle, ResourceProfile
						.createFullProfile(taskAssignmentHandle));
				IEPMResourceHandle[] actualScheduleHandles = task.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTUAL_SCHEDULE);
				for (IEPMResourceHandle scheduleHandle : actualScheduleHandles) {
					IEPMResource schedule = epmServer.resolveResource(
							scheduleHandle, ResourceProfile.createFullProfile(scheduleHandle));
					if ( schedule != null ){
						Date finishDateFromSchedule = (Date)schedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
						if (finishDateFromSchedule != null && finishDateFromSchedule.after(finishDate) ) {
							finishDate  = finishDateFromSchedule;
						}
					}
				}
			}
		} 
		return finishDate;
	}

}
