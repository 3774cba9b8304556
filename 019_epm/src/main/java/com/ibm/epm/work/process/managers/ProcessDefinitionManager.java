/*
 * Keeps an in-memory map from process definition item ID to a small summary: name, process ID,
 * state ID, archived flag, and whether the process specification passes the navigator checks. The
 * constructor fills it with every predefined process. Each lookup resolves a fresh handle from the
 * server and compares its state ID with the cached one. It re-resolves and revalidates the full
 * definition only when they differ or the entry is missing. Listing first adds predefined
 * processes not yet keyed, then refreshes every key and keeps the unarchived valid ones.
 */
package com.ibm.epm.work.process.managers;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.work.process.container.IProcessDefinitionContainer;
import com.ibm.epm.work.process.navigators.ProcessDefinitionNavigator;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IContentService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProcessDefinitionManager {
    
	/**
	 * Keyed by item ID and wrapped with Collections.synchronizedMap in the constructor, so single
	 * get, put and remove calls are synchronized; existing containers are updated in place rather
	 * than replaced.
	 */
	private Map<UUID, ProcessDefinitionContainer> fProcessDefinitionsMap = null;

	private IEPMServer fEPMServer = null;

	private IContentService fContentService = null;
	
    public ProcessDefinitionManager(IEPMServer epmServer, IContentService contentService) {
    	fEPMServer = epmServer;
    	fContentService = contentService;    	
    	fProcessDefinitionsMap = Collections.synchronizedMap(new HashMap<UUID, ProcessDefinitionContainer>());
    	// Runs last so the map and both services are set before validation uses them; a server
    	// failure here aborts construction with a RuntimeException.
    	cacheValidProcessSpecs();
    }
    
    /**
     * Fetches the predefined processes once and validates and caches each; a null or empty array
     * leaves the map empty.
     */
    private void cacheValidProcessSpecs() {
    	try {
			IProcessDefinitionHandle[] predefinedProcesses = fEPMServer.getPredefinedProcesses();
			if (predefinedProcesses!=null && predefinedProcesses.length > 0) {
				for (IProcessDefinitionHandle processDefinitionHandle : predefinedProcesses) {
					validateAndCache(processDefinitionHandle);
    			}
    		}
		} catch (EPMException e) {
			throw new RuntimeException(e);
		}
	}
    
    /**
     * Resolves the handle with a full profile so name, state, process ID and archived flag are
     * loaded, runs the specification checks, and returns the same container object the map holds.
     */
    private ProcessDefinitionContainer validateAndCache(IProcessDefinitionHandle processDefinitionHandle) {
    	IProcessDefinition processDefinition;
		try {
			processDefinition = (IProcessDefinition) fEPMServer.resolveIItemHandle(
					processDefinitionHandle, 
					ResourceProfile.createFullProfile(processDefinitionHandle.getItemType()));
			boolean validProcessDefinition = validateProcessDefinition(processDefinition);
			return addProcessDefinitionToCache(processDefinition, validProcessDefinition);
		} catch (EPMException e) {			
			throw new RuntimeException(e);
		} 
	}
    
    /**
     * Loads the process specification model through the content service and delegates to
     * ProcessDefinitionNavigator on its root, which is true only when every nested check passes.
     */
    private boolean validateProcessDefinition(IProcessDefinition processDefinition) {
    	try {
			ProcessSpecificationModel processSpecModel = EPMWorkUtil.getProcessModel(fContentService, processDefinition);
			return ProcessDefinitionNavigator.validate(processSpecModel.getRoot());
		} catch (TeamRepositoryException e) {
			throw new RuntimeException(e);
		}
    }

	/**
	 * Reuses an existing container for the item ID so references already handed out see the new
	 * values, otherwise creates and registers one; every field is then overwritten from the given
	 * definition.
	 */
	private ProcessDefinitionContainer addProcessDefinitionToCache(IProcessDefinition processDefinition, boolean validProcessDefinition) {
    	ProcessDefinitionContainer processDefinitionContainer = fProcessDefinitionsMap.get(processDefinition.getItemId());
		if (processDefinitionContainer == null) {
			processDefinitionContainer = new ProcessDefinitionContainer();
			fProcessDefinitionsMap.put(processDefinition.getItemId(), processDefinitionContainer);
		} 
		processDefinitionContainer.fProcessDefinitionState = processDefinition.getStateId();
		processDefinitionContainer.fProcessDefinitionName = processDefinition.getName();
		processDefinitionContainer.fProcessDefinitionId = processDefinition.getProcessId();
		processDefinitionContainer.isValidProcessDefinition = validProcessDefinition;
		processDefinitionContainer.isArchived = processDefinition.isArchived();
		return processDefinitionContainer;
    }
    
    /**
     * Resolves the current handle for the ID first, so the cache check below always compares
     * against the server's present state.
     */
    private ProcessDefinitionContainer getLatestProcessDefinitionFromCache(UUID processID) throws EPMException {
    	IProcessDefinitionHandle latestProcessDefinitionHandle = getLatestProcessDefinitionHandle(processID);
    	return getLatestProcessDefinitionFromCache(latestProcessDefinitionHandle);
    }
    
    private ProcessDefinitionContainer getLatestProcessDefinitionFromCache(IProcessDefinitionHandle latestProcessDefinitionHandle) {
		ProcessDefinitionContainer latestProcessDefinition =
				fProcessDefinitionsMap.get(latestProcessDefinitionHandle.getItemId());
		// A state ID different from the server's means the summary was built from another state of
		// the item; e.g. cached state A against handle state B triggers a full re-resolve and
		// revalidation.
		if (latestProcessDefinition == null || !isLatest(latestProcessDefinition, latestProcessDefinitionHandle)) {
			latestProcessDefinition = validateAndCache(latestProcessDefinitionHandle);
		}
		return latestProcessDefinition;
	}
    
    private boolean isLatest(ProcessDefinitionContainer processDefinitionContainer, IProcessDefinitionHandle latestProcessDefinitionHandle) {    	
    	return processDefinitionContainer.fProcessDefinitionState.equals(latestProcessDefinitionHandle.getStateId());
    }
    
    /**
     * Only adds IDs not yet keyed; entries already present are refreshed later by the per-key
     * lookup in getAllValidProcessDefinitions, and an empty array changes nothing.
     */
    private void checkAndCacheForNewlyCreatedProcesses() throws EPMException {
    	IProcessDefinitionHandle[] allProcessDefinitionHandles = fEPMServer.getPredefinedProcesses();
    	//a matching count does not rule out changes. Let's look for new processes
    	if (allProcessDefinitionHandles.length > 0) {
    		for (IProcessDefinitionHandle processDefinitionHandle : allProcessDefinitionHandles) {
        		if (!fProcessDefinitionsMap.containsKey(processDefinitionHandle.getItemId())) {
        			validateAndCache(processDefinitionHandle);
        		}
    		}
    	}
    }

    /**
     * Each call asks the server for the current state, so the answer reflects the latest
     * definition; exceptions from resolving the handle propagate to the caller.
     */
    public boolean isValidProcesDefinition(UUID processDefinitionID) throws EPMException {
		ProcessDefinitionContainer processDefinitionContainer = getLatestProcessDefinitionFromCache(processDefinitionID);
		return processDefinitionContainer.isValidProcessDefinition;
    }
    
    /**
     * Returns an unmodifiable list, or Collections.emptyList() when nothing qualifies.
     */
    public List<IProcessDefinitionContainer> getAllValidProcessDefinitions() throws EPMException {    	    
    	checkAndCacheForNewlyCreatedProcesses();
    	List<IProcessDefinitionContainer> validProcessesList = new ArrayList<IProcessDefinitionContainer>();
    	Set<UUID> allProcesses = fProcessDefinitionsMap.keySet();
		if (allProcesses!=null && allProcesses.size() > 0) {	    
    		// Iterates over a copy of the keys because the loop may remove entries and
    		// validateAndCache may add them while the live key set is being walked.
    		for (UUID process : new ArrayList<UUID>(allProcesses)) {
    			try {
    				ProcessDefinitionContainer processDefinitionContainer = 
    					getLatestProcessDefinitionFromCache(process);
    				// Archived definitions are left out even when their specification is valid.
    				if (!processDefinitionContainer.isArchived	&& processDefinitionContainer.isValidProcessDefinition) {
    					validProcessesList.add(processDefinitionContainer);
    				} 
    				
    			} catch(EPMException ise) {    				
    				// Only a missing item removes the key; other server errors skip the entry for
    				// this call and keep it for the next.
    				if (ise.getCause() instanceof ItemNotFoundException) {
    					fProcessDefinitionsMap.remove(process);
    				}
    			}
    		}
    	}    	
    	if (validProcessesList.size() == 0) {
    		validProcessesList = Collections.emptyList();
    	} else {
    		validProcessesList = Collections.unmodifiableList(validProcessesList);
    	}
		return validProcessesList;    	
    }
    
	/**
	 * Builds a bare handle from the ID with no state and resolves it with the small profile,
	 * enough to read the current state ID without loading the full definition.
	 */
	private IProcessDefinitionHandle getLatestProcessDefinitionHandle(UUID processDefinitionID)
			throws EPMException {
		IProcessDefinitionHandle processDefinitionHandle = (IProcessDefinitionHandle) IProcessDefinition.ITEM_TYPE
				.createItemHandle(processDefinitionID, null);
		return (IProcessDefinitionHandle) fEPMServer.resolveIItemHandle(
				processDefinitionHandle, ResourceProfile.createSmallProfile(processDefinitionHandle.getItemType()));
	}

    /***************************** NESTED CLASS DECLARATION ************************************/
    
	private class ProcessDefinitionContainer implements IProcessDefinitionContainer {

		private String fProcessDefinitionName;
		/**
		 * State ID of the definition this summary was built from, compared against fresh handles
		 * by isLatest.
		 */
		private UUID fProcessDefinitionState;
		private String fProcessDefinitionId;
		/**
		 * Result of ProcessDefinitionNavigator.validate for that state.
		 */
		private boolean isValidProcessDefinition;
		private boolean isArchived;
		
		ProcessDefinitionContainer() {
		}

		@Override
		public String getName() {
			return fProcessDefinitionName;
		}

		@Override
		public String getID() {
			return fProcessDefinitionId;
		}
		
	}

}
