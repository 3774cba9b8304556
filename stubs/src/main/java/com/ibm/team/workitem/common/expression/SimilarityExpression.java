// Stand-in for the host team server: a query condition matching the items that a full text
// search finds similar to a summary and content, or to a work item.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.internal.expression.ISerializationContext;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.eclipse.core.runtime.IProgressMonitor;

public class SimilarityExpression extends Expression {
	static final String KIND_SIMILARITY = "similarity"; //$NON-NLS-1$
	private static final String SUMMARY = "summary"; //$NON-NLS-1$
	private static final String CONTENT = "content"; //$NON-NLS-1$
	private static final String ITEM = "itemId"; //$NON-NLS-1$

	private String fSummary;
	private String fContent;
	private IWorkItemHandle fItemHandle;

	public SimilarityExpression(String summary, String content, IWorkItemHandle itemHandle) {
		fSummary = summary;
		fContent = content;
		fItemHandle = itemHandle;
	}

	SimilarityExpression() {
	}

	public String getSummary() {
		return fSummary;
	}

	public String getContent() {
		return fContent;
	}

	/** The work item whose duplicates are searched, null when only the texts are given. */
	public IWorkItemHandle getItemHandle() {
		return fItemHandle;
	}

	public void accept(ExpressionVisitor visitor) {
		visitor.visit(this);
	}

	public void accept(ProgressExpressionVisitor visitor, IProgressMonitor monitor) throws TeamRepositoryException {
		visitor.visit(this, monitor);
	}

	public void init(IPersistableElement element, ISerializationContext context) throws SerializationException {
		fSummary = element.getString(SUMMARY);
		fContent = element.getString(CONTENT);
		String itemId = element.getString(ITEM);
		fItemHandle = itemId == null ? null : (IWorkItemHandle) IWorkItem.ITEM_TYPE.createItemHandle(UUID.valueOf(itemId), null);
	}

	public void saveState(IPersistableElement element) throws SerializationException {
		element.putString(KIND, KIND_SIMILARITY);
		element.putString(SUMMARY, fSummary);
		element.putString(CONTENT, fContent);
		element.putString(ITEM, fItemHandle == null ? null : fItemHandle.getItemId().getUuidValue());
	}
}
