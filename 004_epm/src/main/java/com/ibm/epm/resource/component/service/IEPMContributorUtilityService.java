/*
 * Contract for saving and removing contributor details on an EPM resource. Both calls take a
 * repository item service and a message context, and report failure through EPMException.
 */
package com.ibm.epm.resource.component.service;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.service.IRepositoryItemService;

public interface IEPMContributorUtilityService {

	/**
	 * Takes a resource parsed from JSON plus an existing resource handle, and returns a resource
	 * handle.
	 */
	IEPMResourceHandle saveContributorDetailsAttribute(IEPMResource resourceFromJson,
			IEPMResourceHandle foundResource, IRepositoryItemService itemService, MessageContext context)
			throws EPMException;

	void removeContributorDetailsAttribute(IEPMResourceHandle foundResourceHandle,
			IEPMResourceHandle foundResource2, IRepositoryItemService repoItemService, MessageContext context)
			throws EPMException;
}
