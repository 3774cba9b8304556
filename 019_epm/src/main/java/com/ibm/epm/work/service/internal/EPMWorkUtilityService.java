/*
 * Server-side service that, on activation, fetches its platform services, builds schedule and work
 * item query helpers, a project area facade and a process definition manager, and then mostly
 * forwards calls to them. Schedule lookups go to ScheduleHelper, child work item lookups to
 * WorkItemQueryHelper, project area lookups to the facade, and process definition checks to the
 * manager. Sub-project lookups query EPMProjectAreaReferences items of PROJECT type whose parent
 * references the given item id, then keep only the handles the current user may access. Every
 * field starts null, so activate must complete before any other method is called.
 */
package com.ibm.epm.work.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProjectAreaReferencesQueryModel;
import com.ibm.epm.wbs.facades.IProjectAreaFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.process.container.IProcessDefinitionContainer;
import com.ibm.epm.work.process.managers.ProcessDefinitionManager;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IContextManagerService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EPMWorkUtilityService extends AbstractService implements IEPMWorkUtilityService
{
	
	/**
	 * Package-private, like fEPMCalendarUtilityService, unlike the private fields below; both are
	 * passed on to the facade and the process manager.
	 */
	IEPMServer fEPMServer = null;
	
	IEPMCalendarUtilityService fEPMCalendarUtilityService = null;
	
	private IContextManagerService fContextManagerService = null;
	
    private IContentService fContentService = null;
    
	private ScheduleHelper fScheduleHelper = null;
	
	private WorkItemQueryHelper fWorkItemQueryHelper = null;		
	
	private IProjectAreaFacade fProjectAreaFacade = null;
	
	private ProcessDefinitionManager fProcessCache = null;
	
	private IRepositoryItemService fRepositoryItemService = null;

	
	/**
	 * Order matters: services must be fetched first, because initializeProcessCache passes
	 * fEPMServer and fContentService into the manager, and running it earlier would hand it nulls.
	 */
	@Override
	protected void activate() {
		super.activate();
		
		initializeRequiredServices();
		initializeHelpers();
		initializeFacades();
		initializeProcessCache();
		
		 
	}
	
	private void initializeRequiredServices() {
		
		fEPMServer = (IEPMServer) getService(IEPMServer.class);
		
		fEPMCalendarUtilityService = (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
		
		fContextManagerService = (IContextManagerService) getService(IContextManagerService.class);
		
		fContentService = (IContentService) getService(IContentService.class);
		
		fRepositoryItemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
	}	
	
	private void initializeHelpers() {
		
		// Both helpers receive this service instance, so they are created only after the required
		// services are in place.
		fScheduleHelper = new ScheduleHelper(this);
		
		fWorkItemQueryHelper = new WorkItemQueryHelper(this);
	}
	
	private void initializeFacades() {
				
		fProjectAreaFacade = WBSFacadesFactory.getProjectAreaFacade();
	}
	
	private void initializeProcessCache() {
		
		fProcessCache = new ProcessDefinitionManager(fEPMServer, fContentService);
	}

	/**
	 * Exact, case-sensitive match of the resource definition name against "program"; any other
	 * name, including "project", returns false, and a null name throws NullPointerException.
	 */
	public boolean isProgram(IEPMResourceHandle workElementHandle)
	{
		boolean isProgram = false;
		
		String resourceName = workElementHandle.getResourceDefinition().getName();			
		
		if (resourceName.equals("program"))
		{
			isProgram = true;
		}
		return isProgram;
	}	
	
	
	public IEPMResource getScheduleForProgramOrProject(IEPMResource programOrProject, String scheduleType) throws EPMException
	{
		IEPMResource schedule = null;
		
		// Anything that is not a program is treated as a project without further checks.
		if (isProgram(programOrProject))
		{
			schedule = fScheduleHelper.getScheduleForProgram(programOrProject, scheduleType);
						
		}
		else
		{
			schedule = fScheduleHelper.getScheduleForProject(programOrProject, scheduleType);
		}	
		
		return schedule;
	}
	
	public IEPMResource getScheduleForIteration(IEPMResource iteration, String scheduleType, boolean considerSavedOrNot) throws EPMException
	{
		return fScheduleHelper.getScheduleForIteration(iteration, scheduleType, considerSavedOrNot);	
	}
	
	
	/**
	 * Returns direct child projects the user can access; for example, three child projects with
	 * two accessible yield a two-element array. Returns null, not an empty array, when there are
	 * no children or none are accessible, and throws EPMException when the handle is not a
	 * project.
	 */
	public IEPMResourceHandle[] getAllImmediateLevelSubProjectsForProject(IEPMResourceHandle projectHandle) throws EPMException
	{
		if ( EPMWorkUtil.isProject(projectHandle) )
		{
			IEPMResourceHandle[] allImmediateLevelSubProjects = null;
			
			List<IEPMResourceHandle> allImmediateLevelSubProjectsList = null;
			
			// The cast requires the handle to be an EPMWorkItemResourceHandle; other
			// implementations fail here with ClassCastException.
			UUID projectId = ((EPMWorkItemResourceHandle)projectHandle).getJazzItemHandle().getItemId();
			
			IWorkItemHandle[]	allSubProjects = getAllVisbileAndInvisibleChildrenProjectHandles(projectId);								
			
			if ( allSubProjects != null && allSubProjects.length > 0 )
			{							
				allImmediateLevelSubProjectsList = new ArrayList<IEPMResourceHandle>();
				
				for ( IWorkItemHandle subProject : allSubProjects )
				{
					 if(fEPMServer.checkWhetherUserCanAccessThisHandle(subProject))
		             {
						 allImmediateLevelSubProjectsList.add(new EPMWorkItemResourceHandle(subProject));  
		             }
				}
				
				if ( allImmediateLevelSubProjectsList.size() > 0 )
				{
					allImmediateLevelSubProjects = allImmediateLevelSubProjectsList.toArray(new IEPMResourceHandle[allImmediateLevelSubProjectsList.size()]);
				}
			}
			return allImmediateLevelSubProjects;
		}
		throw new EPMException();
	}
	
	public IProjectAreaHandle getAssociatedProjectAreaFor(IEPMResourceHandle workElementHandle) throws EPMException
	{
		// Same lookup as getProjectAreaForWorkResource: the facade maps the wrapped item handle to
		// its project area.
		return (IProjectAreaHandle)fProjectAreaFacade.getRTCItemHandleByUniqueValue(fEPMServer, fEPMCalendarUtilityService, workElementHandle.getHandle());
	}
	
	public IProcessDefinitionContainer[] getPredefinedProcess() throws EPMException
	{
		List<IProcessDefinitionContainer> processesList = fProcessCache.getAllValidProcessDefinitions();
		
		// An empty list from the manager yields a zero-length array.
		return  processesList.toArray(new IProcessDefinitionContainer[processesList.size()]);		
	}
	
	
	public IEPMResourceHandle saveOrDeleteCalendarAttributeForProject(IEPMResource calendar, IEPMResourceHandle projectHandle, IRepositoryItemService calRepoService, boolean isSave, MessageContext messageContext) throws EPMException {
				
		// The project area is resolved with a full profile because the save operation and
		// runOperation take the resolved IProjectArea rather than its handle.
		IProjectAreaHandle projectAreaHandle = getProjectAreaForWorkResource(projectHandle);
		
		IProjectArea projectArea =  (IProjectArea) fEPMServer.resolveIItemHandle(projectAreaHandle,
				ResourceProfile.createFullProfile(projectAreaHandle.getItemType()));
				
		ProjectSaveOperation projectSaveOperation = new ProjectSaveOperation(calendar,
				projectHandle, calRepoService, isSave, "com.ibm.epm.projectOperations", projectArea,
				fEPMServer, messageContext);
		
		// The update action must be registered before runOperation executes the operation.
		projectSaveOperation.addAction(ProjectSaveOperation.UPDATE_ACTION_ID);
		
		fEPMServer.runOperation(projectSaveOperation, projectArea, calendar.getResourceDefinition().getName());
		
		// The saved calendar is read from the operation only after it has run.
		return projectSaveOperation.getSavedCalendar();
	}

	public IProjectAreaHandle getProjectAreaForWorkResource(IEPMResourceHandle resourceHandle) throws EPMException {
		return (IProjectAreaHandle) fProjectAreaFacade.getRTCItemHandleByUniqueValue(fEPMServer, fEPMCalendarUtilityService,
				resourceHandle.getHandle());
	}
	
	public boolean isValidProcessDefinition(IProcessDefinitionHandle processDefinitionHandle) throws EPMException {
		
		return fProcessCache.isValidProcesDefinition(processDefinitionHandle.getItemId());
	}
	
	public IWorkItemHandle[] getAllChildrenWorkItemsFor( IWorkItemHandle workItemHandle ) throws EPMException
	{
		return getAllChildrenWorkItemsForItemHandle(workItemHandle);
	}
	
	public IWorkItemHandle[] getAllChildrenWorkItemsForProject( IEPMResourceHandle projectHandle ) throws EPMException
	{
		return getAllChildrenWorkItemsForItemHandle(projectHandle.getHandle());
	}
	
	public IWorkItemHandle[] getAllChildrenWorkItemsForWorkItem( IEPMResourceHandle workItemHandle ) throws EPMException
	{
		return getAllChildrenWorkItemsForItemHandle(workItemHandle.getHandle());
	}
			
	/**
	 * All three public child lookups funnel here and query by item id only, so the kind of handle
	 * passed does not matter.
	 */
	private IWorkItemHandle[] getAllChildrenWorkItemsForItemHandle(IItemHandle workItemHandle) throws EPMException
	{								
		return fWorkItemQueryHelper.queryForAllImmediateLevelChildren(workItemHandle.getItemId());
	}
	
	
	
	/**
	 * Follows the associatedCalendar link type and returns only the first linked calendar; any
	 * further links are ignored, and null is returned when there is none.
	 */
	IEPMResourceHandle getCalendarForProjectWorkItem(IItemHandle projectHandle) throws EPMException
	{
		IEPMResourceHandle calendarHandle = null;

		// get the caldendar associated with the passed in WorkItem
		IEPMResourceHandle[] handles = fEPMServer.getTargetLinkedResourcesForItem(projectHandle,
				"com.ibm.epm.work.linktype.associatedCalendar");

		if (handles != null && handles.length > 0)
		{
			calendarHandle = handles[0];
		}

		return calendarHandle;
	}	
	
	public String getProgramProcessId()
	{
		// Reads the server configuration property naming the program process template;
		// getProjectProcessId below does the same for projects.
		return getStringConfigProperty("program.process.template");
	}
	
	public String getProjectProcessId()
	{
		return getStringConfigProperty("project.process.template");
	}
	
	/**
	 * Builds a query over project area references whose type equals an enum argument and whose
	 * parent references an item with a UUID argument, with duplicates removed, so only direct
	 * children of parentUUID match.
	 */
	IWorkItemHandle[] getAllVisbileAndInvisibleChildrenProjectHandles(UUID parentUUID) throws EPMException
	{
		   BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel paRefQM = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
          	       
           IItemQuery paRefQuery = (IItemQuery)IItemQuery.FACTORY.newInstance(paRefQM);
           
           IPredicate projectTypePredicate = paRefQM.referenceType()._eq(paRefQuery.newEnumArg());
          
           paRefQuery.filter(projectTypePredicate);
  
           IPredicate projectParentReferencePredicate = paRefQM.parent().referencedItem().itemId()._eq(paRefQuery.newUUIDArg());

           paRefQuery.filter(projectTypePredicate);           
           paRefQuery.filter(projectParentReferencePredicate);
           paRefQuery.distinct();   
           
           // Argument order must match the order in which newEnumArg and newUUIDArg were created:
           // the PROJECT literal first, then the parent UUID.
           return executeQueryForGetAllVisbileAndInvisibleChildrenProjectHandles(paRefQuery, new Object[] {ProjectAreaReferenceType.PROJECT_LITERAL, parentUUID});    
    }
	
	
	
    IWorkItemHandle[] executeQueryForGetAllVisbileAndInvisibleChildrenProjectHandles(IItemQuery paRefQuery, Object[] arguments) throws EPMException
    {
    	// The item type is looked up by the model class name within the work component namespace,
    	// so the full profile covers EPMProjectAreaReferences items.
    	String referenceName = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences().getName();
    	   
   	    IItemType referenceItemType = IItemType.IRegistry.INSTANCE.getItemType(referenceName, "com.ibm.epm.work.component");
   	    
   	    List<EPMProjectAreaReferences> paRefs = fEPMServer.runQueryAndResolve(paRefQuery,arguments, -1, ResourceProfile.createFullProfile(referenceItemType) ); 

		List<IItemHandle> allProjects = new ArrayList<IItemHandle>();
		
		// Each reference contributes its referenced item; distinct in the query keeps the same
		// reference from appearing twice.
		for (EPMProjectAreaReferences paRef : paRefs)
		{
			allProjects.add(paRef.getReferencedItem());
		}
		
   	    IWorkItemHandle[] projectHandles = new IWorkItemHandle[allProjects.size()];
   	    
        for (int i = 0; i < allProjects.size(); i++)
        {
            // Every referenced item must be a work item handle; any other item type would raise
            // ClassCastException. An empty result gives a zero-length array.
            projectHandles[i] = (IWorkItemHandle) allProjects.get(i);
        }
 
        return projectHandles;
    }
    
    boolean isDateSet(Date date) throws EPMException {
    	 
    	// A date counts as set only when it is non-null and differs from DateUtil's zero
    	// timestamp; for example, null returns false and the zero timestamp also returns false.
    	if(date != null && date.compareTo(DateUtil.getZeroTimestamp()) != 0)
    		return true;
    		
    	return false;
    }

	/**
	 * Counts the handles the current user can access; for example, four handles with one
	 * inaccessible return 3. A null array throws NullPointerException.
	 */
	int getTheCountOfVisibileProjectChildren(
			IWorkItemHandle[] projects) throws EPMException
	{
		int noOfVisibleProjectChildren = 0;
		
		for(IWorkItemHandle childProject:projects)
		{
			// if the child project is visible
			 if(fEPMServer.checkWhetherUserCanAccessThisHandle(childProject))
			 {
				 noOfVisibleProjectChildren++;
			 }
		}
		
		return noOfVisibleProjectChildren;
	}
	
	public String getServerStringConfigProperty(String propertyId)
	{
		// Exposes the inherited protected getStringConfigProperty to callers outside this class
		// hierarchy.
		return getStringConfigProperty(propertyId);
	}
	
	public boolean isEPMProjectArea(IProjectAreaHandle projectArea) throws EPMException {
		// Obtains the references facade through the factory with the repository item service on
		// each call and delegates the check to it.
		return WBSFacadesFactory.getProjectAreaReferecesFacade(fRepositoryItemService).isEPMProjectArea(fEPMServer, projectArea);
	}
}
