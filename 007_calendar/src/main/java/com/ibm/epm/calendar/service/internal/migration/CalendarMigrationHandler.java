/*
 * Rewrites calendar data while a repository is migrated, through hooks inherited from
 * AbstractMigrationHandler. During import each calendar exception has its blocked hours cleared
 * before it is stored. After the import, every user linked to a calendar is moved to a new
 * assigned copy of it, and then each auditable link named with the single-exception id is renamed
 * to the new exception id. The status returned after the import comes only from the user relinking
 * step, while a failure in either step ends the import hook with a TeamRepositoryException.
 */
package com.ibm.epm.calendar.service.internal.migration;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.team.links.common.service.ILinkService;
import com.ibm.team.links.internal.links.AuditableLink;
import com.ibm.team.links.internal.links.AuditableLinkHandle;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.links.service.ILinkServiceLibrary;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.model.query.BaseContributorQueryModel;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.migration.blackboard.IArbitraryProperties;
import com.ibm.team.repository.migration.blackboard.IUnknownProperties;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

public class CalendarMigrationHandler extends AbstractMigrationHandler {

	/**
	 * Link type used both to find a user's calendar and to relink the user to its copy.
	 */
	private static String CALENDAR_LINK= "com.ibm.epm.resource.epmuser.calendarLink";
	/**
	 * Item type name, looked up together with the calendar namespace, that creates the new
	 * assigned calendar items.
	 */
	private static String EPM_CALENDAR = "EPMCalendar";
	/**
	 * Name written onto each link found under LINK_TYPE_ID.
	 */
	private static String NEW_LINK_TYPE_ID = "com.ibm.epm.calendar.exception";
	/**
	 * Prefix of a new calendar's self URI, so an incremental id of 57 gives "calendars/57".
	 */
	private static String CALENDAR_URI = "calendars/";
	/**
	 * Link name matched by the query that picks the links to rename.
	 */
	private static String LINK_TYPE_ID = "com.ibm.epm.calendar.singleException"; 

	IArbitraryProperties properties = null;
	
	/**
	 * Registers EPMSimpleException against EPMCalendarException through the inherited mapping
	 * call.
	 */
	protected void initializeMapping()
	{
		addTypeMapping("EPMSimpleException", "EPMCalendarException");		
	}
	
	/**
	 * Called before saving each item during migration.
	 * Items will only be saved if this method does not return null.
	 * 
	 * @param item
	 *            the item being saved
	 * 
	 * @param isCurrent
	 *            <code>true</code> if the item being saved is a 'current' item, or
	 *            <code>false</code> if this is for initial persistance
	 * 
	 * @return the item to be persisted
	 */
	public IItem preSave(IItem item, boolean isCurrent, IUnknownProperties unknownProperties) throws TeamRepositoryException {
		// Only calendar exceptions change; any other item is returned as it is and so is still
		// saved, and blocked hours become zero for both current and initial saves.
		if (item instanceof EPMCalendarException) {
			EPMCalendarException calendarExceptionInstance = (EPMCalendarException)item;
			calendarExceptionInstance.setHoursBlocked(new BigDecimal(0));
		}
		return item;
	}

	/**
	 * Called after the blackboard has been completely imported.
	 * 
	 * @return a non-<code>null</code> status will be added as a 
	 * step to the migration log and logged using {@link IMigrationContext#log(IStatus)}
	 */

	public IStatus postImport() throws TeamRepositoryException {
		return doPostImport();
	}
	
	private IStatus doPostImport() throws TeamRepositoryException

	{
		IRepositoryItemService repositoryItemService = (IRepositoryItemService)getService(IRepositoryItemService.class);
		IStatus status = null;
		
		// Users are relinked first and links renamed second; an exception from the first step
		// means the renaming never runs.
		status = fixUserCalendarLink(repositoryItemService);
		updateSingleExceptionLinkTypeID(repositoryItemService);
		return status;
	}
	
	/**
	 * Collects the handles of every auditable link named LINK_TYPE_ID, then loads, renames and
	 * saves each one in turn.
	 */
	private List<EPMCalendar> updateSingleExceptionLinkTypeID(IRepositoryItemService repositoryItemService) throws TeamRepositoryException {
		List<EPMCalendar> calendarList = new ArrayList<EPMCalendar>();

		ILinkService linkService = (ILinkService)getService(ILinkService.class);
		ILinkServiceLibrary linkServiceLibrary = (ILinkServiceLibrary)linkService.getServiceLibrary(ILinkServiceLibrary.class);

		// The query covers auditable links, filtered to those whose name equals LINK_TYPE_ID.
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel auditableModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery)IItemQuery.FACTORY.newInstance(auditableModel);
		IPredicate eqPred = auditableModel.name()._eq(LINK_TYPE_ID);
		itemQuery.filter(eqPred);
		

