package com.ibm.epm.epmrisk.common.model.query.impl;

import com.ibm.epm.epmrisk.common.model.query.BaseRiskStrategyQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.BooleanField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
 * QueryModel for generic {@link com.ibm.epm.epmrisk.common.model.RiskStrategy}
 */
public class RiskStrategyQueryModelImpl extends AuditableQueryModelImpl implements BaseRiskStrategyQueryModel.ManyRiskStrategyQueryModel, BaseRiskStrategyQueryModel.RiskStrategyQueryModel {
	//################# P R I V A T E - F I E L D S ########################/
	
	private StringField summary;
	private StringField description;
	private RiskActionQueryModelImpl actions;
	private BooleanField active;
	
	//#################### C O N S T R U C T O R S ####################/
	
	/**
	 * Constructor for the RiskStrategyQueryModelImpl class.
	 */
	
	public RiskStrategyQueryModelImpl(IQueryPath anExtent,
			String aField) {
		super(anExtent, aField);
		// The item type name and namespace tie this query model to RiskStrategy items.
		_implementation.setItemType("RiskStrategy",
				"com.ibm.epm.risk.component");
	}
	
	/**
	 * Returns the {@link StringField} summary.
	 * @return the summary
	 */
	public StringField summary() {
		return summary;
	}
	
	/**
	 * Returns the {@link StringField} description.
	 * @return the description
	 */
	public StringField description() {
		return description;
	}
	
	/**
	 * Returns the {@link RiskActionQueryModelImpl} actions.
	 * @return the actions
	 */
	public RiskActionQueryModelImpl actions() {
		// Locking on this makes concurrent first calls share one actions model. The model is
		// created only on the first call.
		synchronized (this) {
			if (actions == null) {
				actions = new RiskActionQueryModelImpl(
						_implementation,
						"actions");
				// Marks the actions reference as not single-valued.
				getImplementation(actions)
						.setSingleValueRef(false);
			}
			return actions;
		}
	}
	
	/**
	 * Returns the {@link BooleanField} active.
	 * @return the active
	 */
	public BooleanField active() {
		return active;
	}
	
	@Override
	protected void initProperties(List allFieldNames, List allReferenceNames,
			Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames,
				allFields);
		// Each field is listed in allFieldNames and mapped in allFields under the same key as its
		// constructor name.
		summary = new StringField(
				_implementation,
				"summary");
		allFieldNames.add("summary");
		allFields
				.put(
						"summary",
						summary);
		description = new StringField(
				_implementation,
				"description");
		allFieldNames.add("description");
		allFields
				.put(
						"description",
						description);
		// Only the name is recorded here. The actions model is built on demand by actions() and
		// found through getReference.
		allReferenceNames.add("actions");
		active = new BooleanField(_implementation, "active");
		allFieldNames.add("active");
		allFields.put("active", active);
	}
	
	@Override
	protected AbstractQueryPathModel getReference(
			String name) {
		// The name must match the string added to allReferenceNames in initProperties. Any other
		// name is passed to the superclass.
		if ("actions".equals(name)) {
			return actions();
		} else {
			return super.getReference(name);
		}
	}
}
