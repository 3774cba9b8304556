/*
 * Runs saved and ad hoc work-item queries against the Jobs project area that
 * EPMTestSupport.projectArea() prepares once for the class. Helpers build a URL-encoded JSON
 * expression for a single summary-contains condition, save a query by POST and pull its item id
 * from the reported value, and read results either as the summary elements of an XML answer or as
 * names from a JSON array value. Tests cover creating, listing, reading, updating, deleting and
 * executing saved queries, ad hoc execution with sorting, the result schema, modified-since
 * filtering, the six presentation operations, paging through a continuation and the error codes
 * for bad requests. Expected summaries rely on the project area's work items, among them Alpha,
 * Beta and Gamma.
 */
package com.ibm.epm.component;

import static com.ibm.epm.component.EPMTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ibm.epm.component.EPMTestSupport.Call;
import com.ibm.epm.component.transport.IEPMWorkItemServer;
import com.ibm.team.repository.common.service.IContributorService;
import com.ibm.team.repository.service.AbstractService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The query and queryPresentation handlers behind the licence check, on work items. */
public class EPMQueryJobsTest {
	/**
	 * Accept type passed to run for JSON answers; tests that parse xml() pass null instead.
	 */
	private static final String JSON = "text/json";

	/**
	 * Parameters of an ad hoc work-item query that runs at once and returns only the summary
	 * column.
	 */
	private static final String WORK_ITEMS = "type=workitems&execute=true&resultColumns=summary";

	@BeforeClass
	public static void input() throws Exception {
		EPMTestSupport.projectArea();
	}

	private static String summaryContains(String text) throws Exception {
		// One attribute condition, no term expressions, joined by AND; the whole expression is
		// URL-encoded because it travels as a single parameter value.
		return URLEncoder.encode("{\"attributeExpressions\":[{\"attributeId\":\"summary\",\"operator\":\"contains\",\"values\":[\"" + text
				+ "\"]}],\"termExpressions\":[],\"operator\":\"AND\"}", "UTF-8");
	}

	/** Saves a query of the work items whose summary contains the text; returns its id. */
	private static String create(String name, String text) throws Exception {
		Call call = run("post", "query", null, "type=workitems&projectArea=Jobs&name=" + name + "&jsonExpression=" + summaryContains(text), JSON);
		// The reply nests the saved query under value.query, and its itemId is the id later used
		// in query/{id} paths.
		return call.returnValue().getAsJsonObject("value").getAsJsonObject("query").get("itemId").getAsString();
	}

	private static List<String> summaries(Call call) throws Exception {
		List<String> summaries = new ArrayList<String>();
		// Collects the summary elements in document order, so the list follows the order of the
		// result rows.
		NodeList nodes = call.xml().getElementsByTagName("summary");
		for (int i = 0; i < nodes.getLength(); i++)
			summaries.add(nodes.item(i).getTextContent());
		return summaries;
	}

	private static Set<String> names(JsonObject arrayValue) {
		Set<String> names = new HashSet<String>();
		// Each entry of values wraps its object under value, whose name is collected; a set is
		// used because order is not checked.
		for (JsonElement element : arrayValue.getAsJsonArray("values"))
			names.add(element.getAsJsonObject().getAsJsonObject("value").get("name").getAsString());
		return names;
	}

	private static String ownerId() throws Exception {
		// ADMIN's item id serves both as the owner filter and as the scope item id in the listing
		// test.
		return AbstractService.findService(IContributorService.class).fetchContributorByUserId("ADMIN").getItemId().getUuidValue();
	}

	@Test
	public void postCreatesAQueryAndReportsIt() throws Exception {
		Call call = run("post", "query", null, "type=workitems&projectArea=Jobs&name=Created&jsonExpression=" + summaryContains("ph"), JSON);
		JsonObject report = call.returnValue().getAsJsonObject("value");
		assertEquals("http://schema.ibm.com/tara/2008/Query#OperationReportDTO", report.get("_type").getAsString());
		// Severity 0 in the operation report marks a save without problems.
		assertEquals(0, report.get("severity").getAsInt());
		JsonObject query = report.getAsJsonObject("query");
		assertEquals("Created", query.get("name").getAsString());
		JsonObject condition = query.getAsJsonObject("expression").getAsJsonArray("attributeExpressions").get(0).getAsJsonObject();
		assertEquals("summary", condition.getAsJsonObject("attribute").get("id").getAsString());
		assertEquals("contains", condition.getAsJsonObject("operator").get("id").getAsString());
	}

