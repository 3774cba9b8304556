/*
 * Keeps schedule, assignment and timesheet resources in step with work items as they are saved;
 * the process framework calls it as an operation participant. run reads the save parameter. An
 * item with no earlier state, or whose old state has no links for which hasEPMLinks holds, gets a
 * proposed schedule, a constraint and an owner assignment. Other items pass through a fixed chain
 * of steps covering estimates, owner changes, time spent, project-area moves, parent changes,
 * iteration planning, removal tags, constraints and project names, with updateEstimate recomputing
 * parent and iteration schedules. Two static values are shared across calls: the cached unassigned
 * contributor and the set of item ids marked by a project-area move, which moveToProjectArea
 * consumes. An EPMException in any step is reported to the collector and rethrown as
 * TeamRepositoryException, which fails the save.
 */
package com.ibm.epm.wbs.participants.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMDELETERequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.resource.assignment.common.service.IEPMScheduleService;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.timesheet.component.model.EPMTimesheet;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHours;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHoursHandle;
import com.ibm.epm.timesheet.component.util.TimesheetConstants;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.service.internal.AbstractEPMRTCSynchronizer;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.service.util.EPMWorkConstants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.process.common.advice.runtime.IParticipantInfoCollector;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.model.query.BaseContributorQueryModel;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.workitem.common.ISaveParameter;
import com.ibm.team.workitem.common.internal.model.WorkItemReferences;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Work Item participant
 *
 */
@SuppressWarnings("restriction")
public class WorkItemParticipant extends AbstractEPMRTCSynchronizer  implements IOperationParticipant  { 
    
    /** class name for trace logging */
    private static final Log log = LogFactory.getLog(WorkItemParticipant.class.getName());

    
    /** hour, minutes, secs as converted to string format */
    private static final String HOURS_MINUTES_SECS = " 00:00:00"; //$NON-NLS-1$
	
	/**
	 * Key written before the hours record UUID in createHoursValue, so an update posted by
	 * upadateTimesheet names the existing hours record whose day field it sets.
	 */
	private static final String ID_PARAM="id"; //$NON-NLS-1$
	
	/** User id of the unassigned contributor. */
	private static final String UNASSIGNED_USERID = "unassigned"; //$NON-NLS-1$
	
	/** URI parameter user. */
    private static final String USER="user";	   
    
    /**
     * Work item types for which handleNewWorkItem only adds CREATE_RISK_RTC_SUMMARY to the
     * collector and returns without creating linked resources or an assignment. The static block
     * fills it with the single type "project", and nothing in this class writes it afterwards.
     */
    private static Set<String> TARA_SPECIFIC_WORKITEMS = null;
    
    //Ids of the WIs that have been moved or copied to another project area
    private static final Set<UUID> moveOrCopyProjectAreaItems = Collections.synchronizedSet(new HashSet<UUID>());

    /**
     * Looked up in activate. skipParticipant asks it whether an item is to be skipped, so activate
     * must have run before any save reaches run.
     */
    private IEPMScheduleService fEPMScheduleService;



	static {
    	// Runs once at class initialisation, before any instance exists, so handleNewWorkItem
    	// always sees the filled set.
    	TARA_SPECIFIC_WORKITEMS = new HashSet<String>();
    	TARA_SPECIFIC_WORKITEMS.add("project"); //$NON-NLS-1$
	}
	
    
    //Link type between timesheet and task assignment
    private static final String TIMESHEET_ASSIGNMENT_LINK = 
    "com.ibm.epm.timesheet.assignment"; //$NON-NLS-1$
    
    /** URI to time sheets. */
    private static final String TIMESHEETS_URI = "timesheets"; //$NON-NLS-1$
    
    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday; slot 0 is
     * null because no day maps to it. createHoursValue picks today's regular-hours field from it,
     * e.g. a Thursday (5) selects THURSDAY_REGULAR.
     */
    private static final String[] WEEK_DAY_NAMES = {
    	null,
    	TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SUNDAY_REGULAR,
    	TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.MONDAY_REGULAR,
    	TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TUESDAY_REGULAR,
    	TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEDNESDAY_REGULAR,
    	TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.THURSDAY_REGULAR,
    	TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.FRIDAY_REGULAR,
    	TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.SATURDAY_REGULAR,
    };
    
    /**
     * Cached handle of the contributor whose user id is "unassigned", filled lazily by
     * setUnassignedContributor and shared by every instance. It stays null until a lookup
     * succeeds, so callers comparing owners against it must allow for null.
     */
    private static IItemHandle unassignedContributor = null;
    /**
     * Cached in activate and passed wherever this class hands the calendar service over directly;
     * getEPMCalendarUtilityService looks the service up again on each call instead.
     */
    IEPMCalendarUtilityService fEPMCalendarUtilityService;

