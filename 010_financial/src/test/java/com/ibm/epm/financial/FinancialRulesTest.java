/*
 * Checks the rules and error paths beneath the financial jobs. It covers name validation run
 * through the services' private rule methods, the removal checks on codes and account heads that
 * projects or budgets link to, rate links, the protected default rate, and the refusals of the
 * budget service and operation. Errors are compared as message codes, the first ten characters of
 * the EPMException message that thrown returns. The class boots once, and each test saves its own
 * resources.
 */
package com.ibm.epm.financial;

import static com.ibm.epm.financial.FinancialTestSupport.context;
import static com.ibm.epm.financial.FinancialTestSupport.errorOf;
import static com.ibm.epm.financial.FinancialTestSupport.get;
import static com.ibm.epm.financial.FinancialTestSupport.handle;
import static com.ibm.epm.financial.FinancialTestSupport.params;
import static com.ibm.epm.financial.FinancialTestSupport.resource;
import static com.ibm.epm.financial.FinancialTestSupport.rule;
import static com.ibm.epm.financial.FinancialTestSupport.save;
import static com.ibm.epm.financial.FinancialTestSupport.server;
import static com.ibm.epm.financial.FinancialTestSupport.thrown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.financial.operations.internal.BudgetSaveOperation;
import com.ibm.epm.financial.service.util.EPMFinancialUtil;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules and error paths the financial jobs rest on. */
public class FinancialRulesTest {

	@BeforeClass
	public static void boot() throws Exception {
		FinancialTestSupport.boot();
	}

	@Test
	public void namesMustBeGivenAndCodeNamesHaveAtMost32Characters() throws Exception {
		// Names of 32 characters pass, 33 give the length error, and a name of only spaces, even
		// 32 of them, gets the same code as a single space, so blankness is judged on content, not
		// length.
		String name32 = "N".repeat(32);
		// rule returns normally when the rule passes; any exception fails the test.
		rule("chargecodes", "checkNameConstraint", resource("chargecodes", params("name", name32, "code", "C")));
		assertEquals("CRFIN0020E", ruleError("chargecodes", "checkNameConstraint", params("name", name32 + "N", "code", "C")));
		assertEquals("CRFIN0014E", ruleError("chargecodes", "checkNameConstraint", params("name", " ".repeat(32), "code", "C")));
		rule("timecodes", "checkNameConstraint", resource("timecodes", params("name", name32, "code", "C")));
		// Time codes report the length error with their own code, distinct from the charge code
		// one.
		assertEquals("CRFIN0021E", ruleError("timecodes", "checkNameConstraint", params("name", name32 + "N", "code", "C")));
		assertEquals("CRFIN0014E", ruleError("timecodes", "checkNameConstraint", params("name", " ", "code", "C")));
		// For rates only the blank name is checked here, through a differently named rule method.
		assertEquals("CRFIN0014E", ruleError("rates", "validateName", params("name", " ", "costRate", "1", "sellingRate", "1")));
	}

	@Test
	public void aCodeUsedByAProjectOrABudgetCannotBeRemoved() throws Exception {
		IWorkItem project = FinancialTestSupport.project("Gemini");
		String parent = save("chargecodes", params("name", "Hardware", "code", "HW"));
		String child = save("chargecodes", params("name", "Boards", "code", "HW-B", "parent", parent, "ParentChargeCode", parent));
		// The project is linked to the child, not the parent, so the parent is refused because of
		// what its child is used by.
		server().createLink("com.ibm.epm.financial.ChargeCodeProjectLink", project.getItemHandle(), handle(child).getHandle());
		assertFalse(new EPMFinancialUtil().isChargeCodeRemoveable(parent, "chargecodes", server(), context(parent)));

		String budgeted = save("chargecodes", params("name", "Licences", "code", "LIC", "accountHead", "true"));
		IItem details = IItemType.IRegistry.INSTANCE.getItemType("EPMFinancialDetails", "com.ibm.epm.financial.component").createItem();
		// saveItem gives the stored handle the budget link points at.
		server().createLink("com.ibm.epm.financial.ChargeCodeBudget", handle(budgeted).getHandle(), FinancialTestSupport.repository().saveItem(details).getItemHandle());
		assertFalse(new EPMFinancialUtil().isChargeCodeRemoveable(budgeted, "chargecodes", server(), context(budgeted)));
		// The same budget link also blocks removing the code as an account head.
		assertFalse(new EPMFinancialUtil().isAccountHeadRemoveable(budgeted, server(), context(budgeted)));

		String timeCode = save("timecodes", params("name", "Design", "code", "DSG"));
		server().createLink("com.ibm.epm.financial.TimeCodeProjectLink", project.getItemHandle(), handle(timeCode).getHandle());
		// Time codes go through the same method, told the timecodes collection.
		assertFalse(new EPMFinancialUtil().isChargeCodeRemoveable(timeCode, "timecodes", server(), context(timeCode)));
	}

