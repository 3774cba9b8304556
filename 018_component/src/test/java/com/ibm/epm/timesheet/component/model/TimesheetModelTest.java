/*
 * Boots a Team server once, then checks the timesheet model in three ways. It saves an hours item
 * and a timesheet that refers to it, and finds each again through query-model predicates. It looks
 * up the enum values by number, name and literal. It checks the defaults of a newly created
 * timesheet. The helpers create items from the item-type registry under the component's namespace,
 * save them through the repository item service and list handles through the query service;
 * findOne needs exactly one match before it fetches the full item.
 */
package com.ibm.epm.timesheet.component.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.epm.timesheet.component.model.query.BaseEPMTimesheetHoursQueryModel.EPMTimesheetHoursQueryModel;
import com.ibm.epm.timesheet.component.model.query.BaseEPMTimesheetQueryModel.EPMTimesheetQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

public class TimesheetModelTest {
	/**
	 * The same namespace string that TimesheetFactoryImpl.init looks up in the EMF package
	 * registry.
	 */
	private static final String NAMESPACE = "com.ibm.epm.timesheet.component";

	@BeforeClass
	public static void boot() {
		// The server is shared by all tests. Only the first test saves items; the others create
		// items in memory only, so the empty count at its start holds in any test order.
		TeamServer.boot();
	}

	@Test
	public void bootAddsNoTimesheetsThenEachModelTypeIsSavedAndFoundByAField() throws Exception {
		// A null predicate adds no filter, so this counts every stored timesheet.
		assertEquals(0, query(EPMTimesheetQueryModel.ROOT, null).size());
		IItem hours = create("EPMTimesheetHours");
		((EPMTimesheetHours) hours).setMondayRegular(8);
		// Keeps the saved copy, whose handle becomes the timesheet's workTime below.
		hours = save(hours);
		assertEquals(8, ((EPMTimesheetHours) findOne(EPMTimesheetHoursQueryModel.ROOT,
				EPMTimesheetHoursQueryModel.ROOT.mondayRegular()._eq(Integer.valueOf(8)))).getMondayRegular());
		EPMTimesheet timesheet = (EPMTimesheet) create("EPMTimesheet");
		timesheet.setSelfURI("timesheets/1");
		timesheet.setWorkTime((EPMTimesheetHoursHandle) hours.getItemHandle());
		save(timesheet);
		EPMTimesheet found = (EPMTimesheet) findOne(EPMTimesheetQueryModel.ROOT,
				EPMTimesheetQueryModel.ROOT.workTime().mondayRegular()._eq(Integer.valueOf(8)));
		assertEquals("timesheets/1", found.getSelfURI());
		// Compares item ids rather than objects, because found is a freshly fetched copy.
		assertTrue(found.getWorkTime().sameItemId(hours));
	}

	@Test
	public void enumsAreLookedUpByValueNameAndLiteral() {
		assertSame(BillableEnum.PARTIAL_LITERAL, BillableEnum.get(3));
		// Zero matches no BillableEnum value, so get returns null instead of throwing.
		assertNull(BillableEnum.get(0));
		assertSame(BillableEnum.NO_LITERAL, BillableEnum.get("No"));
		assertSame(TimesheetApprovalEnum.REJECTED_LITERAL, TimesheetApprovalEnum.get(5));
		assertSame(TimesheetApprovalEnum.NEW_LITERAL, TimesheetApprovalEnum.getByName("New"));
		// The lowercase literal finds no TimesheetApprovalEnum value and yields null.
		assertNull(TimesheetApprovalEnum.get("submitted"));
		assertSame(EETCApprovalEnum.SUBMITTED_LITERAL, EETCApprovalEnum.get("Submitted"));
		// Goes through the factory, which dispatches on the classifier id; an unknown literal
		// there throws IllegalArgumentException instead of returning null.
		assertSame(TimesheetApprovalEnum.APPROVED_LITERAL, TimesheetPackage.eINSTANCE.getEFactoryInstance()
				.createFromString(TimesheetPackage.eINSTANCE.getTimesheetApprovalEnum(), "Approved"));
	}

	@Test
	public void newTimesheetsAreBillableUnsubmittedAndNullFallsBackToTheDefault() {
		EPMTimesheet timesheet = (EPMTimesheet) create("EPMTimesheet");
		assertSame(BillableEnum.YES_LITERAL, timesheet.getBillable());
		assertSame(TimesheetApprovalEnum.UNSUBMITTED_LITERAL, timesheet.getTimesheetApprovalState());
		// BigDecimal.equals also compares scale, so compareTo checks only the numeric value, zero.
		assertEquals(0, BigDecimal.ZERO.compareTo(timesheet.getPercentageComplete()));
		timesheet.setTimesheetApprovalState(TimesheetApprovalEnum.APPROVED_LITERAL);
		// Setting null does not store null: the getter falls back to UNSUBMITTED.
		timesheet.setTimesheetApprovalState(null);
		assertSame(TimesheetApprovalEnum.UNSUBMITTED_LITERAL, timesheet.getTimesheetApprovalState());
	}

	private static IItem create(String typeName) {
		return IItemType.IRegistry.INSTANCE.getItemType(typeName, NAMESPACE).createItem();
	}

	private static IItem save(IItem item) throws Exception {
		return AbstractService.findService(IRepositoryItemService.class).saveItem(item);
	}

	private static List<?> query(IItemQueryModel model, IPredicate predicate) throws Exception {
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		if (predicate != null) {
			query.filter(predicate);
		}
		return AbstractService.findService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles();
	}

	private static IItem findOne(IItemQueryModel model, IPredicate predicate) throws Exception {
		List<?> handles = query(model, predicate);
		// Fails the test unless exactly one handle matched the predicate.
		assertEquals(1, handles.size());
		// Handles carry no attribute values, so the item is fetched with the COMPLETE profile.
		return AbstractService.findService(IRepositoryItemService.class).fetchItem((IItemHandle) handles.get(0), IRepositoryItemService.COMPLETE);
	}
}
