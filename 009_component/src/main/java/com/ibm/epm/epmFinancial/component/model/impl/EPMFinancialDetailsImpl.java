package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Financial Details</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getForecast <em>Forecast</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getEstimate <em>Estimate</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getActual <em>Actual</em>}</li>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getDescription <em>Description</em>}</li>
 * </ul>
 */
public class EPMFinancialDetailsImpl extends AuditableImpl implements EPMFinancialDetails {
	/**
	 * Set-state bits for this class's features. Bits 14 to 17 mark forecast, estimate, actual and
	 * description in that order. A flag is independent of the stored value.
	 */
	protected int ALL_FLAGS = 0;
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
	/**
	 * Each flag needs its own bit. If two flags shared one, setting one feature would make the
	 * other report as set.
	 */
	protected static final int FORECAST_ESETFLAG = 1 << 14;
	/**
	 * The default value of the '{@link #getEstimate() <em>Estimate</em>}' attribute.
	 * @see #getEstimate()
	 */
	protected static final BigDecimal ESTIMATE_EDEFAULT = new BigDecimal("0");

	/**
	 * The cached value of the '{@link #getEstimate() <em>Estimate</em>}' attribute.
	 * @see #getEstimate()
	 */
	protected BigDecimal estimate = ESTIMATE_EDEFAULT;
	protected static final int ESTIMATE_ESETFLAG = 1 << 15;
	/**
	 * The default value of the '{@link #getActual() <em>Actual</em>}' attribute.
	 * @see #getActual()
	 */
	protected static final BigDecimal ACTUAL_EDEFAULT = new BigDecimal("0");

	/**
	 * The cached value of the '{@link #getActual() <em>Actual</em>}' attribute.
	 * @see #getActual()
	 */
	protected BigDecimal actual = ACTUAL_EDEFAULT;
	protected static final int ACTUAL_ESETFLAG = 1 << 16;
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
	 * Description defaults to null. An unset description and one set to null both return null, and
	 * only isSetDescription tells them apart.
	 */
	protected static final int DESCRIPTION_ESETFLAG = 1 << 17;

	/**
	 * Shift between the local feature numbers (20 to 23) and the feature IDs of the package.
	 */
	private static final int EOFFSET_CORRECTION = EpmFinancialPackage.Literals.EPM_FINANCIAL_DETAILS.getFeatureID(EpmFinancialPackage.Literals.EPM_FINANCIAL_DETAILS__FORECAST)
			- 20;

