/*
 * Serves work-item resources of a project: it creates, loads, updates and deletes them. Create,
 * update and delete each build a WorkItemSaveOperation, tag it with action names such as "create",
 * "update" or "remove", and run it through getEPMServer().runOperation under the project area.
 * That project area is found from the work item's containing project. loadResource resolves a
 * handle to a fully loaded work item and fills an EPMWorkItemResource with links, attributes,
 * schedule and constraint references, percentages and, on request, extended derived attributes.
 * The methods ending in 1 wrap the raw IItemHandle results into EPMWorkItemResourceHandle objects
 * and filter out items that are not EPM project-area resources. All methods share the static
 * logger and the inherited fEPMCalendarUtilityService and fEPMWorkUtilityService fields.
 */
package com.ibm.epm.wbs.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.internal.WorkItemSaveOperation;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.RTCConstants;
import com.ibm.epm.work.serviceability.Messages;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IDeliverable;
import com.ibm.team.workitem.common.model.IDeliverableHandle;
import com.ibm.team.workitem.common.model.IEnumeration;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IPriority;
import com.ibm.team.workitem.common.model.ISeverity;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * Provides services for integrating EPMWorkItem resource type with the EPM project.
 * 
 */
public class EPMWorkItemService extends AbstractWBSService {
    
    /**
     * Class-wide logger; every trace call below is guarded by isTraceEnabled, so message strings
     * are only concatenated when tracing is on.
     */
    private static final Log 	log = LogFactory.getLog(EPMWorkItemService.class.getName());

    public EPMWorkItemService() {
    }

    /**
     * Creates a work item under the parent named in the request, and returns the handle that the
     * save operation reports as saved.
     */
    public IItemHandle createResource( IEPMResource resource,
                                       EPMRequest request, MessageContext messageContext )
        throws EPMException
    {
    	if ( log.isTraceEnabled())
    		log.trace("Into workItem creation ...");
    	
    	// The parent must be resolved first, because both the containing project and the project
    	// area are derived from it.
    	final IItemHandle parent = getParent( messageContext, request );

        // Only work-item and iteration handles pass; any other handle type, or a null parent, goes
        // to the INVALID_PARENT_FOR_WORKITEM path.
        if( !isValidParent( parent ))
        	WorkExceptionUtil.throwEPMException( "INVALID_PARENT_FOR_WORKITEM" );

    	// The facade maps the parent to the work item that acts as its project, and getProjectArea
    	// then maps that project to its project area.
    	IWorkItem project =  WBSFacadesFactory.getWorkItemFacade().getProject( getEPMServer(), parent );
    	IProjectArea pa = getProjectArea(project);
    	
    	// Only create passes the parent into the operation; updateResource and deleteResource pass
    	// null in that position.
    	WorkItemSaveOperation operation = new WorkItemSaveOperation( resource,
                                                                "com.ibm.epm.workItemOperations", 
                                                                messageContext, request, pa, 
                                                                parent,
                                                                project, this,messageContext );

        // The action name selects what the operation does; deleteResource adds "remove" instead,
        // and updateResource can add several actions to one operation.
        operation.addAction( "create" );

        // The operation runs in the context of the project area and is labelled with the resource
        // definition's name.
        getEPMServer().runOperation( operation, pa, resource.getResourceDefinition().getName() );

        return operation.getSavedWorkItem();
    }

	/**
	 * Although the parameter is named parent, every caller passes the containing-project work
	 * item. The project-area facade looks up the matching project-area handle by unique value, and
	 * that handle is then resolved with a full profile for its own item type. The cast assumes the
	 * facade returns a project-area handle.
	 */
	private IProjectArea getProjectArea( IItemHandle parent ) throws EPMException {

	    IProjectAreaHandle paHandle =
	        (IProjectAreaHandle)WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(
	            getEPMServer(), fEPMCalendarUtilityService, parent);
	    return (IProjectArea)getEPMServer().resolveIItemHandle( paHandle, ResourceProfile.createFullProfile( paHandle.getItemType() ) );
    }
    
