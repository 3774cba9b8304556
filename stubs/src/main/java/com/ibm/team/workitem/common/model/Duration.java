// Stand-in for the host team server: a duration in milliseconds.
package com.ibm.team.workitem.common.model;

public final class Duration {
	private final long fMillis;

	public Duration(long millis) {
		fMillis = millis;
	}

	public long longValue() {
		return fMillis;
	}

	public String toString() {
		return DurationFormat.getInstance().format(this);
	}
}
