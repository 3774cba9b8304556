// Stand-in for the host team server: the literals of an enumeration attribute type of a project area.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.workitem.common.model.IEnumeration;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.Identifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EnumerationImpl implements IEnumeration<ILiteral> {
	public static class Literal implements ILiteral {
		private final Identifier<ILiteral> fId;
		private final String fName;

		public Literal(String id, String name) {
			fId = Identifier.create(ILiteral.class, id);
			fName = name;
		}

		public Identifier<? extends ILiteral> getIdentifier2() {
			return fId;
		}

		public String getName() {
			return fName;
		}

		public String toString() {
			return fName;
		}
	}

	private final List<ILiteral> fLiterals = new ArrayList<ILiteral>();
	private ILiteral fDefault;

	public void add(ILiteral literal, boolean isDefault) {
		fLiterals.add(literal);
		if (isDefault || fDefault == null) {
			fDefault = literal;
		}
	}

	public List<ILiteral> getEnumerationLiterals() {
		return Collections.unmodifiableList(fLiterals);
	}

	public ILiteral findEnumerationLiteral(Identifier<? extends ILiteral> identifier) {
		if (identifier != null) {
			for (ILiteral literal : fLiterals) {
				if (literal.getIdentifier2().equals(identifier)) {
					return literal;
				}
			}
		}
		return null;
	}

	/** The literal marked default, else the first one; null for an empty enumeration. */
	public ILiteral getDefaultEnumerationLiteral() {
		return fDefault;
	}
}
