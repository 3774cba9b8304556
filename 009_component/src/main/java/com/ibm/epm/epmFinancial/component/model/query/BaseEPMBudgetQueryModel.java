/*
 * Declares what can be queried on an EPMBudget item: the scalar fields id, selfURI and
 * forecastCalculate, plus two many-valued references leading to financial details and derived
 * figures. The nested single and many interfaces both extend this contract, and the single one
 * carries the ROOT instance from which budget queries start.
 */
package com.ibm.epm.epmFinancial.component.model.query;

import com.ibm.epm.epmFinancial.component.model.query.impl.EPMBudgetQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IBooleanField;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMBudgetQueryModel extends BaseAuditableQueryModel
{
	public static interface EPMBudgetQueryModel extends BaseEPMBudgetQueryModel, ISingleItemQueryModel
	{
		/**
		 * Built with a null path and a null field name, so it stands at the top of a query rather
		 * than under another model's reference.
		 */
		public static final EPMBudgetQueryModel ROOT = new EPMBudgetQueryModelImpl(null, null);
	}
	public static interface ManyEPMBudgetQueryModel extends BaseEPMBudgetQueryModel, IManyItemQueryModel
	{
		// no additional properties or methods
	}
	
	public INumericField id();
	
	public IStringField	selfURI();
	
	public IBooleanField forecastCalculate();
	
	/**
	 * Returns the many variant because a budget can link to several detail items, and the
	 * implementation marks this reference as not single-valued.
	 */
	public BaseEPMFinancialDetailsQueryModel.ManyEPMFinancialDetailsQueryModel financialDetails();
	
	public BaseEPMFinancialDerivedQueryModel.ManyEPMFinancialDerivedQueryModel financialDerived();
	
}
