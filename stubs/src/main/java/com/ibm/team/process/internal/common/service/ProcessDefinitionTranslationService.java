// Stand-in for the host team server: process definitions with their names per locale. A
// definition carries one name, given as the "defaultLocale" entry.
package com.ibm.team.process.internal.common.service;

import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.internal.common.ProcessDefinitionTranslation;
import com.ibm.team.process.internal.common.TranslationEntry;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.List;

public class ProcessDefinitionTranslationService extends AbstractService implements IProcessDefinitionTranslationService {
	public ProcessDefinitionTranslation[] fetchWithTranslations(IProcessDefinitionHandle[] processDefinitions)
			throws TeamRepositoryException {
		IRepositoryItemService repository = getService(IRepositoryItemService.class);
		ProcessDefinitionTranslation[] result = new ProcessDefinitionTranslation[processDefinitions.length];
		for (int i = 0; i < processDefinitions.length; i++) {
			IProcessDefinition definition = (IProcessDefinition) repository.fetchItem(processDefinitions[i], IRepositoryItemService.COMPLETE);
			List<TranslationEntry> entries = new ArrayList<TranslationEntry>();
			entries.add(new TranslationEntry("defaultLocale", definition.getName()));
			result[i] = new ProcessDefinitionTranslation(definition, entries);
		}
		return result;
	}
}
