/*
 * Implements an EMF model object with two features: an int child count (feature 0) and a list of
 * WorkItemTypeConfiguration references (feature 1). The count's value lives in a field, and
 * whether it has been set is tracked by a bit in ALL_FLAGS, so an explicit 0 can be told apart
 * from the default 0. The reference list is created only when first asked for and tracks its own
 * set state. The reflective eGet, eSet, eUnset and eIsSet map feature IDs to the typed accessors
 * and pass any other ID to the superclass, and each typed mutator sends a notification when
 * listeners require one.
 */
package com.ibm.epm.workWebDTO.dto.model.impl;

import com.ibm.epm.workWebDTO.dto.model.WIConfigs;
import com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;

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
 * An implementation of the model object '<em><b>WI Configs</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.WIConfigsImpl#getNumberOfChildren <em>Number
 * Of Children</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.WIConfigsImpl#getWorkItemTypeConfigurations <em>
 * Work Item Type Configurations</em>}</li>
 * </ul>
 * </p>
 */
public class WIConfigsImpl extends EObjectImpl implements WIConfigs {
	/**
	 * Bit flags recording which attributes have been set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getNumberOfChildren() <em>Number Of Children</em>}'
	 * attribute.
	 * 
	 * @see #getNumberOfChildren()
	 */
	protected static final int NUMBER_OF_CHILDREN_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfChildren() <em>Number Of Children</em>}'
	 * attribute.
	 * 
	 * @see #getNumberOfChildren()
	 */
	protected int numberOfChildren = NUMBER_OF_CHILDREN_EDEFAULT;

	/**
	 * The flag marking whether the Number Of Children attribute has been set.
	 */
	protected static final int NUMBER_OF_CHILDREN_ESETFLAG = 1 << 0;

	/**
	 * The cached value of the '{@link #getWorkItemTypeConfigurations() <em>Work Item Type
	 * Configurations</em>}' reference list.
	 * 
	 * @see #getWorkItemTypeConfigurations()
	 */
	protected EList workItemTypeConfigurations;

	protected WIConfigsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WorkWebDTOPackage.Literals.WI_CONFIGS;
	}

	public int getNumberOfChildren() {
		return numberOfChildren;
	}

	public void setNumberOfChildren(int newNumberOfChildren) {
		int oldNumberOfChildren = numberOfChildren;
		numberOfChildren = newNumberOfChildren;
		// The old flag is read before it is set, so the notification's final argument is true only
		// when this call changes the attribute from unset to set; for example, a first
		// setNumberOfChildren(5) reports old 0, new 5, true.
		boolean oldNumberOfChildrenESet = (ALL_FLAGS & NUMBER_OF_CHILDREN_ESETFLAG) != 0;
		ALL_FLAGS |= NUMBER_OF_CHILDREN_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldNumberOfChildren,
					numberOfChildren, !oldNumberOfChildrenESet));
		}
	}

	public void unsetNumberOfChildren() {
		int oldNumberOfChildren = numberOfChildren;
		// Here the final argument is the old flag, so unsetting an attribute that was never set
		// reports no change in set state.
		boolean oldNumberOfChildrenESet = (ALL_FLAGS & NUMBER_OF_CHILDREN_ESETFLAG) != 0;
		numberOfChildren = NUMBER_OF_CHILDREN_EDEFAULT;
		ALL_FLAGS &= ~NUMBER_OF_CHILDREN_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					0, oldNumberOfChildren,
					NUMBER_OF_CHILDREN_EDEFAULT, oldNumberOfChildrenESet));
		}
	}

	public boolean isSetNumberOfChildren() {
		return (ALL_FLAGS & NUMBER_OF_CHILDREN_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access with owner this and feature ID 1, matching the
	 * reflective switch cases; as an Unsettable list it reports isSet only once it has been
	 * modified.
	 */
	public List getWorkItemTypeConfigurations() {
		if (workItemTypeConfigurations == null) {
			workItemTypeConfigurations = new EObjectResolvingEList.Unsettable(WorkItemTypeConfiguration.class, this,
					1);
		}
		return workItemTypeConfigurations;
	}

	public void unsetWorkItemTypeConfigurations() {
		if (workItemTypeConfigurations != null) {
			((InternalEList.Unsettable) workItemTypeConfigurations).unset();
		}
	}

	/**
	 * A null list means the getter was never called, so the feature counts as unset without the
	 * list being created.
	 */
	public boolean isSetWorkItemTypeConfigurations() {
		return workItemTypeConfigurations != null
				&& ((InternalEList.Unsettable) workItemTypeConfigurations).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			// eGet returns Object, so the int is boxed here, and eSet below expects an Integer in
			// return.
			return new Integer(getNumberOfChildren());
		case 1:
			return getWorkItemTypeConfigurations();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setNumberOfChildren(((Integer) newValue).intValue());
			return;
		case 1:
			// Clearing before addAll leaves the list holding exactly the new collection; the
			// getter creates the list if it does not exist yet.
			getWorkItemTypeConfigurations().clear();
			getWorkItemTypeConfigurations().addAll((Collection) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			unsetNumberOfChildren();
			return;
		case 1:
			unsetWorkItemTypeConfigurations();
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return isSetNumberOfChildren();
		case 1:
			return isSetWorkItemTypeConfigurations();
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (numberOfChildren: ");
		// The flag, not the value, decides the output, so an unset count prints "<unset>" rather
		// than 0; the reference list is not printed.
		if ((ALL_FLAGS & NUMBER_OF_CHILDREN_ESETFLAG) != 0)
			result.append(numberOfChildren);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //WIConfigsImpl
