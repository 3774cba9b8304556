package com.ibm.epm.epmrisk.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Risk precision enum
 * 
 * A type safe enumerator class.
 * 
 */
public final class RiskPrecisionEnum extends AbstractEnumerator {
	/**
	 * The '<em><b>High</b></em>' literal value.
	 * 
	 */
	public static final int HIGH = 3;

	/**
	 * The '<em><b>Medium</b></em>' literal value.
	 * 
	 */
	public static final int MEDIUM = 2;

	/**
	 * The '<em><b>Low</b></em>' literal value.
	 * 
	 */
	public static final int LOW = 1;

	/**
	 * The '<em><b>High</b></em>' literal object.
	 */
	public static final RiskPrecisionEnum HIGH_LITERAL = new RiskPrecisionEnum(HIGH, "High", "High"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Medium</b></em>' literal object.
	 */
	public static final RiskPrecisionEnum MEDIUM_LITERAL = new RiskPrecisionEnum(MEDIUM, "Medium", "Medium"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Low</b></em>' literal object.
	 */
	public static final RiskPrecisionEnum LOW_LITERAL = new RiskPrecisionEnum(LOW, "Low", "Low"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Risk Precision Enum</b></em>' enumerators.
	 */
	private static final RiskPrecisionEnum[] VALUES_ARRAY = new RiskPrecisionEnum[] { HIGH_LITERAL, MEDIUM_LITERAL,
			LOW_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Risk Precision Enum</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Risk Precision Enum</b></em>' literal with the specified literal value.
	 */
	public static RiskPrecisionEnum get(String literal) {
		// Matches on the literal with case-sensitive equals, so "high" returns null, not
		// HIGH_LITERAL. A null argument also returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RiskPrecisionEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Risk Precision Enum</b></em>' literal with the specified name.
	 */
	public static RiskPrecisionEnum getByName(String name) {
		// Names equal literals here ("High", "Medium", "Low"), so this lookup agrees with
		// get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RiskPrecisionEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Risk Precision Enum</b></em>' literal with the specified integer value.
	 */
	public static RiskPrecisionEnum get(int value) {
		// Values run from LOW = 1 up to HIGH = 3. Any other int, such as 0 or 4, returns null.
		// VALUES is listed from high to low, so list position does not match the value.
		switch (value) {
		case HIGH:
			return HIGH_LITERAL;
		case MEDIUM:
			return MEDIUM_LITERAL;
		case LOW:
			return LOW_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * 
	 */
	private RiskPrecisionEnum(int value, String name, String literal) {
		// Private construction keeps the three constants as the only instances, so == comparison
		// is valid.
		super(value, name, literal);
	}

}
