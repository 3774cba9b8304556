package com.ibm.epm.epmrisk.common.model.query.impl;

import com.ibm.epm.epmrisk.common.model.query.BaseRiskCategoryQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
 * QueryModel for generic {@link com.ibm.epm.epmrisk.common.model.RiskCategory}
 */
public class RiskCategoryQueryModelImpl extends AuditableQueryModelImpl implements BaseRiskCategoryQueryModel.ManyRiskCategoryQueryModel, BaseRiskCategoryQueryModel.RiskCategoryQueryModel {
	//################# P R I V A T E - F I E L D S ########################/
	
	private NumericField id;
	private StringField name;
	private StringField description;
	private StringField selfURI;

	//#################### C O N S T R U C T O R S ####################/
	
	/**
	 * Constructor for the RiskCategoryQueryModelImpl class.
	 */
	
	public RiskCategoryQueryModelImpl(IQueryPath anExtent,
			String aField) {
		super(anExtent, aField);
		// The item type name and namespace tie this query model to RiskCategory items, in the same
		// namespace as the other risk query models.
		_implementation.setItemType("RiskCategory",
				"com.ibm.epm.risk.component");
	}
	
	/**
	 * Returns the {@link NumericField} id.
	 * @return the id
	 */
	public NumericField id() {
		// Stays null until initProperties has assigned it, like the other field getters here.
		return id;
	}
	
	/**
	 * Returns the {@link StringField} name.
	 * @return the name
	 */
	public StringField name() {
		return name;
	}
	
	/**
	 * Returns the {@link StringField} description.
	 * @return the description
	 */
	public StringField description() {
		return description;
	}
	
	/**
	 * Returns the {@link StringField} selfURI.
	 * @return the selfURI
	 */
	public StringField selfURI() {
		return selfURI;
	}

	@Override
	protected void initProperties(List allFieldNames, List allReferenceNames,
			Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames,
				allFields);
		// id is the only numeric field in this model and is typed by Integer's class name.
		id = new NumericField(
				_implementation,
				"id",
				Integer.class
						.getName());
		// Every field is both listed in allFieldNames and mapped in allFields under the same key.
		// A field left out of either is missing from that collection.
		allFieldNames.add("id");
		allFields.put(
				"id",
				id);
		name = new StringField(
				_implementation,
				"name");
		allFieldNames.add("name");
		allFields
				.put(
						"name",
						name);
		description = new StringField(
				_implementation,
				"description");
		allFieldNames.add("description");
		allFields
				.put(
						"description",
						description);
		selfURI = new StringField(
				_implementation,
				"selfURI");
		allFieldNames.add("selfURI");
		allFields
				.put(
						"selfURI",
						selfURI);
	}
}