    /**
     * get parent iteration of this workItem.
     * 
     */
    private EPMIterationResourceHandle[] getParentIteration( IIterationHandle iterationHandle ) throws EPMException{

        // Returns null rather than an empty array when the work item has no target iteration, so
        // loadResource's null check adds no PlannedFor link; otherwise the single handle is
        // wrapped in a one-element array.
        EPMIterationResourceHandle[] iterationHandlesArray = null;

        if( iterationHandle != null ) {

            iterationHandlesArray = new EPMIterationResourceHandle[1];
            IItemHandle iterHandle = iterationHandle;
            iterationHandlesArray[0] = new EPMIterationResourceHandle( (IIterationHandle)iterHandle );
        }

        return iterationHandlesArray;
    }


    /**
     * Reads the mandatory "Parent" post parameter and resolves it as a resource URI through the
     * inherited getEPMResourceFromURI.
     */
    private IItemHandle getParent(MessageContext messageContext, EPMRequest request) throws EPMException {

        final Map<String, String[]> params = request.getPostParametersMap();

        if( !EPMWorkUtil.isParamPresent( params, "Parent" ))
        	WorkExceptionUtil.throwEPMException( "MANDATORY_FIELDS_NOT_FOUND", "Parent" );

        // Only the first value is used: for Parent=[uriA, uriB], uriB is ignored.
        String parentURI = params.get( "Parent" )[0];

        final IItemHandle parent = getEPMResourceFromURI(parentURI, messageContext);

        return parent;
    }
    