    /**
     * This is called when the service is started.
     * Calls super activate and looks up the calendar and schedule services.
     */
    protected void activate() {
        // The base class is activated first; only after that are the calendar and schedule
        // services fetched through getService and kept in fields.
        super.activate();
        this.fEPMCalendarUtilityService = (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
        this.fEPMScheduleService = (IEPMScheduleService) getService(IEPMScheduleService.class);
    }
    
    /**
     * This is called by platform whenever the participant needs to run.
     * We override and do nothing when progress monitor is canceled.
     */
    public void run(AdvisableOperation operation, IProcessConfigurationElement participantConfig,
        IParticipantInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException {
        
        // A cancelled monitor ends the participant before any work. A null monitor counts as not
        // cancelled.
        if (monitor != null && monitor.isCanceled()) {
            return;
        }
        
        // return if operation data isn't an ISaveParameter (should always be, but just in case)
        Object data = operation.getOperationData();
        if (!(data instanceof ISaveParameter)) {
            return;
        }
        
        ISaveParameter saveParameter = (ISaveParameter) data;
        
        // Only saves whose new state is a work item are processed; saves of other item kinds pass
        // through untouched.
        if (saveParameter.getNewState() != null && saveParameter.getNewState() instanceof IWorkItem) {        
            IWorkItem unsavedWI = (IWorkItem) saveParameter.getNewState();	        
            try {
                // When isEPMProjectAreaResource reports false, skipParticipant is still consulted
                // for the item, and the method returns whatever it answers.
                if(!isEPMProjectAreaResource(getEPMServer(),unsavedWI )){
                	skipParticipant(unsavedWI);
                	return;
                }
            } catch (EPMException e1) {
            	// A failed project-area check is reported to the collector and fails the save.
            	addExceptionInfoToCollector(e1, collector);
            	throw new TeamRepositoryException(e1);
            }
            
            IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();	        
            // The update path needs an old state for which hasEPMLinks holds. A first save, or a
            // save of an item whose old state has no such links, goes to handleNewWorkItem, so
            // linked resources are also created the first time an existing unlinked item is saved.
            if(savedWI != null && hasEPMLinks(savedWI)) {
            	// The schedule service can ask for this item to be skipped; then neither the
            	// estimates nor any later step runs.
            	if(skipParticipant(savedWI))  
                	return;	            
	            
	            if (saveParameter.getOldState() instanceof IWorkItem) {   	            
	            	try {
	            		// Estimates are updated before the step chain. An EPMException here is
	            		// reported through addExceptionInfoToCollector, while the chain's failures
	            		// go through EPMWorkUtil.addInfoToCollector with the message as both
	            		// texts.
	            		updateEstimates(saveParameter, collector);
		            } catch (EPMException e1) {
		                addExceptionInfoToCollector(e1, collector);
		                throw new TeamRepositoryException(e1);
		            }
		            try {
		            	// Runs first among these steps because it may mark the item as moved or copied,
		            	// which moveToProjectArea consumes when reached from checkParentChange. The
		            	// first EPMException stops the remaining steps, is reported to the
		            	// collector and fails the save as a TeamRepositoryException.
		            	actionMoveCopyProjectArea(saveParameter, collector);
	            		updateAssignment(saveParameter, collector);
	            		updateTimeSheet(saveParameter, collector);
	            		checkParentChange(saveParameter, collector);
	            		checkPlannedForChange(saveParameter, collector);
	            		checkTagsChange(saveParameter, collector);
	            		resetConstraints(saveParameter, collector);
	            		updateProjectAreaName(saveParameter, collector);
		            } catch (EPMException e) {
		            	e.printStackTrace();
		                EPMWorkUtil.addInfoToCollector(
		                	e.getLocalizedMessage(),
		                	e.getLocalizedMessage(), 
		                	collector,
		                	4
		                	);
		                throw new TeamRepositoryException(e);
		            }
	            }
            } else {
            	handleNewWorkItem(saveParameter,collector);
            }
        }
    }

    
    /**
     * Sets up a work item that has no links yet. Unless the schedule service asks to skip it or
     * its type is in TARA_SPECIFIC_WORKITEMS, it posts the proposed schedule and constraint, then
     * creates a task assignment for the owner when the owner is not the unassigned contributor. An
     * EPMException is reported to the collector and rethrown as TeamRepositoryException, which
     * fails the save.
     */
    private void handleNewWorkItem(ISaveParameter saveParameter, IParticipantInfoCollector collector) throws TeamRepositoryException {
		IWorkItem newWI = (IWorkItem) saveParameter.getNewState();
		
		if(skipParticipant(newWI))
    		return;		
		
		// A type listed in TARA_SPECIFIC_WORKITEMS gets only a collector entry naming its type,
		// with no linked resources and no assignment.
		if (TARA_SPECIFIC_WORKITEMS.contains(newWI.getWorkItemType())) {
			EPMWorkUtil.addInfoToCollector(
	            	"CREATE_RISK_RTC_SUMMARY", //$NON-NLS-1$
	            	"CREATE_RISK_RTC_SUMMARY", //$NON-NLS-1$
	            	collector,
	            	4,
	            	newWI.getWorkItemType(),
	            	"IBM Rational Project Conductor" //$NON-NLS-1$
	            	);
            return;
		}
		
		try{
			if (log.isTraceEnabled()) {
				log.trace("WorkItemParticipant - processing new workitem. Creating required links..."); //$NON-NLS-1$
			}
			// Linked resources must come first. assignNewUser needs the proposed schedule link
			// that this post creates; without it getEstimate returns null and no assignment is
			// posted.
			this.createLinkedResource(newWI);
			// isOwnerUnassigned also loads the cached unassigned contributor the first time it is
			// needed.
			if (!isOwnerUnassigned(newWI, getEPMServer())) {
				this.assignNewUser(newWI, this.getOwner(newWI));
			}
		} catch (EPMException e1) {
            EPMWorkUtil.addInfoToCollector(
	            	e1.getLocalizedMessage(),
	            	e1.getLocalizedMessage(), 
	            	collector,
	            	4
	            	);
	        throw new TeamRepositoryException(e1);
        }
	}


	/**
     * This method compares the estimate data of the modified and the saved work items,
     * and if necessary updates the given estimates.
     * @param saveParameter 
     * @throws EPMException 
     */
    private void updateEstimates(ISaveParameter saveParameter, IParticipantInfoCollector collector)
        throws EPMException {
        
        IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
        IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
        
        // An empty string means the due date was not set to a new value, the duration is unchanged
        // and the type is the same, so nothing below runs. Example: if only the due date moved,
        // the string is "<FINISH_DATE>=<date>".
        String estimateParam = this.getEstimateParam(savedWI, modifiedWI); 
        if(!estimateParam.equals("")) { //$NON-NLS-1$
            if (log.isTraceEnabled()) {
                log.trace("WorkItemParticipant - Updating due date & duration values of estimates for the modified work item..."); //$NON-NLS-1$
            }
            
            // Assignments are read from the old state and children from the new one. The flags
            // below select at most one of three outcomes; with assignments, none active and no
            // type change, nothing is sent.
            IItemHandle[] assignment = this.getTaskAssignments(savedWI);
            IEPMResourceHandle[] children = EPMWorkUtil.getChildren( 
            		new EPMWorkItemResourceHandle(modifiedWI), getEPMServer(), fEPMCalendarUtilityService);
            
            boolean hasChildren = false;
            boolean hasAssignment = false;
            boolean hasActiveAssignment = false;
            boolean hasworkItemTypeChanged = false;
            
            if(children != null && children.length > 0){
            	hasChildren = true;
            }
            if(assignment != null && assignment.length > 0){ 
            	hasAssignment = true;
            }
            IItemHandle activeAssignment = getActiveTaskAssignment(assignment);
            if(activeAssignment != null) {
            	hasActiveAssignment = true;
            }
            hasworkItemTypeChanged = isWorkItemTypeChanged(savedWI, modifiedWI);
            boolean isEstimateUpdated = hasEstimateChanged(savedWI, modifiedWI);
            
            // case when there's no assignment but there are children and the estimate changed, it's an INVALID case
            if(!hasAssignment && hasChildren && isEstimateUpdated) {
            	// The collector entry is the whole response here: no schedule is posted and
            	// nothing is thrown.
            	EPMWorkUtil.addInfoToCollector(
            			"INVALID_ESTIMATE_UPDATE", //$NON-NLS-1$
		            	"INVALID_ESTIMATE_UPDATE", //$NON-NLS-1$
		            	collector,
		            	4
		            	);
            	return;
            }
            
            // SCENARIO 1 - case when no assignment & no children or if the WI type changed
            if(!hasAssignment && !hasChildren || hasworkItemTypeChanged) {
            
	            // The estimate string is sent as the proposedSchedule parameter of a work item
	            // post. Because && binds before ||, a type change alone takes this branch even
	            // when assignments or children exist.
	            HashMap<String, String[]> params = new HashMap<String, String[]>();
	            params.put("proposedSchedule", new String[] {estimateParam}); //$NON-NLS-1$
	            try {
	                EPMWorkUtil.makeWorkItemPostCall(modifiedWI, params, getEPMServer(), 
	                		getEPMService(), getEPMWorkUtilityService(), getEPMCalendarUtilityService());
	            } catch (EPMException e1) {
	                addExceptionInfoToCollector(e1, collector);
	                throw e1;
	            }
            } 
            // SCENARIO 2 - case when there's an active assignment
            else if(hasActiveAssignment) {
            	// An active assignment receives the effort form of the change, in which the
            	// duration is counted in whole hours rather than working days.
            	String plannedScheduleParam = 
            		this.getEstimateParamAsEffort(savedWI, modifiedWI);
            	if(!plannedScheduleParam.equals("")) { //$NON-NLS-1$
            		// Passing true keeps the assignment active, so only the planned schedule is
            		// put.
            		updateTaskAssignment(true, plannedScheduleParam, activeAssignment,
            				modifiedWI);
            	}
            }
        }
    }
    
    /**
     * On an owner change, moves the active task assignment from the old owner to the new one
     * through changeOwner. Project items, and risks that have no parent in the old state, are left
     * untouched.
     */
    private void updateAssignment(ISaveParameter saveParameter, IParticipantInfoCollector collector)
        throws EPMException {
        
        IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
        IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
        
       
        //if this is a project, no need to change assignment
        if(modifiedWI.getWorkItemType().equals("project")) { //$NON-NLS-1$
        	return;
        }
        
        //if this is an orphan risk, no need to change assignment
        if(savedWI.getWorkItemType().equals("risk")) { //$NON-NLS-1$
        	// The parent is looked up for the old state. A risk that has a parent is handled like
        	// any other item.
        	IEPMResourceHandle parentHandle = EPMWorkUtil.getParent(new EPMWorkItemResourceHandle(savedWI), getEPMServer());
        	if(parentHandle == null)
        		return;
        }
        
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - Updating assignment of the modified work item..."); //$NON-NLS-1$
        
        if(hasOwnerChanged(savedWI, modifiedWI)) {
        	changeOwner(savedWI, modifiedWI, getOwner(savedWI), getOwner(modifiedWI));
        	return;
        }
    }
    
    /**
     * Books an increase in recorded time spent as hours on this week's timesheet for the active
     * task assignment. Nothing happens when the item has no assignments, none is active, the owner
     * is the unassigned contributor, or the increase beyond the recorded actuals is zero.
     */
    private void updateTimeSheet(ISaveParameter saveParameter, IParticipantInfoCollector collector)
        throws EPMException {
        
        IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
        IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
        try {
            IItemHandle[] assignment = this.getTaskAssignments(modifiedWI);
            if(assignment == null) 
                return;

            EPMTaskAssignment activeAssignment = getActiveTaskAssignment(assignment);
            if(activeAssignment == null)
                return;

            if (log.isTraceEnabled()) 
                log.trace("WorkItemParticipant - Updating timesheet data of the modified work item..."); //$NON-NLS-1$
            
            // Assignments come from the new state. Inside getDeltaTimeSpentInMinutes, a decrease
            // is handed to WorkExceptionUtil.throwEPMException.
            long deltaTimeSpent = getDeltaTimeSpentInMinutes(modifiedWI, savedWI, assignment);
            if(!isOwnerUnassigned(modifiedWI, getEPMServer()) && deltaTimeSpent > 0) {
	            this.createOrUpdateTimesheet(modifiedWI, activeAssignment, deltaTimeSpent);
            }
        } catch (EPMException e1) {
            addExceptionInfoToCollector(e1, collector);
            throw e1;
        }
    }
    
    /**
     * Hands an item's work to a new owner. If an assignment is active, it is either kept and set
     * inactive with the current planned effort (when it already has actuals) or deleted. A new
     * task assignment for the new owner follows unless that owner is the unassigned contributor.
     * Without any assignments, only the new-owner assignment is made.
     */
    private void changeOwner(IWorkItem savedWI, IWorkItem modifiedWI, 
        IContributor oldOwner, IContributor newOwner) throws EPMException {
        
        IItemHandle[] assignment = this.getTaskAssignments(modifiedWI);
        
        if(assignment != null) {
            if (log.isTraceEnabled()) 
                log.trace("WorkItemParticipant - Into method changeOwner..."); //$NON-NLS-1$
            
            EPMTaskAssignment activeAssignment = getActiveTaskAssignment(assignment);
            if(activeAssignment != null) {
            	getAssignedUser(activeAssignment);
            	// Loads the cached unassigned contributor before the comparisons below.
            	setUnassignedContributor(getEPMServer());

                String plannedScheduleParam = this.getEstimateParamAsEffort(savedWI, modifiedWI);

                // An assignment carrying actuals is kept and put with the active flag set to
                // false; one without actuals is removed entirely.
                if(hasActualsInTaskAssignment(activeAssignment)) {
                    this.updateTaskAssignment(false, plannedScheduleParam, activeAssignment,
                            savedWI);
                } else {
                    this.deleteTaskAssignment(activeAssignment);
                }
            }
            
            // On this path, no new assignment is made while the cached contributor is still null;
            // the else branch has no such condition.
            if(unassignedContributor != null && !newOwner.sameItemId(unassignedContributor)) {
            	this.assignNewUser(modifiedWI, newOwner);
            }
        } else {
        	if(newOwner != null && !newOwner.sameItemId(unassignedContributor)) {
            	this.assignNewUser(modifiedWI, newOwner);
        	}
        }
    }

    /** has project assignment. */
	private IWorkItem hasProjectAssignment(IWorkItem wi, IContributor newOwner) throws EPMException {
			
        // Returns the item's project work item only when the project area resolves and the new
        // owner is not one of its members. In every other case it returns null.
        IProjectAreaHandle paHandle = (IProjectAreaHandle)WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(
					getEPMServer(), fEPMCalendarUtilityService, wi);
		
		if (paHandle != null) {
			IProjectArea pa = (IProjectArea)getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
                         
			if(!pa.hasMember(newOwner)) {
				return WBSFacadesFactory.getWorkItemFacade().getProject(getEPMServer(), wi);
			}
		}
		
		return null;
	}
    
    /**
     * Posts a project assignment for the owner to resources/<project self link>/projectAssignment.
     * The form comes from createProjectAssignmentParams, using the project's proposed schedule.
     */
    private void createProjectAssigment(IWorkItem projectWI, IContributor newOwner) throws EPMException {
         
        if(log.isTraceEnabled()) {
            log.trace("WorkItemParticipant - Creating missing project assignment..."); //$NON-NLS-1$
        } 
         
        EPMSchedule estimate = this.getEstimate(projectWI);                    
        String projectURI = WBSFacadesFactory.getWorkItemFacade().getSelfLink(projectWI, 
        		getEPMServer(), getEPMWorkUtilityService(), getEPMCalendarUtilityService()).getRelatedHref();
        HashMap<String, String[]> params = 
            createProjectAssignmentParams(estimate, newOwner, projectURI); //creating a project assignment
         
        makeProjectAssignmentPostCall(params, projectURI);
    }

    /**
     * Creates a task assignment for the user only when the item has a proposed schedule, the user
     * is non-null and no assignment is active yet, so repeating the call does not add a second
     * active assignment. Example: user id someuser posts to
     * resources/user/someuser/taskAssignment.
     */
    private void assignNewUser(IWorkItem wi, IContributor user) throws EPMException {
         
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - Into method assignNewUser..."); //$NON-NLS-1$
        
        
        EPMSchedule estimate = this.getEstimate(wi);
        IItemHandle[] assignments = getTaskAssignments(wi);            
        
        if(estimate != null && user != null 
            && getActiveTaskAssignment(assignments) == null) {                
            HashMap<String, String[]> params = 
                createTaskAssignmentParams(estimate, user, wi);                
            EPMRequest postRequest = new EPMPOSTRequest(
                    params, null, "application/x-www-form-urlencoded"); //$NON-NLS-1$
            String uri = new StringBuilder("resources/") //$NON-NLS-1$
            	.append(getUserURI(user))
            	.append("/") //$NON-NLS-1$
                .append("taskAssignment") //$NON-NLS-1$
                .toString();
            EPMResponse response =getEPMService().post(uri, postRequest);
            EPMWorkUtil.validateEPMResponse(response);
        } 
    }

    /**
     * Builds the project assignment form: User as user/<id>, the planned schedule from
     * getPlannedScheduleParam, Project as the project link, and role fixed to "default". Each
     * value is a one-element array.
     */
    private HashMap<String, String[]> createProjectAssignmentParams(
        EPMSchedule estimate, IContributor owner, String projectURI) throws EPMException {
        
        
        String ownerURI = getUserURI(owner);
        String plannedSchedule = getPlannedScheduleParam(estimate);
        
        HashMap<String, String[]> postParams = new HashMap<String, String[]>();
        postParams.put("User", new String[] {ownerURI}); //$NON-NLS-1$
        postParams.put(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, 
            new String[] {plannedSchedule});
        postParams.put("Project", new String[] {projectURI} ); //$NON-NLS-1$
        postParams.put("role", new String[] {"default"}); //$NON-NLS-1$ //$NON-NLS-2$
        
        return postParams;
    }
    
    /**
     * Builds the task assignment form: User, the planned schedule, and Task as the item's own self
     * link. Unlike the project form, it sends no role.
     */
    private HashMap<String, String[]> createTaskAssignmentParams(
        EPMSchedule estimate, IContributor owner, IWorkItem wi) throws EPMException {
        
        
        String ownerURI = getUserURI(owner);
        String plannedSchedule = getPlannedScheduleParam(estimate);
        String taskURI = WBSFacadesFactory.getWorkItemFacade().getSelfLink(wi, 
        		getEPMServer(), getEPMWorkUtilityService(), getEPMCalendarUtilityService()).getRelatedHref();                
        
        HashMap<String, String[]> postParams = new HashMap<String, String[]>();
        postParams.put("User", new String[] {ownerURI}); //$NON-NLS-1$
        postParams.put(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, 
            new String[] {plannedSchedule});
        postParams.put("Task", new String[] {taskURI} ); //$NON-NLS-1$
        
        return postParams;
    }
    
    /**
     * Puts changes to an existing task assignment at resources/<its self URI>. The planned
     * schedule is sent only when non-empty and the active flag only when false, so a call with
     * true and an empty schedule puts an empty parameter map. When the handle does not resolve, no
     * request is made.
     */
    private void updateTaskAssignment(Boolean active, String plannedSchedule, 
        IItemHandle taskAssignmentHandle, IItemHandle wi)  throws EPMException {
        
         
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - Updating task assignment of the modified work item..."); //$NON-NLS-1$
        
       HashMap<String, String[]> params = new HashMap<String, String[]>();
        if(!plannedSchedule.equals("")) {
            params.put(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE, 
                new String[] {plannedSchedule});
        }
        if(!active) {
            params.put(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG, 
                new String[] {active.toString()});
        }
        EPMRequest postRequest = new EPMPOSTRequest(
            params, null, "application/x-www-form-urlencoded");         //$NON-NLS-1$
        
        EPMTaskAssignment taskAssignment = (EPMTaskAssignment)getEPMServer().resolveIItemHandle(
        taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle.getItemType()));
        if (taskAssignment == null) {
        	return;
        }
        
        String uri = new StringBuilder("resources/") //$NON-NLS-1$
    	.append(taskAssignment.getSelfURI())
        .toString();        
        EPMResponse e = this.getEPMService().put(uri, postRequest);
        EPMWorkUtil.validateEPMResponse(e);
    }
    
    /**
     * Deletes the assignment at resources/<its self URI>. Nothing is sent when the handle does not
     * resolve.
     */
    private void deleteTaskAssignment(IItemHandle taskAssignmentHandle) throws EPMException{
        
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - Deleting the task assignment..."); //$NON-NLS-1$
        
     
        EPMRequest deleteRequest = new EPMDELETERequest(
        "application/x-www-form-urlencoded");         //$NON-NLS-1$
        
        EPMTaskAssignment taskAssignment = (EPMTaskAssignment)getEPMServer().resolveIItemHandle(
            taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle.getItemType()));
        if (taskAssignment == null) 
        	return;
        
        String uri = new StringBuilder("resources/") //$NON-NLS-1$
        .append(taskAssignment.getSelfURI())
        .toString();
        EPMResponse e = this.getEPMService().delete(uri, deleteRequest);
        EPMWorkUtil.validateEPMResponse(e);
        
    }    
   
    /**
     * Builds "<EFFORT>=1". The estimate argument is not read, so every assignment created through
     * this method starts with a planned effort of 1.
     */
    private String getPlannedScheduleParam(EPMSchedule estimate) {
        
        String plannedScheduleParam = ""; //$NON-NLS-1$
        
        plannedScheduleParam += AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT
            + "=" + 1; //$NON-NLS-1$
        
        return plannedScheduleParam;
        
    }
    
