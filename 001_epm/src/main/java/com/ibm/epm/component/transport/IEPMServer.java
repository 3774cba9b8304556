package com.ibm.epm.component.transport;

import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.transport.internal.EPMResourceReferences;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.ILinkCollection;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.service.ProcessDataValidationException;
import com.ibm.team.process.internal.common.rest.PermissionConfigurationDTO;
import com.ibm.team.process.internal.common.service.IProcessRestService;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.IManagedItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IAttributeHandle;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Server-side facade the transport layer uses for repository work: resources and their handles,
 * links, queries, work items, process areas, contributors and permissions. Nearly every call
 * reports failure as EPMException. The process-definition calls and updateWorkItemPriority also
 * raise TeamRepositoryException, while getRepositoryURI and getAuthenticatedContributor2 declare
 * no checked exception.
 */
public interface IEPMServer {

    /**
     * Project area access levels as plain int codes 0 to 4, so the compiler cannot reject an
     * out-of-range value. Members of a nested interface are implicitly public static final, and
     * the nested interface itself is implicitly static.
     */
    public interface PROJECT_AREA_ACESS_LEVELS {
        /**
         * Zero is the default of an uninitialised int field, so an access level that was never set
         * reads as PUBLIC.
         */
        int PUBLIC = 0;
        int NO_ONE = 1;
        int MEMBERS_ONLY = 2;
        int MEMBERS_AND_CONFIGURED_USERS = 3;
        int CONFIGURED_USERS = 4;
    }

    /**
     * Returned as a String, so callers should not assume it parses as a number.
     */
    public String getIncrementalId() throws EPMException;

    public IEPMResource createResource(String identity) throws EPMException;

    /**
     * Returns an IEPMResource rather than void, so callers continue with the returned instance,
     * which need not be the argument.
     */
    public IEPMResource saveResource(final IEPMResource resource, final IRepositoryItemService itemService, MessageContext context)
                    throws EPMException;

    /**
     * Deletion runs through the supplied item service, so the caller decides which service
     * performs it.
     */
    public void deleteResource(final IEPMResourceHandle handle, final IRepositoryItemService itemService) throws EPMException;

    /**
     * Finds one resource by resourceId, using idField within queryModel.
     */
    public IEPMResourceHandle getResourceByUri(final String resourceId, final IStringField idField, final IItemQueryModel queryModel)
                    throws EPMException;

    /**
     * Same lookup as getResourceByUri, but it returns a bare item handle without resource
     * metadata.
     */
    @Deprecated
    public IItemHandle getItemHandleByUri(final String resourceId, final IStringField idField, final IItemQueryModel queryModel)
                    throws EPMException;

    /**
     * Collection counterpart of getResourceByUri, matching collectionId against collectionField
     * and possibly returning several handles.
     */
    public IEPMResourceHandle[] getResourcesByCollectionUri(final String collectionId, final IStringField collectionField, final IItemQueryModel queryModel)
                    throws EPMException;

    /**
     * maxResult bounds how many handles come back, and queryParameters supply the values for the
     * query's parameters.
     */
    public IEPMResourceHandle[] queryForResources(final IItemQuery query, final Object[] queryParameters, final int maxResult)
                    throws EPMException;

    /**
     * The profile decides which properties are loaded when the handle is resolved.
     */
    public IEPMResource resolveResource(final IEPMResourceHandle handle, final ResourceProfile profile) throws EPMException;

    /**
     * Follows the links that the link definition describes, starting from source.
     */
    public IEPMResourceHandle[] getLinkedResources(final IEPMResourceHandle source, final ILinkDefinition description) throws EPMException;
    
    /*
     * Method to get all resources which link to this handle
     */
    public IEPMResourceHandle[] getResourcesLinkTo(final IEPMResourceHandle target, final ILinkDefinition description) throws EPMException;
    
