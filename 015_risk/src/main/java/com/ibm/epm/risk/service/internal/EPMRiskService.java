/*
 * Serves risks as work-item resources over the EPM transport: it creates, updates, reads and lists
 * them, and it refuses deletion. Create and update both go through performRiskSaveOperation, which
 * resolves the containing project and its project area and then runs a RiskSaveOperation tagged
 * with a "create" or "update" action on the EPM server. Reads go through loadResource, which
 * resolves the full work item and fills an EPMWorkItemResource with plain attributes, resolved
 * comment and owner details, and links or references to risk details, project, category,
 * schedules, constraints and children. The services cached in activate are read by many methods,
 * so activate must run before any request is handled.
 */
package com.ibm.epm.risk.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMFilterQueryResults;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.risk.operations.internal.RiskSaveOperation;
import com.ibm.epm.risk.service.util.EPMRiskUtil;
import com.ibm.epm.risk.serviceability.Messages;
import com.ibm.epm.risk.serviceability.RiskExceptionUtil;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.AbstractWBSOperation;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IComment;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;

import java.util.HashMap;
import java.util.Map;

public class EPMRiskService extends AbstractEPMResourceService implements IEPMFilterQueryResults {

    /**
     * Query-parameter key that getAllResources reads to narrow the risk listing to one project
     * area.
     */
    private static final String PROJECT_AREA = "projectArea"; //$NON-NLS-1$

    /**
     * Set in activate and null before it; used for item lookups by unique value, self links and
     * percentages.
     */
    private IEPMCalendarUtilityService fEPMCalendarUtilityService;
    
    private IEPMWorkUtilityService fEPMWorkUtilityService;

    IRepositoryItemService fRepoService = null;

    /**
     * Post parameters a create request must carry; validateCreateRequest checks them in this order
     * and reports the first one missing.
     */
    private static final String mandatoryFields[] = {"summary", "projectUri", "workItemType"};
    
    
    
