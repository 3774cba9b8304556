/*
 * Implements the time code query model by binding to the EPMTimeCode item type and creating six
 * fields in initProperties: name, description, selfURI, code and parent as strings, and id as an
 * Integer-typed numeric field. Each field object is kept in a member for its typed getter and
 * registered by name in allFieldNames and allFields. There are no references, so reference lookup
 * is left to the superclass.
 */
package com.ibm.epm.epmFinancial.component.model.query.impl;

import com.ibm.epm.epmFinancial.component.model.query.BaseEPMTimeCodeQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class EPMTimeCodeQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMTimeCodeQueryModel.ManyEPMTimeCodeQueryModel, BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel
{
	private StringField	name;       
	private StringField description;
	private StringField	selfURI;
	private StringField	code;
	private StringField	parent;
	private NumericField id;
	
	/**
	 * Path and field name come from the caller; ROOT passes null for both.
	 */
	public EPMTimeCodeQueryModelImpl(IQueryPath anExtent, String aField)
	{
		super(anExtent, aField);
		_implementation.setItemType("EPMTimeCode", "com.ibm.epm.financial.component");
	}

	/**
	 * Each getter returns the field created in initProperties and is null before that method has
	 * run.
	 */
	public StringField name() 
	{
		return this.name;
	}
	
	public StringField description() 
	{
		return this.description;
	}
	
	public StringField selfURI() 
	{
		return this.selfURI;
	}
	
	public StringField code() 
	{
		return this.code;	
	}

	public StringField	parent() 
	{
		return this.parent;
	}
	
	public NumericField id()
	{
		return this.id;
	}
	
	/**
	 * The superclass adds its inherited fields before these six; each new field is built on
	 * _implementation and registered under the same string in both collections.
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
		


		this.selfURI = new StringField(_implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", this.selfURI);

		this.code = new StringField(_implementation,"code");
		allFieldNames.add("code");
		allFields.put("code", this.code);
		

		this.parent = new StringField(_implementation,"parent");
		allFieldNames.add("parent");
		allFields.put("parent", this.parent);
		

		// Integer is the declared value type, so id is queried as a whole number.
		this.id = new NumericField(_implementation, "id",Integer.class.getName());
		allFieldNames.add("id");
		allFields.put("id", this.id);
	}
}
