// Stand-in for the host team server: IWorkItemServer over the item store, the link service and the
// project areas' process configuration. It reads these <configuration-data> of a project area:
//   com.ibm.team.workitem.configuration.workItemTypes: <type id name> elements (anywhere below);
//     a type may hold <customAttribute id name type> elements. No such data: every type id is valid.
//   com.ibm.team.workitem.configuration.workflow: <workflow [startState] [types="t1,t2"]> holding
//     <state id name> (optionally with <action id/> and <resolution id/> children: the actions of
//     the state, its resolutions) and <action id name state="target state"> (with <resolution id/>).
//     A workflow without "types" serves every type; none at all: a default workflow
//     New -> In Progress -> Done.
//   com.ibm.team.workitem.configuration.enumerations: <enumeration attributeTypeId> holding
//     <literal id name [default="true"]>. Without it, "priority" and "severity" have defaults.
// Saves run the operation com.ibm.team.workitem.operation.workItemSave through the project area's
// process (advisors, the save, participants) with an ISaveParameter as its data.
package com.ibm.team.workitem.service.internal;

import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.service.ILinkService;
import com.ibm.team.links.service.ILinkServiceLibrary;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProcessConfigurationData;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IDynamicItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.repository.common.service.IContributorService;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.workitem.common.internal.model.Category;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.internal.model.WorkItemReferences;
import com.ibm.team.workitem.common.internal.model.impl.AttributeImpl;
import com.ibm.team.workitem.common.internal.model.impl.EnumerationImpl;
import com.ibm.team.workitem.common.internal.model.impl.SaveParameter;
import com.ibm.team.workitem.common.internal.model.impl.WorkItemAttributes;
import com.ibm.team.workitem.common.internal.model.impl.WorkItemTypeImpl;
import com.ibm.team.workitem.common.internal.model.impl.WorkflowInfoImpl;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IAttributeHandle;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IEnumeration;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IPriority;
import com.ibm.team.workitem.common.model.ISeverity;
import com.ibm.team.workitem.common.model.IState;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;
import com.ibm.team.workitem.common.model.IWorkItemType;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.workflow.IWorkflowAction;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A progress monitor passed to any public method here goes unused, as in AuditableServer, where
 * the host server takes one to report progress and to allow cancelling.
 */
public class WorkItemServer extends AuditableServer implements IWorkItemServer {
	public static final String WORK_ITEM_SAVE_OPERATION_ID = "com.ibm.team.workitem.operation.workItemSave";
	public static final String WORK_ITEM_TYPES = "com.ibm.team.workitem.configuration.workItemTypes";
	public static final String WORKFLOW = "com.ibm.team.workitem.configuration.workflow";
	public static final String ENUMERATIONS = "com.ibm.team.workitem.configuration.enumerations";
	private static final String PLUGIN_ID = "com.ibm.team.workitem.service";
	/** The root category every project area gets for new work items. */
	private static final String DEFAULT_CATEGORY = "Unassigned";
	private static final String UNASSIGNED_USER_ID = "unassigned";

	/** The last id given out: a save may still be running when the next id is asked for. */
	private int fLastId;

	// Work item types and new work items

	public IWorkItemType findWorkItemType(IProjectAreaHandle projectArea, String typeId, IProgressMonitor monitor)
			throws TeamRepositoryException {
		IProcessConfigurationElement[] types = configuration(projectArea, WORK_ITEM_TYPES);
		if (types == null) {
			return new WorkItemTypeImpl(typeId, projectArea);
		}
		IProcessConfigurationElement type = typeElement(types, typeId);
		return type == null ? null : new WorkItemTypeImpl(typeId, projectArea);
	}

