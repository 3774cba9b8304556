package com.ibm.epm.resource.assignment.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.service.IEPMAssignmentUtilityService;
import com.ibm.epm.resource.assignment.service.managers.internal.IEPMAssignmentManager;
import com.ibm.epm.resource.assignment.service.validators.internal.IEPMAssignmentValidator;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

/**
 * This is an abstract EPM service for assignment service
 * which hold all common methods.
 *
 */
public abstract class AbstractEPMAssignmentService extends AbstractEPMResourceService {
    IRepositoryItemService fRepositoryItemService;
    IEPMCalendarUtilityService fEPMCalendarUtilityService;
    // Assignment util service
    IEPMAssignmentUtilityService fEPMAssignmentUtilityService;
    // Assignment validator
    IEPMAssignmentValidator fValidator = null;
    
    // Assignment manager
    IEPMAssignmentManager fManager = null;        
    
    /**
     * The base class is activated first, before the service lookups.
     */
    @Override
    protected void activate() {
        super.activate();
        // look up the services used by this assignment service
        fRepositoryItemService = (IRepositoryItemService)getService(IRepositoryItemService.class);
        fEPMCalendarUtilityService = (IEPMCalendarUtilityService)getService(IEPMCalendarUtilityService.class);
        fEPMAssignmentUtilityService = (IEPMAssignmentUtilityService)getService(IEPMAssignmentUtilityService.class);
    }

    /**
     * fValidator and fManager start null and are not set in this class, so a subclass must assign
     * them before these methods are called. Validation runs first, so invalid input throws before
     * the manager creates anything.
     */
    public IEPMResource createAssignment(IEPMResource assignment, MessageContext messageContext) throws EPMException {
        // call assignment validator's validate method
        fValidator.validateCreate(assignment);
        // Assigns resource to task element.
        return fManager.createAssignment(assignment, messageContext);            
    }
    
    /**
     * As with create, validation runs before the manager updates anything.
     */
    public IEPMResource updateAssignment(IEPMResource assignment, EPMRequest request, MessageContext messageContext) throws EPMException {
        
        // call assignment validator's validate method
        fValidator.validateUpdate(assignment);
        // Updates the assignment.
        return fManager.updateAssignment(assignment, request, messageContext);
    }
    
    /**
     * No validation happens here; the location goes straight to the manager.
     */
    public IEPMResourceHandle[] getAllAssignments(String resCollectionLocation) throws EPMException {
        
        // Retrieves all assignments of the collection.
        return fManager.getAllAssignments(resCollectionLocation);            
    }        
    
    /**
     * As with create, validation runs before the manager unassigns anything.
     */
    public IEPMResourceHandle unAssignment(IEPMResource assignment, EPMRequest request, MessageContext messageContext) throws EPMException {
        
        // Delegates to assignment validator to validate all the required data is available to unassign the resources
        fValidator.validateUnAssign(assignment);
        
        return fManager.unAssignment(assignment, request, messageContext);     
    }    
    
    /**
     * Deletes the record from EPM Assignment repository from its handle.
     * 
     * @param assignment handle of the assignment to delete
     * @throws EPMException thrown during internal errors or validation exceptions on input parameters
     */
    public void deleteAssignment(IEPMResourceHandle  assignment, EPMRequest request, MessageContext messageContext) throws EPMException {        
        // delegates to manager to delete record
        fManager.deleteResource(assignment, messageContext);        
    }
    
    /**
     * This only validates; nothing is created or saved.
     */
    public void validateCreate(IEPMResource assignment) throws EPMException {
        // call assignment validator's validate method
        fValidator.validateCreate(assignment);
    }
    
    public void validateUpdate(IEPMResource assignment) throws EPMException {
        // call assignment validator's validate method
        fValidator.validateUpdate(assignment);
    }
    
    /** 
     * Retrieves the project area of a work item element.
     * 
     * @param workElementHandle task element handle 
     *  
     * @return ProjectArea project area
     * 
     * @throws EPMException thrown during internal errors or if the element is not a work item
     */
    protected IProjectArea getProjectArea(IEPMResourceHandle workElementHandle) throws EPMException {
                
        IProjectArea wi = null;
        // Only work item handles can yield a project area. Any other handle type throws with the
        // handle's location.
        if (workElementHandle instanceof EPMWorkItemResourceHandle) {
            EPMWorkItemResourceHandle wbsElement = (EPMWorkItemResourceHandle) workElementHandle;
            
            IWorkItemHandle wiHandle  = wbsElement.getJazzItemHandle();
                        
            // Uses the calendar utility service looked up in activate(), so this must not run
            // before activation.
            IProjectAreaHandle paHandle = (IProjectAreaHandle) WBSFacadesFactory.getProjectAreaFacade().getRTCItemHandleByUniqueValue(this.getEPMServer(), fEPMCalendarUtilityService, wiHandle);
            
            // The project area is resolved with a full profile, so all of its properties are
            // loaded.
            wi = (IProjectArea)getEPMServer().resolveIItemHandle(paHandle,
                    ResourceProfile.createFullProfile(paHandle.getItemType()));
        } else {
            throw ResourceAssignmentExceptionUtil.returnEPMException("INVALID_ELEMENT_FOR_ASSIGNMENT", workElementHandle.getLocation()); 
        }
        
        return wi;                       
    }
    
    /**
     * Deletes the resource through the EPM server.
     * 
     * @param resource resource to delete
     * @param repositoryItemService item service
     */
    protected void deleteResourceAndReferences(IEPMResource resource, IRepositoryItemService repositoryItemService, MessageContext messageContext) throws EPMException {
        // Deletion uses the item service field that activate() fills in, so activate() must have
        // run before this is called.
        getEPMServer().deleteResource(resource, fRepositoryItemService);
    }    
    
    /**
     * Deletes references of resource and also reference deletes the underlying resources to the references
     * @param resource
     * @param refName
     * @throws EPMException
     */
    protected void deleteReference(IEPMResource resource, String refName, MessageContext messageContext) throws EPMException {
        // A null reference array means there is nothing to delete. Null entries are skipped, and
        // each remaining handle is deleted in array order. If one deletion throws, the loop stops
        // and the earlier deletions stay done.
        IEPMResourceHandle[] refs = resource.getReferences(refName);
        
        if (refs != null) {
            for (IEPMResourceHandle refHandle : refs) {
                if (refHandle != null) {
                    IEPMResourceService refResService = refHandle.getResourceService();
                    // A handle with no resource service of its own is deleted directly through the
                    // EPM server. Otherwise its own service deletes it, so that service's delete
                    // logic runs.
                    if (refResService == null) {
                        getEPMServer().deleteResource(refHandle, fRepositoryItemService);
                    } else {
                        refResService.deleteResource1(refHandle, messageContext);
                    }
                }
            }
        }
    }      

}
