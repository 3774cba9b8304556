package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.EditableQueryDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.SortOrderDTO;
import com.ibm.epm.query.dto.model.TermDTO;
import com.ibm.epm.query.dto.model.UIItemDTO;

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
 * An implementation of the model object '<em><b>Editable Query DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 itemId, 1 stateId, 2 name, 3 expression, 4
 * description, 5 creator, 6 teamAreaAssociations, 7 userAssociations, 8 columns, 9 sorting.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getItemId <em>Item Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getStateId <em>State Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getCreator <em>Creator</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getTeamAreaAssociations <em>Team Area Associations</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getUserAssociations <em>User Associations</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.EditableQueryDTOImpl#getSorting <em>Sorting</em>}</li>
 * </ul>
 * </p>
 */
public class EditableQueryDTOImpl extends EObjectImpl implements EditableQueryDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
	 */
	protected int ALL_FLAGS = 0;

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
	 * The flag representing whether the itemId attribute has been set.
	 */
	protected static final int ITEM_ID_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getStateId() <em>State Id</em>}' attribute.
	 * @see #getStateId()
	 */
	protected static final String STATE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStateId() <em>State Id</em>}' attribute.
	 * @see #getStateId()
	 */
	protected String stateId = STATE_ID_EDEFAULT;

	/**
	 * The flag representing whether the stateId attribute has been set.
	 */
	protected static final int STATE_ID_ESETFLAG = 1 << 1;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The flag representing whether the name attribute has been set.
	 */
	protected static final int NAME_ESETFLAG = 1 << 2;

	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @see #getExpression()
	 */
	protected TermDTO expression;

	/**
	 * The flag representing whether the expression reference has been set.
	 */
	protected static final int EXPRESSION_ESETFLAG = 1 << 3;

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
	 * The flag representing whether the description attribute has been set.
	 */
	protected static final int DESCRIPTION_ESETFLAG = 1 << 4;

	/**
	 * The cached value of the '{@link #getCreator() <em>Creator</em>}' reference.
	 * @see #getCreator()
	 */
	protected UIItemDTO creator;

	/**
	 * The flag representing whether the creator reference has been set.
	 */
	protected static final int CREATOR_ESETFLAG = 1 << 5;

	/**
	 * The cached value of the '{@link #getTeamAreaAssociations() <em>Team Area Associations</em>}' reference list.
	 * @see #getTeamAreaAssociations()
	 */
	protected EList teamAreaAssociations;

	/**
	 * The cached value of the '{@link #getUserAssociations() <em>User Associations</em>}' reference list.
	 * @see #getUserAssociations()
	 */
	protected EList userAssociations;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' reference list.
	 * @see #getColumns()
	 */
	protected EList columns;

	/**
	 * The cached value of the '{@link #getSorting() <em>Sorting</em>}' reference list.
	 * @see #getSorting()
	 */
	protected EList sorting;

	/**
	 * Create a new EditableQueryDTOImpl object.
	 */
	protected EditableQueryDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.EDITABLE_QUERY_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.EDITABLE_QUERY_DTO;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldItemId, itemId, !oldItemIdESet));
	}

	public void unsetItemId() {
		String oldItemId = itemId;
		boolean oldItemIdESet = (ALL_FLAGS & ITEM_ID_ESETFLAG) != 0;
		itemId = ITEM_ID_EDEFAULT;
		ALL_FLAGS &= ~ITEM_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldItemId, ITEM_ID_EDEFAULT, oldItemIdESet));
	}

	public boolean isSetItemId() {
		return (ALL_FLAGS & ITEM_ID_ESETFLAG) != 0;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String newStateId) {
		String oldStateId = stateId;
		stateId = newStateId;
		boolean oldStateIdESet = (ALL_FLAGS & STATE_ID_ESETFLAG) != 0;
		ALL_FLAGS |= STATE_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStateId, stateId, !oldStateIdESet));
	}

	public void unsetStateId() {
		String oldStateId = stateId;
		boolean oldStateIdESet = (ALL_FLAGS & STATE_ID_ESETFLAG) != 0;
		stateId = STATE_ID_EDEFAULT;
		ALL_FLAGS &= ~STATE_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldStateId, STATE_ID_EDEFAULT, oldStateIdESet));
	}

	public boolean isSetStateId() {
		return (ALL_FLAGS & STATE_ID_ESETFLAG) != 0;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name, !oldNameESet));
	}

	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldName, NAME_EDEFAULT, oldNameESet));
	}

	public boolean isSetName() {
		return (ALL_FLAGS & NAME_ESETFLAG) != 0;
	}

	/**
	 * A proxy is resolved when read, and the field is replaced with the result.
	 */
	public TermDTO getExpression() {
		if (expression != null && ((EObject)expression).eIsProxy()) {
			InternalEObject oldExpression = (InternalEObject)expression;
			expression = (TermDTO)eResolveProxy(oldExpression);
			if (expression != oldExpression) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldExpression, expression));
			}
		}
		return expression;
	}

	public TermDTO basicGetExpression() {
		return expression;
	}

	public void setExpression(TermDTO newExpression) {
		TermDTO oldExpression = expression;
		expression = newExpression;
		boolean oldExpressionESet = (ALL_FLAGS & EXPRESSION_ESETFLAG) != 0;
		ALL_FLAGS |= EXPRESSION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldExpression, expression, !oldExpressionESet));
	}

	public void unsetExpression() {
		TermDTO oldExpression = expression;
		boolean oldExpressionESet = (ALL_FLAGS & EXPRESSION_ESETFLAG) != 0;
		expression = null;
		ALL_FLAGS &= ~EXPRESSION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldExpression, null, oldExpressionESet));
	}

	public boolean isSetExpression() {
		return (ALL_FLAGS & EXPRESSION_ESETFLAG) != 0;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDescription, description, !oldDescriptionESet));
	}

	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	public boolean isSetDescription() {
		return (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
	}

	/**
	 * A proxy is resolved when read, and the field is replaced with the result.
	 */
	public UIItemDTO getCreator() {
		if (creator != null && ((EObject)creator).eIsProxy()) {
			InternalEObject oldCreator = (InternalEObject)creator;
			creator = (UIItemDTO)eResolveProxy(oldCreator);
			if (creator != oldCreator) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldCreator, creator));
			}
		}
		return creator;
	}

	public UIItemDTO basicGetCreator() {
		return creator;
	}

	public void setCreator(UIItemDTO newCreator) {
		UIItemDTO oldCreator = creator;
		creator = newCreator;
		boolean oldCreatorESet = (ALL_FLAGS & CREATOR_ESETFLAG) != 0;
		ALL_FLAGS |= CREATOR_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCreator, creator, !oldCreatorESet));
	}

	public void unsetCreator() {
		UIItemDTO oldCreator = creator;
		boolean oldCreatorESet = (ALL_FLAGS & CREATOR_ESETFLAG) != 0;
		creator = null;
		ALL_FLAGS &= ~CREATOR_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldCreator, null, oldCreatorESet));
	}

	public boolean isSetCreator() {
		return (ALL_FLAGS & CREATOR_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getTeamAreaAssociations() {
		if (teamAreaAssociations == null) {
			teamAreaAssociations = new EObjectResolvingEList.Unsettable(UIItemDTO.class, this, 6);
		}
		return teamAreaAssociations;
	}

	public void unsetTeamAreaAssociations() {
		if (teamAreaAssociations != null) ((InternalEList.Unsettable)teamAreaAssociations).unset();
	}

	public boolean isSetTeamAreaAssociations() {
		return teamAreaAssociations != null && ((InternalEList.Unsettable)teamAreaAssociations).isSet();
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getUserAssociations() {
		if (userAssociations == null) {
			userAssociations = new EObjectResolvingEList.Unsettable(UIItemDTO.class, this, 7);
		}
		return userAssociations;
	}

	public void unsetUserAssociations() {
		if (userAssociations != null) ((InternalEList.Unsettable)userAssociations).unset();
	}

	public boolean isSetUserAssociations() {
		return userAssociations != null && ((InternalEList.Unsettable)userAssociations).isSet();
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getColumns() {
		if (columns == null) {
			columns = new EObjectResolvingEList.Unsettable(AttributeDTO.class, this, 8);
		}
		return columns;
	}

	public void unsetColumns() {
		if (columns != null) ((InternalEList.Unsettable)columns).unset();
	}

	public boolean isSetColumns() {
		return columns != null && ((InternalEList.Unsettable)columns).isSet();
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getSorting() {
		if (sorting == null) {
			sorting = new EObjectResolvingEList.Unsettable(SortOrderDTO.class, this, 9);
		}
		return sorting;
	}

	public void unsetSorting() {
		if (sorting != null) ((InternalEList.Unsettable)sorting).unset();
	}

	public boolean isSetSorting() {
		return sorting != null && ((InternalEList.Unsettable)sorting).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getItemId();
			case 1:
				return getStateId();
			case 2:
				return getName();
			case 3:
				if (resolve) return getExpression();
				return basicGetExpression();
			case 4:
				return getDescription();
			case 5:
				if (resolve) return getCreator();
				return basicGetCreator();
			case 6:
				return getTeamAreaAssociations();
			case 7:
				return getUserAssociations();
			case 8:
				return getColumns();
			case 9:
				return getSorting();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setItemId((String)newValue);
				return;
			case 1:
				setStateId((String)newValue);
				return;
			case 2:
				setName((String)newValue);
				return;
			case 3:
				setExpression((TermDTO)newValue);
				return;
			case 4:
				setDescription((String)newValue);
				return;
			case 5:
				setCreator((UIItemDTO)newValue);
				return;
			case 6:
				getTeamAreaAssociations().clear();
				getTeamAreaAssociations().addAll((Collection)newValue);
				return;
			case 7:
				getUserAssociations().clear();
				getUserAssociations().addAll((Collection)newValue);
				return;
			case 8:
				getColumns().clear();
				getColumns().addAll((Collection)newValue);
				return;
			case 9:
				getSorting().clear();
				getSorting().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetItemId();
				return;
			case 1:
				unsetStateId();
				return;
			case 2:
				unsetName();
				return;
			case 3:
				unsetExpression();
				return;
			case 4:
				unsetDescription();
				return;
			case 5:
				unsetCreator();
				return;
			case 6:
				unsetTeamAreaAssociations();
				return;
			case 7:
				unsetUserAssociations();
				return;
			case 8:
				unsetColumns();
				return;
			case 9:
				unsetSorting();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetItemId();
			case 1:
				return isSetStateId();
			case 2:
				return isSetName();
			case 3:
				return isSetExpression();
			case 4:
				return isSetDescription();
			case 5:
				return isSetCreator();
			case 6:
				return isSetTeamAreaAssociations();
			case 7:
				return isSetUserAssociations();
			case 8:
				return isSetColumns();
			case 9:
				return isSetSorting();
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
		result.append(" (itemId: ");
		if ((ALL_FLAGS & ITEM_ID_ESETFLAG) != 0) result.append(itemId); else result.append("<unset>");
		result.append(", stateId: ");
		if ((ALL_FLAGS & STATE_ID_ESETFLAG) != 0) result.append(stateId); else result.append("<unset>");
		result.append(", name: ");
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0) result.append(name); else result.append("<unset>");
		result.append(", description: ");
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0) result.append(description); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //EditableQueryDTOImpl
