package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.QueryDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.ScopedQueriesDTO;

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
 * An implementation of the model object '<em><b>Scoped Queries DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 scope, 1 scopeItemId, 2 scopeName, 3 queries.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ScopedQueriesDTOImpl#getScope <em>Scope</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ScopedQueriesDTOImpl#getScopeItemId <em>Scope Item Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ScopedQueriesDTOImpl#getScopeName <em>Scope Name</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.ScopedQueriesDTOImpl#getQueries <em>Queries</em>}</li>
 * </ul>
 * </p>
 */
public class ScopedQueriesDTOImpl extends EObjectImpl implements ScopedQueriesDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getScope() <em>Scope</em>}' attribute.
	 * @see #getScope()
	 */
	protected static final int SCOPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getScope() <em>Scope</em>}' attribute.
	 * @see #getScope()
	 */
	protected int scope = SCOPE_EDEFAULT;

	/**
	 * The flag representing whether the scope attribute has been set.
	 */
	protected static final int SCOPE_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getScopeItemId() <em>Scope Item Id</em>}' attribute.
	 * @see #getScopeItemId()
	 */
	protected static final String SCOPE_ITEM_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getScopeItemId() <em>Scope Item Id</em>}' attribute.
	 * @see #getScopeItemId()
	 */
	protected String scopeItemId = SCOPE_ITEM_ID_EDEFAULT;

	/**
	 * The flag representing whether the scopeItemId attribute has been set.
	 */
	protected static final int SCOPE_ITEM_ID_ESETFLAG = 1 << 1;

	/**
	 * The default value of the '{@link #getScopeName() <em>Scope Name</em>}' attribute.
	 * @see #getScopeName()
	 */
	protected static final String SCOPE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getScopeName() <em>Scope Name</em>}' attribute.
	 * @see #getScopeName()
	 */
	protected String scopeName = SCOPE_NAME_EDEFAULT;

	/**
	 * The flag representing whether the scopeName attribute has been set.
	 */
	protected static final int SCOPE_NAME_ESETFLAG = 1 << 2;

	/**
	 * The cached value of the '{@link #getQueries() <em>Queries</em>}' reference list.
	 * @see #getQueries()
	 */
	protected EList queries;

	/**
	 * Create a new ScopedQueriesDTOImpl object.
	 */
	protected ScopedQueriesDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.SCOPED_QUERIES_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.SCOPED_QUERIES_DTO;
	}

	public int getScope() {
		return scope;
	}

	public void setScope(int newScope) {
		int oldScope = scope;
		scope = newScope;
		boolean oldScopeESet = (ALL_FLAGS & SCOPE_ESETFLAG) != 0;
		ALL_FLAGS |= SCOPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldScope, scope, !oldScopeESet));
	}

	public void unsetScope() {
		int oldScope = scope;
		boolean oldScopeESet = (ALL_FLAGS & SCOPE_ESETFLAG) != 0;
		scope = SCOPE_EDEFAULT;
		ALL_FLAGS &= ~SCOPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldScope, SCOPE_EDEFAULT, oldScopeESet));
	}

	public boolean isSetScope() {
		return (ALL_FLAGS & SCOPE_ESETFLAG) != 0;
	}

	public String getScopeItemId() {
		return scopeItemId;
	}

	public void setScopeItemId(String newScopeItemId) {
		String oldScopeItemId = scopeItemId;
		scopeItemId = newScopeItemId;
		boolean oldScopeItemIdESet = (ALL_FLAGS & SCOPE_ITEM_ID_ESETFLAG) != 0;
		ALL_FLAGS |= SCOPE_ITEM_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldScopeItemId, scopeItemId, !oldScopeItemIdESet));
	}

	public void unsetScopeItemId() {
		String oldScopeItemId = scopeItemId;
		boolean oldScopeItemIdESet = (ALL_FLAGS & SCOPE_ITEM_ID_ESETFLAG) != 0;
		scopeItemId = SCOPE_ITEM_ID_EDEFAULT;
		ALL_FLAGS &= ~SCOPE_ITEM_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldScopeItemId, SCOPE_ITEM_ID_EDEFAULT, oldScopeItemIdESet));
	}

	public boolean isSetScopeItemId() {
		return (ALL_FLAGS & SCOPE_ITEM_ID_ESETFLAG) != 0;
	}

	public String getScopeName() {
		return scopeName;
	}

	public void setScopeName(String newScopeName) {
		String oldScopeName = scopeName;
		scopeName = newScopeName;
		boolean oldScopeNameESet = (ALL_FLAGS & SCOPE_NAME_ESETFLAG) != 0;
		ALL_FLAGS |= SCOPE_NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldScopeName, scopeName, !oldScopeNameESet));
	}

	public void unsetScopeName() {
		String oldScopeName = scopeName;
		boolean oldScopeNameESet = (ALL_FLAGS & SCOPE_NAME_ESETFLAG) != 0;
		scopeName = SCOPE_NAME_EDEFAULT;
		ALL_FLAGS &= ~SCOPE_NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldScopeName, SCOPE_NAME_EDEFAULT, oldScopeNameESet));
	}

	public boolean isSetScopeName() {
		return (ALL_FLAGS & SCOPE_NAME_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getQueries() {
		if (queries == null) {
			queries = new EObjectResolvingEList.Unsettable(QueryDTO.class, this, 3);
		}
		return queries;
	}

	public void unsetQueries() {
		if (queries != null) ((InternalEList.Unsettable)queries).unset();
	}

	public boolean isSetQueries() {
		return queries != null && ((InternalEList.Unsettable)queries).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return Integer.valueOf(getScope());
			case 1:
				return getScopeItemId();
			case 2:
				return getScopeName();
			case 3:
				return getQueries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setScope(((Integer)newValue).intValue());
				return;
			case 1:
				setScopeItemId((String)newValue);
				return;
			case 2:
				setScopeName((String)newValue);
				return;
			case 3:
				getQueries().clear();
				getQueries().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetScope();
				return;
			case 1:
				unsetScopeItemId();
				return;
			case 2:
				unsetScopeName();
				return;
			case 3:
				unsetQueries();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetScope();
			case 1:
				return isSetScopeItemId();
			case 2:
				return isSetScopeName();
			case 3:
				return isSetQueries();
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
		result.append(" (scope: ");
		if ((ALL_FLAGS & SCOPE_ESETFLAG) != 0) result.append(scope); else result.append("<unset>");
		result.append(", scopeItemId: ");
		if ((ALL_FLAGS & SCOPE_ITEM_ID_ESETFLAG) != 0) result.append(scopeItemId); else result.append("<unset>");
		result.append(", scopeName: ");
		if ((ALL_FLAGS & SCOPE_NAME_ESETFLAG) != 0) result.append(scopeName); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ScopedQueriesDTOImpl
