/*
 * Serves baseline resources: it creates a baseline under a project work item through a save
 * operation, finds one by id or lists those linked to a predecessor, loads one with the proposed,
 * planned and actual schedules of its parent, and builds its self link. A baseline's member states
 * are schedule snapshots. loadResource picks the three snapshots that match schedules linked to
 * the request's parent. expandResult returns BaselineIterator, which walks all member states,
 * groups schedules by the work item, iteration or project that owns them, and yields one loaded
 * resource per group. getSchedule resolves the schedule an item uses, and for projects and
 * iterations it can create or refresh a baselined schedule from roll-up values.
 */
package com.ibm.epm.baseline;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMExpandQueryResults;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMBaselineResource;
import com.ibm.epm.component.transport.resource.EPMBaselineResourceHandle;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.assignment.service.internal.operations.BaselineSaveOperation;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.resource.assignment.serviceability.ResourceAssignmentExceptionUtil;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentFactory;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IAuditableBaseline;
import com.ibm.team.repository.common.IAuditableBaselineHandle;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.query.BaseAuditableBaselineQueryModel;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Resource service for auditable baselines. It also implements IEPMExpandQueryResults, so one
 * baseline can be expanded into one result per owning member.
 */
public class EPMBaselineService
   extends AbstractEPMResourceService
   implements IEPMExpandQueryResults
{

   /**
    * Lazy iterator over one baseline's member states. hasNext fetches states in order and files
    * each schedule under its owning parent until one parent holds all three kinds. next then turns
    * that parent's group into a loaded resource and drops it. Once every state is read, the groups
    * still left over are returned one per call, in HashMap key order. Callers must call hasNext
    * before each next, because only hasNext sets nextMember.
    */
   private static class BaselineIterator
      implements Iterator<IEPMLoadedResource>
   {

      public BaselineIterator(IEPMResourceHandle resourceHandle, IEPMServer epmServer,
         IRepositoryItemService repoService, boolean extendedAttributes, MessageContext messageContext)
         throws EPMException
      {
         // Resolves the baseline with a full profile once, so that next() can read its name and
         // modified date for every group without resolving it again.
         IAuditableBaselineHandle auditableBaselineHandle = ((EPMBaselineResourceHandle)resourceHandle).getJazzItemHandle();
         baseline = (IAuditableBaseline) epmServer.resolveIItemHandle(
            auditableBaselineHandle,
            ResourceProfile.createFullProfile(auditableBaselineHandle.getItemType()));
         this.epmServer = epmServer;
         this.repoService = repoService;
         this.extendedAttributes = extendedAttributes;
         this.messageContext = messageContext;
         // The member states list is kept as is and is read by index through offset. It is never
         // copied.
         states = baseline.getMemberStates();
      }

      /**
       * Returns true when a group is ready in nextMember. Example with states [A actual, B
       * planned, A proposed, A planned]: the first call reads all four and stops when A is
       * complete, with offset 4. After next() returns A, the second call finds offset at the end
       * and picks B from the leftovers. After B is returned, the map is empty and the third call
       * returns false.
       */
      @SuppressWarnings("unchecked")
      public boolean hasNext()
      {
         // All states processed?
         if (offset >= states.size())
         {
            // Are all members processed
            if (accumulatedMembers.isEmpty())
            {
               // Yes...avoid unnecessary processing
               return false;
            }
            
            // Assign nextMember to a member that was partially processed on an
            // earlier call to hasNext, if any
            nextMember = accumulatedMembers.keySet().iterator().next();
            // The leftover group is chosen again on every call past the end. Only next() removing
            // it moves the iteration on, so repeated hasNext calls stay idempotent.
            return true;
         }
         
         // A member is already pending for next()
         if (nextMember != null)
         {
            // Previous returns of hasNext() didn't call next()...do no extra
            // work
            return true;
         }
         
         // Grab the next schedule
         try
         {
            // Loop until a member is complete or all states are consumed
            while (true)
            {
               // Fetches the complete item at the state recorded in the baseline, not the current
               // version of the schedule.
               EPMSchedule schedule;
               schedule =
                  (EPMSchedule) repoService
                     .fetchState((IAuditableHandle) states.get(offset), IRepositoryItemService.COMPLETE);
               
               String containingParentLinkId;
               String iterationLinkId;
               String actualLinkId;
               // The schedule type value chooses the three link ids to try for this schedule.
               // Value 0 uses the actual links, 3 uses the proposed links, and any other value
               // falls back to the planned links.
               int scheduleType = ((Integer) schedule.getScheduleType().getValue()).intValue();
               switch (scheduleType)
               {
               case 0:
                  containingParentLinkId = "com.ibm.epm.project.baseline.actualSchedule";
                  iterationLinkId = "com.ibm.epm.iteration.baseline.actualSchedule";
                  actualLinkId = "com.ibm.epm.actualSchedule";
                  break;
               case 3:
                  containingParentLinkId = "com.ibm.epm.project.baseline.proposedSchedule";
                  iterationLinkId = "com.ibm.epm.iteration.baseline.proposedSchedule";
                  actualLinkId = "com.ibm.epm.proposedSchedule";
                  break;
               default:
                  containingParentLinkId = "com.ibm.epm.project.baseline.plannedSchedule";
                  iterationLinkId = "com.ibm.epm.iteration.baseline.plannedSchedule";
                  actualLinkId = "com.ibm.epm.plannedSchedule";
                  break;
               }

               // Figure out what type of member this schedule applies to
               IEPMResourceHandle[] containingParents =
                  epmServer.getLinkedResourcesForItem(schedule, actualLinkId);
               // The owner is found by trying the plain schedule link first, then the iteration
               // baseline link, then the project baseline link. A lookup counts only when exactly
               // one linked resource comes back. Zero or several results move on to the next link
               // kind.
               if ((containingParents == null) || (containingParents.length != 1))
               {
                  // Not a work item perhaps it's an iteration
                  actualLinkId = iterationLinkId;
                  containingParents =
                     epmServer.getLinkedResourcesForItem(schedule, actualLinkId);
               }
               if ((containingParents == null) || (containingParents.length != 1))
               {
                  // Not an iteration perhaps it's a project
                  actualLinkId = containingParentLinkId;
                  containingParents =
                     epmServer.getLinkedResourcesForItem(schedule, actualLinkId);
               }
               if ((containingParents == null) || (containingParents.length != 1))
               {
                  // Schedules should never be disconnected...indicates data
                  // corruption
                  throw new IllegalStateException("No known workitem, iteration or project for schedule");
               }
               // actualLinkId now holds whichever link matched, so the duplicate error below names
               // the link that was actually used.
               IEPMResourceHandle containingParent = containingParents[0];
         
               // Get accumulated schedules for the containing parent...if any
               nextMember = containingParent.getHandle().getItemId();
               Schedules schedules = accumulatedMembers.get(nextMember);
               // If none yet create a new accumulation object
               if (schedules == null)
               {
                  schedules = new Schedules(containingParent);
                  accumulatedMembers.put(nextMember, schedules);
               }
               
               // Each kind may appear at most once per owner. A second schedule of the same kind
               // makes the setter return true, and the iterator fails instead of silently dropping
               // it.
               boolean cardinalityViolation;
               switch (scheduleType)
               {
               case 0:
                  cardinalityViolation = schedules.setActual(schedule);
                  break;
               case 3:
                  cardinalityViolation = schedules.setProposed(schedule);
                  break;
               default:
                  cardinalityViolation = schedules.setPlanned(schedule);
                  break;
               }
               if (cardinalityViolation)
               {
                  throw new IllegalStateException("Multiple instances of " + actualLinkId + //$NON-NLS-1$
                     " for " + containingParent.getLocation()); //$NON-NLS-1$
               }

               // offset moves only after the state has been filed. If an exception is thrown, the
               // failing state stays at the same offset.
               offset++;
               // Stops as soon as the current owner has all three kinds, or when no states are
               // left. In the second case nextMember is the last owner touched, which may still be
               // incomplete.
               if (schedules.isComplete() || (offset >= states.size()))
               {
                  // Member complete or no more states
                  break;
               }
               
               // Continue the loop
               nextMember = null;
            }
         } catch (TeamRepositoryException e)
         {
            // Iterator methods cannot throw checked exceptions, so repository and EPM failures are
            // wrapped in an unchecked IllegalStateException.
            throw new IllegalStateException(new EPMException(e));
         } catch (EPMException e)
         {
            throw new IllegalStateException(e);
         }

         // There's more
         return true;
      }

      /**
       * Builds a loaded resource for the group in nextMember and removes that group from the map.
       * If nextMember is null because hasNext was not called, the map lookup returns null and the
       * group cannot be read.
       */
      public IEPMLoadedResource next()
      {
         try
         {
            EPMBaselineResource loadedResource;
            // Each group becomes its own EPMBaselineResource over the same baseline item. Every
            // result therefore carries the baseline's name but only its owner's schedules.
            loadedResource = new EPMBaselineResource(baseline);
            
            loadedResource.populateWithAttribute("name", baseline.getName());
            Schedules schedules = accumulatedMembers.get(nextMember);
            accumulatedMembers.remove(nextMember);

            EPMSchedule schedule;
            schedule = schedules.getActual();
            // A schedule reference is added only for the kinds this owner actually has. Incomplete
            // leftover groups simply leave the missing references out.
            if (schedule != null)
            {
               loadedResource.populateReferenceWithSchedule("baselineActualSchedule",
                  schedule, messageContext);
            }
            schedule = schedules.getProposed();
            if (schedule != null)
            {
               loadedResource.populateReferenceWithSchedule("baselineProposedSchedule",
                  schedule, messageContext);
            }
            schedule = schedules.getPlanned();
            if (schedule != null)
            {
               loadedResource.populateReferenceWithSchedule("baselinePlannedSchedule",
                  schedule, messageContext);
            }
            
            // The owning work item, iteration or project becomes the single parent link of this
            // result.
            loadedResource.populateWithLinks("parent",
               new IEPMResourceHandle[] {schedules.containingParent()}, messageContext);
            if (extendedAttributes)
            {
               // A work item handle is classed as project or work item by EPMWorkUtil.isProject.
               // Any other handle type is reported as an iteration.
               loadedResource
                  .addDerivedAttribute(
                     "memberType",
                     (schedules.containingParent() instanceof EPMWorkItemResourceHandle
                      ? (EPMWorkUtil.isProject(schedules.containingParent())
                       ? AssignmentConstants.BASELINE.MEMBER_TYPES.PROJECT
                       : AssignmentConstants.BASELINE.MEMBER_TYPES.WORKITEM)
                      : AssignmentConstants.BASELINE.MEMBER_TYPES.ITERATION).label());
               loadedResource.populateWithAttribute(IWorkItem.MODIFIED_PROPERTY, baseline.modified());
            }
            // Clears the pending member so that the next hasNext call does fresh work instead of
            // returning the group just consumed.
            nextMember = null;
            return loadedResource;
         } catch (EPMException e)
         {
            throw new IllegalStateException(e);
         }
      }

      public void remove()
      {
         throw new UnsupportedOperationException();
      }

      /**
       * Per-owner holder for at most one planned, one proposed and one actual schedule. Each
       * setter keeps the first value and returns true on a second attempt.
       */
      private static class Schedules
      {
         public Schedules(IEPMResourceHandle containingParent)
         {
            this.containingParent = containingParent;
         }
         
         public IEPMResourceHandle containingParent()
         {
            return containingParent;
         }
         
         public boolean setPlanned(EPMSchedule planned)
         {
            if (this.planned != null)
            {
               return true;
            }
            this.planned = planned;
            return false;
         }
         
         public EPMSchedule getPlanned()
         {
            return planned;
         }
         
         public boolean setProposed(EPMSchedule proposed)
         {
            if (this.proposed != null)
            {
               return true;
            }
            this.proposed = proposed;
            return false;
         }
         
         public EPMSchedule getProposed()
         {
            return proposed;
         }
         
         public boolean setActual(EPMSchedule actual)
         {
            if (this.actual != null)
            {
               return true;
            }
            this.actual = actual;
            return false;
         }
         
         public EPMSchedule getActual()
         {
            return actual;
         }
         
         /**
          * True only when all three kinds are present. This is the point at which hasNext stops
          * reading states for the current owner.
          */
         public boolean isComplete()
         {
            return (planned != null) && (proposed != null) && (actual != null);
         }
         
         private EPMSchedule planned = null;
         private EPMSchedule proposed = null;
         private EPMSchedule actual = null;
         private final IEPMResourceHandle containingParent;
      }

      private final IAuditableBaseline baseline;
      
      private final IEPMServer epmServer;
      
      private final IRepositoryItemService repoService;
      
      private final boolean extendedAttributes;
      
      /**
       * Member states of the baseline, read in list order by offset.
       */
      private final List<?> states;
      
      private final MessageContext messageContext;
      
      /**
       * Groups that have been started but not yet returned, keyed by owner item id. An entry is
       * added when an owner's first schedule is read and removed by next().
       */
      private final Map<UUID, Schedules> accumulatedMembers = new HashMap<UUID, Schedules>();
      
      /**
       * Index of the next member state to fetch. It only moves forward.
       */
      private int offset = 0;

      /**
       * Owner id of the group that next() will return. It is null when no group is pending.
       */
      private UUID nextMember = null;
   }

   /**
    * Looks up the calendar and work utility services once per activation. Project area lookup,
    * schedule roll-up and the save operation all read these fields, so they stay null until this
    * runs.
    */
   @Override
   protected void activate()
   {
      super.activate();

      fEPMCalendarUtilityService =
         (IEPMCalendarUtilityService) getService(IEPMCalendarUtilityService.class);
      fEPMWorkUtilityService = (IEPMWorkUtilityService)getService(IEPMWorkUtilityService.class);
   }

   /**
    * Creates a baseline under the request's predecessor and returns a handle to the saved item.
    * Passing null as the baseline makes the save operation run its create action.
    */
   public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
      MessageContext messageContext) throws EPMException
   {
      IItemHandle parent = getParentProjectWorkitem(request, messageContext);

      //Perform the create baseline operation
      IItemHandle savedBaseline = performBaselineSaveOperation(resource, request, messageContext, null, parent);
      return new EPMBaselineResourceHandle((IAuditableBaselineHandle) savedBaseline);
   }

   /**
    * Finds the baseline whose item id equals the request's resource id. The lookup reports an
    * error rather than returning null when no baseline matches.
    */
   public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext)
      throws EPMException
   {
      IAuditableBaselineHandle auditableBaselineHandle = (IAuditableBaselineHandle)loadAuditableBaselinebyId(request.getResourceId());
      return new EPMBaselineResourceHandle(auditableBaselineHandle);
   }

   /**
    * Requires a project id in the request's ancestors. The baselines are then read from the
    * predecessor resolved from the request, not from that id. The result is null when the
    * predecessor has no baseline links.
    */
   public IItemHandle[] getAllResources(EPMRequest request, MessageContext messageContext)
      throws EPMException
   {
      IItemHandle[] itemHandles = null;
      // get the ancestor resource details from the request
      String projectID = EPMAssignmentUtil.getProjectID(request.getAncestorsMap());
      if (projectID == null)
         throw new EPMException();
      IItemHandle projectHandle = getPredecessor(request, messageContext);
      itemHandles = getAllBaselines(getEPMServer(), projectHandle);
      return itemHandles;
   }

   /**
    * Loads one baseline as seen from the request's parent. For each of proposed, planned and
    * actual it adds the snapshot of the parent's schedule that the baseline recorded. Only work
    * item and iteration parents are accepted.
    */
   public IEPMLoadedResource loadResource(IEPMResourceHandle resourceHandle,
      MessageContext messageContext) throws EPMException
   {
      IAuditableBaselineHandle auditableBaselineHandle = ((EPMBaselineResourceHandle) resourceHandle).getJazzItemHandle();
      
      IAuditableBaseline baseline = (IAuditableBaseline) getEPMServer().resolveIItemHandle(
         auditableBaselineHandle,
         ResourceProfile.createFullProfile(auditableBaselineHandle.getItemType()));
      
      AssignmentConstants.BASELINE.MEMBER_TYPES memberType;
      IItemHandle parentItem =
         getParentProjectWorkitem(messageContext.getEPMRequest(), messageContext);
      if (!(parentItem instanceof IWorkItemHandle) && !(parentItem instanceof IIterationHandle))
      {
         ResourceAssignmentExceptionUtil
            .throwEPMException("BASELINE_GET_OPERATION_IS_SUPPORTED_ONLY_PROJECT_AND_WORKITEMS_AND_ITERATION");
      }

      // Unlike the iterator, this always adds all three schedule references, even when
      // getScheduleFromBaseline found no snapshot for a kind.
      EPMBaselineResource loadedResource = new EPMBaselineResource(baseline);

      loadedResource.populateWithAttribute("name", baseline.getName());

      // populate the proposed schedule details
      IItemHandle scheduleFromBaseline =
         getScheduleFromBaseline(parentItem, baseline, AssignmentConstants.SCHEDULE.LITERALS.PROPOSED);
      loadedResource
         .populateReferenceWithSchedule(
            "baselineProposedSchedule", scheduleFromBaseline,
            messageContext);
      // populate the planned schedule details
      scheduleFromBaseline =
         getScheduleFromBaseline(parentItem, baseline, AssignmentConstants.SCHEDULE.LITERALS.PLANNED);
      loadedResource
         .populateReferenceWithSchedule("baselinePlannedSchedule",
            scheduleFromBaseline, messageContext);

      // populate the actual schedule details
      scheduleFromBaseline =
         getScheduleFromBaseline(parentItem, baseline, AssignmentConstants.SCHEDULE.LITERALS.ACTUAL);
      loadedResource
         .populateReferenceWithSchedule("baselineActualSchedule",
            scheduleFromBaseline, messageContext);

      // Mirrors the classification in BaselineIterator.next(). A work item is a project or a plain
      // work item, and anything else that passed the check above is an iteration.
      IEPMResourceHandle containingResource;
      if (parentItem instanceof IWorkItemHandle)
      {
         containingResource = new EPMWorkItemResourceHandle((IWorkItemHandle)parentItem);
         memberType =
            EPMWorkUtil.isProject(containingResource)
               ? AssignmentConstants.BASELINE.MEMBER_TYPES.PROJECT
               : AssignmentConstants.BASELINE.MEMBER_TYPES.WORKITEM;
      } else
      {
         containingResource = new EPMIterationResourceHandle((IIterationHandle)parentItem);
         memberType = AssignmentConstants.BASELINE.MEMBER_TYPES.ITERATION;
      }

      loadedResource.populateWithLinks("parent",
         new IEPMResourceHandle[] {containingResource}, messageContext);

      // Extended elements are added only when a message context exists and asks for them. A null
      // context gets the basic attributes only.
      if ((messageContext != null) && messageContext.returnExtendedElements())
      {
         loadedResource.addDerivedAttribute(
            "memberType", memberType.label());
         loadedResource.populateWithAttribute(IWorkItem.MODIFIED_PROPERTY, baseline
            .modified());
      }

      return loadedResource;
   }

   public IItemQueryModel getQueryModel()
   {
      return BaseAuditableBaselineQueryModel.AuditableBaselineQueryModel.ROOT;
   }

   /**
    * Accepts either a baseline handle, which is resolved with a full profile, or an already
    * resolved baseline item. Both paths reach createEPMLink.
    */
   public Link getSelfLink(IItemHandle itemHandle, MessageContext messageContext)
      throws EPMException
   {
      IAuditableBaseline baseline = null;
      IEPMServer epmServer = getEPMServer();
      if (itemHandle instanceof IAuditableBaselineHandle)
      {
         IAuditableBaselineHandle baselineHandle = (IAuditableBaselineHandle)itemHandle;
         baseline = (IAuditableBaseline)epmServer.resolveIItemHandle(baselineHandle, ResourceProfile
            .createFullProfile(baselineHandle.getItemType()));
      } else if (itemHandle instanceof IAuditableBaseline)
      {
         baseline = (IAuditableBaseline)itemHandle;
      }
      Link baselineLink = createEPMLink(baseline);
      return baselineLink;
   }

   /**
    * Checks a create request. Post parameters must exist, each name in mandatoryFields must be
    * present, and the parent must be a work item handle. Each failure is reported through
    * ResourceAssignmentExceptionUtil with its own message key.
    */
   public void validateCreateRequest(EPMRequest request, IItemHandle parent) throws EPMException
   {
      // check the nature of the reqest line for post parameters and get it
      if (request.getPostParametersMap() == null)
      {
         ResourceAssignmentExceptionUtil.throwEPMException("EPMTY_POST_PARAMETERS");
      }
      Map<String, String[]> postParams = request.getPostParametersMap();
      for (int i = 0; i < mandatoryFields.length; i++)
      {
         if (!EPMWorkUtil.isParamPresent(postParams, mandatoryFields[i]))
         {
            ResourceAssignmentExceptionUtil.throwEPMException("MANDATORY_FIELDS_NOT_FOUND_BASELINE",
               mandatoryFields[i]);
         }
      }
      // check if the predecessor is a project
      if (!(parent instanceof IWorkItemHandle))
         ResourceAssignmentExceptionUtil
            .throwEPMException("BASELINE_CREATE_OPERATION_IS_SUPPORTED_ONLY_FOR_PROJECT");
   }

   /**
    * The extended-attributes flag is worked out here, null-safe, and fixed for the iterator's
    * lifetime. The iterator needs no further access to the context to decide it.
    */
   public Iterator<IEPMLoadedResource> expandResult(IEPMResourceHandle resourceHandle,
      MessageContext messageContext) throws EPMException
   {
      return new BaselineIterator(resourceHandle, getEPMServer(), getRepoItemService(),
         ((messageContext != null) && messageContext.returnExtendedElements()), messageContext);
   }

   private IItemHandle getParentProjectWorkitem(EPMRequest request, MessageContext messageContext)
      throws EPMException
   {
      return getPredecessor(request, messageContext);
   }

   private IItemHandle loadAuditableBaselinebyId(String resourceId) throws EPMException
   {
      // A null or empty id skips the query and goes straight to the error report below.
      if(resourceId != null && !resourceId.equals("")){
      
      BaseAuditableBaselineQueryModel.AuditableBaselineQueryModel auditableBaselineQueryModel =
         BaseAuditableBaselineQueryModel.AuditableBaselineQueryModel.ROOT;
      IItemQuery auditableBaselinelQuery =
         (IItemQuery)IItemQuery.FACTORY.newInstance(auditableBaselineQueryModel);
      IUUIDField auditableBaselineIDField = auditableBaselineQueryModel.itemId();

      IPredicate auditableBaselineIdPredicate =
         auditableBaselineIDField._eq(auditableBaselinelQuery.newUUIDArg());
      auditableBaselinelQuery.filter(auditableBaselineIdPredicate);
      // Runs an item id equality query limited to one result. UUID.valueOf parses the request's id
      // string for the single query argument.
      List<IItemHandle> auditableBaselineHandles =
         getEPMServer().runQuery(auditableBaselinelQuery,
            new Object[] {UUID.valueOf(resourceId)}, 1);
      if (auditableBaselineHandles != null && auditableBaselineHandles.iterator().hasNext())
         return auditableBaselineHandles.iterator().next();
      }
      ResourceAssignmentExceptionUtil.throwEPMException("INTERNAL_EXCEPTION_WHILE_LOADING_BASELINE ");
     
      return null;
   }

   private IAuditableBaselineHandle[] getAllBaselines(IEPMServer epmServer, IItemHandle itemHandle)
      throws EPMException
   {
      // Baselines are found as targets of the link id shown here on the given item. Each target is
      // cast to a baseline handle, keeping the link order.
      IItemHandle[] auditableBaselineLinks =
         epmServer.getTargetLinkedObjects(itemHandle, "com.ibm.epm.wbs.baseline");
      if (auditableBaselineLinks != null)
      {
         IAuditableBaselineHandle[] baselines =
            new IAuditableBaselineHandle[auditableBaselineLinks.length];
         for (int i = 0; i < auditableBaselineLinks.length; i++)
         {
            IAuditableBaselineHandle auditableBaselineHandle =
               (IAuditableBaselineHandle)auditableBaselineLinks[i];
            baselines[i] = auditableBaselineHandle;
         }
         return baselines;
      }
      return null;
   }

   /**
    * Returns the snapshot, stored in the baseline, of the parent's schedule of the given type, or
    * null if none matches. It reads the current schedule without creating anything, then searches
    * the baseline's member states for the same item id.
    */
   @SuppressWarnings("unchecked")
   private IItemHandle getScheduleFromBaseline(IItemHandle parentWorkItemHandle,
      IAuditableBaseline auditableBaseline, String scheduleType) throws EPMException
   {

      if (auditableBaseline == null)
         return null;

      List<?> states = auditableBaseline.getMemberStates();
      IItemHandle currentSchedule;
      IItemHandle scheduleHandleByState = null;
      if (states != null)
      {
         currentSchedule =
            getSchedule(parentWorkItemHandle, scheduleType, false);
         scheduleHandleByState = getScheduleByState(states, currentSchedule);

         // For a project, getSchedule prefers the project baseline link. If the baseline holds the
         // project's plain linked schedule instead, the first search misses, so the search is
         // repeated with the plain link id for that type.
         if (scheduleHandleByState == null && isProject(parentWorkItemHandle))
         {
            // Check if project schedules changed since creation of baseline
            currentSchedule = getScheduleByLinkId(parentWorkItemHandle, getLinkIdForSchedule(scheduleType));
            scheduleHandleByState = getScheduleByState(states, currentSchedule);
         }
      }
      return scheduleHandleByState;
   }

   /**
    * Linear scan that compares item ids only. The matching member's state handle is fetched
    * complete, so the returned item reflects the schedule as it was when baselined. The result is
    * null when currentSchedule is null or has no match.
    */
   private IItemHandle getScheduleByState(List<?> states, IItemHandle currentSchedule) throws EPMException
   {
      for (int i = 0; i < states.size(); i++)
      {
         IAuditableHandle baselinedSchedule = (IAuditableHandle)states.get(i);
         if (currentSchedule != null
            && currentSchedule.getItemId().equals(baselinedSchedule.getItemId()))
         {
            // Schedule was found in the baseline find the corresponding Schedule Handle
            try
            {
               IItemHandle scheduleHandle =
                  getRepoItemService().fetchState(baselinedSchedule, IRepositoryItemService.COMPLETE);
               return scheduleHandle;
            } catch (TeamRepositoryException e)
            {
               throw new EPMException(e);
            }
         }
      }
      return null;
   }

   /**
    * Looks up the repository item service on each call instead of caching it, unlike the utility
    * services set in activate.
    */
   private IRepositoryItemService getRepoItemService()
   {
      return (IRepositoryItemService)getService(IRepositoryItemService.class);
   }

   /**
    * Get the schedule based on the scheduleType from the given item handle. For a project or
    * iteration with the createBaseline flag set, the baselined schedule is created or updated from
    * the rolled up schedule; without the flag the baselined schedule is returned if it exists,
    * otherwise the linked schedule.
    * 
    * @return scheduleResourceHandle
    */
   public IItemHandle getSchedule(IItemHandle itemHandle, String scheduleType, boolean createBaseline)
      throws EPMException
   {
      // Project work items and items passing the isIteration check go through the baseline-aware
      // path. Plain work items, other iteration handles and any other handle type use the plain
      // schedule link.
      IItemHandle scheduleHandle;
      if (itemHandle instanceof IWorkItemHandle)
      {
         EPMWorkItemResourceHandle workElementResHandle =
            new EPMWorkItemResourceHandle((IWorkItemHandle)itemHandle);
         if (EPMWorkUtil.isProject(workElementResHandle))
         {
            scheduleHandle =
               getScheduleHandleForProjectOrIteration(itemHandle, scheduleType, createBaseline,
                  workElementResHandle);
         } else
         {
            scheduleHandle = getScheduleByLinkId(itemHandle, getLinkIdForSchedule(scheduleType));
         }
      } else if (itemHandle instanceof IIterationHandle)
      {
         EPMIterationResourceHandle iterationResHandle =
            new EPMIterationResourceHandle((IIterationHandle)itemHandle);
         if (EPMWorkUtil.isIteration(iterationResHandle))
         {
            scheduleHandle =
               getScheduleHandleForProjectOrIteration(itemHandle, scheduleType, createBaseline,
                  iterationResHandle);
         } else
         {
            scheduleHandle =
               getScheduleByLinkId(itemHandle, getLinkIdForSchedule(scheduleType));
         }
      } else
      {
         scheduleHandle = getScheduleByLinkId(itemHandle, getLinkIdForSchedule(scheduleType));
      }

      return scheduleHandle;
   }

   /**
    * With createBaseline set, the baselined schedule is written from the roll-up. Otherwise the
    * baselined link is tried first, and the plain link is used only when no baselined schedule
    * exists.
    */
   private IItemHandle getScheduleHandleForProjectOrIteration(IItemHandle itemHandle,
      String scheduleType, boolean createBaseline, IEPMResourceHandle resourceHandle)
      throws EPMException
   {
      IItemHandle scheduleHandle = null;
      if (createBaseline)
      {
         // Create baseline for project or iteration and return the schedule handle
         scheduleHandle = getBaselinedScheduleForProjectOrIteration(resourceHandle, scheduleType);
      } else
      {
         scheduleHandle =
            getScheduleByLinkId(itemHandle, getLinkIdForBaselinedSchedule(resourceHandle,
               scheduleType));
         // Return the baselined schedule if it exists else the linked schedule
         if (scheduleHandle == null)
         {
            scheduleHandle = getScheduleByLinkId(itemHandle, getLinkIdForSchedule(scheduleType));
         }
      }
      return scheduleHandle;
   }

   /**
    * False for any handle that is not a work item. Iterations and other items never count as
    * projects here.
    */
   private boolean isProject(IItemHandle itemHandle) throws EPMException
   {
      boolean isProject = false;
      if (itemHandle instanceof IWorkItemHandle)
      {
         EPMWorkItemResourceHandle workElementResHandle =
            new EPMWorkItemResourceHandle((IWorkItemHandle)itemHandle);
         isProject = EPMWorkUtil.isProject(workElementResHandle);
      }
      return isProject;
   }

   /**
    * Create and return the baselined schedule for given project or iteration. If the base linded
    * schedule exists then update the schedule using the rolled up value otherwise create a new
    * baselined schedule
    * 
    * @return scheduleResourceHandle
    */
   private IItemHandle getBaselinedScheduleForProjectOrIteration(
      IEPMResourceHandle projectOrIterationHandle, String scheduleType) throws EPMException
   {
      // Project and iteration baselined schedules use different link ids. For an item that is
      // neither, the plain schedule link id is used.
      String linkId = getLinkIdForBaselinedSchedule(projectOrIterationHandle, scheduleType);

      IEPMResource projectOrIterationResource =
         getEPMServer().resolveResource(projectOrIterationHandle,
            ResourceProfile.createFullProfile(projectOrIterationHandle));
      IEPMResource rolledUpScheduleResource = null;
      // The roll-up source depends on the resolved resource: the program or project roll-up for
      // projects, the iteration roll-up for iterations. For any other resource
      // rolledUpScheduleResource stays null.
      if (EPMWorkUtil.isProject(projectOrIterationResource))
      {
         rolledUpScheduleResource =
            fEPMWorkUtilityService.getScheduleForProgramOrProject(projectOrIterationResource,
               scheduleType);
      } else if (EPMWorkUtil.isIteration(projectOrIterationResource))
      {
         rolledUpScheduleResource =
            fEPMWorkUtilityService.getScheduleForIteration(projectOrIterationResource,
               scheduleType, false);
      }
      EPMSchedule schedule = null;
      boolean isNew = false;
      IItemHandle scheduleHandle =
         getScheduleByLinkId(projectOrIterationHandle.getHandle(), linkId);
      if (scheduleHandle != null)
      {
         schedule =
            (EPMSchedule) getEPMServer().resolveIItemHandle(scheduleHandle,
               ResourceProfile.createFullProfile(scheduleHandle.getItemType()));
         // An existing schedule is edited through a working copy. The saved result then replaces
         // the old state under the same item, so the existing link still points to it.
         schedule = (EPMSchedule)schedule.getWorkingCopy();
      }
      else
      {
         schedule =
            ResourceassignmentFactory.eINSTANCE.createEPMSchedule();
         // A fresh schedule needs initNew before saving. isNew records that a link has to be
         // created once the save has produced a handle.
         schedule.initNew();
         isNew = true;
      }
      if (schedule != null)
      {
         // Start and finish dates, effort and duration are copied from the roll-up resource's
         // field values. The stored type is the schedule type literal passed in, looked up through
         // EPMScheduleType.get.
         schedule
            .setStartDate((Timestamp)rolledUpScheduleResource
               .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE));
         schedule
            .setFinishDate((Timestamp)rolledUpScheduleResource
               .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE));
         schedule.setEffort((Integer)rolledUpScheduleResource
            .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT));
         schedule.setDuration((Integer)rolledUpScheduleResource
            .getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION));
         schedule.setScheduleType(EPMScheduleType.get(scheduleType));
         scheduleHandle =
            getEPMServer().saveItem(schedule,
               (IRepositoryItemService)getService(IRepositoryItemService.class));
         // The link is created only for a new schedule. Relinking an updated one would add a
         // second target, and getScheduleByLinkId only ever reads the first.
         if (isNew)
         {
            getEPMServer().createLink(
               linkId,
               projectOrIterationHandle.getHandle(),
               scheduleHandle);
         }
      }
      return scheduleHandle;
   }

   /**
    * Returns the first target of the link, or null when there is no target or the result is null.
    * Any further targets are ignored.
    */
   private IItemHandle getScheduleByLinkId(IItemHandle itemHandle, String linkId)
      throws EPMException
   {
      IItemHandle scheduleHandle = null;
      IItemHandle[] scheduleHandles =
         getEPMServer().getTargetLinkedObjects(itemHandle, linkId);

      if (scheduleHandles != null && scheduleHandles.length > 0)
      {
         scheduleHandle = scheduleHandles[0];
      }

      return scheduleHandle;
   }

   /**
    * Maps a schedule type literal to its plain link id. Any value other than the actual or planned
    * literal, including an unknown one, maps to the proposed link.
    */
   private String getLinkIdForSchedule(String scheduleType)
   {
      String linkId;
      if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL))
      {
         linkId = "com.ibm.epm.actualSchedule";
      } else if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED))
      {
         linkId = "com.ibm.epm.plannedSchedule";
      } else
      {
         linkId = "com.ibm.epm.proposedSchedule";
      }
      return linkId;
   }

   /**
    * Chooses the project or iteration baselined link family. For items that are neither, it falls
    * back to the plain schedule link.
    */
   private String getLinkIdForBaselinedSchedule(IEPMResourceHandle resourceHandle, String scheduleType)
   {
      if (EPMWorkUtil.isProject(resourceHandle))
      {
         return getLinkIdForProjectBaselinedSchedule(scheduleType);
      } else if (EPMWorkUtil.isIteration(resourceHandle))
      {
         return getLinkIdForIterationBaselinedSchedule(scheduleType);
      }
      return getLinkIdForSchedule(scheduleType);
   }
   
   /**
    * Same mapping as getLinkIdForSchedule but for project baselined links. Unknown type literals
    * also end up on the proposed link.
    */
   private String getLinkIdForProjectBaselinedSchedule(String scheduleType)
   {
      String linkId;
      if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL))
      {
         linkId = "com.ibm.epm.project.baseline.actualSchedule";
      } else if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED))
      {
         linkId = "com.ibm.epm.project.baseline.plannedSchedule";
      } else
      {
         linkId = "com.ibm.epm.project.baseline.proposedSchedule";
      }
      return linkId;
   }
   
   /**
    * Iteration counterpart of the project mapping. Anything other than actual or planned maps to
    * the proposed link.
    */
   private String getLinkIdForIterationBaselinedSchedule(String scheduleType)
   {
      String linkId;
      if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL))
      {
         linkId = "com.ibm.epm.iteration.baseline.actualSchedule";
      } else if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED))
      {
         linkId = "com.ibm.epm.iteration.baseline.plannedSchedule";
      } else
      {
         linkId = "com.ibm.epm.iteration.baseline.proposedSchedule";
      }
      return linkId;
   }
   
   /**
    * Returns the URI part of the resource, used in the self link href.
    */
   private String getResourceUriPart()
   {
      return EPM_BASELINE_URI;
   }

   /**
    * The href is the relative prefix followed by the baseline's item UUID, for example "baseline/"
    * followed by the UUID string. The title is the baseline's name.
    */
   private Link createEPMLink(IAuditableBaseline baseline)
   {
      Link baselineLink = ResourceFactory.eINSTANCE.createLink();
      String relativeHref = getResourceUriPart() + baseline.getItemId().getUuidValue();
      baselineLink.setRelatedHref(relativeHref);
      baselineLink.setTitle(baseline.getName());
      return baselineLink;
   }

   /**
    * Finds the project area for the parent through the WBS project area facade, which uses the
    * calendar service set in activate. It then resolves the area with a full profile so the save
    * operation receives the full item.
    */
   private IProjectArea getProjectArea(IItemHandle parent)
      throws EPMException
   {
      IProjectAreaHandle paHandle =
         (IProjectAreaHandle)WBSFacadesFactory.getProjectAreaFacade()
            .getRTCItemHandleByUniqueValue(getEPMServer(), fEPMCalendarUtilityService, parent);
      IProjectArea pa =
         (IProjectArea)getEPMServer().resolveIItemHandle(paHandle,
            ResourceProfile.createFullProfile(paHandle.getItemType()));
      return pa;
   }

   /**
    * A null baseline adds the create action. A given baseline is passed to the operation to be
    * updated instead. The operation runs in the parent's project area under the resource
    * definition's name, and the operation supplies the saved baseline afterwards.
    */
   private IItemHandle performBaselineSaveOperation(IEPMResource resource,
      EPMRequest request, MessageContext messageContext, IAuditableBaseline baseline, IItemHandle parent) throws EPMException
   {
      IProjectArea pa = getProjectArea(parent);
      
      BaselineSaveOperation createOp =
         new BaselineSaveOperation(resource, "com.ibm.epm.baselineOperations",
            messageContext, pa, parent, fEPMWorkUtilityService, this);
      boolean isCreate = false;
      if(baseline == null)
      {
         createOp.addAction(BaselineSaveOperation.CREATE_ACTION_ID);
         isCreate = true;
      }
      else
      {
         createOp.setAuditableBaseline(baseline);
      }
      addAdditionalActions(createOp, request, isCreate);
      // Run the create operation
      getEPMServer().runOperation(createOp, pa, resource.getResourceDefinition().getName());
      return createOp.getSavedAuditableBaseline();
   }
   
   private void addAdditionalActions(BaselineSaveOperation createOp,
         EPMRequest request, boolean isCreate) 
   {
   }

   private IEPMCalendarUtilityService fEPMCalendarUtilityService;
   private IEPMWorkUtilityService fEPMWorkUtilityService;

   /**
    * Post parameters that validateCreateRequest requires on every create request.
    */
   private static final String[] mandatoryFields = {
      "name"
   };

   /**
    * Relative prefix for self-link hrefs; the baseline's UUID is appended to it.
    */
   private static final String EPM_BASELINE_URI = "baseline/"; //$NON-NLS-1$
}
