// Stand-in for the host team server: an entry of an operation report.
package com.ibm.team.process.internal.common.advice;

import com.ibm.team.process.common.advice.IAdvisorInfo;

public class ReportInfo implements IAdvisorInfo {
	private final String summary;

	private final String description;

	private final String type;

	private final Throwable exception;

	private int severity;

	public ReportInfo(String summary, String description, String type, int severity, Throwable exception) {
		this.summary = summary;
		this.description = description;
		this.type = type;
		this.severity = severity;
		this.exception = exception;
	}

	public String getSummary() {
		return summary;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public Throwable getException() {
		return exception;
	}

	public String toString() {
		return summary + (description == null || description.equals(summary) ? "" : ": " + description);
	}
}
