// Stand-in for the host team server: IAuditableServer over the item store and the query service.
package com.ibm.team.workitem.service.internal;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IDynamicItemQueryModel;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.service.IAuditableServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Reads items straight from the item service and the query service. It takes no note of any
 * progress monitor passed to its methods, where the host server takes one to report progress and
 * to allow cancelling.
 */
public class AuditableServer extends AbstractService implements IAuditableServer {
	/** What findAuditables last read, per item type. */
	private final Map<IItemType, List<IAuditable>> fCache = new ConcurrentHashMap<IItemType, List<IAuditable>>();

	protected IRepositoryItemService getItemService() {
		return getService(IRepositoryItemService.class);
	}

	protected IQueryService getQueryService() {
		return getService(IQueryService.class);
	}

	protected static String[] properties(ItemProfile<?> profile) {
		if (profile == null) {
			return IRepositoryItemService.COMPLETE;
		}
		Collection<String> properties = profile.getProperties();
		return properties.toArray(new String[properties.size()]);
	}

	@SuppressWarnings("unchecked")
	public <T extends IAuditable> T resolveAuditable(IAuditableHandle handle, ItemProfile<T> profile,
			IProgressMonitor monitor) throws TeamRepositoryException {
		return (T) getItemService().fetchItem(handle, properties(profile));
	}

	@SuppressWarnings("unchecked")
	public <T extends IAuditable> List<T> findAuditables(ItemProfile<T> profile, IProgressMonitor monitor)
			throws TeamRepositoryException {
		IItemType type = profile.getItemType();
		List<T> items = (List<T>) (List<?>) fetch(query(type, null, new Object[0]), profile);
		fCache.put(type, Collections.unmodifiableList(new ArrayList<IAuditable>(items)));
		return items;
	}

	@SuppressWarnings("unchecked")
	public <T extends IAuditable> List<T> findAllCachedAuditables(ItemProfile<T> profile) {
		List<IAuditable> items = fCache.get(profile.getItemType());
		return items == null ? new ArrayList<T>() : new ArrayList<T>((List<T>) items);
	}

	/** The root by-name query model of an item type. */
	protected static IDynamicItemQueryModel root(IItemType type) {
		return AbstractQueryPathModel.forItemType(type.getName(), type.getNamespaceURI());
	}

	/** The handles of the items of the type that meet the predicate (null: all of them). */
	protected List<IItemHandle> query(IItemType type, IPredicate predicate, Object[] parameters)
			throws TeamRepositoryException {
		IItemQuery query = IItemQuery.FACTORY.newInstance(root(type));
		if (predicate != null) {
			query.filter(predicate);
		}
		return query(query, parameters);
	}

	@SuppressWarnings("unchecked")
	protected List<IItemHandle> query(IItemQuery query, Object[] parameters) throws TeamRepositoryException {
		IItemQueryPage page = getQueryService().queryItems(query, parameters, 0);
		List<IItemHandle> handles = new ArrayList<IItemHandle>(page.getItemHandles());
		while (page.hasNext()) {
			page = (IItemQueryPage) getQueryService().fetchPage(page.getToken(), page.getNextStartPosition(), 0);
			handles.addAll(page.getItemHandles());
		}
		return handles;
	}

	protected List<IItem> fetch(List<IItemHandle> handles, ItemProfile<?> profile) throws TeamRepositoryException {
		List<IItem> items = new ArrayList<IItem>();
		if (!handles.isEmpty()) {
			Collections.addAll(items, getItemService().fetchItems(handles.toArray(new IItemHandle[handles.size()]),
					properties(profile)));
		}
		return items;
	}
}
