// Stand-in for the host team server: what an advisor reports its findings to.
package com.ibm.team.process.common.advice;

public interface IAdvisorInfoCollector {
	/** A new problem entry of severity ERROR; it counts once added. */
	IAdvisorInfo createProblemInfo(String summary, String description, String type);

	void addInfo(IReportInfo info);
}
