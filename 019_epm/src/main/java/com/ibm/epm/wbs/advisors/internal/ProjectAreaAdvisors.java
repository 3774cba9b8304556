package com.ibm.epm.wbs.advisors.internal;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.util.ProcessSpecNavigatorUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;
import com.ibm.epm.wbs.service.internal.AbstractEPMRTCSynchronizer;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.process.internal.common.model.specification.ProjectConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.TeamConfigurationElement;
import com.ibm.team.process.internal.service.ProjectAreaSaveOperation;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Operation advisor for project area saves. It acts only on EPM project areas and checks three
 * things: the required save behaviours in the process specification, that hours per day match the
 * project's calendar, and iteration dates against their stored versions.
 */
@SuppressWarnings("restriction")
public class ProjectAreaAdvisors extends AbstractEPMRTCSynchronizer implements IOperationAdvisor {

    private static final Log log = LogFactory.getLog(ProjectAreaAdvisors.class.getName());
	
	/**
	 * This operation id is used both to look up the save behaviour and as an argument in the
	 * messages reported to the collector.
	 */
	public static final String PROJECT_AREA_SAVE_OPERATION_ID = "com.ibm.team.process.server.saveProjectArea"; //$NON-NLS-1$
	
	public static final String MANDATORY_OPERATION_TYPE = "ProjectAreaAdvisors.MandatoryOperationAdvisor"; //$NON-NLS-1$
	public static final String MANDATORY_PRECONDITION_TYPE = "ProjectAreaAdvisors.MandatoryPreConditionAdvisor"; //$NON-NLS-1$
	
	public static final String INVALID_WORKING_HOURS_UPDATE = "ProjectAreaAdvisors.InvalidWorkingHoursUpdate"; //$NON-NLS-1$
	

	public void run(
			AdvisableOperation operation,
			IProcessConfigurationElement advisorConfiguration,
			IAdvisorInfoCollector collector, IProgressMonitor monitor)
			throws TeamRepositoryException {
		
		// Only project area saves are advised. All other operations pass through untouched.
		if (!(operation instanceof ProjectAreaSaveOperation)) {
			return;
		}
		
		ProjectAreaSaveOperation paOperation = (ProjectAreaSaveOperation)operation;
		IProjectArea modifiedPA = getProjectArea(paOperation);
		
		try {
			// There is nothing to check when the operation yields no project area or the area is
			// not an EPM project area.
			if (modifiedPA == null || !isEPMProjectArea(getEPMServer(), modifiedPA)) {
				//Exit since there is no project area or it is not an EPM Project Area
				return;
			}
		} catch (EPMException e1) {
			// Any EPMException raised while deciding whether this is an EPM area skips every check
			// below, so the save goes ahead without advice.
			return;
		}	
		
    	IContentService contentService = (IContentService) getService(IContentService.class);
        ProcessSpecificationModel processModel = EPMWorkUtil.getProcessModel(contentService, modifiedPA);      	
        
		//check behaviours of the project operation and team operation
        checkProjectOperationBehaviors(processModel, collector);
        // The team configuration is checked independently. A missing project configuration does
        // not skip it.
        checkTeamOperationBehaviours(processModel, collector);
        
        //validate change in working time
        checkWorkingTimeChange(modifiedPA, processModel, collector);

        
        //validate change in iteration dates.
        try {
            checkIterationDatesChange(modifiedPA, paOperation, collector);
        } catch (EPMException e) {
        	// Wrapped so that failures from the EPM server surface through run's declared
        	// TeamRepositoryException.
        	throw new TeamRepositoryException(e);
        }
        
		
	}
	
