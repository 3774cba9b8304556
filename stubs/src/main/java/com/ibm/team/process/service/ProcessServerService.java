// Stand-in for the host team server: the process service. Process items are stored through
// IRepositoryItemService; saves of a project area's items run as ProjectAreaSaveOperation through
// the area's ServerProcess; definitions come from the creators that ProcessExtensionRegistry knows.
package com.ibm.team.process.service;

import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.advice.IItemsResponse;
import com.ibm.team.process.common.service.ProcessDataValidationException;
import com.ibm.team.process.internal.common.advice.ItemsResponse;
import com.ibm.team.process.internal.common.query.BaseProcessDefinitionQueryModel;
import com.ibm.team.process.internal.service.ProcessExtensionRegistry;
import com.ibm.team.process.internal.service.ProjectAreaSaveOperation;
import com.ibm.team.process.internal.service.ServerProcess;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.List;

public class ProcessServerService extends AbstractService implements IProcessServerService {
	public IServerProcess getServerProcess(IProcessAreaHandle processArea) throws TeamRepositoryException {
		IProcessArea area = processArea instanceof IProcessArea ? (IProcessArea) processArea
				: (IProcessArea) getRepository().fetchItem(processArea, IRepositoryItemService.COMPLETE);
		return new ServerProcess(area, ServerProcess.projectAreaOf(area, getRepository()), getAuthenticatedContributor(),
				getService(IContentService.class));
	}

	public IItemsResponse saveProcessItems(IProcessItem[] items) throws TeamRepositoryException {
		ItemsResponse response = new ItemsResponse();
		for (IProcessItem item : items) {
			if (item instanceof IProcessArea) {
				String name = ((IProcessArea) item).getName();
				if (name == null || name.trim().isEmpty())
					throw new ProcessDataValidationException("A project or team area needs a name");
			}
		}
		IProjectArea projectArea = findProjectArea(items);
		if (projectArea == null) {
			IItem[] saved = new IItem[items.length];
			for (int i = 0; i < items.length; i++)
				saved[i] = getRepository().saveItem(items[i]);
			response.setClientItems(saved);
			return response;
		}
		ProjectAreaSaveOperation operation = new ProjectAreaSaveOperation((IProjectAreaHandle) projectArea.getItemHandle(), items,
				getRepository());
		response.setOperationReport(getServerProcess(projectArea).adviseAndExecute(operation));
		response.setClientItems(operation.getSavedItems());
		return response;
	}

	/** The project area that the items belong to (one of them, else fetched); null for process definitions only. */
	private IProjectArea findProjectArea(IProcessItem[] items) throws TeamRepositoryException {
		for (IProcessItem item : items) {
			if (item instanceof IProjectArea)
				return (IProjectArea) item;
		}
		for (IProcessItem item : items) {
			IItemHandle projectArea = null;
			if (item instanceof ITeamArea) {
				projectArea = ((ITeamArea) item).getProjectArea();
			} else if (item instanceof IDevelopmentLine) {
				projectArea = ((IDevelopmentLine) item).getProjectArea();
			} else if (item instanceof IIteration && ((IIteration) item).getDevelopmentLine() != null) {
				projectArea = ((IDevelopmentLine) getRepository().fetchItem(((IIteration) item).getDevelopmentLine(),
						IRepositoryItemService.COMPLETE)).getProjectArea();
			}
			if (projectArea != null)
				return (IProjectArea) getRepository().fetchItem(projectArea, IRepositoryItemService.COMPLETE);
		}
		return null;
	}

	public IProcessDefinition findProcessDefinition(String processId, String[] properties) throws TeamRepositoryException {
		BaseProcessDefinitionQueryModel.ProcessDefinitionQueryModel model = BaseProcessDefinitionQueryModel.ProcessDefinitionQueryModel.ROOT;
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.filter(model.processId()._eq(query.newStringArg()));
		List<IItemHandle> found = getService(IQueryService.class).queryItems(query, new Object[] { processId }, 1).getItemHandles();
		if (found.isEmpty())
			return null;
		return (IProcessDefinition) getRepository().fetchItem(found.get(0),
				properties == null ? IRepositoryItemService.COMPLETE : properties);
	}

	public IProcessDefinition[] deployPredefinedProcessDefinitions(String[] processIds)
			throws ProcessDataValidationException, TeamRepositoryException {
		IProcessDefinition[] definitions = new IProcessDefinition[processIds.length];
		for (int i = 0; i < processIds.length; i++) {
			definitions[i] = findProcessDefinition(processIds[i], null);
			if (definitions[i] != null)
				continue;
			IProcessDefinitionCreator creator = ProcessExtensionRegistry.getDefault().getDefinitionCreator(processIds[i]);
			if (creator == null)
				throw new ProcessDataValidationException("No process definition creator is registered for " + processIds[i]);
			IContentService contentService = getService(IContentService.class);
			List<IProcessItem> created = creator.create(() -> contentService);
			for (int j = 0; j < created.size(); j++) {
				IItem saved = getRepository().saveItem(created.get(j));
				if (j == 0)
					definitions[i] = (IProcessDefinition) saved;
			}
		}
		return definitions;
	}

	private IRepositoryItemService getRepository() {
		return getService(IRepositoryItemService.class);
	}
}
