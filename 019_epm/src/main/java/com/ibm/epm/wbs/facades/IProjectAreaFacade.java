/*
 * Declares the project-area side of the shared WBS item contract: looking up or creating the
 * administration project area, and reporting an EPM project-area type for any item handle. Lookup
 * takes an item service, but creation does not.
 */
package com.ibm.epm.wbs.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.service.ProcessDataValidationException;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IRepositoryItemService;

public interface IProjectAreaFacade extends IWBSFacade {
	/**
	 * Fixed name of the administration project area, kept as an interface constant so every
	 * implementer and caller reads the same value.
	 */
	public static final String EPM_ADMIN_PROJECT_AREA = "Project Management Administration"; //$NON-NLS-1$

	public IProjectAreaHandle getAdminProjectArea(IEPMServer server, IEPMCalendarUtilityService calendarUtilityService, IRepositoryItemService itemService) throws EPMException;
	/**
	 * Beyond EPMException, creation also declares process-validation and repository exceptions, so
	 * callers must handle those as well.
	 */
	public IProjectAreaHandle createAdminProjectArea(IEPMServer server, IEPMCalendarUtilityService calendarUtilityService) throws EPMException,
		ProcessDataValidationException, TeamRepositoryException;
	
	public String getEPMProjectAreaType (IItemHandle handle, IEPMServer server) throws EPMException;
}
