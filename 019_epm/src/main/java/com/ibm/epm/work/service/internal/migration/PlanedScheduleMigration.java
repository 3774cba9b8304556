/*
 * Runs data migration after an import, choosing steps by the exact version string of the exported
 * data. postImport first stores the EPM server and calendar utility services in fields, which
 * every later step reads, then runs the steps still needed for that version. The steps fill
 * missing planned schedules from proposed ones and patch each project area's process specification
 * with a follow-up action. Other steps rename dependency links, make project area references
 * public, set program ids from their self URIs and number work items with a sequence custom
 * attribute. Each step returns an OK status or throws TeamRepositoryException, wrapping
 * EPMException or rethrowing its TeamRepositoryException cause.
 */
package com.ibm.epm.work.service.internal.migration;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.EPMIterationResource;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ProcessSpecNavigatorUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProgramQueryModel;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProjectAreaReferencesQueryModel;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.ScheduleUtil;
import com.ibm.team.links.common.service.ILinkService;
import com.ibm.team.links.internal.links.AuditableLink;
import com.ibm.team.links.internal.links.AuditableLinkHandle;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.links.service.ILinkServiceLibrary;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.process.internal.common.model.specification.ProjectConfigurationElement;
import com.ibm.team.process.internal.common.query.BaseIterationQueryModel;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.internal.util.SequenceValue;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IStatus;

/**
 * Plan schedule migration
 */
public class PlanedScheduleMigration extends AbstractMigrationHandler {

	/**
	 * Stays null until postImport assigns it, so every step that passes it to EPMWorkUtil must run
	 * after that assignment.
	 */
	private IEPMCalendarUtilityService calUtilityService = null;

	// Old ID of the link type
	private String OLD_LINK_TYPE_ID = "com.ibm.epm.work.linktype.dependency.startdatetoenddate"; //$NON-NLS-1$
	
	/**
	 * Name written onto every link whose name still equals OLD_LINK_TYPE_ID.
	 */
	private String NEW_LINK_TYPE_ID = "com.ibm.team.workitem.linktype.blocksworkitem"; //$NON-NLS-1$
	
	/**
	 * Compared with each development line id in getDefaultTimeLine to pick a project's timeline.
	 */
	private String DEVELOPMENT_LINE = "development"; //$NON-NLS-1$
	
	/**
	 * A program id is the text after the last occurrence of this separator in its self URI.
	 */
	private String SELFURI_SEPARATOR = "/"; //$NON-NLS-1$
	
	/**
	 * Assigned in postImport; several methods call getEPMServer() again instead of reading this
	 * field.
	 */
	private IEPMServer epmServer = null;

	/**
	 * Each version constant is compared by exact string equality with the exported data version in
	 * isMigratingFrom.
	 */
	private static final String VERSION_1_0_0_I12  = "1.0.0_I12_170420090230"; //$NON-NLS-1$

	private static final String VERSION_2  = "2"; //$NON-NLS-1$

	private static final String VERSION_3  = "3"; //$NON-NLS-1$

	private static final String VERSION_4  = "4"; //$NON-NLS-1$

	private static final String VERSION_5  = "5"; //$NON-NLS-1$

	private static final String VERSION_6  = "6"; //$NON-NLS-1$

	/**
	 * Role under which the project area save behaviour is looked up in the process specification.
	 */
	public static final String DEFAULT_ROLE = "default"; //$NON-NLS-1$
	
	/**
	 * Operation whose behaviour receives the follow-up action built by getPASaveFollowupAction.
	 */
	private static final String PROJECT_AREA_SAVE_OPERATION_ID = "com.ibm.team.process.server.saveProjectArea"; //$NON-NLS-1$

	/**
	 * Identifier of the work item custom attribute that holds each work item's sequence value.
	 */
	private static final String RPC_SEQUENCE_VALUE = "rpcSequenceValue"; //$NON-NLS-1$
		
	/* (non-Javadoc)
	 * @see com.ibm.team.repository.migration.AbstractMigrationHandler#initializeMapping()
	 */
	protected void initializeMapping() {
		
		// empty
	}

    private static final String CURRENT_COMPONENT_VERSION = "7"; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.repository.migration.AbstractMigrationHandler#postImport()
	 */
	public IStatus postImport () throws TeamRepositoryException {
		// Stays null when the exported version matches none of the six constants, so postImport
		// then returns null.
		IStatus status = null;

		// These fields must be set before any step runs, because the steps read them rather than
		// fetching the services again.
		calUtilityService = getCalendarUtilityService();
	    epmServer = getEPMServer();
		// At most one block runs, since the exported version can equal only one constant. Each
		// older version runs a longer list. For example, data exported at "4" runs
		// modifyAllProjectAreaReferences, updatePrograms and updateSequenceCustomAttribute. Each
		// step either returns OK or throws, so a block that completes returns an OK status.
		if (isMigratingFrom(VERSION_1_0_0_I12)) {
			// Only data from this oldest version also gets a project timeline set, through the
			// true flag.
			status = migratePlannedScheduleData(true);
			status = updateWorkitemDependencyLinkName();
			status = modifyAllProjectAreaReferences();
			status = updatePrograms();
			status = updateSequenceCustomAttribute();
		}
		if(isMigratingFrom(VERSION_2)) {
			status = migratePlannedScheduleData(false);
			status = updateWorkitemDependencyLinkName();
			status = modifyAllProjectAreaReferences();
			status = updatePrograms();
			status = updateSequenceCustomAttribute();
		}
		if(isMigratingFrom(VERSION_3)) {
			status = migratePlannedScheduleData(false);
			status = modifyAllProjectAreaReferences();
			status = updatePrograms();
			status = updateSequenceCustomAttribute();
		}
		if(isMigratingFrom(VERSION_4)) {
			status = modifyAllProjectAreaReferences();					
			status = updatePrograms();
			status = updateSequenceCustomAttribute();
		}
		if(isMigratingFrom(VERSION_5)) {
			status = updatePrograms();
			status = updateSequenceCustomAttribute();
		}			
		if(isMigratingFrom(VERSION_6)){
			status = updateSequenceCustomAttribute();
		}
		return status;
	}
	
