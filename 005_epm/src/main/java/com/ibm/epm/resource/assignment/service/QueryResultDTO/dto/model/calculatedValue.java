package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model;

 /**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b> Calculated Value</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 *   <ul>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue#getValue <em>Value</em>}</li>
 *   </ul>
 * </p>
 *
 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getcalculatedValue()
 * @model
 * @generated
 */
public interface calculatedValue extends org.eclipse.emf.ecore.EObject {
		
		/**
		 * Returns the value of the '<em><b>Value</b></em>' attribute.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If the meaning of the '<em>Value</em>' attribute isn't clear,
		 * there really should be more of a description here...
		 * </p>
		 * <!-- end-user-doc -->
		 * @return the value of the '<em>Value</em>' attribute.
		 * @see #isSetValue()
		 * @see #unsetValue()
		 * @see #setValue(String)
		 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getcalculatedValue_Value()
		 * @model unsettable="true"
		 * @generated
		 */
		String getValue();

		/**
		 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue#getValue <em>Value</em>}' attribute.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @param value the new value of the '<em>Value</em>' attribute.
		 * @see #isSetValue()
		 * @see #unsetValue()
		 * @see #getValue()
		 * @generated
		 */
		void setValue(String value);

		/**
		 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue#getValue <em>Value</em>}' attribute.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see #isSetValue()
		 * @see #getValue()
		 * @see #setValue(String)
		 * @generated
		 */
		void unsetValue();

		/**
		 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue#getValue <em>Value</em>}' attribute is set.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @return whether the value of the '<em>Value</em>' attribute is set.
		 * @see #unsetValue()
		 * @see #getValue()
		 * @see #setValue(String)
		 * @generated
		 */
		boolean isSetValue();

	} // calculatedValue
