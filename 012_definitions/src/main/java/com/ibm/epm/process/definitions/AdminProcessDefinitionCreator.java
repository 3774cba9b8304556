package com.ibm.epm.process.definitions;

public class AdminProcessDefinitionCreator extends
		AbstractEPMProcessDefinitionCreator {
	private static final String PROJECT_PROCESS_SPEC = "adminProcessSpec";

	@Override
	protected String getBaseFolder() {
		return PROJECT_PROCESS_SPEC;
	}

	@Override
	protected String getName() {
		return "EPM Admin Process";
	}

	@Override
	protected String getSummary() {
		return "The process used to create Project Management Administration Project";
	}

	@Override
	protected String getProcessID() {
		// Read from the superclass constructor, so it stays a constant and touches no field.
		return "com.ibm.epm.adminProcess";
	}
}
