package com.ibm.epm.resource.service.managers.internal;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel;
import com.ibm.epm.resource.service.internal.AbstractEPMResourceItemService;

/**
 * Profile manager that forwards each operation straight to the EPM server using the owning
 * service's repository service and query model.
 */
public class EPMProfileManager extends AbstractEPMResourceManager {

  public EPMProfileManager(AbstractEPMResourceItemService resourceService) {
    super(resourceService);
  }

  /**
   * Method createResource
   * @param resource - newly created IEPMResource that represents Profile resource.
   */
  @Override
  public IEPMResource createResource(IEPMResource resource, MessageContext messageContext) throws EPMException {

    // Create and update both go through saveResource, and no validation is done in this class.
    return fServer.saveResource(resource, fRepositoryItemService, messageContext);
  }

  /**
   * Method getResource
   * @param resoureUri   - The unique id of the resource to retrieve.
   */
  @Override
  public IEPMResourceHandle getResource(String resoureUri, MessageContext messageContext) throws EPMException {

    // The cast requires the owning service's query model to be a profile query model; any other
    // model throws ClassCastException.
    return fServer.getResourceByUri(resoureUri, ((BaseEPMProfileQueryModel.EPMProfileQueryModel) fQueryModel).selfURI(), fQueryModel);
  }

  /**
   * Method getAllResources
   * @param collectionUri   - The unique id of the resource collection to retrieve.
   */
  @Override
  public IEPMResourceHandle[] getAllResources(String collectionUri) throws EPMException {
    
    // This uses the same cast as getResource, with the lookup keyed by collection URI.
    return fServer.getResourcesByCollectionUri(collectionUri, ((BaseEPMProfileQueryModel.EPMProfileQueryModel) fQueryModel).selfURI(), fQueryModel);
  }

  /**
   * Method updateResource
   * @param resource - The resource to be updated.
   */
  @Override
  public IEPMResource updateResource(IEPMResource resource, MessageContext messageContext) throws EPMException {

    return fServer.saveResource(resource, fRepositoryItemService, messageContext);
  }

  /**
   * Method deleteResource
   * @param resource  - handle of the resource to be deleted.
   */
  @Override
  public void deleteResource(IEPMResourceHandle resource, MessageContext messageContext) throws EPMException {

    // The profile is deleted with no rights check and no link check in this class.
    fServer.deleteResource(resource, fRepositoryItemService);
  }

}
