/*
 * Answers an availability search over HTTP: GET and POST both read the project, date range, search
 * type, level, scope, contour and effort parameters, validate them, and write a JSON document with
 * one row per available user. With a userId parameter, one user's day-wise available effort over
 * the date range is computed. Otherwise a saved or ad hoc query supplies contributor handles, and
 * each eligible user with a calendar is passed to the calendar utility service, either for effort
 * over the range or for a finish date for a given effort. Project allocation exceptions, the
 * project calendar and the user's task assignments in the project area are collected first and
 * handed to that service. The service field is only set in activate, so every request depends on
 * activation having run.
 */
package com.ibm.epm.availablitySearch;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceQueryService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOFactory;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.common.model.Contributor;
import com.ibm.team.repository.common.model.ContributorHandle;
import com.ibm.team.repository.service.TeamRawService;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryResult;
import com.ibm.team.workitem.common.query.IResult;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AvailablitySearch extends TeamRawService implements IAvailablitySearch {
	
	/**
	 * Request parameter names and fixed values; every value is read as a string from the servlet
	 * request and parsed by the getters near the end of the class.
	 */
	private final String END_DATE="endDate";
	private final String START_DATE="startDate";
    private final String STRING = "String"; //$NON-NLS-1$
    private final String USER = "User"; //$NON-NLS-1$
    private final String QUERY_ID = "queryId"; //$NON-NLS-1$
    private final String USER_CALENDAR_LINK_ID = "com.ibm.epm.resource.epmuser.calendarLink"; //$NON-NLS-1$
    private final String CONTRIBUTOR_ID_FIELD = "userId"; //$NON-NLS-1$
    private final String PROJECT_ID = "projectId"; //$NON-NLS-1$
    private final String SEARCH_SCOPE = "searchScope"; //$NON-NLS-1$
    private final String SEARCH_LEVEL = "searchLevel"; //$NON-NLS-1$
    private final String PROJECT = "project"; //$NON-NLS-1$
    private final String GLOBAL = "global"; //$NON-NLS-1$
    private final String TASK = "task"; //$NON-NLS-1$
    private final String SEARCH_TYPE="searchType"; //$NON-NLS-1$
    private final String SEARCH_TYPE_DURATION ="duration"; //$NON-NLS-1$
    /**
     * SEARCH_TYPE_EFFORT and EFFORT hold the same text: one is a value of the searchType
     * parameter, the other is the name of the parameter that carries the effort amount.
     */
    private final String SEARCH_TYPE_EFFORT="effort"; //$NON-NLS-1$
    private final String EFFORT="effort"; //$NON-NLS-1$
    private final String CONTOUR="contour"; //$NON-NLS-1$
    /**
     * Compared case-insensitively, together with ADMIN and GUEST, to drop these user ids from
     * query-driven results.
     */
    private static final String UNASSIGNED_USERID = "unassigned";//$NON-NLS-1$

    
    /**
     * Localized column labels from the message bundle; buildQueryResult emits them as the "label"
     * of each field definition.
     */
    private final String NAME = AvailabilitySearchMessages.getString("NAME");//$NON-NLS-1$
    private final String NO_ASSOCIATED_CALENDAR = AvailabilitySearchMessages.getString("NO_ASSOCIATED_CALENDAR");//$NON-NLS-1$
    private final String SKILL_2 = AvailabilitySearchMessages.getString("SKILL");//$NON-NLS-1$
    private final String COMPETENCY_2 = AvailabilitySearchMessages.getString("COMPETENCY");//$NON-NLS-1$
    private final String USER_ID = AvailabilitySearchMessages.getString("USER_ID");//$NON-NLS-1$
    private final String START_DATE_INTERVAL = AvailabilitySearchMessages.getString("START_DATE_INTERVAL");//$NON-NLS-1$
    private final String FINISH_DATE_INTERVAL = AvailabilitySearchMessages.getString("FINISH_DATE_INTERVAL");//$NON-NLS-1$
    private final String AVAILABLE_EFFORT_INTERVAL = AvailabilitySearchMessages.getString("AVAILABLE_EFFORT_INTERVAL");//$NON-NLS-1$
    private final String AVAILABLE_EFFORT = AvailabilitySearchMessages.getString("AVAILABLE_EFFORT");//$NON-NLS-1$

    
    /**
     * Field ids taken from the QueryResultDTO model feature names; the same strings serve as
     * header fieldIds and as row keys, which keeps headers and row values matched.
     */
    private final String USER_ID_LABELID = QueryResultDTOPackage.eINSTANCE.getQueryResultDTO_UserId().getName();
    private final String NAME_LABELID = QueryResultDTOPackage.eINSTANCE.getQueryResultDTO_Name().getName();
    private final String SKILL_LABELID = QueryResultDTOPackage.eINSTANCE.getQueryResultDTO_Skill().getName();
    private final String COMPETENCY_LABELID = QueryResultDTOPackage.eINSTANCE.getQueryResultDTO_Competency().getName();
    private final String START_DATE_INTERVAL_LABELID = QueryResultDTOPackage.eINSTANCE.getQueryResultDTO_StartDateInterval().getName();
    private final String FINISH_DATE_INTERVAL_LABELID = QueryResultDTOPackage.eINSTANCE.getQueryResultDTO_FinishDateInterval().getName();
    private final String AVAILABLE_EFFORT_INTERVAL_LABELID = QueryResultDTOPackage.eINSTANCE.getQueryResultDTO_AvailableEffortInterval().getName();
    private final String AVAILABLE_EFFORT_LABELID = QueryResultDTOPackage.eINSTANCE.getQueryResultDTO_AvailableEffort().getName();
    /**
     * Assigned in activate and used by every availability calculation; it stays null until
     * activation.
     */
    private IEPMCalendarUtilityService fCalendarUtilityService;
    
	@Override
	protected void activate() 
	{
		super.activate();
		// Looked up only after super.activate(), because getService is used here the same way it
		// is used elsewhere in the class.
		fCalendarUtilityService = getService(IEPMCalendarUtilityService.class);
	}
		
	/**
	 * Validates the request, takes the single-user path when userId is present and the query path
	 * otherwise, then serializes the collected rows as JSON onto the response stream.
	 */
	public void perform_GET(final String uri, final HttpServletRequest request,
			final HttpServletResponse response) throws IOException {
		
		
		try
		{
	
		// get start and end date from request and validate.
		getAndValidateDate(request);

		// get the project ID
		String projectId = getProjectID(request);
		// A missing projectId stops the request here, because both paths below resolve the project
		// by this value.
		if(projectId == null )
		{	
			EPMException e  = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_REQUEST_PROJECT_ID_NULL", projectId);//$NON-NLS-1$
			throw e;
		}
		
		QueryResults result = QueryResultDTOFactory.eINSTANCE.createQueryResults();
		Collection<QueryResultDTO> resultCollection = null;
		String userId = request.getParameter(CONTRIBUTOR_ID_FIELD);
		
		// userId selects the path: present means one row for that user, absent means rows for
		// every user returned by the query.
		if (userId != null)
		{
			resultCollection = getUserAvailableTime(projectId, userId,request);
		}
		else
		{
			resultCollection = executeQueryAndGetAvailableTime (request,null);
		}
		
		// Both paths return a non-null collection; it may be empty, and buildQueryResult then
		// leaves out the QueryResult array.
		result.getQueryResultDTO().addAll(resultCollection);
		
		Object JSONResult = buildQueryResult(result);
		
		writeOutput_JSON(JSONResult, response.getOutputStream());
		}
		catch (EPMException e) {
			// Only the EPMException message is carried into the IOException, so the servlet
			// signature holds; no cause is attached to it.
			throw new IOException(e.getMessage());
		}	
	}

	public void perform_POST(final String uri, final HttpServletRequest request,
			final HttpServletResponse response) 
			throws IOException {
		// POST is served exactly like GET, reading its parameters from the same request object.
		perform_GET(uri, request, response);
	}
	
/**
 * Resolves the project by its unique value and the user by user id, finds the user's active
 * assignment to that project, and returns the handles held in its planned-allocation field. The
 * result is an empty list, never null, when there is no active assignment or it has no
 * allocations.
 */
private List<IEPMResourceHandle> getProjectAllocationExceptionHandle(String projectId,String userId) throws 	EPMException
{
 
	IEPMResourceHandle projectAllocationHandle = null;	
	IEPMServer epmServer = getEPMServer();
	List<IEPMResourceHandle> exceptionHandle = new ArrayList<IEPMResourceHandle>();
	IItemHandle projectHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(getEPMServer(), fCalendarUtilityService, projectId);
	IEPMResourceHandle projectResourceHandle = EPMResourceUtil.createResourceHandle(projectHandle);
	IContributorHandle userHandle =  epmServer.getContributorByUserID(userId);
	IEPMResourceHandle userResourceHandle = EPMResourceUtil.createResourceHandle(userHandle);
	
	// A null result means the user has no active allocation in this project, and the method falls
	// through to the empty list.
	projectAllocationHandle = EPMAssignmentUtil.getActiveProjectAssignmentForUserAndProject(projectResourceHandle, userResourceHandle, getEPMServer());
	if(projectAllocationHandle != null)
	{		
		IEPMResource projectAllocationResource = epmServer.resolveResource(projectAllocationHandle, ResourceProfile.createFullProfile(projectAllocationHandle));
		IEPMResourceHandle[] projectExceptions = projectAllocationResource.getReferences(AssignmentConstants.PROJECT_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_ALLOCATION);
		// Both return points hand back the same list, so callers get either all planned-allocation
		// handles or none.
		if(projectExceptions  != null && projectExceptions .length > 0)
		{
			for(IEPMResourceHandle projectException : projectExceptions )
			{
				exceptionHandle.add(projectException);
			}
			return exceptionHandle;
		}
	}
	
	return exceptionHandle;	
}

/**
 * If the project is not associated with a calendar exception is thrown. 
 */
private IEPMResourceHandle getProjectCalendarHandle(String projectId) throws EPMException
{
							
		// The project is resolved again from its unique value, and its associated-calendar links
		// are read; only the first linked calendar is used.
		IItemHandle projectHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(getEPMServer(), fCalendarUtilityService, projectId);
		IEPMResourceHandle[] calendarResourceHandles = getEPMServer().getLinkedResourcesForItem(projectHandle,
				 "com.ibm.epm.work.linktype.associatedCalendar");//$NON-NLS-1$
		if(calendarResourceHandles != null && calendarResourceHandles.length != 0)
		{
			IEPMResourceHandle projectCalendarHanlde = calendarResourceHandles[0];
			return projectCalendarHanlde;
		}
		else
		{
			EPMException e  = ResourceAssignmentExceptionUtil.returnEPMException("NO_CALENDAR_ASSOCIATED_WITH_PROJECT",projectId);//$NON-NLS-1$
			throw e;
		}					
}

	/**
	 * Builds one result row for one user: it requires a user calendar, gathers project allocation
	 * exceptions and the user's task assignments, and asks the calendar service for day-wise
	 * available effort between the requested start and finish dates. Effort-type searches are
	 * rejected on this path.
	 */
	private Collection<QueryResultDTO> getUserAvailableTime(String projectId,String userId,final HttpServletRequest request) throws  EPMException 
	{

		// Stays empty when the project calendar lookup or the effort calculation fails, so the row
		// is still returned, just with no effort interval.
		String dayWiseEffort= "";
		Collection<QueryResultDTO> resultCollection = new ArrayList<QueryResultDTO>(1);
		try
		{
			IContributorHandle userHandle = getEPMServer().getContributorByUserID(userId);			
			IEPMResourceHandle userResourceHandle = EPMResourceUtil.createResourceHandle(userHandle);
			
			IEPMResourceHandle calendarHandle = EPMAssignmentUtil.getUserCalendarHandle(userResourceHandle, getEPMServer());							
			// A user without a calendar fails the whole request rather than yielding an empty row.
			if ( calendarHandle == null)
			{	
				EPMException e  = ResourceAssignmentExceptionUtil.returnEPMException("NO_CALENDAR_ASSIGNED_TO_USER");//$NON-NLS-1$
				throw e;
			}		
			
	        QueryResultDTO queryResult = QueryResultDTOFactory.eINSTANCE.createQueryResultDTO();
	    		    
	        List<IEPMResourceHandle> exceptionHandle = getProjectAllocationExceptionHandle(projectId,userId);	        

	        // Parsed here for the finish-date field; the effort call below parses the same
	        // parameter again.
	        Date finishDate = getFinishDate(request);	        
			IItemHandle projectIItemHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(getEPMServer(), fCalendarUtilityService, projectId);
			EPMResourceUtil.createResourceHandle(projectIItemHandle);			
			// The project area reached from the project work item is resolved in full, since task
			// assignments are looked up per project area.
			IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(), fCalendarUtilityService, projectIItemHandle);
			IProjectArea pa = (IProjectArea)getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
			
			List<IEPMResource> taskAssignmentResource = Collections.emptyList();
			taskAssignmentResource = getAllTaskAssignmentForUser(pa,request, userResourceHandle);
			// getSearchType turns a missing or unknown searchType into effort, so this path only
			// succeeds when the request explicitly asks for a duration search.
			if(SEARCH_TYPE_EFFORT.equalsIgnoreCase(getSearchType(request)))
			{
				EPMException e  = ResourceAssignmentExceptionUtil.returnEPMException("EFFORT_TYPE_SEARCH_NOT_SUPPORTED_FOR_USER");//$NON-NLS-1$
				throw e;
			}
		
			// This inner catch turns a missing project calendar, or any calendar-service failure,
			// into an empty effort string instead of an error.
			try{
				IEPMResourceHandle projectCalendarHandle = getProjectCalendarHandle(projectId);			
				dayWiseEffort = fCalendarUtilityService.getDayWiseAvailableEffortForProvidedDuration(calendarHandle, new Timestamp(this.getStartDate(request).getTime()), new Timestamp(this.getFinishDate(request).getTime()),projectCalendarHandle,exceptionHandle,taskAssignmentResource);
	
			}
			catch(EPMException e)
			{
				dayWiseEffort= "";//$NON-NLS-1$
			}
								
			queryResult.setFinishDateInterval(DateUtil.convertToStringNoTime(finishDate));
			
			Contributor user = (Contributor)getEPMServer().resolveIItemHandle(userHandle, ResourceProfile.createFullProfile(userHandle.getItemType())); 
			String value = (String)user.getName();			
			queryResult.setName(value);
			
			value = (String)user.getUserId();	
			queryResult.setUserId ( value); 
			

			// Drops the first character of the service's string; the empty-string check keeps
			// substring(1) from running on the failure value.
			if(! dayWiseEffort.equalsIgnoreCase(""))//$NON-NLS-1$
			{
				dayWiseEffort = dayWiseEffort.substring(1);
			}
			queryResult.setAvailableEffortInterval( dayWiseEffort);
			
			// Fixed values on the single-user path: duration "0", and empty skill and competency,
			// which differs from the "-" default of the query path.
			queryResult.setAvailableDuration("0");//$NON-NLS-1$
			
			queryResult.setSkill("");//$NON-NLS-1$

			queryResult.setCompetency("");//$NON-NLS-1$
			
			queryResult.setStartDateInterval(DateUtil.convertToStringNoTime(this.getStartDate(request)));
			
			resultCollection.add(queryResult);

			return resultCollection;
		}
		catch(EPMException e)
		{
			throw e;
		}

	}

