// Stand-in for the host team server: an advisor (precondition) of an operation; registered in
// plugin.xml for an operation id, see ProcessExtensionRegistry.
package com.ibm.team.process.common.advice.runtime;

import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IOperationAdvisor {
	/** advisorConfiguration is the advisor's <precondition> element of the process specification, or null. */
	void run(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration,
			IAdvisorInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException;
}
