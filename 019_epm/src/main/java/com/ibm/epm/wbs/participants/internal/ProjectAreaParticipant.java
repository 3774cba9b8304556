/*
 * Propagates project area saves into EPM by acting as a process operation participant. run stops
 * on a canceled monitor, on operations that are not a ProjectAreaSaveOperation, and on project
 * areas that are null, fail isEPMProjectArea or throw EPMException during that check. For an EPM
 * project area it posts each saved iteration's dates as a proposed schedule, fills in and saves
 * missing development line dates, then renames the referenced program or project work item to
 * match the project area name. EPMException from those steps is rethrown wrapped in
 * TeamRepositoryException.
 */
package com.ibm.epm.wbs.participants.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProjectAreaReferencesQueryModel;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.service.internal.AbstractEPMRTCSynchronizer;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.process.common.advice.runtime.IParticipantInfoCollector;
import com.ibm.team.process.internal.service.ProjectAreaSaveOperation;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

public class ProjectAreaParticipant extends AbstractEPMRTCSynchronizer
		implements IOperationParticipant {

	private static final Log log = LogFactory
			.getLog(ProjectAreaParticipant.class.getName());
	/**
	 * Appended after each date string from convertToStringNoTime, so both schedule dates carry a
	 * midnight time part.
	 */
	private static final String HOURS_MINUTES_SECS = " 00:00:00";
	/**
	 * Set in activate through getService and read only when changeProjectDates lists the project's
	 * children; it stays null until activate has run.
	 */
	IEPMCalendarUtilityService fEPMCalendarUtilityService;

	/**
	 * super.activate runs before the service lookup, so the base synchronizer is set up before
	 * getService is called.
	 */
	protected void activate() {
		super.activate();
		fEPMCalendarUtilityService = (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
	}

	@Override
	public void run(AdvisableOperation operation,
			IProcessConfigurationElement participantConfig,
			IParticipantInfoCollector collector, IProgressMonitor monitor)
			throws TeamRepositoryException {

		// A null monitor counts as not canceled; a canceled one ends the run before any lookup or
		// save.
		if (monitor != null && monitor.isCanceled()) {
			return;
		}

		// Not related to EPM
		if (!(operation instanceof ProjectAreaSaveOperation)) {
			return;
		}

		ProjectAreaSaveOperation paOperation = (ProjectAreaSaveOperation) operation;
		IProjectArea modifiedPA = getProjectArea(paOperation);
		try {
			// The null check short-circuits, so isEPMProjectArea is never called with a null
			// project area.
			if (modifiedPA == null
					|| !isEPMProjectArea(getEPMServer(), modifiedPA)) {
				return;
			}
		} catch (EPMException e) { // Ignore. Not related to EPM if there is an exception..
			return;
		}

		try {
			// The order matters: iteration dates, then project dates, then names. When no single
			// reference item is found, run returns only after both date steps have already posted
			// or saved their changes.
			changeIterationDates(modifiedPA, paOperation, collector);
			changeProjectDates(modifiedPA, paOperation, collector);

			// Get the project area references item which is associated with this PA.
			EPMProjectAreaReferences paRefs = getProjectAreaReference(modifiedPA);
			if (paRefs == null) {
				return;
			}

			updateRefrenceItemName(paRefs , modifiedPA);
		}catch (EPMException e) {
			// Wrapping lets EPM failures surface through the participant's declared
			// TeamRepositoryException.
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * Missing dates are filled in before posting: no start but a finish gives start = finish;
	 * neither gives both = now; no finish gives finish = start. For example, start null and finish
	 * 10 June posts 10 June for both dates.
	 */
	private void changeIterationDates(IProjectArea pa, ProjectAreaSaveOperation paOperation,
			IParticipantInfoCollector collector) throws EPMException {

		IProcessItem[] newItems = paOperation.getItems();
		if (newItems != null) {
			if (log.isTraceEnabled()) {
				log.trace("Processing change in iteration dates by PA participant...");
			}
			for (int i = 0; i < newItems.length; i++) {
				if (newItems[i] instanceof IIteration) {
					IIteration modifiedIteration = (IIteration) newItems[i];
					Date startDate = modifiedIteration.getStartDate();
					Date finishDate = modifiedIteration.getEndDate();

					if (startDate == null) {
						if (finishDate != null) {
							startDate = finishDate;
						} else {
							finishDate = startDate = new Date();
						}
					}

					if (finishDate == null && startDate != null) {
						finishDate = startDate;
					}

					if (startDate != null && finishDate != null) { // update the
																	// iteration.
						HashMap<String, String[]> params = new HashMap<String, String[]>();
						// Builds one string such as "<START_DATE>=<date>
						// 00:00:00,<FINISH_DATE>=<date> 00:00:00", where the keys are the string
						// values of the schedule field identifier constants.
						String scheduleParam = new StringBuilder(
								String.valueOf(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE))
								.append("=")
								.append(DateUtil.convertToStringNoTime(startDate))
								.append(HOURS_MINUTES_SECS)
								.append(",")
								.append(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE)
								.append("=")
								.append(DateUtil.convertToStringNoTime(finishDate))
								.append(HOURS_MINUTES_SECS).toString();
						params.put("proposedSchedule",
								new String[] { scheduleParam });
						// The schedule is sent as the single value of the "proposedSchedule"
						// parameter, once for each iteration in the operation's items.
						EPMWorkUtil.makeIterationPostCall(modifiedIteration,
								params, getEPMService());
					}
				}
			}
		}

	}

	/**
	 * Only acts when the project area has a reference item whose referenced item is a work item;
	 * that work item is the project whose children and project area drive the checks below.
	 */
	private void changeProjectDates(IProjectArea pa, ProjectAreaSaveOperation paOperation,
			IParticipantInfoCollector collector) throws EPMException {

		// Find out what project is associated with the project area
		IItemHandle paRefHandle = WBSFacadesFactory.
				getProjectAreaReferecesFacade(getRepoService()).
					getRTCItemHandleByUniqueValue(getEPMServer(), null, pa);
		if (paRefHandle == null) {
			return;
		}

		EPMProjectAreaReferences paRef = (EPMProjectAreaReferences) getEPMServer()
				.resolveIItemHandle(paRefHandle,
						ResourceProfile.createFullProfile(paRefHandle
								.getItemType()));
		if (paRef == null) {
			return;
		}
		IItemHandle projectHandle = paRef.getReferencedItem();
		if (projectHandle == null) {
			return;
		}

		// Program references and other item kinds stop here, so only work-item projects get their
		// development line dates handled.
		if (!(projectHandle instanceof IWorkItemHandle)) {
			return;
		}

		IWorkItem project = (IWorkItem) getEPMServer().resolveIItemHandle(
				projectHandle,
				ResourceProfile
						.createFullProfile(projectHandle.getItemType()));

		IProcessItem[] newItems = paOperation.getItems();
		if (newItems != null) {
			if (log.isTraceEnabled()) {
				log.trace("Processing change in project dates by PA participant...");
			}
			for (int i = 0; i < newItems.length; i++) {
				if (newItems[i] instanceof IDevelopmentLine) {
					IDevelopmentLine modifiedDevLine = (IDevelopmentLine) newItems[i];
					Date startDate = modifiedDevLine.getStartDate();
					Date finishDate = modifiedDevLine.getEndDate();

					// check if the dates changed..
					IDevelopmentLine defaultDevLine = getSavedDevelopmentLine(project.getProjectArea(), modifiedDevLine.getItemHandle(), getEPMServer());
					// The comparison runs only when a server copy exists and both incoming dates
					// are set. Equal dates return from the whole method, so development lines
					// later in the items array are not examined. Changed dates also return if any
					// child of the project is not an iteration resource handle.
					if(defaultDevLine != null && startDate != null && finishDate != null){
						if(defaultDevLine.getStartDate().compareTo(startDate) == 0 && defaultDevLine.getEndDate().compareTo(finishDate) == 0){
							return; // nothing changed..					
						}else{
							// changed, check if there are any children..
							// Project dates are not changed when the project has children other than iterations.
							IEPMResourceHandle[] children = EPMWorkUtil.getAllChildren(new EPMWorkItemResourceHandle(project), getEPMServer(), fEPMCalendarUtilityService);
							if( children != null && children.length>0){
							for( int index = 0; index < children.length; index++){
								if( !(children[index] instanceof EPMIterationResourceHandle)){
									return;
								}
							}
							}
						}
					}

					// A working copy is made only when a date is missing, and only that copy is
					// saved. With start null and finish set, just the start is filled; with both
					// null, both become now; with only finish null, the block at 232 fills the
					// end. When both dates arrive set, nothing is saved here.
					IDevelopmentLine updateDevLine = null;
					if (startDate == null) {
						if (finishDate != null) {
							startDate = finishDate;
							updateDevLine = (IDevelopmentLine) (modifiedDevLine
									.getWorkingCopy());
							updateDevLine.setStartDate(startDate);
						} else {
							finishDate = startDate = new Date();
							updateDevLine = (IDevelopmentLine) (modifiedDevLine
									.getWorkingCopy());
							updateDevLine.setStartDate(startDate);
							updateDevLine.setEndDate(finishDate);
						}
					}

					if (finishDate == null && startDate != null) {
						finishDate = startDate;
						updateDevLine = (IDevelopmentLine) (modifiedDevLine.getWorkingCopy());
						updateDevLine.setEndDate(finishDate);
					}

					if( updateDevLine != null )
						getEPMServer().saveProcessItems( new IProcessItem[] {updateDevLine});
				}

			}
		}
	}

	/**
	 * Resolves the project area with a full profile, then resolves each development line handle in
	 * turn until one has the same item id as the given handle. Returns null when none matches;
	 * every line before the match costs one server resolve.
	 */
	private IDevelopmentLine getSavedDevelopmentLine( IProjectAreaHandle paHandle, IItemHandle devLineHandleToCompare, IEPMServer epmserver ) throws EPMException{
		IProjectArea pa = (IProjectArea) epmserver.resolveIItemHandle(
				paHandle,
				ResourceProfile.createFullProfile(paHandle.getItemType()));

		IDevelopmentLineHandle[] devlineHandles = pa.getDevelopmentLines();
		for( int i = 0; i< devlineHandles.length; i++ ){
			IDevelopmentLineHandle devLineHandle = devlineHandles[i];
			IDevelopmentLine devLine = (IDevelopmentLine) epmserver.resolveIItemHandle(
					devLineHandle,
					ResourceProfile.createFullProfile(devLineHandle.getItemType()));
			if( devLine.sameItemId(devLineHandleToCompare)){
				return devLine;
			}
		}
		return null;
	}

	/**
	 * Reference type 2 with a program handle renames the program; types 0 or 1 with a work item
	 * handle rename the project work item. Any other pairing changes nothing.
	 */
	private void updateRefrenceItemName(EPMProjectAreaReferences paRef, IProjectArea modifiedPA)
			throws EPMException, TeamRepositoryException {

		if (log.isTraceEnabled()) {
			log.trace("Updating program / project name by PA participant...");
		}

		IItemHandle refHandle = paRef.getReferencedItem();
		int refType = paRef.getReferenceType().getValue();

		if (refType == 2 && refHandle instanceof EPMProgramHandle) {
			updateProgramName((EPMProgramHandle)refHandle, modifiedPA);
		} else if ((refType == 0 || refType == 1)
				&& refHandle instanceof IWorkItemHandle) {
			updateProjectName((IWorkItemHandle)refHandle, modifiedPA);
		}
	}

	// update program name when name of the program references changed...
	private void updateProgramName(EPMProgramHandle refHandle, IProjectArea modifiedPA) throws EPMException{
		EPMProgram program = (EPMProgram) getEPMServer().resolveIItemHandle(
				refHandle,
				ResourceProfile.createFullProfile(refHandle.getItemType()));
		// Equal names mean no working copy and no save, so saving a project area without renaming
		// it writes nothing here.
		if ( program.getName().equals(modifiedPA.getName())) {
			return; // ignore since the name was not changed.
		}
		// The resolved program is not edited directly; its working copy gets the new name and is
		// saved through the repository item service.
		program = (EPMProgram) (program.getWorkingCopy());
		program.setName(modifiedPA.getName());
		getEPMServer().saveItem(program, (IRepositoryItemService) getService(IRepositoryItemService.class));
	}

	// update project name when name of the project references changed...
	private void updateProjectName(IWorkItemHandle refHandle, IProjectArea modifiedPA) throws EPMException{
		IWorkItem projectWI = (IWorkItem) getEPMServer()
				.resolveIItemHandle(
						refHandle,
						ResourceProfile
								.createFullProfile(refHandle.getItemType()));
		// The summary is stored as HTML, so its plain text is compared; the new summary is built
		// from the project area name as plain text.
		String projectWIName = projectWI.getHTMLSummary().getPlainText();
		if ( projectWIName.equals(modifiedPA.getName())) {
			return; // ignore since the name was not changed.
		}
		projectWI = (IWorkItem) projectWI.getWorkingCopy();
		projectWI.setHTMLSummary(XMLString.createFromPlainText(modifiedPA.getName()));
		// The work item is saved through the EPM server with null as the second argument.
		getEPMServer().saveWorkItem(projectWI, null);
	}

	private EPMProjectAreaReferences getProjectAreaReference(
			IProjectArea modifiedPA) throws EPMException {
		if (log.isTraceEnabled()) {
			log.trace("Getting the references of the modified project area...");
		}

		// Queries reference items whose referenced project area has a given item id, using a UUID
		// argument that runQuery binds to the modified project area's id.
		BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel refQM = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
		IItemQuery refQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(refQM);
		IPredicate paPredicate = refQM.referencedProjectArea().itemId()._eq(refQuery.newUUIDArg());
		refQuery.filter(paPredicate);

		List<IItemHandle> refs = getEPMServer().runQuery(refQuery,
				new Object[] { modifiedPA.getItemId() },
				512);
		// Exactly one match is required; zero or several matches return null, and run then skips
		// the rename step.
		if (refs.isEmpty() || refs.size() != 1) {
			return null;
		}

		// The single handle is resolved with a full profile so the caller can read its reference
		// type and referenced item.
		EPMProjectAreaReferencesHandle refHandle = (EPMProjectAreaReferencesHandle) refs
				.get(0);
		ResourceProfile<EPMProjectAreaReferences> refProfile = ResourceProfile
				.createFullProfile(refHandle.getItemType());
		return getEPMServer().resolveIItemHandle(
				refHandle, refProfile);
	}
}
