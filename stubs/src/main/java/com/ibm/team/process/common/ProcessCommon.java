// Stand-in for the host team server: factory of process result objects.
package com.ibm.team.process.common;

import com.ibm.team.process.common.advice.IItemsResponse;
import com.ibm.team.process.internal.common.advice.ItemsResponse;

public class ProcessCommon {
	public static IItemsResponse createItemsResponse() {
		return new ItemsResponse();
	}
}
