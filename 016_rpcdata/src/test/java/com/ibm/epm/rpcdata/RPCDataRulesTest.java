/*
 * Runs the command on small data files written from text and checks its exit status and the lines
 * it reports between login and logout. Status 3 is expected when objects fail to be created, and 2
 * when the file cannot be read or parsed or a group has a name the command does not take. The
 * tests cover the processing order of groups, how a group's elements are taken, how an
 * unresolvable reference fails just its object, and each step at which a calendar exception can
 * fail.
 */
package com.ibm.epm.rpcdata;

import static com.ibm.epm.rpcdata.RPCDataTestSupport.INTERNAL;
import static com.ibm.epm.rpcdata.RPCDataTestSupport.runOn;
import static com.ibm.epm.rpcdata.RPCDataTestSupport.runOnFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.rpcdata.RPCDataTestSupport.Run;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** How the command reads its data file and reports what fails, run from the start. */
public class RPCDataRulesTest {

	/**
	 * Only the boot is needed, because each test runs the command itself rather than calling the
	 * service.
	 */
	@BeforeClass
	public static void boot() throws Exception {
		RPCDataTestSupport.boot();
	}

	@Test
	public void takesTheKindsInTheirOwnOrderWhereverTheirGroupsStand() throws Exception {
		// The skill group is nested in an unknown element and stands before the risk group, yet
		// the report shows risk categories handled before skills. The empty profile group adds no
		// header. Posts are refused here, so each object reports an error.
		Run run = runOn("<more><object-type name=\"skill\"><skill name=\"Go\"/></object-type></more>"
				+ "<object-type name=\"profile\"/><object-type name=\"risk\"><risk name=\"Cost\"/></object-type>");
		assertEquals(3, run.status());
		assertEquals(List.of(" ***Creating Risk Categories", "Exception : Error creating risk category Cost",
				" ***Creating Skills", "Exception : Error creating skill Go"), run.reported());
		// "skills" is not a group name the command takes, so the run ends with 2.
		assertEquals(2, runOn("<object-type name=\"skills\"><skill name=\"Go\"/></object-type>").status());
	}

	@Test
	public void takesEveryElementOfAGroupWhateverItsTag() throws Exception {
		// The text and the comment are skipped, and the skill element inside the competency group
		// is created as competency B; reports follow document order.
		Run run = runOn("<object-type name=\"competency\"><competency name=\"A\"/> text <!-- note --><skill name=\"B\"/>"
				+ "<competency name=\"C\"/></object-type>");
		assertEquals(List.of(" ***Creating Competencies", "Exception : Error creating competency A",
				"Exception : Error creating competency B", "Exception : Error creating competency C"), run.reported());
	}

	@Test
	public void failsJustTheObjectWhoseReferenceIsNotFound() throws Exception {
		// Every reference here is unresolvable. Calendar Nowhere was never created, pooltype Nope
		// does not exist, and Top's post is refused, so its code T is never registered for Sub. R
		// does not exist either, and skill Cobol is absent.
		Run run = runOn("<object-type name=\"calexception\"><calexception name=\"Nowhere\" type=\"SIMPLE\"/></object-type>"
				+ "<object-type name=\"pool\"><pool name=\"P\" pooltype=\"Nope\"/></object-type>"
				+ "<object-type name=\"chargecode\"><chargecode name=\"Top\" code=\"T\"/><chargecode name=\"Sub\" code=\"T-S\" parent=\"T\"/></object-type>"
				+ "<object-type name=\"timecode\"><timecode name=\"Sub\" code=\"R-S\" parent=\"R\"/></object-type>"
				+ "<object-type name=\"profile\"><profile name=\"Dev\" skill=\"Cobol\"/></object-type>");
		assertEquals(3, run.status());
		for (String report : new String[] { "Exception creating calendar exception for Nowhere: Cannot find calendar Nowhere",
				"Exception : Cannot find pooltype Nope", "Exception : Error creating charge code Top",
				"Exception : Cannot find parent T for charge code Sub", "Exception : Cannot find parent R for time code Sub",
				"Exception : Cannot find skill Cobol for profile Dev" }) {
			// Only presence is checked, not order; the message carries the full report for
			// diagnosis.
			assertTrue(report + " in " + run.reported(), run.reported().contains(report));
		}
	}

	@Test
	public void readsAnExceptionsHoursDaysTypeAndDatesBeforePostingIt() throws Exception {
		// a calendar created earlier in the run, as its exceptions find it
		Field calendars = CreateRPCData.class.getDeclaredField("SystemCalendars");
		// SystemCalendars is a private static map from calendar name to href, read through
		// reflection. Seeding "Seeded" lets exceptions find a calendar without any calendar group.
		// The entry is never removed, so it stays for later runs in this JVM.
		calendars.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, String> created = (Map<String, String>) calendars.get(null);
		created.put("Seeded", "calendars/default");
		// Each exception fails at a different step. The first reaches its post and is refused;
		// "some" fails BigDecimal parsing; "first" fails Integer parsing; MONTHLY is rejected as a
		// type; the dotted date fails parsing. The last has no hrsperday, so its hours must be
		// read from the calendar, which fails.
		Run run = runOn("<object-type name=\"calexception\">"
				+ "<calexception name=\"Seeded\" desc=\"Fine\" type=\"WEEKLY\" dayofweek=\"FRIDAY\" hrsperday=\"2.5\" start=\"2024-01-01\" end=\"2024-12-31\"/>"
				+ "<calexception name=\"Seeded\" type=\"YEARLY\" hrsperday=\"some\"/>"
				+ "<calexception name=\"Seeded\" type=\"YEARLY\" hrsperday=\"8\" dayofmonth=\"first\"/>"
				+ "<calexception name=\"Seeded\" type=\"MONTHLY\" hrsperday=\"8\"/>"
				+ "<calexception name=\"Seeded\" type=\"SIMPLE\" hrsperday=\"8\" start=\"24.12.2024\"/>"
				+ "<calexception name=\"Seeded\" type=\"SIMPLE\"/></object-type>");
		String failed = "Exception creating calendar exception for Seeded: ";
		assertEquals(List.of(" ***Creating Calendar Exceptions", failed + "Error creating calendar exception Fine",
				failed + "Character s is neither a decimal digit number, decimal point, nor \"e\" notation exponential mark.",
				failed + "For input string: \"first\"", failed + "Invalid type MONTHLY for calendar exception",
				failed + "Unparseable date: \"24.12.2024\"", failed + "Cannot get hours blocked"), run.reported());
	}

	@Test
	public void endsWith2WhenTheFileCannotBeRead() throws Exception {
		// A missing path ends with 2 and one report line; the Run records are compared by their
		// components.
		assertEquals(new Run(2, List.of("Exception:  file does not exist")), runOnFile("no/such/rpcdata.xml"));
		// An unterminated element fails parsing, and the parser's message is reported as it
		// stands.
		Run malformed = runOn("<object-type name=\"skill\">");
		assertEquals(2, malformed.status());
		assertEquals(List.of("Exception:  The element type \"object-type\" must be terminated by the matching end-tag \"</object-type>\"."), malformed.reported());
		// In internal mode the name is looked up under the bundle's resources/, and the report
		// names that path; the finally clears the property even on failure.
		System.setProperty(INTERNAL, "true");
		try {
			Run missing = runOnFile("none.xml");
			assertEquals(2, missing.status());
			assertTrue(missing.reported().toString(), missing.reported().get(0).contains("resources/none.xml"));
		} finally {
			System.clearProperty(INTERNAL);
		}
	}
}
