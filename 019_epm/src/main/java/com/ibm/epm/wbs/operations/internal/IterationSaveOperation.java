/*
 * Saves an iteration by running each action id in the inherited action list in order. "create"
 * builds a new iteration, attaches it under a parent iteration or a development line, and saves
 * both sides. It then creates the iteration's proposed schedule. "update" renames the iteration
 * and can make it its development line's current iteration, then applies the schedule and
 * reparenting steps selected by four boolean flags. The iteration handle is shared state: create
 * sets it, while update needs it already set, for example through setIteration. The schedule and
 * parent steps reach the iteration through a lazily built resource handle wrapping it.
 */
package com.ibm.epm.wbs.operations.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.AbstractWBSOperation;
import com.ibm.epm.wbs.service.internal.EPMIterationService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Supported actions for this operation are 'create' and 'update'.
 */
public class IterationSaveOperation extends AbstractWBSOperation {

	public static final String CREATE_SCHEDULE_ACTION_ID = "createSchedule"; //$NON-NLS-1$

	public static final String UPDATE_SCHEDULE_ACTION_ID = "updateSchedule"; //$NON-NLS-1$

	/**
	 * Action id that executeAction maps to createIteration followed by creation of the proposed
	 * schedule; compared with equals, so case matters.
	 */
	public static String	CREATE_ACTION_ID	= "create";	//$NON-NLS-1$

	/**
	 * Action id that executeAction maps to updateIteration followed by updateOtherFields.
	 */
	public static String	UPDATE_ACTION_ID	= "update";	//$NON-NLS-1$

	/**
	 * Iteration this operation works on; written by createIteration or setIteration, and
	 * dereferenced without a null check by updateIteration.
	 */
	private IIterationHandle						_iterationHandle			= null;											

	/**
	 * Resource wrapper of _iterationHandle, built on first use by getIterationResourceHandle;
	 * createIteration replaces it so it always follows a newly created iteration.
	 */
	private EPMIterationResourceHandle			iterationResourceHandle		= null;											

	// To decide what do in update
	private boolean									updateProposedSchedule		= false;						// Update the start date of proposed

	private boolean									updatePlanSchedule			= false;						// Update the start date of plan

	private boolean									updateActualSchedule		= false;						// Update the start date of actual

	/**
	 * Selects whether updateOtherFields runs the reparenting step updateParent; read and written
	 * through isUpdateParent and setUpdateParent.
	 */
	private boolean									updateParentSchedule				= false;

	private final static Log				log							= LogFactory
																				.getLog(IterationSaveOperation.class
																						.getName());

	/**
	 * Constructor
	 * 
	 * @param operationId
	 *            - Currently used to store the actions , must change
	 * @param operationData
	 *            - The data of the operation
	 */
	public IterationSaveOperation(IEPMResource	resource, 
									String operationId,
											Object operationData, 
									EPMRequest request,
									IProjectArea projectArea,
									IItemHandle parent,
									IWorkItem project,
									AbstractEPMResourceService epmResourceService) throws EPMException
	{
		super(operationId, operationData, projectArea, parent,project,
				request,  epmResourceService);
	}

	/**
	 * Simply returns the collected request parameters
	 */
	protected HashMap<String, String[]> getParams(MessageContext context)
	{
		// Builds a new map holding the request's POST parameters, so callers can add or remove
		// keys without touching the request map; the String[] values themselves are shared.
		HashMap<String, String[]> params = new HashMap<String, String[]>();
		params.putAll(_request.getPostParametersMap());
		return params;
	}

