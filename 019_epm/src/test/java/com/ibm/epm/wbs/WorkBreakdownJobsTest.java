package com.ibm.epm.wbs;

import static com.ibm.epm.wbs.WbsTestSupport.FORM;
import static com.ibm.epm.wbs.WbsTestSupport.errorCode;
import static com.ibm.epm.wbs.WbsTestSupport.params;
import static com.ibm.epm.wbs.WbsTestSupport.run;
import static org.junit.Assert.assertEquals;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.response.transport.EPMDTOResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.epm.workWebDTO.dto.model.ProcessDefinition;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.internal.common.rest.ProjectAreaDTO;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.junit.BeforeClass;
import org.junit.Test;

/** The work breakdown jobs through the host boot: from the start, and behind the licence check. */
public class WorkBreakdownJobsTest {

	@BeforeClass
	public static void boot() throws Exception {
		WbsTestSupport.boot();
	}

	@Test
	public void saysNoLicenceFromTheStart() throws Exception {
		IEPMService service = AbstractService.findService(IEPMService.class);
		assertEquals("CRIPM0025E", errorCode(service.post("resources/program", new EPMPOSTRequest(params("name", "P"), null, FORM)).getResult()));
		assertEquals("CRIPM0025E", errorCode(service.get("resources/projects", new EPMGETRequest("application/xml")).getResult()));
	}

	@Test
	public void initializesTheAdministrationOnceAndOffersTheProjectProcess() throws Exception {
		IWebUIService webUI = AbstractService.findService(IWebUIService.class);
		ProjectAreaDTO admin = webUI.getAdminProjectArea();
		assertEquals("Project Management Administration", admin.getName());
		assertEquals(admin.getItemId(), webUI.postInitializeDB().getItemId());

		Object processes = ((EPMDTOResult) run("get", "services/EPMWorkComponentServices/getPredefinedProcesses",
				new EPMGETRequest("application/xml")).getEPMResponse().getResult()).getResult();
		List<String> ids = new ArrayList<String>();
		for (EObject process : (EObject[]) processes) {
			ids.add(((ProcessDefinition) process).getId());
		}
		assertEquals("[com.ibm.epm.projectProcess]", ids.toString());
	}

	@Test
	public void refusesIncompleteCreationsBeforeTheyReachTheCheck() throws Exception {
		assertEquals("CRWRK0053E", errorOf("post", "resources/projects", params("summary", "P1")));
		String program = WbsTestSupport.program("Program of incomplete projects").getSelfURI();
		assertEquals("CRWRK0087E", errorOf("post", "resources/projects", params("summary", "P1", "Program", program)));
		assertEquals("CRIPM0009E", errorOf("post", "resources/projects", params("summary", "P1", "Program", program, "Calendar", "calendars/none")));
		assertEquals("CRWRK0015E", errorOf("post", "resources/projects", params("summary", "P1", "processDefinition", "no.such.process")));
		assertEquals("CRWRK0053E", errorOf("post", "resources/workitems", params("summary", "W1")));
		IProjectArea area = WbsTestSupport.projectArea("Area of incomplete iterations", "com.ibm.epm.projectProcess");
		IWorkItem project = WbsTestSupport.workItem(area, "project", "P2");
		WbsTestSupport.reference(area, project, ProjectAreaReferenceType.PROJECT_LITERAL);
		assertEquals("CRWRK0053E", errorOf("post", "resources/iteration", params("Parent", "projects/" + project.getId())));
		assertEquals("CRWRK0060E", errorOf("post", "resources/iteration", params("summary", "I1", "Parent", program)));
	}

	@Test
	public void refusesReadsOfWhatIsNoWorkBreakdownElement() throws Exception {
		assertEquals("CRWRK0075E", errorOf("get", "resources/workitems/abc", null));
		assertEquals("CRWRK0076E", errorOf("get", "resources/workitems/424242", null));
		assertEquals("CRWRK0058E", errorOf("get", "resources/iteration", null));
		assertEquals("CRWRK0063E", errorOf("get", "resources/iteration/abc", null));
	}

	@Test
	public void savesAProjectCalendarLinkedToItsProject() throws Exception {
		IProjectArea area = WbsTestSupport.projectArea("Project with its own calendar", "com.ibm.epm.projectProcess");
		IWorkItem project = WbsTestSupport.workItem(area, "project", "Project with its own calendar");
		WbsTestSupport.reference(area, project, ProjectAreaReferenceType.PROJECT_LITERAL);
		EPMWorkItemResourceHandle projectHandle = new EPMWorkItemResourceHandle(project);
		Map<String, String[]> form = params("name", "Own calendar", "hrsPerDay", "6", "calendarType", "ASSIGNED", "WorkElement", "projects/" + project.getId());

		IEPMService service = AbstractService.findService(IEPMService.class);
		assertEquals("CRIPM0025E", errorCode(service.post("resources/calendars", new EPMPOSTRequest(form, null, FORM)).getResult()));

		// behind the check: the project save operation the work utility service runs for a WorkElement calendar
		MessageContext context = EPMFactory.getEPMFactory().createMessageContext("resources/calendars", new EPMPOSTRequest(form, null, FORM));
		IEPMResource calendar = WbsTestSupport.server().createResource("calendars");
		calendar.modify("name", "Own calendar");
		calendar.modify("hrsPerDay", "6");
		calendar.modify("calendarType", "ASSIGNED");
		calendar.addLink("WorkElement", projectHandle);
		ProjectSaveOperation operation = new ProjectSaveOperation(calendar, projectHandle, WbsTestSupport.repository(), true,
				"com.ibm.epm.projectOperations", area, WbsTestSupport.server(), context);
		operation.addAction(ProjectSaveOperation.UPDATE_ACTION_ID);
		WbsTestSupport.execute(operation, area);

		IEPMResourceHandle[] calendars = WbsTestSupport.server().getLinkedResourcesForSource(projectHandle, "com.ibm.epm.work.linktype.associatedCalendar");
		assertEquals(1, calendars.length);
		assertEquals(operation.getSavedCalendar().getLocation(), calendars[0].getLocation());
		assertEquals("Own calendar", calendars[0].getTitle());
	}

	private static String errorOf(String verb, String uri, Map<String, String[]> parameters) throws Exception {
		if ("get".equals(verb)) {
			return errorCode(run(verb, uri, new EPMGETRequest("application/xml")).getEPMResponse().getResult());
		}
		return errorCode(run(verb, uri, new EPMPOSTRequest(parameters, null, FORM)).getEPMResponse().getResult());
	}
}
