/*
 * Serves project assignments, which tie a project to either one user or one profile and carry
 * planned allocations (calendar exceptions) and rates. The public entry points createResource1,
 * updateResource1 and deleteResource1 wrap their work in an EPMProjectAssignmentSaveOperation run
 * against the project area. The inner manager does the actual creating, updating, unassigning and
 * deleting, and the inner validator checks requests. activate must run first, because it creates
 * both objects. On create, the code fills in exception fields, saves the assignment, merges
 * touching or overlapping allocations, stretches the first and last rates to cover the
 * allocations, and then rejects rate sets with gaps or overlaps.
 */
package com.ibm.epm.resource.assignment.service.internal;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMProjectAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.ProjectAssignmentGetAllOperation;
import com.ibm.epm.resource.assignment.service.managers.internal.IEPMAssignmentManager;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.resource.assignment.service.validators.internal.IEPMAssignmentValidator;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMAssignmentQueryModel;
import com.ibm.epm.timesheet.component.server.IEPMTimesheetUtilityService;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;

/**
 * Resource service for project assignments.
 * 
 */
public class EPMProjectAssignmentService extends AbstractEPMAssignmentService {

	/**
	 * Orders handles by the start date that EPMAssignmentUtil.getExceptionStartDate reads for each
	 * one. sortExceptionHandlesBasedOnStartDate uses it for planned allocations and also for rate
	 * handles.
	 */
	class ExceptionComparator implements Comparator<IEPMResourceHandle> {

		public int compare(IEPMResourceHandle exception1, IEPMResourceHandle exception2) {

			try {
				// Each comparison resolves both start dates through the server, so sorting n
				// handles performs on the order of n log n lookups.
				Date startDate1 = EPMAssignmentUtil.getExceptionStartDate(exception1, getEPMServer());
				Date startDate2 = EPMAssignmentUtil.getExceptionStartDate(exception2, getEPMServer());

				// Dates are compared with their full time part, so two allocations on the same day
				// but with different times are not treated as equal.
				if (startDate1.before(startDate2)) {
					return -1;
				} else if (startDate1.after(startDate2)) {
					return 1;
				} else {// they are equal
					return 0;
				}
			} catch (EPMException e) {

			} catch (ParseException e) {

			}

			// Reached only when reading a start date threw EPMException or ParseException. The
			// first argument is then reported as earlier, whatever the two handles are.
			return -1;
		}

	}

	/******************************************************************
	 * 
	 * Implementation of assignment manager
	 * 
	 ******************************************************************/
	class EPMProjectAssignmentManager implements IEPMAssignmentManager {

		/*
		 * Get assignment
		 */
		public IEPMResourceHandle getAssignment(String assignmentUri, MessageContext messageContext) throws EPMException {
			// The root query model is cast to the assignment query model so its selfURI attribute
			// can be passed, together with the model, to the server's lookup by URI.
			BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel rootModel = (BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel) getQueryModel();
			IEPMResourceHandle assignment = getEPMServer().getResourceByUri(assignmentUri, rootModel.selfURI(), getQueryModel());
			return assignment;
		}

		/*
		 * Update this assignment.
		 */
		public IEPMResource updateAssignment(IEPMResource projectAssignment, EPMRequest request, MessageContext messageContext) throws EPMException {
			// Flow: resolve the project and its area. If a user link was just added while a
			// profile is referenced, hand off to replaceProfile and return its result. Otherwise
			// update the role, recompute changed and added planned allocations, save, merge
			// exceptions and check task-assignment dates when the schedule changed, extend rates,
			// and validate rates when schedule or rates changed.
			IResourceDefinition resourceDefinition = projectAssignment.getResourceDefinition();

			// get the saved assignment
			IEPMResource savedAssignment = null;

			// if client application has not set project link then validation has already taken care of this check
			IEPMResourceHandle projectHandle;
			// The "Project" link definition identifies the work element that owns this assignment;
			// its project area is needed later for role updates.
			ILinkDefinition linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");

			// get the work element for this assignment
			projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(projectAssignment, linkDefinition, getEPMServer());
			IProjectArea pa = getProjectArea(projectHandle);

			// get the newly created user link
			Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = projectAssignment.getCreatedLinks();
			List<IEPMResourceHandle> userLink = null;

			linkDefinition = resourceDefinition.getLinkDefintion("User");
			userLink = createdLinks.get(linkDefinition);

			// Profile references already on the assignment; together with a newly created user
			// link they signal a profile-to-user conversion.
			IEPMResourceHandle[] profileHandle = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);

			linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");

			// if both profile and user are non null we have to replace profile with user
			if (userLink != null && userLink.size() > 0 && profileHandle != null && profileHandle.length > 0) {
				// The rest of the update is skipped. The caller receives the new or existing user
				// assignment, not the resource that was passed in, which replaceProfile deletes.
				IEPMResource replacedAssignment = replaceProfile(projectAssignment, request, messageContext);
				return replacedAssignment;
			}

			// not in memory link so that we won't get previous one
			linkDefinition = resourceDefinition.getLinkDefintion("User");
			// Read from the server rather than from created links, so this holds the persisted
			// user of the assignment. It is null for a profile assignment.
			IEPMResourceHandle[] userHandles = getEPMServer().getLinkedResources(projectAssignment, linkDefinition);

			// update role
			{
				// Only the first linked user gets the role, and only when the request changed the
				// derived "role" attribute.
				if (userHandles != null && projectAssignment.getModifiedDerivedAttributes().containsKey("role")) {
					IEPMResourceHandle userHandle = userHandles[0];
					updateRole(pa, userHandle, projectAssignment);
				}
			}

			// Planned allocations whose values changed in this request get their planned schedule
			// and rates recomputed one by one before the save.
			List<IEPMResource> updatedPlannedAllocations = EPMAssignmentUtil.getUpdatedPlannedAllocations(projectAssignment);
			if (updatedPlannedAllocations != null) {
				for (IEPMResource updatedPlannedAllocation : updatedPlannedAllocations) {
					EPMAssignmentUtil.updateProjectAllocationPlannedScheduleAndRates(projectAssignment, updatedPlannedAllocation, getEPMServer(),
							fEPMCalendarUtilityService);
				}
			}

			// New planned allocations need their exception fields and schedule data computed here,
			// because the client does not fill them in.
			List<IEPMResource> addedPlannedAllocations = EPMAssignmentUtil.getAddedPlannedAllocations(projectAssignment);
			if (addedPlannedAllocations != null) {

				IEPMResourceHandle calendarHandle = null;
				IEPMResourceHandle userCalendarHandle = null;
				// The project calendar is always fetched because updateExceptionInformation
				// compares project working hours even for user assignments.
				IEPMResourceHandle projectCalendarHandle = EPMAssignmentUtil.getProjectCalendarHandle(projectHandle, getEPMServer());

				calendarHandle = projectCalendarHandle;
				// For a user assignment the user's calendar replaces the project calendar both as
				// the exception's calendar link and for schedule calculation.
				if (userHandles != null) {
					IEPMResourceHandle userHandle = userHandles[0];
					userCalendarHandle = EPMAssignmentUtil.getUserCalendarHandle(userHandle, getEPMServer());
					calendarHandle = userCalendarHandle;
				}

				for (IEPMResource addedPlannedAllocation : addedPlannedAllocations) {
					// Without a user, both calendar arguments are the project calendar. Example:
					// project at 8 hours per day compared with itself stays at 8 hours blocked.
					updateExceptionInformation(addedPlannedAllocation, projectCalendarHandle, calendarHandle);
					EPMAssignmentUtil.calculatePlannedScheduleDataForCreateProjectAllocation(projectAssignment, calendarHandle, addedPlannedAllocation,
							projectHandle, getEPMServer(), fEPMCalendarUtilityService, messageContext);
				}
			}

