/*
 * Maps resources and handles onto stored repository items, saves and deletes them, and keeps the
 * links between items in step with each save. In activate, one shared generator item is located,
 * and an optimistic retry loop then hands out increasing location ids from it. saveResource draws
 * such an id for each new top-level resource. It then saves referenced resources, saves the item
 * itself, and finally applies created and removed links, in that order. Query helpers page through
 * repository results and wrap item handles as resource handles, while the link readers follow
 * either direction and can drop items the caller may not read. The remaining methods wrap work
 * item, attribute, category, role, license and project area operations, mostly turning repository
 * failures into EPMException.
 */
package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.core.model.EPMIDGenerator;
import com.ibm.epm.component.core.model.EPMIDGeneratorHandle;
import com.ibm.epm.component.core.model.query.BaseEPMIDGeneratorQueryModel;
import com.ibm.epm.component.query.internal.workitem.refactored.IEPMQueryRepositoryService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.EPMLicenseNotGrantedException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMIterationResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.AbstractEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMReferenceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMReferenceResource;
import com.ibm.epm.component.transport.resource.internal.EPMResource;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.transport.resource.internal.IEPMInternalResource;
import com.ibm.epm.component.util.AuditablesHelper;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.component.util.internal.AttributeUtil;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.ILinkCollection;
import com.ibm.team.links.common.ILinkQueryPage;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.IURIReference;
import com.ibm.team.links.common.factory.ILinkFactory;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;
import com.ibm.team.links.common.service.ILinkService;
import com.ibm.team.links.service.ILinkServiceLibrary;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessConfigurationData;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ProcessCommon;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IItemsResponse;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.service.ProcessDataValidationException;
import com.ibm.team.process.internal.common.ProjectArea;
import com.ibm.team.process.internal.common.RolePersistence;
import com.ibm.team.process.internal.common.query.BaseProcessDefinitionQueryModel;
import com.ibm.team.process.internal.common.query.BaseProjectAreaQueryModel;
import com.ibm.team.process.internal.common.rest.PermissionConfigurationDTO;
import com.ibm.team.process.internal.common.rest.ProcessRoleDTO;
import com.ibm.team.process.internal.common.rest.ProjectAreaDTO;
import com.ibm.team.process.internal.common.service.IProcessRestService;
import com.ibm.team.process.service.IProcessServerService;
import com.ibm.team.process.service.IServerProcess;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ILicenseService;
import com.ibm.team.repository.common.IManagedItem;
import com.ibm.team.repository.common.LicenseNotGrantedException;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.PermissionDeniedException;
import com.ibm.team.repository.common.RetryableDatabaseException;
import com.ibm.team.repository.common.StaleDataException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.query.BaseContributorQueryModel;
import com.ibm.team.repository.common.model.query.BaseItemQueryModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.service.IContextManagerService;
import com.ibm.team.repository.common.service.IContributorService;
import com.ibm.team.repository.common.service.IPermissionService;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.ITransactionRunnable;
import com.ibm.team.workitem.common.internal.model.Category;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.internal.rest.IWorkItemRestService;
import com.ibm.team.workitem.common.internal.util.SequenceValue;
import com.ibm.team.workitem.common.internal.web.rest.dto.OperationReportDTO;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IAttributeHandle;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IEnumeration;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;
import com.ibm.team.workitem.common.model.IWorkItemType;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;
import com.ibm.team.workitem.service.IWorkItemServer;
import com.ibm.team.workitem.service.internal.rest.AttributeCommand;

import java.net.URI;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IStatus;

/**
 * Service component with no per-request state. Its instance state is either set in activate
 * (generator handle, item service, retry limit) or cached lazily (the unassigned contributor).
 */
