// Stand-in for the host team server: a query whose results are item handles.
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.internal.queryast.AstQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;

public interface IItemQuery extends IQuery {

	IFactory FACTORY = AstQuery.Item::new;

	interface IFactory {
		IItemQuery newInstance(IItemQueryModel model);
	}
}
