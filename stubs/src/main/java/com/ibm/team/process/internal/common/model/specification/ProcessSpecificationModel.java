// Stand-in for the host team server: a process specification parsed from its XML (see
// ModelGenerator for the element classes; a subclass may configure its own generator).
package com.ibm.team.process.internal.common.model.specification;

import com.ibm.team.process.internal.common.model.ModelGenerator;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;

public class ProcessSpecificationModel {
	private ProcessSpecificationElement root;

	protected ModelGenerator createModelGenerator() {
		return new ModelGenerator(this);
	}

	/** Parses the text; IllegalArgumentException when it is not a well-formed process specification. */
	public void initialize(String processSpecificationXml) {
		ProcessConfigurationElement element = createModelGenerator().generate(processSpecificationXml);
		if (!(element instanceof ProcessSpecificationElement))
			throw new IllegalArgumentException("Root element is <" + element.getName() + ">, not <process-specification>");
		root = (ProcessSpecificationElement) element;
	}

	public ProcessSpecificationElement getRoot() {
		return root;
	}

	public ProjectConfigurationElement getProjectConfiguration() {
		return root == null ? null : root.getProjectConfiguration();
	}

	public TeamConfigurationElement getTeamConfiguration() {
		return root == null ? null : root.getTeamConfiguration();
	}
}
