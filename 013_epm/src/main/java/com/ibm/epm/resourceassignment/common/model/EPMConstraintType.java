package com.ibm.epm.resourceassignment.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>EPM Constraint Type</b></em>'.
 */
public final class EPMConstraintType extends AbstractEnumerator {
	/**
     * The '<em><b>AsSoonAsPossible</b></em>' literal value.
     */
	public static final int AS_SOON_AS_POSSIBLE = 0;

	/**
     * The '<em><b>AsLateAsPossible</b></em>' literal value.
     */
	public static final int AS_LATE_AS_POSSIBLE = 1;

	/**
     * The '<em><b>FinishNoEarlierThan</b></em>' literal value.
     */
	public static final int FINISH_NO_EARLIER_THAN = 2;

	/**
     * The '<em><b>FinishNoLaterThan</b></em>' literal value.
     */
	public static final int FINISH_NO_LATER_THAN = 3;

	/**
     * The '<em><b>MustFinishOn</b></em>' literal value.
     */
	public static final int MUST_FINISH_ON = 4;

	/**
     * The '<em><b>MustStartOn</b></em>' literal value.
     */
	public static final int MUST_START_ON = 5;

	/**
     * The '<em><b>StartNoEarlierThan</b></em>' literal value.
     */
	public static final int START_NO_EARLIER_THAN = 6;

	/**
     * The '<em><b>StartNoLaterThan</b></em>' literal value.
     */
	public static final int START_NO_LATER_THAN = 7;

	/**
     * The '<em><b>AsSoonAsPossible</b></em>' literal object.
     */
	public static final EPMConstraintType AS_SOON_AS_POSSIBLE_LITERAL = new EPMConstraintType(
			AS_SOON_AS_POSSIBLE, "AsSoonAsPossible", "AsSoonAsPossible");

	/**
     * The '<em><b>AsLateAsPossible</b></em>' literal object.
     */
	public static final EPMConstraintType AS_LATE_AS_POSSIBLE_LITERAL = new EPMConstraintType(
			AS_LATE_AS_POSSIBLE, "AsLateAsPossible", "AsLateAsPossible");

	/**
     * The '<em><b>FinishNoEarlierThan</b></em>' literal object.
     */
	public static final EPMConstraintType FINISH_NO_EARLIER_THAN_LITERAL = new EPMConstraintType(
			FINISH_NO_EARLIER_THAN, "FinishNoEarlierThan", "FinishNoEarlierThan");

	/**
     * The '<em><b>FinishNoLaterThan</b></em>' literal object.
     */
	public static final EPMConstraintType FINISH_NO_LATER_THAN_LITERAL = new EPMConstraintType(
			FINISH_NO_LATER_THAN, "FinishNoLaterThan", "FinishNoLaterThan");

	/**
     * The '<em><b>MustFinishOn</b></em>' literal object.
     */
	public static final EPMConstraintType MUST_FINISH_ON_LITERAL = new EPMConstraintType(
			MUST_FINISH_ON, "MustFinishOn", "MustFinishOn");

	/**
     * The '<em><b>MustStartOn</b></em>' literal object.
     */
	public static final EPMConstraintType MUST_START_ON_LITERAL = new EPMConstraintType(
			MUST_START_ON, "MustStartOn", "MustStartOn");

	/**
     * The '<em><b>StartNoEarlierThan</b></em>' literal object.
     */
	public static final EPMConstraintType START_NO_EARLIER_THAN_LITERAL = new EPMConstraintType(
			START_NO_EARLIER_THAN, "StartNoEarlierThan", "StartNoEarlierThan");

	/**
     * The '<em><b>StartNoLaterThan</b></em>' literal object.
     */
	public static final EPMConstraintType START_NO_LATER_THAN_LITERAL = new EPMConstraintType(
			START_NO_LATER_THAN, "StartNoLaterThan", "StartNoLaterThan");

	/**
     * An array of all the '<em><b>EPM Constraint Type</b></em>' enumerators.
     */
	private static final EPMConstraintType[] VALUES_ARRAY = new EPMConstraintType[] {
			AS_SOON_AS_POSSIBLE_LITERAL, AS_LATE_AS_POSSIBLE_LITERAL, FINISH_NO_EARLIER_THAN_LITERAL, FINISH_NO_LATER_THAN_LITERAL, MUST_FINISH_ON_LITERAL, MUST_START_ON_LITERAL, START_NO_EARLIER_THAN_LITERAL, START_NO_LATER_THAN_LITERAL,
	};

	/**
     * A public read-only list of all the '<em><b>EPM Constraint Type</b></em>' enumerators.
     */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>EPM Constraint Type</b></em>' literal with the specified literal value.
     */
	public static EPMConstraintType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EPMConstraintType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>EPM Constraint Type</b></em>' literal with the specified name.
     */
	public static EPMConstraintType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EPMConstraintType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>EPM Constraint Type</b></em>' literal with the specified integer value.
     */
	public static EPMConstraintType get(int value) {
		switch (value) {
		case AS_SOON_AS_POSSIBLE:
			return AS_SOON_AS_POSSIBLE_LITERAL;
		case AS_LATE_AS_POSSIBLE:
			return AS_LATE_AS_POSSIBLE_LITERAL;
		case FINISH_NO_EARLIER_THAN:
			return FINISH_NO_EARLIER_THAN_LITERAL;
		case FINISH_NO_LATER_THAN:
			return FINISH_NO_LATER_THAN_LITERAL;
		case MUST_FINISH_ON:
			return MUST_FINISH_ON_LITERAL;
		case MUST_START_ON:
			return MUST_START_ON_LITERAL;
		case START_NO_EARLIER_THAN:
			return START_NO_EARLIER_THAN_LITERAL;
		case START_NO_LATER_THAN:
			return START_NO_LATER_THAN_LITERAL;
		}
		return null;
	}

	/**
     * Only this class can construct instances.
     */
	private EPMConstraintType(int value, String name, String literal) {
		super(value, name, literal);
	}
}
