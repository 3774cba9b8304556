/*
 * Checks the rules and error paths that the risk jobs depend on, within one project made once for
 * the class. Requests run through result show which checks come before the licence refusal. Saves
 * run through saveRisk show the rules applied inside the save. The category service's non-public
 * rules, hasLinkedRisks and validateName, are reached by reflection on its registered instance.
 * Refused saves are shown to leave the stored risk unchanged.
 */
package com.ibm.epm.risk;

import static com.ibm.epm.risk.RiskTestSupport.FORM;
import static com.ibm.epm.risk.RiskTestSupport.category;
import static com.ibm.epm.risk.RiskTestSupport.details;
import static com.ibm.epm.risk.RiskTestSupport.errorCode;
import static com.ibm.epm.risk.RiskTestSupport.get;
import static com.ibm.epm.risk.RiskTestSupport.id;
import static com.ibm.epm.risk.RiskTestSupport.params;
import static com.ibm.epm.risk.RiskTestSupport.result;
import static com.ibm.epm.risk.RiskTestSupport.riskUri;
import static com.ibm.epm.risk.RiskTestSupport.saveCategory;
import static com.ibm.epm.risk.RiskTestSupport.saveRisk;
import static com.ibm.epm.risk.RiskTestSupport.server;
import static com.ibm.epm.risk.RiskTestSupport.strategy;
import static com.ibm.epm.risk.RiskTestSupport.strategyChange;
import static com.ibm.epm.risk.RiskTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmrisk.common.model.RiskStrategy;
import com.ibm.epm.risk.service.internal.EPMRiskCategoryResourceService;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules and error paths the risk jobs rest on. */
public class RiskRulesTest {
	private static IWorkItem project;

	@BeforeClass
	public static void project() throws Exception {
		RiskTestSupport.boot();
		project = RiskTestSupport.project("Ruled project");
	}

	@Test
	public void checksARiskRequestBeforeTheLicenceOfItsSave() throws Exception {
		// The messages show the order of the checks: summary before workItemType. Only a complete
		// request naming a real project reaches the licence, which refuses with CRIPM0026E.
		assertEquals("CRRSK0001E The field summary is required to create a risk.",
				errorMessage(result("post", "resources/risk", params("projectUri", "projects/1"))));
		assertEquals("CRRSK0001E The field workItemType is required to create a risk.",
				errorMessage(result("post", "resources/risk", params("summary", "S", "projectUri", "projects/1"))));
		Map<String, String[]> complete = params("summary", "S", "projectUri", "projects/" + project.getId(), "workItemType", "risk");
		assertEquals("CRIPM0026E", errorCode(result("post", "resources/risk", complete)));

		IWorkItemHandle risk = saveRisk(project, null, complete);
		// A PUT is refused by the licence as well, and the stored summary stays "S".
		assertEquals("CRIPM0026E", errorCode(result("put", riskUri(risk), params("summary", "T"))));
		assertEquals("S", texts(get(riskUri(risk)), "summary"));
		assertEquals("CRWRK0076E", errorCode(result("get", "resources/risk/424242", null)));
	}

	@Test
	public void refusesToDeleteACategoryWhileARiskUsesIt() throws Exception {
		String used = saveCategory("resources/riskcategory", params("name", "Staff"));
		String other = saveCategory("resources/riskcategory", params("name", "Money"));
		IWorkItemHandle risk = saveRisk(project, null, params("summary", "Key people leave", "projectUri", "projects/" + project.getId(),
				"workItemType", "risk", "category", used));
		// The delete request is stopped by the licence, not by the category's use, so inUse shows
		// the use directly.
		assertEquals("CRIPM0026E", errorCode(result("delete", "resources/" + used, null)));
		assertEquals("[true, false]", "[" + inUse(used) + ", " + inUse(other) + "]");

		// a risk keeps one category: taking another frees the first
		saveRisk(project, risk, params("category", other));
		assertEquals("[false, true]", "[" + inUse(used) + ", " + inUse(other) + "]");

		// what deleteResource1 does behind its licence check once no risk uses the category
		server().deleteResource(category(used), RiskTestSupport.repository());
		// Once the server has deleted the category, a GET of it gives CRIPM0009E.
		assertEquals("CRIPM0009E", errorCode(result("get", "resources/" + used, null)));
		// A new, empty category fails validateName with CRRSK0012E.
		assertEquals("CRRSK0012E", errorCodeOf("validateName", IEPMResource.class, server().createResource("riskcategory")));
	}

	@Test
	public void keepsDetailsStrategiesAndActionsInsideTheirRisk() throws Exception {
		// One POST context serves all three creates.
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/risk", new EPMPOSTRequest(params(), null, FORM));
		for (String uri : new String[] { "riskdetails", "riskstrategy", "riskaction" }) {
			// A new details, strategy or action resource with no risk around it must be refused by
			// its own service. The message ends with the suffix the services use.
			IEPMResource alone = server().createResource(uri);
			try {
				alone.getResourceService().createResource1(alone, context.getEPMRequest(), context);
				fail(uri);
			} catch (EPMException e) {
				assertTrue(e.getMessage(), e.getMessage().endsWith("_CANNOT_UPDATE_INDEPENDENLTY"));
			}
		}
	}

