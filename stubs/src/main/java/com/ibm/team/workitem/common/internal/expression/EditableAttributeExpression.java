// Stand-in for the host team server: editable condition on an attribute, with any number of
// values (literals or variables).
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.workitem.common.expression.AttributeExpression;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.VariableAttributeExpression;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.model.AttributeOperation;

import java.util.ArrayList;
import java.util.List;

public class EditableAttributeExpression extends EditableExpression {
	private final IQueryableAttribute fAttribute;
	private final AttributeOperation fOperator;
	private final List<Object> fValues = new ArrayList<Object>();

	public EditableAttributeExpression(IQueryableAttribute attribute, AttributeOperation operator) {
		fAttribute = attribute;
		fOperator = operator;
	}

	public IQueryableAttribute getAttribute() {
		return fAttribute;
	}

	public AttributeOperation getOperator() {
		return fOperator;
	}

	/** The live list of the values. */
	public List<Object> getValues() {
		return fValues;
	}

	public void addValue(Object value) {
		fValues.add(value);
	}

	/** No value gives a null value, one value that value (a variable one a variable expression), more a list. */
	public Expression createExpression() {
		if (fValues.isEmpty()) {
			return new AttributeExpression(fAttribute, fOperator, null);
		}
		if (fValues.size() == 1) {
			Object value = fValues.get(0);
			if (value instanceof IAttributeVariable<?>) {
				return new VariableAttributeExpression(fAttribute, fOperator, (IAttributeVariable<?>) value);
			}
			return new AttributeExpression(fAttribute, fOperator, value);
		}
		return new AttributeExpression(fAttribute, fOperator, new ArrayList<Object>(fValues));
	}
}
