/*
 * Checks the rules for timesheet approval states and the codes a timesheet save is refused with.
 * The first test tries every pair of approval states through EPMTimesheetUtil and compares the
 * changes it allows, and those it counts as made by an approver, with fixed sets. The other tests
 * build a Fixture, sign in as its user and expect refusal codes from saves. The server is booted
 * once for the class, and each test ends by clearing the signed-in user.
 */
package com.ibm.epm.timesheet;

import static com.ibm.epm.timesheet.TimesheetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.service.internal.util.EPMTimesheetUtil;

import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The approval state rules and the refusals of a timesheet save. */
public class TimesheetRulesTest {
	@BeforeClass
	public static void start() throws Exception {
		boot();
	}

	@After
	public void signOut() {
		signIn(null);
	}

	@Test
	public void approvalStateTransitions() throws Exception {
		Set<String> valid = new TreeSet<String>();
		Set<String> byApprover = new TreeSet<String>();
		for (Object from : TimesheetApprovalEnum.VALUES) {
			for (Object to : TimesheetApprovalEnum.VALUES) {
				// Keys read like "Submitted>Approved", so the sets compare with the Set.of
				// literals below by equality, whatever their order.
				String change = from + ">" + to;
				if (EPMTimesheetUtil.isValidTransition((TimesheetApprovalEnum) from, (TimesheetApprovalEnum) to))
					valid.add(change);
				if (EPMTimesheetUtil.isStateChangeByApprover((TimesheetApprovalEnum) from, (TimesheetApprovalEnum) to))
					byApprover.add(change);
			}
		}
		assertEquals(Set.of("Unsubmitted>Submitted", "Rejected>Submitted", "Unsubmitted>Approved", "Submitted>Approved",
				"Submitted>Rejected", "Rejected>Approved"), valid);
		assertEquals(Set.of("Unsubmitted>Approved", "Submitted>Approved", "Submitted>Rejected", "Rejected>Approved"), byApprover);
		try {
			// A null target state is refused with CRTSH0001E rather than treated as no change.
			EPMTimesheetUtil.validateTimesheetApprovalStateChange(TimesheetApprovalEnum.UNSUBMITTED_LITERAL, null);
			fail();
		} catch (EPMException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("CRTSH0001E"));
		}
	}

	@Test
	public void aSaveIsRefusedForAWeekTakenAChangedWeekOrNegativeHours() throws Exception {
		Fixture f = new Fixture("rules", AssignmentTypeEnum.EFFORT_LITERAL);
		signIn(f.user);
		String timesheet = f.timesheet(f.a, "2030-03-04", "mondayRegular=480");
		// The POST goes straight through the service and is refused in validation, before the
		// licence check, so its code comes back in the response result instead of being thrown.
		assertEquals("CRTSH0010E", errorCode(run("post", f.timesheets(), new EPMPOSTRequest(params("TaskAssignment", f.a.getLocation(),
				"weekOf", "2030-03-09 00:00:00"), null, FORM)).getEPMResponse().getResult()));
		// A saved timesheet cannot be moved to another weekOf.
		assertRefused("CRTSH0009E", () -> save(timesheet, "weekOf", "2030-03-10 00:00:00"));
		assertRefused("CRTSH0006E", () -> save(timesheet, "workTime", "fridayRegular=-60"));
	}

	@Test
	public void anInactiveTaskAssignmentTakesNoHoursAfterItsFinish() throws Exception {
		Fixture f = new Fixture("inactive", AssignmentTypeEnum.EFFORT_LITERAL);
		EPMTaskAssignment assignment = (EPMTaskAssignment) workingCopy(f.a);
		assignment.setActive(false);
		repository().saveItem(assignment);
		assertEquals(day("2030-03-06"), schedule(f.a, "plannedSchedule").getValue("finishDate"));
		signIn(f.user);
		assertRefused("CRTSH0014E", () -> f.timesheet(f.a, "2030-03-10", "mondayRegular=60"));
		assertRefused("CRTSH0014E", () -> f.timesheet(f.a, "2030-03-03", "thursdayRegular=60"));
		f.timesheet(f.a, "2030-03-03", "wednesdayRegular=60");
	}
}
