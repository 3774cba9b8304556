/*
 * Saves or removes contributor details attribute resources for a given contributor after a
 * permission check. Both public operations first call validate, which requires admin rights and
 * license when the contributor is not the authenticated user or when the attribute's definition
 * name appears in the restricted list. After that, the save or delete is delegated to the server
 * service obtained during activation.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.component.service.IEPMContributorUtilityService;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

public class EPMContributorUtilityService extends AbstractService implements IEPMContributorUtilityService {

	/**
	 * Assigned in activate, so every method relies on activation having run first.
	 */
	private IEPMServer fEPMServer;

	@Override
	protected void activate() {
		super.activate();
		fEPMServer = (IEPMServer) getService(IEPMServer.class);
	}

	public IEPMResourceHandle saveContributorDetailsAttribute (IEPMResource contributorDetailsAttribute,
			IEPMResourceHandle contributor, IRepositoryItemService repositoryItemService,
			MessageContext messageContext) throws EPMException {

		return validateAndSaveContributorDetailsAttribute(contributorDetailsAttribute, contributor, repositoryItemService, messageContext);
	}

	public void removeContributorDetailsAttribute (IEPMResourceHandle contributorDetailsAttribute,
			IEPMResourceHandle contributor, IRepositoryItemService repositoryItemService,
			MessageContext messageContext) throws EPMException {

		validateAndRemoveContributorDetailsAttribute(contributorDetailsAttribute, contributor, repositoryItemService);
	}

	private IEPMResourceHandle validateAndSaveContributorDetailsAttribute(IEPMResource contributorDetailsAttribute,
			IEPMResourceHandle contributor, IRepositoryItemService repositoryItemService, MessageContext messageContext)
	throws EPMException {

		validate(contributorDetailsAttribute, contributor);

		return fEPMServer.saveResource(contributorDetailsAttribute, repositoryItemService, messageContext);
	}

	private void validateAndRemoveContributorDetailsAttribute(IEPMResourceHandle contributorDetailsAttribute,
			IEPMResourceHandle contributor, IRepositoryItemService repositoryItemService)
	throws EPMException {
		validate(contributorDetailsAttribute, contributor);

		fEPMServer.deleteResource(contributorDetailsAttribute, repositoryItemService);
	}

	/**
	 * Compares item UUIDs of the given contributor and the authenticated contributor.
	 */
	private boolean isCurrentUser (IEPMResourceHandle contributor) throws EPMException{
		final UUID contributorId = contributor.getHandle().getItemId();
		return fEPMServer.getAuthenticatedContributor2().getItemId().equals(contributorId);
	}

	/**
	 * Performs the same admin and license checks as the contributor resource service, for the
	 * "user" resource type.
	 */
	private void validateForAdmin() throws EPMException {
		// Validate Admin for admin-only attr changes
		fEPMServer.validateAdminRights("user");

		// Validate license support EPM Admin resources changes
		fEPMServer.validateLicenseForAdminResourcesOperation("user");
	}

	/**
	 * The definition name is compared exactly with each restricted name, and the scan stops at the
	 * first match. For example, an attribute named "rate" needs admin rights even on the caller's
	 * own contributor.
	 */
	private void validate(IEPMResourceHandle contributorDetailsAttribute, IEPMResourceHandle contributor)
	throws EPMException {

		String name = contributorDetailsAttribute.getResourceDefinition().getName();
		boolean restrictedAccessAttrFound = false;
		for (int i=0; i < restrictedAccessResources.length && !restrictedAccessAttrFound; i++) {
			restrictedAccessAttrFound = name.equals(restrictedAccessResources[i]);
		}

		if (!isCurrentUser(contributor) || restrictedAccessAttrFound) {
			validateForAdmin();
		}
	}

	/*
	 * Names of resources whose modification requires admin rights
	 */
	private static final String[] restrictedAccessResources = new String[] { "rate" }; //$NON-NLS-1$
}
