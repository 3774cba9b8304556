// Stand-in for the host team server: how many results a query has (as far as known).
package com.ibm.team.workitem.common.query;

public class ResultSize {
	public static final ResultSize EMPTY = new ResultSize(0, 0, 0);

	private final int fTotal;
	private final int fEstimatedTotal;
	private final int fTotalAvailable;

	public ResultSize(int total, int estimatedTotal, int totalAvailable) {
		fTotal = total;
		fEstimatedTotal = estimatedTotal;
		fTotalAvailable = totalAvailable;
	}

	public int getTotal() {
		return fTotal;
	}

	/** An estimate of the total, -1 when none was made. */
	public int getEstimatedTotal() {
		return fEstimatedTotal;
	}

	public int getTotalAvailable() {
		return fTotalAvailable;
	}
}