    /**
     * Builds the loaded view of one work item. Query flags can skip children, schedules and
     * percentages, and extended attributes are added only when the message context asks for them.
     */
    @Override
    public IEPMLoadedResource loadResource( IEPMResourceHandle resourceHandle, MessageContext messageContext )
        throws EPMException
    {
        // The handle must be an EPMWorkItemResourceHandle, otherwise the cast fails with a
        // ClassCastException.
        IWorkItemHandle workItemHandle = ( (EPMWorkItemResourceHandle ) resourceHandle).getJazzItemHandle();
        IWorkItem workItem = getEPMServer().resolveIItemHandle( workItemHandle,ResourceProfile.createFullProfileForWorkItem() );

        EPMWorkItemResource loadedResource = new EPMWorkItemResource( workItem );
        
        // Each flag counts as set when its query parameter is present, whatever its value. With a
        // null messageContext all three flags stay null, so children, schedules and percentages
        // are all loaded.
        String noChildren = messageContext != null ? messageContext.getEPMRequest().getStringQueryParamValue( "noChildren" ) : null;
    
        String noPercents = messageContext != null ? messageContext.getEPMRequest().getStringQueryParamValue( "noPercents" ) : null;
    
        String noSchedule = messageContext != null ? messageContext.getEPMRequest().getStringQueryParamValue( "noSchedule" ) : null;
        
        if ( noChildren == null ) {
        
            // Child work items are gathered while planned ones are skipped; a null result adds no
            // Children link.
            IEPMResourceHandle[] wiHandlesArray = EPMWorkUtil.getChildrenSkippingPlannedOnes
	                (resourceHandle, getEPMServer(), fEPMCalendarUtilityService);
	        
	        if( wiHandlesArray != null )
	            loadedResource.populateWithLinks( "Children", wiHandlesArray, messageContext );
        }
            
        // The workflow info turns the internal state identifier from getState2 into its display
        // name.
        IWorkflowInfo stateInfo = getEPMServer().findWorkflowInfo( workItem );
            
        loadedResource.populateWithAttribute( "state", stateInfo.getStateName(workItem.getState2()) );
            
        // The containing project's URI is computed here but stored only after the link sections,
        // under containingProject.
        String containingProjectURI = getContainingProjectURI( workItem );
            
        EPMIterationResourceHandle[] iterationHandlesArray = getParentIteration( workItem.getTarget() );
            
        if( iterationHandlesArray != null )
            loadedResource.populateWithLinks( "PlannedFor", iterationHandlesArray, messageContext );
            
        // Work items on the source side of a blocksworkitem link to this one become DependsOn;
        // work items it points to as source become Blocks. A null or empty result adds nothing.
        IEPMResourceHandle[] dependsOnLinks = getEPMServer().getLinkedResourcesForTarget( resourceHandle, "com.ibm.team.workitem.linktype.blocksworkitem" );
            
        if( dependsOnLinks != null && dependsOnLinks.length > 0 )
            loadedResource.populateWithLinks( "DependsOn",dependsOnLinks,messageContext );
            
        IEPMResourceHandle[] blocksLinks = getEPMServer().getLinkedResourcesForSource( resourceHandle,"com.ibm.team.workitem.linktype.blocksworkitem" );
            
        if( blocksLinks != null && blocksLinks.length > 0 )
            loadedResource.populateWithLinks( "Blocks",blocksLinks,messageContext );

        loadedResource.populateWithAttribute( "containingProject", containingProjectURI );
            
        loadedResource.populateWithAttribute( RTCConstants.WorkItemFields.SUMMARY, (workItem.getHTMLSummary()).getPlainText() );
            
        loadedResource.populateWithAttribute( RTCConstants.WorkItemFields.TYPE, workItem.getWorkItemType() );
            
        // Any failure, whether the attribute is missing or its value is not a String, leaves
        // sequenceValue null, so rpcSequenceValue is still populated, with null.
        String sequenceValue = null;
        try {
            sequenceValue = (String)workItem.getValue( getEPMServer().getAttribute( workItem, "rpcSequenceValue" ) );
        } catch ( Exception e ){
            // No seqValue, go with null
        }
            
        loadedResource.populateWithAttribute( "rpcSequenceValue", sequenceValue );

        storeIntegrationLink( workItemHandle, loadedResource );

        // Add references to the schedules...
        IResourceDefinition resourceDefinition = ( (IEPMResource)loadedResource ).getResourceDefinition();

        // Schedule references are skipped only when noSchedule is present in the query.
        if( noSchedule == null ) {
            addScheduleReferences( resourceHandle, loadedResource, resourceDefinition, messageContext );
        }

        // Add reference to the constraint...
        IEPMResourceHandle[] linkedResources =
            getEPMServer().getLinksAsReferencesForTarget( (EPMWorkItemResourceHandle)resourceHandle,
                                                                "com.ibm.epm.schedule.constraint", resourceDefinition.getReferenceDefinition( "constraint" ) );

        // Constraint references come from links in which this work item is the target, typed by
        // the resource definition's "constraint" reference definition.
        if( linkedResources != null )
            loadedResource.populateWithReferences( "constraint", linkedResources, messageContext );
            
        // When noPercents is absent, the facade computes a map holding percentC, percentEC and
        // percentDC. A null map leaves all three unset, while the presence of noPercents sets all
        // three to 0 without computing them.
        if( noPercents == null ) {

            Map<String,Object> percents = WBSFacadesFactory.getWorkItemFacade().getWorkItemPercentages( getEPMServer(),fEPMCalendarUtilityService, fEPMWorkUtilityService, resourceHandle, null );

            if( percents != null ) {
                // Load calc'ed fields
                loadedResource.populateWithAttribute( "percentC", percents.get( "percentC" ) );
                loadedResource.populateWithAttribute( "percentEC", percents.get( "percentEC" ) );
                loadedResource.populateWithAttribute( "percentDC", percents.get( "percentDC" ) );
            }

        }
        else {
            loadedResource.populateWithAttribute( "percentC", new Integer(0) );
            loadedResource.populateWithAttribute( "percentEC", new Integer(0) );
            loadedResource.populateWithAttribute( "percentDC", new Integer(0) );
        }
            
        // Populate extended properties if indicated to do so...
        if ( messageContext != null && messageContext.returnExtendedElements()) {
            // Extended elements are added only when messageContext is non-null and
            // returnExtendedElements() is true; they add a containingProjectLink plus the derived
            // attributes below.
            IEPMResourceHandle containingProject = getContainingProject( workItem );
            loadedResource.populateWithLinks( "containingProjectLink",
                    new IEPMResourceHandle[] { containingProject },
                    messageContext);

            // The work-item server supplies the attribute definitions and enumerations needed to
            // turn severity and priority identifiers into readable names.
            IWorkItemServer workItemServer = (IWorkItemServer) getService( IWorkItemServer.class );

            IWorkItem project = WBSFacadesFactory.getWorkItemFacade().getProject( getEPMServer(), workItem );
            
            // The project area scopes the attribute lookups, and its name is reported as
            // projectArea.
            IProjectArea pa = getProjectArea(project);
            
            // a number of other properties...
            try {
                
                // Severity is stored as an enumeration identifier; it is turned into the literal's
                // name through the project area's severity attribute enumeration.
                Identifier<ISeverity> severityAttribute = workItem.getSeverity();
                IAttribute attribute = workItemServer.findAttribute( pa,
                                                                     IWorkItem.SEVERITY_PROPERTY,
                                                                     null );
                IEnumeration<?> enumeration = workItemServer.resolveEnumeration( attribute,
                                                                                 null );
                String severity = ((ILiteral) enumeration.findEnumerationLiteral( severityAttribute )).getName();
                loadedResource.addDerivedAttribute( "severity", severity );
                
                // Each fetchItem call below asks only for the one property it reads, such as the
                // name or the user id, rather than loading whole items.
                IRepositoryItemService repoService = (IRepositoryItemService) getService( IRepositoryItemService.class );
                
                // The found-in deliverable is read through the internal WorkItem class; foundIn
                // stays an empty string when no deliverable is set.
                IDeliverableHandle foundInDeliverable = ((WorkItem) workItem).getFoundIn();
                String foundIn = "";
                if( foundInDeliverable != null ){
                    IDeliverable target = ( IDeliverable ) repoService.fetchItem( foundInDeliverable, 
                                                                                  new String[]{ IDeliverable.NAME_PROPERTY });
                    foundIn = target.getName();
                }
                
                loadedResource.addDerivedAttribute( "foundIn", foundIn );
                
                Timestamp creationDate = workItem.getCreationDate();
                loadedResource.addDerivedAttribute( "creationDate", creationDate );
                
                IContributorHandle creatorHandle = workItem.getCreator();
                // The creator is fetched with only USERID_PROPERTY, which is all createdBy needs.
                IContributor creator = ( IContributor ) repoService.fetchItem( creatorHandle, new String[]{ IContributor.USERID_PROPERTY });
                
                loadedResource.addDerivedAttribute( "createdBy", creator.getUserId() );
                
                ICategoryHandle categoryHandle = workItem.getCategory();
                ICategory category = ( ICategory ) repoService.fetchItem( categoryHandle, new String[]{ ICategory.NAME_PROPERTY });
                
                loadedResource.addDerivedAttribute( "filedAgainst", category.getName() );
                
                loadedResource.addDerivedAttribute( "projectArea", pa.getName() );
                
                // The team area is optional; when no team area handle is found, no teamArea
                // attribute is added.
                ITeamAreaHandle teamAreaHandle = EPMWorkUtil.getTeamArea(workItemHandle, getEPMServer(), fEPMCalendarUtilityService);
                
                if( teamAreaHandle != null ){
                    ITeamArea teamArea = ( ITeamArea ) repoService.fetchItem( teamAreaHandle, new String[]{ "name" });
                    loadedResource.addDerivedAttribute( "teamArea", teamArea.getName() );
                }
                
                // The owner is resolved the same way as the creator and is reported by user id.
                IContributorHandle ownerHandle = workItem.getOwner();
                IContributor owner = ( IContributor ) repoService.fetchItem( ownerHandle, new String[]{ IContributor.USERID_PROPERTY });
                
                loadedResource.addDerivedAttribute( "owner", owner.getUserId() );
                // Priority uses the same enumeration lookup as severity, reusing the attribute and
                // enumeration variables.
                Identifier<IPriority> priorityAttribute = workItem.getPriority();
                attribute = workItemServer.findAttribute( pa,
                                                          IWorkItem.PRIORITY_PROPERTY,
                                                          null );
                enumeration = workItemServer.resolveEnumeration( attribute,
                                                                 null );
                
                String priority = ((ILiteral) enumeration.findEnumerationLiteral( priorityAttribute )).getName();
                loadedResource.addDerivedAttribute( "priority", priority );
                
                // Estimate, corrected estimate and time spent are raw long values copied as-is.
                // The last two come from the internal WorkItem class.
                long estimate = workItem.getDuration();
                loadedResource.addDerivedAttribute( "estimate", estimate );
                
                long correction = ((WorkItem) workItem).getCorrectedEstimate ();
                loadedResource.addDerivedAttribute("correction", correction);
                
                long timeSpent = ((WorkItem) workItem).getTimeSpent ();
                loadedResource.addDerivedAttribute("timeSpent", timeSpent);
                
                Timestamp dueDate = workItem.getDueDate();
                loadedResource.addDerivedAttribute("dueDate", dueDate );
                
                // The last-modified value is stored under IItem.MODIFIED_PROPERTY.
                loadedResource.addDerivedAttribute( IItem.MODIFIED_PROPERTY, workItem.modified() );
            }
    
            catch (TeamRepositoryException e) {
                // A repository failure on any fetch is wrapped in an EPMException, and the partly
                // filled resource is not returned.
                throw new EPMException(e);
            }
        }
          
        return loadedResource;
    }

