/*
 * Serves budget resources. Creating a budget saves it directly. Reading or updating one finds the
 * budget's single linked project and its process project area, then runs a BudgetSaveOperation
 * there with a GET or UPDATE action. Listing runs an unfiltered budget query, and deleting is
 * refused. addToResource1 fills a budget's derived labour figures: it finds the project work item,
 * sums cost and revenue from project and task assignments into an EPMBudgetDetails, lets
 * EPMBudgetUtil calculate, adds the figures of direct sub-project budgets, and copies the results
 * onto the "Labour Revenue" and "Labour Cost" references. The services set in activate must be
 * there before reads, updates or addToResource1 run.
 */
package com.ibm.epm.financial.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMBudgetQueryModel;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;
import com.ibm.epm.financial.operations.internal.BudgetSaveOperation;
import com.ibm.epm.financial.service.util.EPMBudgetDetails;
import com.ibm.epm.financial.service.util.EPMBudgetUtil;
import com.ibm.epm.financial.serviceability.FinancialExceptionUtil;
import com.ibm.epm.resource.assignment.common.service.IEPMAssignmentUtilityService;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMTaskAssignmentQueryModel;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * This is a service class for EPM Budget resources to handle all service
 * requests.
 */
public class EPMBudgetService extends AbstractEPMFinancialService{
  
    /**
     * Shared logger; every trace statement is guarded by isTraceEnabled, so the string building
     * and, in createResource1, the walk over created links only happen when tracing is on.
     */
    private static final Log log = LogFactory.getLog(EPMBudgetService.class
            .getName());

    /**
     * Argument array for FinancialExceptionUtil messages, reused across calls on this instance;
     * the class only ever stores null in its single element.
     */
    Object[] messageObj = new Object[1];

    /**
     * Default constructor
     */
    public EPMBudgetService() {
    }
    
    
    /**
     * Set in activate; used to find child work items in addSubProjectLabours and to map a project
     * to its project area in getProjectArea.
     */
    private  IEPMCalendarUtilityService fEPMCalendarUtilityService;  
    
    /**
     * Set in activate; fills extended task assignment attributes in setBudgetDetails when the
     * request does not ask for extended elements itself.
     */
    private IEPMAssignmentUtilityService fEPMAssignmentUtilityService;  
 
    
    /**
     * Parent activation runs first so that getService can supply the services; both fields stay
     * null until this method has run.
     */
    @Override
    protected void activate() {
        super.activate();
        fEPMCalendarUtilityService = (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
            
        fEPMAssignmentUtilityService = (IEPMAssignmentUtilityService) getService(IEPMAssignmentUtilityService.class);
    }

    /**
     * create the resource
     */
    public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
            MessageContext messageContext) throws EPMException {
        
        // Tracing only: for each link definition among the links created with the budget, logs the
        // item id and location of every linked handle, normally the owning project.
        if(log.isTraceEnabled()){
            Map<ILinkDefinition, List<IEPMResourceHandle>>  budgetLinks= resource.getCreatedLinks();
            
            for (Map.Entry<ILinkDefinition, List<IEPMResourceHandle>> entry : budgetLinks.entrySet()) {
                List<IEPMResourceHandle> projectHandles = entry.getValue();
                
                for (IEPMResourceHandle project : projectHandles) {
                    
                    log.trace("Budget is created for the project itemid : "+project.getHandle().getItemId());
                    
                    log.trace("Budget is created for the project : "+project.getLocation());
                }
            }
        }    
        
        // The save goes straight to the EPM server with the repository item service fetched on
        // this call; the request plays no part in it.
        return getEPMServer().saveResource(resource,
                getRepositoryItemService(), messageContext);
    }