    /**
     * Takes a plain item handle and a link type id instead of a resource handle and a definition.
     */
    public IEPMResourceHandle[] getSourceLinkedResourcesForItem(final IItemHandle item, final String linkType) throws EPMException;
    
    public IEPMResourceHandle[] getTargetLinkedResourcesForItem(final IItemHandle item, final String linkType) throws EPMException;
    
    public IEPMResourceHandle[] getLinkedResourcesForItem(final IItemHandle item, final String linkType) throws EPMException;

    /**
     * Returns plain IItemHandle values rather than resource handles.
     */
    public IItemHandle[] getLinkedObjectsForResource(final IEPMResourceHandle source, final String linkType) throws EPMException;
    
    /**
     * Single link of linkType between two resources.
     */
    public ILink getLinkBetweenResources(final IEPMResourceHandle source, final IEPMResourceHandle target, final String linkType) throws EPMException;

    /**
     * should be used to read the the links from a source where additional information in the linked
     * items are of interest
     * 
     * @param source
     * @param linkType
     * @return a list of linked EPMResources with the same type than source
     * @throws EPMException
     */
    public IEPMResourceHandle[] getLinkedResourcesForSource(final IEPMResourceHandle source, final String linkType) throws EPMException;

    /**
     * Should be used to read the the links from a specific target where additional information in the
     * linked items are of interest
     * 
     * @param target
     * @param linkType
     * @return a list of linked EPMResources with the same type than source
     * @throws EPMException
     */
    public IEPMResourceHandle[] getLinkedResourcesForTarget(final IEPMResourceHandle target, final String linkType) throws EPMException;

    /**
     * Return the resources at the other end of links from source. Source is an end of the link using
     * linkType and all common are resolved as JFSObjects and then moved via references onto the result
     * 
     * @param source an end of the link
     * @param linkType the used linktype
     * @param refDesc description to describe the references onto the result
     * @return an array of EPMResources (of type refDesc.getResourceTypeClass())
     * @throws EPMException
     */
    public IEPMResourceHandle[] getLinksAsReferencesForSource(final IEPMResourceHandle source, final String linkType, final IReferenceDefinition refDesc)
                    throws EPMException;

    /**
     * Return the resources at the other end of links from target. Target is an end of the link using
     * linkType and all common are resolved as JFSObjects and then moved via references onto the result
     * 
     * @param target an end of the link
     * @param linkType the used linktype
     * @param refDesc description to describe the references onto the result
     * @return an array of EPMResources (of type refDesc.getResourceTypeClass())
     * @throws EPMException
     */
    public IEPMResourceHandle[] getLinksAsReferencesForTarget(final IEPMResourceHandle target, final String linkType, final IReferenceDefinition refDesc)
                    throws EPMException;

    /**
     * Boolean forms of the linked-resource lookups that report only whether a link exists.
     */
    public abstract boolean hasLinksForResource(final IEPMResourceHandle source, final ILinkDefinition description) throws EPMException;

    public abstract boolean hasLinksForSource(final IEPMResourceHandle source, final String linkType) throws EPMException;

    public abstract boolean hasLinksForTarget(final IEPMResourceHandle target, final String linkType) throws EPMException;

    public abstract void linkResources(final IEPMResourceHandle source, final IEPMResourceHandle target, final String linkType) throws EPMException;

    /**
     * Mixed form: the source is a resource handle and the target is a plain item handle.
     */
    public abstract void linkSourceResourceWithTargetItem(final IEPMResourceHandle sourceHandle, final IItemHandle targetItemHandle, final String linkType) throws EPMException;

    /**
     * Removes the links of source regardless of link type.
     */
    public abstract void deleteAllLinksForResource(final IEPMResourceHandle source) throws EPMException;

    /**
     * Generic over IManagedItem, so the saved item comes back with the caller's static type.
     */
    public <T extends IManagedItem> T saveItem(final T item, IRepositoryItemService itemService) throws EPMException;

