package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.EPMBudget;
import com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EPM Budget</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.epmFinancial.component.model.impl.EPMBudgetImpl#getId <em>Id</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class EPMBudgetImpl extends AuditableImpl implements EPMBudget {
	/**
	 * The flags. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The flag representing whether the Id attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int ID_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelfURI()
	 * @generated
	 * @ordered
	 */
	protected static final String SELF_URI_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelfURI()
	 * @generated
	 * @ordered
	 */
	protected String selfURI = SELF_URI_EDEFAULT;

	/**
	 * The flag representing whether the Self URI attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int SELF_URI_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #isForecastCalculate() <em>Forecast Calculate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isForecastCalculate()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FORECAST_CALCULATE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isForecastCalculate() <em>Forecast Calculate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isForecastCalculate()
	 * @generated
	 * @ordered
	 */
	protected static final int FORECAST_CALCULATE_EFLAG = 1 << 16;

	/**
	 * The flag representing whether the Forecast Calculate attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int FORECAST_CALCULATE_ESETFLAG = 1 << 17;

	/**
	 * The cached value of the '{@link #getFinancialDetails() <em>Financial Details</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFinancialDetails()
	 * @generated
	 * @ordered
	 */
	protected EList financialDetails;

	/**
	 * The cached value of the '{@link #getFinancialDerived() <em>Financial Derived</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFinancialDerived()
	 * @generated
	 * @ordered
	 */
	protected EList financialDerived;

	/**
	 * This is the correction to the eOffset to correct for minimal implementation
	 */
	private static final int EOFFSET_CORRECTION = EpmFinancialPackage.Literals.EPM_BUDGET
			.getFeatureID(EpmFinancialPackage.Literals.EPM_BUDGET__ID)
			- 20;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected EPMBudgetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return EpmFinancialPackage.Literals.EPM_BUDGET;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20
					+ EOFFSET_CORRECTION, oldId, id, !oldIdESet));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20
					+ EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetId() {
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSelfURI() {
		return selfURI;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSelfURI(String newSelfURI) {
		String oldSelfURI = selfURI;
		selfURI = newSelfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		ALL_FLAGS |= SELF_URI_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21
					+ EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21
					+ EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetSelfURI() {
		return (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isForecastCalculate() {
		return (ALL_FLAGS & FORECAST_CALCULATE_EFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setForecastCalculate(boolean newForecastCalculate) {
		boolean oldForecastCalculate = (ALL_FLAGS & FORECAST_CALCULATE_EFLAG) != 0;
		if (newForecastCalculate)
			ALL_FLAGS |= FORECAST_CALCULATE_EFLAG;
		else
			ALL_FLAGS &= ~FORECAST_CALCULATE_EFLAG;
		boolean oldForecastCalculateESet = (ALL_FLAGS & FORECAST_CALCULATE_ESETFLAG) != 0;
		ALL_FLAGS |= FORECAST_CALCULATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					22 + EOFFSET_CORRECTION, oldForecastCalculate,
					newForecastCalculate, !oldForecastCalculateESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetForecastCalculate() {
		boolean oldForecastCalculate = (ALL_FLAGS & FORECAST_CALCULATE_EFLAG) != 0;
		boolean oldForecastCalculateESet = (ALL_FLAGS & FORECAST_CALCULATE_ESETFLAG) != 0;
		ALL_FLAGS &= ~FORECAST_CALCULATE_EFLAG;
		ALL_FLAGS &= ~FORECAST_CALCULATE_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					22 + EOFFSET_CORRECTION, oldForecastCalculate,
					FORECAST_CALCULATE_EDEFAULT, oldForecastCalculateESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetForecastCalculate() {
		return (ALL_FLAGS & FORECAST_CALCULATE_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getFinancialDetails() {
		if (financialDetails == null) {
			financialDetails = new EObjectResolvingEList.Unsettable(EPMFinancialDetailsHandle.class, this,
					23 + EOFFSET_CORRECTION);
		}
		return financialDetails;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetFinancialDetails() {
		if (financialDetails != null)
			((InternalEList.Unsettable) financialDetails).unset();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetFinancialDetails() {
		return financialDetails != null && ((InternalEList.Unsettable) financialDetails).isSet();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getFinancialDerived() {
		if (financialDerived == null) {
			financialDerived = new EObjectResolvingEList.Unsettable(EPMFinancialDerivedHandle.class, this,
					24 + EOFFSET_CORRECTION);
		}
		return financialDerived;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetFinancialDerived() {
		if (financialDerived != null)
			((InternalEList.Unsettable) financialDerived).unset();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetFinancialDerived() {
		return financialDerived != null && ((InternalEList.Unsettable) financialDerived).isSet();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			return new Integer(getId());
		case 21:
			return getSelfURI();
		case 22:
			return isForecastCalculate() ? Boolean.TRUE : Boolean.FALSE;
		case 23:
			return getFinancialDetails();
		case 24:
			return getFinancialDerived();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			setId(((Integer) newValue).intValue());
			return;
		case 21:
			setSelfURI((String) newValue);
			return;
		case 22:
			setForecastCalculate(((Boolean) newValue).booleanValue());
			return;
		case 23:
			getFinancialDetails().clear();
			getFinancialDetails().addAll((Collection) newValue);
			return;
		case 24:
			getFinancialDerived().clear();
			getFinancialDerived().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			unsetId();
			return;
		case 21:
			unsetSelfURI();
			return;
		case 22:
			unsetForecastCalculate();
			return;
		case 23:
			unsetFinancialDetails();
			return;
		case 24:
			unsetFinancialDerived();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case 20:
			return isSetId();
		case 21:
			return isSetSelfURI();
		case 22:
			return isSetForecastCalculate();
		case 23:
			return isSetFinancialDetails();
		case 24:
			return isSetFinancialDerived();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMBudgetHandle.class) {
			return -1;
		}
		if (baseClass == EPMBudget.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
			case 20:
				return 20 + EOFFSET_CORRECTION;
			case 21:
				return 21 + EOFFSET_CORRECTION;
			case 22:
				return 22 + EOFFSET_CORRECTION;
			case 23:
				return 23 + EOFFSET_CORRECTION;
			case 24:
				return 24 + EOFFSET_CORRECTION;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) {
			result.append(id);
		} else {
			result.append("<unset>");
		}
		result.append(", selfURI: ");
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0) {
			result.append(selfURI);
		} else {
			result.append("<unset>");
		}
		result.append(", forecastCalculate: ");
		if ((ALL_FLAGS & FORECAST_CALCULATE_ESETFLAG) != 0) {
			result.append((ALL_FLAGS & FORECAST_CALCULATE_EFLAG) != 0);
		} else {
			result.append("<unset>");
		}
		result.append(')');
		return result.toString();
	}

} //EPMBudgetImpl