	@Test
	public void aRateIsFoundLinkedToItsUsersAndProfilesAsItsDeletionChecks() throws Exception {
		String rate = save("rates", params("name", "Contractor", "costRate", "30", "sellingRate", "45"));
		IEPMResourceHandle handle = handle(rate);
		IContributorHandle user = server().getAuthenticatedContributor2();
		// The rate is linked from the signed-in contributor.
		server().createLink("com.ibm.epm.resource.epmuser.rateLink", user, handle.getHandle());
		IResourceDefinition definition = handle.getResourceDefinition();
		// The definition's EPMUser link finds the one user, the contributor linked above.
		IEPMResourceHandle[] users = server().getLinkedResources(handle, definition.getLinkDefintion("EPMUser"));
		assertEquals(user.getItemId(), users[0].getHandle().getItemId());
		// With no profile linked, the answer is null, not an empty array.
		assertNull(server().getLinkedResources(handle, definition.getLinkDefintion("EPMProfile")));
		// The JSON read lists the linked user under EPMUser.
		assertEquals(1, ((List<?>) get(rate, "rate").get("EPMUser")).size());
	}

	@Test
	public void theDefaultRateKeepsItsNameAndDescription() throws Exception {
		// Changing the default rate's name or description is refused by a rule before the licence
		// check is reached.
		assertEquals("CRFIN0009E", errorOf("put", "resources/rates/default", params("name", "Standard")));
		assertEquals("CRFIN0009E", errorOf("put", "resources/rates/default", params("description", "Standard rate")));
		// its rates may change: the request passes the rule and reaches the admin licence check
		assertEquals("CRIPM0026E", errorOf("put", "resources/rates/default", params("costRate", "5")));
		// The refused requests left the stored name unchanged.
		assertEquals("Default", get("rates/default", "rate").get("name"));
	}

	@Test
	public void aBudgetCannotBeDeletedAndIsUpdatedOnlyWithItsOneProject() throws Exception {
		// save makes a budget with no Project link.
		String budget = save("budgets", params("forecastCalculate", "true"));
		IEPMResourceService service = EPMFactory.getEPMFactory().getEPMResourceService("budgets");
		MessageContext context = FinancialTestSupport.context(budget);
		// The service refuses any budget deletion itself.
		assertEquals("CRFIN0001E", thrown(() -> service.deleteResource1(FinancialTestSupport.handle(budget), context)));
		IEPMResource unlinked = resource(budget, params("forecastCalculate", "false"));
		// An update without its one linked project is refused here; the linked budget in
		// FinancialJobsTest gets past this to the licence check.
		assertEquals("CRFIN0007E", thrown(() -> service.updateResource1(unlinked, context.getEPMRequest(), context)));
	}

	@Test
	public void theBudgetOperationTakesAMessageContextAndKnownActions() throws Exception {
		AbstractEPMResourceService service = (AbstractEPMResourceService) EPMFactory.getEPMFactory().getEPMResourceService("budgets");
		// A context argument that is not a MessageContext, here a string, makes the constructor
		// throw.
		assertEquals("CRFIN0008E", thrown(() -> new BudgetSaveOperation(null, "com.ibm.epm.financialOperations", "no context", null, null, service)));
		BudgetSaveOperation operation = new BudgetSaveOperation(null, "com.ibm.epm.financialOperations",
				FinancialTestSupport.context("budgets"), null, null, service);
		operation.addAction(BudgetSaveOperation.GET_ACTION_ID);
		// A known action followed by an unknown one.
		operation.addAction("deletebudget");
		try {
			operation.run(null, null);
			fail();
		} catch (TeamRepositoryException e) {
			// The message is the fixed text followed directly by the unknown action id.
			assertEquals("INVALID_ACTION_FOR_BUDGETdeletebudget", e.getMessage());
		}
	}

	/**
	 * Builds the resource from the form as the handler would, then returns the code the rule
	 * throws, or null if it passes.
	 */
	private static String ruleError(String uri, String method, Map<String, String[]> form) throws Exception {
		IEPMResource resource = resource(uri, form);
		return thrown(() -> rule(uri, method, resource));
	}
}
