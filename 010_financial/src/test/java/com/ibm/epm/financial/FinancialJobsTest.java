/*
 * Drives the financial REST resources (rates, charge codes, time codes and budgets) and the
 * migration handler through a booted host. Each test first asserts that the service refuses the
 * change, either through the service directly or through errorOf. It then makes the change through
 * FinancialTestSupport.save, server().deleteResource or a hand-built operation, and reads the
 * result back through the handler's JSON. All tests share one boot, so resources made in one test
 * stay for the others; the titles checks use contains, which holds whatever earlier tests left.
 */
package com.ibm.epm.financial;

import static com.ibm.epm.financial.FinancialTestSupport.FORM;
import static com.ibm.epm.financial.FinancialTestSupport.errorCode;
import static com.ibm.epm.financial.FinancialTestSupport.errorOf;
import static com.ibm.epm.financial.FinancialTestSupport.get;
import static com.ibm.epm.financial.FinancialTestSupport.params;
import static com.ibm.epm.financial.FinancialTestSupport.runProjectOperation;
import static com.ibm.epm.financial.FinancialTestSupport.save;
import static com.ibm.epm.financial.FinancialTestSupport.server;
import static com.ibm.epm.financial.FinancialTestSupport.thrown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMPUTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails;
import com.ibm.epm.financial.operations.internal.BudgetSaveOperation;
import com.ibm.epm.financial.service.internal.migration.FinancialMigrationHandler;
import com.ibm.epm.financial.service.util.EPMFinancialUtil;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.migration.blackboard.IUnknownProperties;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The financial jobs through the host boot: from the start the licence refusal; behind it the
 * handler's answers, and where the admin resource services refuse a change at their own licence
 * check, what they do after it.
 */
public class FinancialJobsTest {

	@BeforeClass
	public static void boot() throws Exception {
		// Every test below relies on the repository and services this single boot sets up.
		FinancialTestSupport.boot();
	}

	@Test
	public void saysNoLicenceFromTheStart() throws Exception {
		// The service is called directly, and a GET gets the same code as a POST, so the refusal
		// is not limited to changes.
		IEPMService service = AbstractService.findService(IEPMService.class);
		assertEquals("CRIPM0025E", errorCode(service.post("resources/rates", new EPMPOSTRequest(params("name", "R"), null, FORM)).getResult()));
		assertEquals("CRIPM0025E", errorCode(service.get("resources/chargecodes", new EPMGETRequest("application/xml")).getResult()));
	}

	@Test
	public void ratesAreReadCreatedUpdatedAndDeleted() throws Exception {
		// The read goes through json, which throws an AssertionError naming the error code if the
		// handler answers with anything but JSON.
		assertEquals("Default", get("rates/default", "rate").get("name"));
		// The same form is first posted to confirm the service refuses it, then saved through the
		// support path below.
		assertEquals("CRIPM0026E", errorOf("post", "resources/rates", params("name", "Senior", "costRate", "10", "sellingRate", "12.5")));

		// The returned location is used as an entry uri; handle() takes the text before its first
		// slash as the service name, so the location must start with the collection.
		String rate = save("rates", params("name", "Senior", "costRate", "10", "sellingRate", "12.5"));
		// The JSON value is turned to text and compared by value, so a different scale or number
		// type in the answer still passes.
		assertEquals(0, new BigDecimal("12.5").compareTo(new BigDecimal(get(rate, "rate").get("sellingRate").toString())));
		assertEquals("CRIPM0026E", errorOf("put", "resources/" + rate, params("costRate", "11")));
		assertTrue(titles("rates").contains("Senior"));
		// An entry uri contains a slash, so resource() resolves the stored rate and save updates
		// it instead of creating one.
		save(rate, params("costRate", "11"));
		assertEquals(0, new BigDecimal("11").compareTo(new BigDecimal(get(rate, "rate").get("costRate").toString())));

		assertEquals("CRIPM0026E", errorOf("delete", "resources/" + rate, null));
		// Deleting through the server skips the refused service; afterwards the GET answers with
		// an error code instead of JSON.
		server().deleteResource(FinancialTestSupport.handle(rate), FinancialTestSupport.repository());
		assertEquals("CRIPM0009E", errorOf("get", "resources/" + rate, null));
	}

