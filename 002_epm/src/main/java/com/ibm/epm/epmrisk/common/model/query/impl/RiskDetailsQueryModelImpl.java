package com.ibm.epm.epmrisk.common.model.query.impl;

import com.ibm.epm.epmrisk.common.model.query.BaseRiskDetailsQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.DateTimeField;
import com.ibm.team.repository.common.internal.querypath.EnumField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * QueryModel for generic {@link com.ibm.epm.epmrisk.common.model.RiskDetails}
 */
public class RiskDetailsQueryModelImpl extends AuditableQueryModelImpl implements BaseRiskDetailsQueryModel.ManyRiskDetailsQueryModel, BaseRiskDetailsQueryModel.RiskDetailsQueryModel {
	//################# P R I V A T E - F I E L D S ########################/
	
	private EnumField probability;
	private EnumField impact;
	private EnumField precision;
	/**
	 * Reference models are not built in initProperties. Their getters create them on first call,
	 * so these fields are null until then.
	 */
	private RiskCategoryQueryModelImpl category;
	private DateTimeField identifiedDate;
	private DateTimeField occurredDate;
	private NumericField consequenceCost;
	private RiskStrategyQueryModelImpl mitigationStrategies;
	private RiskStrategyQueryModelImpl contingencyPlans;
	
	//#################### C O N S T R U C T O R S ####################/
	
	/**
	 * Constructor for the RiskDetailsQueryModelImpl class.
	 */
	
	public RiskDetailsQueryModelImpl(IQueryPath anExtent,
			String aField) {
		super(anExtent, aField);
		_implementation.setItemType("RiskDetails",
				"com.ibm.epm.risk.component");
	}
	
	/**
	 * Returns the {@link EnumField} probability.
	 * @return the probability
	 */
	public EnumField probability() {
		return probability;
	}
	
	/**
	 * Returns the {@link EnumField} impact.
	 * @return the impact
	 */
	public EnumField impact() {
		return impact;
	}
	
	/**
	 * Returns the {@link EnumField} precision.
	 * @return the precision
	 */
	public EnumField precision() {
		return precision;
	}
	
	/**
	 * Returns the {@link RiskCategoryQueryModelImpl} category.
	 * @return the category
	 */
	public RiskCategoryQueryModelImpl category() {
		// Locking on this makes concurrent first calls share one category model instead of each
		// building its own.
		synchronized (this) {
			if (category == null) {
				// Unlike mitigationStrategies and contingencyPlans, this reference is never passed
				// to setSingleValueRef(false).
				category = new RiskCategoryQueryModelImpl(
						_implementation,
						"category");
			}
			return category;
		}
	}
	
	/**
	 * Returns the {@link DateTimeField} identifiedDate.
	 * @return the identifiedDate
	 */
	public DateTimeField identifiedDate() {
		return identifiedDate;
	}
	
	/**
	 * Returns the {@link DateTimeField} occurredDate.
	 * @return the occurredDate
	 */
	public DateTimeField occurredDate() {
		return occurredDate;
	}
	/**
	 * Returns the {@link NumericField} consequenceCost.
	 * @return the consequenceCost
	 */
	public NumericField consequenceCost() {
		return consequenceCost;
	}
	
	/**
	 * Returns the {@link RiskStrategyQueryModelImpl} mitigationStrategies.
	 * @return the mitigationStrategies
	 */
	public RiskStrategyQueryModelImpl mitigationStrategies() {
		// Same lazy, locked creation as category(), so every caller gets one shared instance.
		synchronized (this) {
			if (mitigationStrategies == null) {
				mitigationStrategies = new RiskStrategyQueryModelImpl(
						_implementation,
						"mitigationStrategies");
				// Marks this reference as not single-valued. contingencyPlans does the same.
				getImplementation(
						mitigationStrategies)
						.setSingleValueRef(false);
			}
			return mitigationStrategies;
		}
	}
	
	/**
	 * Returns the {@link RiskStrategyQueryModelImpl} contingencyPlans.
	 * @return the contingencyPlans
	 */
	public RiskStrategyQueryModelImpl contingencyPlans() {
		synchronized (this) {
			if (contingencyPlans == null) {
				contingencyPlans = new RiskStrategyQueryModelImpl(
						_implementation,
						"contingencyPlans");
				getImplementation(
						contingencyPlans)
						.setSingleValueRef(false);
			}
			return contingencyPlans;
		}
	}

	@Override
	protected void initProperties(List allFieldNames, List allReferenceNames,
			Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames,
				allFields);
		// Each field is listed in allFieldNames and mapped in allFields under the same key, which
		// must match the constructor's field name.
		probability = new EnumField(
				_implementation,
				"probability");
		allFieldNames.add("probability");
		allFields
				.put(
						"probability",
						probability);
		impact = new EnumField(
				_implementation,
				"impact");
		allFieldNames.add("impact");
		allFields.put(
				"impact",
				impact);
		precision = new EnumField(
				_implementation,
				"precision");
		allFieldNames.add("precision");
		allFields.put(
				"precision",
				precision);
		// Only the reference name is recorded here. The model itself is created by category() and
		// reached through getReference.
		allReferenceNames.add("category");
		identifiedDate = new DateTimeField(
				_implementation,
				"identifiedDate");
		allFieldNames.add("identifiedDate");
		allFields
				.put(
						"identifiedDate",
						identifiedDate);
		occurredDate = new DateTimeField(
				_implementation,
				"occurredDate");
		allFieldNames.add("occurredDate");
		allFields
				.put(
						"occurredDate",
						occurredDate);
		// consequenceCost is typed by BigDecimal's class name, the same as cost in
		// RiskActionQueryModelImpl.
		consequenceCost = new NumericField(
				_implementation,
				"consequenceCost",
				BigDecimal.class
						.getName());
		allFieldNames.add("consequenceCost");
		allFields
				.put(
						"consequenceCost",
						consequenceCost);
		// Both strategy references are recorded by name only and are built later by their lazy
		// getters.
		allReferenceNames
				.add("mitigationStrategies");
		allReferenceNames
				.add("contingencyPlans");
	}

	@Override
	protected AbstractQueryPathModel getReference(
			String name) {
		// Each name here must match a string added to allReferenceNames in initProperties. Any
		// other name falls through to the superclass.
		if ("category".equals(name)) {
			return category();
		} else if ("mitigationStrategies".equals(name)) {
			return mitigationStrategies();
		} else if ("contingencyPlans".equals(name)) {
			return contingencyPlans();
		} else {
			return super.getReference(name);
		}
	}
}
