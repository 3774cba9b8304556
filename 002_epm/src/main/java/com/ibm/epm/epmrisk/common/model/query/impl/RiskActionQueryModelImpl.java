package com.ibm.epm.epmrisk.common.model.query.impl;

import com.ibm.epm.epmrisk.common.model.query.BaseRiskActionQueryModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * QueryModel for generic {@link com.ibm.epm.epmrisk.common.model.RiskAction}
 */
public class RiskActionQueryModelImpl extends AuditableQueryModelImpl implements BaseRiskActionQueryModel.ManyRiskActionQueryModel, BaseRiskActionQueryModel.RiskActionQueryModel {
	//################# P R I V A T E - F I E L D S ########################/
	
	private StringField summary;
	private NumericField cost;
	private NumericField duration;
	
	//#################### C O N S T R U C T O R S ####################/
	
	/**
	 * Constructor for the RiskActionQueryModelImpl class.
	 */
	
	public RiskActionQueryModelImpl(IQueryPath anExtent,
			String aField) {
		super(anExtent, aField);
		// The item type name and namespace tie this query model to RiskAction items; the namespace
		// string is the same one the other risk query models use.
		_implementation.setItemType("RiskAction",
				"com.ibm.epm.risk.component");
	}
	
	/**
	 * Returns the {@link StringField} summary.
	 * @return the summary
	 */
	public StringField summary() {
		// Stays null until initProperties has assigned it, and the same holds for cost and
		// duration.
		return summary;
	}
	
	/**
	 * Returns the {@link NumericField} cost.
	 * @return the cost
	 */
	public NumericField cost() {
		return cost;
	}
	
	/**
	 * Returns the {@link NumericField} duration.
	 * @return the duration
	 */
	public NumericField duration() {
		return duration;
	}

	@Override
	protected void initProperties(List allFieldNames, List allReferenceNames,
			Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames,
				allFields);
		// Each field is registered twice: its name goes into allFieldNames and maps to the field
		// in allFields. The key string must match the name given to the field's constructor.
		summary = new StringField(
				_implementation,
				"summary");
		allFieldNames.add("summary");
		allFields
				.put(
						"summary",
						summary);
		// cost is typed by BigDecimal's class name and duration, below, by Integer's, so the two
		// numeric fields carry different value types.
		cost = new NumericField(
				_implementation,
				"cost",
				BigDecimal.class
						.getName());
		allFieldNames.add("cost");
		allFields.put(
				"cost",
				cost);
		duration = new NumericField(
				_implementation,
				"duration",
				Integer.class
						.getName());
		allFieldNames.add("duration");
		allFields.put(
				"duration",
				duration);
	}
}