public class EPMServer
    extends AbstractService
    implements IEPMServer
{

	/**
	 * Configuration key whose integer value becomes MAX_ATTEMPTS, the number of save attempts
	 * getId makes. With a value of 3, three stale saves in a row end in a server-busy error.
	 */
	private static final String CONFIG_PARAMETER_MAX_ATTEMPTS = "maximum.attempts.retry";

	private static final Log log = LogFactory.getLog( EPMServer.class.getName() );

	/**
	 * Sent as the item id in the project area REST parameters so the post creates a new project
	 * area instead of updating an existing one.
	 */
	private static final String NEW_PROJECT_AREA = "new";

	/**
	 * Handle of the single generator item found by initializeIDGenerator during activate. getId
	 * re-fetches the item on every attempt, so only the handle is kept here.
	 */
	EPMIDGeneratorHandle fIdGeneratorHandle;
	
	/**
	 * Captured in activate and used by getId to save the generator. Other methods take the item
	 * service as an argument or look it up on each call.
	 */
	IRepositoryItemService fRepositoryItemService;

	/**
	 * User id that getUnassignedContributor queries for to find the contributor that stands for no
	 * owner.
	 */
	private static final String UNASSIGNED_USERID = "unassigned"; //$NON-NLS-1$
	
	/**
	 * Lazily filled cache of the unassigned contributor's handle. It stays null until a lookup
	 * finds one, so a failed lookup is repeated on the next call.
	 */
	private IItemHandle fUnassignedContributor = null;
	
	/**
	 * Retry limit for getId, read from configuration in activate. getId must not run before
	 * activate has set it.
	 */
	private Integer MAX_ATTEMPTS = null;
	
	/**
	 * Sets every field getId relies on: the item service used to save the generator, the generator
	 * handle and the retry limit.
	 */
	protected void activate() {
		super.activate();
		
		fRepositoryItemService = getRepositoryItemService();
		
		initializeIDGenerator();
		
		MAX_ATTEMPTS = getIntegerConfigProperty(CONFIG_PARAMETER_MAX_ATTEMPTS);
	}
	
	/**
	 * Exactly one generator item must exist; with none or several the service fails to activate.
	 */
	private void initializeIDGenerator() {
		try {
			BaseEPMIDGeneratorQueryModel.EPMIDGeneratorQueryModel queryModel = BaseEPMIDGeneratorQueryModel.EPMIDGeneratorQueryModel.ROOT;
			IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
			// The query has no filter and a page size of -1, which runQuery turns into 512 while
			// still reading every page, so every stored generator item is counted.
			List<IItemHandle> itemHandles = runQuery(itemQuery, new Object[0], -1);
	
			if (itemHandles == null || itemHandles.size() == 0) {
				throw new RuntimeException();
			} else if (itemHandles.size() > 1) {
				throw new RuntimeException();
			} else {
			    fIdGeneratorHandle = (EPMIDGeneratorHandle) itemHandles.get(0);
			}
		}catch (EPMException e) {
			// Query failures also abort activation; they are wrapped in an unchecked exception
			// because activate declares none.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reserves the next id by an optimistic update of the single generator item. Each attempt
	 * re-reads the item, raises its counter by one and saves it. A
	 * StaleDataException means another save got in between, so another attempt is made; any other
	 * repository failure ends the loop at once. Example: a stored 41 gives 42 on the first
	 * attempt. If that save is stale and the fresh read shows 42, the second attempt writes 43.
	 */
	private int getId() throws EPMException {
		int id = 0;
		boolean successful = false;
		for (int i = 1; i <= MAX_ATTEMPTS && !successful ; i++) {
			// Fetching the full profile on each attempt gives the latest stored counter, so a
			// retry after a stale save starts from the value the other writer saved.
			EPMIDGenerator idGenerator = (EPMIDGenerator) resolveIItemHandle(fIdGeneratorHandle, ResourceProfile.createFullProfile(fIdGeneratorHandle.getItemType()));
			EPMIDGenerator workingCopy = (EPMIDGenerator) idGenerator.getWorkingCopy();
			workingCopy.setId(workingCopy.getId()+1);
			try {
				// The returned id is read from the saved item rather than the working copy, so it
				// is the value the repository accepted.
				idGenerator = (EPMIDGenerator) fRepositoryItemService.saveItem(workingCopy);
				successful = true;
				id = idGenerator.getId();
			} catch (TeamRepositoryException e) {
				if (!(e instanceof StaleDataException)) {
					throw new EPMException(e);
				}
			}
		}
		// Reached only when every attempt hit a stale save. A MAX_ATTEMPTS of 0 also lands here,
		// because the loop body never runs.
		if (!successful) {
			EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "SERVER_BUSY_RETRY");
			throw e;
		}
		return id;
	}
	
	/**
	 * Decimal string form of the next generator id; for example, 42 becomes "42". saveResource
	 * uses it as the location of new top-level resources.
	 */
	public String getIncrementalId() throws EPMException {
		return Integer.toString(getId());
	}
    
	/**
	 * Builds an unsaved resource whose first constructor argument is the text after the last
	 * slash. For example, "a/b/tasks" gives "tasks", and a string with no slash is used whole.
	 */
	public IEPMResource createResource(final String collectionUri) throws EPMException {
		String uri = collectionUri;
		int index = collectionUri.lastIndexOf("/");

		if (index != -1) {
			uri = collectionUri.substring(index + 1);
		}

		return new EPMResource(uri, collectionUri);
	}
    
	/**
	 * Saves one resource and everything attached to it in a fixed order: location for new
	 * top-level resources, validation, referenced resources, the item itself, link additions, link
	 * removals, then clearing the pending changes. References go first so that setReference has
	 * recorded their saved handles before the owning item is saved. Links come after the item save
	 * because they need the saved item as an endpoint.
	 */
	public IEPMResource saveResource(final IEPMResource resource, IRepositoryItemService repositoryItemService, 
    		MessageContext messageContext) throws EPMException {

		IEPMResource savedResource = null;

		IEPMInternalResource epmResource = (IEPMInternalResource) resource;
		boolean isNew = false;
		// Only a resource with no containing resource and no location draws a new id, so nested
		// references and already located resources keep their locations. isNew also selects which
		// debug message is logged below.
		if (resource.getContainingResource() == null && !epmResource.isLocationSet()) {
			isNew = true;
			epmResource.setLocation(getIncrementalId());
		}
		
		// Perform the EPMResource validation
		EPMResourceUtil.validateResource(resource);
		
		IManagedItem savedItem = (IManagedItem) epmResource.getInternalResource();
		
		// An unchanged existing resource skips both the reference saves and the item save.
		// savedItem then stays the resource's current item, and the link steps still use it.
		if (epmResource.isModified() || epmResource.isNew()) {
			saveReferencesForResource(epmResource, repositoryItemService, messageContext);
			// The item is saved from a working copy; saveItem also gives it the public context if
			// it has none.
			savedItem = saveItem( (IManagedItem) savedItem.getWorkingCopy(), repositoryItemService);
		}
		
		//Now save the links associated with the resource
		createLinksForResource(epmResource, savedItem);
		// Additions run before removals, so a linked resource listed in both maps is first linked
		// and then looked up and unlinked again.
		removeLinksForResource(epmResource, savedItem);
		//clean up links from resource
		epmResource.clearResource();

		// A reference resource keeps its containing resource and reference definition across the
		// save; any other resource is rebuilt from the saved item alone.
		if (resource instanceof EPMReferenceResource) {
			savedResource = new EPMReferenceResource(savedItem, resource.getContainingResource(),
					((EPMReferenceResource) resource).getReferenceDefinition());
		} else {
			savedResource = new EPMResource(savedItem);
		    if (log.isDebugEnabled()) { 
	    		if (isNew) {
	    			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "RESOURCE_CREATED",
	    					savedResource.getResourceDefinition().getName(), savedResource.getLocation()));
	    		} else {
	    			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "RESOURCE_SAVED",
	    					savedResource.getLocation()));
	    		}
		    }
		}
		
		return savedResource;
	}
		
	/**
	 * Deletes all links found for the item and then the item itself, both inside one
	 * runInTransaction call.
	 */
	public void deleteResource(final IEPMResourceHandle handle,
			final IRepositoryItemService repositoryItemService) throws EPMException {
		try {
			runInTransaction(false, new ITransactionRunnable<Object>() {
				public Object run() throws TeamRepositoryException {
					
					try {
						deleteAllLinksForResource(handle);
						repositoryItemService.deleteItem( ((AbstractEPMResourceHandle) handle).getHandle());
						if (log.isDebugEnabled()) { 
							log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "RESOURCE_DELETED",
									handle.getLocation()));
						}
						return null;
					} catch (EPMException e) {
						// run may only throw TeamRepositoryException, so an EPMException is
						// carried out inside an IllegalStateException and unwrapped in the catch
						// below.
						throw new IllegalStateException(e);
					}
				}
			});
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		} catch (IllegalStateException e) {
			// Only the wrapper made above is unwrapped; an IllegalStateException from anywhere
			// else is rethrown unchanged.
			if (e.getCause() instanceof EPMException) {
				throw (EPMException) e.getCause();
			} else {
				throw e;
			}
		}
	}
    
	/**
	 * Finds the one item whose self URI field equals uri exactly. Zero or several matches throw an
	 * EPMException. A query model that is not a BaseItemQueryModel skips the query and returns
	 * null.
	 */
	public IEPMResourceHandle getResourceByUri(String uri, IStringField selfUriField, IItemQueryModel queryModel)
			throws EPMException {
		IEPMResourceHandle resource = null;
		if (queryModel instanceof BaseItemQueryModel) {
			IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
			IPredicate predicate = selfUriField._eq(itemQuery.newStringArg());
			itemQuery.filter(predicate);
			List<IItemHandle> itemHandles = runQuery(itemQuery, new Object[] { uri }, -1);

			if (itemHandles.size() == 0) {
				EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, 
						"NO_RESOURCE_WITH_THIS_URI", uri);
	    		throw e;
			} else if (itemHandles.size() > 1) {
				EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, 
						"MULTIPLE_RESOURCES_WITH_THIS_URI", uri);
				throw e;
			} else {
	        	resource = EPMResourceUtil.createResourceHandle(itemHandles.get(0));
			}
		}
		return resource;
	}
	
	/**
	 * Same lookup as getResourceByUri, but it returns the raw item handle and, on duplicates, logs
	 * the matching item ids, one per line, before throwing.
	 */
	@Deprecated
	public IItemHandle getItemHandleByUri(String uri, IStringField selfUriField, IItemQueryModel queryModel)
			throws EPMException {
		IItemHandle resource = null;
		if (queryModel instanceof BaseItemQueryModel) {
			IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
			IPredicate predicate = selfUriField._eq(itemQuery.newStringArg());
			itemQuery.filter(predicate);
			List<IItemHandle> itemHandles = runQuery(itemQuery, new Object[] { uri }, -1);

			if (itemHandles.size() == 0) {
				EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, 
						"NO_RESOURCE_WITH_THIS_URI", uri);
	    		throw e;
			} else if (itemHandles.size() > 1) {
				EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, 
						"MULTIPLE_RESOURCES_WITH_THIS_URI", uri);
				String itemIds = "";
				for (int i = 0; i < itemHandles.size(); i++) {
					itemIds += itemHandles.get(i).getItemId().toString() + "\n";
				}
				log.error(itemIds, e);
				throw e;
			} else {
	        	resource = itemHandles.get(0);
			}
		}
		return resource;
	}	

	/**
	 * Returns handles of items whose self URI field, searched for collectionUri, yields index 1.
	 * Returns null when nothing matches or when the query model is not a BaseItemQueryModel.
	 */
	public IEPMResourceHandle[] getResourcesByCollectionUri(String collectionUri, IStringField selfUriField,
			IItemQueryModel queryModel) throws EPMException {
		
		IEPMResourceHandle[] resources = null;
		
		if (queryModel instanceof BaseItemQueryModel) {
			IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
			// The predicate declares a string argument and then an integer argument, which
			// runQuery binds in that order from the array {collectionUri, 1}.
			IPredicate predicate = selfUriField._indexOf(itemQuery.newStringArg())._eq(itemQuery.newIntegerArg());
			itemQuery.filter(predicate);
			List<IItemHandle> itemHandles = runQuery(itemQuery, new Object[] { collectionUri, 1 }, -1);
			
			if (itemHandles != null && !itemHandles.isEmpty()) {
				resources = new IEPMResourceHandle[itemHandles.size()];
			    for(int i = 0; i < resources.length; i++) {
			    	resources[i] = EPMResourceUtil.createResourceHandle(itemHandles.get(i));
			    }
			} 
		}
		return resources;
	}
	
	/**
	 * Runs an already built query over every page and wraps each handle. Returns null rather than
	 * an empty array when nothing matches.
	 */
	public IEPMResourceHandle[] queryForResources(IItemQuery itemQuery, Object[] parameters, int pagesize) throws EPMException {
		IEPMResourceHandle[] resources = null;
		List<IItemHandle> itemHandles = runQuery(itemQuery, parameters, pagesize);

		if (itemHandles != null && itemHandles.size() > 0) {
			resources = new IEPMResourceHandle[itemHandles.size()];
			for (int i = 0; i < resources.length; i++) {
				resources[i] = EPMResourceUtil.createResourceHandle(itemHandles.get(i));
			}
		} 
		return resources;
	}
	
	/**
	 * The handle's class decides the wrapper. Reference handles and reference resources keep their
	 * containing resource and reference definition; otherwise the fetched item's type selects a
	 * work item, iteration or plain resource wrapper. A null profile means the small profile,
	 * chosen in resolveIItemHandle.
	 */
	public IEPMResource resolveResource(IEPMResourceHandle handle, ResourceProfile profile) throws EPMException {
		IItem resolved = (IItem) resolveIItemHandle( ((AbstractEPMResourceHandle) handle).getHandle(), profile);
		IEPMResource resource;
		
		if ( handle instanceof EPMReferenceHandle ) {
			resource = new EPMReferenceResource(resolved, handle.getContainingResource(),
					((EPMReferenceHandle) handle).getReferenceDefinition());
		} else if ( handle instanceof EPMReferenceResource ) {
			resource = new EPMReferenceResource(resolved, handle.getContainingResource(),
					((EPMReferenceResource) handle).getReferenceDefinition());
		} else { 
			if (resolved instanceof IWorkItem) {
				resource = new EPMWorkItemResource( (IWorkItem) resolved);
			} else if (resolved instanceof IIteration ) {
				resource = new EPMIterationResource( (IIteration) resolved);
			} else {
				resource = new EPMResource(resolved);
			}
		}
		
		return resource;
	}
    
    /**
     * Returns the resources at the far end of links that point at this resource: the link sources
     * for a source-to-target definition, the targets otherwise. It mirrors getLinkedResources with
     * the two lookups swapped. It returns null when nothing is found or when every linked item is
     * dropped by the readability check.
     */
    public IEPMResourceHandle[] getResourcesLinkTo(IEPMResourceHandle handle, ILinkDefinition linkDefinition)
            throws EPMException {

        IEPMResourceHandle[] linkedResources = null;
        IItemHandle[] linkedObjects = null;
        
        IItemHandle itemHandle = ( (AbstractEPMResourceHandle) handle).getHandle();
        if (linkDefinition.isSourceToTarget()) {
	        linkedObjects = getSourceLinkedObjects(itemHandle, linkDefinition.getId());
        } else {
	        linkedObjects = getTargetLinkedObjects(itemHandle, linkDefinition.getId());
        }
        if (linkedObjects != null && linkedObjects.length > 0) {
            linkedResources = new IEPMResourceHandle[linkedObjects.length];
            for (int i = 0; i < linkedObjects.length; i++) {
                linkedResources[i] = EPMResourceUtil.createResourceHandle(linkedObjects[i]);
            }
        }

        return linkedResources;
    }
    
    /**
     * Follows the definition's own direction from this resource: targets for source-to-target
     * definitions, sources otherwise. Returns null when none remain after the readability check.
     */
    public IEPMResourceHandle[] getLinkedResources(IEPMResourceHandle handle, ILinkDefinition linkDefinition)
            throws EPMException {

        IEPMResourceHandle[] linkedResources = null;
        IItemHandle[] linkedObjects = null;
        
        IItemHandle itemHandle = ( (AbstractEPMResourceHandle) handle).getHandle();
        if (linkDefinition.isSourceToTarget()) {
	        linkedObjects = getTargetLinkedObjects(itemHandle, linkDefinition.getId());
        } else {
	        linkedObjects = getSourceLinkedObjects(itemHandle, linkDefinition.getId());
        }
        if (linkedObjects != null && linkedObjects.length > 0) {
            linkedResources = new IEPMResourceHandle[linkedObjects.length];
            for (int i = 0; i < linkedObjects.length; i++) {
                linkedResources[i] = EPMResourceUtil.createResourceHandle(linkedObjects[i]);
            }
        }

        return linkedResources;
    }
	
	/**
	 * Items that link to itemHandle with the given type, wrapped as resource handles. Unreadable
	 * items are dropped, and null is returned when none remain.
	 */
	public IEPMResourceHandle[] getSourceLinkedResourcesForItem(IItemHandle itemHandle, String linkTypeID)
            throws EPMException {

        IEPMResourceHandle[] linkedResourceHandles = null;
        IItemHandle[] linkedObjects = getSourceLinkedObjects(itemHandle, linkTypeID);
        if (linkedObjects != null && linkedObjects.length > 0) {
            linkedResourceHandles = new IEPMResourceHandle[linkedObjects.length];
            for (int i = 0; i < linkedObjects.length; i++) {
            	linkedResourceHandles[i] = EPMResourceUtil.createResourceHandle(linkedObjects[i]);
            }
        }

        return linkedResourceHandles;

    }
	
	/**
	 * Items that itemHandle links to with the given type, filtered for readability as in
	 * getTargetLinkedObjects. Returns null when none remain.
	 */
	public IEPMResourceHandle[] getTargetLinkedResourcesForItem(IItemHandle itemHandle, String linkTypeID)
            throws EPMException {

        IEPMResourceHandle[] linkedResourceHandles = null;
        IItemHandle[] linkedObjects = getTargetLinkedObjects(itemHandle, linkTypeID);
        if (linkedObjects != null && linkedObjects.length > 0) {
            linkedResourceHandles = new IEPMResourceHandle[linkedObjects.length];
            for (int i = 0; i < linkedObjects.length; i++) {
            	linkedResourceHandles[i] = EPMResourceUtil.createResourceHandle(linkedObjects[i]);
            }
        }

        return linkedResourceHandles;

    }
	
	/**
	 * Goes through getLinkedObjects, which reads the item's references of that link type from
	 * EPMResourceReferences and applies no readability check. Returns null when there are none.
	 */
	public IEPMResourceHandle[] getLinkedResourcesForItem(IItemHandle itemHandle, String linkTypeID)
            throws EPMException {

        IEPMResourceHandle[] linkedResourceHandles = null;
        IItemHandle[] linkedObjects = getLinkedObjects(itemHandle, linkTypeID);
        if (linkedObjects != null && linkedObjects.length > 0) {
            linkedResourceHandles = new IEPMResourceHandle[linkedObjects.length];
            for (int i = 0; i < linkedObjects.length; i++) {
            	linkedResourceHandles[i] = EPMResourceUtil.createResourceHandle(linkedObjects[i]);
            }
        }

        return linkedResourceHandles;

    }
	
	/**
	 * Returns the first link of type linkId from source to target, or null; matching is described
	 * at getLinkBetween.
	 */
	public ILink getLinkBetweenResources(IEPMResourceHandle source, IEPMResourceHandle target, final String linkId)
            throws EPMException {
		return getLinkBetween( ((AbstractEPMResourceHandle) source).getHandle(), ((AbstractEPMResourceHandle) target).getHandle(), linkId);
	}

	/**
	 * Targets of linkId links leaving this resource. When getTargetLinkedObjects returns null the
	 * result is also null, so callers never receive an empty array.
	 */
	public IEPMResourceHandle[] getLinkedResourcesForSource(IEPMResourceHandle sourceHandle, String linkId)
			throws EPMException {

		IEPMResourceHandle[] targetLinkedHandles = null;
		IItemHandle[] linkedObjects = null;

		IItemHandle itemHandle = ((AbstractEPMResourceHandle) sourceHandle).getHandle();
		linkedObjects = getTargetLinkedObjects(itemHandle, linkId);

		if (linkedObjects != null) {
			targetLinkedHandles = new IEPMResourceHandle[linkedObjects.length];
			for (int i = 0; i < linkedObjects.length; i++) {
				targetLinkedHandles[i] = EPMResourceUtil.createResourceHandle(linkedObjects[i]);
			}
		}

		return targetLinkedHandles;
	}

	/**
	 * Sources of linkId links arriving at this resource, with the same null rule as
	 * getLinkedResourcesForSource.
	 */
	public IEPMResourceHandle[] getLinkedResourcesForTarget(IEPMResourceHandle targetHandle, String linkId)
			throws EPMException {

		IEPMResourceHandle[] sourceLinkedHandles = null;
		IItemHandle[] linkedObjects = null;

		IItemHandle itemHandle = ((AbstractEPMResourceHandle) targetHandle).getHandle();
		linkedObjects = getSourceLinkedObjects(itemHandle, linkId);

		if (linkedObjects != null) {
			sourceLinkedHandles = new IEPMResourceHandle[linkedObjects.length];
			for (int i = 0; i < linkedObjects.length; i++) {
				sourceLinkedHandles[i] = EPMResourceUtil.createResourceHandle(linkedObjects[i]);
			}
		}

		return sourceLinkedHandles;
	}

    public IEPMResourceHandle[] getLinksAsReferencesForSource(IEPMResourceHandle oslcResourceHandle, 
    			String linkId, IReferenceDefinition referenceDefinition) 
    				throws EPMException {
    	// Turns each linkId link leaving this resource into a reference handle on the link's
    	// target, with this resource as the containing resource.
    	ILink[] links = getLinksForLinkTypeWithSource( ((AbstractEPMResourceHandle) oslcResourceHandle).getHandle(), linkId);
    	return getReferences(links, oslcResourceHandle, referenceDefinition, false);
    	
    }
    
    public IEPMResourceHandle[] getLinksAsReferencesForTarget(IEPMResourceHandle oslcResourceHandle, String linkId, 
    			IReferenceDefinition referenceDefinition) 
    				throws EPMException {
    	// Links arriving at this resource; the true flag makes getReferences take each link's
    	// source end, which is the far end here.
    	ILink[] links = getLinksForLinkTypeWithTarget( ((AbstractEPMResourceHandle) oslcResourceHandle).getHandle(), linkId);
		return getReferences(links, oslcResourceHandle, referenceDefinition, true);
    }

    /**
     * Tests for at least one readable item at the far end, in the direction getLinkedResources
     * uses: targets for source-to-target definitions, sources otherwise.
     */
    public boolean hasLinksForResource(IEPMResourceHandle resourceHandle, ILinkDefinition linkDefinition) throws EPMException {
    	boolean hasLinks;
    	if (linkDefinition.isSourceToTarget()) {
    		hasLinks = hasLinksForSource(resourceHandle, linkDefinition.getId());
    	} else {
    		hasLinks = hasLinksForTarget(resourceHandle, linkDefinition.getId());
    	}
    	return hasLinks;
    }

	/**
	 * True when at least one readable item is a target of a linkId link from this resource;
	 * unreadable targets do not count.
	 */
	public boolean hasLinksForSource(IEPMResourceHandle sourceHandle, String linkId) throws EPMException {
		boolean hasLinks = false;
		IItemHandle[] targetLinkedHandles = null;
		
		IItemHandle sourceItemHandle = ((AbstractEPMResourceHandle) sourceHandle).getHandle();
		targetLinkedHandles = getTargetLinkedObjects(sourceItemHandle, linkId);
		if (targetLinkedHandles != null && targetLinkedHandles.length > 0) {
			hasLinks = true;
		}
		
		return hasLinks;
	}
	
	/**
	 * True when at least one readable item is a source of a linkId link to this resource.
	 */
	public boolean hasLinksForTarget(IEPMResourceHandle targetHandle, String linkId) throws EPMException {
		boolean hasLinks = false;
		IItemHandle[] sourceLinkedHandles = null;
		
		IItemHandle targetItemHandle = ((AbstractEPMResourceHandle) targetHandle).getHandle();
		sourceLinkedHandles = getSourceLinkedObjects(targetItemHandle, linkId);
		if (sourceLinkedHandles != null && sourceLinkedHandles.length > 0) {
			hasLinks = true;
		}
		
		return hasLinks;
	}

	/**
	 * Wraps the far end of each link: the target by default, or the source when isReferenceSource
	 * is set. Unlike getTargetLinkedObjects, items are not filtered for readability here. A null
	 * link array gives null, and an empty one gives an empty array.
	 */
	private IEPMResourceHandle[] getReferences(ILink[] links, IEPMResourceHandle oslcResourceHandle, 
			IReferenceDefinition referenceDefinition, boolean isReferenceSource) throws EPMException {
		IEPMResourceHandle[] linkedObjects = null;
		if (links != null) {
			linkedObjects = new IEPMResourceHandle[links.length];
			for(int i = 0; i < links.length; i++) {
				IReference reference = links[i].getTargetRef();
				if (isReferenceSource) {
					reference = links[i].getSourceRef();
				} 
				// The resolved reference is cast to an item handle, so every link end read here
				// has to refer to a stored item, not a URI.
				linkedObjects[i] = new EPMReferenceHandle( (IItemHandle) reference.resolve(), oslcResourceHandle, referenceDefinition);
			}
		}
		return linkedObjects;
	}

    /**
     * Both ends must already be saved. A new resource on either side throws before any link is
     * built, and the message names that resource's definition.
     */
    public void linkResources(IEPMResourceHandle source, IEPMResourceHandle target, String linkId) 
    		throws EPMException {

    	if (source.isNew()) {
			EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, 
					"CANNOT_CREATE_LINK_TO_A_RESOURCE_NOT_EXISTING", 
					source.getResourceDefinition().getName());
			throw e;
    	}
    	if (target.isNew()) {
			EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, 
					"CANNOT_CREATE_LINK_TO_A_RESOURCE_NOT_EXISTING", 
					target.getResourceDefinition().getName());
			throw e;
    	}

        IItemHandle sourceHandle = ((AbstractEPMResourceHandle)source).getHandle();               
        IItemHandle targetHandle = ((AbstractEPMResourceHandle)target).getHandle();               

        createLink(linkId, sourceHandle, targetHandle);
    }
    
    /**
     * Like linkResources, but with a raw item handle as the target; only the source is checked for
     * being saved.
     */
    public void linkSourceResourceWithTargetItem(IEPMResourceHandle source, IItemHandle target, String linkId) 
    		throws EPMException {
    	
    	if (source.isNew()) {
			EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, 
					"CANNOT_CREATE_LINK_TO_A_RESOURCE_NOT_EXISTING", 
					source.getResourceDefinition().getName());
			throw e;      		
    	}
        IItemHandle sourceHandle = ((AbstractEPMResourceHandle)source).getHandle();               
        
        createLink(linkId, sourceHandle, target);
    }

	private void saveReferencesForResource(IEPMInternalResource resource, IRepositoryItemService repositoryItemService,
    		MessageContext messageContext) throws EPMException {
		// New references are saved first; updates of existing references follow.
		saveNewReferencesForResource(resource, repositoryItemService, messageContext);
		
		saveUpdatedReferencesForResource(resource, repositoryItemService, messageContext);
	}

	private void saveNewReferencesForResource(IEPMInternalResource resource, IRepositoryItemService repositoryItemService,
	    		MessageContext messageContext) throws EPMException {
		// Only references still marked new are saved. Each saved reference is recorded on the
		// owning resource under the same key through setReference.
		Map<String, List<IEPMResource>> addedReferences = resource.getAddedReferences();

		IEPMResource toBeSaveReference = null;
		IEPMResourceHandle savedReference = null;
		if (addedReferences != null && !addedReferences.isEmpty()) {
			// The loop walks a separate HashMap copy, so changes to the resource's own map made
			// during setReference cannot disturb the entry iteration. The lists inside the copy
			// are still the shared ones.
			Map<String, List<IEPMResource>> newlyAddedReferences = new HashMap<String, List<IEPMResource>>();
			newlyAddedReferences.putAll(addedReferences);
			for (Map.Entry<String, List<IEPMResource>> entry : newlyAddedReferences.entrySet()) {
				// as references
				List<IEPMResource> references = entry.getValue();
				for (int i = 0; i < references.size(); i++) {
					toBeSaveReference = references.get(i);
					if (toBeSaveReference.isNew()) {
		        		// A reference with its own resource service is created through that
		        		// service, using a request that has no parent. Otherwise saveResource runs
		        		// recursively, which in turn saves that reference's own references and
		        		// links.
		        		IEPMResourceService referenceService = toBeSaveReference.getResourceService();
		        		if (referenceService != null) {
			                IEPMResourceHandle parent = null;
			                EPMRequest request = new EPMRequest(parent, null, null);
			                savedReference = referenceService.createResource1(toBeSaveReference, request, messageContext);
		        		} else {
		        			savedReference = saveResource(references.get(i), repositoryItemService, messageContext);
		        		}
						resource.setReference(entry.getKey(),savedReference);
					}
				}
			}
		} 
	}
		
	/**
	 * When the owning resource is itself new, updated references are not saved at all. Only
	 * existing resources pass their changed references on to each reference's service or to
	 * saveResource.
	 */
	private void saveUpdatedReferencesForResource(IEPMInternalResource resource, IRepositoryItemService repositoryItemService,
    		MessageContext messageContext) throws EPMException {
		// only save references in case for previously existing resources
		if (!(resource.isNew())) {
			Map<String, List<IEPMResource>> updatedReferencesForResource = resource.getUpdatedReferences();
			if (updatedReferencesForResource != null && !updatedReferencesForResource.isEmpty()) {

				Map<String, List<IEPMResource>> updatedReferences = new HashMap<String, List<IEPMResource>>();
				updatedReferences.putAll(updatedReferencesForResource);

				for (Map.Entry<String, List<IEPMResource>> entry : updatedReferences.entrySet()) {
					// as references
					List<IEPMResource> references = entry.getValue();
					for (int i = 0; i < references.size(); i++) {
                		// Every listed reference is saved, without checking whether it actually
                		// changed.
                		IEPMResourceService referenceService = references.get(i).getResourceService();
                		if (referenceService != null) {
			                IEPMResourceHandle parent = null;
			                EPMRequest request = new EPMRequest(parent, null, null);
			                referenceService.updateResource1(references.get(i), request, messageContext);
                		} else {
                			saveResource(references.get(i), repositoryItemService, messageContext);
                		}
					}
				}
			}
		}
	}
	
	/**
	 * Creates one link per linked resource for each pending link definition. savedItem is the
	 * source when the definition runs source-to-target and the target otherwise. Definitions for
	 * which isReferenceToEObject is true are skipped, so their values are not stored as links
	 * here.
	 */
	private void createLinksForResource(IEPMInternalResource resource, IItemHandle savedItem) throws EPMException {
		Map<ILinkDefinition, List<IEPMResourceHandle>> newLinks = resource.getCreatedLinks();
        if (newLinks != null) {
    		Set<Map.Entry<ILinkDefinition, List<IEPMResourceHandle>>> newLinksSet = newLinks.entrySet();
        	for (Map.Entry<ILinkDefinition, List<IEPMResourceHandle>> entry : newLinksSet) {
        		ILinkDefinition linkDefinition = entry.getKey();
        		if (!EPMResourceUtil.isReferenceToEObject(linkDefinition)) {
	        		List<IEPMResourceHandle> linkedResources = entry.getValue();
	        		for (IEPMResourceHandle linkedResource : linkedResources) {
	        			if (linkDefinition.isSourceToTarget()) {
	        				createLink(linkDefinition.getId(), savedItem, ((AbstractEPMResourceHandle)linkedResource).getHandle());
	        			} else {
	        				createLink(linkDefinition.getId(), ((AbstractEPMResourceHandle)linkedResource).getHandle(), savedItem);
	        			}
	        		}
	        	}
        	}
        }
	}
	
	/**
	 * Mirror of createLinksForResource. For each pending removal it looks up the first matching
	 * link in the same direction and deletes it; a pair with no such link is passed over.
	 */
	private void removeLinksForResource(IEPMInternalResource resource, IItemHandle savedItem) throws EPMException {
		Map<ILinkDefinition, List<IEPMResourceHandle>> removedLinks = resource.getRemovedLinks();
		if (removedLinks != null) {
    		Set<Map.Entry<ILinkDefinition, List<IEPMResourceHandle>>> removedLinksSet = removedLinks.entrySet();
        	for (Map.Entry<ILinkDefinition, List<IEPMResourceHandle>> entry : removedLinksSet) {
        		ILinkDefinition linkDefinition = entry.getKey();
        		if (!EPMResourceUtil.isReferenceToEObject(linkDefinition)) {
	        		List<IEPMResourceHandle> linkedResources = entry.getValue();
	        		for (IEPMResourceHandle linkedResource : linkedResources) {
	        			if (linkDefinition.isSourceToTarget()) {
	        				removeLinkBetween(savedItem, ((AbstractEPMResourceHandle)linkedResource).getHandle(), linkDefinition.getId());
	        			} else {
	        				removeLinkBetween(((AbstractEPMResourceHandle)linkedResource).getHandle(), savedItem, linkDefinition.getId());
	        			}
	        		}
	        	}
        	}
        }
	}
	
	private boolean isUserInContext(UUID contextId) throws EPMException {
		try {
			// Asks the context manager whether the current user belongs to the context; repository
			// failures become EPMException.
			return getContextManagementService().isUserInContext(contextId);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Deletes every link getLinks returns for the item, one call per link. deleteResource runs
	 * this before deleting the item.
	 */
	public void deleteAllLinksForResource(IEPMResourceHandle handle) throws EPMException {
		IItemHandle itemHandle = ((AbstractEPMResourceHandle) handle).getHandle();
		ILinkCollection links = getLinks(itemHandle);
		for (ILink link : links) {
			removeLink(link);
		}
	}
	
	/**
	 * Gives an item with no context id the public context before saving, then returns the saved
	 * item cast to the caller's type.
	 */
	public <T extends IManagedItem> T saveItem(T itemWorkingCopy, IRepositoryItemService repositoryItemService) throws EPMException {
		
		try {
            if (itemWorkingCopy.getContextId() == null) {
                itemWorkingCopy.setContextId(IContext.PUBLIC);
            }
            return (T) repositoryItemService.saveItem(itemWorkingCopy);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Fetches only the properties the profile lists for the handle's item type, then calls protect
	 * on the result. A null profile falls back to the small profile for that item type.
	 */
	public <T extends IItemHandle> T resolveIItemHandle(IItemHandle handle, ResourceProfile<T> profile) throws EPMException {
		if (profile == null) {
			profile = ResourceProfile.createSmallProfile(handle.getItemType());
		}
		Collection<String> properties = AuditablesHelper.getProperties(profile, handle.getItemType());

		T item;
		try {
			item = (T) getRepositoryItemService().fetchItem(handle,
					properties.toArray(new String[properties.size()]));
			initializeItem(item);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
		return item;
	}

	/**
	 * Batch form of resolveIItemHandle. Property names come from the first handle's item type, so
	 * every handle in the list is expected to share that type. An empty input returns the
	 * immutable empty list. A non-empty result is the fixed-size list from Arrays.asList, so
	 * neither result can be added to.
	 */
	public List resolveIItemHandles(List handles, ResourceProfile profile) throws EPMException {

		List items = Collections.EMPTY_LIST;

		if (!handles.isEmpty()) {
			if (profile == null) {
				profile = ResourceProfile.createSmallProfile(((IItemHandle) handles.get(0)).getItemType());
			}
			Collection properties = AuditablesHelper.getProperties(profile, ((IItemHandle) handles.get(0)).getItemType());

			try {
				items = Arrays.asList(getRepositoryItemService()
						.fetchItems((IItemHandle[]) handles.toArray(new IItemHandle[handles.size()]),
								(String[]) properties.toArray(new String[properties.size()])));
			} catch (TeamRepositoryException e) {
				throw new EPMException(e);
			}

			Iterator iter = items.iterator();

			while (iter.hasNext()) {
				initializeItem((IItem) iter.next());
			}
		}

		return items;
	}	
    
	/**
	 * Collects every page of the query into one list. A page size of zero or less means 512; for
	 * example, 1200 matches arrive as pages of 512, 512 and 176. An empty result is replaced by
	 * the immutable empty list, so callers must not add to it.
	 */
	public List<IItemHandle> runQuery(IItemQuery itemQuery, Object[] parameters, int pageSize) throws EPMException {
		if (pageSize <= 0) {
			pageSize = 512;
		}
		try {
			IItemQueryPage page = getQueryService()
					.queryItems(itemQuery, parameters, pageSize);
			List<IItemHandle> queriedItemHandlesList = page.getItemHandles();
			while (page.hasNext()) {
				page = (IItemQueryPage) getQueryService().fetchPage(
						page.getToken(), page.getNextStartPosition(),
						pageSize);
				// Each later page is appended to the first page's list, and that first list is
				// what is returned.
				queriedItemHandlesList.addAll(queriedItemHandlesList.size(), page.getItemHandles());
			}

			if (queriedItemHandlesList.isEmpty()) {
				queriedItemHandlesList = Collections.EMPTY_LIST;
			}
			return queriedItemHandlesList;
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
    
	/**
	 * Unlike runQuery, this reads only the first page, so at most pageSize handles come back (512
	 * when pageSize is zero or less). Any further matches are not returned.
	 */
	public List<IEPMResourceHandle> runQueryForResources(IItemQuery itemQuery, Object[] parameters, int pageSize) 
			throws EPMException {
		List<IEPMResourceHandle> queriedResourceHandleList = Collections.EMPTY_LIST;
		if (pageSize <= 0) {
			pageSize = 512;
		}
		try {
			List<IItemHandle> queriedItemHandlesList = getQueryService()
					.queryItems(itemQuery, parameters, pageSize).getItemHandles();
			if (!queriedItemHandlesList.isEmpty()) {
				queriedResourceHandleList = new ArrayList<IEPMResourceHandle>(queriedItemHandlesList.size());

				for (IItemHandle queriedItemHandle : queriedItemHandlesList) {
					IEPMResourceHandle queryResultResourceHandle = EPMResourceUtil.createResourceHandle(queriedItemHandle);
					queriedResourceHandleList.add(queryResultResourceHandle);
				}
			}
			return queriedResourceHandleList;
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Returns only the first page. The caller pages onward through the query service, using the
	 * page's token and next start position as runQuery does.
	 */
	public IItemQueryPage queryItems(IItemQuery itemQuery, Object[] parameters, int pageSize) throws EPMException {
		if (pageSize <= 0) {
			pageSize = 512;
		}
		try {
			return getQueryService().queryItems(itemQuery, parameters, pageSize);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Resolves every handle from runQuery with the profile; a null profile uses the small profile
	 * of the first handle's type.
	 */
	public <T extends IItemHandle> List<T> runQueryAndResolve(IItemQuery itemQuery, Object[] parameters, int pageSize,
			ResourceProfile<T> profile) throws EPMException {
		List<IItemHandle> queriedItemHandles = runQuery(itemQuery, parameters, pageSize);
		return resolveIItemHandles(queriedItemHandles, profile);
	}

    public IWorkflowInfo findWorkflowInfo(IWorkItem workItem) throws EPMException 
    {
		try {			
			return getWorkItemServer().findWorkflowInfo(workItem, null);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

	public IWorkItem createWorkItem(IProjectAreaHandle projectAreaHandle, String workitemType) throws EPMException {
		IWorkItem workitem = null;
		try {
			// find the workitem type
			IWorkItemType type = getWorkItemServer().findWorkItemType(projectAreaHandle, workitemType, null);
			// create the empty workitem
			workitem = getWorkItemServer().createWorkItem2(type);
			// set the sequence value
			IAttribute attribute = getWorkItemServer().findAttribute(projectAreaHandle, 
					"rpcSequenceValue", null);
			if (attribute == null) {
				// create the attribute
				attribute = getWorkItemServer().createNewAttribute(projectAreaHandle, "rpcSequenceValue", "smallString", //$NON-NLS-1$ //$NON-NLS-2$
						"rpcSequenceValue", null); //$NON-NLS-1$
				attribute.setDisplayName("SequenceValue"); //$NON-NLS-1$
				attribute = getWorkItemServer().saveAttribute(attribute, null);
			}
			if (!workitem.hasCustomAttribute(attribute)) {
				workitem.addCustomAttribute(attribute);
			}
			workitem.setValue(attribute, SequenceValue.INITIAL.getRawValue());
			
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
		return workitem;
	}
	
	/**
	 * Only ERROR severity fails the save; warning and info statuses return normally.
	 */
	public void saveWorkItem(IWorkItem workItem, String workflowAction) throws EPMException {
		try {		
			IStatus status = getWorkItemServer().saveWorkItem2(workItem, null, workflowAction);
			if (status.getSeverity() == IStatus.ERROR) {
				throw new EPMException(status.getMessage());
			}
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Moves or copies a work item to another project area through the work item REST service,
	 * passing the move flag as given. Null arguments, or a target equal to the current project
	 * area, return without doing anything.
	 */
	public void moveWorkItemToAnotherProjectArea(
			IWorkItem workItem,
			IProjectAreaHandle targetProjectAreaHandle, Boolean move) throws EPMException 
	{
		if(workItem == null || targetProjectAreaHandle == null)
		{
			return;
		}
		
		if(workItem.getProjectArea().sameItemId(targetProjectAreaHandle))
		{
			return;
		}

		IWorkItemRestService fWorkItemRestService =	(IWorkItemRestService)
				getService(IWorkItemRestService.class);
		
		IWorkItemRestService.ParmsPostWorkItem2 params = new IWorkItemRestService.ParmsPostWorkItem2();
		params.itemId = workItem.getItemId().getUuidValue();
		// A work item without a state id sends null for it.
		params.stateId = 
				workItem.getStateId()!=null?workItem.getStateId().getUuidValue():null;
		params.projectAreaItemId =
				targetProjectAreaHandle.getItemId().getUuidValue();
		params.move = move;
		
		OperationReportDTO postOperatioReport = 
				fWorkItemRestService.postWorkItem2(params);
		
		// A report with no work item counts as failure, and its message becomes the exception
		// text.
		if(postOperatioReport.getWorkItem()==null)
		{
			throw new EPMException(
					postOperatioReport.getMessage());
		}
	}

	public void saveWorkItemWithReferences(IWorkItem workItem,
			IWorkItemReferences iWorkItemReferences, String workflowAction) throws EPMException {
		try {		
			// Same status rule as saveWorkItem, with the references saved alongside the work item.
			IStatus status = getWorkItemServer().saveWorkItem2(workItem, iWorkItemReferences, workflowAction);
			if (status.getSeverity() == IStatus.ERROR) {
				throw new EPMException(status.getMessage());
			}
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}	
	}
	
	/**
	 * Creates a category named after the team area: top level when parentCategory is null, a
	 * subcategory otherwise. It adds the team area to the category and makes it the default team
	 * area. The description is the fixed text with the name appended directly; for example, team
	 * area "Alpha" gives "CREATED_FOR_PROJECTAlpha". teamArea must not be null.
	 */
	public ICategory createCategory(IProjectArea projectArea, ITeamArea teamArea, ICategoryHandle parentCategory) throws EPMException {
		IWorkItemServer workItemServer = (IWorkItemServer) getService(IWorkItemServer.class);
		ICategory svdCategory = null;

		try {
			ICategory category = null;

			if (parentCategory == null) {
				category = workItemServer.createCategory(projectArea, teamArea.getName(), null);
			} else {
				category = workItemServer.createSubcategory(parentCategory, teamArea.getName(), null);
			}

			category.setHTMLDescription(XMLString
					.createFromPlainText("CREATED_FOR_PROJECT" + teamArea.getName()));
			// The cast to the internal Category class is what allows editing the team area list
			// and the default team area before the save.
			Category cat1 = (Category) category;
			cat1.getTeamAreas().add(teamArea);
			cat1.setDefaultTeamArea(teamArea);
			svdCategory = workItemServer.saveCategory(cat1, null);

		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
		return svdCategory;
	}
	
    /**
     * Loads the work item with the given numeric id through the work item server, using the small
     * profile when none is given. A non-numeric id such as "12a" becomes an EPMException.
     */
    public IWorkItem findWorkItemById(String id, ResourceProfile<IWorkItem> profile) throws EPMException {
    	if (profile == null) {
			profile = ResourceProfile.createSmallProfile(IWorkItem.ITEM_TYPE);
		}
		ItemProfile<IWorkItem> workitemProfile = ItemProfile.createProfile(profile.getItemType(), profile.getProperties());

    	
		try {
			return getWorkItemServer().findWorkItemById(Integer.parseInt(id), workitemProfile,null);
		} catch (NumberFormatException e) {
			throw new EPMException(e);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
    }
	
	/**
	 * Queries for the work item whose id equals the parsed number and returns its handle, or null
	 * when none matches. Integer.parseInt is not guarded here, so a non-numeric id throws
	 * NumberFormatException directly.
	 */
	public IWorkItemHandle findWorkItemHandleById(String id)
			throws EPMException {
		IWorkItemHandle returnedHandle = null;
		BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(workItemQueryModel);
		IPredicate predicate = workItemQueryModel.id()._eq(itemQuery
				.newIntegerArg());
		itemQuery.filter(predicate);
		List<IItemHandle> queryResult = runQuery(itemQuery, new Object[] { Integer.parseInt(id) }, -1);
		if (!queryResult.isEmpty()) {
			returnedHandle = (IWorkItemHandle) queryResult.get(0);
		}
		return returnedHandle;		
	}
	
	/**
	 * Loads all work items of the type, with no project area filter and every page read, resolved
	 * with the given profile (the small profile when null).
	 */
	public List<IWorkItem> loadWorkItemsByType(String workItemType, ResourceProfile<IWorkItem> workitemProfile, int pageSize) 
			throws EPMException {
		List<IWorkItem> workItemsList = null;
		BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(workItemQueryModel);
		IPredicate predicate = workItemQueryModel.workItemType()._eq(itemQuery.newStringArg());
		itemQuery.filter(predicate);
		if (pageSize <= 0) {
			pageSize = 512;
		}
		workItemsList = runQueryAndResolve(itemQuery, new Object[] { workItemType }, pageSize, workitemProfile);

		return workItemsList;

	}
	
	/**
	 * Returns the work item matching both type and numeric id, or null when zero or several match.
	 * A non-numeric id becomes an EPMException.
	 */
	public IWorkItem loadWorkItemByTypeWithId(String workItemType, String id, ResourceProfile<IWorkItem> workitemProfile) 
			throws EPMException {
		try {
			IWorkItem returnItem = null;
			ArrayList<Object> valueList = new ArrayList<Object>();
			BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
			IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(workItemQueryModel);
			IPredicate predicate = workItemQueryModel.workItemType()._eq(itemQuery.newStringArg());
				predicate = predicate._and(workItemQueryModel.id()._eq(itemQuery.newIntegerArg()));
				itemQuery.filter(predicate);
				valueList.add(workItemType);
				valueList.add(Integer.valueOf(id));
				List<IWorkItem>	returnList = runQueryAndResolve(itemQuery, valueList.toArray(), -1, workitemProfile);
			if (returnList.size() == 1 ) {
				returnItem = returnList.get(0);
			}
			return returnItem;
		} catch (NumberFormatException e) {
			throw new EPMException(e);
		}
	}
	
	public List<IWorkItem> loadWorkItemsByTypeFromProjectArea(IProjectAreaHandle projectArea, String workItemType, ResourceProfile<IWorkItem> workitemProfile, int pageSize) 
			throws EPMException {
		List<IWorkItem> workItemsList = null;
		BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(workItemQueryModel);
		IPredicate predicate = workItemQueryModel.workItemType()._eq(itemQuery.newStringArg());
		// Adds the project area as a second filter; arguments bind in declaration order, type
		// first and project area second.
		predicate = predicate._and(workItemQueryModel.projectArea()._eq(itemQuery.newItemHandleArg()));
		
		itemQuery.filter(predicate);
		if (pageSize <= 0) {
			pageSize = 512;
		}	
		workItemsList = runQueryAndResolve(itemQuery, new Object[] {workItemType, projectArea }, pageSize, workitemProfile);		
		return workItemsList;
	}
	
	
	/**
	 * Sets the given attributes, then saves with no workflow action; saveWorkItem decides which
	 * statuses fail.
	 */
	public void saveWorkitemWithAttributes(IWorkItem workingCopy, Map<String, Object> attributeToValueMap) 
			throws EPMException {
		setAttributesValues(workingCopy, attributeToValueMap);
		saveWorkItem(workingCopy, null);
	}
	
	/**
	 * Single-attribute form of saveWorkitemWithAttributes.
	 */
	public void saveWorkitemWithAttribute(IWorkItem workingCopy, String attributeIdentifier, Object attributeValue) 
			throws EPMException {
		setAttributeValue(workingCopy, attributeIdentifier, attributeValue);
		saveWorkItem(workingCopy, null);
	}	
	
	/**
	 * Does nothing for a null work item or one with no project area; otherwise fSetAttributeValue
	 * resolves the attribute and converts the value.
	 */
	public void setAttributeValue(IWorkItem workingCopy, String attributeIdentifier,Object attributeValue) 
			throws EPMException {
		if (workingCopy != null) {
			IProjectAreaHandle projectAreaHandle = workingCopy.getProjectArea();
			if (projectAreaHandle != null) {
				fSetAttributeValue(workingCopy, attributeIdentifier, attributeValue);
			}
		}
	}
	
	/**
	 * Applies each map entry through fSetAttributeValue in the map's iteration order, with the
	 * same null checks as setAttributeValue. The first unknown attribute throws, leaving earlier
	 * entries already set on the working copy.
	 */
	public void setAttributesValues(IWorkItem workingCopy, Map<String, Object> attributeToValueMap) throws EPMException {
		if (workingCopy != null) {
			IProjectAreaHandle projectAreaHandle = workingCopy.getProjectArea();
			if (projectAreaHandle != null) {
				for (String attributeIdentifier : attributeToValueMap.keySet()) {
					Object attributeValue = attributeToValueMap.get(attributeIdentifier);
					fSetAttributeValue(workingCopy, attributeIdentifier, attributeValue);							
				}
			}
		}
	}
	
	/**
	 * Looks in the attribute cache first. On a miss it resolves the work item's custom attributes
	 * one by one until one has the identifier. It throws INVALID_WORKITEM_ATTRIBUTE when none
	 * matches, including when the item has no custom attributes.
	 */
	public IAttribute getAttribute(IWorkItem workitem, String attributeIdentifier) throws EPMException {

		IAttribute attribute = null;
		attribute = AttributeUtil.getAttribute(workitem, attributeIdentifier);
	
		if (attribute == null) {
			List <IAttributeHandle> attributesList = workitem.getCustomAttributes();
			IAttributeHandle attributeHandle = null;
	
			boolean found = false;
			for (int i = 0; i < attributesList.size() && !found; i++) {
	
				attributeHandle = attributesList.get(i);
				attribute = resolveAttribute(attributeHandle);
				if (attributeIdentifier.equals(attribute.getIdentifier())) {
					found = true;
				}
			}
			if (!found) {
				EPMException e;
				e = EPMServerExceptionUtil.returnEPMException(
						"INVALID_WORKITEM_ATTRIBUTE", attributeIdentifier); //$NON-NLS-1$
				throw e;
			}
		}

		return attribute;
	}

	/**
	 * Maps each custom attribute's display name to its value, turning enumeration identifiers into
	 * literal names. When two attributes share a display name, only the later value is kept.
	 */
	public Map<String, Object> getCustomAttributes(IWorkItem workitem) throws EPMException {
		HashMap<String, Object> params = new HashMap<String, Object>();

		List<IAttributeHandle> attributesList = workitem.getCustomAttributes();

		for (IAttributeHandle attributeHandle : attributesList) {
			IAttribute attribute = resolveAttribute(attributeHandle);
			Object value = workitem.getValue(attribute);
	
			if (isEnumAttribute(attribute) && value instanceof Identifier<?>) {
				IEnumeration<?> enumeration;
				try {
					enumeration = getWorkItemServer().resolveEnumeration(attribute, null);
					value = ((ILiteral) (((IEnumeration<ILiteral>) enumeration)
							.findEnumerationLiteral((Identifier<? extends ILiteral>) value))).getName();
				} catch (TeamRepositoryException e) {
					throw new EPMException(e);
				}
	
			}
			params.put(attribute.getDisplayName(), value);
		}
		return params;
	}
	
	/**
	 * Inverse of getCustomAttributes: keys are display names, and only the first string of each
	 * array is used. Integer and timestamp types are parsed, enumeration values are converted from
	 * literal name to identifier string, and any other type receives the raw string.
	 */
	public void setCustomAttributes(IWorkItem workitem, Map<String, String[]> params) throws EPMException {
		try {
			List <IAttributeHandle> attributesList = workitem.getCustomAttributes();
			
			IAttributeHandle attributeHandle = null;
			for (int i = 0; i < attributesList.size(); i++) {
		
				attributeHandle = attributesList.get(i);
				IAttribute attribute = resolveAttribute(attributeHandle);
		
				if (params.containsKey(attribute.getDisplayName())
						&& (params.get(attribute.getDisplayName())) != null) {
					String attributeValue = params.get(attribute.getDisplayName())[0];
					IEnumeration<?> enumeration;
					Object value = null;
		
					// The type test here is exact, while isEnumAttribute compares ignoring case.
					if (attribute.getAttributeType().equals("integer")) { //$NON-NLS-1$
						value = Integer.parseInt(attributeValue);
		
					} else if (attribute.getAttributeType().equals("timestamp")) { //$NON-NLS-1$
						// An empty timestamp string leaves value null, which is still written to
						// the attribute. A non-empty string must follow the Timestamp.valueOf form
						// yyyy-mm-dd hh:mm:ss[.f...].
						if (attributeValue != null && (attributeValue).length()>0){
							Timestamp ts = Timestamp.valueOf(attributeValue);
							value = ts;
						}
					} else if (isEnumAttribute(attribute)) {
						enumeration = getWorkItemServer().resolveEnumeration(attribute, null);
						// When no literal has this name, the raw string is kept, and
						// fSetAttributeValue then looks it up as a literal identifier.
						value = attributeValue;
		
						List<?> list = enumeration.getEnumerationLiterals();
		
						for (Object li : list) {
							if (li != null && li instanceof ILiteral && ((ILiteral) li).getName().equals(attributeValue)) {
		
								value = ((ILiteral) li).getIdentifier2().getStringIdentifier();
								break;
							}
						}
					} else {
						value = attributeValue;
		
					}
					fSetAttributeValue(workitem, attribute.getIdentifier(), value);
		
				}
			}
		} catch (TeamRepositoryException ex) {
			throw new EPMException(ex.getMessage());
		}
	}
	
	/**
	 * Looks in the cache first. On a miss, the full attribute is fetched and added to the
	 * AttributeUtil cache that getAttribute reads before anything else.
	 */
	public IAttribute resolveAttribute(IAttributeHandle attributeHandle) throws EPMException {
		
		IAttribute attribute = null;	
		// first try to get the attribute directly from cache 
		 attribute = AttributeUtil.getAttribute(attributeHandle);
		if (attribute == null) {
			attribute = (IAttribute) resolveIItemHandle(attributeHandle, ResourceProfile.createFullProfile(IAttribute.ITEM_TYPE));
			AttributeUtil.addAttribute(attribute);		
		}
		return attribute;
	}
	
	public IWorkItemReferences resolveWorkItemReferences(IWorkItemHandle workItem) throws EPMException {
		try {
			return getWorkItemServer().resolveWorkItemReferences(workItem, null);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}	
	
	/**
	 * For enumeration attributes the value must be a String literal identifier, which is replaced
	 * by the literal's identifier object before setValue. Values of other types are set unchanged.
	 */
	private void fSetAttributeValue(IWorkItem workingCopy,	String attributeIdentifier,	Object attributeValue) throws EPMException {
		IAttribute attribute = getAttribute(workingCopy, attributeIdentifier);		
		IEnumeration<?> enumeration;
		
		if (isEnumAttribute(attribute)) {
			try {
				enumeration = getWorkItemServer().resolveEnumeration(attribute, null);			
				attributeValue = ((ILiteral)(((IEnumeration<ILiteral>)enumeration).findEnumerationLiteral(Identifier.create(ILiteral.class,(String)attributeValue)))).getIdentifier2();
			} catch (TeamRepositoryException e) {
				throw new EPMException(e);
			}
	
		}
		workingCopy.setValue(attribute, attributeValue);
	}

	/**
	 * Treats an attribute as an enumeration unless its type, ignoring case, is one of seven
	 * primitive names. Any other type string, including an unknown one, counts as an enumeration.
	 */
	private boolean isEnumAttribute(IAttribute attribute) {
		boolean isEnum = true;
		String attributeType = attribute.getAttributeType();
		
		if ("string".equalsIgnoreCase(attributeType) ) { //$NON-NLS-1$
			isEnum = false;
		} else if ("integer".equalsIgnoreCase(attributeType) ) { //$NON-NLS-1$
			isEnum = false;
		} else if ("boolean".equalsIgnoreCase(attributeType) ) { //$NON-NLS-1$
			isEnum = false;
		} else if ("html".equalsIgnoreCase(attributeType) ) { //$NON-NLS-1$
			isEnum = false;
		} else if ("timestamp".equalsIgnoreCase(attributeType) ) { //$NON-NLS-1$
			isEnum = false;
		}else if ("long".equalsIgnoreCase(attributeType) ) { //$NON-NLS-1$
			isEnum = false;
		} else if ("smallString".equalsIgnoreCase(attributeType) ) { //$NON-NLS-1$
			isEnum = false;
		}	
		
		return isEnum;		
	}
    
    /**
     * Links two stored items; the private createLink below builds and saves the link, and it is
     * returned as built.
     */
    public ILink createLink(final String linkTypeID, final IItemHandle source, final IItemHandle target) throws EPMException {                
    	IItemReference sourceReferece = IReferenceFactory.INSTANCE.createReferenceToItem(source);
        IItemReference targetReferece = IReferenceFactory.INSTANCE.createReferenceToItem(target);
        
        return createLink(linkTypeID, sourceReferece, targetReferece);
    }

    /**
     * Link whose source is an external URI and whose target is a stored item.
     */
    public ILink createURILinkAsSource(final String linkTypeID, final URI source, final IItemHandle target) throws EPMException {                
    	IURIReference sourceReferece = IReferenceFactory.INSTANCE.createReferenceFromURI(source);
        IItemReference targetReferece = IReferenceFactory.INSTANCE.createReferenceToItem(target);
        
        return createLink(linkTypeID, sourceReferece, targetReferece);
    }

    /**
     * Link from a stored item to an external URI.
     */
    public ILink createURILinkAsTarget(final String linkTypeID, final IItemHandle source, final URI target) throws EPMException {                
    	IItemReference sourceReferece = IReferenceFactory.INSTANCE.createReferenceToItem(source);
        IURIReference targetReferece = IReferenceFactory.INSTANCE.createReferenceFromURI(target);
        
        return createLink(linkTypeID, sourceReferece, targetReferece);
    }
    
	/**
	 * All links of the type whose source is the given URI, every page collected.
	 */
	public Collection<ILink> findURILinksBySource(String linkTypeID, URI source) throws EPMException {
		IReference sourceReference = getLinkServiceLibrary().referenceFactory().createReferenceFromURI(source);
		try {
			return getLinkServiceLibrary().findLinksBySource(linkTypeID, sourceReference).getAllLinksFromHereOn();
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

    /**
     * Pairs the item, fetched with its small profile, with every link the link service finds for
     * it.
     */
    public EPMResourceReferences resolveResourceReferencesForHandle(IItemHandle itemHandle) throws EPMException {
        try {
            ILinkCollection newLinks = getLinks(itemHandle);
            Collection<String> properties = ResourceProfile.createSmallProfile(itemHandle.getItemType())
                    .getProperties();
            IItem item = (IItem) getRepositoryItemService()
                    .fetchItem(itemHandle, properties.toArray(new String[properties.size()]));
            return new EPMResourceReferences(item, newLinks);
        } catch (TeamRepositoryException e) {
            throw new EPMException(e);
        }
    }

    /**
     * Same as resolveResourceReferencesForHandle, but keeps only links of the given type;
     * getLinkedObjects reads through this.
     */
    public EPMResourceReferences resolveResourceReferencesForLinkType(IItemHandle itemHandle, String linkTypeID)
            throws EPMException {
        try {
            ILinkCollection newLinks = getLinksForLinkType(itemHandle, linkTypeID);
            Collection<String> properties = ResourceProfile.createSmallProfile(itemHandle.getItemType())
                    .getProperties();
            IItem item = (IItem) getRepositoryItemService()
                    .fetchItem(itemHandle, properties.toArray(new String[properties.size()]));
            return new EPMResourceReferences(item, newLinks);
        } catch (TeamRepositoryException e) {
            throw new EPMException(e);
        }
    }

	/**
	 * Uses the already loaded item as it is, so no fetch is made.
	 */
	public EPMResourceReferences resolveResourceReferencesForItem(IItem item) throws EPMException {
		ILinkCollection newLinks = getLinks(item);
		return new EPMResourceReferences(item, newLinks);
	}

	/**
	 * Reads all links found for the item into one collection; deleteAllLinksForResource deletes
	 * from it.
	 */
	public ILinkCollection getLinks(IItemHandle itemHandle) throws EPMException {
        try {
            ILinkServiceLibrary linkServiceLibrary = (ILinkServiceLibrary) getLinkService()
                    .getServiceLibrary(ILinkServiceLibrary.class);
            IReference reference = linkServiceLibrary.referenceFactory().createReferenceToItem(itemHandle);
            ILinkCollection links = linkServiceLibrary.findLinks(reference).getAllLinksFromHereOn();
			return links;
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Links of one type that reference the item.
	 */
	public ILinkCollection getLinksForLinkType(IItemHandle itemHandle, final String linkTypeID)
			throws EPMException {
        try {
            ILinkServiceLibrary linkServiceLibrary = (ILinkServiceLibrary) getLinkService()
                    .getServiceLibrary(ILinkServiceLibrary.class);
            IReference reference = linkServiceLibrary.referenceFactory().createReferenceToItem(itemHandle);
            ILinkCollection links = linkServiceLibrary.findLinks(linkTypeID, reference).getAllLinksFromHereOn();
			return links;
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
    }
    
	/**
	 * Like getLinks and findURILinksBySource, every page is collected with getAllLinksFromHereOn.
	 */
	public ILink[] getLinksForLinkTypeWithSource(IItemHandle source, final String linkTypeID)
            throws EPMException {
            	
        // Returns every link of the type whose source is the item, as an array that is empty when
        // there are none.
        ILinkServiceLibrary linkServiceLibrary = (ILinkServiceLibrary) getLinkService()
            .getServiceLibrary(ILinkServiceLibrary.class);
        IItemReference sourceReferece = IReferenceFactory.INSTANCE.createReferenceToItem(source);
        try {
		    ILinkQueryPage linkQueryPage = linkServiceLibrary.findLinksBySource(linkTypeID, sourceReferece);
		    ILinkCollection collection = linkQueryPage.getAllLinksFromHereOn();
		    return (ILink[]) collection.toArray(new ILink[collection.size()]);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
    }
	
	/**
	 * Same as getLinksForLinkTypeWithSource, for links whose target is the item.
	 */
	public ILink[] getLinksForLinkTypeWithTarget(IItemHandle target, final String linkTypeID)
			throws EPMException {
	
		ILinkServiceLibrary linkServiceLibrary = (ILinkServiceLibrary) getLinkService()
				.getServiceLibrary(ILinkServiceLibrary.class);
		IItemReference targetReferece = IReferenceFactory.INSTANCE
				.createReferenceToItem(target);
		try {
			ILinkQueryPage linkQueryPage = linkServiceLibrary.findLinksByTarget(
					linkTypeID, targetReferece);
			ILinkCollection collection = linkQueryPage.getAllLinksFromHereOn();
			return (ILink[]) collection.toArray(new ILink[collection.size()]);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Returns handles for the item's references of linkTypeID from EPMResourceReferences, in list
	 * order, or null when there are none. No readability filter is applied.
	 */
	public IItemHandle[] getLinkedObjects(IItemHandle itemHandle, String linkTypeID)
            throws EPMException {

        EPMResourceReferences resourceReferences = resolveResourceReferencesForLinkType(itemHandle, linkTypeID);
        ILinkType linkType = ILinkTypeRegistry.INSTANCE.getLinkType(linkTypeID);
        List<IReference> references = resourceReferences.getReferences(linkType);
        IItemHandle[] linkedObjects = null;
        if (references.size() > 0) {
            linkedObjects = new IItemHandle[references.size()];
            int i = 0;
            for (IReference reference : references)
            	linkedObjects[i++] = (IItemHandle) reference.resolve();
        }
        return linkedObjects;
    }

	/**
	 * Unwraps the resource handle and delegates to getLinkedObjects.
	 */
	public IItemHandle[] getLinkedObjectsForResource(IEPMResourceHandle oslcResourceHandle, String linkTypeID)
			throws EPMException {
		IItemHandle itemHandle = ((AbstractEPMResourceHandle) oslcResourceHandle).getHandle();
		return getLinkedObjects(itemHandle, linkTypeID);
	}
	
	
	public IItemHandle[] getTargetLinkedObjects(IItemHandle itemHandle, String linkTypeID)
			throws EPMException {
		// Readability-checked form, used by most of the link readers above.
		return getTargetLinkedObjects(itemHandle, linkTypeID, true);
	}

	public IItemHandle[] getTargetLinkedObjectsWithOutAccessibilityCheck(IItemHandle itemHandle, String linkTypeID)
			throws EPMException {
		// Skips the per-item fetch that the readability check costs.
		return getTargetLinkedObjects(itemHandle, linkTypeID, false);
	}

	/**
	 * Follows links leaving the item and returns their targets. With the check on, each target is
	 * fetched and dropped if the fetch is denied. Null is returned, never an empty array, when
	 * there are no links or none survive.
	 */
	public IItemHandle[] getTargetLinkedObjects(IItemHandle itemHandle, String linkTypeID, boolean accessibiltyCheck)
			throws EPMException {
		List<IItemHandle> linkedObjectsList = null;
		IItemHandle[] linkedObjects = null;
		ILink[] links = getLinksForLinkTypeWithSource(itemHandle, linkTypeID);
		if (links != null && links.length > 0) {
			linkedObjectsList = new ArrayList<IItemHandle>();
			// filter the links if they are accessible
			for (ILink link : links) {
				IItemHandle linkedItemHandle = (IItemHandle) link.getTargetRef().resolve();
				if (!accessibiltyCheck || checkWhetherUserCanAccessThisHandle(linkedItemHandle)) {
					linkedObjectsList.add(linkedItemHandle);
				}
			}
			if (linkedObjectsList.size() > 0) {
				linkedObjects = new IItemHandle[linkedObjectsList.size()];
				linkedObjects = linkedObjectsList.toArray(linkedObjects);
			}
		}
		return linkedObjects;
	}


    public IItemHandle[] getSourceLinkedObjects(IItemHandle itemHandle, String linkTypeID)
            throws EPMException {
        return getSourceLinkedObjects(itemHandle, linkTypeID, true);
    }

    public IItemHandle[] getSourceLinkedObjectsWithOutAccessibilityCheck(IItemHandle itemHandle, String linkTypeID)
            throws EPMException {
        return getSourceLinkedObjects(itemHandle, linkTypeID, false);
    }

    /**
     * Mirror of getTargetLinkedObjects for links arriving at the item, returning their sources.
     */
    private IItemHandle[] getSourceLinkedObjects(IItemHandle itemHandle, String linkTypeID, boolean accessibiltyCheck)
            throws EPMException {

        List<IItemHandle> linkedObjectsList = null;
        IItemHandle[] linkedObjects = null;
        ILink[] links = getLinksForLinkTypeWithTarget(itemHandle, linkTypeID);
        if (links != null && links.length > 0) {
            linkedObjectsList = new ArrayList<IItemHandle>();
            //filter the links if they are accessible
            for (ILink link : links) {
            	IItemHandle linkedItemHandle = (IItemHandle) link.getSourceRef().resolve();
                if (!accessibiltyCheck || checkWhetherUserCanAccessThisHandle(linkedItemHandle)) {
                	linkedObjectsList.add(linkedItemHandle);
                }
            }
            if (linkedObjectsList.size() > 0) {
                linkedObjects = new IItemHandle[linkedObjectsList.size()];
                linkedObjects = linkedObjectsList.toArray(linkedObjects);
            }
        }
        return linkedObjects;
    }
    
    /**
     * Tests readability by fetching the small auditable profile. Success means true, a
     * PermissionDeniedException means false, and any other repository failure is rethrown as
     * EPMException. Each call costs one repository fetch, so filtering many links costs one fetch
     * per link.
     */
    public boolean checkWhetherUserCanAccessThisHandle(IItemHandle itemHandle) throws EPMException {
    	try {
        	Collection<String> properties = AuditablesHelper.AUDITABLE_SMALL_PROFILE;
    		getRepositoryItemService().fetchItem(itemHandle, properties.toArray(new String[properties.size()]));
    		return true;
    	} catch (TeamRepositoryException e) {
    		if (e instanceof PermissionDeniedException) {
    			return false;
    		} else {
    			throw new EPMException(e);
    		}
    	}
    }
    
	/**
	 * Scans links of the type leaving source and returns the first whose target has the same item
	 * id, comparing UUID strings ignoring case. Returns null when none match.
	 */
	public ILink getLinkBetween(IItemHandle source, IItemHandle target, String linkTypeId) throws EPMException {
		ILink returnedLink = null;
		ILink[] links = getLinksForLinkTypeWithSource(source, linkTypeId);
		if (links != null) {
			String targetUUID = target.getItemId().getUuidValue();
			boolean found = false;
			for (int i = 0; i < links.length && !found; i++) {
				IItemHandle targetHandle = (IItemHandle) links[i].getTargetRef().resolve();
				String linkedUUID = targetHandle.getItemId().getUuidValue();
				if (targetUUID.equalsIgnoreCase(linkedUUID)) {
					returnedLink = links[i];
					found = true;
				}
			}
		}
		return returnedLink;
	}

	public void removeLink(ILink link) throws EPMException {
		try {
			((ILinkServiceLibrary) getLinkService().getServiceLibrary(ILinkServiceLibrary.class)).deleteLink(link);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Deletes all given links in a single deleteLinks call.
	 */
	public void removeLinks(ILink[] links) throws EPMException {
		try {
			((ILinkServiceLibrary) getLinkService().getServiceLibrary(ILinkServiceLibrary.class)).deleteLinks(Arrays.asList(links));
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Removes only the first matching link that getLinkBetween returns; a pair with no link is
	 * left alone without error.
	 */
	public void removeLinkBetween(IItemHandle source, IItemHandle target,
			String linkTypeId) throws EPMException {
		ILink link = getLinkBetween(source, target, linkTypeId);
		if (link != null) {
			removeLink(link);
		}
	}
	
    /**
     * Builds the link from two references and saves it. The returned object is the built link, not
     * a value read back from the save.
     */
    private ILink createLink(final String linkTypeID, final IReference source, final IReference target) throws EPMException { 
    	ILink link = ILinkFactory.INSTANCE.createLink(linkTypeID, source, target);
    	saveLink(link);
    	return link;
    }
    
    private void saveLink(final ILink link) throws EPMException {
    	ILinkServiceLibrary linkServiceLibrary = (ILinkServiceLibrary) getLinkService()
                .getServiceLibrary(ILinkServiceLibrary.class);
    	try {
			linkServiceLibrary.saveLink(link);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
    }
    
	/**
	 * Returns the first project area with exactly this name, searching every page; no match throws
	 * INVALID_PROJECT_AREA.
	 */
	public IProjectAreaHandle getProjectArea(String projectAreaName)
			throws EPMException {
		BaseProjectAreaQueryModel.ProjectAreaQueryModel projectAreaQueryModel = BaseProjectAreaQueryModel.ProjectAreaQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(projectAreaQueryModel);
		IPredicate predicate = projectAreaQueryModel.name()._eq(itemQuery
				.newStringArg());
		itemQuery.filter(predicate);

		List<IItemHandle> returnedList = runQuery(itemQuery, new Object[] { projectAreaName }, -1);

		if (returnedList == null || returnedList.size() == 0) {
			EPMException e = EPMServerExceptionUtil.returnEPMException(
					"INVALID_PROJECT_AREA", projectAreaName); //$NON-NLS-1$
			throw e;
		}

		return (IProjectAreaHandle) returnedList.get(0);

	}

    /**
     * Adds the contributor as a member and saves the project area; handles that are not
     * contributors are ignored without error.
     */
    public void addContributorToProject(IEPMResourceHandle resourceHandle, IProjectArea pa)
                throws EPMException {
    	IItemHandle itemHandle = ((AbstractEPMResourceHandle) resourceHandle).getHandle();
    	if (itemHandle instanceof IContributorHandle) {
			IContributorHandle contributorHandle = (IContributorHandle) itemHandle;
			IProjectArea workingCopy = (IProjectArea) pa.getWorkingCopy();
			workingCopy.addMember(contributorHandle);
    		IProcessItem[] teamAreaToSave = new IProcessItem[] { workingCopy };
    		try {
    	        ((IProcessServerService) getService(IProcessServerService.class)).saveProcessItems(teamAreaToSave);
    		} catch (TeamRepositoryException e) {
    			throw new EPMException(e);
    		}
    	}
    }

    /**
     * Returns the role data RolePersistence holds for the contributor, which setRoleToContributor
     * writes as ids each followed by a pipe. Returns an empty string when the handle is not a
     * contributor.
     */
    public String getContributorRoles(IEPMResourceHandle resourceHandle, IProjectArea pa)
	throws EPMException {
		IItemHandle itemHandle = ((AbstractEPMResourceHandle) resourceHandle).getHandle();
		String roles = ""; //$NON-NLS-1$
		if (itemHandle instanceof IContributorHandle) {
		IContributorHandle contributorHandle = (IContributorHandle) itemHandle;
		roles = getContributorRoles(contributorHandle, pa);
		}
		return roles;
		}

    /**
     * Only contributors can be given roles; any other handle throws
     * ROLES_CAN_ONLY_BE_ASSIGNED_TO_CONTRIBUTOR.
     */
    public void setRoleToContributor(IEPMResourceHandle resourceHandle, IProjectArea pa, String value)
                throws EPMException {
    	
    	IItemHandle itemHandle = ((AbstractEPMResourceHandle) resourceHandle).getHandle();
    	if (itemHandle instanceof IContributorHandle) {
			setRoleToContributor((IContributorHandle)itemHandle, pa, value);
    	} else {
			EPMException e = EPMServerExceptionUtil.returnEPMException("ROLES_CAN_ONLY_BE_ASSIGNED_TO_CONTRIBUTOR"); //$NON-NLS-1$
			throw e;
    	} 
    }

	/**
	 * Replaces the contributor's whole role list. value is a comma-separated list of role ids;
	 * each is checked against the process roles and then stored as pipe-terminated ids with the
	 * default entry dropped. Example: "dev,test,default" becomes "dev|test|". "default" alone
	 * becomes empty and is stored as null, as is a null value, which also skips validation.
	 */
	private void setRoleToContributor(IContributorHandle contributorHandle, IProjectArea pa, String value)
                                throws EPMException {
    	String roles = null;
    	if (value != null) {
			validateRoleForAssignment(pa, value);
			roles = value.replaceAll(",", "|");
			roles = roles+"|";
			if (roles.contains("default|")){
    	        // The backslash escapes the pipe for the regex; without it, replaceAll would treat
    	        // | as alternation.
    	        roles = roles.replaceAll("default\\|", ""); // removing default entry, if present
			}
			if (roles.equalsIgnoreCase("")){
				roles = null;
			}
    	}
		IProjectArea workingCopy = (IProjectArea) pa.getWorkingCopy();
		RolePersistence.setPersistedRoleData(workingCopy.getTeamData(), contributorHandle, roles);
    	try {
	        IProcessItem[] teamAreaToSave = new IProcessItem[] { workingCopy };
    		((IProcessServerService) getService(IProcessServerService.class)).saveProcessItems(teamAreaToSave);
    		} catch (TeamRepositoryException e) {
    			throw new EPMException(e);
    		}
    }

	
	/**
	 * Splits on commas and requires each token to equal, exactly, the id of some role from
	 * fetchAllRoles, so " test" with a leading space does not match "test". The first unmatched
	 * token throws INVALID_ROLE. An empty string has no tokens and passes.
	 */
	private void validateRoleForAssignment(IProjectArea pa, String rolesString) throws EPMException {
		List roleList = fetchAllRoles(pa);
		StringTokenizer st = new StringTokenizer(rolesString, ",");
		String passedRole = "";
		
		Iterator iter = roleList.iterator();
		boolean validRole = false; 
		while(st.hasMoreTokens()){
			passedRole = st.nextToken();
			validRole = false;
			iter = roleList.iterator();
			while (iter.hasNext()) {
				ProcessRoleDTO roleObj = (ProcessRoleDTO) iter.next();
				if (roleObj.getId().equals(passedRole)) {
					validRole = true;
					break;
				}
			}
			if (validRole == false) {
				EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_ROLE", passedRole); //$NON-NLS-1$
				throw e;
			}
		}
	}
	
	/**
	 * Reads the roles of the project area's process through the process REST service, keyed by the
	 * project area's UUID; the list holds ProcessRoleDTO objects.
	 */
	public List fetchAllRoles(IProjectArea pa) throws EPMException {
		
		  IProcessRestService iprs = (IProcessRestService)getService(IProcessRestService.class);
		  IProcessRestService.ParmsUUID parmsUUid = new IProcessRestService.ParmsUUID();
		  String paId = pa.getItemId().getUuidValue(); 
		  parmsUUid.uuid = paId;
		  List roleList= Collections.emptyList() ;
		  try {
			ProjectAreaDTO paDTO = iprs.getProjectAreaByUUID(parmsUUid);
			roleList = paDTO.getProcessDTO().getRoles();
		} catch (TeamRepositoryException tre) {
			throw new EPMException(tre);
		}
		return roleList;
	}

    /**
     * Reads the stored role data from a working copy of the project area; nothing is saved here.
     */
    private String getContributorRoles(IContributorHandle contributorHandle, IProjectArea pa)
    	 throws EPMException {
    	String roles = ""; //$NON-NLS-1$
		IProjectArea workingCopy = (IProjectArea) pa.getWorkingCopy();
		roles = RolePersistence.getPersistentRoleData(workingCopy.getTeamData(), contributorHandle);
		return roles;
    }
	
    /**
     * Checks the license for the operation and for each of its actions first, then lets the
     * process area's server process advise and execute the operation. A license failure stops
     * before execution.
     */
    public void runOperation(AdvisableOperation operation, IProcessArea processArea, String resourceName)
    		throws EPMException {
    	try {
    		//check whether the license exists and is valid
    		checkForLicense(operation, resourceName);
	        IServerProcess serverProcess = getProcessServerService().getServerProcess(processArea);
	        IOperationReport report = serverProcess.adviseAndExecute(operation);
	        IItemsResponse itemResponse = ProcessCommon.createItemsResponse();
	        itemResponse.setOperationReport(report);
    	} catch (TeamRepositoryException e) {
    		throw new EPMException(e);
    	}
    }
    
    /**
     * License ids are the operation id plus one id per action, formed as operation id, colon,
     * action. Example: operation "op" with actions ["a", "b"] checks "op", "op:a" and "op:b".
     */
    private void checkForLicense(AdvisableOperation operation, String resourceName) throws EPMException {
    	try {
	        String operationId = operation.getOperationIdentifier();
	    	String[] actions = operation.getActions();
	    	String[] toBeValidatedOps = new String[actions.length+1];
	    	toBeValidatedOps[0] = operationId;
			for (int i = 0; i < toBeValidatedOps.length - 1; i++) {
				toBeValidatedOps[i+1] = operationId + ":" + actions[i];
	        }
			validateLicenses(resourceName, toBeValidatedOps);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
    }

	/**
	 * Requires the fixed admin license id; failure throws EPMLicenseNotGrantedException naming the
	 * current user and the resource.
	 */
	public void validateLicenseForAdminResourcesOperation(String resourceName) throws EPMException {
    	validateLicense(resourceName, "com.ibm.epm.admin");
	}
	
	/**
	 * Asserts the administrator permission. A denial becomes an EPMException naming the current
	 * user, the resource and the permission.
	 */
	public void validateAdminRights(String resourceName) throws EPMException {
    	try {
    		getPermissionService().assertPermission("JazzAdmins");
		} catch (PermissionDeniedException e) {
			EPMException e1 = ExceptionUtil.returnEPMException(Messages.INSTANCE, 
					"CANNOT_MODIFY_UNLESS_JAZZ_ADMIN", 
					getCurrentUserName(), resourceName, "JazzAdmins");
			throw e1;
		}
	}

	/**
	 * Single-license form: LicenseNotGrantedException becomes EPMLicenseNotGrantedException, with
	 * a message naming the current user and the resource.
	 */
	private void validateLicense(String resourceName, String id) throws EPMLicenseNotGrantedException, EPMException {
    	try {
    		getLicenseService().assertLicense(id);
		} catch (LicenseNotGrantedException e) {
			String errorMessage = MessagingUtil.generateMessage(Messages.INSTANCE, 
					"NO_LICENCE_MODIFY_RESOURCE", getCurrentUserName(), resourceName);
			throw new EPMLicenseNotGrantedException(errorMessage);
		}
	}
	
	/**
	 * checkLicenses returns one reason per id, in the same order. Any non-empty reason fails the
	 * whole check, so one missing action license blocks the operation.
	 */
	private void validateLicenses(String resourceName, String... ids) throws EPMLicenseNotGrantedException,
			EPMException {
		String[] reasons = getLicenseService().checkLicenses(ids);
		String operationsFailed = ""; //$NON-NLS-1$
		for (int i = 0; i < reasons.length; i++) {
			if (reasons[i] != null && !"".equals(reasons[i])) { //$NON-NLS-1$
				if (operationsFailed.equals("")) { //$NON-NLS-1$
					operationsFailed = ids[i];
				} else {
					operationsFailed = operationsFailed + "," + ids[i]; //$NON-NLS-1$
				}
			}
		}
		if (operationsFailed != null && !operationsFailed.equals("")) { //$NON-NLS-1$
			String errorMessage = MessagingUtil.generateMessage(Messages.INSTANCE,
					"NO_LICENCE_MODIFY_RESOURCE",
					getCurrentUserName(), resourceName);
			throw new EPMLicenseNotGrantedException(errorMessage);
		}

	}
	
	/**
	 * Resolves the authenticated contributor with its full profile to read the user id shown in
	 * error messages.
	 */
	private String getCurrentUserName() throws EPMException {
		IContributorHandle authenticatedContributorHandle = getAuthenticatedContributor2();
		IContributor authenticatedContributor = (IContributor) resolveIItemHandle(
				authenticatedContributorHandle, ResourceProfile
						.createFullProfile(authenticatedContributorHandle.getItemType()));
		String userName = authenticatedContributor.getUserId();
		return userName;
	}
		
	/**
	 * Returns the first element of the project's configuration data for the configuration point,
	 * or null when there is none.
	 */
	public IProcessConfigurationElement getConfigurationData(String configPointId, IProcessArea processArea) {
		try {
			IServerProcess serverProcess = getProcessServerService().getServerProcess(processArea);
			IProcessConfigurationData processConfigData = serverProcess.getProjectConfigurationData(configPointId);
			IProcessConfigurationElement[] processConfigElements = processConfigData.getElements();
			if (processConfigElements != null && processConfigElements.length > 0) {
				IProcessConfigurationElement processConfigElement = processConfigElements[0];
				return processConfigElement;
			}
		} catch (TeamRepositoryException e) {
		}
		
		return null;
	}
	
	/**
	 * Saves the process items in one call and returns the client items from the response, or null
	 * when there is no response.
	 */
	public IItem[] saveProcessItems(IProcessItem... processItems) throws EPMException {
		IItem[] savedProcessItems = null;
		
		try {
			IItemsResponse response = getProcessServerService().saveProcessItems(processItems);
			if (response != null) {
				savedProcessItems = response.getClientItems();
			}
		} catch (ProcessDataValidationException e) {
			throw new EPMException(e);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
		
		return savedProcessItems;
	}
	
	/**
	 * Static lock, so process definition lookups are serialized across all instances of this
	 * service.
	 */
	static private Object ProcessDefinitionFetchLock = new Object();
	
	public IProcessDefinition findProcessDefinition(String processId) throws TeamRepositoryException {
		synchronized (ProcessDefinitionFetchLock) {
			return getProcessServerService().findProcessDefinition(processId, null);
		}
	}
	
	/**
	 * Returns every process definition in the repository, unfiltered, reading all pages.
	 */
	public IProcessDefinitionHandle[] getPredefinedProcesses() throws EPMException {
		BaseProcessDefinitionQueryModel.ProcessDefinitionQueryModel processDefinitionQueryModel = BaseProcessDefinitionQueryModel.ProcessDefinitionQueryModel.ROOT;
		IItemQuery processDefinitionQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(processDefinitionQueryModel);
		
		List<IItemHandle> processDefinitionHandlesList = runQuery(processDefinitionQuery, new Object[]{}, -1);

		return processDefinitionHandlesList.toArray(
				new IProcessDefinitionHandle[processDefinitionHandlesList.size()]);		
	}
	
    /**
     * Deploys the predefined process definitions with the given ids; exceptions pass through
     * unwrapped.
     */
    public IProcessDefinition[] deployPredefinedProcessDefinitions(final String[] processids)
    		throws ProcessDataValidationException, TeamRepositoryException {
        return getProcessServerService().deployPredefinedProcessDefinitions(processids);
    }
    
    /**
     * Creates the project area in three steps: post it with members and administrators, look it up
     * by name and resolve it, then post an update with the access level. The creation step always
     * uses public visibility, and the update replaces that with the mapping in updateProjectArea.
     * The final lookup is again by name, so names must be unique for the result to be the new
     * area.
     */
    public IProjectAreaHandle createProjectArea(final String projectAreaName, final String processItemID, final int accessLevel, final String[] members, 
    		final String[] administrators, final String[] users) throws EPMException {
    	String administratorsList = getJsonStringForContributors(administrators, null);
    	String membersList = getJsonStringForContributors(members, null);

    	createProjectArea(projectAreaName, projectAreaName, processItemID, false, true, false, membersList, administratorsList, users);
    	IProjectAreaHandle projectAreaHandle = getProjectArea(projectAreaName);
    	IProjectArea projectArea = (IProjectArea) resolveIItemHandle(projectAreaHandle, 
    	ResourceProfile.createFullProfile(projectAreaHandle.getItemType()));
    	updateProjectArea(projectArea, accessLevel, null, null, null, null, null, null);
    	return getProjectArea(projectAreaName);
    }
    
    /**
     * Maps accessLevel to visibility flags and posts them with JSON add and remove lists for
     * members and administrators. 0 means public, 2 members, 3 members and listed users, 4 listed
     * users only. Any other value, such as 1, sets all three flags false.
     */
    public void updateProjectArea(IProjectArea projectArea, final int accessLevel, final String[] memebersToBeAdded, final String[] membersToBeRemoved, 
    		final String[] administratorsToBeAdded, final String[] administratorsToBeRemoved, final String[] usersToBeAdded, final String[] usersToBeRemoved) throws EPMException {
    	boolean publicAccess = false; 
    	boolean membersAccess = false; 
    	boolean usersAccess = false;
    	
    	String administratorsList = getJsonStringForContributors(administratorsToBeAdded, administratorsToBeRemoved);
    	String membersList = getJsonStringForContributors(memebersToBeAdded, membersToBeRemoved);
    	switch (accessLevel) {
    		case 3:
    			membersAccess = true;
    			usersAccess = true;
    			break;
    		case 2:
    			membersAccess = true;
    			break;
    		case 4:
    			usersAccess = true;
    			break;
    		case 0: 
    			publicAccess = true; 
    			break;
    	}
    	
    	updateProjectArea(projectArea, membersAccess, publicAccess, usersAccess, membersList, 
    			administratorsList, usersToBeAdded, usersToBeRemoved);    	
    }

    /**
     * Builds the JSON add/remove object by string concatenation. Example: add ["a","b"] and remove
     * ["c"] give {"add":["a","b"],"remove":["c"]}. Removals alone give {"remove":[...]}, and both
     * null or empty give null.
     */
    private String getJsonStringForContributors(String[] contributorsToBeAdded, String[] contributorToBeRemoved) {
    	String jsonString = null;
    	
    	if (contributorsToBeAdded != null && contributorsToBeAdded.length > 0) {
    		jsonString = "{\"add\":[\"" + contributorsToBeAdded[0] + "\"";
    		for (int i = 1; i < contributorsToBeAdded.length; i++) {
    			jsonString += ",\"" + contributorsToBeAdded[i] + "\"";
    		}
        	jsonString += "]";
    	}
    	
    	if (contributorToBeRemoved != null && contributorToBeRemoved.length > 0) {
    		if (jsonString == null) {
    			jsonString = "{\"remove\":[\"" + contributorToBeRemoved[0] + "\"";
    		} else {
    	    	jsonString += ",\"remove\":[\"" + contributorToBeRemoved[0] + "\"";
    		}
    		for (int i = 1; i < contributorToBeRemoved.length; i++) {
    			jsonString += ",\"" + contributorToBeRemoved[i] + "\"";
    		}
        	jsonString += "]";
    	}
    	
    	if (jsonString != null) {
    		jsonString += "}";
    	}
    	
    	return jsonString;
    }
    
    /**
     * Posts a new project area; NEW_PROJECT_AREA as the item id asks for creation. A retryable
     * database failure is reported through the server-busy retryable message, and any other
     * repository failure is wrapped.
     */
    private void createProjectArea(String projectAreaName,
			String projectAreaSummary, String processUuid, boolean membersAccess,
			boolean publicAccess, boolean usersAccess, String projectAreaMembers, 
			String projectAreaAdministrators, String[] usersToAccess) throws EPMException {
    	
    	IProcessRestService.ParmsPostProjectArea projectAreaParms = new IProcessRestService.ParmsPostProjectArea();
    	projectAreaParms.itemId = NEW_PROJECT_AREA;
    	projectAreaParms.name = projectAreaName;
    	projectAreaParms.summary = projectAreaSummary;
    	projectAreaParms.processUuid = processUuid;
    	projectAreaParms.memberVisible = membersAccess;
    	projectAreaParms.publicVisible = publicAccess;
    	projectAreaParms.specificUserVisible = usersAccess;
    	projectAreaParms.jsonMembers = projectAreaMembers;
    	projectAreaParms.jsonAdmins = projectAreaAdministrators;
    	projectAreaParms.membersToGiveReadAccess = usersToAccess; 
    	
    	try {
    		((IProcessRestService) getService(IProcessRestService.class)).postProjectArea(projectAreaParms);
    	} catch (RetryableDatabaseException e) {
    		EPMServerExceptionUtil.throwEPMException(Messages.INSTANCE, "SERVER_BUSY_ERROR_RETRYABLE");
    	} catch (TeamRepositoryException e) {
    		throw new EPMException(e);
    	}
		
	}
    
    /**
     * Posts changes to an existing project area identified by its item id and state id; name and
     * summary are not set on these parameters.
     */
    private void updateProjectArea(IProjectArea projectArea, boolean membersAccess, boolean publicAccess,
			boolean usersAccess, String projectAreaMembers, 
			String projectAreaAdministrators, String[] usersToAccess, String[] usersToRemoveAccess) throws EPMException {
    	
    	IProcessRestService.ParmsPostProjectArea projectAreaParms = new IProcessRestService.ParmsPostProjectArea();
    	projectAreaParms.itemId = projectArea.getItemId().getUuidValue();
    	projectAreaParms.stateId = projectArea.getStateId().getUuidValue();
    	projectAreaParms.memberVisible = membersAccess;
    	projectAreaParms.publicVisible = publicAccess;
    	projectAreaParms.specificUserVisible = usersAccess;
    	projectAreaParms.jsonMembers = projectAreaMembers;
    	projectAreaParms.jsonAdmins = projectAreaAdministrators;
    	projectAreaParms.membersToGiveReadAccess = usersToAccess; 
    	projectAreaParms.membersToRemoveReadAccess = usersToRemoveAccess; 

    	try {
    		((IProcessRestService) getService(IProcessRestService.class)).postProjectArea(projectAreaParms);
    	} catch (RetryableDatabaseException e) {
    		EPMServerExceptionUtil.throwEPMException(Messages.INSTANCE, "SERVER_BUSY_ERROR_RETRYABLE");
    	} catch (TeamRepositoryException e) {
    		throw new EPMException(e);
    	}
		
	}

    
	/**
	 * Resolves the current contributor with its full profile and passes it to isUserJazzAdmin.
	 */
	public boolean isCurrentUserJazzAdmin() throws EPMException {
		IContributorHandle contributorHandle = getAuthenticatedContributor2();
		IContributor currentUser = (IContributor) resolveIItemHandle(contributorHandle, 
				ResourceProfile.createFullProfile(contributorHandle.getItemType()));
		return isUserJazzAdmin(currentUser);
	}
	
	/**
	 * Answers through the permission assertion: true when it passes, false on
	 * PermissionDeniedException, with other repository failures wrapped.
	 */
	public boolean isUserJazzAdmin(IContributor contributor) throws EPMException {
    	try {
    		getPermissionService().assertPermission("JazzAdmins");
    		return true;
		} catch (PermissionDeniedException e) {
			return false;
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

	public String getRepositoryURI() {
		return getRepositoryURL();
	}
	
	public IContributorHandle getAuthenticatedContributor2() {
	return getAuthenticatedContributor();
	}
	
	/**
	 * Runs a data query through the EPM query service; a page size of zero or less means 512.
	 */
	public IItemHandle[] runDataQuery(IDataQuery query, Object[] parameters, IItemType itemType, int pageSize) 
			throws EPMException {
		if (pageSize <= 0) {
			pageSize = 512;
		}
		try {
			return getEPMQueryService().getResourceHandles(query, parameters, itemType, pageSize);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Same query as runDataQuery, with each handle wrapped as a resource handle; a null handle
	 * array gives null.
	 */
	public IEPMResourceHandle[] runDataQueryResources(IDataQuery query, Object[] parameters, IItemType itemType, int pageSize) 
			throws EPMException {
		if (pageSize <= 0) {
			pageSize = 512;
		}
		try {
			IEPMResourceHandle[] resources = null;
			IItemHandle[] itemHandles = getEPMQueryService().getResourceHandles(query, parameters, itemType, pageSize);
			if (itemHandles != null) {
		        resources = new IEPMResourceHandle[itemHandles.length];
		        int i=0;
		        for(IItemHandle itemHandle : itemHandles) {
		        	resources[i++] = EPMResourceUtil.createResourceHandle(itemHandle);
		        }
		        return resources;
			} 
			return resources;
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Wraps the entries that are item handles. Other entries are skipped without taking a slot, so
	 * the last positions stay null when any are skipped. A null input gives null.
	 */
	public IEPMResourceHandle[] getResourceHandlesFromItemHandles(Object[] itemHandles) throws EPMException {
		IEPMResourceHandle[] resources = null;
		if (itemHandles != null) {
			resources = new IEPMResourceHandle[itemHandles.length];
	        int i=0;
	        for(Object itemHandle : itemHandles) {
	        	if (itemHandle instanceof IItemHandle) {
	        		resources[i++] = EPMResourceUtil.createResourceHandle((IItemHandle) itemHandle);
	        	}
	        }
	        return resources;
		} 
		return resources;
	}

	/**
	 * Returns null when no contributor has the user id; otherwise returns the contributor resolved
	 * with its small profile.
	 */
	public IContributorHandle getContributorByUserID(String userId) throws EPMException {
		try {
			IContributorHandle handle = ( (IContributorService) getService(com.ibm.team.repository.common.service.IContributorService.class) ).fetchContributorByUserId(userId);
			
			if (handle == null) {
				return null;
			}
			
			return (IContributorHandle) resolveIItemHandle(handle, ResourceProfile.createSmallProfile(IContributor.ITEM_TYPE));
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * These helpers look up their service on each call instead of keeping it in a field.
	 */
	private IEPMQueryRepositoryService getEPMQueryService() {
		return (IEPMQueryRepositoryService) getService(IEPMQueryRepositoryService.class);
	}
	
	private ILinkService getLinkService() {
		return (ILinkService) getService(ILinkService.class);
	}

	private ILinkServiceLibrary getLinkServiceLibrary() {
		return (ILinkServiceLibrary) getLinkService().getServiceLibrary(ILinkServiceLibrary.class);
	}
	
	private IRepositoryItemService getRepositoryItemService() {
		return (IRepositoryItemService) getService(IRepositoryItemService.class);
	}
	
	private IWorkItemServer getWorkItemServer() {
		return (IWorkItemServer) getService(IWorkItemServer.class);
	}
	
	private IProcessServerService getProcessServerService() {
		return (IProcessServerService) getService(IProcessServerService.class);
	}
	
	private IQueryService getQueryService() {
		return (IQueryService) getService(IQueryService.class);
	}

	private IContextManagerService getContextManagementService() {
		return (IContextManagerService) getService(IContextManagerService.class);
	}
	
	private ILicenseService getLicenseService() {
		return (ILicenseService) getService(ILicenseService.class);
	}
	
	private IPermissionService getPermissionService() {
		return (IPermissionService) getService(IPermissionService.class);
	}
	
	/**
	 * Calls protect on each fetched item; resolveIItemHandle and resolveIItemHandles pass every
	 * result here, and null is skipped.
	 */
	private void initializeItem(IItemHandle itemHandle) throws EPMException {
		if (itemHandle == null) {
			return;
		}
		itemHandle.protect();
	}
	
	/**
	 * Sets a work item's owner and saves it with no workflow action; a null user means the
	 * unassigned contributor. Nothing happens unless the user handle is a contributor and the work
	 * element is a work item, which also covers an unassigned contributor that was not found.
	 */
	public void updateWorkItemOwner(IEPMResourceHandle userHandle, IEPMResourceHandle workElementHandle)	
			throws EPMException {
		IItemHandle userItemHandle = null;
		if(userHandle == null) {
			userItemHandle = getUnassignedContributor();
		} else {
			userItemHandle = ((AbstractEPMResourceHandle)userHandle).getHandle();
		}
		IItemHandle workElementItemHandle = ((AbstractEPMResourceHandle)workElementHandle).getHandle();
		
		if(userItemHandle instanceof IContributorHandle && workElementItemHandle instanceof IWorkItemHandle) {
	        IContributorHandle owner = (IContributorHandle)userItemHandle;
	        IWorkItemHandle wiHandle = (IWorkItemHandle)workElementItemHandle;
	        IWorkItem wi = resolveIItemHandle(wiHandle, ResourceProfile.createFullProfile(wiHandle.getItemType()));
	        wi = (IWorkItem)wi.getWorkingCopy();
	        wi.setOwner(owner);
	        saveWorkItem(wi, null);
		}
	}
	
	/**
	 * Queries contributors by user id once and caches the first hit. If none is found, null is
	 * returned and the query runs again on the next call.
	 */
	public IItemHandle getUnassignedContributor() throws EPMException {
		if (fUnassignedContributor == null) {
			BaseContributorQueryModel.ContributorQueryModel contributorQueryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;	
			IItemQuery query = (IItemQuery) IItemQuery.FACTORY.newInstance(contributorQueryModel);
			IPredicate unassignedPredicate = contributorQueryModel.userId()._eq(query.newStringArg());
			query.filter(unassignedPredicate);
			List<IItemHandle> unassignedContributors = runQuery(query, new Object[] {UNASSIGNED_USERID}, -1);
			if (unassignedContributors != null && !unassignedContributors.isEmpty()) {
				fUnassignedContributor = unassignedContributors.get(0);
			}
		}
		return fUnassignedContributor;
	}

	/**
	 * Passes the parameters to the process REST service, wrapping repository failures.
	 */
	public PermissionConfigurationDTO[] getPermissions(IProcessRestService.ParmsGetPermissions parms) throws EPMException 
	{
		IProcessRestService iprs = (IProcessRestService)
				getService(IProcessRestService.class); 
		try {
			return iprs.getPermissions(parms);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Removes the contributor from the members and saves the project area; handles that are not
	 * contributors are ignored.
	 */
	public void removeUserFromProject(IEPMResourceHandle projectHandle, IProjectArea pa, IEPMResourceHandle userHandle) throws EPMException {
		IItemHandle itemHandle = ((AbstractEPMResourceHandle) userHandle).getHandle();
		if (itemHandle instanceof IContributorHandle) {
			IContributorHandle contributorHandle = (IContributorHandle) itemHandle;
			IProjectArea workingCopy = (IProjectArea) pa.getWorkingCopy();
			workingCopy.removeMember(contributorHandle);
			try {
				((IProcessServerService) getService(IProcessServerService.class))
						.saveProcessItems(new IProcessItem[] { workingCopy });
			} catch (TeamRepositoryException e) {
				throw new EPMException(e);
			}

		}

	}
	
	/**
	 * Renames the project area. An already resolved IProjectArea is used directly; a bare handle
	 * is first fetched with its full profile. Returns the first saved item, or null when the save
	 * returns none.
	 */
	public IItemHandle updateProjectAreaName(final String paName, final IProjectAreaHandle paHandle) throws EPMException {
		IProjectArea pa = null;
		if (paHandle instanceof IProjectArea) {
			pa = (IProjectArea) paHandle;
		} else {
			ResourceProfile<IProjectArea> paProfile = ResourceProfile	.createFullProfile(paHandle.getItemType());
			pa = resolveIItemHandle(paHandle, paProfile);
		}
		pa = (IProjectArea) pa.getWorkingCopy();
		pa.setName(paName);
		IItem[] savedPAs = saveProcessItems(pa);
		if (savedPAs != null && savedPAs.length > 0) {
			return savedPAs[0];
 		}
		return null;
	} 
	
	/**
	 * Applies the value through AttributeCommand when the work item's project area defines the
	 * attribute; nothing happens when the attribute or the command is missing.
	 */
	public void updateWorkItemPriority(IWorkItem workItem, String id,
			String value) throws EPMException, TeamRepositoryException {
		IAttribute attribute = getWorkItemServer().findAttribute(
				workItem.getProjectArea(), id, null);
		if (attribute != null) {
			AttributeCommand command = AttributeCommand.create(attribute,
					getWorkItemServer(), null, false,true);
			if (command != null) {
				command.modify(workItem, value);
			}
		}
	}
	
	/**
	 * Resolves the project area by name and applies the role change to the current user.
	 */
	public void addCurrentUserToProjectAreaAsMemberWithRole(String projectAreaName, String roleId, boolean add) throws EPMException  {
		addContributorToProjectAreaAsMemberWithRole(getProjectArea(projectAreaName), getAuthenticatedContributor2(), roleId, add);
	}
	  
	/**
	 * Adds or removes the given comma-separated roles on the contributor's stored list, then
	 * writes the result with setRoleToContributor. Example: with stored "dev|lead|" and roleId
	 * "lead", the kept roles are "dev|". With add true the result is "dev|lead|", saved as
	 * "dev,lead". With add false it is "dev|", saved as "dev". When nothing is stored yet, roleId
	 * is passed on unchanged.
	 */
	public void addContributorToProjectAreaAsMemberWithRole(IProjectAreaHandle pa, IContributorHandle contributorHandle, String roleId, boolean add) throws EPMException {
        IProjectArea projectArea = (IProjectArea) resolveIItemHandle(pa, ResourceProfile.createFullProfile(pa.getItemType()));
        String rolelist = null;
        String roles = roleId;
       	rolelist = getContributorRoles(contributorHandle, projectArea);
        if (rolelist != null) {
        	validateRoleForAssignment(projectArea, roleId);
        	roleId = roleId.replaceAll(",", "|");
        	roleId = roleId+"|";
        	if (roleId.contains("default|")){
	        roleId = roleId.replaceAll("default\\|", ""); 
	}
	// Matching roles are first removed from the kept list, so adding a role already held does not
	// duplicate it but moves it to the end.
	List<String> passedRoles = Arrays.asList(roleId.split("\\|"));
	String keptRoles = "";
	StringTokenizer st = new StringTokenizer(rolelist, "|");
	while(st.hasMoreTokens()){
		String existingRole = st.nextToken();
		if (!passedRoles.contains(existingRole)) {
			keptRoles = keptRoles + existingRole + "|";
		}
	}
	if (add == false){
		roleId = keptRoles;
	} else {
		roleId = keptRoles + roleId;
	}
			// An empty result clears all roles by passing null. Otherwise the trailing pipe is cut
			// and pipes become commas again, the form setRoleToContributor expects.
			if (roleId.equalsIgnoreCase("")){
				roles = null;
			}
			else {
				roles = roleId.substring(0, roleId.length() - 1).replaceAll("\\|", ",");
			}
        }	
        setRoleToContributor(contributorHandle, projectArea, roles);
	}
	
	/**
	 * Adds a role with cardinality 1 to the project area through the process REST service, then
	 * refetches the complete item. Example: roleId "reviewer" posts {"add":[{"id":"reviewer",
	 * "cardinality":1,"savedValue":{}}]}. The three visibility flags are copied from the current
	 * item, so the post carries them as they are.
	 */
	public IProjectArea createRole(IProjectArea projectArea, String roleId) throws EPMException {
		try {
			IProcessRestService iprs = (IProcessRestService) getService(IProcessRestService.class);
			IProcessRestService.ParmsPostProjectArea projectAreaParms = new IProcessRestService.ParmsPostProjectArea();
	        projectAreaParms.itemId = projectArea.getItemId().getUuidValue();
			projectAreaParms.stateId = projectArea.getStateId().getUuidValue();
			projectAreaParms.publicVisible = ((ProjectArea) projectArea).isInternalPublic();
			projectAreaParms.memberVisible = ((ProjectArea) projectArea).isInternalVisibleToMembers();
			projectAreaParms.specificUserVisible = ((ProjectArea) projectArea).isInternalVisibleToAccessList();	
			String role = "{\"add\":[{\"id\":\""+roleId+"\", \"cardinality\":1"+",\"savedValue\":"+"{}"+"}]}";
			projectAreaParms.jsonRoles = role;
			iprs.postProjectArea(projectAreaParms);		
			return ((IProjectArea) getRepositoryItemService().fetchItem(projectArea, 
				         IRepositoryItemService.COMPLETE));
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
	
	/**
	 * Grants the role every listed operation for all action paths in one post, then refetches the
	 * complete project area. An empty array returns the argument without posting.
	 */
	public IProjectArea grantRolePermission(IProjectArea projectArea, String roleId, String[] operationIds)
			throws EPMException {
		try {
			if (operationIds.length == 0) {
				return projectArea;
			}

			IProcessRestService iprs = (IProcessRestService) getService(IProcessRestService.class);
			IProcessRestService.ParmsPostProjectArea projectAreaParms = new IProcessRestService.ParmsPostProjectArea();
			projectAreaParms.itemId = projectArea.getItemId().getUuidValue();
			projectAreaParms.stateId = projectArea.getStateId().getUuidValue();
			String permissionPrefix = "{\"granted\":{\"rolesToOperations\":{\"" + roleId + "\":{";
			String permissionsSufix = "}}}}";
			String operationsPermissions = "";
			for (String operationId : operationIds) {
				operationsPermissions += "\"" + operationId + "\":[{\"actionPaths\":[\"\"]}],";
			}
			// Drops the trailing comma left by the loop. Example: role "dev" with operations "x"
			// and "y" gives
			// {"granted":{"rolesToOperations":{"dev":{"x":[{"actionPaths":[""]}],"y":[{"actionPaths":[""]}]}}}}.
			operationsPermissions = operationsPermissions.substring(0, operationsPermissions.length() - 1);
			String[] permissions = new String[1];
			permissions[0] = permissionPrefix + operationsPermissions + permissionsSufix;
			projectAreaParms.jsonProjectConfigurationPermissions = permissions;
			projectAreaParms.publicVisible = ((ProjectArea) projectArea).isInternalPublic();
			projectAreaParms.memberVisible = ((ProjectArea) projectArea).isInternalVisibleToMembers();
			projectAreaParms.specificUserVisible = ((ProjectArea) projectArea).isInternalVisibleToAccessList();

			iprs.postProjectArea(projectAreaParms);	
			return ((IProjectArea) getRepositoryItemService().fetchItem(projectArea, 
					IRepositoryItemService.COMPLETE));
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}
}
