/*
 * Declares the two queryable fields of an EPMFinancialDerived item, a name string and a numeric
 * forecast. It is reached either from its own ROOT or as the many-valued financialDerived
 * reference of the budget model.
 */
package com.ibm.epm.epmFinancial.component.model.query;

import com.ibm.epm.epmFinancial.component.model.query.impl.EPMFinancialDerivedQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMFinancialDerivedQueryModel extends BaseAuditableQueryModel
{
	public static interface EPMFinancialDerivedQueryModel extends BaseEPMFinancialDerivedQueryModel, ISingleItemQueryModel
	{
		/**
		 * Top-level model with no parent path, for queries that start directly at derived items.
		 */
		public static final EPMFinancialDerivedQueryModel ROOT = new EPMFinancialDerivedQueryModelImpl(null, null);
	}
	public static interface ManyEPMFinancialDerivedQueryModel extends BaseEPMFinancialDerivedQueryModel, IManyItemQueryModel
	{
		// no additional properties or methods
	}
	public IStringField name();
	
	/**
	 * The implementation registers this numeric field with BigDecimal as its value type.
	 */
	public INumericField forecast();
	
}
