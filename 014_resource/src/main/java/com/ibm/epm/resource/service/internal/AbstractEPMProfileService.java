/*
 * Handles create, read, list, update and delete of profile resources, with storage done by an
 * EPMProfileManager built in activate. Create and update first check admin rights, license and,
 * when it changed, the name. A save failure whose message carries the unique-constraint code
 * becomes DUPLICATE_PROFILE naming the profile. Update and delete also remove skill and competency
 * assignments, each through that assignment's own resource service, before the profile is saved or
 * deleted.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.epm.resource.service.managers.internal.EPMProfileManager;
import com.ibm.epm.resource.serviceability.ResourceExceptionUtil;

import java.util.List;

public abstract class AbstractEPMProfileService extends AbstractEPMResourceItemService
{
   @Override
   protected void activate()
   {
      super.activate();
      // Created after super.activate, so the manager is handed a service whose server and
      // repository fields are already set; all five CRUD methods below go through fManager, so
      // activate must have run before any request.
      fManager = new EPMProfileManager(this);
   }

   public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException
   {
      validateProfile(resource);

      fValidator.validateCreate(resource);
      try
      {
         return fManager.createResource(resource, messageContext);
      }
      catch (EPMException e)
      {
         checkSaveException(resource, e);
         return null;
      }
   }
   
   public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException
   {
      return fManager.getResource(request.getRelativeUri(), messageContext);
   }
   
   public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException
   {
	   return fManager.getAllResources(request.getRelativeUri());
   }
   
   public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException
   {
	   // The default profile, addressed by the exact relative URI profile/default, keeps its name
	   // and description: a change to either is rejected before any other check, while changes to
	   // its other fields go on to the normal checks.
	   if(request.getRelativeUri().equals("profile/default") && (resource.getModifiedAttributes().contains(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME)
			   || resource.getModifiedAttributes().contains(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.DESCRIPTION)))
	   {
		   ResourceExceptionUtil.throwEPMException("DEFAULT_NAME_AND_DESCRIPTION_NOT_EDITABLE", "profile/default");
	   }
	   validateProfile(resource);

	   fValidator.validateUpdate(resource);
	   try
	   {
		    //delete the skill assignments and competency assignments removed from the profile before saving it.
			deleteAssignmentReferences(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT, resource, messageContext);
			deleteAssignmentReferences(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT, resource, messageContext);
			// The update is written through the manager's createResource, the same call the create
			// path uses, after the removed assignments have been deleted.
			fManager.createResource(resource, messageContext);
	   }
	   catch (EPMException e)
	   {
	      checkSaveException(resource, e);
	   }
   }
   
   public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext) throws EPMException
   {
      String resourceName = handle.getResourceDefinition().getName();
      getEPMServer().validateAdminRights(resourceName);
      getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);

      //need to delete all the competency assignments and skill assignment first.
      deleteProfileReferences(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT, handle, messageContext);
      deleteProfileReferences(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT, handle, messageContext);
      // The profile itself goes last, after every referenced assignment has been deleted.
      fManager.deleteResource(handle, messageContext);
   }
   
   private void deleteProfileReferences(String referenceId, IEPMResourceHandle handle, MessageContext messageContext) throws EPMException
   {
      // The profile is loaded with a full profile so its references are present; this runs once
      // per reference kind, so a delete resolves the profile twice.
      IEPMResource loadedresource = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
      IEPMResourceHandle[] list = loadedresource.getReferences(referenceId);
      for(IEPMResourceHandle rHandle: list)
      {
         // Each reference is deleted through the service that owns its resource type, so that
         // type's own delete rules apply.
         rHandle.getResourceService().deleteResource1(rHandle, messageContext);
      }   
   }
   
   private void deleteAssignmentReferences(String referenceId, IEPMResource resource, MessageContext messageContext) throws EPMException
   {
	   // Only references removed in this request are read, keyed by the reference id; a missing
	   // entry or an empty list deletes nothing.
	   List<IEPMResourceHandle> referenceList = resource.getRemovedReferences().get(referenceId);
	   if(referenceList != null && referenceList.size() > 0)
	   {
		   for(IEPMResourceHandle refence: referenceList)
		   {
			  refence.getResourceService().deleteResource1(refence, messageContext);
		   }
	   }    
   }
   
   /**
    * Maps a save failure to a user-facing error: a message in which the digits 23505 appear
    * becomes DUPLICATE_PROFILE with the profile name as its single argument, and anything else,
    * including a null message, rethrows the original exception unchanged.
    */
   private void checkSaveException(IEPMResource resource, EPMException e) throws EPMException
   {
      // 23505: unique constraint violation
      if (containsErrorCode(e.getMessage(), 23505))
      {
         Object[] messageObj = new Object[1];
         messageObj[0] = resource.getValue(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME);

         ResourceExceptionUtil.throwEPMException("DUPLICATE_PROFILE", messageObj);
      }
      else
      {
         throw e;
      }
   }
   
   private void validateProfile(IEPMResource resource) throws EPMException
   {
      String resourceName = resource.getResourceDefinition().getName();
      getEPMServer().validateAdminRights(resourceName);
      getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);

      // The name is checked only when this request changed it, so an update that leaves the name
      // alone passes this step without reading it.
      if (resource.getModifiedAttributes().contains(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME))
      {
         validateName(resource);
      }
   }
   
   private void validateName(IEPMResource resource) throws EPMException
   {
      String name = (String) resource.getValue(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME);
      if ((name == null) || name.trim().equals(""))
      {
         ResourceExceptionUtil.throwEPMException("NAME_MANDATORY");
      }
   }

   private boolean containsErrorCode(String errorMessage, int errorCode)
   {
      if (errorMessage != null)
      {
         // This is a plain substring test on the decimal text of the code, so 23505 matches
         // wherever those five digits occur in the message.
         return errorMessage.contains(String.valueOf(errorCode));
      }
      return false;
   }
}
