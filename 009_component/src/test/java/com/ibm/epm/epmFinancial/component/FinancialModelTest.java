/*
 * Boots the team server once and checks the financial item model against the live repository. It
 * checks the seeded default rate, that each item type can be created, saved and queried back by
 * one of its fields, the lookups of the charge code state enum, and the values a fresh item starts
 * with. Items are made through the item-type registry, saved with the repository item service and
 * found again through the query service. findOne demands exactly one hit and nothing here deletes
 * what it saves, so a second item with the same field value, from this or a later test, would fail
 * that check.
 */
package com.ibm.epm.epmFinancial.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum;
import com.ibm.epm.epmFinancial.component.model.EPMBudget;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCode;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails;
import com.ibm.epm.epmFinancial.component.model.EPMTimeCode;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.epm.epmFinancial.component.model.Rate;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMBudgetQueryModel.EPMBudgetQueryModel;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMFinancialDerivedQueryModel.EPMFinancialDerivedQueryModel;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMFinancialDetailsQueryModel.EPMFinancialDetailsQueryModel;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel;
import com.ibm.epm.epmFinancial.component.model.query.BaseRateQueryModel.RateQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

public class FinancialModelTest {
	/**
	 * Namespace the item-type registry is asked under for every type name passed to create.
	 */
	private static final String NAMESPACE = "com.ibm.epm.financial.component";

	@BeforeClass
	public static void boot() {
		// Runs once before any test in the class; every test reads and writes the repository this
		// boot brings up.
		TeamServer.boot();
	}

	@Test
	public void bootCreatesTheDefaultRate() throws Exception {
		// The default rate is found by its self URI rather than by item id, and findOne fails
		// unless exactly one item carries that URI.
		Rate rate = (Rate) findOne(RateQueryModel.ROOT, RateQueryModel.ROOT.selfURI()._eq("rates/default"));
		// The seeded rate must have this exact item id, not a generated one.
		assertEquals(UUID.valueOf("_epmRate_default_zzzzzw"), rate.getItemId());
		assertEquals("Default", rate.getName());
		// compareTo is used because BigDecimal.equals also compares scale, so 0 and 0.00 would
		// differ, while compareTo returns 0 for both.
		assertEquals(0, BigDecimal.ZERO.compareTo(rate.getCostRate()));
		assertEquals(0, BigDecimal.ZERO.compareTo(rate.getSellingRate()));
	}

	@Test
	public void eachModelTypeIsCreatedSavedAndFoundByAField() throws Exception {
		// Each call passes a type name, a setter for one field and a predicate on that same field;
		// saveAndFind then checks the hit is of that type and in the state the save returned.
		EPMTimeCode timeCode = (EPMTimeCode) saveAndFind("EPMTimeCode", i -> ((EPMTimeCode) i).setCode("TC-1"),
				EPMTimeCodeQueryModel.ROOT, EPMTimeCodeQueryModel.ROOT.code()._eq("TC-1"));
		assertEquals("TC-1", timeCode.getCode());
		// The charge code is searched by its INACTIVE state, not by its URI; new charge codes
		// start ACTIVE, so only codes set inactive match, and a second inactive one would make
		// findOne fail.
		EPMChargeCode chargeCode = (EPMChargeCode) saveAndFind("EPMChargeCode", i -> {
			((EPMChargeCode) i).setSelfURI("chargecodes/cc-1");
			((EPMChargeCode) i).setState(ChargeCodeStateEnum.INACTIVE_LITERAL);
		}, EPMChargeCodeQueryModel.ROOT, EPMChargeCodeQueryModel.ROOT.state()._eq(ChargeCodeStateEnum.INACTIVE_LITERAL));
		assertEquals("chargecodes/cc-1", chargeCode.getSelfURI());
		Rate rate = (Rate) saveAndFind("Rate", i -> ((Rate) i).setCostRate(new BigDecimal("12.50")),
				RateQueryModel.ROOT, RateQueryModel.ROOT.costRate()._eq(new BigDecimal("12.50")));
		// Unlike the compareTo checks above, assertEquals on BigDecimal is scale-sensitive, so
		// this passes only if the value comes back as 12.50 with scale 2, not as 12.5.
		assertEquals(new BigDecimal("12.50"), rate.getCostRate());
		// For the remaining types the returned item is not used; the checks inside saveAndFind are
		// the whole test.
		saveAndFind("EPMBudget", i -> ((EPMBudget) i).setSelfURI("budgets/b-1"),
				EPMBudgetQueryModel.ROOT, EPMBudgetQueryModel.ROOT.selfURI()._eq("budgets/b-1"));
		saveAndFind("EPMFinancialDerived", i -> ((EPMFinancialDerived) i).setName("derived-1"),
				EPMFinancialDerivedQueryModel.ROOT, EPMFinancialDerivedQueryModel.ROOT.name()._eq("derived-1"));
		saveAndFind("EPMFinancialDetails", i -> ((EPMFinancialDetails) i).setDescription("details-1"),
				EPMFinancialDetailsQueryModel.ROOT, EPMFinancialDetailsQueryModel.ROOT.description()._eq("details-1"));
	}

