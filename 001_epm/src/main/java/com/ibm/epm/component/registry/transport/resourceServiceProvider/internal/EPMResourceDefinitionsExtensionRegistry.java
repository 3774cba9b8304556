/*
 * Reads resource definition extensions into four maps: URI to descriptor, URI to resource
 * definition, type key to URI, and URI to work item resource name. For each added element,
 * readElement stores the descriptor under its URI and registers the schema and definition with
 * EPMResourceRegistry. It then records how the resource's type leads back to its URI, also
 * registering ordinary item types with that registry. If the definition or type step fails, the
 * URI's descriptor and definition entries are removed, and the element is reported to EPMFactory
 * as failed when its descriptor was built. Queries map URIs to definitions and item types, and
 * items or item types back to URIs; handleStopped empties all four maps.
 */
package com.ibm.epm.component.registry.transport.resourceServiceProvider.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.registry.internal.EPMResourceRegistry;
import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.resourceDefinitions.internal.EPMResourceDefinitionsElementDescriptor;
import com.ibm.epm.component.registry.transport.resourceDefinitions.internal.IEPMResourceDefinitionsElementDescriptor;
import com.ibm.epm.component.registry.transport.resourceDefinitions.internal.IEPMResourceDefinitionsExtensionRegistry;
import com.ibm.epm.component.registry.transport.resourceDefinitions.internal.IEPMResourceElementDescriptor;
import com.ibm.epm.component.registry.transport.resourceDefinitions.internal.IEPMResourceTypeElementDescriptor;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.internal.ResourceDefinition;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A registry for the resource definitions extension point.
 * 
 */
