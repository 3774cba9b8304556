// Stand-in for the host team server: typed string identifier of literals, states, actions.
package com.ibm.team.workitem.common.model;

public final class Identifier<T> {
	private final Class<T> fType;
	private final String fId;

	private Identifier(Class<T> type, String id) {
		fType = type;
		fId = id;
	}

	public static <T> Identifier<T> create(Class<T> type, String id) {
		return id == null ? null : new Identifier<T>(type, id);
	}

	public Class<T> getType() {
		return fType;
	}

	public String getStringIdentifier() {
		return fId;
	}

	public boolean equals(Object o) {
		return o instanceof Identifier && fId.equals(((Identifier<?>) o).fId);
	}

	public int hashCode() {
		return fId.hashCode();
	}

	public String toString() {
		return fId;
	}
}
