/*
 * Drives the resource component's REST requests through ResourceTestSupport after the host boot,
 * checking the error code each request returns and the data it reads back. The class boot saves
 * shared skills, a proficiency, a competency and a second user. The tests then use the returned
 * hrefs, in the form "resources/" + href, to post, put, delete and get resources. Users' skill and
 * competency assignments are found with assignmentOf. Other tests reach the migration handler, the
 * profile-instance service and the calendar utility directly.
 */
package com.ibm.epm.resource.service.internal;

import static com.ibm.epm.resource.service.internal.ResourceTestSupport.errorCode;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.errorOf;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.get;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.hrefs;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.params;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.repository;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.save;
import static com.ibm.epm.resource.service.internal.ResourceTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.epmresource.component.internal.EPMResourceIntializer;
import com.ibm.epm.resource.service.managers.internal.migration.ResourceMigrationHandler;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.RepositoryInitializerContext;
import com.ibm.team.repository.service.TeamServer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The resource component's jobs through the host boot: from the start, and behind the licence check. */
public class ResourceJobsTest {
	/**
	 * Hrefs of items saved once in boot and shared by all tests, used both as request paths and as
	 * link values in request bodies.
	 */
	private static String java, sql, expert, design;

	@BeforeClass
	public static void boot() throws Exception {
		ResourceTestSupport.boot();
		java = save("skills", "name", "Java");
		sql = save("skills", "name", "SQL");
		expert = save("proficiencies", "name", "Expert");
		design = save("competencies", "name", "Design");
		// A second user, saved straight through the repository, so tests can tell changes to one's
		// own user from changes to someone else's.
		IContributor bob = (IContributor) IContributor.ITEM_TYPE.createItem();
		bob.setUserId("BOB");
		bob.setName("Bob");
		repository().saveItem(bob);
	}

	@Test
	public void refusesEveryRequestFromTheStart() throws Exception {
		// Calls the service directly rather than through errorOf, and expects one code for both a
		// POST and a GET.
		IEPMService service = AbstractService.findService(IEPMService.class);
		assertEquals("CRIPM0025E", errorCode(service.post("resources/skills", new EPMPOSTRequest(params("name", "Go"), null, ResourceTestSupport.FORM)).getResult()));
		assertEquals("CRIPM0025E", errorCode(service.get("resources/user", new EPMGETRequest("application/xml")).getResult()));
	}

	@Test
	public void stopsChangesOfAdministeredResourcesAtTheAdminLicence() throws Exception {
		// Posting a new item to each of these collections must give the same licence error code.
		for (String uri : new String[] { "skills", "competencies", "proficiencies", "staticpooltypes", "staticpools", "profile" }) {
			assertEquals(uri, "CRIPM0026E", errorOf("post", "resources/" + uri, params("name", "New")));
		}
		assertEquals("CRIPM0026E", errorOf("put", "resources/" + sql, params("name", "Structured query language")));
		assertEquals("CRIPM0026E", errorOf("delete", "resources/" + sql, null));
		// The skill still reads as "SQL", so the refused put did not rename it and the refused
		// delete did not remove it.
		assertEquals("SQL", ((Map<?, ?>) get("resources/" + sql).get("skill")).get("name"));
	}

	@Test
	public void readsResourcesAndListsOnlyTopLevelPools() throws Exception {
		assertTrue(hrefs(get("resources/skills"), "skills").containsAll(List.of(java, sql)));
		assertEquals("Default", ((Map<?, ?>) get("resources/profile/default").get("profile")).get("name"));
		String type = save("staticpooltypes", "name", "Department");
		// A top-level pool is saved with an empty parent, and the child names it as both parent
		// and ParentStaticPool.
		String top = save("staticpools", "name", "Sales", "parent", "", "StaticPoolType", type);
		String child = save("staticpools", "name", "North", "parent", top, "ParentStaticPool", top, "StaticPoolType", type);
		// The collection lists the top pool but not the child; the child is reachable only through
		// its parent's ChildStaticPool link.
		List<String> pools = hrefs(get("resources/staticpools"), "staticpools");
		assertTrue(pools.contains(top));
		assertFalse(pools.contains(child));
		assertEquals(List.of(child), hrefs((Map<?, ?>) get("resources/" + top).get("staticpool"), "ChildStaticPool"));
		// The pool type lists both pools, in the order top then child.
		assertEquals(List.of(top, child), hrefs((Map<?, ?>) get("resources/" + type).get("staticpooltype"), "StaticPools"));
	}

	@Test
	public void readsUsersByUserId() throws Exception {
		// Users are addressed by user ID, so their hrefs are "user/ADMIN" and "user/BOB", not item
		// IDs.
		assertTrue(hrefs(get("resources/user"), "user").containsAll(List.of("user/ADMIN", "user/BOB")));
		assertEquals("Bob", ((Map<?, ?>) get("resources/user/BOB").get("user")).get("name"));
		assertEquals("CRRES0002E", errorOf("get", "resources/user/NOBODY", null));
	}

