package com.ibm.epm.financial;

import static com.ibm.epm.server.ServerTestSupport.context;
import static com.ibm.epm.server.ServerTestSupport.createProject;
import static com.ibm.epm.server.ServerTestSupport.errorCode;
import static com.ibm.epm.server.ServerTestSupport.execute;
import static com.ibm.epm.server.ServerTestSupport.labour;
import static com.ibm.epm.server.ServerTestSupport.params;
import static com.ibm.epm.server.ServerTestSupport.project;
import static com.ibm.epm.server.ServerTestSupport.projectAreaOf;
import static com.ibm.epm.server.ServerTestSupport.result;
import static com.ibm.epm.server.ServerTestSupport.server;
import static org.junit.Assert.assertEquals;

import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.financial.operations.internal.BudgetSaveOperation;
import com.ibm.epm.server.ServerTestSupport;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/** The budget jobs that need the whole program: a project's budget made with it (019) and read (010). */
public class BudgetJobsTest {

	@BeforeClass
	public static void boot() throws Exception {
		ServerTestSupport.boot();
	}

	@Test
	public void makesTheBudgetWithTheProjectAndReadsItsDerivedLabourBehindTheCheck() throws Exception {
		IWorkItem parent = project("Funded programme", "2030-03-04", "2030-03-29", 20);
		IWorkItemHandle project = createProject(params("summary", "Funded module", "Parent", "projects/" + parent.getId(),
				"processDefinition", "com.ibm.epm.projectProcess", "labourForecast", "Manual"));
		IEPMResourceHandle[] budgets = server().getLinkedResourcesForSource(new EPMWorkItemResourceHandle(project),
				"com.ibm.epm.financial.ProjectBudgetLink");
		assertEquals(1, budgets.length);
		assertEquals(Boolean.FALSE, server().resolveResource(budgets[0], ResourceProfile.createFullProfile(budgets[0])).getValue("forecastCalculate"));

		String uri = "resources/" + budgets[0].getLocation();
		assertEquals("CRIPM0026E", errorCode(result("get", uri, null)));
		// behind the check: the read operation the service runs, then the load its handler asks for
		MessageContext context = context("get", uri, null);
		IProjectArea area = projectAreaOf(project);
		BudgetSaveOperation operation = new BudgetSaveOperation(null, "com.ibm.epm.financialOperations", context, context.getEPMRequest(),
				area, (AbstractEPMResourceService) budgets[0].getResourceService());
		operation.addAction(BudgetSaveOperation.GET_ACTION_ID);
		execute(operation, area);
		Map<String, Map<String, Object>> labour = labour(budgets[0]);
		assertEquals(Set.of("Labour Cost", "Labour Revenue"), labour.keySet());
		// nobody is assigned yet
		for (Map<String, Object> entry : labour.values()) {
			for (String figure : new String[] { "estimate", "actual", "forecastCalculated" }) {
				assertEquals(figure, 0, BigDecimal.ZERO.compareTo((BigDecimal) entry.get(figure)));
			}
		}
	}
}
