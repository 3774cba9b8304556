// Stand-in for the host team server: the query model of a reference to an item of any type (read it as a type with _target).
package com.ibm.team.repository.common.model.query;

import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;

public interface BaseItemHandleQueryModel extends BaseItemQueryModel {

	public interface ItemHandleQueryModel extends BaseItemHandleQueryModel, ISingleItemQueryModel {
	}
}
