/*
 * Seeds a newly created repository with one public rate named "Default" whose cost and selling
 * rates are zero. initializeNewRepository hands the initializer context to createDefaultRate,
 * which builds the item through the item-type registry, fills its fields and registers it with
 * that context.
 */
package com.ibm.epm.epmFinancial.component.internal;

import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.epm.epmFinancial.component.model.Rate;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractRepositoryComponentInitializer;
import com.ibm.team.repository.service.IRepositoryInitializerContext;

import java.math.BigDecimal;

public class EPMFinancialIntializer extends AbstractRepositoryComponentInitializer {
	public static final String DEFAULT = "Default";
	public static final String DEFAULT_RATE_DESCRIPTION = "This is a default rate";

	public EPMFinancialIntializer() {
	}

	@Override
	public void initializeNewRepository(IRepositoryInitializerContext initializerContext)
			throws TeamRepositoryException {
		createDefaultRate(initializerContext);
	}

	private void createDefaultRate(IRepositoryInitializerContext initializerContext)
			throws TeamRepositoryException {

		// The item type is looked up by the name of the package's Rate class, so the cast holds
		// only if that type creates Rate items.
		Rate rate = (Rate) createItem(EpmFinancialPackage.eINSTANCE.getRate().getName());
		rate.setName(DEFAULT);
		rate.setDescription(DEFAULT_RATE_DESCRIPTION);
		rate.setCostRate(BigDecimal.ZERO);
		rate.setSellingRate(BigDecimal.ZERO);
		rate.setSelfURI("rates/default");
		// Parsing a constant gives the default rate the same item id in every repository it seeds.
		rate.setItemId(UUID.valueOf("_epmRate_default_zzzzzw"));
		rate.setContextId(IContext.PUBLIC);
		// The rate is registered under its own item id, so setItemId must run before this call.
		initializerContext.addNewAuditable(rate, rate.getItemId());
	}

	private IItem createItem(String itemName) {
		IItemType itemType = IItemType.IRegistry.INSTANCE.getItemType(itemName,
				"com.ibm.epm.financial.component");
		return itemType.createItem();
	}
}
