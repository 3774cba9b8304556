package com.ibm.epm.calendar;

import com.ibm.epm.component.request.transport.*;
import com.ibm.epm.component.response.transport.*;
import com.ibm.epm.component.result.transport.internal.EPMInternalErrorResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.TeamServer;

import java.net.URI;
import java.net.http.*;

import org.eclipse.jetty.server.Server;
import org.junit.Test;

public class Scratch3Test {
	@Test
	public void explore() throws Exception {
		Server server = TeamServer.serve(0, "server");
		try {
			String base = System.getProperty("epm.repositoryURL");
			HttpClient c = HttpClient.newHttpClient();
			for (String p : new String[] {"epm/resources/calendars/default", "epm/schemas/calendar.xsd", "epm/query?execute=true&type=calendars"}) {
				HttpResponse<String> r = c.send(HttpRequest.newBuilder(URI.create(base + "/" + p)).header("Accept", "text/json").build(), HttpResponse.BodyHandlers.ofString());
				System.out.println(p + " -> " + r.statusCode() + " " + r.headers().firstValue("Content-Type") + " " + r.body());
			}
			HttpResponse<String> r = c.send(HttpRequest.newBuilder(URI.create(base + "/epm/resources/exceptions")).header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString("comment=x&hoursBlocked=8&fromDate=2024-01-01+00:00:00&toDate=2024-01-01+00:00:00&calendar=calendars/default")).build(), HttpResponse.BodyHandlers.ofString());
			System.out.println("POST -> " + r.statusCode() + " " + r.body());
			IEPMService s = AbstractService.findService(IEPMService.class);
			EPMResponse resp = s.get("resources/calendars/default", new EPMGETRequest("text/json"));
			System.out.println(resp.isSuccessful() + " " + ((EPMInternalErrorResult) resp.getResult()).getCode() + " " + ((EPMInternalErrorResult) resp.getResult()).getMessage());
		} finally {
			server.stop();
		}
	}
}