	public IWorkItem createWorkItem2(IWorkItemType type) throws TeamRepositoryException {
		IProjectAreaHandle projectArea = type.getProjectArea();
		WorkItem workItem = (WorkItem) IWorkItem.ITEM_TYPE.createItem();
		workItem.setContextId(projectArea.getItemId());
		workItem.setWorkItemType(type.getIdentifier());
		workItem.setProjectArea(projectArea);
		workItem.setCategory(findDefaultCategory(projectArea));
		workItem.setState2(workflow(projectArea, type.getIdentifier()).getStartState());
		workItem.setPriority(defaultLiteral(projectArea, "priority", IPriority.class));
		workItem.setSeverity(defaultLiteral(projectArea, "severity", ISeverity.class));
		workItem.setCreator(getAuthenticatedContributor());
		workItem.setCreationDate(new Timestamp(System.currentTimeMillis()));
		workItem.setOwner(findUnassignedContributor());
		IProcessConfigurationElement[] types = configuration(projectArea, WORK_ITEM_TYPES);
		IProcessConfigurationElement typeElement = types == null ? null : typeElement(types, type.getIdentifier());
		if (typeElement != null) {
			for (IProcessConfigurationElement custom : elements(typeElement.getChildren(), "customAttribute")) {
				workItem.addCustomAttribute(findAttribute(projectArea, custom.getAttribute("id"), null));
			}
		}
		return workItem;
	}

	/** The contributor "unassigned", the owner of new work items; made on first use when the repository has none. */
	private synchronized IContributorHandle findUnassignedContributor() throws TeamRepositoryException {
		IContributorHandle unassigned = getService(IContributorService.class).fetchContributorByUserId(UNASSIGNED_USER_ID);
		if (unassigned == null) {
			IContributor contributor = (IContributor) IContributor.ITEM_TYPE.createItem();
			contributor.setUserId(UNASSIGNED_USER_ID);
			contributor.setName("Unassigned"); //$NON-NLS-1$
			unassigned = (IContributorHandle) getItemService().saveItem(contributor).getItemHandle();
		}
		return unassigned;
	}

	public IWorkItem findWorkItemById(int id, ItemProfile<IWorkItem> profile, IProgressMonitor monitor)
			throws TeamRepositoryException {
		BaseWorkItemQueryModel.WorkItemQueryModel model = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.filter(model.id()._eq(Integer.valueOf(id)));
		List<IItemHandle> handles = query(query, new Object[0]);
		return handles.isEmpty() ? null : (IWorkItem) getItemService().fetchItem(handles.get(0), properties(profile));
	}

	/** One above the highest id stored (work items may be stored with ids of their own) or given out. */
	private synchronized int nextId() throws TeamRepositoryException {
		BaseWorkItemQueryModel.WorkItemQueryModel model = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.orderByDsc(model.id());
		query.setResultLimit(1);
		List<IItemHandle> highest = query(query, new Object[0]);
		int stored = highest.isEmpty() ? 0 : ((IWorkItem) getItemService().fetchItem(highest.get(0), null)).getId();
		fLastId = Math.max(fLastId, stored) + 1;
		return fLastId;
	}

	// Saving

