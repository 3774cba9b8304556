package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.ColumnHeaderDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.ResultRowDTO;
import com.ibm.epm.query.dto.model.ResultSetDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Result Set DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 startIndex, 1 totalCount, 2 estimatedTotal, 3
 * limit, 4 token, 5 headers, 6 rows.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultSetDTOImpl#getStartIndex <em>Start Index</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultSetDTOImpl#getTotalCount <em>Total Count</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultSetDTOImpl#getEstimatedTotal <em>Estimated Total</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultSetDTOImpl#getLimit <em>Limit</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultSetDTOImpl#getToken <em>Token</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultSetDTOImpl#getHeaders <em>Headers</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultSetDTOImpl#getRows <em>Rows</em>}</li>
 * </ul>
 * </p>
 */
public class ResultSetDTOImpl extends EObjectImpl implements ResultSetDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getStartIndex() <em>Start Index</em>}' attribute.
	 * @see #getStartIndex()
	 */
	protected static final int START_INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStartIndex() <em>Start Index</em>}' attribute.
	 * @see #getStartIndex()
	 */
	protected int startIndex = START_INDEX_EDEFAULT;

	/**
	 * The flag representing whether the startIndex attribute has been set.
	 */
	protected static final int START_INDEX_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getTotalCount() <em>Total Count</em>}' attribute.
	 * @see #getTotalCount()
	 */
	protected static final int TOTAL_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalCount() <em>Total Count</em>}' attribute.
	 * @see #getTotalCount()
	 */
	protected int totalCount = TOTAL_COUNT_EDEFAULT;

	/**
	 * The flag representing whether the totalCount attribute has been set.
	 */
	protected static final int TOTAL_COUNT_ESETFLAG = 1 << 1;

	/**
	 * The default value of the '{@link #getEstimatedTotal() <em>Estimated Total</em>}' attribute.
	 * @see #getEstimatedTotal()
	 */
	protected static final int ESTIMATED_TOTAL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getEstimatedTotal() <em>Estimated Total</em>}' attribute.
	 * @see #getEstimatedTotal()
	 */
	protected int estimatedTotal = ESTIMATED_TOTAL_EDEFAULT;

	/**
	 * The flag representing whether the estimatedTotal attribute has been set.
	 */
	protected static final int ESTIMATED_TOTAL_ESETFLAG = 1 << 2;

	/**
	 * The default value of the '{@link #getLimit() <em>Limit</em>}' attribute.
	 * @see #getLimit()
	 */
	protected static final int LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLimit() <em>Limit</em>}' attribute.
	 * @see #getLimit()
	 */
	protected int limit = LIMIT_EDEFAULT;

	/**
	 * The flag representing whether the limit attribute has been set.
	 */
	protected static final int LIMIT_ESETFLAG = 1 << 3;

	/**
	 * The default value of the '{@link #getToken() <em>Token</em>}' attribute.
	 * @see #getToken()
	 */
	protected static final String TOKEN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToken() <em>Token</em>}' attribute.
	 * @see #getToken()
	 */
	protected String token = TOKEN_EDEFAULT;

	/**
	 * The flag representing whether the token attribute has been set.
	 */
	protected static final int TOKEN_ESETFLAG = 1 << 4;

	/**
	 * The cached value of the '{@link #getHeaders() <em>Headers</em>}' reference list.
	 * @see #getHeaders()
	 */
	protected EList headers;

	/**
	 * The cached value of the '{@link #getRows() <em>Rows</em>}' reference list.
	 * @see #getRows()
	 */
	protected EList rows;

	/**
	 * Create a new ResultSetDTOImpl object.
	 */
	protected ResultSetDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.RESULT_SET_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.RESULT_SET_DTO;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int newStartIndex) {
		int oldStartIndex = startIndex;
		startIndex = newStartIndex;
		boolean oldStartIndexESet = (ALL_FLAGS & START_INDEX_ESETFLAG) != 0;
		ALL_FLAGS |= START_INDEX_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldStartIndex, startIndex, !oldStartIndexESet));
	}

	public void unsetStartIndex() {
		int oldStartIndex = startIndex;
		boolean oldStartIndexESet = (ALL_FLAGS & START_INDEX_ESETFLAG) != 0;
		startIndex = START_INDEX_EDEFAULT;
		ALL_FLAGS &= ~START_INDEX_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldStartIndex, START_INDEX_EDEFAULT, oldStartIndexESet));
	}

	public boolean isSetStartIndex() {
		return (ALL_FLAGS & START_INDEX_ESETFLAG) != 0;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int newTotalCount) {
		int oldTotalCount = totalCount;
		totalCount = newTotalCount;
		boolean oldTotalCountESet = (ALL_FLAGS & TOTAL_COUNT_ESETFLAG) != 0;
		ALL_FLAGS |= TOTAL_COUNT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTotalCount, totalCount, !oldTotalCountESet));
	}

	public void unsetTotalCount() {
		int oldTotalCount = totalCount;
		boolean oldTotalCountESet = (ALL_FLAGS & TOTAL_COUNT_ESETFLAG) != 0;
		totalCount = TOTAL_COUNT_EDEFAULT;
		ALL_FLAGS &= ~TOTAL_COUNT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldTotalCount, TOTAL_COUNT_EDEFAULT, oldTotalCountESet));
	}

	public boolean isSetTotalCount() {
		return (ALL_FLAGS & TOTAL_COUNT_ESETFLAG) != 0;
	}

	public int getEstimatedTotal() {
		return estimatedTotal;
	}

	public void setEstimatedTotal(int newEstimatedTotal) {
		int oldEstimatedTotal = estimatedTotal;
		estimatedTotal = newEstimatedTotal;
		boolean oldEstimatedTotalESet = (ALL_FLAGS & ESTIMATED_TOTAL_ESETFLAG) != 0;
		ALL_FLAGS |= ESTIMATED_TOTAL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldEstimatedTotal, estimatedTotal, !oldEstimatedTotalESet));
	}

	public void unsetEstimatedTotal() {
		int oldEstimatedTotal = estimatedTotal;
		boolean oldEstimatedTotalESet = (ALL_FLAGS & ESTIMATED_TOTAL_ESETFLAG) != 0;
		estimatedTotal = ESTIMATED_TOTAL_EDEFAULT;
		ALL_FLAGS &= ~ESTIMATED_TOTAL_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldEstimatedTotal, ESTIMATED_TOTAL_EDEFAULT, oldEstimatedTotalESet));
	}

	public boolean isSetEstimatedTotal() {
		return (ALL_FLAGS & ESTIMATED_TOTAL_ESETFLAG) != 0;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int newLimit) {
		int oldLimit = limit;
		limit = newLimit;
		boolean oldLimitESet = (ALL_FLAGS & LIMIT_ESETFLAG) != 0;
		ALL_FLAGS |= LIMIT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLimit, limit, !oldLimitESet));
	}

	public void unsetLimit() {
		int oldLimit = limit;
		boolean oldLimitESet = (ALL_FLAGS & LIMIT_ESETFLAG) != 0;
		limit = LIMIT_EDEFAULT;
		ALL_FLAGS &= ~LIMIT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldLimit, LIMIT_EDEFAULT, oldLimitESet));
	}

	public boolean isSetLimit() {
		return (ALL_FLAGS & LIMIT_ESETFLAG) != 0;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String newToken) {
		String oldToken = token;
		token = newToken;
		boolean oldTokenESet = (ALL_FLAGS & TOKEN_ESETFLAG) != 0;
		ALL_FLAGS |= TOKEN_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldToken, token, !oldTokenESet));
	}

	public void unsetToken() {
		String oldToken = token;
		boolean oldTokenESet = (ALL_FLAGS & TOKEN_ESETFLAG) != 0;
		token = TOKEN_EDEFAULT;
		ALL_FLAGS &= ~TOKEN_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldToken, TOKEN_EDEFAULT, oldTokenESet));
	}

	public boolean isSetToken() {
		return (ALL_FLAGS & TOKEN_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getHeaders() {
		if (headers == null) {
			headers = new EObjectResolvingEList.Unsettable(ColumnHeaderDTO.class, this, 5);
		}
		return headers;
	}

	public void unsetHeaders() {
		if (headers != null) ((InternalEList.Unsettable)headers).unset();
	}

	public boolean isSetHeaders() {
		return headers != null && ((InternalEList.Unsettable)headers).isSet();
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getRows() {
		if (rows == null) {
			rows = new EObjectResolvingEList.Unsettable(ResultRowDTO.class, this, 6);
		}
		return rows;
	}

	public void unsetRows() {
		if (rows != null) ((InternalEList.Unsettable)rows).unset();
	}

	public boolean isSetRows() {
		return rows != null && ((InternalEList.Unsettable)rows).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return Integer.valueOf(getStartIndex());
			case 1:
				return Integer.valueOf(getTotalCount());
			case 2:
				return Integer.valueOf(getEstimatedTotal());
			case 3:
				return Integer.valueOf(getLimit());
			case 4:
				return getToken();
			case 5:
				return getHeaders();
			case 6:
				return getRows();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setStartIndex(((Integer)newValue).intValue());
				return;
			case 1:
				setTotalCount(((Integer)newValue).intValue());
				return;
			case 2:
				setEstimatedTotal(((Integer)newValue).intValue());
				return;
			case 3:
				setLimit(((Integer)newValue).intValue());
				return;
			case 4:
				setToken((String)newValue);
				return;
			case 5:
				getHeaders().clear();
				getHeaders().addAll((Collection)newValue);
				return;
			case 6:
				getRows().clear();
				getRows().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetStartIndex();
				return;
			case 1:
				unsetTotalCount();
				return;
			case 2:
				unsetEstimatedTotal();
				return;
			case 3:
				unsetLimit();
				return;
			case 4:
				unsetToken();
				return;
			case 5:
				unsetHeaders();
				return;
			case 6:
				unsetRows();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetStartIndex();
			case 1:
				return isSetTotalCount();
			case 2:
				return isSetEstimatedTotal();
			case 3:
				return isSetLimit();
			case 4:
				return isSetToken();
			case 5:
				return isSetHeaders();
			case 6:
				return isSetRows();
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
		result.append(" (startIndex: ");
		if ((ALL_FLAGS & START_INDEX_ESETFLAG) != 0) result.append(startIndex); else result.append("<unset>");
		result.append(", totalCount: ");
		if ((ALL_FLAGS & TOTAL_COUNT_ESETFLAG) != 0) result.append(totalCount); else result.append("<unset>");
		result.append(", estimatedTotal: ");
		if ((ALL_FLAGS & ESTIMATED_TOTAL_ESETFLAG) != 0) result.append(estimatedTotal); else result.append("<unset>");
		result.append(", limit: ");
		if ((ALL_FLAGS & LIMIT_ESETFLAG) != 0) result.append(limit); else result.append("<unset>");
		result.append(", token: ");
		if ((ALL_FLAGS & TOKEN_ESETFLAG) != 0) result.append(token); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ResultSetDTOImpl
