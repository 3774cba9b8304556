package com.ibm.epm.epmFinancial.component.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>State</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 * @see com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage#getChargeCodeState()
 * @model
 * @generated
 */
public final class ChargeCodeStateEnum extends AbstractEnumerator {

	/**
	 * The '<em><b>Active</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ACTIVE_LITERAL
	 * @model name="ACTIVE"
	 * @generated
	 * @ordered
	 */
	public static final int ACTIVE = 0;

	/**
	 * The '<em><b>Inactive</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INACTIVE_LITERAL
	 * @model name="INACTIVE"
	 * @generated
	 * @ordered
	 */
	public static final int INACTIVE = 1;

	/**
	 * The '<em><b>Active</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ACTIVE
	 * @generated
	 * @ordered
	 */
	public static final ChargeCodeStateEnum ACTIVE_LITERAL = new ChargeCodeStateEnum(ACTIVE, "ACTIVE",
			"ACTIVE");

	/**
	 * The '<em><b>Inactive</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INACTIVE
	 * @generated
	 * @ordered
	 */
	public static final ChargeCodeStateEnum INACTIVE_LITERAL = new ChargeCodeStateEnum(INACTIVE, "INACTIVE",
			"INACTIVE");

	/**
	 * An array of all the '<em><b>State</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ChargeCodeStateEnum[] VALUES_ARRAY = new ChargeCodeStateEnum[] { ACTIVE_LITERAL,
			INACTIVE_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>State</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ChargeCodeStateEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChargeCodeStateEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified name. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ChargeCodeStateEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChargeCodeStateEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified integer value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public static ChargeCodeStateEnum get(int value) {
		switch (value) {
		case ACTIVE:
			return ACTIVE_LITERAL;
		case INACTIVE:
			return INACTIVE_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	private ChargeCodeStateEnum(int value, String name, String literal) {
		super(value, name, literal);
	}

} // ChargeCodeStateEnum
