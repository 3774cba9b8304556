/*
 * Serves work breakdown structure requests on top of team work items. It creates work items under
 * a work item or iteration parent, updates their fields and workflow state, and marks items
 * removed with a tag instead of deleting them. It also builds links whose titles are JSON
 * summaries of an item. Create and update both send request parameters through the private
 * updateWIFields overload before saving through the server passed into each call. getInstance
 * hands out one shared facade; its instance state is an optional schedule service set from
 * outside, and a query built once is shared by every caller. The percentage methods read task
 * assignments and schedules to compute percent complete, effort complete and duration complete for
 * a resource.
 */
package com.ibm.epm.wbs.facades.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.service.IEPMScheduleService;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.RTCConstants;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.process.common.ITeamAreaHierarchy;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.internal.util.SequenceValue;
import com.ibm.team.workitem.common.model.IComment;
import com.ibm.team.workitem.common.model.IComments;
import com.ibm.team.workitem.common.model.IResolution;
import com.ibm.team.workitem.common.model.IState;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.workflow.IWorkflowAction;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;

/**
 * Every method takes the server as an argument instead of storing it, so the schedule service is
 * the only per-instance state.
 */
public class WorkItemFacade implements IWorkItemFacade {

	/** The project URI part */
	private static final String PROJECT_URI = "projects/"; //$NON-NLS-1$ 

	/** The EPM WorkItem URI part */
	private static final String EPM_WORKITEM_URI = "workitems/"; //$NON-NLS-1$

	/** The EPM Risk URI part */
	public static final String RISK_URI = "risk/"; //$NON-NLS-1$
	
	/**
	 * Guards the lazy creation of the shared instance in getInstance.
	 */
	private static Object instanceCreationLock = new Object();

	/**
	 * getAllWorkItemsInProjectQuery builds this once and reuses it; its UUID and string arguments
	 * are bound on each run.
	 */
	private static IItemQuery _wiInProjectQuery = null;
	
	private static WorkItemFacade instance = null;

	private static final Log log = LogFactory.getLog(WorkItemFacade.class
			.getName());

	/**
	 * Stays null until setScheduleService is called; while it is null, createRTCItem skips the
	 * participant call.
	 */
	private IEPMScheduleService scheduleService = null;

	/**
	 * Because of the lock, concurrent first calls create one facade between them, and every later
	 * caller gets that same object.
	 */
	public static WorkItemFacade getInstance() {
		synchronized (instanceCreationLock) {
			if (instance == null) {
				instance = new WorkItemFacade();
			}
		}
		return instance;
	}

	/**
	 * For POST /wbselements
	 * 
	 * @throws EPMException
	 */
	public IItemHandle[] createRTCItem(final IEPMServer epmServer,
			final IEPMCalendarUtilityService epmCalendarUtilityService,
			final Map<String, String[]> params,
			final List<IProcessAreaHandle> processAreas,
			final List<IItemHandle> requiredItems, final IItemHandle parent,
			final MessageContext messageContext) throws EPMException {

		// The parent is checked before the request is validated, so a missing parent fails even
		// when the other parameters are valid.
		if (parent == null) {
			WorkExceptionUtil.throwEPMException("INVALID_PARENT_FOR_WORKITEM"); //$NON-NLS-1$
		}

		// The returned project area is the one the new work item is created in.
		IProjectAreaHandle projectArea = EPMWorkUtil.validateCreateRequest(
				epmServer, params, processAreas);

		// The type comes from the TYPE parameter and defaults to project; see getWorkItemType.
		String workItemType = getWorkItemType(params);

		// The item is created in memory here; nothing is saved until saveWorkItemWithReferences
		// below.
		IWorkItem newWI = epmServer.createWorkItem(projectArea, workItemType);

		// This also gives the new item a freshly generated item id, which the schedule service
		// call below reads.
		IWorkItemReferences references = updateWIFields(epmServer, newWI,
				params, requiredItems, parent);

		// This runs before the save and uses the UUID that updateWIFields assigned.
		if (getScheduleService() != null) {
			getScheduleService().skipParticipantForWI(
					newWI.getItemId().getUuidValue());
		}

		// The references may be null when the parent was neither an iteration with a project nor a
		// work item; the item is then saved without a parent link.
		epmServer.saveWorkItemWithReferences(newWI, references, null);

		
		return new IItemHandle[] { newWI };
	}

	/**
	 * When the TYPE parameter is repeated, only its first value is used; when it is absent the
	 * item becomes a project.
	 */
	private String getWorkItemType(Map<String, String[]> params) {
		String wiType = "project"; //$NON-NLS-1$
		if (EPMWorkUtil.isParamPresent(params,
				RTCConstants.WorkItemFields.TYPE)) {
			wiType = params.get(RTCConstants.WorkItemFields.TYPE)[0];
		}
		return wiType;
	}

	/**
	 * Follows the associated-calendar link type from the given item and returns the first linked
	 * calendar, ignoring any others, or null when there is none.
	 */
	public IEPMResourceHandle getCalendarLink(final IEPMServer epmServer,
			final IItemHandle projectHandle) throws EPMException {

		IEPMResourceHandle[] linkedCalendars = epmServer
				.getLinkedResourcesForItem(
						projectHandle,
						"com.ibm.epm.work.linktype.associatedCalendar"); //$NON-NLS-1$

		if (linkedCalendars != null && linkedCalendars.length > 0) {
			IEPMResourceHandle calendarLink = linkedCalendars[0];
			return calendarLink;
		}
		return null;
	}

	/*
	 * Update the fields of the new work item and build the reference to its
	 * parent. An iteration parent becomes the work item's target and the
	 * project of that iteration becomes its parent.
	 * 
	 * @throws EPMException
	 */
	private IWorkItemReferences updateWIFields(final IEPMServer epmServer,
			IWorkItem newWI, final Map<String, String[]> params,
			final List<IItemHandle> requiredItems, final IItemHandle parent)
			throws EPMException {

		// The trace logs the work item id from before the item id is replaced below.
		if (log.isTraceEnabled() && newWI != null)
			log.trace("In updateWIFields , updating" + newWI.getId());
		((WorkItem) newWI).setItemId(UUID.generate());
		// Runs after the new UUID is set, and receives the parent so that a project can derive its
		// sequence value from the parent's value.
		updateWIFields(epmServer, params, newWI, parent);

		// With an iteration parent, the iteration becomes the target and the project owning that
		// iteration becomes the parent. If the iteration has no project, the code falls through to
		// return null, so the item keeps its target but gets no parent reference.
		if (parent instanceof IIterationHandle) {
			// Create with iteration as parent. Assign project as its parent.
			newWI.setTarget((IIterationHandle) parent);

			IItemHandle projectFromIteration = EPMWorkUtil
					.getProjectFromIteration(new EPMIterationResourceHandle(
							(IIterationHandle) parent), epmServer);

			if (projectFromIteration != null) {
				IWorkItem projectWI = epmServer.resolveIItemHandle(
						projectFromIteration,
						ResourceProfile.createFullProfileForWorkItem());
				return EPMWorkUtil.createParentReference(projectWI, newWI,
						null);
			}
		} else if (parent instanceof IWorkItemHandle) {
			// With a work item parent, the reference points straight at that work item.
			return EPMWorkUtil
					.createParentReference((IWorkItemHandle) parent, newWI,
							null);
		}
		// Reached for any other parent kind, or for an iteration without a project; the caller
		// passes this null on to the save.
		return null;

	}