    /**
     * Builds a comma-separated schedule string from what changed between the two states. The
     * finish date is included when the new due date is set and differs; the duration in working
     * days is included when the duration or the type differs. Example: 57,600,000 ms at 8
     * configured hours is 57,600,000 / 28,800,000 = 2, giving "<FINISH_DATE>=<date>,<DURATION>=2".
     * Clearing the due date adds nothing.
     */
    private String getEstimateParam(IWorkItem savedWI, IWorkItem modifiedWI) {
        
        String scheduleParam = ""; //$NON-NLS-1$
        
        //Collecting Finish Date parameter
        if(modifiedWI.getDueDate() != null && 
                (savedWI.getDueDate() == null 
                 || savedWI.getDueDate().compareTo(modifiedWI.getDueDate()) != 0) ) {
            
            String  finishDate = DateUtil.convertToStringWithTime(modifiedWI.getDueDate());
            scheduleParam += AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE
                + "=" + finishDate; //$NON-NLS-1$
        }
        
        if(savedWI.getDuration() != modifiedWI.getDuration() || isWorkItemTypeChanged(savedWI, modifiedWI)) {
            int NoOfWorkingHours = EPMWorkUtil.getTheNoOfHoursFromConfigData(modifiedWI, getEPMServer());
            
            // A configured value of 0 would make the divisor below zero, so 8 hours per day is
            // used instead.
            if(NoOfWorkingHours == 0)
            	NoOfWorkingHours =  8;
            
            // Integer division drops part days: 54,000,000 ms at 8 hours is 1.875 days, which
            // becomes 1.
            long dur = modifiedWI.getDuration()/(NoOfWorkingHours * 60 * 60 * 1000);
            if(!scheduleParam.equals("")) { //$NON-NLS-1$
                scheduleParam += ","; //$NON-NLS-1$
            }            
            scheduleParam += AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION
                + "=" + dur; //$NON-NLS-1$
        }
        
        return scheduleParam;
    }
    
    /**
     * Uses the same change rules as getEstimateParam, but sends the length as effort in whole
     * hours and skips the working-hours lookup. Example: 57,600,000 ms / 3,600,000 = 16 gives
     * "<EFFORT>=16", and 5,400,000 ms (1.5 h) truncates to 1.
     */
    private String getEstimateParamAsEffort(IWorkItem savedWI, IWorkItem modifiedWI) {
    	
    	String scheduleParam = ""; //$NON-NLS-1$
    	
    	//Collecting Finish Date parameter
    	if(modifiedWI.getDueDate() != null && 
    			(savedWI.getDueDate() == null 
    			 || savedWI.getDueDate().compareTo(modifiedWI.getDueDate()) != 0) ) {
    		
    		String  finishDate = DateUtil.convertToStringWithTime(modifiedWI.getDueDate());
    		scheduleParam += AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE
    		+ "=" + finishDate; //$NON-NLS-1$
    	}
    	
    	if(savedWI.getDuration() != modifiedWI.getDuration() || isWorkItemTypeChanged(savedWI, modifiedWI)) {
    		long effort = 
    			modifiedWI.getDuration()/(1 * 60 * 60 * 1000);
    		if(!scheduleParam.equals("")) { //$NON-NLS-1$
    			scheduleParam += ","; //$NON-NLS-1$
    		}            
    		scheduleParam += AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT
            + "=" + effort; //$NON-NLS-1$
    	}
    	
    	return scheduleParam;
    }
    
    /**
     * True when the duration differs, or when a due date is set that differs from or replaces an
     * empty old one. Unlike getEstimateParam, a type change alone does not count, and clearing the
     * due date is not a change. Null states give false.
     */
    private boolean hasEstimateChanged(IWorkItem savedWI, IWorkItem modifiedWI) {
    	boolean estimateModified = false;
    	
    	if(null != savedWI && null != modifiedWI) {
    		long modWIEstimate = modifiedWI.getDuration();
    		long savWIEstimate = savedWI.getDuration();
    		if(modWIEstimate!= savWIEstimate) {
				return true;
    		}
    		Timestamp modWIDueDate = modifiedWI.getDueDate();
    		if(null != modWIDueDate) {
    			Timestamp savWIDueDate = savedWI.getDueDate();
    			if(null == savWIDueDate) {
    				return true;
    			}
    			if((modWIDueDate.compareTo(savWIDueDate)) != 0) {
    				return true;
    			}
    		}
    	}
    	return estimateModified;
    }
    
    /**
     * Compares the type ids as strings. If either state is null, the result is false.
     */
    private boolean isWorkItemTypeChanged(IWorkItem savedWI, IWorkItem modifiedWI) {
    	boolean changed = false;
    	
    	if(null != savedWI && null != modifiedWI) {
    		String modWItype = modifiedWI.getWorkItemType();
			String savWItype = savedWI.getWorkItemType();
			if (modWItype.compareTo(savWItype) != 0) {
				changed = true;
			}    		
    	}
    	return changed;
    }
    
    
    /**
     * Resolves the first object linked to the item through com.ibm.epm.proposedSchedule, or
     * returns null when there is none. assignNewUser and createProjectAssigment both read their
     * estimate through this method.
     */
    private EPMSchedule getEstimate(IWorkItem wi) throws EPMException {
        
        IItemHandle[] estimates = this.getEPMServer().getLinkedObjects(wi, 
                "com.ibm.epm.proposedSchedule"); //$NON-NLS-1$
        if(estimates != null && estimates.length > 0) {
            return (EPMSchedule)this.getEPMServer().resolveIItemHandle(estimates[0], 
                    ResourceProfile.createFullProfile(estimates[0].getItemType()));
        }
        
        return null;
    }
    
    /**
     * @param addedOrDeletedElementHandle - the newly created or deleted work item or iteration
     * @param scheduleType - the schedule to update
     */
    private void updateEstimate(IEPMResourceHandle resourceHandle, IEPMResourceHandle addedOrDeletedElementHandle,
    		String scheduleType,
            boolean added, boolean noChangeInEffort, boolean isMoveAcrossProjects) throws EPMException {
        
        // Recomputes one schedule of the parent after the element joins it (added) or leaves it.
        // Effort is the parent's old effort plus or minus the element's, kept unchanged when
        // noChangeInEffort is set. Start and finish come from the children and the parent's own
        // assignments, with today as the fallback. Duration comes from the calendar, or from a
        // plain day count for programs. The result is posted to the parent as a work item,
        // iteration or program.
        IEPMServer epmServer = getEPMServer();
        if (resourceHandle == null) { //if there is no parent, no need to update it
            return;
        }

        IWorkItem addedOrRemovedWI = EPMWorkUtil.getWorkItemFromResource(addedOrDeletedElementHandle, epmServer);
        IEPMResource activeTaskAssignment = EPMWorkUtil.getActiveTaskAssignment(addedOrRemovedWI, epmServer);
        boolean hasAssigment = activeTaskAssignment != null;
        //Skip the planned schedule update on removal within a project when nothing
        //in the removed subtree has an assignment.
        if(scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)
                && !hasAssigment && !added && !isMoveAcrossProjects
                && !EPMWorkUtil.checkIfCompleteSubtreeHasAssignment(addedOrDeletedElementHandle, epmServer)) {
            return;
        }
        
        
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - Updating schedule values of estimates for the modified work item..."); //$NON-NLS-1$
        
        boolean isAProject = false;
        // When the parent has no enclosing project and is itself a project, it serves as its own
        // project. isAProject then switches the child listing to
        // getChildrenSkippingThisSkipElement in both cases, with no element to skip on additions.
        IEPMResourceHandle project = EPMWorkUtil.getProject(resourceHandle, epmServer);
        if (project == null) {
            String resourceDefnName = resourceHandle.getResourceDefinition().getName();
            if (resourceDefnName.equals("project")) { //$NON-NLS-1$
                project = resourceHandle;
                isAProject = true;
            }
        }

        // get the calendar
        IEPMResourceHandle calendarHandle = null;
        if (project != null) {
            // Without a project there is no calendar; the non-program path further down then
            // returns before anything is posted.
            calendarHandle = EPMWorkUtil.getCalendar(project, epmServer);
        }
        
        IEPMResourceHandle[] childrenAtThisLevel = (IEPMResourceHandle[])null;
          
        if(isAProject) {
        	childrenAtThisLevel = added ? 
		            EPMWorkUtil.getChildrenSkippingThisSkipElement(resourceHandle,
		                    null, epmServer, fEPMCalendarUtilityService) :
		            EPMWorkUtil.getChildrenSkippingThisSkipElement(resourceHandle,
		                    addedOrDeletedElementHandle, epmServer, fEPMCalendarUtilityService);
        }else{
        	// On removal, the departing element is left out of the children so its dates no longer
        	// count for the parent. On addition, the plain child list is used.
        	childrenAtThisLevel = added ? 
        		EPMWorkUtil.getChildren(resourceHandle, epmServer, fEPMCalendarUtilityService) :
        		  EPMWorkUtil.getChildrenSkippingThisSkipElement(resourceHandle,
                          addedOrDeletedElementHandle, epmServer, fEPMCalendarUtilityService);
        }
        
        // get the new updated resource
        int newParentEffort = 0;
        IEPMResource parentSchedule = null;
        String effortString = new String(""); //$NON-NLS-1$
        String effortStringWithoutComma = new String(""); //$NON-NLS-1$
        
        // Nothing is posted at all when the parent has no schedule of this type.
        IEPMResourceHandle parentScheduleHandle = EPMWorkUtil.getScheduleByType(scheduleType, resourceHandle, epmServer);
        if (parentScheduleHandle != null) {
            parentSchedule = epmServer.resolveResource(parentScheduleHandle, 
                ResourceProfile.createFullProfile(parentScheduleHandle));
            Integer oldParentEffort = (Integer) parentSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
            
            // --- <get the effort> ---
            // get the current schedule
            IEPMResourceHandle scheduleHandle = EPMWorkUtil.getScheduleByType(scheduleType, addedOrDeletedElementHandle, epmServer);
            if (scheduleHandle != null) {
            	IEPMResource schedule = epmServer.resolveResource(scheduleHandle, ResourceProfile.createFullProfile(scheduleHandle));
            	Integer childEffort = (Integer) schedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);

            	// determine the new effort for the parent
            	if ((oldParentEffort != null) && (childEffort != null)) {
            		if (added) {
            			newParentEffort = oldParentEffort + childEffort;
            		} else {
            			newParentEffort = oldParentEffort - childEffort;    // subtract effort when delete
            		}
            		
            		// if no effort change
            		if (noChangeInEffort) {
            			newParentEffort = oldParentEffort;
            		}
            		
            		effortStringWithoutComma = (AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT + "=" + newParentEffort);
            		effortString = (new StringBuilder(",")).append(effortStringWithoutComma).toString(); //$NON-NLS-1$
                }
            }

