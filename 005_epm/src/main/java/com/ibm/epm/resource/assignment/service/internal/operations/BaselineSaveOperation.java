package com.ibm.epm.resource.assignment.service.internal.operations;

import com.ibm.epm.baseline.EPMBaselineService;
import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProjectOperation;
import com.ibm.team.repository.common.IAuditableBaseline;
import com.ibm.team.repository.common.IAuditableBaselineHandle;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.model.query.BaseAuditableBaselineQueryModel;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.service.IAuditableBaselineService;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Advisable operation implementation for creating the baseline.
 * 
 * It collects the schedules of all items under the parent project, its
 * iterations and its sub projects, creates the baseline through
 * {@link IAuditableBaselineService} and links the projects to it.
 */

public class BaselineSaveOperation extends ProjectOperation
{

	/**
	 * executeAction accepts only this action ID.
	 */
	public static String CREATE_ACTION_ID = "create";

	private IAuditableBaselineHandle _baselineHandle = null;

	private AbstractEPMResourceService _baselineService = null;

	private MessageContext _messageContext = null;

	private IItemHandle _parent = null;

	private List<String> _actions = null;

	private IEPMWorkUtilityService fEPMWorkUtilityService;

	/**
	 * Saves the baseline provided
	 * 
	 * @param auditable
	 * @param operationId
	 * @param operationData
	 * @param projectArea
	 * @param item
	 * @param epmWorkUtilityService
	 * @param baselineService
	 * @throws EPMException
	 */
	public BaselineSaveOperation(IEPMResource auditable, String operationId,
			Object operationData, IProjectArea projectArea, IItemHandle item,
			IEPMWorkUtilityService epmWorkUtilityService,
			AbstractEPMResourceService baselineService) throws EPMException
	{
		super(operationId, operationData, projectArea);

		// The operation data must be a MessageContext. The auditable argument is not stored.
		if (operationData instanceof MessageContext)
		{
			_messageContext = (MessageContext) operationData;
			_baselineService = baselineService;
			_parent = item;
			fEPMWorkUtilityService = epmWorkUtilityService;
		}
		else
		{
			throw new EPMException(
					"INVALID_OPERATION_IT_MUST_BE"
							+ MessageContext.class.getName());
		}
	}

	public void addAction(String actionID)
	{
		if (_actions == null)
		{
			_actions = new ArrayList<String>();
		}

		// Duplicate action IDs are dropped, so "create" runs at most once per run.
		if (!_actions.contains(actionID))
		{
			_actions.add(actionID);
		}
	}

	/**
	 * Return the list of actions inorder for the create operation.
	 */
	public String[] getActions()
	{
		// _actions stays null until addAction is first called; until then there are no actions.
		if (_actions == null)
		{
			return new String[0];
		}
		String[] tempArray = new String[_actions.size()];
		return _actions.toArray(tempArray);
	}

	/**
	 * Obtain the list of parameters sent during the baseline creation.
	 */
	@SuppressWarnings("unchecked")
	protected HashMap<String, String[]> getParams(MessageContext context)
	{
		EPMRequest request = context.getEPMRequest();

		// The entries are copied into a new map, so keys can be added or removed without changing
		// the request's own map. The String arrays themselves are shared.
		HashMap<String, String[]> params = new HashMap<String, String[]>();
		params.putAll(request.getPostParametersMap());
		return params;
	}

	@Override
	public IOperationReport run(IBehaviorConfiguration configuration,
			IProgressMonitor monitor) throws TeamRepositoryException
	{

		if (_actions == null)
		{
			throw new TeamRepositoryException(
					" Actions for the baseline save cannot be null ");
		}

		Iterator<String> iterator = _actions.iterator();

		// Actions run in the order they were first added. An exception from one action stops the
		// remaining ones.
		while (iterator.hasNext())
		{
			String actionID = iterator.next();
			executeAction(actionID);
		}

		return null;

	}

	public void setAuditableBaseline(IAuditableBaselineHandle aBaseline)
	{
		_baselineHandle = aBaseline;
	}

	public IAuditableBaselineHandle getSavedAuditableBaseline()
	{
		return _baselineHandle;
	}

	private void validateOperationalData() throws EPMException
	{
		// Only an EPMBaselineService validates the request. Any other non-null service type passes
		// without a check.
		if (_baselineService == null)
		{
			throw new EPMException();
		}
		else if (_baselineService instanceof EPMBaselineService)
		{
			((EPMBaselineService) _baselineService).validateCreateRequest(
					_messageContext.getEPMRequest(), _parent);
		}
	}

