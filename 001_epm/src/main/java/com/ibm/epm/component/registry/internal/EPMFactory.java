package com.ibm.epm.component.registry.internal;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.handlers.internal.EPMQueryHandler;
import com.ibm.epm.component.handlers.internal.EPMQueryPresentationHandler;
import com.ibm.epm.component.handlers.internal.EPMResourcesHandler;
import com.ibm.epm.component.handlers.internal.EPMSchemaHandler;
import com.ibm.epm.component.handlers.internal.EPMServiceDocumentHandler;
import com.ibm.epm.component.handlers.internal.EPMServicesHandler;
import com.ibm.epm.component.query.expression.internal.EPMResourceQueryableAttributeFactory;
import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.handlers.internal.EPMJSONResourceHandler;
import com.ibm.epm.component.resource.handlers.internal.EPMPostParamsHandler;
import com.ibm.epm.component.resource.handlers.internal.EPMXMLResourceHandler;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;
import com.ibm.epm.component.resource.representation.IEPMResourceRepresentation;
import com.ibm.epm.component.resource.representation.internal.EPMJSONRepresentation;
import com.ibm.epm.component.resource.representation.internal.EPMXMLRepresentation;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMDTOConversionService;
import com.ibm.epm.component.transport.IEPMResourceCRUDService;
import com.ibm.epm.component.transport.IEPMResourceLocationService;
import com.ibm.epm.component.transport.IEPMResourceQueryService;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.IEPMServiceProvider;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.internal.EPMResourceCRUDService;
import com.ibm.epm.component.transport.internal.IEPMQueryPresentationService;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.util.NLS;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * <code>EPMFactory</code> is the factory which controls the creation of all
 * artifacts needed to support the Extensible Project Management service. <br/>
 * <br/>
 * <code>
 * Example use:&nbsp;&nbsp;EPMFactory.getEPMFactory().activate(epmService, repositoryURL);<br/>
 * </code>
 */
@SuppressWarnings( { "rawtypes", "unchecked" })
public class EPMFactory {

	/**
	 * An instance of this object factory. There can only be one EPMFactory
	 * instance per invocation of the Team Concert server.
	 */
	private static EPMFactory INSTANCE = null;

	private boolean activated = false;

	/**
	 * All resource requests are handled by the EPMResourcesHandler object.
	 */
	private EPMResourcesHandler fEpmResourcesHandler = null;

	/**
	 * All service document requests are handled by the
	 * EPMServiceDocumentHandler object.
	 */
	private EPMServiceDocumentHandler fEpmServiceDocumentHandler = null;

	/**
	 * All query requests are handled by the EPMQueryHandler object.
	 */
	private EPMQueryHandler fEpmQueryHandler = null;

	/**
	 * All query presentation requests are handled by the
	 * EPMQueryPresentationHandler object.
	 */
	private EPMQueryPresentationHandler fEpmQueryPresentationHandler = null;
	

	/**
	 * All XML Schema requests are handled by the
	 * EPMSchemaHandler object.
	 */
	private EPMSchemaHandler fEpmSchemaHandler = null;

	/**
	 * All services requests are handled by the EPMServicesHandler object.
	 */
	private EPMServicesHandler fEpmServicesHandler = null;

	/**
	 * The EPMExtensionsRegistry object maintains all extension points
	 * information. i.e. the EPMExtenstionsRegistry has derived information from
	 * the <code>epm.exResource</code> and <code>epm.exServiceProvider</code>
	 * extension points.
	 * 
	 * @see com.ibm.epm.component.registry.internal.EPMExtensionsRegistry
	 */
	private EPMExtensionsRegistry fEpmExtensionsRegistry = null;

	/**
	 * The EPMResourceRegistry is used to get the resource attribute info.
	 * 
	 * @see com.ibm.epm.component.registry.internal.EPMResourceRegistry
	 */
	private EPMResourceRegistry fResourceRegistry;

	/**
	 * The services available through the factory, keyed by class name.
	 */
	private Map<String, Object> fEpmFactoryServicesMap = null;

	// Null until activate; deActivate leaves it unchanged.
	private String repositoryURL;

	// Each entry is a three-element array {extensionPointId, extensionIdentifier, bundleName}
	// added by addFailedExtension. The list exists only between activate and deActivate and is
	// null outside that window.
	public List<String[]> fFailureExtensions;
	
