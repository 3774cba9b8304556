/*
 * Implements the financial details query model: three BigDecimal-typed numeric fields for
 * forecast, estimate and actual, and a description string, all bound to the EPMFinancialDetails
 * item type. The budget model creates this class with its path and the name "financialDetails", so
 * one instance can serve as a many-valued child of a budget query as well as a standalone ROOT.
 * Fields exist only after initProperties runs.
 */
package com.ibm.epm.epmFinancial.component.model.query.impl;

import com.ibm.epm.epmFinancial.component.model.query.BaseEPMFinancialDetailsQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class EPMFinancialDetailsQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMFinancialDetailsQueryModel.ManyEPMFinancialDetailsQueryModel, BaseEPMFinancialDetailsQueryModel.EPMFinancialDetailsQueryModel
{
	private NumericField forecast;
	private NumericField estimate;
	private NumericField actual;
	private StringField description;
	
	public EPMFinancialDetailsQueryModelImpl(IQueryPath anExtent, String aField)
	{
		super(anExtent, aField);
		// Sets the item type whether this instance is the ROOT or the child reached from a budget.
		_implementation.setItemType("EPMFinancialDetails", "com.ibm.epm.financial.component");
	}

	public NumericField forecast()
	{
		return this.forecast;
	}
	
	public NumericField estimate()
	{
		return this.estimate;
	}
	
	public NumericField actual()
	{
		return this.actual;
	}
	
	public StringField description()
	{
		return this.description;
	}
	
	/**
	 * Calls the superclass first so its inherited fields are registered, then adds the four
	 * fields, each under one name used both in the list and as the map key.
	 */
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) 
	{
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		
		// All three amounts use BigDecimal as the value type, so they compare as decimal numbers.
		this.forecast = new NumericField(_implementation, "forecast", BigDecimal.class.getName());
		allFieldNames.add("forecast");
		allFields.put("forecast", this.forecast);
		
		this.estimate = new NumericField(_implementation, "estimate", BigDecimal.class.getName());
		allFieldNames.add("estimate");
		allFields.put("estimate", this.estimate);
		
		this.actual = new NumericField(_implementation, "actual", BigDecimal.class.getName());
		allFieldNames.add("actual");
		allFields.put("actual", this.actual);
		
		this.description = new StringField(_implementation, "description");
		allFieldNames.add("description");
		allFields.put("description", this.description);
		
	}
}
