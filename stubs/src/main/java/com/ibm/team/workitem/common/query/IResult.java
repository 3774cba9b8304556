// Stand-in for the host team server: one result of a query: the item and its full text score.
package com.ibm.team.workitem.common.query;

import com.ibm.team.repository.common.IItemHandle;

public interface IResult {
	IItemHandle getItem();

	double getScore();
}
