/*
 * Serves iteration resources to the EPM transport layer. It creates and updates iterations by
 * running an IterationSaveOperation on the EPM server, looks iterations up by item UUID, builds
 * JSON-titled self links, and loads a full resource view with links, attributes, schedules and
 * percentages. Create and update both resolve or validate the request first and then go through
 * performIterationSaveOperation, which takes the project area and project from either the
 * iteration being updated or the new parent. Loading an iteration that has no linked proposed
 * schedule creates and links one, so a read can also write. getSorted orders a mixed set of
 * handles and puts iterations before work items.
 */
package com.ibm.epm.wbs.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResource;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.internal.IterationSaveOperation;
import com.ibm.epm.work.service.util.EPMWorkConstants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.internal.common.query.BaseIterationQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.common.model.query.BaseItemQueryModel;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

public class EPMIterationService extends AbstractWBSService {
	
	/**
	 * Post parameter names that validateCreateRequest requires. They are checked in this order, so
	 * a request missing both reports "summary" rather than "Parent".
	 */
	private static final String[] mandatoryFields = {"summary","Parent"};
	/**
	 * Prefix of the relative href built in createEPMLinkForIteration; an iteration's href is this
	 * prefix followed by its item UUID value.
	 */
	private static final String EPM_ITERATION_URI = "iteration/";

	private static final Log log = LogFactory.getLog(EPMIterationService.class.getName());
	

	/**
	 * Wraps the handle from createResource in an EPMIterationResourceHandle and passes a null
	 * result through as null. The cast relies on the save operation returning an iteration handle.
	 */
	public IEPMResourceHandle createResource1(final IEPMResource resource,
			final EPMRequest request, MessageContext messageContext)
			throws EPMException {
		
		IItemHandle handle = createResource(resource, request, messageContext);
		if(handle == null) {
			return null;
		} else {
			return new EPMIterationResourceHandle((IIterationHandle) handle);
		}
	}

	/**
	 * Create path: validate the mandatory parameters, resolve the "Parent" URI to a handle, check
	 * the parent's kind, then run the save operation with no target iteration, which selects the
	 * create action.
	 */
	public IItemHandle createResource(final IEPMResource resource,
			final EPMRequest request, MessageContext messageContext)
			throws EPMException {
		if(log.isTraceEnabled())
			log.trace("Into createResource of Iteration , creating iteration:");
		validateCreateRequest(request);

		// Relies on validateCreateRequest having found the "Parent" parameter, because getParent
		// reads its first value without a check.
		IItemHandle parent = getParent(request.getPostParametersMap(),messageContext);
		
		/*
		 * The parent must be either an iteration or a project work item,
		 * otherwise throw an exception.
		 */
		if (!(parent instanceof IIterationHandle) && !(parent instanceof IWorkItemHandle && isProject((IWorkItemHandle) parent))) {
			// A null parent fails both instanceof tests and ends up here too. A work item parent
			// is fully resolved by isProject just to read its type, so this check costs a server
			// round trip.
			WorkExceptionUtil.throwEPMException("INVALID_PARENT_FOR_ITERATION");
		}
		//Perform the iteration Save operation.
		IItemHandle createdIteration = performIterationSaveOperation(resource, request, messageContext, null, parent);

		return createdIteration;
	}

	/**
	 * Delegates to updateResource and discards the saved handle it returns.
	 */
	public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException {
		updateResource(resource, request, messageContext);
	}

	/**
	 * Update path: the target comes from the request's resource id, not from the body. The parent
	 * is passed as null, so performIterationSaveOperation takes the project area and project from
	 * the iteration itself.
	 */
	public IItemHandle updateResource(final IEPMResource resource,
			final EPMRequest request, MessageContext messageContext)
			throws EPMException {
		if(log.isTraceEnabled())
			log.trace(new StringBuilder("Into update Iteration , updating :").append(request.getRelativeUri()).toString());

		IItemHandle iteration = getResource(request, messageContext);
		// getResource returns either an IIterationHandle or null, so this test in effect rejects
		// an id with no matching iteration.
		if (iteration != null && iteration instanceof IIterationHandle) {
			IIterationHandle iterationHandle = (IIterationHandle) iteration;
			//Perform the Iteration save operation with the specified iteration handle to be updated.
			return performIterationSaveOperation(resource, request, messageContext, iterationHandle, null);
		} else {
			WorkExceptionUtil.throwEPMException("INVALID_RESOURCE_FOR_ITERATION_URI");
		}
		return null;
	}

