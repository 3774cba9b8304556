// Stand-in for the host team server: one entry of an operation report (severity as in IStatus).
package com.ibm.team.process.common.advice;

public interface IReportInfo {
	/** IStatus.OK, INFO, WARNING or ERROR. */
	int getSeverity();

	void setSeverity(int severity);
}
