// Stand-in for the host team server: a query condition matching the items that a full text
// search finds similar to a given work item. Nothing in the program creates one; query
// transformers visit it.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.IItemHandle;

public abstract class WorkItemExpression extends Expression {
	public abstract IItemHandle getItemHandle();
}
