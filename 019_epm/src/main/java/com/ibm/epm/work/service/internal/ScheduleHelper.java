/*
 * Computes schedules of a given type for programs, projects and iterations, each holding a start
 * date, finish date, effort and duration, and writes them into the items' schedule resources.
 * Project and program schedules are built bottom-up: getScheduleForProjectWorkItem recurses
 * through child projects, and rollUp merges the children's ScheduleObject values through
 * ScheduleObjectHelper.rollUpSchedule, sometimes onto the item's own stored schedule. Iteration
 * schedules recurse through nested iterations and read the stored schedules of other children. The
 * inner ScheduleObjectHelper reads stored schedule resources into ScheduleObject values and writes
 * values back, creating a schedule reference when none exists. All server and calendar access goes
 * through the EPMWorkUtilityService passed to the constructor.
 */
package com.ibm.epm.work.service.internal;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.EPMIterationResource;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every method reads fEPMWorkUtilityService, so only instances built with a work utility service
 * are usable.
 */
class ScheduleHelper {
	
	/**
	 * Supplies the EPM server, the calendar utility service, date-set checks and child project
	 * lookups to every method here, including the inner helper's.
	 */
	private EPMWorkUtilityService fEPMWorkUtilityService;

	/**
	 * As an inner-class instance, it reaches the outer service and the shared log.
	 */
	private ScheduleObjectHelper fScheduleObjectHelper = new ScheduleObjectHelper();
	
	/**
	 * Only reached through this() in the service-taking constructor, so no instance is created
	 * without a service.
	 */
	private ScheduleHelper() { }
	
	ScheduleHelper(EPMWorkUtilityService epmWorkUtilityService) {
		this();
		fEPMWorkUtilityService = epmWorkUtilityService;
	}
	
