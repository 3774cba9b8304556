/*
 * Builds, inside the constructor, a task tree for one project from its child work items and
 * iterations, then feeds the leaf tasks to TimeLine to get a critical path. It also reads proposed
 * and planned schedules, turns the project calendar's non-working exceptions into a per-day flag
 * array, and links each task to its predecessors, including ones that live in other projects. The
 * fields tasks, leafNodes, leafNodesFromOtherProjects, exceptions and projectCalendarHandle are
 * filled in a fixed order, and later steps read what earlier steps stored. When the project
 * carries a constraint of type 3, dates come from the constraint date. Leaf tasks whose chosen
 * predecessor is in another project then get proposed and planned dates rebuilt from that
 * predecessor's start.
 */
package com.ibm.epm.criticalPath.internal;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.serviceability.LogTraceFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.resourceassignment.common.model.impl.EPMScheduleImpl;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.RTCConstants;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All work happens in the constructor; after it returns, callers read the result through
 * getLeafNodes and getProject, whose tasks carry the computed schedules.
 */
public class SchedulingGateway {

	/**
	 * Used only for FINEST tracing of each child's type while the tree is built.
	 */
	private static final Logger LOG = LogTraceFactory.getEPMTracer();

	/**
	 * Source of every link lookup and item resolution; each getter below makes fresh server calls
	 * rather than caching.
	 */
	private IEPMServer server = null;

	private IEPMCalendarUtilityService fCalendarUtilityService = null;

	private IEPMWorkUtilityService fEPMWorkUtilityService = null;

	/**
	 * Index 0 is proposed, 1 planned, 2 actual; setDates and the constructor pick entries by these
	 * positions, so the order must stay as it is.
	 */
	private static final String[] types = {AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, AssignmentConstants.SCHEDULE.LITERALS.PLANNED, 
		AssignmentConstants.SCHEDULE.LITERALS.ACTUAL};

	/**
	 * Assigned once in the constructor: an empty list for an empty WBS, otherwise the tree's
	 * leaves followed by the tasks taken from other projects.
	 */
	private List<Task> leafNodes;
	
	/**
	 * Filled by getPredecessors with predecessor tasks that are not nodes of this project's tree;
	 * being a HashSet, duplicates are decided by Task's equals and hashCode.
	 */
	private Set<Task> leafNodesFromOtherProjects = new HashSet<Task>();

	/**
	 * Every node of the WBS tree below the root, added by getTasks only after the node's own
	 * subtree, so descendants always come before their ancestor.
	 */
	private List<Task> tasks = new ArrayList<Task>();

	private Task project;

	/**
	 * Calendar exception handles, replaced by retrieveExceptions; position i here pairs with
	 * position i of the list built by computeExceptionIntervals.
	 */
	private List<IEPMResourceHandle> exceptions = new ArrayList<IEPMResourceHandle>();

	/**
	 * Stays null when the project has no associated calendar, and is then passed as null to
	 * TimeLine and to the duration service.
	 */
	private IEPMResourceHandle projectCalendarHandle = null;

	/**
	 * Creates a gateway to the scheduler
	 * 
	 * @param projectHandle: the project handle
	 * @param server: the server
	 * @param calendarUtilityService: the calendarUtilityService impl.
	 * @param epmWorkUtilityService:  the epmWorkUtilityService impl.
	 * @param projectID: the project id
	 * @throws EPMException
	 */
	public SchedulingGateway(IItemHandle projectHandle, IEPMServer server, IEPMCalendarUtilityService calendarUtilityService,
			IEPMWorkUtilityService epmWorkUtilityService, String projectID) throws EPMException {

		// initialize the variables
		this.server = server;
		this.fCalendarUtilityService = calendarUtilityService;
		this.fEPMWorkUtilityService = epmWorkUtilityService;

		// retrieve the project and it's proposed, planned schedules
		project = new Task();
		// The root's item id matters because getTasks compares children's ids with their parent's
		// id to skip back-links.
		project.setItemId(projectHandle.getItemId());
		project.setItemHandle(projectHandle);
		project.setType("project");

		// Only the proposed and planned schedules are read; the actual schedule of the root is
		// never loaded here.
		getProjectSchedule(projectHandle, project, "com.ibm.epm.proposedSchedule");
		getProjectSchedule(projectHandle, project, "com.ibm.epm.plannedSchedule");

		// get the entire wbs tree under the project
		getTasks(projectHandle, project);
		// An empty WBS ends the constructor early, so no calendar is read and no critical path is
		// computed, but getLeafNodes still returns a non-null list.
		if (project.getChildren() == null || project.getChildren().length == 0) {
			// for empty wbs return
			leafNodes = new ArrayList<Task>();
			return;
		}

		// retrieve exceptions from the calendar associated with the project
		EPMCalendar calendar = getCalendar(projectHandle, "com.ibm.epm.work.linktype.associatedCalendar");
		// Without a calendar, exceptions keeps its initial empty list and projectCalendarHandle
		// stays null.
		if (calendar != null) {
			// The calendar object gives only its URI, so the handle used by the calendar service
			// is looked up by that URI.
			projectCalendarHandle = server.getResourceByUri(calendar.getSelfURI(), BaseEPMCalendarQueryModel.EPMCalendarQueryModel.
					ROOT.selfURI(), BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT);
			// This must run before computeNonWorkingDays, which reads the exceptions list stored
			// here.
			retrieveAllExceptions(projectHandle, projectCalendarHandle);
		}

		// compute the non-working days
		NonWorkingInterval nonWorking = computeNonWorkingDays();

		// add dependencies to the tasks retrieved earlier
		addDependencies();

		// fetch the leaf nodes
		leafNodes = fetchLeafNodes(project);
		// Must come after fetchLeafNodes because it appends the cross-project predecessors to
		// leafNodes, and after addDependencies because that is what fills
		// leafNodesFromOtherProjects.
		addLeafNodesFromOtherProjects();

		// if there is parent sub-predecessor relationship in the tree fail
		if (!isPredecessorALeafNode() || !isSuccessorALeafNode()) {
			// Every predecessor and successor of a leaf must itself be in leafNodes; a dependency
			// on a task that has children fails the whole construction with this exception.
			EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_RESOLVE_DEPENDENCY_IF_PARENT_CHILD_DEPENDENCY_EXISTS");
			throw e;
		}

		// group the tasks: tasks that don't depend on any other tasks 
		List<List<Task>> groupedTasksByPredecessors = TimeLine.groupTasksByPredecessors(leafNodes);
		// Successor links are filled here from the predecessor links, so the successor grouping
		// below must follow this call.
		TimeLine.populateSuccessors(leafNodes);

		// group the tasks, tasks that no tasks depend on
		List<List<Task>> groupedTasksBySuccessors = TimeLine.groupTasksBySuccessors(leafNodes);

		// compute the critical path
		int criticalPathLength = TimeLine.computeCriticalPath(leafNodes, groupedTasksByPredecessors, groupedTasksBySuccessors, 
				projectCalendarHandle, fCalendarUtilityService, server, new EPMWorkItemResourceHandle((IWorkItemHandle) project.getItemHandle()));

		// get the constraint
		Date dates[] = new Date[0];
		// Both arrays start empty, so with no suitable constraint the check below ends the
		// constructor.
		Date[] plannedDates = new Date[0];
		// Only the first constraint linked to the project is read.
		WBSConstraint constraint = getWBSConstraint(projectHandle);
		// Only a constraint whose type equals EPMConstraintType.get(3) yields dates; any other
		// type, or no constraint, leaves dates empty.
		if (constraint != null && EPMConstraintType.get(3).equals(constraint.getConstraintType())) {
			dates = TimeLine.computeWorkingDatesNoLaterThan(constraint.getConstraintDate(), criticalPathLength, nonWorking);
		}

		// if no dates could be computed from the constraint
		// no need to process further.
		if (dates.length == 0) {
			// Leaving here keeps whatever TimeLine stored on the tasks and skips the cross-project
			// date rebuild below.
			return;
		}

		// go through the leaf nodes and resolve the dates of the tasks which are dependent on leaf (from other) projects
		Iterator<Task> i = leafNodes.iterator();
		// The list also holds the tasks appended from other projects, and they are checked like
		// any other leaf.
		while (i.hasNext()) {
			Task t = i.next();

			// does this leafnode have a leaf node (in another project) as it's predecessor?
			Task taskWhosePredecessorHasLatestEndDate = getTaskWhosePredecessorHasLatestEndDate(t, criticalPathLength, nonWorking);
			// The chosen predecessor is null when t has no predecessors, and isFromOtherProject
			// returns false for null.
			if (isFromOtherProject(taskWhosePredecessorHasLatestEndDate)) {

				// yes, it's predecessor happens to be in another project
				// therefore adjust it's dates

				// the early start and end times computed earlier must be changed. 
				// Make the start date of the current project to be the early start of this task
				// Take care of planned dates as well
				dates = TimeLine.computeWorkingDaysForThisStartDate(nonWorking, criticalPathLength, taskWhosePredecessorHasLatestEndDate.
						getExpectedSchedule().getStartDate());

				// Proposed dates follow the predecessor's expected start, planned dates its
				// planned start, so the two schedules can end up shifted by different amounts.
				plannedDates = TimeLine.computeWorkingDaysForThisStartDate(nonWorking, criticalPathLength, taskWhosePredecessorHasLatestEndDate.
						getPlannedSchedule().getStartDate());

				// dates is overwritten on each matching leaf, so every leaf gets an array built
				// from its own predecessor's start.
				setDates(dates, t, types[0]);

				setDates(plannedDates, t, types[1]);
			}
		}
	}

