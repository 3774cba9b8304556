/*
 * Saves, reads, lists and deletes competency resources directly through the EPM server. Create and
 * update share one path: admin rights and license are checked, the name is validated when it
 * changed, and a save failure whose message carries the unique-constraint code becomes
 * DUPLICATE_COMPETENCY naming the competency. Delete refuses while the competency is still in use,
 * checking three sources: links to EPMProfile resources, stored competency assignments pointing at
 * its item id, and profile-instance competency links. Any one of them blocks the delete.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyAssignmentQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyQueryModel;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.epm.resource.serviceability.ResourceExceptionUtil;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.List;

/**
 * Service for competencies. A competency can only be deleted when it is not
 * linked to a profile, a competency assignment or a profile instance.
 * */

public class EPMCompetencyService extends AbstractEPMResourceService{

    public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException
    {
         validateCompetency(resource);
         try
         {
            return getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
         }
         catch (EPMException e)
         {
            checkSaveException(resource, e);
            // Reached only if checkSaveException returns instead of throwing, which leaves the
            // caller without a handle.
            return null;
         }

     }
     
     public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException{
         return getEPMServer().getResourceByUri(request.getRelativeUri(),
                ((BaseEPMCompetencyQueryModel.EPMCompetencyQueryModel) getQueryModel()).selfURI(), getQueryModel());
     }
     
     public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException
     {
         validateCompetency(resource);
         try
         {
            getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
         }
         catch (EPMException e)
         {
            checkSaveException(resource, e);

         }
     }
     
     public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException {
         IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(getQueryModel());
         // The query runs over the root model that getQueryModel returns, with no filter and no
         // bound arguments.
         return getEPMServer().queryForResources(itemQuery, new Object[] {}, -1);
     }
     
     public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext) throws EPMException
     {
    	  // The competency is resolved with a full profile before the rights checks, so its links
    	  // and the name used in the error message are available.
    	  IEPMResource competency = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
    	  
    	  String resourceName = handle.getResourceDefinition().getName();
          getEPMServer().validateAdminRights(resourceName);
          getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
    	  
    	  IEPMResourceHandle[] linkedProfiles= competency.getLinkedResources("EPMProfile");
    	  // The repository item id is taken from the resolved IItem, because the assignment query
    	  // below filters on item id rather than on the resource handle.
    	  IItem item = (IItem) getEPMServer().resolveIItemHandle(competency.getHandle(), ResourceProfile.createFullProfile(handle));
    	  
    	  UUID uuid = item.getItemId();
    	 
    	  boolean assigned = validateCompetencyAssociationWithCompetencyAssignment(uuid);

    	  boolean profileInstaceLinkExist = validateCompetencyLinkWithProfileInstance(competency);

    	  // Example: a competency with no linked profiles and no profile-instance link, but with
    	  // one stored assignment, still has assigned set to true and is refused with its name in
    	  // the message.
    	  if((linkedProfiles != null && linkedProfiles.length > 0) || assigned || profileInstaceLinkExist)
          {
          	Object[] messageObj = new Object[1];
            // The competency name is passed as the message argument.
            messageObj[0] = competency.getValue(EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.NAME);

            ResourceExceptionUtil.throwEPMException("ERROR_DELETING_COMPETENCY_LINKS", messageObj);
          }
    	  
    	  // The competency is deleted only after all three usage checks have found nothing.
    	  getEPMServer().deleteResource(handle, getRepositoryItemService());
     }

    @Override
    public IItemQueryModel getQueryModel() {
        return BaseEPMCompetencyQueryModel.EPMCompetencyQueryModel.ROOT;
    }
    
    private IRepositoryItemService getRepositoryItemService()
    {
       return getService(IRepositoryItemService.class);
    }
    
    /**
     * Same mapping as for profiles: a message in which 23505 appears becomes DUPLICATE_COMPETENCY
     * with the competency name as its one argument. Any other message, including null, rethrows
     * the original exception.
     */
    private void checkSaveException(IEPMResource resource, EPMException e) throws EPMException
    {
       // 23505: unique constraint violation
       if (containsErrorCode(e.getMessage(), 23505))
       {
          Object[] messageObj = new Object[1];
          messageObj[0] = resource.getValue(EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.NAME);

          ResourceExceptionUtil.throwEPMException("DUPLICATE_COMPETENCY", messageObj);
       }
       else
       {
          throw e;
       }
    }
    
    private void validateCompetency(IEPMResource resource) throws EPMException
    {
       String resourceName = resource.getResourceDefinition().getName();
       getEPMServer().validateAdminRights(resourceName);
       getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);

       // The name is validated only when this request changed it.
       if (resource.getModifiedAttributes().contains(EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.NAME))
       {
          validateName(resource);
       }
    }
    
    private void validateName(IEPMResource resource) throws EPMException
    {
       String name = (String) resource.getValue(EPMResourceConstants.COMPETENCY.FIELD_IDENTIFIERS.NAME);
       // A whitespace-only name such as "  " trims to "" and so fails just like null.
       if ((name == null) || name.trim().equals(""))
       {
          ResourceExceptionUtil.throwEPMException("NAME_MANDATORY");
       }
    }

    private boolean containsErrorCode(String errorMessage, int errorCode)
    {
       if (errorMessage != null)
       {
          return errorMessage.contains(String.valueOf(errorCode));
       }
       return false;
    }
    
    /**
     * Returns true when the server reports at least one object linked through the profile-instance
     * competency link type; a null or empty result means no link.
     */
    private boolean validateCompetencyLinkWithProfileInstance(IEPMResourceHandle handle) throws EPMException{
    	
    	IItemHandle[] linkTargetHandle = getEPMServer().getLinkedObjects(handle.getHandle(), "com.ibm.epm.assignment.profile.instance.competencyLink");
    	if(linkTargetHandle != null && linkTargetHandle.length > 0)
    	{
    		return true;
    	}
    	return false;
    }
    
    private boolean validateCompetencyAssociationWithCompetencyAssignment(UUID uuid) throws EPMException {
    	boolean assignedFlag = false;
    	
    	BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel epmQModel = BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel.ROOT;
    	IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(epmQModel);
    	// Matches assignments whose competency reference has this item id; the UUID argument is
    	// bound by position from the array given to runQuery.
    	IPredicate  predicate = epmQModel.competency().itemId()._eq(itemQuery.newUUIDArg());
		itemQuery.filter(predicate);
		
		List<IItemHandle> competencyAssignmentHandles = getEPMServer().runQuery(itemQuery, new Object[] { uuid }, -1);
    	// Any match, even a single assignment, marks the competency as assigned.
    	if(competencyAssignmentHandles.size() > 0)
    	{
    		assignedFlag = true;
    	}
    	return assignedFlag;
	}
}
