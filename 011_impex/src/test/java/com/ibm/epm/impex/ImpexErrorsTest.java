/*
 * Checks that the import and export refuse bad input, both at the raw service entry (perform_POST
 * and perform_GET) and through run(...), which takes the "msp" route that EPMFactory picks. Each
 * test reads the refusal out of the answered document with values(), which evaluates XPaths and
 * joins the non-empty results. boot runs once per class, before any test calls impex() or run().
 */
package com.ibm.epm.impex;

import static com.ibm.epm.impex.ImpexTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.transport.MessageContext;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/** The refusals of the import and export: bad files, archives of more than one file, bad project ids. */
public class ImpexErrorsTest {
	/**
	 * The expected ERRORCODE text. The raw validation and the import behind the licence check are
	 * both held to this same text.
	 */
	private static final String INVALID = "CRIPM3001E The file is not a valid MS Project XML file.";

	@BeforeClass
	public static void boot() throws Exception {
		ImpexTestSupport.boot();
	}

	@Test
	public void refusesAFileThatIsNoProject() throws Exception {
		byte[] text = "a plan".getBytes(StandardCharsets.UTF_8);
		// The same plain-text bytes are sent twice, each with VALIDATE=TRUE: once as a raw "msp"
		// body, and once as a zip part of a multipart body with boundary "part", built by
		// multipart(). Both must fail the same way.
		for (Exchange upload : new Exchange[] { new Exchange("msp", text, "VALIDATE", "TRUE"),
				new Exchange("multipart/form-data; boundary=part", multipart("application/zip", text), "VALIDATE", "TRUE") }) {
			impex().perform_POST("", upload.request(), upload.response());
			assertEquals(INVALID, values(upload.document(), "/Message/ERRORCODE"));
		}
		// behind the licence check, the import refuses it the same way
		MessageContext context = run("post", "resources/projects", new EPMPOSTRequest(params("PARENT_ID", "projects/1", "Name", "P"),
				new ByteArrayInputStream(text), "msp"));
		assertEquals(INVALID, values(((EPMXMLResult) context.getEPMResponse().getResult()).getDocument(), "/Message/ERRORCODE"));
	}

	@Test
	public void refusesAnArchiveOfTwoFiles() throws Exception {
		// zip() names the entries 1.xml and 2.xml. Each entry alone is the plan that validates in
		// ImpexJobsTest, so only the entry count can trigger this refusal.
		Exchange upload = new Exchange("multipart/form-data; boundary=part", multipart("application/zip", zip(plan(), plan())), "VALIDATE", "TRUE");
		impex().perform_POST("", upload.request(), upload.response());
		assertEquals("CRIPM3002E The archive holds more than one file; import one MS Project XML file at a time.",
				values(upload.document(), "/Message/ERRORCODE"));
	}

	@Test
	public void refusesABadProjectId() throws Exception {
		// A project id carrying " .. " path segments. The raw GET answers it with HTTP status 400
		// instead of an export.
		Exchange escape = new Exchange(null, new byte[0], "PROJECT_ID", "projects/ .. /calendars/default");
		impex().perform_GET("", escape.request(), escape.response());
		assertEquals(400, escape.status);
		// A non-numeric project id on the "msp" GET path answers an error document, whose epm
		// errorCode attribute is checked.
		MessageContext context = run("get", "resources/projects/abc", new EPMGETRequest("msp"));
		assertEquals("CRWRK0075E", values(((EPMXMLResult) context.getEPMResponse().getResult()).getDocument(), "/epm/@errorCode"));
	}
}