	/**
	 * Each early or late time index into dates picks its calendar day; for example, with three
	 * dates and an early start time of 1 and an early end time of 2, the early start becomes the
	 * second date and the early end the third. An index at or past the array length throws
	 * ArrayIndexOutOfBoundsException. The type is matched ignoring case, and any type other than
	 * proposed or planned changes nothing.
	 */
	private void setDates(Date[] dates, Task t, String type) {

		if (type.equalsIgnoreCase(types[0])) {
			// set these dates for proposed
			t.getExpectedSchedule().setEarlyStartDate(dates[t.getExpectedSchedule().getEarlyStartTime()]);
			t.getExpectedSchedule().setEarlyEndDate(dates[t.getExpectedSchedule().getEarlyEndTime()]);
			t.getExpectedSchedule().setLateStartDate(dates[t.getExpectedSchedule().getLateStartTime()]);
			t.getExpectedSchedule().setLateEndDate(dates[t.getExpectedSchedule().getLateEndTime()]);
		} else if (type.equalsIgnoreCase(types[1])) {
			// set these dates for planned
			t.getPlannedSchedule().setEarlyStartDate(dates[t.getPlannedSchedule().getEarlyStartTime()]);
			t.getPlannedSchedule().setEarlyEndDate(dates[t.getPlannedSchedule().getEarlyEndTime()]);
			t.getPlannedSchedule().setLateStartDate(dates[t.getPlannedSchedule().getLateStartTime()]);
			t.getPlannedSchedule().setLateEndDate(dates[t.getPlannedSchedule().getLateEndTime()]);
		}
	}

	/**
	 * Fetches all the leaf nodes of a task.
	 * 
	 * @param project
	 * @return
	 */
	private List<Task> fetchLeafNodes(Task project) {
		// Depth-first: for a project with children A (having B and C) and D, the result is B, C,
		// D, and the root itself is never included.
		List<Task> tt = new ArrayList<Task>();
		Task[] children = project.getChildren();
		if (children == null) {
			return tt;
		}
		for (int i = 0; i < children.length; i++) {

			// Only nodes typed WorkItem or Iteration, ignoring case, are visited; a child of any
			// other type is dropped along with its whole subtree.
			if (children[i].getType().equalsIgnoreCase("WorkItem") || children[i].getType().
					equalsIgnoreCase("Iteration")) {
				// A node counts as a leaf when its children array is null or empty.
				if (children[i].getChildren() == null || children[i].getChildren().length == 0) {
					// add to leaf node array list
					tt.add(children[i]);
				} else {
					// make a recursive call to fetchLeafNodes in case
					// children[i] is not a leaf node
					tt.addAll(fetchLeafNodes(children[i]));
				}
			}
		}
		return tt;
	}

	/**
	 * This method computes the non-working days from exceptions.
	 * 
	 * @return
	 * @throws EPMException
	 */
	public NonWorkingInterval computeNonWorkingDays() throws EPMException {

		// retrieve from and to dates of all exceptions
		List<Interval> intervals = computeExceptionIntervals();

		// compute the span of the earliest exception to the latest exception
		Interval inter = computeSpanOfExceptions(intervals);

		// mark the non-working days within that span
		return new NonWorkingInterval(inter.getStart(), inter.getEnd(), 
				computeNonWorkingDays(intervals, inter));
	}

