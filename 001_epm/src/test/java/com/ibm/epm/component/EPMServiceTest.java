package com.ibm.epm.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalErrorResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.service.internal.EPMServiceClient;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.repository.service.AbstractService;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/** The in-process entry of the core: IEPMService.get/post/put/delete and EPMServiceClient. */
public class EPMServiceTest {
	private static final String LICENSE_NOT_GRANTED = "CRIPM0025E";

	private static IEPMService service;

	@BeforeClass
	public static void boot() {
		EPMTestSupport.server();
		service = AbstractService.findService(IEPMService.class);
	}

	private static EPMRequest request(String resourceId, String[][] ancestors, String accept) throws EPMException {
		return new EPMRequest(null, resourceId, ancestors, null, new HashMap<String, String[]>(), new HashMap<String, String[]>(), null, accept, null);
	}

	private static String jsonCode(EPMResponse response) {
		assertFalse(response.isSuccessful());
		return (String) ((EPMJSONResult) response.getResult()).getResult().get("errorCode");
	}

	private static String internalCode(EPMResponse response) {
		return ((EPMInternalErrorResult) response.getResult()).getCode();
	}

	@Test
	public void everyVerbAndTheClientGetTheLicenceError() throws Exception {
		EPMRequest json = request(null, null, "text/json");
		assertEquals(LICENSE_NOT_GRANTED, jsonCode(service.get("query", json)));
		assertEquals(LICENSE_NOT_GRANTED, jsonCode(service.post("query", json)));
		assertEquals(LICENSE_NOT_GRANTED, jsonCode(service.put("query/1", json)));
		assertEquals(LICENSE_NOT_GRANTED, jsonCode(service.delete("query/1", json)));
		EPMXMLResult xml = (EPMXMLResult) service.get("query", request(null, null, null)).getResult();
		assertEquals(LICENSE_NOT_GRANTED, xml.getDocument().getDocumentElement().getAttribute("errorCode"));
		try {
			EPMServiceClient.getEPMServiceClient().get("query", json);
			fail("the licence is refused");
		} catch (EPMException e) {
			assertEquals(LICENSE_NOT_GRANTED, e.getErrorCode());
		}
	}

	@Test
	public void requestsThatCannotBeServedAreRefusedBeforeTheLicenceCheck() throws Exception {
		assertEquals("CRIPM0034E", internalCode(service.get("query", request("1", null, null))));
		assertEquals("CRIPM0034E", internalCode(service.post("query", request(null, new String[][] { { "projects", "1" } }, null))));
		assertEquals("CRIPM0030E", internalCode(service.get("nothing/1", request(null, null, null))));
		EPMResponse noUri = service.get(null, request(null, null, null));
		assertEquals("CRIPM0027E", internalCode(noUri));
		assertEquals(403, ((EPMInternalErrorResult) noUri.getResult()).getHttpStatusCode());
	}
}
