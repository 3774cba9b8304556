package com.ibm.epm.workWebDTO.dto.model.impl;

import com.ibm.epm.workWebDTO.dto.model.ProcessDefinition;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Process Definition</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl#getId <em>Id</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl#getSupportedLocales <em>
 * Supported Locales</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl#getDisplayableLocales
 * <em>Displayable Locales</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl#getTranslatedNames <em>
 * Translated Names</em>}</li>
 * </ul>
 * </p>
 */
public class ProcessDefinitionImpl extends EObjectImpl implements ProcessDefinition {
	/**
	 * Bit flags recording which attributes have been set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The flag marking whether the Name attribute has been set.
	 */
	protected static final int NAME_ESETFLAG = 1 << 0;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * 
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * 
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The flag marking whether the Id attribute has been set.
	 */
	protected static final int ID_ESETFLAG = 1 << 1;

	/**
	 * The cached value of the '{@link #getSupportedLocales() <em>Supported Locales</em>}' attribute
	 * list.
	 * 
	 * @see #getSupportedLocales()
	 */
	protected EList supportedLocales;

	/**
	 * The cached value of the '{@link #getDisplayableLocales() <em>Displayable Locales</em>}'
	 * attribute list.
	 * 
	 * @see #getDisplayableLocales()
	 */
	protected EList displayableLocales;

	/**
	 * The cached value of the '{@link #getTranslatedNames() <em>Translated Names</em>}' attribute
	 * list.
	 * 
	 * @see #getTranslatedNames()
	 */
	protected EList translatedNames;

	protected ProcessDefinitionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WorkWebDTOPackage.Literals.PROCESS_DEFINITION;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only name (bit 1 << 0) and id (bit 1 << 1) use ALL_FLAGS. The three list attributes keep
	 * their set state inside the lists. A new scalar attribute would need the next free bit, 1 <<
	 * 2. Setting null still marks the attribute as set and notifies. The last argument is true
	 * only on the change from unset to set.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldName, name, !oldNameESet));
		}
	}

	public void unsetName() {
		String oldName = name;
		// Read before the flag is cleared, so the notification reports whether name was set before
		// this call.
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					0, oldName, NAME_EDEFAULT,
					oldNameESet));
		}
	}

	public boolean isSetName() {
		return (ALL_FLAGS & NAME_ESETFLAG) != 0;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldId, id, !oldIdESet));
		}
	}

	public void unsetId() {
		String oldId = id;
		// Same order as in unsetName. Reading the flag after clearing it would always report that
		// id was never set.
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					1, oldId, ID_EDEFAULT, oldIdESet));
		}
	}

	public boolean isSetId() {
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	/**
	 * The list is created on first access. Because the list is unique, a string already present is
	 * not added again. The 2 passed here has to match case 2 in eGet, eSet, eUnset and eIsSet.
	 */
	public List getSupportedLocales() {
		if (supportedLocales == null) {
			supportedLocales = new EDataTypeUniqueEList.Unsettable(String.class, this,
					2);
		}
		return supportedLocales;
	}

	/**
	 * A list that was never created has nothing to unset. An existing list is emptied and marked
	 * as not set.
	 */
	public void unsetSupportedLocales() {
		if (supportedLocales != null) {
			((InternalEList.Unsettable) supportedLocales).unset();
		}
	}

	/**
	 * Calling getSupportedLocales creates the list but does not make it set. Only a change to its
	 * contents does.
	 */
	public boolean isSetSupportedLocales() {
		return supportedLocales != null && ((InternalEList.Unsettable) supportedLocales).isSet();
	}

	public List getDisplayableLocales() {
		if (displayableLocales == null) {
			displayableLocales = new EDataTypeUniqueEList.Unsettable(String.class, this,
					3);
		}
		return displayableLocales;
	}

	public void unsetDisplayableLocales() {
		if (displayableLocales != null) {
			((InternalEList.Unsettable) displayableLocales).unset();
		}
	}

	public boolean isSetDisplayableLocales() {
		return displayableLocales != null && ((InternalEList.Unsettable) displayableLocales).isSet();
	}

	public List getTranslatedNames() {
		if (translatedNames == null) {
			translatedNames = new EDataTypeUniqueEList.Unsettable(String.class, this,
					4);
		}
		return translatedNames;
	}

	public void unsetTranslatedNames() {
		if (translatedNames != null) {
			((InternalEList.Unsettable) translatedNames).unset();
		}
	}

	public boolean isSetTranslatedNames() {
		return translatedNames != null && ((InternalEList.Unsettable) translatedNames).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 0 to 4 must agree with the IDs used in the notifications and passed to the list
		// constructors.
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getId();
		case 2:
			return getSupportedLocales();
		case 3:
			return getDisplayableLocales();
		case 4:
			return getTranslatedNames();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String) newValue);
			return;
		case 1:
			setId((String) newValue);
			return;
		case 2:
			// eSet on a list feature replaces the whole contents. newValue must be a Collection. A
			// null value throws only after the list has already been cleared. Duplicates in
			// newValue are kept only once.
			getSupportedLocales().clear();
			getSupportedLocales().addAll((Collection) newValue);
			return;
		case 3:
			getDisplayableLocales().clear();
			getDisplayableLocales().addAll((Collection) newValue);
			return;
		case 4:
			getTranslatedNames().clear();
			getTranslatedNames().addAll((Collection) newValue);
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
			unsetName();
			return;
		case 1:
			unsetId();
			return;
		case 2:
			unsetSupportedLocales();
			return;
		case 3:
			unsetDisplayableLocales();
			return;
		case 4:
			unsetTranslatedNames();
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
			return isSetName();
		case 1:
			return isSetId();
		case 2:
			return isSetSupportedLocales();
		case 3:
			return isSetDisplayableLocales();
		case 4:
			return isSetTranslatedNames();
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
		result.append(" (name: ");
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			result.append(name);
		else
			result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			result.append(id);
		else
			result.append("<unset>");
		result.append(", supportedLocales: ");
		// A list that was never created prints as "null", not as "<unset>" as name and id do. A
		// created but empty list prints as its empty contents.
		result.append(supportedLocales);
		result.append(", displayableLocales: ");
		result.append(displayableLocales);
		result.append(", translatedNames: ");
		result.append(translatedNames);
		result.append(')');
		return result.toString();
	}

} //ProcessDefinitionImpl
