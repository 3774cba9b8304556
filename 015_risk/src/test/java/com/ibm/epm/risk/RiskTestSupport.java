package com.ibm.epm.risk;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel.EPMCalendarQueryModel;
import com.ibm.epm.epmrisk.common.model.RiskDetails;
import com.ibm.epm.epmrisk.common.model.RiskStrategy;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.risk.operations.internal.RiskSaveOperation;
import com.ibm.epm.risk.service.internal.EPMRiskService;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Boots the host once and makes the input of the tests: a project (its area of the predefined
 * project process with a timeline, the project work item with the default calendar and a
 * constraint), risk categories and risks saved by the code that follows the licence checks.
 */
final class RiskTestSupport {
	static final String FORM = "application/x-www-form-urlencoded";

	private static int nextId = 95000;

	private RiskTestSupport() {
	}

	static synchronized void boot() throws Exception {
		TeamServer.boot();
		AbstractService.findService(IEPMService.class);
		AbstractService.findService(IWebUIService.class).postInitializeDB();
	}

	static IEPMServer server() {
		return AbstractService.findService(IEPMServer.class);
	}

	static IRepositoryItemService repository() {
		return AbstractService.findService(IRepositoryItemService.class);
	}

	static Map<String, String[]> params(String... keysAndValues) {
		Map<String, String[]> map = new LinkedHashMap<String, String[]>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], new String[] { keysAndValues[i + 1] });
		}
		return map;
	}

	/** Runs the request through the handler EPMFactory picks (behind the start's licence check). */
	static EPMResult run(String verb, String uri, EPMRequest request) throws Exception {
		EPMFactory factory = EPMFactory.getEPMFactory();
		MessageContext context = factory.createMessageContext(uri, request);
		EPMHandler handler = factory.getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
		return context.getEPMResponse().getResult();
	}

	static Document get(String uri, String... query) throws Exception {
		EPMResult result = run("get", uri, new EPMGETRequest(params(query), "application/xml"));
		return ((EPMXMLResult) result).getDocument();
	}

	/** The errorCode of an XML result (a GET) or a JSON one (a form post), null when it has none. */
	static String errorCode(EPMResult result) {
		String code = result instanceof EPMJSONResult ? (String) ((EPMJSONResult) result).getResult().get("errorCode")
				: ((EPMXMLResult) result).getDocument().getDocumentElement().getAttribute("errorCode");
		return code == null || code.isEmpty() ? null : code;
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

	/** A project work item heading its own area of the predefined project process. */
	static IWorkItem project(String name) throws Exception {
		String definition = server().findProcessDefinition("com.ibm.epm.projectProcess").getItemId().getUuidValue();
		IProjectAreaHandle handle = server().createProjectArea(name, definition, 0, null, null, null);
		IProjectArea area = (IProjectArea) ((IProjectArea) server().resolveIItemHandle(handle, ResourceProfile.createFullProfile(handle.getItemType()))).getWorkingCopy();
		IDevelopmentLine timeline = (IDevelopmentLine) IDevelopmentLine.ITEM_TYPE.createItem();
		timeline.setName(name + " Timeline");
		timeline.setId("defaultTimeline");
		timeline.setProjectArea(area);
		area.setProjectDevelopmentLine(timeline);
		area.addDevelopmentLine(timeline);
		server().saveProcessItems(area, timeline);

		IWorkItem project = workItem(area, "project", name);
		server().createLink("com.ibm.epm.work.linktype.associatedCalendar", project,
				server().getResourceByUri("calendars/default", EPMCalendarQueryModel.ROOT.selfURI(), EPMCalendarQueryModel.ROOT).getHandle());
		EPMProjectAreaReferences reference = (EPMProjectAreaReferences) newItem("EPMProjectAreaReferences", "com.ibm.epm.work.component");
		reference.setReferencedProjectArea(area);
		reference.setReferencedItem(project);
		reference.setReferenceType(ProjectAreaReferenceType.PROJECT_LITERAL);
		repository().saveItem(reference);
		WBSConstraint constraint = (WBSConstraint) newItem("WBSConstraint", "com.ibm.epm.resource.assignment.common");
		constraint.setAssignmentType(AssignmentTypeEnum.EFFORT_LITERAL);
		constraint.setConstraintType(EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL);
		server().createLink("com.ibm.epm.schedule.constraint", repository().saveItem(constraint), project);
		return project;
	}

	/** A work item of the type stored directly, with an id of its own. */
	static IWorkItem workItem(IProjectAreaHandle area, String type, String summary) throws Exception {
		IWorkItemServer workItemServer = AbstractService.findService(IWorkItemServer.class);
		IWorkItem workItem = workItemServer.createWorkItem2(workItemServer.findWorkItemType(area, type, null));
		workItem.setHTMLSummary(XMLString.createFromPlainText(summary));
		((WorkItem) workItem).setId(nextId());
		return (IWorkItem) repository().saveItem(workItem);
	}

	private static synchronized int nextId() {
		return nextId += 100;
	}

	static IItem newItem(String typeName, String namespace) {
		return (IItem) IItemType.IRegistry.INSTANCE.getItemType(typeName, namespace).createItem();
	}

	/**
	 * Creates (risk null) or updates the risk as EPMRiskService.performRiskSaveOperation does after
	 * the licence check of EPMServer.runOperation: RiskSaveOperation through the project area's process.
	 */
	static IWorkItemHandle saveRisk(IWorkItem project, IWorkItemHandle risk, Map<String, String[]> parameters) throws Exception {
		String uri = risk == null ? "resources/risk" : riskUri(risk);
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext(uri, new EPMPOSTRequest(parameters, null, FORM));
		IEPMResource resource = risk == null ? new EPMWorkItemResource("risk")
				: server().resolveResource(new EPMWorkItemResourceHandle(risk), ResourceProfile.createFullProfileForWorkItem());
		IProjectArea area = (IProjectArea) server().resolveIItemHandle(project.getProjectArea(), ResourceProfile.createFullProfile(project.getProjectArea().getItemType()));
		RiskSaveOperation operation = new RiskSaveOperation(resource, "com.ibm.epm.riskOperations", context, area, project,
				(EPMRiskService) EPMFactory.getEPMFactory().getEPMResourceService("risk"), context, project, context.getEPMRequest());
		operation.addAction(risk == null ? "create" : "update");
		if (risk != null) {
			operation.setRisk(risk);
		}
		AbstractService.findService(IProcessServerService.class).getServerProcess(area).adviseAndExecute(operation);
		return operation.getSavedRisk();
	}

	/** Creates or updates a risk category as createResource1 and updateResource1 do after their licence check. */
	static String saveCategory(String uri, Map<String, String[]> parameters) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext(uri, new EPMPOSTRequest(parameters, null, FORM));
		EPMRequest request = context.getEPMRequest();
		boolean create = request.getResourceId() == null || request.getResourceId().isEmpty();
		IEPMResourceService service = EPMFactory.getEPMFactory().getEPMResourceService("riskcategory");
		IEPMResource resource = create ? server().createResource(request.getRelativeUri())
				: server().resolveResource(service.getResource1(request, context), ResourceProfile.createFullProfile(service.getResource1(request, context)));
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(resource, request, create, context);
		return server().saveResource(resource, repository(), context).getLocation();
	}

	static IEPMResourceHandle category(String location) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/" + location, new EPMGETRequest("application/xml"));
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