	public IStatus saveWorkItem2(IWorkItem workItem, IWorkItemReferences references, String workflowAction)
			throws TeamRepositoryException {
		final WorkItem workingCopy = (WorkItem) workItem;
		final IProjectAreaHandle projectArea = workingCopy.getProjectArea();
		WorkItem oldState = workingCopy.isNewItem() ? null
				: (WorkItem) getItemService().fetchItem(workingCopy.getItemHandle(), null);
		if (workflowAction != null) {
			WorkflowInfoImpl workflow = workflow(projectArea, workingCopy.getWorkItemType());
			Identifier<IState> state = workflow.getActionResultState(Identifier.create(IWorkflowAction.class, workflowAction));
			if (state != null) {
				workingCopy.setState2(state);
			}
		}
		final WorkItemReferences newReferences = (WorkItemReferences) (references != null ? references
				: resolveWorkItemReferences(workingCopy, null));
		IProjectAreaHandle newProcessArea = oldState != null && !projectArea.sameItemId(oldState.getProjectArea())
				? projectArea : null;
		final SaveParameter parameter = new SaveParameter(workingCopy, oldState, newReferences, newProcessArea);
		AdvisableOperation operation = new AdvisableOperation(WORK_ITEM_SAVE_OPERATION_ID, parameter, projectArea) {
			public IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor)
					throws TeamRepositoryException {
				save(workingCopy, parameter, newReferences);
				return null;
			}
		};
		IOperationReport report = getService(IProcessServerService.class).getServerProcess(projectArea)
				.adviseAndExecute(operation);
		int severity = report == null ? IStatus.OK : report.getSeverity();
		return severity == IStatus.OK ? Status.OK_STATUS : new Status(severity, PLUGIN_ID, "Work item " //$NON-NLS-1$
				+ workingCopy.getId() + " saved with problems"); //$NON-NLS-1$
	}

	/** The save proper: id for a new work item, the item, its link changes; the working copy follows the new state. */
	private void save(WorkItem workingCopy, SaveParameter parameter, WorkItemReferences references)
			throws TeamRepositoryException {
		if (workingCopy.isNewItem() && workingCopy.getId() <= 0) {
			workingCopy.setId(nextId());
		}
		IItem saved = getItemService().saveItem(workingCopy);
		List<ILink> stored = new ArrayList<ILink>();
		ILinkServiceLibrary links = getLinkLibrary();
		for (ILink link : references.getCreatedLinks()) {
			stored.add(links.saveLink(link));
		}
		links.deleteLinks(references.getDeletedLinks());
		references.saved(stored);
		if (!workingCopy.isImmutable()) {
			((ItemHandle) workingCopy).setStateId(saved.getStateId());
			((Item) workingCopy).setModified(saved.modified());
			((Item) workingCopy).setModifiedBy(saved.modifiedBy());
			((Auditable) workingCopy).setPredecessor(((Auditable) saved).getPredecessor());
		}
		parameter.setNewState((WorkItem) saved);
	}

	private ILinkServiceLibrary getLinkLibrary() {
		return (ILinkServiceLibrary) getService(ILinkService.class).getServiceLibrary(ILinkServiceLibrary.class);
	}

	public IWorkItemReferences resolveWorkItemReferences(IWorkItemHandle workItem, IProgressMonitor monitor)
			throws TeamRepositoryException {
		IWorkItemHandle handle = workItem instanceof IItem ? (IWorkItemHandle) ((IItem) workItem).getItemHandle() : workItem;
		WorkItemReferences references = new WorkItemReferences(handle);
		ILinkServiceLibrary links = getLinkLibrary();
		IReference self = links.referenceFactory().createReferenceToItem(handle);
		for (ILink link : links.findLinks(self).getAllLinksFromHereOn()) {
			references.addStoredLink(link);
		}
		return references;
	}

	// Workflows

	public IWorkflowInfo findWorkflowInfo(IWorkItem workItem, IProgressMonitor monitor) throws TeamRepositoryException {
		return workflow(workItem.getProjectArea(), workItem.getWorkItemType());
	}

	private WorkflowInfoImpl workflow(IProjectAreaHandle projectArea, String typeId) {
		IProcessConfigurationElement chosen = null;
		IProcessConfigurationElement[] data = configuration(projectArea, WORKFLOW);
		if (data != null) {
			for (IProcessConfigurationElement workflow : elements(data, "workflow")) {
				String types = workflow.getAttribute("types");
				if (types == null && chosen == null) {
					chosen = workflow;
				} else if (types != null && Arrays.asList(types.split("\\s*,\\s*")).contains(typeId)) {
					chosen = workflow;
					break;
				}
			}
		}
		return chosen == null ? defaultWorkflow() : workflow(chosen);
	}

	private static WorkflowInfoImpl workflow(IProcessConfigurationElement element) {
		WorkflowInfoImpl workflow = new WorkflowInfoImpl();
		for (IProcessConfigurationElement child : element.getChildren()) {
			if ("state".equals(child.getName())) {
				workflow.addState(child.getAttribute("id"), child.getAttribute("name"), ids(child, "action"),
						ids(child, "resolution"));
			} else if ("action".equals(child.getName())) {
				workflow.addAction(child.getAttribute("id"), child.getAttribute("name"), child.getAttribute("state"),
						ids(child, "resolution"));
			}
		}
		if (element.getAttribute("startState") != null) {
			workflow.setStartState(element.getAttribute("startState"));
		}
		return workflow;
	}

	private static WorkflowInfoImpl defaultWorkflow() {
		WorkflowInfoImpl workflow = new WorkflowInfoImpl();
		List<String> none = Collections.emptyList();
		workflow.addState("1", "New", none, none);
		workflow.addState("2", "In Progress", none, none);
		workflow.addState("3", "Done", none, Collections.singletonList("fixed"));
		workflow.addAction("start", "Start Working", "2", none);
		workflow.addAction("resolve", "Resolve", "3", Collections.singletonList("fixed"));
		workflow.addAction("reopen", "Reopen", "1", none);
		return workflow;
	}

	private static List<String> ids(IProcessConfigurationElement element, String name) {
		List<String> ids = new ArrayList<String>();
		for (IProcessConfigurationElement child : elements(element.getChildren(), name)) {
			ids.add(child.getAttribute("id"));
		}
		return ids;
	}

	// Attributes and enumerations

	public IAttribute findAttribute(IProjectAreaHandle projectArea, String identifier, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// Unlike the host server, where this is a lookup only, a miss here creates and saves an
		// attribute when the identifier is built in or declared as a customAttribute. The call can
		// therefore write to the repository, and null comes back only when neither case applies.
		IDynamicItemQueryModel model = root(IAttribute.ITEM_TYPE);
		IPredicate predicate = inProjectArea(model, projectArea)
				._and(((IStringField) model.getField("identifier"))._eq(identifier));
		List<IItem> found = fetch(query(IAttribute.ITEM_TYPE, predicate, new Object[0]), null);
		if (!found.isEmpty()) {
			return (IAttribute) found.get(0);
		}
		String[] builtIn = WorkItemAttributes.all().get(identifier);
		if (builtIn != null) {
			return saveAttribute(newAttribute(projectArea, identifier, builtIn[0], builtIn[1]), null);
		}
		IProcessConfigurationElement[] types = configuration(projectArea, WORK_ITEM_TYPES);
		if (types != null) {
			for (IProcessConfigurationElement custom : elements(types, "customAttribute")) {
				if (identifier.equals(custom.getAttribute("id"))) {
					return saveAttribute(newAttribute(projectArea, identifier, custom.getAttribute("type"),
							custom.getAttribute("name")), null);
				}
			}
		}
		return null;
	}

	/** The attributes of the project area: the built-in ones and the custom ones. */
	@SuppressWarnings("unchecked")
	public List<IAttribute> findAttributes(IProjectAreaHandle projectArea, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// Each built-in attribute not yet stored is saved by findAttribute before the query, so
		// the list below includes them. Listing attributes therefore also writes to the
		// repository, where the host server's listing only reads.
		for (String identifier : WorkItemAttributes.all().keySet()) {
			findAttribute(projectArea, identifier, monitor);
		}
		IDynamicItemQueryModel model = root(IAttribute.ITEM_TYPE);
		return (List<IAttribute>) (List<?>) fetch(query(IAttribute.ITEM_TYPE, inProjectArea(model, projectArea),
				new Object[0]), null);
	}

	public IAttribute createNewAttribute(IProjectAreaHandle projectArea, String identifier, String attributeType,
			String displayName, IProgressMonitor monitor) throws TeamRepositoryException {
		return newAttribute(projectArea, identifier, attributeType, displayName);
	}

	private static AttributeImpl newAttribute(IProjectAreaHandle projectArea, String identifier, String type,
			String displayName) {
		AttributeImpl attribute = (AttributeImpl) IAttribute.ITEM_TYPE.createItem();
		attribute.setContextId(projectArea.getItemId());
		attribute.setProjectArea(projectArea);
		attribute.setIdentifier(identifier);
		attribute.setAttributeType(type);
		attribute.setDisplayName(displayName == null ? identifier : displayName);
		return attribute;
	}

	public IAttribute saveAttribute(IAttribute attribute, IProgressMonitor monitor) throws TeamRepositoryException {
		return (IAttribute) getItemService().saveItem(attribute);
	}

	public IEnumeration<? extends ILiteral> resolveEnumeration(IAttributeHandle attribute, IProgressMonitor monitor)
			throws TeamRepositoryException {
		IAttribute resolved = attribute instanceof IAttribute ? (IAttribute) attribute
				: (IAttribute) getItemService().fetchItem(attribute, null);
		return enumeration(resolved.getProjectArea(), resolved.getAttributeType());
	}

	private EnumerationImpl enumeration(IProjectAreaHandle projectArea, String attributeTypeId) {
		EnumerationImpl enumeration = new EnumerationImpl();
		IProcessConfigurationElement[] data = configuration(projectArea, ENUMERATIONS);
		if (data != null) {
			for (IProcessConfigurationElement element : elements(data, "enumeration")) {
				if (attributeTypeId.equals(element.getAttribute("attributeTypeId"))) {
					for (IProcessConfigurationElement literal : elements(element.getChildren(), "literal")) {
						enumeration.add(new EnumerationImpl.Literal(literal.getAttribute("id"), literal.getAttribute("name")),
								"true".equals(literal.getAttribute("default")));
					}
					return enumeration;
				}
			}
		}
		if ("priority".equals(attributeTypeId)) {
			addDefaults(enumeration, "priority.literal.", "Unassigned", "Low", "Medium", "High");
		} else if ("severity".equals(attributeTypeId)) {
			addDefaults(enumeration, "severity.literal.", "Unclassified", "Minor", "Normal", "Major", "Critical", "Blocker");
		}
		return enumeration;
	}

	private static void addDefaults(EnumerationImpl enumeration, String prefix, String... names) {
		for (String name : names) {
			enumeration.add(new EnumerationImpl.Literal(prefix + name.toLowerCase(), name), false);
		}
	}

	private <T> Identifier<T> defaultLiteral(IProjectAreaHandle projectArea, String attributeTypeId, Class<T> kind) {
		ILiteral literal = enumeration(projectArea, attributeTypeId).getDefaultEnumerationLiteral();
		return literal == null ? null : Identifier.create(kind, literal.getIdentifier2().getStringIdentifier());
	}

	// Categories

	public ICategory createCategory(IProjectAreaHandle projectArea, String name, IProgressMonitor monitor)
			throws TeamRepositoryException {
		Category category = (Category) ICategory.ITEM_TYPE.createItem();
		category.setContextId(projectArea.getItemId());
		category.setProjectArea(projectArea);
		category.setName(name);
		return category;
	}

	public ICategory createSubcategory(ICategoryHandle parent, String name, IProgressMonitor monitor)
			throws TeamRepositoryException {
		ICategory parentCategory = (ICategory) getItemService().fetchItem(parent, null);
		Category category = (Category) createCategory(parentCategory.getProjectArea(), name, monitor);
		category.setParent(parent);
		return category;
	}

	public ICategory saveCategory(ICategory category, IProgressMonitor monitor) throws TeamRepositoryException {
		Category c = (Category) category;
		List<Object> teamAreas = new ArrayList<Object>(c.getTeamAreas());
		for (int i = 0; i < teamAreas.size(); i++) {
			if (teamAreas.get(i) instanceof IItem) {
				c.getTeamAreas().set(i, (com.ibm.team.process.common.ITeamAreaHandle) ((IItem) teamAreas.get(i)).getItemHandle());
			}
		}
		return (ICategory) getItemService().saveItem(c);
	}

	/** The project area's root category for new work items, made on first use. */
	public synchronized ICategoryHandle findDefaultCategory(IProjectAreaHandle projectArea) throws TeamRepositoryException {
		IDynamicItemQueryModel model = root(ICategory.ITEM_TYPE);
		IPredicate predicate = inProjectArea(model, projectArea)
				._and(((IStringField) model.getField("name"))._eq(DEFAULT_CATEGORY))
				._and(model.getReference("parent").getField("itemId")._isNull());
		List<IItemHandle> found = query(ICategory.ITEM_TYPE, predicate, new Object[0]);
		if (!found.isEmpty()) {
			return (ICategoryHandle) found.get(0);
		}
		return (ICategoryHandle) saveCategory(createCategory(projectArea, DEFAULT_CATEGORY, null), null).getItemHandle();
	}

	// Process configuration

	private static IPredicate inProjectArea(IDynamicItemQueryModel model, IProjectAreaHandle projectArea) {
		return ((IUUIDField) model.getReference("projectArea").getField("itemId"))._eq(projectArea.getItemId());
	}

	/** The elements of the project area's configuration data, or null when its process has none. */
	private IProcessConfigurationElement[] configuration(IProjectAreaHandle projectArea, String id) {
		try {
			IProcessConfigurationData data = getService(IProcessServerService.class).getServerProcess(projectArea)
					.getProjectConfigurationData(id);
			return data == null ? null : data.getElements();
		} catch (TeamRepositoryException e) {
			return null;
		}
	}

	private static IProcessConfigurationElement typeElement(IProcessConfigurationElement[] types, String typeId) {
		for (IProcessConfigurationElement type : elements(types, "type")) {
			if (typeId.equals(type.getAttribute("id"))) {
				return type;
			}
		}
		return null;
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
}
