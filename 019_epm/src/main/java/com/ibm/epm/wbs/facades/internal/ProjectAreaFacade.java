package com.ibm.epm.wbs.facades.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProjectAreaReferencesQueryModel;
import com.ibm.epm.wbs.facades.IProjectAreaFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.component.util.Constants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.service.ProcessDataValidationException;
import com.ibm.team.process.internal.common.query.BaseProjectAreaQueryModel;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

public class ProjectAreaFacade implements IProjectAreaFacade {
        
	private static ProjectAreaFacade instance = null;
	private static final Log log = LogFactory.getLog(ProjectAreaFacade.class.getName());

	private ProjectAreaFacade(){		
	}

	private String[] processids = { "com.ibm.epm.adminProcess",
			"com.ibm.epm.projectProcess" };
	
	/**
	 * Factory method for obtaining the ProjectAreaFacade.
	 * @return
	 * 		{@link ProjectAreaFacade} reference
	 */
	public static ProjectAreaFacade getInstance() {
		// Created on first call and reused afterwards; the only instance field is the fixed
		// processids array, so every caller shares the same state.
		if (instance == null) {
			instance = new ProjectAreaFacade();
		}
		return instance;
	}
	
	/**
	 * 
	 * Get project area handle by project area name,Iteration Handle, or 
	 * Program handle or workitem handle
	 * 
	 */
	public IItemHandle getRTCItemHandleByUniqueValue(IEPMServer epmServer,
			IEPMCalendarUtilityService epmCalendarUtilityService, Object uniqueValue)
			throws EPMException {
		
		if(uniqueValue instanceof String){
			String projectAreaName = (String)uniqueValue;
			return getProjectByName(epmServer,projectAreaName);
		}
		// A resolved IWorkItem is tested ahead of the handle case, so an item already in hand
		// skips the resolveIItemHandle round trip.
		if(uniqueValue instanceof IWorkItem){
			return getProjectAreaFromWorkItem((IWorkItem)uniqueValue);
		}
		
		if(uniqueValue instanceof IWorkItemHandle){
			// Only the project area is read afterwards, so the work item facade's simple profile
			// is enough here.
			IWorkItem workItem = epmServer.resolveIItemHandle((IWorkItemHandle)uniqueValue, WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
			return getProjectAreaFromWorkItem(workItem);
		}
		if(uniqueValue instanceof EPMProgramHandle){
			EPMProgramHandle programHandle = (EPMProgramHandle)uniqueValue;
			return getProjectAreaFromProgram (epmServer,programHandle);
			
		}
		// Same ordering as the work item case: an already resolved iteration is used directly.
		if(uniqueValue instanceof IIteration){
			return getProjectAreaFromIteration(epmServer, (IIteration) uniqueValue);
		}
		if(uniqueValue instanceof IIterationHandle){
			IIterationHandle iterationHandle = (IIterationHandle)uniqueValue;
			IIteration iteration = (IIteration)epmServer.resolveIItemHandle(iterationHandle,
					ResourceProfile.createFullProfile(iterationHandle.getItemType()));
			return getProjectAreaFromIteration(epmServer, iteration);
		}
		if (log.isTraceEnabled())
			log.trace("In getRTCItem , project area is not found");
		
		WorkExceptionUtil.throwEPMException("PROJECT_AREA_NOT_FOUND");
		return null; 
	}
	
	/**
	 * 
	 * Get project area handle from an iteration
	 * 
	 */
	private IItemHandle getProjectAreaFromIteration(IEPMServer epmServer, IIteration iteration)
			throws EPMException {
		IDevelopmentLineHandle devLineHandle = iteration.getDevelopmentLine();

		IDevelopmentLine devLine = (IDevelopmentLine)epmServer.resolveIItemHandle(devLineHandle,
				ResourceProfile.createFullProfile(devLineHandle.getItemType()));
		return devLine.getProjectArea();
	}
	/**
	 * 
	 * Get project area from program
	 * 
	 * @param programHandle  -- Program Handle 
	 * @param epmServer
	 * 
	 * @return Handle of parent Project Area of specified program
	 */

	private IItemHandle getProjectAreaFromProgram(IEPMServer epmServer,
			EPMProgramHandle programHandle) throws EPMException {
		
		//Execute a query for getting a project area handle
		BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel paRefQM = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
    	IItemQuery paRefQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(paRefQM);
    	// Matches references of type PROGRAM whose referenced item has the program's UUID. The
    	// values are bound in the same order in arguments below.
    	IPredicate programTypePredicate = paRefQM.referenceType()._eq(paRefQuery.newEnumArg());
    	IPredicate programPredicate = paRefQM.referencedItem().itemId()._eq(paRefQuery.newUUIDArg());
    	paRefQuery.filter(programTypePredicate._and(programPredicate));
    	paRefQuery.distinct();
    	
    	// Set the query parameters
    	Object[] arguments = new Object[] { ProjectAreaReferenceType.PROGRAM_LITERAL, programHandle.getItemId() };
    	
    	// The reference item type is found by its EMF class name in the
    	// "com.ibm.epm.work.component" namespace, so both must match the registration of
    	// EPMProjectAreaReferences.
    	String referenceName = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences().getName();
    	IItemType referenceItemType = IItemType.IRegistry.INSTANCE.getItemType(referenceName,
				"com.ibm.epm.work.component");
    	
        List<EPMProjectAreaReferences> paRefs = epmServer.runQueryAndResolve(paRefQuery,
        		arguments, -1, ResourceProfile.createFullProfile(referenceItemType));
        
		if (paRefs == null || paRefs.isEmpty()) {
			if (log.isTraceEnabled())
				log.trace("In getProjectAreaFromProgram , cannot find project Area");
				
            WorkExceptionUtil.throwEPMException("CANNOT_FIND_PROJECT_AREA_FOR_PROGRAM");
        }
        // With several matching references, the first one returned decides the project area.
        return (paRefs.get(0)).getReferencedProjectArea();
	}


	
	/**
	 * 
	 * Get project area by name
	 * 
	 * @param epmServer
	 * @param projectAreaName
	 * @return Handle of project Area with required project area name
	 * @throws EPMException
	 */
	private IItemHandle getProjectByName(IEPMServer epmServer,
			String projectAreaName) throws EPMException {
		BaseProjectAreaQueryModel.ProjectAreaQueryModel projectAreaQueryModel = BaseProjectAreaQueryModel.ProjectAreaQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(projectAreaQueryModel);
		IPredicate predicate = projectAreaQueryModel.name()._eq(itemQuery.newStringArg());
		itemQuery.filter(predicate);
		List<IItemHandle> returnedList = epmServer.runQuery(itemQuery, new Object[]{projectAreaName},
				-1);
		
		// A null first entry counts as not found, just like an empty result.
		if(returnedList==null || returnedList.size()==0 || returnedList.get(0)==null){
			if (log.isTraceEnabled())
				log.trace("In getProjectAreaFromProgram , cannot find project Area"+ projectAreaName);
			WorkExceptionUtil.throwEPMException("PROJECT_AREA_NOT_FOUND", projectAreaName);
		}
		// Duplicate names are not detected, so the first match returned is used.
		return returnedList.get(0);
	}

	/**
	 *  Get Project Area handle froma workitem
	 * 
	 * @param workItem a workitem
	 * @return Project Area handle
	 */
	private IItemHandle getProjectAreaFromWorkItem(IWorkItem workItem) {
		return workItem.getProjectArea();
	}
		

	/**
	 * create a project Area
	 * 
	 */
	public IItemHandle[] createRTCItem(IEPMServer epmServer,
			IEPMCalendarUtilityService epmCalendarUtilityService,
			Map<String, String[]> params, List<IProcessAreaHandle> processtArea,
			List<IItemHandle> requiredItems,  IItemHandle parent, MessageContext messageContext)
			throws EPMException {

		IProcessDefinitionHandle processDefinition = getProcessDefinition(requiredItems);

		String projectAreaName = getProjectAreaName(params);
		IItemHandle[] createProjects = null;
		createProjects = new IItemHandle[1];
		IContributorHandle currentUser = epmServer.getAuthenticatedContributor2();
		String[] administrators = null;
		
		//The administration project area gets its own access level and no administrators; any other project area gets the current user as administrator.
		int access = 3;
		if ("Project Management Administration".equals(projectAreaName)){
			access = 0;
		}else{ 
			
			List<String> administratorsList = new ArrayList<String>();
			// The current user is always the first administrator of a non-admin project area.
			administratorsList.add(currentUser.getItemId().getUuidValue());
			
			if (parent != null) {
				//Include all administrators of the project area associated with the parent in the newly created project area
				IProjectAreaHandle projectAreaHandle = getProjetAreaAssociatedTo( parent,  epmServer);
				if ( projectAreaHandle != null){
					IProjectArea projectArea = (IProjectArea)epmServer.resolveIItemHandle(projectAreaHandle, 
							ResourceProfile.createFullProfile(projectAreaHandle.getItemType()));	
					if (projectArea != null){
						IContributorHandle[] parentAdministrators = projectArea.getAdministrators();
						
						if (parentAdministrators != null && parentAdministrators.length >0){
							for (IContributorHandle parentAdministrator : parentAdministrators){
								// Only the current user is filtered out, to avoid listing them
								// twice. Every other parent administrator is copied in the
								// parent's order.
								if (!currentUser.getItemId().equals(parentAdministrator.getItemId())){
									administratorsList.add(parentAdministrator.getItemId().getUuidValue());
								}
							}
						}
					}
				}
			}
			
			administrators = administratorsList.toArray(new String[administratorsList.size()]);
		}
		
		// processDefinition cannot be null here, because getProcessDefinition(List) throws when
		// none is found. The result array always has exactly one slot.
		createProjects[0] = epmServer.createProjectArea(projectAreaName,
				processDefinition.getItemId().getUuidValue(), access,
				null,
				administrators, null);

		return createProjects;

	}
	
	/**
	 *  Get project Area name from params map
	 * 
	 * @param params
	 * @return Project Area Name
	 */
	private String getProjectAreaName(Map<String, String[]> params)
			throws EPMException {
		// Get the params summary required creating a project Area
		String name = null;
		// "summary" wins over the program name field. With neither present the name is null:
		// updateRTCItem then changes nothing, and createRTCItem passes the null name on.
		if (EPMWorkUtil.isParamPresent(params, "summary"))
			name = params.get("summary")[0];
		else if (EPMWorkUtil.isParamPresent(params, Constants.PROGRAM.FIELD_IDENTIFIERS.NAME))
			name = params.get(Constants.PROGRAM.FIELD_IDENTIFIERS.NAME)[0];
		else
			return null;
						
		 // A whitespace-only name such as "   " is rejected. The error always names "summary",
		 // even when the value came from the program name field.
		 if(name.trim().length()<=0 ){
			if (log.isTraceEnabled()){
				log.trace("In get projectAreaName summaryis blank");
			}
			WorkExceptionUtil.throwEPMException("NAME_CANNOT_BE_BLANK", "summary");
		}
		return name;
	}
	
	/**
	 *  Get Process definition from list of required items
	 * 
	 * @param requiredItems
	 * @return Process definition handle
	 */
	private IProcessDefinitionHandle getProcessDefinition(
			List<IItemHandle> requiredItems) throws EPMException {
		// The first process definition handle in the list wins and later ones are ignored. An
		// empty list ends in the EPMException below.
		Iterator<IItemHandle> iterator = requiredItems.iterator();
		while (iterator.hasNext()) {
			IItemHandle requiredItem = iterator.next();
			if (requiredItem instanceof IProcessDefinitionHandle) {
				return (IProcessDefinitionHandle) requiredItem;
			}
		}
		if (log.isTraceEnabled())
			log.trace("Missing process Definitions");
		
		throw new EPMException(
				"Create call should have a Process Definition in the required items list.");
	}

	
	/**
	 * Update a project Area.
	 * 
	 */
	public IItemHandle updateRTCItem(IEPMServer epmServer,
			Map<String, String[]> params, IItemHandle rtcItemHandle) throws EPMException {

		//Get project area name from params
		String paName=getProjectAreaName(params);
		
		if(paName==null){
			return null;
		}
		// The handle is cast to IProjectAreaHandle, so callers must pass a project area handle.
		return epmServer.updateProjectAreaName(paName, (IProjectAreaHandle)rtcItemHandle);
	}

	/**
	 * Adds the work item handle for the request resource Id to the children items
	 * and returns the resource Id
	 * 
	 */
	public Object getUniqueValueOfRTCItems(IEPMServer epmServer, EPMRequest request,
			List<IItemHandle> childrenItems) throws EPMException {
		// Get the internal RTC work item handle from request resource id.
		IWorkItemHandle workItemHandle = epmServer.findWorkItemHandleById(request
				.getResourceId());
		
		// childrenItems is changed only when a work item exists for the resource id. The resource
		// id is returned, not the handle.
		if(workItemHandle == null){
			return null;
		}
		childrenItems.add(workItemHandle);
		return request.getResourceId();
	}

	/**
	 * Create EPM PMA project area
	 * 
	 */
	public IProjectAreaHandle createAdminProjectArea(IEPMServer server, IEPMCalendarUtilityService calendarUtilityService) 
	throws EPMException, ProcessDataValidationException, TeamRepositoryException {
		return createProjectArea(server, calendarUtilityService,
				"Project Management Administration", "com.ibm.epm.adminProcess");
	}
	
	private IProjectAreaHandle createProjectArea(IEPMServer epmServer,
			IEPMCalendarUtilityService epmCalendarUtilityService, String paName,
			String processId) throws ProcessDataValidationException,
			TeamRepositoryException, EPMException {
		Map<String, String[]> params = getCreateParams(paName);
		List<IItemHandle> requiredItems = getRequiredItemsForCreate(epmServer, processId);
		IItemHandle[] createdPAs = createRTCItem(epmServer,
				epmCalendarUtilityService, params, null, requiredItems, null, null);
		if (createdPAs != null && createdPAs.length > 0)
			return (IProjectAreaHandle) createdPAs[0];
		else
			return null;
	}

	private Map<String, String[]> getCreateParams(String paName) {
		Map<String, String[]> params = new HashMap<String, String[]>(1);
		params.put("summary", new String[] { paName });
		return params;
	}

	private List<IItemHandle> getRequiredItemsForCreate(IEPMServer server, String processId) 
	throws ProcessDataValidationException, TeamRepositoryException, EPMException {
		IProcessDefinition adminProcessDefinition = getProcessDefinition(server, processId);
		List<IItemHandle> requiredItems = new ArrayList<IItemHandle>(1);
		// The resolved definition is what getProcessDefinition(List) has to find as a process
		// definition handle; otherwise createRTCItem throws.
		requiredItems.add(adminProcessDefinition);
		return requiredItems;
	}

	private IProcessDefinition getProcessDefinition(IEPMServer server,  String processId) 
	throws ProcessDataValidationException, TeamRepositoryException, EPMException {
		IProcessDefinition processDefinition = null;
		// The deploy-and-retry sits in finally, so it also runs when the first lookup throws; that
		// exception still propagates once the finally block completes, unless the retry throws
		// first.
		try {
			processDefinition = server.findProcessDefinition(processId);
		} finally {
			if (processDefinition == null){
				if (log.isTraceEnabled())
					log.trace("Deploying predefined ProcessDefinitions");
				// Deploys both predefined ids in processids, not just the requested one, then
				// looks the requested id up again.
				server.deployPredefinedProcessDefinitions(processids);
				processDefinition = server.findProcessDefinition(processId);}
		}
		if (processDefinition==null){
			
			if (log.isTraceEnabled())
				log.trace("Process definition is not found  " + processId);
			
			WorkExceptionUtil.throwEPMException("PROCESS_TEMPLATE_DEFINITION_NOT_FOUND", processId);
		}
		return processDefinition;
	}

	/**
	 * Gets the handle of EPM administration project area
	 * 
	 * @param epmServer an {@link IEPMServer} reference
	 * 
	 * @return {@link IProjectAreaHandle}
	 * 
	 */
	public IProjectAreaHandle getAdminProjectArea(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService,
			IRepositoryItemService repoService) throws EPMException {
		
		//Get EPM administration project area reference
		EPMProjectAreaReferencesHandle adminProjectAreaRefHandle = (EPMProjectAreaReferencesHandle)
			WBSFacadesFactory.getProjectAreaReferecesFacade(repoService)
			.getRTCItemHandleByUniqueValue(epmServer, 
					epmCalendarUtilityService, "com.ibm.epm.adminProcess");
		
		// A missing reference or one that does not resolve gives null rather than an exception.
		if(adminProjectAreaRefHandle == null){
			 return null;
		}
		
		//Obtain project area handle from administration project area reference handle
		EPMProjectAreaReferences adminProjectAreaRef = (EPMProjectAreaReferences) epmServer
				.resolveIItemHandle(adminProjectAreaRefHandle, 
						ResourceProfile.createFullProfile(adminProjectAreaRefHandle.getItemType()));
		if(adminProjectAreaRef == null){
			return null;
		}
		
		IProjectAreaHandle adminPAHandle = adminProjectAreaRef.getReferencedProjectArea();
		return adminPAHandle;
	}
	
	/**
	 * Gets the handle of Project Area to which given item belongs to
	 * 
	 * @param itemHandle handle of an item
	 * @param epmServer an {@link IEPMServer} instance
	 * 
	 * @return {@link IProjectAreaHandle}
	 * 
	 */
	private IProjectAreaHandle getProjetAreaAssociatedTo(IItemHandle itemHandle, IEPMServer epmServer) throws EPMException{
		// Executes a query for getting the project area references of the given item.
		BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel queryModel = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
		IItemQuery query = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
		// Unlike the program lookup, this matches on the whole item handle and sets no reference
		// type, so a reference of any type counts.
		IPredicate predicate = queryModel.referencedItem()._eq(query.newItemHandleArg());
		query.filter(predicate);
		
		String referenceName = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences().getName();
		IItemType referenceItemType = IItemType.IRegistry.INSTANCE.getItemType(referenceName, "com.ibm.epm.work.component");
		
		List<EPMProjectAreaReferences> projectAreaReferencesList = epmServer.runQueryAndResolve(query,
				new Object[] { itemHandle }, -1, 
				ResourceProfile.createFullProfile(referenceItemType));
		IProjectAreaHandle referencePA = null;
		
		//Obtain project area referenes by running a query and obtain handle of project area
		if(projectAreaReferencesList != null && projectAreaReferencesList.size() > 0){
			// Only the first reference is used when an item has several.
			final EPMProjectAreaReferences projectAreaReferences = projectAreaReferencesList.get(0);
			referencePA = projectAreaReferences.getReferencedProjectArea();
		}
		return referencePA;
		
	}
	
	/**
	 * Gets the type of Project Area to which given item belongs to.
	 * 
	 * @param itemHandle handle of an item
	 * @param epmServer an {@link IEPMServer} instance
	 * 
	 * @return {@link String}
	 * 
	 */
	public String getEPMProjectAreaType(IItemHandle itemHandle, IEPMServer epmServer) throws EPMException{
		// Executes a query for getting the project area references of the given item.
		BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel queryModel = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
		IItemQuery query = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
		IPredicate predicate = queryModel.referencedItem()._eq(query.newItemHandleArg());
		query.filter(predicate);
		
		//Query to get EPM project area references
		String referenceName = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences().getName();
		IItemType referenceItemType = IItemType.IRegistry.INSTANCE.getItemType(referenceName, "com.ibm.epm.work.component");
		
		List<EPMProjectAreaReferences> projectAreaReferencesList = epmServer.runQueryAndResolve(query,
				new Object[] { itemHandle }, -1, 
				ResourceProfile.createFullProfile(referenceItemType));
		
		//Obtain the name of the reference type from the first project area reference
		String referencePAType = null;
		if(projectAreaReferencesList != null && projectAreaReferencesList.size() > 0){
			final EPMProjectAreaReferences projectAreaReferences = projectAreaReferencesList.get(0);
			// Returns the name of the first reference's type, or null when the item has no project
			// area reference.
			referencePAType = projectAreaReferences.getReferenceType().getName();
		}
		return referencePAType;
		
	}
	
}
