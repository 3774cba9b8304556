/*
 * Holds the risk-assessment data of an auditable repository item as an EMF object: three enum
 * ratings, a category reference, two timestamps, a cost and two lists of strategy handles. Each
 * single-valued attribute has get, set, unset and isSet methods. These share the ALL_FLAGS bit
 * field to record whether a value was set explicitly, and they fire EMF notifications only when
 * listeners need them. The reflective eGet, eSet, eUnset and eIsSet methods subtract
 * EOFFSET_CORRECTION from the feature ID and dispatch local numbers 20 to 28 to the typed methods;
 * any other ID goes to AuditableImpl. toString reports each attribute's value, or a marker when it
 * is unset.
 */
package com.ibm.epm.epmrisk.common.model.impl;

import com.ibm.epm.epmrisk.common.model.EpmriskPackage;
import com.ibm.epm.epmrisk.common.model.RiskCategoryHandle;
import com.ibm.epm.epmrisk.common.model.RiskDetails;
import com.ibm.epm.epmrisk.common.model.RiskDetailsHandle;
import com.ibm.epm.epmrisk.common.model.RiskMatrixEnum;
import com.ibm.epm.epmrisk.common.model.RiskPrecisionEnum;
import com.ibm.epm.epmrisk.common.model.RiskStrategyHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

@SuppressWarnings("deprecation")
public class RiskDetailsImpl extends AuditableImpl implements RiskDetails {

    /**
     * Bit field of set-state flags, one bit per single-valued attribute, using bits 14 to 20 in
     * this class; the two lists track their own set state instead. It starts at 0, so a new object
     * reports every attribute as unset even though the enum fields already hold their defaults.
     */
    protected int ALL_FLAGS = 0;
    /**
	 * The default value of the '{@link #getProbability() <em>Probability</em>}' attribute.
	 * @see #getProbability()
	 */
	protected static final RiskMatrixEnum PROBABILITY_EDEFAULT = RiskMatrixEnum.L20_LITERAL;

	/**
	 * The cached value of the '{@link #getProbability() <em>Probability</em>}' attribute.
	 * @see #getProbability()
	 */
    protected RiskMatrixEnum probability = PROBABILITY_EDEFAULT;

