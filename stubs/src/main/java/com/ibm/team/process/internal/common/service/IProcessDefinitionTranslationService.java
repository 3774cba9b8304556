// Stand-in for the host team server: process definitions with their names per locale.
package com.ibm.team.process.internal.common.service;

import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.internal.common.ProcessDefinitionTranslation;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IProcessDefinitionTranslationService {
	/** One entry per handle, in order. */
	ProcessDefinitionTranslation[] fetchWithTranslations(IProcessDefinitionHandle[] processDefinitions) throws TeamRepositoryException;
}