	@Test
	public void queriesAreListedByOwnerAndByScope() throws Exception {
		create("Listed", "a");
		// Operation 0 lists queries by owner, operation 1 by scope item for a query type; both
		// must include the one just saved.
		assertTrue(names(run("get", "query", "operation=0&projectArea=Jobs&ownerId=" + ownerId(), null, JSON).returnValue()).contains("Listed"));
		assertTrue(names(run("get", "query", "operation=1&projectArea=Jobs&type=workitems&scopeItemId=" + ownerId(), null, JSON).returnValue())
				.contains("Listed"));
	}

	@Test
	public void getReadsOneQuery() throws Exception {
		String id = create("Read", "a");
		JsonObject query = run("get", "query/" + id, null, null, JSON).returnValue().getAsJsonObject("value");
		assertEquals(id, query.get("id").getAsString());
		assertEquals("Read", query.get("name").getAsString());
		assertEquals("workitems", query.get("queryType").getAsString());
	}

	@Test
	public void putAndPostWithAnIdUpdateTheQuery() throws Exception {
		String id = create("Before", "a");
		// Both a PUT and a POST to query/{id} are expected to rename the existing query rather
		// than save a new one.
		run("put", "query/" + id, null, "type=workitems&name=Put", JSON);
		assertEquals("Put", run("get", "query/" + id, null, null, JSON).returnValue().getAsJsonObject("value").get("name").getAsString());
		run("post", "query/" + id, null, "type=workitems&name=Posted", JSON);
		assertEquals("Posted", run("get", "query/" + id, null, null, JSON).returnValue().getAsJsonObject("value").get("name").getAsString());
	}

	@Test
	public void deleteRemovesTheQuery() throws Exception {
		String id = create("Deleted", "a");
		assertEquals(200, run("delete", "query/" + id, null, null, JSON).status);
		Call call = run("get", "query/" + id, null, null, JSON);
		// Reading a deleted query fails with 500 and an error message that names the missing id.
		assertEquals(500, call.status);
		assertTrue(call.text(), call.json().get("errorMessage").getAsString().contains(id));
	}

	@Test
	public void executeRunsASavedQuery() throws Exception {
		String id = create("Saved", "et");
		// Passing execute with a saved query's path runs its stored expression; Beta is expected
		// as the only match for "et".
		assertEquals(Arrays.asList("Beta"), summaries(run("get", "query/" + id, "execute=true&resultColumns=summary", null, null)));
	}

	@Test
	public void executeRunsAnAdHocQueryInXmlAndJson() throws Exception {
		// sortDirections=false gives descending summary order, so the three matches for "a" come
		// back as Gamma, Beta, Alpha.
		String query = WORK_ITEMS + "&sortColumns=summary&sortDirections=false&jsonExpression=" + summaryContains("a");
		Call xml = run("get", "query", query, null, null);
		assertEquals(Arrays.asList("Gamma", "Beta", "Alpha"), summaries(xml));
		Element first = (Element) xml.xml().getElementsByTagName("WorkItem").item(0);
		// Each WorkItem element carries a relativeHref under workitems/, and the Field elements
		// label the result columns.
		assertTrue(first.getAttribute("relativeHref").startsWith("workitems/"));
		assertEquals("summary", ((Element) xml.xml().getElementsByTagName("Field").item(0)).getAttribute("label"));

		// In JSON the same rows sit in WorkItem.QueryResult, still in descending order.
		JsonArray rows = run("get", "query", query, null, JSON).json().getAsJsonObject("WorkItem").getAsJsonArray("QueryResult");
		assertEquals("Gamma", rows.get(0).getAsJsonObject().get("summary").getAsString());
		assertEquals(3, rows.size());
	}

	@Test
	public void metadataSchemaDescribesTheQueryResult() throws Exception {
		// metadata=schema returns the result's XML schema instead of rows; the "*" namespace
		// wildcard finds element whatever its prefix.
		Document schema = run("get", "query", "type=workitems&execute=true&metadata=schema", null, null).xml();
		assertEquals("http://schema.ibm.com/epm/resources/1.0/WorkItemCollection", schema.getDocumentElement().getAttribute("targetNamespace"));
		assertEquals("workitems", ((Element) schema.getDocumentElement().getElementsByTagNameNS("*", "element").item(0)).getAttribute("name"));
	}

	@Test
	public void modifiedSinceKeepsTheItemsModifiedLater() throws Exception {
		String query = WORK_ITEMS + "&jsonExpression=" + summaryContains("ph") + "&modifiedsince=";
		// An early bound and a far-future bound: among the "ph" matches only Alpha was modified
		// after the first, and nothing after the second.
		assertEquals(Arrays.asList("Alpha"), summaries(run("get", "query", query + "2000-01-01T00:00:00.000Z", null, null)));
		assertEquals(Arrays.asList(), summaries(run("get", "query", query + "2100-01-01T00:00:00.000Z", null, null)));
	}