	/*
	 * <H3> Fetch a unique ERM WorkItem for a given rtc work item </H3>
	 * 
	 * @return the work item handle
	 * 
	 * @throws EPMException
	 */
	public IItemHandle getRTCItemHandleByUniqueValue(
			final IEPMServer epmServer,
			final IEPMCalendarUtilityService epmCalendarUtilityService,
			final Object uniqueValue) throws EPMException {

		// Only String values are looked up; any other value leaves the handle null and ends in
		// WORKITEM_NOT_FOUND.
		IWorkItemHandle wiHandle = null;
		if (uniqueValue instanceof String) {
			String strWorkItemID = (String) uniqueValue;
			try {
				// The parsed number is discarded, so this is only a format check: "123" passes,
				// "12a" throws WORKITEM_ID_MUST_BE_INTEGER, and so does "99999999999" because it
				// overflows int.
				Integer.parseInt(strWorkItemID);
			} catch (NumberFormatException e) {
				if (log.isTraceEnabled())
					log.trace("WORKITEM_ID_MUST_BE_INTEGER"); //$NON-NLS-1$
				WorkExceptionUtil.throwEPMException("WORKITEM_ID_MUST_BE_INTEGER"); //$NON-NLS-1$
			}
			// The lookup uses the original string, not the parsed number.
			wiHandle = epmServer.findWorkItemHandleById(strWorkItemID);
		}
		// Covers a null value, a value that is not a String and an id with no matching work item.
		if (wiHandle == null) {
			if (log.isTraceEnabled() && uniqueValue != null)
				log.trace("WORKITEM_NOT_FOUND" + uniqueValue.toString());
			WorkExceptionUtil.throwEPMException("WORKITEM_NOT_FOUND",
					uniqueValue);
		}

		return wiHandle;
	}

	/*
	 * Check permission for the get request on work item.
	 * 
	 * Fail if the user is not part of the team
	 */
	private void validateGetPermission(final IEPMServer epmServer,
			final IEPMCalendarUtilityService epmCalendarUtilityService,
			final IWorkItemHandle wiHandle) throws EPMException {

		// get the team corresponding to the work item.
		// fall back to its parent and child teams
		ITeamAreaHandle wiTeamArea = (ITeamAreaHandle) WBSFacadesFactory
				.getTeamAreaFacade().getRTCItemHandleByUniqueValue(epmServer,
						epmCalendarUtilityService, wiHandle);

		// The team area facade maps the work item to its team area; without one the check cannot
		// proceed.
		if (wiTeamArea == null) {
			WorkExceptionUtil
					.throwEPMException("TEAM_AREA_CORRESPONDING_TO_WORKITEM_NOT_FOUND"); //$NON-NLS-1$
		}
		// The team area is resolved here so that its name can appear in the membership error.
		ITeamArea teamArea = resolveTeamArea(epmServer, wiTeamArea);
		// Membership is tried in order: the work item's own team, then its parent team, then any
		// of its child teams. The project area is resolved only when the first check fails.
		if (!isMember(wiTeamArea, epmServer)) {
			IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory
					.getProjectAreaFacade().getRTCItemHandleByUniqueValue(
							epmServer, epmCalendarUtilityService, wiHandle);
			IProjectArea pa = (IProjectArea) epmServer.resolveIItemHandle(
					paHandle,
					ResourceProfile.createFullProfile(paHandle.getItemType()));
			ITeamAreaHierarchy taHierarchy = pa.getTeamAreaHierarchy();

			// A null parent or null set of children counts as not a member, because both isMember
			// overloads return false on null.
			if (!isMember(taHierarchy.getParent(wiTeamArea), epmServer)
					&& !isMember(taHierarchy.getChildren(wiTeamArea), epmServer)) {
				WorkExceptionUtil.throwEPMException("USER_MUST_BE_PART_OF_TEAM_USER", //$NON-NLS-1$
						teamArea.getName());
			}
		}
	}