	@Test
	public void letsUsersChangeTheirOwnSkillsAndCompetencies() throws Exception {
		// One put adds a skill and a competency assignment, each sent as a JSON body under its own
		// parameter.
		assertNull(errorOf("put", "resources/user/ADMIN", params(
				"skillassignments", "{\"skillassignments\":{\"skill\":\"" + java + "\",\"proficiency\":\"" + expert + "\"}}",
				"competencyassignments", "{\"competencyassignments\":{\"competency\":\"" + design + "\",\"proficiency\":\"" + expert + "\"}}")));
		Map<?, ?> user = (Map<?, ?>) get("resources/user/ADMIN").get("user");
		String skillAssignment = assignmentOf(user, "skillassignment", "skill", java);
		assertTrue(assignmentOf(user, "competencyassignment", "competency", design) != null);

		// Java is already assigned after the first put, so the same skill again is refused.
		assertEquals("CRRES0034E", errorOf("put", "resources/user/ADMIN", params(
				"skillassignments", "{\"skillassignments\":{\"skill\":\"" + java + "\",\"proficiency\":\"" + expert + "\"}}")));
		// An assignment without a proficiency gives a different error code.
		assertEquals("CRRES0033E", errorOf("put", "resources/user/ADMIN", params(
				"skillassignments", "{\"skillassignments\":{\"skill\":\"" + sql + "\"}}")));

		// changing only the proficiency of the Java assignment keeps its skill, so a second one is a duplicate
		Map<String, String[]> twice = params();
		twice.put("skillassignments", new String[] { "{\"skillassignments\":{\"id\":\"" + skillAssignment + "\",\"proficiency\":\"" + expert + "\"}}",
				"{\"skillassignments\":{\"skill\":\"" + java + "\",\"proficiency\":\"" + expert + "\"}}" });
		assertEquals("CRRES0034E", errorOf("put", "resources/user/ADMIN", twice));

		// An assignment named by id with "delete":"true" is removed, not updated.
		assertNull(errorOf("put", "resources/user/ADMIN", params(
				"skillassignments", "{\"skillassignments\":{\"id\":\"" + skillAssignment + "\",\"proficiency\":\"" + expert + "\",\"delete\":\"true\"}}")));
		assertFalse(hrefs((Map<?, ?>) get("resources/user/ADMIN").get("user"), "skillassignment").contains(skillAssignment));
		// After the delete the assignment item itself can no longer be read.
		assertEquals("CRIPM0009E", errorOf("get", "resources/" + skillAssignment, null));
	}

	@Test
	public void leavesOtherChangesOfUsersToTheAdministrator() throws Exception {
		// Only the user's own skills and competencies are open to the user: renaming oneself,
		// changing another user's skills and posting an assignment for another user are all
		// refused with one code.
		assertEquals("CRIPM0026E", errorOf("put", "resources/user/ADMIN", params("name", "The boss")));
		assertEquals("CRIPM0026E", errorOf("put", "resources/user/BOB", params(
				"skillassignments", "{\"skillassignments\":{\"skill\":\"" + sql + "\",\"proficiency\":\"" + expert + "\"}}")));
		assertEquals("CRIPM0026E", errorOf("post", "resources/skillassignments", params("skill", sql, "proficiency", expert, "User", "user/BOB")));
		// Creating and deleting users give codes of their own.
		assertEquals("CRRES0001E", errorOf("post", "resources/user", params("userId", "EVE")));
		assertEquals("CRRES0004E", errorOf("delete", "resources/user/BOB", null));
	}

	@Test
	public void savesAndRemovesAUsersAssignmentThroughTheContributorUtility() throws Exception {
		assertNull(errorOf("post", "resources/skillassignments", params("skill", sql, "proficiency", expert, "User", "user/ADMIN")));
		String assignment = assignmentOf((Map<?, ?>) get("resources/user/ADMIN").get("user"), "skillassignment", "skill", sql);
		// The new assignment links back to exactly one user, the one named in the post.
		assertEquals(List.of("user/ADMIN"), hrefs((Map<?, ?>) get("resources/" + assignment).get("skillassignment"), "User"));

		assertNull(errorOf("delete", "resources/" + assignment, null));
		assertFalse(hrefs((Map<?, ?>) get("resources/user/ADMIN").get("user"), "skillassignment").contains(assignment));
	}

