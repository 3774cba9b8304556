package com.ibm.epm.impex;

import com.ibm.epm.calendar.common.server.EPMCalendarFacade;
import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel.EPMCalendarQueryModel;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.impex.component.service.IEPMImpexService;
import com.ibm.epm.impex.service.internal.MSPHandler;
import com.ibm.epm.impex.service.internal.MSPProject;
import com.ibm.epm.resource.assignment.service.internal.EPMProjectAssignmentService;
import com.ibm.epm.resource.assignment.service.internal.EPMTaskAssignmentService;
import com.ibm.epm.resource.assignment.service.internal.operations.AbstractEPMAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMProjectAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.internal.operations.EPMTaskAssignmentSaveOperation;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Boots the host once and makes the input of the tests: a project (its own area of the project
 * process, the default calendar, schedules and a constraint), tasks and dependencies stored
 * directly, calendars, users, and assignments saved by the code that follows the licence checks;
 * servlet exchanges for the raw service, uploads, and handlers that run what follows the licence
 * checks of the jobs.
 */
final class ImpexTestSupport {
	static final String FORM = "application/x-www-form-urlencoded";
	static final String ASSIGN = "com.ibm.epm.resource.assignment.common";

	private static int nextWorkItemId = 60000;

	private ImpexTestSupport() {
	}

	static synchronized void boot() throws Exception {
		TeamServer.boot();
		AbstractService.findService(IEPMService.class);
		AbstractService.findService(IWebUIService.class).postInitializeDB();
	}

	static IEPMServer server() {
		return AbstractService.findService(IEPMServer.class);
	}

	static IEPMImpexService impex() {
		return AbstractService.findService(IEPMImpexService.class);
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
	static MessageContext run(String verb, String uri, EPMRequest request) throws Exception {
		EPMFactory factory = EPMFactory.getEPMFactory();
		MessageContext context = factory.createMessageContext(uri, request);
		EPMHandler handler = factory.getHandler(context);
		handler.runService(verb, context);
		handler.composeResponse(context);
		return context;
	}

	/** The string values of the XPaths on the node, the non-empty ones joined by " ". */
	static String values(Node node, String... xpaths) throws Exception {
		StringBuilder values = new StringBuilder();
		for (String xpath : xpaths) {
			String value = XPathFactory.newInstance().newXPath().evaluate(xpath, node);
			values.append(value.isEmpty() ? "" : (values.length() == 0 ? "" : " ") + value);
		}
		return values.toString();
	}

	static Document parse(byte[] xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	static byte[] plan() throws IOException {
		return ImpexTestSupport.class.getResourceAsStream("/plan.xml").readAllBytes();
	}

	/** A zip of the files, named 1.xml, 2.xml ... */
	static byte[] zip(byte[]... files) throws IOException {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			for (int i = 0; i < files.length; i++) {
				out.putNextEntry(new ZipEntry((i + 1) + ".xml"));
				out.write(files[i]);
			}
		}
		return zip.toByteArray();
	}

	/** A multipart/form-data body (boundary "part") of one file part of the content type. */
	static byte[] multipart(String contentType, byte[] file) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--part\r\nContent-Disposition: form-data; name=\"file\"; filename=\"plan\"\r\nContent-Type: " + contentType
				+ "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(file);
		body.write("\r\n--part--\r\n".getBytes(StandardCharsets.UTF_8));
		return body.toByteArray();
	}

	/**
	 * A servlet request (parameters, content type, body) and a response that records its status,
	 * headers and body, for the raw service.
	 */
	static final class Exchange {
		final Map<String, String> headers = new HashMap<String, String>();
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		int status = HttpServletResponse.SC_OK;
		private final Map<String, String> parameters = new HashMap<String, String>();
		private final String contentType;
		private final byte[] content;

		Exchange(String contentType, byte[] content, String... parameters) {
			this.contentType = contentType;
			this.content = content;
			for (int i = 0; i < parameters.length; i += 2) {
				this.parameters.put(parameters[i], parameters[i + 1]);
			}
		}

		HttpServletRequest request() {
			final ByteArrayInputStream in = new ByteArrayInputStream(content);
			return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
					(proxy, method, args) -> {
						switch (method.getName()) {
						case "getParameter":
							return parameters.get(args[0]);
						case "getContentType":
							return contentType;
						case "getContentLength":
							return content.length;
						case "getHeader":
						case "getCharacterEncoding":
							return null;
						case "getInputStream":
							return new ServletInputStream() {
								public int read() throws IOException {
									return in.read();
								}

								public boolean isFinished() {
									return in.available() == 0;
								}

								public boolean isReady() {
									return true;
								}

								public void setReadListener(ReadListener listener) {
								}
							};
						default:
							throw new UnsupportedOperationException(method.getName());
						}
					});
		}

