package com.ibm.epm.wbs;

import static org.junit.Assert.assertEquals;

import com.ibm.epm.component.EPMTestSupport;
import com.ibm.epm.server.ServerTestSupport;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The core's query handler behind the licence check, paging a work item query over the tasks of an EPM project. */
public class WorkItemQueryPagingJobsTest {

	@Test
	public void aQueryOverMoreThanAHundredTasksIsPagedThroughItsContinuationInTheOrderAsked() throws Exception {
		ServerTestSupport.boot();
		IWorkItem project = ServerTestSupport.project("Paged", "2030-03-04", "2030-03-08", 5);
		List<String> expected = new ArrayList<String>();
		for (int i = 1000; i < 1105; i++) {
			ServerTestSupport.task(project, "task", "Paged " + i, "2030-03-04", "2030-03-08", 5);
			expected.add(0, "Paged " + i);
		}
		String query = "type=workitems&execute=true&resultColumns=summary&sortColumns=summary&sortDirections=false&jsonExpression="
				+ URLEncoder.encode("{\"attributeExpressions\":[{\"attributeId\":\"summary\",\"operator\":\"contains\",\"values\":[\"Paged 1\"]}],"
						+ "\"termExpressions\":[],\"operator\":\"AND\"}", StandardCharsets.UTF_8);
		List<String> summaries = new ArrayList<String>();
		int pages = 0;
		for (; query != null; pages++) {
			Element page = EPMTestSupport.run("get", "query", query, null, null).xml().getDocumentElement();
			NodeList nodes = page.getElementsByTagName("summary");
			for (int i = 0; i < nodes.getLength(); i++)
				summaries.add(nodes.item(i).getTextContent());
			query = page.hasAttribute("rel") ? page.getAttribute("href").replaceAll(".*\\?", "") : null;
		}
		assertEquals(2, pages);
		assertEquals(expected, summaries);
	}
}