    /**
     * Adds four schedule reference sets (proposed, planned, actual and forecast). Each one uses
     * links in which the work item is the source, and each reference definition shares the link's
     * short name; a null result skips that set.
     */
    private void addScheduleReferences( IEPMResourceHandle     resourceHandle,
                                                 EPMWorkItemResource          loadedResource,
                                                 IResourceDefinition    resourceDefinition,
                                                 MessageContext         messageContext )
        throws EPMException
    {
        // loadedResource is null-checked only for the trace message.
        if ( log.isTraceEnabled() && loadedResource != null)
            log.trace	( "Into addScheduleReferences  , adding schedule as references for workItem : " + loadedResource.getTitle());

        IEPMResourceHandle[] linkedResources =
            getEPMServer().getLinksAsReferencesForSource( resourceHandle,
                                                                "com.ibm.epm.proposedSchedule", resourceDefinition.getReferenceDefinition( "proposedSchedule" ) );

        if( linkedResources != null )
            loadedResource.populateWithReferences( "proposedSchedule", linkedResources, messageContext );
            
        linkedResources =
            getEPMServer().getLinksAsReferencesForSource( resourceHandle, 
                                                                "com.ibm.epm.plannedSchedule", resourceDefinition.getReferenceDefinition( "plannedSchedule" ) );
            
        if( linkedResources != null )
            loadedResource.populateWithReferences( "plannedSchedule", linkedResources, messageContext );
            
        linkedResources =
            getEPMServer().getLinksAsReferencesForSource( resourceHandle,
                                                                "com.ibm.epm.actualSchedule", resourceDefinition.getReferenceDefinition( "actualSchedule" ) );
            
        if( linkedResources != null )
            loadedResource.populateWithReferences( "actualSchedule", linkedResources, messageContext );
        
        linkedResources =
            getEPMServer().getLinksAsReferencesForSource( resourceHandle,
                                                                "com.ibm.epm.forecastSchedule", resourceDefinition.getReferenceDefinition( "forecastSchedule" ) );
            
        if( linkedResources != null )
            loadedResource.populateWithReferences( "forecastSchedule", linkedResources, messageContext );
    }
    
