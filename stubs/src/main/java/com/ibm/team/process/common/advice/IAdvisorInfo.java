// Stand-in for the host team server: a problem an advisor found (an ERROR blocks the operation).
package com.ibm.team.process.common.advice;

public interface IAdvisorInfo extends IReportInfo {
}
