// Stand-in for the host team server: IQueryService over the in-memory ItemStore. A query's results
// are computed once; its pages are cut from them and further pages fetched by the page token.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.queryast.AstQuery;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;
import com.ibm.team.repository.common.query.IDataRow;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.IQueryPage;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.ecore.EObject;

public class QueryService extends AbstractService implements IQueryService {

	public static final Object[] EMPTY_PARAMETERS = new Object[0];

	/** The result lists of queries by token, kept as long as their token is held (by a page or a caller that may fetch more). */
	private static final Map<UUID, List<?>> RESULTS = new WeakHashMap<UUID, List<?>>();

	public IItemQueryPage queryItems(IItemQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException {
		List<IItemHandle> handles = new ItemResults();
		for (EObject item : ((AstQuery) query).executeItems(ItemStore.INSTANCE, parameters)) {
			handles.add(((IItem) item).getStateHandle());
		}
		return new ItemPage(remember(handles), handles, 0, pageSize);
	}

	/** The signed-in user is an administrator, who reads every context. */
	public IItemQueryPage queryItemsInContext(IItemQuery query, Object[] parameters, int pageSize, UUID[] contextIds)
			throws TeamRepositoryException {
		return queryItems(query, parameters, pageSize);
	}

	public IDataQueryPage queryData(IDataQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException {
		List<Object[]> rows = ((AstQuery) query).executeData(ItemStore.INSTANCE, parameters);
		return new DataPage(remember(rows), rows, 0, pageSize);
	}

	/** The signed-in user is an administrator, who reads every context. */
	public IDataQueryPage queryDataInContext(IDataQuery query, Object[] parameters, int pageSize, UUID[] contextIds)
			throws TeamRepositoryException {
		return queryData(query, parameters, pageSize);
	}

	/** The store has no isolation: a transaction's changes are visible at once. */
	public IDataQueryPage uncommittedQueryData(IDataQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException {
		return queryData(query, parameters, pageSize);
	}

	@SuppressWarnings("unchecked")
	public IQueryPage fetchPage(UUID token, int startPosition, int pageSize) throws TeamRepositoryException {
		List<?> results;
		synchronized (RESULTS) {
			results = RESULTS.get(token);
		}
		if (results == null) {
			throw new ItemNotFoundException("No query results for token " + token); //$NON-NLS-1$
		}
		if (results instanceof ItemResults) {
			return new ItemPage(token, (List<IItemHandle>) results, startPosition, pageSize);
		}
		return new DataPage(token, (List<Object[]>) results, startPosition, pageSize);
	}

	/** The results of an item query (told apart from data rows when a page is fetched). */
	private static final class ItemResults extends ArrayList<IItemHandle> {
		private static final long serialVersionUID = 1L;
	}

	private static UUID remember(List<?> results) {
		UUID token = UUID.generate();
		synchronized (RESULTS) {
			RESULTS.put(token, results);
		}
		return token;
	}

	/** A window of a result list; a page size of zero or less takes all the rest. */
	private abstract static class Page<T> implements IQueryPage {
		private final UUID token;
		final List<T> results;
		final int start;
		final int end;

		Page(UUID token, List<T> results, int start, int pageSize) {
			this.token = token;
			this.results = results;
			this.start = Math.min(Math.max(start, 0), results.size());
			this.end = pageSize <= 0 ? results.size() : Math.min(results.size(), this.start + pageSize);
		}

		public UUID getToken() {
			return token;
		}

		public int getResultSize() {
			return results.size();
		}

		public int getSize() {
			return end - start;
		}

		/** -1 when no result follows this page. */
		public int getNextStartPosition() {
			return end < results.size() ? end : -1;
		}

		public boolean hasNext() {
			return end < results.size();
		}
	}

	private static final class ItemPage extends Page<IItemHandle> implements IItemQueryPage {
		ItemPage(UUID token, List<IItemHandle> results, int start, int pageSize) {
			super(token, results, start, pageSize);
		}

		public List getItemHandles() {
			return new ArrayList<IItemHandle>(results.subList(start, end));
		}
	}

	private static final class DataPage extends Page<Object[]> implements IDataQueryPage {
		DataPage(UUID token, List<Object[]> results, int start, int pageSize) {
			super(token, results, start, pageSize);
		}

		public IDataRow getRow(int index) {
			Object[] row = results.get(start + index);
			return new IDataRow() {
				public UUID getUUID(int column) {
					return (UUID) row[column];
				}

				public int getInt(int column) {
					return row[column] == null ? 0 : ((Number) row[column]).intValue();
				}
			};
		}
	}
}
