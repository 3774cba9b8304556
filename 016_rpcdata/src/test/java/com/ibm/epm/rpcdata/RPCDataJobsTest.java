/*
 * Tests the createRPCData command in two ways. Run whole through TeamServer.runCommand, it is
 * expected to end with status 3 and leave every listed resource collection as it was. Then the
 * bundled data file's objects are rebuilt as RPC objects and posted through RPCDataTestSupport,
 * behind the licence check, one kind at a time. The kinds go in a fixed order so that later kinds
 * can find earlier hrefs in one shared map. Each post records its href, kind and form, and once
 * everything is created, each record is read back and compared field by field.
 */
package com.ibm.epm.rpcdata;

import static com.ibm.epm.rpcdata.RPCDataTestSupport.INTERNAL;
import static com.ibm.epm.rpcdata.RPCDataTestSupport.assertReadBack;
import static com.ibm.epm.rpcdata.RPCDataTestSupport.create;
import static com.ibm.epm.rpcdata.RPCDataTestSupport.objects;
import static com.ibm.epm.rpcdata.RPCDataTestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.team.repository.service.TeamServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The data-loading command: from the start, and its posts behind the licence check. */
public class RPCDataJobsTest {
	/**
	 * The collections, under "resources/", whose JSON contents are snapshotted before and after
	 * the refused runs; equal snapshots show that those runs created nothing.
	 */
	private static final String[] COLLECTIONS = { "calendars", "riskcategory", "staticpooltypes", "staticpools", "rates",
			"chargecodes", "timecodes", "proficiencies", "competencies", "skills", "profile" };
	private static IEPMService service;

	@BeforeClass
	public static void boot() throws Exception {
		// This one service is handed to every RPC object the tests build, so the objects' own
		// reads go through it.
		service = RPCDataTestSupport.boot();
	}

	@Test
	public void fromTheStartTheCommandIsRefusedEveryPostAndReturns3() throws Exception {
		// The snapshot is taken before either run so that the comparison after both runs covers
		// both.
		Map<String, Object> before = collections();
		// The property is set for the first run only, where the bare file name is given; the
		// finally clears it even if the assertion throws, so the second run and later tests see it
		// unset.
		System.setProperty(INTERNAL, "true");
		try {
			assertEquals(3, TeamServer.runCommand("createRPCData", Map.of("fromFile", RPCDataTestSupport.DATA_FILE)));
		} finally {
			System.clearProperty(INTERNAL);
		}
		// Without the property, the same bundled file is named by its full file-system path; both
		// ways of locating the file are expected to end with 3.
		assertEquals(3, TeamServer.runCommand("createRPCData", Map.of("fromFile", RPCDataTestSupport.bundledDataFile().getPath())));
		assertEquals(before, collections());

		// the read-back check of an RPC object reads through IEPMService too
		RPCCalendar calendar = new RPCCalendar(service);
		// validateObject reads the object back through the same service, so its read is refused as
		// well and it throws with the "Cannot get" message.
		calendar.name = "Default";
		try {
			calendar.validateObject("resources/calendars/default");
			// Reached only if validateObject returns normally; fail throws an AssertionError,
			// which is not an Exception, so the catch below does not swallow it.
			fail();
		} catch (Exception e) {
			assertEquals("Cannot get resources/calendars/default", e.getMessage());
		}
	}

