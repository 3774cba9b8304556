// Stand-in for the host team server: a query model whose fields and references are found by name.
package com.ibm.team.repository.common.query.ast;

import com.ibm.team.repository.common.IItemType;

public interface IDynamicQueryModel {

	IField getField(String name);

	IDynamicQueryModel getReference(String name);

	/** The item type this path stands for, or null where it is not an item. */
	IItemType getItemType();
}
