/*
 * Turns posted request parameters into schedule and constraint resources for a WBS element, and
 * into a parent change for a work item. The constructor stores the request, message context,
 * project item and resource service, and every server call goes through services looked up from
 * that resource service. Schedule writes go from createSchedule or updateSchedule into
 * updateScheduleFields. That method counts the supplied schedule fields in a ScheduleParams and
 * picks a routine that derives the missing start, finish, duration or effort from the project's
 * calendar. Constraints follow a similar find-or-create path. addAction and getActions keep a
 * per-operation list of action ids.
 */
package com.ibm.epm.wbs.operations;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.service.IEPMScheduleService;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.component.util.Constants;
import com.ibm.epm.work.service.util.EPMWorkConstants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.RTCConstants;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.ProjectOperation;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;

import java.net.URI;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * AbstractWBSOperation
 *
 */
public abstract class AbstractWBSOperation extends ProjectOperation {

	/**
	 * Action id strings; addAction takes any string, and these are ones a caller can record and
	 * later read back through getActions.
	 */
	public static final String CREATE_ACTION_ID = "create";
	public static final String UPDATE_ACTION_ID = "update";
	public static final String REMOVE_ACTION_ID = "remove";
	public static final String DEPENDENCY_CREATE_ACTION_ID = "createDependency";
	public static final String DEPENDENCY_DELETE_ACTION_ID = "deleteDependency";
	public static final String UPDATE_SCHEDULE_ACTION_ID = "updateSchedule";
	public static final String UPDATE_ACTUAL_SCHEDULE_ACTION_ID = "updateActualSchedule";
	public static final String UPDATE_PLANNED_SCHEDULE_ACTION_ID = "updatePlannedSchedule";
	public static final String UPDATE_CONSTRAINT_ACTION_ID = "updateConstraint";
	public static final String UPDATE_PARENT_ACTION_ID = "updateParent";

	/**
	 * Shared trace logger; every trace call in the schedule code is guarded by isTraceEnabled, so
	 * message strings are only built when tracing is on.
	 */
	private static final Log log = LogFactory.getLog(AbstractWBSOperation.class.getName());

	/**
	 * Post parameter names that checkUpdateAction treats as signs of a work item field update; it
	 * is the only reader of this array here.
	 */
	private static final String[] HANDLED_WORK_ITEM_FIELDS = new String[] {
			"summary",
			Constants.PROGRAM.FIELD_IDENTIFIERS.NAME,
			"proposedSchedule",
			"description", RTCConstants.WorkItemFields.OWNER,
			"action"
	};

	/**
	 * Set once by the constructor; getEPMServer and the other service getters look up their
	 * service from it on every call, so it must not be null.
	 */
	protected AbstractEPMResourceService _wbsService = null;
	/**
	 * Request whose post parameters feed ScheduleParams, the constraint code and updateParent;
	 * some methods read _messageContext.getEPMRequest() instead, and both are expected to carry
	 * the same parameters.
	 */
	protected EPMRequest _request = null;
	protected MessageContext _messageContext = null;
	/**
	 * Project whose calendar link drives every date, duration and effort calculation, and whose
	 * constraint supplies the assignment type for new constraints.
	 */
	protected IWorkItemHandle _project = null;
	protected IItemHandle _parent = null;
	/**
	 * Created lazily by addAction or getActions, so it is null until one of them runs.
	 */
	protected List<String> _actions = null;

	/**
	 * Construct an AbstractWBSOperation with an operation id and input
	 * parameter.
	 *
	 * @param operationId the ID of this operation.
	 * @param operationData the MessageContext.
	 * @param projectArea The Project Area for this operation
	 * @param parent The parent of WorkItem
	 * @exception EPMException if thrown by called operations
	 */
	public AbstractWBSOperation(String operationId, Object operationData, IProjectArea projectArea, IItemHandle parent, IWorkItem project, EPMRequest request,
			AbstractEPMResourceService service) throws EPMException {
		// Only a MessageContext is accepted as operation data; any other object goes to
		// WorkExceptionUtil.throwEPMException, because later methods dereference _messageContext
		// without checking it.
		super(operationId, operationData, projectArea);

		if (operationData instanceof MessageContext)
			_messageContext = (MessageContext)operationData;
		else
			WorkExceptionUtil.throwEPMException(
					"INVALID_OPERATION_IT_MUST_BE",
					MessageContext.class.getName());

		_wbsService = service;
		_request = request;
		_project = project;
		_parent = parent;
	}

	/**
	 * @param actionID the action to add
	 */
	public void addAction(String actionID)
	{
		// Ids are kept in insertion order, and adding the same id twice stores it only once.
		if (_actions == null)
			_actions = new ArrayList<String>();

		if (!_actions.contains(actionID))
			_actions.add(actionID);
	}

	/**
	 * @return the actions
	 */
	public String[] getActions()
	{
		// Never returns null: with no actions recorded it returns an empty array. The array is a
		// fresh copy, so changing it does not change _actions.
		if (_actions == null)
			_actions = new ArrayList<String>();

		String[] tempArray = new String[_actions.size()];

		return _actions.toArray(tempArray);
	}
	
