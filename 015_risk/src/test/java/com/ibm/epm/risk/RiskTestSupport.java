package com.ibm.epm.risk;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmrisk.common.model.RiskDetails;
import com.ibm.epm.epmrisk.common.model.RiskStrategy;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.risk.operations.internal.RiskSaveOperation;
import com.ibm.epm.risk.service.internal.EPMRiskService;
import com.ibm.epm.wbs.WbsTestSupport;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Makes the input of the tests (WbsTestSupport): a project (its area of the predefined project
 * process with a timeline, the project work item with the default calendar and a constraint), risk
 * categories and risks saved by the code that follows the licence checks.
 */
final class RiskTestSupport extends WbsTestSupport {
	private RiskTestSupport() {
	}

	static Document get(String uri, String... query) throws Exception {
		return ((EPMXMLResult) result("get", uri, params(query))).getDocument();
	}

	/** The text of every element of that name in the document, or in its first element named within, joined by "|". */
	static String texts(Document document, String name, String... within) {
		NodeList elements = within.length == 0 ? document.getElementsByTagName(name)
				: ((Element) document.getElementsByTagName(within[0]).item(0)).getElementsByTagName(name);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < elements.getLength(); i++) {
			texts.append(i == 0 ? "" : "|").append(elements.item(i).getTextContent());
		}
		return texts.toString();
	}

	/** The relativeHref of every element that has one, joined by "|". */
	static String hrefs(Document document) {
		StringBuilder hrefs = new StringBuilder();
		NodeList elements = document.getElementsByTagName("*");
		for (int i = 0; i < elements.getLength(); i++) {
			String href = ((Element) elements.item(i)).getAttribute("relativeHref");
			hrefs.append(href.isEmpty() ? "" : "|" + href);
		}
		return hrefs.toString();
	}

	static boolean stored(Object handle) {
		try {
			return repository().fetchItem((IItemHandle) handle, null) != null;
		} catch (TeamRepositoryException e) {
			return false;
		}
	}

	static String riskUri(IWorkItemHandle risk) throws Exception {
		return "resources/risk/" + ((IWorkItem) repository().fetchItem(risk, null)).getId();
	}

	/** A project work item heading its own area of the predefined project process, on the default calendar, effort driven. */
	public static IWorkItem project(String name) throws Exception {
		IWorkItem project = WbsTestSupport.project(name);
		link("com.ibm.epm.work.linktype.associatedCalendar", project, defaultCalendar());
		constraint(project, AssignmentTypeEnum.EFFORT_LITERAL);
		return project;
	}

	/**
	 * Creates (risk null) or updates the risk as EPMRiskService.performRiskSaveOperation does after
	 * the licence check of EPMServer.runOperation: RiskSaveOperation through the project area's process.
	 */
	static IWorkItemHandle saveRisk(IWorkItem project, IWorkItemHandle risk, Map<String, String[]> parameters) throws Exception {
		String uri = risk == null ? "resources/risk" : riskUri(risk);
		MessageContext context = context("post", uri, parameters);
		IEPMResource resource = risk == null ? new EPMWorkItemResource("risk")
				: server().resolveResource(new EPMWorkItemResourceHandle(risk), ResourceProfile.createFullProfileForWorkItem());
		IProjectArea area = projectArea(project);
		RiskSaveOperation operation = new RiskSaveOperation(resource, "com.ibm.epm.riskOperations", context, area, project,
				(EPMRiskService) EPMFactory.getEPMFactory().getEPMResourceService("risk"), context, project, context.getEPMRequest());
		operation.addAction(risk == null ? "create" : "update");
		if (risk != null) {
			operation.setRisk(risk);
		}
		execute(operation, area);
		return operation.getSavedRisk();
	}

	/** Creates or updates a risk category as createResource1 and updateResource1 do after their licence check. */
	static String saveCategory(String uri, Map<String, String[]> parameters) throws Exception {
		MessageContext context = context("post", uri, parameters);
		return server().saveResource(resource(context), repository(), context).getLocation();
	}

	static IEPMResourceHandle category(String location) throws Exception {
		MessageContext context = context("get", "resources/" + location, null);
		return EPMFactory.getEPMFactory().getEPMResourceService("riskcategory").getResource1(context.getEPMRequest(), context);
	}

	static RiskDetails details(IWorkItemHandle risk) throws Exception {
		return (RiskDetails) repository().fetchItem(server().getLinkedObjects(risk, "com.ibm.epm.risk.details")[0], null);
	}

	static RiskStrategy strategy(Object handle) throws Exception {
		return (RiskStrategy) repository().fetchItem((IItemHandle) handle, null);
	}

	static String id(Object handle) {
		return ((IItemHandle) handle).getItemId().getUuidValue();
	}

	/** One JSON change of a strategy list: {"riskstrategy":{...}} with the fields given as name, value, ... */
	static String strategyChange(String fields) {
		return "{\"riskstrategy\":{" + fields + "}}";
	}
}