    /**
     * The profile's type parameter fixes the returned handle type, so callers need no cast.
     */
    public <T extends IItemHandle> T resolveIItemHandle(final IItemHandle handle, final ResourceProfile<T> pResourceProfile) throws EPMException;

    /**
     * Raw List and ResourceProfile types leave element types unchecked, so callers cast each entry
     * themselves.
     */
    public List resolveIItemHandles(final List handles, final ResourceProfile pResourceProfile) throws EPMException;
    
	/**
	 * Issues the supplied query and returns a page representing a portion of the results.
	 * 
	 * @param query
	 * @param queryParameters
	 * @param pageSize
	 * @throws EPMException
	 */
	public abstract IItemQueryPage queryItems(IItemQuery query, Object[] queryParameters, int pageSize) throws EPMException;

    /**
     * Three forms of one query run: plain item handles, resource handles, or items resolved
     * through a profile. maxResult caps each of them.
     */
    public abstract List<IItemHandle> runQuery(IItemQuery query, Object[] queryParameters, int maxResult) throws EPMException ;
    
    public abstract List<IEPMResourceHandle> runQueryForResources(IItemQuery query, Object[] queryParameters, int maxResult) throws EPMException ;
    
    /**
     * Every result is resolved with the profile, so the profile's type parameter sets the list
     * element type.
     */
    public abstract <T extends IItemHandle> List<T> runQueryAndResolve(IItemQuery query, final Object[] queryParameters, final int maxResult, final ResourceProfile<T> profile)
                    throws EPMException;

    /**
     * Creating and saving are separate methods here, and saveWorkItem and
     * saveWorkItemWithReferences take the new item.
     */
    public abstract IWorkItem createWorkItem(IProjectAreaHandle projectAreaHandle, String workItemType) throws EPMException;
    
    public abstract void saveWorkItem(IWorkItem workItem, String description) throws EPMException;
    
    /**
     * allowMetadataMapping is a boxed Boolean, so null is a possible argument distinct from false.
     */
    public abstract void moveWorkItemToAnotherProjectArea(IWorkItem workItem, IProjectAreaHandle targetProjectAreaHandel, Boolean allowMetadataMapping) throws EPMException;
    
    /**
     * Returns a map with customAttr:Identifier as key. The value should be read with
     * .getResponseDocument().getValue()
     * 
     * @param workItem
     * @return HashMap<String:String> with customAttributes
     * @throws EPMException
     */
    public Map<String, Object> getCustomAttributes(IWorkItem workItem) throws EPMException;
    
    /**
     * Values arrive as String arrays per key, while getCustomAttributes returns Object values, so
     * a map that was read cannot be passed back as is.
     */
    public void setCustomAttributes(IWorkItem workItem, Map<String, String[]> customAttributes) throws EPMException;
    
    public abstract void saveWorkItemWithReferences(IWorkItem workItem, IWorkItemReferences references, final String description) throws EPMException;
    
    public abstract ICategory createCategory(IProjectArea projectArea, ITeamArea teamArea, ICategoryHandle resolvedParent) throws EPMException;
    
    /**
     * Loads by id with the given profile, whereas findWorkItemHandleById returns only the handle.
     */
    public abstract IWorkItem findWorkItemById(String workItemId, ResourceProfile<IWorkItem> workItemProfile) throws EPMException;
    
    public abstract IWorkItemHandle findWorkItemHandleById(String workItemId) throws EPMException;
    
    /**
     * maxResult caps how many work items are loaded.
     */
    public abstract List<IWorkItem> loadWorkItemsByType(String workItemType, ResourceProfile<IWorkItem> workItemProfile, final int maxResult) throws EPMException;
    
    public abstract IWorkItem loadWorkItemByTypeWithId(String workItemType, String workItemId, ResourceProfile<IWorkItem> workItemProfile) throws EPMException;
    
