// Stand-in for the host team server: the process of one project or team area: runs operations
// under the advisors and participants of their operation id and reads the area's process
// specification.
package com.ibm.team.process.service;

import com.ibm.team.process.common.IProcessConfigurationData;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IServerProcess {
	/**
	 * Runs the operation's advisors, then (when no advisor reported an error) the operation, then
	 * its participants. Advisor errors refuse the operation with a TeamRepositoryException that
	 * lists them.
	 */
	IOperationReport adviseAndExecute(AdvisableOperation operation) throws TeamRepositoryException;

	/** The <configuration-data id="configurationPointId"> of the project configuration; TeamRepositoryException when there is none. */
	IProcessConfigurationData getProjectConfigurationData(String configurationPointId) throws TeamRepositoryException;
}
