/*
 * Serves client requests to create, read, list, update and delete skill resources. Create and
 * update share validateSkill, which checks admin rights, the license and a non-blank name when the
 * name changed. They then save through the EPM server and map a save failure whose message carries
 * the unique-constraint code to a duplicate-skill error. Delete refuses to remove a skill that is
 * still linked to a profile, referenced by a skill assignment or linked from a profile instance.
 * Reads and lists go through the skill query model returned by getQueryModel.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMSkillAssignmentQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMSkillQueryModel;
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
 * EPMSkillService is responsible to handle service requests from the client
 */
public class EPMSkillService extends AbstractEPMResourceService
{
	public EPMSkillService() {
		// Default Constructor
	}
	
	/**
	 * Validation runs before the save, so a caller without admin rights or license, or a blank new
	 * name, stops the request before anything is written. Save failures go to checkSaveException,
	 * which turns a unique-constraint failure into DUPLICATE_SKILL and rethrows any other error.
	 */
	public IEPMResourceHandle createResource1(IEPMResource resource,
			EPMRequest request, MessageContext context) throws EPMException{
		validateSkill(resource);
		try{
			return getEPMServer().saveResource(resource, getRepositoryItemService(), context);
		}catch(EPMException e){
			checkSaveException(resource,e);
			//This code never being reached.
			return null;
		}
	}
	
	/**
	 * Looks the skill up by the request's relative URI, matched against the selfURI field of the
	 * skill query model.
	 */
	public IEPMResourceHandle getResource1(EPMRequest request, MessageContext context) throws EPMException{
		return getEPMServer().getResourceByUri(request.getRelativeUri(),((BaseEPMSkillQueryModel.EPMSkillQueryModel) getQueryModel()).selfURI(),getQueryModel());
		
	}
	
	/**
	 * Same validation and save-failure mapping as createResource1; the handle returned by
	 * saveResource is not kept.
	 */
	public void updateResource1(IEPMResource resource,EPMRequest request, MessageContext context) throws EPMException {
		
		validateSkill(resource);
		try{
			getEPMServer().saveResource(resource, getRepositoryItemService(), context);
		}catch(EPMException e){
			checkSaveException(resource,e);
			return;
		}
	}
	
	public IEPMResourceHandle[] getAllResources1(EPMRequest request,MessageContext context) throws EPMException{
		// The query has no filter, so the result covers the items of the skill query model without
		// narrowing.
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(getQueryModel());
		IEPMResourceHandle[] resourceHandles = getEPMServer().queryForResources(itemQuery, new Object[0], -1);
		return resourceHandles;
	}
	
	
	public void deleteResource1(IEPMResourceHandle handle,MessageContext context)throws EPMException {
		
		// Resolved with a full profile so that its linked profiles and its name value are
		// available to the checks below.
		IEPMResource resource = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		String resourceName = handle.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		IItem item = (IItem)getEPMServer().resolveIItemHandle(resource.getHandle(), ResourceProfile.createFullProfile(handle));
		UUID uuid = item.getItemId();
		// Three independent in-use checks follow: profiles linked to the skill, skill assignments
		// whose skill is this item's UUID, and profile-instance skill links.
		IEPMResourceHandle[] userHandles = resource.getLinkedResources("EPMProfile");
		boolean assigned = validateSkillAssociationWithSkillAssignment(uuid);
		boolean skillInstaceLinkExist = validateCompetencyLinkWithProfileInstance(resource);
		// && binds tighter than ||, so this reads (linked profiles exist) || assigned || link
		// exists; any one of the three raises ERROR_DELETING_SKILL_LINKS with the skill name as
		// argument.
		if(userHandles!=null && userHandles.length>0 || assigned ||skillInstaceLinkExist){
			Object[] messageObj = new Object[1];
			messageObj[0] = resource.getValue(EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME);
			ResourceExceptionUtil.throwEPMException("ERROR_DELETING_SKILL_LINKS", messageObj);
		}
		getEPMServer().deleteResource(handle, getRepositoryItemService());
	}
	
	@Override
	public IItemQueryModel getQueryModel(){
		return BaseEPMSkillQueryModel.EPMSkillQueryModel.ROOT;
	}
	
	private IRepositoryItemService getRepositoryItemService(){
		return (IRepositoryItemService)getService(IRepositoryItemService.class);
	}

	
	/**
	 * Tells a duplicate-name failure apart from other save errors only by searching the exception
	 * message text for the code.
	 */
	private void checkSaveException(IEPMResource resource, EPMException e) throws EPMException {
		// 23505: unique constraint violation
		if (containsErrorCode(e.getMessage(), 23505)) {
			Object[] messageObj = new Object[1];
			messageObj[0] = resource.getValue(EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME);
			ResourceExceptionUtil.throwEPMException("DUPLICATE_SKILL", messageObj);
		}else{
			throw e;
		}
		
		
	}

	private void validateSkill(IEPMResource resource)throws EPMException {
		String resourceName = resource.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		// The name is checked only when this request changed it, so an update that touches other
		// fields skips validateName.
		if(resource.getModifiedAttributes().contains(EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME)){
			validateName(resource);
		}
		
	}

	private void validateName(IEPMResource resource)throws EPMException {
		String name = (String)resource.getValue(EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME);
		// Whitespace-only names count as blank: "  " trims to "" and raises NAME_MANDATORY.
		if(name==null || name.trim().equals("")){
			ResourceExceptionUtil.throwEPMException("NAME_MANDATORY");
		}
	}
	
	private boolean containsErrorCode(String errorMessage, int errorCode) {
		if (errorMessage != null) {
			// Plain substring search on the decimal digits: a message containing "SQLSTATE=23505"
			// matches, and so does one containing "23505" inside a longer number; a null message
			// gives false.
			return errorMessage.contains(String.valueOf(errorCode));
		}
		return false;
	}
	
	
	
	private boolean validateCompetencyLinkWithProfileInstance(IEPMResourceHandle resourceHandle)throws EPMException{
		// True when the skill has at least one target under the profile-instance skill link type;
		// a null array counts as no links.
		IItemHandle linkTargetHandle[] = getEPMServer().getLinkedObjects(resourceHandle.getHandle(), "com.ibm.epm.assignment.profile.instance.skillLink");
		if(linkTargetHandle!=null && linkTargetHandle.length>0)
			return true;
		return false;
	}
	
	
	private boolean validateSkillAssociationWithSkillAssignment(UUID uuid) throws EPMException{
		boolean assignedFlag = false;
		BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel epmQModel = BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(epmQModel);
		// The UUID placeholder created here is filled from the single element of the parameter
		// array passed to runQuery below.
		IPredicate predicate = epmQModel.skill().itemId()._eq(itemQuery.newUUIDArg());
		itemQuery.filter(predicate);
		List<IItemHandle> list = getEPMServer().runQuery(itemQuery, new Object[] {uuid}, -1);
		// A single matching assignment is enough to mark the skill as in use.
		if(list.size() > 0)
			assignedFlag = true;
		return assignedFlag;
	}



}
