/*
 * Carries out a queued list of create, update and delete actions on a single risk work item, along
 * with its linked details resource, category link, schedules and constraint. Callers queue action
 * ids with addAction, and run then executes them in the order they were added. The create action
 * builds the item through the WBS work-item facade and records the resulting handle in _risk.
 * Update, delete and every later linking step read that shared handle; on update or delete it must
 * already have been supplied through setRisk. The request, the message context and the parameter
 * map all come from the operation data, which must be a MessageContext.
 */
package com.ibm.epm.risk.operations.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmrisk.common.model.query.BaseRiskCategoryQueryModel;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.risk.service.internal.EPMRiskService;
import com.ibm.epm.risk.service.util.EPMRiskConstants;
import com.ibm.epm.risk.service.util.EPMRiskUtil;
import com.ibm.epm.wbs.facades.IWBSFacade;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.AbstractWBSOperation;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.links.common.ILink;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Operation that applies each queued risk action in turn, sharing the risk handle and request
 * state among the steps.
 */
public class RiskSaveOperation extends AbstractWBSOperation
{
    
    /**
     * Resource the risk details reference is created from in createRiskDetails.
     */
    private IEPMResource riskResource = null;
    
    /**
     * Handle wrapping _risk, built lazily by getWorkItemResourceHandle and then reused for
     * schedule and constraint calls.
     */
    private EPMWorkItemResourceHandle riskResourceHandle = null;
    
    /**
     * Risk work item that every step acts on; null until handleCreatedItems or setRisk assigns it,
     * and the category and details creation steps silently skip while it is null.
     */
    private IWorkItemHandle _risk = null;
    
    /**
     * Service given to the constructor; a null value makes validateOperationalData throw before
     * any item is created.
     */
    private AbstractEPMResourceService _riskService = null;
    
    /**
     * Operation data cast to MessageContext; passed to the details resource services and the child
     * deletions.
     */
    private MessageContext _messageContext = null;
    
    /**
     * Request taken from the operation data rather than from the constructor's request argument;
     * its POST parameter map drives every action.
     */
    private EPMRequest _request = null;
    
    private IItemHandle _parent = null;
    
    /**
     * Action ids in insertion order; null until the first addAction call.
     */
    private List<String> _actions = null;
    
    /**
     * Message context passed in as the constructor argument; used only when createRTCItem creates
     * the work item.
     */
    private MessageContext messageContext = null;
    
    private static final Log log = LogFactory.getLog(RiskSaveOperation.class.getName());

    public RiskSaveOperation(IEPMResource resource,String operationId, Object operationData,
        IProjectArea projectArea, IItemHandle parent, AbstractEPMResourceService service, 
        MessageContext messageCtxt, IWorkItem project, EPMRequest request) throws EPMException
    {
        super(operationId, operationData, projectArea, parent, project, request, service);
        riskResource = resource;
        messageContext = messageCtxt;
        // The type check comes after the superclass call and the first two assignments, so a wrong
        // type still fails construction but only after those fields are set.
        if(operationData instanceof MessageContext)
        {
            _messageContext = (MessageContext) operationData;
            _request = _messageContext.getEPMRequest();
            _riskService = service;
            _parent = parent;
        }
        else
        {
            // The message is the code with the class name appended directly, with no separator.
            throw new EPMException("INVALID_OPERATION_DATA_TYPE" + MessageContext.class.getName());
        }
    }
    
    @Override
    public void addAction(String actionID)
    {
        // The list is created on first use; duplicates are kept, so an action added twice runs
        // twice.
        if (_actions == null)
        {
            _actions = new ArrayList<String>();
        }
        
        _actions.add(actionID);
    }
    
    /**
     * Returns an empty array, never null, when no action has been added.
     */
    public String[] getActions()
    {
        if (_actions == null)
        {
            return new String[0];
        }
        String[] tempArray = new String[_actions.size()];
        return _actions.toArray(tempArray);
    }
    
    /**
     * Runs the actions one after another and stops at the first exception; effects of earlier
     * actions are not undone here. Always returns null as the report.
     */
    public IOperationReport run(IBehaviorConfiguration configuration,
        IProgressMonitor monitor) throws TeamRepositoryException
    {
        // Calling run before any addAction is an error rather than a no-op.
        if (_actions == null)
        {
            throw new TeamRepositoryException("NO_ACTION_SPECIFIED_FOR_RISK");
        }
        
        Iterator<String> iterator = _actions.iterator();
        
        while (iterator.hasNext())
        {
            String actionID = iterator.next();
            executeAction(actionID);
        }
        
        return null;
    }
    