	/**
	 * Method gets the project operation behaviours and validates them 
	 * e.g. It checks that the project area save operation has a preCondition advisor (project area advisor). If the advisor is missing, then it signals that as an error to the collector.
	 * 
	 * @param processModel
	 * @param collector
	 */
	private void checkProjectOperationBehaviors(ProcessSpecificationModel processModel, IAdvisorInfoCollector collector) {
		
        ProjectConfigurationElement projectConfig = processModel.getProjectConfiguration();
		
        // With no project configuration there are no project behaviours to validate, so nothing is
        // reported.
        if (projectConfig == null) { //no project configuration exists
        	return;
        }
        
        if (log.isTraceEnabled()) log.trace("Into validating project operation behaviors ..."); //$NON-NLS-1$
        
        // Only the "default" behaviour of the project area save operation is examined.
        OperationBehaviorConfiguration paSaveOPBehaviour = ProcessSpecNavigatorUtil.getOperationBehaviour(projectConfig.getBehavior(), 
        		"default", PROJECT_AREA_SAVE_OPERATION_ID); //$NON-NLS-1$
  
        //Check that the project operation has behaviours
        if (paSaveOPBehaviour == null) {
            EPMWorkUtil.addInfoToCollector("MANDATORY_OPERATION_MISSING", //$NON-NLS-1$
            		"MANDATORY_OPERATION_MISSING", MANDATORY_OPERATION_TYPE, collector, //$NON-NLS-1$
            		PROJECT_AREA_SAVE_OPERATION_ID, "default"); //$NON-NLS-1$
        }
        
        //Check that the project operation has the precondition for projectAreaAdvisor as the behaviour
        IProcessConfigurationElement preconditionElement   
        	= ProcessSpecNavigatorUtil.getPreConditionConfig(paSaveOPBehaviour, "com.ibm.epm.wbs.advisors.projectAreaAdvisor"); //$NON-NLS-1$
      
        if (preconditionElement == null) {
            EPMWorkUtil.addInfoToCollector("MANDATORY_PRECONDITION_MISSING", //$NON-NLS-1$
            		"MANDATORY_PRECONDITION_MISSING", MANDATORY_PRECONDITION_TYPE, collector, //$NON-NLS-1$
            		"com.ibm.epm.wbs.advisors.projectAreaAdvisor", PROJECT_AREA_SAVE_OPERATION_ID); //$NON-NLS-1$
        }
        
        //Check that the project operation has the followup for projectAreaParticipant as the behaviour
        IProcessConfigurationElement followUPElement   
        	= ProcessSpecNavigatorUtil.getFollowUPConfig(paSaveOPBehaviour, "com.ibm.epm.wbs.advisors.projectAreaParticipant"); //$NON-NLS-1$
      
        if (followUPElement == null) {
            EPMWorkUtil.addInfoToCollector("MANDATORY_FOLLOWUP_MISSING", //$NON-NLS-1$
            		"MANDATORY_FOLLOWUP_MISSING", MANDATORY_OPERATION_TYPE, collector, //$NON-NLS-1$
            		"com.ibm.epm.wbs.advisors.projectAreaParticipant", PROJECT_AREA_SAVE_OPERATION_ID); //$NON-NLS-1$
        }
		
		
	}

