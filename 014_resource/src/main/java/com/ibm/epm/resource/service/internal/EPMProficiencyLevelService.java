/*
 * Serves proficiency-level resources: reads by URI or by listing everything in the proficiency
 * query model, and saves and deletes through the EPM server using the repository item service.
 * Create and update share one gate in validateProficiency, which checks admin rights and the
 * admin-resource license and, only when the name attribute was modified, requires a non-blank
 * name. Save failures go through checkSaveException, which turns a message containing 23505 into a
 * DUPLICATE_PROFICIENCY error naming the proficiency. Delete runs the same rights and license
 * checks, then refuses while any competency or skill assignment still references the proficiency's
 * item id.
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
import com.ibm.epm.epmresource.component.model.query.BaseEPMProficiencyLevelQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMSkillAssignmentQueryModel;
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

public class EPMProficiencyLevelService extends AbstractEPMResourceService
{

	public EPMProficiencyLevelService()
	{
	}

	/**
	 * Validation runs before any save, so a caller without admin rights or license, or a blank
	 * modified name, never reaches the repository.
	 */
	public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException
	{
		validateProficiency(resource);
		try
		{
			return getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
		}
		catch (EPMException e)
		{
			// If the message carries the duplicate code, the exception is replaced by
			// DUPLICATE_PROFICIENCY; otherwise the original exception is rethrown, so the null
			// return is reached only if neither throws.
			checkSaveException(resource, e);
			return null;
		}
	}
	
	/**
	 * Mirrors createResource1, but discards the saved handle.
	 */
	public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext messageContext) throws EPMException
	{
		validateProficiency(resource);
		try
		{
			getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
		}
		catch (EPMException e)
		{
			checkSaveException(resource, e);
		}
	}

	private IRepositoryItemService getRepositoryItemService() {
		return (IRepositoryItemService)getService(IRepositoryItemService.class);
	}

	public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException
	{
		// Resolves the request's relative URI against the proficiency model's selfURI attribute,
		// so the lookup is done by URI rather than by item id.
		return getEPMServer().getResourceByUri(request.getRelativeUri(), ((BaseEPMProficiencyLevelQueryModel.EPMProficiencyLevelQueryModel)getQueryModel()).selfURI(), getQueryModel());
	}

	public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException
	{
		// Runs an unfiltered query with an empty argument array, so the result holds every
		// proficiency level the query returns.
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(getQueryModel());
		return getEPMServer().queryForResources(itemQuery, new Object[0], -1);
	}

	@Override
	public IItemQueryModel getQueryModel()
	{
		return BaseEPMProficiencyLevelQueryModel.EPMProficiencyLevelQueryModel.ROOT;
	}

	public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext) throws EPMException
	{
		// The resource is resolved with a full profile so that its name is available later for the
		// error message.
		IEPMResource proficiency = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
		String resourceName = handle.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		// The repository item is needed because assignments reference a proficiency by its item
		// id, not by its resource handle.
		IItem item = (IItem) getEPMServer().resolveIItemHandle(proficiency.getHandle(), ResourceProfile.createFullProfile(handle));
		UUID	uuid = item.getItemId();
		boolean competencyAssociationExists = validateCompetencyAssociationWithCompetencyAssignment(uuid);
		// The skill-assignment query runs only when no competency assignment matched, so at most
		// two queries run per delete.
		if (!competencyAssociationExists) 
			competencyAssociationExists = validateProficiencyAssociationWithSkillAssignment(uuid);
		// Any reference blocks the delete; for example, one skill assignment pointing at this id
		// gives ERROR_DELETING_PROFICIENCY_LINKS with the proficiency's name.
		if (competencyAssociationExists) {
			ResourceExceptionUtil.throwEPMException("ERROR_DELETING_PROFICIENCY_LINKS", new Object[]{proficiency.getValue(EPMResourceConstants.PROFICIENCY.FIELD_IDENTIFIERS.NAME)});
		} else {
			getEPMServer().deleteResource(handle, getRepositoryItemService());
		}
	}
	
	private boolean validateProficiencyAssociationWithSkillAssignment(UUID	uuid) throws EPMException{
		boolean assignedFlag = false;

		BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel	epmQModel = BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(epmQModel);
		// The item id is bound through a UUID argument placeholder, filled from the argument array
		// passed to runQuery.
		IPredicate predicate = epmQModel.proficiency().itemId()._eq(itemQuery.newUUIDArg());
		itemQuery.filter(predicate);
		// Any non-empty result counts as a link; the number of matches beyond one is not used.
		List<IItemHandle> skillAssignmentHandles = getEPMServer().runQuery(itemQuery, new Object[]{uuid}, -1);
		if (skillAssignmentHandles.size() > 0)
			assignedFlag = true;

		return assignedFlag;
	}
	
	/**
	 * Same lookup as the skill-assignment check, but against the competency-assignment model's
	 * proficiency reference.
	 */
	private boolean validateCompetencyAssociationWithCompetencyAssignment(UUID uuid) throws EPMException
	{
		boolean assignedFlag = false;

		BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel	epmQModel = BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(epmQModel);
		IPredicate predicate = epmQModel.proficiency().itemId()._eq(itemQuery.newUUIDArg());
		itemQuery.filter(predicate);
		List<IItemHandle> competencyAssignmentHandles = getEPMServer().runQuery(itemQuery, new Object[]{uuid}, -1);
		if (competencyAssignmentHandles.size() > 0)
			assignedFlag = true;

		return assignedFlag;
	}
	
	private void checkSaveException(IEPMResource resource, EPMException e) throws EPMException
	{
		// The match is a substring search on the message text; a null message gives false, so the
		// original exception is rethrown.
		if (containsErrorCode(e.getMessage(), 23505))
			ResourceExceptionUtil.throwEPMException("DUPLICATE_PROFICIENCY", new Object[] { resource
					.getValue(EPMResourceConstants.PROFICIENCY.FIELD_IDENTIFIERS.NAME) });
		else
			throw e;
	}
	
	private void validateProficiency(IEPMResource resource) throws EPMException
	{
		String resourceName = resource.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		// A name that was not modified is not rechecked, so an update that leaves the name
		// untouched skips validateName.
		if (resource.getModifiedAttributes().contains(EPMResourceConstants.PROFICIENCY.FIELD_IDENTIFIERS.NAME))
			validateName(resource);
	}
	
	private void validateName(IEPMResource resource) throws EPMException
	{
		String name = (String) resource.getValue(EPMResourceConstants.PROFICIENCY.FIELD_IDENTIFIERS.NAME);
		// Whitespace-only names are rejected as well, for example "   " trims to "" and raises
		// NAME_MANDATORY.
		if (name == null || name.trim().equals(""))
			ResourceExceptionUtil.throwEPMException("NAME_MANDATORY");
	}
	
	private boolean containsErrorCode(String errorMessage, int errorCode)
	{
		if (errorMessage != null)
			return errorMessage.contains(String.valueOf(errorCode));
		return false;
	}
}