    /**
     * Returns the related href of the containing project's self link, which loadResource stores as
     * containingProject.
     */
    private String getContainingProjectURI( IWorkItem workItem )
        throws EPMException
    {
        IWorkItemFacade wiFacade = WBSFacadesFactory.getWorkItemFacade();

        IWorkItem containingProject = wiFacade.getProject( getEPMServer(), workItem );

        return wiFacade.getSelfLink( containingProject, getEPMServer(), fEPMWorkUtilityService, fEPMCalendarUtilityService ).getRelatedHref();
    }
    
    /**
     * Wraps the containing-project work item in a resource handle for the containingProjectLink.
     */
    private IEPMResourceHandle getContainingProject( IWorkItem workItem )
                    throws EPMException
    {
        IWorkItemFacade wiFacade = WBSFacadesFactory.getWorkItemFacade();

        IWorkItem project = wiFacade.getProject( getEPMServer(), workItem );

        return new EPMWorkItemResourceHandle( project );        
    }

    /**
     * Adapts createResource to the resource-handle interface. A null handle gives null; otherwise
     * the handle is cast to a work-item handle and wrapped.
     */
    public IEPMResourceHandle createResource1( IEPMResource resource,
                                          EPMRequest request, MessageContext messageContext )
        throws EPMException 
    {
        IItemHandle handle = createResource( resource, request, messageContext ); 
        if ( handle == null )
        {
            return null;
        }
        return new EPMWorkItemResourceHandle( (IWorkItemHandle)handle );
    }
    /**
     * Looks up the work item by resource id, then rejects it if it does not belong to an EPM
     * project area (NON_EPM_WORKITEM) or if it has been removed (REMOVE_WORKITEM); the removal
     * check runs only for EPM items.
     */
    public IEPMResourceHandle getResource1( EPMRequest request,
                                           MessageContext messageContext )
        throws EPMException
    {
        IItemHandle handle = getResource( request, messageContext );
        if ( handle == null )
        {
            return null;
        }
        if ( !isEPMProjectAreaResource(handle) )
        {
        	if ( log.isTraceEnabled())
        		log.trace("Non epm WorkItem");
        	WorkExceptionUtil.throwEPMException( "NON_EPM_WORKITEM", "IBM Rational Project Conductor");
            return null;
        } 
        else 
        {
        	if ( EPMWorkUtil.hasBeenRemoved( getEPMServer(), handle) )
        		WorkExceptionUtil.throwEPMException( "REMOVE_WORKITEM" );
        }
        return new EPMWorkItemResourceHandle( (IWorkItemHandle)handle );
    }
    /**
     * Filters the handles from getAllResources down to EPM project-area items and wraps each one.
     * A null list gives null.
     */
    public IEPMResourceHandle[] getAllResources1( EPMRequest request,
                                           MessageContext messageContext )
        throws EPMException 
    {
        IItemHandle[] handlesList = getAllResources( request, messageContext );
        
        if ( log.isTraceEnabled())
    		log.trace("Into get all workitems ...");
        
        if ( handlesList == null )
        {
            return null;
        }
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size, and iterator removal on it would throw UnsupportedOperationException.
        List<IItemHandle> handlesList1 = new ArrayList<IItemHandle>( Arrays.asList( handlesList ) );
        Iterator<IItemHandle> iterHandle = handlesList1.iterator();
        
        while ( iterHandle.hasNext() )
            if (! isEPMProjectAreaResource(iterHandle.next() ) )
                iterHandle.remove();
        
        // The array is sized after filtering: 5 handles with 2 non-EPM ones give a length of 3, in
        // the original order.
        EPMWorkItemResourceHandle[] resourceHandlesArray =  new EPMWorkItemResourceHandle[handlesList1.size()];
        
        for (int i=0; i< handlesList1.size(); i++) 
        {
            resourceHandlesArray[i] =  new EPMWorkItemResourceHandle( (IWorkItemHandle)handlesList1.get(i) );
        }
        
        return (IEPMResourceHandle[])resourceHandlesArray;
        
    }
    /**
     * Delegates to updateResource and discards the saved handle it returns.
     */
    public void updateResource1( IEPMResource resource,
    							EPMRequest request, 
    							MessageContext messageContext)
    throws EPMException 
    {
    	updateResource( resource, request, messageContext );
    	
    }
    