	/**
	 * Method gets the team behaviours and validates them 
	 * e.g. It checks that the workitem save operation has a follow-up participant (workitem participant). If the advisor is missing, then it signals that as an error to the collector.
	 * 
	 * @param processModel
	 * @param collector
	 */
	private void checkTeamOperationBehaviours(ProcessSpecificationModel processModel, IAdvisorInfoCollector collector) {
		
        TeamConfigurationElement teamConfig = processModel.getTeamConfiguration();
        
        // With no team configuration there are no team behaviours to validate, so nothing is
        // reported.
        if (teamConfig == null) { //no team configuration exists
        	return;
        }
        
        if (log.isTraceEnabled()) log.trace("Into validating team operation behaviors ..."); //$NON-NLS-1$
        
        // Only the "default" behaviour of the work item save operation is examined.
        OperationBehaviorConfiguration wiSaveOPBehaviour = ProcessSpecNavigatorUtil.getOperationBehaviour(teamConfig.getBehavior(), 
        		"default", "com.ibm.team.workitem.operation.workItemSave"); //$NON-NLS-1$ //$NON-NLS-2$

        //Check that the Team operation has the behaviour
        if (wiSaveOPBehaviour == null) {
            EPMWorkUtil.addInfoToCollector("MANDATORY_OPERATION_MISSING", //$NON-NLS-1$
            		"MANDATORY_OPERATION_MISSING", MANDATORY_OPERATION_TYPE, collector, //$NON-NLS-1$
            		"com.ibm.team.workitem.operation.workItemSave", "default"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        //Check that the Team operation has the precondition for workitemAdvisor as the behaviour
        IProcessConfigurationElement preconditionElement   
        	= ProcessSpecNavigatorUtil.getPreConditionConfig(wiSaveOPBehaviour, "com.ibm.epm.wbs.advisors.workitemAdvisor"); //$NON-NLS-1$
      
        if (preconditionElement == null) {
            EPMWorkUtil.addInfoToCollector("MANDATORY_PRECONDITION_MISSING", //$NON-NLS-1$
            		"MANDATORY_PRECONDITION_MISSING", MANDATORY_PRECONDITION_TYPE, collector, //$NON-NLS-1$
            		"com.ibm.epm.wbs.advisors.workitemAdvisor", "com.ibm.team.workitem.operation.workItemSave"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        //Check that the Team operation has the followup for workitemParticipant as the behaviour
        IProcessConfigurationElement followUPElement   
        	= ProcessSpecNavigatorUtil.getFollowUPConfig(wiSaveOPBehaviour, "com.ibm.epm.wbs.advisors.workitemParticipant"); //$NON-NLS-1$
      
        if (followUPElement == null) {
            EPMWorkUtil.addInfoToCollector("MANDATORY_FOLLOWUP_MISSING", //$NON-NLS-1$
            		"MANDATORY_FOLLOWUP_MISSING", MANDATORY_OPERATION_TYPE, collector, //$NON-NLS-1$
            		"com.ibm.epm.wbs.advisors.workitemParticipant", "com.ibm.team.workitem.operation.workItemSave"); //$NON-NLS-1$ //$NON-NLS-2$
        }
		
		
	}

	/**
	 * It gets the EPM iterations which had been updated by the save PA op. 
	 * Then it compares the start / end dates of those iterations with their versions in the DB.
	 * 
	 * @param pa
	 * @param paOperation
	 * @param collector
	 * @throws EPMException 
	 */
	private void checkIterationDatesChange(IProjectArea pa, ProjectAreaSaveOperation paOperation, IAdvisorInfoCollector collector) throws EPMException {

		//get the list of new items from the operation.
		//Note: The list of operation items may include dev lines, iterations, categories and lifecycles too. 
		
		IProcessItem[] newItems = paOperation.getItems();

		// The operation may carry no items. In that case there are no iteration dates to examine.
		if (newItems != null) {

			if (log.isTraceEnabled()) log.trace("Processing the change in iteration dates ..."); //$NON-NLS-1$
			
			for (int i = 0; i < newItems.length; i++) {

				IProcessItem item = newItems[i];

				if (!(item instanceof IIteration)) { 
					continue;
				}
				
				IIteration modifiedIteration = (IIteration)item;

				//Get the dates
				Date startDate = modifiedIteration.getStartDate();
				Date finishDate = modifiedIteration.getEndDate();

				//Get its database version
				IIteration savedIteration = getSavedIteration(pa, modifiedIteration.getItemHandle(), getEPMServer());

				// A null saved iteration means there is no stored version to compare with, so the
				// iteration is skipped.
				if (savedIteration !=  null) {
					
					//If dates are not specified, we need not validate.
					if (startDate == null || finishDate == null) {
						continue;
					}
					
					
					Date savedIterationStartDate = savedIteration.getStartDate();
					Date savedIterationEndDate = savedIteration.getEndDate();
					
					//If the dates are not specified in the DB, there is nothing to compare
					if (savedIterationStartDate == null || savedIterationEndDate == null) {
						continue;
					}
					
					//Compare the dates; stop at the first iteration whose dates match the DB version
					if (savedIterationStartDate.compareTo(startDate) == 0 && savedIterationEndDate.compareTo(finishDate) == 0) {
						return;
					} 
				}


			}
		}

	}

	/**
	 * Fetches the iteration from the DB in the project.
	 * 
	 * @param paHandle
	 * @param iterationHandleToCompare
	 * @param epmserver
	 * @return the saved iteration, or null if it is not found in the project
	 */
    private IIteration getSavedIteration(IProjectAreaHandle paHandle, IItemHandle iterationHandleToCompare, IEPMServer epmserver) throws EPMException {
        // Resolving the handle with a full profile reads the stored project area, not the modified
        // copy being saved. Its development lines therefore reflect the repository state.
        IProjectArea pa = (IProjectArea) epmserver.resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));

        IDevelopmentLineHandle[] devlineHandles = pa.getDevelopmentLines();

        for (int i = 0; i < devlineHandles.length; i++) {
            IDevelopmentLineHandle devLineHandle = devlineHandles[i];

            //resolve
            IDevelopmentLine devLine = (IDevelopmentLine) epmserver.resolveIItemHandle(devLineHandle, ResourceProfile.createFullProfile(devLineHandle.getItemType()));

            IIterationHandle[] iterations = devLine.getIterations();

            for (int j = 0; j < iterations.length; j++) {            	
            	// Matching is by item id only, so the stored copy of the modified iteration is
            	// found whatever its current dates are.
            	if (iterations[j].sameItemId(iterationHandleToCompare)) {
                    IIteration iteration = (IIteration) epmserver.resolveIItemHandle(iterations[j], ResourceProfile.createFullProfile(iterations[j].getItemType()));

                    return iteration;
            	}
            }

        }

        // Reached for an iteration that no stored development line contains, for example one added
        // in this same save.
        return null;
    }   
    
	/** 
	 * Checks the change in the working time. It compares the value in the Calendar and in the process model
	 * If the value of calendar's hrs/day matches with the process model hrs per day, then no exception.
	 * If not, then signal the exception to the collector.
	 * 
	 * @param modifiedPA
	 * @param processModel
	 * @param collector
	 * @throws TeamRepositoryException
	 */
    private void checkWorkingTimeChange(IProjectArea modifiedPA, ProcessSpecificationModel processModel, 
    		IAdvisorInfoCollector collector) throws TeamRepositoryException { 
    	
        try { 		
        	IEPMServer epmServer = (IEPMServer) getService(IEPMServer.class);
        	
        	//get the project WI if it exists
        	IWorkItemHandle projectWI = getProjectWI(modifiedPA, epmServer);
        	
        	// Without a project work item there is no linked calendar to compare against, so the
        	// working time check is skipped.
        	if (projectWI == null) {
        		return; //Project does not exist. Exit.
        	}
        	
        	//get the associated calendar if it exists
        	EPMCalendar associatedCal = getAssociatedCalendar(projectWI, epmServer);
        	
        	// A project with no associated calendar leaves nothing to compare, so no error is
        	// raised.
        	if (associatedCal == null) {
        		return; //associated calendar does not exist. Exit.
        	}
        	
			if (log.isTraceEnabled()) log.trace("Processing the change in working time of the project area ..." + modifiedPA.getName()); //$NON-NLS-1$
			
			
			// Falls back to 8 when the process specification has no hours-per-day configuration.
			int configWorkingHours = getWorkingHours(processModel);
			
			int calWorkingHours = associatedCal.getHrsPerDay().intValue();
			
			// Any difference is reported with the configured value first. For example, a process
			// setting of 8 and a calendar of 7 produce CANNOT_MODIFY_HOURS_PER_DAY with arguments
			// (8, 7).
			if (calWorkingHours != configWorkingHours) {
    	    	//Signal an error to the collector
    	    	EPMWorkUtil.addInfoToCollector("CANNOT_MODIFY_HOURS_PER_DAY", //$NON-NLS-1$
    	    			"CANNOT_MODIFY_HOURS_PER_DAY", INVALID_WORKING_HOURS_UPDATE, collector, //$NON-NLS-1$
    	    			configWorkingHours, calWorkingHours);  
			}
        }
        catch (EPMException e) {
        	// Unwrap a TeamRepositoryException cause so callers get the original exception rather
        	// than a second layer of wrapping.
        	if (e.getCause() instanceof TeamRepositoryException) {
        		throw (TeamRepositoryException)e.getCause();
        	} else 
        		throw new TeamRepositoryException(e);
        }
    }
    
    private int getWorkingHours(ProcessSpecificationModel processModel) throws TeamRepositoryException {
    	ProcessConfigurationElement hoursPerDayConfig = EPMWorkUtil.getHoursPerDayConfig(processModel);
    	
        if (hoursPerDayConfig != null) {         	        	  	
        	String workingDays = hoursPerDayConfig.getAttribute("workHours"); //$NON-NLS-1$
       	
        	// The workHours attribute must hold a plain integer such as "8". A null or non-numeric
        	// value makes new Integer throw NumberFormatException, which is unchecked and is not
        	// caught by the EPMException handler in the caller.
        	return new Integer(workingDays);
		}          
        
        //default working hours per day
        return 8;
    }
    
	private EPMCalendar getAssociatedCalendar(IWorkItemHandle projectWI, IEPMServer epmServer) throws EPMException {
		
		IItemHandle[] associatedCals = 
			epmServer.getLinkedObjects(projectWI, "com.ibm.epm.work.linktype.associatedCalendar"); //$NON-NLS-1$
		
		// When the project work item links to several calendars, only the first link is resolved.
		if (associatedCals != null && associatedCals.length > 0) {
			
			//Get the associated calendar
			EPMCalendarHandle associatedCalHandle = (EPMCalendarHandle)associatedCals[0];
			
			//resolve the calendar handle
			return (EPMCalendar)epmServer.resolveIItemHandle(associatedCalHandle, 
					ResourceProfile.createFullProfile(associatedCalHandle.getItemType()));
		}

		return null;
	}
	
	private IWorkItemHandle getProjectWI(IProjectArea modifiedPA, IEPMServer epmServer) throws EPMException {
		IWorkItemHandle projectWI = null;
		
		// Finds the work items of type "project" in this project area. The string argument is
		// bound before the UUID argument, so the Object[] passed to runQuery must keep that order.
		final BaseWorkItemQueryModel.WorkItemQueryModel wiQM = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		final IItemQuery wiQuery = IItemQuery.FACTORY.newInstance(wiQM);
		
		final IPredicate typePredicate = wiQM.workItemType()._eq(wiQuery.newStringArg());
		final IPredicate paPredicate = wiQM.projectArea().itemId()._eq(wiQuery.newUUIDArg());
		
		wiQuery.filter(typePredicate._and(paPredicate));
		
		//Run the query to get the result list
		List<IItemHandle> projectWIs = epmServer.runQuery(wiQuery, new Object[] { "project", modifiedPA.getItemId() }, -1); //$NON-NLS-1$
		
		if (!projectWIs.isEmpty() && projectWIs.size() > 0) {
			// When several project work items match, only the first one returned is used.
			projectWI = (IWorkItemHandle) projectWIs.get(0);
		}
		
		return projectWI;
}
}
