/*
 * Runs the package's item model against a booted repository: creating items through the item type
 * registry, saving and querying them back, registering profile as a query type, checking default
 * field values, and looking up proficiency enum values. The static item service is set once in the
 * class setup and shared by the helpers. Each save test creates its item through create and passes
 * it through saveAndFind, which stores a second, bare item of the same type beside it.
 */
package com.ibm.epm.epmresource.component.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyQueryModel.EPMCompetencyQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMProficiencyLevelQueryModel.EPMProficiencyLevelQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel.EPMProfileQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMSkillQueryModel.EPMSkillQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMStaticPoolTypeQueryModel.EPMStaticPoolTypeQueryModel;
import com.ibm.epm.resource.component.query.factory.EPMProfileQueryableAttributeFactory;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;
import com.ibm.team.workitem.common.expression.QueryableAttributes;
import com.ibm.team.workitem.common.query.IQueryType;
import com.ibm.team.workitem.common.query.QueryTypeRegistry;

import java.util.List;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;

public class EpmresourceModelTest {
	/**
	 * Stays null until boot has run; every save and fetch in the helpers goes through this one
	 * instance.
	 */
	private static IRepositoryItemService items;

	@BeforeClass
	public static void boot() {
		TeamServer.boot();
		items = AbstractService.findService(IRepositoryItemService.class);
	}

	/** Each item type of the package: created by name and namespace, saved, fetched back and found by a field. */
	@Test
	public void eachModelTypeIsCreatedSavedFetchedAndFoundByAField() throws Exception {
		// The level and the skill are saved first because the skill assignment below stores
		// handles to them.
		EPMProficiencyLevel level = (EPMProficiencyLevel) saveAndFind("EPMProficiencyLevel", i -> ((EPMProficiencyLevel) i).setName("Expert"),
				EPMProficiencyLevelQueryModel.ROOT, EPMProficiencyLevelQueryModel.ROOT.name()._eq("Expert"));
		EPMSkill skill = (EPMSkill) saveAndFind("EPMSkill", i -> ((EPMSkill) i).setName("Java"),
				EPMSkillQueryModel.ROOT, EPMSkillQueryModel.ROOT.name()._eq("Java"));
		EPMCompetency competency = (EPMCompetency) saveAndFind("EPMCompetency", i -> ((EPMCompetency) i).setDescription("Leads teams"),
				EPMCompetencyQueryModel.ROOT, EPMCompetencyQueryModel.ROOT.description()._eq("Leads teams"));
		// The predicate follows the skill reference into the skill's name, so the query crosses
		// items. The bare assignment saved beside it has no skill and does not match.
		EPMSkillAssignment skillAssignment = (EPMSkillAssignment) saveAndFind("EPMSkillAssignment", i -> {
			((EPMSkillAssignment) i).setSkill((EPMSkillHandle) skill.getItemHandle());
			((EPMSkillAssignment) i).setProficiency((EPMProficiencyLevelHandle) level.getItemHandle());
		}, EPMSkillAssignmentQueryModel.ROOT, EPMSkillAssignmentQueryModel.ROOT.skill().name()._eq("Java"));
		// Only the item id is compared, because the assignment holds a handle, not the fetched
		// level object.
		assertTrue(skillAssignment.getProficiency().sameItemId(level));
		// The filter uses the referenced competency's item id; the bare assignment references
		// nothing, so one result is expected.
		EPMCompetencyAssignment competencyAssignment = (EPMCompetencyAssignment) saveAndFind("EPMCompetencyAssignment",
				i -> ((EPMCompetencyAssignment) i).setCompetency((EPMCompetencyHandle) competency.getItemHandle()),
				EPMCompetencyAssignmentQueryModel.ROOT, EPMCompetencyAssignmentQueryModel.ROOT.competency().itemId()._eq(competency.getItemId()));
		// Worked case: 12 passes the greater-than-10 filter, while the bare profile's 0 and the
		// boot-created default profile's 0 do not. That leaves one match.
		EPMProfile profile = (EPMProfile) saveAndFind("EPMProfile", i -> {
			((EPMProfile) i).setExperienceInYears(12);
			((EPMProfile) i).getSkillassignment().add(skillAssignment.getItemHandle());
			((EPMProfile) i).getCompetencyassignment().add(competencyAssignment.getItemHandle());
		}, EPMProfileQueryModel.ROOT, EPMProfileQueryModel.ROOT.experienceInYears()._gt(Integer.valueOf(10)));
		// The single skill assignment added before the save is still there after the fetch.
		assertEquals(1, profile.getSkillassignment().size());
		assertTrue(((IItemHandle) profile.getCompetencyassignment().get(0)).sameItemId(competencyAssignment));
		saveAndFind("EPMStaticPoolType", i -> ((EPMStaticPoolType) i).setName("Department"),
				EPMStaticPoolTypeQueryModel.ROOT, EPMStaticPoolTypeQueryModel.ROOT.name()._eq("Department"));
		// The parent is a plain string, so equality on the exact text is what finds the pool.
		saveAndFind("EPMStaticPool", i -> ((EPMStaticPool) i).setParent("staticpools/1"),
				EPMStaticPoolQueryModel.ROOT, EPMStaticPoolQueryModel.ROOT.parent()._eq("staticpools/1"));
	}