	@Test
	public void chargeCodesWithAChildAreCreatedReadUpdatedAndDeleted() throws Exception {
		assertEquals("CRIPM0026E", errorOf("post", "resources/chargecodes", params("name", "Travel", "code", "TRV")));
		String parent = save("chargecodes", params("name", "Travel", "code", "TRV", "accountHead", "true"));
		// The child names its parent twice, as parent and as ParentChargeCode; the read below
		// checks the ParentChargeCode link.
		String child = save("chargecodes", params("name", "Rail", "code", "TRV-R", "parent", parent, "ParentChargeCode", parent));

		assertTrue(titles("chargecodes").contains("Travel"));
		// The collection lists the parent's title but not the child's.
		assertFalse(titles("chargecodes").contains("Rail"));
		Map<String, Object> read = get(child, "chargecode");
		// A link is rendered as a map whose relativeHref equals the location save returned.
		assertEquals(parent, ((Map<?, ?>) read.get("ParentChargeCode")).get("relativeHref"));
		// The form gave no state, so this is the value a new charge code starts with.
		assertEquals("ACTIVE", read.get("state"));

		assertEquals("CRIPM0026E", errorOf("put", "resources/" + child, params("description", "Trains")));
		save(child, params("description", "Trains", "billable", "false"));
		assertEquals("Trains", get(child, "chargecode").get("description"));

		assertEquals("CRIPM0026E", errorOf("delete", "resources/" + parent, null));
		EPMFinancialUtil util = new EPMFinancialUtil();
		// isChargeCodeRemoveable both answers and fills getCodeHandles with what is to be deleted,
		// so it must run before the loop; the child's failed read afterwards shows the loop
		// removed the child as well.
		assertTrue(util.isChargeCodeRemoveable(parent, "chargecodes", server(), FinancialTestSupport.context(parent)));
		for (Object code : util.getCodeHandles()) {
			server().deleteResource((IEPMResourceHandle) code, FinancialTestSupport.repository());
		}
		assertEquals("CRIPM0009E", errorOf("get", "resources/" + child, null));
		assertFalse(titles("chargecodes").contains("Travel"));
	}

	@Test
	public void timeCodesAreCreatedReadUpdatedAndDeleted() throws Exception {
		assertEquals("CRIPM0026E", errorOf("post", "resources/timecodes", params("name", "Work", "code", "W")));
		String code = save("timecodes", params("name", "Work", "code", "W"));
		String child = save("timecodes", params("name", "Overtime", "code", "W-O", "parent", code, "ParentTimeCode", code));
		assertTrue(titles("timecodes").contains("Work"));
		assertFalse(titles("timecodes").contains("Overtime"));

		save(child, params("name", "Night work"));
		assertEquals("Night work", get(child, "timecode").get("name"));

		EPMFinancialUtil util = new EPMFinancialUtil();
		assertTrue(util.isChargeCodeRemoveable(code, "timecodes", server(), FinancialTestSupport.context(code)));
		// Two handles: the code and its one child, collected together by the same call.
		assertEquals(2, util.getCodeHandles().length);
		for (Object handle : util.getCodeHandles()) {
			server().deleteResource((IEPMResourceHandle) handle, FinancialTestSupport.repository());
		}
		assertFalse(titles("timecodes").contains("Work"));
	}

	@Test
	public void chargeAndTimeCodesAreAssociatedWithAProject() throws Exception {
		IWorkItem project = FinancialTestSupport.project("Apollo");
		String uri = "projects/" + project.getId();
		String chargeCode = save("chargecodes", params("name", "Engines", "code", "ENG"));
		String timeCode = save("timecodes", params("name", "Testing", "code", "TST"));
		Map<String, String[]> form = params("associatedChargecodes", chargeCode, "associatedTimecodes", timeCode);
		assertEquals("CRIPM0026E", errorOf("put", "resources/" + uri, form));

		// Runs the associate actions as the project service would after its licence check; both
		// actions read the same form, which carries one charge code and one time code.
		runProjectOperation(uri, form, project, ProjectSaveOperation.ASSOCIATE_CHARGECODE_ACTION_ID, ProjectSaveOperation.ASSOCIATE_TIMECODE_ACTION_ID);
		// Projects is a list of link maps, and its first entry must point back at the project uri.
		assertEquals(uri, ((Map<?, ?>) ((List<?>) get(chargeCode, "chargecode").get("Projects")).get(0)).get("relativeHref"));
		assertEquals(uri, ((Map<?, ?>) ((List<?>) get(timeCode, "timecode").get("Projects")).get(0)).get("relativeHref"));

		// Removing the time code uses its own form key and action; with no project left the field
		// is absent, so get returns null, not an empty list.
		runProjectOperation(uri, params("deassociatedTimecodes", timeCode), project, ProjectSaveOperation.REMOVE_TIMECODE_ACTION_ID);
		assertNull(get(timeCode, "timecode").get("Projects"));
	}