	/**
	 * The constructor is not accessible external to the class.
	 */
	private EPMFactory() {

	}

	/**
	 * Get access to the singleton EPMFactory object for this invocation of the
	 * Team Concert server.
	 * 
	 * @return The EPMFactory singleton object
	 */
	public static EPMFactory getEPMFactory() {
		// The instance is created lazily on the first call and again after deActivate sets
		// INSTANCE back to null. Callers that kept the old reference still hold a factory whose
		// fields deActivate has nulled.
		if (INSTANCE == null) {
			INSTANCE = new EPMFactory();
		}
		return INSTANCE;
	}

	/**
	 * Initialize the EPMFactory object.
	 */
	public void activate(IEPMService epmService, String repositoryURL) {
		// Initialization runs once per instance. A second activate call, even with another
		// repository URL, is ignored until deActivate clears the flag.
		if (!activated) {
			initialize(epmService, repositoryURL);
			// Set only after initialize returns. If loadRegistry throws, the flag stays false, and
			// the next activate runs initialize again from the start, creating new handlers and a
			// new services map.
			activated = true;
		}
	}

	/**
	 * All setup or initialization work for the EPMFactory object is done here.
	 */
	private void initialize(IEPMService epmService, String repositoryURL) {

		// Set the fields for the EPMFactory
		activateHandlers();
		// Must run before loadRegistry, which reads both registry fields set here.
		activateRegistry();
		// Must run before initializeFactoryServices. The services map is created here, and the add
		// methods put into it without a null check.
		activateOthers();

		initializeFactoryServices(epmService);

		// Stored before loadRegistry, so getRepositoryURL already returns this value while the
		// extensions registry starts, rather than null.
		this.repositoryURL = repositoryURL;

		loadRegistry();

	}

	/**
	 * All setup activity for the handlers is done here.
	 */
	private void activateHandlers() {
		this.fEpmResourcesHandler = EPMResourcesHandler.initializeHandler();
		this.fEpmServiceDocumentHandler = EPMServiceDocumentHandler
				.initializeHandler();
		this.fEpmQueryHandler = EPMQueryHandler.initializeHandler();
		this.fEpmQueryPresentationHandler = EPMQueryPresentationHandler
				.initializeHandler();
		this.fEpmSchemaHandler = EPMSchemaHandler.initializeHandler();
		this.fEpmServicesHandler = EPMServicesHandler.initializeHandler();
	}

	/**
	 * All setup for the EPMExtenstionsRegistry object is achieved here.
	 */
	private void activateRegistry() {
		this.fEpmExtensionsRegistry = EPMExtensionsRegistry.getInstance();
		this.fResourceRegistry = EPMResourceRegistry.getEPMResourceRegistry();
	}

	/**
	 * All setup activity for miscellaneous artifacts is done here.
	 */
	private void activateOthers() {
		this.fEpmFactoryServicesMap = new HashMap();
		this.fFailureExtensions = new ArrayList<String[]>();
	}

	/**
	 * A set of known services is extracted from the component and added to the
	 * collection of services the factory maintains. Once a service has been
	 * added to the collection of services it is available to the complete set
	 * of services available to the epm component and its' service providers.
	 * 
	 * @param epmService
	 *            The IEPMService for this running instance of the epm
	 *            component.
	 */
	private void initializeFactoryServices(IEPMService epmService) {

		// The epm service
		addEPMService(epmService);

		// The location of resources in the current project
		addEPMResourceLocationService(epmService);

		// The dto conversion service
		addEPMDTOConversionService(epmService);

		// A server service
		addEPMServer(epmService);

		// The service for handling create, read, update, and listen in the
		// current project.
		addEPMResourceCRUDService(epmService);

		// The service for handling queries for resources in the current
		// project.
		addEPMResourceQueryService(epmService);

		addEPMQueryPresentationService(epmService);
	}

	/**
	 * The EPMService is made available to the epm service providers via it's
	 * APIs.
	 */
	private void addEPMService(IEPMService epmService) {
		String clazzName = IEPMService.class.getName();
		// The key is the fully qualified interface name, the same string getService(Class) builds
		// with clazz.getName(). An entry stored under any other form of the name is never found.
		fEpmFactoryServicesMap.put(clazzName, epmService);
	}