	public void deleteAllResources(EPMRequest request,
			MessageContext messageContext) throws EPMException {		
	}

	/**
	 * Looks the iteration up twice: first through getResource to test existence and EPM project
	 * area membership, then again through getResourceById on the same resource id to build the
	 * returned handle. An unknown id returns null rather than an error.
	 */
	public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException {
		IItemHandle handle = getResource(request, messageContext);
		if (handle == null) {
			return null;
		}
		// check if the found item is from an EPM project area
		if (!isEPMProjectAreaResource(handle)) {
			WorkExceptionUtil.throwEPMException("NON_EPM_ITERATION", "IBM Rational Project Conductor");//$NON-NLS-1$
			return null;
		} else {
			// item is from an EPM project area, so we can return the resource handle
			String itemId = request.getResourceId();
			return new EPMIterationResourceHandle(getResourceById(UUID.valueOf(itemId), (BaseIterationQueryModel.IterationQueryModel)getQueryModel()));
		}		
	}

	/**
	 * Parses the request's resource id as a UUID and queries for it. A string that is not a valid
	 * UUID is reported as ITERATION_NOT_FOUND with the raw id, instead of letting
	 * IllegalArgumentException escape. A valid UUID with no match gives null.
	 */
	public IItemHandle getResource(final EPMRequest request,
			MessageContext messageContext) throws EPMException {
		if(log.isTraceEnabled())
			log.trace(new StringBuilder("Into get of Iteration , fetching :").append(request.getRelativeUri()).toString());
		
		IIterationHandle iterationHandle = null;
		String iterationId = request.getResourceId();
		UUID iterationItemId = null;
		try {
			iterationItemId = UUID.valueOf(iterationId);
		} catch (IllegalArgumentException e) {
			WorkExceptionUtil.throwEPMException("ITERATION_NOT_FOUND", iterationId);
		}

		iterationHandle = getResourceById(iterationItemId, (BaseIterationQueryModel.IterationQueryModel)getQueryModel());
		return iterationHandle;
	}

	/**
	 * Listing all iterations is not supported; the request is reported with
	 * GET_ALL_ITERATION_NOT_SUPPORTED.
	 */
	public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException {
		WorkExceptionUtil.throwEPMException("GET_ALL_ITERATION_NOT_SUPPORTED");
		return null;
	}

	public IItemHandle[] getAllResources(EPMRequest request,
			MessageContext messageContext) throws EPMException {
		return null;
	}

	/**
	 * Accepts either a handle, which is resolved from the server with a full profile so that the
	 * name and children can be read, or an already-resolved IIteration, which is used as is.
	 */
	public Link getSelfLink(IItemHandle resource, MessageContext messageContext) throws EPMException {
		IIteration iteration = null;
		IEPMServer epmServer = getEPMServer();

		if(resource instanceof IIterationHandle)
		{
			IIterationHandle iterationHandle = (IIterationHandle) resource;
			iteration = (IIteration) epmServer.resolveIItemHandle(iterationHandle, ResourceProfile.createFullProfile(iterationHandle.getItemType()));
		}
		else if(resource instanceof IIteration)
		{
			iteration = (IIteration) resource;
		}
		Link iterationLink = createEPMLinkForIteration(iteration);
		return iterationLink;

	}



	@Override
	protected IEPMServer getEPMServer() {
		return (IEPMServer)getService(IEPMServer.class);
	}

	/**
	 * Rejects a request with no post parameter map, then checks each mandatory field with
	 * EPMWorkUtil.isParamPresent and reports the first missing one by name.
	 */
	public void validateCreateRequest(EPMRequest request) throws EPMException{

		if(request.getPostParametersMap()==null){
			WorkExceptionUtil.throwEPMException("EPMTY_POST_PARAMETERS");
		}

		Map<String, String[]> postParams = request.getPostParametersMap();

		for(int i = 0; i< mandatoryFields.length; i++) {
			if(!EPMWorkUtil.isParamPresent(postParams, mandatoryFields[i])) {
				// The null check on the field name only guards the trace message; the array holds
				// constants.
				if(log.isTraceEnabled() && mandatoryFields[i] != null)
					log.trace(new StringBuilder("Mandatory Field not present  ").append(mandatoryFields[i].toString()).toString());
				WorkExceptionUtil.throwEPMException("MANDATORY_FIELDS_NOT_FOUND", mandatoryFields[i]);
			}
		}
	}

