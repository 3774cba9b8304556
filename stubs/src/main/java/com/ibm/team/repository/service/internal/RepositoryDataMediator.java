// Stand-in for the host team server: the store access handed to transactional work.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.internal.queryast.AstQuery;

import java.util.ArrayList;
import java.util.List;

public class RepositoryDataMediator implements IRepositoryDataMediator {

	/**
	 * The metadata and mapping services are ignored; the query runs against the in-memory store,
	 * not translated into SQL.
	 */
	public List<Object[]> queryData(IComponentMetadataProviderManagerService metadataProviders, IMappingService mappingService,
			AstQuery query, Object[] parameters, Boolean distinct) throws TeamRepositoryException {
		List<Object[]> rows = query.executeData(ItemStore.INSTANCE, parameters);
		if (!Boolean.TRUE.equals(distinct)) {
			return rows;
		}
		List<Object[]> unique = new ArrayList<Object[]>();
		for (Object[] row : rows) {
			boolean seen = false;
			for (Object[] other : unique) {
				seen |= java.util.Arrays.equals(row, other);
			}
			if (!seen) {
				unique.add(row);
			}
		}
		return unique;
	}
}
