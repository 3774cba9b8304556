package com.ibm.epm.resourceassignment.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>EPM Schedule Type</b></em>'.
 */
public final class EPMScheduleType extends AbstractEnumerator {
	/**
     * The '<em><b>Actual</b></em>' literal value.
     */
	public static final int ACTUAL = 0;

	/**
     * The '<em><b>Planned</b></em>' literal value.
     */
	public static final int PLANNED = 1;

	/**
     * The '<em><b>Forecast</b></em>' literal value.
     */
	public static final int FORECAST = 2;

	/**
     * The '<em><b>Proposed</b></em>' literal value.
     */
	public static final int PROPOSED = 3;

	/**
     * The '<em><b>Actual</b></em>' literal object.
     */
	public static final EPMScheduleType ACTUAL_LITERAL = new EPMScheduleType(
			ACTUAL, "Actual", "Actual");

	/**
     * The '<em><b>Planned</b></em>' literal object.
     */
	public static final EPMScheduleType PLANNED_LITERAL = new EPMScheduleType(
			PLANNED, "Planned", "Planned");

	/**
     * The '<em><b>Forecast</b></em>' literal object.
     */
	public static final EPMScheduleType FORECAST_LITERAL = new EPMScheduleType(
			FORECAST, "Forecast", "Forecast");

	/**
     * The '<em><b>Proposed</b></em>' literal object.
     */
	public static final EPMScheduleType PROPOSED_LITERAL = new EPMScheduleType(
			PROPOSED, "Proposed", "Proposed");

	/**
     * An array of all the '<em><b>EPM Schedule Type</b></em>' enumerators.
     */
	private static final EPMScheduleType[] VALUES_ARRAY = new EPMScheduleType[] {
			ACTUAL_LITERAL, PLANNED_LITERAL, FORECAST_LITERAL, PROPOSED_LITERAL,
	};

	/**
     * A public read-only list of all the '<em><b>EPM Schedule Type</b></em>' enumerators.
     */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>EPM Schedule Type</b></em>' literal with the specified literal value.
     */
	public static EPMScheduleType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EPMScheduleType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>EPM Schedule Type</b></em>' literal with the specified name.
     */
	public static EPMScheduleType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EPMScheduleType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>EPM Schedule Type</b></em>' literal with the specified integer value.
     */
	public static EPMScheduleType get(int value) {
		switch (value) {
		case ACTUAL:
			return ACTUAL_LITERAL;
		case PLANNED:
			return PLANNED_LITERAL;
		case FORECAST:
			return FORECAST_LITERAL;
		case PROPOSED:
			return PROPOSED_LITERAL;
		}
		return null;
	}

	/**
     * Only this class can construct instances.
     */
	private EPMScheduleType(int value, String name, String literal) {
		super(value, name, literal);
	}
}