	@Test
	public void behindTheCheckThePostsOfTheDataFileCreateItsObjects() throws Exception {
		Document data = RPCDataTestSupport.bundledData();
		// Maps a name (a code, for charge and time codes) to the href its post returned. Later
		// kinds resolve their references here, so the loop order matters, and a reference to
		// something not yet posted resolves to null.
		Map<String, String> hrefs = new HashMap<String, String>();
		List<Object[]> created = new ArrayList<Object[]>();
		for (Element e : objects(data, "calendar")) {
			RPCCalendar calendar = new RPCCalendar(service);
			calendar.name = e.getAttribute("name");
			calendar.hrsPerDay = e.getAttribute("hrsperday");
			// Every calendar is created as a system calendar, whatever its element says.
			calendar.type = CalendarTypeEnum.SYSTEM_LITERAL.getName();
			hrefs.put(calendar.name, post(created, RPCCalendar.completeURI, "calendar", calendar));
		}
		for (Element e : objects(data, "calexception")) {
			RPCCalendarException exception = new RPCCalendarException(service);
			// An exception finds its calendar's href by the calendar name in its own name
			// attribute, which is why calendars are posted first.
			exception.calendar = hrefs.get(e.getAttribute("name"));
			exception.comment = e.getAttribute("desc");
			// With no hrsperday, the hours blocked are read from the posted calendar's hrsPerDay
			// through a GET. For example, a calendar posted with hrsperday "8" gives the exception
			// 8 blocked hours.
			exception.hoursBlocked = e.getAttribute("hrsperday").isEmpty() ? (BigDecimal) read(exception.calendar, "calendar").get("hrsPerDay")
					: new BigDecimal(e.getAttribute("hrsperday"));
			// An empty dayofmonth or monthofyear becomes 0; a non-numeric one throws
			// NumberFormatException and fails the test.
			exception.dayOfMonth = e.getAttribute("dayofmonth").isEmpty() ? 0 : Integer.parseInt(e.getAttribute("dayofmonth"));
			exception.monthOfYear = e.getAttribute("monthofyear").isEmpty() ? 0 : Integer.parseInt(e.getAttribute("monthofyear"));
			exception.dayOfWeek = WeekDayEnum.getByName(e.getAttribute("dayofweek"));
			exception.exceptionType = ExceptionTypeEnum.getByName(e.getAttribute("type"));
			exception.fromDate = DateUtil.convertToCalendarNoTime(e.getAttribute("start"));
			exception.toDate = DateUtil.convertToCalendarNoTime(e.getAttribute("end"));
			// Calendar exceptions are the only kind posted as non-admin, so create expects no
			// error and takes the href from the response. The href is not kept in hrefs because
			// nothing refers to an exception.
			post(created, RPCCalendarException.completeURI, "exception", exception);
		}
		for (Element e : objects(data, "risk")) {
			RPCRiskCategory category = new RPCRiskCategory(service);
			category.name = e.getAttribute("name");
			category.desc = e.getAttribute("desc");
			post(created, RPCRiskCategory.completeURI, "riskcategory", category);
		}
		for (Element e : objects(data, "pooltype")) {
			RPCPoolType type = new RPCPoolType(service);
			type.name = e.getAttribute("name");
			type.desc = e.getAttribute("desc");
			hrefs.put(type.name, post(created, RPCPoolType.completeURI, "staticpooltype", type));
		}
		for (Element e : objects(data, "pool")) {
			RPCPool pool = new RPCPool(service);
			pool.name = e.getAttribute("name");
			pool.desc = e.getAttribute("desc");
			// A pool's parent is looked up among pools already posted, so a parent pool must come
			// before its children in the file; otherwise the parent stays null.
			pool.pooltype = hrefs.get(e.getAttribute("pooltype"));
			pool.parent = hrefs.get(e.getAttribute("parent"));
			hrefs.put(pool.name, post(created, RPCPool.completeURI, "staticpool", pool));
		}
		for (Element e : objects(data, "rate")) {
			RPCRate rate = new RPCRate(service);
			rate.name = e.getAttribute("name");
			rate.desc = e.getAttribute("desc");
			rate.costStr = e.getAttribute("cost");
			rate.sellingStr = e.getAttribute("selling");
			hrefs.put(rate.name, post(created, RPCRate.completeURI, "rate", rate));
		}
		for (Element e : objects(data, "chargecode")) {
			RPCChargeCode code = new RPCChargeCode(service);
			code.name = e.getAttribute("name");
			code.desc = e.getAttribute("desc");
			code.code = e.getAttribute("code");
			code.isCategory = e.getAttribute("category");
			code.parent = hrefs.get(e.getAttribute("parent"));
			// Charge codes are keyed by code, not name, so a parent attribute names the parent's
			// code. Names and codes share one map, and a later entry with the same key replaces an
			// earlier one.
			hrefs.put(code.code, post(created, RPCChargeCode.completeURI, "chargecode", code));
		}
		for (Element e : objects(data, "timecode")) {
			RPCTimeCode code = new RPCTimeCode(service);
			code.name = e.getAttribute("name");
			code.desc = e.getAttribute("desc");
			code.code = e.getAttribute("code");
			code.parent = hrefs.get(e.getAttribute("parent"));
			hrefs.put(code.code, post(created, RPCTimeCode.completeURI, "timecode", code));
		}
		for (Element e : objects(data, "proficiency")) {
			RPCProficiency proficiency = new RPCProficiency(service);
			proficiency.name = e.getAttribute("name");
			proficiency.desc = e.getAttribute("desc");
			hrefs.put(proficiency.name, post(created, RPCProficiency.completeURI, "proficiency", proficiency));
		}
		for (Element e : objects(data, "competency")) {
			RPCCompetency competency = new RPCCompetency(service);
			competency.name = e.getAttribute("name");
			competency.desc = e.getAttribute("desc");
			hrefs.put(competency.name, post(created, RPCCompetency.completeURI, "competency", competency));
		}
		for (Element e : objects(data, "skill")) {
			RPCSkill skill = new RPCSkill(service);
			skill.name = e.getAttribute("name");
			skill.desc = e.getAttribute("desc");
			hrefs.put(skill.name, post(created, RPCSkill.completeURI, "skill", skill));
		}
		for (Element e : objects(data, "profile")) {
			RPCProfile profile = new RPCProfile(service);
			profile.name = e.getAttribute("name");
			profile.desc = e.getAttribute("desc");
			profile.experience = e.getAttribute("experience");
			// A profile's skill, proficiencies, competency and rate are all hrefs from earlier
			// loops; a profile is never referenced, so its href is not stored.
			profile.skill = hrefs.get(e.getAttribute("skill"));
			profile.skillproficiency = hrefs.get(e.getAttribute("skillproficiency"));
			profile.competency = hrefs.get(e.getAttribute("competency"));
			profile.competencyproficiency = hrefs.get(e.getAttribute("competencyproficiency"));
			profile.rate = hrefs.get(e.getAttribute("rate"));
			post(created, RPCProfile.completeURI, "profile", profile);
		}
		// 26 is the total number of objects of every kind in the bundled file; changing the file
		// changes this count.
		assertEquals(26, created.size());
		// Reads happen only after all posts, so each object is checked in its final state.
		for (Object[] object : created) {
			@SuppressWarnings("unchecked")
			Map<String, String[]> form = (Map<String, String[]>) object[2];
			assertReadBack((String) object[0], (String) object[1], form);
		}
	}

	/** Posts the object's form; keeps its href, kind and form for the read-back. */
	private static String post(List<Object[]> created, String uri, String kind, RPCAbstractData object) throws Exception {
		// createParams builds the form; each kind except calendar exceptions goes to create as an
		// admin resource, which is refused at the licence check and then saved directly.
		Map<String, String[]> form = object.createParams();
		String href = create(uri, kind, form, !(object instanceof RPCCalendarException));
		// The record holds href, kind and form in that order, and the read-back loop casts them by
		// position.
		created.add(new Object[] { href, kind, form });
		return href;
	}

	/**
	 * GETs each collection as JSON and keeps its result keyed by collection name; the two
	 * snapshots are compared with equals on these results.
	 */
	private static Map<String, Object> collections() throws Exception {
		Map<String, Object> collections = new HashMap<String, Object>();
		for (String uri : COLLECTIONS) {
			collections.put(uri, ((EPMJSONResult) RPCDataTestSupport.run("get", "resources/" + uri, new EPMGETRequest("text/json")).getEPMResponse().getResult()).getResult());
		}
		return collections;
	}
}
