/*
 * Server-side query entry point whose working methods hand results back through
 * EPMQueryResultIterator and delegate page fetching to the IEPMQueryRepositoryService looked up
 * from the service registry. getQueryResults creates a lazy iterator over a descriptor. That
 * iterator calls back into fetchQueryResults or fetchQueryResults1 for its first page and into
 * fetchMore for each later page, and each of these forwards to the repository service.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.query.IGroupCount;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;
import com.ibm.team.workitem.common.query.IQueryResult;
import com.ibm.team.workitem.common.query.IResolvedResult;
import com.ibm.team.workitem.common.query.IResult;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class EPMQueryServer extends AbstractService implements IEPMQueryServer {

	public static final long SCORE_FACTOR = 100000L;
	
	@Override
	public int countExpressionResults(IProjectAreaHandle projectAreaHandle,
			Expression expression, IProgressMonitor monitor) throws TeamRepositoryException {
		return 0;
	}

	@Override
	public int countQueryResults(IQueryDescriptor queryDescriptor, IProgressMonitor monitor)
			throws TeamRepositoryException {
		return 0;
	}

	@Override
	public IQueryDescriptor createQuery(IProjectAreaHandle projectArea, String queryType,
			String name, Expression expression) {
		return null;
	}

	@Override
	public IOperationReport delete(IQueryDescriptorHandle queryDescriptorHandle,
			IProgressMonitor monitor) throws TeamRepositoryException {
		return null;
	}

	@Override
	public List<IQueryDescriptor> findPersonalQueries(IProjectAreaHandle projectAreaHandle,
			IContributorHandle creator, String queryType,
			ItemProfile<IQueryDescriptor> profile, IProgressMonitor monitor)
			throws TeamRepositoryException {
		return null;
	}

	@Override
	public List<IQueryDescriptor> findSharedQueries(IProjectAreaHandle projectAreaHandle,
			List<? extends IAuditableHandle> sharingTargets, String queryType,
			ItemProfile<IQueryDescriptor> profile, IProgressMonitor monitor)
			throws TeamRepositoryException {
		return null;
	}

	@Override
	public IQueryResult<IResult> getExpressionResults(IProjectAreaHandle projectArea,
			Expression expression) {
		return null;
	}

	@Override
	public List<IGroupCount> getGroupCounts(IProjectAreaHandle projectArea, Expression expression,
			String attributeIdentifier, IProgressMonitor monitor) throws TeamRepositoryException {
		return null;
	}

	@Override
	public List<IGroupCount> getQueryGroupCounts(IQueryDescriptor queryDescriptor,
			String attributeIdentifier, IProgressMonitor monitor) throws TeamRepositoryException {
		return null;
	}

	@Override
	public IQueryResult<IResult> getQueryResults(IQueryDescriptor query) {
		try {
			// The iterator sends no request here; the first query runs when a caller first asks it
			// for data. Its EPMException is wrapped because this method declares no checked
			// exception.
			return new EPMQueryResultIterator( this, query);
		} catch (EPMException e) {
			throw new RuntimeException( e );
		}
	}

	@Override
	public <T extends IAuditable> IQueryResult<IResolvedResult<T>> getResolvedExpressionResults(
			IProjectAreaHandle projectArea, Expression expression, ItemProfile<T> profile) {
		return null;
	}

	@Override
	public <T extends IAuditable> IQueryResult<IResolvedResult<T>> getResolvedQueryResults(
			IQueryDescriptor query, ItemProfile<T> profile) {
		return null;
	}

	@Override
	public IQueryDescriptor save(IQueryDescriptor queryDescriptor, IProgressMonitor monitor)
			throws TeamRepositoryException {
		return null;
	}

	@Override
	public ResultPage fetchMore(UUID token, int startIndex, int pageSize, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// The progress monitor is not passed on, since the repository service takes none.
		return getQueryRepositoryService().fetchMore(token, startIndex, pageSize);
	}

	/*
	 * Fetch a page using an AST expression.
	 */
	@Override
	public ResultPage fetchQueryResults(EPMASTExpression expression, int startIndex, int pageSize,
			int limit, IProgressMonitor monitor) throws TeamRepositoryException {
		// The expression must hold an item query or the cast throws ClassCastException. Its query,
		// parameters and context ids are passed unpacked, and a limit of zero or less is replaced
		// by the repository service's configured limit.
		return getQueryRepositoryService().fetchASTResults((IItemQuery) expression.getQuery(),
				expression.getParameters().toArray(), startIndex, pageSize, limit,
				expression.getContextIds());
	}

	/*
	 * Fetch a page using a query descriptor.
	 */
	@Override
	public ResultPage fetchQueryResults1(IQueryDescriptor query, int startIndex, int pageSize,
			int limit, IProgressMonitor monitor) throws TeamRepositoryException {
		// On the descriptor path the repository service does the transform itself and may return
		// scored, in-memory sorted results.
		return getQueryRepositoryService().fetchQueryResults(query, startIndex, pageSize, limit);
	}

	@Override
	public <T extends IAuditable> IQueryResult<IResolvedResult<T>> getResolvedResultsByToken( UUID token,
			ItemProfile<T> profile) {
		return null;
	}

	public IAuditableCommon getAuditableCommon() {
		// Looks the service up again on every call instead of caching it.
		return (IAuditableCommon) getService(IAuditableCommon.class);
	}

	private IEPMQueryRepositoryService getQueryRepositoryService() {
		// Each fetch method resolves the repository service through this lookup, so that service
		// must be registered for any page to load.
		return (IEPMQueryRepositoryService) getService(IEPMQueryRepositoryService.class);
	}

	@Override
	public List<IGroupCount> getWorkItemGroupCounts(IProjectAreaHandle projectArea,
			String identifier, List<UUID> itemIds) throws TeamRepositoryException {
		return null;
	}
}
