/*
 * Creates or updates a program resource inside a repository transaction. The transactional run
 * executes each action id in turn and returns the saved program handle; the process-behaviour run
 * does nothing. Create finds the process definition by id, and the project area facade builds
 * items from the POST parameters. The program is pointed at the first created item, saved, and
 * then passed with the definition to the references facade, and is finally linked to the project
 * area. Process areas created by the first facade call are collected into one list that the second
 * call receives. Update saves the program and, when a name is posted, updates the associated
 * project area.
 */
package com.ibm.epm.wbs.operations.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.wbs.facades.IProjectAreaFacade;
import com.ibm.epm.wbs.facades.IProjectAreaReferecesFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.AbstractWBSOperation;
import com.ibm.epm.work.component.util.Constants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.ITransactionRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

public class ProgramSaveOperation extends AbstractWBSOperation implements ITransactionRunnable<IEPMResourceHandle>
{

	public static String	CREATE_ACTION_ID	= "create";	//$NON-NLS-1$

	public static String	UPDATE_ACTION_ID	= "update";	//$NON-NLS-1$

	/**
	 * Program resource to save; on create its context is set to the first item the project area
	 * facade created.
	 */
	private IEPMResource			_program			= null;
	
	private IProjectArea 				projectArea		= null;

	private IRepositoryItemService 		repositoryService = null;
	
	private IEPMResourceHandle 			_programHandle		= null;

	/**
	 * Id used by createProgram to look up the process definition for a new program.
	 */
	private String processId = null;
	
	private final static Log	log				= LogFactory.getLog(ProgramSaveOperation.class.getName());

	/**
	 * Constructor
	 * 
	 * @param resource
	 *            - The program resource that needs to be saved
	 * @param operationId
	 *            - Currently used to store the actions , must change
	 * @param processId
	 *            - The id of the process definition used for a new program
	 */
	public ProgramSaveOperation(IEPMResource	resource, 
									String operationId,
										Object operationData, 
												EPMRequest request,
												IProjectArea projectArea,
											IEPMServer epmServer,
											IRepositoryItemService repositoryItemService,
											AbstractEPMResourceService epmResourceService,
											String processId) throws EPMException
						{
		super(operationId, operationData, projectArea, null,null,request,epmResourceService);
		this.repositoryService = repositoryItemService;
		_program = resource;
		this.projectArea = projectArea;
		this.processId = processId;
	}


	
	public IEPMResourceHandle getSavedProgram() {
		return _programHandle;
	}