    /**
     * Same as loadWorkItemsByType, restricted to one project area.
     */
    public abstract List<IWorkItem> loadWorkItemsByTypeFromProjectArea(IProjectAreaHandle projectAreaHandle, String workItemType, ResourceProfile<IWorkItem> workItemProfile, final int maxResult) throws EPMException;

    /**
     * value is an untyped Object, so its runtime type has to fit the attribute named by
     * identifier.
     */
    public abstract void setAttributeValue(IWorkItem workItem, String identifier, Object value) throws EPMException;
    
    /**
     * Map keys are attribute identifiers, as in the single-value form.
     */
    public abstract void setAttributesValues(IWorkItem workItem, Map<String, Object> identifiersAndValues) throws EPMException;
    
	/**
	 * Note the lowercase i in Workitem, which differs from the other work item method names.
	 */
	public abstract void saveWorkitemWithAttribute(IWorkItem workItem, String identifier, Object val) throws EPMException;

	public abstract void saveWorkitemWithAttributes(IWorkItem workItem, Map<String, Object> identifiersAndValues) throws EPMException;

    public abstract IAttribute getAttribute(IWorkItem workItem, String identifier) throws EPMException;
    
    public abstract IAttribute resolveAttribute(IAttributeHandle attributeHandle) throws EPMException;
    
    public abstract IWorkItemReferences resolveWorkItemReferences(IWorkItemHandle workItemHandle) throws EPMException;
    
    public abstract IWorkflowInfo findWorkflowInfo(IWorkItem workItem) throws EPMException;
    
    /**
     * linkType is a link type id, and both ends are repository items. The URI variants below
     * handle ends that are remote URIs.
     */
    public abstract ILink createLink(String linkType, IItemHandle source, IItemHandle target) throws EPMException;
    
    /**
     * Create a link with the source-end being a HTTP URI reference to a non-CLM resource on a remote
     * server.
     * 
     * @param linkTypeId
     *            A database ID of the link type, this ID should be selected from
     *            ILinkType.Extension.idsOfURISourcesThatCanBeLinked so that there is also a label
     *            provided for the end-point
     * @param uri
     * @param target
     * @throws EPMException
     */
    public abstract ILink createURILinkAsSource(final String linkTypeId, URI uri, IItemHandle target) throws EPMException;
    
    /**
     * Create a link with the target-end being a HTTP URI reference to a non- CLM resource on a remote
     * server.
     * 
     * @param linkTypeId
     *            A database ID of the link type, this ID should be selected from
     *            ILinkType.Extension.idsOfURITargetsThatCanBeLinked so that there is also a label
     *            provided for end-point
     * @param source
     * @param uri
     * @throws EPMException
     */
    public abstract ILink createURILinkAsTarget(final String linkTypeId, IItemHandle source, URI uri) throws EPMException;
    
    /**
     * Finds links whose source end is the given URI.
     */
    public abstract Collection<ILink> findURILinksBySource(final String linkTypeId, URI uri) throws EPMException;
    
    /**
     * Three entry points to the same references: by handle, by handle filtered to one link type,
     * or from an already available item.
     */
    public abstract EPMResourceReferences resolveResourceReferencesForHandle(IItemHandle itemHandle) throws EPMException;

    /**
     * Resolve the resource references for the given handle
     * 
     * @param handle
     * @param linkTypeIdentifier
     * @return Only for the given type, null if no references found
     * @throws EPMException
     * 
     */
    public abstract EPMResourceReferences resolveResourceReferencesForLinkType(IItemHandle handle, String linkTypeIdentifier) throws EPMException;

    /**
     * Resolve the resource references for the given item. This is a shortcut if the item is available
     * 
     * @param item
     * @throws EPMException
     */
    public abstract EPMResourceReferences resolveResourceReferencesForItem(IItem item) throws EPMException;
    