	/**
	 * Returns one flag per calendar day from the span's first day to its last, inclusive, where
	 * index 0 is the span start; a span from day 100 to day 106 gives seven flags. Exceptions of
	 * the second exception type mark one weekday across their range, those of the third type mark
	 * one date per year, and every other exception marks each day of its range.
	 */
	private boolean[] computeNonWorkingDays(List<Interval> intervals, Interval inter) throws EPMException {

		boolean[] nonWorking = new boolean[inter.getEndInDaysFromEpoch() - inter.getStartInDaysFromEpoch() + 1];

		// Now mark non working days
		for (int i = 0; i < exceptions.size(); i++) {
			// The exception and its interval share index i because computeExceptionIntervals walks
			// the same list in the same order.
			IEPMResourceHandle exception = exceptions.get(i);
			Interval e = intervals.get(i);
			// Each call to getExceptionType or getDayOfWeek resolves the exception resource again,
			// so one weekly exception can cost up to nine server resolutions.
			if (ExceptionTypeEnum.get(2).getLiteral().
					equals(getExceptionType(exception))) {
				if (WeekDayEnum.get(1).getLiteral().equals(
						getDayOfWeek(exception))) {
					// The number passed is later compared with java.util.Calendar's DAY_OF_WEEK
					// values, in which 1 is Sunday and 7 is Saturday.
					makeWeekDayNonWorking(1, inter, nonWorking, 
							e);
				} else if (WeekDayEnum.get(2).getLiteral().equals(
						getDayOfWeek(exception))) {
					makeWeekDayNonWorking(2, inter, nonWorking, 
							e);
				} else if (WeekDayEnum.get(3).getLiteral().equals
						(getDayOfWeek(exception))) {
					makeWeekDayNonWorking(3, inter, nonWorking, 
							e);
				} else if (WeekDayEnum.get(4).getLiteral().equals
						(getDayOfWeek(exception))) {
					makeWeekDayNonWorking(4, inter, nonWorking, 
							e);
				} else if (WeekDayEnum.get(5).getLiteral().equals
						(getDayOfWeek(exception))) {
					makeWeekDayNonWorking(5, inter, nonWorking, 
							e);
				} else if (WeekDayEnum.get(6).getLiteral().equals
						(getDayOfWeek(exception))) {
					makeWeekDayNonWorking(6, inter, nonWorking, 
							e);
				} else if (WeekDayEnum.get(7).getLiteral().equals
						(getDayOfWeek(exception))) {
					makeWeekDayNonWorking(7, inter, nonWorking, 
							e);
				}
			} else if (ExceptionTypeEnum.get(3).getLiteral().
					equals(getExceptionType(exception))) {
				// The month is handed straight to Calendar.MONTH, which counts from 0 for January;
				// a null day or month would fail when unboxed to int.
				makeDayOfYearNonWorking(getDayOfMonth(exception), getMonthOfYear(exception), nonWorking, 
						e, inter.getStartInDaysFromEpoch());
			} else {
				// Any type other than the two above, including a null type, marks every day of the
				// exception's range.
				makeIntervalNonWorking(nonWorking, e, inter.getStartInDaysFromEpoch());
			}
		}
		return nonWorking;
	}

	/**
	 * Converts the exception's bounds into offsets from the span start; with a span starting on
	 * day 100 and an exception covering days 103 to 105, indexes 3 to 5 are scanned.
	 */
	private void makeWeekDayNonWorking(int dayOfWeek, Interval inter, boolean[] nonWorking, Interval e) {
		makeDayOfWeekNonWorking(dayOfWeek, nonWorking, inter.getStartInMillis(), e.getStartInDaysFromEpoch() - 
				inter.getStartInDaysFromEpoch(), e.getEndInDaysFromEpoch() - inter.getStartInDaysFromEpoch());
	}


	/**
	 * Takes the smallest start and the largest end; intervals of days 10 to 12 and 5 to 8 give a
	 * span of 5 to 12. With an empty list, the bounds stay at Integer.MAX_VALUE and
	 * Integer.MIN_VALUE.
	 */
	private Interval computeSpanOfExceptions(List<Interval> intervals) {

		// find the earliest ever starting date and latest ever
		// ending date
		int from = Integer.MAX_VALUE;
		int to = Integer.MIN_VALUE;
		for (Interval interval : intervals) {
			if (interval.getStartInDaysFromEpoch() < from) {
				from = interval.getStartInDaysFromEpoch();
			}
			if (interval.getEndInDaysFromEpoch() > to) {
				to = interval.getEndInDaysFromEpoch();
			}
		}
		Interval inter = new Interval(from, to);
		return inter;
	}

	/**
	 * Reads the from and to dates of each exception, resolving the exception resource twice per
	 * entry.
	 */
	private List<Interval> computeExceptionIntervals() throws EPMException {
		List<Interval> intervals = new ArrayList<Interval>();
		for (int i = 0; i < exceptions.size(); i++) {
			intervals.add(new Interval(getFromDate(exceptions.get(i)), getToDate
					(exceptions.get(i))));
		}
		return intervals;
	}

	/**
	 * Marks the specific days of the week as non-working
	 * 
	 * @param dayOfWeek
	 * @param nonWorking
	 * @param millis
	 * @param start
	 * @param end
	 */
	private void makeDayOfWeekNonWorking(int dayOfWeek, boolean[] nonWorking, long millis, int start, int end) {

		// The calendar is set to the span start, which is the day at index 0 of the flag array.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);

		// day of week of the day at index start
		int j = c.get(Calendar.DAY_OF_WEEK) + start;
		// Comparing modulo 7 makes Saturday (7) match 0; with index 0 on a Wednesday (4) and start
		// 2, j is 6 at i = 2, so for dayOfWeek 7 the day at i = 3, where j is 7, is marked.
		for (int i = start; i <= end; i++, j++) {
			if (j % 7 == dayOfWeek % 7) {
				nonWorking[i] = true;
			}
		}
	}

	/**
	 * Places the given month and day in the exception's starting year, keeping the start's time of
	 * day, and then marks that date in each year while it falls strictly before the exception end.
	 * Index is days from epoch minus offset, the span's first day.
	 */
	private void makeDayOfYearNonWorking(int dayOfMonth, int month,
			boolean[] nonWorking, Interval i, int offset) {

		// Start and end dates of the exception associated with the task
		Calendar s = Calendar.getInstance();
		s.setTimeInMillis(i.getStart().getTime());

		Calendar e = Calendar.getInstance();
		e.setTimeInMillis(i.getEnd().getTime());

		// This holds the dates of the exceptions that are in the same
		// year as the task
		Calendar temp = Calendar.getInstance();
		temp.setTimeInMillis(i.getStart().getTime());
		temp.set(Calendar.MONTH, month);
		temp.set(Calendar.DAY_OF_MONTH, dayOfMonth);

		// If the date of the exception that is in the same year 
		// as the task occurred before the task started, move it forward by a year
		if (temp.before(s)) {
			temp.add(Calendar.YEAR, 1);
		}

		// Mark these days as non-working
		while (temp.before(e)) {
			nonWorking[TimeLine.numberOfDaysFromEpoch(temp) - offset] = true;
			temp.add(Calendar.YEAR, 1);
		}
	}