	/**
	 * Method prepares to create baseline. It collects the item handles to be
	 * baselined, creates the baseline through
	 * {@link IAuditableBaselineService} and links the collected projects to
	 * it.
	 * 
	 * @throws TeamRepositoryException
	 */
	private void createBaseline() throws TeamRepositoryException
	{
		try
		{
			// Validate the data in the request
			validateOperationalData();

			Map params = _messageContext.getEPMRequest()
					.getPostParametersMap();

			// The "name" post parameter must be present with at least one value. Only the first
			// value is used.
			String baselineName = ((String[]) params
					.get("name"))[0];

			// Check whether a baseline with same name already exists
			checkWhetherTheBaselineExits(baselineName);

			IEPMServer epmServer = getEPMServer();

			final List<IAuditableHandle> listOfItemsToBaseline = new ArrayList<IAuditableHandle>();

			final List<IItemHandle> projectsToBaseline = new ArrayList<IItemHandle>();

			// _parent is cast to IWorkItemHandle, so the baselined root must be a work item
			// project.
			collectItemsToBaseline(
					new EPMWorkItemResourceHandle(
							(IWorkItemHandle) _parent), listOfItemsToBaseline,
					projectsToBaseline, epmServer);

			// Create the baseline
			_baselineHandle = createBaseline(baselineName,
					listOfItemsToBaseline
							.toArray(new IAuditableHandle[listOfItemsToBaseline
									.size()]));

			// Link the projects to the baseline being created
			Iterator<IItemHandle> iterator = projectsToBaseline.iterator();
			// Links are created only after the baseline exists, because each link points at
			// _baselineHandle.
			while (iterator.hasNext())
			{
				IItemHandle projectToBaseline = iterator.next();
				epmServer.createLink("com.ibm.epm.wbs.baseline",
						projectToBaseline, _baselineHandle);
			}
		}
		catch (EPMException epme)
		{
			throw new TeamRepositoryException(epme);
		}
	}

	/**
	 * Check in the DB whether a baseline with the same name already exists. If
	 * it exists throw the exception. Otherwise the control will be returned
	 * back and continue.
	 * 
	 * @param baselineName
	 * @throws EPMException
	 */
	private void checkWhetherTheBaselineExits(String baselineName)
			throws EPMException
	{
		// A null or empty name skips the duplicate-name check entirely.
		if (baselineName != null && !baselineName.equals(""))
		{
			BaseAuditableBaselineQueryModel.AuditableBaselineQueryModel auditableBaselineQueryModel = BaseAuditableBaselineQueryModel.AuditableBaselineQueryModel.ROOT;

			IItemQuery auditableBaselinelQuery = (IItemQuery) IItemQuery.FACTORY
					.newInstance(auditableBaselineQueryModel);

			IStringField auditableBaselineIDField = auditableBaselineQueryModel
					.name();

			IPredicate auditableBaselineIdPredicate = auditableBaselineIDField
					._eq(auditableBaselinelQuery.newStringArg());

			auditableBaselinelQuery.filter(auditableBaselineIdPredicate);

			// A limit of 1 is enough, because only the existence of a match matters.
			List<IItemHandle> auditableBaselineHandles = getEPMServer()
					.runQuery(auditableBaselinelQuery,
							new Object[] { baselineName }, 1);

			if (auditableBaselineHandles != null
					&& auditableBaselineHandles.iterator().hasNext())
			{

				Object messageObj[] = new Object[1];
				messageObj[0] = baselineName;

				ResourceAssignmentExceptionUtil.throwEPMException(
						"BASELINE_ALREADY_EXISTS",
						messageObj[0]);
			}
		}
	}

	/**
	 * Method is called to collect all the underlying {@link IItem} that needs
	 * to be part of the baseline to be created
	 * 
	 * @param projectHandle
	 * @param listOfItemsToBaseline
	 * @param projectsToBaseline
	 * @param epmServer
	 * @throws EPMException
	 */
	private void collectItemsToBaseline(EPMWorkItemResourceHandle projectHandle,
			List<IAuditableHandle> listOfItemsToBaseline,
			List<IItemHandle> projectsToBaseline, IEPMServer epmServer)
			throws EPMException
	{

		// Collect the schedules on all the WBS elements of a project which are
		// work items.
		collectSchedulesOfEntireTree(epmServer, projectHandle.getJazzItemHandle(),
				listOfItemsToBaseline);

		// Get the iterations for the project and then collect schedules for all
		// the elements under the iteration
		IItemHandle[] iterations = getIterations(epmServer,
				getEPMCalendarUtilityService(),
				(IItemHandle) projectHandle.getJazzItemHandle());

		if (iterations != null && iterations.length > 0)
		{
			for (int i = 0; i < iterations.length; i++)
			{
				IItemHandle iterationHandle = iterations[i];
				collectSchedulesOfEntireTree(epmServer, iterationHandle,
						listOfItemsToBaseline);
			}
		}

		// Each project is added after its own schedules and before its sub-projects. As a result,
		// projectsToBaseline is in pre-order with the root first.
		projectsToBaseline.add(projectHandle.getJazzItemHandle());

		IEPMResourceHandle[] subProjects = fEPMWorkUtilityService
				.getAllImmediateLevelSubProjectsForProject(projectHandle);

		if (subProjects != null)
		{
			for (IEPMResourceHandle subProject : subProjects)
			{
				// The recursion descends one level of sub-projects at a time and stops where the
				// lookup returns null. Each sub-project handle must be an
				// EPMWorkItemResourceHandle.
				collectItemsToBaseline((EPMWorkItemResourceHandle) subProject,
						listOfItemsToBaseline, projectsToBaseline, epmServer);
			}
		}
		else
		{
			return;
		}
	}

