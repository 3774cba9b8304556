// Stand-in for the host team server: the result of saving process items.
package com.ibm.team.process.internal.common.advice;

import com.ibm.team.process.common.advice.IItemsResponse;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IItem;

public class ItemsResponse implements IItemsResponse {
	private IItem[] clientItems = new IItem[0];

	private IOperationReport operationReport;

	public IItem[] getClientItems() {
		return clientItems;
	}

	public void setClientItems(IItem[] clientItems) {
		this.clientItems = clientItems;
	}

	public void setOperationReport(IOperationReport operationReport) {
		this.operationReport = operationReport;
	}
}
