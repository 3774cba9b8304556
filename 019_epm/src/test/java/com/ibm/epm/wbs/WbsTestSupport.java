package com.ibm.epm.wbs;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Boots the host once and makes the input of the tests: project areas of a predefined process,
 * work items and EPM items stored directly (so no operation runs while the input is made), links.
 */
final class WbsTestSupport {
	static final String FORM = "application/x-www-form-urlencoded";

	private static int nextWorkItemId = 90000;

	private WbsTestSupport() {
	}

	/** Boots the host and initializes the EPM data (the admin project area); both only once. */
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

	/** Runs the request through the handler EPMFactory picks (behind the licence check). */
	static MessageContext run(String verb, String uri, EPMRequest request) throws Exception {
		EPMFactory factory = EPMFactory.getEPMFactory();
		MessageContext context = factory.createMessageContext(uri, request);
		EPMHandler handler = factory.getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
		return context;
	}

	/** The errorCode of an XML or JSON error result, null for any other result. */
	static String errorCode(EPMResult result) {
		if (result instanceof EPMXMLResult) {
			String code = ((EPMXMLResult) result).getDocument().getDocumentElement().getAttribute("errorCode");
			return code.isEmpty() ? null : code;
		}
		return result instanceof EPMJSONResult ? (String) ((EPMJSONResult) result).getResult().get("errorCode") : null;
	}

	/** A new project area of the predefined process with its timeline, created through the EPM server. */
	static IProjectArea projectArea(String name, String processId) throws Exception {
		String definition = server().findProcessDefinition(processId).getItemId().getUuidValue();
		IProjectAreaHandle handle = server().createProjectArea(name, definition, 0, null, null, null);
		IProjectArea projectArea = (IProjectArea) ((IProjectArea) server().resolveIItemHandle(handle, ResourceProfile.createFullProfile(handle.getItemType()))).getWorkingCopy();
		IDevelopmentLine timeline = (IDevelopmentLine) IDevelopmentLine.ITEM_TYPE.createItem();
		timeline.setName(name + " Timeline");
		timeline.setId("defaultTimeline");
		timeline.setProjectArea(projectArea);
		projectArea.setProjectDevelopmentLine(timeline);
		projectArea.addDevelopmentLine(timeline);
		server().saveProcessItems(projectArea, timeline);
		return (IProjectArea) server().resolveIItemHandle(handle, ResourceProfile.createFullProfile(handle.getItemType()));
	}

	/** A work item of the type, stored directly with an id of its own. */
	static IWorkItem workItem(IProjectAreaHandle projectArea, String type, String summary) throws Exception {
		IWorkItemServer workItemServer = AbstractService.findService(IWorkItemServer.class);
		IWorkItem workItem = workItemServer.createWorkItem2(workItemServer.findWorkItemType(projectArea, type, null));
		workItem.setHTMLSummary(XMLString.createFromPlainText(summary));
		((WorkItem) workItem).setId(nextId());
		return (IWorkItem) repository().saveItem(workItem);
	}

	private static synchronized int nextId() {
		return nextWorkItemId++;
	}

	/** Makes the project area an EPM one: its references item points at the program or project. */
	static EPMProjectAreaReferences reference(IProjectAreaHandle projectArea, IItemHandle referenced, ProjectAreaReferenceType type)
			throws Exception {
		EPMProjectAreaReferences reference = (EPMProjectAreaReferences) newItem("EPMProjectAreaReferences", "com.ibm.epm.work.component");
		reference.setReferencedProjectArea(projectArea);
		reference.setReferencedItem(referenced);
		reference.setReferenceType(type);
		return (EPMProjectAreaReferences) repository().saveItem(reference);
	}

	/** A program stored directly at program/{id}. */
	static EPMProgram program(String name) throws Exception {
		EPMProgram program = (EPMProgram) newItem("EPMProgram", "com.ibm.epm.work.component");
		int id = nextId();
		program.setName(name);
		program.setId(id);
		program.setSelfURI("program/" + id);
		return (EPMProgram) repository().saveItem(program);
	}

	static IItem newItem(String typeName, String namespace) {
		return (IItem) IItemType.IRegistry.INSTANCE.getItemType(typeName, namespace).createItem();
	}

	static void link(String linkTypeId, IItemHandle source, IItemHandle target) throws Exception {
		server().createLink(linkTypeId, source, target);
	}
}