	@Test
	public void queryPresentationOperationsZeroToFive() throws Exception {
		String id = create("Presented", "a");
		// Operation 0 gives the editable columns of a type, 1 a saved query's presentation, 2 and
		// 3 the attribute tree for a type or for a saved query, 4 an attribute's selectable items
		// and 5 one attribute with its operators.
		JsonObject editable = run("get", "queryPresentation", "operation=0&type=workitems", null, JSON).returnValue().getAsJsonObject("value");
		assertTrue(editable.get("columns").toString().contains("\"id\":\"summary\""));
		assertEquals("Presented",
				run("get", "queryPresentation", "operation=1&queryId=" + id, null, JSON).returnValue().getAsJsonObject("value").get("name").getAsString());
		for (String operation : new String[] { "operation=2&type=workitems", "operation=3&queryId=" + id }) {
			JsonObject tree = run("get", "queryPresentation", operation, null, JSON).returnValue().getAsJsonObject("value");
			assertTrue(operation, tree.get("children").toString().contains("\"id\":\"workItemType\""));
		}
		JsonObject itemSet = run("get", "queryPresentation", "operation=4&type=workitems&attributeIdentifier=workItemType", null, JSON).returnValue()
				.getAsJsonArray("values").get(0).getAsJsonObject().getAsJsonArray("values").get(0).getAsJsonObject().getAsJsonObject("value");
		assertEquals("workItemType", itemSet.get("attributeName").getAsString());
		assertEquals("task", itemSet.getAsJsonArray("uiItems").get(0).getAsJsonObject().get("label").getAsString());
		JsonObject presentation = run("get", "queryPresentation", "operation=5&type=workitems&attributeIdentifier=summary", null, JSON).returnValue()
				.getAsJsonObject("value");
		assertEquals("summary", presentation.getAsJsonObject("attribute").get("id").getAsString());
		assertTrue(presentation.get("operators").toString().contains("\"id\":\"contains\""));
	}

	@Test
	public void aLongResultIsPagedThroughAContinuation() throws Exception {
		// The 100 extra tasks make the result longer than one page, which then holds 100 work
		// items and carries rel="next".
		for (int i = 0; i < 100; i++)
			EPMTestSupport.task("Row " + i);
		Call first = run("get", "query", WORK_ITEMS, null, null);
		Element root = first.xml().getDocumentElement();
		assertEquals(100, root.getElementsByTagName("WorkItem").getLength());
		assertEquals("next", root.getAttribute("rel"));
		// The continuation token is everything after continuation= in the next link's href.
		String continuation = root.getAttribute("href").replaceAll(".*continuation=", "");

		Element rest = run("get", "query", "type=workitems&execute=true&continuation=" + continuation, null, null).xml().getDocumentElement();
		assertTrue(rest.getElementsByTagName("WorkItem").getLength() >= 3);
		assertFalse(rest.hasAttribute("rel"));
		// The token cannot be reused: once the last page, which has no rel attribute, has been
		// read, the same token gets 404.
		assertEquals(404, run("get", "query", "type=workitems&execute=true&continuation=" + continuation, null, null).status);
	}

	@Test
	public void badQueryRequestsAreRefused() throws Exception {
		// Codes in order: resultColumns given twice, no type, an unknown type, PUT and DELETE
		// without an id, an unknown list operation and an unknown presentation operation.
		assertEquals("CRIPM0141E", run("get", "query", WORK_ITEMS + "&resultColumns=summary", null, null).errorCode());
		assertEquals("CRIPM0136E", run("get", "query", "execute=true", null, null).errorCode());
		assertEquals("CRIPM0039E", run("get", "query", "type=nothing&execute=true", null, null).errorCode());
		assertEquals("CRIPM0031E", run("put", "query", null, "type=workitems", null).errorCode());
		assertEquals("CRIPM0032E", run("delete", "query", null, null, null).errorCode());
		assertEquals("CRIPM0137E", run("get", "query", "operation=7", null, null).errorCode());
		assertEquals("CRIPM0143E", run("get", "queryPresentation", "operation=6&type=workitems", null, null).errorCode());
	}

	@Test
	public void aWorkItemMadeWithANamespacedCustomAttributeIsFound() throws Exception {
		// Keys are attribute names with value arrays; the custom attribute key carries a
		// namespaced name, and the item must still be saved and found by its summary.
		Map<String, String[]> state = new HashMap<String, String[]>();
		state.put("ProjectArea", new String[] { EPMTestSupport.PROJECT_AREA });
		state.put("Summary", new String[] { "Omicron" });
		state.put("custom:epm:rpcSequenceValue", new String[] { "7" });
		AbstractService.findService(IEPMWorkItemServer.class).createAndSaveWorkItem("task", state);
		assertEquals(Arrays.asList("Omicron"), summaries(run("get", "query", WORK_ITEMS + "&jsonExpression=" + summaryContains("Omicron"), null, null)));
	}
}
