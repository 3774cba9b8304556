// Stand-in for the host team server: the report of one adviseAndExecute run; advisors and
// participants add their entries to it as its collector.
package com.ibm.team.process.internal.common.advice;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IParticipantInfoCollector;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

public class OperationReport implements IOperationReport, IAdvisorInfoCollector, IParticipantInfoCollector {
	private final List<IReportInfo> infos = new ArrayList<IReportInfo>();

	public IAdvisorInfo createProblemInfo(String summary, String description, String type) {
		return new ReportInfo(summary, description, IStatus.ERROR);
	}

	public IReportInfo createInfo(String summary, String description) {
		return new ReportInfo(summary, description, IStatus.INFO);
	}

	public IReportInfo createExceptionInfo(String summary, Throwable exception) {
		return new ReportInfo(summary, null, IStatus.ERROR);
	}

	public synchronized void addInfo(IReportInfo info) {
		infos.add(info);
	}

	public synchronized int getSeverity() {
		int severity = IStatus.OK;
		for (IReportInfo info : infos)
			severity = Math.max(severity, info.getSeverity());
		return severity;
	}

	public synchronized List<IReportInfo> getInfos() {
		return new ArrayList<IReportInfo>(infos);
	}

	/** The entries of at least the given severity, one per line. */
	public synchronized String describe(int minimumSeverity) {
		StringBuilder text = new StringBuilder();
		for (IReportInfo info : infos) {
			if (info.getSeverity() >= minimumSeverity) {
				if (text.length() > 0)
					text.append('\n');
				text.append(info);
			}
		}
		return text.toString();
	}
}