/**
 * Resolves the project calendar, project area and already-allocated users once, then loops over
 * the query's contributor handles and adds a row for each user who passes the scope, status,
 * calendar and contour checks and has positive available effort.
 */
private Collection<QueryResultDTO> executeQueryAndGetAvailableTime (final HttpServletRequest request, MessageContext msgContext) throws EPMException
{
	
	 String projectId = getProjectID(request);
	 String searchScope = getSearchScope(request);
	 Date startDateArg = getStartDate(request);
	 String searchLevel=getSearchLevel(request);
	 String requestedContour = getContour(request);
	 String contour = requestedContour;
	 String searchType = getSearchType(request);
	 // Failing to find a project calendar throws before the loop, so the whole search fails rather
	 // than single users.
	 IEPMResourceHandle projectCalendarHandle = getProjectCalendarHandle(projectId);
	 // A null query result becomes an empty array, so the loop does nothing and an empty
	 // collection is returned.
	 IItemHandle[] userItemHandle = getAllResources(request, msgContext);
	 if(userItemHandle == null)
	 {
		 userItemHandle = new IItemHandle[0];
	 }
	 Collection<QueryResultDTO> resultCollection = new ArrayList<QueryResultDTO>(userItemHandle.length);
	 ContributorHandle userHandle = null;
	 Contributor user = null;
	 
	 IItemHandle projectIItemHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(getEPMServer(), fCalendarUtilityService, projectId);
	 IEPMResourceHandle projectResourceHandle = EPMResourceUtil.createResourceHandle(projectIItemHandle);
	 IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(), fCalendarUtilityService, projectIItemHandle);
	 IProjectArea pa = (IProjectArea) getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
	 // Item ids of users already allocated to the project are gathered into a list so that each
	 // user can be checked with contains in the loop.
	 IEPMResourceHandle[] alreadyAllocatedResources = EPMAssignmentUtil.getProjectAllocatedResource(projectResourceHandle,true,getEPMServer());
	   List<UUID> alreadyAllocatedResourcesList = Collections.emptyList();

	   if(alreadyAllocatedResources != null && alreadyAllocatedResources.length > 0)
	   {
		   alreadyAllocatedResourcesList = new ArrayList<UUID>(alreadyAllocatedResources.length);
		   for(IEPMResourceHandle userResHandle : alreadyAllocatedResources)
		   {
			   alreadyAllocatedResourcesList.add(userResHandle.getHandle().getItemId());
		   }
	   }	 
	 
	 // An invalid contour or date has already thrown outside this loop; inside it, an EPMException
	 // only skips the current user.
	 for(int i = 0; i<userItemHandle.length; i++)
	 {
		 try
		 {
           userHandle = (ContributorHandle)userItemHandle[i];	 
           // With scope "project" only users already allocated to the project are considered; with
           // "global" (also the default), every query result is. For example, under project scope
           // an unallocated user is skipped without being resolved.
           if(searchScope == null || ! searchScope.equalsIgnoreCase(PROJECT) || alreadyAllocatedResourcesList.contains(userHandle.getItemId()))
           {
	           user = (Contributor)getEPMServer().resolveIItemHandle(userHandle, ResourceProfile.createFullProfile(userHandle.getItemType()));
	           // Archived users and the ADMIN, GUEST and unassigned ids are left out, with the ids
	           // compared case-insensitively.
	           if(!user.isArchived() && 
	        		   ! user.getUserId().equalsIgnoreCase("ADMIN") 
	        		   &&  ! user.getUserId().equalsIgnoreCase("GUEST") //$NON-NLS-1$ //$NON-NLS-2$
	        		   && ! user.getUserId().equalsIgnoreCase(UNASSIGNED_USERID) )
	           {
	        	   
			        QueryResultDTO queryResult = QueryResultDTOFactory.eINSTANCE.createQueryResultDTO();
			        // Users with no linked calendar produce no row and no error.
			        IEPMResourceHandle[] calendarHandles = getEPMServer().getLinkedResourcesForItem(userItemHandle[i],  USER_CALENDAR_LINK_ID);
			        if(calendarHandles != null && calendarHandles.length > 0)
			        {    
			        	
			        	IEPMResourceHandle userResourceHandle = null;
			        	List<IEPMResource> taskAssignmentResource = Collections.emptyList();
			        	// Task assignments are loaded only for allocated users; everyone else is
			        	// passed an empty list to the calendar service.
			        	if(alreadyAllocatedResourcesList.contains(userHandle.getItemId()))
			        	{
			        		userResourceHandle =  EPMResourceUtil.createResourceHandle(userHandle);
							taskAssignmentResource = getAllTaskAssignmentForUser(pa,request, userResourceHandle);
			        	}
				        
				        // The user calendar is checked against the project calendar to get the
				        // working hours, which act as the default contour and the upper limit for
				        // a requested one.
				        int workingHours = EPMAssignmentUtil.getValidWorkingHours(calendarHandles[0],projectCalendarHandle,getEPMServer(),fCalendarUtilityService);
				        // The reset is needed because contour is reused across loop iterations;
				        // without it, one user's working hours would carry over as the next user's
				        // contour.
				        contour = requestedContour;
				        if(contour == null)
				        {
				        	contour = String.valueOf(workingHours);
				        }
				        else
				        {
				        	 int contourValue = Integer.parseInt(contour);
				        	// A requested contour above the user's working hours skips that user;
				        	// for example, contour 8 against 6 working hours runs continue, while
				        	// contour 6 against 8 hours goes on.
				        	if(contourValue > workingHours)
				        	{
				        		continue;
				        	}
				        }

				        // Allocation exceptions are looked up by user id, which resolves the
				        // project and the user once more for each user.
				        List<IEPMResourceHandle> exceptionHandle =  getProjectAllocationExceptionHandle(projectId,user.getUserId());	        

				        String startDateInterval ;
				        String finishDateInterval;
				        String availableEffortInterval;
				        String availableEffort;
				           
				        // Effort search asks for a finish date for the requested effort from the
				        // start date; the other branch, a duration search, asks for the effort
				        // available between the two dates.
				        if(EFFORT.equalsIgnoreCase(searchType))
				        {
				        	// Parsed without a try, relying on getAndValidateDate having already
				        	// rejected a missing, non-numeric or non-positive effort.
				        	int effortArg = getEffort(request);     	

					        // The returned array holds, by position, the start interval, finish
					        // interval, effort interval and, at index 4, the total available
					        // effort; index 3 is not read.
					        Object[] bestStartAndFinishDate = getAvailableFinishDate(calendarHandles[0], exceptionHandle, new Timestamp(startDateArg.getTime()), effortArg,contour,searchLevel,taskAssignmentResource,projectCalendarHandle,getEPMServer(),request);
					        startDateInterval = String.valueOf(bestStartAndFinishDate[0]);
					        finishDateInterval = String.valueOf(bestStartAndFinishDate[1]);
					        availableEffortInterval = String.valueOf(bestStartAndFinishDate[2]);
					        availableEffort = String.valueOf(bestStartAndFinishDate[4]);
				        }
				        else
				        {
				        	Date finishDateArg = getFinishDate(request);
					        Date finishDate = finishDateArg;
							// Limit the finish date to 5 years after the start date
							Calendar calLoadExTillDate; 
							try {
								calLoadExTillDate = DateUtil.convertToCalendar(new Timestamp( startDateArg.getTime()));
							} catch (Exception e) {
								throw  new EPMException(e);
							}
							calLoadExTillDate.add(Calendar.YEAR, 5);
							Timestamp fiveYearDate = new Timestamp( calLoadExTillDate.getTimeInMillis() );
							// Compared without time of day, so a finish on the same day as the cap
							// is also replaced by the cap.
							if (DateUtil.compareDateWithoutTime(finishDate, fiveYearDate) >= 0)
							{
								finishDate =  fiveYearDate;
							}

				        	Object[] availabilityInfo = getAvailableTime(calendarHandles[0],exceptionHandle,new Timestamp(startDateArg.getTime()), new Timestamp(finishDate.getTime()),contour,searchLevel,projectCalendarHandle,getEPMServer(),taskAssignmentResource, request);
				        	startDateInterval = String.valueOf(availabilityInfo[0]);
					        finishDateInterval = String.valueOf(availabilityInfo[1]);
					        availableEffortInterval = String.valueOf(availabilityInfo[2]);
					        availableEffort = String.valueOf(availabilityInfo[4]);
				        }
				        // Only users with positive total available effort get a row; zero means
				        // the user is left out of the results.
				        if(Integer.parseInt(availableEffort) > 0)
				        {
					        queryResult.setStartDateInterval(startDateInterval); 
					        queryResult.setFinishDateInterval(finishDateInterval); 
					        queryResult.setAvailableEffortInterval(availableEffortInterval); 
					        queryResult.setAvailableEffort(availableEffort);
						
							queryResult.setName(user.getName());
							
							queryResult.setUserId(user.getUserId());
		 
							// Skill and competency text is looked up only for users who get a row,
							// which keeps the extra link resolution off filtered-out users.
							String skills = getUserSkillInformation(userHandle);
							
							queryResult.setSkill(skills);
		
							String competencies = getUserCompetencyInformation(userHandle);					
		
							queryResult.setCompetency(competencies);
							
							resultCollection.add(queryResult);
				        }
			        }
		           }
		         }
			 }
			 catch(EPMException e)
			 {
				 e.printStackTrace();
				 
			 }
		 }
		 return resultCollection;
}

	
	

