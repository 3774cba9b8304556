package com.ibm.epm.epmcalendar.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * This Enumeration type defines values for specifying Exception Type. <br>
 * */
public final class ExceptionTypeEnum extends AbstractEnumerator {
	/**
     * The '<em><b>SIMPLE</b></em>' literal value.
     */
	public static final int SIMPLE = 1;

	/**
     * The '<em><b>WEEKLY</b></em>' literal value.
     */
	public static final int WEEKLY = 2;

	/**
     * The '<em><b>YEARLY</b></em>' literal value.
     */
	public static final int YEARLY = 3;

	/**
     * The '<em><b>ASSIGNMENT</b></em>' literal value.
     */
	public static final int ASSIGNMENT = 4;

	/**
     * The '<em><b>SIMPLE</b></em>' literal object.
     */
	public static final ExceptionTypeEnum SIMPLE_LITERAL = new ExceptionTypeEnum(
			SIMPLE, "SIMPLE", "SIMPLE");

	/**
     * The '<em><b>WEEKLY</b></em>' literal object.
     */
	public static final ExceptionTypeEnum WEEKLY_LITERAL = new ExceptionTypeEnum(
			WEEKLY, "WEEKLY", "WEEKLY");

	/**
     * The '<em><b>YEARLY</b></em>' literal object.
     */
	public static final ExceptionTypeEnum YEARLY_LITERAL = new ExceptionTypeEnum(
			YEARLY, "YEARLY", "YEARLY");

	/**
     * The '<em><b>ASSIGNMENT</b></em>' literal object.
     */
	public static final ExceptionTypeEnum ASSIGNMENT_LITERAL = new ExceptionTypeEnum(
			ASSIGNMENT, "ASSIGNMENT", "ASSIGNMENT");

	/**
     * An array of all the '<em><b>Exception Type Enum</b></em>' enumerators.
     */
	private static final ExceptionTypeEnum[] VALUES_ARRAY = new ExceptionTypeEnum[] {
			SIMPLE_LITERAL, WEEKLY_LITERAL, YEARLY_LITERAL, ASSIGNMENT_LITERAL,
	};

	/**
     * A public read-only list of all the '<em><b>Exception Type Enum</b></em>' enumerators.
     */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified literal value.
     */
	public static ExceptionTypeEnum get(String literal) {
		// Scans in VALUES_ARRAY order and returns the first match; a literal added to the class
		// but not to the array is never found.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExceptionTypeEnum result = VALUES_ARRAY[i];
			// Compares the literal from toString with String.equals, so "simple" or " SIMPLE"
			// yields null; a null argument also yields null without throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null signals an unknown literal; callers must check it.
		return null;
	}

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified name.
     */
	public static ExceptionTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExceptionTypeEnum result = VALUES_ARRAY[i];
			// Names equal the literals in this class, so this lookup and get(String) always agree.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified integer value.
     */
	public static ExceptionTypeEnum get(int value) {
		// The cases must stay in step with the int constants and VALUES_ARRAY; values outside 1 to
		// 4 return null.
		switch (value) {
		case SIMPLE:
			return SIMPLE_LITERAL;
		case WEEKLY:
			return WEEKLY_LITERAL;
		case YEARLY:
			return YEARLY_LITERAL;
		case ASSIGNMENT:
			return ASSIGNMENT_LITERAL;
		}
		return null;
	}

	/**
     * Only this class can construct instances.
     */
	private ExceptionTypeEnum(int value, String name, String literal) {
		super(value, name, literal);
	}
}
