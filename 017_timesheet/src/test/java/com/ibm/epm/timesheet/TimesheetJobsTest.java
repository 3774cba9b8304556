/*
 * Tests timesheets on a booted EPM server: creating and reading back a week, submission and
 * approval, refusal for another user, and the actual effort of a task assignment. Each test builds
 * a Fixture with a user, an approver, another user and task assignments a and b, then signs in as
 * the acting user. Requests go through run, behind the licence check, and the results are parsed
 * as XML. Assignment state is checked through resolve and schedule, and the @After sign-out keeps
 * one test's user from leaking into the next.
 */
package com.ibm.epm.timesheet;

import static com.ibm.epm.timesheet.TimesheetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMPUTRequest;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.team.repository.service.AbstractService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The timesheet jobs: a user's week on two task assignments, created and read back; its approval
 * by the user and an approver; refusal for another user; the actual effort of a task assignment.
 */
public class TimesheetJobsTest {
	@BeforeClass
	public static void start() throws Exception {
		boot();
	}

	@After
	public void signOut() {
		// Signing in with null clears the acting user after each test.
		signIn(null);
	}

	@Test
	public void userRecordsAWeekOnTwoTaskAssignmentsAndReadsItBack() throws Exception {
		Fixture f = new Fixture("week", AssignmentTypeEnum.EFFORT_LITERAL);
		signIn(f.user);
		// weekOf is a Wednesday; the workTime values are minutes per day.
		Map<String, String[]> form = params("TaskAssignment", f.a.getLocation(), "weekOf", "2030-03-06 00:00:00",
				"workTime", "mondayRegular=240,tuesdayRegular=300");
		// Called directly, the service refuses at its licence check with CRIPM0025E; the plain run
		// path gives NO_LICENCE. Only the support calls below go on behind the check.
		assertEquals("CRIPM0025E", errorCode(AbstractService.findService(IEPMService.class)
				.post(f.timesheets(), new EPMPOSTRequest(form, null, FORM)).getResult()));
		assertEquals(NO_LICENCE, errorCode(run("post", f.timesheets(), new EPMPOSTRequest(form, null, FORM)).getEPMResponse().getResult()));

		// Behind the check: the week of 2030-03-06 is moved to its Sunday; B is done at 100 percent.
		String onA = saveTimesheet(f.timesheets(), form).savedTimesheet.getLocation();
		// Timesheet on b: 360 minutes on Wednesday, with the assignment marked 100 percent
		// complete.
		String onB = f.timesheet(f.b, "2030-03-03", "wednesdayRegular=360", "percentageComplete", "100");

		Document timesheet = get(onA);
		// 2030-03-06 is stored as its week's Sunday, 2030-03-03.
		assertEquals("2030-03-03 00:00:00", text(timesheet, "weekOf"));
		assertEquals("Unsubmitted", text(timesheet, "timesheetApprovalState"));
		assertEquals("300", text(timesheet, "tuesdayRegular"));
		// The first link element is the task assignment the timesheet was created for.
		assertEquals(f.a.getLocation(), ((Element) timesheet.getElementsByTagName("link").item(0)).getAttribute("relativeHref"));
		// The user's collection lists both timesheets in creation order.
		assertEquals(List.of(onA, onB), hrefs(get("user/" + f.user + "/timesheets"), "timesheet"));

		IEPMResource a = resolve(f.a);
		assertEquals(45, ((BigDecimal) a.getValue("percentageProgress")).intValue());
		assertEquals(660, a.getValue("remainingWork"));
		IEPMResource actualA = schedule(f.a, "actualSchedule");
		// 9 = (240 + 300) / 60, the minutes of Monday and Tuesday in hours; the actual start is
		// Monday 2030-03-04, the first day with work.
		assertEquals(9, actualA.getValue("effort"));
		assertEquals(day("2030-03-04"), actualA.getValue("startDate"));
		IEPMResource b = resolve(f.b);
		assertEquals(100, ((BigDecimal) b.getValue("percentageComplete")).intValue());
		// b's actual finish is Wednesday 2030-03-06, the only day it has work recorded.
		assertEquals(day("2030-03-06"), schedule(f.b, "actualSchedule").getValue("finishDate"));
	}

	@Test
	public void userSubmitsAndAnApproverRejectsThenApproves() throws Exception {
		Fixture f = new Fixture("approval", AssignmentTypeEnum.EFFORT_LITERAL);
		signIn(f.user);
		String timesheet = f.timesheet(f.a, "2030-03-03", "mondayRegular=480", "additionalEffort", "4");
		// Once submitted, the user can neither edit the work (CRTSH0013E) nor approve it, which
		// needs approver rights.
		save(timesheet, "timesheetApprovalState", "Submitted");
		assertRefused("CRTSH0013E", () -> save(timesheet, "workTime", "tuesdayRegular=60"));
		assertRefused("is_approver", () -> save(timesheet, "timesheetApprovalState", "Approved"));

		signIn(f.approver);
		// Rejection resets additionalEffort to 0, so it is sent again when resubmitting.
		save(timesheet, "timesheetApprovalState", "Rejected");
		assertEquals("0", text(get(timesheet), "additionalEffort"));
		signIn(f.user);
		save(timesheet, "timesheetApprovalState", "Submitted", "additionalEffort", "4");
		signIn(f.approver);
		save(timesheet, "timesheetApprovalState", "Approved");

		Document approved = get(timesheet);
		assertEquals("Approved", text(approved, "timesheetApprovalState"));
		// After approval, additionalEffort is 0 again.
		assertEquals("0", text(approved, "additionalEffort"));
		assertTrue(text(approved, "lastApprovalDate").length() > 0);
		assertEquals(24, schedule(f.a, "plannedSchedule").getValue("effort"));
		// 33 = 8 hours (480 minutes) of the 24 planned, truncated by intValue.
		assertEquals(33, ((BigDecimal) resolve(f.a).getValue("percentageProgress")).intValue());
		// An approved timesheet can no longer be rejected.
		assertRefused("CRTSH0011E", () -> save(timesheet, "timesheetApprovalState", "Rejected"));
	}

