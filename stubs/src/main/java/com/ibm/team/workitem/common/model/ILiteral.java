// Stand-in for the host team server: a literal of an enumeration attribute type.
package com.ibm.team.workitem.common.model;

public interface ILiteral {
	Identifier<? extends ILiteral> getIdentifier2();

	String getName();
}