    /**
     * All links of the item, whereas the next method restricts them to one link type.
     */
    public abstract ILinkCollection getLinks(IItemHandle itemHandle) throws EPMException;
    
    /**
     * The parameter is named target, in contrast to getLinksForLinkTypeWithSource.
     */
    public abstract ILinkCollection getLinksForLinkType(IItemHandle target, String linkType) throws EPMException;
    
    /**
     * Returns an array, unlike the ILinkCollection of the two methods above.
     */
    public abstract ILink[] getLinksForLinkTypeWithSource(IItemHandle source, String linkType) throws EPMException;
    
    public abstract IItemHandle[] getLinkedObjects(IItemHandle itemHandle, String linkType) throws EPMException;
    
    public abstract IItemHandle[] getTargetLinkedObjects(IItemHandle source, String linkType) throws EPMException;
    
    /**
     * Named as skipping the accessibility check that getTargetLinkedObjects carries, so pick it
     * only where that is intended.
     */
    public abstract IItemHandle[] getTargetLinkedObjectsWithOutAccessibilityCheck(IItemHandle source, String linkType) throws EPMException;
    
    public abstract IItemHandle[] getSourceLinkedObjects(IItemHandle target, String linkType) throws EPMException;

    /**
     * Named counterpart of getSourceLinkedObjects without the accessibility check.
     */
    public abstract IItemHandle[] getSourceLinkedObjectsWithOutAccessibilityCheck(IItemHandle target, String linkType) throws EPMException;
    
    /**
     * Link of linkType between two plain item handles.
     */
    public abstract ILink getLinkBetween(IItemHandle source, IItemHandle target, String linkType) throws EPMException;

    public abstract void removeLink(ILink link) throws EPMException;
    
    /**
     * Array form of removeLink.
     */
    public abstract void removeLinks(ILink[] links) throws EPMException;
    
    /**
     * Removes the link of linkType between two items without the caller fetching the link first.
     */
    public abstract void removeLinkBetween(IItemHandle source, IItemHandle target, String linkType) throws EPMException;
    
    /**
     * Returns the ProjectArea for a given name
     * 
     * @param projectAreaName
     * @return IProjectAreaHandle or null
     * @throws EPMException
     */
    public IProjectAreaHandle getProjectArea(String projectAreaName) throws EPMException;
    
    /**
     * The contributor is passed as a resource handle and the project area as a resolved item.
     */
    public abstract void addContributorToProject(IEPMResourceHandle contributor, IProjectArea projectArea) throws EPMException;
    
    /**
     * The roles come back as a single String.
     */
    public abstract String getContributorRoles(IEPMResourceHandle handle, IProjectArea projectArea) throws EPMException;
    
    /**
     * role is passed as a single name string.
     */
    public abstract void setRoleToContributor(IEPMResourceHandle userHandle, IProjectArea projArea, String role) throws EPMException;
    
    /**
     * 
     * @param operation
     * @param inside
     * @param comment A comment to be added to the operation.
     * @throws EPMException
     */
    public abstract void runOperation(AdvisableOperation operation, IProcessArea inside, final String comment) throws EPMException;
    /**
     * Check if there is a license for admin resources
     * 
     * @param adminResourceId
     */
    public abstract void validateLicenseForAdminResourcesOperation(final String adminResourceId) throws EPMException;
    
    /**
     * Check if the given user has Jazz admin rights
     * 
     * @param contributorId
     * @throws EPMException
     */
    public abstract void validateAdminRights(final String contributorId) throws EPMException;
    
    /**
     * Reads the configuration data named by filename from the process area.
     */
    public abstract IProcessConfigurationElement getConfigurationData(final String filename, IProcessArea processArea) throws EPMException;
    
    /**
     * Varargs, so it accepts any number of process items, including none.
     */
    public abstract IItem[] saveProcessItems(IProcessItem... items) throws EPMException;
    