	/**
	 * Numbers the work items under each program's directly linked projects, using the link type in
	 * getProjectList. Sub-projects are reached by recursion inside updateWIChildrenSequenceValue,
	 * not by collecting them here.
	 */
	private IStatus updateSequenceCustomAttribute() throws TeamRepositoryException{
		List<EPMProgram> allPrograms = getAllPrograms();
		if (allPrograms != null) {
			Iterator<EPMProgram> iterator = allPrograms.iterator();
			while (iterator.hasNext()) {
				EPMProgram program = iterator.next();
				IEPMResourceHandle[] pHandles = getProjectList(program.getItemHandle());
				if(pHandles != null && pHandles.length > 0)
					updateWIChildrenSequenceValue(pHandles);				
			}
		}
		return createOKStatus();
	}
	

	/**
	 * Processes each project's iterations. The children of every iteration, at any nesting depth,
	 * get their own sequence numbering.
	 */
	private void updateIterationChildrenSequenceValueForProject(IEPMResourceHandle[] pHandles) throws TeamRepositoryException{
		try{
			for(IEPMResourceHandle pHandle : pHandles){
				IEPMResourceHandle[] iterationHandleList = EPMWorkUtil.getIterations(epmServer, calUtilityService, pHandle);
				if(iterationHandleList != null && iterationHandleList.length > 0){
					for(IEPMResourceHandle iterationHandle : iterationHandleList)
						updateIterationChildrenSequenceValue( iterationHandle);
				}
			}		
	  } catch (EPMException e) {
		if(e.getCause() instanceof TeamRepositoryException)
			throw (TeamRepositoryException) e.getCause();
		else
			throw new TeamRepositoryException(e);
	 }
	}

	/**
	 * updateWIChildrenSequenceValue skips iteration handles, so nested iterations are reached only
	 * by the recursion here. Each call numbers its children as a separate run that starts at
	 * SequenceValue.INITIAL.
	 */
	private void updateIterationChildrenSequenceValue(IEPMResourceHandle iterationHandle) throws TeamRepositoryException{
		try{
			IEPMResourceHandle[] childrenHandles = EPMWorkUtil.getChildren(iterationHandle, epmServer, calUtilityService);
			// A null or empty child array is accepted, because the callee checks for it before
			// doing anything.
			updateWIChildrenSequenceValue(childrenHandles);
			if(childrenHandles != null && childrenHandles.length > 0){
				for(IEPMResourceHandle childHandle : childrenHandles){
					if(childHandle.getHandle() instanceof IIterationHandle)
						updateIterationChildrenSequenceValue(childHandle);
				}				
			}
	  } catch (EPMException e) {
		if(e.getCause() instanceof TeamRepositoryException)
			throw (TeamRepositoryException) e.getCause();
		else
			throw new TeamRepositoryException(e);
	 }
	}
	
