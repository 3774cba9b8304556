// Stand-in for the host team server: a kind of query (e.g. "workitems"), the item type it selects.
package com.ibm.team.workitem.common.query;

import com.ibm.team.repository.common.IItemType;

public interface IQueryType {
	IItemType getQueryItemType();
}
