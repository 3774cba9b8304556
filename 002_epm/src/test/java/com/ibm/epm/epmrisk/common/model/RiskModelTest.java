/*
 * Exercises the risk model items against a booted server: each of four item types is created from
 * the type registry, filled through a callback, saved, queried back by one field and fetched in
 * full, and the enums are checked for lookup by score, name and literal. The first test chains its
 * steps: the saved category's handle is set on the details item, whose query filters through that
 * category's selfURI, so the category must be saved before the details.
 */
package com.ibm.epm.epmrisk.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.epm.epmrisk.common.model.query.BaseRiskActionQueryModel.RiskActionQueryModel;
import com.ibm.epm.epmrisk.common.model.query.BaseRiskCategoryQueryModel.RiskCategoryQueryModel;
import com.ibm.epm.epmrisk.common.model.query.BaseRiskDetailsQueryModel.RiskDetailsQueryModel;
import com.ibm.epm.epmrisk.common.model.query.BaseRiskStrategyQueryModel.RiskStrategyQueryModel;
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

public class RiskModelTest {
	/**
	 * Namespace under which create resolves every type name passed to it.
	 */
	private static final String NAMESPACE = "com.ibm.epm.risk.component";

	@BeforeClass
	public static void boot() {
		// Runs once before any test, because create and saveAndFind both need the item type
		// registry and the repository services it makes available.
		TeamServer.boot();
	}

	@Test
	public void eachModelTypeIsCreatedSavedAndFoundByAField() throws Exception {
		RiskCategory category = (RiskCategory) saveAndFind("RiskCategory", i -> ((RiskCategory) i).setSelfURI("riskcategories/1"),
				RiskCategoryQueryModel.ROOT, RiskCategoryQueryModel.ROOT.selfURI()._eq("riskcategories/1"));
		// The details item stores the category's handle and is found by walking that reference to
		// the category's selfURI, so a match shows the link was stored.
		RiskDetails details = (RiskDetails) saveAndFind("RiskDetails", i -> {
			((RiskDetails) i).setProbability(RiskMatrixEnum.L80_LITERAL);
			((RiskDetails) i).setCategory((RiskCategoryHandle) category.getItemHandle());
		}, RiskDetailsQueryModel.ROOT, RiskDetailsQueryModel.ROOT.category().selfURI()._eq("riskcategories/1"));
		// assertSame holds because each literal is a single shared instance, so the fetched item
		// must carry that very L80 constant.
		assertSame(RiskMatrixEnum.L80_LITERAL, details.getProbability());
		saveAndFind("RiskStrategy", i -> ((RiskStrategy) i).setSummary("avoid"),
				RiskStrategyQueryModel.ROOT, RiskStrategyQueryModel.ROOT.summary()._eq("avoid"));
		RiskAction action = (RiskAction) saveAndFind("RiskAction", i -> ((RiskAction) i).setDuration(7),
				RiskActionQueryModel.ROOT, RiskActionQueryModel.ROOT.duration()._eq(Integer.valueOf(7)));
		assertEquals(7, action.getDuration());
	}

	@Test
	public void enumsAreLookedUpByScoreNameAndLiteral() {
		assertSame(RiskMatrixEnum.L60_LITERAL, RiskMatrixEnum.get(60));
		// Lookup by score returns null rather than throwing for a score no literal carries, such
		// as 50.
		assertNull(RiskMatrixEnum.get(50));
		assertSame(RiskMatrixEnum.L100_LITERAL, RiskMatrixEnum.get("L100"));
		// Lookup by literal text is case-sensitive: "L100" matches but "l20" gives null.
		assertNull(RiskMatrixEnum.get("l20"));
		assertSame(RiskPrecisionEnum.LOW_LITERAL, RiskPrecisionEnum.get(1));
		assertNull(RiskPrecisionEnum.get(4));
		// getByName takes the name "Medium", and the factory's createFromString maps "High" to the
		// same instance the enum holds.
		assertSame(RiskPrecisionEnum.MEDIUM_LITERAL, RiskPrecisionEnum.getByName("Medium"));
		assertSame(RiskPrecisionEnum.HIGH_LITERAL, EpmriskPackage.eINSTANCE.getEFactoryInstance()
				.createFromString(EpmriskPackage.eINSTANCE.getRiskPrecisionEnum(), "High"));
	}

	@Test
	public void riskDetailsDefaultToLowestScoresAndHighPrecision() {
		RiskDetails details = (RiskDetails) create("RiskDetails");
		assertSame(RiskMatrixEnum.L20_LITERAL, details.getProbability());
		assertSame(RiskMatrixEnum.L20_LITERAL, details.getImpact());
		assertSame(RiskPrecisionEnum.HIGH_LITERAL, details.getPrecision());
		// The default L20 is reported while isSetImpact is still false.
		assertFalse(details.isSetImpact());
		// Setting null does not leave null: the getter falls back to L20, yet the feature now
		// counts as set.
		details.setImpact(null);
		assertSame(RiskMatrixEnum.L20_LITERAL, details.getImpact());
		assertTrue(details.isSetImpact());
	}

	private static IItem create(String typeName) {
		return IItemType.IRegistry.INSTANCE.getItemType(typeName, NAMESPACE).createItem();
	}

	/** Creates an item of the type, fills and saves it, and returns the one item the predicate finds (which must be it). */
	private static IItem saveAndFind(String typeName, Consumer<IItem> fill, IItemQueryModel model, IPredicate predicate) throws Exception {
		IItem item = create(typeName);
		fill.accept(item);
		// The returned saved copy, not item, carries the state id the fetched item is checked
		// against.
		IItem saved = AbstractService.findService(IRepositoryItemService.class).saveItem(item);
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.filter(predicate);
		// No argument values are passed because each predicate embeds its value directly.
		List<?> handles = AbstractService.findService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles();
		// Exactly one match is required, so any second item in the repository with the same field
		// value fails this assertion.
		assertEquals(1, handles.size());
		IItem found = AbstractService.findService(IRepositoryItemService.class).fetchItem((IItemHandle) handles.get(0), IRepositoryItemService.COMPLETE);
		assertEquals(typeName, found.getItemType().getName());
		// Equal state ids show the fetched item is the state just saved and not another state of
		// the same item.
		assertEquals(saved.getStateHandle().getStateId(), found.getStateHandle().getStateId());
		return found;
	}
}
