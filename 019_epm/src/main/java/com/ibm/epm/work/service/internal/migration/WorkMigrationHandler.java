package com.ibm.epm.work.service.internal.migration;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProgramQueryModel;
import com.ibm.epm.resource.assignment.common.service.IEPMScheduleService;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.migration.blackboard.IUnknownProperties;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

public class WorkMigrationHandler extends AbstractMigrationHandler {

	private static String SOURCE_EPM_RISK = "epmrisk";
	private static String SOURCE_EPM_TASK = "epmtask";
	private static String SOURCE_EPM_MILESTONE = "epmmilestone";
	private static String SOURCE_EPM_SUMMARYTASK = "epmsummarytask";
	private static String SOURCE_EPM_ISSUE = "epmissue";
	private static String SOURCE_EPM_CHANGEREQUEST = "epmchangerequest";
	
	private static String TARGET_EPM_RISK = "risk";
	private static String TARGET_EPM_TASK = "task";
	private static String TARGET_EPM_MILESTONE = "milestone";
	private static String TARGET_EPM_SUMMARYTASK = "summarytask";
	private static String TARGET_EPM_ISSUE = "issue";
	private static String TARGET_EPM_CHANGEREQUEST = "changerequest";

	/* (non-Javadoc)
	 * @see com.ibm.team.repository.migration.AbstractMigrationHandler#initializeMapping()
	 */
	@Override
	protected void initializeMapping() {

	}

	/*
	 * @see com.ibm.team.repository.migration.AbstractMigrationHandler#preSave(IItem, boolean, IUnknownProperties)
	 */
	@Override
	public IItem preSave(IItem item, boolean isCurrent, 
							IUnknownProperties unknownProperties) throws TeamRepositoryException {
		
	// Only programs are checked; every other item passes through unchanged.
	if(item instanceof EPMProgram) {
			EPMProgram program = (EPMProgram) item;
			checkMandatoryProgramFields(program);
			return program;
		}
		return item;
	}
	
	/**
	 * Ensure that all mandatory attributes have values.
	 * @param program EPMProgram the program object.
	 * @throws TeamRepositoryException
	 */
	private void checkMandatoryProgramFields(EPMProgram program) throws TeamRepositoryException {
		// A program must always carry a proposed schedule, so a missing one is replaced by an
		// empty PROPOSED schedule. That schedule is saved first so the program references a stored
		// item.
		if (program.getProposedSchedule() == null) {
			EPMSchedule emptyProposedSchedule = createEmptySchedule();
			emptyProposedSchedule.setScheduleType(EPMScheduleType.PROPOSED_LITERAL);
			EPMSchedule savedProposedSchedule = saveSchedule(emptyProposedSchedule);
			program.setProposedSchedule(savedProposedSchedule);
		}
		return;
	}

	/**
	 * Save a schedule
	 * @param schedule the schedule object.
	 * @return schedule a schedule.
	 * @throws TeamRepositoryException
	 */
	private EPMSchedule saveSchedule(EPMSchedule schedule) throws TeamRepositoryException {
		IEPMScheduleService scheduleService = (IEPMScheduleService) getService(IEPMScheduleService.class);
		return scheduleService.saveMigrationSchedule(schedule, this);
	}
	
	/*
	 * @see com.ibm.team.repository.migration.AbstractMigrationHandler#postImport()
	 */
	@Override
	public IStatus postImport() throws TeamRepositoryException {
		// Schedules are rolled up before work item types are renamed. A failed program query
		// stops the migration.
		List<EPMProgram> allPrograms = getAllPrograms();
		if (allPrograms != null) {
			EPMProgram program;
			Iterator<EPMProgram> iterator = allPrograms.iterator();
			while (iterator.hasNext()) {
				program = iterator.next();
				updateRolledUpSchedule(program);
			}
		}
		return changeWorkItemTypes();
	}
	
	private IWorkItemServer getWorkItemServer() {
		return (IWorkItemServer) getService(IWorkItemServer.class);
	}