	/** Profile queries are a registered query type whose attributes come from the profile attribute factory. */
	@Test
	public void profilesAreAQueryTypeWithTheProfileAttributeFactory() {
		IQueryType queryType = QueryTypeRegistry.getQueryType("profile");
		IItemType profileType = IItemType.IRegistry.INSTANCE.getItemType("EPMProfile", EpmresourcePackage.eNS_URI);
		// The query type must give back the very instance held by the item type registry, not an
		// equal copy.
		assertSame(profileType, queryType.getQueryItemType());
		assertTrue(QueryableAttributes.getFactory(profileType) instanceof EPMProfileQueryableAttributeFactory);
	}

	/** Names start empty, descriptions and the static pool's parent null; numbers 0 and unset. */
	@Test
	public void newItemsCarryTheModelDefaults() {
		// Created but never saved, so these checks see only the model's in-memory defaults.
		EPMSkill skill = (EPMSkill) create("EPMSkill");
		assertEquals("", skill.getName());
		assertNull(skill.getDescription());
		// getId gives 0 whether the id is unset or set to 0; isSetId is what tells the two apart.
		assertEquals(0, skill.getId());
		assertFalse(skill.isSetId());
		EPMStaticPool pool = (EPMStaticPool) create("EPMStaticPool");
		assertEquals("", pool.getStatusUpdate());
		assertEquals("", pool.getReference());
		assertNull(pool.getParent());
		EPMProfile profile = (EPMProfile) create("EPMProfile");
		// Unlike skill and pool strings, the profile name defaults to null rather than empty.
		assertNull(profile.getName());
		assertEquals(0, profile.getExperienceInYears());
		assertFalse(profile.isSetExperienceInYears());
		assertFalse(profile.isSetSkillassignment());
	}

	/** Proficiency levels by value, name and literal; unknown ones give null. */
	@Test
	public void proficiencyLevelsAreFoundByValueAndLiteral() {
		// get with an int looks up by value; get(0) below gives null, so 0 is not a level value.
		assertSame(ProficiencyLevelEnum.ACQUIRED_LITERAL, ProficiencyLevelEnum.get(1));
		assertSame(ProficiencyLevelEnum.MASTERED_LITERAL, ProficiencyLevelEnum.get(ProficiencyLevelEnum.MASTERED));
		assertSame(ProficiencyLevelEnum.APPLIED_LITERAL, ProficiencyLevelEnum.get("APPLIED"));
		assertSame(ProficiencyLevelEnum.APPLIED_LITERAL, ProficiencyLevelEnum.getByName("APPLIED"));
		assertNull(ProficiencyLevelEnum.get(0));
		// Matching by literal is case-sensitive: "APPLIED" finds the level, "Applied" finds
		// nothing.
		assertNull(ProficiencyLevelEnum.get("Applied"));
	}

	private static IItem create(String name) {
		// Looks up the type by its name within the package namespace; the new item exists only in
		// memory until it is saved.
		return IItemType.IRegistry.INSTANCE.getItemType(name, EpmresourcePackage.eNS_URI).createItem();
	}

	/** Saves a new item of the type set up by the setter, and a bare one; the predicate finds the first alone. */
	private static IItem saveAndFind(String name, Consumer<IItem> setter, IItemQueryModel model, IPredicate predicate) throws Exception {
		IItem item = create(name);
		// The setter runs before the save so that its values are the ones stored.
		setter.accept(item);
		IItem saved = items.saveItem(item);
		// A second item with only default values; if the predicate also matched defaults, the
		// count check below would see 2.
		items.saveItem(create(name));
		// Reads the item back by the handle of the saved result, so later checks see what the
		// repository holds.
		IItem fetched = items.fetchItem(saved.getItemHandle(), IRepositoryItemService.COMPLETE);
		assertEquals(name, fetched.getItemType().getName());
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.filter(predicate);
		List<?> handles = AbstractService.findService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles();
		// The type name serves as the failure message, so a failing call names the type.
		assertEquals(name, 1, handles.size());
		// The single match must be the item filled by the setter, not the bare one.
		assertTrue(name, fetched.sameItemId((IItemHandle) handles.get(0)));
		// The fetched item is returned so callers can pass its handle into items saved later.
		return fetched;
	}
}
