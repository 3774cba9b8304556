package com.ibm.epm.epmcalendar.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class CalendarTypeEnum extends AbstractEnumerator {
	/**
     * The '<em><b>SYSTEM</b></em>' literal value.
     */
	public static final int SYSTEM = 1;

	/**
     * The '<em><b>ASSIGNED</b></em>' literal value.
     */
	public static final int ASSIGNED = 2;

	/**
     * The '<em><b>SYSTEM</b></em>' literal object.
     */
	public static final CalendarTypeEnum SYSTEM_LITERAL = new CalendarTypeEnum(
			SYSTEM, "SYSTEM", "SYSTEM");

	/**
     * The '<em><b>ASSIGNED</b></em>' literal object.
     */
	public static final CalendarTypeEnum ASSIGNED_LITERAL = new CalendarTypeEnum(
			ASSIGNED, "ASSIGNED", "ASSIGNED");

	/**
     * An array of all the '<em><b>Calendar Type Enum</b></em>' enumerators.
     */
	private static final CalendarTypeEnum[] VALUES_ARRAY = new CalendarTypeEnum[] {
			SYSTEM_LITERAL, ASSIGNED_LITERAL,
	};

	/**
     * A public read-only list of all the '<em><b>Calendar Type Enum</b></em>' enumerators.
     */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified literal value.
     */
	public static CalendarTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarTypeEnum result = VALUES_ARRAY[i];
			// Matches the literal from toString, case-sensitively; a null argument matches nothing
			// and yields null instead of throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// No literal matched, so callers must handle a null result.
		return null;
	}

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified name.
     */
	public static CalendarTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalendarTypeEnum result = VALUES_ARRAY[i];
			// Name and literal are the same string in this class, so this finds the same element
			// as get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified integer value.
     */
	public static CalendarTypeEnum get(int value) {
		// Only 1 and 2 map to a literal; 0, negatives or any other value fall through to null.
		switch (value) {
		case SYSTEM:
			return SYSTEM_LITERAL;
		case ASSIGNED:
			return ASSIGNED_LITERAL;
		}
		return null;
	}

	/**
     * Only this class can construct instances.
     */
	private CalendarTypeEnum(int value, String name, String literal) {
		super(value, name, literal);
	}
}
