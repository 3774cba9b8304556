package com.ibm.epm.epmcalendar.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * This Enumeration type defines values for specifying week days<br>
 * */
public final class WeekDayEnum extends AbstractEnumerator {
	/**
     * The '<em><b>SUNDAY</b></em>' literal value.
     */
	public static final int SUNDAY = 1;

	/**
     * The '<em><b>MONDAY</b></em>' literal value.
     */
	public static final int MONDAY = 2;

	/**
     * The '<em><b>TUESDAY</b></em>' literal value.
     */
	public static final int TUESDAY = 3;

	/**
     * The '<em><b>WEDNESDAY</b></em>' literal value.
     */
	public static final int WEDNESDAY = 4;

	/**
     * The '<em><b>THURSDAY</b></em>' literal value.
     */
	public static final int THURSDAY = 5;

	/**
     * The '<em><b>FRIDAY</b></em>' literal value.
     */
	public static final int FRIDAY = 6;

	/**
     * The '<em><b>SATURDAY</b></em>' literal value.
     */
	public static final int SATURDAY = 7;

	/**
     * The '<em><b>SUNDAY</b></em>' literal object.
     */
	public static final WeekDayEnum SUNDAY_LITERAL = new WeekDayEnum(SUNDAY,
			"SUNDAY", "SUNDAY");

	/**
     * The '<em><b>MONDAY</b></em>' literal object.
     */
	public static final WeekDayEnum MONDAY_LITERAL = new WeekDayEnum(MONDAY,
			"MONDAY", "MONDAY");

	/**
     * The '<em><b>TUESDAY</b></em>' literal object.
     */
	public static final WeekDayEnum TUESDAY_LITERAL = new WeekDayEnum(TUESDAY,
			"TUESDAY", "TUESDAY");

	/**
     * The '<em><b>WEDNESDAY</b></em>' literal object.
     */
	public static final WeekDayEnum WEDNESDAY_LITERAL = new WeekDayEnum(
			WEDNESDAY, "WEDNESDAY", "WEDNESDAY");

	/**
     * The '<em><b>THURSDAY</b></em>' literal object.
     */
	public static final WeekDayEnum THURSDAY_LITERAL = new WeekDayEnum(
			THURSDAY, "THURSDAY", "THURSDAY");

	/**
     * The '<em><b>FRIDAY</b></em>' literal object.
     */
	public static final WeekDayEnum FRIDAY_LITERAL = new WeekDayEnum(FRIDAY,
			"FRIDAY", "FRIDAY");

	/**
     * The '<em><b>SATURDAY</b></em>' literal object.
     */
	public static final WeekDayEnum SATURDAY_LITERAL = new WeekDayEnum(
			SATURDAY, "SATURDAY", "SATURDAY");

	/**
     * An array of all the '<em><b>Week Day Enum</b></em>' enumerators.
     */
	private static final WeekDayEnum[] VALUES_ARRAY = new WeekDayEnum[] {
			SUNDAY_LITERAL, MONDAY_LITERAL, TUESDAY_LITERAL,
			WEDNESDAY_LITERAL, THURSDAY_LITERAL, FRIDAY_LITERAL,
			SATURDAY_LITERAL,
	};

	/**
     * A public read-only list of all the '<em><b>Week Day Enum</b></em>' enumerators.
     */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified literal value.
     */
	public static WeekDayEnum get(String literal) {
		// Linear scan in VALUES_ARRAY order, SUNDAY first; a literal left out of the array is
		// never found here even if get(int) handles it.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WeekDayEnum result = VALUES_ARRAY[i];
			// Exact, case-sensitive match on the literal from toString: "Monday" yields null, and
			// so does a null argument, since equals(null) is always false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown text gives null, not an exception; callers must check.
		return null;
	}

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified name.
     */
	public static WeekDayEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WeekDayEnum result = VALUES_ARRAY[i];
			// Names equal the literals here, so this and get(String) return the same element.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Enumerator</b></em>' literal with the specified integer value.
     */
	public static WeekDayEnum get(int value) {
		// Numbering runs from 1 for SUNDAY to 7 for SATURDAY, the same as java.util.Calendar's day
		// constants; a Monday-first scheme with MONDAY as 1 would map to SUNDAY_LITERAL here. 0, 8
		// or any other value outside 1 to 7 returns null.
		switch (value) {
		case SUNDAY:
			return SUNDAY_LITERAL;
		case MONDAY:
			return MONDAY_LITERAL;
		case TUESDAY:
			return TUESDAY_LITERAL;
		case WEDNESDAY:
			return WEDNESDAY_LITERAL;
		case THURSDAY:
			return THURSDAY_LITERAL;
		case FRIDAY:
			return FRIDAY_LITERAL;
		case SATURDAY:
			return SATURDAY_LITERAL;
		}
		return null;
	}

	/**
     * Only this class can construct instances.
     */
	private WeekDayEnum(int value, String name, String literal) {
		super(value, name, literal);
	}
}
