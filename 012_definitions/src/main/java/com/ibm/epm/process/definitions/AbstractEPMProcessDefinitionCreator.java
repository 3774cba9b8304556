package com.ibm.epm.process.definitions;

import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.service.AbstractProcessDefinitionCreator;
import com.ibm.team.process.service.IProcessDefinitionCreator;
import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.LineDelimiter;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

import java.util.ArrayList;

public abstract class AbstractEPMProcessDefinitionCreator extends
		AbstractProcessDefinitionCreator {
	protected static final String PROCESS_STATE_XML = "/ProcessState.xml";
	protected static final String PROCESS_SPEC_XML = "/ProcessSpec.xml";

	static final String PLUGIN_ID = "com.ibm.epm.process.definitions";

	/**
	 * Runs while the superclass constructs, before subclass fields are set, so getProcessID must
	 * not read instance fields.
	 */
	public AbstractEPMProcessDefinitionCreator() {
		String pID = getProcessID();
		setProcessId(pID);
			}

	protected IContent getProcessSpecification(UUID predecessorUuid,
			IProcessDefinitionCreator.ICreationContext context) throws TeamRepositoryException {
		// Example: "adminProcessSpec" gives "adminProcessSpec/ProcessSpec.xml", so base folders
		// need no trailing slash.
		String xmlFile = getBaseFolder() + PROCESS_SPEC_XML;
		return createXMLContentFromFile(xmlFile, PLUGIN_ID, predecessorUuid,
				context.getContentService());
	}

	protected IContent getProcessState(UUID predecessorUuid,
			IProcessDefinitionCreator.ICreationContext context) throws TeamRepositoryException {
		String xmlFile = getBaseFolder() + PROCESS_STATE_XML;
		return createXMLContentFromFile(xmlFile, PLUGIN_ID, predecessorUuid,
				context.getContentService());
	}

	protected IContent getProcessContent(UUID predecessorUuid,
			IProcessDefinitionCreator.ICreationContext context) throws TeamRepositoryException {
		// Every subclass shares this one archive, read raw with no line-delimiter conversion.
		return createContentFromFile("data/epm.zip", PLUGIN_ID,
				"application/unknown", null,
				LineDelimiter.LINE_DELIMITER_NONE, predecessorUuid,
				context.getContentService());
	}

	@Override
	protected void createAdditions(IProcessDefinition processDefinition,
			ArrayList<IProcessItem> itemsToSave, IProcessDefinitionCreator.ICreationContext context)
			throws TeamRepositoryException {
		// Attachments come from one shared folder, whatever the base folder.
		findAndCreateAllAttachments(processDefinition, itemsToSave, PLUGIN_ID,
				"data/attachments", context);
	}

	/**
	 * Folder inside this plug-in that holds the spec and state XML.
	 */
	protected abstract String getBaseFolder();

	protected abstract String getProcessID();
}