	@Test
	public void submittingOneWeekLeavesTheEarlierWeekUnsubmitted() throws Exception {
		Fixture f = new Fixture("submit", AssignmentTypeEnum.EFFORT_LITERAL);
		signIn(f.user);
		String first = f.timesheet(f.a, "2030-03-03", "mondayRegular=60");
		String second = f.timesheet(f.a, "2030-03-10", "mondayRegular=60");
		save(second, "timesheetApprovalState", "Submitted");
		// Both states are joined into one string so that a single assertion shows both.
		assertEquals("Unsubmitted|Submitted", text(get(first), "timesheetApprovalState") + "|" + text(get(second), "timesheetApprovalState"));
	}

	@Test
	public void anotherUserIsRefusedWhereAnApproverIsNot() throws Exception {
		Fixture f = new Fixture("refusal", AssignmentTypeEnum.EFFORT_LITERAL);
		signIn(f.user);
		String timesheet = f.timesheet(f.a, "2030-03-03", "mondayRegular=480");

		// The other user is refused (CRTSH0008E) reading or updating the timesheet, and posting a
		// timesheet for assignment b to their own collection.
		signIn(f.other);
		assertEquals("CRTSH0008E", errorCode(run("get", "resources/" + timesheet, new EPMGETRequest(XML)).getEPMResponse().getResult()));
		assertEquals("CRTSH0008E", errorCode(run("put", "resources/" + timesheet,
				new EPMPUTRequest(params("timesheetApprovalState", "Submitted"), null, FORM)).getEPMResponse().getResult()));
		assertEquals("CRTSH0008E", errorCode(run("post", "resources/user/" + f.other + "/timesheets", new EPMPOSTRequest(
				params("TaskAssignment", f.b.getLocation(), "weekOf", "2030-03-03 00:00:00"), null, FORM)).getEPMResponse().getResult()));
		signIn(f.approver);
		// The approver reads the same timesheet without an error.
		assertNull(errorCode(run("get", "resources/" + timesheet, new EPMGETRequest(XML)).getEPMResponse().getResult()));
	}

	@Test
	public void actualEffortOfATaskAssignmentBetweenTwoDates() throws Exception {
		Fixture effort = new Fixture("effort", AssignmentTypeEnum.EFFORT_LITERAL);
		signIn(effort.user);
		effort.timesheet(effort.a, "2030-03-03", "mondayRegular=240,tuesdayRegular=300,wednesdayRegular=480", "percentageComplete", "100");
		// 13 = (300 + 480) / 60, Tuesday and Wednesday only; over the whole month, 17 = (240 + 300
		// + 480) / 60.
		assertEquals(13, timesheets().getActualEffortForTaskAssignment(effort.a, day("2030-03-05"), day("2030-03-06"), server(), "Effort", null));
		assertEquals(17, timesheets().getActualEffortForTaskAssignment(effort.a, day("2030-03-01"), day("2030-03-31"), server(), "Effort", null));

		// Duration driven: the working days of the actual schedule (3 from 2030-03-04) in the window, 8 hours each.
		Fixture duration = new Fixture("duration", AssignmentTypeEnum.DURATION_LITERAL);
		// The actual schedule is changed on a working copy and saved directly to the repository.
		EPMSchedule actual = (EPMSchedule) workingCopy(schedule(duration.a, "actualSchedule"));
		actual.setStartDate(day("2030-03-04"));
		actual.setDuration(3);
		repository().saveItem(actual);
		// The calendar handle gives the working days counted for a duration-driven assignment.
		IEPMResourceHandle calendar = EPMResourceUtil.createResourceHandle(defaultCalendar());
		// The schedule covers 03-04 to 03-06; the window from 03-05 holds two of those days, so 2
		// × 8 = 16. From 03-07, none remain, giving 0.
		assertEquals(16, timesheets().getActualEffortForTaskAssignment(duration.a, day("2030-03-05"), day("2030-03-29"), server(), "Duration", calendar));
		assertEquals(0, timesheets().getActualEffortForTaskAssignment(duration.a, day("2030-03-07"), day("2030-03-29"), server(), "Duration", calendar));
	}

	private static Document get(String location) throws Exception {
		// Reads behind the licence check and casts the result to its XML form.
		return ((EPMXMLResult) run("get", "resources/" + location, new EPMGETRequest(XML))
				.getEPMResponse().getResult()).getDocument();
	}

	private static String text(Document document, String element) {
		// Text of the first element with that tag; a missing tag makes item(0) null and this
		// throws.
		return document.getElementsByTagName(element).item(0).getTextContent();
	}

	/**
	 * Collects the relativeHref of each element with that tag, in document order.
	 */
	private static List<String> hrefs(Document document, String element) {
		List<String> hrefs = new ArrayList<String>();
		NodeList nodes = document.getElementsByTagName(element);
		for (int i = 0; i < nodes.getLength(); i++) {
			hrefs.add(((Element) nodes.item(i)).getAttribute("relativeHref"));
		}
		return hrefs;
	}
}