		IQueryService queryService = (IQueryService)getService(IQueryService.class);
		// Every page, with at most 512 handles each, is read before any link is renamed.
		IItemQueryPage queryPage = queryService.queryItems(itemQuery, new Object[0], 512);
		// Copied into a new list because the handles of later pages are appended to it.
		List<IItemHandle> handles =	new ArrayList<IItemHandle>(queryPage.getItemHandles());
		while (queryPage.hasNext()) {
			// Each further page continues from the previous page's token and next start position.
			queryPage = (IItemQueryPage) queryService.fetchPage(queryPage.getToken(), queryPage.getNextStartPosition(), 512);
			handles.addAll(queryPage.getItemHandles());
		}
		Iterator<IItemHandle> iter = handles.iterator();
		while (iter.hasNext())
		{
			IItemHandle itemHandle = iter.next();
			// Handles of any other type are passed over without change.
			if	(itemHandle instanceof AuditableLinkHandle)
			{
				AuditableLinkHandle auditableLinkHandle;
				try {
					auditableLinkHandle = (AuditableLinkHandle)itemHandle;
					// The link is loaded with its full profile so that every attribute is present
					// on the copy that gets saved.
					AuditableLink auditableLink = (AuditableLink)getEPMServer().resolveIItemHandle(itemHandle, ResourceProfile.createFullProfile(auditableLinkHandle.getItemType()));
					// The name is set on the working copy, and that copy is what gets saved.
					auditableLink = (AuditableLink) auditableLink.getWorkingCopy();
					auditableLink.setName(NEW_LINK_TYPE_ID);
					linkServiceLibrary.saveLink(auditableLink);
				}  catch (Exception e) {
					throw new TeamRepositoryException(e);
				}
			}
		}

		return calendarList;
	}

	/**
	 * Looks the service up again on every call rather than keeping it in a field.
	 */
	private IEPMServer getEPMServer() {
		return (IEPMServer)getService(IEPMServer.class);
	}
	
	/**
	 * This method checks all of the users in the system. Every user who is
	 * linked to a calendar gets a new assigned calendar copied from it, and
	 * the user is relinked from the old calendar to the new one.
	 * 
	 * @param repositoryItemService
	 * @return
	 * @throws TeamRepositoryException
	 */
	private IStatus fixUserCalendarLink(IRepositoryItemService repositoryItemService) throws TeamRepositoryException {
		// The contributor query has no filter, so it returns every user.
		BaseContributorQueryModel.ContributorQueryModel queryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
		try {
			List<IItemHandle> contributorHandles = getEPMServer().runQuery(itemQuery, new Object[0], -1);

			// With no user list nothing is changed and the method still returns an OK status.
			if (contributorHandles != null) {
				for ( IItemHandle contributorHandle : contributorHandles ) {
					IItemHandle[] calendarHandles = getEPMServer().getLinkedObjects(
								contributorHandle,
								CALENDAR_LINK);
					if (calendarHandles != null && calendarHandles.length > 0) { // check if user has linked calendars
							// Only the first linked calendar is copied and unlinked; any further
							// calendars linked to the user stay in place.
							EPMCalendar calendar = (EPMCalendar)getEPMServer().resolveIItemHandle(calendarHandles[0],
									ResourceProfile.createFullProfile(calendarHandles[0].getItemType()));
							// The copy takes just the hours per day and the name from the old
							// calendar, and is marked as an assigned calendar.
							EPMCalendar calendarInstance = (EPMCalendar)IItemType.IRegistry.INSTANCE.getItemType(EPM_CALENDAR,"com.ibm.epm.calendar.common").createItem();
							calendarInstance.setHrsPerDay(calendar.getHrsPerDay());
							calendarInstance.setName(calendar.getName());
							calendarInstance.setCalendarType(CalendarTypeEnum.ASSIGNED_LITERAL);
							StringBuilder idBuilder = new StringBuilder(CALENDAR_URI);
							// A fresh incremental id per user gives each copy its own URI.
							String incId = String.valueOf(getEPMServer().getIncrementalId());
							idBuilder.append(incId);
							calendarInstance.setSelfURI(idBuilder.toString());
							// The saved item returned here, not the unsaved instance, is what the
							// user is linked to below.
							calendarInstance = (EPMCalendar) repositoryItemService.saveItem(calendarInstance);
							getEPMServer().removeLinkBetween(contributorHandle, calendar, CALENDAR_LINK);
							getEPMServer().createLink(CALENDAR_LINK, contributorHandle, calendarInstance);
					}
				}

			}
		}catch(EPMException e) {
			// Users handled before the failure stay linked to their new calendars.
			throw new TeamRepositoryException(e);
		}
		return createOKStatus(); 
	}
}
