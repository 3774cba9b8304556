// Stand-in for the host team server: what an attribute operation needs to turn one query
// condition into a predicate of the repository query (see AttributeOperation.getPredicate).
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.repository.common.query.ast.IDynamicQueryModel;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;

public interface ITransformationContext {
	IQueryableAttribute getAttribute();

	/** The condition's value; identifiers are given as their string identifier. */
	Object getValue();

	/** Whether the attribute is a field of its item (else it is a reference to another item). */
	boolean isField();

	/** The field of the attribute. */
	IField getField();

	/** The query model of the item that the attribute references. */
	IDynamicQueryModel getReference();

	/** The reference of that name beside the attribute, on the item that holds the attribute. */
	IDynamicQueryModel getReference(String identifier);

	/** The query model of the extension entries (key, value) that hold a custom attribute. */
	IDynamicQueryModel getStateExtensionQueryModel();
}