	/**
	 * Gives each work item in one sibling set a sequence value, then recurses into its children.
	 * The predecessor is a local variable, so numbering restarts for every call. For example, work
	 * items with ids 5, 9 and 12 become INITIAL, successor(INITIAL) and the successor of that, in
	 * id order.
	 */
	private void updateWIChildrenSequenceValue(IEPMResourceHandle[] pHandles) throws TeamRepositoryException {
	  IEPMResourceHandle[] handles = null;
	  SequenceValue predecessorValue = null;
	  try{
		  if(pHandles != null && pHandles.length > 0){
			  // getSorted orders the set as iterations first and then work items, each group by
			  // ascending id. Only the work items are numbered below.
			  IEPMResourceHandle[] sortedHandles =getSorted(pHandles);
			  for(IEPMResourceHandle wiHandle : sortedHandles){
				  if(wiHandle.getHandle() instanceof IWorkItemHandle ){
					  IWorkItem wiObject = epmServer.resolveIItemHandle(wiHandle.getHandle(), ResourceProfile.createFullProfileForWorkItem());
					  // The successor argument is always null here, so the value is INITIAL for
					  // the first work item and the successor of the previous value after that.
					  predecessorValue  = calculateSequenceMethod(predecessorValue, null);
					  IWorkItem wiCopy = (IWorkItem) wiObject.getWorkingCopy();
					  // The value is saved immediately inside createSequenceValueAttrForWI, one
					  // save per work item.
					  createSequenceValueAttrForWI(wiCopy, predecessorValue.getRawValue() );
					  // A project's iterations, risks and children are numbered as separate runs.
					  // Its risks and non-iteration children are merged into one sibling set.
					  if(wiObject.getWorkItemType().equals("project")){ //$NON-NLS-1$
						  updateIterationChildrenSequenceValueForProject(new IEPMResourceHandle[] {wiHandle});
						  IEPMResourceHandle[] riskHandles = EPMWorkUtil.getRisksFromProject(wiHandle, epmServer);
						  IEPMResourceHandle[] childrenHandles= EPMWorkUtil.getChildrenSkippingPlannedOnesAndIterations(wiHandle, epmServer, calUtilityService);
						  // The order in which risks and children are added does not decide
						  // numbering, because the recursive call re-sorts the merged set with
						  // getSorted.
						  List handleList = new ArrayList();
						  // Holds the combined count, so the array passed to toArray has exactly
						  // the list's size and is filled in place. When the count is zero, no
						  // recursive call is made.
						  int len = 0;
						  if(riskHandles != null && riskHandles.length > 0){
							  handleList.addAll(Arrays.asList(riskHandles));
							  len = riskHandles.length;
						  }
						  if(childrenHandles != null && childrenHandles.length > 0){
							  handleList.addAll(Arrays.asList(childrenHandles));
							  len = len+childrenHandles.length;
						  }
						  if(len >0){
							  handles= new IEPMResourceHandle[len];
							  handleList.toArray(handles);
							  updateWIChildrenSequenceValue(handles);
						  }
					  }
					  else{
						  // The result may be null for a leaf, which the recursive call treats as
						  // nothing to do.
						  handles= EPMWorkUtil.getChildrenSkippingPlannedOnesAndIterations(wiHandle, epmServer, calUtilityService);
						  updateWIChildrenSequenceValue(handles);
					  }
				  }
			  }
		  }
  } catch (EPMException e) {
		if(e.getCause() instanceof TeamRepositoryException)
			throw (TeamRepositoryException) e.getCause();
		else
			throw new TeamRepositoryException(e);
 }
}	
	
	/**
	 * Looks up the sequence attribute in the work item's project area and creates it as a
	 * smallString attribute if it is missing. It then attaches the attribute to the work item if
	 * needed, sets the value and saves the work item. Because the attribute is saved on creation,
	 * later work items in the same project area find it rather than creating another one.
	 */
	private void createSequenceValueAttrForWI(IWorkItem workitem, String seqValue)
			throws TeamRepositoryException {
		try {
			IAttribute attribute = getWorkItemServer().findAttribute(workitem.getProjectArea(),RPC_SEQUENCE_VALUE,null);
			if (attribute == null) {
				attribute = getWorkItemServer().createNewAttribute(workitem.getProjectArea(),RPC_SEQUENCE_VALUE,"smallString", "sequenceValue",null); //$NON-NLS-1$ //$NON-NLS-2$
				attribute.setDisplayName(RPC_SEQUENCE_VALUE);
				attribute = getWorkItemServer().saveAttribute(attribute,null);
			}
			if (!workitem.hasCustomAttribute(attribute)) {
				workitem.addCustomAttribute(attribute);
			}
			workitem.setValue(attribute,seqValue);
			epmServer.saveWorkItem(workitem,null);
		} catch (EPMException e) {
			if(e.getCause() instanceof TeamRepositoryException)
				throw (TeamRepositoryException) e.getCause();
			else
				throw new TeamRepositoryException(e);
	 }
	}
	
	private IWorkItemServer getWorkItemServer() throws TeamRepositoryException {
		return (IWorkItemServer) getService(IWorkItemServer.class);
	}
	

	/**
	 * Picks a value relative to its neighbours. With both neighbours it returns a value between
	 * them, with one neighbour it returns that neighbour's successor or predecessor, and with none
	 * it returns INITIAL.
	 */
	private SequenceValue calculateSequenceMethod(SequenceValue predecessorSeq,SequenceValue successorSeq) throws TeamRepositoryException {
		if (predecessorSeq != null) {
			if (successorSeq != null) {
				return SequenceValue.FACTORY.between(predecessorSeq, successorSeq);
			} else {
				return SequenceValue.FACTORY.successor(predecessorSeq);
			}
		} else {
			if (successorSeq != null) {
				return SequenceValue.FACTORY.predecessor(successorSeq);
			} else {
				return SequenceValue.INITIAL;
			}
		}
	}
	
	
	/**
	 * @param updateTimeLine
	 * @throws TeamRepositoryException 
	 */
	public IStatus migratePlannedScheduleData(boolean updateTimeLine) throws TeamRepositoryException {
		
		// Get all the EPM programs
		List<EPMProgram> allPrograms = getAllPrograms();
		
		// For each program, the program's own project area specification is patched first. Then
		// its project tree is collected, with each project's specification patched along the way,
		// and planned schedules are filled in.
		if (allPrograms != null) {
			Iterator<EPMProgram> iterator = allPrograms.iterator();

			// Navigate through each program and roll up the schedule
			while (iterator.hasNext()) {
				EPMProgram program = iterator.next();
				
				updateProjectArea(program);								
				// Collecting the projects also updates their project areas and, when
				// updateTimeLine is true, their timelines, as side effects.
				List<IEPMResourceHandle> pHandles = getProjectsForProgram(program.getItemHandle(), updateTimeLine);
				
				if(pHandles != null && pHandles.size() > 0)
					rollUpSchedule(pHandles);
			}
		}
		
		return createOKStatus();
	}
		
