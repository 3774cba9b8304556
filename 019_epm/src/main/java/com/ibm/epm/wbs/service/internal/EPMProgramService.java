/*
 * Serves program resources to the EPM server: it looks up one program by URI or all programs
 * ordered by id, creates and updates programs, and adds schedule references to loaded programs.
 * Creating a program first attaches proposed, planned and actual schedule children. Updating a
 * program first rejects a changed project area name and blank name or summary values. Both paths
 * end in performProgramSaveOperation, which resolves the admin project area, picks a process id,
 * builds a ProgramSaveOperation with a create or update action, and runs it under a lock shared by
 * every instance.
 */
package com.ibm.epm.wbs.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProgramQueryModel;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.internal.ProgramSaveOperation;
import com.ibm.epm.work.component.util.Constants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;

public class EPMProgramService
    extends AbstractWBSService
{

    /**
     * Logger for this program service.
     */
    private static final Log log = LogFactory.getLog(
            EPMProgramService.class.getName());

    /**
     * Resolves the request's relative URI against the selfURI field of the program query model, so
     * the URI must name a program; the server's lookup result is returned as is.
     */
    public IEPMResourceHandle getResource1(EPMRequest epmRequest,
                                      MessageContext messageContext)
        throws EPMException
    {
        if(log.isTraceEnabled()) {
            log.trace("In to Program get, getting this program :"+epmRequest.getRelativeUri());
        }
        IEPMResourceHandle program = getEPMServer().getResourceByUri(epmRequest
                .getRelativeUri(),
                                                             ((BaseEPMProgramQueryModel.EPMProgramQueryModel) getQueryModel())
                                                                                      .selfURI(),
                                                             getQueryModel());

        return  program;
    }

    public IEPMResourceHandle[] getAllResources1(EPMRequest epmRequest, MessageContext messageContext)
        throws EPMException
    {
        if(log.isTraceEnabled()) {
            log.trace("Into Get All the Programs , getting all the programs :");
        }
        // The query has no filter, so it covers every program item; the empty argument array
        // matches a query with no parameters.
        IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
            .newInstance(getQueryModel());

        // Ordering ascending by id gives callers a stable listing order across calls.
        itemQuery.orderByAsc(((BaseEPMProgramQueryModel.EPMProgramQueryModel) getQueryModel()).id());

        IEPMResourceHandle[] programHandles =
            getEPMServer().queryForResources(itemQuery, new Object[0],
                                    -1);

        return programHandles;

    }

    public IEPMResourceHandle createResource1(IEPMResource program,
                                        EPMRequest epmRequest,
                                        MessageContext msgCtx)
        throws EPMException
    {
        // Each named schedule is fetched from the program or created on it. The first two get
        // their type set to PROPOSED and PLANNED before the save, so the save operation sees typed
        // schedules.
        IEPMResource schedule = EPMWorkUtil.getScheduleOrCreate(program, 
            "proposedSchedule");
        schedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE,
            AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
        schedule = EPMWorkUtil.getScheduleOrCreate(program,
            "plannedSchedule");
        schedule.modify(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.TYPE,
            AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
        // The actual schedule is fetched or created here, but no type is set on it in this method.
        schedule = EPMWorkUtil.getScheduleOrCreate(program,
            "actualSchedule");
        
        IEPMResourceHandle programHandle = performProgramSaveOperation(program, epmRequest, msgCtx);
        return programHandle;
    }

    public void updateResource1(IEPMResource program, EPMRequest epmRequest, MessageContext msgCtx)
        throws EPMException
    {
        // This check runs before validateProgram, so any change to the project area name fails
        // here with its own error key and never reaches the blank check for that field.
        if(program.getModifiedAttributes().contains(Constants.PROGRAM.FIELD_IDENTIFIERS.PROJECT_AREA_NAME)){
            WorkExceptionUtil.throwEPMException("PROJECT_AREA_NAME_FOR_PROGRAM_CANNOT_BE_UPDATED");
        }
        validateProgram(epmRequest,program);
        
        if (log.isTraceEnabled() && epmRequest != null) {
            log.trace("Into update Program , updating the program :"+epmRequest.getRelativeUri());
        }
        
        performProgramSaveOperation(program, epmRequest, msgCtx);
    }

    /**
     * Only attributes in the modified set are checked, so an update that leaves the name untouched
     * passes even if the stored name is blank. The summary comes from the first value of the
     * "summary" post parameter, not from the resource.
     */
    private void validateProgram(EPMRequest epmRequest, IEPMResource program)
            throws EPMException {
        if (log.isTraceEnabled()) {
            log.trace("Into method validateProgram , validating the program:"
                      + epmRequest.getRelativeUri());
        }

        if (program.getModifiedAttributes().contains(Constants.PROGRAM.FIELD_IDENTIFIERS
                                                            .NAME)) {
            validateBlankString(program,
                                Constants.PROGRAM.FIELD_IDENTIFIERS.NAME);
        }

        if (program.getModifiedAttributes().contains(Constants.PROGRAM.FIELD_IDENTIFIERS
                .PROJECT_AREA_NAME)) {
            validateBlankString(program, Constants.PROGRAM.FIELD_IDENTIFIERS.PROJECT_AREA_NAME);
        }

        if(EPMWorkUtil.isParamPresent(epmRequest.getPostParametersMap(),
                "summary")){
            validateBlankString(
                    epmRequest.getPostParametersMap().get("summary")[0],
                    "summary");
        }

    }

    /**
     * The attribute value is cast to String, so a non-string value fails with a ClassCastException
     * rather than a validation error.
     */
    private void validateBlankString( IEPMResource program, String attributeId) throws EPMException{
        String fieldValue  =(String) program.getValue(attributeId);
        validateBlankString(fieldValue, attributeId);
    }

    /**
     * Null, empty and whitespace-only values all fail; for example "  " trims to "" and is
     * rejected. Every field, summary included, reports the same NAME_CANNOT_BE_BLANK key, and the
     * trace line is written only for non-null values.
     */
    private void validateBlankString( String fieldValue, String attributeId) throws EPMException{
        if (fieldValue == null || fieldValue.trim().equals("")) {
            if (log.isTraceEnabled() && fieldValue != null) {
                log.trace(" Validation failed validateBlankString " + attributeId);
            }
            WorkExceptionUtil.throwEPMException("NAME_CANNOT_BE_BLANK");
        }
    }

    public void deleteResource1(IEPMResource resource, 
        MessageContext messageContext) throws EPMException
    {
    }

    /**
     * Always the program query model root; the lookup methods cast it to EPMProgramQueryModel to
     * reach selfURI and id.
     */
    public IItemQueryModel getQueryModel() {
        return BaseEPMProgramQueryModel.EPMProgramQueryModel.ROOT;
    }

    private IRepositoryItemService getRepositoryItemService() {
        return (IRepositoryItemService)getService(IRepositoryItemService.class);
    }

    /**
     * Uses the same URI lookup as getResource1 but returns a repository item handle instead of an
     * EPM resource handle.
     */
    public IItemHandle getResource(EPMRequest epmRequest, MessageContext msgContext) throws EPMException
    {
        return getEPMServer().getItemHandleByUri(epmRequest.getRelativeUri(), ((BaseEPMProgramQueryModel.EPMProgramQueryModel) getQueryModel()).selfURI(),
                                                                getQueryModel());
    }

    /**
     * Static, so one lock object is shared by all instances of this service and serializes every
     * program save they run.
     */
    private static Object programCreateLock = new Object();

    private IEPMResourceHandle performProgramSaveOperation(IEPMResource program, EPMRequest epmRequest,
                                                 MessageContext messageContext) throws  EPMException
    {
        if (log.isTraceEnabled() && epmRequest != null) {
            log.trace("Into performProgramSaveOperation" + epmRequest.getRelativeUri());
        }
        
        // The admin project area is resolved with a full profile because the save operation and
        // runOperation both take the resolved IProjectArea, not its handle.
        IProjectAreaHandle projectAreaHandle = WBSFacadesFactory.getProjectAreaFacade().getAdminProjectArea(getEPMServer(), fEPMCalendarUtilityService, getRepositoryItemService());
        IProjectArea projectArea = (IProjectArea) getEPMServer().resolveIItemHandle(projectAreaHandle, ResourceProfile.createFullProfile(projectAreaHandle.getItemType()));
        
        // A null or empty processDefinition parameter falls back to the process id supplied by the
        // work utility service.
        String processId = epmRequest.getStringParamValue("processDefinition");
        if(processId == null || "".equals(processId)){
            processId = fEPMWorkUtilityService.getProgramProcessId();
        }
        
        ProgramSaveOperation createOp = new ProgramSaveOperation(program, "com.ibm.epm.work.program.save", messageContext, epmRequest,
                                                          projectArea, getEPMServer(),  getRepositoryItemService(),this, processId);
                
        // New programs always get the create action. Existing programs get the update action
        // through checkAndAddUpdateAction, which receives the post parameters along with the
        // update action id.
        if (program.isNew()) {
            createOp.addAction(ProgramSaveOperation.CREATE_ACTION_ID);
        }else{
            this.checkAndAddUpdateAction(createOp, epmRequest.getPostParametersMap(), ProgramSaveOperation.UPDATE_ACTION_ID);
        }

        // runOperation and the transaction both run inside the lock, so two program saves never
        // overlap in this service.
        synchronized (programCreateLock) {
            getEPMServer().runOperation(createOp, projectArea, program.getResourceDefinition().getName());
            try {
                runInTransaction(false, createOp);
            } catch (TeamRepositoryException e) {
                // Unwrapping an EPMException cause keeps its original error key for the caller;
                // any other failure is wrapped in a new EPMException.
                if (e.getCause() instanceof EPMException) {
                    throw (EPMException) e.getCause();
                } else {
                    throw new EPMException(e);
                }
            }
        }
        // The saved program handle is read from the operation after the lock is released.
        return createOp.getSavedProgram();                
    }

    @Override
    public IEPMLoadedResource loadResource(IEPMResourceHandle resourceHandle,
                                       MessageContext messageContext)
        throws EPMException
    {
        // The base class loads the resource first. The program is then resolved with a full
        // profile so its schedules can be found. When the noSchedule query parameter is present,
        // with any value including empty, no schedule references are added.
        IEPMLoadedResource loadedResource = super.loadResource(resourceHandle, messageContext);
        String noSchedule =
            messageContext.getEPMRequest().getStringQueryParamValue(
                "noSchedule");

        IEPMResource resolvedResource =
            getEPMServer().resolveResource(resourceHandle,
                                               ResourceProfile.createFullProfile(
                                                                      resourceHandle));

        if (noSchedule == null) {
        // Each schedule type found on the program is added as a derived reference under the same
        // name used in createResource1; a missing schedule is skipped without error.
        IEPMResource proposedSchedule =
            fEPMWorkUtilityService.getScheduleForProgramOrProject(resolvedResource, AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
            if (proposedSchedule != null)
            loadedResource.addDerivedReference("proposedSchedule", proposedSchedule, messageContext);
        
            IEPMResource plannedSchedule =
            fEPMWorkUtilityService.getScheduleForProgramOrProject(resolvedResource, AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
            if (plannedSchedule != null)
            loadedResource.addDerivedReference("plannedSchedule", plannedSchedule, messageContext);
        
            IEPMResource actualSchedule =
            fEPMWorkUtilityService.getScheduleForProgramOrProject(resolvedResource, AssignmentConstants.SCHEDULE.LITERALS.ACTUAL);
            if (actualSchedule != null)
            loadedResource.addDerivedReference("actualSchedule", actualSchedule, messageContext);
        }        
                
        return loadedResource;
    }
    
    /**
     * All three percentage attributes are set to the fixed value -1 rather than to computed
     * values.
     */
    public void addToResource1(IEPMLoadedResource iEPMLoadedResource, MessageContext messageContext) throws EPMException {

        iEPMLoadedResource.addDerivedAttribute("percentC", new Long(-1));
        iEPMLoadedResource.addDerivedAttribute("percentDC", new Long(-1));
        iEPMLoadedResource.addDerivedAttribute("percentEC", new Long(-1));
    }

    /**
     * Returns null unless the handle is an EPMWorkItemResourceHandle. Otherwise it resolves the
     * work item with a full work item profile and returns the percentage map from the work item
     * facade, passing null as the last argument.
     */
    private Map<String, Object> getCalculatedPercentages(IEPMResourceHandle project)
      throws EPMException
    {
      Map<String, Object> percents = null;
      if(project instanceof EPMWorkItemResourceHandle) {
        IWorkItemHandle workItemHandle = 
          ((EPMWorkItemResourceHandle)project).getJazzItemHandle();
        IWorkItem workItem =
          getEPMServer().resolveIItemHandle(workItemHandle, ResourceProfile.createFullProfileForWorkItem());
        EPMWorkItemResource workItemResource = new EPMWorkItemResource(workItem);
        workItemResource.getResourceDefinition();
        percents = 
          WBSFacadesFactory.getWorkItemFacade().getWorkItemPercentages(getEPMServer(), 
                                                                     fEPMCalendarUtilityService,
                                                                     fEPMWorkUtilityService,
                                                                     project, null);
      }
      return percents;
    }
    
 
    /**
     * Scans the loaded links for a definition named exactly "Projects" and returns its handles.
     * The result is null when no such link is loaded, and the last match iterated wins if more
     * than one matches.
     */
    private IEPMResourceHandle[] getChildProjects(IEPMLoadedResource program) throws EPMException {
        Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks = program.getLoadedLinks();
        IEPMResourceHandle[] projects = null;
        
        Iterator<ILinkDefinition> iterator = loadedLinks.keySet().iterator();
        
        while (iterator.hasNext()) {
            ILinkDefinition loadedLinkDefinition = iterator.next();
            if (loadedLinkDefinition.getName().equals("Projects")) {
                projects = loadedLinks.get(loadedLinkDefinition);
            }           
        }
        return projects;
    }    
    
}
