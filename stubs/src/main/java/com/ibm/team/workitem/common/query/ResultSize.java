// Stand-in for the host team server: how many results a query has (as far as known).
package com.ibm.team.workitem.common.query;

public class ResultSize {
	public static final ResultSize EMPTY = new ResultSize(0, 0, 0);

	private final int fTotal;

	/** Only the total is kept: nothing reads the estimate or the number available. */
	public ResultSize(int total, int estimatedTotal, int totalAvailable) {
		fTotal = total;
	}

	public int getTotal() {
		return fTotal;
	}
}
