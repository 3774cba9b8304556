/*
 * Helpers shared by synchronizers that compare a saved and a modified work item against linked
 * schedule data. Service lookups are cached lazily in static fields, so the first subclass
 * instance to ask resolves each service and every later instance reuses it. The change checks
 * (owner, time spent) work on the two work item versions directly. The assignment checks walk from
 * a work item to its task-assignment links, then to the first active assignment, then to its first
 * linked resource. A time spent of -1 is treated throughout as "no actuals recorded".
 */
package com.ibm.epm.wbs.service.internal;

import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.internal.service.ProjectAreaSaveOperation;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IWorkItem;

/**
 * A base class for synchronizers, contains useful utilities
 */
public abstract class AbstractEPMRTCSynchronizer extends AbstractService {

	/**
	 * Static, so the cache is shared by all subclasses; it is filled on the first call to the
	 * matching getter and never reset.
	 */
	private static IEPMService _epmService = null;
	private static IEPMServer _epmServer = null;
	private static IRepositoryItemService _repoService = null;
	
	/**
	 * EPM service
	 * @return
	 */
	protected IEPMService getEPMService() {
		// Lazy lookup through AbstractService.getService; the null check is unsynchronized, so
		// concurrent first calls may each resolve the service, with the last write winning.
		if (_epmService == null){
			_epmService = (IEPMService) getService(IEPMService.class);
		}
		return _epmService;
	}
	
	/**
	 * repository service
	 * @return
	 */
	protected IRepositoryItemService getRepoService() {
		if (_repoService == null){
			_repoService = (IRepositoryItemService) getService(IRepositoryItemService.class);
		}
		return _repoService;
	}
	
	/**
	 * EPM server
	 * 
	 * @return
	 */
	protected IEPMServer getEPMServer() {
		if (_epmServer == null){
			_epmServer = (IEPMServer) getService(IEPMServer.class);
		}
		return _epmServer;
	}
	
	/**
	 * Owner changed or not
	 * 
	 * @param savedWorkitem
	 * @param modifiedWorkitem
	 * @return
	 */
	protected boolean hasOwnerChanged(IWorkItem savedWorkitem, IWorkItem modifiedWorkitem) throws EPMException {

		if (savedWorkitem == null) {
			// a newly created work item has no previous owner
			return false;
		}
  	
		// The saved item's owner is compared only by item id, so two handles to the same
		// contributor count as unchanged.
		IContributorHandle  previousOwner = savedWorkitem.getOwner();
    	if (!previousOwner.sameItemId(modifiedWorkitem.getOwner())) {
    		return true;
    	}
    	
    	// no changes
    	return false;
	}
	
	/**
	 * Actuals are compared via time spent: a new item counts as changed only when its time spent
	 * is not -1, and an existing item counts as changed when the two values differ, e.g. 0 vs
	 * 3600000.
	 */
	public boolean hasActualsChanged(IWorkItem savedWorkitem, IWorkItem modifiedWorkitem) throws EPMException {
	    	if (savedWorkitem == null) {
	    		// a new work item has actuals only if time spent is set
	    		if (getTimeSpent(modifiedWorkitem) != -1) {
	    			return true;
	    		}
	    		return false;
	    	}
	    	if (getTimeSpent(savedWorkitem) != getTimeSpent(modifiedWorkitem)) {
	    		return true;
	    	}
	    	return false;
	 }

	 

	/**
	 * @param previousOwner
	 * @param savedWorkitem
	 * @return
	 */
	protected boolean isPreviousOwnerActive(IContributorHandle previousOwner, IWorkItem savedWorkitem) throws EPMException {
		// Defaults to true, so a work item with no task-assignment links is treated as having an
		// active previous owner.
		boolean bPreviousOwnerActive = true;
		
		IItemHandle[] assignment = getTaskAssignments(savedWorkitem);
		
		if (assignment != null) {
			// Only the first active assignment found is checked; with assignments present but none
			// active the result becomes false.
			EPMTaskAssignment activeAssignment = getActiveTaskAssignment(assignment);
			if (activeAssignment != null) {
				IItemHandle assignedActiveUser = getAssignedUser(activeAssignment);
				// An active assignment without a resource link counts as active, so no owner
				// change is reported against a missing user.
				if (assignedActiveUser == null) {
					// the user was deleted
					return true;
				}
				// there are active task assignment. is there active user
				bPreviousOwnerActive = assignedActiveUser.sameItemId(previousOwner);
				
			} else {
				bPreviousOwnerActive = false;
			}
		}
		return bPreviousOwnerActive;
	}