	private IStatus updatePrograms() throws TeamRepositoryException {
		
		// Get all the EPM programs
		List<EPMProgram> allPrograms = getAllPrograms();
		
		// Each program is saved separately, so a failure part way through leaves the earlier
		// programs already updated.
		if (allPrograms != null) {
			Iterator<EPMProgram> iterator = allPrograms.iterator();

			// Navigate through each program and update its id
			while (iterator.hasNext()) {
				EPMProgram program = iterator.next();
				updateEPMProgramID(program);
			}
		}
		
		return createOKStatus();
	}

	/**
	 * Derives the numeric id from the tail of the self URI. For example, "a/b/42" yields "42" and
	 * id 42. A tail that is not an integer makes Integer.parseInt throw NumberFormatException,
	 * which is not caught here.
	 */
	private void updateEPMProgramID(EPMProgram program) throws TeamRepositoryException{
        try {
		 String programSelfUri = program.getSelfURI();
		 String id = programSelfUri.substring(programSelfUri.lastIndexOf(SELFURI_SEPARATOR)+1);
		 
		 // The id is set on a working copy, and that working copy is what gets saved.
		 program = (EPMProgram) program.getWorkingCopy();
		 program.setId(Integer.parseInt(id));

		 epmServer.saveItem(program, (IRepositoryItemService) getService(IRepositoryItemService.class));
        }catch (EPMException e) {
			if(e.getCause() instanceof TeamRepositoryException)
				throw (TeamRepositoryException) e.getCause();
			else
				throw new TeamRepositoryException(e);
			}
        }
	
	/**
	 * Maps the item to its project area through the WBS facade and returns without change when
	 * there is none. Otherwise it reads the process specification XML, gathers text insertions
	 * from the parsed model, applies them to the XML string and saves the result.
	 */
	private void updateProjectArea(IItemHandle itemHandle) throws TeamRepositoryException{
		try{
        IContentService contentService = (IContentService) getService(IContentService.class);
		
		IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(getEPMServer(),getCalendarUtilityService(), itemHandle);
        if(paHandle == null)
           return;
		IProjectArea pa = (IProjectArea) getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
		String configuration = ProcessSpecNavigatorUtil.getProcessSpecXMLAsString(contentService, pa);

		// Sorted set of text replacements, ordered by EPMReplacement's own ordering, and applied
		// together to the specification string.
		SortedSet<ProcessSpecNavigatorUtil.EPMReplacement> replacement = new TreeSet<ProcessSpecNavigatorUtil.EPMReplacement>();
		
		ProcessSpecificationModel processModel = EPMWorkUtil.getProcessModel(configuration);
		getProjectOperationReplacements(processModel, replacement);

		// When no replacement was gathered because the follow-up action already exists, the
		// specification is still saved with its text unchanged.
		String modifiedSpec = ProcessSpecNavigatorUtil.processReplacements(configuration, replacement);
		ProcessSpecNavigatorUtil.saveProcessSpecChanges(modifiedSpec, contentService, pa, getEPMServer());
		} catch (EPMException e) {
			if(e.getCause() instanceof TeamRepositoryException)
				throw (TeamRepositoryException) e.getCause();
			else
				throw new TeamRepositoryException(e);
		}
	}

	
	/**
	 * The list already holds sub-projects, which are also children in the tree walk of their
	 * parents. A second visit adds nothing, because only leaves without a planned schedule are
	 * changed.
	 */
	private void rollUpSchedule(List<IEPMResourceHandle> pHandles) throws TeamRepositoryException {
		for(IEPMResourceHandle projectHandle : pHandles) {			
    	   getItemChildren(projectHandle);
    	   rollUpScheduleForRisks(projectHandle);
		}
	}	
	
	/**
	 * Risks are not children of the project in this walk, so each risk is treated as its own root.
	 */
	private void rollUpScheduleForRisks(IEPMResourceHandle project) throws TeamRepositoryException{
		try {
			IEPMResourceHandle [] risks = EPMWorkUtil.getRisksFromProject(project, epmServer);
			if(risks != null){
				for(IEPMResourceHandle risk : risks){
					getItemChildren(risk);
				}
			}
		} catch(EPMException e) {
			// Unlike most methods here, any EPMException is wrapped as it is, without unwrapping a
			// TeamRepositoryException cause.
			throw new TeamRepositoryException(e);
		}		
	}
	
	// Sets the timeline profile for each project
	private void setProjectTimeLine(IEPMResourceHandle projectHandle) throws EPMException {
						
		// The project area is left unchanged when it already has a project development line, or
		// when no development line has the id "development".
		IProjectArea projectPA = getProjectPA(projectHandle);
		if((projectPA != null) && (projectPA.getProjectDevelopmentLine() == null)){
			IDevelopmentLineHandle timeLineHandle = getDefaultTimeLine(projectPA);
			if(timeLineHandle != null) {
				projectPA = (IProjectArea) projectPA.getWorkingCopy();
				projectPA.setProjectDevelopmentLine(timeLineHandle);
			    getEPMServer().saveProcessItems(new IProcessItem[] { projectPA });
			}
		}
	}
	
	
	// Gets the default development line defined in the project area
	private IDevelopmentLineHandle getDefaultTimeLine(IProjectArea projectPA) throws EPMException {
		// Returns the first development line whose id equals "development". A null array or no
		// match gives null.
		IDevelopmentLineHandle[] devLines = projectPA.getDevelopmentLines();
		if(devLines != null) {
			for(IDevelopmentLineHandle devLineHandle : devLines) {
				IDevelopmentLine devLine = (IDevelopmentLine) getEPMServer().resolveIItemHandle(devLineHandle,
						                           ResourceProfile.createFullProfile(devLineHandle.getItemType()));
				if(devLine.getId().equals(DEVELOPMENT_LINE))
					return devLine;
			}
			return null;
		}
		return null;
	}

