/*
 * Starts a real HTTP server through TeamServer.serve on a free port under the "server" context and
 * talks to it with the JDK HttpClient. The send helper attaches the form body name=x and an Accept
 * header whatever the verb, so one helper covers GET, POST, PUT and DELETE. One test walks each
 * EPM verb and the service schema path in both XML and JSON, expecting the CRIPM0025E code; the
 * other shows that routing failures answer before that check.
 */
package com.ibm.epm.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonParser;
import com.ibm.team.repository.service.TeamServer;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** EPMService over HTTP, served by the host start on 127.0.0.1: the licence is always refused. */
public class EPMServiceHttpTest {
	private static Server server;

	private static String base;

	@BeforeClass
	public static void serve() throws Exception {
		server = TeamServer.serve(0, "server");
		// Port 0 lets the server bind any free port; the bound port is read back from the first
		// connector to build the base URL.
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/server/";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static HttpResponse<String> send(String method, String path, String accept) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(base + path)).header("Accept", accept)
				.header("Content-Type", "application/x-www-form-urlencoded")
				.method(method, HttpRequest.BodyPublishers.ofString("name=x")).build();
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
	}

	@Test
	public void everyVerbComesBackAsTheLicenceErrorInXmlAndJson() throws Exception {
		String[][] requests = { { "GET", "epm/query" }, { "POST", "epm/query" }, { "PUT", "epm/query/1" }, { "DELETE", "epm/query/1" },
				{ "POST", "epm/query/1?method=DELETE" }, { "GET", "service/com.ibm.epm.component.service.IEPMService/schemas/Metadata.xsd" } };
		for (String[] request : requests) {
			String xml = send(request[0], request[1], "application/xml").body();
			// The XML answer's root element carries the code in its errorCode attribute, the JSON
			// answer in an errorCode member.
			assertEquals(xml, "CRIPM0025E", DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement().getAttribute("errorCode"));
			String json = send(request[0], request[1], "text/json").body();
			assertEquals(json, "CRIPM0025E", JsonParser.parseString(json).getAsJsonObject().get("errorCode").getAsString());
		}
	}

	@Test
	public void anUnknownHandlerOrABadUriFailsBeforeTheLicenceCheck() throws Exception {
		HttpResponse<String> unknown = send("GET", "epm/nothing", "application/xml");
		// An unknown handler gives 500 without the licence code, and the resources path is refused
		// with 403.
		assertEquals(500, unknown.statusCode());
		assertFalse(unknown.body().contains("CRIPM0025E"));
		assertEquals(403, send("GET", "epm/resources", "application/xml").statusCode());
	}
}
