/*
 * Moves work items toward the early start and finish dates scheduled for a list of tasks, run as a
 * project operation. Callers queue action IDs with addAction, and run passes each one to
 * executeAction; only "resolve" is accepted, and it walks the tasks in resolveDependency. For each
 * work item task, blocks links and categories decide whether the item may be changed. A work item
 * with no task-assignment link gets its proposed schedule PUT directly; otherwise its active task
 * assignment's planned schedule is PUT with the moved start or finish. Unless forcePAExtension is
 * set, a date falling outside the project work item's planned schedule aborts the run, and each
 * PUT response is checked by validateEPMResponse.
 */
package com.ibm.epm.resource.assignment.service.internal.operations;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.criticalPath.internal.Task;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProjectOperation;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.StaleDataException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

@SuppressWarnings("restriction")
public class ResolveDependencyOperation extends ProjectOperation {

	/**
	 * Used to resolve item handles, follow links and read schedules at each step of
	 * resolveDependency.
	 */
	private IEPMServer epmServer = null;

	/**
	 * Passed along with epmServer to find the project calendar and project work item, and to
	 * compute finish dates from durations.
	 */
	private IEPMCalendarUtilityService fEPMCalendarUtilityService = null;

	/**
	 * Service that sends the PUT requests; updateTheWorkitem sends nothing when this is null.
	 */
	private IEPMService epmService = null;

	/**
	 * Queued action IDs in insertion order, without duplicates; null until the first addAction,
	 * and run throws while it is null.
	 */
	private List<String> _actions = null;

	/**
	 * Tasks walked by resolveDependency; their planned and expected schedules supply the early
	 * dates, duration and effort. When null, resolve does nothing.
	 */
	private List<Task> listOfInternalTasks = null;

	/**
	 * Unique value used to look up both the project calendar and the project work item.
	 */
	private String _projectId = null;

	/**
	 * When true, dates outside the project's planned schedule are applied instead of aborting with
	 * PROJECT_ASSIGNMENT_GETS_EXTENDED.
	 */
	private boolean forcePAExtension = false;

	public ResolveDependencyOperation(IEPMResourceHandle[] listOfTasks, List<Task> listofinternalTasks,
			String operationId, Object operationData, IProjectArea projectArea, String projectId, IEPMServer epmServer,
			IEPMCalendarUtilityService epmCalendarUtilityService, IEPMService epmService,
			boolean forcePAExtension) throws EPMException {
		// No action is queued here, so addAction must be called before run.
		super(operationId, operationData, projectArea);
		this.epmServer = epmServer;
		this.fEPMCalendarUtilityService = epmCalendarUtilityService;
		this.epmService = epmService;
		this.listOfInternalTasks = listofinternalTasks;
		this._projectId = projectId;
		this.forcePAExtension = forcePAExtension;
	}

