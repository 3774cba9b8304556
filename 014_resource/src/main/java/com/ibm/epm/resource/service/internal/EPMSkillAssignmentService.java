/*
 * Creates, updates, reads and deletes skill assignments, choosing between a plain EPM-server save
 * or delete and the contributor utility service, which is obtained when the service is activated.
 * Assignments with a containing resource are always saved or deleted directly. Standalone ones go
 * through the contributor service when they carry a "User" link, read from current links on update
 * and delete, and from newly created links on create.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMSkillAssignmentQueryModel;
import com.ibm.epm.resource.component.service.IEPMContributorUtilityService;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.List;
import java.util.Map;

public class EPMSkillAssignmentService extends AbstractEPMResourceService
{
	private IEPMContributorUtilityService fEPMContributorService;
	// Utility service which provides us methods to manage the contributor
	// details.

	@Override
	protected void activate()
	{
		// The contributor service is looked up once on activation, so the save and delete paths
		// depend on activate() having run first.
		super.activate();
		fEPMContributorService = (IEPMContributorUtilityService) getService(IEPMContributorUtilityService.class);
	}

	public IEPMResourceHandle createResource1(IEPMResource skillAssignment, EPMRequest request,
			MessageContext messageContext) throws EPMException
	{
		// Create and update share createOrUpdateSkillAssignment, and the flag decides where the
		// "User" link is read from.
		return createOrUpdateSkillAssignment(skillAssignment, false, messageContext);
	}

	private IEPMResourceHandle createOrUpdateSkillAssignment(IEPMResource skillAssignment, boolean update,
			MessageContext messageContext) throws EPMException
	{
		IEPMResourceHandle skillAssignmentHandle = null;
		// A contained assignment is saved as part of its parent and never goes through the
		// contributor service.
		if (skillAssignment.getContainingResource() != null)
		// saved as part of its containing resource
		{
			skillAssignmentHandle = getEPMServer().saveResource(skillAssignment,
					getRepositoryItemService(), messageContext);
		} else
		{
			if (update)
			{
				// On update the current links are read, so an assignment that already had a user
				// keeps going through the contributor service.
				IEPMResourceHandle[] handles = skillAssignment.getLinkedResources("User");
				if (handles != null && handles.length > 0)
				{
					// Only the first linked user is passed on, even if more are present.
					skillAssignmentHandle = fEPMContributorService.saveContributorDetailsAttribute(skillAssignment,
							handles[0], getRepositoryItemService(), messageContext);
				} else
				{
					skillAssignmentHandle = getEPMServer().saveResource(skillAssignment,
							getRepositoryItemService(), messageContext);
				}
			} else
			{
				/*
				 * On create, a newly created user link routes the save through
				 * the contributor service, using the first linked user.
				 */
				Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = skillAssignment.getCreatedLinks();
				// The lookup uses the definition object as the key, matching how getCreatedLinks
				// is keyed.
				ILinkDefinition linkDefinition = skillAssignment.getResourceDefinition().getLinkDefintion(
						"User");
				// With no created links, or none for "User", the assignment is saved plainly.
				if (createdLinks != null && createdLinks.size() > 0 && createdLinks.containsKey(linkDefinition))
				{
					// The list is expected to be non-empty because the key is present; its first
					// handle is used.
					List<IEPMResourceHandle> handles = createdLinks.get(linkDefinition);
					skillAssignmentHandle = fEPMContributorService.saveContributorDetailsAttribute(skillAssignment,
							handles.get(0), getRepositoryItemService(), messageContext);
				} else
				{
					skillAssignmentHandle = getEPMServer().saveResource(skillAssignment,
							getRepositoryItemService(), messageContext);
				}
			}
		}

		return skillAssignmentHandle;
	}

	/**
	 * Builds a fresh unfiltered query on the skill-assignment model, with no arguments.
	 */
	public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException
	{
		BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel queryModel = BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel.ROOT;
		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
		return getEPMServer().queryForResources(itemQuery, new Object[0], -1);
	}

	/**
	 * Resolves the relative URI against the assignment model's selfURI attribute.
	 */
	public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException
	{
		return getEPMServer().getResourceByUri(request.getRelativeUri(),
				((BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel) getQueryModel()).selfURI(), getQueryModel());
	}

	/**
	 * The saved handle is discarded, since update returns nothing.
	 */
	public void updateResource1(IEPMResource skillAssignment, EPMRequest request, MessageContext messageContext)
			throws EPMException
	{
		createOrUpdateSkillAssignment(skillAssignment, true, messageContext);
	}

	@Override
	public IItemQueryModel getQueryModel()
	{
		return BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel.ROOT;
	}

	private IRepositoryItemService getRepositoryItemService()
	{
		return (IRepositoryItemService) getService(IRepositoryItemService.class);
	}

	public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext) throws EPMException
	{
		// Contained assignments are deleted directly, so no resolve is done on that path.
		if (handle.getContainingResource() != null)
		{
			/* deleted as part of its containing resource */
			getEPMServer().deleteResource(handle, getRepositoryItemService());
		} else

		{
			/* delete directly on SkillAssignment */
			IEPMResource skillAssignment = getEPMServer().resolveResource(handle,
					ResourceProfile.createFullProfile(handle));
			// The full resource is resolved only to find its current "User" link.
			IEPMResourceHandle[] handles = skillAssignment.getLinkedResources("User");
			if (handles != null && handles.length > 0)
			{
				// The contributor service receives the handle and the first user instead of the
				// resolved resource.
				fEPMContributorService.removeContributorDetailsAttribute(handle, handles[0],
						getRepositoryItemService(), messageContext);
			} else
			{
				getEPMServer().deleteResource(handle, getRepositoryItemService());
			}
		}
	}
}
