/*
 * Ties a new project area to a newly stored program through a program reference. It then renames
 * the area through the EPM server and reads the program back with a full profile, expecting the
 * program's name to have followed the rename.
 */
package com.ibm.epm.wbs;

import static com.ibm.epm.wbs.WbsTestSupport.projectArea;
import static com.ibm.epm.wbs.WbsTestSupport.reference;
import static com.ibm.epm.wbs.WbsTestSupport.server;
import static org.junit.Assert.assertEquals;

import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.team.process.common.IProjectArea;

import org.junit.BeforeClass;
import org.junit.Test;

/** The participants keep the work breakdown in step with what the host saves. */
public class ParticipantsTest {

	@BeforeClass
	public static void boot() throws Exception {
		WbsTestSupport.boot();
	}

	@Test
	public void renamesTheProgramOfARenamedProjectArea() throws Exception {
		IProjectArea area = projectArea("Program before", "com.ibm.epm.projectProcess");
		EPMProgram program = WbsTestSupport.program("Program before");
		reference(area, program, ProjectAreaReferenceType.PROGRAM_LITERAL);

		server().updateProjectAreaName("Program after", area);

		// Resolves the program again, because the instance in hand still holds the name it was
		// saved with.
		EPMProgram renamed = (EPMProgram) server().resolveIItemHandle(program.getItemHandle(), ResourceProfile.createFullProfile(program.getItemType()));
		assertEquals("Program after", renamed.getName());
	}
}
