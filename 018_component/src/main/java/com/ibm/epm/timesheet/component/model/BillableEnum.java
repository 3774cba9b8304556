package com.ibm.epm.timesheet.component.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 *  Enumeration for the billable definition
 */
final public class BillableEnum extends AbstractEnumerator {
	/**
	 * The '<em><b>Yes</b></em>' literal value.
	 */
	public static final int YES = 1;

	/**
	 * The '<em><b>No</b></em>' literal value.
	 */
	public static final int NO = 2;
	
	/**
	 * The '<em><b>Partial</b></em>' literal value.
	 */
	public static final int PARTIAL = 3;
	
	/**
	 * The '<em><b>Yes</b></em>' literal object
	 */
	public static final BillableEnum YES_LITERAL = new BillableEnum(YES, "Yes", "Yes");

	/**
	 * The '<em><b>No</b></em>' literal object
	 */
	public static final BillableEnum NO_LITERAL = new BillableEnum(NO, "No", "No");

	/**
	 * The '<em><b>Partial</b></em>' literal object
	 */
	public static final BillableEnum PARTIAL_LITERAL = new BillableEnum(PARTIAL, "Partial", "Partial");

	/**
	 * An array of all the BillableEnum objects
	 */
	private static final BillableEnum[] VALUES_ARRAY = new BillableEnum[] { YES_LITERAL, NO_LITERAL, PARTIAL_LITERAL };

	/**
	 * Read-only view in YES, NO, PARTIAL order. Calling add, set or remove on it throws
	 * UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the BillableEnum literal with the specified literal value.
	 */
	public static BillableEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BillableEnum result = VALUES_ARRAY[i];
			// toString() of an AbstractEnumerator returns the literal, so matching is exact and
			// case-sensitive. Null or an unknown string falls through and returns null.
			if (result.toString().equals(literal))
				return result;
		}
		return null;
	}

	/**
	 * Returns the BillableEnum literal with the specified name.
	 */
	public static BillableEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BillableEnum result = VALUES_ARRAY[i];
			// Name and literal hold the same text for every value here, so this lookup and
			// get(String) give the same result.
			if (result.getName().equals(name))
				return result;
		}
		return null;
	}

	/**
	 * Returns the BillableEnum literal with the specified value.
	 */
	public static BillableEnum get(int value) {
		// Only 1 to 3 map to a value. Zero, negatives or anything larger return null, so callers
		// must check for null.
		switch (value) {
		case YES:
			return YES_LITERAL;
		case NO:
			return NO_LITERAL;
		case PARTIAL:
			return PARTIAL_LITERAL;
		}
		return null;
	}

	/**
	 * private constructor for the enum
	 */
	private BillableEnum(int value, String name, String literal) {
		super(value, name, literal);
	}

}
