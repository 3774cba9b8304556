package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.GroupCountDTO;
import com.ibm.epm.query.dto.model.HistogramDTO;
import com.ibm.epm.query.dto.model.QueryPackage;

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
 * An implementation of the model object '<em><b>Histogram DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 queryItemId, 1 totalCount, 2 attribute, 3
 * counts.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.HistogramDTOImpl#getQueryItemId <em>Query Item Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.HistogramDTOImpl#getTotalCount <em>Total Count</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.HistogramDTOImpl#getAttribute <em>Attribute</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.HistogramDTOImpl#getCounts <em>Counts</em>}</li>
 * </ul>
 * </p>
 */
public class HistogramDTOImpl extends EObjectImpl implements HistogramDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getQueryItemId() <em>Query Item Id</em>}' attribute.
	 * @see #getQueryItemId()
	 */
	protected static final String QUERY_ITEM_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getQueryItemId() <em>Query Item Id</em>}' attribute.
	 * @see #getQueryItemId()
	 */
	protected String queryItemId = QUERY_ITEM_ID_EDEFAULT;

	/**
	 * The flag representing whether the queryItemId attribute has been set.
	 */
	protected static final int QUERY_ITEM_ID_ESETFLAG = 1 << 0;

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
	 * The cached value of the '{@link #getAttribute() <em>Attribute</em>}' reference.
	 * @see #getAttribute()
	 */
	protected AttributeDTO attribute;

	/**
	 * The flag representing whether the attribute reference has been set.
	 */
	protected static final int ATTRIBUTE_ESETFLAG = 1 << 2;

	/**
	 * The cached value of the '{@link #getCounts() <em>Counts</em>}' reference list.
	 * @see #getCounts()
	 */
	protected EList counts;

	/**
	 * Create a new HistogramDTOImpl object.
	 */
	protected HistogramDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.HISTOGRAM_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.HISTOGRAM_DTO;
	}

	public String getQueryItemId() {
		return queryItemId;
	}

	public void setQueryItemId(String newQueryItemId) {
		String oldQueryItemId = queryItemId;
		queryItemId = newQueryItemId;
		boolean oldQueryItemIdESet = (ALL_FLAGS & QUERY_ITEM_ID_ESETFLAG) != 0;
		ALL_FLAGS |= QUERY_ITEM_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldQueryItemId, queryItemId, !oldQueryItemIdESet));
	}

	public void unsetQueryItemId() {
		String oldQueryItemId = queryItemId;
		boolean oldQueryItemIdESet = (ALL_FLAGS & QUERY_ITEM_ID_ESETFLAG) != 0;
		queryItemId = QUERY_ITEM_ID_EDEFAULT;
		ALL_FLAGS &= ~QUERY_ITEM_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldQueryItemId, QUERY_ITEM_ID_EDEFAULT, oldQueryItemIdESet));
	}

	public boolean isSetQueryItemId() {
		return (ALL_FLAGS & QUERY_ITEM_ID_ESETFLAG) != 0;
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

	/**
	 * A proxy is resolved when read, and the field is replaced with the result.
	 */
	public AttributeDTO getAttribute() {
		if (attribute != null && ((EObject)attribute).eIsProxy()) {
			InternalEObject oldAttribute = (InternalEObject)attribute;
			attribute = (AttributeDTO)eResolveProxy(oldAttribute);
			if (attribute != oldAttribute) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldAttribute, attribute));
			}
		}
		return attribute;
	}

	public AttributeDTO basicGetAttribute() {
		return attribute;
	}

	public void setAttribute(AttributeDTO newAttribute) {
		AttributeDTO oldAttribute = attribute;
		attribute = newAttribute;
		boolean oldAttributeESet = (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
		ALL_FLAGS |= ATTRIBUTE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAttribute, attribute, !oldAttributeESet));
	}

	public void unsetAttribute() {
		AttributeDTO oldAttribute = attribute;
		boolean oldAttributeESet = (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
		attribute = null;
		ALL_FLAGS &= ~ATTRIBUTE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldAttribute, null, oldAttributeESet));
	}

	public boolean isSetAttribute() {
		return (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getCounts() {
		if (counts == null) {
			counts = new EObjectResolvingEList.Unsettable(GroupCountDTO.class, this, 3);
		}
		return counts;
	}

	public void unsetCounts() {
		if (counts != null) ((InternalEList.Unsettable)counts).unset();
	}

	public boolean isSetCounts() {
		return counts != null && ((InternalEList.Unsettable)counts).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getQueryItemId();
			case 1:
				return Integer.valueOf(getTotalCount());
			case 2:
				if (resolve) return getAttribute();
				return basicGetAttribute();
			case 3:
				return getCounts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setQueryItemId((String)newValue);
				return;
			case 1:
				setTotalCount(((Integer)newValue).intValue());
				return;
			case 2:
				setAttribute((AttributeDTO)newValue);
				return;
			case 3:
				getCounts().clear();
				getCounts().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetQueryItemId();
				return;
			case 1:
				unsetTotalCount();
				return;
			case 2:
				unsetAttribute();
				return;
			case 3:
				unsetCounts();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetQueryItemId();
			case 1:
				return isSetTotalCount();
			case 2:
				return isSetAttribute();
			case 3:
				return isSetCounts();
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
		result.append(" (queryItemId: ");
		if ((ALL_FLAGS & QUERY_ITEM_ID_ESETFLAG) != 0) result.append(queryItemId); else result.append("<unset>");
		result.append(", totalCount: ");
		if ((ALL_FLAGS & TOTAL_COUNT_ESETFLAG) != 0) result.append(totalCount); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //HistogramDTOImpl
