// Stand-in for the host team server: a query condition matching the items that a full text
// search finds similar to a given work item.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.eclipse.core.runtime.IProgressMonitor;

public class WorkItemExpression extends Expression {
	static final String KIND_WORKITEM = "workItem"; //$NON-NLS-1$
	private static final String ITEM = "itemId"; //$NON-NLS-1$

	private IWorkItemHandle fItemHandle;

	public WorkItemExpression(IWorkItemHandle itemHandle) {
		fItemHandle = itemHandle;
	}

	WorkItemExpression() {
	}

	public IItemHandle getItemHandle() {
		return fItemHandle;
	}

	public void accept(ExpressionVisitor visitor) {
		visitor.visit(this);
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		visitor.visit(this, monitor);
	}

	public void init(IPersistableElement element, ISerializationContext context) throws SerializationException {
		fItemHandle = (IWorkItemHandle) IWorkItem.ITEM_TYPE.createItemHandle(UUID.valueOf(element.getString(ITEM)), null);
	}

	public void saveState(IPersistableElement element) throws SerializationException {
		element.putString(KIND, KIND_WORKITEM);
		element.putString(ITEM, fItemHandle.getItemId().getUuidValue());
	}
}
