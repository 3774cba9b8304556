// Stand-in for the host team server: implementation of IWorkItemRestService over the work item
// service and the project areas' process configuration (work item types, workflows, enumerations).
// A type is required to have a summary, and the custom attributes its configuration marks
// required="true".
package com.ibm.team.workitem.common.internal.rest;

import com.ibm.team.process.common.IProcessConfigurationData;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.ItemType;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.internal.query.rest.dto.UIItemDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.OperationReportDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.RestDtoPackage;
import com.ibm.team.workitem.common.internal.web.rest.dto.UIItemSetDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.WorkItemEditableProperties;
import com.ibm.team.workitem.common.internal.web.rest.dto.impl.RestDtoFactoryImpl;
import com.ibm.team.workitem.common.model.AttributeTypes;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IState;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;
import com.ibm.team.workitem.service.IWorkItemServer;
import com.ibm.team.workitem.service.internal.WorkItemServer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

public class WorkItemRestService extends AbstractService implements IWorkItemRestService {
	/** The process configuration that declares the work item types (see WorkItemServer). */
	private static final String WORK_ITEM_TYPES = "com.ibm.team.workitem.configuration.workItemTypes"; //$NON-NLS-1$
	private static final String STATE_PROPERTY = "internalState"; //$NON-NLS-1$

	public UIItemSetDTO[] getAllValues(ParmsGetAllValues parms) throws TeamRepositoryException {
		IProjectAreaHandle projectArea = findProjectArea(parms.projectAreaItemId);
		List<UIItemSetDTO> sets = new ArrayList<UIItemSetDTO>();
		for (String id : parms.ids) {
			sets.add(createValueSet(projectArea, parms.typeId, id));
		}
		return sets.toArray(new UIItemSetDTO[sets.size()]);
	}

	public WorkItemEditableProperties getWorkItemEditableProperties(ParmsGetAllValues parms) throws TeamRepositoryException {
		IProjectAreaHandle projectArea = findProjectArea(parms.projectAreaItemId);
		WorkItemEditableProperties properties = factory().createWorkItemEditableProperties();
		properties.getRequiredProperties().add(IWorkItem.SUMMARY_PROPERTY);
		IProcessConfigurationElement type = typeElement(projectArea, parms.typeId);
		if (type != null) {
			for (IProcessConfigurationElement custom : elements(type.getChildren(), "customAttribute")) { //$NON-NLS-1$
				if (Boolean.parseBoolean(custom.getAttribute("required"))) { //$NON-NLS-1$
					properties.getRequiredProperties().add(custom.getAttribute("id")); //$NON-NLS-1$
				}
			}
		}
		for (String id : parms.ids) {
			properties.getValues().add(createValueSet(projectArea, parms.typeId, id));
		}
		return properties;
	}

	public OperationReportDTO postWorkItem2(ParmsPostWorkItem2 parms) {
		OperationReportDTO report = factory().createOperationReportDTO();
		try {
			IWorkItemServer workItemServer = getService(IWorkItemServer.class);
			IWorkItem workItem = workItemServer.resolveAuditable(
					(IWorkItemHandle) IWorkItem.ITEM_TYPE.createItemHandle(UUID.valueOf(parms.itemId), null), fullWorkItemProfile(), null);
			if (parms.stateId != null && !parms.stateId.equals(workItem.getStateId().getUuidValue())) {
				report.setMessage("The work item was changed by someone else: " + parms.itemId); //$NON-NLS-1$
				return report;
			}
			IProjectAreaHandle target = findProjectArea(parms.projectAreaItemId);
			if (workItemServer.findWorkItemType(target, workItem.getWorkItemType(), null) == null) {
				report.setMessage("The project area has no work item type " + workItem.getWorkItemType()); //$NON-NLS-1$
				return report;
			}
			WorkItem workingCopy = (WorkItem) workItem.getWorkingCopy();
			workingCopy.setProjectArea(target);
			workingCopy.setContextId(target.getItemId());
			// The callers allow mapping (move): a category of another project area becomes the target's default one.
			ICategory category = workItemServer.resolveAuditable(workItem.getCategory(), null, null);
			if (!target.sameItemId(category.getProjectArea())) {
				workingCopy.setCategory(((WorkItemServer) workItemServer).findDefaultCategory(target));
			}
			IStatus status = workItemServer.saveWorkItem2(workingCopy, null, null);
			if (status.getSeverity() == IStatus.ERROR) {
				report.setMessage(status.getMessage());
				return report;
			}
			report.setWorkItem((IWorkItemHandle) workItem.getItemHandle());
			report.setMessage(status.getMessage());
		} catch (TeamRepositoryException | RuntimeException e) {
			report.setMessage(e.getMessage());
		}
		return report;
	}