	@Test
	public void chargeCodeStateIsLookedUpByValueNameAndLiteral() {
		assertSame(ChargeCodeStateEnum.INACTIVE_LITERAL, ChargeCodeStateEnum.get(1));
		// A value with no literal, here 2, gives null rather than an exception.
		assertNull(ChargeCodeStateEnum.get(2));
		// get(String) matches the literal text and getByName the name; both must yield the
		// constant itself, hence assertSame.
		assertSame(ChargeCodeStateEnum.INACTIVE_LITERAL, ChargeCodeStateEnum.get("INACTIVE"));
		assertSame(ChargeCodeStateEnum.ACTIVE_LITERAL, ChargeCodeStateEnum.getByName("ACTIVE"));
		// Lookup by text is case-sensitive: the lowercase form gives null.
		assertNull(ChargeCodeStateEnum.get("inactive"));
		// The package's factory parses the same text through the enum data type and must return
		// the same singleton literal.
		assertSame(ChargeCodeStateEnum.INACTIVE_LITERAL, EpmFinancialPackage.eINSTANCE.getEFactoryInstance()
				.createFromString(EpmFinancialPackage.eINSTANCE.getChargeCodeStateEnum(), "INACTIVE"));
	}

	@Test
	public void newItemsCarryTheModelDefaults() {
		// create only instantiates the item and nothing is saved, so these are the values it has
		// on construction.
		EPMChargeCode chargeCode = (EPMChargeCode) create("EPMChargeCode");
		assertSame(ChargeCodeStateEnum.ACTIVE_LITERAL, chargeCode.getState());
		assertTrue(chargeCode.isBillable());
		assertNull(chargeCode.getParent());
		Rate rate = (Rate) create("Rate");
		assertEquals(0, BigDecimal.ZERO.compareTo(rate.getCostRate()));
		assertEquals(0, BigDecimal.ZERO.compareTo(rate.getSellingRate()));
	}

	/**
	 * Looks the type up by name in NAMESPACE and asks it for a new, unsaved item.
	 */
	private static IItem create(String typeName) {
		return IItemType.IRegistry.INSTANCE.getItemType(typeName, NAMESPACE).createItem();
	}

	/** Creates an item of the type, fills and saves it, and returns the one item the predicate finds (which must be it). */
	private static IItem saveAndFind(String typeName, Consumer<IItem> fill, IItemQueryModel model, IPredicate predicate) throws Exception {
		IItem item = create(typeName);
		fill.accept(item);
		// saveItem returns the saved copy; its state id is what the query result is compared
		// against.
		IItem saved = AbstractService.findService(IRepositoryItemService.class).saveItem(item);
		IItem found = findOne(model, predicate);
		assertEquals(typeName, found.getItemType().getName());
		// Matching state ids show the query returned this saved state, not some other item that
		// happens to fit the predicate.
		assertEquals(saved.getStateHandle().getStateId(), found.getStateHandle().getStateId());
		return found;
	}

	/**
	 * Builds a query on the model root, filters it by the predicate, asserts exactly one handle
	 * comes back and fetches that item with the COMPLETE profile; zero or several hits fail before
	 * any fetch.
	 */
	private static IItem findOne(IItemQueryModel model, IPredicate predicate) throws Exception {
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.filter(predicate);
		// No parameters are passed because the predicates here carry their values inline.
		List<?> handles = AbstractService.findService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles();
		assertEquals(1, handles.size());
		// The cast is needed because the handles are read as an untyped list.
		return AbstractService.findService(IRepositoryItemService.class).fetchItem((IItemHandle) handles.get(0), IRepositoryItemService.COMPLETE);
	}
}