	/**
	 * Only work item resource handles are mapped, through the work item's project area. Any other
	 * handle gives null, which setProjectTimeLine treats as nothing to do.
	 */
	private IProjectArea getProjectPA(IEPMResourceHandle projectHandle) throws EPMException {
		if(projectHandle instanceof EPMWorkItemResourceHandle) {
			EPMWorkItemResourceHandle wiResourceHandle = (EPMWorkItemResourceHandle) projectHandle;
	        IWorkItemHandle wiHandle = wiResourceHandle.getJazzItemHandle();
	        IWorkItem wi = (IWorkItem) getEPMServer().resolveIItemHandle(wiHandle, ResourceProfile.createFullProfile(wiHandle.getItemType()));
	        IProjectAreaHandle paHandle = wi.getProjectArea();
			return (IProjectArea) getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
		} 
		return null;
	}
	/* 
	 * For a leaf work element without a planned schedule, creates a planned
	 * schedule copied from its proposed schedule; then recurses into the
	 * children of the work element.
	 */
	private void getItemChildren( IEPMResourceHandle workElementHandle) throws TeamRepositoryException {
		//Get children of work block
        IEPMResourceHandle [] handles = null;
		// Only leaves are handled. A leaf is an element whose children array is null or empty.
		// Parents never get a planned schedule here, only their descendants do.
		try {
			IEPMResource wbsElement = null;
            handles = EPMWorkUtil.getChildren(workElementHandle, epmServer, calUtilityService);
			if(handles == null || handles.length == 0) {
				IEPMResourceHandle plannedScheduleHandle = EPMWorkUtil.getPlannedSchedule(workElementHandle, epmServer);
				if(plannedScheduleHandle == null) {
					// The element is resolved only when a new planned schedule may be needed,
					// because reading its proposed schedule requires the full resource.
					wbsElement = epmServer.resolveResource(workElementHandle, ResourceProfile.createFullProfile(workElementHandle));
					IEPMResourceHandle proposedScheduleHandle = EPMWorkUtil.getProposedSchedule(wbsElement, epmServer);
					if(proposedScheduleHandle != null) {
						IEPMResource proposedSchedule = epmServer.resolveResource(proposedScheduleHandle, ResourceProfile.createFullProfile(proposedScheduleHandle));
						if(proposedSchedule != null) {
							IEPMResource plannedSchedule = wbsElement.createReference("plannedSchedule"); //$NON-NLS-1$
							
							// The proposed values are copied unchanged. Dates are written as text
							// including the time, and effort and duration as decimal strings, so
							// an effort of 40 is stored as "40".
							Date proposedStartDate = (Date)proposedSchedule.getValue(ScheduleUtil.SCHEDULE_START_DATE);
							Date proposedEndDate = (Date)proposedSchedule.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
							Integer effort = (Integer)proposedSchedule.getValue(ScheduleUtil.SCHEDULE_EFFORT);
							Integer duration = (Integer)proposedSchedule.getValue(ScheduleUtil.SCHEDULE_DURATION);
							
							plannedSchedule.modify(ScheduleUtil.SCHEDULE_START_DATE,
												   DateUtil.convertToStringWithTime(proposedStartDate));
							plannedSchedule.modify(ScheduleUtil.SCHEDULE_FINISH_DATE,
												   DateUtil.convertToStringWithTime(proposedEndDate));
							plannedSchedule.modify(ScheduleUtil.SCHEDULE_EFFORT,
												   String.valueOf(effort.intValue()));
							plannedSchedule.modify(ScheduleUtil.SCHEDULE_DURATION,
												   String.valueOf(duration.intValue()));
                            // Marks the new reference as a planned schedule, not a proposed one.
                            plannedSchedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE,
                            		   AssignmentConstants.SCHEDULE.LITERALS.PLANNED);           
							// Persists the new planned schedule. Without this call, the values set
							// above would not be stored.
							plannedSchedule.getResourceService().updateResource1(plannedSchedule, null, null);
						}
					}		
				}
			}											
		    // If it has handles then it is a parent and we need to work with its children	
			if (handles != null) {
				// Depth-first recursion into every child, so the whole subtree below the element
				// is covered.
				for (int i = 0; i < handles.length; i++) {
					getItemChildren(handles[i]);
				}
			}
		} catch(EPMException e) {
			throw new TeamRepositoryException(e);
		}
	} // end getItemChildren()
	
	
	// Get all the EPM Programs
    private List<EPMProgram> getAllPrograms() throws TeamRepositoryException {
    	
    	// On success this is a non-null list with one fully resolved program for each query
    	// result.
    	List<EPMProgram> programs = null;
    	
    	try {
	    	BaseEPMProgramQueryModel.EPMProgramQueryModel programQueryModel = BaseEPMProgramQueryModel.EPMProgramQueryModel.ROOT;
			IItemQuery programQuery = IItemQuery.FACTORY.newInstance(programQueryModel);			
		    
		    // The query has no filter, so every program item in the repository is returned.
		    List<IItemHandle> programHandles = epmServer.runQuery(programQuery, new Object[0], -1);
		    programs = new ArrayList<EPMProgram>(programHandles.size());  
		    
		    ResourceProfile<EPMProgramHandle> profile = getProgramFullProfile();
	
			for (Iterator<IItemHandle> iterator = programHandles.iterator(); iterator.hasNext();) {
				EPMProgramHandle programHandle = (EPMProgramHandle) iterator.next();
				programs.add((EPMProgram) epmServer.resolveIItemHandle(programHandle, profile));
			}
    	} catch(EPMException e) {
    		// On failure this throws, so the migration step stops instead of carrying on without
    		// programs.
    		e.printStackTrace();
    		throw new TeamRepositoryException(e);
    	}
    	
    	return programs;
	}
	
	private ResourceProfile<EPMProgramHandle> getProgramFullProfile() {

		// Looks up the item type by the model class name within the work component namespace, and
		// builds a full resolve profile from it.
		String programItemName = EpmworkPackage.eINSTANCE.getEPMProgram().getName();
    	IItemType programItemType = IItemType.IRegistry.INSTANCE.getItemType(programItemName, "com.ibm.epm.work.component"); //$NON-NLS-1$
    	
    	return ResourceProfile.createFullProfile(programItemType);
	}
	
	private ResourceProfile<EPMProjectAreaReferencesHandle> getProjectAreaFullProfile() {

		// Same lookup as getProgramFullProfile, for the project area references item type.
		String projectItemName = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences().getName();
		IItemType projectAreaItemType = IItemType.IRegistry.INSTANCE.getItemType(projectItemName, "com.ibm.epm.work.component"); //$NON-NLS-1$
    	
    	return ResourceProfile.createFullProfile(projectAreaItemType);
	}
	/**
	 * Fetched again on each call, so it also works before postImport has stored the epmServer
	 * field.
	 */
	private IEPMServer getEPMServer() {
		
		return (IEPMServer) getService(IEPMServer.class);
	}
	
	private IEPMCalendarUtilityService getCalendarUtilityService() {
		return (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
	}
	
	/**
	 * Returns only the projects linked directly to the program, without collecting sub-projects.
	 * The result may be null when nothing is linked.
	 */
	private IEPMResourceHandle [] getProjectList( IItemHandle program) throws TeamRepositoryException{
		IEPMResourceHandle [] projects = null;
		try{
			projects = epmServer.getLinkedResourcesForItem(program, "com.ibm.epm.wbs.project.program"); //$NON-NLS-1$
				}
		catch(EPMException e){
			throw new TeamRepositoryException(e);
		}
		return projects;
	}
	
	private List<IEPMResourceHandle> getProjectsForProgram(IItemHandle program, boolean updateTimeLine) throws TeamRepositoryException {

		// The list starts empty and is filled depth-first by getSubProjectsForProject. Each
		// top-level project is followed by its sub-projects.
		List<IEPMResourceHandle> allprojects = new ArrayList<IEPMResourceHandle>();
		try{
			IEPMResourceHandle[] projects = epmServer.getLinkedResourcesForItem(program, "com.ibm.epm.wbs.project.program"); //$NON-NLS-1$
			if(projects != null && projects.length > 0) {
				for(IEPMResourceHandle project : projects) {

					if(project != null) {
						getSubProjectsForProject(project, allprojects, updateTimeLine);
					}
				}
			}
		}
		catch(EPMException e){
			throw new TeamRepositoryException(e);
		}
		
		return allprojects;
	}

	/**
	 * Adds the project before its sub-projects, after patching its project area and, when
	 * requested, setting its timeline. Only children for which EPMWorkUtil.isProject is true are
	 * followed, so other work items and their subtrees are skipped.
	 */
	private List<IEPMResourceHandle> getSubProjectsForProject(IEPMResourceHandle project, List<IEPMResourceHandle> subProjects, boolean updateTimeLine) throws TeamRepositoryException {
		
		try {
			if(project != null) {
				updateProjectArea(project.getHandle());
				subProjects.add(project);
				
				if (updateTimeLine) {
					setProjectTimeLine(project);
				}
				IEPMResourceHandle [] children = EPMWorkUtil.getChildren(project, epmServer, calUtilityService);
				if(children != null) {
					for(IEPMResourceHandle child : children) {
						if(EPMWorkUtil.isProject(child))
							getSubProjectsForProject(child, subProjects, updateTimeLine);
					}
				}
			}
		} 
		catch (EPMException e){
			throw new TeamRepositoryException(e);
		}
		
		return subProjects;
	}
	
	
	private IStatus updateWorkitemDependencyLinkName() throws TeamRepositoryException{
		// Any failure stops the renaming. Links saved before the failure keep the new name, and
		// the error is thrown to the caller.
		try{
			ILinkService linkService = (ILinkService) getService(ILinkService.class);
			// Links are saved through this service library rather than through the EPM server.
			ILinkServiceLibrary linkServiceLibrary = (ILinkServiceLibrary)linkService.getServiceLibrary(ILinkServiceLibrary.class);

			IItemQueryPage queryPage = getOldLinkItemHandles();
			boolean renamed = true;

			// Renamed links no longer match the query, so it is run again until a page renames nothing.
			while (queryPage != null && renamed) {
				renamed = false;
				// Only auditable link handles are renamed. A page containing none of them ends the
				// loop even if the query would still return results.
				List<IItemHandle> handles = queryPage.getItemHandles();
				for (Iterator<IItemHandle> iter = handles.iterator(); iter.hasNext();) {
					IItemHandle itemHandle = iter.next();
					if(itemHandle instanceof AuditableLinkHandle){
						updateLinkName(linkServiceLibrary, itemHandle);
						renamed = true;
					}
				}
				// The query is rerun from the start instead of asking for the next page, because
				// the renamed links have dropped out of the result.
				queryPage = renamed ? getOldLinkItemHandles() : null;
			}
		}catch(TeamRepositoryException e){
			// The original exception becomes the cause of a new TeamRepositoryException.
			throw new TeamRepositoryException(e);//failures while renaming the links stop the migration
			
		}
		return createOKStatus();
	}

	/**
	 * Resolves the link in full, changes only its name on a working copy and saves that copy.
	 */
	private void updateLinkName(ILinkServiceLibrary linkServiceLibrary, IItemHandle itemHandle) throws TeamRepositoryException {
		try {
			AuditableLinkHandle auditableLinkHandle = (AuditableLinkHandle)itemHandle;
			AuditableLink auditableLink = (AuditableLink) getEPMServer().resolveIItemHandle(itemHandle, ResourceProfile.createFullProfile(auditableLinkHandle.getItemType()));
			auditableLink = (AuditableLink) auditableLink.getWorkingCopy();
			auditableLink.setName(NEW_LINK_TYPE_ID);
			linkServiceLibrary.saveLink(auditableLink);
		}catch (EPMException e){
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * Matches links whose name still equals the old link type id, returning at most 512 per page.
	 */
	private IItemQueryPage getOldLinkItemHandles() throws TeamRepositoryException {
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel auditableModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(auditableModel);
		IPredicate eqPred = auditableModel.name()._eq(OLD_LINK_TYPE_ID);
		itemQuery.filter(eqPred);
		
		IQueryService queryService = (IQueryService)getService(IQueryService.class); 
    	IItemQueryPage queryPage = queryService.queryItems(itemQuery, new Object[0], 512);
    	return queryPage;
	}
	
	/**
	 * No replacement is added if the Project area is already updated with the needed followup actions
	 * @param processModel
	 * @param replacements
	 */
	private void getProjectOperationReplacements(ProcessSpecificationModel processModel, SortedSet<ProcessSpecNavigatorUtil.EPMReplacement> replacements) {
		// Looks for the project area save behaviour under the default role. When that behaviour
		// has a preconditions element but no project area participant follow-up, it inserts the
		// follow-up XML. The start and end offsets are the same, so nothing is replaced. For
		// example, a preconditions element ending at offset 1200 yields a replacement from 1200 to
		// 1200 that inserts the text there.
		ProjectConfigurationElement projectConfig = processModel.getProjectConfiguration();
		if (projectConfig != null) {
			OperationBehaviorConfiguration paSaveOPBehaviour = ProcessSpecNavigatorUtil.getOperationBehaviour(projectConfig.getBehavior(), DEFAULT_ROLE, PROJECT_AREA_SAVE_OPERATION_ID);
			if(paSaveOPBehaviour != null ) {
				ProcessConfigurationElement preconditionElement = (ProcessConfigurationElement)ProcessSpecNavigatorUtil.getPreConditions(paSaveOPBehaviour);
				IProcessConfigurationElement followUPElement = ProcessSpecNavigatorUtil.getFollowUPConfig(paSaveOPBehaviour, "com.ibm.epm.wbs.advisors.projectAreaParticipant"); //$NON-NLS-1$
				// Both conditions are needed: without a preconditions element there is no
				// insertion point, and an existing follow-up must not be added twice.
				if(followUPElement == null && preconditionElement != null) {
					String paSaveFollowupAction = getPASaveFollowupAction();
					ProcessSpecNavigatorUtil.EPMReplacement replacement = new ProcessSpecNavigatorUtil.EPMReplacement(preconditionElement.getEndOffset(), preconditionElement.getEndOffset(), paSaveFollowupAction);
					replacements.add(replacement);
				}
			}
		}
	}
	
	/**
	 * Sets the context of every EPMProjectAreaReferences item to public and saves each one
	 * separately. Items saved before a failure keep the new context.
	 */
	private IStatus modifyAllProjectAreaReferences() throws TeamRepositoryException {

		try {
			BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel projectAreaQueryModel = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
			IItemQuery projectAreaQuery = IItemQuery.FACTORY.newInstance(projectAreaQueryModel);			
		    
			List<IItemHandle> projectAreaHandles = epmServer.runQuery(projectAreaQuery, new Object[0], -1);
		    
		    ResourceProfile<EPMProjectAreaReferencesHandle> profile = getProjectAreaFullProfile();
			
			if(projectAreaHandles != null) {
				for (Iterator<IItemHandle> iterator = projectAreaHandles.iterator(); iterator.hasNext();) {
					EPMProjectAreaReferencesHandle projectAHandle = (EPMProjectAreaReferencesHandle) iterator.next();
					if(projectAHandle != null) {
						EPMProjectAreaReferences projAreaRef = (EPMProjectAreaReferences) epmServer.resolveIItemHandle(projectAHandle, profile);
						EPMProjectAreaReferences projAreaRefWorkingCopy = (EPMProjectAreaReferences) projAreaRef.getWorkingCopy();
						projAreaRefWorkingCopy.setContextId(IContext.PUBLIC);
			            getEPMServer().saveItem(projAreaRefWorkingCopy, (IRepositoryItemService) getService(IRepositoryItemService.class));
						}
					}
			}
		} catch(EPMException e) {
			if(e.getCause() instanceof TeamRepositoryException)
				throw (TeamRepositoryException) e.getCause();
			else
				throw new TeamRepositoryException(e);
		}
		
		return createOKStatus();
	}	
	
	//Creates the Follow up actions XML for the new project area participant advisor 
	private String getPASaveFollowupAction() {
		// The id written here is the same id getProjectOperationReplacements looks for, so a
		// specification that already went through this step gets no second insertion.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<followup-actions>");
		buffer.append("<followup-action id=\"").append("com.ibm.epm.wbs.advisors.projectAreaParticipant").append("\" "); 
		buffer.append("name=\"").append("Follow-up actions after project area modifications.").append("\" "); //$NON-NLS-1$
		buffer.append("description=\"").append(""+"A set of follow up actions performed by the Rational Focal Point for Project Management when project areas are modified.").append("\"/></followup-actions>"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		return buffer.toString();
	}		


	/**
	 * Compares the versions for exact string equality, so only the full string, such as
	 * "1.0.0_I12_170420090230", matches. A null exported version never matches, because equals is
	 * called on the argument.
	 */
	public boolean isMigratingFrom(String version) {
		String exportedVersion = getVersionOfExportedData();
		if (version.equals(exportedVersion))
			return true;
		else
			return false;
	}
	

	/**
	 * sorts list of work items according to their ids in ascending order.
	 * 
	 * @param resourceHandles list of resource handles
	 * @return the iterations followed by the work items, each sorted by id
	 * @throws EPMException
	 */
	
	public IEPMResourceHandle[] getSorted(IEPMResourceHandle[] resourceHandles) throws EPMException{
		// Input order does not survive. For example, [work item 12, an iteration, work item 5]
		// becomes [the iteration, work item 5, work item 12]. Only handles found again by the
		// queries are returned, and an empty input is returned as it is.
		IEPMResourceHandle[] linkedObjects = null;
		if (resourceHandles.length > 0) { 
			List<UUID> iterationList = new ArrayList<UUID>();
			List<UUID> wiList = new ArrayList<UUID>(); 
			for (IEPMResourceHandle item : resourceHandles) {
				// Both a resolved iteration resource and an iteration handle count as iterations.
				// Everything else is treated as a work item.
				if(item instanceof EPMIterationResource || item instanceof EPMIterationResourceHandle)
					iterationList.add(item.getHandle().getItemId());
				else
					wiList.add(item.getHandle().getItemId());
			}
			
			List<IEPMResourceHandle> resultList = new ArrayList<IEPMResourceHandle>();
			if (iterationList.size() > 0) {
				BaseIterationQueryModel.IterationQueryModel queryModel = BaseIterationQueryModel.IterationQueryModel.ROOT;
				UUID[] list = new UUID[iterationList.size()];
				iterationList.toArray(list);
				IItemQuery itemwiQuery = IItemQuery.FACTORY.newInstance(queryModel);
				IPredicate predicate = queryModel.itemId()._in(list);
				itemwiQuery.filter(predicate);
				IField idField = (IField)queryModel.id();
				// The database sorts the iterations by ascending id, and that order is the order
				// they appear in the result.
				itemwiQuery.orderByAsc(idField);
				List<IItemHandle> wiHandlesList = getEPMServer().runQuery(itemwiQuery, new Object[0], -1);
				if(wiHandlesList != null && wiHandlesList.size()> 0){
					// The query returns plain item handles, which are converted back to EPM
					// resource handles before they are added.
					resultList.addAll(Arrays.asList(getEPMServer().getResourceHandlesFromItemHandles(wiHandlesList.toArray())));
				}
			}
			if (wiList.size() > 0) {
				BaseWorkItemQueryModel.WorkItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
				UUID[] list = new UUID[wiList.size()];
				wiList.toArray(list);
				IItemQuery itemwiQuery = IItemQuery.FACTORY.newInstance(queryModel);
				IPredicate predicate = queryModel.itemId()._in(list);
				itemwiQuery.filter(predicate);
				IField idField = (IField)queryModel.id();
				// Work items are sorted the same way, and they always come after all iterations in
				// the result.
				itemwiQuery.orderByAsc(idField);
				List<IItemHandle> wiHandlesList = getEPMServer().runQuery(itemwiQuery, new Object[0], -1);
				if(wiHandlesList != null && wiHandlesList.size()> 0){
					resultList.addAll(Arrays.asList(getEPMServer().getResourceHandlesFromItemHandles(wiHandlesList.toArray())));
				}
			}		
			linkedObjects = new IEPMResourceHandle[resultList.size()];
			resultList.toArray(linkedObjects);
		}
		else
			linkedObjects = resourceHandles;
		return linkedObjects;
	} 


 } //end PlanedScheduleMigration