    /**
     * Bulk deletion is rejected with OPERATION_NOT_SUPPORTED.
     */
    public void deleteAllResources( EPMRequest request,
                                          MessageContext messageContext )
        throws EPMException 
    {
    	
    	WorkExceptionUtil.throwEPMException( "OPERATION_NOT_SUPPORTED" );
    }
    
    /**
     * Deletes the work item at the request's relative URI by running a "remove" operation on it.
     */
    public void deleteResource( EPMRequest request,
                                   MessageContext messageContext )
        throws EPMException {

    	if ( log.isTraceEnabled())
    		log.trace("Into delete of workitem , deleting : " + request.getRelativeUri());
    	
    	final IItemHandle workItemHandle = getEPMResourceFromURI( request.getRelativeUri(), messageContext);
        IWorkItem workItem = getEPMServer().resolveIItemHandle( workItemHandle, ResourceProfile.createFullProfileForWorkItem() );
      
        // The operation gets a resource built from the loaded work item, because a delete request
        // carries no resource body.
        EPMWorkItemResource workItemResource = new EPMWorkItemResource( workItem );
        
        IWorkItem project = WBSFacadesFactory.getWorkItemFacade().getProject( getEPMServer(), workItem );
        IProjectArea pa = getProjectArea(project);
        
        WorkItemSaveOperation operation = new WorkItemSaveOperation(workItemResource, "com.ibm.epm.workItemOperations", messageContext, request, pa, null, project, this, messageContext);
        // setWorkItem points the operation at the existing item, and the parent argument above is
        // null.
        operation.setWorkItem( workItem );

        operation.addAction( "remove" );
    
        getEPMServer().runOperation( operation, pa, workItemResource.getResourceDefinition().getName() );
        
    }
    