	/**
	 * <!-- begin-user-doc -->
	 * Cannot be instantiated by the client -- use repository implemented factory and builders
	 * <!-- end-user-doc -->
	 */
	protected EPMFinancialDetailsImpl() {
    }
	/**
	 * <!-- begin-user-doc -->
	 * Static type assignment
	 * <!-- end-user-doc -->
	 */
	protected EClass eStaticClass() {
		return EpmFinancialPackage.Literals.EPM_FINANCIAL_DETAILS;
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
	 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage.Literals#EPM_FINANCIAL_DETAILS__FORECAST
	 */
	public BigDecimal getForecast() {
		return forecast;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getForecast <em>Forecast</em>}' attribute.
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
		// The old value and old set-state are read before the flag is raised, so the
		// notification's last argument is true only on the first set after an unset. A null
		// argument still counts as set, and repeating the current value still notifies.
		BigDecimal oldForecast = forecast;
		forecast = newForecast;
		boolean oldForecastESet = (ALL_FLAGS & FORECAST_ESETFLAG) != 0;
		ALL_FLAGS |= FORECAST_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldForecast, forecast, !oldForecastESet));
	}

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getForecast <em>Forecast</em>}' attribute.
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
		// The old set-state must be read before the flag is cleared, or the UNSET notification
		// would always report that nothing was set.
		BigDecimal oldForecast = forecast;
		boolean oldForecastESet = (ALL_FLAGS & FORECAST_ESETFLAG) != 0;
		// All unset instances share the single FORECAST_EDEFAULT object. The same holds for
		// estimate and actual.
		forecast = FORECAST_EDEFAULT;
		ALL_FLAGS &= ~FORECAST_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldForecast, FORECAST_EDEFAULT, oldForecastESet));
	}

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getForecast <em>Forecast</em>}' attribute is set.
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
	 * Returns the value of the '<em><b>Estimate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Getter
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Estimate</em>' attribute.
	 * @see #isSetEstimate()
	 * @see #unsetEstimate()
	 * @see #setEstimate(BigDecimal)
	 */
	public BigDecimal getEstimate() {
		return estimate;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getEstimate <em>Estimate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Setter
	 * </p>
	 * <!-- end-user-doc -->
	 * @param newEstimate the new value of the '<em>Estimate</em>' attribute.
	 * @see #isSetEstimate()
	 * @see #unsetEstimate()
	 * @see #getEstimate()
	 */
	public void setEstimate(BigDecimal newEstimate) {
		// This follows the setForecast pattern under local feature number 21. Only the bit and the
		// number differ between the four setters.
		BigDecimal oldEstimate = estimate;
		estimate = newEstimate;
		boolean oldEstimateESet = (ALL_FLAGS & ESTIMATE_ESETFLAG) != 0;
		ALL_FLAGS |= ESTIMATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldEstimate, estimate, !oldEstimateESet));
	}

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getEstimate <em>Estimate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Unsetter
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #isSetEstimate()
	 * @see #getEstimate()
	 * @see #setEstimate(BigDecimal)
	 */
	public void unsetEstimate() {
		BigDecimal oldEstimate = estimate;
		boolean oldEstimateESet = (ALL_FLAGS & ESTIMATE_ESETFLAG) != 0;
		estimate = ESTIMATE_EDEFAULT;
		ALL_FLAGS &= ~ESTIMATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldEstimate, ESTIMATE_EDEFAULT, oldEstimateESet));
	}

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getEstimate <em>Estimate</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Is set query
	 * </p>
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Estimate</em>' attribute is set.
	 * @see #unsetEstimate()
	 * @see #getEstimate()
	 * @see #setEstimate(BigDecimal)
	 */
	public boolean isSetEstimate() {
		return (ALL_FLAGS & ESTIMATE_ESETFLAG) != 0;
	}

	/**
	 * Returns the value of the '<em><b>Actual</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Getter
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Actual</em>' attribute.
	 * @see #isSetActual()
	 * @see #unsetActual()
	 * @see #setActual(BigDecimal)
	 */
	public BigDecimal getActual() {
		return actual;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getActual <em>Actual</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Setter
	 * </p>
	 * <!-- end-user-doc -->
	 * @param newActual the new value of the '<em>Actual</em>' attribute.
	 * @see #isSetActual()
	 * @see #unsetActual()
	 * @see #getActual()
	 */
	public void setActual(BigDecimal newActual) {
		// Local feature number 22 pairs with ACTUAL_ESETFLAG. Changing either without the other
		// would desynchronize notifications from isSetActual.
		BigDecimal oldActual = actual;
		actual = newActual;
		boolean oldActualESet = (ALL_FLAGS & ACTUAL_ESETFLAG) != 0;
		ALL_FLAGS |= ACTUAL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldActual, actual, !oldActualESet));
	}

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getActual <em>Actual</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Unsetter
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #isSetActual()
	 * @see #getActual()
	 * @see #setActual(BigDecimal)
	 */
	public void unsetActual() {
		BigDecimal oldActual = actual;
		boolean oldActualESet = (ALL_FLAGS & ACTUAL_ESETFLAG) != 0;
		actual = ACTUAL_EDEFAULT;
		ALL_FLAGS &= ~ACTUAL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldActual, ACTUAL_EDEFAULT, oldActualESet));
	}

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getActual <em>Actual</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Is set query
	 * </p>
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Actual</em>' attribute is set.
	 * @see #unsetActual()
	 * @see #getActual()
	 * @see #setActual(BigDecimal)
	 */
	public boolean isSetActual() {
		return (ALL_FLAGS & ACTUAL_ESETFLAG) != 0;
	}

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Getter
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #isSetDescription()
	 * @see #unsetDescription()
	 * @see #setDescription(String)
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Setter
	 * </p>
	 * <!-- end-user-doc -->
	 * @param newDescription the new value of the '<em>Description</em>' attribute.
	 * @see #isSetDescription()
	 * @see #unsetDescription()
	 * @see #getDescription()
	 */
	public void setDescription(String newDescription) {
		// Local feature number 23 pairs with DESCRIPTION_ESETFLAG. Setting null still raises the
		// flag.
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldDescription, description, !oldDescriptionESet));
	}

	/**
	 * Unsets the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Unsetter
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #isSetDescription()
	 * @see #getDescription()
	 * @see #setDescription(String)
	 */
	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.epmFinancial.component.model.impl.EPMFinancialDetailsImpl#getDescription <em>Description</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Is set query
	 * </p>
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Description</em>' attribute is set.
	 * @see #unsetDescription()
	 * @see #getDescription()
	 * @see #setDescription(String)
	 */
	public boolean isSetDescription() {
		return (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Generic feature getter
	 * <!-- end-user-doc -->
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Subtracting the offset maps a package feature ID onto local numbers 20 to 23. If the
		// package gave forecast ID 30, the offset is 10 and ID 33 reaches case 23, description.
		// Anything outside that range goes to the superclass.
		switch (featureID - EOFFSET_CORRECTION) {
			case 20 :
				return getForecast();
			case 21 :
				return getEstimate();
			case 22 :
				return getActual();
			case 23 :
				return getDescription();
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
				setForecast((BigDecimal)newValue);
				return;
			case 21 :
				setEstimate((BigDecimal)newValue);
				return;
			case 22 :
				setActual((BigDecimal)newValue);
				return;
			case 23 :
				setDescription((String)newValue);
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
		// Each case restores the feature's default and clears its flag, with the same notification
		// as the direct unsetter.
		switch (featureID - EOFFSET_CORRECTION) {
			case 20 :
				unsetForecast();
				return;
			case 21 :
				unsetEstimate();
				return;
			case 22 :
				unsetActual();
				return;
			case 23 :
				unsetDescription();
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
		// This answers from the set flags only, so a feature explicitly set to its default value
		// still reports true.
		switch (featureID - EOFFSET_CORRECTION) {
			case 20 :
				return isSetForecast();
			case 21 :
				return isSetEstimate();
			case 22 :
				return isSetActual();
			case 23 :
				return isSetDescription();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Static class identified for the derived feature
	 * <!-- end-user-doc -->
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		// The handle interface declares none of these features, so every ID gives -1 for it.
		if (baseClass == EPMFinancialDetailsHandle.class) {
			return -1;
		}
		// IDs of the interface and this class coincide, so 20 to 23 come back unchanged after the
		// offset. Any other ID in this interface gives -1.
		if (baseClass == EPMFinancialDetails.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20 :
					return 20 + EOFFSET_CORRECTION;
				case 21 :
					return 21 + EOFFSET_CORRECTION;
				case 22 :
					return 22 + EOFFSET_CORRECTION;
				case 23 :
					return 23 + EOFFSET_CORRECTION;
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
		result.append(" (forecast: ");
		// Each field prints according to its set flag. A set null prints "null", and an unset
		// field prints "<unset>" even though its getter returns the default.
		if ((ALL_FLAGS & FORECAST_ESETFLAG) != 0)
			result.append(forecast);
		else
			result.append("<unset>");
		result.append(", estimate: ");
		if ((ALL_FLAGS & ESTIMATE_ESETFLAG) != 0)
			result.append(estimate);
		else
			result.append("<unset>");
		result.append(", actual: ");
		if ((ALL_FLAGS & ACTUAL_ESETFLAG) != 0)
			result.append(actual);
		else
			result.append("<unset>");
		result.append(", description: ");
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
			result.append(description);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}
}
