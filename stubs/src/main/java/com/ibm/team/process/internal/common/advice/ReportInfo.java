// Stand-in for the host team server: an entry of an operation report.
package com.ibm.team.process.internal.common.advice;

import com.ibm.team.process.common.advice.IAdvisorInfo;

public class ReportInfo implements IAdvisorInfo {
	private final String summary;

	private final String description;

	private int severity;

	public ReportInfo(String summary, String description, int severity) {
		this.summary = summary;
		this.description = description;
		this.severity = severity;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public String toString() {
		return summary + (description == null || description.equals(summary) ? "" : ": " + description);
	}
}