    protected void activate()
    {
        // Runs the base activation first, then caches the three services that later requests read
        // from these fields.
        super.activate();
        fEPMCalendarUtilityService = (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
        fEPMWorkUtilityService = (IEPMWorkUtilityService) getService(IEPMWorkUtilityService.class);
        fRepoService = (IRepositoryItemService) getService(IRepositoryItemService.class);
    }
    
    // Item type of the risk details
    static IItemType getRiskDetailsItemType() {
        // Looks up the registered item type by the name of the RiskDetails model class, under the
        // risk component namespace.
        return IItemType.IRegistry.INSTANCE.getItemType(EpmriskPackage.eINSTANCE.getRiskDetails()
                .getName(), "com.ibm.epm.risk.component"); //$NON-NLS-1$
    }

    
    
    /**
     * Do the actual creation or update of the Risk.
     * 
     * Uses the riskSaveOperation.
     * 
     * @param resource
     * @param request
     * @param messageContext
     * @param risk the risk to update, or null to create a new one
     * @param projectHandle
     * @return
     * @throws EPMException
     */
    private IItemHandle performRiskSaveOperation(IEPMResource resource,
                                                 EPMRequest request, MessageContext messageContext,
            IWorkItemHandle risk, IItemHandle projectHandle) throws EPMException {

        // On create, projectHandle is the item resolved from "projectUri"; on update,
        // updateResource1 passes the risk handle itself, so the facade is asked for the risk's
        // project.
        IWorkItem project = WBSFacadesFactory.getWorkItemFacade().getProject(
                getEPMServer(), projectHandle);
        IProjectArea pa = null;

        // An update takes the project area from the existing risk, while a create, having no risk
        // yet, takes it from the target project.
        if (risk != null) {
            pa = getProjectArea(risk);
        } else {
            pa = getProjectArea(project);
        }

        RiskSaveOperation riskOp = new RiskSaveOperation(resource, "com.ibm.epm.riskOperations",
                messageContext, pa, project, this,
                messageContext, project,
                request);
        // The action selects the operation's path: "create" leaves the risk unset so a new item is
        // made, and "update" also hands over the existing risk to modify.
        if (risk == null) {
            riskOp.addAction("create");//$NON-NLS-1$
        } else {
            riskOp.addAction("update");//$NON-NLS-1$
            riskOp.setRisk(risk);
        }

        // The operation runs against the chosen project area and is labelled with the resource
        // definition's name.
        getEPMServer().runOperation(riskOp, pa, resource.getResourceDefinition().getName());

        // Returns the handle the operation recorded as saved; createResource1 treats a null result
        // as nothing created.
        return riskOp.getSavedRisk();
    }

    /**
     * Checks whether the passed action is present in the postParameters.
     * 
     * @param createOp
     * @param postParams
     * @param actionParam
     * @param actionID
     */
    protected void checkAndAddAction(AbstractWBSOperation createOp, Map<String, String[]> postParams,
            String actionParam, String actionID) {
        // The action is added only when the named parameter is present in the post map; otherwise
        // the operation is left unchanged.
        if (EPMWorkUtil.isParamPresent(postParams, actionParam))
            createOp.addAction(actionID);
    }

    
    
    /**
     * Get the containing project of the new Risk
     * 
     * @param postParametersMap
     * @return
     * @throws EPMException
     */
    private IItemHandle getProject(Map<String, String[]> postParametersMap,
            MessageContext context) throws EPMException {

        // Precondition: the key must exist and map to a non-null array, otherwise
        // RISK_MANDATORY_FIELDS_NOT_FOUND is thrown naming "projectUri".
        if (!postParametersMap.containsKey("projectUri") || postParametersMap.get("projectUri") == null) {
            RiskExceptionUtil.throwEPMException(
                    "RISK_MANDATORY_FIELDS_NOT_FOUND", "projectUri");
        }

        // Only the first value of a multi-valued parameter is used as the project URI.
        String parentURI = postParametersMap.get("projectUri")[0];
        return getEPMResourceFromURI(parentURI, context);
    }
    
    
    
    /**
     * Validate the creation requests sent by clients
     */
    public void validateCreateRequest(EPMRequest request) throws EPMException
    {
        // A request with no post parameters at all is rejected before any field check.
        if(request.getPostParametersMap() == null) {
            RiskExceptionUtil.throwEPMException("EMPTY_POST_PARAMETERS");
        }
        
        Map<String, String[]> postParams = request.getPostParametersMap();
        
        // Example: a request carrying only "summary" passes the first check and throws on
        // "projectUri", so "workItemType" is never examined.
        for (int i = 0; i < mandatoryFields.length; i++) {
            if(!EPMRiskUtil.isParamPresent(postParams, mandatoryFields[i])){
                RiskExceptionUtil.throwEPMException(
                        "RISK_MANDATORY_FIELDS_NOT_FOUND", mandatoryFields[i]);                
            }
        }
    }
    
    

    /**
     * Get the Project Area which contains the given item.
     * 
     * @param parent
     * @return
     * @throws EPMException
     */
    private IProjectArea getProjectArea(IItemHandle parent) throws EPMException {
        // Finds the project area handle for the item through the project-area facade, then
        // resolves it with a full profile to get the complete project area.
        IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory
                .getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(),
                        fEPMCalendarUtilityService, parent);

        return (IProjectArea) getEPMServer().resolveIItemHandle(paHandle,
                ResourceProfile.createFullProfile(paHandle.getItemType()));
    }

    
    
    public Link getSelfLink(IItemHandle resource, MessageContext messageContext) throws EPMException
    {
        // Builds the self link through the work item facade using the cached utility services.
        return WBSFacadesFactory.getWorkItemFacade().getSelfLink(resource, getEPMServer(), fEPMWorkUtilityService, fEPMCalendarUtilityService);
    }   
    
    
    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException
    {
        // An unknown id yields null rather than an error, while an id whose item has been removed
        // throws REMOVED_RISK.
        IItemHandle handle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(
                getEPMServer(), fEPMCalendarUtilityService, request.getResourceId());
        if (handle == null)
        {
            return null;
        }
        if (EPMWorkUtil.hasBeenRemoved(getEPMServer(), handle)){
            RiskExceptionUtil.throwEPMException("REMOVED_RISK");
        }
        return new EPMWorkItemResourceHandle((IWorkItemHandle) handle);
    }
    

