/*
 * Checks the validation and delete rules of the skill, competency, proficiency, profile and static
 * pool services by calling the code behind their admin checks, using invoke for their non-public
 * rules. The one-time boot stores two skills, one proficiency and two competencies that the tests
 * share. Each test saves its own resources with the support's save, build and edit, and reads them
 * back as JSON through get. Failures are compared by error code: refusal turns an EPMException
 * from any call into its code, or null on success, so one assertion covers both refused and
 * accepted input.
 */
package com.ibm.epm.resource.service.internal;

import static com.ibm.epm.resource.service.internal.ResourceTestSupport.build;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.edit;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.get;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.handle;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.hrefs;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.invoke;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.params;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.repository;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.save;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.server;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.epm.resource.service.managers.internal.EPMProfileManager;
import com.ibm.team.repository.common.UUID;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the administered resources. Their services check admin rights and the admin licence
 * first, which the licence always refuses, so these tests call the code that follows the check.
 */
public class ResourceRulesTest {
	/**
	 * Locations returned by save for the boot's resources; tests prefix them with "resources/" to
	 * read them and turn them into handles or item ids.
	 */
	private static String go, rust, good, lead, plan;

	@BeforeClass
	public static void boot() throws Exception {
		// The support's boot must come first, because every save below goes through its server and
		// repository.
		ResourceTestSupport.boot();
		// "Go", "Lead" and "Good" are the names refusesTakenNamesWithTheServicesDuplicateErrors
		// expects to find taken. Rust and plan are used only by the assignment lookups of
		// findsTheAssignmentsThatHoldBackDeletes.
		go = save("skills", "name", "Go");
		rust = save("skills", "name", "Rust");
		good = save("proficiencies", "name", "Good");
		lead = save("competencies", "name", "Lead");
		plan = save("competencies", "name", "Plan");
	}

	@Test
	public void validatesProfilesAndKeepsTheirAssignmentsInside() throws Exception {
		EPMProfileService service = service("profile");
		// An embedded assignment is given as one parameter value of comma-separated field=location
		// pairs.
		String competency = "competency=" + lead + ",proficiency=" + good;
		String skill = "skill=" + go + ",proficiency=" + good;
		// Each input changes one thing against a valid profile: -1 years gives CRRES0005E, a skill
		// assignment with no competency assignment gives CRRES0030E, and the same competency
		// assignment twice gives CRRES0031E.
		assertEquals("CRRES0005E", refusal(() -> validate(service, params("name", "P", "experienceInYears", "-1", "competencyassignment", competency))));
		assertEquals("CRRES0030E", refusal(() -> validate(service, params("name", "P", "experienceInYears", "1", "skillassignment", skill))));
		Map<String, String[]> twice = params("name", "P", "experienceInYears", "1", "skillassignment", skill);
		// params gives one value per name, so the two-value array is put in by hand, replacing the
		// single value.
		twice.put("competencyassignment", new String[] { competency, competency });
		assertEquals("CRRES0031E", refusal(() -> validate(service, twice)));

		// Validation and then the manager's create are the steps the service's create runs after
		// its checks.
		IEPMResource profile = build("profile", params("name", "Developer", "experienceInYears", "2", "competencyassignment", competency, "skillassignment", skill));
		service.fValidator.validateCreate(profile);
		String location = new EPMProfileManager(service).createResource(profile, null).getLocation();
		Map<?, ?> saved = (Map<?, ?>) get("resources/" + location).get("profile");
		// The form string "2" comes back from the JSON read as the number 2.
		assertEquals(2, saved.get("experienceInYears"));
		Map<?, ?> assignment = (Map<?, ?>) ((List<?>) saved.get("skillassignment")).get(0);
		assertEquals(List.of(go), hrefs(assignment, "skill"));

		// an update adding a competency the profile has already
		IEPMResource edited = edit(location, params("competencyassignment", competency));
		// The edit is never saved. validateUpdate compares the new assignment with the lead
		// assignment the profile already stores. The lambda returns null only because a Callable
		// must return a value.
		assertEquals("CRRES0031E", refusal(() -> { service.fValidator.validateUpdate(edited); return null; }));

		// deleting a profile deletes its assignments first
		assertEquals(true, invoke(service("skills"), "validateSkillAssociationWithSkillAssignment", itemId(go)));
		// References are removed for each assignment field before the manager deletes the profile.
		// This is the order the comment above describes.
		invoke(service, "deleteProfileReferences", EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT, handle(location), null);
		invoke(service, "deleteProfileReferences", EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT, handle(location), null);
		new EPMProfileManager(service).deleteResource(handle(location), null);
		// After the delete, no assignment refers to go or lead.
		assertEquals(false, invoke(service("skills"), "validateSkillAssociationWithSkillAssignment", itemId(go)));
		assertEquals(false, invoke(service("competencies"), "validateCompetencyAssociationWithCompetencyAssignment", itemId(lead)));
	}

