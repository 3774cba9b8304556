/*
 * Declares the queryable fields of an EPMFinancialDetails item: the numeric forecast, estimate and
 * actual amounts, plus a description string. It can be queried from its own ROOT or reached
 * through the budget model's financialDetails reference.
 */
package com.ibm.epm.epmFinancial.component.model.query;

import com.ibm.epm.epmFinancial.component.model.query.impl.EPMFinancialDetailsQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMFinancialDetailsQueryModel extends BaseAuditableQueryModel
{
	public static interface EPMFinancialDetailsQueryModel extends BaseEPMFinancialDetailsQueryModel, ISingleItemQueryModel
	{
		public static final EPMFinancialDetailsQueryModel ROOT = new EPMFinancialDetailsQueryModelImpl(null, null);
	}
	/**
	 * This many variant is the type that BaseEPMBudgetQueryModel.financialDetails() returns, so
	 * budget queries filter on these fields through it.
	 */
	public static interface ManyEPMFinancialDetailsQueryModel extends BaseEPMFinancialDetailsQueryModel, IManyItemQueryModel
	{
		// no additional properties or methods
	}
	public INumericField forecast();
	
	public INumericField estimate();
	
	public INumericField actual();
	
	public IStringField description();
}