    /**
     * Returns the first calendar linked to the given project item, or null when none is linked, in
     * which case the calendar-based effort derivation falls back to 0.
     */
    protected IEPMResourceHandle getCalendarLink(IItemHandle projectHandle) throws EPMException
    {
        // Get calendar that is associated with the plan
    	IEPMResourceHandle[] linkedCalendars = getEPMServer().
            getLinkedResourcesForItem(projectHandle, "com.ibm.epm.work.linktype.associatedCalendar");
        if (linkedCalendars != null && linkedCalendars.length > 0)
        {
            IEPMResourceHandle calendarLink = linkedCalendars[0];
            return calendarLink;
        }
        return null;
    }
    
    /**
     * Holds the schedule fields posted for one schedule type. The post parameter named after that
     * type's schedule reference is split into a field map, and each field is kept only when it has
     * exactly one non-empty value. For example, two start-date values, or a single empty one,
     * leave startDate null. An unparsable date or number fails the whole constructor with an
     * EPMException.
     */
    private class ScheduleParams {
    	public ScheduleParams(EPMRequest request, String scheduleType) throws EPMException {
    		
    		startDate = null;
    		finishDate = null;
    		duration = null;
    		effort = null;
    		String[] scheduleParam = request.getPostParametersMap().get(
    				EPMWorkUtil.getScheduleRefNameByType(scheduleType));
    		if (scheduleParam != null && scheduleParam.length > 0) {
    			Map<String, String[]> splitParams = EPMWorkUtil.getValueMap(scheduleParam);
    			String startDateParam = getScheduleField(splitParams, EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE);
    			if (startDateParam != null) {
    				startDate = getTimeStamp(startDateParam);
    			}
    			String finishDateParam = getScheduleField(splitParams, EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE);
    			if (finishDateParam != null) {
    				finishDate = getTimeStamp(finishDateParam);
    			}
    			String durationParam = getScheduleField(splitParams,  EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION);
    			if (durationParam != null) {
    				duration = getInteger(durationParam);
    			}
    			String effortParam = getScheduleField(splitParams, EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_EFFORT);
    			if (effortParam != null) {
    				effort = getInteger(effortParam); 
    			}
    		}
    	}

    	public Timestamp startDate;
    	public Timestamp finishDate;
    	public Integer duration;
    	public Integer effort;
    	

    	/**
    	 * Counts the fields the caller really supplied. A duration or effort of 0 is not counted,
    	 * although the field stays non-null. For example, start date, duration 0 and effort 5 give
    	 * a count of 2. updateScheduleFields branches on this count.
    	 */
    	public int getModifiedParamsCount() {
    		int paramsModified = 0;
    		if (startDate != null) paramsModified++;
    		if (finishDate != null) paramsModified++;
    		if (duration != null && duration != 0) paramsModified++;
    		if (effort != null && effort != 0) paramsModified++;

    		if (log.isTraceEnabled()) {
    			log.trace("Schedule modified params count :"+paramsModified);
    		}
    		return paramsModified;
    	}

    	private Integer getInteger(String param) throws EPMException {
    		try {
    			return Integer.parseInt(param);
    		} catch (NumberFormatException e) {
    			throw new EPMException(e);
    		}
    	}

    	/**
    	 * Parses the request's date-with-time form through DateUtil and wraps any ParseException
    	 * in an EPMException.
    	 */
    	private Timestamp getTimeStamp(String dateParam) throws EPMException {
    		try {
    			if (dateParam == null) return null;
    			return new Timestamp(DateUtil.convertToDateWithTime(dateParam).getTime());
    					
			} catch (ParseException e) {
				throw new EPMException(e);
			}
    	}

    	/*
    	 * returns null if it's not there
    	 */
    	private String getScheduleField(Map <String, String []> splitParams, String field) {
    		// Accepts only a single non-empty value; a missing key, several values or an empty
    		// string all give null.
    		String[] values = splitParams.get(field);
    		if (values != null && values.length == 1 && values[0] != null && !"".equals(values[0])) {            
    			return values[0];
    		} else return null;
    	}

    }
    
	/**
	 * Creates a schedule reference of the given type on the WBS item and stamps its type. It fills
	 * the fields with isNew set to true, which makes the single-field create rules apply, then
	 * persists the schedule and links the item to it. Returns null when the handle is null.
	 */
	protected IEPMResourceHandle createSchedule(IEPMResourceHandle wbsItemHandle, String scheduleType) throws EPMException
	{
		if (wbsItemHandle == null)
			return null;
	    
	    IEPMResource workItemResource = getEPMServer().resolveResource(wbsItemHandle,
                ResourceProfile.createFullProfile(wbsItemHandle));
        IEPMResource schedule = workItemResource.createReference(
                EPMWorkUtil.getScheduleRefNameByType(scheduleType));
        
		schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_TYPE, scheduleType);
        

		// Fields must be filled before createResource1, because the saved copy is built from this
		// resource.
		updateScheduleFields(schedule, true, wbsItemHandle, scheduleType);

