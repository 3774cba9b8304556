// Stand-in for the host team server: the editable form of a query expression (as a query editor
// builds it), from which the query expression is created.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.workitem.common.expression.Expression;

public abstract class EditableExpression {
	public abstract Expression createExpression();
}