	// Stores whatever epmService.getService returns, null included, as do the similar add methods.
	// A null entry makes getService(Class) fall back to asking the IEPMService directly on every
	// call.
	private void addEPMResourceLocationService(IEPMService epmService) {
		String epmResourceLocationService = IEPMResourceLocationService.class
				.getName();
		fEpmFactoryServicesMap.put(epmResourceLocationService, epmService
				.getService(IEPMResourceLocationService.class));
	}


	private void addEPMDTOConversionService(IEPMService epmService) {
		String epmDTOConversionService = IEPMDTOConversionService.class
				.getName();
		fEpmFactoryServicesMap.put(epmDTOConversionService, epmService
				.getService(IEPMDTOConversionService.class));
	}


	/**
	 * Add the epm server as an available service in the service map.
	 */
	private void addEPMServer(IEPMService epmService) {
		String epmServer = IEPMServer.class.getName();
		fEpmFactoryServicesMap.put(epmServer, epmService
				.getService(IEPMServer.class));
	}


	/**
	 * Add the create, read, update, and listen service as an available service
	 * in the service map.
	 */
	private void addEPMResourceCRUDService(IEPMService epmService) {
		// Unlike the other entries, this one comes from the EPMResourceCRUDService singleton
		// accessor, not from epmService.
		String epmResourceCRUDService = IEPMResourceCRUDService.class.getName();
		fEpmFactoryServicesMap.put(epmResourceCRUDService,
				EPMResourceCRUDService.getEPMResourceCRUDService());
	}

	private void addEPMResourceQueryService(IEPMService epmService) {
		String epmResourceQueryService = IEPMResourceQueryService.class
				.getName();
		fEpmFactoryServicesMap.put(epmResourceQueryService, epmService
				.getService(IEPMResourceQueryService.class));
	}
	
	private void addEPMQueryPresentationService(IEPMService epmService) {
		String epmQueryPresentationService = IEPMQueryPresentationService.class
				.getName();
		fEpmFactoryServicesMap.put(epmQueryPresentationService, epmService
				.getService(IEPMQueryPresentationService.class));
	}	
	
	// Requires an activated factory. fFailureExtensions is created in activateOthers and nulled in
	// deActivateOthers, so a call outside that window throws NullPointerException. Duplicate
	// entries are kept as they are.
	public void addFailedExtension(String extensionPointId,
			String extensionIdentifier, String bundleName) {
		fFailureExtensions.add( new String[]{extensionPointId, extensionIdentifier, bundleName});
	}
	
	/**
	 * The request from the servlet is converted to a MessageContext object.
	 * 
	 * @param uri
	 *            The URI from an http request.
	 * @param request
	 *            a javax.servlet.http.HttpServletRequest
	 * @param response
	 *            a javax.servlet.http.HttpServletResponse
	 * @return
	 * @throws EPMException
	 */
	public MessageContext createMessageContext(String uri,
			HttpServletRequest request, HttpServletResponse response,
			String requestType) throws EPMException {
		MessageContext messageContext = new MessageContext(uri, request,
				response, requestType);
		return messageContext;
	}

	/**
	 * The request from the internal request is converted to a MessageContext
	 * object.
	 * 
	 * @param uri
	 *            The URI of the resource.
	 * @param request
	 *            com.ibm.epm.component.request.transport.EPMRequest
	 * @return
	 * @throws EPMException
	 */
	public MessageContext createMessageContext(String uri, EPMRequest request)
			throws EPMException {
		MessageContext messageContext = new MessageContext(uri, request);
		return messageContext;
	}

