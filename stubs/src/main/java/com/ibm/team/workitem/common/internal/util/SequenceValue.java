// Stand-in for the host team server: a position in a user-defined order of items, kept as a raw
// string whose string order is the order of the positions. Raw values are made of the characters
// 0-9, A-Z, a-z and do not end in '0', so that there is always room before and between them.
package com.ibm.team.workitem.common.internal.util;

public final class SequenceValue implements Comparable<SequenceValue> {
	/** The position before all others: its successor is INITIAL. */
	public static final SequenceValue NEW = new SequenceValue(""); //$NON-NLS-1$

	/** The position of a first item. */
	public static final SequenceValue INITIAL = new SequenceValue("1"); //$NON-NLS-1$

	public static final Factory FACTORY = new Factory();

	private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; //$NON-NLS-1$
	private static final char LOW = '0' - 1;
	private static final char HIGH = 'z' + 1;

	private final String fRawValue;

	private SequenceValue(String rawValue) {
		fRawValue = rawValue;
	}

	public String getRawValue() {
		return fRawValue;
	}

	public int compareTo(SequenceValue other) {
		return fRawValue.compareTo(other.fRawValue);
	}

	public boolean equals(Object other) {
		return other instanceof SequenceValue && fRawValue.equals(((SequenceValue) other).fRawValue);
	}

	public int hashCode() {
		return fRawValue.hashCode();
	}

	public String toString() {
		return fRawValue;
	}

	public static final class Factory {
		private Factory() {
		}

		/** The value of text, the raw value optionally preceded by the attribute id and blanks. */
		public SequenceValue valueOf(String text, String attributeId) {
			String raw = text.trim();
			if (attributeId != null && raw.startsWith(attributeId)) {
				raw = raw.substring(attributeId.length()).trim();
			}
			return new SequenceValue(raw);
		}

		/** A value after the given one. */
		public SequenceValue successor(SequenceValue value) {
			String raw = value.fRawValue;
			for (int i = 0; i < raw.length(); i++) {
				char next = nextDigit(raw.charAt(i));
				if (next != 0) {
					return new SequenceValue(raw.substring(0, i) + next);
				}
			}
			return new SequenceValue(raw + INITIAL.fRawValue);
		}

		/** A value before the given one (and after NEW). */
		public SequenceValue predecessor(SequenceValue value) {
			return new SequenceValue(midpoint(NEW.fRawValue, value.fRawValue));
		}

		/** A value between the two. */
		public SequenceValue between(SequenceValue first, SequenceValue second) {
			int order = first.compareTo(second);
			if (order == 0) {
				return successor(first);
			}
			return order < 0 ? new SequenceValue(midpoint(first.fRawValue, second.fRawValue))
					: new SequenceValue(midpoint(second.fRawValue, first.fRawValue));
		}

		/** The smallest digit after c (never '0'), or 0 when there is none. */
		private static char nextDigit(char c) {
			for (int i = 1; i < DIGITS.length(); i++) {
				if (DIGITS.charAt(i) > c) {
					return DIGITS.charAt(i);
				}
			}
			return 0;
		}

		/** A string strictly between low and high (high null: no upper bound), low < high. */
		private static String midpoint(String low, String high) {
			StringBuilder result = new StringBuilder();
			for (int i = 0;; i++) {
				char lo = i < low.length() ? low.charAt(i) : LOW;
				char hi = high == null || i >= high.length() ? HIGH : high.charAt(i);
				char middle = middleDigit(lo, hi);
				if (middle != 0) {
					return result.append(middle).toString();
				}
				if (lo == LOW) {
					lo = '0';
				}
				result.append(lo);
				if (lo < hi) {
					high = null;
				}
			}
		}

		/** The middle one of the digits (not '0') strictly between lo and hi, or 0 when there is none. */
		private static char middleDigit(char lo, char hi) {
			int first = -1;
			int last = -1;
			for (int i = 1; i < DIGITS.length(); i++) {
				char digit = DIGITS.charAt(i);
				if (digit > lo && digit < hi) {
					if (first < 0) {
						first = i;
					}
					last = i;
				}
			}
			return first < 0 ? 0 : DIGITS.charAt((first + last) / 2);
		}
	}
}
