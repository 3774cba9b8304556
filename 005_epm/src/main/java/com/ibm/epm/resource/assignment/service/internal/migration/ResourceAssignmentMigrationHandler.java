/*
 * Runs after a repository import to bring resource-assignment data exported by older releases up
 * to the current model. postImport first stores the EPM server and calendar utility service in
 * fields, then chooses passes by the exported data version. Each pass loads every program,
 * collects its projects and nested subprojects, and works on the assignments found there. One pass
 * copies each project assignment's active flag onto its planned allocation, caps task contours at
 * the calendar's working hours and rolls task dates and effort up into the project assignment. The
 * other pass links each task assignment to the project-assignment schedule whose dates overlap it,
 * preferring an active one.
 */
package com.ibm.epm.resource.assignment.service.internal.migration;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProgramQueryModel;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * With initializeMapping left empty, no item mapping is set up and all of this handler's work
 * happens in postImport.
 */
public class ResourceAssignmentMigrationHandler extends AbstractMigrationHandler {

	/**
	 * Link type followed from a project to the project assignments that belong to it.
	 */
	private static final String EPM_ASSIGNMENT_PROJECT_LINK = "com.ibm.epm.assignment.projectLink";
	/**
	 * Version strings matched exactly against the exported data version: the first two run both
	 * passes, the third runs only the link pass.
	 */
	private static final String RELEASE_1O = "6";
    private static final String RELEASE_fix = "7";
	private static final String RELEASE_RC2 = "8";
	/**
	 * Both service fields are set only in postImport, and every helper reads them, so the helpers
	 * must run after postImport has started.
	 */
	private IEPMServer epmServer = null;
	private IEPMCalendarUtilityService calUtilityService = null;

	protected void initializeMapping() {
	}

	/**
	 * The returned status is that of the last pass run, so a failure in an earlier pass shows up
	 * only as a thrown exception. If the exported version matches none of the constants, no pass
	 * runs and null is returned.
	 */
	public IStatus postImport() throws TeamRepositoryException {
		IStatus status = null;
		calUtilityService = getCalendarUtilityService();
		epmServer = getEPMServer();
		// For the first two versions the flag-and-contour pass runs before the link pass, so links
		// are made after schedules have been adjusted.
		if(isMigratingFrom(RELEASE_1O)) {
			status = migrationFromM1toM2();
            status = migrationFromRC1toRC2();
		}

        if(isMigratingFrom(RELEASE_fix)){
            status = migrationFromM1toM2();
            status = migrationFromRC1toRC2();
        }

		if(isMigratingFrom(RELEASE_RC2)) {
			status =  migrationFromRC1toRC2();
		}
		return status;
	}

	/**
	 * Link pass: for each program, creates allocation links for the task assignments in all of its
	 * projects and subprojects.
	 */
	private IStatus migrationFromRC1toRC2() throws TeamRepositoryException{
		List<EPMProgram> allPrograms = getAllPrograms();
		// An empty program list leaves nothing to do and still reports OK.
		if(allPrograms != null &&allPrograms.size()>0){
			Iterator iterator = allPrograms.iterator();
			while(iterator.hasNext()) {
				EPMProgram program = (EPMProgram)iterator.next();
				createTaskAssignmentLink(program);
			}
		}
		return createOKStatus();
	}

	/**
	 * EPMException from the linking is wrapped in TeamRepositoryException, so callers deal with
	 * one exception type; a program with no projects is skipped quietly.
	 */
	private void createTaskAssignmentLink(EPMProgram program)
    throws TeamRepositoryException {
        List<IEPMResourceHandle> projectList = getProjectsForProgram(program.getItemHandle());
        if (projectList != null && projectList.size() > 0)
            try
            {
                for(Iterator iterator = projectList.iterator(); iterator.hasNext();)
                {
                    IEPMResourceHandle projectH = (IEPMResourceHandle)iterator.next();
                    createLinkFromTaskAssignmentToProjectAllocation(projectH);
                }
            }
            catch(EPMException e)
            {
                throw new TeamRepositoryException(e);
            }
    }

