package com.ibm.epm.wbs;

import static com.ibm.epm.wbs.WbsTestSupport.FORM;
import static com.ibm.epm.wbs.WbsTestSupport.errorCode;
import static com.ibm.epm.wbs.WbsTestSupport.params;
import static com.ibm.epm.wbs.WbsTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.response.transport.EPMDTOResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.epm.workWebDTO.dto.model.ProcessDefinition;
import com.ibm.team.process.internal.common.rest.ProjectAreaDTO;
import com.ibm.team.repository.service.AbstractService;

import java.util.ArrayList;
import java.util.List;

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
		int project = WbsTestSupport.workItem(WbsTestSupport.projectArea("Area of incomplete iterations", "com.ibm.epm.projectProcess"), "project", "P2").getId();
		assertEquals("CRWRK0053E", errorOf("post", "resources/iteration", params("Parent", "projects/" + project)));
	}

	@Test
	public void refusesReadsOfWhatIsNoWorkBreakdownElement() throws Exception {
		assertEquals("CRWRK0075E", errorOf("get", "resources/workitems/abc", null));
		assertEquals("CRWRK0076E", errorOf("get", "resources/workitems/424242", null));
		assertEquals("CRWRK0058E", errorOf("get", "resources/iteration", null));
		assertEquals("CRWRK0063E", errorOf("get", "resources/iteration/abc", null));
	}

	private static String errorOf(String verb, String uri, java.util.Map<String, String[]> parameters) throws Exception {
		if ("get".equals(verb)) {
			return errorCode(run(verb, uri, new EPMGETRequest("application/xml")).getEPMResponse().getResult());
		}
		return errorCode(run(verb, uri, new EPMPOSTRequest(parameters, null, FORM)).getEPMResponse().getResult());
	}
}
