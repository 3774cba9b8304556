// Stand-in for the host team server: editable "similar to" condition.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.SimilarityExpression;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

public class EditableSimilarityExpression extends EditableExpression {
	private final String fSummary;
	private final String fContent;
	private final IWorkItemHandle fItemHandle;

	public EditableSimilarityExpression(String summary, String content, IWorkItemHandle itemHandle) {
		fSummary = summary;
		fContent = content;
		fItemHandle = itemHandle;
	}

	public Expression createExpression() {
		return new SimilarityExpression(fSummary, fContent, fItemHandle);
	}
}