	@Test
	public void keepsPoolNamesUniqueUnderAParentAndPoolTypesThoseOfTheParent() throws Exception {
		EPMStaticPoolService service = service("staticpools");
		String team = save("staticpooltypes", "name", "Team");
		String site = save("staticpooltypes", "name", "Site");
		// The top pool has an empty parent; the child below it names top both as parent and as
		// ParentStaticPool, and has the same type.
		String top = save("staticpools", "name", "Engineering", "parent", "", "StaticPoolType", team);
		String child = save("staticpools", "name", "Web", "parent", top, "ParentStaticPool", top, "StaticPoolType", team);

		// Names are compared without regard to case and only among pools with the same parent.
		// "engineering" at top level and "WEB" under top clash, while "Web" at top level passes.
		assertEquals("CRRES0015E", refusal(() -> validatePool(service, "name", "engineering", "parent", "", "StaticPoolType", team)));
		assertEquals("CRRES0015E", refusal(() -> validatePool(service, "name", "WEB", "parent", top, "ParentStaticPool", top, "StaticPoolType", team)));
		assertNull(refusal(() -> validatePool(service, "name", "Web", "parent", "", "StaticPoolType", team)));
		// A pool with no StaticPoolType gives CRRES0013E. A child whose type, site, is not a type
		// of its parent (only team) gives CRRES0012E.
		assertEquals("CRRES0013E", refusal(() -> validatePool(service, "name", "Mobile", "parent", "")));
		assertEquals("CRRES0012E", refusal(() -> validatePool(service, "name", "Mobile", "parent", top, "ParentStaticPool", top, "StaticPoolType", site)));

		// a new pool type of the top pool passes on to its children
		Map<String, String[]> newType = params();
		// One value removes team, marked with ":del", and the other adds site, so the top pool
		// ends up with site only.
		newType.put("StaticPoolType", new String[] { team + ":del", site });
		IEPMResource pool = edit(top, newType);
		// The pool is saved first and the saved result is handed to the rule. The child's types
		// then follow the parent's: only site.
		invoke(service, "linkChildrenwithParentPoolType", server().saveResource(pool, repository(), null), null);
		assertEquals(List.of(site), hrefs((Map<?, ?>) get("resources/" + child).get("staticpool"), "StaticPoolType"));
	}

	@Test
	public void findsTheAssignmentsThatHoldBackDeletes() throws Exception {
		// Neither the Cobol skill nor the Unused proficiency gets an assignment, so both stand for
		// the negative case.
		String unusedSkill = save("skills", "name", "Cobol");
		String unused = save("proficiencies", "name", "Unused");
		save("competencyassignments", "competency", plan, "proficiency", good);
		save("skillassignments", "skill", rust, "proficiency", good);
		assertEquals(true, invoke(service("skills"), "validateSkillAssociationWithSkillAssignment", itemId(rust)));
		assertEquals(false, invoke(service("skills"), "validateSkillAssociationWithSkillAssignment", itemId(unusedSkill)));
		assertEquals(true, invoke(service("competencies"), "validateCompetencyAssociationWithCompetencyAssignment", itemId(plan)));
		assertEquals(true, invoke(service("proficiencies"), "validateProficiencyAssociationWithSkillAssignment", itemId(good)));
		// The proficiencies service answers the competency-assignment lookup too; it is false for
		// a proficiency no assignment uses.
		assertEquals(false, invoke(service("proficiencies"), "validateCompetencyAssociationWithCompetencyAssignment", itemId(unused)));
	}

	@Test
	public void refusesTakenNamesWithTheServicesDuplicateErrors() throws Exception {
		String region = save("staticpooltypes", "name", "Region");
		// Each collection reports a taken name with its own code: skills CRRES0007E, competencies
		// CRRES0008E, staticpooltypes CRRES0009E, proficiencies CRRES0011E.
		assertEquals("CRRES0007E", refusal(() -> saveAs("skills", build("skills", params("name", "Go")))));
		assertEquals("CRRES0008E", refusal(() -> saveAs("competencies", build("competencies", params("name", "Lead")))));
		assertEquals("CRRES0011E", refusal(() -> saveAs("proficiencies", build("proficiencies", params("name", "Good")))));
		assertEquals("CRRES0009E", refusal(() -> saveAs("staticpooltypes", build("staticpooltypes", params("name", "Region")))));
		// Renaming a stored skill to a taken name is refused with the same code as creating one.
		assertEquals("CRRES0007E", refusal(() -> saveAs("skills", edit(rust, params("name", "Go")))));
		// Saving region under its own name, with only a new description, passes: a resource does
		// not clash with itself.
		assertNull(refusal(() -> saveAs("staticpooltypes", edit(region, params("name", "Region", "description", "Where")))));
	}

	/** Saves as the service's create and update do after their checks, mapping a failure as they do. */
	private static Object saveAs(String uri, IEPMResource resource) throws Exception {
		try {
			return server().saveResource(resource, repository(), null);
		} catch (EPMException e) {
			// A save failure goes through the service's checkSaveException, the mapping its create
			// and update use, so the tests see the service's duplicate codes.
			return invoke(service(uri), "checkSaveException", resource, e);
		}
	}

	private static Object validate(EPMProfileService service, Map<String, String[]> parameters) throws Exception {
		service.fValidator.validateCreate(build("profile", parameters));
		return null;
	}

	/**
	 * The type check runs before the name check, and the first rule to throw decides the code.
	 */
	private static Object validatePool(EPMStaticPoolService service, String... parameters) throws Exception {
		IEPMResource pool = build("staticpools", params(parameters));
		invoke(service, "validatePoolType", pool);
		return invoke(service, "validatePoolNamesAtSameLevel", pool, null, null, false);
	}

	/** The error code the call ends with, null when it succeeds. */
	private static String refusal(Callable<Object> call) throws Exception {
		// Only an EPMException becomes a code; any other exception fails the test.
		try {
			call.call();
			return null;
		} catch (EPMException e) {
			return e.getErrorCode();
		}
	}

	private static UUID itemId(String location) throws Exception {
		// The association lookups take the item UUID, read from the handle that the location
		// resolves to.
		return handle(location).getHandle().getItemId();
	}
}
