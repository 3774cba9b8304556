// Stand-in for the host team server: a condition "attribute operation value(s)" of a query. The
// value may be a literal, an item handle, a variable or a collection of these.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.expression.variables.IEvaluationContext;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;
import com.ibm.team.workitem.common.internal.util.QueryableAttributePath;
import com.ibm.team.workitem.common.model.AttributeOperation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class AttributeExpression extends Expression {
	static final String KIND_ATTRIBUTE = "attribute"; //$NON-NLS-1$
	private static final String ATTRIBUTE = "attributeId"; //$NON-NLS-1$
	private static final String OPERATION = "operation"; //$NON-NLS-1$
	private static final String MANY = "many"; //$NON-NLS-1$
	private static final String VALUE = "value"; //$NON-NLS-1$

	private IQueryableAttribute fAttribute;
	private String fAttributeIdentifier;
	private AttributeOperation fOperation;
	private Object fValue;
	/** The item type whose attribute factory resolves the identifier when no attribute is held. */
	private IItemType fItemType;

	public AttributeExpression(IQueryableAttribute attribute, AttributeOperation operation, Object value) {
		fAttribute = attribute;
		fAttributeIdentifier = QueryableAttributePath.createPathString(attribute);
		fOperation = operation;
		fValue = value;
	}

	AttributeExpression() {
	}

	/**
	 * The attribute given at construction or, for a restored expression, the one that the
	 * attribute factory of the query's item type finds for the identifier (ItemNotFoundException
	 * when there is none).
	 */
	public IQueryableAttribute getAttribute(IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		if (fAttribute == null) {
			fAttribute = QueryableAttributes.findAttribute(fItemType, fAttributeIdentifier, context, monitor);
		}
		return fAttribute;
	}

	/** The identifiers of the attribute's path from its root, joined by '/'. */
	public String getAttributeIdentifier() {
		return fAttributeIdentifier;
	}

	public AttributeOperation getOperation() {
		return fOperation;
	}

	public Object getValue() {
		return fValue;
	}

	/** The value with every variable replaced by its value in the context; collections are flattened. */
	public Object getResolvedValue(IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		return resolve(fValue, context, monitor);
	}

	private static Object resolve(Object value, IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		if (value instanceof IAttributeVariable<?>) {
			return ((IAttributeVariable<?>) value).evaluate(context, monitor);
		}
		if (value instanceof Collection<?>) {
			List<Object> values = new ArrayList<Object>();
			for (Object element : (Collection<?>) value) {
				Object resolved = resolve(element, context, monitor);
				if (resolved instanceof Collection<?>) {
					values.addAll((Collection<?>) resolved);
				} else {
					values.add(resolved);
				}
			}
			return values;
		}
		return value;
	}

	public void accept(ExpressionVisitor visitor) {
		visitor.visit(this);
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		visitor.visit(this, monitor);
	}

	String getKind() {
		return KIND_ATTRIBUTE;
	}

	public void init(IPersistableElement element, ISerializationContext context) throws SerializationException {
		fAttributeIdentifier = element.getString(ATTRIBUTE);
		fOperation = AttributeOperation.find(element.getString(OPERATION));
		if (fOperation == null) {
			throw new SerializationException(Messages.bind("AttributeExpression.UNKNOWN_OPERATION", element.getString(OPERATION))); //$NON-NLS-1$
		}
		fItemType = context.getItemType();
		List<IPersistableElement> values = element.getChildren(VALUE);
		if (Boolean.parseBoolean(element.getString(MANY))) {
			List<Object> list = new ArrayList<Object>();
			for (IPersistableElement value : values) {
				list.add(QueryValues.restore(value));
			}
			fValue = list;
		} else {
			fValue = values.isEmpty() ? null : QueryValues.restore(values.get(0));
		}
	}

	public void saveState(IPersistableElement element) throws SerializationException {
		element.putString(KIND, getKind());
		element.putString(ATTRIBUTE, fAttributeIdentifier);
		element.putString(OPERATION, fOperation.getIdentifier());
		if (fValue instanceof Collection<?>) {
			element.putString(MANY, Boolean.TRUE.toString());
			for (Object value : (Collection<?>) fValue) {
				QueryValues.save(element.createChild(VALUE), value);
			}
		} else {
			QueryValues.save(element.createChild(VALUE), fValue);
		}
	}
}
