// Stand-in for the host team server: the process service: process areas and their items, process
// definitions, and the process (IServerProcess) of an area.
package com.ibm.team.process.service;

import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.advice.IItemsResponse;
import com.ibm.team.process.common.service.ProcessDataValidationException;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IProcessServerService {
	IServerProcess getServerProcess(IProcessAreaHandle processArea) throws TeamRepositoryException;

	/**
	 * Saves the items (working copies) of one project area through the project area save operation
	 * (com.ibm.team.process.server.saveProjectArea), so its advisors and participants run; the
	 * response holds the saved items in the given order.
	 */
	IItemsResponse saveProcessItems(IProcessItem[] items) throws TeamRepositoryException;

	/** The deployed process definition with that process id, or null; properties as for IRepositoryItemService.fetchItem (null: all). */
	IProcessDefinition findProcessDefinition(String processId, String[] properties) throws TeamRepositoryException;

	/**
	 * Deploys, through the process definition creators that plugin.xml registers, each of the
	 * process ids that is not deployed yet; returns the definitions of all the ids.
	 */
	IProcessDefinition[] deployPredefinedProcessDefinitions(String[] processIds)
			throws ProcessDataValidationException, TeamRepositoryException;
}
