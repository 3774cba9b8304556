/*
 * Implements the budget query model: it binds the model to the EPMBudget item type, creates the
 * id, selfURI and forecastCalculate field objects when initProperties runs, and builds the two
 * reference models lazily on first access. Child models receive this model's _implementation as
 * their path, so conditions written on them apply to details or derived items linked from a
 * budget. getReference maps the reference names that initProperties lists to those lazy getters,
 * and the names must match in all three places for lookup by name to reach the right model.
 */
package com.ibm.epm.epmFinancial.component.model.query.impl;

import com.ibm.epm.epmFinancial.component.model.query.BaseEPMBudgetQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.BooleanField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
 * One class serves as both the single and the many variant, so ROOT and the many-valued references
 * share this code.
 */
@SuppressWarnings("all")
public class EPMBudgetQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMBudgetQueryModel.ManyEPMBudgetQueryModel, BaseEPMBudgetQueryModel.EPMBudgetQueryModel
{
	private NumericField id;
	private StringField	selfURI;
	private BooleanField forecastCalculate;
	private EPMFinancialDetailsQueryModelImpl financialDetails;
	private EPMFinancialDerivedQueryModelImpl financialDerived;
	
	
	public EPMBudgetQueryModelImpl(IQueryPath anExtent, String aField)
	{
		super(anExtent, aField);
		// Sets the item type name and namespace this query path resolves to; each sibling
		// implementation does the same with its own type name.
		_implementation.setItemType("EPMBudget", "com.ibm.epm.financial.component");
	}
	
	/**
	 * Returns null until initProperties has run, since that is the only place this field is
	 * assigned; the same holds for every scalar getter here.
	 */
	public NumericField id()
	{
		return this.id;
	}
	
	public StringField selfURI() 
	{
		return this.selfURI;
	}
	
	public BooleanField forecastCalculate()
	{
		return this.forecastCalculate;
	}
	
	/**
	 * Creation and return share one lock on this model, so concurrent first calls get the same
	 * child instance instead of two different path objects.
	 */
	public EPMFinancialDetailsQueryModelImpl financialDetails()
	{
		synchronized(this)
		{
			if (this.financialDetails==null)
			{
				this.financialDetails = new EPMFinancialDetailsQueryModelImpl(_implementation, "financialDetails");
				// Marks the reference as many-valued, matching the
				// ManyEPMFinancialDetailsQueryModel type the interface promises.
				getImplementation(this.financialDetails).setSingleValueRef(false);
			}
			return this.financialDetails;
		}
	}
	
	public EPMFinancialDerivedQueryModelImpl financialDerived()
	{
		synchronized(this)
		{
			if (this.financialDerived==null)
			{
				this.financialDerived = new EPMFinancialDerivedQueryModelImpl(_implementation, "financialDerived");
				getImplementation(this.financialDerived).setSingleValueRef(false);
			}
			return this.financialDerived;
		}
	}
	
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) 
	{
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		// The third argument gives Integer as the value type of id, unlike the BigDecimal amounts
		// in the financial models.
		this.id = new NumericField(_implementation, "id",Integer.class.getName());
		allFieldNames.add("id");
		allFields.put("id", this.id);
		
		this.selfURI = new StringField(_implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", this.selfURI);

		this.forecastCalculate = new BooleanField(_implementation, "forecastCalculate");
		allFieldNames.add("forecastCalculate");
		allFields.put("forecastCalculate", this.forecastCalculate);	
		
		// Only the names are listed here; the reference models themselves stay null until
		// financialDetails() or financialDerived() is first called.
		allReferenceNames.add("financialDetails");
		allReferenceNames.add("financialDerived");
	}
	
	/**
	 * Resolves a reference by name, for example "financialDerived" goes to financialDerived() and
	 * builds the child if needed; any other name, including null, falls through to the superclass.
	 */
	protected AbstractQueryPathModel getReference(String aField)
	{
		if ("financialDetails".equals(aField))
		{
			return financialDetails();
		} 
		else if ("financialDerived".equals(aField))
		{
			return financialDerived();
		}
		return super.getReference(aField);
	}

}