	@SuppressWarnings("deprecation")
	public IStatus migrationFromM1toM2() throws TeamRepositoryException {
		List<EPMProgram> allPrograms = getAllPrograms();
		if(allPrograms != null &&allPrograms.size()>0){
			Iterator iterator = allPrograms.iterator();
			while(iterator.hasNext()) {
				EPMProgram program = (EPMProgram)iterator.next();
				updateProjectScheduleFlagAndContour(program);
			}
		}
		return createOKStatus();
	}

	/**
	 * Projects with no assignment linked through the project link are skipped. The flag copy saves
	 * each assignment before the contour step, which resolves each assignment again from the
	 * server and so sees the saved flag.
	 */
	private void updateProjectScheduleFlagAndContour(EPMProgram program) throws TeamRepositoryException{
		List<IEPMResourceHandle> projectList = getProjectsForProgram(program.getItemHandle());
		if(projectList != null &&projectList.size()>0){

			try {
				for (Iterator iterator = projectList.iterator(); iterator.hasNext();) {
					IEPMResourceHandle project = (IEPMResourceHandle)iterator.next();
					IEPMResourceHandle[] assignment = epmServer.getLinkedResourcesForItem(project.getHandle(), EPM_ASSIGNMENT_PROJECT_LINK);
					if(assignment!= null && assignment.length>0){
						copyAssignmentFlagToSchedule(assignment);
						// change contour value
						String projectType = EPMAssignmentUtil.getProjectType(project, epmServer);
						copyContourValueFromTask(assignment, projectType);
					}
				}

			} catch (EPMException e) {
				throw new TeamRepositoryException(e);
			}
		}
	}