	/**
	 * Retrieves the parent from the post params.
	 * @param postParametersMap
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	private IItemHandle getParent(Map<String, String[]> postParametersMap,
			MessageContext messageContext) throws EPMException {
		// Uses only the first value of the "Parent" parameter as a URI and ignores any further
		// values. The URI is turned into an item handle by getEPMResourceFromURI.
		String parentURI = postParametersMap.get("Parent")[0];
		IItemHandle parent = getEPMResourceFromURI(parentURI, messageContext);		
		return parent;
	}

	/**
	 * Creates the iteration under the given parent, or updates the given iteration.
	 * @param resource
	 * @param request
	 * @param messageContext
	 * @param iteration the iteration to update, or <code>null</code> to create one
	 * @param parent
	 * @return the saved iteration
	 * @throws EPMException
	 */
	private IItemHandle performIterationSaveOperation(IEPMResource resource, EPMRequest request, MessageContext messageContext,
			IIterationHandle iteration, IItemHandle parent) throws EPMException
			{
		if(log.isTraceEnabled() && resource != null)
			log.trace(new StringBuilder("Performing Save operation on Iteration :").append(resource.getTitle()).toString());
		IProjectArea pa = null;
		IWorkItem project = null;
		// Callers pass exactly one of iteration and parent: createResource passes a parent and a
		// null iteration, and updateResource passes the reverse. Whichever is set is used to find
		// the project area and the containing project.
		if (iteration != null) {
			pa = getProjectArea(iteration);
			project = WBSFacadesFactory.getWorkItemFacade().getProject(getEPMServer(), iteration);
		} else {
			pa = getProjectArea(parent);
			project = WBSFacadesFactory.getWorkItemFacade().getProject(getEPMServer(), parent);
		}

		// On update, parent is null here. The service passes itself so that the operation can call
		// back into it.
		IterationSaveOperation createOp = new IterationSaveOperation(resource,
				"com.ibm.epm.iterationOperations", messageContext,  //$NON-NLS-1$
				request, pa, parent, project, this);
		boolean isCreate = false;
		// A null iteration selects the create action. Otherwise the update action is used, the
		// update-parent flag is set, and the target iteration is handed to the operation.
		if(iteration == null) {
			isCreate = true;
			createOp.addAction(IterationSaveOperation.CREATE_ACTION_ID);
		} else {
			createOp.addAction(IterationSaveOperation.UPDATE_ACTION_ID);
			createOp.setUpdateParent(true);

			//Setting teh iterationHandle to be updated.
			createOp.setIteration(iteration);
		}
		addAdditionalActions(createOp, request, isCreate);
		// The operation runs against the resolved project area under the resource definition's
		// name. getSavedIteration is read only after runOperation, because the operation produces
		// the saved handle when it runs.
		getEPMServer().runOperation(createOp, pa,
				resource.getResourceDefinition().getName());
		return createOp.getSavedIteration();
			}

	/**
	 * Set the appropriate flags on the Operation.
	 * @param createOp
	 * @param request
	 * @param isCreate
	 */
	private void addAdditionalActions(IterationSaveOperation createOp,
			EPMRequest request, boolean isCreate) {
		if(!isCreate)
		{
			if(EPMWorkUtil.isParamPresent(request.getPostParametersMap(), "proposedSchedule")) {
				createOp.setUpdateProposedSchedule(true);
			}
			if(EPMWorkUtil.isParamPresent(request.getPostParametersMap(), "actualSchedule")) {
				createOp.setUpdateActualSchedule(true);
			}
			if(EPMWorkUtil.isParamPresent(request.getPostParametersMap(), "plannedSchedule")) {
				createOp.setUpdatePlanSchedule(true);
			}
		}

	}