	@Test
	public void keepsTheDefaultProfilesNameAndDescription() throws Exception {
		// Name and description of the default profile give one code, while other fields reach the
		// licence check.
		assertEquals("CRRES0028E", errorOf("put", "resources/profile/default", params("name", "Mine")));
		assertEquals("CRRES0028E", errorOf("put", "resources/profile/default", params("description", "Mine")));
		assertEquals("CRIPM0026E", errorOf("put", "resources/profile/default", params("experienceInYears", "3")));
	}

	@Test
	public void servesProfileInstancesOnlyThroughTheirContainer() throws Exception {
		assertEquals("CRRES0025E", errorOf("get", "resources/profileinstance", null));
		assertEquals("CRRES0025E", errorOf("get", "resources/profileinstance/1", null));
		// Creating an instance outside its container gives a different code from reading.
		assertEquals("CRRES0024E", errorOf("post", "resources/profileinstance", params("name", "Copy", "experienceInYears", "1")));
		try {
			EPMProfileInstanceService service = ResourceTestSupport.service("profileinstance");
			// The service's delete must throw; fail() raises an AssertionError, which the
			// EPMException catch does not catch.
			service.deleteResource1(EPMResourceUtil.createResourceHandle(profileInstance()), null);
			fail();
		} catch (EPMException e) {
			assertEquals("CRRES0027E", e.getErrorCode());
		}
	}

	@Test
	public void removesTheDefaultProfileOnImportFromRelease1OnlyWhenNoInstanceUsesIt() throws Exception {
		ResourceMigrationHandler handler = null;
		// The last ResourceMigrationHandler among the registered handlers is the one used.
		for (AbstractMigrationHandler each : TeamServer.getMigrationHandlers()) {
			if (each instanceof ResourceMigrationHandler) {
				handler = (ResourceMigrationHandler) each;
			}
		}
		// Finds the default profile by its self URI.
		IEPMResourceHandle profile = server().getResourceByUri("profile/default",
				com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel.EPMProfileQueryModel.ROOT.selfURI(),
				com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel.EPMProfileQueryModel.ROOT);
		IItemHandle instance = profileInstance();
		// Links a fresh profile instance to the default profile, so the import with "7" below
		// finds it in use and keeps the profile.
		server().createLink("com.ibm.epm.assignment.profile.instance.profileLink", instance, profile.getHandle());
		handler.importItems("7", Collections.<IItem, com.ibm.team.repository.migration.blackboard.IUnknownProperties> emptyMap());
		assertNull(errorOf("get", "resources/profile/default", null));

		// With the link's instance deleted, an import with "8" still keeps the profile, and only
		// the import with "7" after it removes it.
		server().deleteResource(EPMResourceUtil.createResourceHandle(instance), repository());
		handler.importItems("8", Collections.<IItem, com.ibm.team.repository.migration.blackboard.IUnknownProperties> emptyMap());
		assertNull(errorOf("get", "resources/profile/default", null));
		try {
			handler.importItems("7", Collections.<IItem, com.ibm.team.repository.migration.blackboard.IUnknownProperties> emptyMap());
			assertEquals("CRIPM0009E", errorOf("get", "resources/profile/default", null));
		} finally {
			// Runs in finally so the component's initializer runs again even when the assertion
			// fails, since other tests read profile/default.
			new EPMResourceIntializer().initializeNewRepository(new RepositoryInitializerContext());
		}
	}

	@Test
	public void findsNoCalendarOfAUserWithoutOne() throws Exception {
		// A user saved directly with no calendar, for which the utility must return null.
		IContributor carol = (IContributor) IContributor.ITEM_TYPE.createItem();
		carol.setUserId("CAROL");
		carol.setName("Carol");
		IEPMResourceHandle user = EPMResourceUtil.createResourceHandle((IItemHandle) repository().saveItem(carol));
		assertNull(com.ibm.epm.resource.service.util.EPMResourceUtil.getUserCalendar(user, server()));
	}

	/** The assignment of the user's link field whose skill or competency is the given one. */
	private static String assignmentOf(Map<?, ?> user, String field, String linkName, String target) throws Exception {
		// Loads each assignment the user lists under the field and returns the first whose
		// linkName links include the target; the same field name is the key of the loaded
		// assignment's map.
		for (String assignment : hrefs(user, field)) {
			Map<?, ?> loaded = (Map<?, ?>) get("resources/" + assignment).get(field);
			if (hrefs(loaded, linkName).contains(target)) {
				return assignment;
			}
		}
		// Null when no assignment of the user links to the target.
		return null;
	}

	private static IItemHandle profileInstance() throws Exception {
		// An instance with no fields set, saved and returned as a handle for linking, deleting and
		// service calls.
		IItem instance = (IItem) IItemType.IRegistry.INSTANCE.getItemType("EPMProfileInstance", "com.ibm.epm.resource.assignment.common").createItem();
		return (IItemHandle) repository().saveItem(instance);
	}
}
