// Stand-in for the host team server: iterates over the items an item query finds, page by page,
// and hands out each item fetched in full.
package com.ibm.team.workitem.common.internal.util;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.IAuditableCommon;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.eclipse.core.runtime.IProgressMonitor;

public class ItemQueryIterator<T> {
	private static final int PAGE_SIZE = 256;

	private final IItemQuery fQuery;
	private final Object[] fParameters;
	private final UUID[] fContextIds;
	private IItemQueryPage fPage;
	private Iterator<?> fHandles;

	public ItemQueryIterator(IAuditableCommon auditableCommon, IItemQuery query) {
		this(auditableCommon, query, new Object[0], null);
	}

	/** contextIds: the permission contexts to run the query in, null for none. */
	public ItemQueryIterator(IAuditableCommon auditableCommon, IItemQuery query, Object[] parameters, UUID[] contextIds) {
		fQuery = query;
		fParameters = parameters;
		fContextIds = contextIds;
	}

	/** The number of items the query finds. */
	public int getResultSize(IProgressMonitor monitor) throws TeamRepositoryException {
		update();
		return fPage.getResultSize();
	}

	public boolean hasNext(IProgressMonitor monitor) throws TeamRepositoryException {
		update();
		return fHandles.hasNext();
	}

	@SuppressWarnings("unchecked")
	public T next(IProgressMonitor monitor) throws TeamRepositoryException {
		update();
		if (!fHandles.hasNext()) {
			throw new NoSuchElementException();
		}
		IItemHandle handle = (IItemHandle) fHandles.next();
		return (T) AbstractService.findService(IRepositoryItemService.class).fetchItem(handle, IRepositoryItemService.COMPLETE);
	}

	private void update() throws TeamRepositoryException {
		IQueryService queryService = AbstractService.findService(IQueryService.class);
		if (fPage == null) {
			fPage = fContextIds == null || fContextIds.length == 0 ? queryService.queryItems(fQuery, fParameters, PAGE_SIZE)
					: queryService.queryItemsInContext(fQuery, fParameters, PAGE_SIZE, fContextIds);
			fHandles = handles(fPage);
		}
		while (!fHandles.hasNext() && fPage.hasNext()) {
			fPage = (IItemQueryPage) queryService.fetchPage(fPage.getToken(), fPage.getNextStartPosition(), PAGE_SIZE);
			fHandles = handles(fPage);
		}
	}

	private static Iterator<?> handles(IItemQueryPage page) {
		List<?> handles = page.getItemHandles();
		return handles.iterator();
	}
}