	/**
	 * Collect the schedules of the starting work item / iteration and of its
	 * children (the work items of its project area, or its child iterations)
	 * 
	 * @param schedulesToBaseline
	 * @throws EPMException
	 */
	@SuppressWarnings("unchecked")
	private void collectSchedulesOfEntireTree(IEPMServer epmServer,
			IItemHandle wbsElement, List<IAuditableHandle> schedulesToBaseline)
			throws EPMException
	{
		if (wbsElement == null)
		{
			return;
		}

		// Add the associated work item schedule
		addAuditableHandleToList(
				schedulesToBaseline,
				((EPMBaselineService) _baselineService).getSchedule(wbsElement,
						AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, true));

		// The proposed, planned and actual schedules are each collected. A null schedule is
		// skipped by addAuditableHandleToList.
		addAuditableHandleToList(
				schedulesToBaseline,
				((EPMBaselineService) _baselineService).getSchedule(wbsElement,
						AssignmentConstants.SCHEDULE.LITERALS.PLANNED, true));

		addAuditableHandleToList(
				schedulesToBaseline,
				((EPMBaselineService) _baselineService).getSchedule(wbsElement,
						AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, true));

		// Find the children of the element and add all their schedules
		// accordingly

		IItemHandle children[] = (IItemHandle[]) null;

		IWorkItem workItem = null;

		IIteration iteration = null;

		// Handles are resolved to full items first. Any other element type leaves both variables
		// null, so no children are added.
		if (wbsElement instanceof IWorkItem)
		{
			workItem = (IWorkItem) wbsElement;
		}
		else if (wbsElement instanceof IWorkItemHandle)
		{
			workItem = epmServer.resolveIItemHandle(wbsElement,
					WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
		}
		else if (wbsElement instanceof IIteration)
		{
			iteration = (IIteration) wbsElement;
		}
		else if (wbsElement instanceof IIterationHandle)
		{
			iteration = (IIteration) epmServer.resolveIItemHandle(wbsElement,
					ResourceProfile.createFullProfile(wbsElement.getItemType()));
		}

		// If its a work item find all work items under the project area and add
		// their schedules
		if (workItem != null)
		{
			// The children are every non-project work item in the same project area, not only WBS
			// descendants. The same schedules therefore come up again for each project in that
			// area, and the contains check in addAuditableHandleToList keeps the list free of
			// repeats.
			children = getAllWorkItemsUnderProject(workItem, epmServer);
		}
		// If it is an iteration find its child iterations and add their
		// schedules
		else if (iteration != null)
		{
			// Child iterations are not recursed into here. Only their own three schedules are
			// added.
			children = EPMWorkUtil.getChildrenIterations(
					new EPMIterationResourceHandle(iteration), epmServer);
		}

		// If its empty return
		if (children == null)
		{
			return;
		}

		// Add the schedules of all the children
		for (int i = 0; i < children.length; i++)
		{
			IItemHandle itemHandle = children[i];
			addAuditableHandleToList(
					schedulesToBaseline,
					((EPMBaselineService) _baselineService).getSchedule(
							itemHandle, AssignmentConstants.SCHEDULE.LITERALS.PROPOSED, true));

			addAuditableHandleToList(
					schedulesToBaseline,
					((EPMBaselineService) _baselineService).getSchedule(
							itemHandle, AssignmentConstants.SCHEDULE.LITERALS.PLANNED, true));

			addAuditableHandleToList(
					schedulesToBaseline,
					((EPMBaselineService) _baselineService).getSchedule(
							itemHandle, AssignmentConstants.SCHEDULE.LITERALS.ACTUAL, true));

		}
	}

	/**
	 * Add the auditable handle of an item to the list.
	 * 
	 * @param schedulesToBaseline
	 * @param itemHandle
	 * @throws EPMException
	 */
	private void addAuditableHandleToList(
			List<IAuditableHandle> schedulesToBaseline, IItemHandle itemHandle)
			throws EPMException
	{
		if (itemHandle == null)
		{
			return;
		}

		// Resolve the item
		IItem resolvedItem = (IItem) getEPMServer().resolveIItemHandle(
				itemHandle,
				ResourceProfile.createFullProfile(itemHandle.getItemType()));

		if (resolvedItem != null)
		{
			// A single non-auditable schedule aborts the whole baseline creation.
			if (!resolvedItem.isAuditable())
			{
				throw new EPMException();
			}

			// If it is already there dont add it to the list.
			if (schedulesToBaseline
					.contains(((IAuditableHandle) resolvedItem.getStateHandle())))
			{
				return;
			}

			// The state handle, not the item handle, is stored, so the baseline refers to that
			// particular state of each schedule. List.contains makes every add scan the list so
			// far.
			schedulesToBaseline.add((IAuditableHandle) resolvedItem
					.getStateHandle());
		}
	}

	/**
	 * Obtain all the work items that are part of the parents project area,
	 * except those of type project
	 * 
	 * @param parent
	 * @return
	 * @throws EPMException
	 */

	@SuppressWarnings("unchecked")
	private IItemHandle[] getAllWorkItemsUnderProject(IWorkItem parent,
			IEPMServer epmServer) throws EPMException
	{

		BaseWorkItemQueryModel.WorkItemQueryModel wiQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;

		IItemQuery wiQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(wiQueryModel);

		IPredicate projectAreaPredicate = wiQueryModel.projectArea().itemId()
				._eq(wiQuery.newUUIDArg());

		IPredicate wiTypePredicate = wiQueryModel.workItemType()._notEq(
				wiQuery.newStringArg());

		wiQuery.filter(projectAreaPredicate._and(wiTypePredicate));

		// The parameter order matches the predicates: first the project area UUID, then the work
		// item type that is excluded.
		Object[] parameters = { parent.getProjectArea().getItemId(), "project" };

		List<IWorkItem> workItems = epmServer.runQueryAndResolve(wiQuery,
				parameters, 0, WBSFacadesFactory.getWorkItemFacade()
						.getSimpleProfile());

		// An empty result becomes null, which collectSchedulesOfEntireTree treats as having no
		// children.
		if (workItems != null && workItems.size() != 0)
		{
			IItemHandle[] workItemsArray = new IItemHandle[workItems.size()];
			workItemsArray = workItems.toArray(workItemsArray);
			return workItemsArray;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Collect the {@link IIteration} available for the project passed in.
	 * 
	 * @param projectHandle
	 * @return
	 * @throws EPMException
	 */
	private IItemHandle[] getIterations(IEPMServer epmServer,
			IEPMCalendarUtilityService epmCalendarUtilityService,
			IItemHandle projectHandle) throws EPMException
	{
		return EPMWorkUtil.getIterations(epmServer, epmCalendarUtilityService,
				projectHandle);
	}

	/**
	 * API persists the itemHandles as baseline and returns it
	 * 
	 * @param name
	 * @param itemHandles
	 * @return
	 * @throws EPMException
	 */
	private IAuditableBaseline createBaseline(String name,
			IAuditableHandle[] itemHandles) throws EPMException
	{
		try
		{
			// The baseline is created in the name of the contributor authenticated on the baseline
			// service.
			return ((IAuditableBaselineService) _baselineService
					.getService(IAuditableBaselineService.class))
					.createBaseline(name,
							_baselineService.getAuthenticatedContributor(),
							itemHandles);
		}
		catch (TeamRepositoryException tre)
		{
			throw new EPMException(tre);
		}
	}

	/**
	 * Method encapsulates the action. Only the create action is supported.
	 * 
	 * @param actionID
	 * @throws TeamRepositoryException
	 */

	private void executeAction(String actionID) throws TeamRepositoryException
	{
		// Any action other than "create" fails the whole run.
		if (actionID.equals(CREATE_ACTION_ID))
		{
			createBaseline();
		}
		else
		{
			throw new TeamRepositoryException(
					"INVALID_ACTION_FOR_BASELINE_SAVE" + actionID);
		}
	}

	/**
	 * Get an instance of IEPMServer
	 * 
	 * @return
	 */
	private IEPMServer getEPMServer()
	{
		// The server is looked up from the baseline service again on every call.
		return (IEPMServer) _baselineService.getService(IEPMServer.class);
	}

	/**
	 * Get the calendar utility service from the baseline service
	 * 
	 * @return
	 */
	private IEPMCalendarUtilityService getEPMCalendarUtilityService()
	{
		return (IEPMCalendarUtilityService) _baselineService
				.getService(IEPMCalendarUtilityService.class);
	}
}
