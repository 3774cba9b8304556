// Stand-in for the host team server: what a participant reports to.
package com.ibm.team.process.common.advice.runtime;

import com.ibm.team.process.common.advice.IReportInfo;

public interface IParticipantInfoCollector {
	/** A new entry of severity INFO; it counts once added. */
	IReportInfo createInfo(String summary, String description);

	/** A new entry of severity ERROR (the summary tells of the exception). */
	IReportInfo createExceptionInfo(String summary, Throwable exception);

	void addInfo(IReportInfo info);
}