	private IStatus changeWorkItemTypes() throws TeamRepositoryException {
		// Change epmrisk to risk
		changeEPMTypeToType(SOURCE_EPM_RISK,TARGET_EPM_RISK);
		// Change epmtask to task
		changeEPMTypeToType(SOURCE_EPM_TASK,TARGET_EPM_TASK);
		// Change epmsummarytask to summarytask
		changeEPMTypeToType(SOURCE_EPM_SUMMARYTASK,TARGET_EPM_SUMMARYTASK);
		// Change epmmilestone to milestone
		changeEPMTypeToType(SOURCE_EPM_MILESTONE,TARGET_EPM_MILESTONE);
		// Change epmchangerequest to changerequest
		changeEPMTypeToType(SOURCE_EPM_CHANGEREQUEST,TARGET_EPM_CHANGEREQUEST);
		// Change epmissue to issue 
		changeEPMTypeToType(SOURCE_EPM_ISSUE,TARGET_EPM_ISSUE);
		
		// Always OK; any failure in the renames surfaces as an exception instead of a status.
		return createOKStatus();
	}

	private void changeEPMTypeToType(String sourcetype, String targettype) throws TeamRepositoryException{
		List<IWorkItem> listWorkItem = null;
		try {
			listWorkItem = getEPMServer().loadWorkItemsByType(sourcetype,ResourceProfile.createFullProfileForWorkItem(),-1);
			// Each item is saved on its own, so a failure partway leaves earlier items of this
			// type already renamed.
			for(IWorkItem workItem : listWorkItem){
				IWorkItem wcopy = (IWorkItem) workItem.getWorkingCopy();
				wcopy.setWorkItemType(targettype);
				IStatus status = getWorkItemServer().saveWorkItem2(wcopy, null, null);
				if (status.getSeverity() == IStatus.ERROR) {
					throw new TeamRepositoryException(status.getMessage());
				}
			}
		} catch (EPMException e) {
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * Load all programs in the repository.
	 * @return List of programs
	 */
	private List<EPMProgram> getAllPrograms() throws TeamRepositoryException {
		try {
			BaseEPMProgramQueryModel.EPMProgramQueryModel programQueryModel = BaseEPMProgramQueryModel.EPMProgramQueryModel.ROOT;
			IItemQuery programQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(programQueryModel);
			List<IItemHandle> programHandles = getEPMServer().runQuery(programQuery, new Object[0], -1);
			List<EPMProgram> programs = new ArrayList<EPMProgram>(programHandles.size());
			EPMProgram program;
			EPMProgramHandle programHandle;

			ResourceProfile<EPMProgramHandle> profile = getProgramFullProfile();
			
			Iterator<IItemHandle> iterator = programHandles.iterator();
			while (iterator.hasNext()) {
				programHandle = (EPMProgramHandle) iterator.next();
				program = (EPMProgram) getEPMServer().resolveIItemHandle(programHandle,profile);
				programs.add(program);
			}
			return programs;
		} catch (EPMException e) {
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * Update all rolled up property values for a program.
	 * @param EPMProgram program the program object.
	 * @throws TeamRepositoryException
	 */
	private void updateRolledUpSchedule(EPMProgram program) throws TeamRepositoryException {
		IItemHandle[] projects = getProjectsForProgram(program);
		// With no linked projects the program is left unsaved and unchanged.
		if (projects == null) {
			return;
		}
		program = (EPMProgram) program.getWorkingCopy();
		
		// The proposed schedule is passed a null handle, so it is always rebuilt from a new empty
		// schedule. The program's current proposed schedule is never reused, unlike planned and
		// actual.
		EPMSchedule proposedSchedule = getAggregateSchedule(projects,null, "com.ibm.epm.proposedSchedule");
		program.setProposedSchedule(saveSchedule(proposedSchedule));
		
		EPMSchedule plannedSchedule = getAggregateSchedule(projects, program.getPlannedSchedule(), "com.ibm.epm.plannedSchedule");
		// Each aggregate is saved before being set, and the program itself is saved only after all
		// three are set.
		program.setPlannedSchedule(saveSchedule(plannedSchedule));
		
		EPMSchedule actualSchedule = getAggregateSchedule(projects, program.getActualSchedule(), "com.ibm.epm.actualSchedule");
		program.setActualSchedule(saveSchedule(actualSchedule));
		
		((IRepositoryItemService) getService(IRepositoryItemService.class)).saveItem(program);
	}

	/**
	 * Get an array of all projects of a program.
	 * @param EPMProgram program the program object.
	 * @return projects the associated projects.
	 * @throws TeamRepositoryException
	 */
	private IItemHandle[] getProjectsForProgram(EPMProgram program) throws TeamRepositoryException {
		IItemHandle[] projects = null;
		try {
			projects = getEPMServer().getLinkedObjects(program,"com.ibm.epm.wbs.project.program");
			return projects;
		} catch (EPMException e) {
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * Summarize schedules -- move values up
	 * @param projects IItemHandle[] the projects of the program.
	 * @param scheduleHandle EPMScheduleHandle schedule artifact associated with supplied program.
	 * @param scheduleLink String link to the project schedules
	 * @return EPMSchedule aggregated program schedule
	 * @throws TeamRepositoryException
	 */
	private EPMSchedule getAggregateSchedule(IItemHandle[] projects, EPMScheduleHandle scheduleHandle, String scheduleLink) throws TeamRepositoryException {
		List<EPMSchedule> projectSchedules = getSchedulesForProjects(projects, scheduleLink);
		return aggregateSchedules(projectSchedules, scheduleHandle);
	}

	/**
	 * @param projects IItemHandle[] the projects of the program.
	 * @param scheduleLinkID String - link from a project to its schedule
	 * @return List<EPMSchedule> List of schedules found for the projects
	 * @throws TeamRepositoryException
	 */
	private List<EPMSchedule> getSchedulesForProjects(IItemHandle[] projects, String scheduleLinkID) throws TeamRepositoryException {
		// Projects whose schedule cannot be found are left out, so the list may be shorter than
		// the project array or empty.
		List<EPMSchedule> projectSchedules = new ArrayList<EPMSchedule>(projects.length);
		EPMSchedule schedule;
		for (int i = 0; i < projects.length; i++) {
			schedule = getProjectSchedule(projects[i], scheduleLinkID);
			if (schedule != null) {
				projectSchedules.add(schedule);
			}
		}
		return projectSchedules;
	}

	/**
	 * Get schedule associated with project.
	 * @param projectHandle IItemHandle projet artifact associated with current program. 
	 * @param scheduleLinkID String project linked to proposed, planned or actual schedules 
	 * @return EPMSchedule or null if not findable project schedule. 
	 * @throws TeamRepositoryException
	 */
	private EPMSchedule getProjectSchedule(IItemHandle projectHandle, String scheduleLinkID) throws TeamRepositoryException {
		try {
			IItemHandle[] schedules = getEPMServer().getLinkedObjects(projectHandle, scheduleLinkID);
			// Zero links, more than one link, or a link that is not a schedule all count as "no
			// schedule" rather than an error.
			if (schedules == null || schedules.length != 1 || !(schedules[0] instanceof EPMScheduleHandle)) {
				return null;
			}
			EPMScheduleHandle scheduleHandle = (EPMScheduleHandle) schedules[0];
			EPMSchedule schedule = (EPMSchedule) getEPMServer().resolveIItemHandle(scheduleHandle,ResourceProfile.createFullProfile(scheduleHandle.getItemType()));
			return schedule;
		} catch (EPMException e) {
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * Summarize schedules -- move values up
	 * @param projectSchedules List<EPMSchedule> schedules associated with the projects of the program.
	 * @param scheduleHandle EPMScheduleHandle schedule artifact associated with current program.
	 * @return EPMSchedule aggregated program schedule
	 * @throws TeamRepositoryException
	 */
	private EPMSchedule aggregateSchedules(List<EPMSchedule> projectSchedules, EPMScheduleHandle scheduleHandle) throws TeamRepositoryException {
	
		// Get the correct schedule 
		EPMSchedule aggrSchedule = null;
		if (scheduleHandle == null) {
			aggrSchedule = createEmptySchedule();
		}
		else {
			aggrSchedule = resolveScheduleHandle(scheduleHandle);
			aggrSchedule = (EPMSchedule) aggrSchedule.getWorkingCopy();
		}

		Timestamp startDate = null;
		Timestamp finishDate = null;
		int effort = 0;
		int duration = 0;
		EPMScheduleType scheduleType = null;
		EPMSchedule projectSchedule;
		Iterator<EPMSchedule> iterator = projectSchedules.iterator();
		while (iterator.hasNext()) {
			projectSchedule = iterator.next();
			//TODO: Possibe to have mixed/mismatching EPMScheduleType 
			if (scheduleType == null) {
				scheduleType = projectSchedule.getScheduleType();
			}
			// Start is the earliest start and finish the latest finish across project schedules.
			if (projectSchedule.getStartDate() != null && (startDate == null || projectSchedule.getStartDate().before(startDate))) {
				startDate = projectSchedule.getStartDate();
			}
			if (projectSchedule.getFinishDate() != null && (finishDate == null || projectSchedule.getFinishDate().after(finishDate))) {
				finishDate = projectSchedule.getFinishDate();
			}
			// Effort and duration are summed. For example, efforts 40 and 25 give 65, and
			// durations 10 and 20 give 30 even when the projects run in parallel. These are plain
			// int additions, so very large totals wrap around.
			effort = effort + projectSchedule.getEffort();
			duration = duration + projectSchedule.getDuration();
		}
		// With no project schedules, dates and type end up null and effort and duration 0.
		aggrSchedule.setStartDate(startDate);
		aggrSchedule.setFinishDate(finishDate);
		aggrSchedule.setEffort(effort);
		aggrSchedule.setDuration(duration);
		aggrSchedule.setScheduleType(scheduleType);
		// A fresh item id is set even when an existing schedule was resolved, so the saved result
		// is stored under a new id.
		aggrSchedule.setItemId(UUID.generate());
		return aggrSchedule;
	}

	/**
	 * Resolve EPMSchedule handle to the schedule object.
	 * @param scheduleHandle EPMScheduleHandle the schedule artifact associated with supplied program.
	 * @return EPMSchedule working copy of the resolved schedule
	 * @throws TeamRepositoryException
	 */
    private EPMSchedule resolveScheduleHandle(EPMScheduleHandle scheduleHandle) throws TeamRepositoryException {
		try {
			EPMSchedule resolvedSchedule = (EPMSchedule) getEPMServer().resolveIItemHandle(scheduleHandle,ResourceProfile.createFullProfile(scheduleHandle.getItemType()));
			resolvedSchedule = (EPMSchedule) resolvedSchedule.getWorkingCopy();
			return resolvedSchedule;
		} catch (EPMException e) {
			throw new TeamRepositoryException(e);
		}
	}

    /**
     * Generate an empty schedule.
	 * @return EPMSchedule new schedule
     */
	private EPMSchedule createEmptySchedule() {
		String scheduleItemName = ResourceassignmentPackage.eINSTANCE.getEPMSchedule().getName();
		// The schedule item type is looked up by its model class name within the resource
		// assignment namespace.
		IItemType baseItemType = IItemType.IRegistry.INSTANCE.getItemType(scheduleItemName, "com.ibm.epm.resource.assignment.common");
		EPMSchedule emptySchedule = (EPMSchedule) baseItemType.createItem();
		return emptySchedule;
	}

	/**
	 * Full Program Profile
	 * @return EPMProgram full profile
	 */
	private ResourceProfile<EPMProgramHandle> getProgramFullProfile() {
		String programItemName = EpmworkPackage.eINSTANCE.getEPMProgram().getName();
		// The program item type is looked up by its model class name within the work component
		// namespace.
		IItemType programItemType = IItemType.IRegistry.INSTANCE.getItemType(programItemName, "com.ibm.epm.work.component");
		return ResourceProfile.createFullProfile(programItemType);
	}
	
	/**
	 * Get EPM service.
	 */
	private IEPMServer getEPMServer() {
		return (IEPMServer) this.getService(IEPMServer.class);
	}
}
