/*
 * Serves the EPM web UI with work-item and project-area data: leaf-level work item types read from
 * the project area's work-item-save precondition, one-time creation of an admin project area with
 * its reference item and per-template dashboards, calendar-driven proposals for start, finish,
 * duration and effort, and per-type work item configurations. activate must run before any other
 * call, because it fetches the calendar utility service and fills the set of mandatory fields the
 * UI already handles. The other platform services are looked up lazily and cached in static fields
 * shared by every instance. Several lookups return null instead of throwing when the project area
 * name is missing or the process configuration lacks the expected elements.
 */
package com.ibm.epm.work.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ProcessSpecNavigatorUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.wbs.facades.IProjectAreaReferecesFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.epm.work.component.service.ParamsGetProposedFromCalendar;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.WIConfigs;
import com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOFactory;
import com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar;
import com.ibm.team.dashboard.common.internal.Dashboard;
import com.ibm.team.dashboard.common.internal.dto.DashboardBundleDTO;
import com.ibm.team.dashboard.common.internal.dto.ResponseDTO;
import com.ibm.team.dashboard.common.internal.dto.StatusDTO;
import com.ibm.team.dashboard.common.internal.service.IDashboardRestService;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.service.ProcessDataValidationException;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.process.internal.common.rest.ProjectAreaDTO;
import com.ibm.team.process.internal.common.rest.RestFactory;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.marshal.MarshalFactory;
import com.ibm.team.repository.common.internal.marshal.MarshallerType;
import com.ibm.team.repository.common.internal.marshal.MarshallingException;
import com.ibm.team.repository.common.internal.marshal.impl.EObjectJSONMarshaller;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.ITransactionRunnable;
import com.ibm.team.workitem.common.internal.query.rest.dto.UIItemDTO;
import com.ibm.team.workitem.common.internal.rest.IWorkItemRestService;
import com.ibm.team.workitem.common.internal.web.rest.dto.UIItemSetDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.WorkItemEditableProperties;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebUIService extends AbstractService implements IWebUIService {

	//For finding the type of the workItem
	private static final String NEW_WORKITEM_PARAM_VALUE = "true";
	 
	/**
	 * Used twice: as the value id requested from getAllValues, and to pick the matching result set
	 * out of the returned array.
	 */
	private static final String WORK_ITEM_TYPE_PARAM = "workItemType";
	
	/**
	 * Written into both the item id and the summary of the DTO that getAdminProjectArea returns
	 * when no admin project area exists, so callers can test either field for it.
	 */
	private static final String ADMIN_PROJECT_AREA_ABSENT = "ADMIN_PROJECT_AREA_ABSENT";
	
	/**
	 * Assigned in activate. Used for working-day moves, duration and finish-date calculations, and
	 * passed to every facade call that needs it.
	 */
	private IEPMCalendarUtilityService
			fEPMCalendarUtilityService;
	
	/**
	 * The service lookup and the handled-field set must be ready before any request, since later
	 * methods use both without null checks.
	 */
	protected void activate() {
		super.activate();
		fEPMCalendarUtilityService = (IEPMCalendarUtilityService)getService(IEPMCalendarUtilityService.class);
		 // Only "summary" is handled, so updateHasMandatoryFields flags a work item type only when
		 // it requires some other field.
		 handledMandatoryFields= new HashSet<String>();
		 handledMandatoryFields.add("summary");
	}

	/**
	 * Returns null when no project area name is given. It also returns null when the process
	 * configuration yields no leaf types or an empty set.
	 */
	public LeafLevelWorkItem[] getLeafLevelWorkItems(ParmsGetWorkItem param)
			throws TeamRepositoryException, EPMException {
		if (param.projectAreaName == null) 
			return null;
	
		IProjectAreaHandle paHandle = getEPMServer().getProjectArea(param.projectAreaName);
		Set<String> leafWorkItemsSet = getLeafWorkItemsSet(paHandle);
		
		if(log.isTraceEnabled())
			log.trace("getting leaf level workitems ");
		
		
		return buildDTO(leafWorkItemsSet);
	}

	/**
	 * Resolves the full project area, then finds the "default" configuration of the work item save
	 * operation, then the precondition of the named advisor inside it, and reads that
	 * precondition's child work item types.
	 */
	private Set<String> getLeafWorkItemsSet(IProjectAreaHandle paHandle) throws EPMException, TeamRepositoryException {
		
		IProjectArea pa = (IProjectArea)getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle
				.getItemType()));
		
		OperationBehaviorConfiguration opElement = EPMWorkUtil.getTeamOperationConfig(
				getContentService(),
				pa,
				"default",
		"com.ibm.team.workitem.operation.workItemSave");
		
		
		// A project area with no configured save behavior has no leaf types, so null is returned
		// rather than an empty set.
		if (opElement == null) 
			return null;
		
		IProcessConfigurationElement preconditionElement = ProcessSpecNavigatorUtil.getPreConditionConfig(
				opElement, "com.ibm.epm.wbs.advisors.workitemAdvisor");
		
		// The advisor may be absent from the save operation; callers treat the resulting null as
		// "no leaf types".
		if (preconditionElement == null) 
			return null;
		
		Set<String> workItemLeafLevelTypesSet = EPMWorkUtil.getChildworkitemTypes(preconditionElement);
		
	return workItemLeafLevelTypesSet; }

	
	
	/**
	 * If the admin project area already exists, its DTO is returned unchanged. Otherwise it is
	 * created in one transaction together with its reference item and dashboards, and the new DTO
	 * is returned.
	 */
	public ProjectAreaDTO postInitializeDB() throws TeamRepositoryException, EPMException {
		
		IProjectAreaReferecesFacade paRefFacade = WBSFacadesFactory.getProjectAreaReferecesFacade(getRepoService());
		if(paRefFacade.isAdminProjectAreaPresent(getEPMServer(), fEPMCalendarUtilityService)) {
			return getAdminProjectArea();
		}
		
		ProjectAreaDTO adminPA = 
		(ProjectAreaDTO)runInTransaction(false, new ITransactionRunnable<ProjectAreaDTO>() {

			public ProjectAreaDTO run() throws TeamRepositoryException {
				try {
					IProjectAreaHandle adminProjectArea = createAdminProjectArea();
					createProjectAreaReference(adminProjectArea);
					ProjectAreaDTO adminPA_DTO = buildProjectAreaDTO(adminProjectArea);
					// Dashboards are created last because they need the item id that is only known
					// once the DTO has been built.
					createSharedViews(adminPA_DTO.getItemId());
					return adminPA_DTO;
				} catch (EPMException e) {
					// Only TeamRepositoryException can leave the runnable, so an EPMException is
					// unwrapped when its cause already has that type and wrapped otherwise.
					if(e.getCause() instanceof TeamRepositoryException) {
						throw (TeamRepositoryException)e.getCause();
					}
					else
					{
						throw new TeamRepositoryException(e);
					}
				}
			}});

		return adminPA;
		
	}
	
	/**
	 * One dashboard is created per template id, in this order.
	 */
	private static final String[] templateIdArray = {"workManagement","resourceManagement", "timeManagement"};
	/**
	 * Parsed into a UUID and set as the context id of every dashboard before it is saved.
	 */
	private static final String SHARED_DASHBOARD_CONTEXT_ID = "_8lNyYNwSEd2pIJ5QVwgQGg";
	private static final String CONTRIBUTOR = "CONTRIBUTOR";
	/**
	 * Filled in activate; holds the attribute ids that updateHasMandatoryFields treats as not
	 * needing user input.
	 */
	private Set<String> handledMandatoryFields = null;
	private static final Log log = LogFactory
			.getLog(WebUIService.class.getName());
	
	/**
	 * Does nothing for a null id. For each template it creates a dashboard scoped to the
	 * authenticated contributor. When the create response is OK, it makes the dashboard mutable,
	 * sets the fixed context id, marshals it to JSON and posts a save. A non-OK response skips the
	 * save for that template only, and the loop continues.
	 */
	@SuppressWarnings("restriction")
	private void createSharedViews(String projectAreaItemId) throws TeamRepositoryException, EPMException {
		if(projectAreaItemId != null)
		{
			try
			{
				IDashboardRestService.ParamsPostCreateDashboard createParams = new IDashboardRestService.ParamsPostCreateDashboard();
				createParams.projectAreaItemId = projectAreaItemId;
			 
				// The handle is resolved to the full contributor so its UUID can be used as the
				// scope item id.
				IContributorHandle authenticatedContributorHandle = getEPMServer().getAuthenticatedContributor2();
				IContributor authenticatedContributor = (IContributor)getEPMServer().resolveIItemHandle(authenticatedContributorHandle, ResourceProfile.createFullProfile(authenticatedContributorHandle.getItemType()));
				
				createParams.scope = CONTRIBUTOR;
				createParams.scopeItemId = authenticatedContributor.getItemId().getUuidValue();
				createParams.save = true;
				
				for (int index = 0; index < templateIdArray.length; index++) 
				{
					createParams.templateId = templateIdArray[index];
					System.out.println("createSharedViews Template ID " + createParams.templateId); //$NON-NLS-1$
					ResponseDTO responseDTO = getDashboardService().postCreateDashboard(createParams);
					System.out.println("createSharedViews postCreateDashboard " + responseDTO); //$NON-NLS-1$
					
					// StatusDTO values are enum literals, so the identity comparison selects
					// exactly the OK status.
					if (responseDTO.getStatus() == StatusDTO.OK_LITERAL)
					{
						DashboardBundleDTO dashboardBundle = (DashboardBundleDTO)responseDTO.getData();
						
						Dashboard dashboardItem = (Dashboard) dashboardBundle.getDashboard();
					
						IDashboardRestService.ParamsPostSaveDashboard saveParams = new IDashboardRestService.ParamsPostSaveDashboard();
					
						UUID contextId = UUID.valueOf(SHARED_DASHBOARD_CONTEXT_ID);
					
						dashboardItem.setImmutable(false);
						dashboardItem.setContextId(contextId);
						
						// The save request takes the dashboard as a JSON string, so the modified
						// item is marshalled with the JSON marshaller.
						EObjectJSONMarshaller jsonMarshaller = (EObjectJSONMarshaller)MarshalFactory.eINSTANCE.getMarshaller(MarshallerType.JSON_LITERAL);
						String jsonString = jsonMarshaller.marshalObjectToString(dashboardItem);
  	  	 				
						saveParams.dashboard = jsonString;
						responseDTO = getDashboardService().postSaveDashboard(saveParams);	
						System.out.println("createSharedViews postSaveDashboard " + responseDTO ); //$NON-NLS-1$
					}
				}
			}
			catch(IOException e)
			{
				// Repository failures carried as the cause are rethrown directly; any other IO
				// failure is wrapped.
				if (e.getCause() instanceof TeamRepositoryException) {
					throw (TeamRepositoryException)e.getCause();
				}
				else {
					throw new TeamRepositoryException(e);
				}
			}
			catch(MarshallingException e)
			{
				// Handled the same way as the IO failure above, so callers see only
				// TeamRepositoryException.
				if (e.getCause() instanceof TeamRepositoryException) {
					throw (TeamRepositoryException)e.getCause();
				}
				else {
					throw new TeamRepositoryException(e);
				}
			}
		}
	}
	
	/**
	 * Starts from a sentinel DTO and returns it only when the facade finds no admin project area.
	 * Otherwise the sentinel is discarded and a DTO is built from the found area.
	 */
	public ProjectAreaDTO getAdminProjectArea() throws TeamRepositoryException,
	EPMException{
		ProjectAreaDTO dto = RestFactory.eINSTANCE.createProjectAreaDTO();
		
		dto.setItemId(ADMIN_PROJECT_AREA_ABSENT);
		dto.setSummary(ADMIN_PROJECT_AREA_ABSENT);
		IProjectAreaHandle adminPAHandle = 
				WBSFacadesFactory
				.getProjectAreaFacade()
				.getAdminProjectArea(
						getEPMServer(), fEPMCalendarUtilityService, getRepoService());
		if(adminPAHandle == null) {
			return dto;
		}
		
		return buildProjectAreaDTO(adminPAHandle);
	}


	/**
	 * Returns null when the handle does not resolve. It copies only the UUID string, the name and
	 * the archived flag; the summary stays unset.
	 */
	private ProjectAreaDTO buildProjectAreaDTO(IProjectAreaHandle adminPAHandle)
	throws EPMException {
		IProjectArea adminPA = (IProjectArea)getEPMServer().resolveIItemHandle(adminPAHandle, ResourceProfile.createFullProfile(adminPAHandle
				.getItemType()));
		if(adminPA == null) {
			return null;
		}
		
		ProjectAreaDTO dto = RestFactory.eINSTANCE.createProjectAreaDTO();
		dto.setItemId(adminPA.getItemId().getUuidValue());
		dto.setName(adminPA.getName());
		dto.setArchived(adminPA.isArchived());
		
		
		return dto;
				
	}

	/**
	 * The array has exactly one entry per type, in the set's iteration order. For example, a set
	 * of two types gives a two-element array. A null or empty set gives null, never a zero-length
	 * array.
	 */
	private LeafLevelWorkItem[] buildDTO(Set<String> leafWorkItemsSet) {
		if (leafWorkItemsSet == null || leafWorkItemsSet.size() == 0)
			return null;
		LeafLevelWorkItem[] dto = new LeafLevelWorkItem[leafWorkItemsSet.size()];
		int i = 0;
		for (Iterator iterator = leafWorkItemsSet.iterator(); iterator.hasNext();) {
			String wiType  = (String) iterator.next();
			LeafLevelWorkItem leafLevelWorkItem = WorkWebDTOFactory.eINSTANCE.createLeafLevelWorkItem();
			leafLevelWorkItem.setWorkitemType(wiType);
			dto[i] = leafLevelWorkItem;
			i++;
		}
		return dto;
	}
	
	
	/**
	 * The facade takes a list of process areas, so the single admin area is wrapped in a
	 * one-element list. The remaining arguments are passed as null.
	 */
	private void createProjectAreaReference(IProjectAreaHandle adminProjectArea)
			throws EPMException {
		List<IProcessAreaHandle> processAreas = new ArrayList<IProcessAreaHandle>(1);
		processAreas.add(adminProjectArea);
		WBSFacadesFactory
				.getProjectAreaReferecesFacade(getRepoService())
				.createRTCItem(getEPMServer(), fEPMCalendarUtilityService, null, processAreas, null, null, null);
	}

	private IProjectAreaHandle createAdminProjectArea()
			throws EPMException, ProcessDataValidationException,
			TeamRepositoryException {
		return WBSFacadesFactory
				.getProjectAreaFacade()
				.createAdminProjectArea(getEPMServer(), fEPMCalendarUtilityService);
	}

	
	
	/**
	 * Static caches shared by every instance of this service, filled on first use by the getters
	 * below.
	 */
	private static IContentService _contentService = null;
	private static IEPMServer _epmServer = null;
	private static IRepositoryItemService _repoService = null;
	private static IDashboardRestService _dashboardService = null;

	/**
	 * Each getter looks up its service once, on the first call, and returns the cached reference
	 * afterwards.
	 */
	private IContentService getContentService()
	{
		if(_contentService == null)
		{
			_contentService = (IContentService)getService(IContentService.class);
		}
		return _contentService;
	}
	
	private IEPMServer getEPMServer()
	{
		if(_epmServer == null)
		{
			_epmServer = (IEPMServer)getService(IEPMServer.class);
		}
		return _epmServer;
	}


	private IRepositoryItemService getRepoService()
	{
		if(_repoService == null)
		{
			_repoService = (IRepositoryItemService)getService(IRepositoryItemService.class);
		}
		return _repoService;
	}

	private IDashboardRestService getDashboardService()
	{
		if(_dashboardService == null)
		{
			_dashboardService = (IDashboardRestService)getService(IDashboardRestService.class);
		}
		return _dashboardService;
	}


	/**
	 * Echoes the request when there is no project id or no project calendar. Otherwise it moves
	 * the dates to working days of the project calendar. Exactly one of two recalculations runs,
	 * depending on which of the two flags is set alone: it derives the duration from start and
	 * finish, or the finish from start and duration. Effort is then derived from the duration.
	 */
	public proposedFromCalendar getProposedFromCalendar(
			ParamsGetProposedFromCalendar param)
			throws TeamRepositoryException, EPMException, ParseException {
		
		if (log.isTraceEnabled())
		{
			log.trace("Auto calculation , get for these params : "+ param.sProposedStartDate +
					param.sProposedFinishDate + param.iProposedDuration);
		}
		
		proposedFromCalendar proposedDate = WorkWebDTOFactory.eINSTANCE.createproposedFromCalendar();
		// A null or zero project id means there is no calendar to consult, so the input values are
		// returned as given.
		if (param.iProjectId  == null || param.iProjectId.intValue() == 0)
			return populateDtoWithData(param, proposedDate);

			// The calendar is looked up by the project id's string form; a project without one
			// falls back to echoing the input.
			IEPMResourceHandle projectCalendarHandle = EPMWorkUtil.getProjectCalendarFromProjectId(param.iProjectId.toString(), getEPMServer(), fEPMCalendarUtilityService);
		
			if (projectCalendarHandle == null)
				return populateDtoWithData(param, proposedDate);
		
			// Times are dropped so that working-day moves and duration counts work on whole days.
			Date start = DateUtil.convertToDateWithNoTime(param.sProposedStartDate);
			Date finish = DateUtil.convertToDateWithNoTime(param.sProposedFinishDate);
			Integer duration = param.iProposedDuration;
			//Set the finish date and duration
			if((param.bProposedDuration && !param.bProposedFinishDate) && start != null && finish != null)
			{
				
				//  Start/finish both specified - move the start to the next working day,
				//   the finish to the previous working day, and set the duration
				start = fEPMCalendarUtilityService.getNextWorkingDayOnOrAfter(
						new java.sql.Timestamp(start.getTime()), projectCalendarHandle);
				finish = fEPMCalendarUtilityService.getPreviousWorkingDayOnOrBefore(
						new java.sql.Timestamp(finish.getTime()), projectCalendarHandle);
				// If both dates land in the same non-working span, the forward move of start can
				// pass the backward move of finish. Setting finish to start keeps the range from
				// being reversed before the duration is counted.
				if (finish.getTime() < start.getTime())
					finish = start;
				duration = calculateDuration(start, finish, projectCalendarHandle);
			}
			
			// Here the requested duration is kept and the finish is derived from it. The start is
			// still moved to the next working day first, so the finish is counted from a working
			// day.
			if ((param.bProposedFinishDate && !param.bProposedDuration) && start != null)
			{
				
				//automatically calculate the start date and set the end date
				start = fEPMCalendarUtilityService.getNextWorkingDayOnOrAfter(
						new java.sql.Timestamp(start.getTime()), projectCalendarHandle);
												
				finish = calculateFinishdate(start, duration, projectCalendarHandle);
			}
			
			// Effort is duration times the calendar's hours per day. For example, a duration of 5
			// with 8 hours per day gives 40.
			Integer effort = getEfforFromCalendar(duration, projectCalendarHandle, getEPMServer());
			return checkAndBuildDTO(param, proposedDate, start, finish,
					duration, effort);
	}

	/**
	 * Prefers each calculated value and falls back to the raw request value when the calculation
	 * produced nothing. Dates are written back as strings with time.
	 */
	private proposedFromCalendar checkAndBuildDTO(
			ParamsGetProposedFromCalendar param,
			proposedFromCalendar proposedDate, Date start, Date finish,
			Integer duration, Integer effort) {
		//Setting the proposed data to DTO
				if (duration != null)
				{
					proposedDate.setDuration(duration);
				}
				else
				{
					proposedDate.setDuration(param.iProposedDuration);
				}
				
				// if the resourceType is a program, project or iteration, or
				// workitemType is summaryTask, then effort should be zero and
				// for non iteration and non container WI type, should be effort
				// is calculated and set. For all others, effort is not
				// changed.

				if (isContainer(param.resourceType, param.workitemType)) {
					// Containers always report zero effort, whatever the calendar gave.
					proposedDate.setEffort(0);
				}
				else if (effort != null && effort != 0)
				{
					// A calculated effort of zero leaves the DTO's effort untouched instead of
					// overwriting it.
					proposedDate.setEffort(effort);
				}
				
				
				if (finish != null && finish instanceof Date)
				{
					proposedDate.setFinishDate(DateUtil.convertToStringWithTime(finish));
				}
				else
				{
					// A finish that was not calculated is passed back as the original request
					// string, unparsed.
					proposedDate.setFinishDate(param.sProposedFinishDate);
				}
				
				if (start != null && start instanceof Date)
				{
					proposedDate.setStartDate(DateUtil.convertToStringWithTime(start));
				}
				else
				{
					proposedDate.setStartDate(param.sProposedStartDate);
				}
				
				if (log.isTraceEnabled())
				{
					if (proposedDate != null)
					{
						log.trace("After auto calculation : "+ proposedDate.getStartDate() +
								proposedDate.getFinishDate() + proposedDate.getDuration());
					}
				}
				
				return proposedDate;
	}

	/**
	 * Counts the duration forward from the start over the calendar's working days.
	 */
	private Timestamp calculateFinishdate(Date start, Integer duration, IEPMResourceHandle projectCalendarHandle) throws EPMException
	{
		// Automatically calculate end date based on duration
		return fEPMCalendarUtilityService.getFinishDateForDuration(projectCalendarHandle,
				new java.sql.Timestamp(start.getTime()), duration);
	}

	/**
	 * The calendar service returns several values in an array, and only the element at index 2 is
	 * used as the duration.
	 */
	@SuppressWarnings("restriction")
	private Integer calculateDuration(Date start, Date finish, IEPMResourceHandle projectCalendarHanlde) throws EPMException
	{
		Object[] scheduleInfo = fEPMCalendarUtilityService.getDuration(projectCalendarHanlde, 
						new java.sql.Timestamp(start.getTime()), 
						new java.sql.Timestamp(finish.getTime()));
		return (Integer) scheduleInfo[2];
	}

	/**
	 * Returns 0 without consulting the calendar when the duration is 0 or the calendar handle is
	 * null.
	 */
	private int getEfforFromCalendar(int duration,
			IEPMResourceHandle calendarHandle, IEPMServer epmServer) throws EPMException {
		if (duration == 0 || calendarHandle == null)
			return 0;
		int hrsPerDay = ScheduleUtil.getHrsPerDay(calendarHandle, epmServer);
		return (duration * hrsPerDay);
	}

	/**
	 * Copies duration and dates straight from the request; effort is never set on this path.
	 */
	private proposedFromCalendar populateDtoWithData(
			ParamsGetProposedFromCalendar param,
			proposedFromCalendar proposedDate) {
		proposedDate.setDuration(param.iProposedDuration);
		proposedDate.setFinishDate(param.sProposedFinishDate);
		proposedDate.setStartDate(param.sProposedStartDate);
		return proposedDate;
	}


	/**
	 * Comparisons ignore case. For example, resourceType "Project" gives true, and resourceType
	 * "task" with workitemType "SummaryTask" also gives true.
	 */
	private boolean isContainer(String resourceType, String workitemType) {
		// the summarytask work item type only counts when a resourceType is given
		if (resourceType != null &&
				(resourceType.equalsIgnoreCase("program") ||
						resourceType.equalsIgnoreCase("project") ||
						resourceType.equalsIgnoreCase("iteration") ||
						(workitemType != null && workitemType.equalsIgnoreCase("summarytask"))))
		{
			return true;
		}
		return false;
	}


	/**
	 * Returns null without a project area name. The project area is resolved by name to its UUID,
	 * and the work item service is asked for the editable state, priority and type properties of
	 * an existing work item, as newWorkItem is an empty string.
	 */
	public Object getWorkItemEditableProperties(ParmsGetWorkItem param)
			throws TeamRepositoryException, EPMException {
		
		if (param.projectAreaName == null) 
		{
			return null;
		}
		IWorkItemRestService.ParmsGetAllValues parms = new IWorkItemRestService.ParmsGetAllValues();
		parms.projectAreaItemId = getEPMServer().getProjectArea(param.projectAreaName).getItemId().getUuidValue();
		parms.newWorkItem = "";
		parms.ids = new String[]{"internalState", "internalPriority", IWorkItem.TYPE_PROPERTY};
		IWorkItemRestService workItemRestService = (IWorkItemRestService)getService(IWorkItemRestService.class);
		Object workItemEditableProperties = workItemRestService.getWorkItemEditableProperties(parms);
		return workItemEditableProperties;
	}


	/**
	 * Returns null for a missing or blank name. Otherwise it builds one configuration per offered
	 * work item type and adds the project's child count.
	 */
	@SuppressWarnings("rawtypes")
	public WIConfigs getWorkItemsConfigurations(ParmsGetWorkItem param)
			throws TeamRepositoryException, EPMException {
		
		if (param.projectAreaName == null || param.projectAreaName.trim().length() <= 0 ) 
		{
			return null;
		}
		
		IProjectAreaHandle paHandle = getEPMServer().getProjectArea(param.projectAreaName);
		
		IWorkItemRestService wiRestService = (IWorkItemRestService)getService(IWorkItemRestService.class);
		
		IWorkItemRestService.ParmsGetAllValues wiTypeParams = new IWorkItemRestService.ParmsGetAllValues();
		wiTypeParams.ids = new String[]{WORK_ITEM_TYPE_PARAM};
		wiTypeParams.projectAreaItemId = paHandle.getItemId().getUuidValue();
		// Asks for the values offered to a new work item, so the listed types are those a user can
		// create.
		wiTypeParams.newWorkItem = NEW_WORKITEM_PARAM_VALUE;
		
		UIItemSetDTO[] wiTypes = wiRestService.getAllValues(wiTypeParams);
		
		WIConfigs wiConfigs = WorkWebDTOFactory.eINSTANCE.createWIConfigs();
		
		// Only the result set whose attribute name is the work item type contributes
		// configurations; any other sets returned are ignored.
		for (UIItemSetDTO wiTypesDTO : wiTypes) {
			if (wiTypesDTO.getAttributeName().equals(WORK_ITEM_TYPE_PARAM))
			{
				wiConfigs.getWorkItemTypeConfigurations().addAll(getworkItemTypeConfig(wiTypesDTO, paHandle, wiRestService));
			}
		}	
		
		int noOfChildren = getChildrenCount(paHandle);
		
		wiConfigs.setNumberOfChildren(noOfChildren);
		
		return wiConfigs;
	}


	/**
	 * Counts the project work item's direct and nested children plus its iterations, treating a
	 * null result as zero. For example, 3 child work items and 2 iterations give 5.
	 */
	private int getChildrenCount(IProjectAreaHandle paHandle) throws EPMException{
		
		IEPMWorkUtilityService workUtil = (IEPMWorkUtilityService)
		getService(IEPMWorkUtilityService.class);
		
		IWorkItem projectWI = getProjectWIFromPA(paHandle);
		IWorkItemHandle[] children = workUtil.getAllChildrenWorkItemsFor(projectWI);
		
		int noOfChildren = children != null? children.length: 0;
		
		IIterationHandle[] iterations = EPMWorkUtil.getIterations(
				getEPMServer(),
				fEPMCalendarUtilityService, projectWI);
		noOfChildren = noOfChildren + (iterations != null? iterations.length : 0);
		return noOfChildren;
	}

	/**
	 * Follows the chain from project area to its reference item, then to the work item that the
	 * reference points to, resolving each handle with a full profile.
	 */
	private IWorkItem  getProjectWIFromPA(IProjectAreaHandle paHandle) throws EPMException {
		
		EPMProjectAreaReferencesHandle paRefHandle = 
		(EPMProjectAreaReferencesHandle)
		WBSFacadesFactory
		.getProjectAreaReferecesFacade(getRepoService())
		.getRTCItemHandleByUniqueValue(getEPMServer(), fEPMCalendarUtilityService, paHandle);
		
		EPMProjectAreaReferences paRef = (EPMProjectAreaReferences)getEPMServer().resolveIItemHandle(paRefHandle, ResourceProfile.createFullProfile(paRefHandle
				.getItemType()));
		
		IWorkItemHandle projectWIHandle = (IWorkItemHandle)paRef.getReferencedItem();
		return (IWorkItem)getEPMServer().resolveIItemHandle(projectWIHandle, ResourceProfile.createFullProfile(projectWIHandle
				.getItemType()));
	}


	/**
	 * The leaf type set is computed once per call and shared by every type in the list, which
	 * keeps one configuration per UI item, in list order.
	 */
	private List<WorkItemTypeConfiguration> getworkItemTypeConfig(
			UIItemSetDTO wiTypesDTO,
			IProjectAreaHandle paHandle, IWorkItemRestService wiRestService) throws EPMException, TeamRepositoryException {
	
		List<WorkItemTypeConfiguration> configs = new ArrayList<WorkItemTypeConfiguration>();
		Set<String> leafWorkItemsSet = getLeafWorkItemsSet(paHandle);
		List uiItems = wiTypesDTO.getUiItems();
		for (Iterator iterator = uiItems.iterator(); iterator.hasNext();) {
			UIItemDTO uiItem = (UIItemDTO) iterator.next();
			WorkItemTypeConfiguration config = getConfig(uiItem, leafWorkItemsSet, paHandle, wiRestService);
			configs.add(config);
		}
		return configs;
	}


	/**
	 * Copies icon, id and label from the UI item, then sets the leaf flag and the mandatory-field
	 * flag. The mandatory-field check makes one service call per type.
	 */
	private WorkItemTypeConfiguration getConfig(UIItemDTO uiItem,
			Set<String> leafWorkItemsSet, IProjectAreaHandle paHandle, IWorkItemRestService wiRestService) throws TeamRepositoryException {
		WorkItemTypeConfiguration wiConfig = WorkWebDTOFactory.eINSTANCE.createWorkItemTypeConfiguration();
		wiConfig.setIconUrl(uiItem.getIconUrl());
		wiConfig.setId(uiItem.getId());
		wiConfig.setLabel(uiItem.getLabel());
		updateIsLeafLevelItem(wiConfig, leafWorkItemsSet);
		updateHasMandatoryFields(wiConfig, paHandle, wiRestService);
		return wiConfig;
	}


	/**
	 * Asks for the editable properties of a new item of this type and sets the flag when any
	 * required field is not in the handled set. For example, required ["summary"] gives false and
	 * ["summary", "dueDate"] gives true.
	 */
	private void updateHasMandatoryFields(WorkItemTypeConfiguration wiConfig,
			IProjectAreaHandle paHandle, IWorkItemRestService wiRestService) throws TeamRepositoryException {
		IWorkItemRestService.ParmsGetAllValues params = new IWorkItemRestService.ParmsGetAllValues();
		params.newWorkItem = NEW_WORKITEM_PARAM_VALUE; 
		params.typeId = wiConfig.getId();
		params.projectAreaItemId = paHandle.getItemId().getUuidValue();
		params.ids = new String[] {};
		WorkItemEditableProperties wiEditableProps = wiRestService.getWorkItemEditableProperties(params);
		List<String> requiredFields = wiEditableProps.getRequiredProperties();
		
		boolean hasMandatoryFields = false;
		
		for (String requiredField : requiredFields) {
			if(!handledMandatoryFields.contains(requiredField)) {
				hasMandatoryFields = true;
				break;
			}
		}
		wiConfig.setHasMandatoryFields(hasMandatoryFields);
		
	}


	/**
	 * Without a leaf type set, no type counts as a leaf; otherwise a type is a leaf only if its id
	 * is in the set.
	 */
	private void updateIsLeafLevelItem(WorkItemTypeConfiguration wiConfig,
			Set<String> leafWorkItemsSet) {
		if(leafWorkItemsSet == null) {
			wiConfig.setIsLeafElement(false);
		}
		else 
		{
			wiConfig.setIsLeafElement(leafWorkItemsSet.contains(wiConfig.getId()));
		}
		
	}



	
	
}