	/**
	 * With child projects, the program's schedule is rebuilt from the children alone, because
	 * rollUp gets a null base, and then written into the program's schedule resource. Without
	 * child projects, the stored schedule is resolved and returned unchanged.
	 */
	IEPMResource getScheduleForProgram(IEPMResource program, String scheduleType)
			throws EPMException {

		IWorkItemHandle[] childrenProjects = fEPMWorkUtilityService
				.getAllVisbileAndInvisibleChildrenProjectHandles(program
						.getHandle().getItemId());
		// The calendar may be null, in which case rollUp leaves durations as they were.
		IEPMResourceHandle calendar = EPMWorkUtil.getCalendar(program, fEPMWorkUtilityService.fEPMServer);
		IEPMResource programSchedule;
		
		if (childrenProjects != null && childrenProjects.length > 0) {
			ScheduleObject programScheduleObject = rollUp(getSchedulesForProjectWorkItems(childrenProjects, scheduleType), 
					null, calendar, scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL));

			// rollUpSchedule recomputes duration only when a calendar is given, so without one the
			// duration would still be the first child's. Here it is reset to the plain day count
			// between the rolled-up dates.
			if ((calendar == null) && fEPMWorkUtilityService.isDateSet(programScheduleObject.startDate)
					&& fEPMWorkUtilityService.isDateSet(programScheduleObject.finishDate)) {
				programScheduleObject.duration = EPMWorkUtil.getNumberOfDays(programScheduleObject.startDate, programScheduleObject.finishDate);
			}

			programSchedule = fScheduleObjectHelper.getScheduleResource(program, programScheduleObject, scheduleType);
		} else {
			// There are no child projects, so the schedule linked to the program is returned with
			// no roll-up and no write.
			IEPMResourceHandle scheduleHandle = getScheduleByTypeWithOutRollUp(scheduleType, program);

			programSchedule = fEPMWorkUtilityService.fEPMServer
					.resolveResource(scheduleHandle, ResourceProfile
							.createFullProfile(scheduleHandle));
		}
		if (log.isTraceEnabled() && program != null && programSchedule != null) {
			log.trace("Schedule for program , program , scheduletype , schedule"
							+ program.getLocation()
							+ scheduleType
							+ programSchedule.getLocation());
		}
		return programSchedule;
	}
	
	/**
	 * Expects an EPMWorkItemResource whose Jazz item is a work item handle, since both casts
	 * depend on it. The computed values are written into the project's schedule resource, which is
	 * created if absent.
	 */
	IEPMResource getScheduleForProject(IEPMResource project, String scheduleType) throws EPMException {
		ScheduleObject projectSchedule = getScheduleForProjectWorkItem((IWorkItemHandle)((EPMWorkItemResource)project).getJazzItem(), scheduleType);
		return fScheduleObjectHelper.getScheduleResource(project, projectSchedule, scheduleType );
	}
	

	/**
	 * Same flow as for projects, but the resource must be an EPMIterationResource, and
	 * considerSavedOrNot is passed through to the recursive builder.
	 */
	IEPMResource getScheduleForIteration(IEPMResource iteration, String scheduleType, boolean considerSavedOrNot) throws EPMException{
		ScheduleObject iterationSchedule = getScheduleForIteration((IIterationHandle)((EPMIterationResource)iteration).getJazzItem(), scheduleType, considerSavedOrNot);
		return fScheduleObjectHelper.getScheduleResource(iteration, iterationSchedule, scheduleType);
	}
	
	/**
	 * The project's stored schedule serves as the roll-up base only when the project has
	 * non-project children or no visible child projects. Otherwise the base stays null and the
	 * result comes only from the child projects. Example: 5 parent-linked children, 2 of them
	 * projects, give 3 non-project children, so the stored schedule is the base and both project
	 * schedules merge onto it.
	 */
	ScheduleObject getScheduleForProjectWorkItem(IWorkItemHandle project, String scheduleType)
			throws EPMException {
		ScheduleObject scheduleObject = null;
		IEPMResourceHandle scheduleHandle = getScheduleForProjectWithOutRollUp(
				scheduleType, project);
		IWorkItemHandle[] projectChildren = fEPMWorkUtilityService
				.getAllVisbileAndInvisibleChildrenProjectHandles(project.getItemId());
		// Counts every child linked through the parent work item link, projects and non-projects
		// alike, without an access check.
		IItemHandle[] allChildren = fEPMWorkUtilityService.fEPMServer.getSourceLinkedObjectsWithOutAccessibilityCheck(project, "com.ibm.team.workitem.linktype.parentworkitem");
		int nonProjectChildrenLength = 0;
		int allVisibleProjectChildren = fEPMWorkUtilityService.getTheCountOfVisibileProjectChildren(projectChildren);

		if (projectChildren != null && allChildren != null) {
			// Computed only when both lookups return arrays. Otherwise it stays 0, and the choice
			// of base rests on the visible project count alone.
			nonProjectChildrenLength = allChildren.length - projectChildren.length;
		}

		if(nonProjectChildrenLength > 0 || allVisibleProjectChildren == 0) {
			if (scheduleHandle != null) {
				IEPMResource schedule = fEPMWorkUtilityService.fEPMServer
						.resolveResource(scheduleHandle, ResourceProfile
								.createFullProfile(scheduleHandle));
				scheduleObject = fScheduleObjectHelper.getScheduleObject(schedule);
			} else {
				// With no stored schedule, an empty object with unset dates and zero effort and
				// duration serves as the base.
				scheduleObject = new ScheduleObject();
			}
		}

		if (projectChildren != null) {
			// Child durations are recomputed with this project's calendar, not with each child's
			// own calendar.
			IEPMResourceHandle parentCalendar = fEPMWorkUtilityService
					.getCalendarForProjectWorkItem(project);
			// The flag marks an actual schedule, which makes rollUp reset the finish date when any
			// child lacks one.
			scheduleObject = rollUp(getSchedulesForProjectWorkItems(projectChildren, scheduleType),
					scheduleObject, parentCalendar, scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL));
		}
		return scheduleObject;
	}
	
	/**
	 * PROPOSED returns the stored proposed schedule with its effort replaced by the children's
	 * summed proposed effort. PLANNED keeps the proposed dates and duration but takes the
	 * children's planned effort. Other types merge the children: nested iterations recursively,
	 * and other children from their stored schedules. For those types, an iteration with no
	 * children returns its stored schedule.
	 */
	ScheduleObject getScheduleForIteration(IIterationHandle iteration,
			String scheduleType, boolean considerSavedOrNot) throws EPMException {
		ScheduleObject scheduleObject = null;
			IEPMResourceHandle scheduleHandle = getScheduleForProjectWithOutRollUp(
					scheduleType, iteration);

			EPMIterationResourceHandle iterationHandle = new EPMIterationResourceHandle(iteration);
			IEPMResourceHandle[] children = EPMWorkUtil.getChildren(iterationHandle, fEPMWorkUtilityService.fEPMServer, fEPMWorkUtilityService.fEPMCalendarUtilityService);

			if (scheduleHandle != null) {
				IEPMResource schedule = fEPMWorkUtilityService.fEPMServer.resolveResource(scheduleHandle, ResourceProfile.createFullProfile(scheduleHandle));
				scheduleObject = fScheduleObjectHelper.getScheduleObject(schedule);
			} else {
				scheduleObject = new ScheduleObject();
			}

			// The match here ignores case, but getOnlyPlannedForEffort compares exactly, so only
			// the exact literal spelling yields a summed effort.
			if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
				scheduleObject.effort = getOnlyPlannedForEffort(iterationHandle, fEPMWorkUtilityService, fEPMWorkUtilityService.fEPMServer, scheduleType);

				if (log.isTraceEnabled() && iteration != null && scheduleObject != null) {
						log.trace("Schedule for iteration , iteration , scheduletype , duration"
								+ iteration.getItemId()
								+ scheduleType
								+ scheduleObject.duration);
				}
				return scheduleObject;
			} else if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
				// Discards the stored planned schedule loaded above. Dates and duration come from
				// the proposed path, which returns before considerSavedOrNot matters, and the
				// proposed effort set there is then overwritten with the planned sum.
				scheduleObject = getScheduleForIteration(iteration, AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, false);
				scheduleObject.effort = getOnlyPlannedForEffort(iterationHandle, fEPMWorkUtilityService, fEPMWorkUtilityService.fEPMServer, scheduleType);

				if (log.isTraceEnabled() && iteration != null && scheduleObject != null) {
						log.trace("Schedule for iteration , iteration , scheduletype , duration"
								+ iteration.getItemId()
								+ scheduleType
								+ scheduleObject.duration);
				}
				return scheduleObject;
			} else if (children != null && children.length > 0) {
					// Slots follow the children's order, and each one is filled by one of the two
					// branches below.
					ScheduleObject[] childrenSchedules = new ScheduleObject[children.length];

					for (int i = 0; i < children.length; i++) {
						IEPMResourceHandle resourceHandle = children[i];
						if (EPMWorkUtil.isIteration(resourceHandle)) {
							IIterationHandle nestedIteration = ((EPMIterationResourceHandle)resourceHandle).getJazzItemHandle();
							childrenSchedules[i] = getScheduleForIteration(nestedIteration, scheduleType, considerSavedOrNot);
						}
						else {
							IEPMResource resource = fEPMWorkUtilityService.fEPMServer.resolveResource(resourceHandle, ResourceProfile.createFullProfile(resourceHandle));
							// For a non-iteration child, its schedule of this type is loaded, or a
							// reference is created when it has none, and the stored values are
							// read back.
							childrenSchedules[i] = fScheduleObjectHelper.getScheduleObject(fScheduleObjectHelper.getScheduleResource(resource, scheduleType));
						}
					}
				// Durations use the calendar of the project that owns the iteration. With no such
				// project, the calendar stays null and merged durations are not recalculated.
				IItemHandle projectFromIteration = EPMWorkUtil.getProjectFromIteration(iterationHandle, fEPMWorkUtilityService.fEPMServer);
				IEPMResourceHandle parentCalendar = null;
				if (projectFromIteration != null) {
					parentCalendar = fEPMWorkUtilityService.getCalendarForProjectWorkItem(projectFromIteration);
				}
				// When considerSavedOrNot is false, the result depends on the children alone. When
				// true, the children are merged onto the iteration's own stored schedule.
				if((!considerSavedOrNot) && children != null && children.length > 0) {
					scheduleObject = rollUp(childrenSchedules, null, parentCalendar, scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL));
				}else {
					scheduleObject = rollUp(childrenSchedules, scheduleObject, parentCalendar, scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL));
				}
			}

			if (log.isTraceEnabled() && iteration != null && scheduleObject != null) {
					log.trace("Schedule for iteration , iteration , scheduletype , duration"
							+ iteration.getItemId()
							+ scheduleType
							+ scheduleObject.duration);
			}
		return scheduleObject;
	}
	
	/**
	 * Sums the children's effort over the schedule link that matches scheduleType exactly.
	 * FORECAST, any other string, or a null handle gives 0. The handle is cast to
	 * EPMIterationResourceHandle, so it must wrap an iteration. TeamRepositoryException is
	 * rethrown wrapped in EPMException.
	 */
	private int getOnlyPlannedForEffort(IEPMResourceHandle iterationHandle,
			EPMWorkUtilityService workUtilityService, IEPMServer epmServer,
			String scheduleType) throws EPMException {
		if (iterationHandle == null) {
			return 0;
		}
		int effort = 0;
		IIterationHandle itemHandle = ((EPMIterationResourceHandle) iterationHandle)
				.getJazzItemHandle();

		try {
			if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
				return EPMWorkUtil.getChildrenEffortOfThisItem(itemHandle,
						epmServer, "com.ibm.epm.plannedSchedule",
						workUtilityService);
			} else if (scheduleType
					.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
				return EPMWorkUtil.getChildrenEffortOfThisItem(itemHandle,
						epmServer, "com.ibm.epm.actualSchedule",
						workUtilityService);
			} else if (scheduleType
					.equals(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
				return EPMWorkUtil.getChildrenEffortOfThisItem(itemHandle,
						epmServer, "com.ibm.epm.proposedSchedule",
						workUtilityService);
			}
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
		return effort;
	}
	
	/**
	 * Merges the child schedules into parentSchedule and returns it, skipping null children. With
	 * a null parentSchedule, the first non-null child object itself becomes the parent and is then
	 * changed in place by later merges. Each merge takes the earliest start and latest finish,
	 * adds positive efforts, and recomputes duration only when there is a calendar.
	 */
	ScheduleObject rollUp(ScheduleObject[] childrenSchedules,
			ScheduleObject parentSchedule, IEPMResourceHandle parentCalendar, boolean isActualSchedule) throws EPMException {
		// Stays true only while every non-null child seen so far has a finish date set.
		boolean canFinishDateSetForParent = true;
		if (childrenSchedules != null && childrenSchedules.length > 0) {
			boolean firstLoopPass = parentSchedule == null;
			for (int i = 0; i < childrenSchedules.length; i++) {
				ScheduleObject childSchedule = childrenSchedules[i];

				if (childSchedule != null) {
					if (canFinishDateSetForParent && !fEPMWorkUtilityService.isDateSet(childSchedule.finishDate)) {
						canFinishDateSetForParent = false;
					}

					if (firstLoopPass) {
						parentSchedule = childSchedule;
						firstLoopPass = false;

					} else {
						fScheduleObjectHelper.rollUpSchedule(parentSchedule, childSchedule, parentCalendar);
					}
				}
			}
		}

		// For actual schedules, the parent counts as unfinished while any child is. Example: one
		// child with a set finish and one without gives a zero-timestamp finish, even though the
		// merge picked a date. With no non-null children the flag stays true, so a null
		// parentSchedule is not dereferenced here.
		if (isActualSchedule && !canFinishDateSetForParent) {
			parentSchedule.finishDate = DateUtil.getZeroTimestamp();
		}

		return parentSchedule;
	}
	
	/**
	 * Returns one schedule per project, in input order, each built recursively. The array itself
	 * must not be null.
	 */
	ScheduleObject[] getSchedulesForProjectWorkItems(IWorkItemHandle[] projects, String scheduleType) throws EPMException {
		ScheduleObject[] schedulesForProjects = new ScheduleObject[projects.length];
		for (int i = 0; i < projects.length; i++) {
			schedulesForProjects[i] = getScheduleForProjectWorkItem(projects[i], scheduleType);
		}
		return schedulesForProjects;
	}
	
	/**
	 * Always passes considerSavedOrNot false, so for types other than PROPOSED and PLANNED, an
	 * iteration with children gets a result from its children alone.
	 */
	ScheduleObject[] getSchedulesForIterations(IIterationHandle[] iterations, String scheduleType) throws EPMException {
		ScheduleObject[] schedulesForIterations = new ScheduleObject[iterations.length];
		for (int i = 0; i < iterations.length; i++) {
			schedulesForIterations[i] = getScheduleForIteration(iterations[i], scheduleType, false);
		}
		return schedulesForIterations;
	}
	
	/**
	 * Maps the schedule type, matched exactly, to its link type and returns the first schedule
	 * linked from the item. An unmatched type, or a null result array, gives null. Iterations are
	 * passed here as well as projects.
	 */
	IEPMResourceHandle getScheduleForProjectWithOutRollUp(
			String scheduleType, IItemHandle item) throws EPMException {

		IEPMResourceHandle[] handles = null;
		IEPMResourceHandle scheduleHandle = null;
		if (scheduleType.equals(
				AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
			handles = fEPMWorkUtilityService.fEPMServer.getTargetLinkedResourcesForItem(
					item, "com.ibm.epm.actualSchedule");
		} else if (scheduleType.equals(
				AssignmentConstants.SCHEDULE.LITERALS.FORECAST)) {
			handles = fEPMWorkUtilityService.fEPMServer.getTargetLinkedResourcesForItem(
					item, "com.ibm.epm.forecastSchedule");
		} else if (scheduleType.equals(
				AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
			handles = fEPMWorkUtilityService.fEPMServer.getTargetLinkedResourcesForItem(
					item, "com.ibm.epm.plannedSchedule");
		} else if (scheduleType.equals(
				AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
			handles = fEPMWorkUtilityService.fEPMServer.getTargetLinkedResourcesForItem(
					item, "com.ibm.epm.proposedSchedule");
		}

		if (handles != null) {
			scheduleHandle = handles[0];
		}
		return scheduleHandle;
	}

	/**
	 * Looks the schedule up by type on a resource handle, unlike the item-handle lookup above,
	 * through EPMWorkUtil.getScheduleByType.
	 */
	IEPMResourceHandle getScheduleByTypeWithOutRollUp(String scheduleType,
			IEPMResourceHandle wbsElement) throws EPMException {
		if (log.isTraceEnabled()) {
			log.trace("getting schedule type without roll up");
		}
		return EPMWorkUtil.getScheduleByType(scheduleType, wbsElement, fEPMWorkUtilityService.fEPMServer);
	}
	
	/**
	 * Creates a reference on the given resource, named after the schedule type matched exactly. An
	 * unmatched type passes a null name.
	 */
	IEPMResource createScheduleResource(IEPMResource programOrProject, String scheduleType) throws EPMException {
		String refName = null;
		if (scheduleType
				.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
			refName = "actualSchedule";
		} else if (scheduleType
				.equals(AssignmentConstants.SCHEDULE.LITERALS.FORECAST)) {
			refName = "forecastSchedule";
		} else if (scheduleType
				.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
			refName = "plannedSchedule";
		} else if (scheduleType
				.equals(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
			refName = "proposedSchedule";
		}

		return programOrProject.createReference(refName);
	}
	
	/**
	 * A mutable holder passed between roll-up steps. The merge methods change instances in place
	 * rather than copying them.
	 */
	class ScheduleObject {
		/**
		 * A date counts as present only when isDateSet accepts it, and the merge methods test that
		 * rather than testing for null.
		 */
		Date startDate;
		Date finishDate;
		/**
		 * May be null when read from a stored schedule, which is why the merge and the writers
		 * check for null before use.
		 */
		Integer effort;
		Integer duration;
		
		/**
		 * An empty schedule used as a base when an item has no stored schedule.
		 */
		ScheduleObject() {
			this.startDate = null;
			this.finishDate = null;
			this.effort = new Integer(0);
			this.duration = new Integer(0);
		}
		
		ScheduleObject(Date startDate, Date endDate, Integer effort, Integer duration) {
			this.startDate = startDate;
			this.finishDate = endDate;
			this.effort = effort;
			this.duration = duration;
		}
	}
	
	//This class provides the util functions for ScheduleObject type
	class ScheduleObjectHelper {
		
		/**
		 * Merges targetSchedule into sourceSchedule in place, so sourceSchedule is the
		 * accumulator. Example: source effort 5 and target effort 3 give 8. A target effort of 0
		 * or null leaves 5, and a null source effort counts as 0.
		 */
		void rollUpSchedule(ScheduleObject sourceSchedule, ScheduleObject targetSchedule, IEPMResourceHandle calendar) throws EPMException {
			if(log.isTraceEnabled()) {
				log.trace("Into rollup of schedule");
			}
			sourceSchedule.startDate = getEarliestDate(sourceSchedule.startDate, targetSchedule.startDate);
			sourceSchedule.finishDate = getLatestDate(sourceSchedule.finishDate, targetSchedule.finishDate);

			// Without a calendar, the duration keeps its old value instead of matching the widened
			// dates.
			if (calendar != null) {
				sourceSchedule.duration = ScheduleUtil.getDurationFromCalendar(
						sourceSchedule.startDate, sourceSchedule.finishDate,
						calendar, fEPMWorkUtilityService.fEPMServer,
						fEPMWorkUtilityService.fEPMCalendarUtilityService);
			}
			if (targetSchedule.effort != null && targetSchedule.effort.intValue() > 0) {
				sourceSchedule.effort = (sourceSchedule.effort != null ? sourceSchedule.effort.intValue() : 0) + targetSchedule.effort.intValue();
			}

		}

		/**
		 * Returns the earlier of two set dates. If only date2 is set it wins; otherwise date1 is
		 * returned even when unset. Example: day 10 and day 5 give day 5, and unset with day 5
		 * gives day 5.
		 */
		Date getEarliestDate(Date date1, Date date2) throws EPMException {
			Date earlistDate = date1;
			if (fEPMWorkUtilityService.isDateSet(date2) && fEPMWorkUtilityService.isDateSet(date1) &&
				(date2 != null && date2.compareTo(date1) < 0)) {
				earlistDate = date2;
			} else if (fEPMWorkUtilityService.isDateSet(date2) && !fEPMWorkUtilityService.isDateSet(date1)) {
				earlistDate = date2;
			}
			return earlistDate;
		}

		/**
		 * Works like getEarliestDate but keeps the later set date: date2 when only it is set, and
		 * date1 otherwise.
		 */
		Date getLatestDate(Date date1, Date date2) throws EPMException {
			Date latestFinishDate = date1;
			if (fEPMWorkUtilityService.isDateSet(date2) && fEPMWorkUtilityService.isDateSet(date1) &&
				(date2 != null && date2.compareTo(date1) > 0)) {
				latestFinishDate = date2;
			} else if (fEPMWorkUtilityService.isDateSet(date2) && !fEPMWorkUtilityService.isDateSet(date1)) {
				latestFinishDate = date2;
			}
			return latestFinishDate;
		}

		
		/**
		 * Copies the four stored fields into a new object. The casts require the start and finish
		 * to come back as Date, and effort and duration as Integer.
		 */
		ScheduleObject getScheduleObject(IEPMResource scheduleResource) throws EPMException {
			ScheduleObject scheduleObject = new ScheduleObject();
			scheduleObject.startDate = (Date)scheduleResource.getValue(
					AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			scheduleObject.finishDate = (Date)scheduleResource.getValue(
					AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
			scheduleObject.effort = (Integer)scheduleResource.getValue(
					AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
			scheduleObject.duration = (Integer)scheduleResource.getValue(
					AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
			return scheduleObject;
		}
		
		/**
		 * Loads the item's schedule of this type, or creates one, and writes the object's values
		 * into it. Dates are written as Date.toString() strings. Null dates are not written, so
		 * stored values stay. A null effort or duration is not written either.
		 */
		IEPMResource getScheduleResource(IEPMResource programOrProject, ScheduleObject scheduleObject, String scheduleType) throws EPMException {
			IEPMResource scheduleResource = null;
			IEPMResourceHandle scheduleHandle = EPMWorkUtil.getScheduleByType(scheduleType, programOrProject, fEPMWorkUtilityService.fEPMServer);
			if (scheduleHandle != null) {
				scheduleResource = fEPMWorkUtilityService.fEPMServer
						.resolveResource(scheduleHandle, ResourceProfile
								.createFullProfile(scheduleHandle));
			} else {
				scheduleResource = createScheduleResource(
						programOrProject, scheduleType);
			}
			if (scheduleObject.startDate != null) {
				scheduleResource
						.modify(
								AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE,
								scheduleObject.startDate.toString());
			}
			if (scheduleObject.finishDate != null) {
				scheduleResource
						.modify(
								AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE,
								scheduleObject.finishDate.toString());
			}
			// A zero effort, as in an empty ScheduleObject, is still written, as the string 0.
			if (scheduleObject.effort != null) {
			scheduleResource
					.modify(
							AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT,
							scheduleObject.effort.toString());
			}
			if (scheduleObject.duration != null) {
			scheduleResource
					.modify(
							AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION,
							scheduleObject.duration.toString());	
			}
			return scheduleResource;
		}

		/**
		 * Loads or creates the schedule without writing any values, so a newly created reference
		 * is returned as created.
		 */
		IEPMResource getScheduleResource(IEPMResource resource, String scheduleType) throws EPMException {
			IEPMResource scheduleResource = null;
			IEPMResourceHandle scheduleHandle = EPMWorkUtil.getScheduleByType(scheduleType, resource, fEPMWorkUtilityService.fEPMServer);
			if (scheduleHandle != null) {
				scheduleResource = fEPMWorkUtilityService.fEPMServer
						.resolveResource(scheduleHandle, ResourceProfile
								.createFullProfile(scheduleHandle));
			} else {
				scheduleResource = createScheduleResource(
						resource, scheduleType);
			}
			return scheduleResource;
		}
	}	
	
	/**
	 * Shared by this class and both inner classes. Each trace message is built only when tracing
	 * is enabled.
	 */
	private static final Log log = LogFactory.getLog(ScheduleHelper.class.getName());
}