    /**
     * Returns handles only, which must be resolved to read definition details.
     */
    public abstract IProcessDefinitionHandle[] getPredefinedProcesses() throws EPMException;
    
    /**
     * Throws repository and validation exceptions directly rather than EPMException, so callers
     * must handle them separately.
     */
    public abstract IProcessDefinition[] deployPredefinedProcessDefinitions(final String[] predefProcessIds) throws ProcessDataValidationException, TeamRepositoryException;
    
    /**
     * Also throws TeamRepositoryException instead of EPMException.
     */
    public abstract IProcessDefinition findProcessDefinition(final String processId) throws TeamRepositoryException;
    
    /**
     * accessLevel is a plain int like the PROJECT_AREA_ACESS_LEVELS codes.
     */
    public abstract IProjectAreaHandle createProjectArea(final String processDefinitionId, final String name, final int accessLevel, final String[] items, final String[] roles,
                    final String[] configuredUsers) throws EPMException;
    
    /**
     * Update a project area in concurrency with an id resolving process (EPMProjectAreaService)
     * 
     * @param projectArea
     * @param accessLevel
     * @param users
     * @param roles
     * @param groups
     * @param configuredUsers
     * @param configuredGroups
     * @param configuredRoles
     * @throws EPMException
     */
    public abstract void updateProjectArea(final IProjectArea projectArea, final int accessLevel, final String[] users, final String[] roles, final String[] groups,
                    final String[] configuredUsers, final String[] configuredGroups, final String[] configuredRoles) throws EPMException;
    
    /**
     * Check whether the current Contributor (from the HTTP session) has Jazz admin rights.
     * 
     * @throws EPMException
     */
    public abstract boolean isCurrentUserJazzAdmin() throws EPMException;
    
    /**
     * Check whether the given Contributor has Jazz admin rights.
     * 
     * @param contributor
     * @throws EPMException
     */
    public abstract boolean isUserJazzAdmin(final IContributor contributor) throws EPMException;
    
    /**
     * Declares no checked exception, unlike most methods here.
     */
    public abstract String getRepositoryURI();
    
    /**
     * @return the current Authenticated Contributor from the Http Session
     */
    public IContributorHandle getAuthenticatedContributor2();
    
    /**
     * Checks whether the current user has at least "read" access to this item
     * 
     * @param itemHandle The item to check
     * @return True if user has read access otherwise false
     * @throws EPMException
     */
    public boolean checkWhetherUserCanAccessThisHandle(IItemHandle itemHandle) throws EPMException;
    
    /**
     * Be aware of maxResults. Ensure that this is a limitation to max expected entries.
     * 
     * ensure itemtype is not null
     * 
     * @param queryString
     * @param parameters
     * @param itemType
     * @param maxResults
     * @return an array of itemHandles of the given type
     * @throws EPMException
     */
    public abstract IItemHandle[] runDataQuery(IDataQuery queryString, Object[] parameters, IItemType itemType, final int maxResults) throws EPMException;
    
    /**
     * Be aware of maxResults. Ensure that this is a limitation to max expected entries.
     * 
     * Run a data query for the represented index and resolve them as EPMResources afterwards
     * 
     * @param query describes the query to execute
     * @param parameters for the query
     * @param index representing the used index to query in. Results are resolved as EPMResources of this
     *            index
     * @param maxResults that are expected
     * @return an array of EPMResources. In general all resources using the represented index.
     * @throws EPMException
     */
	public abstract IEPMResourceHandle[] runDataQueryResources(IDataQuery query, Object[] parameters, IItemType index, final int maxResults) throws EPMException;
    
    /**
     * @param userId
     *            as IEPMIdentifier stored as a User into EPM
     * @return an IContributorHandle
     */
    public IContributorHandle getContributorByUserID(final String userId) throws EPMException;
    