	/**
	 * Executes the actions to be taken.
	 */
	public IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor) throws TeamRepositoryException
	{
		// A missing action list fails before any action runs, so nothing is saved.
		if(_actions == null){
			throw new TeamRepositoryException("ACTIONS_FOR_SAVE_CANNOT_BE_NULL"); //$NON-NLS-1$
		}

		// Actions run in list order; an exception from one stops the rest, and earlier actions
		// stay saved.
		Iterator<String> iterator = _actions.iterator();

		while (iterator.hasNext())
		{
			String actionID = iterator.next();
			executeAction(actionID);
		}

		// No operation report is produced; results are read back through getSavedIteration.
		return null;
	}

	public void setIteration(IIterationHandle iterationHandle)
	{
		_iterationHandle = iterationHandle;
	}

	public IIterationHandle getSavedIteration() {
		return _iterationHandle;
	}

	private EPMIterationResourceHandle getIterationResourceHandle() throws EPMException
	{
		// Returns null while no iteration handle is known, e.g. before createIteration or
		// setIteration has run.
		if (iterationResourceHandle == null && _iterationHandle != null)
		{
			iterationResourceHandle = new EPMIterationResourceHandle(_iterationHandle);
		}
		return iterationResourceHandle;
	}

	private void validateOperationalData() throws EPMException
	{
		if(_wbsService == null){
			WorkExceptionUtil.throwEPMException("WBS_SERVICE_CANNOT_BE_NULL"); //$NON-NLS-1$
		}
		// The extra create-request check only runs for an EPMIterationService; any other non-null
		// service passes.
		if(_wbsService instanceof EPMIterationService){
			((EPMIterationService)_wbsService).validateCreateRequest(_messageContext.getEPMRequest());
		}
		
	}

	/**
	 * Create an iteration
	 * 
	 * @throws TeamRepositoryException
	 */
	private void createIteration() throws TeamRepositoryException
	{
		IProcessItem parentProcessItem = null;
		try{
		validateOperationalData();

		Map<String, String[]> params = _request.getPostParametersMap();
		// Only the first "summary" value names the new iteration; validateIterationName rejects
		// null or blank names before any item is built.
		String iterationName = params.get("summary")[0];
		validateIterationName(iterationName);
		
		// Create the iteration
		IIteration iteration = (IIteration) IIteration.ITEM_TYPE.createItem();
		iteration.setId(getEPMServer().getIncrementalId());
		iteration.setName(iterationName);
		iteration.setHasDeliverable(true);
		
		// A parent iteration makes the new iteration its child and gives it the parent's
		// development line; any other parent is resolved to a development line that holds the
		// iteration directly.
		if(_parent instanceof IIterationHandle){
			
			// Create the relationship between the parent and the new iteration
			IIteration parentIteration = (IIteration) getEPMServer().resolveIItemHandle(_parent, ResourceProfile.createFullProfile(_parent.getItemType()));
			iteration.setParent((IIterationHandle)_parent);
			// The resolved parent is replaced by its working copy so addChild can modify it and
			// the change can be saved.
			parentIteration = (IIteration)parentIteration.getWorkingCopy();
			parentIteration.addChild(iteration);
			IDevelopmentLineHandle devLineHandle = parentIteration.getDevelopmentLine();
			IDevelopmentLine devLine = (IDevelopmentLine) getEPMServer().resolveIItemHandle(devLineHandle, ResourceProfile.createFullProfile(devLineHandle.getItemType()));
			iteration.setDevelopmentLine(devLine);
			
			parentProcessItem = parentIteration;
		}else{
			
			// Create the relationship between the parent dev line and the new iteration
			IDevelopmentLine parentDevLine = getParentDevLine();
			IDevelopmentLine devLine = (IDevelopmentLine)parentDevLine.getWorkingCopy();
			devLine.addIteration(iteration);
			iteration.setDevelopmentLine(devLine);
			parentProcessItem = devLine; 
		}
		
		// The new iteration and the modified parent (iteration or development line) are saved in
		// one call, so the link is stored from both sides.
		getEPMServer().saveProcessItems(new IProcessItem[]{iteration , parentProcessItem});
		
		// Keeping the handle and a fresh wrapper lets executeAction create the schedule for this
		// new iteration right after.
		_iterationHandle = (IIterationHandle) iteration.getItemHandle();
		iterationResourceHandle = new EPMIterationResourceHandle(_iterationHandle);
		
		}catch(EPMException e){
			throw new TeamRepositoryException(e);
		}
	}

	
	private IDevelopmentLine getParentDevLine() throws TeamRepositoryException 
	{
		try{
		return EPMWorkUtil.getParentDevLine(_parent, getEPMServer(),getEPMCalendarUtilityService());
		}catch(EPMException e){
			throw new TeamRepositoryException(e);
		}
}

	/**
	 * Execute the action ( currently only create or update)
	 * 
	 * @param actionID
	 */
	private void executeAction(String actionID) throws TeamRepositoryException
	{
		// The order matters: createSchedule receives getIterationResourceHandle(), which is only
		// non-null once createIteration has stored the new handle.
		if (actionID.equals(CREATE_ACTION_ID)){
			try
			{
				createIteration();
				createSchedule(getIterationResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
			}catch(EPMException e){
				throw new TeamRepositoryException(e);
			}
		}
		else if (actionID.equals(UPDATE_ACTION_ID))
		{
			// The update action saves the name and current-iteration changes first, then every
			// extra update whose flag is set.
			updateIteration();
			updateOtherFields();
		}
		else{
			// The action id is appended with no separator, so an action "delete" yields the
			// message "INVALID_ACTION_FOR_ITERATION_SAVEdelete".
			throw new TeamRepositoryException("INVALID_ACTION_FOR_ITERATION_SAVE" + actionID);
		}
	}

	private void updateOtherFields() throws TeamRepositoryException
	{
		// Every flag that is set is applied, in a fixed order: proposed, actual, planned, parent.
		if (isUpdateProposedSchedule())
		{
			// Update proposed start date
			try{
			updateSchedule(getIterationResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
			}catch(EPMException e){
				throw new TeamRepositoryException(e);
			}
		}
		if (isUpdateActualSchedule())
		{
			// Update actual start date
			try{
			updateSchedule(getIterationResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.ACTUAL);
			}catch(EPMException e){
				throw new TeamRepositoryException(e);
			}
		}
		if (isUpdatePlanSchedule())
		{
			// update planned start date
			try{
				updateSchedule(getIterationResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
			}catch(EPMException e){
				throw new TeamRepositoryException(e);
			}
		}
		// Reparenting runs last, after all schedule updates on the same iteration.
		if (isUpdateParent())
		{
			try{
			updateParent();
			}catch(EPMException e){
				throw new TeamRepositoryException(e);
			}
		}
	}

	private void updateIteration() throws TeamRepositoryException
	{
		HashMap<String, String[]> postParms = getParams(_messageContext);

		IDevelopmentLine devLine = null;
		IEPMServer epmServer = getEPMServer();
		
		try{
		IIterationHandle iterationHandle = getSavedIteration();
		// The stored handle is resolved to the full iteration; a null result stops the update
		// before anything is saved.
		IIteration iteration = (IIteration) epmServer.resolveIItemHandle(iterationHandle,ResourceProfile.createFullProfile(iterationHandle.getItemType()));
		
		if(iteration == null){
			WorkExceptionUtil.throwEPMException("ITEM_IS_NOT_OF_TYPE_ITERATION");
		}

		// All changes go to the working copy, while the resolved item is kept for reading its
		// development line.
		IIteration iterationWorkingCopy = (IIteration) iteration.getWorkingCopy();
		// Without a "summary" parameter the name is left unchanged; with one, a blank value is
		// rejected.
		if(EPMWorkUtil.isParamPresent(postParms, "summary"))
		{
			String summary = postParms.get("summary")[0];
			validateIterationName(summary);
			iterationWorkingCopy.setName(summary);
		}
		
		// Decide if to make it the current iteration
		if (EPMWorkUtil.isParamPresent(postParms, "currentIteration"))
		{
			String currentIteration = postParms.get("currentIteration")[0];
			if (currentIteration != null && currentIteration.trim().length() != 0)
			{
				// Only "true", in any case, sets the current iteration; "false", blank or other
				// values leave the development line untouched and never clear it.
				if (currentIteration.equalsIgnoreCase("true"))
				{
					IDevelopmentLineHandle devLineHandle = iteration.getDevelopmentLine();
					if (devLineHandle != null)
					{
						devLine = (IDevelopmentLine) epmServer.resolveIItemHandle(devLineHandle,
									ResourceProfile.createFullProfile(devLineHandle.getItemType()));
							// If the development line cannot be resolved, devLine stays null and
							// only the iteration is saved below.
							if (devLine != null)
						{
								devLine = (IDevelopmentLine) devLine.getWorkingCopy();
								devLine.setCurrentIteration(iteration);
						}
					}
				}
			}
		}


			if (log.isTraceEnabled() && iterationWorkingCopy != null)
			{
				log
						.trace("Saving iteration :" //$NON-NLS-1$
								+ iterationWorkingCopy.getName());
			}
			// The development line is saved together with the iteration only when it was changed
			// above.
			if (devLine != null)
			{
				epmServer.saveProcessItems(new IProcessItem[]{iterationWorkingCopy, devLine});
			}
			else
			{
				epmServer.saveProcessItems(new IProcessItem[]{iterationWorkingCopy});

			}
			
			
		}catch(EPMException e){
			throw new TeamRepositoryException(e);
		}
	
	}
		
		
		private void validateIterationName(String summary) throws EPMException{
			// Rejects null, empty and whitespace-only names, e.g. "   ".
			if(summary == null || summary.trim().length()==0){
				WorkExceptionUtil.throwEPMException("NAME_CANNOT_BE_BLANK");
			}
			
		}
		
		@Override
		protected void updateParent() throws EPMException
		{
			IEPMServer server = getEPMServer();
			// The "Parent" POST parameter holds the target's URI; without it the method does
			// nothing.
			String targetUri = ParametersMapUtil.getStringValue(_request.getPostParametersMap(),
					"Parent");
			if (targetUri != null)
			{
	
				IItemHandle targetHandle = _wbsService.getEPMResourceFromURI(targetUri,
						_messageContext);
				EPMIterationResourceHandle myResource = getIterationResourceHandle();
				IEPMResourceHandle oldParent = EPMWorkUtil.getParent(myResource,
						server);
				IIterationHandle myHandle = myResource.getJazzItemHandle();
				// If the target, the old parent or the iteration's own handle cannot be found, the
				// move is skipped without an error.
				if (targetHandle != null && oldParent != null && myHandle != null)
				{
					
					// Check if it is an iteration or a project
					IEPMResourceHandle targetResourceHandle = EPMResourceUtil.createResourceHandle(targetHandle);
					
					IItemHandle targetProjectHandle = null;
					// The target's project is found from an iteration target via its project, or
					// from a project target via the work item facade; any other kind of target is
					// rejected.
					if (EPMWorkUtil.isIteration(targetResourceHandle)){
						EPMIterationResourceHandle targetIterationHandle = new EPMIterationResourceHandle((IIterationHandle) targetHandle);
						targetProjectHandle =EPMWorkUtil.getProjectFromIteration(targetIterationHandle, server);
					}else if (EPMWorkUtil.isProject(targetResourceHandle))
					{
						targetProjectHandle = WBSFacadesFactory.getWorkItemFacade().getProject(server,targetHandle);
					}
					else
					{
						WorkExceptionUtil.throwEPMException("ITERATION_MOVE_INVALID");
					}

					// The move is only allowed within the same project
					if (targetProjectHandle == null)
					{
						WorkExceptionUtil.throwEPMException("ITERATION_MOVE_INVALID");
					}else{
						IItemHandle myProjectHandle = EPMWorkUtil.getProjectFromIteration(myResource, server);
						// The iteration may move only within its own project: the item id of its
						// project must equal that of the target's project.
						if(!myProjectHandle.sameItemId(targetProjectHandle))
						{
							WorkExceptionUtil.throwEPMException("ITERATION_MOVE_ACROSS_PROJECT_NOT_ALLOWED");
						}
						else if (!targetHandle.sameItemId(oldParent.getHandle()))
						{
							IIteration myself = (IIteration) server.resolveIItemHandle(myHandle, ResourceProfile.createFullProfile(myHandle.getItemType()));
							IIteration myselfWorkingCopy = (IIteration)myself.getWorkingCopy();
							// The iteration is first detached from its old parent iteration or
							// development line, and that detachment is saved on its own, before
							// the new parent is saved.
							if (oldParent.getHandle() instanceof IIterationHandle)
							{
								// remove the iteration from old parent iteration
								IIteration parentIteration = (IIteration) server.resolveIItemHandle(oldParent.getHandle(), ResourceProfile.createFullProfile(oldParent.getHandle().getItemType()));
								IIteration parentIterationWorkingCopy = (IIteration)parentIteration.getWorkingCopy();
								parentIterationWorkingCopy.removeChild(myHandle);
								myselfWorkingCopy.setParent(null);
								server.saveProcessItems(new IProcessItem[]{parentIterationWorkingCopy});
								
							}
							else
							{
								// remove from old parent dev line
								IDevelopmentLine parentDevLine = EPMWorkUtil.getParentDevLine(oldParent.getHandle(), server, getEPMCalendarUtilityService());
								IDevelopmentLine parentDevLineWorkingCopy = (IDevelopmentLine) parentDevLine.getWorkingCopy();
								parentDevLineWorkingCopy.removeIteration(myHandle);
								myselfWorkingCopy.setParent(null);
								server.saveProcessItems(new IProcessItem[]{parentDevLineWorkingCopy});
							}
							

							// save this in new target
							
							
							if (targetHandle instanceof IIterationHandle)
							{
								
								
								IIteration newParentIteration = (IIteration) server.resolveIItemHandle(targetHandle, ResourceProfile.createFullProfile(targetHandle.getItemType()));
								IIteration newParentIterationWorkingCopy = (IIteration)newParentIteration.getWorkingCopy();
								newParentIterationWorkingCopy.addChild(myHandle);
								myselfWorkingCopy.setParent((IIterationHandle)targetHandle);
								server.saveProcessItems(new IProcessItem[]{newParentIterationWorkingCopy,myselfWorkingCopy});
							}
							else
							{
								// Otherwise the target is resolved to a development line, which
								// takes the iteration directly; the iteration's parent stays null
								// from the detachment above.
								IDevelopmentLine newParentDevLine = EPMWorkUtil.getParentDevLine(targetHandle, server, getEPMCalendarUtilityService());
								IDevelopmentLine newParentDevLineWorkingCopy = (IDevelopmentLine) newParentDevLine.getWorkingCopy();
								newParentDevLineWorkingCopy.addIteration(myHandle);
								myselfWorkingCopy.setDevelopmentLine(newParentDevLine);
								server.saveProcessItems(new IProcessItem[]{newParentDevLineWorkingCopy, myselfWorkingCopy});
								
								
							}
						}
					}
				}
	
			}
	
		}
		
	/**
	 * The four flags are read only by updateOtherFields during an update action, so they must be
	 * set before run.
	 */
	public boolean isUpdateProposedSchedule() {
		return updateProposedSchedule;
	}

	public void setUpdateProposedSchedule(boolean updateProposedSchedule) {
		this.updateProposedSchedule = updateProposedSchedule;
	}

	public boolean isUpdatePlanSchedule() {
		return updatePlanSchedule;
	}

	public void setUpdatePlanSchedule(boolean updatePlanSchedule) {
		this.updatePlanSchedule = updatePlanSchedule;
	}

	public boolean isUpdateActualSchedule() {
		return updateActualSchedule;
	}

	public void setUpdateActualSchedule(boolean updateActualSchedule) {
		this.updateActualSchedule = updateActualSchedule;
	}
	
	public boolean isUpdateParent() {
		return updateParentSchedule;
	}

	public void setUpdateParent(boolean updateParentSchedule) {
		this.updateParentSchedule = updateParentSchedule;
	}

}
