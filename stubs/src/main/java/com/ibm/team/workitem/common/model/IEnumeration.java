// Stand-in for the host team server: the literals of an enumeration attribute type.
package com.ibm.team.workitem.common.model;

import java.util.List;

public interface IEnumeration<T extends ILiteral> {
	List<T> getEnumerationLiterals();

	T findEnumerationLiteral(Identifier<? extends ILiteral> identifier);
}
