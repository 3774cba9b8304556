/*
 * Routes create, update, read and collection requests for EPM resources to the resource service
 * registered for each URI. Every public method follows the same path. createMessageContext makes
 * the URI relative, wraps the parameter maps in a new EPMRequest, and asks EPMFactory for a
 * MessageContext. The URI inside that request then selects an IEPMResourceService from the same
 * factory, and that service does the work. The class keeps no per-request state, and all callers
 * share the one instance returned by getEPMResourceCRUDService.
 */
package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceCRUDService;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.internal.UriUtil;
import com.ibm.team.repository.common.IItemHandle;

import java.util.Collections;
import java.util.Map;

public class EPMResourceCRUDService implements IEPMResourceCRUDService {
  
  /**
   * Created eagerly when the class loads; the private constructor keeps it the only instance.
   */
  private static final EPMResourceCRUDService INSTANCE = new EPMResourceCRUDService();
  
  private EPMResourceCRUDService() {
      // use getEPMResourceCRUDService()
  }
  
  public static final EPMResourceCRUDService getEPMResourceCRUDService() {
    return INSTANCE;
  }

  @Override
  public IItemHandle createEPMResource(String uri,
                                     Map<String, String[]> postParametersMap,
                                     MessageContext messageContext)
    throws EPMException {
    
    // POST parameters reach the request as a read-only view, so the resource service cannot change
    // the caller's map. A null map makes Collections.unmodifiableMap throw NullPointerException.
    // Query parameters are null here.
    MessageContext requestContext = createMessageContext(uri, Collections.unmodifiableMap(postParametersMap), null);
    EPMRequest epmRequest = requestContext.getEPMRequest();    
    IEPMResourceService epmResourceService = getEPMResourceService(epmRequest.getResourceUri());
    
    return epmResourceService.createResource(epmRequest, requestContext);
  }

  @Override
  public IItemHandle updateEPMResource(String uri,
                                       Map<String, String[]> postParametersMap,
                                       MessageContext messageContext)
    throws EPMException {
    
    MessageContext requestContext = createMessageContext(uri, Collections.unmodifiableMap(postParametersMap), null);
    EPMRequest epmRequest = requestContext.getEPMRequest();    
    // The service is looked up by the URI held in the request the factory built, not by the uri
    // argument directly.
    IEPMResourceService epmResourceService = getEPMResourceService(epmRequest.getResourceUri());
    
    return epmResourceService.updateResource(epmRequest, requestContext);
  }

  @Override
  public IItemHandle getEPMResource(String uri,
                                    MessageContext messageContext)
    throws EPMException {
    
    // Plain reads carry neither POST nor query parameters.
    MessageContext requestContext = createMessageContext(uri, null, null);
    EPMRequest epmRequest = requestContext.getEPMRequest();    
    IEPMResourceService epmResourceService = getEPMResourceService(epmRequest.getResourceUri());

    return epmResourceService.getResource(epmRequest, requestContext);
  }

  @Override
  public IEPMResourceHandle getEPMResource1(String uri,
                                           MessageContext messageContext)
    throws EPMException {
    
    MessageContext requestContext = createMessageContext(uri, null, null);
    EPMRequest epmRequest = requestContext.getEPMRequest();    
    IEPMResourceService epmResourceService = getEPMResourceService(epmRequest.getResourceUri());

    IEPMResourceHandle handle = epmResourceService.getResource1(epmRequest, requestContext);

    // When getResource1 yields null, the item handle from getResource is wrapped through
    // EPMResourceUtil, so callers get an IEPMResourceHandle either way.
    if (handle != null) {
      return handle;
    }

    return EPMResourceUtil.createResourceHandle(epmResourceService.getResource(epmRequest, requestContext));
  }

  @Override
  public IEPMResourceHandle[] getCollectionOfResources(String collectionUri,                                                        
                                                     Map<String, String[]> queryParametersMap)
    throws EPMException {
    // A null query map becomes an empty one because Collections.unmodifiableMap rejects null; POST
    // parameters stay null for collection reads.
    if (queryParametersMap == null) {
      queryParametersMap = Collections.emptyMap();
    }
    MessageContext messageContext = createMessageContext(collectionUri, null, Collections.unmodifiableMap(queryParametersMap));
    EPMRequest epmRequest = messageContext.getEPMRequest();    
    IEPMResourceService epmResourceService = getEPMResourceService(epmRequest.getResourceUri());

    return epmResourceService.getAllResources1(epmRequest, messageContext);
  }
    
  private MessageContext createMessageContext(String uri,
                                              Map<String, String[]> postParametersMap,
                                              Map<String, String[]> queryParametersMap)
    throws EPMException {
    
    // Every branch below converts uri with UriUtil.getRelativeUri, so the factory only receives
    // the relative form. When the repository URL is non-null, a null uri fails on startsWith
    // first.
    String repositoryURL = getRepositoryURL();
    if (repositoryURL == null) {
        uri = UriUtil.getRelativeUri(uri);
    } else if (uri.startsWith(repositoryURL)) {
        uri = UriUtil.getRelativeUri(uri);
    } else if (!uri.startsWith(repositoryURL)){
        uri = UriUtil.getRelativeUri(uri);
    }

    return getMessageContext(uri,
                             postParametersMap,
                             queryParametersMap); 
  }

  private MessageContext getMessageContext( String uri,
                                            Map<String, String[]> postParametersMap,
                                            Map<String, String[]> queryParametersMap)
    throws EPMException {
    
    // The first constructor argument is always null from this class. The maps go in
    // query-then-POST order, the reverse of this method's parameters.
    EPMRequest epmRequest = new EPMRequest(null, queryParametersMap, postParametersMap);
    return getEPMFactory().createMessageContext(uri, epmRequest);
  }
  
  private IEPMResourceService getEPMResourceService(String uri)
  throws EPMException {

    return getEPMFactory().getEPMResourceService(uri);
  }
  
  private String getRepositoryURL() {

    return getEPMFactory().getRepositoryURL();
  }

  private EPMFactory getEPMFactory() {
    
      return EPMFactory.getEPMFactory();
  }
  

}