		IEPMResourceHandle savedSchedule = schedule.getResourceService().createResource1(schedule, _request, _messageContext);
		getEPMServer().linkResources(wbsItemHandle, savedSchedule, EPMWorkUtil.getScheduleLinkByType(scheduleType));
		
		// Iteration dates follow only the proposed schedule, matched case-insensitively. Devline
		// dates are synced here for every type, including actual, and both syncs read the
		// in-memory resource rather than the saved handle.
		if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
			EPMWorkUtil.syncIterationDatesWithThisSchedule(getEPMServer(), wbsItemHandle, schedule);
		} 
		EPMWorkUtil.syncDevlineDatesWithThisSchedule(getEPMServer(), wbsItemHandle, schedule);
		
		if (log.isTraceEnabled()) {
			if (savedSchedule != null) {
				log.trace("Creating  Schedule :"+savedSchedule.getLocation());
			}
		}

		return savedSchedule;
	}

	/**
	 * Finds the item's existing schedule of this type through the type's link and reference
	 * definition, and updates the first match. If none exists it creates one. The iteration and
	 * devline syncs then run on the result, with devline sync skipped for actual schedules.
	 */
	protected void updateSchedule (IEPMResourceHandle wbsItemHandle, String scheduleType) throws EPMException {
		if (wbsItemHandle == null) return;

		IEPMResourceHandle scheduleResourceHandle = null;
		IEPMResource schedule = null;
		
		// Fetching target URI
	    IReferenceDefinition proposedScheduleReference =
	        wbsItemHandle.getResourceDefinition().getReferenceDefinition(EPMWorkUtil.getScheduleRefNameByType(scheduleType));

	    
	    IEPMResourceHandle[] linkedResources =
	    	getEPMServer().getLinksAsReferencesForSource(wbsItemHandle,
	    			EPMWorkUtil.getScheduleLinkByType(scheduleType), proposedScheduleReference);
	    
	    if (linkedResources != null && linkedResources.length > 0)
	    {
	    	scheduleResourceHandle = linkedResources[0];

	    	schedule = getEPMServer().resolveResource(scheduleResourceHandle,
	    			ResourceProfile.createFullProfile(scheduleResourceHandle));
	    	updateScheduleFields(schedule, false, wbsItemHandle, scheduleType);

	    	// The update is sent with the message context's own request, while the field values
	    	// came from _request inside updateScheduleFields.
	    	schedule.getResourceService().updateResource1(
	    			schedule, _messageContext.getEPMRequest(), _messageContext);
	    } 
	    else
	    {
	    	// createSchedule already ran its own syncs; the freshly saved schedule is resolved
	    	// again so the syncs below read its stored values.
	    	scheduleResourceHandle = createSchedule(wbsItemHandle, scheduleType);
	    	schedule = getEPMServer().resolveResource(scheduleResourceHandle,
	    			ResourceProfile.createFullProfile(scheduleResourceHandle));
	    }
	    
		if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
			EPMWorkUtil.syncIterationDatesWithThisSchedule(getEPMServer(), wbsItemHandle, schedule);
		} 

		if (!scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
			EPMWorkUtil.syncDevlineDatesWithThisSchedule(getEPMServer(), wbsItemHandle, schedule);
		}

	}

	/**
	 * updateScheduleFields
	 *
	 * @param schedule
	 * @param isNew
	 * @exception EPMException
	 */
	private void updateScheduleFields(IEPMResource schedule, boolean isNew, IEPMResourceHandle wbsElementHandle, String scheduleType) throws EPMException {
		// Central dispatch on how many schedule fields were posted. With 0 nothing changes. With 1
		// the routine derives what it can from stored values. With 2 actuals are written as given,
		// iterations recompute duration, and other elements use the project's assignment type.
		// With 3 or 4, planned values are written as given and others go to updateAllFields. These
		// type checks use case-sensitive equals, unlike the callers.
		String assignmentType = null;
		if (log.isTraceEnabled() && schedule != null) {
			log.trace("updating schedule :"+scheduleType+schedule.getLocation());
		}

		// Looked up before the count check, so the calendar link is fetched even when nothing will
		// be modified.
		IEPMResourceHandle cal = getCalendarLink(_project);
		ScheduleParams params = new ScheduleParams(_request, scheduleType);
		int modifiedParamsCount = params.getModifiedParamsCount();

		if (modifiedParamsCount == 0) return;

		if (modifiedParamsCount == 1) {
			// A single date on a proposed iteration schedule only recomputes duration. Effort is
			// written as posted whenever the field is non-null, which includes a posted 0 that was
			// not counted.
			if (EPMWorkUtil.isIteration(wbsElementHandle) && scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
				adjustTwoFieldsWithoutEffort(schedule, wbsElementHandle, cal, params);
				if (params.effort != null) {
					schedule.modify("effort", params.effort.toString());
				}
				return;
			}

			// A new schedule normally needs two fields. The only way through with one is an
			// INTERNAL parameter whose first value is anything other than the exact string FALSE;
			// a missing INTERNAL parameter or INTERNAL=FALSE both raise an error.
			if (isNew) {
				if (EPMWorkUtil.isParamPresent(_messageContext.getEPMRequest().getPostParametersMap(), "INTERNAL")) {
					if (_messageContext.getEPMRequest().getPostParametersMap().get("INTERNAL")[0].equals("FALSE")) {
						WorkExceptionUtil.throwEPMException("NOT_ENOUGH_FIELDS_TO_CREATE_SCHEDULE");
					}
				} else {
					WorkExceptionUtil.throwEPMException("TWO_FIELDS_MANDATORY_FOR_SCHEDULE_CREATE");
				}
			}
			adjustTwoFields(schedule, params, cal, isNew, wbsElementHandle);
		} else if (modifiedParamsCount == 2) {
			// Actual schedules take the posted effort, start and finish directly, formatted with
			// Timestamp.toString. Duration is neither written nor recomputed on this path.
			if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
				// for actuals, we allow the user to explicitly override all fields
				if (params.effort != null) {
					schedule.modify("effort", params.effort.toString());
				}
				if (params.startDate != null) {
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, params.startDate.toString());
				}

				if (params.finishDate != null) {
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, params.finishDate.toString());
				}
			} else if (EPMWorkUtil.isIteration(wbsElementHandle)) {
				adjustTwoFieldsWithoutEffort(schedule, wbsElementHandle, cal, params);
			} else {
				// The assignment type is read only on this path, because adjustOneFields rejects
				// effort for duration-type assignments.
				assignmentType = EPMWorkUtil.getAssignmentType(_request, wbsElementHandle, getEPMServer());
				adjustOneFields(schedule, params, cal, isNew, wbsElementHandle, assignmentType);
			}
		} else {
			// Planned schedules with three or more fields store every posted value as given,
			// without calendar derivation. Dates use Timestamp.toString formatting here.
			if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
				if (params.effort != null) {
					schedule.modify("effort", params.effort.toString());
				}
				if (params.startDate != null) {
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, params.startDate.toString());
				}

				if (params.finishDate != null) {
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, params.finishDate.toString());
				}
				if (params.duration != null) {
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, params.duration.toString());
				}
			} else {
				updateAllFields(schedule, params, cal, isNew, wbsElementHandle);
			}
		}
	}

	/*
	 * Round trip
	 */
	private void adjustTwoFieldsWithoutEffort(IEPMResource schedule, IEPMResourceHandle wbsElementHandle, IEPMResourceHandle cal, ScheduleParams params) throws EPMException {
		// Writes whichever posted date is present and recomputes only duration from the calendar,
		// pairing it with the stored or posted other date; effort is never touched. For example, a
		// stored finish of day 30 and a posted start of day 1 give the calendar duration between
		// those two dates. With neither date posted it does nothing.
		Timestamp startDate = (Timestamp) schedule.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE);
		Timestamp finishDate = (Timestamp) schedule.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE);

		if (params.startDate != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(params.startDate) );
			// When both dates are posted, the posted finish is also written and used for the
			// duration; otherwise the stored finish is kept, and it may be null.
			if (finishDate == null || finishDate != null) {
					// if we do not carry forward finish date in the UI, we'll get a null here
				if (params.finishDate != null) {
					finishDate = params.finishDate;
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(finishDate) );
					// The iteration fields will be updated in the calling class		
				} 
			} 
					updateOnlyDuration(schedule, cal, params.startDate, finishDate, wbsElementHandle);
		} else if (params.finishDate != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(params.finishDate) );
			// A posted start date would have been taken by the first branch, so on this path the
			// duration always pairs the posted finish with the stored start.
			if (startDate == null || startDate != null) {
				if (params.startDate != null) {
					startDate = params.startDate;
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(startDate) );
				} 
			} 
					updateOnlyDuration(schedule, cal, startDate, params.finishDate, wbsElementHandle);
		}
	}
		
	/**
	 * Applies exactly one posted field, checked in the order start, finish, duration, effort, and
	 * derives the rest from the stored schedule. A new date recomputes duration and then effort
	 * from the other stored date. A new duration moves the finish from the stored start and
	 * recomputes effort. Effort alone is stored with nothing derived.
	 */
	private void adjustTwoFields(IEPMResource schedule, ScheduleParams params, IEPMResourceHandle cal, boolean isNew, IEPMResourceHandle wbsElementHandle) throws EPMException {
		
		Timestamp startDate = (Timestamp) schedule.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE);
		Timestamp finishDate = (Timestamp) schedule.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE);

		if (params.startDate != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(params.startDate) );
					updateDuration(schedule, cal, params.startDate, finishDate, isNew, wbsElementHandle);
		} else if (params.finishDate != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(params.finishDate) );
			updateDuration(schedule, cal, startDate, params.finishDate, isNew, wbsElementHandle);
		} else if (params.duration != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, params.duration.toString());
			updateFinishDate(schedule, cal, startDate, params.duration);
			updateEffort(schedule, cal, params.duration, isNew, wbsElementHandle);
		} else if (params.effort != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_EFFORT, params.effort.toString());
		}
	}

	/**
	 * Handles two posted fields on non-iteration, non-actual schedules. When effort is one of them
	 * it is the anchor: finish comes from effort via the calendar, duration is recomputed from the
	 * dates, and the posted duration itself is not stored. Without effort, the date and duration
	 * pair present fills in the third value and effort. The projectType argument receives the
	 * element's assignment type.
	 */
	private void adjustOneFields(IEPMResource schedule, ScheduleParams params, IEPMResourceHandle cal, boolean isNew, IEPMResourceHandle wbsElementHandle, String projectType) throws EPMException {
		Date finishDate = null;
		Date startDate = null;
		
		// Effort is non-null even when 0 was posted, so a posted zero effort also takes this
		// branch and can return before the start-and-finish handling below.
		if (params.effort != null) {
			// Duration-type assignments derive effort themselves, so posting an explicit effort
			// for them is an error.
			if (projectType.equalsIgnoreCase(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION)) {
				WorkExceptionUtil.throwEPMException("EFFORT_FOR_DURATION_PROJECT");
			}
			
			// With only effort and duration there is no anchor date. The start is set to today,
			// the finish follows from effort and the calendar, and duration is recomputed from
			// those two dates, which can differ from the posted duration.
			if (params.duration != null) {
				try {
					// for only effort and duration, we assume today's date
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_EFFORT, new Integer(params.effort).toString());
					String today = DateUtil.getToday();
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, today);
					startDate = DateUtil.convertToDateWithTime(today);
					finishDate = ScheduleUtil.getFinishDateFromCalendarForEffort(startDate, params.effort, cal, getEPMServer(), getEPMCalendarUtilityService());
					// Only here is a null finish from the calendar tolerated; if the finish cannot
					// be computed, the start and effort are still written but finish and duration
					// are left as they were.
					if (finishDate != null) {
						schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(finishDate) );
						updateOnlyDuration(schedule, cal, new Timestamp(startDate.getTime()), new Timestamp(finishDate.getTime()), wbsElementHandle);
					}
					return;
				} catch (ParseException e) {
					throw new EPMException(e);
				}
			} else if (params.startDate != null) {
				schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_EFFORT, new Integer(params.effort).toString());
				schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(params.startDate));
				finishDate = ScheduleUtil.getFinishDateFromCalendarForEffort(params.startDate, params.effort, cal, getEPMServer(), getEPMCalendarUtilityService());
				schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(finishDate) );
				updateOnlyDuration(schedule, cal, params.startDate, new Timestamp(finishDate.getTime()), wbsElementHandle);
				return;
			} else if (params.finishDate != null) {
				schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_EFFORT, new Integer(params.effort).toString());
				schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(params.finishDate));
				// Working backward, duration comes from effort and hours per day, then start is
				// derived from the posted finish. There is no return, so the pair checks below
				// still run; they match nothing unless a zero duration was also posted.
				int duration = ScheduleUtil.getDurationFromEffort(params.effort, cal, getEPMServer());
				schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, new Integer(duration).toString());
				updateStartDate(schedule, cal, params.finishDate, duration);
			}
		}

		if (params.startDate != null && params.finishDate != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(params.finishDate) );
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(params.startDate) );
					updateDuration(schedule, cal, params.startDate, params.finishDate, isNew, wbsElementHandle);
		} else if (params.startDate != null && params.duration != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(params.startDate) );
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, params.duration.toString());
					updateFinishDate(schedule, cal, params.startDate, params.duration);
					updateEffort(schedule, cal, params.duration, isNew, wbsElementHandle);
		} else if (params.finishDate != null && params.duration != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime( params.finishDate) );
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, params.duration.toString());
					updateStartDate(schedule, cal, params.finishDate, params.duration);
					updateEffort(schedule, cal, params.duration, isNew, wbsElementHandle);
		} 
	}

	/**
	 * Used for three or four counted fields on non-planned schedules, so at least two of start,
	 * finish and duration are posted. Start with finish wins and recomputes duration and effort,
	 * ignoring any posted duration. Otherwise the one posted date plus duration derives the other
	 * date. A posted effort then replaces any effort written earlier.
	 */
	private void updateAllFields(IEPMResource schedule, ScheduleParams params, IEPMResourceHandle cal, boolean isNew, IEPMResourceHandle wbsElementHandle) throws EPMException {
		if (params.startDate != null && params.finishDate != null) {
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(params.finishDate) );
					schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(params.startDate) );
			updateDuration(schedule, cal, params.startDate, params.finishDate, isNew, wbsElementHandle);
		} else if (params.startDate != null) {
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(params.startDate) );
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, params.duration.toString());
			updateFinishDate(schedule, cal, params.startDate, params.duration);
		} else {
			// Reached only with start null, so finish, duration and effort must all have been
			// counted, which means none of them is null.
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(params.finishDate) );
			schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, params.duration.toString());
			updateStartDate(schedule, cal, params.finishDate, params.duration);
		}
				
		
			// Only a posted effort is applied here. With start and finish posted, updateDuration
			// has already written the calendar effort, and this overrides it; otherwise effort
			// stays as stored.
			int effort = 0;
			if (params.effort != null) {
				effort = params.effort;
				updateEffortIfNewOrHasChildren(schedule, isNew, wbsElementHandle, effort);
			} 
	}

	/**
	 * Moves the finish forward from start by a duration measured on the project calendar, and
	 * overwrites any finish already set on the resource.
	 */
	private void updateFinishDate(IEPMResource schedule, IEPMResourceHandle cal, Timestamp startDate, Integer duration) throws EPMException {
		Date finishDate =
			ScheduleUtil.getFinishDateFromCalendarForDuration(startDate,
			duration, cal, getEPMServer(), getEPMCalendarUtilityService());

		if (log.isTraceEnabled()) {
			if (startDate != null && duration != null && finishDate != null)
				log.trace("updating finish date  , set start , finish , duration  :"+startDate.toString()+finishDate.toString()+duration);
		}

		schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(finishDate) );
					}

	/**
	 * Mirror of updateFinishDate: derives the start by counting the duration back from the finish
	 * on the calendar.
	 */
	private void updateStartDate(IEPMResource schedule, IEPMResourceHandle cal, Timestamp finishDate, Integer duration) throws EPMException {
		Date startDate =
			ScheduleUtil.getStartDateFromCalendarForDuration(finishDate,
			duration, cal, getEPMServer(), getEPMCalendarUtilityService());

		if (log.isTraceEnabled()) {
			if (startDate != null && duration != null && finishDate != null)
				log.trace("updating start date  , set start , finish , duration  :"+startDate.toString()+finishDate.toString()+duration);
		}

		schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(startDate) );
	}
	
	/**
	 * Recomputes duration from the two dates and then effort from that duration, so both fields
	 * stay consistent with the calendar; returns the duration it stored.
	 */
	private int updateDuration(IEPMResource schedule, IEPMResourceHandle cal, Timestamp startDate, Timestamp finishDate, boolean isNew, IEPMResourceHandle wbsElementHandle) throws EPMException  {
		
	    int durationInt = updateOnlyDuration(schedule, cal, startDate, finishDate, wbsElementHandle);

		if (log.isTraceEnabled()) {
			if (startDate != null && finishDate != null)
				log.trace("updating duration , set start , finish , duration  :"+startDate.toString()+finishDate.toString()+durationInt);
		}
		updateEffort(schedule, cal, durationInt, isNew, wbsElementHandle);

		return durationInt;
	}
	
	/**
	 * Writes only the calendar-based duration between the two dates, leaving effort alone; the
	 * iteration path relies on that.
	 */
	private int updateOnlyDuration(IEPMResource schedule, IEPMResourceHandle cal, Timestamp startDate, Timestamp finishDate, IEPMResourceHandle wbsElementHandle) throws EPMException  {
		
		int durationInt = ScheduleUtil.getDurationFromCalendar(startDate, finishDate, cal, getEPMServer(), getEPMCalendarUtilityService());

		schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, new Integer(durationInt).toString());

		return durationInt;
	}

	
	/**
	 * Effort is duration times the calendar's hours per day; for example, 5 with a calendar giving
	 * 8 hours a day stores 40. Whether the value is actually stored is decided by
	 * updateEffortIfNewOrHasChildren.
	 */
	private void updateEffort(IEPMResource scheduleResource, IEPMResourceHandle cal, Integer duration , boolean isNew, IEPMResourceHandle wbsElementHandle) throws EPMException {
		int effort =
			getEfforFromCalendar(duration, cal, getEPMServer());

		if (log.isTraceEnabled()) {
			log.trace("updating effort :"+effort);
		}

		updateEffortIfNewOrHasChildren(scheduleResource, isNew, wbsElementHandle, effort);
	}

	/**
	 * Writes the computed effort for an existing element that has children, for any non-container
	 * element, or for any element with an assignment. A new container, or an existing one with no
	 * children and no assignment, gets effort 0 instead. For example, a freshly created summary
	 * element with no assignment stores 0 whatever effort was computed.
	 */
	private void updateEffortIfNewOrHasChildren(IEPMResource scheduleResource,
			boolean isNew, IEPMResourceHandle wbsElementHandle, int effort) throws EPMException {
		
		IEPMResourceHandle[] children = EPMWorkUtil.getChildren(wbsElementHandle, getEPMServer(),
                getEPMCalendarUtilityService());

		if ((!isNew && children != null && children.length != 0) ||
			!EPMWorkUtil.isContainerElement(wbsElementHandle, getEPMServer()) ||
			EPMWorkUtil.checkIfHasAssignment(wbsElementHandle, getEPMServer())) 
		{
			scheduleResource.modify(
				EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_EFFORT,
				new Integer(effort).toString());
		} else {
			scheduleResource.modify(
				"effort",
				String.valueOf(0));
		}
	}

	/**
	 * Returns 0 when duration is 0 or no calendar is linked, so a project without a calendar
	 * always derives zero effort.
	 */
	private int getEfforFromCalendar(int duration, IEPMResourceHandle calendarHandle, IEPMServer epmServer) throws EPMException {
		if (duration != 0 && calendarHandle != null) {
			int hrsPerDay = ScheduleUtil.getHrsPerDay(calendarHandle, epmServer);
			return duration * hrsPerDay;
		} else {
			return 0;
		}
	}
	
	/**
	 * Each getter looks its service up from _wbsService on every call, and none of them caches the
	 * result.
	 */
	protected IEPMServer getEPMServer()
	{
		return (IEPMServer)_wbsService.getService(IEPMServer.class);
	}
	
	protected IEPMScheduleService getEPMScheduleService()
	{
		return (IEPMScheduleService)_wbsService.getService(IEPMScheduleService.class);
	}
    
    protected IEPMCalendarUtilityService getEPMCalendarUtilityService() {
        return (IEPMCalendarUtilityService) _wbsService
                .getService(IEPMCalendarUtilityService.class);
    }
    
    protected IEPMWorkUtilityService getEPMWorkUtilityService()
    {
        return (IEPMWorkUtilityService) _wbsService
            .getService(IEPMWorkUtilityService.class);
    }	

    /**
     * Links the work item to the URI in the integrationLink post parameter when one is present. An
     * INTERNAL parameter of TRUE returns false at once without linking. Any other INTERNAL value
     * makes the result true, and a missing INTERNAL makes it false. The return value reflects only
     * the INTERNAL parameter and not whether a link was made.
     */
    protected boolean createIntegrationLink(IWorkItemHandle resourceHandle) throws TeamRepositoryException
	{
		boolean integrationEnabled = false;
		
		if (EPMWorkUtil.isParamPresent(_messageContext.getEPMRequest().getPostParametersMap(), "INTERNAL")) {
		   	if (_messageContext.getEPMRequest().getPostParametersMap().get("INTERNAL")[0].equals("TRUE")) {
		   		return integrationEnabled;
		   	} else {
		   		integrationEnabled = true;
		   	}
		}
		
		Map<String, String[]> params = _request.getPostParametersMap();
		if (params.containsKey("integrationLink"))
		{
			// Both a malformed URI and a server failure end up here and are reported as the same
			// CANNOT_LINK_INTEGRATION error; the original exception is not attached.
			try
			{
				URI integrationURI = new URI(params.get("integrationLink")[0]);
				getEPMServer().createURILinkAsTarget("com.ibm.epm.work.linktype.integration", resourceHandle, integrationURI);
			}
			catch(Exception e)
			{
				throw new TeamRepositoryException("CANNOT_LINK_INTEGRATION");
			}
		}
		return integrationEnabled;
	}
	
	/**
	 * Creates a constraint reference from the request, seeded with the project's assignment type,
	 * saves it and links it with the constraint as source and the work item as target;
	 * updateConstraint finds it again through that direction.
	 */
	protected void createConstraint(EPMWorkItemResourceHandle workItemHandle) throws EPMException
	{
		if (workItemHandle == null)
			return;
		IEPMResource workItemResource = getEPMServer().resolveResource(workItemHandle,
                ResourceProfile.createFullProfile(workItemHandle));
		
		IEPMResource constraintResource = workItemResource.createReference("constraint");
		String projectAssignmentType = getProjectAssignmentType();
		EPMWorkUtil.populateConstraintResource(constraintResource, _request, projectAssignmentType, true);
		IEPMResourceHandle savedConstraint = constraintResource.getResourceService().createResource1(constraintResource, _request, _messageContext);
		getEPMServer().linkResources(savedConstraint, workItemHandle, "com.ibm.epm.schedule.constraint");
	}

	/**
	 * getProjectAssignmentType
	 *
	 * @return
	 * @throws EPMException
	 */
	private String getProjectAssignmentType() throws EPMException {
		// Reads the assignment type from the first constraint linked to the project. A missing
		// project or a project with no constraint is reported as an error instead of defaulting.
		if(_project == null)
			WorkExceptionUtil.throwEPMException("PROJECT_NOT_FOUND_FOR_WORKITEM");
					
		IItemHandle[] constraintHandles =
			getEPMServer().getLinkedObjects(_project, "com.ibm.epm.schedule.constraint");
		
		if(constraintHandles == null || constraintHandles.length ==0)
			WorkExceptionUtil.throwEPMException("INVALID_PROJECT_NO_CONSTRAINT");
					
		WBSConstraint constraint = (WBSConstraint)getEPMServer().resolveIItemHandle(constraintHandles[0],
                ResourceProfile.createFullProfile(constraintHandles[0].getItemType()));
			
		return constraint.getAssignmentType().getLiteral();          
	}
	
	
	/**
	 * Updates the first constraint linked to the work item from the request, passing no assignment
	 * type, or creates one through createConstraint when none is linked yet.
	 */
	protected void updateConstraint(EPMWorkItemResourceHandle workItemHandle) throws EPMException
	{
		if (workItemHandle == null)
			return;
		
		// Fetching target URI
		IEPMResourceHandle[] linkedResources =
			getEPMServer().getLinksAsReferencesForTarget(workItemHandle,
					"com.ibm.epm.schedule.constraint",
					workItemHandle.getResourceDefinition().getReferenceDefinition(
							"constraint"));

		if (linkedResources != null && linkedResources.length > 0)
		{
			IEPMResourceHandle constraintResourceHandle = linkedResources[0];
			IEPMResource constraintResource = getEPMServer().resolveResource(constraintResourceHandle,
					ResourceProfile.createFullProfile(constraintResourceHandle));
			EPMWorkUtil.populateConstraintResource(constraintResource, _request, null, false);
			constraintResource.getResourceService().updateResource1(constraintResource, _request, _messageContext);
			return;
		} else {
			createConstraint(workItemHandle);
		}
	}
	
	
	/**
	 * Method checkUpdateAction. This method checks for any parameters passed along from the UI that can result in an update action
	 * @param postParams Parameters passed to the rpc
	 * @return boolean indicating whether the parameters can result in an update action or not
	 */
	protected boolean checkUpdateAction(Map<String, String[]>postParams)
	{
		for (int i = 0; i < HANDLED_WORK_ITEM_FIELDS.length; i++)
		{
			if (EPMWorkUtil.isParamPresent(postParams, HANDLED_WORK_ITEM_FIELDS[i]))
				return true;
		}
		
		if (EPMWorkUtil.isParamPresent(postParams, "rpcSequenceValue"))
		{
			return true;
		}
		
		return false;			
	}
	
	/**
	 * Moves the work item named by the request URI under the parent given in the Parent parameter;
	 * an empty or missing Parent does nothing. A planned-for iteration, if set, is cleared first.
	 * The item then either gets the new parent as its target, when the parent is an iteration, or
	 * has its parent work item reference swapped. Nothing is saved unless one of these steps
	 * changed something.
	 */
	protected void updateParent() throws EPMException
    {
	   	IEPMServer server = getEPMServer();
		IWorkItemHandle workItemHandle = (IWorkItemHandle) _wbsService.getEPMResourceFromURI(_request.getRelativeUri(), _messageContext);
        EPMWorkItemResourceHandle workItemResHandle = new EPMWorkItemResourceHandle(workItemHandle);	
        
    	String newParentUri = ParametersMapUtil.getStringValue(_request.getPostParametersMap(), "Parent");
  	    // Both parents are fully resolved so their item ids can be compared, and so the instanceof
  	    // check below sees the resolved type.
  	    if( newParentUri!= null && newParentUri.length() !=0) {
	    	IItemHandle newParentItemHandle = _wbsService.getEPMResourceFromURI(newParentUri, _messageContext);
		    newParentItemHandle = server.resolveIItemHandle(newParentItemHandle, 
				      ResourceProfile.createFullProfile(newParentItemHandle.getItemType()));

		    IEPMResourceHandle oldParent = EPMWorkUtil.getParent(workItemResHandle, server);
		    IItemHandle oldParentItemHandle = 
			    server.resolveIItemHandle(oldParent.getHandle(), ResourceProfile.createFullProfile(oldParent.getHandle().getItemType()));	

		    IWorkItem workitem = (IWorkItem) server.resolveIItemHandle(workItemHandle, ResourceProfile.createFullProfile(workItemHandle.getItemType()));
		    
		    IWorkItemReferences references = server.resolveWorkItemReferences(workitem);
		    
		    // Target changes go on the working copy, while reference changes go on the separate
		    // references object; both are saved together at the end.
		    IWorkItem workitemWorkingCopy = (IWorkItem)workitem.getWorkingCopy();
		    boolean changeMade = false;
		    
		    IIterationHandle currentPlannedFor = workitem.getTarget();
		    if(currentPlannedFor != null)
		    {
			    // The target is cleared whenever one is set, even when the parent does not change.
			    workitemWorkingCopy.setTarget(null);
			    changeMade = true;
		    }

		    if( !newParentItemHandle.getItemId().equals(oldParentItemHandle.getItemId()) ){
			    if(newParentItemHandle instanceof IIterationHandle){
				    workitemWorkingCopy.setTarget((IIterationHandle)newParentItemHandle);
				    changeMade = true;
			    }
			    else{
				    // The old parent reference is removed only when a parent link actually exists,
				    // and the new one is added only when no link exists yet, so repeating the same
				    // move does not add a duplicate reference.
				    ILink oldLink = server.getLinkBetween(workItemHandle, oldParentItemHandle, "com.ibm.team.workitem.linktype.parentworkitem");
				    if(oldLink!=null){
					    IItemReference oldParentReference = IReferenceFactory.INSTANCE.createReferenceToItem(oldParentItemHandle);
					    references.remove(oldParentReference);
					    changeMade = true;					    	
				    }
				    ILink newLink = server.getLinkBetween(workItemHandle, newParentItemHandle, "com.ibm.team.workitem.linktype.parentworkitem");
				    if(newLink == null){
					    IItemReference newParentReference = IReferenceFactory.INSTANCE.createReferenceToItem(newParentItemHandle);
					    references.add(IWorkItemFacade.childDescriptor, newParentReference);
					    changeMade = true;			    	
				    }
			    }
		    }

		    if(changeMade)
			    server.saveWorkItemWithReferences(workitemWorkingCopy, references, null);
	    }
    }
}
