/*
 * Declares reference checks on top of the shared WBS contract: whether the administration project
 * area exists, whether a given project area is an EPM one, and how a work item's parent reference
 * is updated.
 */
package com.ibm.epm.wbs.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItemHandle;

public interface IProjectAreaReferecesFacade extends IWBSFacade {
	/**
	 * Needs the calendar utility service in addition to the server, unlike the other two methods
	 * here.
	 */
	public boolean isAdminProjectAreaPresent(IEPMServer server, IEPMCalendarUtilityService calendarUtilityService) throws EPMException;

	public boolean isEPMProjectArea(IEPMServer server, IProjectAreaHandle handle) throws EPMException;
	
	/**
	 * Updates the reference of a work item from its parent work item.
	 */
	public void updateParentReference(IEPMServer server, IItemHandle workItemHandle, IItemHandle parentWIHandle) throws EPMException;
}