	@Test
	public void refusesToDeleteAnActionThatCreatedATask() throws Exception {
		IWorkItemHandle risk = saveRisk(project, null, params("summary", "Late parts", "projectUri", "projects/" + project.getId(), "workItemType", "risk",
				"mitigationStrategies", strategyChange("\"summary\":\"Stock\",\"actions\":[{\"summary\":\"Order early\"}]")));
		RiskStrategy stock = strategy(details(risk).getMitigationStrategies().get(0));
		Object order = stock.getActions().get(0);
		// The action is linked to a new task work item, as if the action had created it.
		server().createLink("com.ibm.epm.risk.createdtask", (IItemHandle) order,
				RiskTestSupport.workItem(project.getProjectArea(), "task", "Order parts early"));

		// Deleting the action alone and deleting its whole strategy are both refused with
		// CRRSK0013E. The read below shows that nothing was removed.
		assertRefused("CRRSK0013E", risk, strategyChange("\"id\":\"" + id(stock) + "\",\"actions\":[{\"id\":\"" + id(order) + "\",\"delete\":\"true\"}]"));
		assertRefused("CRRSK0013E", risk, strategyChange("\"id\":\"" + id(stock) + "\",\"delete\":\"true\""));
		assertEquals("Late parts|Stock|Order early", texts(get(riskUri(risk)), "summary"));
	}

	@Test
	public void anActionAskedForATaskMeetsTheLicenceOfTheWorkItemSave() throws Exception {
		IWorkItemHandle risk = saveRisk(project, null, params("summary", "Fire", "projectUri", "projects/" + project.getId(), "workItemType", "risk",
				"mitigationStrategies", strategyChange("\"summary\":\"Prevent\",\"actions\":[{\"summary\":\"Sprinklers\",\"duration\":\"4\"}]")));
		RiskStrategy prevent = strategy(details(risk).getMitigationStrategies().get(0));
		Object sprinklers = prevent.getActions().get(0);

		try {
			// Asking the action for a task leads the save into a work item save, whose licence
			// check throws CRIPM0026E.
			saveRisk(project, risk, params("summary", "Big fire", "mitigationStrategies",
					strategyChange("\"id\":\"" + id(prevent) + "\",\"actions\":[{\"id\":\"" + id(sprinklers) + "\",\"createtask\":\"task\"}]")));
			fail();
		} catch (TeamRepositoryException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("CRIPM0026E"));
		}
		// The whole save is undone: the summary is still "Fire", not "Big fire", and the action
		// has no createdtask link.
		assertEquals("Fire|Prevent|Sprinklers", texts(get(riskUri(risk)), "summary"));
		assertNull(server().getTargetLinkedObjects((IItemHandle) sprinklers, "com.ibm.epm.risk.createdtask"));
	}

	/**
	 * Fails with the change text if the save goes through, and fails if the message does not start
	 * with the code.
	 */
	private static void assertRefused(String code, IWorkItemHandle risk, String mitigationChange) throws Exception {
		try {
			saveRisk(project, risk, params("mitigationStrategies", mitigationChange));
			fail(mitigationChange);
		} catch (TeamRepositoryException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(code));
		}
	}

	private static String errorMessage(EPMResult result) {
		// On a refused request, the JSON result carries the text under "errorMessage".
		return (String) ((EPMJSONResult) result).getResult().get("errorMessage");
	}

	/** Whether the category service finds risks linked to the category (its rule behind the licence check). */
	private static boolean inUse(String category) throws Exception {
		// getDeclaredMethod with setAccessible reaches the rule whatever its access. The call uses
		// the service registered for "riskcategory", with the handle that category resolves.
		Method inUse = EPMRiskCategoryResourceService.class.getDeclaredMethod("hasLinkedRisks", IEPMResourceHandle.class);
		inUse.setAccessible(true);
		return (Boolean) inUse.invoke(EPMFactory.getEPMFactory().getEPMResourceService("riskcategory"), category(category));
	}

	private static String errorCodeOf(String rule, Class<?> type, Object argument) throws Exception {
		Method method = EPMRiskCategoryResourceService.class.getDeclaredMethod(rule, type);
		method.setAccessible(true);
		try {
			method.invoke(EPMFactory.getEPMFactory().getEPMResourceService("riskcategory"), argument);
			return null;
		} catch (InvocationTargetException e) {
			// Reflection wraps the rule's exception, so the code is read from the cause. Codes
			// here are 10 characters, as in "CRRSK0012E".
			return e.getCause().getMessage().substring(0, 10);
		}
	}
}