    /**
     * Workitems are unique in EPM but ensure to accept multiple workitems.
     * 
     * @param workItem
     * @param contributor
     * @throws EPMException
     */
    public abstract void updateWorkItemOwner(IEPMResourceHandle workItem, IEPMResourceHandle contributor) throws EPMException;
    
    /**
     * Returns IItemHandle rather than IContributorHandle, so callers cast if they need the
     * contributor type.
     */
    public abstract IItemHandle getUnassignedContributor() throws EPMException;
    
    /**
     * Get Permissions to show them in admin resources of EPM.
     * 
     * @param parmsGetPermissions
     * @return an array of permission configurations
     * @throws EPMException if the process service causes an TeamRepositoryException
     */
    public abstract PermissionConfigurationDTO[] getPermissions(IProcessRestService.ParmsGetPermissions parmsGetPermissions) throws EPMException;
    
    /**
     * Removes the contributor with the given role from project area.
     * 
     * @param contributorHandle
     * @param projectArea
     * @param role
     * @throws EPMException
     */
    public void removeUserFromProject(IEPMResourceHandle contributorHandle, IProjectArea projectArea, IEPMResourceHandle role) throws EPMException;
    
    /**
     * Takes both the id string and the handle of the project area.
     */
    public IItemHandle updateProjectAreaName(String projectAreaId, IProjectAreaHandle projectAreaHandle) throws EPMException;

    /**
     * Save a work item's priority.
     * 
     * @param workItem the work item to save.
     * @param priorityNameAsString the priority as a string.
     * @param description
     * @throws EPMException
     * @throws TeamRepositoryException
     */
    public void updateWorkItemPriority(IWorkItem workItem, String priorityNameAsString, String description)
            throws EPMException, TeamRepositoryException;

    /**
     * Resolve epm resource handles from given item handles. this returns always the handle for latest
     * state
     * 
     * @param itemHandles an array of IItemHandle to resolve (with no null value)
     * @return an array of resource handles of the same length as itemHandles or null if itemHandles is null
     * @throws EPMException if this call can not be handled
     */
    public IEPMResourceHandle[] getResourceHandlesFromItemHandles(Object[] itemHandles) throws EPMException;

    /**
     * Add the current user with given role to the project area given by id.
     * 
     * @param projectAreaId id of Project Area to add user to
     * @param role name id role to add the user to
     * @param saveProRoll if true, role will be configured as predefined in user-specific workflow config
     * @throws EPMException
     */
    public void addCurrentUserToProjectAreaAsMemberWithRole(String projectAreaId, String role, boolean saveProRoll) throws EPMException;

    /**
     * Add a user (contributor/IItemHandle) with given role to a project area.
     * 
     * @param projectAreaId handle of Project Area to add user to
     * @param contributorHandle handle of Contributor to add
     * @param role name id role to add the user to
     * @param saveProRoll if true, role will be configured as predefined in user-specific workflow config
     * @throws EPMException
     */
    public void addContributorToProjectAreaAsMemberWithRole(IProjectAreaHandle projectAreaId, IContributorHandle contributorHandle, String role, boolean saveProRoll) throws EPMException;

    /**
     * Add a role to a project area.
     * 
     * @param projectArea project area to create role in
     * @param roleName the name of the role, identified by a name (id) and a role name.
     * @throws EPMException
     */
    public IProjectArea createRole(IProjectArea projectArea, String roleName) throws EPMException;

    /**
     * Grants the specified permissions for the specified role to the specified project area. If a
     * permission is granted mispelled, or a contradicting permission was already granted to the role,
     * expect "weird" behavior and a mess with your jazz server.
     * 
     * @param projectArea project area to save role into
     * @param roleName the name of the role to configure
     * @param permissionIds the ids of the permissions (no names!) to set. If any of the values is
     *            "spelled wrong", the entire permission configuration might break.
     * @throws EPMException
     */
    public IProjectArea grantRolePermission(IProjectArea projectArea, String roleName, String[] permissionIds) throws EPMException;
}