	/**
	 * Retrieve the work item and if the type is project - return TRUE
	 * else return FALSE.
	 * @param workItemHandle
	 * @return
	 */
	private boolean isProject(IWorkItemHandle workItemHandle) throws EPMException{
		IWorkItem workItem = (IWorkItem)getEPMServer().resolveIItemHandle(workItemHandle, ResourceProfile.createFullProfile(workItemHandle.getItemType()));
		return workItem.getWorkItemType().equalsIgnoreCase("project");
	}

	private String getResourceUriPart(){
		return EPM_ITERATION_URI;
	}

	/**
	 * Builds the href as "iteration/<uuid>". The title is a JSON string with summary (the
	 * iteration name), currentIteration from EPMWorkUtil, and childrenCount. childrenCount is the
	 * number of child work items plus the number of child iterations, and a null list counts as
	 * zero. For example, 3 child work items and 2 child iterations give childrenCount 5.
	 */
	private Link createEPMLinkForIteration(IIteration iteration)  throws EPMException {

		Link iterationLink = ResourceFactory.eINSTANCE.createLink();
		String itemId = iteration.getItemId().getUuidValue();

		StringBuilder relativeHref = new StringBuilder(getResourceUriPart()).append(itemId);
		iterationLink.setRelatedHref(relativeHref.toString());
		
		JSONObject titleJson = new JSONObject();
		titleJson.put("summary", iteration.getName());

		int currentIteration = EPMWorkUtil.checkIfCurrentIteration(iteration, getEPMServer());
		titleJson.put("currentIteration", currentIteration);

		int noOfChildren = 0; 
		List<IItemHandle> childrenWorkItems = EPMWorkUtil.getChildrenForIteration(iteration, getEPMServer());
		noOfChildren += ((childrenWorkItems != null) ? childrenWorkItems.size() : 0);

		IIterationHandle[] childrenIterations = iteration.getChildren();
		noOfChildren += ((childrenIterations != null) ? childrenIterations.length : 0); 

		titleJson.put("childrenCount", noOfChildren);

		iterationLink.setTitle(titleJson.toString());

		return iterationLink;
	}

	/**
	 * Get the project area to which the given item belongs.
	 * For this get the project area handle from the project area facade
	 * using the item handle.
	 * @param parent
	 * @return project area
	 * @throws EPMException
	 */
	private IProjectArea getProjectArea(IItemHandle parent) throws EPMException {

		IProjectAreaHandle paHandle = (IProjectAreaHandle)WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(), fEPMCalendarUtilityService, parent);

