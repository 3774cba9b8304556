// Stand-in for the host team server: a participant (follow-up action) of an operation; registered
// in plugin.xml for an operation id, see ProcessExtensionRegistry.
package com.ibm.team.process.common.advice.runtime;

import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IOperationParticipant {
	/** participantConfig is the participant's <followup-action> element of the process specification, or null. */
	void run(AdvisableOperation operation, IProcessConfigurationElement participantConfig,
			IParticipantInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException;
}
