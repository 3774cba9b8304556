package com.ibm.epm.component;

import com.ibm.team.process.service.AbstractProcessDefinitionCreator;
import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

/** Deploys the process of 001's tests (process/ProcessSpec.xml of bundle com.ibm.epm.component.test). */
public class TestProcessDefinitionCreator extends AbstractProcessDefinitionCreator {
	public static final String PROCESS_ID = "com.ibm.epm.component.test.process";

	public TestProcessDefinitionCreator() {
		setProcessId(PROCESS_ID);
	}

	protected String getName() {
		return "Test Process";
	}

	protected String getSummary() {
		return "A project of work items of type task";
	}

	protected IContent getProcessSpecification(UUID predecessorUuid, ICreationContext context) throws TeamRepositoryException {
		return createXMLContentFromFile("process/ProcessSpec.xml", "com.ibm.epm.component.test", predecessorUuid, context.getContentService());
	}
}
