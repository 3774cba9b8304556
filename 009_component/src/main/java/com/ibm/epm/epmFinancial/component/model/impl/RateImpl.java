package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.epm.epmFinancial.component.model.Rate;
import com.ibm.epm.epmFinancial.component.model.RateHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Rate</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.RateImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.RateImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.RateImpl#getCostRate <em>Cost Rate</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.RateImpl#getSellingRate <em>Selling Rate</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.RateImpl#getSelfURI <em>Self URI</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.RateImpl#getId <em>Id</em>}</li>
 * </ul>
 */
public class RateImpl extends AuditableImpl implements Rate {
	/**
	 * Bit field recording which attributes have been set.
	 */
	protected int ALL_FLAGS = 0;
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = "";
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;
	/**
	 * Flag bit marking the Name attribute as set.
	 */
	protected static final int NAME_ESETFLAG = 1 << 14;
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;
	/**
	 * Flag bit marking the Description attribute as set.
	 */
	protected static final int DESCRIPTION_ESETFLAG = 1 << 15;
	/**
	 * The default value of the '{@link #getCostRate() <em>Cost Rate</em>}' attribute.
	 * @see #getCostRate()
	 */
	protected static final BigDecimal COST_RATE_EDEFAULT = new BigDecimal("0");
	/**
	 * The cached value of the '{@link #getCostRate() <em>Cost Rate</em>}' attribute.
	 * @see #getCostRate()
	 */
	protected BigDecimal costRate = COST_RATE_EDEFAULT;
	/**
	 * Flag bit marking the Cost Rate attribute as set.
	 */
	protected static final int COST_RATE_ESETFLAG = 1 << 16;
	/**
	 * The default value of the '{@link #getSellingRate() <em>Selling Rate</em>}' attribute.
	 * @see #getSellingRate()
	 */
	protected static final BigDecimal SELLING_RATE_EDEFAULT = new BigDecimal("0");
	/**
	 * The cached value of the '{@link #getSellingRate() <em>Selling Rate</em>}' attribute.
	 * @see #getSellingRate()
	 */
	protected BigDecimal sellingRate = SELLING_RATE_EDEFAULT;
	/**
	 * Flag bit marking the Selling Rate attribute as set.
	 */
	protected static final int SELLING_RATE_ESETFLAG = 1 << 17;
	/**
	 * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * @see #getSelfURI()
	 */
	protected static final String SELF_URI_EDEFAULT = "";
	/**
	 * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * @see #getSelfURI()
	 */
	protected String selfURI = SELF_URI_EDEFAULT;
	/**
	 * Flag bit marking the Self URI attribute as set.
	 */
	protected static final int SELF_URI_ESETFLAG = 1 << 18;
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final int ID_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected int id = ID_EDEFAULT;
	/**
	 * Flag bit marking the Id attribute as set.
	 */
	protected static final int ID_ESETFLAG = 1 << 19;

