package com.ibm.epm.epmresource.component.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Proficiency Level Enum</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * An enumeration for captureing the Proficiency Level.
 * <!-- end-model-doc -->
 * @see com.ibm.epm.epmresource.component.model.EpmresourcePackage#getProficiencyLevelEnum()
 * @model
 * @generated
 */
public final class ProficiencyLevelEnum extends AbstractEnumerator {
	/**
	 * The '<em><b>ACQUIRED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int ACQUIRED = 1;

	/**
	 * The '<em><b>APPLIED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int APPLIED = 2;

	/**
	 * The '<em><b>MASTERED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int MASTERED = 3;

	/**
	 * The '<em><b>ACQUIRED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final ProficiencyLevelEnum ACQUIRED_LITERAL = new ProficiencyLevelEnum(ACQUIRED, "ACQUIRED", "ACQUIRED");

	/**
	 * The '<em><b>APPLIED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final ProficiencyLevelEnum APPLIED_LITERAL = new ProficiencyLevelEnum(APPLIED, "APPLIED", "APPLIED");

	/**
	 * The '<em><b>MASTERED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final ProficiencyLevelEnum MASTERED_LITERAL = new ProficiencyLevelEnum(MASTERED, "MASTERED", "MASTERED");

	/**
	 * An array of all the '<em><b>Proficiency Level Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ProficiencyLevelEnum[] VALUES_ARRAY =
		new ProficiencyLevelEnum[] {
			ACQUIRED_LITERAL,
			APPLIED_LITERAL,
			MASTERED_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Proficiency Level Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Proficiency Level Enum</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ProficiencyLevelEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProficiencyLevelEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Proficiency Level Enum</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ProficiencyLevelEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProficiencyLevelEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Proficiency Level Enum</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ProficiencyLevelEnum get(int value) {
		switch (value) {
			case ACQUIRED: return ACQUIRED_LITERAL;
			case APPLIED: return APPLIED_LITERAL;
			case MASTERED: return MASTERED_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ProficiencyLevelEnum(int value, String name, String literal) {
		super(value, name, literal);
	}

}