    /**
     * Listing all work items is rejected with OPERATION_NOT_SUPPORTED.
     */
    public IItemHandle[] getAllResources( EPMRequest request,
                                           MessageContext messageContext )
        throws EPMException 
    {
    	
    	WorkExceptionUtil.throwEPMException( "OPERATION_NOT_SUPPORTED" );
        return null;		
        
    }
    
    /**
     * The lookup uses the request's resource id; the relative URI appears only in the trace
     * message.
     */
    public IItemHandle getResource( EPMRequest request,
                                           MessageContext messageContext )
        throws EPMException {

    	if ( log.isTraceEnabled())
    		log.trace("Into get workitem ,getting :" + request.getRelativeUri());
    	
   		return 	WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue( getEPMServer(), fEPMCalendarUtilityService, request.getResourceId() );
    	
    }

    /**
     * Delegates self-link construction to the work-item facade, together with the two inherited
     * utility services.
     */
    public Link getSelfLink( IItemHandle resource, MessageContext messageContext )
        throws EPMException 
    {

        return WBSFacadesFactory.getWorkItemFacade().getSelfLink( resource, getEPMServer(), fEPMWorkUtilityService, fEPMCalendarUtilityService );
    }

    /**
     * Update a workitem.
     * Would throw exceptions for resources getting updated are not allowed to be.
     * 
     * @throws EPMException
     */
    public IItemHandle updateResource( IEPMResource resource,
                                   EPMRequest request,
                                   MessageContext messageContext )
        throws EPMException { 
    	
    	// The steps below are ordered: the project and project area are resolved, the operation is
    	// built, its actions are chosen from the post parameters, and only then is it run.
    	if ( log.isTraceEnabled())
    		log.trace("Into update workIitem , updating :" + request.getRelativeUri());
    
    	// The target work item comes from the request's relative URI, not from the resource body.
    	final IItemHandle workItem = getEPMResourceFromURI( request.getRelativeUri(), messageContext);
    
        IWorkItem project = WBSFacadesFactory.getWorkItemFacade().getProject( getEPMServer(), workItem );
        IProjectArea pa = getProjectArea(project);
        
        WorkItemSaveOperation operation = new WorkItemSaveOperation(resource, "com.ibm.epm.workItemOperations", messageContext, request, pa, null, project, this, messageContext);
        operation.setWorkItem( (IWorkItemHandle)workItem );

        // Looks for existing constraint links in which the resource is the target. If any exist,
        // the constraint key in the post parameters decides whether updateConstraint is added; if
        // none exist, "update" is added unconditionally.
        IEPMResourceHandle[] linkedResources =
            getEPMServer().getLinksAsReferencesForTarget( resource,
                                                                "com.ibm.epm.schedule.constraint", resource.getResourceDefinition().getReferenceDefinition( "constraint" ) );


        if ( linkedResources != null && linkedResources.length > 0 )
            checkAndAddAction( operation,
                               request.getPostParametersMap(),
                               "constraint",
                               "updateConstraint" );
        else operation.addAction( "update" );

        // Each remaining post-parameter key is paired with an action for the inherited
        // checkAndAddAction. For example, DependsOn maps to createDependency, while the schedule
        // keys and Parent all map to "update".
        checkAndAddAction( operation, request.getPostParametersMap(), "DependsOn", "createDependency" );

        checkAndAddAction( operation, request.getPostParametersMap(), "removeDependency", "deleteDependency" );

        checkAndAddAction( operation, request.getPostParametersMap(), "proposedSchedule", "update" );

        checkAndAddAction( operation, request.getPostParametersMap(), "actualSchedule", "update" );

        checkAndAddAction( operation, request.getPostParametersMap(), "plannedSchedule", "update" );

        checkAndAddAction( operation, request.getPostParametersMap(), "Parent", "update" );

        // The final check lets checkAndAddUpdateAction add a general "update" action on its own
        // terms.
        checkAndAddUpdateAction( operation, request.getPostParametersMap(), "update" );

        getEPMServer().runOperation( operation, pa, resource.getResourceDefinition().getName() );

        // The returned handle is whatever the operation reports as saved after running all
        // collected actions.
        return operation.getSavedWorkItem();

    }

    /**
     * instanceof is false for null, so a null handle is never a valid parent.
     */
    private boolean isValidParent( IItemHandle resourceHandle ) {

        boolean bValidParent = false;

        if( resourceHandle instanceof IWorkItemHandle ||
            resourceHandle instanceof IIterationHandle ){
            bValidParent = true;
        }

        return bValidParent;
    }
    
    /**
     * Builds the web UI address by appending the literal query "?_webUI", so "/wi/42" becomes
     * "/wi/42?_webUI".
     */
    public URI getUiHref( String resourceURI ) throws EPMException {
        
        String webURI = resourceURI + "?" + "_webUI";
        
        URI uiHref = null;
        
        try{
            
            uiHref = new URI( webURI );
        }
        catch ( URISyntaxException e){
            
            // A malformed URI is reported with the attempted string and keeps the
            // URISyntaxException as its cause.
            EPMException e2 = ExceptionUtil.returnEPMException( Messages.INSTANCE, "FAILED_TO_CONTRUCT_RESOURCE_WEBUI",
            		new Object[] { webURI }  );
            
            e2.initCause( e );
            
            throw e2;
        }
        
        return uiHref;
    }
}