	/**
	 * True as soon as the user belongs to one team in the set; a null or empty set gives false.
	 */
	private boolean isMember(Set<ITeamAreaHandle> children,
			IEPMServer epmServer) throws EPMException {
		if (children == null) {
			return false;
		}

		for (ITeamAreaHandle childTA : children) {
			if (isMember(childTA, epmServer)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks the authenticated contributor against one team area, with null giving false.
	 */
	private boolean isMember(ITeamAreaHandle wiTeamArea, IEPMServer epmServer)
			throws EPMException {
		if (wiTeamArea == null) {
			return false;
		}

		IContributorHandle loggedInUserHandle = epmServer
				.getAuthenticatedContributor2();

		ITeamArea teamArea = null;
		// A handle that is already a full team area is used as is; otherwise it is resolved
		// through resolveTeamArea.
		if (wiTeamArea instanceof ITeamArea) {
			teamArea = (ITeamArea) wiTeamArea;
		} else {
			teamArea = resolveTeamArea(epmServer, wiTeamArea);
		}
		if (teamArea.hasMember(loggedInUserHandle)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Resolves the handle with the simple profile the team area facade supplies for this item
	 * type.
	 */
	private ITeamArea resolveTeamArea(final IEPMServer epmServer,
			ITeamAreaHandle wiTeamArea) throws EPMException {
		ResourceProfile<ITeamArea> taContributorsProfile = WBSFacadesFactory
				.getTeamAreaFacade().getSimpleProfile(
						wiTeamArea.getItemType());
		return epmServer.resolveIItemHandle(wiTeamArea,
				taContributorsProfile);
	}

	/*
	 * Update a work item, optionally running a workflow action on it.
	 */
	public IItemHandle updateRTCItem(final IEPMServer epmServer,
			final Map<String, String[]> params, IItemHandle rtcItemHandle)
			throws EPMException {

		// A null handle also fails this check, since instanceof is false for null.
		if (!(rtcItemHandle instanceof IWorkItemHandle)) {
			if (log.isTraceEnabled() && rtcItemHandle != null
					&& rtcItemHandle.getItemId() != null)
				log.trace("ITEM_IS_NOT_OF_TYPE_WORKITEM"
						+ rtcItemHandle.getItemId().toString());
			WorkExceptionUtil.throwEPMException("ITEM_IS_NOT_OF_TYPE_WORKITEM"); //$NON-NLS-1$
		}

		// The full profile is used so that the working copy carries every attribute before it is
		// saved.
		ResourceProfile<IWorkItem> workItemProfile = ResourceProfile
				.createFullProfile(rtcItemHandle.getItemType());

		IWorkItem workItem = epmServer.resolveIItemHandle(
				rtcItemHandle, workItemProfile);
		// A handle that does not resolve is reported with the same message as a handle of the
		// wrong type.
		if (workItem == null) {
			if (log.isTraceEnabled() && rtcItemHandle != null
					&& rtcItemHandle.getItemId() != null)
				log.trace("ITEM_IS_NOT_OF_TYPE_WORKITEM" + rtcItemHandle.getItemId().toString());
			WorkExceptionUtil.throwEPMException("ITEM_IS_NOT_OF_TYPE_WORKITEM"); //$NON-NLS-1$
		}
		

		// invoke operation on the work item.
		IWorkItem workItemWorkingCopy = (IWorkItem) workItem.getWorkingCopy();

		// Both stay null when no action parameter is given, so saveWorkItem then receives a null
		// action.
		Identifier<IWorkflowAction> action2 = null;
		String workflowAction = null;

		if (EPMWorkUtil.isParamPresent(params, "action")) { //$NON-NLS-1$
			String actionId = params.get("action")[0]; //$NON-NLS-1$

			IWorkflowInfo info = epmServer
					.findWorkflowInfo(workItemWorkingCopy);
			// The action must be offered from the item's current state; an id that exists only in
			// another state yields null and a NO_SUCH_ACTION error carrying the numeric id.
			action2 = validateAction(info, workItemWorkingCopy.getState2(),
					actionId);
			if (action2 == null) {
				WorkExceptionUtil.throwEPMException(
						"NO_SUCH_ACTION_DEFINED_FOR_WORK_ITEM", Integer.valueOf(workItem.getId())); //$NON-NLS-1$
			}
			// Keeps the current resolution if the action allows it, otherwise takes the action's
			// first allowed resolution, or null when it allows none.
			workItemWorkingCopy.setResolution2(validateResolution(info, action2, workItemWorkingCopy));
			workflowAction = action2.getStringIdentifier();
		}
		// A null parent is passed, so a project that receives rpcSequenceValue without
		// updateSequenceValueWithParent gets SequenceValue.INITIAL rather than the supplied value.
		updateWIFields(epmServer, params, workItemWorkingCopy, null);
		// Custom attributes from the parameters are applied after the standard fields and before
		// the save.
		epmServer.setCustomAttributes(workItemWorkingCopy, params);
		epmServer.saveWorkItem(workItemWorkingCopy, workflowAction);
		// Returns the handle of the resolved item, not of the working copy.
		return workItem.getItemHandle();
	}

	/**
	 * <H3> We don't delete a work item. Tagging it "wbs_removed", or removing
	 * that tag again.
	 * </H3>
	 * 
	 * @throws EPMException
	 */

	public void removeRTCItem(final IEPMServer epmServer,
			final ItemHandle rtcItemHandle, Boolean bRemove)
			throws EPMException {

		// Same type check as updateRTCItem: a null handle or a non-work-item handle fails.
		if (!(rtcItemHandle instanceof IWorkItemHandle)) {
			if (log.isTraceEnabled() && rtcItemHandle != null
					&& rtcItemHandle.getItemId() != null)
				log.trace("ITEM_IS_NOT_OF_TYPE_WORKITEM"
						+ rtcItemHandle.getItemId().toString());
			WorkExceptionUtil.throwEPMException("ITEM_IS_NOT_OF_TYPE_WORKITEM"); //$NON-NLS-1$
		}

		ResourceProfile<IWorkItem> workItemProfile = ResourceProfile
				.createFullProfile(rtcItemHandle.getItemType());

		IWorkItem workItem = epmServer.resolveIItemHandle(
				rtcItemHandle, workItemProfile);
		// A handle that does not resolve raises the same error as a handle of the wrong type.
		if (workItem == null) {
			if (log.isTraceEnabled() && rtcItemHandle != null
					&& rtcItemHandle.getItemId() != null)
				log.trace("ITEM_IS_NOT_OF_TYPE_WORKITEM"
						+ rtcItemHandle.getItemId().toString());
			WorkExceptionUtil.throwEPMException("ITEM_IS_NOT_OF_TYPE_WORKITEM"); //$NON-NLS-1$
		}

		// invoke operation on the work item.
		IWorkItem workItemWorkingCopy = (IWorkItem) workItem.getWorkingCopy();
		// The tag list is changed in place and then written back with setTags2.
		List<String> listOfTags = workItemWorkingCopy.getTags2();
		Boolean containsRemove = listOfTags.contains("wbs_removed"); //$NON-NLS-1$
		
		// The tag is added when removing and it is absent, and taken off when restoring and it is
		// present. In any other case the item is already in the requested state and nothing is
		// saved, so removing an item twice saves once.
		if((bRemove == true) && (containsRemove == false)){
			listOfTags.add("wbs_removed"); //$NON-NLS-1$
		}
		else if((bRemove == false) && (containsRemove == true)){
			listOfTags.remove("wbs_removed"); //$NON-NLS-1$
		}			
		else{
			return;
		}
		
		workItemWorkingCopy.setTags2(listOfTags);
		// The tag name is passed as the second argument to saveWorkItem.
		epmServer.saveWorkItem(workItemWorkingCopy, "wbs_removed"); //$NON-NLS-1$

	}

	/**
	 * Applies each parameter that is present to the working copy and leaves absent fields
	 * untouched. Each field takes only the first value of its parameter.
	 */
	private void updateWIFields(IEPMServer epmServer,
			final Map<String, String[]> params,
			IWorkItem workItemWorkingCopy, IItemHandle parent)
			throws EPMException {

		// A summary of only spaces, such as "   ", throws NAME_CANNOT_BE_BLANK; a missing summary
		// parameter leaves the summary unchanged.
		if (EPMWorkUtil.isParamPresent(params, "summary")) {
			String summary = params.get("summary")[0];
			if (summary.trim().length() != 0) {
				workItemWorkingCopy.setHTMLSummary(XMLString
						.createFromPlainText(summary));
			} else {
				WorkExceptionUtil.throwEPMException("NAME_CANNOT_BE_BLANK"); //$NON-NLS-1$
			}
		}

		// Unlike the summary, the description may be blank.
		if (EPMWorkUtil.isParamPresent(params, "description")) {
			String description = params.get("description")[0];
			workItemWorkingCopy.setHTMLDescription(XMLString
					.createFromPlainText(description));
		}
		// A blank owner is ignored; an owner user id with no matching contributor throws
		// UNABLE_TO_ASSIGN_OWNER.
		if (EPMWorkUtil.isParamPresent(params, RTCConstants.WorkItemFields.OWNER)) {
			String owner = params.get(RTCConstants.WorkItemFields.OWNER)[0];
			if ((owner != null) && (owner.trim().length() > 0)) {
				// set the owner
				IContributorHandle contributor = epmServer
						.getContributorByUserID(owner);

				if (contributor != null) {
					workItemWorkingCopy.setOwner(contributor);
				} else {
					if (log.isTraceEnabled()) {
						log.trace("UNABLE_TO_ASSIGN_OWNER"); //$NON-NLS-1$
					}
					WorkExceptionUtil
							.throwEPMException("UNABLE_TO_ASSIGN_OWNER"); //$NON-NLS-1$
				}
			}
		}

		// For Comments
		if (EPMWorkUtil.isParamPresent(params,
				RTCConstants.WorkItemFields.COMMENTS)) {
			// A non-blank comment is appended with the authenticated user as author, so sending
			// the same request twice adds the comment twice.
			String commentText = params
					.get(RTCConstants.WorkItemFields.COMMENTS)[0];
			if ((commentText != null) && (commentText.trim().length() > 0)) {

				IComments comments = workItemWorkingCopy.getComments();

				IComment comment = comments.createComment(
						epmServer.getAuthenticatedContributor2(),
						XMLString.createFromPlainText(commentText));
				comments.append(comment);
			}
		}

		// Don't do State validation since setState2 takes care of it.
		// The state is not set for new work items.
		if (EPMWorkUtil.isParamPresent(params, "state")
				&& !workItemWorkingCopy.isNewItem()) {
			// The state is matched by display name against every state of the workflow, and the
			// first match wins. A name with no match leaves the state unchanged without an error.
			String state = params.get("state")[0];
			if ((state != null) && (state.trim().length() > 0)) {
				IWorkflowInfo info = epmServer
						.findWorkflowInfo(workItemWorkingCopy);
				@SuppressWarnings("unchecked")
				Identifier<IState>[] states = info.getAllStateIds();
				if (states != null) {
					for (Identifier<IState> stateId : states) {
						if (state.equals(info.getStateName(stateId))) {
							workItemWorkingCopy.setState2(stateId);
							break;
						}
					}
				}
			}
		}
		
		
		// Priority updates go through the server; a TeamRepositoryException is wrapped in an
		// EPMException.
		if (EPMWorkUtil.isParamPresent(params, "internalPriority")){
			  try{
				  String priority = params.get("internalPriority")[0];
					  if ((priority != null) && (priority.trim().length() > 0))
					  {
						  epmServer.updateWorkItemPriority(workItemWorkingCopy, "internalPriority", priority);
					  }
					  
			  }
			  catch(TeamRepositoryException ex){
				  throw new EPMException(ex);
			  } 
		  }
		
		// Three cases follow. With rpcSequenceValue and no updateSequenceValueWithParent, projects
		// derive their value and other items take the supplied one. With both parameters but no
		// Parent parameter, the supplied value is used. Otherwise sequenceValue stays null and the
		// attribute is left untouched.
		String sequenceValue = null;
		
		if ((EPMWorkUtil.isParamPresent(params, "rpcSequenceValue"))
				&& !EPMWorkUtil.isParamPresent(params, "updateSequenceValueWithParent")) {
			if (isProject(workItemWorkingCopy)) {

				// projects get the successor of their parent's sequence value
				if (parent != null) {
					// The parent is turned into a resource handle so that it can be tested as a
					// program; the first element of the result is used.
					IEPMResourceHandle[] parentResourceHandle = epmServer
							.getResourceHandlesFromItemHandles(new Object[] { parent });
					if (EPMWorkUtil.isProgram(parentResourceHandle[0])) {
						sequenceValue = EPMWorkUtil
								.getSequenceValueFromParentProgram(parent, epmServer);
					}
					else{
						IWorkItem parentWI = epmServer
								.resolveIItemHandle(
										parent,
										ResourceProfile
												.createFullProfileForWorkItem());
						sequenceValue = EPMWorkUtil.getSequenceValueFromParentWorkItem(parentWI, epmServer);
					}
				}
				// The parent's raw value is parsed with the attribute name as prefix and its
				// successor is taken. Without a parent value the project starts at
				// SequenceValue.INITIAL.
				if (sequenceValue != null) {
					SequenceValue predecessorValue = SequenceValue.FACTORY.valueOf(
							"rpcSequenceValue " + sequenceValue,
							"rpcSequenceValue");
					sequenceValue = SequenceValue.FACTORY.successor(predecessorValue).getRawValue();
				} else {
					sequenceValue = SequenceValue.INITIAL.getRawValue();
				}

			} else {
				// For items other than projects, the supplied raw value is stored as is.
				sequenceValue = params.get("rpcSequenceValue")[0];
			}

		} else if ((EPMWorkUtil.isParamPresent(params, "rpcSequenceValue"))
				&& (!EPMWorkUtil.isParamPresent(params, "Parent"))) {
			sequenceValue = params.get("rpcSequenceValue")[0];
		}

		// A blank or null sequence value is never written.
		if (sequenceValue != null && sequenceValue.trim().length() > 0) {
				workItemWorkingCopy.setValue(epmServer.getAttribute(workItemWorkingCopy,"rpcSequenceValue"),
						sequenceValue);
		}
	}

	/*
	 * Create a link for the given workitem resource.
	 */
	public Link getSelfLink(IItemHandle resource, IEPMServer epmServer,
			IEPMWorkUtilityService epmWorkUtilityService,
			IEPMCalendarUtilityService epmCalendarUtilityService)
			throws EPMException {
		// Accepts a full work item or a work item handle; a handle is resolved with the full
		// profile, and any other kind throws.
		IWorkItem workItem = null;
		if (resource instanceof IWorkItem) {
			workItem = (IWorkItem) resource;
		} else if (resource instanceof IWorkItemHandle) {
			IWorkItemHandle wiHandle = (IWorkItemHandle) resource;
			workItem = (IWorkItem) epmServer.resolveIItemHandle(wiHandle,
					ResourceProfile.createFullProfile(wiHandle.getItemType()));
		} else {
			if (log.isTraceEnabled()) {
				log.trace("PROJECT_LINK_CAN_ONLY_BE_CREATED_FROM_WORKITEM"); //$NON-NLS-1$
			}
			WorkExceptionUtil
					.throwEPMException("PROJECT_LINK_CAN_ONLY_BE_CREATED_FROM_WORKITEM"); //$NON-NLS-1$
		}

		Link projectLink = createEPMLink(workItem, epmServer,
				epmWorkUtilityService, epmCalendarUtilityService);
		return projectLink;
	}

	private Link createEPMLink(IWorkItem workItem, IEPMServer epmServer,
			IEPMWorkUtilityService epmWorkUtilityService,
			IEPMCalendarUtilityService epmCalendarUtilityService)
			throws EPMException {
		Link projectLink = ResourceFactory.eINSTANCE.createLink();
		// The href is the type prefix followed by the numeric id, for example risk/17 for a risk
		// with id 17.
		String relativeHref = getResourceUriPart(workItem) + workItem.getId();
		projectLink.setRelatedHref(relativeHref);

		// The link title is this JSON serialized to a string, holding type, plain-text summary,
		// category UUID, project area UUID, sequence value and childrenCount.
		JSONObject titleJson = new JSONObject();
		titleJson.put(RTCConstants.WorkItemFields.TYPE,
				workItem.getWorkItemType());
		titleJson.put(RTCConstants.WorkItemFields.SUMMARY, workItem
				.getHTMLSummary().getPlainText());
		titleJson.put(RTCConstants.WorkItemFields.CATEGORY, workItem
				.getCategory().getItemId().getUuidValue());
		titleJson.put(RTCConstants.WorkItemFields.PROJECT_AREA, workItem
				.getProjectArea().getItemId().getUuidValue());
		
		// Any exception while reading the sequence value is swallowed, so the link is still built,
		// only without that key.
		try {
			titleJson.put("rpcSequenceValue",
					workItem.getValue(epmServer.getAttribute(workItem,
							"rpcSequenceValue")));
		} catch (Exception e) {
		}

		// Child work items are counted, and for projects their iterations are added: a project
		// with 3 child work items and 2 iterations reports 5.
		IWorkItemHandle children[] = epmWorkUtilityService
				.getAllChildrenWorkItemsFor(workItem);
		
		int noOfChildren = children != null ? children.length : 0;

		if (isProject(workItem)) {
			IIterationHandle[] iterations = EPMWorkUtil.getIterations(
					epmServer, epmCalendarUtilityService, workItem);

			noOfChildren += iterations != null ? iterations.length : 0;
		}
		titleJson.put("childrenCount", noOfChildren); //$NON-NLS-1$
		projectLink.setTitle(titleJson.toString());

		return projectLink;
	}

	/**
	 * Project is tested before risk and both comparisons ignore case, so a type of "Project" maps
	 * to projects/ and unmatched types map to workitems/.
	 */
	private String getResourceUriPart(IWorkItem workItem) {
		if (isProject(workItem)) {
			return PROJECT_URI;
		} else if(isRisk(workItem)) {
			return RISK_URI;
		} else {
			return EPM_WORKITEM_URI;
		}
	}

	private boolean isProject(IWorkItem workItem) {
		return workItem.getWorkItemType().equalsIgnoreCase("project"); //$NON-NLS-1$
	}
	
	private boolean isRisk(IWorkItem workItem) {
		return workItem.getWorkItemType().equalsIgnoreCase("risk"); //$NON-NLS-1$
	}

	/**
	 * Get the work item profile containing only the fields we are interested
	 * in: id, summary, type, category and projectArea.
	 * 
	 * @return the work item profile
	 */
	@SuppressWarnings("rawtypes")
	public ResourceProfile<IWorkItem> getSimpleProfile() {
		// getProject and getProjectFromIteration resolve items with this profile, so they request
		// just these five properties.
		Collection<String> properties = new ArrayList<String>();
		properties.add(RTCConstants.WorkItemFields.ID);
		properties.add(RTCConstants.WorkItemFields.SUMMARY);
		properties.add(RTCConstants.WorkItemFields.TYPE);
		properties.add(RTCConstants.WorkItemFields.CATEGORY);
		properties.add(RTCConstants.WorkItemFields.PROJECT_AREA);

		return ResourceProfile.createProfile(IWorkItem.ITEM_TYPE, properties);

	}

	/**
	 * If there is a resource Id, then return resource id
	 * 
	 * @throws EPMException
	 */
	public Object getUniqueValueOfRTCItems(final IEPMServer epmServer,
			final EPMRequest request, final List<IItemHandle> childrenItems) throws EPMException {
		
		// The request's resource id is returned as is when present; otherwise the result is null.
		if (request.getResourceId() != null) {
			return request.getResourceId();
		}
		
		return null;
	}

	@SuppressWarnings("unchecked")
	private Identifier<IWorkflowAction> validateAction(IWorkflowInfo info,
			Identifier<IState> state, String actionIdString)
			throws EPMException {
		// Scans the actions available from the given state by string id and returns the first
		// match, or null when none match.
		for (Identifier<IWorkflowAction> action : info.getActionIds(state)) {
			if (action.getStringIdentifier().equals(actionIdString)) {
				return action;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private Identifier<IResolution> validateResolution(IWorkflowInfo info,
			Identifier<IWorkflowAction> action, IWorkItem workingCopy) {
		// A null workflow info yields a null resolution.
		if (info == null) {
			return null;
		}
		Identifier<IResolution> currentResolution = workingCopy
				.getResolution2();
		// Without an action, the resolutions allowed in the current state are used; with one,
		// those allowed by the action.
		Identifier<IResolution>[] resolutions = action == null ? info
				.getStateResolutionIds(workingCopy.getState2()) : info
				.getResolutionIds(action);
		for (Identifier<IResolution> resolution : resolutions) {
			if (resolution.equals(currentResolution)) {
				return currentResolution;
			}
		}
		// If the current resolution is R2 and the allowed ones are R1 and R2, R2 is kept; if it is
		// R3, R1 is returned; with no allowed resolutions the result is null.
		return resolutions.length > 0 ? resolutions[0] : null;
	}

	/**
	 * Get the project work item for the given IWorkItem, IWorkItemHandle or
	 * IIterationHandle
	 * 
	 * @param epmServer
	 * @param wbsElement
	 * @return
	 * @throws EPMException
	 */
	public IWorkItem getProject(final IEPMServer epmServer,
			final IItemHandle wbsElement) throws EPMException {
		IWorkItem workItem = null;

		// Handles a full work item, a work item handle or an iteration; any other element leaves
		// workItem null and the method returns null.
		if (wbsElement instanceof IWorkItem) {
			workItem = (IWorkItem) wbsElement;
		} else if (wbsElement instanceof IWorkItemHandle) {
			workItem = epmServer.resolveIItemHandle(wbsElement,
					getSimpleProfile());
		} else if (wbsElement instanceof IIterationHandle) {
			IIterationHandle iterationHandle = (IIterationHandle) wbsElement;
			workItem = getProjectFromIteration(epmServer, iterationHandle);
		}

		if (workItem != null) {
			if (isProject(workItem)) {
				return workItem;
			}
			// A work item that is not a project is resolved to its project through EPMWorkUtil.
			return EPMWorkUtil.getProjectWI(workItem, epmServer);
		}
		return workItem;
	}

	public IWorkItem getProjectFromIteration(IEPMServer epmServer,
			IIterationHandle iterationHandle) throws EPMException {
		// The project handle found for the iteration is cast to a work item handle and resolved
		// with the simple profile; with no project the result is null.
		IWorkItemHandle projectWIHandle = (IWorkItemHandle) EPMWorkUtil
				.getProjectFromIteration(new EPMIterationResourceHandle(
						iterationHandle), epmServer);
		if (projectWIHandle != null) {
			IWorkItem workItem = epmServer.resolveIItemHandle(
					projectWIHandle,
					WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
			return workItem;
		}
		return null;
	}

	public Map<String, Object> getWorkItemPercentages(
			final IEPMServer epmServer,
			final IEPMCalendarUtilityService epmCalendarUtilityService,
			final IEPMWorkUtilityService epmWorkUtilityService,
			final IEPMResourceHandle resource,
			final IEPMResource parentActualScheduleResource)
			throws EPMException {
		// Keys are percentC, percentEC and percentDC. The branches put -1 for the metric they do
		// not compute, and a null resource gives an empty map.
		Map<String, Object> percents = new HashMap<String, Object>();
		String constraintType = ""; //$NON-NLS-1$
		if (resource != null) {
			if (resource instanceof EPMIterationResourceHandle) {
				//get the project
				IEPMResourceHandle project = EPMWorkUtil.getProject(resource, epmServer);
				// An iteration without a project, or one whose project lookup yields an iteration,
				// gets fixed values of 0, 0 and -1.
				if ((project == null) || (EPMWorkUtil.isIteration(project))) {
					percents.put("percentC",	new Long(0)); //$NON-NLS-1$
					percents.put("percentEC", new Long(0)); //$NON-NLS-1$
					percents.put("percentDC", new Long(-1)); //$NON-NLS-1$
					return percents;
				}
				constraintType = EPMWorkUtil.getConstraintType(
						epmServer, project);
			} else {
				//get the constraint type from the work item 
				constraintType = EPMWorkUtil.getConstraintType(epmServer,
						resource);
			}
			
			// Effort-driven items get effort complete with DC set to -1; all others get duration
			// complete with EC set to -1. In both branches a percent complete of 0 is reported as
			// -1.
			if (constraintType.equalsIgnoreCase("effort")) { // Is it an Effort driven WI //$NON-NLS-1$
				long effortComp = calculateEffortComplete(epmServer,
						epmCalendarUtilityService, epmWorkUtilityService,
						resource, parentActualScheduleResource);
				percents.put("percentEC", effortComp); //$NON-NLS-1$
				long percentC = getPercentComplete(epmServer, resource);
				if (percentC > 0) {
					percents.put("percentC", percentC); //$NON-NLS-1$
				} else {
					percents.put("percentC", new Long(-1)); //$NON-NLS-1$
				}
				percents.put("percentDC", new Long(-1)); //$NON-NLS-1$
			} else { // for the non effort driven WI
				long percentdC = getPercentDurationComplete(epmServer, resource);
				percents.put("percentDC", percentdC); //$NON-NLS-1$
				long percentC = getPercentComplete(epmServer, resource);
				if (percentC > 0) {
					percents.put("percentC", percentC); //$NON-NLS-1$
				} else {
					percents.put("percentC", new Long(-1)); //$NON-NLS-1$
				}
				percents.put("percentEC", new Long(-1)); //$NON-NLS-1$
			}
		}
		return percents;
	}
	
	/**
	 * Get the PercentDurationComplete(PercentageDC) from the assignmnent
	 * 
	 * @param epmServer
	 * @param resource
	 * @return
	 * @throws EPMException
	 */
	private long getPercentDurationComplete(final IEPMServer epmServer,
			final IEPMResourceHandle resource) throws EPMException {
		// Starts at -1, which is the result when no value replaces it.
		BigDecimal assignmentPercentDC = new BigDecimal(-1);
		IEPMResource assignment = null;
		IEPMResourceHandle[] assignments = null;
		assignments = EPMWorkUtil.getTaskAssignments(epmServer, resource);
		if (assignments != null && assignments.length > 0) {
			for (int i = 0; i < assignments.length; i++) {
				assignment = epmServer.resolveResource(assignments[i],
						ResourceProfile.createFullProfile(assignments[i]));
				// The active flag is compared through its string form. The first active assignment
				// returns its value immediately.
				if (assignment
						.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG)
						.toString().equals("true")) { //$NON-NLS-1$
					assignmentPercentDC = (BigDecimal) assignment
							.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC);
					return assignmentPercentDC.longValue();
				}
				// Until an active assignment is found, keep the largest
				// positive percent duration complete of the inactive ones
				BigDecimal tmpPercentDC = (BigDecimal) assignment
						.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_DC);
				// Before an active assignment is found, the largest positive value wins: inactive
				// assignments at 30 and 50 give 50, and a single inactive assignment at 0 leaves
				// -1.
				if ((tmpPercentDC.longValue() > 0)
						&& (tmpPercentDC.compareTo(assignmentPercentDC) == 1)) {
					assignmentPercentDC = tmpPercentDC;
				}
			}
		}
		return assignmentPercentDC.longValue();
	}

	/**
	 * Get the PercentComplete(PercentageC) from the assignmnent
	 * 
	 * @param epmServer
	 * @param resource
	 * @return
	 * @throws EPMException
	 */

	private long getPercentComplete(final IEPMServer epmServer,
			final IEPMResourceHandle resource) throws EPMException {
		// Takes the highest percent complete across assignments, starting from 0: values 20, 70
		// and 40 give 70, and no assignments give 0. longValue drops any fraction, so 66.7 becomes
		// 66.
		BigDecimal assignmentPercentC = new BigDecimal(0);
		BigDecimal totalAssignmentPercentC = new BigDecimal(0);
		IEPMResourceHandle[] assignments = EPMWorkUtil.getTaskAssignments(
				epmServer, resource);
		IEPMResource assignment = null;
		if ((assignments != null) && (assignments.length > 0)) {
			for (int index = 0; index < assignments.length; index++) {
				assignment = epmServer.resolveResource(assignments[index],
						ResourceProfile.createFullProfile(assignments[index]));

				assignmentPercentC = (BigDecimal) assignment
						.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PERCENTAGE_COMPLETE);
				// keep the highest percent complete of all assignments
				totalAssignmentPercentC = totalAssignmentPercentC
						.max(assignmentPercentC);
			}
		}
		return totalAssignmentPercentC.longValue();
	}

	private long calculateEffortComplete(final IEPMServer epmServer,
			final IEPMCalendarUtilityService epmCalendarUtilityService,
			final IEPMWorkUtilityService epmWorkUtilityService,
			final IEPMResourceHandle resource,
			final IEPMResource parentActualScheduleResource)
			throws EPMException {
		// Effort Complete = Actual Effort *100/ Planed Effort.
		// If Planed Effort = 0 Percent = 0
		double percentEC = 0;
		double plannedEffort = 0;
		double actualEffort = 0;
		if (resource == null) {
			return 0;
		}
		// planned effort
		plannedEffort = getScheduleEffort(epmServer, resource,
				"com.ibm.epm.plannedSchedule", //$NON-NLS-1$
				epmWorkUtilityService, epmCalendarUtilityService);
		if (parentActualScheduleResource != null) {
			// When the parent's actual schedule is supplied, its effort value is used instead of
			// looking up the resource's own actual schedule. The value is parsed as an int, so a
			// non-integer string throws NumberFormatException.
			actualEffort = Integer.parseInt(parentActualScheduleResource
					.getValue("effort" //$NON-NLS-1$
							.toLowerCase()).toString());
		} else {
			// actual effort
			actualEffort = getScheduleEffort(epmServer, resource,
					"com.ibm.epm.actualSchedule", //$NON-NLS-1$
					epmWorkUtilityService, epmCalendarUtilityService);
		}
		
		if (plannedEffort != 0) {
			percentEC = (actualEffort * 100) / plannedEffort;
		}
		return Math.round(percentEC);
	}

	/**
	 * Uses the same formula as calculateEffortComplete, but the planned effort comes from the
	 * recursive rollup over child work items and assignments.
	 */
	@SuppressWarnings("unused")
	private long effortComplete(final IEPMServer epmServer,
			final IEPMCalendarUtilityService epmCalendarUtilityService,
			final IEPMWorkUtilityService epmWorkUtilityService,
			final IEPMResourceHandle resource) throws EPMException {
		// Effort Complete = Actual Effort * 100/ Planned Effort.
		// If Planed Effort = 0 Percent = 0
		double percentEC = 0;
		double plannedEffort = 0;
		double actualEffort = 0;
		if (resource == null) {
			return 0;
		}
		// planned effort
		plannedEffort = calculateTotalPlannedEffortForECRollup(epmServer,
				resource, epmCalendarUtilityService);
		// actual effort
		actualEffort = getScheduleEffort(
				epmServer,
				resource,
				"com.ibm.epm.actualSchedule", //$NON-NLS-1$
				epmWorkUtilityService, epmCalendarUtilityService);
		if (plannedEffort != 0) {
			percentEC = (actualEffort * 100) / plannedEffort;
		}
		return Math.round(percentEC);
	}

	/**
	 * Gets the planned effort value for the given project or WI by traversing
	 * all the assignments rolling up the planned effort to the project
	 * 
	 * @param epmServer
	 * @param resource
	 * @return
	 * @throws EPMException
	 */
	private double calculateTotalPlannedEffortForECRollup(
			IEPMServer epmServer, IEPMResourceHandle resource,
			final IEPMCalendarUtilityService epmCalendarUtilityService)
			throws EPMException {

		// Sums the rolled-up planned effort of each immediate child, computed recursively, then
		// adds the planned effort of this resource's own assignments. Children totalling 10 and 5
		// plus one own assignment of 8 give 23.
		double totalPlannedEffort = 0;
		double plannedEffort = 0;
		IEPMResourceHandle[] workItems = null;
		EPMWorkUtil.isProject(resource);
		

		workItems = (IEPMResourceHandle[]) null;
			// get the all Work items for the given WI - only immediate children
			workItems = EPMWorkUtil.getChildrenWIs(resource, epmServer,
					 epmCalendarUtilityService); 									 
			// calculate the planed effort for each WI
			if (workItems != null) {
				for (int i = 0; i < workItems.length; i++) {
					// recursion call
					plannedEffort = calculateTotalPlannedEffortForECRollup(
							epmServer, workItems[i], epmCalendarUtilityService);
					totalPlannedEffort = totalPlannedEffort + plannedEffort;
				}
			}
		

		// get the assignments for the work item
		IEPMResourceHandle[] assignments = null;
		// Assignment efforts are added on top of the children's total, so they are counted at
		// every level of the hierarchy.
		assignments = EPMWorkUtil.getTaskAssignments(epmServer, resource);
		// calculate the planned effort for each assignment
		if ((assignments != null) && (assignments.length > 0)) {
			for (int index = 0; index < assignments.length; index++) {
				totalPlannedEffort = totalPlannedEffort
						+ getScheduleEffortFromTaskAssignment(
								epmServer,
								assignments[index],
								AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
			}
			// Both branches return the same accumulated total.
			return totalPlannedEffort;
		} else {
			return totalPlannedEffort;
		}
	}

	/**
	 * Resolves the assignment, follows the first reference of the given schedule type and parses
	 * its effort as an int; the result is 0 when the assignment or schedule does not resolve or
	 * the references are null.
	 */
	private int getScheduleEffortFromTaskAssignment(IEPMServer epmServer,
			final IEPMResourceHandle resource, final String scheduleType)
			throws EPMException {
		int effort = 0;
		IEPMResource assignmentResource = epmServer.resolveResource(resource,
				ResourceProfile.createFullProfile(resource));

		if (assignmentResource != null) {
			IEPMResourceHandle[] taskAssignmentPlannedScheduleHandle = assignmentResource
					.getReferences(scheduleType);

			if (taskAssignmentPlannedScheduleHandle != null) {
				IEPMResource plannedSchedule = epmServer.resolveResource(
						taskAssignmentPlannedScheduleHandle[0],
						ResourceProfile
								.createFullProfile(taskAssignmentPlannedScheduleHandle[0]));

				if (plannedSchedule != null) {
					effort = Integer
							.parseInt(plannedSchedule
									.getValue(
											"effort" //$NON-NLS-1$
													.toLowerCase()).toString());
				}
			}
		}

		return effort;
	}

	private int getScheduleEffort(final IEPMServer epmServer,
			final IEPMResourceHandle resource, final String scheduleType,
			final IEPMWorkUtilityService epmWorkUtilityService,
			final IEPMCalendarUtilityService epmCalendarUtilityService)
			throws EPMException {
		// Returns 0 when getSchedule finds no schedule; otherwise the schedule's effort parsed as
		// an int.
		int effort = 0;
		IEPMResource schedule = getSchedule(epmServer, resource, scheduleType,
				epmWorkUtilityService, epmCalendarUtilityService);

		if (schedule != null) {
			effort = Integer.parseInt(schedule
					.getValue(
							"effort" //$NON-NLS-1$
									.toLowerCase()).toString());
		}

		return effort;
	}

	/**
	 * Gets the schedule value for the given resources.
	 * 
	 * @param epmServer
	 * @param resource
	 * @param scheduleType
	 * @return
	 * @throws EPMException
	 */
	private IEPMResource getSchedule(final IEPMServer epmServer,
			final IEPMResourceHandle resource, final String scheduleType,
			final IEPMWorkUtilityService epmWorkUtilityService,
			final IEPMCalendarUtilityService epmCalendarUtilityService)
			throws EPMException {
		// Maps the link type id to a schedule literal; unrecognized ids fall back to PROPOSED.
		String type = AssignmentConstants.SCHEDULE.LITERALS.PROPOSED;
		if (scheduleType
				.equals("com.ibm.epm.plannedSchedule")) { //$NON-NLS-1$
			type = AssignmentConstants.SCHEDULE.LITERALS.PLANNED;
		} else if (scheduleType
				.equals("com.ibm.epm.actualSchedule")) { //$NON-NLS-1$
			type = AssignmentConstants.SCHEDULE.LITERALS.ACTUAL;
		} else if (scheduleType
				.equals("com.ibm.epm.forecastSchedule")) { //$NON-NLS-1$
			type = AssignmentConstants.SCHEDULE.LITERALS.FORECAST;
		} else if (scheduleType
				.equals("com.ibm.epm.proposedSchedule")) { //$NON-NLS-1$
			type = AssignmentConstants.SCHEDULE.LITERALS.PROPOSED;
		}

		// Programs and projects are resolved and asked for their schedule through the work utility
		// service, and iterations through getScheduleForIteration with false.
		if (EPMWorkUtil.isProgram(resource)) {
			IEPMResource projectHandle = epmServer.resolveResource(resource,
					ResourceProfile.createFullProfile(resource));
			return epmWorkUtilityService.getScheduleForProgramOrProject(
					projectHandle, type);
		} else if (EPMWorkUtil.isProject(resource)) {
			IEPMResource projectHandle = epmServer.resolveResource(resource,
					ResourceProfile.createFullProfile(resource));
			return epmWorkUtilityService.getScheduleForProgramOrProject(
					projectHandle, type);
		} else if (EPMWorkUtil.isIteration(resource)) {
			IEPMResource iterationResource = epmServer.resolveResource(resource, ResourceProfile.createFullProfile(resource));
			return epmWorkUtilityService.getScheduleForIteration(iterationResource, type, false);
			
		} else {
			// Other resources use the schedule linked by scheduleType. Exactly one link is
			// required; zero or several links give null.
			IEPMResourceHandle[] schedules = epmServer
					.getLinkedResourcesForSource(resource, scheduleType);
			if ((schedules != null) && (schedules.length == 1)) {
				IEPMResource schedule1 = epmServer.resolveResource(
						schedules[0], ResourceProfile
								.createFullProfile(schedules[0]));
				return schedule1;
			}
			else{
				return null;
			}
		}
	}

	@SuppressWarnings("unchecked")
	public List<IItemHandle> getAllWorkItemsInProject(IItemHandle project, IEPMServer server)
			throws EPMException {
		IWorkItem projectWI = null;
		// A full work item is used directly; any other handle is resolved with the full profile of
		// its item type.
		if (project instanceof IWorkItem) {
			projectWI = (IWorkItem) project;
		} else {
			projectWI = (IWorkItem) server.resolveIItemHandle(project, ResourceProfile.createFullProfile(project.getItemType()));
		}

		IItemQuery wiInProjectQuery = getAllWorkItemsInProjectQuery();
		// The arguments follow the order in which the query declares them: project area UUID
		// first, then the type to exclude. The result is every work item in that project area
		// whose type is not project.
		return server.runQuery(wiInProjectQuery, new Object[]{
			projectWI.getProjectArea().getItemId(),
			"project"}, -1); //$NON-NLS-1$
	}

	/**
	 * Static and synchronized, so concurrent first callers build the shared query once; later
	 * calls return the same object.
	 */
	private static synchronized IItemQuery getAllWorkItemsInProjectQuery() {
		if (_wiInProjectQuery == null) {
			// all work items of the project area whose type is not "project"
			BaseWorkItemQueryModel.WorkItemQueryModel wiQM = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
			_wiInProjectQuery = (IItemQuery) IItemQuery.FACTORY
					.newInstance(wiQM);
			// The first argument is the project area UUID and the second is the excluded type
			// string.
			IPredicate paPredicate = wiQM.projectArea().itemId()
					._eq(_wiInProjectQuery.newUUIDArg());
			IPredicate projectTypePredicate = wiQM.workItemType()._notEq(
					_wiInProjectQuery.newStringArg());

			_wiInProjectQuery.filter(paPredicate
					._and(projectTypePredicate));
		}

		return _wiInProjectQuery;
	}

	public IEPMScheduleService getScheduleService() {
		return scheduleService;
	}

	/**
	 * Once set, createRTCItem tells the service about each new work item before the item is saved.
	 */
	public void setScheduleService(IEPMScheduleService scheduleService) {
		this.scheduleService = scheduleService;
	}
	
}
