/*
 * Implements the derived financial query model with two fields, a name string and a
 * BigDecimal-typed forecast, bound to the EPMFinancialDerived item type. The budget model creates
 * it with its own path and the field name "financialDerived", which makes this model a many-valued
 * child of a budget query.
 */
package com.ibm.epm.epmFinancial.component.model.query.impl;

import com.ibm.epm.epmFinancial.component.model.query.BaseEPMFinancialDerivedQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class EPMFinancialDerivedQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMFinancialDerivedQueryModel.ManyEPMFinancialDerivedQueryModel, BaseEPMFinancialDerivedQueryModel.EPMFinancialDerivedQueryModel
{
	private StringField	name;
	private NumericField forecast;
	
	public EPMFinancialDerivedQueryModelImpl(IQueryPath anExtent, String aField)
	{
		super(anExtent, aField);
		// Fixes the item type for this path, whether it was built as a ROOT or as a budget's
		// child.
		_implementation.setItemType("EPMFinancialDerived", "com.ibm.epm.financial.component");
	}

	public StringField name() 
	{
		return this.name;
	}
	
	public NumericField forecast()
	{
		return this.forecast;
	}
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) 
	{
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		this.name = new StringField(_implementation, "name");
		allFieldNames.add("name");
		allFields.put("name", this.name);
		
		// Declares BigDecimal as the value type, so forecast comparisons are numeric on decimal
		// amounts rather than on integers like the id fields elsewhere.
		this.forecast = new NumericField(_implementation, "forecast", BigDecimal.class.getName());
		allFieldNames.add("forecast");
		allFields.put("forecast", this.forecast);
		
	}
}
