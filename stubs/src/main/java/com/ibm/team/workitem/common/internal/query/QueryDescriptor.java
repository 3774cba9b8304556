// Stand-in for the host team server: model interface of the QueryDescriptor EClass. The
// expression is persisted as its XML form (expressionText), written when the query is saved.
package com.ibm.team.workitem.common.internal.query;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.workitem.common.query.IQueryDescriptor;

public interface QueryDescriptor extends IQueryDescriptor, Auditable, QueryDescriptorHandle {
	void setQueryType(String queryType);

	void setProjectArea(IProjectAreaHandle projectArea);

	void setCreator(IContributorHandle creator);

	boolean isSetCreator();

	void setExpressionText(String expressionText);

	boolean isSetInternalAssociations();
}
