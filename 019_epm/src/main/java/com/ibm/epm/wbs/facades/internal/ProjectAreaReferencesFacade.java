/*
 * Creates and looks up EPMProjectAreaReferences items, each linking a project area to a program,
 * to a work item, or to nothing (the admin reference), with the items arranged in a parent tree.
 * createRTCItem takes the referenced item, the parent reference and the project area from its
 * arguments. getReferenceType then picks the reference kind, validate_n_Create builds the unsaved
 * item, and createProjectAreaReference saves it through the repository service. Lookups run item
 * queries through the IEPMServer, matching on reference type, referenced item id or referenced
 * project area id, and return the first hit. One shared instance keeps the repository service
 * passed on first creation.
 */
package com.ibm.epm.wbs.facades.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProjectAreaReferencesQueryModel;
import com.ibm.epm.wbs.facades.IProjectAreaReferecesFacade;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

public class ProjectAreaReferencesFacade implements IProjectAreaReferecesFacade{
	/**
	 * Guards the lazy creation of instance so that concurrent first calls to getInstance build
	 * only one facade.
	 */
	private static Object instanceCreationLock= new Object();
	private static ProjectAreaReferencesFacade instance = null;
	private static final Log log = LogFactory.getLog(ProjectAreaReferencesFacade.class.getName());

    
    /**
     * A null service is rejected on every call, even after the instance exists; once the instance
     * is built, the service passed by later calls is ignored and the first one stays in use.
     */
    public static ProjectAreaReferencesFacade getInstance(IRepositoryItemService repoService) throws EPMException{
        if (repoService == null){
            throw new EPMException("Repository service is needed to get the Project Area Rererences Facade");
        }
        synchronized(instanceCreationLock){
            if (instance == null){
                instance = new ProjectAreaReferencesFacade(repoService);
            }
        }
        return instance;
    }
    
    /**
     * True when a reference exists whose referenced project area has this area's item id. The
     * calendar service is passed as null because the project area branch of the lookup never uses
     * it.
     */
    public boolean isEPMProjectArea(IEPMServer epmServer, IProjectAreaHandle projectArea) throws EPMException{
        IItemHandle referedProjectArea = getRTCItemHandleByUniqueValue(epmServer, null, projectArea);
        if (referedProjectArea != null){
            return true;
        }
        return false;
    }
    
    /**
     * Set only by the constructor; used to save new references and to save a changed parent in
     * updateParentReference.
     */
    private IRepositoryItemService _repoService = null;
    
    private ProjectAreaReferencesFacade(IRepositoryItemService repoService){
        this._repoService = repoService;
    }

    @Override
    public IItemHandle[] createRTCItem(
            IEPMServer epmServer,
            IEPMCalendarUtilityService epmCalendarUtilityService,
            Map<String, String[]> params,
            List<IProcessAreaHandle> processAreas,
            List<IItemHandle> requiredItems,
            IItemHandle parent,
            MessageContext messageContext
            ) throws EPMException {
        
        // All three inputs are derived before the try block, so a missing project area or a failed
        // parent lookup surfaces as an EPMException without wrapping. A null referenced item here
        // later selects the admin kind.
        IItemHandle referencedItem = getReferenceItem(requiredItems);
        EPMProjectAreaReferencesHandle parentReference = getParentReference(parent, epmServer);
        IProjectAreaHandle referencedPA = getReferencedProjectArea(processAreas);
        try {
            EPMProjectAreaReferences reference = createProjectAreaReference(
                    epmServer, 
                    epmCalendarUtilityService,
                    referencedItem,
                    referencedPA,
                    parentReference);
         return new IItemHandle[] {reference};
        } catch (TeamRepositoryException e) {
            // Only repository failures from saving are wrapped; validation errors from the create
            // path are already EPMExceptions and pass through unchanged.
            throw new EPMException(e);
        }
    }
    
