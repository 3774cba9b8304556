/*
 * Computes a project's critical path and stores it as EPMCriticalPath items, one per scheduled
 * leaf task, then serves those items as resources. Both createResource1 and getAllResources1 first
 * run calculateCriticalPath. There, SchedulingGateway supplies the leaf tasks, and
 * createCriticalPathItem finds or creates the item linked to each task through the
 * "com.ibm.epm.criticalPath" link type, copies the early and late dates and the slack onto it, and
 * saves it. getCriticalPathTasks then queries the saved items with slack 0 for the project. On
 * create with resolveDependency "true", those zero-slack items go to a ResolveDependencyOperation
 * that runs against the project area; update and delete do nothing.
 */
package com.ibm.epm.resource.assignment.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.service.IEPMService;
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
import com.ibm.epm.criticalPath.internal.SchedulingGateway;
import com.ibm.epm.criticalPath.internal.Task;
import com.ibm.epm.resource.assignment.service.internal.operations.ResolveDependencyOperation;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPath;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMCriticalPathQueryModel;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.team.links.common.ILink;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class CriticalPathService extends AbstractEPMResourceService {

	/**
	 * Single-slot argument array passed with every error raised here; nothing in this class fills
	 * its slot, so the argument stays null.
	 */
	private Object[] messageObj = new Object[1];

	/**
	 * Used both as the count that the zero-slack result must exceed and as the index of the item
	 * whose location is returned; with 0 this means "at least one item" and "the first item".
	 */
	private static int NO_OF_DEFAULT_TASKS_UNDER_THE_PROJECT = 0;
	
	/**
	 * Message identifier that getAllResources1 looks for inside calculation errors so it can
	 * substitute a more specific error.
	 */
	final String invalidResolveDependencyMessage = "CRIPM2234E";

	/**
	 * Ignores the posted resource body: it recalculates and saves the critical path, optionally
	 * resolves dependencies, and returns the handle of the first zero-slack item.
	 */
	public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
			MessageContext messageContext) throws EPMException {

		//get the project ID.
		String projectID = this.getProjectID(request);

		IEPMResourceHandle[] listOfTasks = null;
		// Dependency resolution is enabled only by the exact, case-sensitive string "true".
		String resolveDependency = ParametersMapUtil.getStringValue(request.getPostParametersMap(),
				"resolveDependency");
		if(projectID == null){
			ResourceAssignmentExceptionUtil.throwEPMException("CRITICAL_PATH_WITHOUT_PROJECT_ID", messageObj);
		}

		//get the item handle
		IItemHandle projectHandle = ((EPMWorkItemResourceHandle)getPredecessor1(request, messageContext)).getJazzItemHandle();
		List<Task> listofinternalTasks = calculateCriticalPath(projectHandle,projectID,messageContext);
		if(resolveDependency!= null && resolveDependency.equals("true"))
		{
			listOfTasks = this.getCriticalPathTasks(projectID);
			// Resolution needs at least one zero-slack item; otherwise NO_INCONSISTENT_TASKS_FOUND
			// is reported.
			if(listOfTasks != null && listOfTasks.length > NO_OF_DEFAULT_TASKS_UNDER_THE_PROJECT)
			{
				String forcePAExtensionStr = ParametersMapUtil.getStringValue( request.getPostParametersMap(), "forceProjectAssignmentExtension");
				boolean forcePAExtension = false;
				// A missing parameter leaves false; Boolean.valueOf gives true only for "true" in
				// any letter case.
				if (forcePAExtensionStr != null)
					forcePAExtension = Boolean.valueOf(forcePAExtensionStr);
				perfromResolveDependencyOperation(listOfTasks,listofinternalTasks,projectHandle, getEPMServer(),getEPMService(),projectID, forcePAExtension);
			}
			else
			{
				//throw error
				ResourceAssignmentExceptionUtil.throwEPMException("NO_INCONSISTENT_TASKS_FOUND", messageObj);
			}

		}

		String uri = null;
		IEPMResourceHandle handle = null;

		// If resolveDependency was not "true", listOfTasks is still null here, so this case also
		// goes to the NO_INCONSISTENT_TASKS_FOUND branch.
		if(listOfTasks != null && listOfTasks.length > NO_OF_DEFAULT_TASKS_UNDER_THE_PROJECT )
		{
			// Takes the location of the first item in the query result, so the query's result
			// order decides which item is returned.
			uri = listOfTasks[NO_OF_DEFAULT_TASKS_UNDER_THE_PROJECT].getLocation();
		}
		else
		{
			ResourceAssignmentExceptionUtil.throwEPMException("NO_INCONSISTENT_TASKS_FOUND", messageObj);
		}														
		// The location is resolved again through the server, matched against the query model's
		// selfURI field.
		handle = getEPMServer().getResourceByUri(uri, 
				((BaseEPMCriticalPathQueryModel.EPMCriticalPathQueryModel)getQueryModel()).selfURI(), getQueryModel());
		return handle;
	}

	@Override
	public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext)
			throws EPMException {
	}

	public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext)
			throws EPMException {

		//get the project ID.
		String projectID = this.getProjectID(request);
		if(projectID == null){
			ResourceAssignmentExceptionUtil.throwEPMException("CRITICAL_PATH_WITHOUT_PROJECT_ID", messageObj);
		}

		//get the item handle
		IItemHandle projectHandle = ((EPMWorkItemResourceHandle)getPredecessor1(request, messageContext)).getJazzItemHandle();
		
		// getAllResources1 recalculates on every read, so the listing always reflects freshly
		// saved slack values.
		try {
			calculateCriticalPath(projectHandle,projectID,messageContext);
		} catch (EPMException ex) {
			// Only errors whose message contains invalidResolveDependencyMessage are replaced with
			// CANNOT_COMPUTE_CRITICAL_PATH_IF_PARENT_CHILD_DEPENDENCY_EXISTS; all others are
			// rethrown unchanged.
			if(ex.getMessage().contains(invalidResolveDependencyMessage))
			{
				EPMException wrappedException = ResourceAssignmentExceptionUtil.returnEPMException("CANNOT_COMPUTE_CRITICAL_PATH_IF_PARENT_CHILD_DEPENDENCY_EXISTS");
				throw wrappedException;
			}else
			{
				throw ex;
			}
		}
		
		// Returns only the zero-slack items for the project, not every task that was saved.
		return getCriticalPathTasks(projectID);
	}
	private IProjectArea getProjectArea(IItemHandle parent) throws EPMException 
	{
		// The facade maps the project's item handle to its project area handle, which is then
		// resolved with a full profile.
		IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(),getEPMCalendarUtilityService(), parent);
		return (IProjectArea) getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
	}

	/**
	 * Builds the operation from both the REST handles and the scheduler tasks, adds the "resolve"
	 * action and runs it under the project area. The run name comes from listOfTasks[0], so the
	 * array must be non-empty, which the caller checks first.
	 */
	private void perfromResolveDependencyOperation(IEPMResourceHandle[] listOfTasks,List<Task> listofinternalTasks, IItemHandle projectHandle, IEPMServer epmserver, IEPMService iEPMService,
			String projectId, boolean forcePAExtension)
	throws EPMException {
		IProjectArea pa = getProjectArea(projectHandle);
		ResolveDependencyOperation resolveDependencyOperation = new ResolveDependencyOperation(listOfTasks,listofinternalTasks,
				"com.ibm.epm.resolveDependencyOperation", null,pa, projectId, epmserver,getEPMCalendarUtilityService(), iEPMService, forcePAExtension);		
		resolveDependencyOperation.addAction("resolve");	

		getEPMServer().runOperation(resolveDependencyOperation,pa,listOfTasks[0].getResourceDefinition().getName());
	}

	public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext)
			throws EPMException {
		// Resolves the request's relative URI directly; unlike the other read path, no
		// recalculation happens.
		return getEPMServer().getResourceByUri(request.getRelativeUri(), 
				((BaseEPMCriticalPathQueryModel.EPMCriticalPathQueryModel)getQueryModel()).selfURI(), getQueryModel());
	}

	public void updateResource1(IEPMResource resource, EPMRequest request,
			MessageContext messageContext) throws EPMException {
	}

	@SuppressWarnings("deprecation")
	private EPMCriticalPath createCriticalPathItem(IItemType itemType,List<Task> tasks,String projectID, MessageContext messageContext)
	throws EPMException {
		EPMCriticalPath criticalPath = null;

		for(int i=0;i<tasks.size();i++)
		{
			// Reset on each pass so that a skipped task cannot re-save the previous task's item.
			criticalPath = null;
			if(tasks.get(i).getItemHandle() != null)
			{
				String taskID = null;
				if(tasks.get(i).getItemHandle() instanceof IWorkItemHandle)
				{
					IWorkItem item = (IWorkItem) getEPMServer().resolveIItemHandle(tasks.get(i).getItemHandle(),
							ResourceProfile.createFullProfile(tasks.get(i).getItemHandle().getItemType()));
					if(item == null)
						continue;
					// Work items are identified by their numeric id and iterations by their UUID
					// string; both feed the URIs built below.
					taskID = String.valueOf(item.getId());
				}
				else if(tasks.get(i).getItemHandle() instanceof IIterationHandle)
				{
					IIteration item = (IIteration) getEPMServer().resolveIItemHandle(tasks.get(i).getItemHandle(),
							ResourceProfile.createFullProfile(tasks.get(i).getItemHandle().getItemType()));
					if(item==null)
						continue;
					taskID = item.getItemId().getUuidValue();
				}

				if(taskID != null)
				{
					String wbsType = tasks.get(i).getType();
					// Example: type "WorkItem" with id "42" gives "workitems/42". The Jazz handle
					// used for linking is taken from the resource found at that URI, not from the
					// scheduler's handle.
					String taskSelfUri = getTaskSelfURI(taskID,wbsType);
					IItemHandle taskHandle = null;
					IEPMResourceHandle resource1FromURI = getEPMResource1FromURI(taskSelfUri, messageContext);
					if(resource1FromURI != null)	
					{
						if(resource1FromURI instanceof EPMWorkItemResourceHandle)
						{
							taskHandle = ((EPMWorkItemResourceHandle)resource1FromURI).getJazzItemHandle();
						}
						else if(resource1FromURI instanceof EPMIterationResourceHandle)
						{
							taskHandle = ((EPMIterationResourceHandle)resource1FromURI).getJazzItemHandle();
						}				

					}
					IItemHandle criticalPathHandle = null;
					// An existing link means a stored item is reused as a working copy; otherwise
					// a new item is created and linked to the task before it is first saved.
					if(taskHandle != null)
						criticalPathHandle = getLinktoCriticalPathfromTask(taskHandle);
					if(taskHandle != null)
					{
						if (criticalPathHandle == null) { // no entry, creating a new one
							criticalPath = (EPMCriticalPath) itemType.createItem();
							createLinkToTask(criticalPath.getItemHandle(),taskHandle);
						} else {
							criticalPath = (EPMCriticalPath) getEPMServer().resolveIItemHandle(criticalPathHandle,
									ResourceProfile.createFullProfile(criticalPathHandle.getItemType()));
							criticalPath = (EPMCriticalPath) criticalPath.getWorkingCopy();
						}									
					}
					if(criticalPath != null)
					{
						Date earlyStartDate =	tasks.get(i).getPlannedSchedule().getEarlyStartDate();
						// Null dates are skipped, so a reused item keeps its earlier stored value
						// for that date.
						if(earlyStartDate != null)
							criticalPath.setEarlyStartDate( new Timestamp(earlyStartDate.getTime()));

						Date earlyFinishDate =	tasks.get(i).getPlannedSchedule().getEarlyEndDate();
						if(earlyFinishDate != null)
							criticalPath.setEarlyFinishDate( new Timestamp(earlyFinishDate.getTime()));

						Date lateStartDate =	tasks.get(i).getPlannedSchedule().getLateStartDate();
						if(lateStartDate != null)
							criticalPath.setLateStartDate( new Timestamp(lateStartDate.getTime()));

						Date lateFinishDate =	tasks.get(i).getPlannedSchedule().getLateEndDate();
						if(lateFinishDate != null)
							criticalPath.setLateFinishDate(new Timestamp( lateFinishDate.getTime()));

						// Zero slack here is what puts the task on the critical path in
						// getCriticalPathTasks.
						int slack =	tasks.get(i).getPlannedSchedule().getSlack();

						criticalPath.setSlack(slack);						
						criticalPath.setProjectID(projectID);

						// A new item gets a freshly generated UUID only if createItem left the id
						// null.
						if(criticalPath.getItemId()==null)
							criticalPath.setItemId(com.ibm.team.repository.common.UUID.generate());

						//create self URI for criticalPath: <task self URI>/criticalPath/<task id>
						String selfURI = getCriticalPathSelfURI(taskID,wbsType);
						criticalPath.setSelfURI(selfURI);	
						try {
							// Only new items get the PUBLIC context; reused items keep their
							// existing context.
							if (criticalPath.isNewItem()) {
								criticalPath.setContextId(IContext.PUBLIC);
							}	
							criticalPath = (EPMCriticalPath) getRepositoryItemService().saveItem(criticalPath);

						} catch (TeamRepositoryException e) {
							// A repository failure is wrapped in an EPMException and ends the
							// loop; items saved in earlier passes stay saved.
							throw new EPMException(e);
						}
					}	
				}
			}
		}
		return criticalPath;
	}	
	/**
	 * Maps "WorkItem" to "workitems/<id>" and "Iteration" to "iteration/<id>"; any other type
	 * gives null. A null id or type is reported as TASK ASSOCIATED WITH CRITICAL PATH NOT FOUND.
	 */
	private String getTaskSelfURI(String taskID,String wbsType) throws EPMException
	{
		String wbsSelfURI = null;
		if(taskID!= null && wbsType!= null)
		{
			if(wbsType.equals("WorkItem"))
			{
				wbsSelfURI = new StringBuilder("workitems/").append(taskID).toString();
			}
			if(wbsType.equals("Iteration"))
			{
				wbsSelfURI = new StringBuilder("iteration/").append(taskID).toString();
			}
		}
		else
		{
			ResourceAssignmentExceptionUtil.throwEPMException("TASK ASSOCIATED WITH CRITICAL PATH NOT FOUND", messageObj);
		}	
		return wbsSelfURI;
	}
	private String getCriticalPathSelfURI(String taskID,String wbsType) throws EPMException
	{
		// String.valueOf turns a null task URI into the text "null", so an unknown type yields
		// "null/criticalPath/<id>".
		String selfURI = new StringBuilder(String.valueOf(getTaskSelfURI(taskID,wbsType))).append("/").
		append("criticalPath").append("/").append(taskID).toString();
		return selfURI;
	}

	private List<Task> calculateCriticalPath(IItemHandle projectHandle,String projectID, MessageContext messageContext) throws EPMException

	{
		// A new gateway is built on every call. A null or empty leaf list saves nothing and is
		// returned as it is.
		SchedulingGateway schGateway = new SchedulingGateway(projectHandle,getEPMServer(), getEPMCalendarUtilityService() ,
				getEPMWorkUtilityService(), projectID);
		List<Task> tasks = schGateway.getLeafNodes();
		if(tasks != null && !tasks.isEmpty())
		{	
			String itemName = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath().getName();
			// The item type is looked up by the EMF class name within the namespace
			// "com.ibm.epm.resource.assignment.common".
			IItemType itemType = (IItemType) IItemType.IRegistry.INSTANCE
			.getItemType(itemName, "com.ibm.epm.resource.assignment.common");
			createCriticalPathItem(itemType,tasks,projectID, messageContext);
		}
		return tasks;
	}

	private IEPMResourceHandle[] getCriticalPathTasks (String projectID) throws EPMException 
	{

		IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(getQueryModel());
		INumericField SLACK = ((BaseEPMCriticalPathQueryModel.EPMCriticalPathQueryModel)getQueryModel()).slack();
		IPredicate predicate =SLACK._eq(itemQuery.newIntegerArg());
		IStringField PROJECTID = ((BaseEPMCriticalPathQueryModel.EPMCriticalPathQueryModel)getQueryModel()).projectID();
		// The filter is slack equal to the first argument AND projectID equal to the second; the
		// arguments are bound in that order, as 0 and then projectID.
		predicate = predicate._and(PROJECTID._eq(itemQuery.newStringArg()));
		itemQuery.filter(predicate);
		return getEPMServer().queryForResources(itemQuery, new Object[]{0,projectID}, -1);	
	}

	private ILink createLinkToTask (IItemHandle criticalPathHandle,IItemHandle taskHandle) throws EPMException
	{
		// This link type id must match the one used in getLinktoCriticalPathfromTask, or existing
		// items would not be found again and duplicates would be created.
		return getEPMServer().createLink("com.ibm.epm.criticalPath", criticalPathHandle, taskHandle);
	}

	private IItemHandle getLinktoCriticalPathfromTask(IItemHandle taskHandle) throws EPMException
	{
		IItemHandle[] criticalPathHandle = getEPMServer().getLinkedObjects(taskHandle,
				"com.ibm.epm.criticalPath");
		// Only the first linked item is used; any further links are ignored.
		if(criticalPathHandle != null && criticalPathHandle.length > 0 )
			return criticalPathHandle[0];

		return null;
	}

	private String getProjectID(EPMRequest request) throws EPMException {
		// The project id is taken from the request's ancestors map; callers treat null as a
		// missing project id.
		String[][] ancestorMap = request.getAncestorsMap();
		return EPMAssignmentUtil.getProjectID(ancestorMap);

	}

	public IItemQueryModel getQueryModel() {
		
		// The same ROOT model is used both to build queries and to resolve URIs.
		return BaseEPMCriticalPathQueryModel.EPMCriticalPathQueryModel.ROOT;
	}
	
	private IRepositoryItemService getRepositoryItemService() {
		// Services are looked up on each call rather than cached in fields.
		return (IRepositoryItemService) getService(IRepositoryItemService.class);
	}

	private IEPMService getEPMService() {
		return (IEPMService) getService(IEPMService.class);
	}

	private IEPMCalendarUtilityService getEPMCalendarUtilityService() {
		return (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
	}

	private IEPMWorkUtilityService getEPMWorkUtilityService() {
		return (IEPMWorkUtilityService) getService(IEPMWorkUtilityService.class);
	}
}
