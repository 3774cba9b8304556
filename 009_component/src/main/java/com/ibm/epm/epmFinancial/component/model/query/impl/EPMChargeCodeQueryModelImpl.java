/*
 * Implements the charge code query model by binding to the EPMChargeCode item type and creating
 * nine field objects inside initProperties: string fields for name, description, code, selfURI and
 * parent, boolean fields for billable and accountHead, an enum field for state and an
 * Integer-typed numeric id. Each field is stored in its own member for the typed getters and also
 * registered under its name in allFieldNames and allFields for lookup by name. There are no
 * references, so getReference is left to the superclass.
 */
package com.ibm.epm.epmFinancial.component.model.query.impl;

import com.ibm.epm.epmFinancial.component.model.query.BaseEPMChargeCodeQueryModel;
import com.ibm.team.repository.common.internal.querypath.BooleanField;
import com.ibm.team.repository.common.internal.querypath.EnumField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
 * Implements both the single and the many interface, so ROOT and any many-valued use share this
 * class.
 */
@SuppressWarnings("all")
public class EPMChargeCodeQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMChargeCodeQueryModel.ManyEPMChargeCodeQueryModel, BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel
{
	private StringField	name;       
	private StringField description;
	private BooleanField billable;
	private StringField	code;
	private StringField	selfURI;
	private EnumField state;
	private StringField parent;
	private BooleanField accountHead;
	private NumericField id;
	
	public EPMChargeCodeQueryModelImpl(IQueryPath anExtent, String aField)
	{
		super(anExtent, aField);
		// Ties the path to the EPMChargeCode item type in the component's namespace.
		_implementation.setItemType("EPMChargeCode", "com.ibm.epm.financial.component");
	}

	/**
	 * Like the other getters, returns the field built in initProperties, or null if that has not
	 * run yet.
	 */
	public StringField name() 
	{
		return this.name;
	}
	
	public StringField description() 
	{
		return this.description;
	}
	
	public BooleanField billable() 
	{
		return this.billable;
	}


	public StringField code() 
	{
		return this.code;	
	}



	public StringField selfURI() 
	{
		return this.selfURI;
	}
	
	public EnumField state()
	{
		return this.state;
	}
	
	public StringField	parent() 
	{
		return this.parent;
	}
	
	public BooleanField accountHead()
	{
		return this.accountHead;
	}
	
	public NumericField id()
	{
		return this.id;
	}
	
	/**
	 * The superclass registers its own fields first, then each field is built on _implementation
	 * and entered under the same string in both the name list and the map; a mismatch between the
	 * constructor name and the key would make name lookup return a different field than the
	 * getter.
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
		
		this.billable = new BooleanField(_implementation, "billable");
		allFieldNames.add("billable");
		allFields.put("billable", this.billable);
		
		this.code = new StringField(_implementation,"code");
		allFieldNames.add("code");
		allFields.put("code", this.code);
		
		this.selfURI = new StringField(_implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", this.selfURI);
		
		// State is built as an EnumField rather than a string, so queries on it go through the
		// enum field type.
		this.state = new EnumField(_implementation, "state");
		allFieldNames.add("state");
		allFields.put("state", this.state);
		
		this.parent = new StringField(_implementation,"parent");
		allFieldNames.add("parent");
		allFields.put("parent", this.parent);
		
		this.accountHead = new BooleanField(_implementation, "accountHead");
		allFieldNames.add("accountHead");
		allFields.put("accountHead", this.accountHead);
		
		// Integer.class.getName() declares id as an integer-valued numeric field.
		this.id = new NumericField(_implementation, "id",Integer.class.getName());
		allFieldNames.add("id");
		allFields.put("id", this.id);
	}

}