	/**
	 * This is true if the Probability attribute has been set.
	 */
    protected static final int PROBABILITY_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getImpact() <em>Impact</em>}' attribute.
	 * @see #getImpact()
	 */
	protected static final RiskMatrixEnum IMPACT_EDEFAULT = RiskMatrixEnum.L20_LITERAL;

	/**
	 * The cached value of the '{@link #getImpact() <em>Impact</em>}' attribute.
	 * @see #getImpact()
	 */
    protected RiskMatrixEnum impact = IMPACT_EDEFAULT;

	/**
	 * This is true if the Impact attribute has been set.
	 */
    protected static final int IMPACT_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @see #getPrecision()
	 */
	protected static final RiskPrecisionEnum PRECISION_EDEFAULT = RiskPrecisionEnum.HIGH_LITERAL;

	/**
	 * The cached value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @see #getPrecision()
	 */
    protected RiskPrecisionEnum precision = PRECISION_EDEFAULT;

	/**
	 * This is true if the Precision attribute has been set.
	 */
    protected static final int PRECISION_ESETFLAG = 1 << 16;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' reference.
	 * @see #getCategory()
	 */
    protected RiskCategoryHandle category;

	/**
	 * This is true if the Category reference has been set.
	 */
    protected static final int CATEGORY_ESETFLAG = 1 << 17;

	/**
	 * The default value of the '{@link #getIdentifiedDate() <em>Identified Date</em>}' attribute.
	 * @see #getIdentifiedDate()
	 */
	protected static final Timestamp IDENTIFIED_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIdentifiedDate() <em>Identified Date</em>}' attribute.
	 * @see #getIdentifiedDate()
	 */
    protected Timestamp identifiedDate = IDENTIFIED_DATE_EDEFAULT;

	/**
	 * This is true if the Identified Date attribute has been set.
	 */
    protected static final int IDENTIFIED_DATE_ESETFLAG = 1 << 18;

    /**
	 * The default value of the '{@link #getOccurredDate() <em>Occurred Date</em>}' attribute.
	 * @see #getOccurredDate()
	 */
	protected static final Timestamp OCCURRED_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOccurredDate() <em>Occurred Date</em>}' attribute.
	 * @see #getOccurredDate()
	 */
    protected Timestamp occurredDate = OCCURRED_DATE_EDEFAULT;

	/**
	 * This is true if the Occurred Date attribute has been set.
	 */
	protected static final int OCCURRED_DATE_ESETFLAG = 1 << 19;
    
    /**
	 * The default value of the '{@link #getConsequenceCost() <em>Consequence Cost</em>}' attribute.
	 * @see #getConsequenceCost()
	 */
	protected static final BigDecimal CONSEQUENCE_COST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConsequenceCost() <em>Consequence Cost</em>}' attribute.
	 * @see #getConsequenceCost()
	 */
    protected BigDecimal consequenceCost = CONSEQUENCE_COST_EDEFAULT;

	/**
	 * This is true if the Consequence Cost attribute has been set.
	 */
	protected static final int CONSEQUENCE_COST_ESETFLAG = 1 << 20;

	/**
	 * The cached value of the '{@link #getMitigationStrategies() <em>Mitigation Strategies</em>}' reference list.
	 * @see #getMitigationStrategies()
	 */
	protected EList mitigationStrategies;

	/**
	 * The cached value of the '{@link #getContingencyPlans() <em>Contingency Plans</em>}' reference list.
	 * @see #getContingencyPlans()
	 */
	protected EList contingencyPlans;

	/**
	 * Offset between the local feature numbers (20..28) and the actual feature IDs
	 * of the RiskDetails class, taken from the package at runtime.
	 */
	private static final int EOFFSET_CORRECTION = EpmriskPackage.Literals.RISK_DETAILS.getFeatureID(EpmriskPackage.Literals.RISK_DETAILS__PROBABILITY)
			- 20;

	/**
	 * Protected, so only subclasses or code in this package can create instances; all flags start
	 * clear.
	 */
	protected RiskDetailsImpl() {
		super();
	}

	/**
	 * Binds this implementation to the RISK_DETAILS EClass, which reflective EMF code uses to find
	 * features and their IDs.
	 */
	protected EClass eStaticClass() {
		return EpmriskPackage.Literals.RISK_DETAILS;
	}

	/**
	 * Translates a feature ID seen from one of this object's types into this class's own
	 * numbering, so EMF can match features inherited through interfaces.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == RiskDetailsHandle.class) {
			// The handle interface contributes no features here, so nothing maps.
			return -1;
		}
		if (baseClass == RiskDetails.class) {
			// The IDs pass through unchanged: with an offset of 5, ID 25 becomes case 20 and
			// returns 25 again, while IDs outside 20 to 28 give -1.
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20: return 20 + EOFFSET_CORRECTION;
				case 21: return 21 + EOFFSET_CORRECTION;
				case 22: return 22 + EOFFSET_CORRECTION;
				case 23: return 23 + EOFFSET_CORRECTION;
				case 24: return 24 + EOFFSET_CORRECTION;
				case 25: return 25 + EOFFSET_CORRECTION;
				case 26: return 26 + EOFFSET_CORRECTION;
				case 27: return 27 + EOFFSET_CORRECTION;
				case 28: return 28 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	public RiskMatrixEnum getProbability() {
		return this.probability;
	}

	public void setProbability(RiskMatrixEnum newProbability) {
        RiskMatrixEnum oldProbability = this.probability;
		// Null is not stored but replaced by the default, so the setters never leave this field
		// null.
		this.probability = newProbability == null ? PROBABILITY_EDEFAULT : newProbability;
		// The old flag must be read before the OR below so the notification can say whether this
		// call changed the set state; for example, the first setProbability(null) on a new object
		// reports old and new both as L20_LITERAL, yet still marks a set-state change.
		boolean oldProbabilityESet = (ALL_FLAGS & PROBABILITY_ESETFLAG) != 0;
		ALL_FLAGS |=PROBABILITY_ESETFLAG;
		// The notification is built only if eNotificationRequired reports listeners, which saves
		// the allocation otherwise; its feature ID is local number 20 plus the offset.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldProbability, this.probability, !oldProbabilityESet));
	}

	public void unsetProbability() {
        RiskMatrixEnum oldProbability = this.probability;
		// The old value and flag are captured before the reset, and the UNSET notification's last
		// argument is true only if the attribute had been set, so unsetting an unset attribute
		// reports no set-state change.
		boolean oldProbabilityESet = (ALL_FLAGS & PROBABILITY_ESETFLAG) != 0;
		this.probability = PROBABILITY_EDEFAULT;
		ALL_FLAGS &=~PROBABILITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldProbability, PROBABILITY_EDEFAULT, oldProbabilityESet));
	}

	/**
	 * Looks only at the flag and not at the value: after setProbability(PROBABILITY_EDEFAULT) this
	 * returns true, although the value equals the default.
	 */
	public boolean isSetProbability() {
        if (((ALL_FLAGS & PROBABILITY_ESETFLAG) != 0)) {
            return true;
        }
        return false;
	}

	public RiskMatrixEnum getImpact() {
		return this.impact;
	}

	/**
	 * Same pattern as setProbability under local feature 21; null becomes IMPACT_EDEFAULT.
	 */
	public void setImpact(RiskMatrixEnum newImpact) {
        RiskMatrixEnum oldImpact = this.impact;
		this.impact = newImpact == null ? IMPACT_EDEFAULT : newImpact;
		boolean oldImpactESet = (ALL_FLAGS & IMPACT_ESETFLAG) != 0;
		ALL_FLAGS |=IMPACT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldImpact, this.impact, !oldImpactESet));
	}

	/**
	 * Restores IMPACT_EDEFAULT and clears bit 15, capturing the old state first for the
	 * notification.
	 */
	public void unsetImpact() {
        RiskMatrixEnum oldImpact = this.impact;
		boolean oldImpactESet = (ALL_FLAGS & IMPACT_ESETFLAG) != 0;
		this.impact = IMPACT_EDEFAULT;
		ALL_FLAGS &=~IMPACT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldImpact, IMPACT_EDEFAULT, oldImpactESet));
	}

	public boolean isSetImpact() {
        if (((ALL_FLAGS & IMPACT_ESETFLAG) != 0)) {
                return true;
        }
        return false;
	}

	public RiskPrecisionEnum getPrecision() {
		return this.precision;
	}

	/**
	 * Same pattern under local feature 22; null becomes PRECISION_EDEFAULT, the HIGH literal.
	 */
	public void setPrecision(RiskPrecisionEnum newPrecision) {
        RiskPrecisionEnum oldPrecision = this.precision;
		this.precision = newPrecision == null ? PRECISION_EDEFAULT : newPrecision;
		boolean oldPrecisionESet = (ALL_FLAGS & PRECISION_ESETFLAG) != 0;
		ALL_FLAGS |=PRECISION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldPrecision, this.precision, !oldPrecisionESet));
	}

	/**
	 * Restores the HIGH default and clears bit 16.
	 */
	public void unsetPrecision() {
        RiskPrecisionEnum oldPrecision = this.precision;
		boolean oldPrecisionESet = (ALL_FLAGS & PRECISION_ESETFLAG) != 0;
		this.precision = PRECISION_EDEFAULT;
		ALL_FLAGS &=~PRECISION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldPrecision, PRECISION_EDEFAULT, oldPrecisionESet));
	}

	public boolean isSetPrecision() {
        if (((ALL_FLAGS & PRECISION_ESETFLAG) != 0)) {
                return true;
        }
        return false;
	}

	/**
	 * Resolves a proxy lazily: if the stored handle is a proxy, eResolveProxy looks up the real
	 * object, which replaces the field. A RESOLVE notification fires only when resolution produced
	 * a different object; otherwise the proxy stays stored and is returned.
	 */
	public RiskCategoryHandle getCategory() {
		if (category != null && ((EObject)category).eIsProxy()) {
			InternalEObject oldCategory = (InternalEObject)category;
			category = (RiskCategoryHandle)eResolveProxy(oldCategory);
			if (category != oldCategory) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 23 + EOFFSET_CORRECTION, oldCategory, this.category));
			}
		}
		return category;
	}

	/**
	 * Returns the stored handle without resolving it, so the result may be a proxy; eGet uses this
	 * when resolve is false.
	 */
	public RiskCategoryHandle basicGetCategory() {
		return category;
	}

	/**
	 * Unlike the enum setters, null is stored as given and still marks the reference as set, so
	 * isSetCategory can be true while the value is null.
	 */
	public void setCategory(RiskCategoryHandle newCategory) {
        RiskCategoryHandle oldCategory = this.category;
		this.category = newCategory;
		boolean oldCategoryESet = (ALL_FLAGS & CATEGORY_ESETFLAG) != 0;
		ALL_FLAGS |=CATEGORY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldCategory, this.category, !oldCategoryESet));
	}

	/**
	 * Resets to null, since this reference has no declared default.
	 */
	public void unsetCategory() {
        RiskCategoryHandle oldCategory = this.category;
		boolean oldCategoryESet = (ALL_FLAGS & CATEGORY_ESETFLAG) != 0;
		this.category = null;
		ALL_FLAGS &=~CATEGORY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldCategory, null, oldCategoryESet));
	}

	public boolean isSetCategory() {
        if (((ALL_FLAGS & CATEGORY_ESETFLAG) != 0)) {
                return true;
        }
        return false;
	}

	public Timestamp getIdentifiedDate() {
		return this.identifiedDate;
	}

	/**
	 * Null is stored as given and counts as set. The caller's Timestamp is kept by reference, so
	 * later changes the caller makes to that object show through getIdentifiedDate.
	 */
	public void setIdentifiedDate(Timestamp newIdentifiedDate) {
        Timestamp oldIdentifiedDate = this.identifiedDate;
		this.identifiedDate = newIdentifiedDate;
		boolean oldIdentifiedDateESet = (ALL_FLAGS & IDENTIFIED_DATE_ESETFLAG) != 0;
		ALL_FLAGS |=IDENTIFIED_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldIdentifiedDate, this.identifiedDate, !oldIdentifiedDateESet));
	}

	/**
	 * Restores the null default and clears bit 18.
	 */
	public void unsetIdentifiedDate() {
        Timestamp oldIdentifiedDate = this.identifiedDate;
		boolean oldIdentifiedDateESet = (ALL_FLAGS & IDENTIFIED_DATE_ESETFLAG) != 0;
		this.identifiedDate = IDENTIFIED_DATE_EDEFAULT;
		ALL_FLAGS &=~IDENTIFIED_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldIdentifiedDate, IDENTIFIED_DATE_EDEFAULT, oldIdentifiedDateESet));
	}

	public boolean isSetIdentifiedDate() {
        if (((ALL_FLAGS & IDENTIFIED_DATE_ESETFLAG) != 0)) {
                return true;
        }
        return false;
	}

	public Timestamp getOccurredDate() {
		return this.occurredDate;
	}

	/**
	 * Same pattern under local feature 25: the value is stored by reference, and null counts as
	 * set.
	 */
	public void setOccurredDate(Timestamp newOccurredDate) {
		Timestamp oldOccurredDate = this.occurredDate;
		this.occurredDate = newOccurredDate;
		boolean oldOccurredDateESet = (ALL_FLAGS & OCCURRED_DATE_ESETFLAG) != 0;
		ALL_FLAGS |=OCCURRED_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25 + EOFFSET_CORRECTION, oldOccurredDate, this.occurredDate, !oldOccurredDateESet));
	}

	public void unsetOccurredDate() {
		Timestamp oldOccurredDate = this.occurredDate;
		boolean oldOccurredDateESet = (ALL_FLAGS & OCCURRED_DATE_ESETFLAG) != 0;
		this.occurredDate = OCCURRED_DATE_EDEFAULT;
		ALL_FLAGS &=~OCCURRED_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 25 + EOFFSET_CORRECTION, oldOccurredDate, OCCURRED_DATE_EDEFAULT, oldOccurredDateESet));
	}

	public boolean isSetOccurredDate() {
		if (((ALL_FLAGS & OCCURRED_DATE_ESETFLAG) != 0)) {
			return true;
		}
		return false;
	}
	
	public BigDecimal getConsequenceCost() {
		return this.consequenceCost;
	}

	/**
	 * Same pattern under local feature 26; null is stored and counts as set.
	 */
	public void setConsequenceCost(BigDecimal newConsequenceCost) {
		BigDecimal oldConsequenceCost = this.consequenceCost;
		this.consequenceCost = newConsequenceCost;
		boolean oldConsequenceCostESet = (ALL_FLAGS & CONSEQUENCE_COST_ESETFLAG) != 0;
		ALL_FLAGS |=CONSEQUENCE_COST_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26 + EOFFSET_CORRECTION, oldConsequenceCost, this.consequenceCost, !oldConsequenceCostESet));
	}


	public void unsetConsequenceCost() {
		BigDecimal oldConsequenceCost = this.consequenceCost;
		boolean oldConsequenceCostESet = (ALL_FLAGS & CONSEQUENCE_COST_ESETFLAG) != 0;
		this.consequenceCost = CONSEQUENCE_COST_EDEFAULT;
		ALL_FLAGS &=~CONSEQUENCE_COST_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 26 + EOFFSET_CORRECTION, oldConsequenceCost, CONSEQUENCE_COST_EDEFAULT, oldConsequenceCostESet));
	}

	public boolean isSetConsequenceCost() {
		if (((ALL_FLAGS & CONSEQUENCE_COST_ESETFLAG) != 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Creates the list on first access, so even a caller that only reads creates it. The
	 * Unsettable list keeps its own set state and notifies under local feature 27, and as a
	 * resolving list it resolves proxies when elements are read.
	 */
	public List getMitigationStrategies() {
		if (mitigationStrategies == null) {
			mitigationStrategies = new EObjectResolvingEList.Unsettable(RiskStrategyHandle.class, this, 27 + EOFFSET_CORRECTION);
		}
		return mitigationStrategies;
	}

	/**
	 * Does nothing if the list was never created, since it is then already unset.
	 */
	public void unsetMitigationStrategies() {
		if (mitigationStrategies != null)
			((InternalEList.Unsettable)mitigationStrategies).unset();
	}

	/**
	 * A list that was never created counts as unset; a created list answers from its own set flag,
	 * not from its size.
	 */
	public boolean isSetMitigationStrategies() {
		if (mitigationStrategies != null && ((InternalEList.Unsettable)mitigationStrategies).isSet()) {
			return true;
		}
		return false;
	}

	/**
	 * Same lazy creation under local feature 28, with the same element type as the mitigation
	 * list.
	 */
	public List getContingencyPlans() {
		if (contingencyPlans == null) {
			contingencyPlans = new EObjectResolvingEList.Unsettable(RiskStrategyHandle.class, this, 28 + EOFFSET_CORRECTION);
		}
		return contingencyPlans;
	}

	public void unsetContingencyPlans() {
		if (contingencyPlans != null)
			((InternalEList.Unsettable)contingencyPlans).unset();
	}

	public boolean isSetContingencyPlans() {
		if (contingencyPlans != null && ((InternalEList.Unsettable)contingencyPlans).isSet()) {
			return true;
		}
		return false;
	}

	/**
	 * Subtracts the offset so the switch can use fixed local numbers; only the category case looks
	 * at resolve, the lists are returned live, and coreType is passed on to the superclass only.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return getProbability();
			case 21:
				return getImpact();
			case 22:
				return getPrecision();
			case 23:
				if (resolve) return getCategory();
				return basicGetCategory();
			case 24:
				return getIdentifiedDate();
			case 25:
				return getOccurredDate();
			case 26:
				return getConsequenceCost();
			case 27:
				return getMitigationStrategies();
			case 28:
				return getContingencyPlans();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to each attribute's type, so a value of the wrong type throws
	 * ClassCastException before anything changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				setProbability((RiskMatrixEnum)newValue);
				return;
			case 21:
				setImpact((RiskMatrixEnum)newValue);
				return;
			case 22:
				setPrecision((RiskPrecisionEnum)newValue);
				return;
			case 23:
				setCategory((RiskCategoryHandle)newValue);
				return;
			case 24:
				setIdentifiedDate((Timestamp)newValue);
				return;
			case 25:
				setOccurredDate((Timestamp)newValue);
				return;
			case 26:
				setConsequenceCost((BigDecimal)newValue);
				return;
			case 27:
				// Clearing first makes this a replacement of the contents rather than an append;
				// newValue must be a Collection.
				getMitigationStrategies().clear();
				getMitigationStrategies().addAll((Collection)newValue);
				return;
			case 28:
				getContingencyPlans().clear();
				getContingencyPlans().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Dispatches to the typed unset methods, which restore defaults and clear flags; for the lists
	 * this acts only if the list exists.
	 */
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				unsetProbability();
				return;
			case 21:
				unsetImpact();
				return;
			case 22:
				unsetPrecision();
				return;
			case 23:
				unsetCategory();
				return;
			case 24:
				unsetIdentifiedDate();
				return;
			case 25:
				unsetOccurredDate();
				return;
			case 26:
				unsetConsequenceCost();
				return;
			case 27:
				unsetMitigationStrategies();
				return;
			case 28:
				unsetContingencyPlans();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Answers from the explicit set state (flags or the list's own flag) rather than by comparing
	 * values with defaults.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return isSetProbability();
			case 21:
				return isSetImpact();
			case 22:
				return isSetPrecision();
			case 23:
				return isSetCategory();
			case 24:
				return isSetIdentifiedDate();
			case 25:
				return isSetOccurredDate();
			case 26:
				return isSetConsequenceCost();
			case 27:
				return isSetMitigationStrategies();
			case 28:
				return isSetContingencyPlans();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text. The category and the two lists are never printed.
	 * Any other attribute shows its value only when its flag is set, so a new object prints
	 * "<unset>" for all six, while a date set to null prints null.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
		result.append(" (probability: ");
        if ((ALL_FLAGS & PROBABILITY_ESETFLAG) != 0) {
                result.append(probability);
            } else {
                result.append("<unset>"); //$NON-NLS-1$
            }
		result.append(", impact: "); //$NON-NLS-1$
        if ((ALL_FLAGS & IMPACT_ESETFLAG) != 0) {
                result.append(impact);
            } else {
                result.append("<unset>"); //$NON-NLS-1$
            }
		result.append(", precision: "); //$NON-NLS-1$
        if ((ALL_FLAGS & PRECISION_ESETFLAG) != 0) {
                result.append(precision);
            } else {
                result.append("<unset>"); //$NON-NLS-1$
            }
		result.append(", identifiedDate: "); //$NON-NLS-1$
	    if ((ALL_FLAGS & IDENTIFIED_DATE_ESETFLAG) != 0) {
                result.append(identifiedDate);
            } else {
                result.append("<unset>"); //$NON-NLS-1$
            }
		result.append(", occurredDate: "); //$NON-NLS-1$
	    if ((ALL_FLAGS & OCCURRED_DATE_ESETFLAG) != 0) {
                result.append(occurredDate);
            } else {
                result.append("<unset>"); //$NON-NLS-1$
            }
		result.append(", consequenceCost: "); //$NON-NLS-1$
	    if ((ALL_FLAGS & CONSEQUENCE_COST_ESETFLAG) != 0) {
                result.append(consequenceCost);
            } else {
                result.append("<unset>"); //$NON-NLS-1$
            }
		result.append(')');
		return result.toString();
	}

}
