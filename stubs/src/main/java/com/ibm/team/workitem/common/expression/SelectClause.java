// Stand-in for the host team server: the item type a query selects and its result columns.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class SelectClause extends Expression {
	static final String KIND_SELECT = "select"; //$NON-NLS-1$
	private static final String ITEM_TYPE = "itemType"; //$NON-NLS-1$
	private static final String NAMESPACE = "namespace"; //$NON-NLS-1$
	private static final String COLUMN = "column"; //$NON-NLS-1$
	private static final String ID = "id"; //$NON-NLS-1$

	private IItemType fItemType;
	private final List<String> fColumnIdentifiers = new ArrayList<String>();

	/** Selects the item type that the query runs over by default (work items). */
	public SelectClause() {
	}

	public SelectClause(IItemType itemType) {
		fItemType = itemType;
	}

	/** The selected item type, null for the default. */
	public IItemType getItemType() {
		return fItemType;
	}

	public List<String> getColumnIdentifiers() {
		return Collections.unmodifiableList(fColumnIdentifiers);
	}

	public void addColumnIdentifiers(List<String> columnIdentifiers) {
		fColumnIdentifiers.addAll(columnIdentifiers);
	}

	public void accept(ExpressionVisitor visitor) {
		visitor.visit(this);
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		visitor.visit(this, monitor);
	}

	public void init(IPersistableElement element, ISerializationContext context) throws SerializationException {
		String name = element.getString(ITEM_TYPE);
		if (name != null) {
			fItemType = IItemType.IRegistry.INSTANCE.getItemType(name, element.getString(NAMESPACE));
			if (fItemType == null) {
				throw new SerializationException(Messages.bind("Expression.UNKNOWN_ITEM_TYPE", name)); //$NON-NLS-1$
			}
		}
		for (IPersistableElement column : element.getChildren(COLUMN)) {
			fColumnIdentifiers.add(column.getString(ID));
		}
	}

	public void saveState(IPersistableElement element) throws SerializationException {
		element.putString(KIND, KIND_SELECT);
		if (fItemType != null) {
			element.putString(ITEM_TYPE, fItemType.getName());
			element.putString(NAMESPACE, fItemType.getNamespaceURI());
		}
		for (String column : fColumnIdentifiers) {
			element.createChild(COLUMN).putString(ID, column);
		}
	}
}