    /**
     * Get all Risks
     */
    public IItemHandle[] getAllResources(EPMRequest request, MessageContext messageContext) throws EPMException
    {
        // The id stays null when the query map is absent, lacks the key, or holds an empty array.
        // For example, projectArea=X passes X, and no parameter passes null to getAllRisks.
        String projectAreaId = null;
        if (request.getQueryParametersMap() != null
                && request.getQueryParametersMap().containsKey(PROJECT_AREA)) {
            if (request.get(PROJECT_AREA) != null && request.get(PROJECT_AREA).length > 0) {
                projectAreaId = request.get(PROJECT_AREA)[0];
            }
        }

        return EPMWorkUtil.getAllRisks(projectAreaId, getEPMServer());
    }
    

    public IEPMLoadedResource loadResource(IEPMResourceHandle resourceHandle,
            MessageContext messageContext) throws EPMException {

        // The cast requires the handle to be an EPMWorkItemResourceHandle, as produced by
        // getResource1 and createResource1.
        IWorkItemHandle workItemHandle =
                ((EPMWorkItemResourceHandle)resourceHandle).getJazzItemHandle();
        // A full profile is resolved because the steps below read state, summary, description,
        // comments, owner and a custom attribute.
        IWorkItem workItem = getEPMServer().resolveIItemHandle(workItemHandle,
                ResourceProfile.createFullProfileForWorkItem());
        EPMWorkItemResource loadedResource = new EPMWorkItemResource(workItem);

        // State is stored as the workflow's display name for the item's state, not as the raw
        // state id.
        IWorkflowInfo stateInfo = getEPMServer().findWorkflowInfo(workItem);
        loadedResource.populateWithAttribute("state", stateInfo.getStateName(workItem.getState2())); //$NON-NLS-1$
        loadedResource.populateWithAttribute("summary", workItem.getHTMLSummary().getPlainText()); //$NON-NLS-1$
        loadedResource.populateWithAttribute("description", workItem.getHTMLDescription() //$NON-NLS-1$
                .getPlainText());
        IComment[] comments = workItem.getComments().getContents();

        // Each comment adds "creator-name date<BR>content<BR><BR>", so two comments give two such
        // blocks in creation-list order. Each creator is resolved separately per comment.
        StringBuffer cmnts = new StringBuffer();
        for (IComment comment : comments) {
            IContributor contributor = (IContributor) getEPMServer().resolveIItemHandle(
                    comment.getCreator(),
                    ResourceProfile.createFullProfile(IContributor.ITEM_TYPE));
            cmnts.append(contributor.getName());
            cmnts.append(" "); //$NON-NLS-1$
            cmnts.append(DateUtil.convertToStringWithTime(comment.getCreationDate()));
            cmnts.append("<BR>"); //$NON-NLS-1$
            cmnts.append(comment.getHTMLContent().getXMLText());
            cmnts.append("<BR>"); //$NON-NLS-1$
            cmnts.append("<BR>"); //$NON-NLS-1$
        }

        loadedResource.populateWithAttribute("internalComments", cmnts.toString()); //$NON-NLS-1$

        // Owner is populated only when set, and as the contributor's user id rather than display
        // name.
        if (workItem.getOwner() != null) {
            IContributor contributor = (IContributor) getEPMServer().resolveIItemHandle(
                    workItem.getOwner(), ResourceProfile.createFullProfile(IContributor.ITEM_TYPE));
            loadedResource.populateWithAttribute("owner", contributor.getUserId()); //$NON-NLS-1$
        }
        
        IResourceDefinition resourceDefinition = loadedResource.getResourceDefinition();
        // Risk details are the outgoing links of the risk-details type, exposed as references
        // under the "riskdetails" reference definition.
        IEPMResourceHandle[] linkedResources  = getEPMServer()
                .getLinksAsReferencesForSource((EPMWorkItemResourceHandle)resourceHandle, 
                "com.ibm.epm.risk.details", //$NON-NLS-1$
                resourceDefinition.getReferenceDefinition("riskdetails")); //$NON-NLS-1$
        if(linkedResources!=null){
            loadedResource.populateWithReferences("riskdetails", linkedResources, messageContext); //$NON-NLS-1$
        }
        
        //Add link to project containing the Risk
        IEPMResourceHandle linkedProject = EPMWorkUtil.getProject(resourceHandle, getEPMServer());
        // The project link is added only when a containing project is found.
        if (linkedProject != null) {
            loadedResource.populateWithLinks("project", new IEPMResourceHandle[] //$NON-NLS-1$
                            { linkedProject }, messageContext);
        }
        
        // RISK_CATEGORY
        //Category is not modeled as a reference. It needs to be a link
        linkedResources = getEPMServer().getLinkedResourcesForTarget(resourceHandle,
                "com.ibm.epm.risk.category"); //$NON-NLS-1$
        if(linkedResources!=null && linkedResources.length == 1){
            loadedResource.populateWithLinks("category", linkedResources, messageContext); //$NON-NLS-1$
        }
        
        Map<String, Object> percents = WBSFacadesFactory.getWorkItemFacade().getWorkItemPercentages(
                getEPMServer(), fEPMCalendarUtilityService, fEPMWorkUtilityService, resourceHandle, null);
        // Each percentage is copied from the facade's map by key; a key absent from the map is
        // populated as null.
        if (percents != null) {
            loadedResource.populateWithAttribute("percentC", percents.get("percentC"));//$NON-NLS-1$ //$NON-NLS-2$
            loadedResource.populateWithAttribute("percentEC", percents.get("percentEC"));//$NON-NLS-1$ //$NON-NLS-2$
            loadedResource.populateWithAttribute("percentDC", percents.get("percentDC"));//$NON-NLS-1$ //$NON-NLS-2$
        }

        //schedule links
        addScheduleReferences(resourceHandle, loadedResource, resourceDefinition, messageContext);
        
        String sequenceValue = null;
        // Any failure looking up or reading the custom attribute is swallowed, leaving the value
        // null, and the null is still populated below.
        try {
            sequenceValue = (String) workItem.getValue(getEPMServer().getAttribute(workItem, "rpcSequenceValue")); //$NON-NLS-1$
        } catch (Exception e) {
        }

        loadedResource.populateWithAttribute("rpcSequenceValue", sequenceValue); //$NON-NLS-1$
        
        //constraints
        IEPMResourceHandle[] linkedConstraints = getEPMServer()
                .getLinksAsReferencesForTarget(
                        (EPMWorkItemResourceHandle)resourceHandle,
                        "com.ibm.epm.schedule.constraint", //$NON-NLS-1$
                        resourceDefinition.getReferenceDefinition("constraint")); //$NON-NLS-1$
        
        if (linkedConstraints != null) {
            loadedResource.populateWithReferences("constraint", linkedConstraints, messageContext); //$NON-NLS-1$
        }
        
        // Stored as the href of the containing project's self link.
        String containingProjectURI = getContainingProjectURI(workItem);
        loadedResource.populateWithAttribute("containingProject", containingProjectURI); //$NON-NLS-1$
        
        
        // Children links come from the work utility, which skips planned children.
        IEPMResourceHandle wiHandlesArray[] = EPMWorkUtil.getChildrenSkippingPlannedOnes(resourceHandle, 
                getEPMServer(), fEPMCalendarUtilityService);

        if (wiHandlesArray != null)
        {
            loadedResource.populateWithLinks("Children", wiHandlesArray, messageContext); //$NON-NLS-1$
        }     
        
        // The modified timestamp is added only when the context asks for extended elements; both
        // paths return the same resource.
        if (messageContext != null && messageContext.returnExtendedElements()) {
            loadedResource.addDerivedAttribute(IItem.MODIFIED_PROPERTY, workItem.modified());
            return loadedResource;
        }      

        return loadedResource;
    }
    

