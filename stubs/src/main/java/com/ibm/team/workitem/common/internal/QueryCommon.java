// Stand-in for the host team server: implementation of IQueryCommon: query descriptors are items
// of the repository; saving writes the descriptor's expression into its persisted XML form.
package com.ibm.team.workitem.common.internal;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.internal.common.advice.OperationReport;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.IQueryCommon;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.SerializationException;
import com.ibm.team.workitem.common.internal.expression.XMLPersistableElement;
import com.ibm.team.workitem.common.internal.query.QueryDescriptor;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class QueryCommon extends AbstractService implements IQueryCommon {
	public IQueryDescriptor createQuery(IProjectAreaHandle projectArea, String queryType, String name, Expression expression) {
		QueryDescriptor query = (QueryDescriptor) IQueryDescriptor.ITEM_TYPE.createItem();
		query.setProjectArea(projectArea instanceof IItem ? (IProjectAreaHandle) ((IItem) projectArea).getItemHandle() : projectArea);
		query.setContextId(projectArea != null ? projectArea.getItemId() : null);
		query.setQueryType(queryType);
		query.setName(name);
		IContributorHandle creator = getAuthenticatedContributor();
		query.setCreator(creator instanceof IItem ? (IContributorHandle) ((IItem) creator).getItemHandle() : creator);
		query.setExpression(expression);
		return query;
	}

	/** Stores the working copy; the saved state keeps the expression object of the working copy. */
	public IQueryDescriptor save(IQueryDescriptor query, IProgressMonitor monitor) throws TeamRepositoryException {
		QueryDescriptor workingCopy = (QueryDescriptor) query;
		Expression expression = workingCopy.getExpression();
		try {
			workingCopy.setExpressionText(expression == null ? null : XMLPersistableElement.saveExpression(expression));
		} catch (SerializationException e) {
			throw new TeamRepositoryException(e.getMessage(), e);
		}
		IQueryDescriptor saved = (IQueryDescriptor) getService(IRepositoryItemService.class).saveItem(workingCopy);
		saved.setExpression(expression);
		return saved;
	}

	public IOperationReport delete(IQueryDescriptorHandle query, IProgressMonitor monitor) throws TeamRepositoryException {
		getService(IRepositoryItemService.class).deleteItem(query);
		return new OperationReport();
	}

	/**
	 * In this stub the profile and the monitor are ignored, and every query returned is fetched
	 * complete. The real query service instead fetches only the properties that the given item
	 * profile names.
	 */
	public List<IQueryDescriptor> findPersonalQueries(IProjectAreaHandle projectArea, IContributorHandle owner, String queryType,
			ItemProfile<IQueryDescriptor> profile, IProgressMonitor monitor) throws TeamRepositoryException {
		List<IQueryDescriptor> found = new ArrayList<IQueryDescriptor>();
		for (IQueryDescriptor query : findQueries(projectArea, queryType)) {
			if (owner.sameItemId(query.getCreator())) {
				found.add(query);
			}
		}
		return found;
	}

	public List<IQueryDescriptor> findSharedQueries(IProjectAreaHandle projectArea, List<? extends IAuditableHandle> sharingTargets,
			String queryType, ItemProfile<IQueryDescriptor> profile, IProgressMonitor monitor) throws TeamRepositoryException {
		List<IQueryDescriptor> found = new ArrayList<IQueryDescriptor>();
		for (IQueryDescriptor query : findQueries(projectArea, queryType)) {
			for (IAuditableHandle target : sharingTargets) {
				if (query.getAssociations().containsTarget(target)) {
					found.add(query);
					break;
				}
			}
		}
		return found;
	}

	/** The stored queries of the project area (any when null) and query type (any when null). */
	@SuppressWarnings("unchecked")
	private List<IQueryDescriptor> findQueries(IProjectAreaHandle projectArea, String queryType) throws TeamRepositoryException {
		IQueryService queryService = getService(IQueryService.class);
		IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(AbstractQueryPathModel.forItemType(IQueryDescriptor.ITEM_TYPE.getName(),
				IQueryDescriptor.ITEM_TYPE.getNamespaceURI()));
		IItemQueryPage page = queryService.queryItems(itemQuery, new Object[0], 0);
		List<IItemHandle> handles = new ArrayList<IItemHandle>(page.getItemHandles());
		while (page.hasNext()) {
			page = (IItemQueryPage) queryService.fetchPage(page.getToken(), page.getNextStartPosition(), 0);
			handles.addAll(page.getItemHandles());
		}
		List<IQueryDescriptor> queries = new ArrayList<IQueryDescriptor>();
		for (IItem item : getService(IRepositoryItemService.class).fetchItems(handles.toArray(new IItemHandle[handles.size()]),
				IRepositoryItemService.COMPLETE)) {
			IQueryDescriptor query = (IQueryDescriptor) item;
			if ((projectArea == null || projectArea.sameItemId(query.getProjectArea()))
					&& (queryType == null || queryType.equals(query.getQueryType()))) {
				queries.add(query);
			}
		}
		return queries;
	}
}