            // --- <get the schedule> ---
            String referenceId = null;
            // Only planned and actual schedules have a reference id. For a proposed schedule, the
            // parent's own assignments are not read for dates.
            if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {     
                referenceId = ScheduleUtil.EPM_PLANNED_SCHEDULE;                    
            } 
            if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)){            
                referenceId = ScheduleUtil.EPM_ACTUAL_SCHEDULE;            
            }
            
            // get least finish and start date of all resource assignments
            IEPMResourceHandle[] taskAssignmentHandles = EPMWorkUtil.getTaskAssignments(epmServer, resourceHandle);
            Date latestFinishDateAtThisLevel = null;
            Date leastStartDateAtThisLevel = null;
            
            boolean isProgram = EPMWorkUtil.isProgram(resourceHandle);
            
            // For a container, the finish is the latest of its children's finish dates and the
            // start is the earliest of their starts.
            if (childrenAtThisLevel != null) {
            	//container node - get the latest finish date
            	
            		latestFinishDateAtThisLevel = EPMWorkUtil.getLatestFinishDateOfTheseWBSElements(scheduleType, 
            				childrenAtThisLevel, epmServer, this.getEPMWorkUtilityService(), true);
            		
            		//container node - get the least start date
            		leastStartDateAtThisLevel = EPMWorkUtil.getLeastStartDateOfTheseWBSElements(scheduleType, 
            				childrenAtThisLevel, epmServer, this.getEPMWorkUtilityService(), true);
            	
            }
            // For actuals, the finish date is recomputed by
            // getLatestFinishDateOfTheseWBSElementsIfAllHasOne, replacing the value computed
            // above.
            if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
            	latestFinishDateAtThisLevel = EPMWorkUtil.getLatestFinishDateOfTheseWBSElementsIfAllHasOne(
            			AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, 
            				childrenAtThisLevel, epmServer);
            }
            // The parent's own assignments can only push the finish later. A leaf with no child
            // dates takes the assignment finish, while a container whose children gave no finish
            // stays null and falls to the today fallback below.
            if (referenceId != null && (taskAssignmentHandles != null && taskAssignmentHandles.length > 0)) {
            	Date latestFinishDate = EPMWorkUtil.getLeastStartOrFinishDateOfTheseAssignments(referenceId, 
                        taskAssignmentHandles, epmServer, parentSchedule, false);
                if (latestFinishDate != null) {
	                if (latestFinishDateAtThisLevel == null) {
	                	if (childrenAtThisLevel == null) {
	                		latestFinishDateAtThisLevel = latestFinishDate; //set only for leaf nodes w/o children
	                	} else {
	                		//if one of the children has no finish date then skip the finish date for the 
	                		//parent schedule
	                		latestFinishDateAtThisLevel = null;
	                	}
	                } else {
	                	if (latestFinishDateAtThisLevel.compareTo(latestFinishDate) < 0) {
	                		latestFinishDateAtThisLevel = latestFinishDate;
	                	}
	                }
                }
            }
                        
            // The earliest assignment start wins. Unlike the finish date, it also fills an empty
            // start for a container.
            if (referenceId != null && (taskAssignmentHandles != null && taskAssignmentHandles.length > 0)) {
            	Date leastStartDate = EPMWorkUtil.getLeastStartOrFinishDateOfTheseAssignments(referenceId, 
                        taskAssignmentHandles, epmServer, parentSchedule, true);
                if (leastStartDate != null) {
	                if (leastStartDateAtThisLevel == null) {
	                	// leaf node - least start date of assignments
	                	leastStartDateAtThisLevel = leastStartDate;
	                } else {
	                	if (leastStartDateAtThisLevel.compareTo(leastStartDate) > 0) {
	                		leastStartDateAtThisLevel = leastStartDate;
	                	}
	                }
                }
            }
            
            // if none of the children or task assignments has a schedule, then set to today's date
            if (latestFinishDateAtThisLevel == null) {
                // todays date
                String  today;
                // The fallback finish is today, moved to the next working day of the project
                // calendar unless the parent is a program. For actuals, the zero timestamp is used
                // instead, which is the value isActualScheduleExists treats as no actuals.
                try {
                	Date todayDate = DateUtil.convertToDateWithTime(DateUtil.getToday());
                	today = DateUtil.convertToStringWithTime(todayDate);
                	if(!isProgram) {
                	today = DateUtil.convertToStringWithTime(
                	    fEPMCalendarUtilityService.
                	    getNextWorkingDayOnOrAfter(new Timestamp(todayDate.getTime()), calendarHandle));
                	}
                    latestFinishDateAtThisLevel = DateUtil.convertToDateWithTime(today);
                    if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
                    	latestFinishDateAtThisLevel = DateUtil.getZeroTimestamp();
                    }
                } catch (ParseException e) {
                	// A date that cannot be parsed ends the whole update silently, with nothing
                	// posted.
                	return;
                }
            }
            
            // if none of the children or task assignments has a schedule, then set to today's date
            if (leastStartDateAtThisLevel == null) {
                // todays date
                String  today;
                // Same fallback for the start: today or the next working day, or the zero
                // timestamp for actuals.
                try {
                	Date todayDate = DateUtil.convertToDateWithTime(DateUtil.getToday());
                	today = DateUtil.convertToStringWithTime(todayDate);
                	if(!isProgram) {
                	today = DateUtil.convertToStringWithTime(
                	    this.fEPMCalendarUtilityService.
                	    getNextWorkingDayOnOrAfter(new Timestamp(todayDate.getTime()), calendarHandle));
                	}
                	leastStartDateAtThisLevel = DateUtil.convertToDateWithTime(today);
                	if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
                    	leastStartDateAtThisLevel = DateUtil.getZeroTimestamp();
                    }
                } catch (ParseException e) {
                	return;
                }
            }
            
            int parentDuration = 0;
            // Programs count plain days between start and finish; every other parent needs the
            // project calendar.
            if (isProgram) {
            	parentDuration = EPMWorkUtil.getNumberOfDays(leastStartDateAtThisLevel, latestFinishDateAtThisLevel);
            } else {
                // if calendar handle is null, then no work items should be present
                // so, calendar handle should not be null here
                if (calendarHandle == null) {
                    return;
                }
                // get the duration between start date and finish date
                parentDuration = ScheduleUtil.getDurationFromCalendar(leastStartDateAtThisLevel, latestFinishDateAtThisLevel,
                        calendarHandle, epmServer, fEPMCalendarUtilityService);
                
                int hrsPerDay = ScheduleUtil.getHrsPerDay(calendarHandle, epmServer);
                if (hrsPerDay > 0) {
                    // Example: effort 24 at 8 hours per day gives 3 days. When a removal leaves a
                    // leaf with no children, outside actuals, and its calendar duration is only 2,
                    // the finish is pushed out to span 3 working days and the duration is
                    // recomputed from the new finish.
                    int durationFromEffort = newParentEffort / hrsPerDay;
                    //IF the element has a child , then we don't need to change the schedules, as they will automatically get changed
                    //For a leaf node if the deleted child had bigger durtion than the parent, then we cannot do anything about it
                    //as we cannot decrease the parent's schedule
                    if(!added && ((durationFromEffort>parentDuration)) && !EPMWorkUtil.isContainerElement(resourceHandle, epmServer) && childrenAtThisLevel == null && !scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {                        
                        int newDuration = newParentEffort / hrsPerDay;
                        latestFinishDateAtThisLevel = ScheduleUtil.getFinishDateFromCalendarForDuration(leastStartDateAtThisLevel, newDuration,
                                calendarHandle, epmServer, fEPMCalendarUtilityService);
                        parentDuration = ScheduleUtil.getDurationFromCalendar(leastStartDateAtThisLevel, latestFinishDateAtThisLevel,
                        calendarHandle, epmServer, fEPMCalendarUtilityService);
                    }
                }
            }
            
            // The schedule string lists start, finish and duration, then the optional
            // ",<EFFORT>=n", e.g.
            // "<START_DATE>=<start>,<FINISH_DATE>=<finish>,<DURATION>=3,<EFFORT>=24"; the actual
            // form below leaves out the duration.
            String scheduleParam = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE 
                + "=" + DateUtil.convertToStringWithTime(leastStartDateAtThisLevel) + "," //$NON-NLS-1$
                + AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE + "=" //$NON-NLS-1$
                + DateUtil.convertToStringWithTime(latestFinishDateAtThisLevel) + "," //$NON-NLS-1$
                + AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION
                + "=" + parentDuration + effortString; //$NON-NLS-1$
            
            //For actuals we shall not update duration
            if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
            	scheduleParam = AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE 
	                + "=" + DateUtil.convertToStringWithTime(leastStartDateAtThisLevel) + "," //$NON-NLS-1$
	                + AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE + "=" //$NON-NLS-1$
	                + DateUtil.convertToStringWithTime(latestFinishDateAtThisLevel) 
	                + effortString; 
            }
            
            HashMap<String, String[]> params = new HashMap<String, String[]>();
            
            // Each schedule type is sent under its own parameter name. A proposed schedule on an
            // iteration is reduced to the effort alone, which is empty when no effort was
            // computed; other proposed updates carry the Call_From_WIParticipant flag.
            if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
                params.put("plannedSchedule", new String[] {scheduleParam}); //$NON-NLS-1$
            } else if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
            	if(EPMWorkUtil.isIteration(resourceHandle)) {
            		scheduleParam = effortStringWithoutComma;
            	}
            	else {
            		params.put("Call_From_WIParticipant", new String[] {"true"}); //$NON-NLS-1$ //$NON-NLS-2$
            	}
                    params.put("proposedSchedule", new String[] {scheduleParam}); //$NON-NLS-1$
            } else if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
                params.put("actualSchedule", new String[] {scheduleParam}); //$NON-NLS-1$
            }
            
            // The post target depends on the parent's kind: work item, iteration or program. A
            // parent of any other kind gets nothing posted.
            if (resourceHandle instanceof EPMWorkItemResourceHandle) {
                IWorkItemHandle wiHandle =
                	((EPMWorkItemResourceHandle)resourceHandle).getJazzItemHandle();
                IWorkItem wi = epmServer.resolveIItemHandle(wiHandle, 
                        ResourceProfile.createFullProfileForWorkItem());
                EPMWorkUtil.makeWorkItemPostCall(wi, params, getEPMServer(), 
                		getEPMService(), getEPMWorkUtilityService(), getEPMCalendarUtilityService());
            } 
            else if(resourceHandle instanceof EPMIterationResourceHandle) {                	
            	IIterationHandle iterationHandle =
            		((EPMIterationResourceHandle)resourceHandle).getJazzItemHandle();
                IIteration iteration = (IIteration) epmServer.resolveIItemHandle(iterationHandle, 
                        ResourceProfile.createFullProfile(iterationHandle.getItemType()));
            	EPMWorkUtil.makeIterationPostCall(iteration, params, getEPMService());
            }
            else if(isProgram) {                	 
            	EPMProgram program = (EPMProgram)epmServer.resolveIItemHandle(
            			resourceHandle.getHandle(), ResourceProfile.createFullProfile(resourceHandle.getHandle().getItemType())); 
            	makeProgramPostCall(program, params);               	
            }
        }
    } 
    
    /**
     * Returns the change in the time spent
     * @param modifiedWI
     * @param savedWI
     * @param taskAssignmentHandles
     * @return
     * @throws EPMException
     */
    private long getDeltaTimeSpentInMinutes(IWorkItem modifiedWI, IWorkItem savedWI, 
        IItemHandle[] taskAssignmentHandles) throws EPMException {
        
        // Time spent is divided by 60000, i.e. treated as milliseconds. Only a rise is converted
        // to minutes and set against the actual efforts of the assignments, each multiplied by 60;
        // an unchanged or non-positive value yields 0.
        long modifiedTimeSpent = getTimeSpent(modifiedWI);
        long savedTimeSpent = getTimeSpent(savedWI);
        
        int modifiedTimeSpentMinutes = 0;
        if(modifiedTimeSpent > 0) {
            if(modifiedTimeSpent > savedTimeSpent) {
                modifiedTimeSpentMinutes = (int)(modifiedTimeSpent / 60000);
                int actualEffort = 0;
                // The loop reads every assignment, active or not, so actuals booked under earlier
                // assignments also reduce the delta.
                for(IItemHandle taHandle : taskAssignmentHandles) {
                    EPMTaskAssignment taskAssignment = (EPMTaskAssignment)getEPMServer().resolveIItemHandle(
                        taHandle, ResourceProfile.createFullProfile(taHandle.getItemType()));
                    EPMScheduleHandle actualScheduleHandle = taskAssignment.getActualSchedule();
                    if(actualScheduleHandle != null) {
                        EPMSchedule actualSchedule = (EPMSchedule)getEPMServer().resolveIItemHandle(
                                actualScheduleHandle, ResourceProfile.createFullProfile(
                                    actualScheduleHandle.getItemType()));
                        actualEffort += actualSchedule.getEffort() * 60;
                    }
                }
                // Only the part beyond what the actual schedules already record is returned.
                // Example: 9,000,000 ms is 150 minutes; with 2 h (120 min) of actuals the delta is
                // 30. When the minutes do not exceed the actuals, 0 is returned.
                if(modifiedTimeSpentMinutes > actualEffort) {                        
                    return  modifiedTimeSpentMinutes - actualEffort;
                } 
                
                return 0;
            }  else if (modifiedTimeSpent < savedTimeSpent){ //Don't allow time spent to be reduced
                // A decrease is handed to WorkExceptionUtil.throwEPMException with the
                // CANNOT_REDUCE_TIME_SPENT key.
                WorkExceptionUtil.throwEPMException("CANNOT_REDUCE_TIME_SPENT","IBM Rational Project Conductor"); //$NON-NLS-1$
            } 
        }
        
        // Reached when the new value is not positive or equals the old one; the variable is still
        // 0 in both cases.
        return modifiedTimeSpentMinutes;       
    }
    
    /**
     * @param saveParameter
     * @param collector
     * @throws EPMException 
     */
    private void checkTagsChange(ISaveParameter saveParameter, IParticipantInfoCollector collector) throws EPMException {
    	// Reacts to the wbs_removed tag being added or dropped. It marks the item's children as
    	// removed or restored, then takes the item's proposed and planned schedules out of, or
    	// back into, its parent and the iteration from its old state.
    	IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
    	IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
    	
    	if (log.isTraceEnabled()) {
    		log.trace("WorkItemParticipant - Into method checkTagsChange...");
    	}
    	
    	boolean bWorkItemRemoved;
    	List<String> listOfOldTags = savedWI.getTags2();
    	List<String> listOfNewTags = modifiedWI.getTags2();
    	
    	// Example: old tags [wbs_removed] with new tags [] means the item is restored; old [] with
    	// new [wbs_removed] means it is removed.
    	if (listOfOldTags.contains("wbs_removed") && !listOfNewTags.contains("wbs_removed")) { //$NON-NLS-1$ //$NON-NLS-2$
    		bWorkItemRemoved = false;
    	} 
    	else if (!listOfOldTags.contains("wbs_removed") && listOfNewTags.contains("wbs_removed")) { //$NON-NLS-1$ //$NON-NLS-2$
    		bWorkItemRemoved = true;
    	}
    	else {
    		// no change to the tags, or tags changed but wbs_removed did not change
    		return;
    	}

    	EPMWorkItemResourceHandle workItemResourceHandle =  
    		new EPMWorkItemResourceHandle(savedWI);
    	IEPMResource resolvedWIResource = getEPMServer().resolveResource(
    			workItemResourceHandle, 
    			ResourceProfile.createFullProfile(workItemResourceHandle));
    	
    	// now process the correct set of resources depending on whether they are being removed
    	// or added back in
    	IEPMResourceHandle[] workItemChildResourceHandles = (IEPMResourceHandle[])null;
    	// Removal passes the children from getChildren to removeRTCItem, while restoring uses
    	// getAllChildren; each handle is passed with the removed flag.
    	if (bWorkItemRemoved) {
    		workItemChildResourceHandles = EPMWorkUtil.getChildren(
    				resolvedWIResource, getEPMServer(), fEPMCalendarUtilityService);
		} else {
			workItemChildResourceHandles = EPMWorkUtil.getAllChildren(
				resolvedWIResource, getEPMServer(), fEPMCalendarUtilityService);
		}
		   	
    	if (workItemChildResourceHandles != null) for(int i = 0; i < workItemChildResourceHandles.length; i++) {
    		WBSFacadesFactory.getWorkItemFacade().removeRTCItem(
					getEPMServer(), 
					(ItemHandle) workItemChildResourceHandles[i].getHandle(), 
					bWorkItemRemoved);
    	}
    	
    	// update the parent's estimates
    	IEPMResourceHandle parentResource = EPMWorkUtil.getParent(resolvedWIResource, getEPMServer());
    	// The added flag is the inverse of the removed flag. Actual schedules are not recomputed
    	// here, unlike in reArrangeSchdules.
    	updateEstimate(parentResource, resolvedWIResource, 
				AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, !bWorkItemRemoved, false, false);
    	updateEstimate(parentResource, resolvedWIResource, 
				AssignmentConstants.SCHEDULE.LITERALS.PLANNED, !bWorkItemRemoved, false, false);
    	//update the estimates of the iteration the WI is planned for
    	IIterationHandle savedIteration = savedWI.getTarget();
    	// The iteration comes from the old state, so a save that both tags and replans the item
    	// updates the previous iteration at this point.
    	if(null != savedIteration) {
    		EPMIterationResourceHandle iterationResource =  new EPMIterationResourceHandle(savedIteration);
    		
    		updateEstimate(iterationResource, resolvedWIResource, 
        			AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, !bWorkItemRemoved, false, false);
    		updateEstimate(iterationResource, resolvedWIResource, 
    				AssignmentConstants.SCHEDULE.LITERALS.PLANNED, !bWorkItemRemoved, false, false);
    	}
    }
    
    /**
     * This method checks if a WI's PlannedFor field was changed
     * @param saveParameter
     * @param collector
     * @throws EPMException 
     */
    private void checkPlannedForChange(ISaveParameter saveParameter, 
    	IParticipantInfoCollector collector) throws EPMException {
    	// Reacts to a change of the item's planned-for iteration by asking reArrangeSchdules to
    	// move its schedules between the parent or project and the iterations. When an iteration
    	// is set, the proposed dates are first checked against it.
    	IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
    	IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
    	WorkItemReferences ref = (WorkItemReferences)saveParameter.getNewReferences(); 
    	
    	// A parent link created in this same save is looked up so that the last branch can leave
    	// that case to checkParentChange, which run calls before this step.
    	List<ILink> createdLinks = ref.getCreatedLinks();
        ILink newParentLink = EPMWorkUtil.getParentLink(createdLinks);
        
        
        IIterationHandle savedIteration = savedWI.getTarget();
        IIterationHandle modifiedIteration = modifiedWI.getTarget();
    	// update iteration's estimates
	    //Get the resolved location of the current work item
	    EPMWorkItemResourceHandle workItemResourceHandle =  
	            new EPMWorkItemResourceHandle(savedWI);
	    IEPMResource resolvedWIResource = getEPMServer().resolveResource(
	    		workItemResourceHandle, 
	            ResourceProfile.createFullProfile(workItemResourceHandle));
	    
	    // Fires when an iteration is newly set, or when the saved iteration differs from the new
	    // value, which covers both replacing and clearing it.
	    if((null == savedIteration && null != modifiedIteration) 
	    			|| (null != savedIteration && !savedIteration.sameItemId(modifiedIteration))) {
	    	if (log.isTraceEnabled()) {
	    		log.trace("WorkItemParticipant - PlannedFor is changed -- tracked by checkPlannedForChange...");
	    	}
	    	//fetch fresh copy of WI
	
			String uri = workItemResourceHandle.getLocation();
			MessageContext messageContext;
			EPMRequest request = new EPMRequest(null,null,null);
			// The location gets the resources/ prefix when it lacks it, then the item is loaded
			// again so that the parent lookup sees its current state.
			if (!uri.startsWith("resources/")) { //$NON-NLS-1$
				uri = "resources/" + uri; //$NON-NLS-1$
			}
			messageContext = new MessageContext(uri, request);
			resolvedWIResource = (IEPMResource) resolvedWIResource.getResourceService().loadResource(workItemResourceHandle,messageContext);
	    	IEPMResourceHandle parentResource = EPMWorkUtil.getParent(resolvedWIResource, getEPMServer());
	    	
	
	        // Newly planned: the current parent is the old side and the new iteration is the new
	        // side.
	        if(null != modifiedIteration && null == savedIteration) {//the WI is newly planned for an iteration
	            //check that dates are in range of target iteration
	            checkDatesWithInRangeOfIterationDates(savedWI, modifiedIteration, collector);
	            EPMIterationResourceHandle iterationResourceHandle = new EPMIterationResourceHandle (modifiedIteration);
	           reArrangeSchdules(iterationResourceHandle, parentResource, resolvedWIResource);
	        }//if iteration is not null we have planned for case
	        else if(null != modifiedIteration && null != savedIteration) {
	            //check that dates are in range of target iteration
	            EPMIterationResourceHandle modifiedIterationResourceHandle = 
	                new EPMIterationResourceHandle (modifiedIteration);
	            EPMIterationResourceHandle savedIterationResourceHandle = 
	                new EPMIterationResourceHandle (savedIteration);
	            // Moved between iterations: the dates are checked against the new iteration, and
	            // schedules move from the old iteration to the new one.
	            checkDatesWithInRangeOfIterationDates(savedWI, modifiedIteration, collector);
	            reArrangeSchdules(modifiedIterationResourceHandle, savedIterationResourceHandle, resolvedWIResource);
	        }
	        else if(null!= savedIteration && null == modifiedIteration && parentResource == null) {//orphan WI removed from the iteration
	    		//link the WI to its project
	    		IWorkItem project = WBSFacadesFactory.getWorkItemFacade().getProject(getEPMServer(),  modifiedWI);
	    		// An orphan leaving its iteration is linked as a child of its project, and
	    		// reArrangeSchdules is then asked to move its schedules from the iteration to that
	    		// project.
	    		getEPMServer().createLink("com.ibm.team.workitem.linktype.parentworkitem", modifiedWI, project); //$NON-NLS-1$
	     		IEPMResourceHandle projectResource = EPMResourceUtil.createResourceHandle(project);
	     		EPMIterationResourceHandle iterationResourceHandle = new EPMIterationResourceHandle (savedIteration);
	     		this.reArrangeSchdules(projectResource, iterationResourceHandle,resolvedWIResource);
	        }
	        else if(null!= savedIteration && null == modifiedIteration && parentResource != null) {//non orphan WI removed from the iteration
	        	EPMIterationResourceHandle iterationResourceHandle;
	        	// Skipped when this save also creates a new parent link, because checkParentChange
	        	// has already updated the old and new parents' schedules.
	        	if (createdLinks == null || newParentLink == null) {
					iterationResourceHandle = new EPMIterationResourceHandle (savedIteration);     
	              	this.reArrangeSchdules( parentResource, iterationResourceHandle,resolvedWIResource);
	              }
			}
	    }//end of if
    }
    
    /**
     * True only when the item and its parent both resolve to work items planned for the same
     * iteration; if any of them is null, the result is false.
     */
    private boolean isParentAlsoSetToSameIteration(IEPMResourceHandle wiResource) throws EPMException {
    	IEPMServer server = getEPMServer();
    	IWorkItem wi = EPMWorkUtil.getWorkItemFromResource(wiResource, server);
    	IEPMResourceHandle parent = EPMWorkUtil.getParent(wiResource, server);
    	IWorkItem parentWI = EPMWorkUtil.getWorkItemFromResource(parent, server);
    	
    	if( wi != null && parentWI != null && wi.getTarget() != null 
    			&& parentWI.getTarget() != null) {
    		return wi.getTarget().sameItemId(parentWI.getTarget());
    	}
    	return false;
    }
  
	/**
	 * The old parent's proposed, planned and actual schedules are recomputed with the element
	 * excluded, then the new parent's with the element included. A null new parent passes both
	 * guards and only the old parent is recomputed.
	 */
	private void reArrangeSchdules(IEPMResourceHandle newParentResource, 
	    IEPMResourceHandle oldParentResource, IEPMResource resolvedWIResource) 
		throws EPMException {
		
		/*
		 * Schedules are only updated when the WI moves between two iterations
		 * or between two non-iteration parents.
		 */
		if(EPMWorkUtil.isIteration(oldParentResource) && null != newParentResource 
				&& !EPMWorkUtil.isIteration(newParentResource)) {
			return;
		}
		if(!EPMWorkUtil.isIteration(oldParentResource) && null != newParentResource 
				&& EPMWorkUtil.isIteration(newParentResource)) {
			return;
		}
		
		//remove schedules from old parent
		this.updateEstimate(oldParentResource, 
				resolvedWIResource, AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, false, false, false);
		// The old and new sides differ only in the added flag, so the element's effort is
		// subtracted from the old parent and added to the new one. A null parent makes
		// updateEstimate return at once.
		this.updateEstimate(oldParentResource, 
				resolvedWIResource, AssignmentConstants.SCHEDULE.LITERALS.PLANNED, false, false, false);
		
		// really should not happen as move is not allowed if actual schedule exists
		this.updateEstimate(oldParentResource, 
				resolvedWIResource, AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, false, false, false);
		
		//add schedules to new parent
		this.updateEstimate(newParentResource, 
				resolvedWIResource, AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, true, false, false);
		this.updateEstimate(newParentResource, 
				resolvedWIResource, AssignmentConstants.SCHEDULE.LITERALS.PLANNED, true, false, false);
		this.updateEstimate(newParentResource, 
				resolvedWIResource, AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, true, false, false);
	}
	
    /** this method checks the dates of the WI with the iteration dates and adds a warning */
    private void checkDatesWithInRangeOfIterationDates(
        IWorkItemHandle wbsHandle, IIterationHandle iterationHandle,
        IParticipantInfoCollector collector) throws EPMException {
        // Adds WORKITEM_DATES_BEYOND_ITERATION_DATES to the collector, without throwing, when the
        // proposed start is earlier than the iteration start or the proposed finish is later than
        // the iteration end. Example: a proposal from day 3 to day 20 in an iteration from day 5
        // to day 30 triggers it because of the start. A null date on either side skips that
        // comparison.
        if (wbsHandle == null || iterationHandle == null) return;
        
    	IEPMServer server = getEPMServer();

        //check the estimate schedule dates falls in the range of target iteration
        IEPMResourceHandle proposedSchedule = EPMWorkUtil.getScheduleByType(
                AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, 
                    new EPMWorkItemResourceHandle(wbsHandle), server);
        if (proposedSchedule == null) {
            return;
        }
        
        IEPMResource scheduleResource = server.resolveResource(proposedSchedule, 
            ResourceProfile.createFullProfile(proposedSchedule));
        Date startDate = (Date)scheduleResource.getValue(ScheduleUtil.SCHEDULE_START_DATE);
        Date finishDate = (Date)scheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);

        IIteration iteration = (IIteration)server.resolveIItemHandle(iterationHandle, 
                ResourceProfile.createFullProfile(iterationHandle.getItemType()));
        Date startDate2 = iteration.getStartDate();
        Date finishDate2 = iteration.getEndDate();        
        
        //if the EPM work item falls outside the range then give a warning message.
        if (
           ((startDate != null && startDate2 != null) &&
           ((startDate.compareTo(startDate2) < 0))) 
           ||
               (
               (finishDate != null && finishDate2 != null) &&
               (finishDate.compareTo(finishDate2) > 0)
               )
           ){
            
            
            EPMWorkUtil.addInfoToCollector(
	            	"WORKITEM_DATES_BEYOND_ITERATION_DATES", //$NON-NLS-1$
	            	"WORKITEM_DATES_BEYOND_ITERATION_DATES", //$NON-NLS-1$
	            	collector,
	            	2
	            	);
        }
    }
    /**
     * When the WI is moved to another project area, this method
     *                M1. deletes the existing link to the source project
     *                M2. adds new link to the target project
     */
    private void actionMoveCopyProjectArea(ISaveParameter saveParameter, 
        IParticipantInfoCollector collector) throws EPMException {
    	
    	IWorkItem savedWI = (IWorkItem) saveParameter.getOldState(); 
        IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
        IEPMServer server = getEPMServer();
        
    	// Acts only when the save names a new process area and the item's project area differs
    	// between the two states. An item with no parent is left alone.
    	if(saveParameter.getNewProcessArea() != null 
    			&& !(modifiedWI.getProjectArea().sameItemId(savedWI.getProjectArea()))) {
    		 if (log.isTraceEnabled()) {
                 log.trace("WorkItemParticipant - Handling Move work item action ..."); //$NON-NLS-1$
             }
    		
            //Get the resolved location of the current work item
            EPMWorkItemResourceHandle workItemResourceHandle =  
                    new EPMWorkItemResourceHandle(savedWI);
            IEPMResource resolvedWIResource = server.resolveResource(
            		workItemResourceHandle, 
                    ResourceProfile.createFullProfile(workItemResourceHandle));
            IEPMResourceHandle parentResource =  EPMWorkUtil.getParent(resolvedWIResource, server);
            if (parentResource == null) {
            	return;
            }
            
            // The parent is taken to be a work item and treated as the source project; the target
            // project is looked up from the new project area.
            IWorkItemHandle parentHandle = 
                ((EPMWorkItemResourceHandle)parentResource).getJazzItemHandle();
            
            IWorkItem sourceProject = server.resolveIItemHandle(
                parentHandle, ResourceProfile.createFullProfileForWorkItem());
            IWorkItem targetProject = EPMWorkUtil.getProjectFromProjectArea(
            		modifiedWI.getProjectArea(), server);
            
            if(sourceProject.getProjectArea().sameItemId(savedWI.getProjectArea())) { //safeguarding
            	
            	// Added only when the old parent project lives in the old project area. The next
            	// moveToProjectArea call for this item reads and removes it, so this step must run
            	// before checkParentChange in run.
            	moveOrCopyProjectAreaItems.add(modifiedWI.getItemId());
            	                
                IItemReference sourceReference = IReferenceFactory.INSTANCE
                        .createReferenceToItem(sourceProject);
                IItemReference targetReference = IReferenceFactory.INSTANCE
                        .createReferenceToItem(targetProject);
                
               // The pending save's references are rewritten as well, so the saved item ends up as
               // a child of the target project rather than the source.
               WorkItemReferences ref = (WorkItemReferences)saveParameter.getNewReferences(); 
               ref.remove(sourceReference);
               ref.add(IWorkItemFacade.childDescriptor, targetReference); 
                      
               //Remove the link to the old project
               server.removeLinkBetween(modifiedWI, sourceProject, "com.ibm.team.workitem.linktype.parentworkitem"); //$NON-NLS-1$
               //Add new link to the new project
               server.createLink("com.ibm.team.workitem.linktype.parentworkitem", modifiedWI, targetProject); //$NON-NLS-1$
            }
    		
    	}
    }
    
	/**
	 * Handles a parent link created in this save. The item's proposed, planned and actual
	 * schedules leave the old parent and join the new one. When the move crosses project areas,
	 * the item and then its subtree lose their task assignments and are moved to the new project's
	 * area. A move to another project while actuals exist adds CANNOT_MOVE_IF_ACTUALS_EXIST and
	 * stops. Project-type items are otherwise left alone.
	 */
	private void checkParentChange(ISaveParameter saveParameter, IParticipantInfoCollector collector) throws EPMException {
    	
    	if (log.isTraceEnabled()) {
    		log.trace("WorkItemParticipant - Into method checkParentChange...");
    	}
    	IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
    	IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
    	WorkItemReferences ref = (WorkItemReferences)saveParameter.getNewReferences(); 
    	
    	EPMWorkItemResourceHandle workItemResourceHandle =  
    		new EPMWorkItemResourceHandle(modifiedWI);

    	IEPMServer server = getEPMServer();
    	
    	boolean doUnassignment = false;
    	
    	List<ILink> removedLinks = ref.getDeletedLinks();
    	List<ILink> createdLinks = ref.getCreatedLinks();
    	ILink newParentLink = EPMWorkUtil.getParentLink(createdLinks);
    	
    	if (createdLinks != null && newParentLink != null) {
    	    IIterationHandle modifiedIteration = modifiedWI.getTarget();
    		IEPMResourceHandle modifiedWIProject = null;
    		
    		// The old parent link can be absent, as for an item that had no parent; the old
    		// project then comes from the item's iteration, if it has one.
    		ILink oldParentLink = EPMWorkUtil.getParentLink(removedLinks);
			boolean isProgram = false;
			boolean isMoveAcrossProjects = false;

			// in case of program, don't do anything
			if(modifiedWI.getWorkItemType().equals("project")) { //$NON-NLS-1$
				isProgram = true;
			} else {
			
				IWorkItem newParentItem = EPMWorkUtil.getTargetItemFromLink(newParentLink, server);
				IWorkItem oldParentItem = EPMWorkUtil.getTargetItemFromLink(oldParentLink, server);
				
				IEPMResourceHandle savedWIProject = null;
				
				if(oldParentItem == null) {
				    
				    if(modifiedIteration != null) {
				        savedWIProject = EPMWorkUtil.getImmediateProjectParent(
		    					new EPMIterationResourceHandle(modifiedIteration), server);
				    }
				} else {
				    savedWIProject = EPMWorkUtil.getImmediateProjectParent(
						new EPMWorkItemResourceHandle(oldParentItem), server);
				}
				
				// set modified WI project as parent or WI project
				modifiedWIProject = EPMWorkUtil.getImmediateProjectParent(
					new EPMWorkItemResourceHandle(newParentItem), server);
				
			    //only needed when the WI moves to another project
				if (savedWIProject != null) {
					// Projects are compared only when an old project was found, so an item with
					// neither an old parent nor an iteration is never treated as a move to another
					// project.
					if(!EPMWorkUtil.isResourceSame(savedWIProject, modifiedWIProject, getEPMServer())) {
						// Actual schedules block a move to another project: the entry is recorded
						// and the method returns before any estimate or assignment changes.
						if (isActualScheduleExists(workItemResourceHandle)) {
							EPMWorkUtil.addInfoToCollector(
									"CANNOT_MOVE_IF_ACTUALS_EXIST",  //$NON-NLS-1$
									"CANNOT_MOVE_IF_ACTUALS_EXIST", //$NON-NLS-1$
									collector,
									4,
					                modifiedWI.getHTMLSummary().getPlainText()
					                ); 
			            	return;
						}
						
						
						//Check if the WI is moving from one project area to another
						//Then the assignment for the work item should be deleted.
						if(!newParentItem.getProjectArea().
								sameItemId(oldParentItem != null ? oldParentItem.getProjectArea() : savedWI.getProjectArea())){
							// The new parent's area is compared with the old parent's, or with the
							// item's old area when it had no parent; only a different area sets
							// the flag.
							isMoveAcrossProjects = true;	
						}
										
					}
				}
				
				// update the estimates of the old and the new parent
				IWorkItem parentItem = EPMWorkUtil.getTargetItemFromLink(newParentLink, server);
				if(null != parentItem) {
					
					EPMWorkItemResourceHandle newParentResourceHandle = 
	                    new EPMWorkItemResourceHandle(parentItem);
	                EPMWorkItemResourceHandle oldParentResourceHandle = null;
					//Remove estimates of the work item from the old Parent              
	                if(removedLinks!= null && oldParentLink!= null && oldParentItem != null){
	                	oldParentResourceHandle = 
		                    new EPMWorkItemResourceHandle(oldParentItem);
	                	updateEstimate(oldParentResourceHandle, workItemResourceHandle, 
	                			AssignmentConstants.SCHEDULE.LITERALS.PROPOSED,
	                            false, false, isMoveAcrossProjects); //removing estimate
	                    updateEstimate(oldParentResourceHandle, workItemResourceHandle, 
	                    		AssignmentConstants.SCHEDULE.LITERALS.PLANNED, false, false, 
	                    		isMoveAcrossProjects);
	                    updateEstimate(oldParentResourceHandle, workItemResourceHandle, 
	                    		AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, false, false, 
	                    		isMoveAcrossProjects);
	                }
					
					updateEstimate(newParentResourceHandle, workItemResourceHandle, 
							AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, true, false, 
							isMoveAcrossProjects);
	                updateEstimate(newParentResourceHandle, workItemResourceHandle, 
	                		AssignmentConstants.SCHEDULE.LITERALS.PLANNED, true, false, 
	                		isMoveAcrossProjects);
	                 updateEstimate(newParentResourceHandle, workItemResourceHandle, 
	                		 AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, true, false, 
	                		 isMoveAcrossProjects);
				}
			}
			if(!isProgram) {
				 IWorkItem savedWIIfDeleted = null;
				 //Only if the work item is moving across project area then the task assignment needs
				 //to be deleted. If the item is merely moving within the project area do not delete the 
				 //task
				 if(isMoveAcrossProjects){
					 // Within one area the task assignment stays. Across areas, the owner is reset
					 // and the assignment removed, and the returned fresh copy replaces savedWI
					 // for the move.
					 savedWIIfDeleted = deleteTaskAssignmentForThisWBSElement(modifiedWI);
	    			doUnassignment = true; 
				 }
				 
				if(savedWIIfDeleted != null) {
		    		   savedWI = savedWIIfDeleted;
		    	}
		        //Do the move across project area completely after changing all the references and assignments.
		        if(isMoveAcrossProjects){
					// The item is moved before its subtree. moveToProjectArea skips its first call
					// for the item when it is marked as moved or copied.
					moveToProjectArea(savedWI, server, modifiedWIProject);
		   	      	    moveTheSubTree(savedWI, modifiedWIProject, doUnassignment, collector);
		        }
		        
			}
    	}
	}
	 
	/**
	 * Walks the children depth first. Each child work item is resolved with the facade's simple
	 * profile, loses its task assignment when doUnassignment is set, is moved to the target
	 * project's area, and then has its own children processed. Entries that are null or not
	 * work-item handles are skipped.
	 */
	private void moveTheSubTree(IWorkItem savedWI, IEPMResourceHandle modifiedWIProject, boolean doUnassignment, IParticipantInfoCollector collector) throws EPMException {

		 EPMWorkItemResourceHandle workItemResourceHandle =  
		             new EPMWorkItemResourceHandle(savedWI);
		//get children
		 IEPMResourceHandle[] workItems =  
		        EPMWorkUtil.getChildrenWIs(
		             workItemResourceHandle, getEPMServer(), fEPMCalendarUtilityService);
			 if (workItems == null || workItems.length == 0) {
		           return;
		      }
		        
		      // we have children
		      if(log.isTraceEnabled()) {
		           log.trace("WorkItemParticipant - Moving the project along with children. Processing in moveTheSubTree..."); //$NON-NLS-1$
		       }
		        
		      for (int i = 0; i < workItems.length; i++) {
		    	  	
		    	  	if(workItems[i] != null &&  workItems[i] instanceof EPMWorkItemResourceHandle) {
		      
		                EPMWorkItemResourceHandle workResourceHandle = 
		                    (EPMWorkItemResourceHandle)workItems[i];
		                IWorkItem workItem = this.getEPMServer().resolveIItemHandle(workResourceHandle.getJazzItemHandle(),
		                				WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
		                IWorkItem savedWIIfDeleted = null;
		                if(doUnassignment) {
		                	 	 savedWIIfDeleted = deleteTaskAssignmentForThisWBSElement(workItem);
		                }
		            
		                if(savedWIIfDeleted != null) {
		                	 workItem = savedWIIfDeleted;
		                }
		                	                
		               //Do the move across project area completely after changing all the references and assignments.
		               moveToProjectArea(workItem, this.getEPMServer(), modifiedWIProject);
		                   
		                moveTheSubTree(workItem, modifiedWIProject, doUnassignment, collector);
		                        
		            }
		        }
	}
	
	/**
	 * Moves one item into the area of the given project's work item after refreshing it. When
	 * actionMoveCopyProjectArea marked the item, the first call for it does nothing.
	 */
	private void moveToProjectArea(IWorkItem savedWI, 
	        IEPMServer server, IEPMResourceHandle modifiedWIProject) 
	    throws EPMException {
	        
	        if(log.isTraceEnabled()) {
	                log.trace("WorkItemParticipant - Moving the work item across project areas..."); //$NON-NLS-1$
	            } 
	            
	            // The item id added by actionMoveCopyProjectArea is consumed here. The first call
	            // for that item removes it and returns without moving anything, because that path
	            // has already swapped the parent reference and links in the pending save. Any
	            // later call, and any call for another item, moves normally.
	            if(moveOrCopyProjectAreaItems.remove(savedWI.getItemId())) {
	            	return;
	            }
	            
	            /*
	             * Doing this so that the updated HREF (with updated assignments) is brought in,
	             * else the HREF will be outdated and will result in a
	             * "The server cannot resolve the requested resource" error message
	             */
	            savedWI = (IWorkItem) server.resolveIItemHandle(
	                savedWI, ResourceProfile.createFullProfile(savedWI.getItemType()));
	            
	            // An item planned for an iteration is saved with its target cleared and resolved
	            // again before the move.
	            if(savedWI.getTarget() != null) {
	               savedWI = (IWorkItem)savedWI.getWorkingCopy();
	               savedWI.setTarget(null);
	               server.saveWorkItem(savedWI, null);
	               savedWI = (IWorkItem)server.resolveIItemHandle(
	                       savedWI, ResourceProfile.createFullProfile(savedWI.getItemType()));
	            }
	            
	            IWorkItem projectWI = null;
	            // The project can arrive as a resolved resource or as a handle. Either way, no
	            // move happens when no project work item is obtained.
	            if(modifiedWIProject != null && modifiedWIProject instanceof EPMWorkItemResource){
	            	projectWI = ((EPMWorkItemResource)modifiedWIProject).getJazzItem();
	            } else if(modifiedWIProject instanceof EPMWorkItemResourceHandle){
	            	IItemHandle projectWIHandle = 
	            		((EPMWorkItemResourceHandle) modifiedWIProject).getJazzItemHandle();
	            	if(projectWIHandle != null) {
	                    projectWI = server.resolveIItemHandle(
	                        projectWIHandle, ResourceProfile.createFullProfileForWorkItem());
	            	}
	            }
	            if(projectWI != null) {
	                // The item's constraint assignment type is copied from the project's
	                // constraint before the item is moved into the project's area.
	                updateRequiredEPMArtifacts(savedWI, projectWI);
	            	server.moveWorkItemToAnotherProjectArea(savedWI,
	                		projectWI.getProjectArea(), true);
	            }
	            
	            
	    }
	
	
	  /**
	   * Aligns the assignment type of the work item's schedule constraint 
	   * with the one of the target project's constraint
	   */
	  private void updateRequiredEPMArtifacts(
		  IWorkItem workItem, IWorkItem projectWorkItem) 
		  throws EPMException {
		  if(null == workItem || null == projectWorkItem) {
			  return;
		  }
		  
		  EPMWorkItemResourceHandle epmResourceHandle = new EPMWorkItemResourceHandle(workItem);
		  EPMWorkItemResourceHandle epmProjectResourceHandle = new EPMWorkItemResourceHandle(projectWorkItem);
		  IEPMResourceHandle[] linkedResources = this.getEPMServer().getLinksAsReferencesForTarget(epmResourceHandle, 
        		"com.ibm.epm.schedule.constraint", ((IEPMResourceHandle)epmResourceHandle).getResourceDefinition(). //$NON-NLS-1$
        		getReferenceDefinition("constraint")); //$NON-NLS-1$
		  
		  IEPMResourceHandle[] projectLinkedResources = this.getEPMServer().getLinksAsReferencesForTarget(epmProjectResourceHandle, 
				  "com.ibm.epm.schedule.constraint", ((IEPMResourceHandle)epmProjectResourceHandle).getResourceDefinition(). //$NON-NLS-1$
				  getReferenceDefinition("constraint")); //$NON-NLS-1$
		  
		 if(null == linkedResources || null == projectLinkedResources) {
			  return;
		  }
		  
		  if(projectLinkedResources.length == 0 || linkedResources.length == 0) {
			  return;
		  }
		  
		  IEPMResourceHandle constraintResourceHandle = null;
		  IEPMResourceHandle projectConstraintResourceHandle = null;
		  // Only the first constraint link on each side is compared; the checks above end the
		  // method when either list is null or empty.
		  constraintResourceHandle = linkedResources[0];
		  projectConstraintResourceHandle = projectLinkedResources[0];
	    
		  IEPMResource constraintResource = this.getEPMServer().resolveResource(
				constraintResourceHandle, 
				ResourceProfile.createFullProfile(constraintResourceHandle));
		  
		  
		  IEPMResource projectConstraintResource = this.getEPMServer().resolveResource(
				projectConstraintResourceHandle, 
				ResourceProfile.createFullProfile(projectConstraintResourceHandle));
		  
		  // Example: if the project constraint has type A and the item's has type B, the item's is
		  // modified to A and updated. Equal values, or a null on either side, leave the item's
		  // constraint as it is.
		  if(projectConstraintResource.getValue(
					EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE) != null 
					&& constraintResource.getValue(
							EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE) != null
							&& !projectConstraintResource.getValue(
									EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE).equals(
											constraintResource.getValue(
													EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE))) {
			  
			  	constraintResource.modify(
					EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE, 
					projectConstraintResource.getValue(
							EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE).toString());
				constraintResource.getResourceService().updateResource1(constraintResource, null, null);
			}
	  }
	
	/**
	 * Adds timeSpent minutes for today to the assignment's timesheet for the current week,
	 * creating that timesheet when none exists.
	 */
	private void createOrUpdateTimesheet(IWorkItem wi, EPMTaskAssignment taskAssignment, 
        long timeSpent) throws EPMException {
        
        EPMTimesheet timesheet = getTimeSheetforThisWeek(taskAssignment);
        if(timesheet == null) {            
           this.createTimesheet(taskAssignment, wi, timeSpent);
        } else {
           this.upadateTimesheet(timesheet, timeSpent);
        }
    }
    
    /**
     * Scans the timesheets linked to the assignment and returns the first whose week-of lies in
     * the current week. Returns null when none is linked or none matches.
     */
    private EPMTimesheet getTimeSheetforThisWeek(IItemHandle assignment)
        throws EPMException {
        
        IItemHandle[] timesheets = this.getEPMServer().getLinkedObjects(assignment, TIMESHEET_ASSIGNMENT_LINK);
        if(timesheets != null && timesheets.length > 0) {
            Calendar beginOfCurrentWeek = getBeginOfCurrentWeek();
            Calendar endOfCurrentWeek = getEndOfCurrentWeek();            
            EPMTimesheet timesheet;            
            for(int i = 0; i < timesheets.length; i++) {
                timesheet = (EPMTimesheet)this.getEPMServer().resolveIItemHandle(
                    timesheets[i], ResourceProfile.createFullProfile(timesheets[i].getItemType()));
                if(isOfCurrentWeek(timesheet, endOfCurrentWeek,
                    beginOfCurrentWeek)){
                    return timesheet;
                }
            }            
        }        
        return null;
    }
    
    /**
     * Steps back to this week's Sunday, keeping the current time of day. Example: on a Wednesday
     * DAY_OF_WEEK is 4, so 1 - 4 = -3 days.
     */
    private Calendar getBeginOfCurrentWeek() {
        Calendar today = new GregorianCalendar();
        int currentWeekDay = today.get(Calendar.DAY_OF_WEEK);
        Calendar beginOfCurrentWeek = new GregorianCalendar();
        beginOfCurrentWeek.add(Calendar.DAY_OF_MONTH, 1 - currentWeekDay);
        return beginOfCurrentWeek;
    }
    
    /**
     * Steps forward to this week's Saturday at the current time of day; on a Wednesday that is 7 -
     * 4 = 3 days.
     */
    private Calendar getEndOfCurrentWeek() {
        Calendar today = new GregorianCalendar();
        int currentWeekDay = today.get(Calendar.DAY_OF_WEEK);
        Calendar endOfCurrentWeek = new GregorianCalendar();
        endOfCurrentWeek.add(Calendar.DAY_OF_MONTH, 7 - currentWeekDay);        
        return endOfCurrentWeek;
    }

    /**
     * Accepts a week-of that is at or after the week start, or within 24 hours of it, and strictly
     * before the week end. The tolerance is needed because the week start keeps the current time
     * of day, while getCurrentWeekOf writes week-of values at " 00:00:00".
     */
    private boolean isOfCurrentWeek(EPMTimesheet timesheet, 
        Calendar endOfCurrentWeek, Calendar beginOfCurrentWeek) {
        Calendar timesheetWeekOf = new GregorianCalendar();
        timesheetWeekOf.setTime(timesheet.getWeekOf());
        
        if(beginOfCurrentWeek.before(timesheetWeekOf) 
            || isSameDay(beginOfCurrentWeek, timesheetWeekOf)) {
            if(endOfCurrentWeek.after(timesheetWeekOf)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Means within 24 hours either way, not the same calendar date: 23:00 and 01:00 the next day
     * count as the same, while two times 25 hours apart do not.
     */
    private boolean isSameDay(Calendar date1, Calendar date2) {
        long difference = date1.getTimeInMillis() - date2.getTimeInMillis();
        if (difference < 0) difference = -difference;
        if (difference < 24 * 60 * 60 * 1000) return true;
        return false;
    }
    
    /**
     * Posts a new timesheet to the owner's timesheets collection, with this week's Sunday as
     * week-of and timeSpent in today's regular field.
     */
    private void  createTimesheet(EPMTaskAssignment assignment, IWorkItem wi, long timeSpent) 
        throws EPMException {
        
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - Creating timesheet for the modified work item..."); //$NON-NLS-1$
        
        
        HashMap<String, String[]> params = getCreateTimesheetParams(assignment, timeSpent);
        String timesheetCreateURI = getTimesheetCreateURI(wi);
        
        EPMRequest postRequest = new EPMPOSTRequest(
            params, null, "application/x-www-form-urlencoded"); //$NON-NLS-1$
        EPMResponse response = this.getEPMService().post(timesheetCreateURI, postRequest);
        EPMWorkUtil.validateEPMResponse(response);
    }
    
    /** @return e.g. "resources/user/someuser/timesheets" */
    private String getTimesheetCreateURI(IWorkItem wi) throws EPMException {
        // The URI is built from the item's owner in the new state, so the time is booked to
        // whoever owns the item after the save.
        IContributor owner = this.getOwner(wi);
        String userURI = getUserURI(owner);
        return new StringBuilder("resources/").append(userURI) //$NON-NLS-1$
            .append("/") //$NON-NLS-1$
            .append(TIMESHEETS_URI).toString();
    }

    /**
     * Three form fields: the assignment's self URI, the week-of string, and an hours string with
     * no id, since no hours record exists yet.
     */
    private HashMap<String, String[]> getCreateTimesheetParams(
        EPMTaskAssignment taskAssignment, long timeSpent) throws EPMException {
        
        String assignmentURI = taskAssignment.getSelfURI();
        String weekOf = getCurrentWeekOf();
        String hoursString = createHoursValue(null, timeSpent);
        
        HashMap<String, String[]> params = new HashMap<String, String[]>();
        params.put("TaskAssignment", new String[] { assignmentURI }); //$NON-NLS-1$
        params.put(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.WEEK_OF,
            new String[] { weekOf });        
        params.put(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS,
            new String[] { hoursString });
        
        return params;
    }
    
    /** This represents a week <b>BEGINING </b> SUNDAY, with the time set to " 00:00:00". */
    private String getCurrentWeekOf() {
        // Example: on a Wednesday this yields the preceding Sunday's date followed by " 00:00:00".
        Calendar beginOfCurrentWeek = getBeginOfCurrentWeek();
        String weekOf = DateUtil.convertToStringNoTime(beginOfCurrentWeek);
        weekOf += HOURS_MINUTES_SECS;
        return weekOf;
    }

    //This method returns a value in the following format: 
    // "[id=<epmHoursId>,]<day>=<timeSpent>,"
    private String createHoursValue(UUID epmHoursId, long timeSpent){
        
        // Example: on a Tuesday with 30 and no id the result is "<TUESDAY_REGULAR>=30,"; with an
        // id it starts "id=<uuid>,". The trailing comma is always present.
        String hoursString = ""; //$NON-NLS-1$
        if(epmHoursId != null) {
            hoursString += ID_PARAM + "=" + epmHoursId.getUuidValue() + ","; //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        Calendar today = new GregorianCalendar();
        int currentWeekDay = today.get(Calendar.DAY_OF_WEEK);
        
        hoursString += WEEK_DAY_NAMES[currentWeekDay] + "=" + timeSpent + ","; //$NON-NLS-1$ //$NON-NLS-2$
        
        return hoursString;
    }    
    
    /**
     * Rewrites today's regular field as the value already there plus the new amount, e.g. 60
     * already filled plus 30 gives 90. The existing hours record is named by its id.
     */
    private void upadateTimesheet(EPMTimesheet timesheet, long timeSpent) 
        throws EPMException {
        
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - Updating timesheet for the modified work item..."); //$NON-NLS-1$
        
        int hoursFilled = getFilledHours(timesheet);
        String hoursString = createHoursValue(timesheet.getWorkTime().getItemId(),
            timeSpent + hoursFilled);
        
        HashMap<String, String[]> params = new HashMap<String, String[]>();
        params.put(TimesheetConstants.TIMESHEETS.FIELD_IDENTIFIERS.TIMESHEET_HOURS,
            new String[] { hoursString });
        
        EPMRequest postRequest = new EPMPOSTRequest(
            params, null, "application/x-www-form-urlencoded"); //$NON-NLS-1$
        EPMResponse response = this.getEPMService().post(getTimesheetUpdateURI(timesheet), postRequest);
        EPMWorkUtil.validateEPMResponse(response);
    }
    
    /**
     * Reads today's regular value from the timesheet's hours record. The switch covers DAY_OF_WEEK
     * values 1 (Sunday) through 7 (Saturday).
     */
    private int getFilledHours(EPMTimesheet timesheet) throws EPMException {
        Calendar today = new GregorianCalendar();
        int currentWeekDay = today.get(Calendar.DAY_OF_WEEK);
        
        EPMTimesheetHoursHandle hoursHandle = timesheet.getWorkTime();
        EPMTimesheetHours hours = (EPMTimesheetHours)this.getEPMServer().resolveIItemHandle(
            hoursHandle, ResourceProfile.createFullProfile(hoursHandle.getItemType()));
        
        switch(currentWeekDay) {
            case 1: return hours.getSundayRegular();
            case 2: return hours.getMondayRegular();
            case 3: return hours.getTuesdayRegular();
            case 4: return hours.getWednesdayRegular();
            case 5: return hours.getThursdayRegular();
            case 6: return hours.getFridayRegular();
            case 7: return hours.getSaturdayRegular();
        }
        
        return 0;        
    }
    
    private String getTimesheetUpdateURI(EPMTimesheet timesheet) throws EPMException {
        return new StringBuilder("resources/").append(timesheet.getSelfURI()).toString(); //$NON-NLS-1$
    }
    
    /**
     * Sends the new item's proposed schedule from EPMWorkUtil.getEstimateParam, an
     * as-soon-as-possible constraint and the Call_From_WIParticipant flag in a single work item
     * post.
     */
    private void createLinkedResource(IWorkItem newWI) throws EPMException {
        
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - Into method createLinkedResource..."); //$NON-NLS-1$
        HashMap<String, String[]> params = new HashMap<String, String[]>();
            params.put("proposedSchedule", new String[] {
                        EPMWorkUtil.getEstimateParam(newWI, this.getEPMServer()) });
            params.put("constraint", //$NON-NLS-1$
                    new String[] { this.getConstraintParam()});
            params.put("Call_From_WIParticipant", new String[] {"true"}); //$NON-NLS-1$ //$NON-NLS-2$
            EPMWorkUtil.makeWorkItemPostCall(newWI, params, this.getEPMServer(), 
            		this.getEPMService(), getEPMWorkUtilityService(), getEPMCalendarUtilityService());
    }
    
    /**
     * Posts the schedule parameters to resources/<program self URI>.
     */
    private void makeProgramPostCall(EPMProgram program, HashMap<String, String[]> params) 
    	throws EPMException {
        
        if (log.isTraceEnabled()) 
            log.trace("WorkItemParticipant - saving program in method makeProgramPostCall..."); //$NON-NLS-1$      
        
        EPMRequest postRequest = new EPMPOSTRequest(
            params, null, "application/x-www-form-urlencoded"); //$NON-NLS-1$
        String uriPrefix = "resources/"; //$NON-NLS-1$
        this.getEPMService().post(uriPrefix + program.getSelfURI(), postRequest);        
    }
    
    /**
     * Yields "<TYPE>=<ASSOONASPOSSIBLE>" from the constraint constants.
     */
    private String getConstraintParam() {
        
        return AssignmentConstants.CONSTRAINT.FIELD_IDENTIFIERS.TYPE + "=" +
            AssignmentConstants.CONSTRAINT.LITERALS.ASSOONASPOSSIBLE;
        
    }

    /**
     * Loads the cached unassigned contributor if needed, then compares the owner's item id with
     * it.
     */
    public static boolean isOwnerUnassigned(IWorkItem wi, IEPMServer epmServer) {
    	
    	setUnassignedContributor(epmServer);
        return wi.getOwner().sameItemId(unassignedContributor);
    }

    
	 /** This method fetches the unassigned contributor once for all work items. */
    public static void setUnassignedContributor(IEPMServer epmServer) {  
    	
    	//if unassignedContributor has a value, than don't get the value again
    	if(unassignedContributor != null) return;
    	
    	if (log.isTraceEnabled()) {
            log.trace("WorkItemParticipant - Into method setUnassignedContributor..."); //$NON-NLS-1$
        }
    	
	    // Builds a contributor query that matches userId against one string argument, runs it with
	    // "unassigned" as that argument, and caches the first match.
	    BaseContributorQueryModel.ContributorQueryModel contributorQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
	    IItemQuery query = (IItemQuery)IItemQuery.FACTORY.newInstance(contributorQueryModel);
	    IPredicate unassignedPredicate = contributorQueryModel.userId()._eq(query.newStringArg());
	
	    query.filter(unassignedPredicate);
	        
	    //Find the unassignedContributor
	    try {
	        @SuppressWarnings("unchecked") List<IItemHandle> unassignedContributors = epmServer.runQuery(
	                query, new Object[] { "unassigned" }, -1); //$NON-NLS-1$
	        // An empty result or a failed query leaves the cache null, so the next call queries
	        // again.
	        if(unassignedContributors != null && !unassignedContributors.isEmpty() ) {
	        	unassignedContributor = unassignedContributors.get(0);
	        }
	    } catch (EPMException e) {
	        log.error("WorkItemParticipant - Unable to find the unassigned contributor", e); //$NON-NLS-1$
	    }     
    }
    
    /** This method adds exception information to the given collector. */
    private void addExceptionInfoToCollector(Exception e, IParticipantInfoCollector collector) {
        // Wraps the exception and its localized message in an exception report and adds it to the
        // collector; the caller still rethrows.
        IReportInfo projectTypeAdvisorInfo = collector.createExceptionInfo(e.getLocalizedMessage(), e);
        collector.addInfo(projectTypeAdvisorInfo);
    } 

    /** @return e.g. user/someuser */
    private String getUserURI(IContributor owner) {
        return new StringBuilder("user/").append(owner.getUserId()).toString(); //$NON-NLS-1$
    }
    
    /**
     * Resolves the owner handle with a full profile so that its user id is available for building
     * URIs.
     */
    private IContributor getOwner(IWorkItem wi) throws EPMException {
        IContributorHandle ownerHandle = wi.getOwner();
        return (IContributor) this.getEPMServer().resolveIItemHandle(ownerHandle, 
                ResourceProfile.createFullProfile(ownerHandle.getItemType()));
    }
    
    /**
     * This method will decide based on whether an operation should be skipped or not 
     * 
     */
    private boolean skipParticipant(IWorkItem wi)
    {
    	// Delegates to the schedule service, passing the item's UUID string and this participant;
    	// true makes run or handleNewWorkItem stop handling the item.
    	if(this.fEPMScheduleService.needToSkipPartipant(wi.getItemId().getUuidValue(),this))
    	{
    		return true;
    	}
    	return false;
    }

    
    /**
     * Posts the project assignment form to resources/<project link>/projectAssignment.
     */
    private void makeProjectAssignmentPostCall(Map<String, String[]> params,
            String projectURI) throws EPMException {
        
        if (log.isTraceEnabled()) {
            log.trace("WorkItemParticipant - Making project assignment post call..."); //$NON-NLS-1$
        }
        
        EPMRequest postRequest = new EPMPOSTRequest(params, null, 
                "application/x-www-form-urlencoded");         //$NON-NLS-1$
        
        String uri = new StringBuilder("resources/") //$NON-NLS-1$
        	.append(projectURI)
        	.append("/") //$NON-NLS-1$
        	.append("projectAssignment") //$NON-NLS-1$
        	.toString();
        	
        this.getEPMService().post(uri, postRequest);
    }
    
    /**
     * Resets the constraint of a task to "as soon as possible" when its work item type changes.
     * @param saveParameter
     * @param collector
     * @throws EPMException
     */
    private void resetConstraints(ISaveParameter saveParameter, 
        IParticipantInfoCollector collector) throws EPMException {
    	
    	// Only a task whose type changes is affected. Its first constraint link is resolved and,
    	// when the type is not as-soon-as-possible, set to that value and saved.
    	IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
        IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
        getEPMServer();
    	if(savedWI.getWorkItemType().equals("task") && isWorkItemTypeChanged(savedWI, modifiedWI)) { //$NON-NLS-1$
    		//get the constraint
    		EPMWorkItemResourceHandle workItemHandle = new EPMWorkItemResourceHandle(savedWI);
    		IEPMResourceHandle[] linkedResources = this.getEPMServer().getLinksAsReferencesForTarget(
    	            workItemHandle, "com.ibm.epm.schedule.constraint", //$NON-NLS-1$
    	            ((IEPMResourceHandle)workItemHandle).getResourceDefinition().
    	            getReferenceDefinition("constraint")); //$NON-NLS-1$
    		IEPMResourceHandle constraintResourceHandle = linkedResources[0];
    		IEPMResource constraintResource = this.getEPMServer().resolveResource
    		    (constraintResourceHandle, ResourceProfile.createFullProfile(
                    constraintResourceHandle));
    		if(!constraintResource.getValue(AssignmentConstants.CONSTRAINT.FIELD_IDENTIFIERS.TYPE).
    				equals(AssignmentConstants.CONSTRAINT.LITERALS.ASSOONASPOSSIBLE)) {
    			constraintResource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.CONSTRAINT_TYPE, 
					EPMWorkConstants.FIELD_IDENTIFIERS.ASSOONASPOSSIBLE);
				constraintResource.getResourceService().updateResource1(constraintResource, null, null);
				if (log.isTraceEnabled()) {
					log.trace("WorkItemParticipant - resetting the WI constraints...");
				}
    		}
    	}
    	
    }
    
    
    /**
     * Updates the project area name when the summary of a project work item changes.
     * @param saveParameter
     * @param collector
     * @throws EPMException
     */
    private void updateProjectAreaName(ISaveParameter saveParameter, 
        IParticipantInfoCollector collector) throws EPMException {
    	
    	if (log.isTraceEnabled()) {
    		log.trace("WorkItemParticipant - Updating Project area name..."); //$NON-NLS-1$
    	}
    	
    	// A project item whose plain-text summary changed renames its project area to the new
    	// summary.
    	IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
    	IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
    	
    	if(isNameChanged(modifiedWI, savedWI)) {
			String newName = modifiedWI.getHTMLSummary().getPlainText();//planText is used instead of overviewText
			this.getEPMServer().updateProjectAreaName(newName,modifiedWI.getProjectArea());
		}
    }
    
    
    private boolean isNameChanged(IWorkItem modifiedWI, IWorkItem savedWI) {
    	// Only project items are compared, using the plain text of their summaries.
    	if(modifiedWI.getWorkItemType().equals("project")) { //$NON-NLS-1$
    		String oldName = savedWI.getHTMLSummary().getPlainText();
    		String newName = modifiedWI.getHTMLSummary().getPlainText();
    		
    		return !(newName.equals(oldName));
    	}
    	return false;
    }

    /** Uses the start date of the actual schedule to check whether actuals have been reported. */
	private boolean isActualScheduleExists(IEPMResourceHandle resourceHandle) throws EPMException {
		// Returns false for a null handle, no actual schedule, no start date, or a start equal to
		// the zero timestamp once the time of day is dropped; any other start counts as reported
		// actuals. updateEstimate writes that zero timestamp as the actual fallback, so such a
		// schedule reads as having none.
		if (resourceHandle == null) return false;
		
		IEPMResourceHandle scheduleHandle = EPMWorkUtil.getActualSchedule(resourceHandle, getEPMServer());
		if (scheduleHandle == null) return false;
		
		IEPMResource scheduleResource = this.getEPMServer().resolveResource(scheduleHandle, 
	            ResourceProfile.createFullProfile(scheduleHandle));
		Timestamp scheduleStartTimestamp = (Timestamp)scheduleResource.getValue(ScheduleUtil.SCHEDULE_START_DATE);
		if (scheduleStartTimestamp == null) return false;
		
		Date scheduleStartDate = DateUtil.getDateWithoutTime(scheduleStartTimestamp);
		if (scheduleStartDate.compareTo(DateUtil.getZeroTimestamp()) == 0) return false;
		
		return true;
	}
    
	 /**
	  * When an active assignment exists, sets the item's owner to the cached unassigned
	  * contributor and saves it. If the reread item still shows an active assignment, the
	  * originally active one is deleted, and the item is returned resolved again. Returns null
	  * when there is no active assignment, so callers keep their own copy.
	  */
	 private IWorkItem deleteTaskAssignmentForThisWBSElement(IWorkItem wbsHandle) 
	    throws EPMException {

		    IItemHandle[] taskAssignments = this.getTaskAssignments(wbsHandle);
		    if(taskAssignments != null && taskAssignments.length > 0) {
		    	
		    	EPMTaskAssignment activeTaskAssignment = getActiveTaskAssignment(taskAssignments);
		    	if(activeTaskAssignment != null) {
		    		
		    		if (log.isTraceEnabled()) {
		    	        log.trace("WorkItemParticipant - Processing deleteTaskAssignmentForThisWBSElement..."); //$NON-NLS-1$
		    	    }
		    		 
		    		//Unassign the owner of the work item before the task assignment is deleted
		    		setUnassignedContributor(getEPMServer());
		    	
		    		 wbsHandle = (IWorkItem)getEPMServer().resolveIItemHandle(
		                     wbsHandle, ResourceProfile.createFullProfile(wbsHandle.getItemType()));
		    	    wbsHandle = (IWorkItem)wbsHandle.getWorkingCopy();
		    	    wbsHandle.setOwner((IContributorHandle)unassignedContributor);
		    	    
		            // The owner save comes first; the assignment list is then read again, and the
		            // delete runs only while an active assignment remains.
		            getEPMServer().saveWorkItem(wbsHandle, null);
		    	    IItemHandle[] profileAssignments = this.getTaskAssignments(wbsHandle);
		    	    
		    	    if(profileAssignments != null && profileAssignments.length > 0) {
		    	    	EPMTaskAssignment activeProfileAssignment = getActiveTaskAssignment(profileAssignments);
		    	    	if(activeProfileAssignment != null) {
		    		    	HashMap<String, String[]> params = new HashMap<String, String[]>();
		    		            
		    		            EPMRequest postRequest = new EPMPOSTRequest(
		    		                params, null, "application/x-www-form-urlencoded");         //$NON-NLS-1$
		    		            
		    		            String uri = new StringBuilder("resources/") //$NON-NLS-1$
		    		            	.append(activeTaskAssignment.getSelfURI())
		    		            	.toString();
		    		            EPMResponse e = this.getEPMService().delete(uri, postRequest);
		    		            EPMWorkUtil.validateEPMResponse(e);
		    	    		}	
		    		}
		    	    
		    	    wbsHandle = (IWorkItem)getEPMServer().resolveIItemHandle(
		                         wbsHandle, ResourceProfile.createFullProfile(wbsHandle.getItemType()));
		    	    
		    	    return wbsHandle;
		    	}
		    }
		    return null;
	  }
	 
	 	/** check for whether resource1 and resource 2 belong to the same project */
	 	private boolean belongsToSameProject(IEPMResourceHandle resource1, IEPMResourceHandle resource2) throws EPMException {
	 		// Compares the nearest project ancestors of both resources; the result is false when
	 		// either has none.
	 		boolean sameProject = false;
	 		
	 		IEPMServer server = this.getEPMServer();
	 		IWorkItem parent1 = EPMWorkUtil.getWorkItemFromResource(EPMWorkUtil.getImmediateProjectParent(resource1, server), server);
	 		IWorkItem parent2 = EPMWorkUtil.getWorkItemFromResource(EPMWorkUtil.getImmediateProjectParent(resource2, server), server);
	 		if (parent1 == null || parent2 == null) return false;
	 		
	 		if (parent1.sameItemId(parent2)) return true;
	 		
	 		return sameProject;
	 	}
	 	
	 	private IEPMWorkUtilityService getEPMWorkUtilityService() {
	 		// Fetched from getService on every call rather than kept in a field.
	 		return (IEPMWorkUtilityService)this.getService(IEPMWorkUtilityService.class);
	 	}
        private IEPMCalendarUtilityService getEPMCalendarUtilityService(){
            // Looks the calendar service up on each call, separately from the field set in
            // activate.
            return (IEPMCalendarUtilityService)getService(IEPMCalendarUtilityService.class);
        }
}