	/** The selectable values of the attribute for work items of the type in the project area. */
	private UIItemSetDTO createValueSet(IProjectAreaHandle projectArea, String typeId, String id) throws TeamRepositoryException {
		UIItemSetDTO set = factory().createUIItemSetDTO();
		set.setAttributeName(id);
		if (IWorkItem.TYPE_PROPERTY.equals(id)) {
			for (IProcessConfigurationElement type : elements(configuration(projectArea), "type")) { //$NON-NLS-1$
				set.getUiItems().add(createItem(type.getAttribute("id"), type.getAttribute("name"), type.getAttribute("icon"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return set;
		}
		IWorkItemServer workItemServer = getService(IWorkItemServer.class);
		if (STATE_PROPERTY.equals(id)) {
			IProcessConfigurationElement type = typeElement(projectArea, typeId);
			WorkItem workItem = (WorkItem) IWorkItem.ITEM_TYPE.createItem();
			workItem.setProjectArea(projectArea);
			workItem.setWorkItemType(type != null ? type.getAttribute("id") : typeId); //$NON-NLS-1$
			IWorkflowInfo workflow = workItemServer.findWorkflowInfo(workItem, null);
			for (Identifier<IState> state : workflow.getAllStateIds()) {
				set.getUiItems().add(createItem(state.getStringIdentifier(), workflow.getStateName(state), null));
			}
			return set;
		}
		IAttribute attribute = workItemServer.findAttribute(projectArea, id, null);
		if (attribute != null && AttributeTypes.isEnumerationAttributeType(attribute.getAttributeType())) {
			for (ILiteral literal : workItemServer.resolveEnumeration(attribute, null).getEnumerationLiterals()) {
				set.getUiItems().add(createItem(literal.getIdentifier2().getStringIdentifier(), literal.getName(), null));
			}
		}
		return set;
	}

	private UIItemDTO createItem(String id, String label, String iconUrl) {
		UIItemDTO item = factory().createUIItemDTO();
		item.setId(id);
		item.setLabel(label != null ? label : id);
		item.setIconUrl(iconUrl);
		return item;
	}

	/** The project area of the item id or, failing that, of the name. */
	private IProjectAreaHandle findProjectArea(String idOrName) throws TeamRepositoryException {
		List<IProjectArea> projectAreas = getService(IWorkItemServer.class).findAuditables(ItemProfile.PROJECT_AREA_DEFAULT, null);
		for (IProjectArea projectArea : projectAreas) {
			if (projectArea.getItemId().getUuidValue().equals(idOrName)) {
				return (IProjectAreaHandle) projectArea.getItemHandle();
			}
		}
		for (IProjectArea projectArea : projectAreas) {
			if (projectArea.getName().equals(idOrName)) {
				return (IProjectAreaHandle) projectArea.getItemHandle();
			}
		}
		throw new TeamRepositoryException("No such project area: " + idOrName); //$NON-NLS-1$
	}

	/** The configuration element of the type (the first type when typeId is null), or null. */
	private IProcessConfigurationElement typeElement(IProjectAreaHandle projectArea, String typeId) throws TeamRepositoryException {
		for (IProcessConfigurationElement type : elements(configuration(projectArea), "type")) { //$NON-NLS-1$
			if (typeId == null || typeId.equals(type.getAttribute("id"))) { //$NON-NLS-1$
				return type;
			}
		}
		return null;
	}

	/** The elements of the project area's work item type configuration, null when its process has none. */
	private IProcessConfigurationElement[] configuration(IProjectAreaHandle projectArea) throws TeamRepositoryException {
		IProcessConfigurationData data = getService(IProcessServerService.class).getServerProcess(projectArea)
				.getProjectConfigurationData(WORK_ITEM_TYPES);
		return data == null ? null : data.getElements();
	}

	/** The elements of that name among the given ones and their descendants, in document order. */
	private static List<IProcessConfigurationElement> elements(IProcessConfigurationElement[] elements, String name) {
		List<IProcessConfigurationElement> found = new ArrayList<IProcessConfigurationElement>();
		if (elements != null) {
			for (IProcessConfigurationElement element : elements) {
				if (name.equals(element.getName())) {
					found.add(element);
				}
				found.addAll(elements(element.getChildren(), name));
			}
		}
		return found;
	}

	private static ItemProfile<IWorkItem> fullWorkItemProfile() {
		return ItemProfile.createProfile(IWorkItem.ITEM_TYPE, ((ItemType) IWorkItem.ITEM_TYPE).propertyNames());
	}

	private static RestDtoFactoryImpl factory() {
		return RestDtoPackage.eINSTANCE.getRestDtoFactory();
	}
}
