// Stand-in for the host team server: a saved query: name, type, project area, expression, the
// creator and the items it is shared with.
package com.ibm.team.workitem.common.query;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.internal.query.QueryPackage;
import com.ibm.team.workitem.common.model.ItemProfile;

public interface IQueryDescriptor extends IAuditable, IQueryDescriptorHandle {
	IItemType ITEM_TYPE = QueryPackage.itemType();

	ItemProfile<IQueryDescriptor> FULL_PROFILE = QueryPackage.fullProfile();

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	/** The identifier of the query type (see QueryTypeRegistry). */
	String getQueryType();

	IProjectAreaHandle getProjectArea();

	IContributorHandle getCreator();

	Expression getExpression();

	void setExpression(Expression expression);

	IAssociations getAssociations();
}
