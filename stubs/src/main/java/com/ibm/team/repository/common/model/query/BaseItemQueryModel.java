// Stand-in for the host team server: the query model part every item has.
package com.ibm.team.repository.common.model.query;

import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IUUIDField;

public interface BaseItemQueryModel extends IItemQueryModel {

	IUUIDField itemId();
}
