/*
 * Declares the server operations on EPM schedules. Saving and deleting go through a MessageContext
 * and report EPMException. Migration saves go through an AbstractMigrationHandler and report
 * TeamRepositoryException. A further pair of methods records a work item id and decides, for that
 * work item and a given operation participant, whether the participant is skipped. getService
 * hands out other service implementations by their class.
 */
package com.ibm.epm.resource.assignment.common.service;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.migration.AbstractMigrationHandler;

public interface IEPMScheduleService {

	/**
	 * gets the EPM service class instance of the specific class
	 * 
	 * @param serviceClazz
	 *            the service class
	 * @return the service class implementation instance
	 */
	public <T> T getService(Class<T> serviceClazz);

	public IEPMResourceHandle SaveEPMSchedule(IEPMResource epmSchedule, MessageContext ctxt) throws EPMException;

	public void deleteEPMSchedule(IEPMResource eobject, MessageContext ctxt) throws EPMException;

	/**
	 * Returns the saved EPMSchedule itself, not a handle as SaveEPMSchedule does;
	 * AssignmentConstants.SCHEDULE holds the message text for a null migration handler.
	 */
	public EPMSchedule saveMigrationSchedule(EPMSchedule schedule, AbstractMigrationHandler migrationHandler)
			throws TeamRepositoryException;

	public boolean needToSkipPartipant(String workItemId, IOperationParticipant participant);

	public void skipParticipantForWI(String workItemId);

}
