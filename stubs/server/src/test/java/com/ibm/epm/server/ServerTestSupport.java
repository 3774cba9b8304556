package com.ibm.epm.server;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmFinancial.component.model.Rate;
import com.ibm.epm.resource.assignment.AssignmentTestSupport;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.internal.ProjectSaveOperation;
import com.ibm.epm.wbs.operations.internal.WorkItemSaveOperation;
import com.ibm.epm.wbs.service.internal.EPMProjectService;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Boots the host with every part once (AssignmentTestSupport) and saves work items, projects and
 * budgets as their services do after their licence checks.
 */
public final class ServerTestSupport extends AssignmentTestSupport {

	private ServerTestSupport() {
	}

	/** The project area of a work breakdown element, as the WBS services find it. */
	public static IProjectArea projectAreaOf(IItemHandle element) throws Exception {
		IItemHandle area = WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(server(),
				AbstractService.findService(IEPMCalendarUtilityService.class), element);
		return (IProjectArea) server().resolveIItemHandle(area, ResourceProfile.createFullProfile(area.getItemType()));
	}

	/**
	 * Creates (POST under a Parent), updates (PUT) or removes (DELETE) a work item as
	 * EPMWorkItemService does after its licence check, with the actions it would pick.
	 */
	public static IWorkItemHandle saveWorkItem(String verb, String uri, Map<String, String[]> form, String... actions) throws Exception {
		MessageContext context = context(verb, uri, form);
		AbstractEPMResourceService service = (AbstractEPMResourceService) EPMFactory.getEPMFactory().getEPMResourceService("workitems");
		IItemHandle parent = "post".equals(verb) ? service.getEPMResourceFromURI(form.get("Parent")[0], context) : null;
		IItemHandle workItem = parent == null ? service.getEPMResourceFromURI(context.getEPMRequest().getRelativeUri(), context) : null;
		IWorkItem project = WBSFacadesFactory.getWorkItemFacade().getProject(server(), parent != null ? parent : workItem);
		IEPMResource resource = "delete".equals(verb)
				? new EPMWorkItemResource((IWorkItem) server().resolveIItemHandle(workItem, ResourceProfile.createFullProfileForWorkItem()))
				: resource(context);
		IProjectArea area = projectAreaOf(project);
		WorkItemSaveOperation operation = new WorkItemSaveOperation(resource, "com.ibm.epm.workItemOperations", context,
				context.getEPMRequest(), area, parent, project, service, context);
		operation.setWorkItem((IWorkItemHandle) workItem);
		for (String action : actions) {
			operation.addAction(action);
		}
		execute(operation, area);
		return operation.getSavedWorkItem();
	}

	/**
	 * Creates a project as EPMProjectService does after the licence check of its runOperation: the
	 * save operation advised and run through the parent's project area, then what the service's
	 * createEPMProject does next (its own private methods, called by reflection).
	 */
	public static IWorkItemHandle createProject(Map<String, String[]> form) throws Exception {
		MessageContext context = context("post", "resources/projects", form);
		EPMRequest request = context.getEPMRequest();
		EPMProjectService service = (EPMProjectService) EPMFactory.getEPMFactory().getEPMResourceService("projects");
		IProcessDefinitionHandle definition = (IProcessDefinitionHandle) invoke(service, "getProcessDefinitionFromRequest", request, context);
		IItemHandle parent = service.validateCreateRequest(definition, request, context);
		IProjectArea area = projectAreaOf(parent);
		ProjectSaveOperation operation = new ProjectSaveOperation(resource(context), "com.ibm.epm.projectOperations", context, request,
				area, parent, service, context);
		operation.addAction(ProjectSaveOperation.CREATE_ACTION_ID);
		execute(operation, area);
		IProjectArea projectArea = (IProjectArea) invoke(service, "createProjectArea", form, parent, definition, context);
		operation.setProjectPA(projectArea);
		invoke(service, "createEPMArtifacts", projectArea, operation);
		return operation.getSavedProject();
	}

	/** The values of the derived entries of a budget as its service loads them, by entry name (Labour Cost, Labour Revenue). */
	public static Map<String, Map<String, Object>> labour(IEPMResourceHandle budget) throws Exception {
		IEPMLoadedResource loaded = budget.getResourceService().loadResource(budget, context("get", "resources/" + budget.getLocation(), null));
		Map<String, Map<String, Object>> labour = new HashMap<String, Map<String, Object>>();
		for (IEPMLoadedResource[] entries : loaded.getLoadedReferences().values()) {
			for (IEPMLoadedResource derived : entries) {
				Map<String, Object> values = new HashMap<String, Object>();
				derived.getLoadedAttributes().forEach((definition, each) -> values.put(definition.getName(), each));
				labour.put((String) values.get("name"), values);
			}
		}
		return labour;
	}

	/** A rate at rates/{id} (cost and selling rate an hour), given to the user when one is named. */
	public static Rate rate(int id, String costRate, String sellingRate, IContributor user) throws Exception {
		Rate rate = (Rate) newItem("Rate", "com.ibm.epm.financial.component");
		rate.setName("Rate " + id);
		rate.setId(id);
		rate.setSelfURI("rates/" + id);
		rate.setCostRate(new BigDecimal(costRate));
		rate.setSellingRate(new BigDecimal(sellingRate));
		rate = (Rate) repository().saveItem(rate);
		if (user != null) {
			link("com.ibm.epm.resource.epmuser.rateLink", user, rate);
		}
		return rate;
	}
}