	@Test
	public void aProjectBudgetIsCreatedWithItsDerivedEntriesAndUpdated() throws Exception {
		IWorkItem project = FinancialTestSupport.project("Mercury");
		EPMWorkItemResourceHandle projectHandle = new EPMWorkItemResourceHandle(project);
		// the budget as the project creation (ProjectSaveOperation) hands it to the budget service
		IEPMResource budget = server().createResource("budgets");
		// Linking the project here is what lets the check after creation find the budget from the
		// project under the ProjectBudgetLink type.
		budget.addLink("Project", projectHandle);
		// Two derived entries are created as references, each with only a name; the read below
		// expects them back in this order.
		budget.createReference("financialDerived").modify("name", "Labour Revenue");
		budget.createReference("financialDerived").modify("name", "Labour Cost");
		budget.modify("forecastCalculate", "true");
		IEPMResourceService service = budget.getResourceService();
		// createResource1 is called on the service itself, not through the handler, and the
		// EPMRequest carries no form because the resource is already filled in.
		String uri = service.createResource1(budget, new EPMRequest(null, null, null), FinancialTestSupport.context("budgets")).getLocation();

		assertEquals(uri, server().getLinkedResourcesForSource(projectHandle, "com.ibm.epm.financial.ProjectBudgetLink")[0].getLocation());
		List<Object> derived = new ArrayList<Object>();
		for (IEPMResourceHandle entry : read(uri).getReferences("financialDerived")) {
			// Each reference is a handle, so it is resolved with a full profile before its name is
			// read.
			derived.add(server().resolveResource(entry, ResourceProfile.createFullProfile(entry)).getValue("name"));
		}
		// List equality is order-sensitive, so the entries must come back in creation order.
		assertEquals(Arrays.asList("Labour Revenue", "Labour Cost"), derived);

		// the update finds the budget's one project and its area, then stops at the operation's licence check
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/" + uri,
				new EPMPUTRequest(params("forecastCalculate", "false"), null, FORM));
		// The update is built from the stored budget and the PUT form, as the handler would build
		// it.
		IEPMResource update = FinancialTestSupport.resource(uri, params("forecastCalculate", "false"));
		assertEquals("CRIPM0026E", thrown(() -> service.updateResource1(update, context.getEPMRequest(), context)));
		IProjectArea area = FinancialTestSupport.projectArea(project);
		// The operation is built by hand with the project's area and run with the update action,
		// doing what the service does after its check.
		BudgetSaveOperation operation = new BudgetSaveOperation(update, "com.ibm.epm.financialOperations", context,
				context.getEPMRequest(), area, (AbstractEPMResourceService) service);
		operation.addAction(BudgetSaveOperation.UPDATE_ACTION_ID);
		FinancialTestSupport.execute(operation, area);
		// The text false from the form is stored and read back as Boolean.FALSE.
		assertEquals(Boolean.FALSE, read(uri).getValue("forecastCalculate"));
	}

	@Test
	public void migrationLinksImportedBudgetDetailsToTheChargeCodeOfTheirName() throws Exception {
		String code = save("chargecodes", params("name", "Consulting", "code", "CNS"));
		EPMFinancialDetails details = (EPMFinancialDetails) IItemType.IRegistry.INSTANCE
				.getItemType("EPMFinancialDetails", "com.ibm.epm.financial.component").createItem();
		details.setDescription("Consulting fees");
		// The exported properties answer only the key name, with the charge code's name; any other
		// key gives null.
		IUnknownProperties exported = name -> "name".equals(name) ? "Consulting" : null;

		// importItems takes a map from each imported item to its exported properties.
		migrationHandler().importItems("1.0", Collections.singletonMap(details, exported));

		// A ChargeCodeBudget link from the code's item to the details item shows the exported name
		// was matched to that code.
		assertTrue(server().getLinkBetween(FinancialTestSupport.handle(code).getHandle(), details.getItemHandle(),
				"com.ibm.epm.financial.ChargeCodeBudget") != null);
	}

	/**
	 * Returns the first FinancialMigrationHandler among the server's handlers and fails the test
	 * if there is none.
	 */
	private static AbstractMigrationHandler migrationHandler() {
		for (AbstractMigrationHandler handler : TeamServer.getMigrationHandlers()) {
			if (handler instanceof FinancialMigrationHandler) {
				return handler;
			}
		}
		throw new AssertionError("FinancialMigrationHandler is not declared");
	}

	/**
	 * Resolves the stored resource with a full profile, so values and references can both be read.
	 */
	private static IEPMResource read(String uri) throws Exception {
		IEPMResourceHandle handle = FinancialTestSupport.handle(uri);
		return server().resolveResource(handle, ResourceProfile.createFullProfile(handle));
	}

	/**
	 * Collects the title of each entry in the collection's JSON list; json is given the collection
	 * as both uri and name, so the list must sit under the collection's own name.
	 */
	private static List<String> titles(String collection) throws Exception {
		List<String> titles = new ArrayList<String>();
		for (Object entry : (List<?>) FinancialTestSupport.json(collection, collection)) {
			titles.add((String) ((Map<?, ?>) entry).get("title"));
		}
		return titles;
	}
}