	/**
	 * This method passes control to the correct handler depending the handler
	 * requested.
	 * 
	 * @param messageContext
	 *            The messageContext from the respective HttpRequest.
	 * @return A handler guaranteed to service the request.
	 * 
	 * @throws EPMException
	 * @see com.ibm.epm.component.handlers.internal.EPMResourcesHandler
	 * @see com.ibm.epm.component.handlers.internal.EPMServiceDocumentHandler
	 * @see com.ibm.epm.component.handlers.internal.EPMQueryHandler
	 * @see com.ibm.epm.component.handlers.internal.EPMQueryPresentationHandler
	 * @see com.ibm.epm.component.handlers.internal.EPMSchemaHandler
	 * @see com.ibm.epm.component.handlers.internal.EPMServicesHandler
	 */
	public EPMHandler getHandler(MessageContext messageContext)
			throws EPMException {
		// Matching is exact and case-sensitive. An empty handler URI selects the service document
		// handler. Null matches none of the literals and takes the INVALID_HANDLER path. After
		// deActivate the handler fields are null, so a known URI returns null instead of throwing.
		String handlerUri = null;
		EPMHandler returnValue = null;
		handlerUri = messageContext.getHandlerUri();
		if ("resources".equals(handlerUri)) {
			returnValue = fEpmResourcesHandler;			
		} else if ("".equals(handlerUri)) {
			returnValue = fEpmServiceDocumentHandler;
		} else if ("query".equals(handlerUri)) {
			returnValue = fEpmQueryHandler;
		} else if ("queryPresentation".equals(handlerUri)) {
			returnValue = fEpmQueryPresentationHandler;
		} else if ("schemas".equals(handlerUri)) {
			returnValue = fEpmSchemaHandler;
		} else if ("services".equals(handlerUri)) {
			returnValue = fEpmServicesHandler;
		} else {
			EPMException e = ExceptionUtil.returnEPMException(
					Messages.INSTANCE, "INVALID_HANDLER", messageContext
							.getUri(), handlerUri);
			throw e;
		}
		return returnValue;
	}

	/**
	 * Get a service.
	 * 
	 * @param <T>
	 * @param clazz
	 * @return An object representing the service requested.
	 */
	final public <T> T getService(Class<T> clazz)
			throws EPMException {

		// Lookup order: first the factory's own map by class name, then the IEPMService stored in
		// that map. Only when both yield null is the factory itself returned, if clazz is
		// assignable from EPMFactory; for example, getService(EPMFactory.class) returns this. A
		// service found with the wrong type throws and never reaches the self check.
		Object service = null;
		String serviceName = clazz.getName();

		// Look for the service by direct access
		service = getService(serviceName);

		// If not look through the the SPI
		if (service == null) {
			// After deActivate the map is null, so this step finds nothing. Only the self check or
			// the not-found exception remain.
			Object epmService = getService(IEPMService.class.getName());
			if (epmService != null) {
				service = ((IEPMService) epmService).getService(clazz);
			}
		}

		// If the service is found then return it
		if (service != null) {

			// Get the class associated to the service
			Class serviceClass = service.getClass();

			// If it isn't an instanceof then throw an exception
			boolean assignable = clazz.isAssignableFrom(serviceClass);
			// The cast to T is unchecked and erased. Without this test, a service of the wrong
			// type would be returned here and fail only at the caller's assignment.
			if (assignable) {
				return (T) service;
			}
			// Otherwise the cast failure exception
			String message = NLS.bind("The service ''{0}'' cannot be "
					+ "cast to an instance of ''{1}''", service, new Object[] {
					clazz });
			throw new EPMException(message);
		}

		Class thisClass = getClass();
		boolean self = clazz.isAssignableFrom(thisClass);
		if (self) {
			return (T) this;
		}

		// And finally throw an exception indicating the service was not found.
		String message = NLS
				.bind(
						"EPM Factory failed to find the required service ''{0}''."
								+ "  Check <prerequisites> in plugin.xml of service ''{1}''.",
						clazz, new Object[] { IEPMService.class });
		throw new EPMException(message);

	}

	// The map is null before activate and after deActivate. Both cases return null rather than
	// throwing.
	private final Object getService(String serviceName) {

		// Prevent NPE if EPM Component is deactivated
		Object service = null;
		if (this.fEpmFactoryServicesMap != null) {
			service = this.fEpmFactoryServicesMap.get(serviceName);
		}

		return service;
	}