    /**
     * Matches action ids exactly and case-sensitively, so "Create" is rejected as invalid; a null
     * id fails on the equals call.
     */
    private void executeAction(String actionID) throws TeamRepositoryException
    {
        if (actionID.equals("create"))
        {
            createRisk();
        }
        else if (actionID.equals("update"))
        {
            updateRisk();
        }
        else if (actionID.equals("delete"))
        {
            deleteRisk();
        }
        else
        {
            throw new TeamRepositoryException("INVALID_ACTION_FOR_RISK" + actionID);
        }
    }
    
    /**
     * The order of steps matters. The item handle lists are filled before createRTCItem,
     * handleCreatedItems sets _risk, and only then can the category link, details, default
     * schedule parameter, schedule and constraint be created. Any EPMException is rethrown wrapped
     * in a TeamRepositoryException.
     */
    private void createRisk() throws TeamRepositoryException
    {
        try
        {
            validateOperationalData();
            
            IWorkItemFacade wiFacade = WBSFacadesFactory.getWorkItemFacade();
            // The facade's schedule service is set only when it has none yet, so an existing one
            // is kept.
            if (wiFacade.getScheduleService() == null)
                wiFacade.setScheduleService(getEPMScheduleService());
            IWBSFacade wbsFacades = WBSFacadesFactory.getWorkItemFacade();
            
            List<IItemHandle> requiredItemHandles = new ArrayList<IItemHandle>();
            List<IProcessAreaHandle> processAreas = new ArrayList<IProcessAreaHandle>();
            // The operation's own process area goes first; fetchParentAttributes may append the
            // parent's project area after it.
            processAreas.add(getProcessArea());
            fetchParentAttributes(requiredItemHandles, processAreas);
            
            populateRiskOwner(requiredItemHandles, _request.getPostParametersMap());
            
            IItemHandle[] createdItemHandles = wbsFacades.createRTCItem(getEPMServer(),
                getEPMCalendarUtilityService(), _request.getPostParametersMap(), processAreas,
                requiredItemHandles, _parent, messageContext);
            
            handleCreatedItems(createdItemHandles, processAreas, requiredItemHandles);
            
            updateRiskCategory();
            
            createRiskDetails();
            
            addDefaultScheduleParam();
            
            createSchedule(getWorkItemResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
            
            createConstraint(getWorkItemResourceHandle());
        }
        catch (EPMException e)
        {
            throw new TeamRepositoryException(e);
        }
    }
    
    /*
     * If proposed schedule is not set in the POST request, set it to the work item's
     * estimate, so that the proposed schedule can be created.
     */
    private void addDefaultScheduleParam() throws EPMException
    {
        // Resolves _risk to read its estimate, so it must run after handleCreatedItems. The
        // request map is copied into a new map that replaces the old one rather than being changed
        // in place; an existing proposedSchedule value is left untouched.
        if (!EPMWorkUtil.isParamPresent(_request.getPostParametersMap(),
            "proposedSchedule"))
        {
            IWorkItem wi = getEPMServer().resolveIItemHandle(_risk,
                ResourceProfile.createFullProfileForWorkItem());
            Map<String, String[]> params = new HashMap<String, String[]>();
            params.putAll(_request.getPostParametersMap());
            params.put("proposedSchedule",
                new String[]
                { EPMWorkUtil.getEstimateParam(wi, getEPMServer()) });
            _request.setPostParametersMap(params);
        }
    }
    
    /**
     * Looks up the saved risk through its unique value, updates it from a copy of the POST
     * parameters, then refreshes the parent, category, details and hierarchy. Schedules and the
     * constraint are updated only for parameters present in the request; unlike create, no default
     * proposed schedule is added.
     */
    private void updateRisk() throws TeamRepositoryException
    {
        IWBSFacade wbsFacade = WBSFacadesFactory.getWorkItemFacade();
        List<IItemHandle> childrenItems = new ArrayList<IItemHandle>();
        // getSavedRisk must already be set, through setRisk, before an update runs.
        childrenItems.add(getSavedRisk());
        try
        {
            Object uniqueValue = wbsFacade.getUniqueValueOfRTCItems(getEPMServer(), this._request,
                childrenItems);
            IItemHandle resourceHandle = wbsFacade.getRTCItemHandleByUniqueValue(getEPMServer(),
                getEPMCalendarUtilityService(), uniqueValue);
            
            HashMap<String, String[]> postParams = new HashMap<String, String[]>();
            postParams.putAll(_request.getPostParametersMap());
            
            // Only the presence of this key matters; its value is never read.
            if (postParams.containsKey("Call_From_WIParticipant"))
            {
                getEPMScheduleService().skipParticipantForWI(
                    resourceHandle.getItemId().getUuidValue());
            }
            
            IItemHandle updatedItemHandle = wbsFacade.updateRTCItem(getEPMServer(), postParams,
                (ItemHandle) resourceHandle);
            
            // _risk is replaced only when the update returns a work item handle; otherwise the
            // previous handle stays.
            if ((updatedItemHandle != null) && updatedItemHandle instanceof IWorkItemHandle)
            {
                setRisk((IWorkItemHandle) updatedItemHandle);
            }
            
            updateParent();
            
            updateRiskCategory();
            
            updateRiskDetails(new EPMWorkItemResourceHandle((IWorkItemHandle) updatedItemHandle));
            
            updateWBSHeirarchy();
            
            if (EPMWorkUtil.isParamPresent(_request.getPostParametersMap(),
                "proposedSchedule"))
            {
                updateSchedule(getWorkItemResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
            }
            
            if (EPMWorkUtil.isParamPresent(_request.getPostParametersMap(),
                "plannedSchedule"))
            {
                updateSchedule(getWorkItemResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
            }
            
            if (EPMWorkUtil.isParamPresent(_request.getPostParametersMap(),
                "actualSchedule"))
            {
                updateSchedule(getWorkItemResourceHandle(), AssignmentConstants.SCHEDULE.LITERALS.ACTUAL);
            }
            
            if (EPMWorkUtil.isParamPresent(_request.getPostParametersMap(),
                "constraint"))
            {
                updateConstraint(getWorkItemResourceHandle());
            }
        }
        catch (EPMException e)
        {
            throw new TeamRepositoryException(e);
        }
    }
    
    /**
     * Updates the first linked details resource when one exists. Otherwise it fills in defaults
     * and creates one, so a risk that lacks details gains them on update.
     */
    private void updateRiskDetails(final EPMWorkItemResourceHandle riskHandle) throws EPMException
    {
        if (riskHandle == null)
        {
            return;
        }
        
        IEPMResourceHandle linkedResources[] = getEPMServer().getLinksAsReferencesForSource(
            riskHandle, "com.ibm.epm.risk.details",
            riskHandle.getResourceDefinition().getReferenceDefinition("riskdetails"));
        
        // Only the first linked resource is used, and a null first element counts as no details.
        if ((linkedResources != null) && ((linkedResources.length > 0) && (linkedResources[0] != null)))
        {
            IEPMResourceHandle detailsResourceHandle = linkedResources[0];
            
            IEPMResource detailsResource = getEPMServer().resolveResource(detailsResourceHandle,
                ResourceProfile.createFullProfile(detailsResourceHandle));
            
            detailsResource.getResourceService()
                .updateResource1(detailsResource, _request, _messageContext);
        }
        else
        {
            // Defaults are written straight into the request's own map and only when the key is
            // absent; for example, a request without an identified date gets today's date with no
            // time part.
            if (!_request.getPostParametersMap().containsKey(
                EPMRiskConstants.FIELD_IDENTIFIERS.RISK.RISK_IDENTIFIED_DATE))
            {
                _request.getPostParametersMap().put(
                    EPMRiskConstants.FIELD_IDENTIFIERS.RISK.RISK_IDENTIFIED_DATE,
                    new String[]
                    { DateUtil.convertToStringNoTime(new Date()) });
            }
            
            if (!_request.getPostParametersMap().containsKey(
                EPMRiskConstants.FIELD_IDENTIFIERS.RISK.RISK_CONSEQUENCES_COST))
            {
                _request.getPostParametersMap().put(
                    EPMRiskConstants.FIELD_IDENTIFIERS.RISK.RISK_CONSEQUENCES_COST,
                    new String[]
                    { "0" });
            }
            createRiskDetails();
        }
    }
    
    /**
     * Keeps the last IWorkItemHandle in the array; for example, with a category handle, work item
     * A and work item B, _risk ends up as B. If none is a work item, _risk keeps its previous
     * value.
     */
    private void handleCreatedItems(IItemHandle[] createdItems, List<IProcessAreaHandle> processAreas,
        List<IItemHandle> requiredItemHandles) throws EPMException
    {
        for (int i = 0; i < createdItems.length; i++)
        {
            if (createdItems[i] instanceof IWorkItemHandle)
            {
                _risk = (IWorkItemHandle) createdItems[i];
            }
        }
    }
    
    /**
     * If the risk has no parent link as source but is the target of parent links, links the
     * risk to its project.
     * 
     * @throws EPMException
     */
    private void updateWBSHeirarchy() throws EPMException
    {
        IEPMResourceHandle pHandles[] = getEPMServer().getLinkedResourcesForSource(
            new EPMWorkItemResourceHandle(_risk), "com.ibm.team.workitem.linktype.parentworkitem");
        
        // Acts only when the risk has no outgoing parent link with a non-null first entry.
        if (!((pHandles != null) && ((pHandles.length > 0) && (pHandles[0] != null))))
        {
            IEPMResourceHandle cHandles[] = getEPMServer().getLinkedResourcesForTarget(
                new EPMWorkItemResourceHandle(_risk), "com.ibm.team.workitem.linktype.parentworkitem");
            
            // A link to the project is created only when the risk is also the target of at least
            // one parent link.
            if ((cHandles != null) && ((cHandles.length > 0) && (cHandles[0] != null)))
            {
                IEPMResourceHandle project = EPMWorkUtil.getProject(new EPMWorkItemResourceHandle(
                    _risk), getEPMServer());
                
                if (project != null)
                {
                    getEPMServer().createLink("com.ibm.team.workitem.linktype.parentworkitem", _risk,
                        project.getHandle());
                    
                    if (log.isTraceEnabled())
                    {
                        log.trace("Created Link: com.ibm.team.workitem.linktype.parentworkitem");
                    }
                }
            }
        }
    }
    
    /**
     * A null service fails with a message-less EPMException; a service that is not an
     * EPMRiskService skips request validation entirely.
     */
    private void validateOperationalData() throws EPMException
    {
        if (_riskService == null)
        {
            throw new EPMException();
        }
        
        if (_riskService instanceof EPMRiskService)
        {
            ((EPMRiskService) _riskService).validateCreateRequest(_request);
        }
    }
    
    private void fetchParentAttributes(List<IItemHandle> requiredItemHandles,
        List<IProcessAreaHandle> processAreas) throws EPMException
    {
        // The instanceof test already rules out null. For a work item parent, its category joins
        // the required handles and its project area joins the process areas used for creation.
        if ((_parent != null) && (_parent instanceof IWorkItemHandle))
        {
            IWorkItemHandle wiHandle = (IWorkItemHandle) _parent;
            IWorkItem wi = getEPMServer().resolveIItemHandle(wiHandle,
                WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
            requiredItemHandles.add(wi.getCategory());
            processAreas.add(wi.getProjectArea());
        }
    }
    
    public IWorkItemHandle getSavedRisk()
    {
        return _risk;
    }
    
    public void setRisk(IWorkItemHandle _risk)
    {
        this._risk = _risk;
    }
    
    /**
     * Creates the details resource through its own resource service and then links it to the risk;
     * it does nothing when _risk is null.
     */
    private void createRiskDetails() throws EPMException
    {
        if (_risk == null)
        {
            return;
        }
        
        IEPMResource newRiskDetailsResource = riskResource.createReference("riskdetails");
        IEPMResourceHandle savedDetails = newRiskDetailsResource.getResourceService()
            .createResource1(newRiskDetailsResource, _request, _messageContext);
        getEPMServer().linkResources(new EPMWorkItemResourceHandle(_risk), savedDetails,
            "com.ibm.epm.risk.details");
    }
    
    /**
     * The root category model supplies both the URI and the query model used in
     * getRiskCategoryHandle.
     */
    public BaseRiskCategoryQueryModel.RiskCategoryQueryModel getRiskCategoryQueryModel()
    {
        return BaseRiskCategoryQueryModel.RiskCategoryQueryModel.ROOT;
    }
    
    /**
     * Returns null when the category parameter is absent, mapped to null, or has a blank first
     * value; only the first value is used.
     */
    private IEPMResourceHandle getRiskCategoryHandle() throws EPMException
    {
        Map<String, String[]> postParametersMap = _request.getPostParametersMap();
        
        IEPMResourceHandle categoryHandle = null;
        
        if (postParametersMap.containsKey(EPMRiskConstants.FIELD_IDENTIFIERS.RISK.RISK_CATEGORY))
        {
            if (postParametersMap.get(EPMRiskConstants.FIELD_IDENTIFIERS.RISK.RISK_CATEGORY) != null)
            {
                String uri = postParametersMap.get(EPMRiskConstants.FIELD_IDENTIFIERS.RISK.RISK_CATEGORY)[0];
                
                if ((uri != null) && (uri.trim().length() > 0))
                {
                    categoryHandle = getEPMServer().getResourceByUri(uri, getRiskCategoryQueryModel().selfURI(),
                        (getRiskCategoryQueryModel()));
                }
                
                // Logs the URI even when it is blank and no handle was looked up.
                if (log.isTraceEnabled())
                {
                    log.trace("Category: " + uri);
                }
            }
        }
        
        return categoryHandle;
    }
    
    /**
     * Replaces the risk's category rather than adding one: all existing category links with the
     * risk as source are removed before the new link is made. With no category, or a blank one,
     * the existing links stay.
     */
    private void updateRiskCategory() throws EPMException
    {
        IEPMResourceHandle _categoryHandle = getRiskCategoryHandle();
        
        if ((_risk == null) || (_categoryHandle == null))
        {
            return;
        }
        
        ILink[] links = getEPMServer().getLinksForLinkTypeWithSource(_risk,
            "com.ibm.epm.risk.category");
        
        if ((links != null) && (links.length > 0))
        {
            getEPMServer().removeLinks(links);
        }
        
        getEPMServer().linkResources(new EPMWorkItemResourceHandle(_risk), _categoryHandle,
            "com.ibm.epm.risk.category");
        
        if (log.isTraceEnabled())
        {
            log.trace("Created Link: com.ibm.epm.risk.category");
        }
        
    }
    
    /**
     * Children are deleted first, then the details and category links, and the risk work item
     * last.
     */
    private void deleteRisk() throws TeamRepositoryException
    {
        try
        {
            // _risk must already be set through setRisk; every step of the delete acts on it.
            IEPMResourceHandle[] children = EPMWorkUtil.getAllChildren(new EPMWorkItemResourceHandle(_risk), getEPMServer(),
                    getEPMCalendarUtilityService());

            if (children != null && children.length > 0)
            {
                for (IEPMResourceHandle child : children)
                {
                    child.getResourceService().deleteResource1(child, _messageContext);
                }
            }
            
            deleteRiskDetails();

            // Once the above items are deleted, removing the link at the end.
            removeRiskCategoryLinks();

            // Delete the actual risk at the end
            WBSFacadesFactory.getWorkItemFacade().removeRTCItem(getEPMServer(),
            (ItemHandle) _risk, true);
        }
        catch (EPMException e)
        {
            throw new TeamRepositoryException(e);
        }
    }
    
    /**
     * Handles only the first linked details resource. The link is removed before the details
     * resource is deleted through its own service.
     */
    private void deleteRiskDetails() throws EPMException
    {
        IEPMResourceHandle linkedResources[] = getEPMServer().getLinkedResourcesForItem(_risk,
            "com.ibm.epm.risk.details");
        
        if ((linkedResources != null) && (linkedResources.length > 0))
        {
            IEPMResourceHandle detailsResourceHandle = linkedResources[0];
            
            getEPMServer().removeLinkBetween(_risk, detailsResourceHandle.getHandle(),
                "com.ibm.epm.risk.details");
            
            if (log.isTraceEnabled())
            {
                log.trace("Removed Link: com.ibm.epm.risk.details");
            }
            
            IEPMResource detailsResource = getEPMServer().resolveResource(detailsResourceHandle,
                ResourceProfile.createFullProfile(detailsResourceHandle));
            
            detailsResource.getResourceService()
                .deleteResource1(detailsResourceHandle, _messageContext);
        }
    }
    
    private void removeRiskCategoryLinks() throws EPMException
    {
        ILink[] links = getEPMServer().getLinksForLinkTypeWithSource(_risk,
            "com.ibm.epm.risk.category");
        
        if ((links != null) && (links.length > 0))
        {
            getEPMServer().removeLinks(links);
            
            if (log.isTraceEnabled())
            {
                log.trace("Removed Link: com.ibm.epm.risk.category");
            }
        }
    }
    
    /**
     * Adds the contributor for the first owner value to the handles used at creation; a blank or
     * null id adds nothing but is still logged.
     */
    private void populateRiskOwner(List<IItemHandle> requiredItemHandles, Map<String, String[]> params)
        throws EPMException
    {
        if (EPMRiskUtil.isParamPresent(params, "owner"))
        {
            String userId = (params.get("owner"))[0];
            
            if ((userId != null) && (userId.trim().length() > 0))
            {
                requiredItemHandles.add(getEPMServer().getContributorByUserID(userId));
            }
            
            if (log.isTraceEnabled())
            {
                log.trace("Owner Id: " + userId);
            }
        }
    }
    
    /**
     * Builds the handle once from the first non-null _risk and reuses it on later calls; it
     * returns null while _risk is null and nothing has been cached.
     */
    private EPMWorkItemResourceHandle getWorkItemResourceHandle() throws EPMException
    {
        if ((riskResourceHandle == null) && (_risk != null))
        {
            riskResourceHandle = new EPMWorkItemResourceHandle(_risk);
        }
        return riskResourceHandle;
    }
    
}
