// Stand-in for the host team server: how the query engine compares stored values with query values.
package com.ibm.team.repository.common.internal.queryast;

import com.ibm.team.repository.common.IItemHandle;

import java.math.BigDecimal;
import java.util.Date;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

final class Values {

	private Values() {
	}

	/** Items and handles compare by item id, numbers and dates as decimals. */
	static Object norm(Object value) {
		if (value instanceof IItemHandle) {
			return ((IItemHandle) value).getItemId();
		}
		if (value instanceof EObject) {
			EStructuralFeature itemId = ((EObject) value).eClass().getEStructuralFeature("itemId");
			return itemId == null ? value : ((EObject) value).eGet(itemId);
		}
		if (value instanceof BigDecimal) {
			return value;
		}
		if (value instanceof Double || value instanceof Float) {
			return BigDecimal.valueOf(((Number) value).doubleValue());
		}
		if (value instanceof Number) {
			return new BigDecimal(value.toString());
		}
		if (value instanceof Date) {
			return BigDecimal.valueOf(((Date) value).getTime());
		}
		return value;
	}

	/** Equality of normalized non-null values; enumeration literals also equal their value or name. */
	static boolean eq(Object a, Object b) {
		if (b instanceof Enumerator && !(a instanceof Enumerator)) {
			return eq(b, a);
		}
		if (a instanceof Enumerator) {
			Enumerator literal = (Enumerator) a;
			if (b instanceof Enumerator) {
				return literal.getValue() == ((Enumerator) b).getValue();
			}
			if (b instanceof BigDecimal) {
				return literal.getValue() == ((BigDecimal) b).intValue();
			}
			return b.toString().equals(literal.getLiteral()) || b.toString().equals(literal.getName());
		}
		if (a instanceof BigDecimal && b instanceof BigDecimal) {
			return ((BigDecimal) a).compareTo((BigDecimal) b) == 0;
		}
		return a.equals(b);
	}

	/** Order of normalized non-null values. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static int compare(Object a, Object b) {
		if (a instanceof Enumerator) {
			a = BigDecimal.valueOf(((Enumerator) a).getValue());
		}
		if (b instanceof Enumerator) {
			b = BigDecimal.valueOf(((Enumerator) b).getValue());
		}
		if (a instanceof Comparable && a.getClass() == b.getClass()) {
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	/** Nulls sort after all values. */
	static int order(Object a, Object b) {
		a = norm(a);
		b = norm(b);
		if (a == null || b == null) {
			return a == b ? 0 : a == null ? 1 : -1;
		}
		return compare(a, b);
	}

	/** SQL LIKE: % any run, _ one character, a backslash takes the next character literally. */
	static boolean like(String text, String pattern) {
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (c == '\\' && i + 1 < pattern.length()) {
				regex.append(Pattern.quote(String.valueOf(pattern.charAt(++i))));
			} else if (c == '%') {
				regex.append(".*");
			} else if (c == '_') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(text).matches();
	}
}
