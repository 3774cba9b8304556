package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.OperatorDTO;
import com.ibm.epm.query.dto.model.PresentationDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.VariableDTO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Presentation DTO</b></em>'.
 * Feature IDs, which the notifications, the list constructors and the reflective switches use
 * and which must stay aligned with QueryPackage: 0 widgetClass, 1 attribute, 2 properties, 3
 * variables, 4 operators.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.PresentationDTOImpl#getWidgetClass <em>Widget Class</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.PresentationDTOImpl#getAttribute <em>Attribute</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.PresentationDTOImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.PresentationDTOImpl#getVariables <em>Variables</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.PresentationDTOImpl#getOperators <em>Operators</em>}</li>
 * </ul>
 * </p>
 */
public class PresentationDTOImpl extends EObjectImpl implements PresentationDTO {
	/**
	 * Bit field holding the set state of the attributes and single references, and the values
	 * of the boolean attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getWidgetClass() <em>Widget Class</em>}' attribute.
	 * @see #getWidgetClass()
	 */
	protected static final String WIDGET_CLASS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWidgetClass() <em>Widget Class</em>}' attribute.
	 * @see #getWidgetClass()
	 */
	protected String widgetClass = WIDGET_CLASS_EDEFAULT;

	/**
	 * The flag representing whether the widgetClass attribute has been set.
	 */
	protected static final int WIDGET_CLASS_ESETFLAG = 1 << 0;

	/**
	 * The cached value of the '{@link #getAttribute() <em>Attribute</em>}' reference.
	 * @see #getAttribute()
	 */
	protected AttributeDTO attribute;

	/**
	 * The flag representing whether the attribute reference has been set.
	 */
	protected static final int ATTRIBUTE_ESETFLAG = 1 << 1;

	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' map: Property
	 * entries (key and value strings), kept in an EMap and handed out through its Map view.
	 * @see #getProperties()
	 */
	protected EcoreEMap properties;

	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' reference list.
	 * @see #getVariables()
	 */
	protected EList variables;

	/**
	 * The cached value of the '{@link #getOperators() <em>Operators</em>}' reference list.
	 * @see #getOperators()
	 */
	protected EList operators;

	/**
	 * Create a new PresentationDTOImpl object.
	 */
	protected PresentationDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.PRESENTATION_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.PRESENTATION_DTO;
	}

	public String getWidgetClass() {
		return widgetClass;
	}

	public void setWidgetClass(String newWidgetClass) {
		String oldWidgetClass = widgetClass;
		widgetClass = newWidgetClass;
		boolean oldWidgetClassESet = (ALL_FLAGS & WIDGET_CLASS_ESETFLAG) != 0;
		ALL_FLAGS |= WIDGET_CLASS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldWidgetClass, widgetClass, !oldWidgetClassESet));
	}

	public void unsetWidgetClass() {
		String oldWidgetClass = widgetClass;
		boolean oldWidgetClassESet = (ALL_FLAGS & WIDGET_CLASS_ESETFLAG) != 0;
		widgetClass = WIDGET_CLASS_EDEFAULT;
		ALL_FLAGS &= ~WIDGET_CLASS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldWidgetClass, WIDGET_CLASS_EDEFAULT, oldWidgetClassESet));
	}

	public boolean isSetWidgetClass() {
		return (ALL_FLAGS & WIDGET_CLASS_ESETFLAG) != 0;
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldAttribute, attribute));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAttribute, attribute, !oldAttributeESet));
	}

	public void unsetAttribute() {
		AttributeDTO oldAttribute = attribute;
		boolean oldAttributeESet = (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
		attribute = null;
		ALL_FLAGS &= ~ATTRIBUTE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldAttribute, null, oldAttributeESet));
	}

	public boolean isSetAttribute() {
		return (ALL_FLAGS & ATTRIBUTE_ESETFLAG) != 0;
	}

	/**
	 * The entries as an EMap, created on first access; it keeps its own set state.
	 */
	public EcoreEMap getPropertiesEMap() {
		if (properties == null) {
			properties = new EcoreEMap.Unsettable(QueryPackage.Literals.PROPERTY, PropertyImpl.class, this, 2);
		}
		return properties;
	}

	public Map getProperties() {
		return getPropertiesEMap().map();
	}

	public void unsetProperties() {
		if (properties != null) ((InternalEList.Unsettable)properties).unset();
	}

	public boolean isSetProperties() {
		return properties != null && ((InternalEList.Unsettable)properties).isSet();
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getVariables() {
		if (variables == null) {
			variables = new EObjectResolvingEList.Unsettable(VariableDTO.class, this, 3);
		}
		return variables;
	}

	public void unsetVariables() {
		if (variables != null) ((InternalEList.Unsettable)variables).unset();
	}

	public boolean isSetVariables() {
		return variables != null && ((InternalEList.Unsettable)variables).isSet();
	}

	/**
	 * The list is created on first access; it keeps its own set state.
	 */
	public List getOperators() {
		if (operators == null) {
			operators = new EObjectResolvingEList.Unsettable(OperatorDTO.class, this, 4);
		}
		return operators;
	}

	public void unsetOperators() {
		if (operators != null) ((InternalEList.Unsettable)operators).unset();
	}

	public boolean isSetOperators() {
		return operators != null && ((InternalEList.Unsettable)operators).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getWidgetClass();
			case 1:
				if (resolve) return getAttribute();
				return basicGetAttribute();
			case 2:
				if (coreType) return getPropertiesEMap();
				return getProperties();
			case 3:
				return getVariables();
			case 4:
				return getOperators();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setWidgetClass((String)newValue);
				return;
			case 1:
				setAttribute((AttributeDTO)newValue);
				return;
			case 2:
				((EStructuralFeature.Setting)getPropertiesEMap()).set(newValue);
				return;
			case 3:
				getVariables().clear();
				getVariables().addAll((Collection)newValue);
				return;
			case 4:
				getOperators().clear();
				getOperators().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetWidgetClass();
				return;
			case 1:
				unsetAttribute();
				return;
			case 2:
				unsetProperties();
				return;
			case 3:
				unsetVariables();
				return;
			case 4:
				unsetOperators();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetWidgetClass();
			case 1:
				return isSetAttribute();
			case 2:
				return isSetProperties();
			case 3:
				return isSetVariables();
			case 4:
				return isSetOperators();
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
		result.append(" (widgetClass: ");
		if ((ALL_FLAGS & WIDGET_CLASS_ESETFLAG) != 0) result.append(widgetClass); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //PresentationDTOImpl
