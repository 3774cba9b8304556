// Stand-in for the host team server: what a run of an advisable operation reported.
package com.ibm.team.process.common.advice;

import java.util.List;

public interface IOperationReport {
	/** The highest severity of the entries (IStatus.OK when there are none). */
	int getSeverity();

	List<IReportInfo> getInfos();
}
