/*
 * Handles create, read, update, list and delete requests for static pool type resources by
 * delegating to the EPM server, using the static pool type query model as the query root. Create
 * and update first run validatePoolType, which checks admin rights and license against the
 * resource definition's name and requires a non-blank name when the name was modified. They then
 * save through the repository item service, and a failed save goes to checkSaveException. Delete
 * checks the same rights and license, and refuses while the pool type still links to static pools.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMStaticPoolTypeQueryModel;
import com.ibm.epm.resource.serviceability.Messages.RESOURCE_MESSAGES;
import com.ibm.epm.resource.serviceability.ResourceExceptionUtil;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;

public class EPMStaticPoolTypeService extends AbstractEPMResourceService {

  public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException {
    
    // Validation runs before the try block, so rights, license and name errors reach the caller
    // directly and never pass through checkSaveException.
    validatePoolType(resource);

    try {
      return getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
    }
    catch (EPMException epmEx) {
      checkSaveException(resource, epmEx);
      // Reached only if checkSaveException returns without throwing.
      return null;
    }
  }

  public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException {

    // Looks up the resource by the request's relative URI, matched against the query model's
    // selfURI field.
    return getEPMServer().getResourceByUri(request.getRelativeUri(), ((BaseEPMStaticPoolTypeQueryModel.EPMStaticPoolTypeQueryModel)getQueryModel()).selfURI(), getQueryModel());
  }

  public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException {

    validatePoolType(resource);

    try {
      getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
    }
    catch (EPMException epmEx) {
      checkSaveException(resource, epmEx);
    }

  }

  public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException {

    // The query has no filter, so it selects every static pool type.
    IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(getQueryModel());

    return getEPMServer().queryForResources(itemQuery, new Object[0], -1);
  }

  public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext) throws EPMException {

    // The full profile is resolved first because the name value and the StaticPools links are read
    // from the resolved resource, and rights and license are checked before anything is deleted.
    IEPMResource poolType = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
    String productId = handle.getResourceDefinition().getName();
    getEPMServer().validateAdminRights(productId);
    getEPMServer().validateLicenseForAdminResourcesOperation(productId);

    // A pool type that is still used by static pools cannot be deleted
    IEPMResourceHandle[] linkedPools = poolType.getLinkedResources("StaticPools");
    // A null or empty link array lets deletion proceed; any linked pool raises
    // DELETE_POOLTYPE_FAILED, with the pool type's name as the only message argument.
    if (linkedPools != null && linkedPools.length > 0) {
      Object msgObj[] = new Object[1];
      msgObj[0] = poolType.getValue("name").toString();
      ResourceExceptionUtil.throwEPMException(RESOURCE_MESSAGES.DELETE_POOLTYPE_FAILED, msgObj);
    }

    getEPMServer().deleteResource(handle, getRepositoryItemService());

  }

  @Override
  public IItemQueryModel getQueryModel() {
    // getResource1 casts this value to EPMStaticPoolTypeQueryModel, so an override must return
    // that model type.
    return BaseEPMStaticPoolTypeQueryModel.EPMStaticPoolTypeQueryModel.ROOT;
  }

  private IRepositoryItemService getRepositoryItemService() {
    return (IRepositoryItemService)getService(IRepositoryItemService.class);
  }
  
  private void checkSaveException(IEPMResource resource, EPMException epmEx) throws EPMException {

    // 23505 is the SQL state of a unique constraint violation
    String epmExMsg = epmEx.getMessage();
    // A message containing 23505 is reported as DUPLICATE_STATICPOOLTYPE, naming the resource's
    // name value; any other EPMException, including one with a null message, is rethrown as
    // received.
    if (containsErrorCode(epmExMsg, 23505)) {
      Object msgObj[] = new Object[1];
      msgObj[0] = resource.getValue("name");
      ResourceExceptionUtil.throwEPMException(RESOURCE_MESSAGES.DUPLICATE_STATICPOOLTYPE, msgObj);
      return;
    }

    throw epmEx;
  }

  private void validatePoolType(IEPMResource resource) throws EPMException {
    String definitionName = resource.getResourceDefinition().getName();
    getEPMServer().validateAdminRights(definitionName);
    getEPMServer().validateLicenseForAdminResourcesOperation(definitionName);

    // Name validation runs only when name is among the modified attributes, so an update that
    // leaves the name untouched skips it.
    if (resource.getModifiedAttributes().contains("name")) { //$NON-NLS-1$
      validateName(resource);
    }
  }

  private void validateName(IEPMResource resource) throws EPMException {

    String poolTypeName = (String) resource.getValue("name");
    // Whitespace-only names count as missing, e.g. "  " trims to "" and raises NAME_MANDATORY.
    if (poolTypeName == null || poolTypeName.trim().equals("")) {
      ResourceExceptionUtil.throwEPMException(RESOURCE_MESSAGES.NAME_MANDATORY);
    }
  }
  
  private boolean containsErrorCode(String errorMessage, int errorCode) {
    if (errorMessage != null){
      // Matches on a substring of the code's decimal form, e.g. 23505 becomes "23505" and matches
      // a message containing "SQLSTATE=23505"; a null message yields false.
      return errorMessage.contains(String.valueOf(errorCode));
    } else{
      return false;
    }
  }

}
