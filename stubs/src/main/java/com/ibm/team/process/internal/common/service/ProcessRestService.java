// Stand-in for the host team server: the process REST service. Project areas are created from a
// process definition (its process data copied) and saved through IProcessServerService; roles and
// permissions are kept in the project area's process specification (<project-configuration>:
// <role-definitions><role-definition id/> and <permissions><role id><operation id><action id/>).
package com.ibm.team.process.internal.common.service;

import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessContainer;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.internal.common.ProjectArea;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.process.internal.common.model.specification.ProjectConfigurationElement;
import com.ibm.team.process.internal.common.rest.PermissionConfigurationDTO;
import com.ibm.team.process.internal.common.rest.ProcessDTO;
import com.ibm.team.process.internal.common.rest.ProcessRoleDTO;
import com.ibm.team.process.internal.common.rest.ProjectAreaDTO;
import com.ibm.team.process.internal.common.rest.RestFactory;
import com.ibm.team.process.internal.service.ServerProcess;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.LineDelimiter;
import com.ibm.team.repository.common.StaleDataException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.utils.HashCode;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.IRepositoryItemService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ProcessRestService extends AbstractService implements IProcessRestService {
	private static final String NEW_ITEM_ID = "new";

	public ProjectAreaDTO getProjectAreaByUUID(ParmsUUID parms) throws TeamRepositoryException {
		return toDTO(fetchProjectArea(parms.uuid));
	}

	public ProjectAreaDTO postProjectArea(ParmsPostProjectArea parms) throws TeamRepositoryException {
		ProjectArea projectArea;
		if (NEW_ITEM_ID.equals(parms.itemId)) {
			IProcessDefinition definition = (IProcessDefinition) getRepository().fetchItem(
					IProcessDefinition.ITEM_TYPE.createItemHandle(UUID.valueOf(parms.processUuid), null), IRepositoryItemService.COMPLETE);
			projectArea = (ProjectArea) IProjectArea.ITEM_TYPE.createItem();
			projectArea.setName(parms.name);
			projectArea.setSummary(parms.summary);
			projectArea.setProcessDefinition(definition);
			projectArea.getProcessData().putAll(definition.getProcessData());
		} else {
			IProjectArea current = fetchProjectArea(parms.itemId);
			if (!parms.stateId.equals(current.getStateId().getUuidValue()))
				throw new StaleDataException("Project area " + current.getName() + " was changed since state " + parms.stateId);
			projectArea = (ProjectArea) current.getWorkingCopy();
		}
		projectArea.setInternalPublic(parms.publicVisible);
		projectArea.setInternalVisibleToMembers(parms.memberVisible);
		projectArea.setInternalVisibleToAccessList(parms.specificUserVisible);
		JsonObject members = json(parms.jsonMembers);
		for (String id : strings(members, "add"))
			projectArea.addMember(contributor(id));
		for (String id : strings(members, "remove"))
			projectArea.removeMember(contributor(id));
		JsonObject administrators = json(parms.jsonAdmins);
		for (String id : strings(administrators, "add"))
			projectArea.addAdministrator(contributor(id));
		for (String id : strings(administrators, "remove"))
			projectArea.removeAdministrator(contributor(id));
		if (parms.membersToGiveReadAccess != null) {
			for (String id : parms.membersToGiveReadAccess)
				projectArea.addToAccessList(contributor(id));
		}
		if (parms.membersToRemoveReadAccess != null) {
			for (String id : parms.membersToRemoveReadAccess)
				projectArea.removeFromAccessList(contributor(id));
		}
		updateSpecification(projectArea, parms);
		IItem[] saved = getService(IProcessServerService.class).saveProcessItems(new IProcessItem[] { projectArea }).getClientItems();
		return toDTO((IProjectArea) saved[0]);
	}

	public PermissionConfigurationDTO[] getPermissions(ParmsGetPermissions parms) throws TeamRepositoryException {
		IProjectArea projectArea = fetchProjectArea(parms.processAreaItemId);
		List<PermissionConfigurationDTO> permissions = new ArrayList<PermissionConfigurationDTO>();
		ProcessConfigurationElement granted = child(projectConfiguration(projectArea), "permissions");
		for (ProcessConfigurationElement role : children(granted, "role")) {
			if (!role.getAttribute("id").equals(parms.roleId))
				continue;
			for (ProcessConfigurationElement operation : children(role, "operation")) {
				String operationId = operation.getAttribute("id");
				permissions.add(permission(operationId));
				for (ProcessConfigurationElement action : children(operation, "action"))
					permissions.add(permission(operationId + "/" + action.getAttribute("id")));
			}
		}
		return permissions.toArray(new PermissionConfigurationDTO[permissions.size()]);
	}

	private ProjectAreaDTO toDTO(IProjectArea projectArea) throws TeamRepositoryException {
		ProjectAreaDTO dto = RestFactory.eINSTANCE.createProjectAreaDTO();
		dto.setItemId(projectArea.getItemId().getUuidValue());
		dto.setName(projectArea.getName());
		dto.setSummary(((ProjectArea) projectArea).getSummary());
		dto.setArchived(projectArea.isArchived());
		ProcessDTO process = RestFactory.eINSTANCE.createProcessDTO();
		// Every user holds role "default" (see ServerProcess), defined or not.
		process.getRoles().add(role("default"));
		for (ProcessConfigurationElement definition : children(child(projectConfiguration(projectArea), "role-definitions"), "role-definition")) {
			if (!"default".equals(definition.getAttribute("id")))
				process.getRoles().add(role(definition.getAttribute("id")));
		}
		dto.setProcessDTO(process);
		return dto;
	}

	private static ProcessRoleDTO role(String id) {
		ProcessRoleDTO role = RestFactory.eINSTANCE.createProcessRoleDTO();
		role.setId(id);
		return role;
	}

	private static PermissionConfigurationDTO permission(String id) {
		PermissionConfigurationDTO permission = RestFactory.eINSTANCE.createPermissionConfigurationDTO();
		permission.setId(id);
		permission.setEnabled(true);
		return permission;
	}

	private ProjectConfigurationElement projectConfiguration(IProjectArea projectArea) throws TeamRepositoryException {
		String xml = ServerProcess.readSpecification(projectArea, getService(IContentService.class));
		if (xml == null)
			return null;
		ProcessSpecificationModel model = new ProcessSpecificationModel();
		model.initialize(xml);
		return model.getProjectConfiguration();
	}

	private static ProcessConfigurationElement child(ProcessConfigurationElement parent, String name) {
		return parent == null ? null : parent.getChild(name);
	}

	private static List<ProcessConfigurationElement> children(ProcessConfigurationElement parent, String name) {
		List<ProcessConfigurationElement> children = new ArrayList<ProcessConfigurationElement>();
		if (parent != null) {
			for (IProcessConfigurationElement child : parent.getChildren()) {
				if (child.getName().equals(name))
					children.add((ProcessConfigurationElement) child);
			}
		}
		return children;
	}

	/** Adds the posted roles and permissions to the project area's process specification. */
	private void updateSpecification(ProjectArea projectArea, ParmsPostProjectArea parms) throws TeamRepositoryException {
		List<String> roles = new ArrayList<String>();
		JsonObject rolesJson = json(parms.jsonRoles);
		if (rolesJson.has("add")) {
			for (JsonElement role : rolesJson.getAsJsonArray("add"))
				roles.add(role.getAsJsonObject().get("id").getAsString());
		}
		List<String[]> grants = new ArrayList<String[]>();
		if (parms.jsonProjectConfigurationPermissions != null) {
			for (String permissions : parms.jsonProjectConfigurationPermissions) {
				JsonObject rolesToOperations = json(permissions).getAsJsonObject("granted").getAsJsonObject("rolesToOperations");
				for (Map.Entry<String, JsonElement> role : rolesToOperations.entrySet()) {
					for (Map.Entry<String, JsonElement> operation : role.getValue().getAsJsonObject().entrySet()) {
						for (JsonElement grant : operation.getValue().getAsJsonArray()) {
							for (JsonElement action : grant.getAsJsonObject().getAsJsonArray("actionPaths"))
								grants.add(new String[] { role.getKey(), operation.getKey(), action.getAsString() });
						}
					}
				}
			}
		}
		if (roles.isEmpty() && grants.isEmpty())
			return;
		IContentService contentService = getService(IContentService.class);
		String xml = ServerProcess.readSpecification(projectArea, contentService);
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml == null ? "<process-specification/>" : xml)));
			Element projectConfiguration = ensureChild(document.getDocumentElement(), "project-configuration", null);
			Element definitions = ensureChild(projectConfiguration, "role-definitions", null);
			for (String role : roles)
				ensureChild(definitions, "role-definition", role);
			Element permissions = ensureChild(projectConfiguration, "permissions", null);
			for (String[] grant : grants) {
				Element operation = ensureChild(ensureChild(permissions, "role", grant[0]), "operation", grant[1]);
				if (!grant[2].isEmpty())
					ensureChild(operation, "action", grant[2]);
			}
			StringWriter text = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(text));
			byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
			IContent old = projectArea.getProcessData().get(IProcessContainer.PROCESS_SPECIFICATION_KEY);
			IContent content = contentService.storeContent3("text/xml", "UTF-8", LineDelimiter.LINE_DELIMITER_NONE,
					new ByteArrayInputStream(bytes), bytes.length, old == null ? null : old.getContentId(),
					HashCode.createHashCode(new ByteArrayInputStream(bytes)));
			projectArea.getProcessData().put(IProcessContainer.PROCESS_SPECIFICATION_KEY, content);
		} catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException
				| javax.xml.transform.TransformerException e) {
			throw new TeamRepositoryException("Cannot update the process specification of " + projectArea.getName(), e);
		}
	}

	/** The child element of that name (and id, when id is not null), appended when missing. */
	private static Element ensureChild(Element parent, String name, String id) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && name.equals(((Element) node).getTagName())
					&& (id == null || id.equals(((Element) node).getAttribute("id"))))
				return (Element) node;
		}
		Element child = parent.getOwnerDocument().createElement(name);
		if (id != null)
			child.setAttribute("id", id);
		parent.appendChild(child);
		return child;
	}

	private static JsonObject json(String text) {
		return text == null || text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
	}

	private static List<String> strings(JsonObject object, String member) {
		List<String> strings = new ArrayList<String>();
		if (object.has(member)) {
			for (JsonElement element : object.getAsJsonArray(member))
				strings.add(element.getAsString());
		}
		return strings;
	}

	private static IContributorHandle contributor(String itemId) {
		return (IContributorHandle) IContributor.ITEM_TYPE.createItemHandle(UUID.valueOf(itemId), null);
	}

	private IProjectArea fetchProjectArea(String itemId) throws TeamRepositoryException {
		return (IProjectArea) getRepository().fetchItem(IProjectArea.ITEM_TYPE.createItemHandle(UUID.valueOf(itemId), null),
				IRepositoryItemService.COMPLETE);
	}

	private IRepositoryItemService getRepository() {
		return getService(IRepositoryItemService.class);
	}
}