    private EPMProjectAreaReferences createProjectAreaReference(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService, 
            IItemHandle referencedItem, IProjectAreaHandle referencedPA, EPMProjectAreaReferencesHandle parentReference) throws EPMException,
            TeamRepositoryException {

        if (log.isTraceEnabled()){
            log.trace("Creating projectArea Reference");
        }        
        
        EPMProjectAreaReferences newReference = null;
        // Builds the item and rejects invalid combinations before anything is written, so a failed
        // validation leaves the repository untouched.
        newReference = validate_n_Create(epmServer,
                epmCalendarUtilityService,
                referencedItem,
                referencedPA,
                parentReference);
        
        // Compares the enum's integer values. Admin references were built with a null referenced
        // item, so only the other kinds have the item set here.
        if(newReference.getReferenceType().getValue() != ProjectAreaReferenceType.ADMIN_LITERAL.getValue()){
            //Not admin
            newReference.setReferencedItem(referencedItem);
        }
        
        // Returns the object that saveItem hands back, cast to the reference type, rather than the
        // unsaved newReference.
        return (EPMProjectAreaReferences) _repoService.saveItem(newReference);
    }
    
    private EPMProjectAreaReferences validate_n_Create(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService,             
     IItemHandle referencedItem,
     IProjectAreaHandle referencedPA, 
     EPMProjectAreaReferencesHandle parentReference) throws EPMException{
     
        EPMProjectAreaReferences newReference = null;
        
        // Decided first so that a duplicate admin reference or a bad parent throws before any item
        // is created.
        ProjectAreaReferenceType referenceType = getReferenceType(
                epmServer,
                epmCalendarUtilityService,
                referencedItem,
                referencedPA,
                parentReference);
        
        newReference = createEmptyReference();
        newReference.setReferenceType(referenceType);
        newReference.setReferencedItem(referencedItem);
        newReference.setReferencedProjectArea(referencedPA);
        newReference.setParent(parentReference);
        // A fresh UUID is generated on each call, so creating twice for the same item yields two
        // distinct references; only the admin kind is checked for an existing one.
        newReference.setItemId(UUID.generate());
        // Every new reference is placed in the public context.
        newReference.setContextId(IContext.PUBLIC);
        
        return newReference;        
    }

    private EPMProjectAreaReferences createEmptyReference() {
        String referenceName = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences().getName();
        // The item type is looked up by the EMF class name within the "com.ibm.epm.work.component"
        // namespace, and createItem gives an empty instance of it.
        IItemType referenceItemType = IItemType.IRegistry.INSTANCE.getItemType(referenceName,"com.ibm.epm.work.component");
        EPMProjectAreaReferences newReference = (EPMProjectAreaReferences) referenceItemType.createItem();
        return newReference;
    }

    private ProjectAreaReferenceType getReferenceType(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService, IItemHandle referencedItem,
            IProjectAreaHandle referencedPA, EPMProjectAreaReferencesHandle parentReference) throws EPMException {
        // No referenced item means the admin kind, which is allowed once: if any admin reference
        // already exists, the call throws.
        if(referencedItem == null){
            //This is a Project Area Reference to the Admin PA
            if (isAdminProjectAreaPresent(epmServer, epmCalendarUtilityService)){
                if (log.isTraceEnabled()){
                    log.trace("An Admin Project Area Reference already exists.");
                }
                throw new EPMException("An Admin Project Area Reference already exists.");
            }
            return ProjectAreaReferenceType.ADMIN_LITERAL;
        }
        
        if(referencedItem instanceof EPMProgramHandle){
            return ProjectAreaReferenceType.PROGRAM_LITERAL;
        }
        
        if(referencedItem instanceof IWorkItemHandle){
            if(parentReference != null){
                // The parent is resolved with a full profile so that its stored reference type can
                // be read.
                EPMProjectAreaReferences parentRef = (EPMProjectAreaReferences) epmServer.resolveIItemHandle(parentReference, 
                        ResourceProfile.createFullProfile(parentReference.getItemType()));
                // Work item kinds depend on the parent's type value: for a parent whose value is 2
                // the new reference is a PROJECT, for 0 or 1 it is a SUB_PROJECT, and for any
                // other value the call throws.
                if(parentRef.getReferenceType().getValue() == 2) {
                    return ProjectAreaReferenceType.PROJECT_LITERAL;
                } else if(parentRef.getReferenceType().getValue() == 0 || 
                        parentRef.getReferenceType().getValue() == 1) {
                    return ProjectAreaReferenceType.SUB_PROJECT_LITERAL;
                } else {
                    //Admin or any other Project Type
                    if (log.isTraceEnabled()){
                        log.trace("project can be added only under a program or a project");
                    }    
                    throw new EPMException("project can be added only under a program or a project");
                }                
            } else {
                if (log.isTraceEnabled()){
                    log.trace("Create call should have a Parent of type ProjectAreaReferenceHandle.");
                }    
                throw new EPMException("Create call should have a Parent of type ProjectAreaReferenceHandle.");
            }
        }
        
        // Reached only when the referenced item is neither a program nor a work item; the caller
        // then receives a null type.
        return null;
    }
    