	/**
	 * Protected, so instances come only from code in this package or from subclasses. All
	 * attributes start at their defaults with no flag bits set.
	 */
	protected RateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this implementation to the RATE metaclass, which the feature ID offset is also
		// computed from.
		return EpmFinancialPackage.Literals.RATE;
	}

	@Override
	public String getName() {
		 return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The old flag must be read before it is ORed in below, or it would always report the
		// attribute as already set.
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		// Any call marks the attribute as set, even one passing null or a value equal to the
		// default. Only unsetName() clears the bit.
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired()) {
			// The last argument is true only when the set state changes, so it is true here only
			// if Name was unset before this call.
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
		}
	}

	@Override
	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		// Unset restores the default value "", not null.
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired()) {
			// True only if Name had been set, so unsetting an already unset attribute reports no
			// change of set state.
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));


		}
	}

	@Override
	public boolean isSetName() {
		// Answers from the flag bit alone. A name explicitly set to "" is set, while an untouched
		// one holding the same "" is not.
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			return true;
		return false;


	}

	@Override
	public String getDescription() {
		 return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldDescription, description, !oldDescriptionESet));
		}
	}

	@Override
	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		// The Description default is null, so after unset getDescription() returns null.
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));


		}
	}

	@Override
	public boolean isSetDescription() {
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
			return true;
		return false;


	}

	@Override
	public BigDecimal getCostRate() {
		 return costRate;
	}

	@Override
	public void setCostRate(BigDecimal newCostRate) {
		BigDecimal oldCostRate = costRate;
		costRate = newCostRate;
		boolean oldCostRateESet = (ALL_FLAGS & COST_RATE_ESETFLAG) != 0;
		ALL_FLAGS |= COST_RATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldCostRate, costRate, !oldCostRateESet));
		}
	}

	@Override
	public void unsetCostRate() {
		BigDecimal oldCostRate = costRate;
		boolean oldCostRateESet = (ALL_FLAGS & COST_RATE_ESETFLAG) != 0;
		// Unset puts back the single shared static default instance of zero rather than a new
		// BigDecimal.
		costRate = COST_RATE_EDEFAULT;
		ALL_FLAGS &= ~COST_RATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldCostRate, COST_RATE_EDEFAULT, oldCostRateESet));


		}
	}

	@Override
	public boolean isSetCostRate() {
		if ((ALL_FLAGS & COST_RATE_ESETFLAG) != 0)
			return true;
		return false;


	}

	@Override
	public BigDecimal getSellingRate() {
		 return sellingRate;
	}

	@Override
	public void setSellingRate(BigDecimal newSellingRate) {
		BigDecimal oldSellingRate = sellingRate;
		sellingRate = newSellingRate;
		boolean oldSellingRateESet = (ALL_FLAGS & SELLING_RATE_ESETFLAG) != 0;
		ALL_FLAGS |= SELLING_RATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldSellingRate, sellingRate, !oldSellingRateESet));
		}
	}

	@Override
	public void unsetSellingRate() {
		BigDecimal oldSellingRate = sellingRate;
		boolean oldSellingRateESet = (ALL_FLAGS & SELLING_RATE_ESETFLAG) != 0;
		// As with Cost Rate, the shared zero default instance is restored.
		sellingRate = SELLING_RATE_EDEFAULT;
		ALL_FLAGS &= ~SELLING_RATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldSellingRate, SELLING_RATE_EDEFAULT, oldSellingRateESet));


		}
	}

	@Override
	public boolean isSetSellingRate() {
		if ((ALL_FLAGS & SELLING_RATE_ESETFLAG) != 0)
			return true;
		return false;


	}

	@Override
	public String getSelfURI() {
		 return selfURI;
	}

	@Override
	public void setSelfURI(String newSelfURI) {
		String oldSelfURI = selfURI;
		selfURI = newSelfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		ALL_FLAGS |= SELF_URI_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
		}
	}

	@Override
	public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));


		}
	}

	@Override
	public boolean isSetSelfURI() {
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
			return true;
		return false;


	}

	@Override
	public int getId() {
		 return id;
	}

	@Override
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 25 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
		}
	}

	@Override
	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		// Id has no null state, so an unset Id and one explicitly set to 0 differ only in the flag
		// bit.
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 25 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));


		}
	}

	@Override
	public boolean isSetId() {
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			return true;
		return false;


	}

	/**
	 * Difference between the runtime feature IDs of this class and the local
	 * feature IDs 20 to 25 used below.
	 */
	private static final int EOFFSET_CORRECTION = EpmFinancialPackage.Literals.RATE.getFeatureID(EpmFinancialPackage.Literals.RATE__NAME) - 20;

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Switches use local IDs 20 to 25, so the runtime feature ID is shifted back first. For
		// example, if the Name feature has runtime ID 27, the correction is 7 and ID 27 lands on
		// case 20. IDs outside 20 to 25 fall through to the superclass.
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return getName();
			case 21:
				return getDescription();
			case 22:
				return getCostRate();
			case 23:
				return getSellingRate();
			case 24:
				return getSelfURI();
			case 25:
				// The int Id is boxed so the reflective getter can return it as an Object.
				return new Integer(getId());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				setName((String)newValue);
				return;
			case 21:
				setDescription((String)newValue);
				return;
			case 22:
				setCostRate((BigDecimal)newValue);
				return;
			case 23:
				setSellingRate((BigDecimal)newValue);
				return;
			case 24:
				setSelfURI((String)newValue);
				return;
			case 25:
				// Unboxing a null value throws NullPointerException, and a value that is not an
				// Integer throws ClassCastException. Either way Id and its flag stay unchanged.
				setId((Integer)newValue);
				return;
		}
		// Feature IDs not owned by this class are passed to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				unsetName();
				return;
			case 21:
				unsetDescription();
				return;
			case 22:
				unsetCostRate();
				return;
			case 23:
				unsetSellingRate();
				return;
			case 24:
				unsetSelfURI();
				return;
			case 25:
				unsetId();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return isSetName();
			case 21:
				return isSetDescription();
			case 22:
				return isSetCostRate();
			case 23:
				return isSetSellingRate();
			case 24:
				return isSetSelfURI();
			case 25:
				return isSetId();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		// None of the features declared on Rate map to a feature of RateHandle, so every
		// RateHandle lookup returns -1.
		if (baseClass == RateHandle.class) {
			return -1;
		}
		if (baseClass == Rate.class) {
			// Rate's features share this class's numbering, so an ID in range maps to itself. Any
			// other ID returns -1 rather than going on to the superclass.
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20: return 20 + EOFFSET_CORRECTION;
				case 21: return 21 + EOFFSET_CORRECTION;
				case 22: return 22 + EOFFSET_CORRECTION;
				case 23: return 23 + EOFFSET_CORRECTION;
				case 24: return 24 + EOFFSET_CORRECTION;
				case 25: return 25 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
  	// A proxy prints only the superclass form, without attribute values.
  	if (eIsProxy())
			return super.toString();

  	StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		// Attributes whose flag is clear print as "<unset>" instead of their default value. A name
		// set to null prints as "null".
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			result.append(name);
    else
			result.append("<unset>");
		result.append(", description: ");
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
			result.append(description);
    else
			result.append("<unset>");
		result.append(", costRate: ");
		if ((ALL_FLAGS & COST_RATE_ESETFLAG) != 0)
			result.append(costRate);
    else
			result.append("<unset>");
		result.append(", sellingRate: ");
		if ((ALL_FLAGS & SELLING_RATE_ESETFLAG) != 0)
			result.append(sellingRate);
    else
			result.append("<unset>");
		result.append(", selfURI: ");
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
			result.append(selfURI);
    else
			result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			result.append(id);
    else
			result.append("<unset>");
		result.append(')');
		return result.toString();


	}

}