public class EPMResourceDefinitionsExtensionRegistry extends
		ExtensionRegistryReader<IEPMResourceDefinitionsElementDescriptor>
		implements IEPMResourceDefinitionsExtensionRegistry {
	private static final Log log = LogFactory
			.getLog(EPMResourceDefinitionsExtensionRegistry.class.getName());

	// URI to configuration element descriptor.
	private Map<String, IEPMResourceDefinitionsElementDescriptor> fResourceDefinitionDescriptorsMap;

	// A key, composed of the resource name and namespace corresponds to an URI.
	private Map<String, String> fTypeToResourceMap;

	// A Resource URI to resource definition.
	private Map<String, IResourceDefinition> fResourceToDefinitionMap;

	// A Resource URI to its work item type name.
	private Map<String, String> fUriToWorkItemType;

	public EPMResourceDefinitionsExtensionRegistry() {
		super(EPMExtensionPointsUtil.getPluginID(), EPMExtensionPointsUtil
				.getResourceDefinitionsId());
		super.start();
	}

	// **********************************************************
	// Start : ExtensionRegistryReader specific API.
	// **********************************************************
	protected void initialize() {

		// Registration and rollback lock the descriptor map. Its clear and its reads, and every
		// access to the other three maps, take no lock.
		fResourceDefinitionDescriptorsMap = new HashMap<String, IEPMResourceDefinitionsElementDescriptor>();
		fResourceToDefinitionMap = new HashMap<String, IResourceDefinition>();
		fTypeToResourceMap = new HashMap<String, String>();
		fUriToWorkItemType = new HashMap<String, String>();
	}

	@Override
	protected IEPMResourceDefinitionsElementDescriptor handleExtensionAdded(
			IConfigurationElement element) {
		IEPMResourceDefinitionsElementDescriptor descriptor = null;
		try {
			descriptor = readElement(element);
			if (log.isInfoEnabled()) {
				log.info(MessagingUtil.generateMessage(Messages.INSTANCE,
						"REGISTERED_RESOURCE_DEFINITION", descriptor
								.getResourceElementDescriptor().getName(),
						descriptor.getResourceElementDescriptor().getUri(),
						"IBM Rational Project Conductor"));
			}
		} catch (EPMException e) {
			// The checked EPMException is rethrown unchecked, with the original as its cause.
			throw new IllegalArgumentException(e);
		}
		return descriptor;
	}

	/**
	 * Reads the configuration element.
	 * @param element
	 * @throws EPMException
	 */
	private IEPMResourceDefinitionsElementDescriptor readElement(
			IConfigurationElement element) throws EPMException {
		// Reads individual definition.
		IEPMResourceDefinitionsElementDescriptor resourceDefinitionDescriptor = null;
		try {
			// If construction fails with one of the caught exceptions, the descriptor stays null
			// and addToFailedExtension records nothing.
			resourceDefinitionDescriptor = new EPMResourceDefinitionsElementDescriptor(
					element);
			IEPMResourceElementDescriptor resourceElementDescriptor = resourceDefinitionDescriptor
					.getResourceElementDescriptor();
			IEPMResourceTypeElementDescriptor resourceTypeElementDescriptor = resourceElementDescriptor
					.getResourceTypeElementDescriptor();

			String uri = resourceElementDescriptor.getUri();
			String resourceName = resourceElementDescriptor.getName();

			// The descriptor is stored before the definition work, so a duplicate URI fails here,
			// outside the inner try. That leaves the first element's entries untouched.
			addResourceDefinitionDescriptor(uri, resourceDefinitionDescriptor);
			try {
				// The definition comes first because the type step needs it to register an
				// ordinary item type.
				IResourceDefinition resourceDefinition = handleResourceDescriptor(
						resourceName, resourceElementDescriptor);
				handleResourceTypeDescriptor(uri, resourceName,
						resourceTypeElementDescriptor, resourceDefinition);
			} catch (EPMException | IllegalArgumentException e) {
				// A failed definition does not stay registered under its URI.
				synchronized (fResourceDefinitionDescriptorsMap) {
					// Rollback removes only the descriptor and definition entries; anything
					// handleResourceTypeDescriptor had already put into the type maps stays.
					fResourceDefinitionDescriptorsMap.remove(uri);
				}
				fResourceToDefinitionMap.remove(uri);
				throw e;
			}

			return resourceDefinitionDescriptor;
		} catch (IllegalArgumentException e) {
			// A descriptor-level IllegalArgumentException, including the duplicate URI case, is
			// recorded as a failed extension and rethrown as EPMExtensionRegistryException.
			addToFailedExtension(resourceDefinitionDescriptor);
			throw new EPMExtensionRegistryException(e);
		} catch (EPMException e) {
			addToFailedExtension(resourceDefinitionDescriptor);
			throw e;
		}
	}

	/**
	 * Add the extension to the {@link EPMFactory} failed collection.
	 * 
	 * @param resourceDefinitionDescriptor
	 *            {@link IEPMResourceDefinitionsElementDescriptor}
	 */
	private void addToFailedExtension(
			IEPMResourceDefinitionsElementDescriptor resourceDefinitionDescriptor) {
		// The descriptor is null when its own constructor failed, and then no failure is recorded.
		// A descriptor without a resource element is recorded with a null URI.
		if (resourceDefinitionDescriptor != null) {
			getEPMFactory()
					.addFailedExtension(
							EPMExtensionPointsUtil.getResourceDefinitionsId(),
							resourceDefinitionDescriptor
									.getResourceElementDescriptor() != null ? resourceDefinitionDescriptor
									.getResourceElementDescriptor().getUri()
									: null,
							resourceDefinitionDescriptor
									.getBundleSymbolicName());
		}
	}

	// Clean the internal Maps as well.
	@Override
	protected void handleStopped() {
		// The maps are emptied before the base stop handling runs.
		clearAllMaps();
		super.handleStopped();
	}

	// ************************************************************
	// Start : Internal
	// ************************************************************
	/**
	 * Clears the internal maps.
	 */
	private void clearAllMaps() {
		clearResourceDefinitionDescriptorsMap();
		clearResourceDefinitionsMap();
		clearTypeMap();
		fUriToWorkItemType.clear();
	}

	/**
	 * Clears the Resource Definition Descriptors map.
	 */
	private void clearResourceDefinitionDescriptorsMap() {
		fResourceDefinitionDescriptorsMap.clear();
	}

	/**
	 * Clears the Resource Definition Map.
	 */
	private void clearResourceDefinitionsMap() {

		fResourceToDefinitionMap.clear();
	}

	/**
	 * Clears the Type Map.
	 */
	private void clearTypeMap() {
		fTypeToResourceMap.clear();
	}

	/**
	 * Adds the resource definition descriptor to the map.
	 * @param uri
	 * @param resourceDefinitionDescriptor
	 */
	private void addResourceDefinitionDescriptor(
			String uri,
			IEPMResourceDefinitionsElementDescriptor resourceDefinitionDescriptor) {

		// The check and the insert run under one lock, so two threads cannot both register the
		// same URI.
		synchronized (fResourceDefinitionDescriptorsMap) {
			boolean exists = fResourceDefinitionDescriptorsMap
					.containsKey(uri);

			if (exists) {

				// fail
				String bundleSymbolicName = resourceDefinitionDescriptor
						.getBundleSymbolicName();

				String message = MessagingUtil
						.generateMessage(
								Messages.INSTANCE,
								"ATTRIBUTE_IS_NOT_UNIQUE_ERROR",
								bundleSymbolicName,
								EPMExtensionPointsUtil
										.getResourceDefinitionsElement(),
								EPMExtensionPointsUtil
										.getResourceUriAttribute(), uri);
				// The existing descriptor for this URI is kept; only the new element fails.
				throw new IllegalArgumentException(message);

			} else {

				fResourceDefinitionDescriptorsMap.put(uri,
						resourceDefinitionDescriptor);
			}
		}
	}

	private IResourceDefinition handleResourceDescriptor(String resourceName,
			IEPMResourceElementDescriptor resourceElementDescriptor)
			throws EPMException {

		// The schema is registered under the resource name from bundleId and schemaLocation, and
		// the URI is then set on the returned definition. The cast requires the registry to return
		// a ResourceDefinition, otherwise a ClassCastException is thrown.
		String uri = resourceElementDescriptor.getUri();

		String bundleId = resourceElementDescriptor.getBundleId();
		String schemaLocation = resourceElementDescriptor.getSchemaLocation();

		// register the namespace and schema.
		IResourceDefinition resourceDefinition = EPMResourceRegistry
				.getEPMResourceRegistry().registerResourceSchema(resourceName,
						bundleId, schemaLocation);
        ((ResourceDefinition) resourceDefinition).setResourceUri(uri);

		// Update the Map.
		IResourceDefinition previousDefinition = fResourceToDefinitionMap
				.put(uri, resourceDefinition);
		// put returns the prior value, so a second definition for the same URI is detected here
		// and throws IllegalStateException.
		if (previousDefinition != null) {
			throw new IllegalStateException(
				"More than one extension registers " + uri
					+ ", " + schemaLocation + " and "
					+ previousDefinition.getResourceNamespace().getSchemaLocation());
		}

		return resourceDefinition;
	}

	private void handleResourceTypeDescriptor(String uri, String resourceName,
			IEPMResourceTypeElementDescriptor resourceTypeElementDescriptor,
			IResourceDefinition resourceDefinition) throws EPMException {

		String typeName = resourceTypeElementDescriptor.getName();
		String nsUri = resourceTypeElementDescriptor.getNamespaceUri();

		// The work item branch is taken only when EPMResourceUtil classifies the type as a work
		// item type and the descriptor also flags it. If either says no, for example a work item
		// type without the flag, the type is keyed by createKey(typeName, nsUri) and registered
		// with EPMResourceRegistry.
		if (!EPMResourceUtil.isWorkItemType(typeName, nsUri)
				|| !resourceTypeElementDescriptor.isWorkItemType()) {

			// Create a TYPE key.
			fTypeToResourceMap.put(EPMResourceUtil.createKey(typeName, nsUri),
					uri);

			// register the resource type.
			EPMResourceRegistry.getEPMResourceRegistry().registerResourceType(
					typeName, nsUri, resourceDefinition);

		} else {

			// A WorkItem Type.
			fUriToWorkItemType.put(uri, resourceName);
			// Work item resources are keyed by their resource name instead of the single work item
			// type key, so each one is found by its own name; getResourceUri(IItem) depends on
			// this.
			fTypeToResourceMap.put(resourceName, uri);
		}
	}

	// **********************************************************
	// Start : IEPMResourceDefinitionsExtensionRegistry specific API.
	// **********************************************************
	public Map<String, IResourceDefinition> getAllResourceDefinitions() {

		// The null branch covers calls made before initialize created the map. The returned view
		// is read-only but reflects later registrations.
		if (fResourceToDefinitionMap != null) {

			return Collections.unmodifiableMap(fResourceToDefinitionMap);

		} else {

			return Collections
					.<String, IResourceDefinition> emptyMap();
		}
	}

	public boolean isResourceDefined(String uri)
			throws EPMExtensionRegistryException {

		// This checks the descriptor map, so a URI counts as defined from the moment its
		// descriptor is stored until a failure rolls it back.
		return fResourceDefinitionDescriptorsMap.containsKey(uri);
	}

	public IResourceDefinition getResourceDefinition(String uri)
			throws EPMExtensionRegistryException {
		// An unknown URI throws rather than returning null.
		if (!fResourceToDefinitionMap.containsKey(uri)) {

			String message = MessagingUtil.generateMessage(Messages.INSTANCE,
					"UNREGISTERED_URI", uri);
			throw new EPMExtensionRegistryException(message);
		}
		return fResourceToDefinitionMap.get(uri);
	}

	public IItemType getResourceType(String uri)
			throws EPMExtensionRegistryException {

		IItemType itemType = null;

		// First check to see that the uri is not undefined.
		IEPMResourceDefinitionsElementDescriptor epmResourceDefinitionsElementDescriptor = getEPMResourceDefinitionsDescriptor(uri);
		if (epmResourceDefinitionsElementDescriptor != null) {

			// getEPMResourceDefinitionsDescriptor throws for an unknown URI, so a descriptor is
			// present here; the type name and namespace come from its resource type element.
			IEPMResourceTypeElementDescriptor epmResourceTypeElementDescriptor = epmResourceDefinitionsElementDescriptor
					.getResourceElementDescriptor().getResourceTypeElementDescriptor();
			String typeName = epmResourceTypeElementDescriptor.getName();
			String nsUri = epmResourceTypeElementDescriptor.getNamespaceUri();

			// The item type comes from the platform item type registry, not from this registry's
			// maps.
			itemType = IItemType.IRegistry.INSTANCE.getItemType(typeName, nsUri);
		} else {

			String message = MessagingUtil.generateMessage(Messages.INSTANCE,
					"UNREGISTERED_URI", uri);
			throw new EPMExtensionRegistryException(message);
		}

		return itemType;
	}

	/**
	 * Get the descriptor.
	 * @param uri
	 * @throws EPMExtensionRegistryException
	 */
	private IEPMResourceDefinitionsElementDescriptor getEPMResourceDefinitionsDescriptor(
			String uri) throws EPMExtensionRegistryException {
		IEPMResourceDefinitionsElementDescriptor resourceDefinitionDescriptor = fResourceDefinitionDescriptorsMap
				.get(uri);
		if (resourceDefinitionDescriptor == null) {

			String message = MessagingUtil.generateMessage(Messages.INSTANCE,
					"UNREGISTERED_URI", uri);
			throw new EPMExtensionRegistryException(message);
		}
		return resourceDefinitionDescriptor;
	}

	public String getResourceUri(IItemType resourceType)
			throws EPMExtensionRegistryException {

		String typeName = resourceType.getName();
		String nsUri = resourceType.getNamespaceURI();

		// Work item types are refused outright because their resources are keyed by resource name,
		// so the item type alone cannot select one URI.
		if (EPMResourceUtil.isWorkItemType(typeName, nsUri)) {

			//multi types registered
			String message = MessagingUtil.generateMessage(Messages.INSTANCE,
					"MULTIPLE_URIS_REGISTERED_FOR_ITEM", typeName,
					nsUri);

			//fail
			throw new EPMExtensionRegistryException(message);

		} else {

			// Create a resource type key.
			String key = EPMResourceUtil.createKey(typeName, nsUri);

			// This key is built the same way handleResourceTypeDescriptor built it for ordinary
			// types, so both sides match.
			return getResourceUri(key);
		}
	}

	public String getResourceUri(IItem resource)
			throws EPMExtensionRegistryException {

		// Starts from the item-type key; a work item switches to its work item type string when
		// that string is among the registered work item resource names.
		String key = EPMResourceUtil.createKey(resource.getItemType().getName(),
				resource.getItemType().getNamespaceURI());

		if (resource instanceof IWorkItem) {

			String workItemType = ((IWorkItem) resource).getWorkItemType();

			// containsValue scans every entry and matches only a work item resource registered
			// with a name equal to this type. Example: a resource registered under the name
			// "defect" and a work item of type "defect" give the key "defect". With no match the
			// item-type key is kept.
			if (fUriToWorkItemType.containsValue(workItemType)) {

				key = workItemType;
			}
		}
		return getResourceUri(key);
	}

	/**
	 * Return true if a given resource uri is for a work item type.
	 * @param uri
	 * @return true if a given resource uri is for a work item type.
	 */
	public boolean isWorkItemTypeResource(String uri) {

		// Keyed by URI, so this is true only for resources that took the work item branch during
		// registration.
		return fUriToWorkItemType.containsKey(uri);
	}

	/**
	 * Return all work item type resources.
	 * @return all work item type resources.
	 */
	public Map<String, String> getAllWorkItemTypeResources() {

		if (fUriToWorkItemType != null) {

			return Collections.unmodifiableMap(fUriToWorkItemType);

		} else {

			return Collections.emptyMap();
		}
	}

	// **********************************************************
	// End : IEPMResourceDefinitionsExtensionRegistry specific API.
	// **********************************************************

	// **********************************************************
	// Start : Internal.
	// **********************************************************
	/**
	 * Query the map to see if the argument resource type has an appropriate
	 * service registered for it.
	 * @param resourceTypeKey
	 * @return the URI for the registered service that handles the argument
	 *         resource type.
	 * @throws EPMExtensionRegistryException
	 */
	private String getResourceUri(String resourceTypeKey)
			throws EPMExtensionRegistryException {

		// Both public getResourceUri overloads end here; a key with no mapping throws instead of
		// returning null.
		if (!fTypeToResourceMap.containsKey(resourceTypeKey)) {

			//fail
			String message = MessagingUtil.generateMessage(Messages.INSTANCE,
					"ATTRIBUTE_DOES_NOT_EXIST", resourceTypeKey);
			throw new EPMExtensionRegistryException(message);
		}

		return fTypeToResourceMap.get(resourceTypeKey);
	}

	// **********************************************************
	// End : Internal.
	// **********************************************************
	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}

}
