/*
 * Drives the calendar migration handler over data written in an older form. That data is a user
 * linked to a shared calendar, an exception with hours blocked, and 513 exceptions tied to two
 * calendars by the single-exception link type. The test boots, writes that data, finds the handler
 * among the server's migration handlers and imports one exception. It then reads the results back
 * through the repository and the EPM server's link queries.
 */
package com.ibm.epm.calendar;

import static com.ibm.epm.calendar.CalendarTestSupport.exception;
import static com.ibm.epm.calendar.CalendarTestSupport.repository;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ibm.epm.calendar.service.internal.migration.CalendarMigrationHandler;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.service.IContributorService;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.migration.blackboard.IUnknownProperties;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

import java.math.BigDecimal;
import java.util.Collections;

import org.eclipse.core.runtime.IStatus;
import org.junit.Test;

public class CalendarMigrationHandlerTest {
	/**
	 * Link type between a contributor and a calendar; after the import the admin must have exactly
	 * one link of this type.
	 */
	private static final String USER_CALENDAR_LINK = "com.ibm.epm.resource.epmuser.calendarLink";

	/**
	 * An import of old data: exceptions come in with no hours blocked, a user linked to a shared
	 * calendar gets a copy of it as an assigned calendar of its own, and single-exception links
	 * take the new link type id.
	 */
	@Test
	public void importMovesUsersToCopiesOfTheirCalendars() throws Exception {
		// Boots inside the test rather than in a @BeforeClass method, so the repository is ready
		// before any item below is saved.
		CalendarTestSupport.boot();
		IEPMServer server = AbstractService.findService(IEPMServer.class);
		EPMCalendar shared = CalendarTestSupport.saveCalendar("migration-shared", CalendarTypeEnum.SYSTEM_LITERAL, null);
		IContributorHandle admin = AbstractService.findService(IContributorService.class).fetchContributorByUserId("ADMIN");
		server.createLink(USER_CALENDAR_LINK, admin, shared.getItemHandle());
		// Six hours blocked go in; after the import the stored value must read zero.
		EPMCalendarException imported = exception(shared, ExceptionTypeEnum.SIMPLE_LITERAL, "2020-01-01", "2020-01-02", 6);
		EPMCalendarException single = (EPMCalendarException) repository().saveItem(
				exception(shared, ExceptionTypeEnum.SIMPLE_LITERAL, "2020-02-01", "2020-02-01", 8));
		server.createLink("com.ibm.epm.calendar.singleException", shared.getItemHandle(), single.getItemHandle());
		// More links than one page of 512 holds, from two calendars.
		IItemHandle[] calendarOf = { shared.getItemHandle(),
				CalendarTestSupport.saveCalendar("migration-other", CalendarTypeEnum.SYSTEM_LITERAL, null).getItemHandle() };
		// These 512 links plus the single one make 513 of the old type. i % 2 alternates them,
		// putting even indexes on the shared calendar and odd ones on the other.
		IItemHandle[] more = new IItemHandle[512];
		for (int i = 0; i < more.length; i++) {
			more[i] = repository().saveItem(exception(shared, ExceptionTypeEnum.SIMPLE_LITERAL, "2020-03-01", "2020-03-01", 8)).getItemHandle();
			server.createLink("com.ibm.epm.calendar.singleException", calendarOf[i % 2], more[i]);
		}

		CalendarMigrationHandler handler = null;
		// The last CalendarMigrationHandler in the list is kept; if none is registered, handler
		// stays null and the import call throws.
		for (AbstractMigrationHandler each : TeamServer.getMigrationHandlers()) {
			if (each instanceof CalendarMigrationHandler) {
				handler = (CalendarMigrationHandler) each;
			}
		}
		// The single map entry pairs the exception with null unknown properties.
		IStatus status = handler.importItems("1.0", Collections.<IItem, IUnknownProperties> singletonMap(imported, null));

		assertEquals(IStatus.OK, status.getSeverity());
		assertEquals("EPMCalendarException", handler.getMappedTypeName("EPMSimpleException"));
		EPMCalendarException stored = (EPMCalendarException) repository().fetchItem(imported.getItemHandle(), IRepositoryItemService.COMPLETE);
		assertEquals(0, BigDecimal.ZERO.compareTo(stored.getHoursBlocked()));
		IItemHandle[] calendars = server.getLinkedObjects(admin, USER_CALENDAR_LINK);
		assertEquals(1, calendars.length);
		// The one linked calendar is a copy: it has the same name and hours a day as the shared
		// one, but it is an assigned calendar.
		EPMCalendar own = (EPMCalendar) repository().fetchItem(calendars[0], IRepositoryItemService.COMPLETE);
		assertEquals("migration-shared", own.getName());
		assertEquals(CalendarTypeEnum.ASSIGNED_LITERAL, own.getCalendarType());
		assertEquals(0, new BigDecimal(8).compareTo(own.getHrsPerDay()));
		assertNotNull(server.getLinkBetween(shared.getItemHandle(), single.getItemHandle(), "com.ibm.epm.calendar.exception"));
		// The same i % 2 choice as at creation pairs each exception with its calendar under the
		// new link type.
		for (int i = 0; i < more.length; i++) {
			assertNotNull(server.getLinkBetween(calendarOf[i % 2], more[i], "com.ibm.epm.calendar.exception"));
		}
	}
}