	/**
	 * Marks each day from the exception start while it is before the end, then marks the end day
	 * too when the stepped value lands exactly on it.
	 */
	private void makeIntervalNonWorking(boolean[] nonWorking, Interval i, int offset) {

		// Start and end dates of the exception associated with the task
		Calendar s = Calendar.getInstance();
		s.setTimeInMillis(i.getStart().getTime());

		Calendar e = Calendar.getInstance();
		e.setTimeInMillis(i.getEnd().getTime());

		Calendar temp = Calendar.getInstance();
		temp.setTimeInMillis(i.getStart().getTime());

		// Mark these days as non-working
		while (temp.before(e)) {
			nonWorking[TimeLine.numberOfDaysFromEpoch(temp) - offset] = true;
			temp.add(Calendar.DAY_OF_WEEK, 1);
		}
		if (temp.compareTo(e) == 0) {
			nonWorking[TimeLine.numberOfDaysFromEpoch(temp) - offset] = true;
			temp.add(Calendar.DAY_OF_WEEK, 1);
		}
	}

	/**
	 * Never null once the constructor has returned; it includes the tasks added from other
	 * projects.
	 */
	public List<Task> getLeafNodes() {
		return leafNodes;
	}

	/**
	 * The list is appended to rather than rebuilt, so a second call would add the same tasks again
	 * and adjust their durations again.
	 */
	public void addLeafNodesFromOtherProjects() throws EPMException {

		Iterator<Task> i = leafNodesFromOtherProjects.iterator();
		while (i.hasNext()) {
			Task t = i.next();

			// The task's planned duration is recomputed against this project's calendar before it
			// joins the leaf list.
			adjustScheduleOfTaskFromOtherProject(t);

			leafNodes.add(t);
		}
	}

	/**
	 * Leaves the task untouched for a null task, missing planned start or end, a result that is
	 * null or not exactly three elements long, or a null or zero duration in the third element.
	 */
	private void adjustScheduleOfTaskFromOtherProject(Task t) throws EPMException {
		if (t == null) {
			return;
		}
		TaskSchedule plannedSchedule = t.getPlannedSchedule();
		if (plannedSchedule == null || plannedSchedule.getStartDate() == null || plannedSchedule.getEndDate() == 
				null) {
			return;
		}
		Object[] schedule = fCalendarUtilityService.getDuration(projectCalendarHandle, new Timestamp(plannedSchedule.getStartDate().getTime()), new Timestamp(plannedSchedule.getEndDate().
				getTime()));
		if (schedule == null || schedule.length != 3) {
			return;
		}

		// The third element is cast to Integer, so any other type there throws ClassCastException.
		Integer newDuration = (Integer) schedule[2];
		if (newDuration == null || newDuration.intValue() == 0) {
			return;
		}

		plannedSchedule.setDuration(newDuration);
		t.setPlannedSchedule(plannedSchedule);
	}

	/**
	 * Despite its name, returns one of successorTask's predecessors: the first one unless a later
	 * one has a strictly later early end. Each early end is found by building working dates from
	 * that predecessor's own project planned start and indexing them with its planned early end
	 * time; for P0 ending at index 3 of its project's dates and P1 ending at index 5 of its own,
	 * the later of the two dates wins.
	 */
	private Task getTaskWhosePredecessorHasLatestEndDate(Task successorTask, int criticalPathLength, NonWorkingInterval nonWorking) throws EPMException {

		if (successorTask == null) {
			return null;
		}

		Task[] predecessors = successorTask.getPredecessors();
		if (predecessors == null || predecessors.length == 0) {
			return null;
		}

		// Returns null when there are no predecessors at all.
		Task taskWhosePredecessorHasLatestEndDate = predecessors[0];
		for (int i = 1; i < predecessors.length; i++) {

			Task p = predecessors[i];

			Task projectOfPredecessor = getProject(p.getItemHandle());
			// When either project cannot be found, or either early end date is null, the current
			// candidate is kept.
			if (projectOfPredecessor != null) {
				// Both date arrays are rebuilt on every pass, including the one for the current
				// candidate, and each getProject call reads two schedules from the server.
				Date[] dates = TimeLine.computeWorkingDaysForThisStartDate(nonWorking, criticalPathLength, projectOfPredecessor.
						getPlannedSchedule().getStartDate());

				Date earlyEndDate = dates[p.getPlannedSchedule().getEarlyEndTime()];

				Task projectOfTaskWhoHasLatestEndDate = getProject(taskWhosePredecessorHasLatestEndDate.getItemHandle());
				if (projectOfTaskWhoHasLatestEndDate != null) {
					dates = TimeLine.computeWorkingDaysForThisStartDate(nonWorking, criticalPathLength, 
							projectOfTaskWhoHasLatestEndDate.getPlannedSchedule().getStartDate());
					Date prevEarlyEndDate = dates[taskWhosePredecessorHasLatestEndDate.getPlannedSchedule().getEarlyEndTime()];

					if (earlyEndDate != null && prevEarlyEndDate != null && earlyEndDate.compareTo(
							prevEarlyEndDate) > 0) {
						taskWhosePredecessorHasLatestEndDate = p;
					}
				}
			}
		}
		return taskWhosePredecessorHasLatestEndDate;
	}