		// Use Jazz utility to resolve the handle
		return (IProjectArea) getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
	}

	public void deleteResource(EPMRequest request, MessageContext messageContext)	throws EPMException {
	}

	/**
	 * Add a linked schedule to the Iteration
	 * @param iterationResource
	 */
	private void createDefaultSchedule(EPMIterationResource iterationResource, MessageContext _messageContext) throws EPMException {
		if(log.isTraceEnabled())
			log.trace(new StringBuilder("Creating schedule for Iteration :").append(iterationResource.getTitle()).toString());
		IEPMResource schedule = iterationResource.createReference("proposedSchedule");
		//Jazz utility call to resolve the handle
		IIterationHandle iterationHandle = ((IIterationHandle) (iterationResource.getJazzItem()));
		IIteration iteration = (IIteration) getEPMServer().resolveIItemHandle(iterationHandle, ResourceProfile.createFullProfile(iterationHandle.getItemType()));
		Date iterationStartDate = iteration.getStartDate();
		Date iterationEndDate = iteration.getEndDate();

		// The duration starts at 1. If the iteration has a project, it is computed against the
		// project's calendar link by ScheduleUtil. Without a project it is the EPMWorkUtil day
		// count, but only when both dates are set; otherwise it stays 1.
		int durationInt = 1;

		IWorkItemHandle project = WBSFacadesFactory.getWorkItemFacade().getProject(getEPMServer(), iteration);

		if(project != null) {
			IEPMResourceHandle cal = WBSFacadesFactory.getWorkItemFacade().getCalendarLink(getEPMServer(), project);
			durationInt = ScheduleUtil.getDurationFromCalendar(iterationStartDate, iterationEndDate, cal, getEPMServer(), fEPMCalendarUtilityService);
		} else {
			if(iterationStartDate!= null && iterationEndDate!= null)
				durationInt = EPMWorkUtil.getNumberOfDays(iterationStartDate, iterationEndDate);
		}

		schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_TYPE, AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
		schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, DateUtil.convertToStringWithTime(iterationStartDate));
		schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, DateUtil.convertToStringWithTime(iterationEndDate));
		schedule.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, new Integer(durationInt).toString());

		// The schedule is created with the request taken from the message context, so this method
		// needs a non-null _messageContext.
		IEPMResourceHandle savedSchedule = schedule.getResourceService()
				.createResource1(schedule, _messageContext.getEPMRequest(), _messageContext);

		EPMIterationResourceHandle iterationResourceHandle = new EPMIterationResourceHandle(iterationHandle);

		// This link is what makes loadResource's second proposed-schedule query find the new
		// schedule.
		getEPMServer().linkResources(iterationResourceHandle, savedSchedule, "com.ibm.epm.proposedSchedule");
	}

	/**
	 * Returns the URI of the containing project for the given iteration handle.
	 *  
	 * @param iterationHandle
	 * @return URI of containing project for the given iteration, or <code>null</code>
	 * @throws EPMException
	 */
	private String getContainingProjectURI(IEPMResourceHandle iterationHandle) throws EPMException {
		String containingProjectURI = null;
		IEPMResourceHandle containingProject = EPMWorkUtil.getProject(iterationHandle, getEPMServer());

		if (containingProject != null && !EPMWorkUtil.isIteration(containingProject)) {
			IWorkItemFacade wiFacade = WBSFacadesFactory.getWorkItemFacade();
			containingProjectURI = wiFacade.getSelfLink(containingProject.getHandle(), getEPMServer(), fEPMWorkUtilityService, fEPMCalendarUtilityService).getRelatedHref();
		}
		return containingProjectURI;
	}

	/**
	 * The handle must be an EPMIterationResourceHandle because of the cast. The iteration is
	 * resolved with a full profile and wrapped. The method then adds Children and Parent links,
	 * the containingProject, currentIteration, id, resourcetype and summary attributes, the
	 * schedule references, the forecast schedules, the percentages, and, if requested, extended
	 * elements.
	 */
	@Override
	public IEPMLoadedResource loadResource( IEPMResourceHandle resourceHandle, MessageContext messageContext ) throws EPMException
	{
		IIterationHandle iterationItemHandle = ((EPMIterationResourceHandle) resourceHandle).getJazzItemHandle();

		IIteration iteration = (IIteration) getEPMServer().resolveIItemHandle( iterationItemHandle, ResourceProfile.createFullProfile( iterationItemHandle.getItemType() ) );

		EPMIterationResource loadedResource = new EPMIterationResource( iteration );
		IResourceDefinition resourceDefinition = loadedResource.getResourceDefinition();
		
		IEPMResourceHandle [] wiHandlesArray = EPMWorkUtil.getChildren(resourceHandle, getEPMServer(), fEPMCalendarUtilityService);
		if(wiHandlesArray != null) {
			loadedResource.populateWithLinks("Children", wiHandlesArray, messageContext);
		}

		IEPMResource iterationParent = EPMWorkUtil.getIterationParent(resourceHandle, getEPMServer());

		if (iterationParent != null) {
			IEPMResourceHandle [] parentArray = new IEPMResourceHandle[1];
			parentArray[0] = iterationParent;
			loadedResource.populateWithLinks("Parent", parentArray, messageContext);
		}
        String containingProjectURI = getContainingProjectURI(resourceHandle);
        if (containingProjectURI != null) {
            loadedResource.populateWithAttribute("containingProject", containingProjectURI);
        }

		int currentIteration = EPMWorkUtil.checkIfCurrentIteration(iteration, getEPMServer());
		loadedResource.populateWithAttribute("currentIteration",currentIteration);

		loadedResource.populateWithAttribute("id",iteration.getId());
		loadedResource.populateWithAttribute("resourcetype",iteration.getItemType().getName());
		loadedResource.populateWithAttribute("summary",iteration.getName());

		// If no proposed schedule is linked, a default one is created and linked, and the link
		// query is run again. The first load of such an iteration therefore writes to the server.
		IEPMResourceHandle [] linkedResources = getEPMServer().getLinksAsReferencesForSource((EPMIterationResourceHandle)resourceHandle, "com.ibm.epm.proposedSchedule", resourceDefinition.getReferenceDefinition("proposedSchedule"));
		if(linkedResources == null || linkedResources.length == 0) {
			createDefaultSchedule(loadedResource, messageContext);
			linkedResources = getEPMServer().getLinksAsReferencesForSource((EPMIterationResourceHandle)resourceHandle, "com.ibm.epm.proposedSchedule", resourceDefinition.getReferenceDefinition("proposedSchedule"));
		}

		// Proposed, planned and actual schedules are each looked up by their schedule literal
		// through the work utility service. Each is added as a reference only when found.
		IEPMResource expectedSchedule = fEPMWorkUtilityService.getScheduleForIteration(loadedResource,AssignmentConstants.SCHEDULE.LITERALS.PROPOSED,false);
		if(expectedSchedule!= null) {
			loadedResource.populateWithReferences("proposedSchedule", new IEPMResourceHandle[] {expectedSchedule},messageContext);
		}

		IEPMResource plannedSchedule = fEPMWorkUtilityService.getScheduleForIteration(loadedResource,AssignmentConstants.SCHEDULE.LITERALS.PLANNED,false);
		if(plannedSchedule!= null){
			loadedResource.populateWithReferences("plannedSchedule", new IEPMResourceHandle[]{plannedSchedule},messageContext);
		}

		IEPMResource actualSchedule = fEPMWorkUtilityService.getScheduleForIteration(loadedResource,AssignmentConstants.SCHEDULE.LITERALS.ACTUAL,false);
		if(actualSchedule!= null){
			loadedResource.populateWithReferences("actualSchedule", new IEPMResourceHandle[]{actualSchedule},messageContext);
		}

		// Forecast schedule links are added as they come back whenever the result is non-null,
		// even if the array is empty.
		linkedResources = getEPMServer().getLinksAsReferencesForSource((EPMIterationResourceHandle)resourceHandle, "com.ibm.epm.forecastSchedule", resourceDefinition.getReferenceDefinition("forecastSchedule"));
		if(linkedResources != null) {
			loadedResource.populateWithReferences("forecastSchedule", linkedResources, messageContext);
		}

		//Populate with the percentages.
		Map<String, Object> percents = WBSFacadesFactory.getWorkItemFacade().getWorkItemPercentages(getEPMServer(), fEPMCalendarUtilityService, fEPMWorkUtilityService, resourceHandle,null);
		if (percents != null)
		{
			loadedResource.populateWithAttribute("percentC", percents.get("percentC"));
			loadedResource.populateWithAttribute("percentEC", percents.get("percentEC"));
			loadedResource.populateWithAttribute("percentDC", percents.get("percentDC"));
		}		

		// Extended elements are added only when a message context exists and asks for them.
		if (messageContext != null && messageContext.returnExtendedElements())
		{
			IEPMResourceHandle project = resourceHandle;
			
			// The do-while steps to the parent before testing, so the iteration itself is never
			// tested as the project. The loop climbs iteration parents until a project is found or
			// there is no parent, and a link is added only in the first case.
			do
			{
				project = EPMWorkUtil.getIterationParent(project, getEPMServer() );
			} while (project != null && !EPMWorkUtil.isProject(project));

			if (project != null)
				loadedResource.populateWithLinks("containingProjectLink", new IEPMResourceHandle[]{project}, messageContext);

			// The iteration's modified timestamp is exposed as a derived attribute, and only in
			// the extended view.
			loadedResource.addDerivedAttribute(IItem.MODIFIED_PROPERTY, iteration.modified());
		}
		
		return loadedResource;
	}

	public IItemQueryModel getQueryModel() {
		return BaseIterationQueryModel.IterationQueryModel.ROOT;
	}

	/**
	 * The queryModel argument is only type-checked: any BaseItemQueryModel triggers a query on the
	 * iteration root model by item id, and any other model gives null. The limit passed to
	 * runQuery is 1, and an empty result gives null.
	 */
	public IIterationHandle getResourceById(UUID iterationItemId,
			IItemQueryModel queryModel) throws EPMException {

		IIterationHandle iterationHandle = null;
		if (queryModel instanceof BaseItemQueryModel) {
			BaseIterationQueryModel.IterationQueryModel iterationQueryModel = BaseIterationQueryModel.IterationQueryModel.ROOT;

			IItemQuery iterationItemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(iterationQueryModel);
			IUUIDField idField = iterationQueryModel.itemId();
			// The UUID argument placeholder is bound to iterationItemId through runQuery's
			// argument array.
			IPredicate iterationIdPredicate = idField._eq(iterationItemQuery.newUUIDArg());
			iterationItemQuery.filter(iterationIdPredicate);

			List<IItemHandle> iterationHandles = getEPMServer().runQuery(iterationItemQuery, new Object[]{iterationItemId}, 1);
			if(!iterationHandles.isEmpty()) {
				if(iterationHandles.size() > 1) {
					WorkExceptionUtil.throwEPMException(
							"MULTIPLE_ITERATION_WITH_ID",
							iterationItemId);
				}
				iterationHandle = (IIterationHandle) iterationHandles.get(0);
			}
		}
		return iterationHandle;
	}

	/**
	 * Splits the handles into iterations (resources or handles) and everything else, which is
	 * treated as work items. Iterations are queried by item id and ordered by their id ascending.
	 * Work items are queried with the "rpcSequenceValue" string extension key and ordered by its
	 * value ascending; the value is a string, so "10" sorts before "9". Iterations come first in
	 * the result, and an empty input array is returned unchanged.
	 */
	@Override
	public IEPMResourceHandle[] getSorted(IEPMResourceHandle[] resourceHandles) throws EPMException {
		IEPMResourceHandle[] linkedObjects = null;

		if (resourceHandles.length > 0) {

			List<UUID> iterationList = new ArrayList<UUID>();
			List<UUID> wiList = new ArrayList<UUID>();

			//check for handle type
			for(IEPMResourceHandle item : resourceHandles) {
				if (item instanceof EPMIterationResource || item instanceof EPMIterationResourceHandle) {
					iterationList.add(item.getHandle().getItemId());
				} else {
					wiList.add(item.getHandle().getItemId());
				}
			}

			List<IEPMResourceHandle> resultList = new ArrayList<IEPMResourceHandle>();
			List<IItemHandle> wiHandlesList;

			if (iterationList.size() > 0) {

				BaseIterationQueryModel.IterationQueryModel queryModel = BaseIterationQueryModel.IterationQueryModel.ROOT;
				UUID[] list = new UUID[iterationList.size()];
				iterationList.toArray(list);

				IItemQuery itemwiQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
				IPredicate predicate = queryModel.itemId()._in((Object[])list);

				itemwiQuery.filter(predicate);

				IField idField = queryModel.id();
				itemwiQuery.orderByAsc(idField);

				// No query arguments are bound, because the UUIDs are placed directly in the _in
				// predicate.
				wiHandlesList = getEPMServer().runQuery(itemwiQuery, new Object[0],-1);

				if (wiHandlesList != null && wiHandlesList.size() > 0){
					resultList.addAll(Arrays.asList(getEPMServer().getResourceHandlesFromItemHandles(wiHandlesList.toArray())));
				}
			}

			if (wiList.size() > 0 ) {

				BaseWorkItemQueryModel.WorkItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
				UUID[] list = new UUID[wiList.size()];
				wiList.toArray(list);

				IItemQuery itemwiQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
				// The extra predicate keeps only work items that carry the "rpcSequenceValue"
				// string extension, so the value in the order clause below is the sequence value.
				IPredicate predicate = queryModel.itemId()._in((Object[])list)
						._and((queryModel).stringExtensions().key()._eq("rpcSequenceValue"));

				itemwiQuery.filter(predicate);

				IStringField sequenceValue = (queryModel).stringExtensions().value();
				itemwiQuery.orderByAsc(sequenceValue);

				wiHandlesList = getEPMServer().runQuery(itemwiQuery, new Object[0],-1);

				if (wiHandlesList != null && wiHandlesList.size() > 0 ) {
					resultList.addAll(Arrays.asList(getEPMServer().getResourceHandlesFromItemHandles(wiHandlesList.toArray())));
				}
			}

			// The result holds only the items the two queries returned, so it can be shorter than
			// the input.
			linkedObjects = new IEPMResourceHandle[resultList.size()];
			resultList.toArray(linkedObjects);

			return linkedObjects;

		} else {
			linkedObjects = resourceHandles;
			return linkedObjects;
		}
	}
}
