package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.ResultRowDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Result Row DTO</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultRowDTOImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultRowDTOImpl#getItemId <em>Item Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultRowDTOImpl#getStateGroup <em>State Group</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultRowDTOImpl#getLabels <em>Labels</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ResultRowDTOImpl#getIconUrls <em>Icon Urls</em>}</li>
 * </ul>
 * </p>
 *
 */
public class ResultRowDTOImpl extends EObjectImpl implements ResultRowDTO {
	/**
	 * Bit field holding the "is set" flags of the attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The flag representing whether the Id attribute has been set.
	 */
	protected static final int ID_ESETFLAG = 1;

	/**
	 * The default value of the '{@link #getItemId() <em>Item Id</em>}' attribute.
	 * @see #getItemId()
	 */
	protected static final String ITEM_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getItemId() <em>Item Id</em>}' attribute.
	 * @see #getItemId()
	 */
	protected String itemId = ITEM_ID_EDEFAULT;

	/**
	 * The flag representing whether the Item Id attribute has been set.
	 */
	protected static final int ITEM_ID_ESETFLAG = 2;

	/**
	 * The default value of the '{@link #getStateGroup() <em>State Group</em>}' attribute.
	 * @see #getStateGroup()
	 */
	protected static final int STATE_GROUP_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStateGroup() <em>State Group</em>}' attribute.
	 * @see #getStateGroup()
	 */
	protected int stateGroup = STATE_GROUP_EDEFAULT;

	/**
	 * The flag representing whether the State Group attribute has been set.
	 */
	protected static final int STATE_GROUP_ESETFLAG = 4;

	/**
	 * The cached value of the '{@link #getLabels() <em>Labels</em>}' attribute list.
	 * @see #getLabels()
	 */
	protected EList labels;

	/**
	 * The cached value of the '{@link #getIconUrls() <em>Icon Urls</em>}' attribute list.
	 * @see #getIconUrls()
	 */
	protected EList iconUrls;

	/**
	 * Protected, so instances come from QueryFactoryImpl.createResultRowDTO in the same package.
	 */
	protected ResultRowDTOImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return QueryPackage.Literals.RESULT_ROW_DTO;
	}

	public String getId() {
		return id;
	}

	/**
	 * Setting null still raises ID_ESETFLAG, so isSetId returns true even though getId returns the
	 * same null as an unset id.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		String oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String newItemId) {
		String oldItemId = itemId;
		itemId = newItemId;
		boolean oldItemIdESet = (ALL_FLAGS & ITEM_ID_ESETFLAG) != 0;
		ALL_FLAGS |= ITEM_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldItemId, itemId, !oldItemIdESet));
	}

	public void unsetItemId() {
		String oldItemId = itemId;
		boolean oldItemIdESet = (ALL_FLAGS & ITEM_ID_ESETFLAG) != 0;
		itemId = ITEM_ID_EDEFAULT;
		ALL_FLAGS &= ~ITEM_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldItemId, ITEM_ID_EDEFAULT, oldItemIdESet));
	}

	public boolean isSetItemId() {
		return (ALL_FLAGS & ITEM_ID_ESETFLAG) != 0;
	}

	public int getStateGroup() {
		return stateGroup;
	}

	/**
	 * As with the other attributes, setting 0 counts as set. Only isSetStateGroup tells this apart
	 * from a never-set group.
	 */
	public void setStateGroup(int newStateGroup) {
		int oldStateGroup = stateGroup;
		stateGroup = newStateGroup;
		boolean oldStateGroupESet = (ALL_FLAGS & STATE_GROUP_ESETFLAG) != 0;
		ALL_FLAGS |= STATE_GROUP_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStateGroup, stateGroup, !oldStateGroupESet));
	}

	public void unsetStateGroup() {
		int oldStateGroup = stateGroup;
		boolean oldStateGroupESet = (ALL_FLAGS & STATE_GROUP_ESETFLAG) != 0;
		stateGroup = STATE_GROUP_EDEFAULT;
		ALL_FLAGS &= ~STATE_GROUP_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldStateGroup, STATE_GROUP_EDEFAULT, oldStateGroupESet));
	}

	public boolean isSetStateGroup() {
		return (ALL_FLAGS & STATE_GROUP_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access. The feature ID 3 passed in makes list changes notify as
	 * the labels feature. The Unsettable list keeps its own is-set state, separate from ALL_FLAGS.
	 */
	public List getLabels() {
		if (labels == null) {
			labels = new EDataTypeEList.Unsettable(String.class, this, 3);
		}
		return labels;
	}

	public void unsetLabels() {
		// A list that was never created already counts as unset, so a null list needs no action.
		if (labels != null) ((InternalEList.Unsettable)labels).unset();
	}

	public boolean isSetLabels() {
		// Checked on the list itself rather than through a bit in ALL_FLAGS. A null list is
		// reported as unset without creating it.
		return labels != null && ((InternalEList.Unsettable)labels).isSet();
	}

	/**
	 * Same lazy, unsettable pattern as labels, under feature ID 4.
	 */
	public List getIconUrls() {
		if (iconUrls == null) {
			iconUrls = new EDataTypeEList.Unsettable(String.class, this, 4);
		}
		return iconUrls;
	}

	public void unsetIconUrls() {
		if (iconUrls != null) ((InternalEList.Unsettable)iconUrls).unset();
	}

	public boolean isSetIconUrls() {
		return iconUrls != null && ((InternalEList.Unsettable)iconUrls).isSet();
	}

	/**
	 * Feature IDs are 0 id, 1 itemId, 2 stateGroup, 3 labels and 4 iconUrls. The same numbering is
	 * passed to every notification and to the list constructors.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getItemId();
			case 2:
				return new Integer(getStateGroup());
			case 3:
				// Returns the live list, which is created here if still absent, so callers can
				// edit it in place.
				return getLabels();
			case 4:
				return getIconUrls();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setItemId((String)newValue);
				return;
			case 2:
				setStateGroup(((Integer)newValue).intValue());
				return;
			case 3:
				// Replaces the contents rather than the list object, so references obtained
				// earlier stay valid. A null value empties the list and then throws
				// NullPointerException at addAll.
				getLabels().clear();
				getLabels().addAll((Collection)newValue);
				return;
			case 4:
				getIconUrls().clear();
				getIconUrls().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetId();
				return;
			case 1:
				unsetItemId();
				return;
			case 2:
				unsetStateGroup();
				return;
			case 3:
				unsetLabels();
				return;
			case 4:
				unsetIconUrls();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetId();
			case 1:
				return isSetItemId();
			case 2:
				return isSetStateGroup();
			case 3:
				return isSetLabels();
			case 4:
				return isSetIconUrls();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: "); //$NON-NLS-1$
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", itemId: "); //$NON-NLS-1$
		if ((ALL_FLAGS & ITEM_ID_ESETFLAG) != 0) result.append(itemId); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", stateGroup: "); //$NON-NLS-1$
		if ((ALL_FLAGS & STATE_GROUP_ESETFLAG) != 0) result.append(stateGroup); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", labels: "); //$NON-NLS-1$
		// Lists are appended as they are, not through an is-set check, so a list that was never
		// created prints "null" rather than "<unset>".
		result.append(labels);
		result.append(", iconUrls: "); //$NON-NLS-1$
		result.append(iconUrls);
		result.append(')');
		return result.toString();
	}

} //ResultRowDTOImpl
