/*
 * Carries out the save of one work item. run takes the requested action names in order and, for
 * each one, creates the item with a proposed schedule and a constraint, updates its constraint,
 * schedules, fields and parent, removes it, or adds or removes blocking dependencies. Creation
 * passes the posted parameters to every work item facade in turn and records the resulting handle
 * in _workItem. getWorkItemResourceHandle wraps that handle once and caches the wrapper. Remove,
 * field updates and the dependency actions read _workItem, so it must be set first, either through
 * setWorkItem or by an earlier create action in the same run.
 */
package com.ibm.epm.wbs.operations.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.wbs.facades.IWBSFacade;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.AbstractWBSOperation;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.RTCConstants;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

public class WorkItemSaveOperation extends AbstractWBSOperation 
{
	/**
	 * The work item that the actions act on. setWorkItem sets it, and handleCreatedItems replaces
	 * it during creation.
	 */
	private IWorkItemHandle 				_workItem = null;
	/**
	 * Built on demand by getWorkItemResourceHandle. Once built, it is not rebuilt if _workItem
	 * changes later.
	 */
	private EPMWorkItemResourceHandle workItemResourceHandle = null; 

	private static final Log log = LogFactory.getLog(WorkItemSaveOperation.class.getName());
	/**
	 * Post parameter names that must all be present before any facade creates an item. The first
	 * absent name is reported in the error.
	 */
	private static String[] mandatoryCreateFields = { "summary",
                                                        "Parent",
                                                        RTCConstants.WorkItemFields.TYPE };
	
	/**
	 * Returns a new HashMap holding the request's post parameters, so a callee that adds or
	 * removes keys does not change the request's own map. The String arrays inside are still
	 * shared.
	 */
	protected HashMap<String, String[]> getParams()
    {
        HashMap<String, String[]> params = new HashMap<String, String[]>();
        params.putAll(_request.getPostParametersMap());
        return params;
    }

	public WorkItemSaveOperation( IEPMResource resource, String operationId, Object operationData, EPMRequest request, IProjectArea projectArea, IItemHandle parent, IWorkItem project, AbstractEPMResourceService service, MessageContext messageCtxt)
	throws EPMException
	{
		super(operationId, operationData, projectArea, parent, project, request, service);
		// The message context is kept so that URIs can be resolved later in the dependency and
		// parent steps.
		_messageContext = messageCtxt;
	}
	
	/**
	 * @param workItemResourceHandle
	 * @throws TeamRepositoryException
	 */
	private void checkAndCreateConstraint(EPMWorkItemResourceHandle workItemResourceHandle) throws TeamRepositoryException
    {
        IEPMResourceHandle[] linkedResources;
        try
        {
            // Looks up schedule constraint links that point at this work item. A null or empty
            // result means it has no constraint yet, so one is created; an existing constraint is
            // left as it is.
            linkedResources = this.getEPMServer().getLinksAsReferencesForTarget(
            		workItemResourceHandle, "com.ibm.epm.schedule.constraint",
            		workItemResourceHandle.getResourceDefinition().getReferenceDefinition("constraint"));
            
            if (linkedResources == null || linkedResources.length <= 0)
            {
                createConstraint(workItemResourceHandle);
            }
        }
        catch (EPMException e)
        {
            // The EPMException is wrapped so callers see only the TeamRepositoryException declared
            // by run.
            throw new TeamRepositoryException(e);
        }
        
    }