	/**
	 * Load the registry with all the Extension Points
	 */
	private void loadRegistry() {
		// Runs during activate. Any EPMException here is rethrown unchecked, so activate fails
		// without setting the activated flag.
		try {
		
			// Register the default epm resource first
			fResourceRegistry.registerResourceType(IWorkItem.ITEM_TYPE.getName(), IWorkItem.ITEM_TYPE.getNamespaceURI());
			
			// Start the Extenstions Registry
			fEpmExtensionsRegistry.start();						
						
			// Map the uris of the resoures and their queryable formats
			Map<String, IResourceDefinition> resourceDefinitionsMap = fEpmExtensionsRegistry.getAllResourceDefinitions();
			Set<Map.Entry<String, IResourceDefinition>> entrySet = resourceDefinitionsMap.entrySet();
			
			for (Map.Entry<String, IResourceDefinition> entry : entrySet) {
				// Resource definitions are keyed by resource URI. The URI is turned into an item
				// type so the resource registry can find the queryable attribute factory by type
				// name and namespace.
				IItemType itemType = getResourceItemType(entry.getKey());
				IQueryableAttributeFactory queryableAttributeFactory = getQueryableAttributeFactory(itemType);
				// Only factories of this concrete type get their links registered. Other factory
				// types and a null result are skipped without notice.
				if (queryableAttributeFactory instanceof EPMResourceQueryableAttributeFactory) {
					fResourceRegistry.registerLinksToQueryFactory(
							(EPMResourceQueryableAttributeFactory) queryableAttributeFactory,
							entry.getValue());
				}
			}
		} catch (EPMException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * All the clean-up activities are done here. Associated resources are
	 * cleared and the reference to the EPMFactory object is cleared.
	 */
	public void deActivate() {

		// Clear the services
		deActivateFactoryServices();

		// Clear the handlers
		deActivateHandlers();

		// Clear the registry
		deActivateRegistry();

		// Clear the other objects of interest.
		deActivateOthers();

		// Done so set
		activated = false;

		// Release the EPMFactory instance
		INSTANCE = null;

	}

	// First step of deActivate, which then stops the handlers, the two registries and the failure
	// list before resetting activated and INSTANCE. Every step null-checks its field, so calling
	// deActivate on a factory that was never activated, or a second time, does nothing beyond
	// those resets.
	private void deActivateFactoryServices() {

		// Services
		if (fEpmFactoryServicesMap != null) {
			fEpmFactoryServicesMap.clear();
			fEpmFactoryServicesMap = null;
		}
	}

	/**
	 * Clear the objects/handlers which service requests.
	 */
	private void deActivateHandlers() {

		this.clearResourcesHandler();
		this.clearServiceDocumentsHandler();
		this.clearQueryHandler();
		this.clearQueryPresentationHandler();
		this.clearSchemaHandler();
		this.clearServicesHandler();

	}

	/**
	 * Clear the registry used to hold the resources extension point
	 * information.
	 */
	private void deActivateRegistry() {

		// Stop the extensions registry
		if (this.fEpmExtensionsRegistry != null) {
			this.fEpmExtensionsRegistry.stop();
			this.fEpmExtensionsRegistry = null;
		}

		// Stop the resource registry
		if (this.fResourceRegistry != null) {
			// Stopped only after the extensions registry, matching the reverse of nothing in
			// particular; both are nulled so a later activate on a fresh instance fetches them
			// again.
			this.fResourceRegistry.stop();
			this.fResourceRegistry = null;
		}
	}

	/**
	 * Make sure the auxiliary objects are cleared.
	 */
	private void deActivateOthers() {
		if (this.fFailureExtensions != null) {
			this.fFailureExtensions.clear();
			this.fFailureExtensions = null;
		}
	}

	private void clearResourcesHandler() {
		if (this.fEpmResourcesHandler != null) {
			this.fEpmResourcesHandler.stopHandler();
			this.fEpmResourcesHandler = null;
		}
	}

	private void clearServiceDocumentsHandler() {
		if (this.fEpmServiceDocumentHandler != null) {
			this.fEpmServiceDocumentHandler.stopHandler();
			this.fEpmServiceDocumentHandler = null;
		}
	}

	private void clearQueryHandler() {
		if (this.fEpmQueryHandler != null) {
			this.fEpmQueryHandler.stopHandler();
			this.fEpmQueryHandler = null;
		}
	}

	private void clearQueryPresentationHandler() {
		if (this.fEpmQueryPresentationHandler != null) {
			this.fEpmQueryPresentationHandler.stopHandler();
			this.fEpmQueryPresentationHandler = null;
		}
	}

	private void clearSchemaHandler() {
		if (this.fEpmSchemaHandler != null) {
			this.fEpmSchemaHandler.stopHandler();
			this.fEpmSchemaHandler = null;
		}
	}

	private void clearServicesHandler() {
		if (this.fEpmServicesHandler != null) {
			this.fEpmServicesHandler.stopHandler();
			this.fEpmServicesHandler = null;
		}
	}

	/**
	 * Get the resource <code>IEPMResourceRepresentation</code> for the
	 * requested format.
	 * 
	 * @param acceptType
	 *            The string representing the Accept HTTP header
	 * @return An instance of <code>IEPMResourceRepresentation</code> which
	 *         provides <code>JSONObject</code> and <code>NamedNodeMap</code>
	 *         conversions to the resource represented.
	 * @throws EPMException
	 *             With all failure situations.
	 */
	public IEPMResourceRepresentation getResourceRepresentation(
			String acceptType) throws EPMException {

		// The XML handler is the default
		IEPMResourceRepresentation handler = EPMXMLRepresentation.INSTANCE;

		// Resource representations of SOME sort MUST be specified
		if (acceptType != null && !"".equals(acceptType)) {

			// Check for json, as all other formats are XML
			if (acceptType.toLowerCase().contains("text/json".toLowerCase())) {
				// Case-insensitive substring test on the whole Accept value, so "text/json"
				// anywhere selects JSON, e.g. "text/json;q=0.9, application/xml". Everything else
				// yields the XML representation, including null, empty and "application/json".
				handler = EPMJSONRepresentation.INSTANCE;
			}
		}

		return handler;

	}

	/**
	 * Return true if the resource definition identified by the <i> uri </i> is
	 * a defined part of this epm component. <br/>
	 * <br/>
	 * 
	 * Note that to be a defined resource the resource definition must be
	 * present.
	 * 
	 * 
	 * @param uri
	 *            The URI for the resource of interest.
	 * 
	 * @return False if no resource definition exists.
	 */
	public boolean isResourceDefined(String uri) throws EPMException {
		// Like the other registry lookups below, this requires an activated factory. The field is
		// null before activate and after deActivate and is used here without a check.
		return this.fEpmExtensionsRegistry.isResourceDefined(uri);
	}

	/**
	 * Get the <code>IEPMResourceService</code> associated with the resource
	 * of interest.
	 * 
	 * @param resource
	 *            An IItem, an existing IItem.
	 * @return null if no such service exists.
	 * 
	 * @throws EPMException
	 *             with all fail conditions set.
	 * 
	 */
	public IEPMResourceService getEPMResourceService(IItem resource)
			throws EPMException {

		// The service if it exists
		IEPMResourceService epmResourceService = null;

		// Obtain the uri for this resource
		try {
			// Only EPMExtensionRegistryException is absorbed and turned into a null result; other
			// EPMExceptions propagate. The String overload below has no such catch.
			String uri = this.fEpmExtensionsRegistry.getResourceUri(resource);

			// Get the service
			epmResourceService = this.fEpmExtensionsRegistry
					.getEPMResourceService(uri);

		} catch (EPMExtensionRegistryException e) {
			// No such resource service
		}

		return epmResourceService;
	}

	/**
	 * Return the <code>IEPMResourceService</code> associated with the
	 * resource uri.
	 * 
	 * @param uri
	 *            A resource URI defined for this component.
	 * @return null if no such service.
	 * 
	 * @throws EPMException
	 *             with all failure conditions set.
	 * 
	 */
	public IEPMResourceService getEPMResourceService(String uri)
			throws EPMException {

		return this.fEpmExtensionsRegistry.getEPMResourceService(uri);

	}

	/**
	 * Get the service provider associated with the uri.
	 * 
	 * @param uri
	 *            A resource uri associated with a service provider.
	 * @return a <code>IEPMServiceProvider</code> or null if no such service
	 *         provider exists.
	 * 
	 * @throws EPMException
	 *             with all failure conditions set.
	 */
	public IEPMServiceProvider getEPMServiceProvider(String uri)
			throws EPMException {

		return this.fEpmExtensionsRegistry.getServiceProvider(uri);
	}

	/**
	 * Get the the fact that the URI is for a <i> root resource </i> in the
	 * project.
	 * 
	 * @param uri
	 * @return True if the uri matches a root resource.
	 * 
	 * @throws EPMException
	 */
	final public boolean isRootUri(String uri) throws EPMException {
		return this.fEpmExtensionsRegistry.isRootUri(uri);

	}

	/**
	 * Check that the predecessor uri is a predecessor of the resource for the
	 * uri.
	 * 
	 * @param uri
	 * @param predecessorUri
	 * @return True if a predecessor of the resource identified by the uri.
	 * 
	 * @throws EPMException
	 */
	final public boolean isValidPredecessor(String uri, String predecessorUri)
			throws EPMException {
		return this.fEpmExtensionsRegistry.isValidPredecessor(uri,
				predecessorUri);
	}

	final public boolean isRegisteredLink(String uri, String linkID)
			throws EPMException {
		try {
			return this.fEpmExtensionsRegistry.isRegisteredLink(uri, linkID);
		} catch (EPMExtensionRegistryException e) {
			throw e;
		}
	}

	final public IEPMResourceService getLinkedResourceService(String uri,
			String linkID) throws EPMException {
		try {
			// Two lookups: the link ID first maps to the linked resource's URI, which then maps to
			// that resource's service.
			String linkedResource;
			linkedResource = fEpmExtensionsRegistry.getLinkedResource(uri,
					linkID);
			return this.fEpmExtensionsRegistry
					.getEPMResourceService(linkedResource);
		} catch (EPMExtensionRegistryException e) {
			throw e;
		}
	}

	final public IItemType getResourceItemType(String uri) throws EPMException {
		return this.fEpmExtensionsRegistry.getResourceItemType(uri);
	}

	/**
	 * Get the resource uri for the resource.
	 * 
	 * @param resource
	 * @return A valid resoruce uri.
	 * 
	 * @throws EPMException
	 */
	final public String getEPMResourceUri(IItem resource) throws EPMException {
		return this.fEpmExtensionsRegistry.getResourceUri(resource);
	}

	final public String getEPMResourceUri(IItemType resourceType)
			throws EPMException {
		return this.fEpmExtensionsRegistry.getResourceUri(resourceType);
	}

	/**
	 * The registered resource links for the EPM resource identified by the
	 * uri. <br/>
	 * 
	 * 
	 * @return List<String>
	 * 
	 * @throws EPMException
	 */
	final public List<String> getRegisteredLinks(String uri)
			throws EPMException {
		return this.fEpmExtensionsRegistry.getRegisteredLinks(uri);

	}

	/**
	 * Get the repository URL given during activation.
	 * 
	 * @return the repository URL
	 */
	final public String getRepositoryURL() {
		return repositoryURL;
	}

	/**
	 * Get the URIs of the predecessors of the resource.
	 * 
	 * @param resourceUri
	 *            The URI of the resource of interest.
	 * 
	 * @return Get the list of URIs which predecessor the resource identified by
	 *         the resourceUri.
	 */
	final public String[] getPredecessors(String resourceUri)
			throws EPMException {

		try {

			String[] predecessorUris = this.fEpmExtensionsRegistry
					.getPredecessors(resourceUri);

			return predecessorUris;

		} catch (EPMExtensionRegistryException e) {

			throw e;
		}
	}

	/**
	 * Get the resource format handler for the specified format.
	<br/>
	 * If no such handler exists then the XML resource handler is returned. To
	 * determine whether or not such a handler exists it is suggested that the
	 * following be done:
	 * <p>
	 * 
	 * <pre>
	 * AbstractEPMResourceFormatHandler formatHandler = EPMFactory.getEPMFactory().getResourceFormatHandler(uri);
	 * if (formatHandler instanceof EPMXMLResourceHandler) {
	 * 	// no such format handler
	 * }
	 * </pre>
	 * 
	 * </p>
	 * 
	 * @param resourceFormat
	 * @return A resource handler.
	 * 
	 * @throws EPMException
	 */
	public AbstractEPMResourceFormatHandler getResourceFormatHandler(
			String resourceFormat) throws EPMException {

		// The XML handler is the default
		AbstractEPMResourceFormatHandler handler = EPMXMLResourceHandler.INSTANCE;

		// Resource representations of SOME sort MUST be specified
		if (resourceFormat != null && !"".equals(resourceFormat)) {

			// Check for xml
			if (resourceFormat.toLowerCase().contains("application/xml".toLowerCase())) {
				// The checks run in this order and stop at the first substring match, so a value
				// naming both application/xml and text/json selects XML. Registered extension
				// formats are consulted only when no built-in type matches. An unmatched format
				// keeps the preset XML handler.
				handler = EPMXMLResourceHandler.INSTANCE;
			}
			// Check for json
			else if (resourceFormat.toLowerCase().contains("text/json".toLowerCase())) {
				handler = EPMJSONResourceHandler.INSTANCE;
			}
			// Check for HTML form input
			else if (resourceFormat.toLowerCase().contains(
					"application/x-www-form-urlencoded".toLowerCase())) {
				handler = EPMPostParamsHandler.INSTANCE;
			}
			// If it's an extension then get it
			else if (this.fEpmExtensionsRegistry
					.isRegisteredFormat(resourceFormat)) {
				// The registry receives the format string in its original case, unlike the
				// lowercased tests above.
				handler = this.fEpmExtensionsRegistry
						.getResourceFormatHandler(resourceFormat);
			}
		}

		return handler;

	}

	/**
	 * Return the definition of the resource. The definition is what ever was
	 * provided as part of the static information used to define resources.
	 * 
	 * @param resourceType
	 *            The item type of the resource required to be part of the
	 *            defined set of resources.
	 * @return A resource definition
	 *         <code>IResourceDefinition</code> used for defining the details of
	 *         a resource.
	 * @throws EPMException
	 */
	public IResourceDefinition getResourceDefinition(IItemType resourceType)
			throws EPMException {

		try {

			String uri = this.fEpmExtensionsRegistry
					.getResourceUri(resourceType);

			IResourceDefinition resourceDefinition = this.fEpmExtensionsRegistry
					.getResourceDefinition(uri);

			return resourceDefinition;

		} catch (EPMExtensionRegistryException e) {
			throw e;
		}
	}
	
	/**
	 * Return the definition of the resource. The definition is what ever was
	 * provided as part of the static information used to define resources.
	 * 
	 * @param uri
	 *            The URI of the resource required to be part of the defined set
	 *            of resources.
	 * @return A resource definition
	 *         <code>IResourceDefinition</code> used for defining the details of
	 *         a resource.
	 * @throws EPMException
	 */
	public IResourceDefinition getResourceDefinition(String  uri)
			throws EPMException {

		try {

			IResourceDefinition resourceDefinition = this.fEpmExtensionsRegistry
					.getResourceDefinition(uri);

			return resourceDefinition;

		} catch (EPMExtensionRegistryException e) {
			throw e;
		}
	}


	/**
	 * Ask the registry if the resource is a work item type resource or not.
	 * 
	 * @param uri
	 * @return False if no such work item type resource definition.
	 */
	public boolean isWorkItemTypeResource(String uri) {
		return this.fEpmExtensionsRegistry.isWorkItemTypeResource(uri);

	}

	public Map<String, String> getAllWorkItemTypeResources() {
		return this.fEpmExtensionsRegistry.getAllWorkItemTypeResources();
	}

	/**
	 * Get the set of <code>StructuralFeature</code> objects associated with
	 * the resource represented by the <code>IItemType</code>.
	 * 
	 * @param resourceType
	 *            The <code>IItemType</code> for the resource of interest.
	 * @return A <code>Map</code> of objects containing <code>StructuralFeature</code>
	 *         objects.
	 * @throws EPMException
	 *             If any failing condition is encountered.
	 */
	public Map<String, EStructuralFeature> getResourceAttributesMap(IItemType resourceType) throws EPMException {
		// Attributes are looked up by item type name plus namespace URI; the same pair keys
		// getQueryableAttributeFactory below.
		return fResourceRegistry.getResourceAttributes(resourceType.getName(), resourceType.getNamespaceURI());
	}

    /**
     * Get the queryable attribute factory for resources represented by a specific item type.
     *
     * @param resourceType the item type of the resources represented by the queryable
     * 		attribute factory that is returned.
     *
     * @return the queryable attribute factory for resources represented by the item type.
     */
    public IQueryableAttributeFactory getQueryableAttributeFactory(IItemType resourceType) throws EPMException {
		return fResourceRegistry
				.getQueryableAttributeFactory(resourceType.getName(), resourceType
						.getNamespaceURI());
	}

	/**
	 * Get the remote URI associated with the service URI.
	 * 
	 * @param serviceUri
	 *            The service provider URI used for looking up the remote URI.
	 * @return A string representing the remote URI.
	 * @throws EPMException
	 *             Indicates an unsuccessful negotiation.
	 */
	public String getRemoteUri(String serviceUri) throws EPMException {
		try {
			return this.fEpmExtensionsRegistry.getRemoteUri(serviceUri);
		} catch (EPMExtensionRegistryException e) {
			throw e;
		}
	}
}
