package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.AttributeExpressionDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.TermDTO;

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
 * EMF implementation of a term: an operator string plus two non-containment reference lists, one
 * of AttributeExpressionDTO and one of nested TermDTO. Feature IDs 0 (operator), 1 (attribute
 * expressions) and 2 (term expressions) are used by the notifications, the list constructors and
 * the reflective switches. They must stay aligned with QueryPackage.
 */
public class TermDTOImpl extends EObjectImpl implements TermDTO {
	/**
	 * Bit field holding the set state of the attributes.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected static final String OPERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected String operator = OPERATOR_EDEFAULT;

	/**
	 * The flag representing whether the Operator EAttribute has been set.
	 */
	protected static final int OPERATOR_ESETFLAG = 1;

	/**
	 * The cached value of the '{@link #getAttributeExpressions() <em>Attribute Expressions</em>}' reference list.
	 * @see #getAttributeExpressions()
	 */
	protected EList attributeExpressions;

	/**
	 * The cached value of the '{@link #getTermExpressions() <em>Term Expressions</em>}' reference list.
	 * @see #getTermExpressions()
	 */
	protected EList termExpressions;

	/**
	 * Create a new TermDTOImpl object.
	 */
	protected TermDTOImpl() {
		super();
	}

	/**
	 * @return QueryPackage.Literals.TERM_DTO.
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.TERM_DTO;
	}

	/**
	 * @return operator feature.
	 */
	public String getOperator() {
		return operator;
	}

	/**
	 * Set the value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @param newOperator the new value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 */
	public void setOperator(String newOperator) {
		String oldOperator = operator;
		operator = newOperator;
		// The old set state is read before the bit is raised. The notification's last argument is
		// true only on the first set since creation or the last unset. Literal 1 is
		// OPERATOR_ESETFLAG.
		boolean oldOperatorESet = (ALL_FLAGS & 1) != 0;
		ALL_FLAGS |= 1;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOperator, operator, !oldOperatorESet));
		}
	}

	/**
	 * Unset the value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 */
	public void unsetOperator() {
		String oldOperator = operator;
		boolean oldOperatorESet = (ALL_FLAGS & 1) != 0;
		operator = OPERATOR_EDEFAULT;
		// Only unset clears the bit. Setting the operator to null still counts as set, so
		// isSetOperator and toString can tell an explicit null from an unset value.
		ALL_FLAGS &= ~1;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldOperator, OPERATOR_EDEFAULT, oldOperatorESet));
		}
	}

	/**
	 * Check if the value of the '{@link #getOperator() <em>Operator</em>}' attribute has been set.
	 * @return true if the value of the {@link #getOperator() <em>Operator</em>}' attribute has been set.
	 */
	public boolean isSetOperator() {
		if ((ALL_FLAGS & 1) != 0) return true;
		return false;
	}

	/**
	 * @return attributeExpressions feature.
	 */
	public List getAttributeExpressions() {
		if (attributeExpressions == null) {
			// The list is created lazily on first read. Until then, unset does nothing and isSet
			// reports false.
			attributeExpressions = new EObjectResolvingEList.Unsettable(AttributeExpressionDTO.class, this, 1);
		}
		return attributeExpressions;
	}

	/**
	 * Unset the value of the '{@link #getAttributeExpressions() <em>Attribute Expressions</em>}' reference list.
	 */
	public void unsetAttributeExpressions() {
		if (attributeExpressions != null) ((InternalEList.Unsettable)attributeExpressions).unset();
	}

	/**
	 * Check if the value of the '{@link #getAttributeExpressions() <em>Attribute Expressions</em>}' reference list has been set.
	 * @return true if the value of the {@link #getAttributeExpressions() <em>Attribute Expressions</em>}' reference list has been set.
	 */
	public boolean isSetAttributeExpressions() {
		// A list that was never read counts as not set, even though getAttributeExpressions would
		// return an empty list.
		if (attributeExpressions != null) return ((InternalEList.Unsettable)attributeExpressions).isSet();
		return false;
	}

	/**
	 * @return termExpressions feature.
	 */
	public List getTermExpressions() {
		if (termExpressions == null) {
			termExpressions = new EObjectResolvingEList.Unsettable(TermDTO.class, this, 2);
		}
		return termExpressions;
	}

	/**
	 * Unset the value of the '{@link #getTermExpressions() <em>Term Expressions</em>}' reference list.
	 */
	public void unsetTermExpressions() {
		if (termExpressions != null) ((InternalEList.Unsettable)termExpressions).unset();
	}

	/**
	 * Check if the value of the '{@link #getTermExpressions() <em>Term Expressions</em>}' reference list has been set.
	 * @return true if the value of the {@link #getTermExpressions() <em>Term Expressions</em>}' reference list has been set.
	 */
	public boolean isSetTermExpressions() {
		if (termExpressions != null) return ((InternalEList.Unsettable)termExpressions).isSet();
		return false;
	}

	/**
	 * @return {@link Object} the value of the feature with the given ID.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getOperator();
			case 1:
				return getAttributeExpressions();
			case 2:
				return getTermExpressions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of the feature with the given ID.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setOperator((String)newValue);
				return;
			case 1:
				// The existing list is refilled in place, so callers already holding it see the
				// new elements. newValue must be a Collection.
				getAttributeExpressions().clear();
				getAttributeExpressions().addAll((Collection)newValue);
				return;
			case 2:
				getTermExpressions().clear();
				getTermExpressions().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsets the value of the feature with the given ID.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetOperator();
				return;
			case 1:
				unsetAttributeExpressions();
				return;
			case 2:
				unsetTermExpressions();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @return true if the feature with the given ID has been set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetOperator();
			case 1:
				return isSetAttributeExpressions();
			case 2:
				return isSetTermExpressions();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @return {@link String} representation of the DTO object.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operator: ");
		// Prints the stored value, possibly null, when the set flag is on, and <unset> otherwise.
		if ((ALL_FLAGS & 1) != 0) result.append(operator); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TermDTOImpl
