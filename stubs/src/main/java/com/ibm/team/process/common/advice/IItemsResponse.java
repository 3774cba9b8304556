// Stand-in for the host team server: the result of saving process items (the saved items and the
// save operation's report).
package com.ibm.team.process.common.advice;

import com.ibm.team.repository.common.IItem;

public interface IItemsResponse {
	IItem[] getClientItems();

	void setOperationReport(IOperationReport report);
}
