package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.ReportInfoDTO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Report Info DTO</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ReportInfoDTOImpl#getSeverity <em>Severity</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ReportInfoDTOImpl#getSummary <em>Summary</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ReportInfoDTOImpl#getDescription <em>Description</em>}</li>
 * </ul>
 * </p>
 *
 */
public class ReportInfoDTOImpl extends EObjectImpl implements ReportInfoDTO {
	/**
	 * Bit field holding the "is set" flags of the attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * @see #getSeverity()
	 */
	protected static final int SEVERITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * @see #getSeverity()
	 */
	protected int severity = SEVERITY_EDEFAULT;

	/**
	 * The flag representing whether the Severity attribute has been set.
	 */
	protected static final int SEVERITY_ESETFLAG = 1;

	/**
	 * The default value of the '{@link #getSummary() <em>Summary</em>}' attribute.
	 * @see #getSummary()
	 */
	protected static final String SUMMARY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSummary() <em>Summary</em>}' attribute.
	 * @see #getSummary()
	 */
	protected String summary = SUMMARY_EDEFAULT;

	/**
	 * The flag representing whether the Summary attribute has been set.
	 */
	protected static final int SUMMARY_ESETFLAG = 2;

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
	 * The flag representing whether the Description attribute has been set.
	 */
	protected static final int DESCRIPTION_ESETFLAG = 4;

	/**
	 * Protected, so instances come from the factory, whose createReportInfoDTO lives in the same
	 * package.
	 */
	protected ReportInfoDTOImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return QueryPackage.Literals.REPORT_INFO_DTO;
	}

	public int getSeverity() {
		return severity;
	}

	/**
	 * Setting always marks the feature as set, even when the value equals the default. After
	 * setSeverity(0), isSetSeverity is true although getSeverity returns the same 0 as before.
	 */
	public void setSeverity(int newSeverity) {
		int oldSeverity = severity;
		severity = newSeverity;
		// The old flag is read before it is raised, so the notification can tell whether this call
		// changed the is-set state.
		boolean oldSeverityESet = (ALL_FLAGS & SEVERITY_ESETFLAG) != 0;
		ALL_FLAGS |= SEVERITY_ESETFLAG;
		// The notification is only built when adapters listen. Feature ID 0 must match case 0 in
		// eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSeverity, severity, !oldSeverityESet));
	}

	/**
	 * Restores the default 0 and clears the flag. The final notification argument is true only if
	 * the feature was set before this call.
	 */
	public void unsetSeverity() {
		int oldSeverity = severity;
		boolean oldSeverityESet = (ALL_FLAGS & SEVERITY_ESETFLAG) != 0;
		severity = SEVERITY_EDEFAULT;
		ALL_FLAGS &= ~SEVERITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldSeverity, SEVERITY_EDEFAULT, oldSeverityESet));
	}

	public boolean isSetSeverity() {
		return (ALL_FLAGS & SEVERITY_ESETFLAG) != 0;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String newSummary) {
		String oldSummary = summary;
		summary = newSummary;
		boolean oldSummaryESet = (ALL_FLAGS & SUMMARY_ESETFLAG) != 0;
		ALL_FLAGS |= SUMMARY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSummary, summary, !oldSummaryESet));
	}

	public void unsetSummary() {
		String oldSummary = summary;
		boolean oldSummaryESet = (ALL_FLAGS & SUMMARY_ESETFLAG) != 0;
		summary = SUMMARY_EDEFAULT;
		ALL_FLAGS &= ~SUMMARY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldSummary, SUMMARY_EDEFAULT, oldSummaryESet));
	}

	public boolean isSetSummary() {
		return (ALL_FLAGS & SUMMARY_ESETFLAG) != 0;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description, !oldDescriptionESet));
	}

	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	public boolean isSetDescription() {
		return (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
	}

	/**
	 * Feature IDs are 0 severity, 1 summary and 2 description. Any other ID goes to the
	 * superclass. The int severity is boxed because the reflective API returns Object.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return new Integer(getSeverity());
			case 1:
				return getSummary();
			case 2:
				return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A null value throws NullPointerException on unboxing, and a value that is not an
				// Integer throws ClassCastException.
				setSeverity(((Integer)newValue).intValue());
				return;
			case 1:
				setSummary((String)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetSeverity();
				return;
			case 1:
				unsetSummary();
				return;
			case 2:
				unsetDescription();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetSeverity();
			case 1:
				return isSetSummary();
			case 2:
				return isSetDescription();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Unset features print "<unset>" rather than their default, so a null summary that was set can
	 * be told apart from one never set. With only severity set to 3, the text ends "(severity: 3,
	 * summary: <unset>, description: <unset>)". Proxies print only the base text.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (severity: "); //$NON-NLS-1$
		if ((ALL_FLAGS & SEVERITY_ESETFLAG) != 0) result.append(severity); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", summary: "); //$NON-NLS-1$
		if ((ALL_FLAGS & SUMMARY_ESETFLAG) != 0) result.append(summary); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", description: "); //$NON-NLS-1$
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0) result.append(description); else result.append("<unset>"); //$NON-NLS-1$
		result.append(')');
		return result.toString();
	}

} //ReportInfoDTOImpl