			boolean scheduleUpdated = false;
			// The schedule counts as updated only when planned-allocation references were added or
			// changed; removals alone do not trigger merging or date checks.
			if (projectAssignment.getUpdatedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION)
					|| projectAssignment.getAddedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION)) {
				scheduleUpdated = true;
			}

			boolean requireValidateRates = false;
			// Rates are validated if the schedule changed, since coverage of the allocation period
			// may no longer hold, or if any rate was added, changed or removed.
			if (scheduleUpdated || projectAssignment.getAddedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE)
					|| projectAssignment.getUpdatedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE)
					|| projectAssignment.getRemovedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE)) {
				requireValidateRates = true;
			}

			// save the assignment
			savedAssignment = getEPMServer().saveResource(projectAssignment, fRepositoryItemService, messageContext);

			// if schedule is updated (adding new exception or modifying existing exception ), merge exceptions if required
			if (scheduleUpdated) {
				try {
					// ParseException from date arithmetic in merging is wrapped so callers only
					// see EPMException.
					savedAssignment = mergeExceptions(savedAssignment, messageContext);
				} catch (ParseException e) {
					throw new EPMException(e);
				}

				// if schedule is updated, check if task assignments fit within the exceptions
				if (savedAssignment != null) {
					// Runs after merging, so task assignments are checked against the final,
					// merged allocation span.
					ValidateFinishDateChange(savedAssignment, request, messageContext);
				}

			}

			// Runs on every update, so the outer rates follow the allocations even when only rates
			// changed.
			extendRatesAccordingToAllocations(savedAssignment, getEPMServer(), messageContext);

			if (requireValidateRates) {
				// Validation comes after extension, so coverage shortfalls at the two ends have
				// already been closed and only gaps, overlaps or missing rates are reported.
				validateRates(savedAssignment);
			}

			return savedAssignment;
		}

		/*
		 * Create a user or profile assignment.
		 */
		public IEPMResource createAssignment(IEPMResource projectAssignment, MessageContext messageContext) throws EPMException {
			// Chooses between a user assignment and a profile assignment by whether a User link
			// was added in this request. The profile branch needs a non-empty added PROFILE
			// reference list.
			IResourceDefinition resourceDefinition = projectAssignment.getResourceDefinition();

			// get the user link
			Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = projectAssignment.getCreatedLinks();
			Map<String, List<IEPMResource>> addedReferences = projectAssignment.getAddedReferences();
			List<IEPMResourceHandle> userLink = null;
			ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("User");
			userLink = createdLinks.get(linkDefinition);

			// get the project
			IEPMResourceHandle projectHandle;
			linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");

			// get the work element for this assignment
			projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(projectAssignment, linkDefinition, getEPMServer());

			IEPMResource savedResource;
			// Only null is checked here, so a present but empty list would fail in get(0).
			if (userLink != null) {
				// user assignment is specified

				// we have got the user link
				IEPMResourceHandle userHandle = userLink.get(0);
				// The project area is passed on so createUserAssignment can add the user as a
				// contributor and set the role.
				IProjectArea pa = getProjectArea(projectHandle);
				savedResource = createUserAssignment(projectAssignment, userHandle, projectHandle, pa, messageContext);
			} else {
				// this is a profile assignment.
				List<IEPMResource> profiles = addedReferences.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
				// The first added profile is the one the assignment is created for; any others in
				// the list are ignored here.
				savedResource = createProfileAssignment(projectAssignment, profiles.get(0), projectHandle, messageContext);

			}

			return savedResource;
		}

		/*
		 * Update exception information for a planned allocation.
		 */
		private void updateExceptionInformation(IEPMResource plannedAllocation, IEPMResourceHandle projectCalendarHandle, IEPMResourceHandle userCalendarHandle) throws EPMException {
			// Blocked hours default to the smaller per-day working hours of the two calendars,
			// truncated to an int. Example: project 8.0, user 6.5 gives 6; user 9.0 keeps 8.
			IEPMResourceHandle calendarHandle = projectCalendarHandle;
			BigDecimal projectWorkingHours = fEPMCalendarUtilityService.getWorkingHoursPerDay(projectCalendarHandle);
			// intValue drops the fraction, so 7.5 working hours becomes 7 blocked hours.
			int workingHours = projectWorkingHours.intValue();
			if (userCalendarHandle != null) {
				calendarHandle = userCalendarHandle;
				// this is a user assignment, use the lower of user and project working hours
				BigDecimal userWorkingHours = fEPMCalendarUtilityService.getWorkingHoursPerDay(userCalendarHandle);
				// Equal hours keep the project value, which is the same number.
				if (userWorkingHours.compareTo(projectWorkingHours) < 0) {
					workingHours = userWorkingHours.intValue();
				}
			}

			// Add exception
			plannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE, ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName());
			plannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.COMMENT, "Assignment Blocking");

			// set the hours blocked if not already set
			Set<String> attributeSet = plannedAllocation.getModifiedAttributes();
			// A value for HOURS_BLOCKED that the caller set explicitly in this request wins; only
			// a missing value falls back to working hours.
			if (!attributeSet.contains(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)) {
				plannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(workingHours));
			}

			// The exception is linked to the user calendar when one was given, otherwise to the
			// project calendar.
			if (calendarHandle != null) {
				plannedAllocation.addLink(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR, calendarHandle);
			}

			if (log.isTraceEnabled()) {
				log.trace("Updated exception information as : " + ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName() + " : " + String.valueOf(workingHours) + ":" + "Assignment Blocking");
			}
		}

		/*
		 * Check that all task assignments still fit within the planned allocations.
		 */
		private void ValidateFinishDateChange(IEPMResource projectAssignment, EPMRequest request, MessageContext messageContext) throws EPMException {

			// Checks that every task assignment of the assignment's user, or of its profile,
			// starts no earlier than the earliest planned-schedule start and ends no later than
			// the latest planned-schedule finish. Dates are compared without time. The error
			// carries the bound at index 0, the task's plain-text summary at 1 and the offending
			// task date at 2.
			IEPMServer epmServer = getEPMServer();

			// check if it is a project assignment for user, if so get all the assignments for the user
			boolean isUserAssignment = EPMAssignmentUtil.isUserAssignment(projectAssignment, false, epmServer);
			IEPMResourceHandle[] taskAssignments = null;
			// The project area scopes the user's task assignments to this project.
			IEPMResourceHandle projectHandle = EPMAssignmentUtil.getProjectHandleForAssignment(projectAssignment, epmServer);
			IProjectArea pa = getProjectArea(projectHandle);

			if (isUserAssignment) {
				IEPMResourceHandle[] userHandles = (projectAssignment.getLinkedResources("User"));
				// Only the first linked user is considered; with no user link the task assignment
				// list stays null and nothing is checked.
				if (userHandles != null && userHandles[0] != null) {
					taskAssignments = EPMAssignmentUtil.getAllUserTaskAssignments(pa, userHandles[0], epmServer, true);
				}
			} else {
				IEPMResourceHandle[] profileHandle = (projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE));

				// get the task assignments
				if (profileHandle != null && profileHandle[0] != null) {
					taskAssignments = EPMAssignmentUtil.getAllProfileTaskAssignments(profileHandle[0], epmServer);
				}
			}

			// get the earliest start and latest finish date of all planned allocations
			IEPMResourceHandle[] plannedAllocationHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
			// With no planned schedules there is no span to check against, so any task dates are
			// accepted.
			if (plannedAllocationHandles == null) {
				return;
			}

			Date earliestStartDate = null;
			Date latestFinishDate = null;
			// Computes the overall span across all blocks. Example: blocks on day 1 to 10 and day
			// 5 to 20 give earliest day 1 and latest day 20, so a task from day 3 to 18 passes.
			if (plannedAllocationHandles != null && plannedAllocationHandles.length > 0) {
				for (IEPMResourceHandle plannedAllocationHandle : plannedAllocationHandles) {
					IEPMResource plannedAllocationRes = epmServer.resolveResource(plannedAllocationHandle, ResourceProfile.createFullProfile(plannedAllocationHandle));
					Date paStartDate = (Date) plannedAllocationRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
					Date paFinishDate = (Date) plannedAllocationRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
					if (earliestStartDate == null) {
						earliestStartDate = paStartDate;
					} else if (DateUtil.compareDateWithoutTime(earliestStartDate, paStartDate) > 0) {
						earliestStartDate = paStartDate;
					}

					if (latestFinishDate == null) {
						latestFinishDate = paFinishDate;
					} else if (DateUtil.compareDateWithoutTime(latestFinishDate, paFinishDate) < 0) {
						latestFinishDate = paFinishDate;
					}
				}
			}

			// Null when no user or profile handle was found, in which case no check runs.
			if (taskAssignments != null) {
				for (IEPMResourceHandle taskAssignment : taskAssignments) {
					IEPMResource taskAssignmentResource = epmServer.resolveResource(taskAssignment, ResourceProfile.createFullProfile(taskAssignment));
					// Throws unless the task assignment has exactly one planned schedule.
					IEPMResourceHandle taskAssignmentPlannedScheduleHandle = getPlannedScheduleHandle(taskAssignmentResource);
					IEPMResource taskAssignmentPlannedScheduleResource = epmServer.resolveResource(taskAssignmentPlannedScheduleHandle,
							ResourceProfile.createFullProfile(taskAssignmentPlannedScheduleHandle));
					Date assignmentStartDate = (Date) taskAssignmentPlannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
					Date assignmentFinishDate = (Date) taskAssignmentPlannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);

					// A task starting on day 0 against an earliest block start of day 1 fails
					// here. Being one day earlier is enough.
					if (DateUtil.compareDateWithoutTime(assignmentStartDate, earliestStartDate) < 0) {

						if (log.isTraceEnabled()) {
							log.trace("Assignment start date is less than allocation start date.");
						}

						// give error message
						Object[] msgObject = new Object[3];
						msgObject[0] = DateUtil.convertToStringNoTime(earliestStartDate);
						msgObject[2] = DateUtil.convertToStringNoTime(assignmentStartDate);

						ILinkDefinition linkDefinition = taskAssignmentResource.getResourceDefinition().getLinkDefintion("Task");
						IEPMResourceHandle workItemHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignmentResource, linkDefinition, epmServer);
						IWorkItem workItem = null;
						String name = "";
						// The work element may come back as a loaded work-item resource or only as
						// a handle that must be resolved. In any other case the name stays empty
						// in the message.
						if (workItemHandle instanceof EPMWorkItemResource) {
							workItem = ((EPMWorkItemResource) workItemHandle).getJazzItem();
						} else if (workItemHandle instanceof EPMWorkItemResourceHandle) {
							IItemHandle itemHandle = ((EPMWorkItemResourceHandle) workItemHandle).getJazzItemHandle();
							workItem = epmServer.resolveIItemHandle(itemHandle, ResourceProfile.createFullProfileForWorkItem());
						}

						if (workItem != null) {
							name = workItem.getHTMLSummary().getPlainText();
						}

						msgObject[1] = name;
						throw ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_CHANGE_PROJECTASSIGNMENT_START_DATE", msgObject);
					}

					// if task assignment finish date is greater that latest finish date of the planned assignment then
					// error out
					if (DateUtil.compareDateWithoutTime(assignmentFinishDate, latestFinishDate) > 0) {

						// give error message
						Object[] msgObject = new Object[3];
						// Same message layout as the start-date error: allocation finish, task
						// name, task finish.
						msgObject[0] = DateUtil.convertToStringNoTime(latestFinishDate);
						msgObject[2] = DateUtil.convertToStringNoTime(assignmentFinishDate);

						ILinkDefinition linkDefinition = taskAssignmentResource.getResourceDefinition().getLinkDefintion("Task");
						IEPMResourceHandle workItemHandle = EPMAssignmentUtil.getWorkElementForAssignment(taskAssignmentResource, linkDefinition, epmServer);
						IWorkItem workItem = null;
						String name = "";
						if (workItemHandle instanceof EPMWorkItemResource) {
							workItem = ((EPMWorkItemResource) workItemHandle).getJazzItem();
						} else if (workItemHandle instanceof EPMWorkItemResourceHandle) {
							IItemHandle itemHandle = ((EPMWorkItemResourceHandle) workItemHandle).getJazzItemHandle();
							workItem = epmServer.resolveIItemHandle(itemHandle, ResourceProfile.createFullProfileForWorkItem());
						}

						if (workItem != null) {
							name = workItem.getHTMLSummary().getPlainText();
						}

						msgObject[1] = name;
						throw ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_CHANGE_PROJECTASSIGNMENT_FINISH_DATE", msgObject);
					}
				}
			}
		}

		/*
		 * Get all assignments of a collection.
		 */
		public IEPMResourceHandle[] getAllAssignments(String collectionUri) throws EPMException {
			// Lists every assignment under the given collection URI through the same root query
			// model that single lookups use.
			BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel rootModel = (BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel) getQueryModel();
			IEPMResourceHandle[] assignments = getEPMServer().getResourcesByCollectionUri(collectionUri, rootModel.selfURI(), getQueryModel());
			return assignments;
		}

		/*
		 * Unassign discrete blocks of an assignment.
		 */
		public IEPMResource unAssignment(IEPMResource projectAssignment, EPMRequest request, MessageContext messageContext) throws EPMException {
			// This operation is for discrete blocks ...

			IEPMResource[] projectPlannedAllocationsToBeUnAssigned = EPMAssignmentUtil.isDiscreteBlockUnAssignmentRequested(projectAssignment);

			// The persisted user link decides whether this is a user unassignment. Only the first
			// user is used.
			IEPMResourceHandle[] userHandles = projectAssignment.getLinkedResources("User");
			IEPMResourceHandle userHandle = null;
			if (userHandles != null && userHandles.length > 0) {
				userHandle = userHandles[0];
			}

			Map<String, List<IEPMResource>> addedReferences = projectAssignment.getAddedReferences();
			List<IEPMResource> profiles = addedReferences.get(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);

			IEPMResource savedAssignment = projectAssignment;
			IEPMResource profile = null;
			// The profile is needed only for user assignments. Its skills and competencies are
			// copied in, and it is then detached so it is not saved onto the user assignment
			// itself.
			if (userHandle != null && profiles != null && !profiles.isEmpty()) {
				profile = profiles.get(0);
				copyProfileInstanceFromProfile(profile);

				// The new reference is removed first, then any saved reference, so that neither
				// form remains on the user assignment.
				projectAssignment.removeNewlyAddedReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, profile);
				IEPMResourceHandle[] profileHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
				if (profileHandles != null && profileHandles.length > 0) {
					projectAssignment.removeReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, profile);
				}
			}

			// When no discrete block is requested, the assignment is returned unchanged and
			// unsaved.
			if (projectPlannedAllocationsToBeUnAssigned != null) {
				savedAssignment = unAssignDiscreteInterval(projectPlannedAllocationsToBeUnAssigned, projectAssignment, userHandle, profile, request, messageContext);
			}

			return savedAssignment;
		}

		/*
		 * UnAssign discrete period of an assignment (allocation).
		 */
		private IEPMResource unAssignDiscreteInterval(IEPMResource[] projectPlannedAllocations, IEPMResource projectAssignment, IEPMResourceHandle userHandle, IEPMResource profile,
				EPMRequest request, MessageContext messageContext) throws EPMException {
			// Handles the requested blocks in order, but each branch returns inside the first
			// iteration unless re-resolving the assignment yields null. updateResource1 allows
			// only one block per request, so one block is handled per call.
			IEPMResourceHandle[] taskAssignmentHandles;
			IEPMServer epmServer = getEPMServer();
			IEPMResourceHandle[] workItemHandles = projectAssignment.getLinkedResources("Project");
			IEPMResourceHandle projectHandle = null;
			if (workItemHandles != null && workItemHandles.length > 0) {
				projectHandle = workItemHandles[0];
			}
			// Uses the first "Project" link; the project area scopes the user's task assignments.
			IProjectArea pa = getProjectArea(projectHandle);
			IEPMResourceHandle[] profileHandle = null;

			// The profile reference is read only for profile assignments, because the profile
			// branch below reads it.
			if (userHandle == null) {
				profileHandle = (projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE));
			}

			for (IEPMResource projectPlannedAllocation : projectPlannedAllocations) {
				Date startDate = (Date) projectPlannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
				Date finishDate = (Date) projectPlannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
				boolean hasActuals = false;

				// Tries to find TAs that overlaps the given interval. If there is a TA with actuals do specific actions.
				taskAssignmentHandles = null;
				Map<String, IEPMResource> alreadyResolvedTaskAssignments = null;
				if (userHandle != null) {
					// Finds user task assignments overlapping the block. They are resolved and
					// cached by location until the first one with actuals, where the scan stops;
					// any after it are resolved again later.
					taskAssignmentHandles = EPMAssignmentUtil.getAllUserTaskAssignmentsWithDates(pa, userHandle, epmServer, false, startDate, finishDate);
					if (taskAssignmentHandles != null) {
						alreadyResolvedTaskAssignments = new HashMap<String, IEPMResource>(taskAssignmentHandles.length);
						for (IEPMResourceHandle taskAssignmentHandle : taskAssignmentHandles) {
							IEPMResource taskAssignment = epmServer.resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
							alreadyResolvedTaskAssignments.put(taskAssignment.getLocation(), taskAssignment);
							if (EPMAssignmentUtil.hasActualsForTaskAssignment(taskAssignment, epmServer, messageContext)) {
								hasActuals = true;
								break;
							}
						}
					}
				} else {// profile assignment then
					// Requires a profile reference, since the first element is read directly.
					taskAssignmentHandles = EPMAssignmentUtil.getAllProfileTaskAssignmentsWithDates(profileHandle[0], startDate, finishDate, epmServer);
				}

				// actual for any of the task assignments
				if (userHandle != null && hasActuals) {
					if (hasActuals) {
						// TAs with actuals are deactivated and linked with the profile of the new profile assignment, TAs without actuals are deleted
						// if the PS covers today its finish date is cut back, then the PS is deactivated

						IEPMResource newProjectAssignment = null;

						// Today without time, so comparisons below work on whole days.
						Date today = DateUtil.getDateWithoutTime(new Timestamp(new Date().getTime()));

						// create project assignment for profile if required
						if (profile != null && finishDate.after(today)) {
							newProjectAssignment = replaceUserAssignmentWithProfile(projectAssignment, projectPlannedAllocation, profile, messageContext);
						}

						IEPMResource reloadedProfileResource = null;

						// The profile is re-read from the saved new assignment, so task
						// assignments are linked to the stored profile instance rather than to the
						// request object.
						if (profile != null && newProjectAssignment != null) {
							IEPMResourceHandle[] reloadedProfiles = (newProjectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE));
							IEPMResourceHandle reloadedProfile = null;
							if (reloadedProfiles != null && reloadedProfiles.length > 0) {
								reloadedProfile = reloadedProfiles[0];
							}
							reloadedProfileResource = epmServer.resolveResource(reloadedProfile, ResourceProfile.createFullProfile(reloadedProfile));
						}

						// The array is non-null here, because actuals can only be found after task
						// assignments were returned.
						List<IEPMResourceHandle> inactiveTaskAssignmentHandles = new ArrayList<IEPMResourceHandle>(taskAssignmentHandles.length);

						if (taskAssignmentHandles != null) {
							for (IEPMResourceHandle taskAssignmentHandle : taskAssignmentHandles) {
								// Reuses the resolved resources from the scan above, and resolves
								// only those the scan did not reach.
								IEPMResource existingTaskAssignmentResource = alreadyResolvedTaskAssignments.get(taskAssignmentHandle.getLocation());
								if (existingTaskAssignmentResource == null) {
									existingTaskAssignmentResource = getEPMServer().resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
								}
								// Tas without actuals will be deleted and actuals will be kept
								if (EPMAssignmentUtil.hasActualsForTaskAssignment(existingTaskAssignmentResource, epmServer, messageContext)) {
									// The stored (old) active flag decides. Task assignments that
									// were already inactive are neither updated nor counted toward
									// the latest finish below.
									boolean isTaskAssignmentActive = (Boolean) existingTaskAssignmentResource.getOldValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
									if (isTaskAssignmentActive) {
										// kept tas have to be deactivated and relinked with the new profile
										inactiveTaskAssignmentHandles.add(taskAssignmentHandle);
										// Task assignments with actuals are kept but deactivated,
										// and are moved to the replacement profile when one was
										// created.
										existingTaskAssignmentResource.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG, "false");
										if (reloadedProfileResource != null) {
											existingTaskAssignmentResource.addNewReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, reloadedProfileResource);
										}
										existingTaskAssignmentResource.getResourceService().updateResource1(existingTaskAssignmentResource, request, messageContext);
									}
								} else {//no actuals lets delete the TA
									// Task assignments without actuals are deleted outright,
									// through their own resource service.
									existingTaskAssignmentResource.getResourceService().deleteResource1(taskAssignmentHandle, messageContext);
								}
							}
						}

						// find the latest finish date of the deactivated TAs
						Date latestFinishDate = null;
						IEPMResource taskAssignmentPlannedScheduleResource;
						// The latest finish among the just-deactivated task assignments decides
						// how far the block must still extend to cover their recorded work.
						for (int i = 0; i < inactiveTaskAssignmentHandles.size(); i++) {
							IEPMResourceHandle taskAssignmentHandle = inactiveTaskAssignmentHandles.get(i);
							IEPMResource existingTaskAssignmentResource = getEPMServer().resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
							IEPMResourceHandle taskAssignmentPlannedScheduleHandle = getPlannedScheduleHandle(existingTaskAssignmentResource);
							taskAssignmentPlannedScheduleResource = epmServer.resolveResource(taskAssignmentPlannedScheduleHandle,
									ResourceProfile.createFullProfile(taskAssignmentPlannedScheduleHandle));
							Date assignmentFinishDate = (Date) taskAssignmentPlannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
							if (latestFinishDate == null) {
								latestFinishDate = assignmentFinishDate;
							} else if (DateUtil.compareDateWithoutTime(assignmentFinishDate, latestFinishDate) > 0) {
								latestFinishDate = assignmentFinishDate;
							}
						}

						// Re-resolved so the save below starts from the stored state after the
						// task-assignment updates and deletions.
						projectAssignment = epmServer.resolveResource(projectAssignment, ResourceProfile.createFullProfile(projectAssignment));
						if (projectAssignment != null) {
							// Only a block that has started and runs past today is cut back.
							// Example: block day 1 to 30, today day 10, a deactivated task ending
							// day 15: the new to date is day 15; with no later task it is today.
							if (finishDate.after(today) && (startDate.before(today) || startDate.equals(today))) {
								// modify the finish date to today
								String toDate = DateUtil.getToday();
								if (latestFinishDate != null && DateUtil.compareDateWithoutTime(latestFinishDate, today) > 0) {
									// use the latest finish date of the deactivated TAs
									toDate = DateUtil.convertToStringWithTime(latestFinishDate);
								}

								projectPlannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, toDate);
							}

							// inactivate the exception
							projectPlannedAllocation.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG, "false");
							projectAssignment.updateReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, projectPlannedAllocation);
							// Saving through updateAssignment also runs rate extension and, when
							// its conditions hold, rate validation.
							projectAssignment = updateAssignment(projectAssignment, messageContext.getEPMRequest(), messageContext);
							return projectAssignment;
						}
					}
				} else {
					// this is a profile assignment
					// for user TAs without actual. or if there is no actual for profiles TAs we have the same steps. TAs should be deleted
					// if allocation <> 1

					if (projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION).length == 1) {// last one - we cannot remove
						throw ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_UNASSIGN_LAST_DISCRETE_BLOCK");
					} else {
						// delete the task assignments
						if (taskAssignmentHandles != null) {
							for (IEPMResourceHandle taskAssignmentHandle : taskAssignmentHandles) {
								// Every overlapping task assignment is deleted, whether or not it
								// has actuals.
								taskAssignmentHandle.getResourceService().deleteResource1(taskAssignmentHandle, messageContext);
							}
						}
					}

					projectAssignment = epmServer.resolveResource(projectAssignment, ResourceProfile.createFullProfile(projectAssignment));
					// The reference is removed and the assignment saved before the allocation
					// resource itself is deleted, so the saved assignment never points at a
					// deleted block.
					projectAssignment.removeReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION, projectPlannedAllocation);
					projectAssignment = getEPMServer().saveResource(projectAssignment, fRepositoryItemService, messageContext);
					projectPlannedAllocation.getResourceService().deleteResource1(projectPlannedAllocation, messageContext);
					return projectAssignment;
				}
			}

			// Reached only when the array of blocks is empty, or when re-resolving in the actuals
			// branch returned null.
			return null;
		}

		/*
		 * If there is more then 1 PS check whether all PS are also inactive
		 */
		private boolean checkProjectAssignmentActiveStatus(IEPMResource projectAssignment, IEPMResource projectPlannedAllocation) throws EPMException {
			// Returns true as soon as any planned allocation other than the given one is active.
			// Returns false when there are none or all others are inactive.
			IEPMResourceHandle[] plannedSchedules = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);

			if (plannedSchedules != null) {
				for (IEPMResourceHandle plannedSchedule : plannedSchedules) {
					// Compares a handle with a resource through equals, so the given allocation is
					// skipped only when that equality holds.
					if (!plannedSchedule.equals(projectPlannedAllocation)) {
						IEPMResource plannedScheduleResource = getEPMServer().resolveResource(plannedSchedule, ResourceProfile.createFullProfile(plannedSchedule));
						boolean activeFlag = (Boolean) plannedScheduleResource.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG);
						if (activeFlag) {// atleast one is active
							return true;
						}
					}
				}
			} else {
				// no planned schedule remaining for the project assignment
				return false;
			}

			return false;
		}

		/*
		 * copy the profile instance from the assigned profile
		 */
		private void copyProfileInstanceFromProfile(IEPMResource profile) throws EPMException {
			// The system profile comes from a "Profile" link created on the profile instance in
			// this request. Without one, nothing is copied.
			IEPMResourceHandle systemProfile = null;
			ILinkDefinition sysProfileLinkDef = profile.getResourceDefinition().getLinkDefintion("Profile");
			if (profile.getCreatedLinks().get(sysProfileLinkDef) != null) {
				systemProfile = profile.getCreatedLinks().get(sysProfileLinkDef).get(0);
			}
			if (systemProfile != null) {

				// Skill assignments and then competency assignments are copied from the system
				// profile into this profile instance.
				EPMAssignmentUtil.copySystemProfileAttributesToProfileInstance(systemProfile, profile, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT, getEPMServer());
				EPMAssignmentUtil.copySystemProfileAttributesToProfileInstance(systemProfile, profile, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT, getEPMServer());
			}
		}

		/*
		 * Delete the assignment with its task assignments.
		 */
		public void deleteResource(IEPMResourceHandle assignment, MessageContext messageContext) throws EPMException {
			// A user assignment is refused if the user has actuals in the project. Otherwise all
			// of the user's task assignments in the project area are deleted and the user is
			// removed from the project. A profile assignment deletes the profile's task
			// assignments. Both then delete the referenced children and the assignment itself.
			IEPMServer epmServer = getEPMServer();
			ResourceProfile<IItemHandle> projectAssignmentProfile = ResourceProfile.createFullProfile(assignment);
			IEPMResource projectAssignment = epmServer.resolveResource(assignment, projectAssignmentProfile);

			ILinkDefinition projectLinkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");
			IEPMResourceHandle projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(projectAssignment, projectLinkDefinition, epmServer);
			IProjectArea pa = getProjectArea(projectHandle);

			// remove the task assignments
			IEPMResourceHandle[] userHandles = projectAssignment.getLinkedResources("User");
			IEPMResourceHandle userHandle = null;
			if (userHandles != null && userHandles.length > 0) {
				userHandle = userHandles[0];
			}

			IEPMResourceHandle[] taskAssignmentHandles = null;
			IEPMResource existingTaskAssignmentResource = null;

			if (userHandle != null) {
				// if this is a user assignment, then validate that user has no actuals for the project
				if (EPMAssignmentUtil.hasActualsForProjectAssignment(projectAssignment, userHandle, null, null, getEPMServer(), messageContext)) {
					// The check against actuals runs before any deletion, so a refused request
					// changes nothing.
					throw new EPMException("PROJECT_ASSIGNMENT_HAVING_TASK_ASSIGNMENT_WITH_ACTUALS_CANNOT_BE_DELETED");
				}

				// The user's task assignments are gathered across the project area, not only those
				// tied to this assignment's blocks.
				taskAssignmentHandles = EPMAssignmentUtil.getAllUserTaskAssignments(pa, userHandle, epmServer, true);
				if (taskAssignmentHandles != null) {
					for (IEPMResourceHandle taskAssignmentHandle : taskAssignmentHandles) {
						existingTaskAssignmentResource = epmServer.resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
						existingTaskAssignmentResource.getResourceService().deleteResource1(taskAssignmentHandle, messageContext);
					}
				}

				epmServer.removeUserFromProject(projectHandle, getProjectArea(projectHandle), userHandle);

			} else {// profile allocation
				IEPMResourceHandle[] profileHandle = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
				// Requires at least one profile reference, since its first element is read
				// directly.
				taskAssignmentHandles = EPMAssignmentUtil.getAllProfileTaskAssignments(profileHandle[0], epmServer);
				if (taskAssignmentHandles != null) {
					for (IEPMResourceHandle taskAssignmentHandle : taskAssignmentHandles) {
						existingTaskAssignmentResource = epmServer.resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
						existingTaskAssignmentResource.getResourceService().deleteResource1(taskAssignmentHandle, messageContext);
					}
				}
			}

			// Runs last, after the task assignments are gone.
			deleteResourceAndReferences(projectAssignment, fRepositoryItemService, messageContext);

		}

		/*
		 * Delete resource and its references
		 */
		protected void deleteResourceAndReferences(IEPMResource resource, IRepositoryItemService repositoryItemService, MessageContext messageContext) throws EPMException {
			// The planned schedules, profile and rates referenced by the assignment are deleted
			// before the assignment itself.
			deleteReference(resource, AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, messageContext);
			deleteReference(resource, AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, messageContext);
			deleteReference(resource, AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE, messageContext);

			getEPMServer().deleteResource(resource, fRepositoryItemService);
		}

		/*
		 * replace the profile assignment with a user assignment
		 */
		private IEPMResource replaceProfile(IEPMResource projectAssignment, EPMRequest epmRequest, MessageContext messageContext) throws EPMException {
			// Turns a profile assignment into a user assignment. It either builds a new one or
			// extends the user's existing active assignment with copies of the profile's planned
			// schedules (hours capped at working hours), links the profile's task assignments to
			// the user, and deletes the profile assignment.
			IEPMServer epmServer = getEPMServer();

			// Get Planned Allocations for Project Assignment
			IEPMResourceHandle[] projectAssignmentPlannedScheduleHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

			// get the user link
			Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = projectAssignment.getCreatedLinks();
			List<IEPMResourceHandle> userLink = null;
			ILinkDefinition linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("User");
			userLink = createdLinks.get(linkDefinition);

			// we have got the user link
			IEPMResourceHandle userHandle = null;
			// The user comes from the link created in this request; updateAssignment only calls
			// here when that list is non-empty.
			if (userLink != null && userLink.size() > 0) {
				userHandle = userLink.get(0);
			}

			// Get the project handle
			IEPMResourceHandle[] projectHandles = projectAssignment.getLinkedResources("Project");
			IEPMResourceHandle projectHandle = null;
			if (projectHandles != null && projectHandles.length > 0) {
				projectHandle = projectHandles[0];
			}

			// Get User Calendar Handle
			IEPMResourceHandle userCalendarHandle = EPMAssignmentUtil.getUserCalendarHandle(userHandle, epmServer);

			// Get Project Calendar Handle
			IEPMResourceHandle projectCalendarHandle = EPMAssignmentUtil.getProjectCalendarHandle(projectHandle, epmServer);

			// Get Minimum Working Hours Per Day between User and Project Calendars
			int workingHours = EPMAssignmentUtil.getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, fEPMCalendarUtilityService);

			// New User Assignment for Project Assignment to be created
			IEPMResource newProjectAssignmnet = null;

			// User Assignment already exists for the given Project and given User
			IEPMResourceHandle exisitingUserAssignmentHandle = null;

			// A user who already holds an active assignment in this project gets the schedules
			// added there, instead of a second assignment.
			if (projectHandle != null && userHandle != null) {
				exisitingUserAssignmentHandle = EPMAssignmentUtil.getActiveProjectAssignmentForUserAndProject(projectHandle, userHandle, epmServer);
			}

			// if no User Assignment exists for the given Project and User, create one, otherwise add the planned schedules to the existing one
			// hours blocked are limited to the working hours
			if (exisitingUserAssignmentHandle == null && projectHandle != null) {
				// The new assignment is created under the project's location at "<project
				// location>/projectAssignment".
				String projectLocation = projectHandle.getLocation();
				String projectAssignmentURI = projectLocation + "/" + EPMProjectAssignmentService.URI;
				newProjectAssignmnet = epmServer.createResource(projectAssignmentURI);

				// Each profile schedule is copied field by field. Example: working hours 6 and
				// profile hours blocked 8 give 6; profile hours 4 stay 4.
				for (IEPMResourceHandle projectAssignmentPlannedScheduleHandle : projectAssignmentPlannedScheduleHandles) {
					IEPMResource newPlannedSchedule = newProjectAssignmnet.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

					IEPMResource projectAssignmentPlannedSchedule = epmServer.resolveResource(projectAssignmentPlannedScheduleHandle,
							ResourceProfile.createFullProfile(projectAssignmentPlannedScheduleHandle));
					Date projectAssignmentPlannedStartDate = (Date) projectAssignmentPlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
					Date projectAssignmentPlannedFinishDate = (Date) projectAssignmentPlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
					Integer projectAssignmentPlannedEffort = (Integer) projectAssignmentPlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT);
					Integer projectAssignmentPlannedDuration = (Integer) projectAssignmentPlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION);
					BigDecimal projectAssignmentContour = (BigDecimal) projectAssignmentPlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED);

					newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(projectAssignmentPlannedStartDate));
					newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime(projectAssignmentPlannedFinishDate));
					newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT, String.valueOf(projectAssignmentPlannedEffort));
					newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION, String.valueOf(projectAssignmentPlannedDuration));

					// intValue truncates before comparing, so 6.5 against a 6-hour cap is not
					// reduced and is stored as 6.5.
					if (projectAssignmentContour.intValue() > workingHours) {
						newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(workingHours));
					} else {
						newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(projectAssignmentContour));
					}
				}

				newProjectAssignmnet.addLink("User", userHandle);
				// The new assignment starts active and with the "default" role, which updateRole
				// turns into a null role when it is applied.
				newProjectAssignmnet.modify(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG, "true");
				newProjectAssignmnet.modify("role", "default");

				// Rates will be copied as they are in Profile Assignment
				IEPMResourceHandle[] rateInstanceHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
				if (rateInstanceHandles != null) {
					for (IEPMResourceHandle rate : rateInstanceHandles) {
						IEPMResource rateResource = epmServer.resolveResource(rate, ResourceProfile.createFullProfile(rate));
						IEPMResource newRateReference = newProjectAssignmnet.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);

						Object newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE);
						newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime((Date) newValue));
						newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE);
						newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime((Date) newValue));
						newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE);
						newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, String.valueOf(newValue));
						newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE);
						newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, String.valueOf(newValue));
					}
				}

				newProjectAssignmnet.addLink("Project", projectHandle);
				// Checked as a new assignment before creation, with the User link already added so
				// the user-assignment rules apply.
				validateCreate(newProjectAssignmnet);

				// The added User link sends createAssignment down the user path: contributor
				// added, role set, exceptions computed, rates extended and validated.
				newProjectAssignmnet = createAssignment(newProjectAssignmnet, messageContext);
			} else {

				// Existing user assignment: the copied schedules are added as new references and
				// saved through the resource service's update path.
				newProjectAssignmnet = epmServer.resolveResource(exisitingUserAssignmentHandle, ResourceProfile.createFullProfile(exisitingUserAssignmentHandle));

				// Planned Schedule/Allocation information will be added to the existing Project Assignment with Modified Hours Blocked
				for (IEPMResourceHandle profilePlannedScheduleHandle : projectAssignmentPlannedScheduleHandles) {
					IEPMResource profilePlannedSchedule = epmServer.resolveResource(profilePlannedScheduleHandle, ResourceProfile.createFullProfile(profilePlannedScheduleHandle));
					Date profilePlannedStartDate = (Date) profilePlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
					Date profilePlannedFinishDate = (Date) profilePlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
					Integer profilePlannedEffort = (Integer) profilePlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT);
					Integer profilePlannedDuration = (Integer) profilePlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION);
					BigDecimal profilePlannedContour = (BigDecimal) profilePlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED);

					IEPMResource newPlannedSchedule = newProjectAssignmnet.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

					newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(profilePlannedStartDate));
					newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime(profilePlannedFinishDate));
					newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT, String.valueOf(profilePlannedEffort));
					newPlannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION, String.valueOf(profilePlannedDuration));
					if (profilePlannedContour.intValue() > workingHours) {
						newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(workingHours));
					} else {
						newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(profilePlannedContour));
					}
				}

				// New Planned Schedule/Allocations added to the existing active Project Assignment would be updated/saved
				newProjectAssignmnet.getResourceService().updateResource1(newProjectAssignmnet, epmRequest, messageContext);
			}

			// Update all Task Assignments for the corresponding Profile Assignment
			IEPMResourceHandle[] profileHandle = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
			// Every task assignment of the first profile gets the user link and is saved, so the
			// work moves to the user.
			IEPMResourceHandle[] taskAssignmentHandles = EPMAssignmentUtil.getAllProfileTaskAssignments(profileHandle[0], epmServer);
			if (taskAssignmentHandles != null) {
				IEPMResource existingTaskAssignmentResource = null;
				for (IEPMResourceHandle taskAssignmentHandle : taskAssignmentHandles) {
					existingTaskAssignmentResource = epmServer.resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
					existingTaskAssignmentResource.addLink("User", userHandle);
					existingTaskAssignmentResource.getResourceService().updateResource1(existingTaskAssignmentResource, epmRequest, messageContext);
				}
			}

			// Deleted last, after its task assignments have been relinked, together with its
			// schedules, profile and rates.
			deleteResourceAndReferences(projectAssignment, fRepositoryItemService, messageContext);
			return newProjectAssignmnet;
		}

		/*
		 * create a profile assignment
		 */
		private IEPMResource createProfileAssignment(IEPMResource projectAssignment, IEPMResource profile, IEPMResourceHandle projectHandle, MessageContext messageContext) throws EPMException {

			// Copies the profile's skills, sets exception fields and schedule data for each
			// planned allocation against the project calendar, adds a default rate when none was
			// given, saves, merges touching allocations, extends rates and validates them.
			IEPMServer epmServer = getEPMServer();
			List<IEPMResource> plannedAllocations = EPMAssignmentUtil.getPlannedAllocations(projectAssignment, true, false, epmServer);

			// copy the skills and competencies from the assigned profile
			copyProfileInstanceFromProfile(profile);

			// Create Calendar Exception based on contour
			// Get Project Calendar Handle
			IEPMResourceHandle[] calHandles = epmServer.getLinkedResourcesForSource(projectHandle, "com.ibm.epm.work.linktype.associatedCalendar");
			IEPMResourceHandle calendarHandle = calHandles[0];
			if (calendarHandle != null) {

				if (plannedAllocations != null) {
					for (IEPMResource plannedAllocation : plannedAllocations) {
						// Passing null as the user calendar makes the project's working hours the
						// default blocked hours.
						updateExceptionInformation(plannedAllocation, calendarHandle, null);

						// calculate the correct planned schedule values since the planned schedule values are not
						//updated on client side
						plannedAllocation = EPMAssignmentUtil.calculatePlannedScheduleDataForCreateProjectAllocation(projectAssignment, calendarHandle, plannedAllocation,
								projectHandle, epmServer, fEPMCalendarUtilityService, messageContext);
					}
				}
			}

			// A default rate is added only when the request brought no rates of its own.
			if (!projectAssignment.getAddedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE)) {
				setDefaultRate(projectAssignment, messageContext);
			}

			// Saved before merging, because mergeExceptions reads and updates stored allocations
			// and task assignments.
			IEPMResource savedAssignment = getEPMServer().saveResource(projectAssignment, fRepositoryItemService, messageContext);

			try {
				savedAssignment = mergeExceptions(savedAssignment, messageContext);
			} catch (ParseException e) {
				throw new EPMException(e);
			}

			extendRatesAccordingToAllocations(savedAssignment, epmServer, messageContext);

			// Always validated on create, so a new assignment must end up with contiguous,
			// non-overlapping rates covering its allocations.
			validateRates(savedAssignment);

			return savedAssignment;
		}

		/*
		 * Create User Assignment
		 */
		private IEPMResource createUserAssignment(IEPMResource projectAssignment, IEPMResourceHandle userHandle, IEPMResourceHandle projectHandle, IProjectArea pa,
				MessageContext messageContext) throws EPMException {
			// Adds the user as a project contributor and sets the role, then computes each planned
			// allocation against the user's calendar. The smaller of user and project working
			// hours becomes the default hours blocked. It then saves, merges, extends and
			// validates rates like the profile path.
			IEPMServer epmServer = getEPMServer();

			// add the user as contributor to the project area
			epmServer.addContributorToProject(userHandle, pa);
			// Re-resolved after adding the contributor, so updateRole works on the project area
			// including the new member.
			pa = (IProjectArea) epmServer.resolveIItemHandle(pa, ResourceProfile.createFullProfile(pa.getItemType()));

			// update role
			updateRole(pa, userHandle, projectAssignment);

			List<IEPMResource> plannedAllocations = EPMAssignmentUtil.getPlannedAllocations(projectAssignment, true, false, epmServer);

			// Create Calendar Exception based on contour
			// Get User Calendar Handle
			IEPMResourceHandle[] calendarHandle = epmServer.getLinkedResourcesForSource(userHandle, "com.ibm.epm.resource.epmuser.calendarLink");
			IEPMResourceHandle projectCalendarHandle = EPMAssignmentUtil.getProjectCalendarHandle(projectHandle, epmServer);

			// Only a null array skips exception setup; the first element is then read directly.
			if (calendarHandle != null) {

				if (plannedAllocations != null) {
					for (IEPMResource plannedAllocation : plannedAllocations) {
						updateExceptionInformation(plannedAllocation, projectCalendarHandle, calendarHandle[0]);

						// calculate the correct planned schedule values since the planned schedule values are not
						//updated on client side
						plannedAllocation = EPMAssignmentUtil.calculatePlannedScheduleDataForCreateProjectAllocation(projectAssignment, calendarHandle[0], plannedAllocation,
								projectHandle, epmServer, fEPMCalendarUtilityService, messageContext);
					}
				}

			}

			// The default rate is taken from the user's own rate when one is linked (see
			// setDefaultRate).
			if (!projectAssignment.getAddedReferences().containsKey(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE)) {
				setDefaultRate(projectAssignment, messageContext);
			}

			IEPMResource savedAssignment = getEPMServer().saveResource(projectAssignment, fRepositoryItemService, messageContext);

			try {
				savedAssignment = mergeExceptions(savedAssignment, messageContext);
			} catch (ParseException e) {
				throw new EPMException(e);
			}

			extendRatesAccordingToAllocations(savedAssignment, epmServer, messageContext);

			validateRates(savedAssignment);

			if (log.isTraceEnabled()) {
				log.trace("Created User project assignment for :" + userHandle.getTitle());
			}

			return savedAssignment;
		}

		/*
		 * Create a profile assignment that takes over the remaining part of a user's planned schedule.
		 * Associated with unassignment requirement.
		 */
		private IEPMResource replaceUserAssignmentWithProfile(IEPMResource projectAssignment, IEPMResource plannedSchedule, IEPMResource profile, MessageContext messageContext)
				throws EPMException {
			// Builds a new active profile assignment for the remaining part of a user's planned
			// schedule. It runs from tomorrow, or from the schedule's own start if that is later,
			// to the schedule's finish. It carries the user's rates that end on or after that
			// start and is created through createAssignment.
			IEPMServer epmServer = getEPMServer();

			// Today as Date
			Date today = DateUtil.getDateWithoutTime(new Timestamp(new Date().getTime()));

			// get start and finish dates of the PS
			Date startDate = (Date) plannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
			Date finishDate = (Date) plannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
			// The first "Project" link gives the location under which the new assignment is
			// created.
			IEPMResourceHandle[] projectHandles = projectAssignment.getLinkedResources("Project");
			IEPMResourceHandle projectHandle = null;
			if (projectHandles != null && projectHandles.length > 0) {
				projectHandle = projectHandles[0];
			}

			// create a project assignment using profile
			// from date of PS should not be before tomorrow
			String projectAssignmentUri = projectHandle.getLocation() + "/" + EPMProjectAssignmentService.URI;
			IEPMResource newProjectAssignment = getEPMServer().createResource(projectAssignmentUri);
			newProjectAssignment.modify(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG, "true");
			IEPMResource newPlannedSchedule = newProjectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);

			try {
				// Example: today day 10, schedule starting day 5: the new block starts day 11;
				// schedule starting day 20: it keeps day 20.
				Date tomorrow = DateUtil.addDaysToDate(today, 1);
				if (startDate.after(tomorrow)) {
					newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(startDate));
				} else {
					newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(tomorrow));
				}
			} catch (ParseException e) {
				throw new EPMException(e);
			}

			newPlannedSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, finishDate.toString());
			// The supplied profile becomes the new assignment's profile, so createAssignment takes
			// the profile path.
			newProjectAssignment.addNewReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, profile);
			newProjectAssignment.addLink("Project", projectHandle);

			// set the default role
			newProjectAssignment.modify("role", "default");

			// copy the user rates that end on or after the from date of the new allocation
			IEPMResourceHandle[] userRateInstanceHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
			List<IEPMResourceHandle> validRateHandles = new ArrayList<IEPMResourceHandle>();
			// Read back from the block just set, so it is the clamped start (tomorrow or later).
			Date newAllocationFromDate = (Date) newPlannedSchedule.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
			if (userRateInstanceHandles != null) {
				for (IEPMResourceHandle userRateInstanceHandle : userRateInstanceHandles) {
					IEPMResource rateResource = epmServer.resolveResource(userRateInstanceHandle, ResourceProfile.createFullProfile(userRateInstanceHandle));
					Date rateToDate = (Date) rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE);
					// Rates that ended before the new start are dropped. Example: new start day
					// 11; a rate ending day 8 is skipped, a rate ending day 11 is kept.
					if (newAllocationFromDate.compareTo(rateToDate) <= 0) {
						validRateHandles.add(userRateInstanceHandle);
					}

				}
			}

			// the earliest copied rate is made to start at the from date of the new allocation
			IEPMResource leastFromDateRate = null;
			Date leastFromDate = null;
			if (validRateHandles != null) {
				for (IEPMResourceHandle rate : validRateHandles) {
					IEPMResource rateResource = epmServer.resolveResource(rate, ResourceProfile.createFullProfile(rate));
					IEPMResource newRateReference = newProjectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);

					Object newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE);
					newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime((Date) newValue));
					if (leastFromDate == null) {
						leastFromDate = (Date) newValue;
						leastFromDateRate = newRateReference;
					} else if (leastFromDate.after((Date) newValue)) {
						leastFromDate = (Date) newValue;
						leastFromDateRate = newRateReference;
					}
					newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE);
					newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime((Date) newValue));

					newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE);
					newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, String.valueOf(newValue));

					newValue = rateResource.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE);
					newRateReference.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, String.valueOf(newValue));
				}
			}
			//Now lets adjust the least of them
			if (leastFromDateRate != null) {
				// The chosen rate's from date is set to the new block's start, so rates begin
				// exactly where the allocation does. Example: rate day 1 to 15, block from day 11:
				// the copy runs day 11 to 15.
				leastFromDateRate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(newAllocationFromDate));
			}

			// create the new assignment
			newProjectAssignment = createAssignment(newProjectAssignment, messageContext);

			return newProjectAssignment;
		}

		/*
		 * Update the role for user assignment
		 */
		private void updateRole(IProjectArea pa, IEPMResourceHandle userHandle, IEPMResource projectAssignment) throws EPMException {
			// Applies the derived "role" value from this request to the user's contributor entry
			// in the project area. "default", in any case, is passed as null; a missing or empty
			// value leaves the role unchanged.
			IEPMServer epmServer = getEPMServer();

			// update role
			String value = projectAssignment.getModifiedDerivedAttributes().get("role");
			// All of value, user and project area must be present, so profile assignments, which
			// have no user, never reach the role update.
			if (value != null && userHandle != null && pa != null && !"".equalsIgnoreCase(value)) {
				if (value.equalsIgnoreCase("default")) {
					value = null;
				}

				// update role
				epmServer.setRoleToContributor(userHandle, pa, value);

				if (log.isTraceEnabled()) {
					log.trace("Updated role to value :" + value);
				}
			}

		}

		/*
		 * if no rate is added then default rate .. needs to be set
		 */
		private void setDefaultRate(IEPMResource projectAssignment, MessageContext messageContext) throws EPMException {
			// Adds one rate spanning the planned allocation's from and to dates. Cost and selling
			// values come from the user's first linked rate, or for a profile from its system
			// profile's first rate, or else from the "rates/default" resource. Missing values
			// become "0".
			IResourceDefinition resourceDefinition = projectAssignment.getResourceDefinition();
			Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = projectAssignment.getCreatedLinks();
			Map<String, List<IEPMResource>> addedReferences = projectAssignment.getAddedReferences();

			List<IEPMResourceHandle> userLink = null;
			ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("User");
			userLink = createdLinks.get(linkDefinition);

			linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");
			IEPMResource defaultRate = null;
			IEPMResourceHandle defaultRateHandle = null;

			// The User link created in this request marks a user assignment, matching the test in
			// createAssignment.
			if (userLink != null) {
				// user assignment: take the rate of the user
				IEPMResourceHandle userHandle = userLink.get(0);
				IEPMResource user = getEPMServer().resolveResource(userHandle, ResourceProfile.createFullProfile(userHandle));
				IEPMResourceHandle[] rateHandles = user.getLinkedResources("Rate");
				if (rateHandles != null && rateHandles.length > 0) {
					defaultRate = getEPMServer().resolveResource(rateHandles[0], ResourceProfile.createFullProfile(rateHandles[0]));
				}
			} else {// profile assignment ..

				// take the rate of the system profile
				List<IEPMResource> profiles = addedReferences.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
				// Profile path: requires a non-empty added PROFILE list, since its first element
				// is read directly.
				IEPMResource profile = profiles.get(0);

				IEPMResourceHandle systemProfile = null;
				ILinkDefinition sysProfileLinkDef = profile.getResourceDefinition().getLinkDefintion("Profile");
				// The system profile is found only through a link created in this request; without
				// it the code falls through to the "rates/default" resource.
				if (profile.getCreatedLinks().get(sysProfileLinkDef) != null) {
					systemProfile = profile.getCreatedLinks().get(sysProfileLinkDef).get(0);
				}
				if (systemProfile != null) {
					IEPMResource systemProfileResource = getEPMServer().resolveResource(systemProfile, ResourceProfile.createFullProfile(systemProfile));
					IEPMResourceHandle[] rateHandles = systemProfileResource.getLinkedResources("Rate");
					if (rateHandles != null && rateHandles.length > 0) {
						defaultRate = getEPMServer().resolveResource(rateHandles[0], ResourceProfile.createFullProfile(rateHandles[0]));
					}
				}
			}

			// create resource rate .. etc
			IEPMResource plannedAllocation = EPMAssignmentUtil.getPlannedAllocation(projectAssignment, true, getEPMServer());

			if (defaultRate == null) {// use default rate
				// Fallback when neither the user nor the system profile has a linked rate.
				defaultRateHandle = getEPMResource1FromURI("rates/default", messageContext);
				defaultRate = getEPMServer().resolveResource(defaultRateHandle, ResourceProfile.createFullProfile(defaultRateHandle));
			}

			// get the rate and modify the rate to default values
			IEPMResource rate = projectAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
			// Dates are converted to strings through the allocation's attribute types, so the rate
			// stores the same text form the allocation uses.
			rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, getStringValue(plannedAllocation, AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE));
			rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, getStringValue(plannedAllocation, AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE));

			// need to set cost and selling rate values .. from default rate
			String stringValue = getStringValue(defaultRate, AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE);
			// A rate source without a cost value gets "0", and the same applies to the selling
			// rate below.
			if (stringValue == null) {
				stringValue = String.valueOf(0);
			}

			rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, stringValue);
			stringValue = getStringValue(defaultRate, AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE);
			if (stringValue == null) {
				stringValue = String.valueOf(0);
			}

			rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, stringValue);

			if (log.isTraceEnabled()) {
				log.trace("setting default rate to " + rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE) + ":"
						+ rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE));
			}

		}

		private String getStringValue(IEPMResource resource, String attribute) throws EPMException {
			// Converts an attribute value to text with the converter of the attribute's declared
			// type. Returns null when the resource or the value is null.
			String returnValue = null;
			if (resource == null) {
				return returnValue;
			}

			IAttributeDefinition attributeDefinition = resource.getResourceDefinition().getAttributeDefinition(attribute);
			Object value = resource.getValue(attribute);
			if (value != null) {
				IAttributeType attributeType = attributeDefinition.getType();
				returnValue = attributeType.convertToString(value);
			}

			return returnValue;
		}

		/*
		 * validate the rates
		 */
		private void validateRates(IEPMResource projectAssignment) throws EPMException {

			// Requires at least one rate. The earliest-starting rate must begin no later than the
			// earliest allocation start, and the latest-starting rate must end no earlier than the
			// last allocation's finish. Consecutive rates must neither overlap nor leave a gap.
			IEPMServer epmServer = getEPMServer();
			IEPMResourceHandle[] rateHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);

			// An empty rate array is reported the same way as rates not covering the period.
			if (rateHandles != null && rateHandles.length == 0) {
				throw ResourceAssignmentExceptionUtil.returnEPMException("RATES_NOT_FOR_COMPLETE_ASSIGNMENT_PERIOD");
			}

			if (rateHandles != null && rateHandles.length > 0) {
				// check if the rates span the complete assignment period

				// sort the rate handles
				rateHandles = sortExceptionHandlesBasedOnStartDate(rateHandles);

				IEPMResource rate = epmServer.resolveResource(rateHandles[0], ResourceProfile.createFullProfile(rateHandles[0]));
				Date rateStartDate = (Date) rate.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
				int l = rateHandles.length;
				rate = epmServer.resolveResource(rateHandles[l - 1], ResourceProfile.createFullProfile(rateHandles[l - 1]));
				Date rateFinishDate = (Date) rate.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);

				IEPMResourceHandle[] plannedAllocationHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

				if (plannedAllocationHandles != null && plannedAllocationHandles.length > 0) {
					// check if rate start date is <= earliest PS start date
					// check the rate finish date is >= the latest PS finish date
					// sort planned allocation handles and then first is minimal PS date and last is end
					plannedAllocationHandles = sortExceptionHandlesBasedOnStartDate(plannedAllocationHandles);

					IEPMResource plannedAllocation = epmServer.resolveResource(plannedAllocationHandles[0],
							ResourceProfile.createFullProfile(plannedAllocationHandles[0]));
					Date minStartDate = (Date) plannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
					l = plannedAllocationHandles.length;
					plannedAllocation = epmServer.resolveResource(plannedAllocationHandles[l - 1], ResourceProfile.createFullProfile(plannedAllocationHandles[l - 1]));

					Date maxFinishDate = (Date) plannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);

					// Example: allocations day 5 to 30, rates day 1 to 20 and day 21 to 25: the
					// rates end before day 30, so this error is raised.
					if ((rateStartDate.after(minStartDate)) || (rateFinishDate.before(maxFinishDate))) {
						throw ResourceAssignmentExceptionUtil.returnEPMException("RATES_NOT_FOR_COMPLETE_ASSIGNMENT_PERIOD");
					}
				}
			}

			// check if rates are overlapping or have gaps between them
			Timestamp fromDate2 = null;
			Timestamp toDate1 = null;

			IEPMResource rate = epmServer.resolveResource(rateHandles[0], ResourceProfile.createFullProfile(rateHandles[0]));
			// Each rate's to date is kept without time as the boundary for the next rate's from
			// date.
			toDate1 = DateUtil.getDateWithoutTime((Timestamp) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE));

			boolean isOverlappingRate = false;
			// set when there is a gap between two consecutive rates
			boolean isContiguousRate = false;

			for (int i = 1; i < rateHandles.length; i++) {
				rate = epmServer.resolveResource(rateHandles[i], ResourceProfile.createFullProfile(rateHandles[i]));
				fromDate2 = DateUtil.getDateWithoutTime((Timestamp) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE));
				try {
					Date toDate1NextDay = DateUtil.addDaysToDate(toDate1, 1);

					// Example with the previous rate ending day 10: next from day 10 or earlier
					// overlaps; from day 11 is contiguous; from day 12 or later leaves a gap.
					if (DateUtil.compareDateWithoutTime(toDate1, fromDate2) == 0 || DateUtil.getDateWithoutTime(fromDate2).before(toDate1)) {
						isOverlappingRate = true;
					} else if (DateUtil.getDateWithoutTime(fromDate2).after(toDate1NextDay)) {
						isContiguousRate = true;
					}
					// The boundary moves to this rate's to date, even if an earlier rate ended
					// later.
					toDate1 = DateUtil.getDateWithoutTime((Timestamp) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE));
				} catch (ParseException e) {
					throw new EPMException(e);
				}
			}

			// All pairs are checked before reporting, so a set with both faults gets the combined
			// message rather than the first fault found.
			if (isOverlappingRate && isContiguousRate) {
				throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_NON_CONTIGUOUS_OVERLAPPING_RATES");
			}
			if (isOverlappingRate) {
				throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_OVERLAPPING_RATES");
			}
			if (isContiguousRate) {
				throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_NON_CONTIGUOUS_RATES");
			}
		}

		/*
		 * check if two allocations can be merged
		 */
		private boolean canMergeExceptions(Date finishDate, int contour, IEPMResourceHandle exceptionHandle2) throws EPMException, ParseException {
			// if start date of 2nd one is 1 day after finish date of earlier one, they are merged when the contours are matching
			// if start date of the 2nd one is before that day, they overlap and are merged
			if (EPMAssignmentUtil.getExceptionStartDate(exceptionHandle2, getEPMServer()).equals(DateUtil.addDaysToDate(finishDate, 1))) {
				IEPMResource exceptionResource = getEPMServer().resolveResource(exceptionHandle2, ResourceProfile.createFullProfile(exceptionHandle2));
				// intValue truncation means 6.5 and 6 hours count as equal here.
				int contour1 = ((BigDecimal) exceptionResource.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();
				if (contour == contour1) {
					return true;
				}
			} else if (EPMAssignmentUtil.getExceptionStartDate(exceptionHandle2, getEPMServer()).before(DateUtil.addDaysToDate(finishDate, 2))) {
				// overlap in the exceptions ... this has to be merged to one exception
				return true;
			}

			return false;
		}

		/*
		 * merge the exceptions whose dates have been modified,
		 * if required
		 */
		private IEPMResource mergeExceptions(IEPMResource projectAssignment, MessageContext messageContext) throws EPMException, ParseException {

			// Runs only when there are at least two planned allocations. It sorts them by start,
			// sweeps forward absorbing each next block that canMergeExceptions accepts into the
			// current head, and widens the head's finish and hours to the maximum. Task
			// assignments of absorbed blocks are pointed at the head, then the absorbed blocks are
			// removed and deleted and the assignment is saved.
			IEPMServer epmServer = getEPMServer();

			//get planned allocations ...
			List<IEPMResourceHandle> exceptionHandlesList = EPMAssignmentUtil.getPlannedAllocationHandles(projectAssignment, true, epmServer);

			IEPMResourceHandle[] exceptionHandles;
			if (exceptionHandlesList != null && exceptionHandlesList.size() > 1) {

				// first sort the exceptions on basis of start dates ..
				exceptionHandles = exceptionHandlesList.toArray(new IEPMResourceHandle[exceptionHandlesList.size()]);
				// Sorting first lets one forward sweep find every chain of touching or overlapping
				// blocks.
				exceptionHandles = sortExceptionHandlesBasedOnStartDate(exceptionHandles);

				List<IEPMResourceHandle> exceptionsToBeRemoved = new ArrayList<IEPMResourceHandle>();

				for (int index = 0; index < exceptionHandles.length; index++) {
					// get the finish date and contour of the exception
					IEPMResource exceptionResource = getEPMServer().resolveResource(exceptionHandles[index], ResourceProfile.createFullProfile(exceptionHandles[index]));
					// The head of the current chain; it survives and receives the merged values.
					int savedExceptionIndex = index;

					Date finishDate = EPMAssignmentUtil.getExceptionFinishDate(exceptionHandles[index], getEPMServer());
					int contour = ((BigDecimal) exceptionResource.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();

					Date orgFinishDate = finishDate;
					int orgContour = contour;

					// Example: A day 1 to 10 at 8h, B day 11 to 20 at 8h, C day 15 to 25 at 4h. B
					// touches with equal hours, and C overlaps the widened finish day 20. All fold
					// into A, giving day 1 to 25 at 8h.
					while (index + 1 < exceptionHandles.length && canMergeExceptions(finishDate, contour, exceptionHandles[index + 1])) {

						if (finishDate.before(EPMAssignmentUtil.getExceptionFinishDate(exceptionHandles[index + 1], getEPMServer()))) {
							finishDate = EPMAssignmentUtil.getExceptionFinishDate(exceptionHandles[index + 1], getEPMServer());
						}

						exceptionResource = getEPMServer().resolveResource(exceptionHandles[index + 1], ResourceProfile.createFullProfile(exceptionHandles[index + 1]));
						int contour1 = ((BigDecimal) exceptionResource.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED)).intValue();

						// The merged block keeps the highest blocked hours of its members.
						if (contour < contour1) {
							contour = contour1;
						}

						exceptionsToBeRemoved.add(exceptionHandles[index + 1]);

						// update the exception reference for task assignment
						updateTaskAssignmentAllocationReference(projectAssignment, exceptionHandles[index + 1], exceptionHandles[savedExceptionIndex], messageContext);

						// Advancing the outer index here means absorbed blocks are never treated
						// as heads themselves.
						index++;
					}

					// set the modified values
					IEPMResourceHandle exceptionHandle = exceptionHandles[savedExceptionIndex];
					IEPMResource exception = getEPMServer().resolveResource(exceptionHandle, ResourceProfile.createFullProfile(exceptionHandle));
					boolean isModified = false;
					// Only changed values are written, and planned schedule and rates are
					// recomputed only if something changed.
					if (!orgFinishDate.equals(finishDate)) {
						isModified = true;
						exception.modify(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime(finishDate));
					}

					if (orgContour != contour) {
						isModified = true;
						exception.modify(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(contour));
					}

					// update planned schedule and related rates if exceptions have been modified
					if (isModified) {
						EPMAssignmentUtil.updateProjectAllocationPlannedScheduleAndRates(projectAssignment, exception, epmServer, fEPMCalendarUtilityService);
					}

					// save the modified exception
					exception.getResourceService().updateResource1(exception, messageContext.getEPMRequest(), messageContext);

				}

				// remove the merged exceptions from the project assignment
				for (IEPMResourceHandle exceptionHandle : exceptionsToBeRemoved) {
					// Absorbed blocks are dropped from the assignment and then deleted, after all
					// task assignments were repointed in the sweep.
					projectAssignment.removeReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION, exceptionHandle);

					// remove the exception ..
					exceptionHandle.getResourceService().deleteResource1(exceptionHandle, messageContext);
				}

				// save the project assignment
				return getEPMServer().saveResource(projectAssignment, fRepositoryItemService, messageContext);
			}
			// With zero or one allocation there is nothing to merge, and the assignment is
			// returned unchanged and unsaved.
			return projectAssignment;
		}

		/*
		 * update task assignments allocation reference
		 */
		private void updateTaskAssignmentAllocationReference(IEPMResource projectAssignment, IEPMResourceHandle exceptionHandle1, IEPMResourceHandle exceptionHandle2,
				MessageContext messageContext) throws EPMException {

			// scan task assignments of the user and replace the reference to the first exception with the second one
			IResourceDefinition resourceDefinition = projectAssignment.getResourceDefinition();
			// For a user assignment, finds the user's task assignments in the project area. Any
			// whose first ALLOCATION reference equals the absorbed block is moved to the surviving
			// block and saved. Profile assignments, which have no user link, are left alone.
			projectAssignment.getCreatedLinks();
			IEPMResourceHandle[] userLink = null;
			ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("User");
			userLink = projectAssignment.getLinkedResources("User");

			// get the project
			IEPMResourceHandle projectHandle;
			linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");
			projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(projectAssignment, linkDefinition, getEPMServer());

			if (userLink != null) {
				// we have got the user link
				IEPMResourceHandle userHandle = userLink[0];

				IProjectArea projectArea = getProjectArea(projectHandle);
				IEPMResourceHandle[] taskAssignmentHandles = EPMAssignmentUtil.getAllUserTaskAssignmentsGivenProjectAllocation(projectArea, userHandle, getEPMServer(), false, null);
				// The result is iterated without a null check, so the lookup must return an array
				// here.
				for (IEPMResourceHandle taskAssignmentHandle : taskAssignmentHandles) {

					IEPMResource taskAssignment = getEPMServer().resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));

					// get the allocation references ..
					IEPMResourceHandle[] allocationHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ALLOCATION);
					if (allocationHandles != null && allocationHandles.length > 0) {
						// get the correct allocation and replace the old allocation with new one
						IEPMResourceHandle allocationHandle = allocationHandles[0];

						IEPMResource allocation = getEPMServer().resolveResource(allocationHandle, ResourceProfile.createFullProfile(allocationHandle));
						IEPMResource exception1 = getEPMServer().resolveResource(exceptionHandle1, ResourceProfile.createFullProfile(exceptionHandle1));
						if (allocation.equals(exception1)) {
							// update

							IEPMResource exception2 = getEPMServer().resolveResource(exceptionHandle2, ResourceProfile.createFullProfile(exceptionHandle2));
							taskAssignment.removeReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ALLOCATION, exception1);
							taskAssignment.updateReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ALLOCATION, exception2);

							// save resource
							getEPMServer().saveResource(taskAssignment, fRepositoryItemService, messageContext);

						}
					}
				}

			}
		}

		/*
		 * sort the exception handles based on start dates
		 */
		private IEPMResourceHandle[] sortExceptionHandlesBasedOnStartDate(IEPMResourceHandle[] exceptionHandles) {

			// sort the exception handles
			Comparator<IEPMResourceHandle> exceptionComparator = new ExceptionComparator();
			// Sorts the caller's array in place and returns that same array. Each comparison
			// resolves start dates through the server.
			Arrays.sort(exceptionHandles, exceptionComparator);
			return exceptionHandles;
		}

		/*
		 * Extend the first and last rates so that they cover all planned allocations.
		 */
		public void extendRatesAccordingToAllocations(IEPMResource projectAssignment, IEPMServer epmServer, MessageContext messageContext) throws EPMException {
			// Pulls the earliest rate's start back to the earliest allocation start, and pushes
			// the last rate's end out to the finish of the allocation that starts last.
			IEPMResourceHandle[] plannedAllocationHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
			if (plannedAllocationHandles != null && plannedAllocationHandles.length > 0) {
				// sort planned allocation handles and then first is minimal PS date and last is end
				plannedAllocationHandles = sortExceptionHandlesBasedOnStartDate(plannedAllocationHandles);

				IEPMResource plannedAllocation = epmServer.resolveResource(plannedAllocationHandles[0], ResourceProfile.createFullProfile(plannedAllocationHandles[0]));
				Date minStartDate = (Date) plannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
				int l = plannedAllocationHandles.length;
				// After sorting by start, the last element is the latest-starting allocation; its
				// to date is used as the end to cover.
				plannedAllocation = epmServer.resolveResource(plannedAllocationHandles[l - 1], ResourceProfile.createFullProfile(plannedAllocationHandles[l - 1]));

				Date maxFinishDate = (Date) plannedAllocation.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
				updateRatesInAssignment(projectAssignment, minStartDate, maxFinishDate, epmServer, messageContext);
			}
		}

		private void updateRatesInAssignment(IEPMResource projectAssignment, Date minStartDate, Date maxFinishDate, IEPMServer epmServer, MessageContext messageContext) throws EPMException {
			// Rates are only ever widened here, never shortened. Example: rates day 3 to 15 and
			// day 16 to 20 with allocations day 1 to 25 become day 1 to 15 and day 16 to 25.
			IEPMResourceHandle[] rateHandles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
			if (rateHandles != null && rateHandles.length > 0) {
				// sort rate handles and then first is earliest rate and last is latest
				rateHandles = sortExceptionHandlesBasedOnStartDate(rateHandles);

				// Change first start date if needed
				IEPMResource rate = epmServer.resolveResource(rateHandles[0], ResourceProfile.createFullProfile(rateHandles[0]));
				Date startDate = (Date) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE);
				if (startDate.after(minStartDate)) {
					rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE, DateUtil.convertToStringWithTime(minStartDate));
					// Each widened rate is saved right away, independently of the assignment's own
					// save.
					getEPMServer().saveResource(rate, fRepositoryItemService, messageContext);
				}

				// Change last finish date if needed
				int l = rateHandles.length;
				rate = epmServer.resolveResource(rateHandles[l - 1], ResourceProfile.createFullProfile(rateHandles[l - 1]));
				Date finishDate = (Date) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE);
				// Middle rates are untouched, so gaps or overlaps between them are left for
				// validateRates to report.
				if (finishDate.before(maxFinishDate)) {
					rate.modify(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE, DateUtil.convertToStringWithTime(maxFinishDate));
					getEPMServer().saveResource(rate, fRepositoryItemService, messageContext);
				}

			}
		}
	}

	/******************************************************************
	 * 
	 * Implementation of assignment validator
	 * 
	 ******************************************************************/
	class EPMProjectAssignmentValidator implements IEPMAssignmentValidator {

		public void validateUnAssign(IEPMResource projectAssignment) throws EPMException {
			// A profile assignment may not go from active to inactive. For any assignment, a
			// request that modifies the active flag is rejected.
			boolean isUserAssignment = EPMAssignmentUtil.isUserAssignment(projectAssignment, false, getEPMServer());

			if (!isUserAssignment) {
				Boolean activeFlag = (Boolean) projectAssignment.getValue(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
				Boolean oldActiveFlag = (Boolean) projectAssignment.getOldValue(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
				// Both the new and the stored flag must be present for the profile check to apply.
				if (activeFlag != null && oldActiveFlag != null) {
					if (!activeFlag && oldActiveFlag) {// unassign operation
						// cannot unassign the profile assignment
						throw ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_UNASSIGN_PROFILE_ASSIGNMENT");
					}
				}
			}

			// prevent modification of active flag
			Set<String> modifiedAttributes = projectAssignment.getModifiedAttributes();
			if (modifiedAttributes.contains(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG)) {
				// throw epm exception
				throw ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_MODIFY_ACTIVE_FLAG_OF_PROJECT_ALLOCATION");
			}

		}

		public void validateUpdate(IEPMResource projectAssignment) throws EPMException {
			// Checks the planned schedule against the calendars. When a user is linked in this
			// request while a profile is referenced (a conversion), the user must have a calendar,
			// since replaceProfile reads it.
			validateUpdateofInActiveAssignment(projectAssignment);
			EPMAssignmentUtil.validatePlannedScheduleForCreateAndUpdate(projectAssignment, getEPMServer(), fEPMCalendarUtilityService);

			IResourceDefinition resourceDefinition = projectAssignment.getResourceDefinition();

			// get the user link
			Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = projectAssignment.getCreatedLinks();
			List<IEPMResourceHandle> userLink = null;
			ILinkDefinition userLinkDefinition = resourceDefinition.getLinkDefintion("User");
			userLink = createdLinks.get(userLinkDefinition);

			// get the profile assignment also
			IEPMResourceHandle[] profiles = projectAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);

			if (userLink != null && userLink.size() > 0 && profiles != null && profiles.length > 0) {
				IEPMResourceHandle userHandle = userLink.get(0);
				EPMAssignmentUtil.validateUserCalendarExistance(userHandle, getEPMServer());
			}

			validateContour(projectAssignment, false);
		}

		/**
		 * Requires exactly the combination EPMAssignmentUtil accepts from the added profiles and
		 * the created user link. A user assignment must be unique per project and the user must
		 * have a calendar; a profile assignment needs a project calendar. Both need a valid
		 * planned schedule.
		 */
		public void validateCreate(IEPMResource projectAssignment) throws EPMException {

			IResourceDefinition resourceDefinition = projectAssignment.getResourceDefinition();

			// get the user link
			Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = projectAssignment.getCreatedLinks();
			Map<String, List<IEPMResource>> addedReferences = projectAssignment.getAddedReferences();
			List<IEPMResource> profiles = null;
			List<IEPMResourceHandle> userLink = null;
			ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("User");
			userLink = createdLinks.get(linkDefinition);

			profiles = addedReferences.get(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);

			// get the project
			IEPMResourceHandle projectHandle;
			linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");

			// get the work element for this assignment
			projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(projectAssignment, linkDefinition, getEPMServer());

			EPMAssignmentUtil.validateAssignmentForEitherUserOrProfile(profiles, userLink);
			if (userLink != null) {

				// we have got the user link
				IEPMResourceHandle userHandle = userLink.get(0);

				// validate that the user is not already assigned to the project
				validateUserAssignmentCreation(projectAssignment, userHandle, projectHandle);
			} else {
				// this is a profile assignment.
				IEPMResource profile = profiles.get(0);
				// Only the first added profile is checked, matching what createAssignment uses.
				validateProfileAssignmentCreation(projectAssignment, profile, projectHandle);
			}

			validateContour(projectAssignment, true);
		}

		private void validateContour(IEPMResource projectAssignment, boolean isCreate) throws EPMException {
		}

		private void validateUpdateofInActiveAssignment(IEPMResource projectAssignment) throws EPMException {
		}

		/*
		 * validate the user assignment creation
		 * 
		 * Conditions
		 * 1. user should not be assigned to the project
		 * 2. user calendar must exist
		 * 3. planned schedule must be a valid one
		 * 
		 */
		private void validateUserAssignmentCreation(IEPMResource projectAssignment, IEPMResourceHandle userHandle, IEPMResourceHandle projectHandle) throws EPMException {

			// Order: duplicate assignment, then calendar, then schedule. The first failing check
			// decides the error returned.
			IEPMServer epmServer = getEPMServer();

			// check if user is already assigned to the project
			validateForMultipleUserAssignment(userHandle, projectHandle);

			// user calendar must exist
			EPMAssignmentUtil.validateUserCalendarExistance(userHandle, epmServer);

			// validate planned allocation
			EPMAssignmentUtil.validatePlannedScheduleForCreateAndUpdate(projectAssignment, epmServer, fEPMCalendarUtilityService);
		}

		/*
		 * validate the profile assignment creation
		 * 
		 * Conditions
		 * 1. project calendar must exist
		 * 2. planned schedule should be a valid one
		 * 
		 */
		private void validateProfileAssignmentCreation(IEPMResource projectAssignment, IEPMResource profileHandle, IEPMResourceHandle projectHandle) throws EPMException {
			// The project calendar must exist, because profile allocations are computed against it
			// in createProfileAssignment.
			IEPMServer epmServer = getEPMServer();

			// CALENDAR must exist
			EPMAssignmentUtil.validateProjectCalendarExistance(projectHandle, epmServer);

			// validate planned allocation
			EPMAssignmentUtil.validatePlannedScheduleForCreateAndUpdate(projectAssignment, epmServer, fEPMCalendarUtilityService);
		}

		/*
		 * validate that the user is not assigned again to the project
		 */
		private void validateForMultipleUserAssignment(IEPMResourceHandle userHandle, IEPMResourceHandle projectHandle) throws EPMException {

			// check if there is already a project assignment for this user
			if (EPMAssignmentUtil.isProjectAssignmentExistsForUser(projectHandle, userHandle, getEPMServer())) {
				// Raised when the user already has any project assignment for this project.
				EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("USER_ALREADY_ASSIGNED");
				throw e;
			}
		}
	}

	/**
	 * Path segment appended to a project's location to create assignments, and the resource name
	 * passed when running the get-all operation.
	 */
	public static final String URI = "projectAssignment";

	/**
	 * Shared by the service and its inner classes; trace messages are built only when trace
	 * logging is on.
	 */
	private static final Log log = LogFactory.getLog(EPMProjectAssignmentService.class.getName());

	/*
	 * create the manager and validator service during the activation
	 */
	@Override
	protected void activate() {
		// Manager and validator are created here, after the base class activation, so requests
		// handled before activation would find them unset.
		super.activate();
		fManager = new EPMProjectAssignmentManager();
		fValidator = new EPMProjectAssignmentValidator();
	}

	/**
	 * Resolves the owning project, then runs the save operation with the "create" action and no
	 * sub-action. The saved assignment that the operation reports is returned as the handle.
	 */
	public IEPMResourceHandle createResource1(IEPMResource projectAssignment, EPMRequest request, MessageContext messageContext) throws EPMException {
		// get the project for which we wish to create the assignment
		ILinkDefinition linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");
		IEPMResourceHandle projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(projectAssignment, linkDefinition, getEPMServer());

		// create and run the operation
		IEPMResource savedAssignment = createAndRunProjectAssgnSaveOp(projectAssignment, projectHandle, "create", request, messageContext, null);
		IEPMResourceHandle handle = savedAssignment;
		return handle;
	}

	public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException {
		// Looks up by the request's relative URI through the manager.
		IEPMResourceHandle assignment = fManager.getAssignment(request.getRelativeUri(), messageContext);

		return assignment;
	}

	public IItemHandle getResource(EPMRequest request, MessageContext messageContext) throws EPMException {
		// Returns the repository item handle for the URI instead of an EPM resource handle.
		BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel rootModel = (BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel) this.getQueryModel();
		IItemHandle itemHandle = getEPMServer().getItemHandleByUri(request.getRelativeUri(), rootModel.selfURI(), getQueryModel());
		return itemHandle;
	}

	public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException {
		// The project comes from the request's predecessor. A "view" operation is run against its
		// project area before the assignments are listed.
		IEPMResourceHandle projectHandle = getPredecessor1(request, messageContext);
		IProjectArea projectArea = getProjectArea(projectHandle);

		// check if the current user has view permission on the project assignments
		ProjectAssignmentGetAllOperation operation = new ProjectAssignmentGetAllOperation(this, request.getRelativeUri(), projectArea);
		operation.addAction("view");
		getEPMServer().runOperation(operation, projectArea, URI);

		// Lists by the request's relative URI, through the manager's getAllAssignments.
		IEPMResourceHandle[] projectAssignmentsHandles = getAllAssignments(request.getRelativeUri());

		return projectAssignmentsHandles;
	}

	public void updateResource1(IEPMResource projectAssignment, EPMRequest request, MessageContext messageContext) throws EPMException {
		// get the work element for this assignment
		ILinkDefinition linkDefinition = projectAssignment.getResourceDefinition().getLinkDefintion("Project");
		// Resolves the owning project so the save operation runs under its project area.
		IEPMResourceHandle projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(projectAssignment, linkDefinition, getEPMServer());

		// check if it is discrete operation
		IEPMResource[] projectAllocationsToBeUnassigned = EPMAssignmentUtil.isDiscreteBlockUnAssignmentRequested(projectAssignment);

		// Example: a request deactivating two blocks is rejected; one block becomes an "unassign"
		// with sub-action "inactive"; none becomes a plain "update".
		if (projectAllocationsToBeUnassigned != null && projectAllocationsToBeUnassigned.length > 1) {
			throw ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_UNASSIGN_MULTIPLE_SCHEDULES_TOGETHER");
		}

		// unassignment of a single planned schedule block
		boolean psUnAssignOperation = EPMAssignmentUtil.isDiscreteBlockUnAssignmentRequested(projectAssignment) != null;
		// The block check is evaluated a second time here; a non-null result means exactly one
		// block.
		if (psUnAssignOperation) {
			// create and run the operation
			createAndRunProjectAssgnSaveOp(projectAssignment, projectHandle, "unassign", request, messageContext, "inactive");
		} else {
			// update operation .. delegated to single operation save
			createAndRunProjectAssgnSaveOp(projectAssignment, projectHandle, "update", request, messageContext, null);
		}
	}

	@Override
	public void deleteResource1(IEPMResourceHandle projectAssignmentHandle, MessageContext messageContext) throws EPMException {

		// The request is taken from the message context, since this entry point is not given one.
		EPMRequest request = messageContext.getEPMRequest();
		// get the work element for this assignment

		ILinkDefinition linkDefinition = projectAssignmentHandle.getResourceDefinition().getLinkDefintion("Project");

		// resolve the project assignment from the handle
		ResourceProfile<IItemHandle> projectAssignmentProfile = ResourceProfile.createFullProfile(projectAssignmentHandle);
		// Resolved fully because the save operation works on the loaded assignment, not on the
		// handle.
		IEPMResource projectAssignment = getEPMServer().resolveResource(projectAssignmentHandle, projectAssignmentProfile);
		IEPMResourceHandle projectHandle = EPMAssignmentUtil.getWorkElementForAssignment(projectAssignment, linkDefinition, getEPMServer());
		// Deletion runs as the "unassign" action with sub-action "delete", so it goes through the
		// same save operation as other changes.
		createAndRunProjectAssgnSaveOp(projectAssignment, projectHandle, "unassign", request, messageContext, "delete");
	}

	public void addToResource1(IEPMLoadedResource resource, MessageContext messageContext) throws EPMException {
		// Adds display-only derived attributes: cost and selling rate from the rate covering
		// today, planned cost and revenue, and the user's roles in the project joined by commas.
		IEPMResource epmResource = (IEPMResource) resource;
		IReferenceDefinition rateDefinition = epmResource.getResourceDefinition().getReferenceDefinition(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE);
		IEPMLoadedResource[] loadedRates = resource.getLoadedReferences().get(rateDefinition);
		if (loadedRates != null && loadedRates.length > 0) {
			// if there is a rate which corresponds to the current date then add rate details ...
			try {
				boolean rateSet = false;
				// Today is formed from the timestamp text and parsed without time, so rate bounds
				// compare as whole days.
				Date today = DateUtil.convertToDateWithNoTime(new Timestamp(System.currentTimeMillis()).toString());
				for (IEPMLoadedResource loadedRate : loadedRates) {
					IEPMResource rate = (IEPMResource) loadedRate;
					Date fromDate = DateUtil.convertToDateWithNoTime(((Timestamp) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.FROM_DATE)).toString());
					Date toDate = DateUtil.convertToDateWithNoTime(((Timestamp) rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.TO_DATE)).toString());
					// Both bounds are inclusive: a rate from day 1 to day 10 counts as current on
					// day 1 and on day 10. The loop does not stop, so every matching rate is added
					// in turn.
					if (DateUtil.compareDateWithoutTime(today, fromDate) >= 0 && DateUtil.compareDateWithoutTime(today, toDate) <= 0) {
						rateSet = true;
						resource.addDerivedAttribute(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE));
						resource.addDerivedAttribute(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE));
						if (log.isTraceEnabled()) {
							log.trace("Added derived attribute : Rate " + rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE) + ":"
									+ rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE));
						}
					}
				}
				if (!rateSet) {
					// if no rate is current, then use last rate for displaying information
					IEPMResource rate = (IEPMResource) loadedRates[loadedRates.length - 1];
					resource.addDerivedAttribute(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE));
					resource.addDerivedAttribute(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE));
					if (log.isTraceEnabled()) {
						log.trace("Added derived attribute : Rate[loadedRates.length-1] " + rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.COST_RATE) + ":"
								+ rate.getValue(AssignmentConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE));
					}
				}

			} catch (ParseException e) {
				throw new EPMException(e);
			}
		}

		// planned cost and revenue ...
		BigDecimal[] financials = EPMAssignmentUtil.getScheduleCost((IEPMResource) resource, getEPMServer(), fEPMCalendarUtilityService, getTimesheetUtilityService());
		// Only a four-element result is used; its first two entries are planned cost and revenue.
		if (financials.length == 4) {
			resource.addDerivedAttribute("plannedCost", financials[0]);
			resource.addDerivedAttribute("plannedRevenue", financials[1]);

			if (log.isTraceEnabled()) {
				log.trace("Added derived attribute : project assignment cost " + financials[0] + ":" + financials[1]);
			}
		}

		// set the role ....
		Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks = resource.getLoadedLinks();
		ILinkDefinition linksDefinition = epmResource.getResourceDefinition().getLinkDefintion("User");
		IEPMResourceHandle[] contributorResourceHandle = loadedLinks.get(linksDefinition);

		linksDefinition = epmResource.getResourceDefinition().getLinkDefintion("Project");
		IEPMResourceHandle[] projectResourceHandle = loadedLinks.get(linksDefinition);
		String roles = "";
		// Roles are looked up only when both the user and the project links were loaded; otherwise
		// "role" is set to an empty string.
		if (contributorResourceHandle != null && contributorResourceHandle.length > 0 && projectResourceHandle != null && projectResourceHandle.length > 0) {

			IProjectArea pa = EPMAssignmentUtil.getProjectArea(projectResourceHandle[0], getEPMServer(), fEPMCalendarUtilityService);

			roles = getEPMServer().getContributorRoles(contributorResourceHandle[0], pa);
			if (roles != null) {
				// Example: "a|b" becomes ",a,b" in the loop and "a,b" after the leading comma is
				// cut.
				String[] rolesString = roles.split("\\|");
				roles = "";
				for (String role : rolesString) {
					roles = roles + "," + role;
				}

				if (!roles.equalsIgnoreCase("")) {
					roles = roles.substring(1);
				}
			} else {// roles is null
				roles = "";
			}

		}

		// Always added, so clients see a "role" attribute even for profile assignments.
		resource.addDerivedAttribute("role", roles);

		if (log.isTraceEnabled()) {
			log.trace("Added derived attribute : Role " + roles);
		}

	}

	private IEPMTimesheetUtilityService getTimesheetUtilityService() {
		return (IEPMTimesheetUtilityService) getService(IEPMTimesheetUtilityService.class);
	}

	public IItemQueryModel getQueryModel() {
		// Every lookup in this service uses the root assignment query model.
		return BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel.ROOT;
	}

	/*
	 * run the project assignment save operation
	 */
	private IEPMResource createAndRunProjectAssgnSaveOp(IEPMResource projectAssignment, IEPMResourceHandle projectHandle, String action, EPMRequest request, MessageContext messageContext,
			String subAction) throws EPMException {
		// The project area scopes the permission check. action names the permission checked
		// ("create", "update", "unassign"); subAction is handed to the operation, null or
		// "inactive" or "delete". The result is whatever the operation recorded as saved.
		IProjectArea pa = getProjectArea(projectHandle);
		EPMProjectAssignmentSaveOperation operation = new EPMProjectAssignmentSaveOperation(projectAssignment, this, request, messageContext, pa, subAction);
		operation.addAction(action);
		getEPMServer().runOperation(operation, pa, projectAssignment.getResourceDefinition().getName());
		IEPMResource savedAssignment = operation.getSavedAssignment();
		return savedAssignment;

	}

	/*
	 * Internal use for getting planned schedule for assignment
	 */
	private IEPMResourceHandle getPlannedScheduleHandle(IEPMResource assignment) throws EPMException {
		// Returns the single planned schedule reference. Throws when there are none or more than
		// one; example: two schedules raise the error.
		IEPMResourceHandle plannedSchedule = null;

		IEPMResourceHandle[] handles = assignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
		if (handles != null && handles.length == 1) {
			plannedSchedule = handles[0];
		}

		if (plannedSchedule == null) {
			EPMException e = ResourceAssignmentExceptionUtil.returnEPMException("PLANNED_SCHEDULE_DOES_NOT_EXIST_FOR_ASSIGNMENT");
			throw e;
		}

		return (plannedSchedule);
	}

}