    /**
     * 
     * This method queries the budget details based on the request URI.
     * 
     * @param request
     *            the {@link EPMRequest} request.
     * @param messageContext
     *            the {@link MessageContext} messageContext object.
     * @return {@link IEPMResourceHandle} the resource handle.
     * @throws EPMException
     */
    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext)
            throws EPMException {
        
        if(log.isTraceEnabled()){
            log.trace("Query for Resource uri : "+request.getRelativeUri());
        }    
        
        // Resolves the handle by matching the request's relative URI against the budget query
        // model's self URI field.
        IEPMResourceHandle resource = getEPMServer().getResourceByUri(request.getRelativeUri(),
                ((BaseEPMBudgetQueryModel.EPMBudgetQueryModel) getQueryModel()).selfURI(),
                getQueryModel());
        
        IEPMResourceHandle project = null;
        
        // The budget is loaded here only to reach its loaded links, from which the owning project
        // is picked.
        Map<ILinkDefinition, IEPMResourceHandle[]> projects = resource.getResourceService().loadResource(resource, messageContext).getLoadedLinks();
        
        // Every link definition is checked; an entry counts only when its array holds exactly one
        // handle, and if several entries count, the one iterated last wins.
        for (Map.Entry<ILinkDefinition, IEPMResourceHandle[]> entry : projects.entrySet()) {
            IEPMResourceHandle[] projectHandles = entry.getValue();
            
            // there should be one and only one
            if (projectHandles != null && projectHandles.length == 1) {
                project = projectHandles[0];
            }
        }
        
        // No link definition with a single handle means no project, so the read is stopped with
        // PROJECT_AREA_NOT_FOUND.
        if (project == null) {
            messageObj[0] = null;
            FinancialExceptionUtil.throwEPMException("PROJECT_AREA_NOT_FOUND", messageObj);
        }
        
        // Translates the project handle to its process project area, which may come back null; see
        // getProjectArea.
        IProjectArea pa = getProjectArea(project, messageContext);
        
        // No resource is passed because a read carries no new content; the operation gets the
        // request, project area and this service, and GET_ACTION_ID selects the read path before
        // it runs under the project area with the name "budget".
        BudgetSaveOperation createOp = new BudgetSaveOperation(null, "com.ibm.epm.financialOperations", messageContext,request, pa, this);
        createOp.addAction(BudgetSaveOperation.GET_ACTION_ID);
        getEPMServer().runOperation(createOp, pa,"budget");
        
        // Returns the handle resolved from the URI, not anything produced by the operation.
        return resource;        
    }
    
    /**
     * 
     * This method queries the budget details based on the request URI.
     * 
     * @param request
     *            the {@link EPMRequest} request.
     * @param messageContext
     *            the {@link MessageContext} messageContext object.
     * @return {@link IItemHandle} the item handle.
     * @throws EPMException
     */
    public IItemHandle getResource(EPMRequest request, MessageContext messageContext)
            throws EPMException {

        // Same URI resolution as getResource1, but returns the plain item handle without loading
        // the budget or running an operation.
        return getEPMServer().getItemHandleByUri(request.getRelativeUri(),
                ((BaseEPMBudgetQueryModel.EPMBudgetQueryModel) getQueryModel()).selfURI(),
                getQueryModel());
    }

    /**
     * Save the Resource
     * 
     * @param resource
     *            the {@link IEPMResource}
     * @param messageContext
     *            the {@link MessageContext} messageContext object.
     * @throws EPMException
     */
    public void updateResource1(IEPMResource resource, EPMRequest request,
            MessageContext messageContext) throws EPMException {
        
        if(log.isTraceEnabled()){
            log.trace("Update for Resource uri : "+request.getRelativeUri());
        }    
        
        IEPMResourceHandle project = null;
        
        // Unlike getResource1, the project comes from the incoming resource's "Project" links
        // rather than from a reload of the stored budget.
        IEPMResourceHandle[] projectHandles = resource.getLinkedResources("Project");
        
        // there should be one and only one
        if (projectHandles != null && projectHandles.length == 1) {
            project = projectHandles[0];
        }
        
        // With zero or more than one Project handle no project is chosen, and the update is
        // rejected with PROJECT_AREA_NOT_FOUND.
        if (project == null) {
            messageObj[0] = null;
            FinancialExceptionUtil.throwEPMException("PROJECT_AREA_NOT_FOUND", messageObj); 
        }
        
        IProjectArea pa = getProjectArea(project, messageContext);
        // Carries the updated resource into the operation with UPDATE_ACTION_ID, run under the
        // project area and named after the resource definition rather than a fixed "budget".
        BudgetSaveOperation createOp = new BudgetSaveOperation(resource, "com.ibm.epm.financialOperations", messageContext,request, pa, this);
        createOp.addAction(BudgetSaveOperation.UPDATE_ACTION_ID);
        getEPMServer().runOperation(createOp, pa,resource.getResourceDefinition().getName());
    }

    /**
     * queries all Resource holders
     * 
     * @param messageContext
     *            the {@link MessageContext} messageContext object.
     * @return the array of {@link IEPMResourceHandle}
     * @throws EPMException
     */
    public IEPMResourceHandle[] getAllResources1(EPMRequest request,
            MessageContext messageContext) throws EPMException {
        // Query over the budget query model with no filter and no parameters, so every budget the
        // server returns is listed; -1 is passed as the result limit.
        final IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
                .newInstance(getQueryModel());
        return getEPMServer().queryForResources(itemQuery, new Object[0], -1);
    }

    /**
     * Delete the Resource
     */
    public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext)
            throws EPMException {
        // Budgets cannot be deleted through this service; the call reports OPERATION_NOT_SUPPORTED
        // and touches no data.
        FinancialExceptionUtil.throwEPMException("OPERATION_NOT_SUPPORTED", messageObj);
    }

    /**
     * Computes the derived labour figures of a loaded budget and writes them as derived attributes
     * on its FINANCIAL_DERIVED references. The steps must run in this order: the project comes
     * first because setBudgetDetails and the task assignment query depend on it, calculate needs
     * the sums from setBudgetDetails, and sub-project figures are added after calculate but before
     * the totals are read.
     */
    public void addToResource1(IEPMLoadedResource resource, MessageContext messageContext)
            throws EPMException {
        
        
        EPMBudgetDetails budgetDetails = new EPMBudgetDetails();
        
        // Every linked handle is inspected; only work item handles are taken as the project, and
        // if several are present the last one visited replaces the earlier ones.
        Map<ILinkDefinition, IEPMResourceHandle[]> projects = resource.getLoadedLinks();
        for (Map.Entry<ILinkDefinition, IEPMResourceHandle[]> entry : projects.entrySet()) {
            IEPMResourceHandle[] projectHandles = entry.getValue();
            for (IEPMResourceHandle project : projectHandles) {
                if (project instanceof EPMWorkItemResourceHandle) {
                    EPMWorkItemResourceHandle projectResHandle = (EPMWorkItemResourceHandle) project;
                    IWorkItemHandle projectWIHandle = projectResHandle.getJazzItemHandle();
                    // A full profile is requested so the project area and HTML summary are
                    // available on the resolved work item.
                    IWorkItem projectWI = (IWorkItem) getEPMServer().resolveIItemHandle(projectWIHandle,
                            ResourceProfile.createFullProfile(projectWIHandle.getItemType()));
                        
                    EPMWorkItemResource projectResource = new EPMWorkItemResource(projectWI);    
                    
                    budgetDetails.setProject(projectResource);
                    
                    // Stores the project area's UUID string; getTaskAssignmentHandles later parses
                    // it back with UUID.valueOf to limit the assignment query to this project
                    // area.
                    budgetDetails.setProjectUri(projectWI.getProjectArea().getItemId().getUuidValue());
                    
                    if (log.isTraceEnabled()) {
                        log.trace("Start computing the budget calculation for the project : "+projectWI.getHTMLSummary());                       
                    }
                }
            }
            
        }
        
        // Sums planned and actual cost and revenue from project and task assignments into
        // budgetDetails before any calculation.
        setBudgetDetails(budgetDetails,messageContext);

         EPMBudgetUtil financials = new EPMBudgetUtil();
        
        // Produces the labour estimate, actual and forecast fields read below from the sums in
        // budgetDetails.
        financials.calculate(budgetDetails);
        
        // Runs after calculate so the direct sub-projects' labour figures are added to the
        // computed totals before they are copied out.
        addSubProjectLabours(budgetDetails.getProject(), financials,messageContext);
        
        Map<IReferenceDefinition, IEPMLoadedResource[]> fianancialsMap = resource.getLoadedReferences();
        
        for (Map.Entry<IReferenceDefinition, IEPMLoadedResource[]> entry : fianancialsMap.entrySet()) {
            
            IEPMLoadedResource[] financialDetails = entry.getValue();
            // Only references whose resource definition is FINANCIAL_DERIVED receive values; other
            // references are left as loaded.
            if (entry.getKey().getResourceDefinition().getName().equals(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED)) {
                
                for (IEPMLoadedResource financialDetail : financialDetails) {
                    String name = (String)((IEPMResource)financialDetail).getValue(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED_NAME);
                    // Revenue figures go to the entry named "Labour Revenue" and expense figures
                    // to "Labour Cost"; entries with any other name get no derived attributes.
                    if (name.equals("Labour Revenue")) {
                        if(log.isTraceEnabled()){
                            log.trace("Budget Value for Reference :Labour Revenue");
                            log.trace("estimate : "+financials.estimatedRevenueLabour);
                            log.trace("actual : "+financials.actualRevenueLabour);
                            log.trace("forecastCalculated : "+financials.forecastRevenueLabour);
                        }
                        
                        // The attribute names estimate, actual and forecastCalculated are the same
                        // keys addSubProjectLabours reads back from a sub-project's budget.
                        financialDetail.addDerivedAttribute("estimate", financials.estimatedRevenueLabour);
                        financialDetail.addDerivedAttribute("actual", financials.actualRevenueLabour);
                        financialDetail.addDerivedAttribute("forecastCalculated", financials.forecastRevenueLabour);
                    }
                    else 
                        if (name.equals("Labour Cost")) {
                            if(log.isTraceEnabled()){
                                log.trace("Budget Value for Reference :Labour Cost");
                                log.trace("estimate : "+financials.estimatedExpenseLabour);
                                log.trace("actual : "+financials.actualExpenseLabour);
                                log.trace("forecastCalculated : "+financials.forecastExpenseLabour);
                            }
                            financialDetail.addDerivedAttribute("estimate", financials.estimatedExpenseLabour);
                            financialDetail.addDerivedAttribute("actual", financials.actualExpenseLabour);
                            financialDetail.addDerivedAttribute("forecastCalculated", financials.forecastExpenseLabour);
                        }
                }
            }
            
            
        }
    }
    
    /**
     * Adds the labour figures held by the budgets of the project's direct child projects onto
     * financials. Only the immediate children returned by EPMWorkUtil.getChildren are visited, and
     * only those that are projects; nothing here recurses. For each such child, every "EPMBudget"
     * link is loaded and its FINANCIAL_DERIVED entries are read.
     */
    private void addSubProjectLabours(IEPMResource project,EPMBudgetUtil financials,MessageContext messageContext) throws EPMException{
        
        // A null result from getChildren is treated as having no children.
        IEPMResourceHandle[] children = EPMWorkUtil.getChildren(project,getEPMServer(), fEPMCalendarUtilityService);
        
        if (children != null) {
           
            for (IEPMResourceHandle child : children) {
                
                if (EPMWorkUtil.isProject(child)) {
                    IEPMResource subproject = (IEPMResource)child.getResourceService().loadResource(child, messageContext);
                    IEPMResourceHandle[] budgetHandles = subproject.getLinkedResources("EPMBudget");
                    if (budgetHandles != null) {
                        for(IEPMResourceHandle budgetHandle : budgetHandles){
                            IEPMLoadedResource budget =  budgetHandle.getResourceService().loadResource(budgetHandle, messageContext);
                            
                            Map<IReferenceDefinition, IEPMLoadedResource[]> subProjectLoadedReferences = budget.getLoadedReferences();
                            
                            for (Map.Entry<IReferenceDefinition, IEPMLoadedResource[]> entry : subProjectLoadedReferences.entrySet()) {
                                if (entry.getKey().getResourceDefinition().getName().equals(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED)) {
                                    
                                    IEPMLoadedResource[] fds = entry.getValue();
                                    for (IEPMLoadedResource fd : fds) {
                                        String name = (String)((IEPMResource)fd).getValue(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED_NAME);
                                        BigDecimal value = (BigDecimal)((IEPMResource)fd).getValue(EPMFinancialConstants.BUDGET.FIELD_IDENTIFIERS.FINANCIAL_DERIVED_FORECAST);
                                        Map<IAttributeDefinition, Object> attributes = fd.getLoadedAttributes();
                                        // Matches loaded attributes by name. For example, a child
                                        // budget whose "Labour Cost" entry has estimate 100 and
                                        // actual 40 passes 100 to addEstimatedExpenseLabour and 40
                                        // to addActualExpenseLabour; entries with any other name
                                        // add nothing.
                                        for (Map.Entry<IAttributeDefinition, Object> attributeEntry : attributes.entrySet()) {
                                                if (attributeEntry.getKey().getName().equals("estimate")){
                                                    if (name.equals("Labour Revenue")) {
                                                        financials.addEstimatedRevenueLabour((BigDecimal)attributeEntry.getValue());
                                                    }
                                                    else 
                                                        if (name.equals("Labour Cost")) {
                                                            financials.addEstimatedExpenseLabour((BigDecimal)attributeEntry.getValue());
                                                        }
                                                }
                                                if (attributeEntry.getKey().getName().equals("actual")) {
                                                    if (name.equals("Labour Revenue")) {
                                                        financials.addActualRevenueLabour((BigDecimal)attributeEntry.getValue());
                                                    }
                                                    else 
                                                        if (name.equals("Labour Cost")) {
                                                            financials.addActualExpenseLabour((BigDecimal)attributeEntry.getValue());
                                                        }
                                                }
                                                if (attributeEntry.getKey().getName().equals("forecastCalculated")) {
                                                    if (name.equals("Labour Revenue")) {
                                                        financials.addForecastRevenueLabour((BigDecimal)attributeEntry.getValue());
                                                    }
                                                    else if (name.equals("Labour Cost")) {
                                                            financials.addForecastExpenseLabour((BigDecimal)attributeEntry.getValue());
                                                    }    
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    }    
                }
            }
        }
    }
    
    /**
     * Looks up the repository item type registered for the EPMTaskAssignment model class in the
     * assignment component's namespace, so query results can be returned as task assignment
     * handles.
     */
    private IItemType getTaskAssignmentItemType() {
        String itemName = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment().getName();
        IItemType itemType = IItemType.IRegistry.INSTANCE.getItemType(itemName,"com.ibm.epm.resource.assignment.common");
        return itemType;
    }
      
    /**
     * Fills budgetDetails from the project's assignments. Project assignments add their planned
     * cost and revenue as forecasts. Task assignments found in the project area always add planned
     * cost and revenue. Their actual cost and revenue count for every assignment in an
     * effort-based project, but in a duration-based project only for the one assignment chosen per
     * task by validateTaskAssignmentForDurationBasedProject.
     */
    private void setBudgetDetails(EPMBudgetDetails budgetDetails,MessageContext messageContext) throws EPMException{
            
           
            // Project assignments feed the forecast keys: plannedCost becomes forecastCost and
            // plannedRevenue becomes forecastRevenue.
            IEPMResourceHandle[] projectAssignmentHandles = budgetDetails.getProject().getLinkedResources("ProjectAssignment");
            if (projectAssignmentHandles != null) {
                for (IEPMResourceHandle projectAssignmentHandle :  projectAssignmentHandles) {
                    IEPMResource projectAssignment  = (IEPMResource) projectAssignmentHandle.getResourceService().loadResource(projectAssignmentHandle, messageContext);
                    Map<IAttributeDefinition, Object> attributes = ((IEPMLoadedResource)projectAssignment).getLoadedAttributes();
                    for (Map.Entry<IAttributeDefinition, Object> attributeEntry : attributes.entrySet()) {
                        if (attributeEntry.getKey().getName().equals("plannedCost")) {
                            budgetDetails.addForecast("forecastCost",(BigDecimal)attributeEntry.getValue());
                        }
                        
                        if (attributeEntry.getKey().getName().equals("plannedRevenue")) {
                            budgetDetails.addForecast("forecastRevenue",(BigDecimal)attributeEntry.getValue());
                        }
                    }
                    
                }
            }
            
            // Any constraint type other than DURATION_BASED leaves the project treated as effort
            // based.
            String projectType = EPMWorkUtil.getConstraintType(getEPMServer(), budgetDetails.getProject());
            
           boolean isDurationBasedProject = false;
           boolean isEffortBasedProject = true;
            
            if(projectType.equals(AssignmentConstants.CONSTRAINT.LITERALS.DURATION_BASED)){
                isDurationBasedProject = true;
                isEffortBasedProject = false;
            }
            
            // Every task assignment linked to a work item in the project's area, as found by the
            // link query in getTaskAssignmentHandles.
            IEPMResourceHandle[] taskAssignmentHandles = getTaskAssignmentHandles(budgetDetails,messageContext);
            
            
            // taskList records tasks already examined so each task's assignments are checked once;
            // validTaskAssignmentList collects the item id chosen per task, whose actuals may
            // count.
            List<String> taskList = new ArrayList<String>();
            List<String> validTaskAssignmentList = new ArrayList<String>();
            if (taskAssignmentHandles != null) {
                for (IEPMResourceHandle taskAssignmentHandle :  taskAssignmentHandles) {
                    IEPMResource taskAssignment  = (IEPMResource) taskAssignmentHandle.getResourceService().loadResource(taskAssignmentHandle, messageContext);
                    
                    // Validation runs before the attributes are read, so the first assignment
                    // visited for a task has already put that task's chosen id into the list;
                    // later assignments of the same task find it there too.
                    if(isDurationBasedProject){
                        validateTaskAssignmentForDurationBasedProject(messageContext,
                                taskList, validTaskAssignmentList, taskAssignment);
                    }
                    
                    // When the request does not return extended elements, the assignment service
                    // fills in the extended attributes on the loaded assignment before they are
                    // read below.
                    if(!messageContext.returnExtendedElements()){
                        fEPMAssignmentUtilityService.populateExtendedAttributesForTaskAssignment((IEPMLoadedResource)taskAssignment);
                    }
                        
                    if(log.isTraceEnabled()){
                        log.trace("Schedule Cost for Task Assignment :"+taskAssignment.getLocation());
                    }    
                    Map<IAttributeDefinition, Object> attributes = ((IEPMLoadedResource)taskAssignment).getLoadedAttributes();
                    for (Map.Entry<IAttributeDefinition, Object> attributeEntry : attributes.entrySet()) {
                        // Planned cost and revenue are summed for every task assignment, whatever
                        // the project type.
                        if (attributeEntry.getKey().getName().equals("plannedCost")) {
                            budgetDetails.addCost("plannedCost",(BigDecimal)attributeEntry.getValue());
                            if(log.isTraceEnabled()){
                                log.trace("plannedCost : " + attributeEntry.getValue());
                            }    
                        }
                        
                        if (attributeEntry.getKey().getName().equals("plannedRevenue")) {
                            budgetDetails.addRevenue("plannedRevenue",(BigDecimal)attributeEntry.getValue());
                            if(log.isTraceEnabled()){
                                log.trace("plannedRevenue : " + attributeEntry.getValue());
                            }    
                        }
                        
                        // Actuals count when the project is effort based, or when it is duration
                        // based and this assignment's id was chosen for its task. For example,
                        // with assignments A and B on one task where B was chosen, only B's actual
                        // cost is added.
                        if (attributeEntry.getKey().getName().equals("actualCost") && (isEffortBasedProject || 
                                (isDurationBasedProject && validTaskAssignmentList.contains(taskAssignment.getHandle().getItemId().getUuidValue())))) {
                            budgetDetails.addCost("actualCost",(BigDecimal)attributeEntry.getValue());
                            if(log.isTraceEnabled()){
                                log.trace("actualCost : " + attributeEntry.getValue());
                            }    
                        }
                        
                        if (attributeEntry.getKey().getName().equals("actualRevenue") && (isEffortBasedProject || 
                                (isDurationBasedProject && validTaskAssignmentList.contains(taskAssignment.getHandle().getItemId().getUuidValue())))) {
                            budgetDetails.addRevenue("actualRevenue",(BigDecimal)attributeEntry.getValue());
                            if(log.isTraceEnabled()){
                                log.trace("actualRevenue : " + attributeEntry.getValue());
                            }    
                        }

                    }
                }
            }
    }    

    /**
     * @param messageContext
     * @param taskList
     * @param validTaskAssignmentList
     * @param taskAssignment
     * @throws EPMException
     */
    private void validateTaskAssignmentForDurationBasedProject(
            MessageContext messageContext, List<String> taskList,
            List<String> validTaskAssignmentList, IEPMResource taskAssignment)
            throws EPMException {
        // Chooses which assignment of this assignment's task may contribute actuals in a
        // duration-based project, and appends its item id to validTaskAssignmentList. Only the
        // first Task link is used, so the assignment is expected to have at least one.
        IEPMResourceHandle workItemHandle = taskAssignment.getLinkedResources("Task")[0];
        IEPMResource task = getEPMServer().resolveResource(workItemHandle,ResourceProfile.createFullProfile(workItemHandle));
        // Every assignment of the task is considered, not only the one passed in.
        IEPMResourceHandle[] taHandles = task.getLinkedResources("TaskAssignment");

        String taItemId = "";
        if (taHandles != null ) {
            
            // A task already in taskList is not examined again, but the append below still runs
            // for it with taItemId at its initial value.
            if(!taskList.contains(task.getHandle().getItemId().getUuidValue())){
                taskList.add(task.getHandle().getItemId().getUuidValue());
            for (IEPMResourceHandle taHandle :  taHandles) {
                IEPMResource taAssignment = (IEPMResource)taHandle.getResourceService().loadResource(taHandle, messageContext);
                Boolean taActiveFlag = (Boolean)taAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG);
                IEPMResourceHandle[] users= taAssignment.getLinkedResources("User");
                
                // An active assignment with at least one linked User wins at once and ends the
                // search.
                if(taActiveFlag && users != null && users.length > 0){
                    taItemId = taHandle.getHandle().getItemId().getUuidValue();
                    break;
                }
                
                // Trace of the rule: with assignments A (active, no user), B (inactive) and C
                // (active, with user), A is skipped, B is recorded, then C replaces it and stops
                // the loop; without C, B would be the result. An active assignment without users
                // is only taken when it is the task's sole assignment.
                if(taActiveFlag && taHandles.length > 1){
                    continue;
                }
                else{    
                    taItemId = taHandle.getHandle().getItemId().getUuidValue();
                }
            }
          }
          // Runs once per call while the task has assignment links, even for a task already
          // examined.
          validTaskAssignmentList.add(taItemId);
          
        }
    }   
    
    
    /**
     * 
     * This method queries the TaskAssignments for the EPMBudgetDetails Resource.
     * 
     * @param budgetDetails
     *            the {@link EPMBudgetDetails} budgetDetails.
     * @param messageContext
     *            the {@link MessageContext} the messageContext object
     * @return {@link IEPMResourceHandle} the resource handle array
     * @throws EPMException
     */  
    private IEPMResourceHandle[] getTaskAssignmentHandles(EPMBudgetDetails budgetDetails,MessageContext messageContext) throws EPMException{
        
        // Query results are returned as handles of this item type.
        final IItemType fQueryItemType = getTaskAssignmentItemType();
        
        BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel model = BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel.ROOT;
        
        IItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
       
        // Data query over links, made distinct so a target reached by several matching links comes
        // back once.
        IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
        query.distinct();

        BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
        // Selects the item id of each link's target plus that target's state id, resolved through
        // the work item query model.
        IUUIDField field = linkModel.targetRef().referencedItem().itemId();
        IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()._target(
                        queryModel)).getField(IItem.STATE_ID_PROPERTY);
        query.select( field,stateIdField);
        UUID projectAreaUUID = UUID.valueOf(budgetDetails.getProjectUri());
        // Keeps links whose name equals the single string argument and whose source work item
        // belongs to the project area stored in budgetDetails by addToResource1.
        IPredicate predicate = linkModel.name()._eq(query.newStringArg())._and(((BaseWorkItemQueryModel.WorkItemQueryModel)linkModel.sourceRef().referencedItem()._target(
            (BaseWorkItemQueryModel.WorkItemQueryModel)queryModel)).projectArea().itemId()._eq(projectAreaUUID));
        query.filter(predicate);
       
        List<String> listparameters = new ArrayList<String>();
        // The link name bound to the string argument in the predicate.
        listparameters.add("com.ibm.epm.assignment.taskLink");
        Object[] parameters = listparameters.toArray();
        
        // Integer.MAX_VALUE is passed as the result limit.
        return getEPMServer().runDataQueryResources(query, parameters, fQueryItemType,Integer.MAX_VALUE);
    }
    
    /**
     * Budget query model root; request URIs are matched against its selfURI field in getResource
     * and getResource1, and getAllResources1 queries over it.
     */
    public IItemQueryModel getQueryModel() {
        return BaseEPMBudgetQueryModel.EPMBudgetQueryModel.ROOT;
    }
  
    /**
     * 
     * This method is used to get the instance of RTC ProjectArea from the
     * project resource handle.
     * 
     * @param project
     *            the {@link IEPMResourceHandle} project.
     * @return {@link IProjectArea} Project Area.
     * @throws EPMException
     */
    private IProjectArea getProjectArea(IEPMResourceHandle project, MessageContext messageContext) throws EPMException {
        // Returns null when the project's location resolves to no item or the facade finds no
        // project area for it; callers pass the result on as is.
        IProjectArea pa = null;
        IProjectAreaHandle paHandle = null;
        
        // Looks up the project's stored item by its location through the CRUD service.
        IItemHandle projectItemHandle = getEPMResourceCRUDService().getEPMResource(project.getLocation(), messageContext);
        if (projectItemHandle != null) {
            // The project area facade maps the project item to its process project area handle,
            // using the calendar service.
            paHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(),fEPMCalendarUtilityService,projectItemHandle);
        }
        
        if (paHandle != null) {
            // Resolves with a full profile so the operation receives a complete project area.
            pa = (IProjectArea) getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
        }
        return pa;
    }
    
    /**
     * Fetched from the service registry on each call; createResource1 passes it to saveResource.
     */
    protected IRepositoryItemService getRepositoryItemService() {
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }
}
