/*
 * Runs risk categories and risks through their jobs within one project made once for the class. A
 * direct IEPMService call shows that the licence refuses everything. The support's saveCategory
 * and saveRisk then run the code behind those checks, and get reads the result back as XML,
 * compared through texts and hrefs joined by "|". Strategies and actions are sent as JSON changes.
 * An entry with an id changes that stored item, one without an id creates one, and "delete":"true"
 * removes it. Handles kept from details and strategy let a test check, after an update or delete,
 * that stored finds nothing for them.
 */
package com.ibm.epm.risk;

import static com.ibm.epm.risk.RiskTestSupport.FORM;
import static com.ibm.epm.risk.RiskTestSupport.details;
import static com.ibm.epm.risk.RiskTestSupport.context;
import static com.ibm.epm.risk.RiskTestSupport.errorCode;
import static com.ibm.epm.risk.RiskTestSupport.get;
import static com.ibm.epm.risk.RiskTestSupport.hrefs;
import static com.ibm.epm.risk.RiskTestSupport.id;
import static com.ibm.epm.risk.RiskTestSupport.params;
import static com.ibm.epm.risk.RiskTestSupport.result;
import static com.ibm.epm.risk.RiskTestSupport.riskUri;
import static com.ibm.epm.risk.RiskTestSupport.saveCategory;
import static com.ibm.epm.risk.RiskTestSupport.saveRisk;
import static com.ibm.epm.risk.RiskTestSupport.server;
import static com.ibm.epm.risk.RiskTestSupport.stored;
import static com.ibm.epm.risk.RiskTestSupport.strategy;
import static com.ibm.epm.risk.RiskTestSupport.strategyChange;
import static com.ibm.epm.risk.RiskTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmrisk.common.model.RiskDetails;
import com.ibm.epm.epmrisk.common.model.RiskStrategy;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/** The risk jobs through the host boot: from the start, and behind the licence checks. */
public class RiskJobsTest {
	/**
	 * The one project work item that every risk of the class belongs to.
	 */
	private static IWorkItem project;

	@BeforeClass
	public static void project() throws Exception {
		RiskTestSupport.boot();
		project = RiskTestSupport.project("Risky project");
	}

	@Test
	public void saysNoLicenceFromTheStart() throws Exception {
		IEPMService service = AbstractService.findService(IEPMService.class);
		// The licence refuses with CRIPM0025E before any field is checked, for a POST of a
		// category or a risk and for a GET of the category list.
		assertEquals("CRIPM0025E", errorCode(service.post("resources/riskcategory", new EPMPOSTRequest(params("name", "Any"), null, FORM)).getResult()));
		assertEquals("CRIPM0025E", errorCode(service.post("resources/risk", new EPMPOSTRequest(params("summary", "Any"), null, FORM)).getResult()));
		assertEquals("CRIPM0025E", errorCode(service.get("resources/riskcategory", new EPMGETRequest("application/xml")).getResult()));
	}

	@Test
	public void keepsRiskCategories() throws Exception {
		String category = saveCategory("resources/riskcategory", params("name", "Supply", "description", "Suppliers"));
		// Saving to the category's own location updates it in place and returns the same location;
		// the name is kept because only the description is sent.
		assertEquals(category, saveCategory("resources/" + category, params("description", "Suppliers and carriers")));

		Document read = get("resources/" + category);
		assertEquals("Supply|Suppliers and carriers", texts(read, "name") + "|" + texts(read, "description"));
		// hrefs puts "|" before each href, so the search matches a whole href from its start.
		assertTrue(hrefs(get("resources/riskcategory")).contains("|" + category));
	}

	@Test
	public void createsARiskWithItsCategoryDetailsStrategiesAndActions() throws Exception {
		String category = saveCategory("resources/riskcategory", params("name", "Weather"));
		IWorkItemHandle risk = saveRisk(project, null, params("summary", "Storm", "projectUri", "projects/" + project.getId(),
				"workItemType", "risk", "category", category, "owner", "ADMIN", "probability", "L40", "impact", "L60", "precision", "High",
				"consequenceCost", "1500", "identifiedDate", "2024-03-01",
				"mitigationStrategies", strategyChange("\"summary\":\"Shelter\",\"actions\":[{\"summary\":\"Buy tarps\",\"cost\":\"100\",\"duration\":\"2\"}]"),
				"contingencyPlans", strategyChange("\"summary\":\"Repair\"")));

		Document read = get(riskUri(risk));
		// texts lists every summary in document order: the risk, the mitigation strategy, its
		// action, then the contingency plan.
		assertEquals("Storm|Shelter|Buy tarps|Repair", texts(read, "summary"));
		assertEquals("New|ADMIN|projects/" + project.getId(), texts(read, "state") + "|" + texts(read, "owner") + "|" + texts(read, "containingProject"));
		assertTrue(hrefs(read), hrefs(read).contains("|" + category + "|projects/" + project.getId()));
		// The stored forms differ from the input: the date gains "00:00:00" and the costs read
		// "1500.0" and "100.0". Duration is read only inside the first riskdetails element.
		assertEquals("L40|L60|High|2024-03-01 00:00:00|1500.0|100.0|2", texts(read, "probability") + "|" + texts(read, "impact") + "|"
				+ texts(read, "precision") + "|" + texts(read, "identifiedDate") + "|" + texts(read, "consequenceCost") + "|"
				+ texts(read, "cost") + "|" + texts(read, "duration", "riskdetails"));
		// The list is filtered by the project area's UUID. substring(10) removes "resources/",
		// which is 10 characters, since the hrefs are relative to it.
		assertTrue(hrefs(get("resources/risk", "projectArea", project.getProjectArea().getItemId().getUuidValue())).contains("|" + riskUri(risk).substring(10)));
	}

