package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.EditableQueryDTO;
import com.ibm.epm.query.dto.model.OperationReportDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.ReportInfoDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Operation Report DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 severity, 1 operationName, 2 message, 3 infos,
 * 4 query.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperationReportDTOImpl#getSeverity <em>Severity</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperationReportDTOImpl#getOperationName <em>Operation Name</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperationReportDTOImpl#getMessage <em>Message</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperationReportDTOImpl#getInfos <em>Infos</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.OperationReportDTOImpl#getQuery <em>Query</em>}</li>
 * </ul>
 * </p>
 */
public class OperationReportDTOImpl extends EObjectImpl implements OperationReportDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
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
	 * The flag representing whether the severity attribute has been set.
	 */
	protected static final int SEVERITY_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getOperationName() <em>Operation Name</em>}' attribute.
	 * @see #getOperationName()
	 */
	protected static final String OPERATION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperationName() <em>Operation Name</em>}' attribute.
	 * @see #getOperationName()
	 */
	protected String operationName = OPERATION_NAME_EDEFAULT;

	/**
	 * The flag representing whether the operationName attribute has been set.
	 */
	protected static final int OPERATION_NAME_ESETFLAG = 1 << 1;

	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected static final String MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected String message = MESSAGE_EDEFAULT;

	/**
	 * The flag representing whether the message attribute has been set.
	 */
	protected static final int MESSAGE_ESETFLAG = 1 << 2;

	/**
	 * The cached value of the '{@link #getInfos() <em>Infos</em>}' reference list.
	 * @see #getInfos()
	 */
	protected EList infos;

	/**
	 * The cached value of the '{@link #getQuery() <em>Query</em>}' reference.
	 * @see #getQuery()
	 */
	protected EditableQueryDTO query;

	/**
	 * The flag representing whether the query reference has been set.
	 */
	protected static final int QUERY_ESETFLAG = 1 << 3;

	/**
	 * Create a new OperationReportDTOImpl object.
	 */
	protected OperationReportDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.OPERATION_REPORT_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.OPERATION_REPORT_DTO;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int newSeverity) {
		int oldSeverity = severity;
		severity = newSeverity;
		boolean oldSeverityESet = (ALL_FLAGS & SEVERITY_ESETFLAG) != 0;
		ALL_FLAGS |= SEVERITY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSeverity, severity, !oldSeverityESet));
	}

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

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String newOperationName) {
		String oldOperationName = operationName;
		operationName = newOperationName;
		boolean oldOperationNameESet = (ALL_FLAGS & OPERATION_NAME_ESETFLAG) != 0;
		ALL_FLAGS |= OPERATION_NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOperationName, operationName, !oldOperationNameESet));
	}

	public void unsetOperationName() {
		String oldOperationName = operationName;
		boolean oldOperationNameESet = (ALL_FLAGS & OPERATION_NAME_ESETFLAG) != 0;
		operationName = OPERATION_NAME_EDEFAULT;
		ALL_FLAGS &= ~OPERATION_NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldOperationName, OPERATION_NAME_EDEFAULT, oldOperationNameESet));
	}

	public boolean isSetOperationName() {
		return (ALL_FLAGS & OPERATION_NAME_ESETFLAG) != 0;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		boolean oldMessageESet = (ALL_FLAGS & MESSAGE_ESETFLAG) != 0;
		ALL_FLAGS |= MESSAGE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMessage, message, !oldMessageESet));
	}

	public void unsetMessage() {
		String oldMessage = message;
		boolean oldMessageESet = (ALL_FLAGS & MESSAGE_ESETFLAG) != 0;
		message = MESSAGE_EDEFAULT;
		ALL_FLAGS &= ~MESSAGE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldMessage, MESSAGE_EDEFAULT, oldMessageESet));
	}

	public boolean isSetMessage() {
		return (ALL_FLAGS & MESSAGE_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getInfos() {
		if (infos == null) {
			infos = new EObjectResolvingEList.Unsettable(ReportInfoDTO.class, this, 3);
		}
		return infos;
	}

	public void unsetInfos() {
		if (infos != null) ((InternalEList.Unsettable)infos).unset();
	}

	public boolean isSetInfos() {
		return infos != null && ((InternalEList.Unsettable)infos).isSet();
	}

	/**
	 * A proxy is resolved when read, and the field is replaced with the result.
	 */
	public EditableQueryDTO getQuery() {
		if (query != null && ((EObject)query).eIsProxy()) {
			InternalEObject oldQuery = (InternalEObject)query;
			query = (EditableQueryDTO)eResolveProxy(oldQuery);
			if (query != oldQuery) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldQuery, query));
			}
		}
		return query;
	}

	public EditableQueryDTO basicGetQuery() {
		return query;
	}

	public void setQuery(EditableQueryDTO newQuery) {
		EditableQueryDTO oldQuery = query;
		query = newQuery;
		boolean oldQueryESet = (ALL_FLAGS & QUERY_ESETFLAG) != 0;
		ALL_FLAGS |= QUERY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldQuery, query, !oldQueryESet));
	}

	public void unsetQuery() {
		EditableQueryDTO oldQuery = query;
		boolean oldQueryESet = (ALL_FLAGS & QUERY_ESETFLAG) != 0;
		query = null;
		ALL_FLAGS &= ~QUERY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldQuery, null, oldQueryESet));
	}

	public boolean isSetQuery() {
		return (ALL_FLAGS & QUERY_ESETFLAG) != 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return Integer.valueOf(getSeverity());
			case 1:
				return getOperationName();
			case 2:
				return getMessage();
			case 3:
				return getInfos();
			case 4:
				if (resolve) return getQuery();
				return basicGetQuery();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setSeverity(((Integer)newValue).intValue());
				return;
			case 1:
				setOperationName((String)newValue);
				return;
			case 2:
				setMessage((String)newValue);
				return;
			case 3:
				getInfos().clear();
				getInfos().addAll((Collection)newValue);
				return;
			case 4:
				setQuery((EditableQueryDTO)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetSeverity();
				return;
			case 1:
				unsetOperationName();
				return;
			case 2:
				unsetMessage();
				return;
			case 3:
				unsetInfos();
				return;
			case 4:
				unsetQuery();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetSeverity();
			case 1:
				return isSetOperationName();
			case 2:
				return isSetMessage();
			case 3:
				return isSetInfos();
			case 4:
				return isSetQuery();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Unset attributes print "<unset>", so a value set to its default can be told apart.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (severity: ");
		if ((ALL_FLAGS & SEVERITY_ESETFLAG) != 0) result.append(severity); else result.append("<unset>");
		result.append(", operationName: ");
		if ((ALL_FLAGS & OPERATION_NAME_ESETFLAG) != 0) result.append(operationName); else result.append("<unset>");
		result.append(", message: ");
		if ((ALL_FLAGS & MESSAGE_ESETFLAG) != 0) result.append(message); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //OperationReportDTOImpl