	/**
	 * Returns true for an empty leaf list; otherwise every predecessor of every leaf must be found
	 * in leafNodes, using Task's equals through List.contains.
	 */
	private boolean isPredecessorALeafNode() {

		if (leafNodes == null || leafNodes.size() == 0) {
			return true;
		}
		for (int i = 0; i < leafNodes.size(); i++) {

			Task t = leafNodes.get(i);

			Task[] predecessors = t.getPredecessors();
			if (predecessors != null && predecessors.length > 0) {
				for (int j = 0; j < predecessors.length; j++) {

					Task predecessor = predecessors[j];
					if (!leafNodes.contains(predecessor)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Same rule as isPredecessorALeafNode, applied to each leaf's successors.
	 */
	private boolean isSuccessorALeafNode() {

		if (leafNodes == null || leafNodes.size() == 0) {
			return true;
		}
		for (int i = 0; i < leafNodes.size(); i++) {

			Task t = leafNodes.get(i);

			Task[] successors = t.getSuccessors();
			if (successors != null && successors.length > 0) {
				for (int j = 0; j < successors.length; j++) {

					Task predecessor = successors[j];
					if (!leafNodes.contains(predecessor)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private boolean isFromOtherProject(Task t) {
		// A null task, or an empty set, gives false before the set lookup.
		if (t == null || (leafNodesFromOtherProjects != null && leafNodesFromOtherProjects.size() == 0)) {
			return false;
		}
		if (leafNodesFromOtherProjects.contains(t)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a fresh project task, with proposed and planned schedules loaded from the server, for
	 * the nearest project above a work item; any other kind of handle, or a work item with no
	 * project above it, gives null.
	 */
	private Task getProject(IItemHandle taskHandle) throws EPMException {

		if (taskHandle == null) {
			return null;
		}

		if (taskHandle instanceof IWorkItemHandle) {
			EPMWorkItemResourceHandle taskResourceHandle = new EPMWorkItemResourceHandle((IWorkItemHandle) taskHandle);

			IEPMResourceHandle immediateProjectParent = EPMWorkUtil.getImmediateProjectParent(taskResourceHandle, server);
			if (immediateProjectParent == null) {
				return null;
			}

			Task project = new Task();
			IWorkItemHandle projectHandle = null;
			// The parent lookup can return either a resolved resource or a bare handle, and both
			// forms are reduced to a work item handle.
			if (immediateProjectParent instanceof EPMWorkItemResource) {
				projectHandle = (IWorkItemHandle) ((EPMWorkItemResource) immediateProjectParent).getJazzItem();
			} else if (immediateProjectParent instanceof EPMWorkItemResourceHandle) {
				projectHandle = ((EPMWorkItemResourceHandle) immediateProjectParent).
						getJazzItemHandle();
			}
			if (projectHandle == null) {
				return null;
			}

			project.setItemId(projectHandle.getItemId());
			project.setItemHandle(projectHandle);
			project.setType("project");

			getProjectSchedule(projectHandle, project, "com.ibm.epm.proposedSchedule");
			getProjectSchedule(projectHandle, project, "com.ibm.epm.plannedSchedule");

			return project;
		}
		return null;
	}

	/**
	 * Find all the dependencies for the tasks and add them.
	 * 
	 * @throws EPMException
	 */
	public void addDependencies() throws EPMException {

		// The loop only reads tasks; predecessors found in other projects go into
		// leafNodesFromOtherProjects, so tasks is never changed while it is being iterated.
		Iterator<Task> i = tasks.iterator();
		while (i.hasNext()) {
			getPredecessors(i.next());
		}
	}

	/**
	 * Finds all the predecessors and assigns to the given task.
	 * 
	 * @param task
	 * @throws EPMException
	 */
	public void getPredecessors(Task task) throws EPMException {

		String linkType = "com.ibm.team.workitem.linktype.blocksworkitem";
		// The source ends of the blocks link on this item are taken as its predecessors.
		IItemHandle[] dependencyHandles = server.getSourceLinkedObjects(task.getItemHandle(), linkType);
		if (dependencyHandles == null || dependencyHandles.length <= 0) {
			return;
		}
		// Slots stay null for foreign handles that do not resolve, so the array can hold null
		// entries.
		Task[] predecessors = new Task[dependencyHandles.length];
		for (int i = 0; i < dependencyHandles.length; i++) {

			Task dt = new Task();
			dt.setItemId(dependencyHandles[i].getItemId());
			// The lookup builds a Task carrying only the item id and relies on Task equality
			// matching it against tree nodes.
			int index = tasks.indexOf(dt);

			// dependent task
			if (index >= 0) {
				predecessors[i] = tasks.get(index);
			} else {
				// This dependent task belongs to another project
				// Retrieve this task's parent recursively

				IWorkItem workItem = server.resolveIItemHandle(dependencyHandles[i], getSimpleProfileWithID());
				if (workItem != null) {

					dt.setItemHandle(dependencyHandles[i]);
					dt.setType(dependencyHandles[i].getItemType().getName());

					findParentsRecursively(dt);

					getPredecessors(dt);

					predecessors[i] = dt;

					// keep track of this list of tasks
					leafNodesFromOtherProjects.add(dt);

					// add proposed schedule and planned schedule
					getSchedule(dependencyHandles[i], dt, "com.ibm.epm.proposedSchedule");
					getSchedule(dependencyHandles[i], dt, "com.ibm.epm.plannedSchedule");
				}
			}
		}
		// Replaces any predecessors already set on the task.
		task.setPredecessors(predecessors);
	}

	/**
	 * Get the schedule of a task.
	 * 
	 * @param handle: the work item handle
	 * @param task: the task to add the schedule to
	 * @param linkName: the link name
	 * @throws EPMException
	 */
	public void getSchedule(IItemHandle handle, Task task, String linkName) throws EPMException {

		// get the schedule handle for this work item
		IItemHandle[] scheduleHandles = server.getLinkedObjects(handle, linkName);
		if (scheduleHandles == null || scheduleHandles.length <= 0) {
			return;
		}
		for (int i = 0; i < scheduleHandles.length; i++) {
			EPMScheduleImpl proxy = (EPMScheduleImpl) server.resolveIItemHandle(scheduleHandles[i], ResourceProfile.createFullProfile(scheduleHandles[0].getItemType()));

			if (proxy != null) {
				if (linkName.equals("com.ibm.epm.proposedSchedule")) {

					task.getExpectedSchedule().setStartDate(proxy.getStartDate());
					task.getExpectedSchedule().setEndDate(proxy.getFinishDate());
					task.getExpectedSchedule().setDuration(proxy.getDuration());
					task.getExpectedSchedule().setEffort(proxy.getEffort());

				} else if (linkName.equals("com.ibm.epm.plannedSchedule")) {
					task.getPlannedSchedule().setStartDate(proxy.getStartDate());
					task.getPlannedSchedule().setEndDate(proxy.getFinishDate());
					task.getPlannedSchedule().setDuration(proxy.getDuration());
					task.getPlannedSchedule().setEffort(proxy.getEffort());

					// Now take the planned schedule from the active task assignment
					if (task.getType().equalsIgnoreCase("WorkItem")) {

						IWorkItem wi = server.resolveIItemHandle(task.getItemHandle(), 
								ResourceProfile.createFullProfileForWorkItem());

						IEPMResource taskAssignment = EPMWorkUtil.getActiveTaskAssignment(wi, server);
						if (taskAssignment != null) {
							IEPMResourceHandle[] plannedScheduleHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
							if (plannedScheduleHandles != null && plannedScheduleHandles.length > 0) {
								IEPMResource plannedSchedule = server.resolveResource(
										plannedScheduleHandles[0], ResourceProfile.createFullProfile(plannedScheduleHandles[0]));
								if (plannedSchedule != null) {
									// These values can be null and are set on the task as they
									// are.
									Integer effort = (Integer) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
									Integer duration = (Integer) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
									Date startDate = (Date) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
									Date finishDate = (Date) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);

									task.getPlannedSchedule().setStartDate(startDate);
									task.getPlannedSchedule().setEndDate(finishDate);
									task.getPlannedSchedule().setDuration(duration);
									task.getPlannedSchedule().setEffort(effort);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Get the schedule of a project.
	 * 
	 * @param handle: the work item handle
	 * @param task: the task to add the schedule to
	 * @param linkName: the link name
	 * @throws EPMException
	 */
	public void getProjectSchedule(IItemHandle handle, Task task, String linkName) throws EPMException {

		// Maps the link name to a schedule type; an unknown link name returns without touching the
		// task, and the actual type is looked up but never written to the task.
		String scheduleType = AssignmentConstants.SCHEDULE.LITERALS.PROPOSED;
		if (linkName.equals("com.ibm.epm.proposedSchedule")) {
			scheduleType = AssignmentConstants.SCHEDULE.LITERALS.PROPOSED;
		} else if (linkName.equals("com.ibm.epm.plannedSchedule")) {
			scheduleType = AssignmentConstants.SCHEDULE.LITERALS.PLANNED;
		} else if (linkName.equals("com.ibm.epm.actualSchedule")) {
			scheduleType = AssignmentConstants.SCHEDULE.LITERALS.ACTUAL;
		} else {
			return;
		}

		IWorkItem projectWI = null;
		// Accepts either a handle, which is resolved in full, or an already resolved work item;
		// any other handle leaves the task unchanged.
		if (handle instanceof IWorkItemHandle) {
			projectWI = server.resolveIItemHandle(handle, ResourceProfile.createFullProfileForWorkItem());
		} else if (handle instanceof IWorkItem) {
			projectWI = (IWorkItem) handle;
		}
		if (projectWI == null) {
			return;
		}

		IEPMResource projectOrProgramScheduleByType = fEPMWorkUtilityService.getScheduleForProgramOrProject(new EPMWorkItemResource(projectWI), scheduleType);
		if (projectWI != null) {
			Date startDate = (Date) projectOrProgramScheduleByType.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
			Date finishDate = (Date) projectOrProgramScheduleByType.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
			// Duration and effort are unboxed, so a null in either field throws
			// NullPointerException.
			int duration = ((Integer) projectOrProgramScheduleByType.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION)).intValue();
			int effort = ((Integer) projectOrProgramScheduleByType.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT)).intValue();
			if (linkName.equals("com.ibm.epm.proposedSchedule")) {

				task.getExpectedSchedule().setStartDate(startDate);
				task.getExpectedSchedule().setEndDate(finishDate);
				task.getExpectedSchedule().setDuration(duration);
				task.getExpectedSchedule().setEffort(effort);
			} else if (linkName.equals("com.ibm.epm.plannedSchedule")) {

				task.getPlannedSchedule().setStartDate(startDate);
				task.getPlannedSchedule().setEndDate(finishDate);
				task.getPlannedSchedule().setDuration(duration);
				task.getPlannedSchedule().setEffort(effort);
			}
		}
	}

	/**
	 * Get the parent of the work item
	 * 
	 * @param childHandle
	 * @return
	 * @throws EPMException
	 */
	public Task getParent(IItemHandle childHandle) throws EPMException {
		// Looks for the parent in this order: the project owning an iteration, when it really is a
		// project; the parent work item link; the project-to-program link; for an iteration, its
		// parent iteration or else its project. Otherwise the first program or parent link found
		// is used.
		IItemHandle[] parentHandles = (IItemHandle[]) null;

		IItemHandle parentHandle = null;

		Task parentTask = null;

		IItemHandle projectHandle = null;
		if (childHandle instanceof IIterationHandle) {
			projectHandle = EPMWorkUtil.getProjectFromIteration(new EPMIterationResourceHandle((IIterationHandle)
					childHandle), server);
		}

		if (projectHandle == null) {
			String linkID = "com.ibm.team.workitem.linktype.parentworkitem";
			// Reached for every work item, and for an iteration whose project could not be found.
			parentHandles = server.getTargetLinkedObjects(childHandle, linkID);
		} else {
			if (isProject(projectHandle)) {
				parentHandle = projectHandle;

				return createTaskFromItemHandle(parentHandle, true);
			}
		}

		// Also reached when an iteration's project exists but is not of project type, since
		// parentHandles is still null then.
		if ((parentHandles == null) || (parentHandles.length == 0)) {
			String linkID = "com.ibm.epm.wbs.project.program";
			parentHandles = server.getTargetLinkedObjects(childHandle, linkID);
		}

		// The iteration branch runs only when no parent link of either kind was found.
		if (((parentHandles == null) || (parentHandles.length == 0)) && (
				((childHandle instanceof IIterationHandle)) || ((childHandle instanceof IIteration)))) {
			IIteration iteration = (IIteration) server.resolveIItemHandle(childHandle, 
					ResourceProfile.createFullProfile(childHandle.getItemType()));

			IIterationHandle parentIterationHandle = iteration.getParent();
			if (parentIterationHandle == null) {
				projectHandle = EPMWorkUtil.getProjectFromIteration(new EPMIterationResourceHandle((IIterationHandle)
						childHandle), server);
				if (projectHandle == null) {
					return null;
				}
				parentHandle = projectHandle;

				return createTaskFromItemHandle(parentHandle, true);
			}

			parentHandle = parentIterationHandle;

			return createTaskFromItemHandle(parentHandle, true);
		}

		if ((parentHandles != null) && (parentHandles.length > 0)) {
			// Only the first parent link is used, and it is built as a non-project task.
			parentHandle = parentHandles[0];

			parentTask = createTaskFromItemHandle(parentHandle, false);
		}

		return parentTask;
	}

	/**
	 * The isProject flag only chooses how the item is resolved; whether project or task schedules
	 * are loaded is decided by checking the item again. Null comes back for a null handle, an item
	 * that does not resolve, or a handle that is neither a work item nor a work item handle.
	 */
	private Task createTaskFromItemHandle(IItemHandle parentHandle, boolean isProject) throws EPMException {
		Task parentTask = null;
		if (parentHandle != null) {
			IWorkItem workItem = null;
			if (isProject) {
				if ((parentHandle instanceof IWorkItem)) {
					workItem = (IWorkItem) parentHandle;
				} else if ((parentHandle instanceof IWorkItemHandle)) {
					workItem = server.resolveIItemHandle(parentHandle, WBSFacadesFactory.getWorkItemFacade().
							getSimpleProfile());
				}

			} else if ((parentHandle instanceof IWorkItemHandle)) {
				workItem = server.resolveIItemHandle(parentHandle, getSimpleProfileWithID());
			}

			if (workItem != null) {
				parentTask = new Task();
				parentTask.setItemHandle(parentHandle);
				parentTask.setType(parentHandle.getItemType().getName());
				parentTask.setItemId(parentHandle.getItemId());

				if (isProject(parentHandle)) {
					getProjectSchedule(parentHandle, parentTask, "com.ibm.epm.proposedSchedule");

					getProjectSchedule(parentHandle, parentTask, "com.ibm.epm.plannedSchedule");
				} else {
					getSchedule(parentHandle, parentTask, "com.ibm.epm.proposedSchedule");

					getSchedule(parentHandle, parentTask, "com.ibm.epm.plannedSchedule");
				}
			}
		}
		return parentTask;
	}

	/**
	 * Recursively finds the parents of this child.
	 * 
	 * @param childTask
	 * @throws EPMException
	 */
	public void findParentsRecursively(Task childTask) throws EPMException {

		// Sets a parent on each task up the chain, stopping at a task with no parent or at a task
		// typed project whose parent is a WorkItem.
		try {

			childTask.setParent(getParent(childTask.getItemHandle()));
			if ((childTask.getParent() == null) || ((childTask.getType().equalsIgnoreCase
					("project")) && (childTask.getParent().getType().
							equalsIgnoreCase("WorkItem")))) {
				return;
			}

			// Any exception, EPMException included, is caught and dropped, so the chain simply
			// ends where the failure happened and this method never throws.
			findParentsRecursively(childTask.getParent());
		} catch (Exception ignored) {
		}
	}

	/**
	 * Retrieve all the tasks (from the wbs tree)
	 * 
	 * @param projectHandle: the project handle
	 * @param task: the task whose parent is the project
	 * @throws EPMException
	 */
	public void getTasks(IItemHandle projectHandle, Task task) throws EPMException {

		// Child work items are the source ends of the parent link on this item, with removed work
		// items filtered out.
		String linkId = "com.ibm.team.workitem.linktype.parentworkitem";

		// get the children of this project
		IItemHandle[] childrenItemHandles = server.getSourceLinkedObjects(projectHandle, linkId);
		// ensure that filter out all removed work items
		childrenItemHandles = EPMWorkUtil.getHandlesWithoutRemovedWorkItems(server, childrenItemHandles);

		// For a project, its iterations are added as children first, ahead of its child work
		// items.
		if (isProject(projectHandle)) {

			IItemHandle[] iterationHandles = EPMWorkUtil.getIterations(server, fCalendarUtilityService, projectHandle);

			if (iterationHandles != null && iterationHandles.length > 0) {

				for (int i = 0; i < iterationHandles.length; i++) {

					IIteration iteration = (IIteration) server.resolveIItemHandle(iterationHandles[i], 
							ResourceProfile.createFullProfile(iterationHandles[i].getItemType()));

					// Skip the child if it is already the parent of this task
					if (iteration == null || (task.getParent() != null && iterationHandles[i].getItemId().equals(task.
							getParent().getItemId()))) {
						continue;
					}

					// lets make this child as the child of the existing task 
					// in this  tree
					Task child = new Task();
					// The child is filled in and recursed into only when addChild accepts it.
					if (task.addChild(child)) {

						child.setItemHandle(iterationHandles[i]);

						child.setParent(task);

						child.setType(iterationHandles[i].getItemType().getName());
						if (LOG.isLoggable(Level.FINEST)) {
							LOG.finest(child.getType());
						}

						child.setItemId(iterationHandles[i].getItemId());

						// Add proposed schedule and planned schedule
						getSchedule(iterationHandles[i], child, "com.ibm.epm.proposedSchedule");
						getSchedule(iterationHandles[i], child, "com.ibm.epm.plannedSchedule");

						// Recursively process this child
						getTasks(iterationHandles[i], child);

						// Added after its own subtree, which is what gives tasks its
						// descendants-first order.
						tasks.add(child);
					}
				}
			}
		}

		// Iterations added above stay even when there are no work item children.
		if (childrenItemHandles == null || childrenItemHandles.length <= 0) {
			return;
		}

		for (int i = 0; i < childrenItemHandles.length; i++) {

			// resolve the work item
			IWorkItem workItem = server.resolveIItemHandle(childrenItemHandles[i], getSimpleProfileWithID());

			// Skip the child if it is already the parent of this task
			if (workItem == null || (task.getParent() != null && childrenItemHandles[i].getItemId().equals(task.
					getParent().getItemId()))) {
				continue;
			}

			// lets make this child as the child of the existing task 
			// in this  tree
			Task child = new Task();
			// Same steps as for iterations, except that the work item is resolved with only its ID
			// field.
			if (task.addChild(child)) {
				child.setItemHandle(childrenItemHandles[i]);
				child.setParent(task);
				child.setType(childrenItemHandles[i].getItemType().getName());

				if (LOG.isLoggable(Level.FINEST)) {
					LOG.finest(child.getType());
				}

				child.setItemId(childrenItemHandles[i].getItemId());

				// Add proposed schedule and planned schedule
				getSchedule(childrenItemHandles[i], child, "com.ibm.epm.proposedSchedule");

				getSchedule(childrenItemHandles[i], child, "com.ibm.epm.plannedSchedule");

				// Recursively process this child
				getTasks(childrenItemHandles[i], child);

				tasks.add(child);
			}
		}
	}

	/**
	 * Delegates to retrieveExceptions with the arguments in the other order.
	 */
	public void retrieveAllExceptions(IItemHandle projectHandle, IEPMResourceHandle calendarHandle) throws EPMException {
		// And now retrieve all the exceptions
		retrieveExceptions(calendarHandle, projectHandle);
	}

	/**
	 * Returns the first calendar linked under the given link name, fully resolved, or null when
	 * none is linked.
	 */
	public EPMCalendar getCalendar(IItemHandle projectHandle, String calendarURI) throws EPMException {

		EPMCalendar calHandle = null;

		// get the calendar associated to the project
		IItemHandle[] calHandles = server.getLinkedObjects(projectHandle, calendarURI);
		if (calHandles != null && calHandles.length > 0) {
			// this should have only one calendar handle
			calHandle = (EPMCalendar) server.resolveIItemHandle(calHandles[0], ResourceProfile.
					createFullProfile(calHandles[0].getItemType()));
		}
		return calHandle;
	}

	/**
	 * The exception window starts at the project's proposed start and ends where the calendar
	 * service places twice the proposed duration; a duration of 20 gives a window measured as 40
	 * on that calendar.
	 */
	public void retrieveExceptions(IEPMResourceHandle calendarHandle, IItemHandle projectHandle) throws EPMException {

		if (calendarHandle != null) {

			int duration = getDurationOfWorkitem(projectHandle);
			Timestamp fromDate = getStartDateOfWorkitem(projectHandle);
			Timestamp toDate = fCalendarUtilityService.getFinishDateForDuration(calendarHandle, fromDate, 
					2 * duration);

			// Replaces the exceptions list outright, with no merge into earlier contents.
			exceptions = fCalendarUtilityService.getAllNonWorkingExceptions(calendarHandle, fromDate, toDate);
		}
	}

	/**
	 * Returns only the first constraint linked, or null when there is none.
	 */
	public WBSConstraint getWBSConstraint(IItemHandle wbsHandle) throws EPMException {
		WBSConstraint wbsConstraint = null;

		// get the constraint handle for this work item
		IItemHandle[] childrenItemHandles = server.getLinkedObjects(wbsHandle, "com.ibm.epm.schedule.constraint");
		if (childrenItemHandles != null && childrenItemHandles.length > 0) {
			// this should have only one constraint handle
			wbsConstraint = (WBSConstraint) server.resolveIItemHandle(childrenItemHandles[0], 
					ResourceProfile.createFullProfile(childrenItemHandles[0].getItemType()));
		}
		return wbsConstraint;
	}

	/**
	 * Loads only the ID field, which is enough to test that a work item exists and read its handle
	 * data.
	 */
	private ResourceProfile<IWorkItem> getSimpleProfileWithID() {
		Collection<String> properties = new ArrayList<String>();
		properties.add(RTCConstants.WorkItemFields.ID);
		return ResourceProfile.createProfile(IWorkItem.ITEM_TYPE, properties);
	}

	/**
	 * Resolves handles with the facade's simple profile and compares the work item type with
	 * project, ignoring case; null or any other kind of handle gives false.
	 */
	private boolean isProject(IItemHandle workItemHandle) throws EPMException {

		IWorkItem workItem = null;
		if ((workItemHandle instanceof IWorkItem)) {
			workItem = (IWorkItem) workItemHandle;
		} else if ((workItemHandle instanceof IWorkItemHandle)) {
			workItem = server.resolveIItemHandle(workItemHandle, WBSFacadesFactory.getWorkItemFacade().
					getSimpleProfile());
		}
		if (workItem == null) {
			return false;
		}
		return workItem.getWorkItemType().equalsIgnoreCase("project");
	}

	/**
	 * @return the project
	 */
	public Task getProject() {
		return project;
	}


	/**
	 * Each of these getters resolves the whole exception resource again and returns null when the
	 * handle is null or does not resolve.
	 */
	private String getExceptionType(IEPMResourceHandle calendarExceptionHandle) throws EPMException {

		IEPMResource calendar = getCalendarExceptionResource(calendarExceptionHandle);
		if (calendar != null) {
			return (String) calendar.getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE);
		}
		return null;
	}

	private String getDayOfWeek(IEPMResourceHandle calendarExceptionHandle) throws EPMException {

		IEPMResource calendar = getCalendarExceptionResource(calendarExceptionHandle);
		if (calendar != null) {
			return (String) calendar.getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_WEEK);
		}
		return null;
	}

	private Integer getDayOfMonth(IEPMResourceHandle calendarExceptionHandle) throws EPMException {

		IEPMResource calendar = getCalendarExceptionResource(calendarExceptionHandle);
		if (calendar != null) {
			return (Integer) calendar.getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_MONTH);
		}
		return null;
	}

	private Integer getMonthOfYear(IEPMResourceHandle calendarExceptionHandle) throws EPMException {

		IEPMResource calendar = getCalendarExceptionResource(calendarExceptionHandle);
		if (calendar != null) {
			return (Integer) calendar.getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.MONTH_OF_YEAR);
		}
		return null;
	}

	/**
	 * Used with getToDate to build each exception's Interval.
	 */
	private Timestamp getFromDate(IEPMResourceHandle calendarExceptionHandle) throws EPMException {

		IEPMResource calendar = getCalendarExceptionResource(calendarExceptionHandle);
		if (calendar != null) {
			return (Timestamp) calendar.getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
		}
		return null;
	}

	private Timestamp getToDate(IEPMResourceHandle calendarExceptionHandle) throws EPMException {

		IEPMResource calendar = getCalendarExceptionResource(calendarExceptionHandle);
		if (calendar != null) {
			return (Timestamp) calendar.getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
		}
		return null;
	}

	/**
	 * Returns the start of the first resolvable proposed schedule, or null when none is linked or
	 * none resolves.
	 */
	private Timestamp getStartDateOfWorkitem(IItemHandle handle) throws EPMException {

		// get the schedule handle for this work item
		IItemHandle[] scheduleHandles = server.getLinkedObjects(handle, "com.ibm.epm.proposedSchedule");
		if (scheduleHandles == null || scheduleHandles.length <= 0) {
			return null;
		}
		for (int i = 0; i < scheduleHandles.length; i++) {
			EPMScheduleImpl proxy = (EPMScheduleImpl) server.resolveIItemHandle(scheduleHandles[i], 
					ResourceProfile.createFullProfile(scheduleHandles[0].getItemType()));

			if (proxy != null) {
				return proxy.getStartDate();
			}
		}
		return null;
	}

	private Timestamp getFinishDateOfWorkitem(IItemHandle handle) throws EPMException {

		// get the schedule handle for this work item
		IItemHandle[] scheduleHandles = server.getLinkedObjects(handle, "com.ibm.epm.proposedSchedule");
		if (scheduleHandles == null || scheduleHandles.length <= 0) {
			return null;
		}
		for (int i = 0; i < scheduleHandles.length; i++) {
			EPMScheduleImpl proxy = (EPMScheduleImpl) server.resolveIItemHandle(scheduleHandles[i], 
					ResourceProfile.createFullProfile(scheduleHandles[0].getItemType()));

			if (proxy != null) {
				return proxy.getFinishDate();
			}
		}
		return null;
	}

	/**
	 * Returns 0 when no proposed schedule is linked or none resolves, which then doubles to 0 in
	 * retrieveExceptions.
	 */
	private int getDurationOfWorkitem(IItemHandle handle) throws EPMException {

		// get the schedule handle for this work item
		IItemHandle[] scheduleHandles = server.getLinkedObjects(handle, "com.ibm.epm.proposedSchedule");
		if (scheduleHandles == null || scheduleHandles.length <= 0) {
			return 0;
		}
		for (int i = 0; i < scheduleHandles.length; i++) {
			EPMScheduleImpl proxy = (EPMScheduleImpl) server.resolveIItemHandle(scheduleHandles[i], 
					ResourceProfile.createFullProfile(scheduleHandles[0].getItemType()));

			if (proxy != null) {
				return proxy.getDuration();
			}
		}
		return 0;
	}

	/**
	 * Resolves with a full profile built from the handle itself, so every field of the exception
	 * is loaded.
	 */
	private IEPMResource getCalendarExceptionResource(IEPMResourceHandle calendarExceptionHandle) throws EPMException {

		if (calendarExceptionHandle == null) {
			return null;
		}
		IEPMResource calendarExceptionResource = server.resolveResource(calendarExceptionHandle, 
				ResourceProfile.createFullProfile(calendarExceptionHandle));
		return calendarExceptionResource;
	}
}
