// Stand-in for the host team server: the attribute and direction a query sorts by.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.expression.variables.IEvaluationContext;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;

import org.eclipse.core.runtime.IProgressMonitor;

public class SortCriteria extends Expression {
	static final String KIND_SORT = "sort"; //$NON-NLS-1$
	private static final String ATTRIBUTE = "attributeId"; //$NON-NLS-1$
	private static final String ASCENDING = "ascending"; //$NON-NLS-1$

	private String fAttributeIdentifier;
	private boolean fAscending;
	private IItemType fItemType;
	private IQueryableAttribute fAttribute;

	public SortCriteria(String attributeIdentifier, boolean ascending) {
		fAttributeIdentifier = attributeIdentifier;
		fAscending = ascending;
	}

	SortCriteria() {
	}

	/** The attribute that the attribute factory of the query's item type finds for the identifier. */
	public IQueryableAttribute getAttribute(IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		if (fAttribute == null) {
			fAttribute = QueryableAttributes.findAttribute(fItemType, getAttributeIdentifier(), context, monitor);
		}
		return fAttribute;
	}

	public String getAttributeIdentifier() {
		return fAttributeIdentifier;
	}

	public boolean isAscending() {
		return fAscending;
	}

	public void accept(ExpressionVisitor visitor) {
		visitor.visit(this);
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		visitor.visit(this, monitor);
	}

	public void init(IPersistableElement element, ISerializationContext context) throws SerializationException {
		fAttributeIdentifier = element.getString(ATTRIBUTE);
		fAscending = Boolean.parseBoolean(element.getString(ASCENDING));
		fItemType = context.getItemType();
	}

	public void saveState(IPersistableElement element) throws SerializationException {
		element.putString(KIND, KIND_SORT);
		element.putString(ATTRIBUTE, getAttributeIdentifier());
		element.putString(ASCENDING, Boolean.toString(isAscending()));
	}
}
