// Stand-in for the host team server: the kind of a marshalled value, an EMF enumeration.
package com.ibm.team.repository.common.transport.internal.services;

import org.eclipse.emf.common.util.Enumerator;

public enum DataArgType implements Enumerator {
	NULL_LITERAL(0, "NULL"), //$NON-NLS-1$
	EOBJECT_LITERAL(1, "EOBJECT"), //$NON-NLS-1$
	ARRAY_LITERAL(2, "ARRAY"), //$NON-NLS-1$
	PRIMITIVE_LITERAL(3, "PRIMITIVE"); //$NON-NLS-1$

	private final int value;
	private final String literal;

	DataArgType(int value, String literal) {
		this.value = value;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return literal;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