	public IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor)
			throws TeamRepositoryException {
		if (_actions == null) {
			throw new TeamRepositoryException("ACTION_CANNOT_BE_NULL");
		}
		// Actions run in the order they were added; the first exception stops the loop and later
		// actions do not run. The report returned is always null.
		for (Iterator<String> iterator = _actions.iterator(); iterator.hasNext();) {
			String actionID = iterator.next();
			executeAction(actionID);
		}

		return null;
	}

	private void executeAction(String actionID) throws TeamRepositoryException {
		// Only "resolve" is known; any other ID throws with INVALID_ACTION followed directly by
		// the ID, e.g. "INVALID_ACTIONfoo".
		if (actionID.equals("resolve")) {
			try {
				resolveDependency();
			} catch (Exception e) {
				// A stale-data conflict gets its own retry message. Every other exception,
				// including PROJECT_ASSIGNMENT_GETS_EXTENDED, is wrapped as the cause.
				if(e instanceof StaleDataException){
					throw new TeamRepositoryException("SERVER_BUSY_RETRY");
				}
				throw new TeamRepositoryException(e);
			}
		} else
			throw new TeamRepositoryException(
					(new StringBuilder()).append("INVALID_ACTION").append(actionID).toString());
	}

	private void resolveDependency() throws EPMException {
		// Declared outside the loop, so each value stays from an earlier task until it is
		// reassigned.
		String id=null;
		Integer duration=null;
		Integer effort=null;
		Timestamp tRecommendedStartDate = null;
		Timestamp tRecommendedEndDate = null;
		// Calendar used below to turn the early start plus the duration into a finish date.
		IEPMResourceHandle projectCalendarHandle = EPMWorkUtil.getProjectCalendarFromProjectId(
				_projectId, epmServer, fEPMCalendarUtilityService);
		IItemHandle projectHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(
				this.epmServer, this.fEPMCalendarUtilityService, _projectId);
		// Project work item whose category and planned schedule are compared with each task's; it
		// may be null.
		IWorkItem projectWI = epmServer.resolveIItemHandle(projectHandle, ResourceProfile.createFullProfileForWorkItem());
		
		if (listOfInternalTasks != null) {
			outerloop: for (Iterator<Task> iterator = listOfInternalTasks.iterator(); iterator
					.hasNext();) {
				Task task = iterator.next();
				boolean isWorkItem = false;
				
				boolean canUpdateWorkItem=false;
				IWorkItem taskWI =null;
				// Tasks with no item handle are passed over.
				if (task != null && task.getItemHandle() != null) {
					if (task.getItemHandle() instanceof IWorkItemHandle) {
						IWorkItem item = (IWorkItem) epmServer.resolveIItemHandle(
								task.getItemHandle(), ResourceProfile.createFullProfile(task.getItemHandle().getItemType()));
						if (item == null) {
							// A handle that no longer resolves skips the task.
							continue;
						}
						//set taskWI
						id = String.valueOf(item.getId());
						isWorkItem=true;
						taskWI=item;
						
					} else if (task.getItemHandle() instanceof IIterationHandle) {
						// Iteration tasks are resolved and then always skipped, so only other
						// handle types reach the schedule logic.
						IIteration item = (IIteration) epmServer.resolveIItemHandle(
								task.getItemHandle(), ResourceProfile.createFullProfile(task.getItemHandle().getItemType()));
						if (item == null) {
							continue;
						}
						id = item.getId();
						continue ;
					}
					
					// check if source
					IItemHandle[] dependencyHandles = epmServer.getSourceLinkedObjects(
							task.getItemHandle(),
							"com.ibm.team.workitem.linktype.blocksworkitem");
					// Being the source of at least one blocks link is enough to allow updates;
					// otherwise the target side is checked.
					if (dependencyHandles != null && dependencyHandles.length>0) {
						//WORK Directly can be updated
						canUpdateWorkItem=true;
					}else{
						//check if target
						dependencyHandles = epmServer.getTargetLinkedObjects(
								task.getItemHandle(),
								"com.ibm.team.workitem.linktype.blocksworkitem");
						// Only the first blocking item is compared: the task may be updated if its
						// category matches that item's or the project work item's.
						if (dependencyHandles != null && dependencyHandles.length>0) {
							//check whether the target occurred in the same category
							
							IWorkItem dependencyWI = epmServer.resolveIItemHandle(
									dependencyHandles[0], ResourceProfile.createFullProfileForWorkItem());

							if (taskWI != null && dependencyWI != null) {
								if (taskWI.getCategory().sameItemId(dependencyWI.getCategory()))
									 canUpdateWorkItem = true;
								
							}
							//also allowed when the task shares the project's category
							if (taskWI != null && projectWI != null) {
								if (taskWI.getCategory().sameItemId(projectWI.getCategory()))
									 canUpdateWorkItem = true;
								
							}
							
						}//target
							
					}//target
					//duration and effort of the task's schedules
					duration = new Integer(task.getPlannedSchedule().getDuration());
					effort = new Integer(task.getExpectedSchedule().getEffort());
					Date earlyStart = (task.getPlannedSchedule()).getEarlyStartDate();
					// This calendar-based finish is used only in the direct work item update
					// below; the assignment path reads the schedule's own early end date instead.
					Date earlyFinish = ScheduleUtil.getFinishDateFromCalendarForDuration(earlyStart,
							duration,projectCalendarHandle,epmServer,fEPMCalendarUtilityService);
						
					//work item dates are updated directly only when it has no task assignment
					
					IItemHandle taskAssignmentHandle = getTaskAssignment(taskWI); 
					// The direct update runs only when the work item has no task-assignment link.
					// If the planned dates already equal the early dates, the task is skipped
					// entirely, including the assignment path.
					if(earlyStart != null && earlyFinish != null && taskAssignmentHandle == null)
					{
						
						//updateTheWorkItem dates
						if(task.getPlannedSchedule().getStartDate() != null && task.getPlannedSchedule().getEndDate() != null &&
								earlyStart.compareTo(task.getPlannedSchedule().getStartDate()) == 0 &&
								earlyFinish.compareTo(task.getPlannedSchedule().getEndDate()) == 0)
						{
							//move ahead as dates already match. otherwise go ahead with operation
							continue outerloop ;
						}else
						{
							if(id!=null && canUpdateWorkItem){
								if (earlyStart != null && earlyFinish != null) {
									tRecommendedEndDate = new Timestamp(earlyFinish.getTime());
									tRecommendedStartDate = new Timestamp(earlyStart.getTime());
									// The finish is passed before the start, matching the
									// parameter order of updateTheWorkitem.
									updateTheWorkitem(id,tRecommendedEndDate,tRecommendedStartDate,duration,effort);
								}
							}

						}
					}
					// Case 1 -Block-Workitems
					earlyStart = (task.getPlannedSchedule()).getEarlyStartDate();
					// Assignment path: it needs a work item task with both an early start and a
					// planned start.
					if(earlyStart != null && task.getPlannedSchedule().getStartDate() != null &&
							isWorkItem
							)
					{
						// The early end date read here from the schedule replaces the
						// calendar-derived finish computed above.
						earlyFinish = (task.getPlannedSchedule()).getEarlyEndDate();
						if(earlyFinish != null && (task.getPlannedSchedule()).getEndDate() != null &&
								isWorkItem
								){
								boolean startDateChanged = false;
								boolean finishDateChanged = false;
								
								if(earlyStart.compareTo(task.getPlannedSchedule().getStartDate()) == 0 &&
										earlyFinish.compareTo(task.getPlannedSchedule().getEndDate()) == 0)
								{
									//move ahead as dates already match. otherwise go ahead with operation
									continue outerloop ;
								}else{
									// Exactly one flag is set. A changed start wins even if the
									// finish also changed, and finishDateChanged is set only when
									// the start matches. Example: the start is unchanged and the
									// finish moves from the 10th to the 12th, so finishDateChanged
									// is set and the finish is sent.
									if(earlyStart.compareTo(task.getPlannedSchedule().getStartDate()) == 0)
									{
										//That is the start date match ...only finish date has changed
										//earlyFinish != null  is already checked
										if(earlyFinish.compareTo( task.getPlannedSchedule().getEndDate())==0)
										{
											continue;
										}
										finishDateChanged=true;
									}else{
										startDateChanged=true;
									}
									tRecommendedStartDate = new Timestamp(earlyStart.getTime());
									tRecommendedEndDate = new Timestamp(earlyFinish.getTime());
									IEPMResourceHandle projectResourceHandle = new EPMWorkItemResourceHandle(projectWI);
									// The project's constraint type decides whether effort or
									// duration goes with the date in the assignment payload.
									String projectConstraintType = EPMWorkUtil.getConstraintType(epmServer,projectResourceHandle);
									
									// The check runs before any assignment update. The exception
									// it throws ends resolve for all remaining tasks.
									if(!forcePAExtension && 
											checkProjectAssignmentGetsExtended(projectWI, tRecommendedStartDate,
													tRecommendedEndDate)){
										ResourceAssignmentExceptionUtil.throwEPMException("PROJECT_ASSIGNMENT_GETS_EXTENDED");
									}
									
									// A start change sends the new start; a finish change sends
									// the new finish.
									if(id!=null && canUpdateWorkItem){
										if(earlyStart != null && projectWI != null && startDateChanged){
										updateTaskAssignment(taskWI, tRecommendedStartDate,projectConstraintType,startDateChanged,projectWI);
										}
										else if(id != null && 
												canUpdateWorkItem && 
												earlyStart != null && 
												projectWI != null && finishDateChanged)
										{
											updateTaskAssignment(taskWI, tRecommendedEndDate,projectConstraintType,startDateChanged,projectWI);
										}
									}	
								// Reset so the permission worked out for this task is not kept.
								canUpdateWorkItem=false;	
								}//else
						}else{
							canUpdateWorkItem=false;
						}
						
					}else{
						canUpdateWorkItem=false;
					}
					

				}

			}
		}

	}

	private void updateTheWorkitem(String id, Timestamp recomendedFinish,
			Timestamp recomendedStart, Integer duration, Integer effort) throws EPMException {

		HashMap<String, String[]> params = new HashMap<String, String[]>();
		String sEarlyFinish = DateUtil.convertToStringWithTime(recomendedFinish);
		String sEarlyStart = DateUtil.convertToStringWithTime(recomendedStart);
		// This empty default is what gets sent when either date string is null.
		String scheduleParam = "";
		String uriPrefix = "resources/";
		EPMRequest postRequest = new EPMPOSTRequest(params, null,
				"application/x-www-form-urlencoded");
		scheduleParam = constructScheduleParam(effort, duration, sEarlyFinish, sEarlyStart,
				scheduleParam);
		params.put("proposedSchedule", new String[] { scheduleParam });
		if (id != null) {
			// An empty id or a missing service means no request is sent.
			if (!id.equals("") && epmService != null) {
				// Builds "resources/workitems/<id>", e.g. id 42 gives "resources/workitems/42".
				EPMResponse e = epmService.put(new StringBuilder(String.valueOf(uriPrefix))
						.append("workitems").append("/").append(id).toString(), postRequest);
				validateEPMResponse(e);
			}
		}

	}
	
	@SuppressWarnings("unchecked")
	private void updateTaskAssignment(IWorkItem wi,Timestamp recomendedStartOrFinish, String constraintType,
			boolean startDateModified,IWorkItem projectWI) throws EPMException
	{
		// With no active assignment there is nothing to update.
		IEPMResource taskAssignment = EPMWorkUtil.getActiveTaskAssignment(wi, epmServer);
		if(taskAssignment == null)
		{
			return;
		}
		IEPMResourceHandle[] plannedScheduleHandles = 
									taskAssignment.getReferences(AssignmentConstants.
													TASK_ASSIGNMENT.
													FIELD_IDENTIFIERS.
													PLANNED_SCHEDULE);
		// Only the first planned-schedule reference is used.
		if(plannedScheduleHandles != null && plannedScheduleHandles.length > 0)
		{
			IEPMResource plannedSchedule = 
				epmServer.resolveResource(
						plannedScheduleHandles[0],
						ResourceProfile.createFullProfile(plannedScheduleHandles[0]));
			if(plannedSchedule == null)
			{
				return;
			}
			// The existing effort and duration are sent again unchanged with the moved date.
			// Whichever one the constraint type selects must be non-null.
			Integer effort = (Integer)plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
			Integer duration = (Integer)plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
			// Despite the name, this holds either the start or the finish, depending on the
			// caller.
			String sEarlyStart = DateUtil.convertToStringWithTime(recomendedStartOrFinish);
			HashMap<String, String[]> params = new HashMap<String, String[]>();
			String plannedScheduleString = "";
			
			plannedScheduleString = constructScheduleParamForAssignment(effort, duration, sEarlyStart,
					constraintType, startDateModified);
			params.put(	AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE,
						new String[] { plannedScheduleString });
			EPMRequest postRequest = new EPMPOSTRequest(params, null,
					"application/x-www-form-urlencoded");
			if(taskAssignment == null)
			{
				return;
			}
			
			// The PUT goes to the assignment's own location under "resources/".
			String uri = new StringBuilder("resources/").append(taskAssignment.getLocation()).toString();
			EPMResponse e = epmService.put(uri, postRequest);
			validateEPMResponse(e);
		}
	}

	
	/**
	 * This method validates whether the planned (start/finish) date of project workitem 
	 * changes because of change in planned (finish/start) date of the dependent workitem
	 * @throws EPMException 
	 */
	private boolean checkProjectAssignmentGetsExtended(IWorkItem projectWI,
			Timestamp tRecommendedStartDate, Timestamp tRecommendedEndDate) throws EPMException {

		// Any missing project data counts as not extended.
		if(projectWI == null)
		{
			return false;
		}
		IEPMResourceHandle projectPlannedScheduleHandle = 
												EPMWorkUtil.getPlannedSchedule(
														new EPMWorkItemResourceHandle(projectWI),
														epmServer);
		if(projectPlannedScheduleHandle == null)
		{
			return false;
		}
		IEPMResource projectPlannedSchedule = epmServer.resolveResource(
											projectPlannedScheduleHandle,
											ResourceProfile.createFullProfile(projectPlannedScheduleHandle));
		if(projectPlannedSchedule == null)
		{
			return false;
		}
		Date startDate = (Date)projectPlannedSchedule.
								getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
		if(startDate != null && tRecommendedStartDate != null)
		{
			// The comparisons are strict. Example: project planned 1st to 30th; a recommended
			// start on the 1st and end on the 30th gives false, while an end on the 31st gives
			// true.
			if(tRecommendedStartDate.before(startDate))
			{
				return true;
			}
		}
		Date finishDate = (Date)projectPlannedSchedule.
									getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
		if(finishDate != null && tRecommendedEndDate != null)
		{
			if(tRecommendedEndDate.after(finishDate))
			{
				return true;
			}
		}
		return false;
	}
	
	private String constructScheduleParamForAssignment(Integer effort, Integer duration,
			String earlyStart, String constraintType, boolean startDateModified) 
	{
		String scheduleParam;
		// "Effort" is matched without regard to case; null or any other type falls to the duration
		// branch. The result has the form "<start or finish key>=<date>,<effort or duration
		// key>=<n>".
		if ("Effort".equalsIgnoreCase(constraintType)) {
			scheduleParam = new StringBuilder(String.valueOf((startDateModified)?	
					AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE:
						AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE)).
							append("=").append(earlyStart).append(",")
					.append(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT).
					append("=").append(effort.toString()).toString();
		} else {
			scheduleParam = new StringBuilder(String.valueOf((startDateModified)?	
					AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE:
								AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE)).
									append("=").append(earlyStart).append(",")
					.append(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION).
					append("=").append(duration.toString()).toString();
		}
		return  scheduleParam;
	}

	@SuppressWarnings("unchecked")
	private IItemHandle getTaskAssignment(IWorkItem wi) throws EPMException 
	{
		IItemHandle[] assignments = null;
		if(wi != null)
		{
			// Returns the first item linked through the task link, or null. A null result allows
			// the direct work item update in resolveDependency.
			assignments = epmServer.getLinkedObjects(wi, "com.ibm.epm.assignment.taskLink");
			if(assignments != null && assignments.length > 0)
			{
				return assignments[0];
			}
			else
			{
				return null;
			}
		}
		return null;
	}


	private String constructScheduleParam(Integer effort, Integer duration, String sEarlyFinish,
			String sEarlyStart, String scheduleParam) {
		//without both dates the given scheduleParam is returned unchanged
		if(sEarlyFinish != null && sEarlyStart != null){
			// Comma-separated key=value pairs in the order start, finish, duration, effort. Both
			// Integers must be non-null here.
			scheduleParam = new StringBuilder(String.valueOf(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE)).append("=")
					.append(sEarlyStart).append(",")
					.append(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE).append("=")
					.append(sEarlyFinish).append(",")
					.append(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION).append("=")
					.append(duration.toString()).append(",")
					.append(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT).append("=")
					.append(effort.toString()).toString();
		}
		return scheduleParam;
	}

	
	private void validateEPMResponse(EPMResponse e) throws EPMException {

		// Only unsuccessful responses carrying a JSON result are inspected; any other response
		// returns without an exception.
		if (!e.isSuccessful() && e.getResult() != null && e.getResult() instanceof EPMJSONResult) {
			Map error = null;
			EPMJSONResult  jsonResult = (EPMJSONResult)e.getResult();
			if(jsonResult != null && jsonResult.getResult() != null )
			{
				error = jsonResult.getResult();
			}

			if (error != null && error.containsKey("errorMessage")
					&& error.get("errorMessage") instanceof String) {
				String errorMsg = (String) error.get("errorMessage");
				if (errorMsg != null) {
					// Keeps the text from the first colon on, colon included: "CODE: text" becomes
					// ": text".
					if(errorMsg.indexOf(":")!=-1)
						throw new EPMException(errorMsg.substring(errorMsg.indexOf(":")));
					else
						throw new EPMException(errorMsg);
				}
			}
			
			
		}

	}

	public void addAction(String actionID) {
		if (_actions == null)
			_actions = new ArrayList<String>();
		// Duplicates are ignored, so each action runs at most once per run.
		if (!_actions.contains(actionID))
			_actions.add(actionID);
	}

	/**
	 * _actions stays null until the first addAction; until then there are no actions.
	 */
	public String[] getActions() {
		if (_actions == null) {
			return new String[0];
		}
		// Returns a new array each time; before any addAction it is empty.
		String tempArray[] = new String[_actions.size()];
		return _actions.toArray(tempArray);
	}

}
