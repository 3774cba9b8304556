package com.ibm.epm.process.definitions;

public class ProjectProcessDefinitionCreator extends
		AbstractEPMProcessDefinitionCreator {
	private static final String PROJECT_PROCESS_SPEC = "projectProcessSpec";

	@Override
	protected String getBaseFolder() {
		// Prefix for "projectProcessSpec/ProcessSpec.xml" and
		// "projectProcessSpec/ProcessState.xml".
		return PROJECT_PROCESS_SPEC;
	}

	@Override
	protected String getName() {
		return "Project Management Process";
	}

	@Override
	protected String getSummary() {
		return "The process used to create Project Management Project";
	}

	@Override
	protected String getProcessID() {
		return "com.ibm.epm.projectProcess";
	}
}