		HttpServletResponse response() {
			return (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletResponse.class },
					(proxy, method, args) -> {
						switch (method.getName()) {
						case "setStatus":
						case "sendError":
							status = (Integer) args[0];
							return null;
						case "setHeader":
							headers.put((String) args[0], (String) args[1]);
							return null;
						case "setContentType":
						case "setCharacterEncoding":
							return null;
						case "getOutputStream":
							return new ServletOutputStream() {
								public void write(int b) {
									body.write(b);
								}

								public boolean isReady() {
									return true;
								}

								public void setWriteListener(WriteListener listener) {
								}
							};
						default:
							throw new UnsupportedOperationException(method.getName());
						}
					});
		}

		Document document() throws Exception {
			return parse(body.toByteArray());
		}
	}

	/**
	 * Exports the project as MSPHandler does, its export operation run as EPMServer.runOperation
	 * runs it after the licence check: through the project area's process.
	 */
	static Document export(IWorkItem project) throws Exception {
		MSPHandler handler = new MSPHandler() {
			public IEPMServer getEPMServer() {
				return (IEPMServer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IEPMServer.class }, (proxy, method, args) -> {
					if (method.getName().equals("runOperation")) {
						AbstractService.findService(IProcessServerService.class).getServerProcess((IProcessArea) args[1])
								.adviseAndExecute((AdvisableOperation) args[0]);
						return null;
					}
					try {
						return method.invoke(server(), args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
			}
		};
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/projects/" + project.getId(), new EPMGETRequest("msp"));
		return new MSPProject(handler, context.getEPMRequest(), context).getProject();
	}

	/**
	 * The "msp" handler with the EPM resource services it posts to replaced by a recorder: each
	 * post is kept (its uri, then the values of the fields), answered with a link to
	 * {collection}/{number of the post}, and a project reads back as its link.
	 */
	static final class RecordingHandler extends MSPHandler {
		final List<String> posts = new ArrayList<String>();
		/** The link the project post is answered with (null: as any other post). */
		String project;

		public Document postResourceXML(String uri, EPMRequest request, MessageContext context) throws EPMException {
			try {
				Document body = parse(request.getBody().readAllBytes());
				posts.add(uri + " " + values(body, "/*/summary", "/*/Parent/link/@relativeHref", "/*/Calendar", "/*/DependsOn/link/@relativeHref",
						"/*/Task/link/@relativeHref", "/*/User/link/@relativeHref", "/*/contourValue", "/*/*/toDate"));
				String link = project != null && uri.equals("resources/projects") ? project : uri.substring("resources/".length()) + "/" + posts.size();
				return parse(("<r><link relativeHref=\"" + link + "\"/></r>").getBytes());
			} catch (Exception e) {
				throw new EPMException(e);
			}
		}

		public Document getResourceInXML(String uri, EPMRequest request, MessageContext context) throws EPMException {
			if (!uri.startsWith("resources/projects/")) {
				return super.getResourceInXML(uri, request, context);
			}
			try {
				return parse(("<project relativeHref=\"" + uri.substring("resources/".length()) + "\"/>").getBytes());
			} catch (Exception e) {
				throw new EPMException(e);
			}
		}
	}

	/** A project heading its own area of the project process, on the default calendar. */
	static IWorkItem project(String name, String start, String finish, int days) throws Exception {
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
		EPMProjectAreaReferences reference = (EPMProjectAreaReferences) newItem("EPMProjectAreaReferences", "com.ibm.epm.work.component");
		reference.setReferencedProjectArea(area);
		reference.setReferencedItem(project);
		reference.setReferenceType(ProjectAreaReferenceType.PROJECT_LITERAL);
		repository().saveItem(reference);
		server().createLink("com.ibm.epm.work.linktype.associatedCalendar", project, defaultCalendar());
		schedules(project, start, finish, days);
		constraint(project);
		return project;
	}

	/** A work item of the type (task, summarytask ...) under the parent, with its schedules and constraint. */
	static IWorkItem task(IWorkItem parent, String type, String name, String start, String finish, int days) throws Exception {
		IWorkItem task = workItem(parent.getProjectArea(), type, name);
		server().createLink("com.ibm.team.workitem.linktype.parentworkitem", task, parent);
		schedules(task, start, finish, days);
		constraint(task);
		return task;
	}

	/** The successor cannot start before the predecessor ends. */
	static void dependency(IWorkItem predecessor, IWorkItem successor) throws Exception {
		server().createLink("com.ibm.team.workitem.linktype.blocksworkitem", predecessor, successor);
	}

	/** A user on the calendar (the default one when null). */
	static IContributor user(String userId, IItemHandle calendar) throws Exception {
		IContributor user = (IContributor) IContributor.ITEM_TYPE.createItem();
		user.setUserId(userId);
		user.setName(userId);
		user = (IContributor) repository().saveItem(user);
		server().createLink("com.ibm.epm.resource.epmuser.calendarLink", user, calendar == null ? defaultCalendar() : calendar);
		return user;
	}

	/** A calendar of 8 hours a day at calendars/{id}, linked to nothing yet. */
	static IItemHandle calendar(String id) throws Exception {
		EPMCalendar calendar = EPMCalendarFacade.createCalendar(Timestamp.valueOf("2000-01-01 00:00:00"), Timestamp.valueOf("2050-01-01 00:00:00"),
				new BigDecimal(8), WeekDayEnum.MONDAY_LITERAL, UUID.generate(), id, "calendars/" + id);
		calendar.setCalendarType(CalendarTypeEnum.ASSIGNED_LITERAL);
		return repository().saveItem(calendar);
	}

	/**
	 * Creates an assignment as its resource service does after the licence check: the resource is
	 * made from the form by the generator the handler uses, and the save operation runs through the
	 * project area's process.
	 */
	static IEPMResource assign(String uri, Map<String, String[]> form) throws Exception {
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext(uri, new EPMPOSTRequest(form, null, FORM));
		EPMRequest request = context.getEPMRequest();
		IEPMResourceService service = EPMFactory.getEPMFactory().getEPMResourceService(request.getResourceUri());
		IEPMResource assignment = server().createResource(request.getRelativeUri());
		UrlEncodedEPMResourceGenerator.INSTANCE.populateCompleteResource(assignment, request, true, context);
		boolean task = service instanceof EPMTaskAssignmentService;
		IEPMResourceHandle element = EPMAssignmentUtil.getWorkElementForAssignment(assignment,
				assignment.getResourceDefinition().getLinkDefintion(task ? "Task" : "Project"), server());
		IWorkItem workItem = (IWorkItem) server().resolveIItemHandle(((EPMWorkItemResourceHandle) element).getJazzItemHandle(),
				ResourceProfile.createFullProfileForWorkItem());
		IProjectArea area = (IProjectArea) server().resolveIItemHandle(workItem.getProjectArea(),
				ResourceProfile.createFullProfile(workItem.getProjectArea().getItemType()));
		AbstractEPMAssignmentSaveOperation operation = task
				? new EPMTaskAssignmentSaveOperation(assignment, (EPMTaskAssignmentService) service, request, context, area, null)
				: new EPMProjectAssignmentSaveOperation(assignment, (EPMProjectAssignmentService) service, request, context, area, null);
		operation.addAction("create");
		AbstractService.findService(IProcessServerService.class).getServerProcess(area).adviseAndExecute(operation);
		return operation.getSavedAssignment();
	}

	private static IItemHandle defaultCalendar() throws Exception {
		return server().getItemHandleByUri("calendars/default", EPMCalendarQueryModel.ROOT.selfURI(), EPMCalendarQueryModel.ROOT);
	}

	private static IWorkItem workItem(IProjectAreaHandle projectArea, String type, String summary) throws Exception {
		IWorkItemServer workItemServer = AbstractService.findService(IWorkItemServer.class);
		IWorkItem workItem = workItemServer.createWorkItem2(workItemServer.findWorkItemType(projectArea, type, null));
		workItem.setHTMLSummary(XMLString.createFromPlainText(summary));
		((WorkItem) workItem).setId(nextId());
		return (IWorkItem) repository().saveItem(workItem);
	}

	private static void schedules(IWorkItem workItem, String start, String finish, int days) throws Exception {
		for (String link : new String[] { "com.ibm.epm.proposedSchedule", "com.ibm.epm.plannedSchedule" }) {
			EPMSchedule schedule = (EPMSchedule) newItem("EPMSchedule", ASSIGN);
			schedule.setScheduleType(link.endsWith("proposedSchedule") ? EPMScheduleType.PROPOSED_LITERAL : EPMScheduleType.PLANNED_LITERAL);
			schedule.setStartDate(Timestamp.valueOf(start + " 08:00:00"));
			schedule.setFinishDate(Timestamp.valueOf(finish + " 17:00:00"));
			schedule.setDuration(days);
			schedule.setEffort(days * 8);
			server().createLink(link, workItem, repository().saveItem(schedule));
		}
	}

	private static void constraint(IWorkItem workItem) throws Exception {
		WBSConstraint constraint = (WBSConstraint) newItem("WBSConstraint", ASSIGN);
		constraint.setConstraintType(EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL);
		constraint.setAssignmentType(AssignmentTypeEnum.EFFORT_LITERAL);
		server().createLink("com.ibm.epm.schedule.constraint", repository().saveItem(constraint), workItem);
	}

	private static synchronized int nextId() {
		return nextWorkItemId++;
	}

	private static IItem newItem(String typeName, String namespace) {
		return (IItem) IItemType.IRegistry.INSTANCE.getItemType(typeName, namespace).createItem();
	}
}