    public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,   //resource = risk
            MessageContext messageContext) throws EPMException
    {
        // Validation runs first so a missing mandatory field fails before any project lookup or
        // save.
        validateCreateRequest(request);
        // Resolves the target project from the mandatory "projectUri" post parameter.
        IItemHandle project = getProject(request.getPostParametersMap(), messageContext);
        IItemHandle createdRisk = performRiskSaveOperation(resource, request,
                messageContext, null, project);
        // A save that produced no handle is reported to the caller as null rather than as an
        // error.
        if (createdRisk == null) {
            return null;
        }

        return new EPMWorkItemResourceHandle((IWorkItemHandle) createdRisk);
    }
    
    /**
     * Alternate of EPMRiskService.getAllResources.
     */
    public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException
    {
        // A null listing passes through as null, and each handle is wrapped in order. The cast
        // assumes every listed item is a work item handle.
        IItemHandle handleArray[] = getAllResources(request, messageContext);
        if (handleArray == null)
        {
            return null;
        }
        
        EPMWorkItemResourceHandle[] resourceHandlesArray = new EPMWorkItemResourceHandle[handleArray.length];
        for (int i = 0; i < handleArray.length; i++)
        {
            resourceHandlesArray[i] = new EPMWorkItemResourceHandle((IWorkItemHandle)handleArray[i]);
        }        
        
        return resourceHandlesArray;
    }    


    public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException {

        // The risk is looked up by the request's resource id; an unknown id or a non-work-item
        // handle throws INVALID_RESOURCE.
        IItemHandle risk = getResource(request, messageContext);

        if (risk != null && risk instanceof IWorkItemHandle) {
            IWorkItemHandle riskWorkItem = (IWorkItemHandle) risk;
            // The risk handle is passed as both the risk and the project handle, so the save
            // resolves the project from the risk itself.
            performRiskSaveOperation(resource, request, messageContext, riskWorkItem, riskWorkItem);
        } else {
            RiskExceptionUtil.throwEPMException("INVALID_RESOURCE"); //$NON-NLS-1$
        }

    }

    /**
     * Get the work item in context
     * 
     */
    public IItemHandle getResource(EPMRequest request, MessageContext messageContext) throws EPMException
    {
        // Unlike getResource1, this returns the raw item handle and does not check whether the
        // item has been removed.
        return WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(
                getEPMServer(), fEPMCalendarUtilityService, request.getResourceId());
    }
    
    
    public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext) throws EPMException {
        // Risks cannot be deleted through this service; every call throws.
        ExceptionUtil.throwEPMException(Messages.INSTANCE, "DELETE_NOTSUPPORTED_FOR_RISK");
    }

    
    
    /**
     * The API to get containing project URI
     * 
     * @param workItem
     * @return
     * @throws EPMException 
     */
    private String getContainingProjectURI(IWorkItem workItem)
            throws EPMException
    {
        // Resolves the work item's project, then returns the related href of that project's self
        // link.
        IWorkItemFacade wiFacade = WBSFacadesFactory.getWorkItemFacade(); 
        IWorkItem containingProject = wiFacade.getProject(getEPMServer(), workItem);
        return wiFacade.getSelfLink(containingProject, getEPMServer(), fEPMWorkUtilityService, fEPMCalendarUtilityService).getRelatedHref();
    }
            
    
    
    
    /**
     * Add the 4 schedule links as references.
     * 
     * @param resourceHandle
     * @param loadedResource
     * @param resourceDefinition
     * @param messageContext
     * @throws EPMException 
     */
    private void addScheduleReferences(IEPMResourceHandle resourceHandle,
            EPMWorkItemResource loadedResource, IResourceDefinition resourceDefinition,
            MessageContext messageContext) throws EPMException
    {
        HashMap<String, IEPMResourceHandle> scheduleHandles = new HashMap<String, IEPMResourceHandle>();
        // Each of the four schedule link types is read as outgoing references and populated under
        // the same name whenever the lookup returns a non-null array.
        IEPMResourceHandle[] linkedResources = getEPMServer().getLinksAsReferencesForSource(
                resourceHandle, "com.ibm.epm.proposedSchedule", //$NON-NLS-1$
                resourceDefinition.getReferenceDefinition("proposedSchedule")); //$NON-NLS-1$
        if (linkedResources != null)
        {
            loadedResource.populateWithReferences("proposedSchedule", linkedResources, messageContext); //$NON-NLS-1$
            // A proposed or planned schedule is also recorded in scheduleHandles only when exactly
            // one link exists.
            if (linkedResources.length == 1) {
                scheduleHandles.put("proposedSchedule", linkedResources[0]); //$NON-NLS-1$
            }
        }
        
        linkedResources = getEPMServer().getLinksAsReferencesForSource(
                resourceHandle, "com.ibm.epm.plannedSchedule", //$NON-NLS-1$
                resourceDefinition.getReferenceDefinition("plannedSchedule")); //$NON-NLS-1$
        if (linkedResources != null)
        {
            loadedResource.populateWithReferences("plannedSchedule", linkedResources, messageContext); //$NON-NLS-1$
            if (linkedResources.length == 1) {
                scheduleHandles.put("plannedSchedule", linkedResources[0]); //$NON-NLS-1$
            }
        }
        
        linkedResources = getEPMServer().getLinksAsReferencesForSource(
                resourceHandle, "com.ibm.epm.actualSchedule", //$NON-NLS-1$
                resourceDefinition.getReferenceDefinition("actualSchedule")); //$NON-NLS-1$
        if (linkedResources != null)
        {
            loadedResource.populateWithReferences("actualSchedule", linkedResources, messageContext); //$NON-NLS-1$
        }
        
        linkedResources = getEPMServer().getLinksAsReferencesForSource(
                resourceHandle, "com.ibm.epm.forecastSchedule", //$NON-NLS-1$
                resourceDefinition.getReferenceDefinition("forecastSchedule")); //$NON-NLS-1$
        if (linkedResources != null)
        {
            loadedResource.populateWithReferences("forecastSchedule", linkedResources, messageContext); //$NON-NLS-1$
        }
    }
	
	
	public boolean isEPMProjectAreaResource(Object resourceHandle) throws EPMException {
		
		IWorkItemHandle wiHandle = null;
		
		
		// Only handles that wrap or are work items are checked against their project area; a
		// generic EPMResourceHandle counts as true, and any other object counts as false.
		if (resourceHandle instanceof EPMWorkItemResourceHandle) {
			EPMWorkItemResourceHandle wbsElement = (EPMWorkItemResourceHandle) resourceHandle;
			wiHandle = wbsElement.
					getJazzItemHandle();
		}
		
		else if (resourceHandle instanceof IWorkItemHandle) {
			wiHandle = (IWorkItemHandle) resourceHandle;
		}
		
		else if (resourceHandle instanceof EPMResourceHandle) {
			return true;
		}
		
		else {
			return false;
		}

		
		IProjectAreaHandle projectArea = null;
		if (wiHandle != null) {
			// A simple profile is enough because only the project area is read from the item.
			IWorkItem workItem = getEPMServer()
					.resolveIItemHandle(
							wiHandle,
							WBSFacadesFactory.getWorkItemFacade()
									.getSimpleProfile());
			projectArea = workItem.getProjectArea();
			return fEPMWorkUtilityService.isEPMProjectArea(projectArea);
		
		}
		
		// Reached when a wrapped handle holds no work item handle.
		return false;
		
	}
}
