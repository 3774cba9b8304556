// Stand-in for the host team server: an attribute that query conditions, columns and sort
// criteria can name. Attributes of referenced items are its children.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.model.AttributeOperation;

import java.util.List;

public interface IQueryableAttribute {
	String getIdentifier();

	String getDisplayName();

	/** The identifier of the attribute type (see AttributeTypes). */
	String getAttributeType();

	/** The attribute whose referenced item this attribute belongs to, null for a top-level one. */
	IQueryableAttribute getParent();

	List<IQueryableAttribute> getChildAttributes();

	List<? extends IAttributeVariable<?>> getVariables();

	List<AttributeOperation> getOperators();

	/** The property that sorts by this attribute, null when it cannot sort. */
	String getSortIdentifier();

	/** Whether the attribute is computed rather than a property of the item. */
	boolean isSynthetic();

	/** Whether the attribute is a custom attribute kept in the item's extensions. */
	boolean isStateExtension();

	boolean hasNullValue();

	Object getNullValue();
}