	/**
	 * For each project assignment, picks a calendar, reads its working hours, then walks the
	 * assignment's task assignments: any task whose contour exceeds those hours has its planned
	 * schedule recomputed and its contour set to the hours. Every task's effort is summed, and the
	 * allocation range is widened to cover every task. The assignment is saved once, and only if
	 * something changed.
	 */
	private void copyContourValueFromTask(IEPMResourceHandle[] assignment, String projectType) throws TeamRepositoryException, EPMException {

		boolean isRollUpRequired = false;
		int assignedEffort = 0;

		for(IEPMResourceHandle assignmentHandle : assignment){
			// Reset for each project assignment so that one assignment's effort total or roll-up
			// flag never carries into the next.
			isRollUpRequired = false;
			assignedEffort = 0;
			IEPMResource assignmentRes = epmServer.resolveResource(assignmentHandle, ResourceProfile.createFullProfile(assignmentHandle));

			// get Planned Schedule and all task within project assignment
			IEPMResourceHandle[] plannedSchedule = assignmentRes.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
			// Only the first planned-allocation reference is used; its from and to dates are the
			// starting bounds for the roll-up.
			IEPMResource plannedScheduleRes = epmServer.resolveResource(plannedSchedule[0], ResourceProfile.createFullProfile(plannedSchedule[0]));
			Date projectAssignmentStartDate = (Date)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
			Date projectAssignmentFinishDate = (Date)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
			// Working copies that only ever widen as task dates are read.
			Date newProjectAssignmentStartDate = projectAssignmentStartDate ;
			Date newProjectAssignmentFinishDate = projectAssignmentFinishDate ;

			IEPMResourceHandle[] taskAssignments = EPMAssignmentUtil.getAllTaskAssignmentFromProjectAllocation(assignmentRes, true, epmServer);
			boolean isUserAssignment = EPMAssignmentUtil.isUserAssignment(assignmentRes, false, epmServer);
			IEPMResourceHandle userCalendarHandle = null;
			IEPMResourceHandle projectCalendarHandle = EPMAssignmentUtil.getProjectCalendarHandleForAssignment(assignmentRes, epmServer);
			// The project calendar is the default; a user assignment switches to the user's
			// calendar, while the project calendar is still passed along to the schedule
			// utilities.
			IEPMResourceHandle calendarHandle = projectCalendarHandle;
			if(isUserAssignment){
			    userCalendarHandle = EPMAssignmentUtil.getUserCalendarHandleForAssignment(assignmentRes, epmServer);
			    calendarHandle = userCalendarHandle;
			}
			// userCalendarHandle stays null for non-user assignments, so the working hours then
			// come from the project calendar handle together with the utility's rules.
			int workingHours = EPMAssignmentUtil.getValidWorkingHours(userCalendarHandle, projectCalendarHandle, epmServer, calUtilityService);

			if(taskAssignments != null){
				for(IEPMResourceHandle taskAssignment : taskAssignments){
					IEPMResource taskAssignmentRes = epmServer.resolveResource(taskAssignment, ResourceProfile.createFullProfile(taskAssignment));
					int contour = (Integer)taskAssignmentRes.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE);
					IEPMResourceHandle[] taPlannedSchedule = taskAssignmentRes.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
					IEPMResource taPlannedScheduleRes = epmServer.resolveResource(taPlannedSchedule[0], ResourceProfile.createFullProfile(taPlannedSchedule[0]));
					Integer duration = null;
					Integer effort = null;
					// startDate is the input to the recomputation, while taskStartDate is
					// overwritten with the recomputed result for the roll-up.
					Date startDate = (Date)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
					duration = (Integer)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION);
					effort = (Integer)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
					Date taskStartDate = (Date)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
					Date taskFinishDate = (Date)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);

					// Example with 8 working hours: a contour of 10 takes this branch and the
					// schedule is recomputed at 8 hours; a contour of 6 goes to the else branch
					// and is only counted. If the project type is neither effort nor duration
					// based, no recomputation happens, but the contour is still reset and the task
					// saved.
					if(contour > workingHours){
						if(AssignmentConstants.CONSTRAINT.LITERALS.EFFORT_BASED.equalsIgnoreCase(projectType)) {
							taPlannedScheduleRes = EPMAssignmentUtil.updatePlannedSchedule_StartDateAndEffort(taPlannedScheduleRes,
									calendarHandle, projectCalendarHandle, startDate, effort, isUserAssignment, false, workingHours, calUtilityService);
						}else if(AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED.equalsIgnoreCase(projectType)){
							taPlannedScheduleRes = EPMAssignmentUtil.updatePlannedSchedule_StartDateAndDuration(taPlannedScheduleRes,
									calendarHandle, projectCalendarHandle, startDate, duration, isUserAssignment, false, workingHours, calUtilityService);
						}
						// Read again after the recomputation, because the new start, finish and
						// effort feed the roll-up and the effort total.
						taskStartDate = (Date)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
						taskFinishDate = (Date)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
						effort = (Integer)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);

						//increment values
						assignedEffort = assignedEffort + effort.intValue();
						taskAssignmentRes.updateReference(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, taPlannedScheduleRes);
						// Storing the working hours as the contour means a second run sees contour
						// equal to the working hours and leaves the task alone.
						taskAssignmentRes.modify(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.CONTOUR_VALUE, String.valueOf(workingHours));
						epmServer.saveResource(taskAssignmentRes, (IRepositoryItemService) getService(IRepositoryItemService.class), null);

						// roll up date in memory
						if(newProjectAssignmentStartDate.after(taskStartDate)){
							newProjectAssignmentStartDate = taskStartDate;
							isRollUpRequired = true;
						}
						if(newProjectAssignmentFinishDate.before(taskFinishDate)){
							newProjectAssignmentFinishDate = taskFinishDate;
							isRollUpRequired = true;
						}
					} else{
						assignedEffort = assignedEffort + effort.intValue();
						// roll up date in memory
						if(newProjectAssignmentStartDate.after(taskStartDate)){
							newProjectAssignmentStartDate = taskStartDate;
							isRollUpRequired = true;
						}
						if(newProjectAssignmentFinishDate.before(taskFinishDate)){
							newProjectAssignmentFinishDate = taskFinishDate;
							isRollUpRequired = true;
						}
					}

				}
			}

			boolean isModified = false;
			if(isRollUpRequired){
				// modify takes string values, so the rolled-up dates are written in their
				// String.valueOf form.
				plannedScheduleRes.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, String.valueOf(newProjectAssignmentStartDate));
				plannedScheduleRes.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, String.valueOf(newProjectAssignmentFinishDate));
				// A fresh copy of the allocation as stored is resolved, so the utility receives
				// both the edited allocation and its original state.
				IEPMResource origionalPlannedSchedule = epmServer.resolveResource(plannedSchedule[0] , ResourceProfile.createFullProfile(plannedSchedule[0]));
				plannedScheduleRes = EPMAssignmentUtil.updatePlannedScheduleForProjectAllocation(assignmentRes, plannedScheduleRes, origionalPlannedSchedule, calendarHandle, epmServer, calUtilityService);
				assignmentRes.updateReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION, plannedScheduleRes);
				isModified = true;
			}

			// The total replaces the stored assigned effort only when it is positive; with no
			// tasks, or with all efforts zero, the stored value is kept.
			if(assignedEffort > 0){
				assignmentRes.modify(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ASSIGNED_EFFORT, String.valueOf(assignedEffort));
				isModified = true;
			}

			// One save covers both the roll-up and the effort change.
			if(isModified)
				epmServer.saveResource(assignmentRes, (IRepositoryItemService) getService(IRepositoryItemService.class), null);
		}
	}

	/**
	 * Copies ACTIVE_FLAG from each project assignment onto its first planned allocation, then
	 * saves the assignment with the updated reference. There is one save per assignment.
	 */
	private void copyAssignmentFlagToSchedule(IEPMResourceHandle[] assignment) throws EPMException {
		for(IEPMResourceHandle assignmentHandle : assignment){
			IEPMResource assignmentRes = epmServer.resolveResource(assignmentHandle, ResourceProfile.createFullProfile(assignmentHandle));
			Boolean flagValue = (Boolean)assignmentRes.getValue(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);

			IEPMResourceHandle[] plannedSchedule = assignmentRes.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
			IEPMResource plannedScheduleRes = epmServer.resolveResource(plannedSchedule[0], ResourceProfile.createFullProfile(plannedSchedule[0]));
			plannedScheduleRes.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG, String.valueOf(flagValue.booleanValue()));

			assignmentRes.updateReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION, plannedScheduleRes);
			epmServer.saveResource(assignmentRes, (IRepositoryItemService) getService(IRepositoryItemService.class), null);
		}
	}

	/**
	 * Follows the program-to-project link to the top-level projects, then adds each one with its
	 * subprojects, depth first. Null handles are skipped, and the result is an empty list, never
	 * null, when nothing is linked.
	 */
	private List<IEPMResourceHandle> getProjectsForProgram(IItemHandle program) throws TeamRepositoryException {
		List<IEPMResourceHandle> allprojects = new ArrayList<IEPMResourceHandle>();
		try {
			IEPMResourceHandle[] projects = epmServer.getLinkedResourcesForItem(program, "com.ibm.epm.wbs.project.program");
			if (projects != null && projects.length > 0) {
				for (IEPMResourceHandle project : projects) {
					if(project != null){
						getSubProjectsForProject(project, allprojects);
					}
				}
			}
		} catch (EPMException e) {
			throw new TeamRepositoryException(e);
		}

		return allprojects;
	}

	@SuppressWarnings("deprecation")
	private List<IEPMResourceHandle> getSubProjectsForProject(IEPMResourceHandle project, List<IEPMResourceHandle> subProjects) throws TeamRepositoryException {
		try {
			if(project!= null){
				subProjects.add(project);
				IEPMResourceHandle[] children = EPMWorkUtil.getChildren(project, epmServer, calUtilityService);

				if(children != null){
					for(IEPMResourceHandle child : children){
						if(EPMWorkUtil.isProject(child)){
							getSubProjectsForProject(child, subProjects);
						}
					}
				}
			}
		} catch (EPMException e) {
			throw new TeamRepositoryException(e);
		}
		return subProjects;

	}

	/**
	 * Resolves every program in the repository with a full profile. On EPMException it prints the
	 * trace and throws, so the migration step stops rather than carrying on without programs.
	 */
	private List<EPMProgram> getAllPrograms() throws TeamRepositoryException {
		List<EPMProgram> programs = null;
		try{
			BaseEPMProgramQueryModel.EPMProgramQueryModel programQueryModel = BaseEPMProgramQueryModel.EPMProgramQueryModel.ROOT;
			IItemQuery programQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(programQueryModel);
			List<IItemHandle> programHandles = epmServer.runQuery(programQuery, new Object[0], -1);
			// Sized to the number of handles; each handle is resolved separately with the same
			// full profile, so every program carries all of its attributes.
			programs = new ArrayList<EPMProgram>(programHandles.size());
			ResourceProfile<EPMProgramHandle> profile = getProgramFullProfile();
			Iterator<IItemHandle> iterator = programHandles.iterator();
			while(iterator.hasNext()) {
				EPMProgramHandle programHandle = (EPMProgramHandle)iterator.next();
				programs.add((EPMProgram)epmServer.resolveIItemHandle(programHandle, profile));
			}
		}catch(EPMException e){
			e.printStackTrace();
			throw new TeamRepositoryException(e);
		}
		return programs;
	}
	
	private ResourceProfile<EPMProgramHandle> getProgramFullProfile() {
		// Looks up the program item type by its model class name within the work component
		// namespace; the full profile built from it is shared by all program resolves.
		String programItemName = EpmworkPackage.eINSTANCE.getEPMProgram().getName();
		IItemType programItemType = IItemType.IRegistry.INSTANCE
				.getItemType(programItemName, "com.ibm.epm.work.component");
		return ResourceProfile.createFullProfile(programItemType);
	}
	

	private IEPMServer getEPMServer() {
		return (IEPMServer) getService(IEPMServer.class);
	}

	private IEPMCalendarUtilityService getCalendarUtilityService() {
		return (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
	}

	/**
	 * Exact string match only, with no ordering of versions, so an exported version that equals
	 * none of the constants matches nothing.
	 */
	public boolean isMigratingFrom(String version) {
		String exportedVersion = getVersionOfExportedData();

		if(version.equals(exportedVersion)) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Deletes every non-null resource referenced under referenceName; the owning resource itself
	 * is neither changed nor saved here.
	 */
	protected void deleteReference(IEPMResource resource, String referenceName, MessageContext messageContext)
	throws EPMException {
		IEPMResourceHandle[] handles = resource.getReferences(referenceName);
		if (handles != null) {
			for(IEPMResourceHandle handle : handles){
				if (handle != null){
					getEPMServer().deleteResource(handle, (IRepositoryItemService) getService(IRepositoryItemService.class));
				}
			}
		}
	}

	/**
	 * For one project, gets all task assignments through the project area and links each one that
	 * has a planned schedule to an overlapping project-assignment schedule. Tasks linked to a user
	 * search that user's project assignments; tasks without a user link search the project
	 * assignment for their profile. The chosen schedule is added as an "allocation" reference and
	 * the task assignment is saved.
	 */
	private void createLinkFromTaskAssignmentToProjectAllocation(IEPMResourceHandle projectHandle) throws TeamRepositoryException, EPMException {

		IProjectArea projectArea = EPMAssignmentUtil.getProjectArea(projectHandle, epmServer, calUtilityService);
		IEPMResourceHandle[] taskAssignments = EPMAssignmentUtil.getAllTaskAssignmentsForProject(projectArea, epmServer, false);
		// Cache keyed by the user's item id, so each user's project assignments are fetched once
		// per project; it lives only for this call.
		Map<UUID,IEPMResourceHandle[]> userProjectAssignments= new HashMap<UUID,IEPMResourceHandle[]>();
		if(taskAssignments != null){
			for(IEPMResourceHandle taskAssignment : taskAssignments){
				IEPMResource taskAssignmentRes = epmServer.resolveResource(taskAssignment, ResourceProfile.createFullProfile(taskAssignment));
				IEPMResourceHandle[] taPlannedSchedule = taskAssignmentRes.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
				IEPMResource taPlannedScheduleRes = null;
				if(taPlannedSchedule != null  && taPlannedSchedule.length>0) {
					taPlannedScheduleRes = epmServer.resolveResource(taPlannedSchedule[0], ResourceProfile.createFullProfile(taPlannedSchedule[0]));
					Date taStartDate = (Date)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
					Date taFinishDate = (Date)taPlannedScheduleRes.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
					// Only the first user link on a task assignment is considered.
					IEPMResourceHandle[] userLinks = taskAssignmentRes.getLinkedResources("User");  // hard-coded link name
					if(userLinks != null && userLinks.length>0){
						// This link should be specify as UserHandle
						IEPMResourceHandle[] projectAssignments = userProjectAssignments.get(userLinks[0].getHandle().getItemId());
						// A null lookup result is stored as null, so it is fetched again for the
						// next task of the same user.
						if(projectAssignments == null ) {
							projectAssignments = EPMAssignmentUtil.getAllProjectAssignmentForUserAndProject(projectHandle, userLinks[0], false, epmServer);
							userProjectAssignments.put(userLinks[0].getHandle().getItemId(), projectAssignments);
						}
						IEPMResource projectAssignmentException = null;
						// Set once an active overlapping schedule is found, so the remaining
						// project assignments are skipped.
						boolean isScheduleFound = false;
						if(projectAssignments != null && projectAssignments.length>0){
							for(IEPMResourceHandle projectAssignmentHandle : projectAssignments) {
								if(! isScheduleFound) {
									IEPMResource projectAssignmentRes = epmServer.resolveResource(projectAssignmentHandle, ResourceProfile.createFullProfile(projectAssignmentHandle));
									IEPMResourceHandle[] plannedSchedules = projectAssignmentRes.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

									if(plannedSchedules != null && plannedSchedules.length>0){
										for(IEPMResourceHandle plannedSchedule : plannedSchedules){
											IEPMResource plannedScheduleRes = epmServer.resolveResource(plannedSchedule, ResourceProfile.createFullProfile(plannedSchedule));
											Date paStartDate = (Date)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
											Date paFinishDate = (Date)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
											boolean activeFlag = ((Boolean)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG)).booleanValue();
											// check for date range
											if(DateUtil.compareDateWithoutTime(paStartDate, taFinishDate) <= 0 && DateUtil.compareDateWithoutTime(paFinishDate, taStartDate) >= 0){
												// The latest overlapping schedule is remembered even
												// when inactive, so an inactive match is linked when
												// no active one exists; an active match ends the
												// search.
												projectAssignmentException = plannedScheduleRes;
												if(activeFlag){
													isScheduleFound = true;
													break;
												}
											}
										}
									}
								}
							}
						}
						if(projectAssignmentException != null){
							// create link
							taskAssignmentRes.addNewReference("allocation", projectAssignmentException);
							epmServer.saveResource(taskAssignmentRes, (IRepositoryItemService) getService(IRepositoryItemService.class), null);
						}
					}else{
						// Tasks without a user link fall back to their profile reference; a task
						// with neither gets no link.
						IEPMResource projectAssignmentException = null;
						IEPMResourceHandle[] profileHandles = taskAssignmentRes.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
						if(profileHandles != null  && profileHandles.length>0) {
							IEPMResource profile = epmServer.resolveResource(profileHandles[0], ResourceProfile.createFullProfile(profileHandles[0]));
							// One project assignment is looked up per profile and project, and
							// only its planned schedules are searched.
							IEPMResourceHandle projectProfileAssignment = EPMAssignmentUtil.getProjectAssignmentForProfileAndProject(projectHandle, profile, epmServer);
							IEPMResource projectProfileAssignmentRes = epmServer.resolveResource(projectProfileAssignment, ResourceProfile.createFullProfile(projectProfileAssignment));
							IEPMResourceHandle[] plannedScheduleHandles = projectProfileAssignmentRes.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
							if(plannedScheduleHandles != null){
								for(IEPMResourceHandle plannedscheduleHandle : plannedScheduleHandles){
									IEPMResource plannedScheduleRes = epmServer.resolveResource(plannedscheduleHandle, ResourceProfile.createFullProfile(plannedscheduleHandle));
									Date paStartDate = (Date)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
									Date paFinishDate = (Date)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
									boolean activeFlag = ((Boolean)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG)).booleanValue();
									// check for date range
									if(DateUtil.compareDateWithoutTime(paStartDate, taFinishDate) <= 0 && DateUtil.compareDateWithoutTime(paFinishDate, taStartDate) >= 0){
										projectAssignmentException = plannedScheduleRes;
										if(activeFlag){
											// Same choice as the user branch: an active overlap
											// stops the scan, otherwise the last inactive overlap
											// is kept.
											break;
										}
									}
								}
							}
							if(projectAssignmentException != null){
								// create link
								taskAssignmentRes.addNewReference("allocation", projectAssignmentException);
								epmServer.saveResource(taskAssignmentRes, (IRepositoryItemService) getService(IRepositoryItemService.class), null);
							}
						}
					}
				}
			}
		}

	}

	@SuppressWarnings("deprecation")
	private void migrateSingleAssignmentToDiscreteAssignment(IEPMResourceHandle projectHandle) throws TeamRepositoryException, EPMException {

		IEPMResourceHandle[] projectAllocatedResources = EPMAssignmentUtil.getProjectAllocatedResource(projectHandle, false, epmServer);
		if(projectAllocatedResources != null){
			for(IEPMResourceHandle projectAllocatedResource : projectAllocatedResources){
				IEPMResourceHandle[] userProjectAssignments = EPMAssignmentUtil.getAllProjectAssignmentForUserAndProject(projectHandle, projectAllocatedResource, false, epmServer);
				if(userProjectAssignments != null){
					// The first assignment whose first planned schedule is active wins; later
					// active ones are merged into it like any other.
					IEPMResource activeUserAssignment = null;
					for(IEPMResourceHandle userAssignmentHandle : userProjectAssignments){
						IEPMResource userAssignment = epmServer.resolveResource(userAssignmentHandle, ResourceProfile.createFullProfile(userAssignmentHandle));
						IEPMResourceHandle[] plannedSchedule = userAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
						IEPMResource plannedScheduleRes = null;
						if(plannedSchedule != null  && plannedSchedule.length>0) {
							plannedScheduleRes = epmServer.resolveResource(plannedSchedule[0], ResourceProfile.createFullProfile(plannedSchedule[0]));
							boolean activeFlag = ((Boolean)plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG)).booleanValue();
							if(activeFlag){
								activeUserAssignment = userAssignment;
								break;
							}
						}
					}

					for(IEPMResourceHandle userAssignmentHandle : userProjectAssignments){
						IEPMResource userAssignment = epmServer.resolveResource(userAssignmentHandle, ResourceProfile.createFullProfile(userAssignmentHandle));
						// Each assignment is resolved again and compared with the chosen one;
						// every assignment other than the chosen one is folded into it.
						if(! userAssignment.equals(activeUserAssignment)){
							IEPMResourceHandle[] plannedSchedule = userAssignment.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
							IEPMResource plannedScheduleRes = null;
							if(plannedSchedule != null  && plannedSchedule.length>0) {
								plannedScheduleRes = epmServer.resolveResource(plannedSchedule[0], ResourceProfile.createFullProfile(plannedSchedule[0]));
								IEPMResource newSchedule = activeUserAssignment.createReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

								// Each exception field is read from the old schedule and written
								// to the new one in string form, as modify expects.
								Object attributeValue = plannedScheduleRes.getValue( AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.FROM_DATE, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue( AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.TO_DATE, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.COMMENT);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.COMMENT, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_WEEK);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_WEEK, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_MONTH);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_MONTH, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.MONTH_OF_YEAR);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.MONTH_OF_YEAR, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.DURATION, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.EFFORT, String.valueOf(attributeValue));
								attributeValue = plannedScheduleRes.getValue(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG);
								newSchedule.modify(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.ACTIVE_FLAG, String.valueOf(attributeValue));

								// The first calendar link is carried over, so the new schedule
								// keeps the old schedule's calendar.
								IEPMResourceHandle calendarLink = plannedScheduleRes.getLinkedResources(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR)[0];
								newSchedule.addLink(AssignmentConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR, calendarLink);
								activeUserAssignment.updateReference(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, newSchedule);
								// Saved before the deletions, so the copied schedule is stored
								// before its source schedule, profile, rate and assignment are
								// removed.
								epmServer.saveResource(activeUserAssignment, (IRepositoryItemService) getService(IRepositoryItemService.class), null);
								deleteReference(userAssignment, AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, null);
								deleteReference(userAssignment, AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE, null);
								deleteReference(userAssignment, AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.RATE, null);
								getEPMServer().deleteResource(userAssignment, (IRepositoryItemService) getService(IRepositoryItemService.class));
							}
						}
					}
				}
			}
		}
	}
}