	@Test
	public void updatesARiskAndRemovesStrategiesAndActions() throws Exception {
		IWorkItemHandle risk = saveRisk(project, null, params("summary", "Strike", "projectUri", "projects/" + project.getId(), "workItemType", "risk",
				"mitigationStrategies", strategyChange("\"summary\":\"Hire\",\"actions\":[{\"summary\":\"Call agency\"}]"),
				"contingencyPlans", strategyChange("\"summary\":\"Delay\",\"actions\":[{\"summary\":\"Tell client\"}]")));
		RiskDetails details = details(risk);
		RiskStrategy hire = strategy(details.getMitigationStrategies().get(0));
		// The ids are taken before the update so that the change entries can address the stored
		// strategy and action.
		String hireId = id(hire), callId = id(hire.getActions().get(0)), delayId = id(details.getContingencyPlans().get(0));
		// Tell client is kept to check that it goes away with its strategy later.
		Object tellClient = strategy(details.getContingencyPlans().get(0)).getActions().get(0);

		// Hire's summary changes, Call agency gets a duration and keeps its summary, and Train
		// temps is added. With no contingencyPlans sent, Delay and its action stay.
		saveRisk(project, risk, params("summary", "Long strike", "precision", "Low", "occurredDate", "2024-04-02",
				"mitigationStrategies", strategyChange("\"id\":\"" + hireId + "\",\"summary\":\"Hire temps\",\"actions\":[{\"id\":\"" + callId
						+ "\",\"duration\":\"3\"},{\"summary\":\"Train temps\"}]")));
		Document read = get(riskUri(risk));
		assertEquals("Long strike|Hire temps|Call agency|Train temps|Delay|Tell client", texts(read, "summary"));
		// Only Call agency was sent a duration, 3; the other durations inside riskdetails read 0.
		assertEquals("Low|2024-04-02 00:00:00|3|0|0", texts(read, "precision") + "|" + texts(read, "occurredDate") + "|" + texts(read, "duration", "riskdetails"));

		// The Train temps handle exists only after the update, so it is fetched now.
		Object train = strategy(details(risk).getMitigationStrategies().get(0)).getActions().get(1);
		// One action is deleted inside Hire, and the whole Delay plan is deleted. Deleting a
		// strategy also removes its action, as Tell client shows below.
		saveRisk(project, risk, params(
				"mitigationStrategies", strategyChange("\"id\":\"" + hireId + "\",\"actions\":[{\"id\":\"" + id(train) + "\",\"delete\":\"true\"}]"),
				"contingencyPlans", strategyChange("\"id\":\"" + delayId + "\",\"delete\":\"true\"")));
		read = get(riskUri(risk));
		assertEquals("Long strike|Hire temps|Call agency", texts(read, "summary"));
		assertFalse(stored(train));
		assertFalse(stored(tellClient));
		// The handle of Delay fetched before any change.
		assertFalse(stored(details.getContingencyPlans().get(0)));
	}

	@Test
	public void deletesRiskDetailsWithTheirStrategiesAndActions() throws Exception {
		IWorkItemHandle risk = saveRisk(project, null, params("summary", "Fire", "projectUri", "projects/" + project.getId(), "workItemType", "risk",
				"mitigationStrategies", strategyChange("\"summary\":\"Sprinklers\",\"actions\":[{\"summary\":\"Fit sprinklers\"}]"),
				"contingencyPlans", strategyChange("\"summary\":\"Rebuild\",\"actions\":[{\"summary\":\"Call builder\"}]")));
		RiskDetails details = details(risk);
		Object sprinklers = details.getMitigationStrategies().get(0), rebuild = details.getContingencyPlans().get(0);
		// All five handles are taken before the delete, since nothing can be fetched afterwards.
		Object[] deleted = { details, sprinklers, strategy(sprinklers).getActions().get(0), rebuild, strategy(rebuild).getActions().get(0) };

		IEPMResourceHandle handle = server().getLinkedResourcesForItem(risk, "com.ibm.epm.risk.details")[0];
		// The details are deleted through their own resource service. The delete removes the
		// strategies and actions with them.
		handle.getResourceService().deleteResource1(handle, context("post", riskUri(risk), null));
		for (Object item : deleted) {
			assertFalse(stored(item));
		}
	}

	@Test
	public void refusesToDeleteARisk() throws Exception {
		IWorkItemHandle risk = saveRisk(project, null, params("summary", "Flood", "projectUri", "projects/" + project.getId(), "workItemType", "risk"));
		// A risk delete is refused with CRRSK0008E, and the risk can still be read.
		assertEquals("CRRSK0008E", errorCode(result("delete", riskUri(risk), null)));
		assertEquals("Flood", texts(get(riskUri(risk)), "summary"));
	}
}
