package com.ibm.epm.impex;

import com.ibm.epm.calendar.common.server.EPMCalendarFacade;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.epm.impex.component.service.IEPMImpexService;
import com.ibm.epm.impex.service.internal.MSPHandler;
import com.ibm.epm.impex.service.internal.MSPProject;
import com.ibm.epm.resource.assignment.AssignmentTestSupport;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Makes the input of the tests (AssignmentTestSupport): a project (its own area of the project
 * process, the default calendar, schedules from 8:00 to 17:00 and a constraint), tasks and
 * dependencies stored directly, calendars, users, and assignments saved by the code that follows
 * the licence checks; uploads for the raw service (RequestTestSupport.Exchange), and handlers that
 * run what follows the licence checks of the jobs.
 */
final class ImpexTestSupport extends AssignmentTestSupport {
	private ImpexTestSupport() {
	}

	static IEPMImpexService impex() {
		return AbstractService.findService(IEPMImpexService.class);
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
	 * Exports the project as MSPHandler does, its export operation run as EPMServer.runOperation
	 * runs it after the licence check: through the project area's process.
	 */
	static Document export(IWorkItem project) throws Exception {
		MSPHandler handler = new MSPHandler() {
			public IEPMServer getEPMServer() {
				return (IEPMServer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IEPMServer.class }, (proxy, method, args) -> {
					if (method.getName().equals("runOperation")) {
						execute((AdvisableOperation) args[0], (IProcessArea) args[1]);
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

	/** A project heading its own area of the project process, on the default calendar, planned from 8:00 to 17:00. */
	public static IWorkItem project(String name, String start, String finish, int days) throws Exception {
		return project(name, start + " 08:00:00", finish + " 17:00:00", days, AssignmentTypeEnum.EFFORT_LITERAL);
	}

	/** A work item of the type (task, summarytask ...) under the parent, with its schedules (8:00 to 17:00) and constraint. */
	public static IWorkItem task(IWorkItem parent, String type, String name, String start, String finish, int days) throws Exception {
		return task(parent, type, name, start + " 08:00:00", finish + " 17:00:00", days, AssignmentTypeEnum.EFFORT_LITERAL);
	}

	/** A calendar of 8 hours a day at calendars/{id}, linked to nothing yet. */
	static IItemHandle calendar(String id) throws Exception {
		EPMCalendar calendar = EPMCalendarFacade.createCalendar(Timestamp.valueOf("2000-01-01 00:00:00"), Timestamp.valueOf("2050-01-01 00:00:00"),
				new BigDecimal(8), WeekDayEnum.MONDAY_LITERAL, UUID.generate(), id, "calendars/" + id);
		calendar.setCalendarType(CalendarTypeEnum.ASSIGNED_LITERAL);
		return repository().saveItem(calendar);
	}
}