/**
 * Picks the project-level or task-level finish-date calculation from searchLevel; any other level
 * throws INVALID_SEARCH_LEVEL. The contour string is numeric here, either validated by getContour
 * or taken from the working hours.
 */
private Object[] getAvailableFinishDate(IEPMResourceHandle userCalendarHandle, List<IEPMResourceHandle> projectAllocationHandle,Timestamp fromDate, int effort, String contour,String searchLevel,List<IEPMResource> taskAssignments, IEPMResourceHandle projectCalendarHandle,IEPMServer epmServer,final HttpServletRequest request ) throws EPMException
{
	Object[] returnValue = null;
	// searchLevel is never null because getSearchLevel defaults it to project, but a value that is
	// neither project nor task reaches the else branch.
	if(searchLevel.equalsIgnoreCase(PROJECT))
	{
		 returnValue = fCalendarUtilityService.getAvailableFinishDateForEffortWithContourForProject(userCalendarHandle, fromDate, effort, projectCalendarHandle, projectAllocationHandle, taskAssignments,Integer.valueOf(contour));

		
	}
	else if(searchLevel.equalsIgnoreCase(TASK))
	{
	
		returnValue = fCalendarUtilityService.getAvailableFinishDateForEffortWithContourForTask(userCalendarHandle, fromDate, effort, projectCalendarHandle, projectAllocationHandle, taskAssignments,Integer.valueOf(contour));

	}
	else
	{
		throw new EPMException(AvailabilitySearchMessages.getString("INVALID_SEARCH_LEVEL"));//$NON-NLS-1$
	}
	
	return returnValue;
}	
	