    public boolean isAdminProjectAreaPresent(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException{
        if (getAdminProjectAreaPresent(epmServer, epmCalendarUtilityService) != null){
            return true;
        }
        return false;
    }
    
    /**
     * Returns the admin reference's handle, or null when none exists.
     */
    public EPMProjectAreaReferencesHandle getAdminProjectAreaPresent(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException{
        BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel paReferenceQM = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
        IItemQuery paRefQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(paReferenceQM);
        // Filters on referenceType through an enum argument that is bound to ADMIN_LITERAL when
        // the query runs.
        IPredicate adminPredicate = paReferenceQM.referenceType()._eq(paRefQuery.newEnumArg());
        paRefQuery.filter(adminPredicate);
        
        List<IItemHandle> adminReferences = epmServer.runQuery(paRefQuery ,new Object [] {ProjectAreaReferenceType.ADMIN_LITERAL} , -1);
        
        // If several admin references match, the first one in query result order is returned.
        if ((adminReferences != null) && (!adminReferences.isEmpty())){
            return (EPMProjectAreaReferencesHandle) adminReferences.get(0);
        }
        
        return null;
    }

    /**
     * Returns the first program or work item handle in list order. For example, [other handle,
     * work item, program] gives the work item; a null list or a list with neither gives null,
     * which leads to the admin kind.
     */
    private IItemHandle getReferenceItem(List<IItemHandle> requiredItems) throws EPMException {
        if (requiredItems == null){
            return null;
        }
        
        for (Iterator<IItemHandle> iterator = requiredItems.iterator(); iterator.hasNext();) {
            IItemHandle requiredItem = iterator.next();
            if (requiredItem instanceof EPMProgramHandle || requiredItem instanceof IWorkItemHandle){
                return requiredItem;
            }
        }
        return null;
    }
    
    /**
     * A parent that is already a reference handle is used as is. A program or work item is mapped
     * to the reference that points at it, and any other type yields null, as if no parent had been
     * given.
     */
    private EPMProjectAreaReferencesHandle getParentReference(IItemHandle parent, IEPMServer epmServer) throws EPMException{
        EPMProjectAreaReferencesHandle parentReference = null;
        if(parent == null){
            //Root level reference. nothing to do
            return null;
        }
        
        if(parent instanceof EPMProjectAreaReferencesHandle){
            return (EPMProjectAreaReferencesHandle) parent;
        }
        
        if(parent instanceof EPMProgramHandle || parent instanceof IWorkItemHandle){
            parentReference = getPARefFromReferencedItem(parent, epmServer);
        }
        
        return parentReference;
    }
    
    private EPMProjectAreaReferencesHandle getPARefFromReferencedItem(IItemHandle referencedItem, IEPMServer epmServer) throws EPMException{
        BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel paReferenceQM = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
        IItemQuery paRefQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(paReferenceQM);
        // Matches references whose referenced item has the given item id, whatever their kind,
        // despite the predicate's name.
        IPredicate adminPredicate = paReferenceQM.referencedItem().itemId()._eq(paRefQuery.newUUIDArg());
        paRefQuery.filter(adminPredicate);
        
        // The argument array supplies the item id for the UUID argument created on the query.
        List<IItemHandle> adminReferences = epmServer.runQuery(paRefQuery, new Object[] {referencedItem.getItemId()}, -1);
        
        if ((adminReferences != null) && (!adminReferences.isEmpty())){
            return (EPMProjectAreaReferencesHandle) adminReferences.get(0);
        }

        return null;
    }

    /**
     * Returns the first project area among the process areas. A null list gives null, but a
     * non-null list without a project area throws.
     */
    private IProjectAreaHandle getReferencedProjectArea(List<IProcessAreaHandle> processAreas) throws EPMException {
        if (processAreas == null){
            return null;
        }
        
        for (Iterator<IProcessAreaHandle> iterator = processAreas.iterator(); iterator.hasNext();) {
            IProcessAreaHandle requiredItem = iterator.next();
            if (requiredItem instanceof IProjectAreaHandle){
                return (IProjectAreaHandle)requiredItem;
            }
        }
        
        if (log.isTraceEnabled()){
            log.trace("Create call should have a Project Area in Process Areas list.");
        }    
        throw new EPMException("Create call should have a Project Area in Process Areas list.");
    }

    @Override
    public IItemHandle updateRTCItem(IEPMServer epmServer, Map<String, String[]> params, IItemHandle rtcItemHandle) throws EPMException {
        // Always returns null and changes nothing.
        return null;
    }

    @Override
    public IItemHandle getRTCItemHandleByUniqueValue(IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService, Object uniqueValue) throws EPMException {
        // Only the exact string "com.ibm.epm.adminProcess" is recognised. Any other string, and
        // any value that is neither a string nor a project area handle, returns null.
        if(uniqueValue instanceof String){
            String processID = (String)uniqueValue;
            if (processID.equals("com.ibm.epm.adminProcess")){
                return getAdminProjectAreaPresent(epmServer, epmCalendarUtilityService);
            }
        }
        if(uniqueValue instanceof IProjectAreaHandle){
            IProjectAreaHandle pa = (IProjectAreaHandle)uniqueValue;
            return getReferenceByProjectArea(epmServer, pa);
        }
        return null;
    }

    private IItemHandle getReferenceByProjectArea(IEPMServer epmServer, IProjectAreaHandle pa) throws EPMException {
        BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel refQM = BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
        IItemQuery refQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(refQM);
        IPredicate paPredicate = refQM.referencedProjectArea().itemId()._eq(refQuery.newUUIDArg());
        refQuery.filter(paPredicate);
        // Looks up references by the item id of their referenced project area and returns the
        // first match, or null when the result is empty or null.
        List<IItemHandle> referedPAs = epmServer.runQuery(refQuery, new Object[] {pa.getItemId()}, -1);
        if( (referedPAs != null) && (referedPAs.size() > 0)){
            return referedPAs.get(0);
        }
        return null;
    }

    @Override
    public Object getUniqueValueOfRTCItems(IEPMServer epmServer, EPMRequest request, List<IItemHandle> childrenItems) throws EPMException {
        // Always returns null.
        return null;
    }

    /**
     * Moves the reference of referencedItem under the reference of newParentItem. If either item
     * has no reference, nothing is changed and no error is raised.
     */
    public void updateParentReference(IEPMServer server, IItemHandle referencedItem, IItemHandle newParentItem) throws EPMException {
        EPMProjectAreaReferencesHandle sourceRefHandle = getPARefFromReferencedItem(referencedItem, server);
        if(sourceRefHandle != null){
            EPMProjectAreaReferences sourceRef = (EPMProjectAreaReferences)server.resolveIItemHandle(sourceRefHandle,
                    ResourceProfile.createFullProfile(sourceRefHandle.getItemType()));
            // References whose type value is 2 or 3 are refused a new parent, and the call throws
            // before the new parent is looked up.
            if(sourceRef.getReferenceType().getValue() == 2 ||
                    sourceRef.getReferenceType().getValue() == 3){
                if (log.isTraceEnabled()){
                    log.trace("The parent referece cannot be updated for Program or Admin Reference");
                }    
                throw new EPMException("The parent referece cannot be updated for Program or Admin Reference");
                
            }
            EPMProjectAreaReferencesHandle parentRefHandle = getPARefFromReferencedItem(newParentItem, server);
            if(parentRefHandle != null){
                // The resolved item is edited through a working copy, which is then saved by the
                // server using this facade's repository service.
                sourceRef = (EPMProjectAreaReferences) sourceRef.getWorkingCopy();
                sourceRef.setParent(parentRefHandle);
                server.saveItem(sourceRef, _repoService);
            }
        }            
    }



}
