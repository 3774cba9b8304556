package com.ibm.epm.epmrisk.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Risk matrix enum
 * 
 * A type safe enumerator class.
 * 
 */
public final class RiskMatrixEnum extends AbstractEnumerator {
	/**
	 * The '<em><b>L20</b></em>' literal value.
	 * 
	 */
	public static final int L20 = 20;

	/**
	 * The '<em><b>L40</b></em>' literal value.
	 * 
	 */
	public static final int L40 = 40;

	/**
	 * The '<em><b>L60</b></em>' literal value.
	 * 
	 */
	public static final int L60 = 60;

	/**
	 * The '<em><b>L80</b></em>' literal value.
	 * 
	 */
	public static final int L80 = 80;

	/**
	 * The '<em><b>L100</b></em>' literal value.
	 * 
	 */
	public static final int L100 = 100;

	/**
	 * The '<em><b>L20</b></em>' literal object.
	 */
	public static final RiskMatrixEnum L20_LITERAL = new RiskMatrixEnum(L20, "L20", "L20"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>L40</b></em>' literal object.
	 */
	public static final RiskMatrixEnum L40_LITERAL = new RiskMatrixEnum(L40, "L40", "L40"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>L60</b></em>' literal object.
	 */
	public static final RiskMatrixEnum L60_LITERAL = new RiskMatrixEnum(L60, "L60", "L60"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>L80</b></em>' literal object.
	 */
	public static final RiskMatrixEnum L80_LITERAL = new RiskMatrixEnum(L80, "L80", "L80"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>L100</b></em>' literal object.
	 */
	public static final RiskMatrixEnum L100_LITERAL = new RiskMatrixEnum(L100, "L100", "L100"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Risk Matrix Enum</b></em>' enumerators.
	 */
	private static final RiskMatrixEnum[] VALUES_ARRAY = new RiskMatrixEnum[] { L20_LITERAL, L40_LITERAL, L60_LITERAL,
			L80_LITERAL, L100_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Risk Matrix Enum</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Risk Matrix Enum</b></em>' literal with the specified literal value.
	 */
	public static RiskMatrixEnum get(String literal) {
		// Compares each enumerator's toString(), which AbstractEnumerator returns as the literal.
		// Unknown or null input yields null, because equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RiskMatrixEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Risk Matrix Enum</b></em>' literal with the specified name.
	 */
	public static RiskMatrixEnum getByName(String name) {
		// Name and literal are identical for every constant here, so getByName and get(String)
		// return the same results. Matching is case-sensitive: "l20" gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RiskMatrixEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Risk Matrix Enum</b></em>' literal with the specified integer value.
	 */
	public static RiskMatrixEnum get(int value) {
		// The int is the score itself, not an index. Only 20, 40, 60, 80 and 100 map to a literal;
		// for example, 50 or 0 returns null.
		switch (value) {
		case L20:
			return L20_LITERAL;
		case L40:
			return L40_LITERAL;
		case L60:
			return L60_LITERAL;
		case L80:
			return L80_LITERAL;
		case L100:
			return L100_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * 
	 */
	private RiskMatrixEnum(int value, String name, String literal) {
		// Construction is private, so the five constants are the only instances and identity
		// comparison with == is reliable.
		super(value, name, literal);
	}

}