/**
 * Joins the names of the user's competencies, starting from "-" and appending ", name" for each
 * one, then cutting the first two characters. For example, A and B give "-, A, B", which becomes "
 * A, B"; with none, "-" is returned unchanged.
 */
private  String getUserCompetencyInformation(Object userHandle)throws EPMException{
	String competencies = "-";//$NON-NLS-1$
	IEPMResourceHandle[] competencyAssignmentHandles = null;
	// A contributor handle is followed through the competency-assignment link, and an EPM resource
	// handle through the competencies link by source; any other type leaves the array null and
	// yields "-".
	if(userHandle instanceof ContributorHandle)
	{
		 competencyAssignmentHandles = getEPMServer().getLinkedResourcesForItem(
				 (ContributorHandle)userHandle,
				 "com.ibm.epm.resource.competencyassignment");//$NON-NLS-1$
	}
	else if (userHandle instanceof IEPMResourceHandle)
	{
		competencyAssignmentHandles = getEPMServer().getLinkedResourcesForSource(
				(IEPMResourceHandle)userHandle,
				"com.ibm.epm.resource.competencies");//$NON-NLS-1$
	}
	IEPMResource competencyResource = null;
	if(competencyAssignmentHandles != null )
	{
		for(IEPMResourceHandle competencyAssignmentHandle : competencyAssignmentHandles)
		{
			// Each assignment is resolved and its first linked competency is taken; assignments
			// without one add nothing.
			competencyResource = getLinkHandleFromAssignment(competencyAssignmentHandle,"competency");//$NON-NLS-1$
			if(competencyResource != null)
			{
				competencies = competencies + "," +" "+competencyResource.getValue(EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.NAME);//$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// The "-" check keeps the cut from removing characters when no competency name was
		// appended.
		if(! "-".equalsIgnoreCase(competencies))//$NON-NLS-1$
		{
			competencies = competencies.substring(2);
		}
		return competencies;
	}
	return competencies;
	
	
}

/**
 * Builds skill names the same way as the competency method: "-" followed by ", name" per skill,
 * with the first two characters cut when at least one name was added, or "-" when there is none.
 */
private  String getUserSkillInformation(Object userHandle)throws EPMException{

	String skills = "-";//$NON-NLS-1$
	IEPMResourceHandle[] skillAssignmentHandles = null;
	if(userHandle instanceof ContributorHandle)
	{
		 skillAssignmentHandles = getEPMServer().getLinkedResourcesForItem(
				 (ContributorHandle)userHandle,
				 "com.ibm.epm.resource.skillassignment");//$NON-NLS-1$
	}
	else if (userHandle instanceof IEPMResourceHandle)
	{
		skillAssignmentHandles = getEPMServer().getLinkedResourcesForItem(
				( ContributorHandle)userHandle,
				 "com.ibm.epm.resource.skillassignment");//$NON-NLS-1$
	}
	IEPMResource skillResource = null;
	if (skillAssignmentHandles != null)
	{
		for(IEPMResourceHandle skillAssignmentHandle : skillAssignmentHandles)
		{
			// An assignment whose skill link is empty resolves to null and contributes no name.
			skillResource = getLinkHandleFromAssignment(skillAssignmentHandle,"skill");//$NON-NLS-1$
			if(skillResource != null)
			{	
				skills = skills + "," +" "+skillResource.getValue(EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME);//$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if(! "-".equalsIgnoreCase(skills))//$NON-NLS-1$
		{
			skills = skills.substring(2);
		}
		return skills;		
	}
	return skills ;
}

/**
 * Fully resolves an assignment, reads its links of the given name, and returns the first linked
 * resource, also fully resolved, or null when there are no links.
 */
private IEPMResource getLinkHandleFromAssignment(IEPMResourceHandle assignmentsHandle, String linkName ) throws EPMException
{
	IEPMResource assignmentResource = getEPMServer().resolveResource(assignmentsHandle, ResourceProfile.createFullProfile(assignmentsHandle));
	IEPMResourceHandle[] handles = assignmentResource.getLinkedResources(linkName);
	if(handles!= null && handles.length != 0)
	{
		IEPMResourceHandle firstHandle =  handles[0];
		return getEPMServer().resolveResource(firstHandle, ResourceProfile.createFullProfile(firstHandle));
	}
	return null;
}

/**
 * Start date is always parsed. In a duration search the end date must parse and not come before
 * the start; in an effort search, which is also the default, effort must parse to a positive
 * integer. For example, effort "abc" falls back to 0 and "0" also fails, both with
 * EFFORT_CANNOT_BE_NULL_NEGATIVE_OR_ZERO.
 */
private void getAndValidateDate(final HttpServletRequest request) throws EPMException
{
	String str_date = request.getParameter(START_DATE);
	String end_date = request.getParameter(END_DATE);
	String effort = request.getParameter(EFFORT);
	
	try
	{
		Date startDateArg = DateUtil.convertToDateWithNoTime(str_date);
		// The end date is checked only for duration searches, so an effort search may leave it
		// out.
		if(SEARCH_TYPE_DURATION.equalsIgnoreCase(getSearchType(request)))
		{
			Date finishDateArg = DateUtil.convertToDateWithNoTime(end_date);
			
			if (finishDateArg.compareTo(startDateArg) < 0)
			{
				
				Object[] messageObj = new Object[2];
				messageObj[0] = str_date;
				messageObj[1] = end_date;
				
				EPMException e  = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_DATE_RANGE", messageObj);//$NON-NLS-1$
				throw e;
	
			}
		}
		else  // Here we search based on effort type
		{
			int effortArg =  0;
			if (effort != null)
			{
				try
				{
					effortArg = Integer.parseInt(effort);
				}
				catch (NumberFormatException nfe)
				{
					effortArg = 0;
				}
			}
		    if (effort == null ||  effortArg <= 0  )
			{
					Object[] messageObj = new Object[1];
					messageObj[0] = effort;
					EPMException epmException = ResourceAssignmentExceptionUtil.returnEPMException("EFFORT_CANNOT_BE_NULL_NEGATIVE_OR_ZERO", messageObj);//$NON-NLS-1$
					throw epmException;				
			}
		}
	}
	catch (ParseException e)
	{	
		Object[] messageObj = new Object[2];
		messageObj[0] = str_date;
		messageObj[1] = end_date;
		
		EPMException epmException = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_DATE_FORMAT_PROVIDED", messageObj);//$NON-NLS-1$
		throw epmException;
	} 
}
	
/**
 * Writes the JSON text as UTF-8 bytes only when given a JSONObject and a non-null stream;
 * otherwise nothing is written. The stream is not closed here.
 */
private void writeOutput_JSON(final Object resource, final OutputStream outputStream)
		throws EPMException {
	try {
		if(resource instanceof JSONObject) {
			if(outputStream != null) {
				outputStream.write(resource.toString().getBytes("UTF-8"));
			} 
		}
	} catch (IOException e) {
		throw new EPMException(e);
	}
}


/**
 * Produces {"User": {"EPMHeaders": {"FieldDefinitions": [...]}, "QueryResult": [...]}}, with eight
 * string field definitions and one object per DTO. QueryResult is added only when at least one row
 * exists.
 */
private Object buildQueryResult(final QueryResults result)
	throws EPMException {

	JSONObject root = new JSONObject();
	JSONObject queryNode = new JSONObject();
	root.put(USER, queryNode);

	JSONObject headersObject = new JSONObject();

	JSONArray fields = new JSONArray();
	JSONArray queriedEntries = null;

	JSONObject[] objects = null;
	headersObject.put("FieldDefinitions", fields); //$NON-NLS-1$
	queryNode.put("EPMHeaders", headersObject); //$NON-NLS-1$
	
	// Header order sets the column order the client sees; each header pairs a localized label with
	// the model field id used as the row key.
	fields.add(buildQueryHeader(NAME, STRING, NAME_LABELID));
	fields.add(buildQueryHeader(SKILL_2, STRING, SKILL_LABELID));
	fields.add(buildQueryHeader(COMPETENCY_2, STRING, COMPETENCY_LABELID));
	fields.add(buildQueryHeader(USER_ID, STRING, USER_ID_LABELID));
	fields.add(buildQueryHeader(START_DATE_INTERVAL, STRING, START_DATE_INTERVAL_LABELID));
	fields.add(buildQueryHeader(FINISH_DATE_INTERVAL, STRING, FINISH_DATE_INTERVAL_LABELID));
	fields.add(buildQueryHeader(AVAILABLE_EFFORT_INTERVAL, STRING, AVAILABLE_EFFORT_INTERVAL_LABELID));
	fields.add(buildQueryHeader(AVAILABLE_EFFORT, STRING, AVAILABLE_EFFORT_LABELID));
	if(result != null && result.isSetQueryResultDTO() &&	result.getQueryResultDTO().size() > 0)
	{
		queriedEntries = new JSONArray();
		List<QueryResultDTO> resultIterator= result.getQueryResultDTO();
		int resultSize = resultIterator.size();
		objects = new JSONObject[resultSize];

			for(int i = 0; i < resultSize; i++) {
				objects[i] = new JSONObject();

				QueryResultDTO value = resultIterator.get(i);
				objects[i].put(NAME_LABELID, value.getName());
				// The user id is stored under the same key as the userId request parameter.
				objects[i].put(CONTRIBUTOR_ID_FIELD, value.getUserId());
				objects[i].put(SKILL_LABELID, value.getSkill());
				objects[i].put(COMPETENCY_LABELID, value.getCompetency());
				objects[i].put(START_DATE_INTERVAL_LABELID, value.getStartDateInterval());
				objects[i].put(FINISH_DATE_INTERVAL_LABELID, value.getFinishDateInterval());
				objects[i].put(AVAILABLE_EFFORT_INTERVAL_LABELID, value.getAvailableEffortInterval());
				objects[i].put(AVAILABLE_EFFORT_LABELID, value.getAvailableEffort());


				queriedEntries.add(objects[i]);
			}

		queryNode.put("QueryResult", queriedEntries); //$NON-NLS-1$
		
	}

	return root;
}

/**
 * One field definition: display label, attribute type and the field id that row objects use as a
 * key.
 */
private JSONObject buildQueryHeader(final String label, final String type,
		final String fieldId) {

	JSONObject field = new JSONObject();
	
	field.put("label", label); //$NON-NLS-1$
	field.put("attributeType", type); //$NON-NLS-1$
	field.put("fieldId", fieldId); //$NON-NLS-1$

	return field;
}

/**
 * A queryId parameter selects a saved query; without it, an ad hoc query is built from the request
 * itself.
 */
private IItemHandle[] getAllResources(final HttpServletRequest request,
		final MessageContext messageContext)  throws EPMException {
	
	String queryId = request.getParameter(QUERY_ID);
	IItemHandle[] queryresult = getQueryResultHanldes(queryId, messageContext, request);
	return queryresult;
}


/**
 * Dispatches the duration search to the project-level or task-level effort calculation for the
 * interval; any other searchLevel throws INVALID_SEARCH_LEVEL.
 */
private Object[] getAvailableTime(IEPMResourceHandle calendarHandle,
		List<IEPMResourceHandle> exceptionHandle,Timestamp fromDate,  Timestamp toDate, String contour, String searchLevel, IEPMResourceHandle projectCalendarHandle,IEPMServer epmServer,List<IEPMResource> taskAssignments, final HttpServletRequest request) throws EPMException {
	
		Object[] returnValue = null;
		if(searchLevel.equalsIgnoreCase(PROJECT))
		{
			returnValue = fCalendarUtilityService.getAvailableEffortWithContourForProject(calendarHandle, fromDate, toDate, projectCalendarHandle, exceptionHandle, taskAssignments,Integer.valueOf(contour));
		}
		else if(searchLevel.equalsIgnoreCase(TASK))
		{
			returnValue =  fCalendarUtilityService.getAvailableEffortWithContourForTask(calendarHandle, fromDate, toDate, projectCalendarHandle, exceptionHandle, taskAssignments,Integer.valueOf(contour));
		}
		else
		{
			throw new EPMException(AvailabilitySearchMessages.getString("INVALID_SEARCH_LEVEL"));//$NON-NLS-1$
		}
		return returnValue;
		
}




/**
 * The query service is looked up on each call instead of being kept in a field.
 */
private IEPMResourceQueryService getEPMResourceQueryService() {
	return (IEPMResourceQueryService) getService(IEPMResourceQueryService.class);
}

// Runs the saved query (or an ad hoc query built from the request) and collects the result item handles
private IItemHandle[] getQueryResultHanldes( final String queryId, final MessageContext messageContext, final HttpServletRequest httpRequest) throws EPMException {
	IQueryResult<IResult> queryIterator = null;

	EPMRequest request = null;
	// With a query id, the saved query's descriptor is fetched and then executed; otherwise the
	// request, together with its HTTP method, is run as a query.
	if (queryId != null) {
		request = new EPMRequest(null, queryId, null, httpRequest);
		
		IQueryDescriptor queryDescriptor = getEPMResourceQueryService().getQuery(request, messageContext);
		queryIterator = getEPMResourceQueryService().executeSavedQuery(queryDescriptor, messageContext);
	} else {
		final String requestType = httpRequest.getMethod();
		request = new EPMRequest(null, null, null, httpRequest, requestType);
		
		queryIterator = getEPMResourceQueryService().executeQuery(request, messageContext);
	}

	// A null iterator returns null, which executeQueryAndGetAvailableTime turns into an empty
	// array.
	if(queryIterator == null) return null;
	
	List<IItemHandle> itemHandles = new ArrayList<IItemHandle>();
	try {
			// Each result's item handle is collected in iteration order; a repository failure
			// while iterating is wrapped in an EPMException.
			while(queryIterator.hasNext(null)) {
				itemHandles.add(queryIterator.next(null).getItem());
			}
	} catch (TeamRepositoryException e) {
			throw new EPMException(e);
	}
	
	return itemHandles.toArray(new IItemHandle[itemHandles.size()]);
}

/**
 * Looked up through getService on every call; many methods call it several times per request.
 */
private IEPMServer getEPMServer() {
	return  (IEPMServer)getService(IEPMServer.class);
}


/**
 * In a duration search only the user's task assignments overlapping the requested interval are
 * fetched; otherwise all of them are. They are then resolved in full, and an empty list is
 * returned when there are none.
 */
private List<IEPMResource> getAllTaskAssignmentForUser(IProjectArea pa,final HttpServletRequest request, IEPMResourceHandle userHandle) throws EPMException
{
	IEPMResourceHandle[] taskAssignmentsForTheUser = null;
	if(SEARCH_TYPE_DURATION.equalsIgnoreCase(getSearchType(request)))
	{
		taskAssignmentsForTheUser = EPMAssignmentUtil.getOverlappingUserTaskAssignmentsForInterval(pa, userHandle, getEPMServer(), true, getStartDate(request), getFinishDate(request));
	}
	else
	{
		
		taskAssignmentsForTheUser = EPMAssignmentUtil.getAllUserTaskAssignments(pa, userHandle, getEPMServer(), true);

	}

	if(taskAssignmentsForTheUser != null && taskAssignmentsForTheUser.length > 0)
	{
		List<IEPMResource> validTaskAssignments = getResolvedTaskAssignments(taskAssignmentsForTheUser);
		
		return validTaskAssignments ;
	}
	
	return Collections.emptyList();
	
	
}

/**
 * Resolves each handle with a full profile, keeping the input order; the list is sized to the
 * array length.
 */
private List<IEPMResource> getResolvedTaskAssignments(IEPMResourceHandle[] taskAssignments) throws EPMException
{		
	
	List<IEPMResource> validTaskAssignments = new ArrayList<IEPMResource>(taskAssignments.length);
	IEPMResource taskAssignmentResource = null;
	for(int j=0;j<taskAssignments.length;j++)
	{
		taskAssignmentResource = getEPMServer().resolveResource(taskAssignments[j], ResourceProfile.createFullProfile(taskAssignments[j]));
		validTaskAssignments.add(taskAssignmentResource);							   
		
	}
	return validTaskAssignments;
}


/**
 * Checks whether the first planned schedule of a task assignment overlaps the requested interval,
 * inclusive at both ends. For example, a search over days 10–20 and an assignment over days 20–25
 * overlap because the two share day 20. Without a planned schedule the result is false.
 */
private boolean isTaskAssignmentValidForTheSearchInterval(IEPMResource taskAssignmentResource, final HttpServletRequest request ) throws EPMException
{
	boolean valid = false;
	IEPMResourceHandle[] plannedSchedule = taskAssignmentResource.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);
	if(plannedSchedule!= null && plannedSchedule.length > 0 )
	{
		
		IEPMResource plannedScheduleResource = getEPMServer().resolveResource(plannedSchedule[0], ResourceProfile.createFullProfile(plannedSchedule[0]));
		Date startDate = (Date)plannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE);
		Date finishDate = (Date)plannedScheduleResource.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE);
		Date startDateArg = getStartDate(request);
		Date finishDateArg = getFinishDate(request); 
		if (finishDate.compareTo(startDateArg) >= 0 && startDate.compareTo(finishDateArg) <=0 )
		{
			valid = true;
		}
	}
	return valid;
}

private String getProjectID(final HttpServletRequest request)
{
	String projectId = request.getParameter(PROJECT_ID);
	return projectId;
}

/**
 * A missing or unrecognized searchType becomes effort; a recognized value is returned with the
 * caller's casing, which is why every comparison with it is case-insensitive.
 */
private String getSearchType(final HttpServletRequest request)
{
   String searchType = request.getParameter( SEARCH_TYPE );
   if(searchType == null)
   {
	   searchType = SEARCH_TYPE_EFFORT;
   }
   if(!SEARCH_TYPE_EFFORT.equalsIgnoreCase(searchType) && ! SEARCH_TYPE_DURATION.equalsIgnoreCase(searchType) )
   {
	   searchType = SEARCH_TYPE_EFFORT;
   }
   return searchType;
}

/**
 * Defaults to project only when the parameter is absent; any other value passes through and is
 * rejected later by the level dispatch.
 */
private String getSearchLevel(final HttpServletRequest request)
{
   String searchLevel = request.getParameter( SEARCH_LEVEL );
   if(searchLevel == null)
   {
	   searchLevel = PROJECT;
   }
   return searchLevel;
}

/**
 * Normalized to project or global, with global used for a missing or unrecognized value, so
 * callers never get null.
 */
private String getSearchScope(final HttpServletRequest request)
{
   String searchScope = request.getParameter( SEARCH_SCOPE );
   if(searchScope == null)
   {
	   searchScope = GLOBAL;
   }
   if(!PROJECT.equalsIgnoreCase(searchScope) && ! GLOBAL.equalsIgnoreCase(searchScope) )
   {
	   searchScope = GLOBAL;
   }
   return searchScope;
}

/**
 * Returns null when no contour is given, so each user's working hours are used instead; otherwise
 * the value must parse to a positive integer. For example, "0" and "x" both raise INVALID_CONTOUR.
 */
private String getContour(final HttpServletRequest request) throws EPMException
{
	String contour = request.getParameter(CONTOUR);
   if(contour == null)
   {
	   return null;
   }
   else
   {
	   try
	   {
		   int contourValue = Integer.parseInt(contour);
		   if(contourValue <= 0)
		   {
			   Object[]  messageObj = new Object[1];
			   messageObj[0] = contour;
			   EPMException epmException = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_CONTOUR", messageObj);//$NON-NLS-1$
			   throw epmException;
		   }
		   else
		   {
			   return contour;
		   }
	   }
	   catch(NumberFormatException e)
	   {
		   Object[]  messageObj = new Object[1];
		   messageObj[0] = contour;
		   EPMException epmException = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_CONTOUR", messageObj);//$NON-NLS-1$
		   throw epmException;
	   }
   }
}

/**
 * Unboxes Integer.valueOf directly, so a missing or non-numeric effort would throw; callers rely
 * on the earlier validation.
 */
private int getEffort(final HttpServletRequest request)
{
	int effort = Integer.valueOf(request.getParameter( EFFORT ));

	return effort;
	
}

/**
 * Parses the startDate parameter without time of day; a format error becomes
 * INVALID_DATE_FORMAT_PROVIDED.
 */
private Date getStartDate(final HttpServletRequest request) throws EPMException
{
   Date startDate =  null;
   try
   {
		startDate = DateUtil.convertToDateWithNoTime(
		request.getParameter(START_DATE));
   }
   catch(ParseException e)
   {
		Object[]  messageObj = new Object[1];
		messageObj[0] = request.getParameter(END_DATE);
		EPMException epmException = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_DATE_FORMAT_PROVIDED", messageObj);//$NON-NLS-1$
		throw epmException;
   }
	return startDate;	
}

/**
 * Parses the endDate parameter without time of day; a format error becomes
 * INVALID_DATE_FORMAT_PROVIDED carrying the raw end date.
 */
private Date getFinishDate(final HttpServletRequest request) throws EPMException
{
   Date finishDate =  null;
   try
   {
		finishDate = DateUtil.convertToDateWithNoTime(
		request.getParameter(END_DATE));
   }
   catch(ParseException e)
   {
		Object[]  messageObj = new Object[1];
		messageObj[0] = request.getParameter(END_DATE);
		EPMException epmException = ResourceAssignmentExceptionUtil.returnEPMException("INVALID_DATE_FORMAT_PROVIDED", messageObj);//$NON-NLS-1$
		throw epmException;
   }
	return finishDate;
}

}
