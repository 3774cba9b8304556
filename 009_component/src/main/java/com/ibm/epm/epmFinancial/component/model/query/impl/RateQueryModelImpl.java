/*
 * Implements the rate query model by binding to the Rate item type and creating six fields in
 * initProperties: name, description and selfURI as strings, costRate and sellingRate as
 * BigDecimal-typed numeric fields, and id as an Integer-typed numeric field. Each field is held in
 * a member for its typed getter and registered by name for lookup. With no references,
 * getReference is inherited unchanged.
 */
package com.ibm.epm.epmFinancial.component.model.query.impl;

import com.ibm.epm.epmFinancial.component.model.query.BaseRateQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class RateQueryModelImpl extends AuditableQueryModelImpl implements BaseRateQueryModel.ManyRateQueryModel, BaseRateQueryModel.RateQueryModel
{
	private StringField	name;
	private StringField	description;
	private NumericField costRate;
	private NumericField sellingRate;
	private StringField selfURI;
	private NumericField id;
	
	public RateQueryModelImpl(IQueryPath anExtent, String aField)
	{
		super(anExtent, aField);
		// Binds this path to the Rate item type in the component's namespace.
		_implementation.setItemType("Rate", "com.ibm.epm.financial.component");
	}

	/**
	 * Returns the field built in initProperties; like every getter here it is null before that
	 * call.
	 */
	public StringField name() 
	{
		return this.name;
	}
	
	public StringField description() 
	{
		return this.description;
	}
	
	public NumericField costRate()
	{
		return this.costRate;
	}
	
	public NumericField sellingRate()
	{
		return this.sellingRate;
	}
	
	public StringField selfURI() 
	{
		return this.selfURI;
	}
	
	public NumericField id()
	{
		return this.id;
	}
	/**
	 * Registers the superclass fields first, then each rate field under one name used in both the
	 * name list and the field map.
	 */
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) 
	{
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		
		this.name = new StringField(_implementation,"name");
		allFieldNames.add("name");
		allFields.put("name", this.name);

		this.description = new StringField(_implementation,"description");
		allFieldNames.add("description");
		allFields.put("description", this.description);
		
		// Both rates use BigDecimal as their value type, so they compare as decimal amounts.
		this.costRate = new NumericField(_implementation,"costRate",BigDecimal.class.getName());
		allFieldNames.add("costRate");
		allFields.put("costRate", this.costRate);

		this.sellingRate = new NumericField(_implementation,"sellingRate",BigDecimal.class.getName());
		allFieldNames.add("sellingRate");
		allFields.put("sellingRate",this.sellingRate);

		this.selfURI = new StringField(_implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", this.selfURI);
		
		// Integer is the declared value type for id, matching the id fields of the other models.
		this.id = new NumericField(_implementation, "id",Integer.class.getName());
		allFieldNames.add("id");
		allFields.put("id", this.id);
	}

}
