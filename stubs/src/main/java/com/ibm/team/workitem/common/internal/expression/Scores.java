// Stand-in for the host team server: the full text scores of the items a query found.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;

import java.util.HashMap;
import java.util.Map;

public class Scores {
	private final Map<UUID, Double> fScores = new HashMap<UUID, Double>();
	private int fRawTotal = -1;

	public void add(IItemHandle item, double score) {
		fScores.put(item.getItemId(), Double.valueOf(score));
	}

	public boolean hasScore(IItemHandle item) {
		return fScores.containsKey(item.getItemId());
	}

	/** The score of the item, 0 when it has none. */
	public double getScore(IItemHandle item) {
		Double score = fScores.get(item.getItemId());
		return score != null ? score.doubleValue() : 0;
	}

	public boolean isEmpty() {
		return fScores.isEmpty();
	}

	/** The number of items the search matched: as set when the scores were cut off, else the number of scores. */
	public int getRawTotal() {
		return fRawTotal >= 0 ? fRawTotal : fScores.size();
	}

	public void setRawTotal(int rawTotal) {
		fRawTotal = rawTotal;
	}
}
