// Stand-in for the host team server: creates, saves, deletes and finds query descriptors.
package com.ibm.team.workitem.common;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IQueryCommon {
	/** A new, unsaved descriptor of the given query type (e.g. a resource type) owned by the current user. */
	IQueryDescriptor createQuery(IProjectAreaHandle projectArea, String queryType, String name, Expression expression);

	IQueryDescriptor save(IQueryDescriptor query, IProgressMonitor monitor) throws TeamRepositoryException;

	IOperationReport delete(IQueryDescriptorHandle query, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The queries the owner created in the project area; a null query type means any. */
	List<IQueryDescriptor> findPersonalQueries(IProjectAreaHandle projectArea, IContributorHandle owner,
			String queryType, ItemProfile<IQueryDescriptor> profile, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/** The queries of the project area shared with one of the given contributors or process areas. */
	List<IQueryDescriptor> findSharedQueries(IProjectAreaHandle projectArea,
			List<? extends IAuditableHandle> sharingTargets, String queryType, ItemProfile<IQueryDescriptor> profile,
			IProgressMonitor monitor) throws TeamRepositoryException;
}