	/**
	 * Runs each action in list order and throws on the first failure. Actions already applied stay
	 * applied, because nothing here rolls them back.
	 */
	public IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor)
	throws TeamRepositoryException
	{
		if (_actions == null)
		{
			throw new TeamRepositoryException("ACTIONS_FOR_SAVE_CANNOT_BE_NULL");
		}
		
		for (
			Iterator<String> iterator = _actions.iterator();
			iterator.hasNext();
		)		
		{
			String actionID = iterator.next();
			
			// createWorkItem has to run first. It sets _workItem, and the resource handle used for
			// the schedule and constraint is built from _workItem.
			if (actionID.equals("create"))
			{
			   try
                {
				    createWorkItem();
				    createSchedule(this.getWorkItemResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
	                createConstraint(getWorkItemResourceHandle());
                }
               catch (EPMException e)
               {
                   throw new TeamRepositoryException(e);
               }				
			}
			else if (actionID.equals("update"))
			{

		        try
                {
                    // An update makes sure a constraint exists before touching schedules. Each
                    // schedule kind (proposed, planned, actual) is updated only when its key was
                    // posted, so an update that posts only plannedSchedule leaves the other two
                    // alone.
                    this.checkAndCreateConstraint(this.getWorkItemResourceHandle());
                
                    if (_request.getPostParametersMap().containsKey("proposedSchedule"))
                    {
                        updateSchedule(this.getWorkItemResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
                    }
                    if (_request.getPostParametersMap().containsKey("plannedSchedule"))
                    {
                       updateSchedule(this.getWorkItemResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
                    }
                    if (_request.getPostParametersMap().containsKey("actualSchedule"))
                    {
                      updateSchedule(this.getWorkItemResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.ACTUAL);
                    }
                }
                catch (EPMException e)
                {
                    throw new TeamRepositoryException(e);
                }
				
		        // The field update is skipped when checkUpdateAction finds nothing in the posted
		        // map that calls for it.
		        if (checkUpdateAction(_request.getPostParametersMap()))
				{
		        	updateWorkItem();
				}
				// A re-parent runs only when Parent was posted and always comes after the field
				// update.
				if (_request.getPostParametersMap().containsKey("Parent"))
				{
			        try
                    {
                        updateParent();
                    }
                   catch (EPMException e)
                   {
                       throw new TeamRepositoryException(e);
                   }
				}
			}
			else if (actionID.equals("remove"))
			{
				removeWorkItem();
			}
			else if (actionID.equals("createDependency"))
			{
				try	{
					associateDependencyToTask();
				} catch (EPMException e) {
					
					throw new TeamRepositoryException(e);
				}
			}
			else if (actionID.equals("deleteDependency"))
			{
				
				try {
					this.removeDependency();
				} catch (EPMException e) {
					
					throw new TeamRepositoryException(e);
				}
			}
			else if (actionID.equals("updateConstraint"))
            {
                
                try {
                    this.updateConstraint(getWorkItemResourceHandle());
                } catch (EPMException e) {
                    
                    throw new TeamRepositoryException(e);
                }
            }
			else
			{
				// Reached for any unrecognised action. Actions earlier in the list have already
				// taken effect.
				throw new TeamRepositoryException("Invalid Action for the Work Item save: "+ actionID);
			}
		}
		return null;
	}
	
	
	private EPMWorkItemResourceHandle getWorkItemResourceHandle() throws EPMException
	{
	    // Returns null while _workItem is unset. Otherwise it builds the wrapper once and reuses
	    // it on every later call.
	    if (this.workItemResourceHandle == null
	        && this._workItem != null)
	    {
	        this.workItemResourceHandle = new EPMWorkItemResourceHandle(_workItem);
	    }
	    return this.workItemResourceHandle;
	}

	/**
	 * @throws TeamRepositoryException
	 */
	private void removeWorkItem() throws TeamRepositoryException
	{
		try {
			WBSFacadesFactory.getWorkItemFacade().removeRTCItem(getEPMServer(), (ItemHandle) getSavedWorkItem(), true);
		}
		catch (EPMException e) {
			
			// If the EPMException only wraps a TeamRepositoryException, that inner exception is
			// rethrown as is, so callers do not get a second layer of wrapping.
			if (e.getCause() instanceof TeamRepositoryException)
			{
				TeamRepositoryException trException = (TeamRepositoryException) e.getCause();
				throw trException;
			}
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * @throws TeamRepositoryException
	 */
	private void updateWorkItem() throws TeamRepositoryException
	{
		IWorkItemFacade wiFacade = WBSFacadesFactory.getWorkItemFacade();
		
		// The facade from the factory may be shared, so the schedule service is assigned only when
		// the facade has none yet.
		if (wiFacade.getScheduleService() == null)
		{
			wiFacade.setScheduleService(this.getEPMScheduleService());
		}
		try	{
			// Passes a copy of the post parameters, so the facade cannot change the request's own
			// map.
			wiFacade.updateRTCItem(getEPMServer(), getParams(), (ItemHandle) getSavedWorkItem()); 
		}
		catch (EPMException e) {
			
			if (e.getCause() instanceof TeamRepositoryException)
			{
				TeamRepositoryException trException = (TeamRepositoryException) e.getCause();
				throw trException;
			}
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * @throws TeamRepositoryException
	 */
	private void createWorkItem() throws TeamRepositoryException
	{
		try	{
			// Order matters: createRTCWorkItem sets _workItem, which the next two steps read
			// through getSavedWorkItem.
			createRTCWorkItem();
			addToWBSHeirarchy();
			createIntegrationLink(getSavedWorkItem());
		} catch (EPMException e) {
			
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * @throws EPMException
	 */
	private void createRTCWorkItem() throws EPMException
	{
		IItemHandle[] createdItemHandles;
		
		// Validation runs before anything is created, so missing fields stop the operation with
		// nothing saved.
		validateCreateOperationalData();
		List<IItemHandle > requiredItemHandles = new ArrayList<IItemHandle>();
		List<IProcessAreaHandle> processAreas = new ArrayList<IProcessAreaHandle>();
		// The operation's own process area comes first. fetchParentAttributes then appends the
		// parent's project area, if there is one.
		processAreas.add(getProcessArea());
		
		fetchParentAttributes(requiredItemHandles, processAreas);
		
		IWorkItemFacade wiFacade = WBSFacadesFactory.getWorkItemFacade();
		
		if (wiFacade.getScheduleService() == null)
		{
			wiFacade.setScheduleService(this.getEPMScheduleService());
		}
		
		// Every facade gets the same two lists. handleCreatedItems adds each new work item to
		// requiredItemHandles, so later facades see what earlier ones created.
		IWBSFacade[] wiFacades = WBSFacadesFactory.getWorkItemFacades();

		for (int i = 0; i < wiFacades.length; i++)
		{
			createdItemHandles = wiFacades[i].createRTCItem(getEPMServer(), getEPMCalendarUtilityService(), _request.getPostParametersMap(), processAreas, requiredItemHandles, _parent, _messageContext); 
			handleCreatedItems(createdItemHandles, processAreas, requiredItemHandles);
		}
	}

	/**
	 * @param requiredItemHandles
	 * @param processAreas
	 * @throws EPMException
	 */
	private void fetchParentAttributes(List<IItemHandle> requiredItemHandles, List<IProcessAreaHandle> processAreas) throws EPMException
	{
		// Adds nothing when there is no parent, or when the parent is neither a work item nor an
		// iteration.
		if (_parent != null)
		{
			if (_parent instanceof IWorkItemHandle)
			{
				IWorkItemHandle wiHandle = (IWorkItemHandle) _parent;
	
				// A work item parent is resolved with the simple profile. Its category and project
				// area then become inputs for creation.
				IWorkItem wi = getEPMServer().resolveIItemHandle(wiHandle, WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
				requiredItemHandles.add(wi.getCategory());
				processAreas.add(wi.getProjectArea());
			}
			else if(_parent instanceof IIterationHandle)
			{
			    IIterationHandle iterationHandle = (IIterationHandle) _parent;
			    // For an iteration parent, the project area comes from the project area facade,
			    // and the category comes from the project work item found for that iteration.
			    processAreas.add(getProjectAreaHandleIteration(iterationHandle));
			    requiredItemHandles.add(getCategoryFromIteration(iterationHandle));
			}
		}
	}
	/**
	 * @param iterationHandle
	 * @return
	 * @throws EPMException
	 */
	private IProjectAreaHandle getProjectAreaHandleIteration(IIterationHandle iterationHandle) throws EPMException
	{
	    IProjectAreaHandle  projectAreaHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(), this.getEPMCalendarUtilityService(), iterationHandle);
        return projectAreaHandle;
	}
	/**
	 * @param iterationHandle
	 * @return
	 * @throws EPMException
	 */
	private ICategoryHandle getCategoryFromIteration(IIterationHandle iterationHandle) throws EPMException
	{
	    ICategoryHandle categoryHandle = null;
	    IWorkItem workItem = WBSFacadesFactory.getWorkItemFacade().getProjectFromIteration(getEPMServer(), iterationHandle);
	    // With no project work item for the iteration, null is returned, and fetchParentAttributes
	    // still adds that null to the list.
	    if(workItem != null)
	    {
	        categoryHandle = workItem.getCategory();
	    }
	    return categoryHandle;
	}
	/**
	 * @throws EPMException
	 */
	private void associateDependencyToTask() throws EPMException
	{
		IItemHandle	targetHandle;
		
		// Each DependsOn value is a URI of an item that the current work item should depend on.
		String[] targetUris = ParametersMapUtil.getStringValues(_request.getPostParametersMap(), "DependsOn");
		
		if (log.isTraceEnabled()) log.trace ("Associating Dependency");

		for (String targetUri : targetUris) {
			
			targetHandle = _wbsService.getEPMResourceFromURI(targetUri, _messageContext);
			
			// A target that already has a blocks link is skipped, so posting the same dependency
			// twice creates no duplicate link.
			if (!dependancyExists(_workItem, targetHandle)) {
				
				if (!isDependencyCircular(_workItem, targetHandle)) {
					
					// The blocks link goes from the target to this work item, which is the same
					// order that dependancyExists and removeDependency check.
					getEPMServer().createLink("com.ibm.team.workitem.linktype.blocksworkitem", targetHandle, _workItem );
					
				} else {
					
					if (log.isTraceEnabled()) log.trace("CIRCULAR_DEPENDENCY_ERROR");
					// Ends the loop on the first circular target. Links created for earlier
					// targets in the same request remain.
					WorkExceptionUtil.throwEPMException("CIRCULAR_DEPENDENCY_ERROR");
				}
			}
		}
	}
		
	/**
	 * @throws EPMException
	 */
	private void removeDependency() throws EPMException
	{
		// Each removeDependency value is a target URI. Its blocks link to this work item is
		// removed.
		String[] targetUris = ParametersMapUtil.getStringValues(_request.getPostParametersMap(), "removeDependency");

		for (String targetUri : targetUris) {
			
			IItemHandle targetHandle = _wbsService.getEPMResourceFromURI(targetUri, _messageContext);
			getEPMServer().removeLinkBetween(targetHandle, _workItem, "com.ibm.team.workitem.linktype.blocksworkitem");
			if (log.isTraceEnabled()) log.trace("Removing Dependency");
		}
	}
		
	/**
	 * @throws EPMException
	 */
	private boolean dependancyExists(IWorkItemHandle sourceWorkItem, IItemHandle targetHandle) throws EPMException
	{
		ILink dependancyLink;
		
		// Looks for a blocks link with the target first and this work item second, mirroring how
		// associateDependencyToTask creates it.
		dependancyLink = getEPMServer().getLinkBetween(targetHandle, sourceWorkItem, "com.ibm.team.workitem.linktype.blocksworkitem");
		
		if (dependancyLink != null) return true;
		
		return false;
	}
	
	/**
	 * @throws EPMException
	 */
	private boolean isDependencyCircular(IItemHandle workElementHandle, IItemHandle targetHandle) throws EPMException
	{
		// Walks depth first through the items linked from the target by blocks links. If the work
		// item is reached, adding the new link would close a loop. Example: when the walk goes T
		// to X and X to W, checking T for W returns true.
		IItemHandle[] targetSuccessorItems = getEPMServer().getSourceLinkedObjects(targetHandle, "com.ibm.team.workitem.linktype.blocksworkitem");
		
		if (targetSuccessorItems != null)
		{
			for (IItemHandle successorOfTarget : Arrays.asList(targetSuccessorItems))
			{
				// Items are compared by item id, so different handle objects for the same item
				// still match.
				if (successorOfTarget.sameItemId(workElementHandle)) return true;
				if (isDependencyCircular(workElementHandle, successorOfTarget)) return true;
			}
		}

		return false;
	}
	
	/**
	 * @throws EPMException
	 */
	private void validateCreateOperationalData() throws EPMException 
	{
		Map<String, String[]> params = _request.getPostParametersMap();

		// A request without post parameters cannot be used for creation and is rejected before the
		// field checks.
		if (params == null) {
			if (log.isTraceEnabled()) log.trace("INVALID_ACTION_FOR_WORKITEM_SAVE");
			WorkExceptionUtil.throwEPMException("INVALID_ACTION_FOR_WORKITEM_SAVE");
		}

		// Fields are checked in array order, so a request missing both summary and Type reports
		// summary.
		for (int i = 0; i < mandatoryCreateFields.length; i++) 
		{
			if (!EPMWorkUtil.isParamPresent(params, mandatoryCreateFields[i])) 
			{
				WorkExceptionUtil.throwEPMException("MANDATORY_FIELDS_NOT_FOUND", mandatoryCreateFields[i]);
			}
		}
	}

	/**
	 * @param createdItems
	 * @param processAreas
	 * @param requiredItemHandles
	 * @throws EPMException
	 */
	private void handleCreatedItems(IItemHandle[] createdItems, List<IProcessAreaHandle> processAreas, List<IItemHandle > requiredItemHandles) throws EPMException
	{
		for (int i = 0; i < createdItems.length; i++)
		{
			// Handles that are not work items are neither recorded nor passed on to later facades.
			if ( createdItems[i] instanceof IWorkItemHandle )
			{
	            // The created work item is recorded and pushed into requiredItemHandles.
	            // Each later facade in createRTCWorkItem therefore receives the items produced by
	            // the earlier ones. After the loop, _workItem is the last work item handle
	            // returned.
				_workItem = (IWorkItemHandle) createdItems[i];
	            requiredItemHandles.add(_workItem);
			}
		}	
	}

	/**
	 * @throws EPMException
	 */
	private void addToWBSHeirarchy() throws EPMException
	{
		if (_workItem != null) {
		}
	}

	public IWorkItemHandle getSavedWorkItem()
	{
		return _workItem;
	}

	public void setWorkItem(IWorkItemHandle workItem)
	{
		this._workItem = workItem;
	}

	@Override
	protected void updateParent() throws EPMException
	{
		// Set by each step that changes the working copy or the references. The item is saved
		// once, at the end, and only if this flag is true.
		boolean changeMade = false;
		if (log.isTraceEnabled())	log.trace("Into updateParent");
		
		IEPMServer server = getEPMServer();
		
		// The uri of the work item to be moved and the new parent
		IWorkItemHandle workItemHandle = (IWorkItemHandle) _wbsService.getEPMResourceFromURI(_request.getRelativeUri(), _messageContext);
		// Wraps the handle so EPMWorkUtil.getParent can find the current parent.
		EPMWorkItemResourceHandle workItemResHandle = new EPMWorkItemResourceHandle(workItemHandle);
		String newParentUri = ParametersMapUtil.getStringValue(_request.getPostParametersMap(), 
				                                                   "Parent");
		
		// New parent, not necessarily an iteration
		IItemHandle newParentItemHandle = _wbsService.getEPMResourceFromURI(newParentUri, _messageContext);

		// The new parent is resolved with a full profile of its own item type, whether it is a
		// work item or an iteration.
		newParentItemHandle = server.resolveIItemHandle(newParentItemHandle, ResourceProfile.createFullProfile(newParentItemHandle.getItemType()));

		// Creating handles for old parent and work item to get resolvedItem handles for them.
		IEPMResourceHandle oldParent = EPMWorkUtil.getParent(workItemResHandle, server);
		// The old parent is resolved in the same way, so its item id can be compared with the new
		// parent's.
		IItemHandle oldParentItemHandle = server.resolveIItemHandle(oldParent.getHandle(), ResourceProfile.createFullProfile(oldParent.getHandle().getItemType())); 
		// Resolving the work item itself.
		IWorkItem workitem = (IWorkItem)server.resolveIItemHandle(workItemHandle,
                ResourceProfile.createFullProfile(workItemHandle.getItemType()));
	
		// Getting the references of the work item
		IWorkItemReferences references = server.resolveWorkItemReferences(workitem);
		// Undergoing to the changes in work item
		IWorkItem workitemWorkingCopy = (IWorkItem)workitem.getWorkingCopy();

		// The item's current planned-for iteration.
		IIterationHandle currentPlannedFor = workitem.getTarget();

		// If the item is planned for an iteration and the new parent is not an iteration, the
		// iteration is cleared. This happens even when the parent itself does not change. Moving
		// under an iteration leaves the target for the branch below to set.
		if((currentPlannedFor != null) && !(newParentItemHandle instanceof IIterationHandle)) {
			workitemWorkingCopy.setTarget(null);
			changeMade = true; 
		}

		
		// If the user has moved the task under some new node, the new and the old parent ids will
		// not be same.
		if (!newParentItemHandle.getItemId().equals(oldParentItemHandle.getItemId())) {
			
			// An iteration parent changes only the planned-for target. No parent link references
			// are touched.
			if (newParentItemHandle instanceof IIterationHandle)   // if iteration
			{
				// Verifying if the new iteration lies under the same PA as the current work item
				IItemHandle iterationProject = EPMWorkUtil.getProjectFromIteration(new EPMIterationResourceHandle((IIterationHandle)newParentItemHandle), server);
				IItemHandle wiProject = EPMWorkUtil.getProjectWI(workitem, server);
			
				// The iteration is accepted only when its project work item has the same item id
				// as the work item's project. Otherwise an error is reported and nothing is saved.
				if (iterationProject.getItemId().equals(wiProject.getItemId())) {
					workitemWorkingCopy.setTarget((IIterationHandle)newParentItemHandle);
					changeMade = true;
				} else {
					WorkExceptionUtil.throwEPMException("ITERATION_OUTSIDE_OF_PA");
				}

			} else {
			// Creating the old link item references to delete
			ILink oldLink = server.getLinkBetween(workItemHandle, oldParentItemHandle, "com.ibm.team.workitem.linktype.parentworkitem");
			// The old parent reference is removed only if a parent link to the old parent actually
			// exists.
			if (oldLink != null) {
				IItemReference oldParentReference = IReferenceFactory.INSTANCE.createReferenceToItem(oldParentItemHandle);
				references.remove(oldParentReference);
				
				if (log.isTraceEnabled())
				{
					log.trace("Parent change , old link removed ");
				}
				changeMade = true;
			}
			
			// Creating the item references for the new parent
			ILink newLink = server.getLinkBetween(workItemHandle, newParentItemHandle, "com.ibm.team.workitem.linktype.parentworkitem");
			
			// A reference to the new parent is added only when no parent link to it exists yet, so
			// the same link is never added twice.
			if (newLink == null) {
				IItemReference newParentReference = IReferenceFactory.INSTANCE.createReferenceToItem(newParentItemHandle);
				references.add(IWorkItemFacade.childDescriptor, newParentReference);
				
				if (log.isTraceEnabled())
				{
					log.trace("Parent change , new link added ");
				}
				changeMade = true;
			}
		}
		}
		
		// A sequence value parameter always requires the work item to be saved.
		String sequenceValue = null;
		if(EPMWorkUtil.isParamPresent (_request.getPostParametersMap(), "rpcSequenceValue"))
		{
			sequenceValue = _request.getPostParametersMap().get("rpcSequenceValue")[0];
		
			// A blank or whitespace-only value is not written to the item, but it still counts as
			// a change below.
			if (sequenceValue != null && sequenceValue.trim().length()>0)
			{					
				// A sequence value was sent from client-this has to be set on the work item
				workitemWorkingCopy.setValue(server.getAttribute(workitemWorkingCopy, "rpcSequenceValue"), sequenceValue);
			}
			changeMade = true;
		}	
		
		
		// One save writes both the working copy and the edited references, so the target, parent
		// link and sequence changes are stored together.
		if (changeMade) {
			if (log.isTraceEnabled() && workitemWorkingCopy != null)
			{
				log.trace("Parent change made , saving workItem" + workitemWorkingCopy.getId());
			}
				server.saveWorkItemWithReferences(workitemWorkingCopy,
		                    references, null);
		}
	}
}
