// Stand-in for the host team server: the store access a transaction hands its work.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.internal.queryast.AstQuery;

import java.util.List;

public interface IRepositoryDataMediator {

	/** The rows of the query (item queries give item id and state id) as the transaction sees them. */
	List<Object[]> queryData(IComponentMetadataProviderManagerService metadataProviders, IMappingService mappingService,
			AstQuery query, Object[] parameters, Boolean distinct) throws TeamRepositoryException;
}
