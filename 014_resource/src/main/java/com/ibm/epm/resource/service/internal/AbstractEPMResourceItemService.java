/*
 * Base for resource services that fetch the repository item service and the EPM server once in
 * activate and expose them through getters. Subclasses in this package supply their own validator
 * and manager by assigning the package-private fields, which stay null until they do.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResourceManager;
import com.ibm.epm.component.transport.resource.IEPMResourceValidator;
import com.ibm.team.repository.service.IRepositoryItemService;

/**
 * Custom service implementation that allows resources to define their
 * own validator and manager.
 */
public abstract class AbstractEPMResourceItemService extends AbstractEPMResourceService {

	IRepositoryItemService fRepositoryItemService;
	IEPMServer fEPMServer;

	IEPMResourceValidator fValidator = null;
	/**
	 * Null here; AbstractEPMProfileService assigns it in its own activate.
	 */
	IEPMResourceManager fManager = null;

	  @Override
	  protected void activate()
	  {
	    super.activate();
        fRepositoryItemService = getService(IRepositoryItemService.class);
        fEPMServer = getService(IEPMServer.class);
	  }

		public IRepositoryItemService getRepositoryItemService()
		{
			return fRepositoryItemService;
		}

		/**
		 * @return Returns the fEPMServer.
		 */
		@Override
		public IEPMServer getEPMServer()
		{
			return fEPMServer;
		}

}
