package com.ibm.epm.resourceassignment.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Assignment Type Enum</b></em>'.
 */
public final class AssignmentTypeEnum extends AbstractEnumerator {
	/**
     * The '<em><b>Effort</b></em>' literal value.
     */
	public static final int EFFORT = 0;

	/**
     * The '<em><b>Duration</b></em>' literal value.
     */
	public static final int DURATION = 1;

	/**
     * The '<em><b>Effort</b></em>' literal object.
     */
	public static final AssignmentTypeEnum EFFORT_LITERAL = new AssignmentTypeEnum(
			EFFORT, "Effort", "Effort");

	/**
     * The '<em><b>Duration</b></em>' literal object.
     */
	public static final AssignmentTypeEnum DURATION_LITERAL = new AssignmentTypeEnum(
			DURATION, "Duration", "Duration");

	/**
     * An array of all the '<em><b>Assignment Type Enum</b></em>' enumerators.
     */
	private static final AssignmentTypeEnum[] VALUES_ARRAY = new AssignmentTypeEnum[] {
			EFFORT_LITERAL, DURATION_LITERAL,
	};

	/**
     * A public read-only list of all the '<em><b>Assignment Type Enum</b></em>' enumerators.
     */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Assignment Type Enum</b></em>' literal with the specified literal value.
     */
	public static AssignmentTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssignmentTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Assignment Type Enum</b></em>' literal with the specified name.
     */
	public static AssignmentTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssignmentTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Assignment Type Enum</b></em>' literal with the specified integer value.
     */
	public static AssignmentTypeEnum get(int value) {
		switch (value) {
		case EFFORT:
			return EFFORT_LITERAL;
		case DURATION:
			return DURATION_LITERAL;
		}
		return null;
	}

	/**
     * Only this class can construct instances.
     */
	private AssignmentTypeEnum(int value, String name, String literal) {
		super(value, name, literal);
	}
}