	protected IItemHandle[] getTaskAssignments(IWorkItem wi) throws EPMException {
		IItemHandle[] assignments = getEPMServer().getLinkedObjects(wi, "com.ibm.epm.assignment.taskLink");
		// An empty link array is folded into null, so callers only need a null check.
		if (assignments != null && assignments.length > 0 ) {
			return assignments;
		}
		return null;
	}

	protected IItemHandle getAssignedUser(EPMTaskAssignment activeAssignment)
			throws EPMException {
		if (activeAssignment != null) {
			IItemHandle[] assignedUsers = getEPMServer().getLinkedObjects(
					activeAssignment,
					"com.ibm.epm.assignment.resourceLink");
			if (assignedUsers != null && assignedUsers.length > 0) {
				// Only the first linked resource is used even if several are linked.
				return assignedUsers[0];
			}
		}
		return null;
	}

	public boolean isEPMProjectArea(IEPMServer server, IProjectArea projectArea) throws EPMException {
		return WBSFacadesFactory.getProjectAreaReferecesFacade(getRepoService()).isEPMProjectArea(getEPMServer(), projectArea);
	}

	public boolean isEPMProjectAreaResource(IEPMServer server, IWorkItem workItem) throws EPMException{
		return WBSFacadesFactory.getProjectAreaReferecesFacade(getRepoService()).isEPMProjectArea(getEPMServer(), workItem.getProjectArea());
	}

	protected boolean hasActuals(IWorkItem modifiedWI) {
		if (getTimeSpent(modifiedWI) != -1) {
			return true;
		}
		return false;
	}

	protected boolean hasActualsInTaskAssignment(
			EPMTaskAssignment taskAssignment) throws EPMException {
		EPMScheduleHandle actualScheduleHandle = taskAssignment
				.getActualSchedule();
		if (actualScheduleHandle != null) {
			EPMSchedule actualSchedule = (EPMSchedule) getEPMServer()
					.resolveIItemHandle(
							actualScheduleHandle,
							ResourceProfile
									.createFullProfile(actualScheduleHandle
											.getItemType()));
			if (actualSchedule != null) {
				// Any one of these counts as actuals: a start date after the zero timestamp,
				// positive effort or positive duration. A schedule with all three unset or zero
				// yields false.
				if (actualSchedule.getStartDate() != null
						&& actualSchedule.getStartDate().after(
								DateUtil.getZeroTimestamp())) {
					return true;
				} else if (actualSchedule.getEffort() > 0) {
					return true;
				} else if (actualSchedule.getDuration() > 0) {
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}

	protected long getTimeSpent(IWorkItem wi) {
		// Requires the concrete WorkItem implementation; any other IWorkItem causes a
		// ClassCastException.
		return ((WorkItem) wi).getTimeSpent();
	}

	protected EPMTaskAssignment getActiveTaskAssignment(IItemHandle[] assignment)
			throws EPMException {
		if (assignment != null) {
			// get all assignements for WI
			for (IItemHandle taHandle : assignment) {

				// Each handle is resolved with a full profile, one server call per handle, until
				// the first active assignment is found.
				EPMTaskAssignment taskAssignment = (EPMTaskAssignment) getEPMServer()
						.resolveIItemHandle(taHandle, ResourceProfile.createFullProfile(taHandle.getItemType()));
				// if is active
				if (taskAssignment != null && taskAssignment.isActive()) {
					return taskAssignment;
				}
			}
			return null;
		} else {			
			return null;
		}
	}

    protected IProjectArea getProjectArea(ProjectAreaSaveOperation paOperation) {
		// Returns the first project area among the saved process items, or null when there is
		// none.
		IProcessItem[] newItems = paOperation.getItems();

		if (newItems != null) {
			for (int i = 0; i < newItems.length; i++) {
				IProcessItem newItem = newItems[i];

				if (newItem instanceof IProjectArea) {
					return (IProjectArea) newItem;
				}
			}
		} else {
			return null;
		}
	
		return null;
	}
    
	protected boolean hasEPMLinks(IWorkItem savedWI) throws TeamRepositoryException {
		try {
			IItemHandle[] proposedSchedule = getEPMServer().getLinkedObjects(savedWI, "com.ibm.epm.proposedSchedule");
			IItemHandle[] constraint = getEPMServer().getLinkedObjects(savedWI, "com.ibm.epm.schedule.constraint");
			// Both a proposed-schedule link and a schedule-constraint link must exist; either one
			// alone gives false.
			if (proposedSchedule != null && proposedSchedule.length > 0) {
				if (constraint != null && constraint.length > 0)
					return true;
			}
			return false;
		} catch (EPMException e) {
			// re-throw the cause if it is a TeamRepositoryException
			if(e.getCause() instanceof TeamRepositoryException){
				throw (TeamRepositoryException)e.getCause();
			} else {
				throw new TeamRepositoryException(e);
			}
		}
	}

}
