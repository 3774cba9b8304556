// Stand-in for the host team server: a process definition with the names it has per locale.
package com.ibm.team.process.internal.common;

import com.ibm.team.process.common.IProcessDefinition;

import java.util.List;

public class ProcessDefinitionTranslation {
	private final IProcessDefinition processDefinition;

	private final List<TranslationEntry> translationEntries;

	public ProcessDefinitionTranslation(IProcessDefinition processDefinition, List<TranslationEntry> translationEntries) {
		this.processDefinition = processDefinition;
		this.translationEntries = translationEntries;
	}

	public IProcessDefinition getProcessDefinition() {
		return processDefinition;
	}

	public List<TranslationEntry> getInternalTranslationEntries() {
		return translationEntries;
	}
}
