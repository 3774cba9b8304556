// Stand-in for the host team server: the server side of IQueryCommon: runs query descriptors and
// expressions and counts their results.
package com.ibm.team.workitem.service;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.IQueryCommon;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.query.IGroupCount;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryResult;
import com.ibm.team.workitem.common.query.IResolvedResult;
import com.ibm.team.workitem.common.query.IResult;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IQueryServer extends IQueryCommon {
	IQueryResult<IResult> getQueryResults(IQueryDescriptor query);

	<T extends IAuditable> IQueryResult<IResolvedResult<T>> getResolvedQueryResults(IQueryDescriptor query, ItemProfile<T> profile);

	/** The results of an expression (a statement or bare work item conditions) in the project area. */
	IQueryResult<IResult> getExpressionResults(IProjectAreaHandle projectArea, Expression expression);

	<T extends IAuditable> IQueryResult<IResolvedResult<T>> getResolvedExpressionResults(IProjectAreaHandle projectArea, Expression expression, ItemProfile<T> profile);

	/** The results of an earlier query, continued from the token of its result. */
	<T extends IAuditable> IQueryResult<IResolvedResult<T>> getResolvedResultsByToken(UUID token, ItemProfile<T> profile);

	int countQueryResults(IQueryDescriptor query, IProgressMonitor monitor) throws TeamRepositoryException;

	int countExpressionResults(IProjectAreaHandle projectArea, Expression expression, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The results of the query grouped by the value of the attribute. */
	List<IGroupCount> getQueryGroupCounts(IQueryDescriptor query, String attributeIdentifier, IProgressMonitor monitor) throws TeamRepositoryException;

	List<IGroupCount> getGroupCounts(IProjectAreaHandle projectArea, Expression expression, String attributeIdentifier, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The given work items grouped by the value of the attribute. */
	List<IGroupCount> getWorkItemGroupCounts(IProjectAreaHandle projectArea, String attributeIdentifier, List<UUID> itemIds) throws TeamRepositoryException;
}
