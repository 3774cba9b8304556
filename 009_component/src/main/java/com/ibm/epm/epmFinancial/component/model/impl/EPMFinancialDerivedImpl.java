package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Financial Derived</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDerivedImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDerivedImpl#getForecast <em>Forecast</em>}</li>
 * </ul>
 */
public class EPMFinancialDerivedImpl extends AuditableImpl implements EPMFinancialDerived {
	/**
	 * Set-state bits for this class's features. Bit 14 marks name as set and bit 15 marks
	 * forecast. A flag is independent of the stored value.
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
	 * This must stay distinct from FORECAST_ESETFLAG. If the two shared a bit, isSetName and
	 * isSetForecast would each report the other's state.
	 */
	protected static final int NAME_ESETFLAG = 1 << 14;
	/**
	 * The default value of the '{@link #getForecast() <em>Forecast</em>}' attribute.
	 * @see #getForecast()
	 */
	protected static final BigDecimal FORECAST_EDEFAULT = new BigDecimal("0");

	/**
	 * The cached value of the '{@link #getForecast() <em>Forecast</em>}' attribute.
	 * @see #getForecast()
	 */
	protected BigDecimal forecast = FORECAST_EDEFAULT;
	protected static final int FORECAST_ESETFLAG = 1 << 15;

	/**
	 * Shift between the local feature numbers (20, 21) and the feature IDs of the package.
	 */
	private static final int EOFFSET_CORRECTION = EpmFinancialPackage.Literals.EPM_FINANCIAL_DERIVED.getFeatureID(EpmFinancialPackage.Literals.EPM_FINANCIAL_DERIVED__NAME)
			- 20;

	/**
	 * <!-- begin-user-doc -->
	 * Cannot be instantiated by the client -- use repository implemented factory and builders
	 * <!-- end-user-doc -->
	 */
	protected EPMFinancialDerivedImpl() {
    }
	
	/**
	 * <!-- begin-user-doc -->
	 * Static type assignment
	 * <!-- end-user-doc -->
	 */
	protected EClass eStaticClass() {
		return EpmFinancialPackage.Literals.EPM_FINANCIAL_DERIVED;
	}

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Getter
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #setName(String)
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage.Literals#EPM_FINANCIAL_DERIVED__NAME
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDerivedImpl#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Setter
	 * </p>
	 * <!-- end-user-doc -->
	 * @param newName the new value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #getName()
	 */
	public void setName(String newName) {
		// The old value and old set-state are read before the flag is raised, so the notification
		// can mark an unset-to-set transition. A null argument still counts as set, and passing
		// the current value again still notifies.
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDerivedImpl#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Unsetter
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #isSetName()
	 * @see #getName()
	 * @see #setName(String)
	 */
	public void unsetName() {
		// The old set-state is captured before the flag is cleared. The UNSET notification's last
		// argument is true only if name was set beforehand.
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
	}

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDerivedImpl#getName <em>Name</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Is set query
	 * </p>
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Name</em>' attribute is set.
	 * @see #unsetName()
	 * @see #getName()
	 * @see #setName(String)
	 */
	public boolean isSetName() {
		return (ALL_FLAGS & NAME_ESETFLAG) != 0;
	}

	/**
	 * Returns the value of the '<em><b>Forecast</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Getter
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Forecast</em>' attribute.
	 * @see #isSetForecast()
	 * @see #unsetForecast()
	 * @see #setForecast(BigDecimal)
	 */
	public BigDecimal getForecast() {
		return forecast;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDerivedImpl#getForecast <em>Forecast</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Setter
	 * </p>
	 * <!-- end-user-doc -->
	 * @param newForecast the new value of the '<em>Forecast</em>' attribute.
	 * @see #isSetForecast()
	 * @see #unsetForecast()
	 * @see #getForecast()
	 */
	public void setForecast(BigDecimal newForecast) {
		// This follows the same order as setName. After setForecast(null), isSetForecast is true
		// while getForecast returns null.
		BigDecimal oldForecast = forecast;
		forecast = newForecast;
		boolean oldForecastESet = (ALL_FLAGS & FORECAST_ESETFLAG) != 0;
		ALL_FLAGS |= FORECAST_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldForecast, forecast, !oldForecastESet));
	}

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDerivedImpl#getForecast <em>Forecast</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Unsetter
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #isSetForecast()
	 * @see #getForecast()
	 * @see #setForecast(BigDecimal)
	 */
	public void unsetForecast() {
		BigDecimal oldForecast = forecast;
		boolean oldForecastESet = (ALL_FLAGS & FORECAST_ESETFLAG) != 0;
		// Every unset instance holds the one shared FORECAST_EDEFAULT object.
		forecast = FORECAST_EDEFAULT;
		ALL_FLAGS &= ~FORECAST_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldForecast, FORECAST_EDEFAULT, oldForecastESet));
	}

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDerivedImpl#getForecast <em>Forecast</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Is set query
	 * </p>
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Forecast</em>' attribute is set.
	 * @see #unsetForecast()
	 * @see #getForecast()
	 * @see #setForecast(BigDecimal)
	 */
	public boolean isSetForecast() {
		return (ALL_FLAGS & FORECAST_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Generic feature getter
	 * <!-- end-user-doc -->
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Subtracting the offset turns a package feature ID into the local number. If the package
		// gave name ID 25, the offset is 5 and 25 lands on case 20. Any ID other than 20 or 21
		// after the shift goes to the superclass.
		switch (featureID - EOFFSET_CORRECTION) {
			case 20 :
				return getName();
			case 21 :
				return getForecast();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Generic feature setter
	 * <!-- end-user-doc -->
	 */
	public void eSet(int featureID, Object newValue) {
		// A value of the wrong type fails the cast with ClassCastException before any field or
		// flag changes. A null value passes the cast and is stored as set.
		switch (featureID - EOFFSET_CORRECTION) {
			case 20 :
				setName((String)newValue);
				return;
			case 21 :
				setForecast((BigDecimal)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Generic feature unsetter
	 * <!-- end-user-doc -->
	 */
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20 :
				unsetName();
				return;
			case 21 :
				unsetForecast();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Generic feature check on whether set or not
	 * <!-- end-user-doc -->
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20 :
				return isSetName();
			case 21 :
				return isSetForecast();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Static class identified for the derived feature
	 * <!-- end-user-doc -->
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		// The handle interface has none of these features, so no ID maps for it.
		if (baseClass == EPMFinancialDerivedHandle.class) {
			return -1;
		}
		// IDs of the interface and this class coincide, so 20 and 21 come back unchanged after the
		// offset. Any other ID gives -1.
		if (baseClass == EPMFinancialDerived.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20 :
					return 20 + EOFFSET_CORRECTION;
				case 21 :
					return 21 + EOFFSET_CORRECTION;
				default :
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Concise identified string
	 * <!-- end-user-doc -->
	 */
	public String toString() {
		// A proxy shows only the superclass text, without feature values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		// Output follows the set flag rather than the value. A set null prints "null", and an
		// unset field prints "<unset>" even though getName returns the default.
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			result.append(name);
		else
			result.append("<unset>");
		result.append(", forecast: ");
		if ((ALL_FLAGS & FORECAST_ESETFLAG) != 0)
			result.append(forecast);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}
}