	/**
	 * Does nothing; the actions are executed by {@link #run()}.
	 */
	public IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor) throws com.ibm.team.repository.common.TeamRepositoryException
	{
		
		return null;
	}

	/**
	 * Entry point when run as a transaction; returns null if the action list ran no create or
	 * update.
	 */
	@Override
	public IEPMResourceHandle run() throws com.ibm.team.repository.common.TeamRepositoryException
	{
		if ( _actions == null )
		{
			throw new TeamRepositoryException( "ACTIONS_FOR_SAVE_CANNOT_BE_NULL" ); //$NON-NLS-1$
		}

		Iterator<String> iterator = _actions.iterator();

		while ( iterator.hasNext() )
		{
			String actionID = iterator.next();
			executeAction( actionID );
		}

		return _programHandle;
	}

	private void createProgram() throws TeamRepositoryException
	{
		try{
		// Get the process id and create a program item
		IProcessDefinition  programProcessDefinition = getEPMServer().findProcessDefinition(processId);
		// A missing definition is logged at trace level and reported with the requested process
		// id.
		if (programProcessDefinition == null)
		{
			if (log.isTraceEnabled())
			{
				log.trace("PROCESS_TEMPLATE_DEFINITION_NOT_FOUND"); //$NON-NLS-1$
			}
			WorkExceptionUtil.throwEPMException("PROCESS_TEMPLATE_DEFINITION_NOT_FOUND",
					processId);

		}

		// Add the preparations to the list
		List<IItemHandle> requiredItems = new ArrayList<IItemHandle>();
		
		// The process definition is the first required item handed to both facade calls.
		requiredItems.add(programProcessDefinition);
		
		//Get WBSProjectAreaFacade
		IProjectAreaFacade projectAreaFacade = WBSFacadesFactory.getProjectAreaFacade();
		// Filled by handleCreatedItems after the first facade call and passed, with those areas,
		// to the second call.
		List<IProcessAreaHandle> processAreas = new ArrayList<IProcessAreaHandle>();
		
		IItemHandle[] createdItemHandles = projectAreaFacade.createRTCItem(
				getEPMServer(), 
				getEPMCalendarUtilityService(),
				_request.getPostParametersMap(), 
				processAreas,
				requiredItems, 
				null,
				_messageContext);
		
		
		handleCreatedItems(createdItemHandles, processAreas);

		// Expects at least one created item; the item id of the first one becomes the program's
		// context.
		_program.setContext(createdItemHandles[0].getItemId());
		
		//Lets save the program
		_programHandle = getEPMServer().saveResource(_program , repositoryService, _messageContext);
		
		// Adding the saved program's handle means the second facade call gets both the definition
		// and the program.
		requiredItems.add(_programHandle.getHandle());
		
		IProjectAreaReferecesFacade projectecAreaReferecesFacade = WBSFacadesFactory.getProjectAreaReferecesFacade(repositoryService);
		
		createdItemHandles = projectecAreaReferecesFacade.createRTCItem(
				getEPMServer(),
				getEPMCalendarUtilityService(), 
				_request.getPostParametersMap(), 
				processAreas, 
				requiredItems, 
				null,
				_messageContext);
		
		handleCreatedItems(createdItemHandles, processAreas);
		
		// Links the saved program to this operation's project area under the named link type.
		getEPMServer().linkSourceResourceWithTargetItem(_programHandle, projectArea.getItemHandle(), "com.ibm.epm.work.program.projectarea");
				
		}catch(EPMException e){
			throw new TeamRepositoryException(e);
		}
		
	}

	/**
	 * Adds the process areas among the created items, resolved to full items,
	 * to the given list.
	 * 
	 * @param createdItemHandles
	 * @param processAreas
	 * @throws EPMException
	 */
	private void handleCreatedItems(IItemHandle[] createdItemHandles,
			List<IProcessAreaHandle> processAreas) throws EPMException
	{
		// Full process areas are added as they are, bare process area handles are first resolved
		// to full items, and any other created item is ignored.
		for(int i =0;i<createdItemHandles.length;i++){
			if(createdItemHandles[i] instanceof IProcessArea){
				processAreas.add((IProcessArea)createdItemHandles[i]);
			}
			else if(createdItemHandles[i] instanceof IProcessAreaHandle){
				processAreas.add((IProcessArea)(getEPMServer()).resolveIItemHandle(createdItemHandles[i], ResourceProfile.createFullProfile(createdItemHandles[i].getItemType())));
			}
		}
	}


	
	/**
	 * Static, so one lock is shared by all instances: program creation runs one at a time, while
	 * updates take no lock.
	 */
	private static Object ProgramCreateLock = new Object();
	
	private void executeAction(String actionID) throws TeamRepositoryException
	{
		if (actionID.equals( CREATE_ACTION_ID ) )
		{
			synchronized (ProgramCreateLock) {
			createProgram();
			}
		}
		else if ( actionID.equals( UPDATE_ACTION_ID ) )
		{
			updateProgram();
		}
		else
		{
			// The id is appended directly, so "delete" gives
			// "INVALID_ACTION_FOR_PROGRAM_SAVEdelete".
			throw new TeamRepositoryException( "INVALID_ACTION_FOR_PROGRAM_SAVE" + actionID ); //$NON-NLS-1$
		}

	}

	private void updateProgram() throws TeamRepositoryException
	{
		try{

		// Save the program
		_programHandle = getEPMServer().saveResource(_program , repositoryService, _messageContext);
		
		// Update the name in the associated project area as well
		IItemHandle handle = _programHandle.getHandle();
		// The project area is looked up from the program's item handle even when no name change
		// was posted.
		IProjectAreaHandle paHandle = getAssociatedPA(handle);
		// The project area facade receives the whole POST map, but only when the program name
		// parameter is present.
		if(EPMWorkUtil.isParamPresent(_request.getPostParametersMap(), Constants.PROGRAM.FIELD_IDENTIFIERS.NAME)){
		WBSFacadesFactory.getProjectAreaFacade().updateRTCItem(getEPMServer(), _request.getPostParametersMap(), (ItemHandle)paHandle);
		}
		}catch(EPMException e){
			throw new TeamRepositoryException(e);
		}

	}
	

	private IProjectAreaHandle getAssociatedPA(IItemHandle handle) throws EPMException
	{
			return (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(),
					getEPMCalendarUtilityService(), handle);
		
	}
		

}
