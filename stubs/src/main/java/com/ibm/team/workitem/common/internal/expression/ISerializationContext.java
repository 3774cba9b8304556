// Stand-in for the host team server: what restoring a query expression needs to know.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.repository.common.IItemType;

public interface ISerializationContext {
	/** The item type the query selects; restored attribute identifiers are resolved against it. */
	IItemType getItemType();
}
