/*
 * Drives the handler routing one path at a time through EPMTestSupport.run: the root service
 * document, the schema handler with its accept-type, name and verb rules, an unknown first segment
 * looked up directly on EPMFactory, and the services handler asked for a provider that is not
 * registered. The shared server from EPMTestSupport.server() is started once, before every test in
 * the class.
 */
package com.ibm.epm.component;

import static com.ibm.epm.component.EPMTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.epm.component.EPMTestSupport.Call;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.EPMException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/** The handlers EPMFactory picks by the first path segment, behind the licence check. */
public class EPMHandlersTest {
	/**
	 * XML Schema namespace, used to find complexType elements whatever prefix the served schema
	 * gives them.
	 */
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	@BeforeClass
	public static void boot() {
		EPMTestSupport.server();
	}

	@Test
	public void serviceDocumentAnswersWithoutError() throws Exception {
		// The root path is expected to answer with status 200 and an empty body.
		Call call = run("get", "/", null, null, null);
		assertEquals(200, call.status);
		assertEquals("", call.text());
	}

	@Test
	public void metadataSchemaIsEpmXsd() throws Exception {
		Element schema = run("get", "schemas/Metadata.xsd", null, null, null).xml().getDocumentElement();
		assertEquals("http://schema.ibm.com/epm/resources/1.0/Metadata", schema.getAttribute("targetNamespace"));
		assertEquals("resource", ((Element) schema.getElementsByTagNameNS(XSD, "complexType").item(0)).getAttribute("name"));
	}

	@Test
	public void schemasAreServedOnlyInXmlForKnownNamespacesOnGet() throws Exception {
		Element workItem = run("get", "schemas/WorkItem.xsd", null, null, null).xml().getDocumentElement();
		assertEquals("http://schema.ibm.com/epm/resources/1.0/WorkItem", workItem.getAttribute("targetNamespace"));
		// Asking for JSON gets 406, an unknown schema name gets 404, a name without the .xsd
		// suffix gets 404 and a POST gets 405.
		assertEquals(406, run("get", "schemas/Metadata.xsd", null, null, "text/json").status);
		assertEquals(404, run("get", "schemas/Nothing.xsd", null, null, null).status);
		assertEquals(404, run("get", "schemas/Metadata", null, null, null).status);
		assertEquals(405, run("post", "schemas/Metadata.xsd", null, null, null).status);
	}

	@Test
	public void anUnknownHandlerIsRefused() throws Exception {
		EPMFactory factory = EPMFactory.getEPMFactory();
		try {
			// getHandler is called directly rather than through run, so the test catches the
			// EPMException itself and checks its code instead of a rendered error response.
			factory.getHandler(factory.createMessageContext("nothing/1", new Call("nothing/1", null, null, null).request(), null, "get"));
			fail("no handler serves nothing");
		} catch (EPMException e) {
			assertEquals("CRIPM0030E", e.getErrorCode());
		}
	}

	@Test
	public void servicesReachOnlyARegisteredProvider() throws Exception {
		assertEquals("CRIPM0043E", run("get", "services/nothing/method", null, null, null).errorCode());
	}
}
