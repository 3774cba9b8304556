/*
 * Validates and adjusts work item saves before they are committed, acting as a process advisor
 * that either reports problems into the advisor collector or rewrites parts of the unsaved item.
 * run narrows the operation down to work item saves in EPM project areas, then picks one of two
 * check sequences. Items that have a previous state and already carry EPM links get change checks:
 * type, parent move, removal tag and sequence value. New or unlinked items instead get a parent
 * reference, a program check and a sequence value assigned. Both paths then share the owner,
 * parent-leaf, dependency and planned-for checks, all working on the same new-state work item and
 * new references, so later steps see what earlier steps added.
 */
package com.ibm.epm.wbs.advisors.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProjectAreaReferencesQueryModel;
import com.ibm.epm.epmwork.common.model.referenceType;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.participants.internal.WorkItemParticipant;
import com.ibm.epm.wbs.service.internal.AbstractEPMRTCSynchronizer;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.workitem.common.ISaveParameter;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.internal.model.WorkItemReferences;
import com.ibm.team.workitem.common.internal.util.SequenceValue;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Each check reports by calling EPMWorkUtil.addInfoToCollector with a message key and one of the
 * advisor id constants below; the collector receives the report and this class does not stop the
 * save itself except where an exception is thrown. Server access comes from the inherited
 * getEPMServer and getService helpers.
 */
public class WorkitemAdvisors extends AbstractEPMRTCSynchronizer implements
		IOperationAdvisor {

	
	
	/**
	 * Used only for trace messages, each guarded by isTraceEnabled so the message is not built
	 * when tracing is off.
	 */
	private static final Log log = LogFactory.getLog(WorkitemAdvisors.class.getName());
	
	//
	// advisor ids
	//
	
	// all advisor extension should start with "<Business Area>.<advisor name>", e.g. "WorkitemAdvisor.Workitem.sample"	
	public static final String PROJECT_TYPE_ADVISOR = "WorkitemAdvisors.ProjectTypeAdvisor";
	/**
	 * Advisor ids passed with collector reports; INVALID_CHILD_ADVISOR is also reused for sequence
	 * value duplicates and dependency type errors, not only for child links.
	 */
	public static final String INVALID_CHILD_ADVISOR = "WorkitemAdvisors.ChildLinkAdvisor";
	public static final String INVALID_OWNER_ADVISOR = "WorkitemAdvisors.OwnerChangeAdvisor";
	public static final String INVALID_WBS_TRANSFER = "WorkitemAdvisors.wbsTransferAdvisor";
	public static final String INVALID_WBS_REMOVAL = "WorkitemAdvisors.wbsRemovalAdvisor";
	/**
	 * Id for reports raised when a newly added blocks link would close a dependency cycle.
	 */
	public static final String CIRCULAR_DEPENDENCY = "WorkitemAdvisors.dependencyAlredayExists";
	
	
	
	
	/**
	 * Entry point; every guard before the try returns without a report, so saves that are not work
	 * item saves, cancelled runs and work items outside EPM project areas pass through untouched.
	 */
	public void run(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, 
				    IAdvisorInfoCollector collector, IProgressMonitor monitor)
					throws TeamRepositoryException {
		Object data = operation.getOperationData();
		if (!(data instanceof ISaveParameter)) {
			return;
		}
        // A null monitor is allowed; only a monitor that reports cancellation stops the advisor.
        if(null != monitor && monitor.isCanceled())
        {
            return;
        }

		ISaveParameter saveParameter = (ISaveParameter)data;
		// getNewState can hold any item type; only work items are checked.
		if (saveParameter.getNewState() == null || !(saveParameter.getNewState() instanceof IWorkItem)) {
			return;
		}
				
		IWorkItem unsavedWI = (IWorkItem) saveParameter.getNewState();
        try {
            // An EPMException from the project area lookup is treated as "not an EPM item" and
            // ends the advisor without any report.
            if(!isEPMProjectAreaResource(getEPMServer(), unsavedWI)) 
            {
               return;
            }
        } catch (EPMException exp1) 
        {
              // do not log the error, since this may be call from other
              // components of the system
              return;
        }
		
        // An existing item (old state present) that already carries EPM links takes the
        // change-check path; everything else, including a brand new item, takes the else path that
        // fills in missing data. An EPMException thrown by any step stops the remaining steps and
        // reaches the catch below.
        try {
            // Only allow actual operations on EPM work item if already 
            // attached to CLM plan item
            if (saveParameter.getOldState() != null && 
                  hasEPMLinks((IWorkItem) saveParameter.getNewState())) 
            {
               
               // Returning here also skips the shared checks after this if/else, so such a save
               // gets no checks at all.
               if(!(saveParameter.getOldState() instanceof IWorkItem))
               {
                  return;
               }
               
               // checkSequenceValueAttribute runs last in this block because it may throw on a
               // duplicate; when it does, the shared checks after the block are skipped as well.
               checkWorkItemTypeChange(saveParameter, collector);
               
               checkWBSElementTransfer(saveParameter, collector);
          
               checkTagsChange(saveParameter, collector);
               
               checkSequenceValueAttribute(saveParameter, collector);
                           
            } 
            
            else {
            	
            	
            	// The parent reference is added first so that addSequenceValueAttribute, which
            	// looks up the parent through the same new-references object, numbers the item
            	// against that parent.
            	addMissingParentReferences(saveParameter, collector);

            	checkProjectInProgram(saveParameter, collector);
            	
            	addSequenceValueAttribute(saveParameter, collector);
            
            } 
        
            // These four checks run on both paths; for a new item getOldState is null, which
            // checkPlannedForChange handles explicitly.
            checkOwnerChange(saveParameter, collector);
            
            checkParentLinkages(saveParameter, advisorConfiguration, collector);
            checkDependencyLinks(saveParameter,advisorConfiguration, collector);
            
            checkPlannedForChange(saveParameter, collector);
        }
       
        // this could be EPMException for wrapper TeamRepositoryException
        catch (EPMException exp)
        {
            // Unwraps a wrapped TeamRepositoryException so callers see the original error; any
            // other EPMException is wrapped with itself kept as the cause.
            if (exp.getCause() instanceof TeamRepositoryException) {
                throw (TeamRepositoryException)exp.getCause();
            }
            throw new TeamRepositoryException(exp);
        }
        
	}

	


	/**
	 * For an already linked item, keeps the sequence value consistent when it changes: an existing
	 * value must be unique among the items under the same parent or the save fails, and a missing
	 * value is created from the parent's last value. Project work items are never numbered.
	 */
	private void checkSequenceValueAttribute(ISaveParameter saveParameter, IAdvisorInfoCollector collector) 

	throws TeamRepositoryException, EPMException   {
		
	IWorkItem modifiedWI = (IWorkItem)saveParameter.getNewState();	
	IWorkItem oldWI = (IWorkItem)saveParameter.getOldState();
	
	if (log.isTraceEnabled()) {
		log.trace("Into add missing sequence value...");
	}
	
	// skip project work items
	if (modifiedWI.getWorkItemType().equals("project"))
		return;
	
	String seqValueNew = null;

	// get the new sequence value
	try {
		// Any failure reading the attribute leaves seqValueNew null, which rules out the early
		// exit below.
		seqValueNew = 
			(String) modifiedWI.getValue(getService(IEPMServer.class).getAttribute(modifiedWI, "rpcSequenceValue"));
		
		
	} catch (Exception e) {}
	
	// get the old sequence value
	String seqValueOld = null;
	
	
	// The early exit after this needs both values present and equal; if either is null, for
	// example when the old item never had the attribute, the uniqueness or assignment logic runs.
	try {
		seqValueOld = 
			(String) oldWI.getValue(getService(IEPMServer.class).getAttribute(oldWI, "rpcSequenceValue"));
	} catch (Exception e) {}
	
	// if value is not changed, then exit
	if (seqValueNew!=null && seqValueOld !=null && seqValueNew.equals(seqValueOld))
		return;
	
	// check if the project area has this attribute defined
	IAttribute attribute = getService(IWorkItemServer.class).
			findAttribute(modifiedWI.getProjectArea(), "rpcSequenceValue", null);
	
	// When the project area does not define the attribute, nothing is checked or assigned.
	if (attribute != null) {
		
		// get references that have changed
		IWorkItemReferences references  = saveParameter.getNewReferences();
		
		IWorkItem parentWI = null;
		IItemHandle parentHandle = null;
		
		// check if item has a target (iteration) set
		if (modifiedWI.getTarget()!=null) {
			// The planned-for iteration wins over any parent link; at most one of parentHandle and
			// parentWI is ever set by this chain, so at most one of the uniqueness checks below
			// runs.
			parentHandle = modifiedWI.getTarget();
		} else if (references.hasReferences(IWorkItemFacade.childDescriptor)){	
	   		
	        // getParentWI reads the first reference under the child end point, which holds the
	        // item's parent; it returns null when that reference is not an item or cannot be
	        // resolved.
	        parentWI = getParentWI(references, IWorkItemFacade.childDescriptor);
			
		} else {
		    // With neither an iteration nor a parent link, the project work item serves as the
		    // parent for numbering.
		    parentWI = WBSFacadesFactory.getWorkItemFacade().getProject(getService(IEPMServer.class),modifiedWI);
		}
		
	
	    
	
	
	
	// any new custom attributed has to be added so as to be picked up by the saving
	if (modifiedWI.hasCustomAttribute(attribute)) {

		// if value already exists, then just check uniqueness
		boolean seqValueNotUnique = false;

		// if there is a parent iteration, make sure values are unique
		if (parentHandle!=null) {	       	   			

			// Uniqueness is checked only against the iteration's items; the work item check below
			// does not run because parentWI stays null when an iteration is set.
			if (!EPMWorkUtil.isSequenceValueUniqueWithinIteration(modifiedWI,parentHandle,
					getService(IEPMServer.class))) {
				
					// indicate that this item has duplicate value
					seqValueNotUnique = true;
				}
		}

		if (parentWI!=null) {
		
		// if there is a parent work item, make sure values are unique
		if (!EPMWorkUtil.isSequenceValueUnique(modifiedWI, parentWI,
				getService(IEPMServer.class))) {
			
			// indicate that this item has duplicate value
			seqValueNotUnique = true;
		}
		
		}
		
		/*
		 * Fail validation 
		 */
		if (seqValueNotUnique) {
			// Reports the duplicate against the item's type and then calls throwEPMException; an
			// EPMException leaving this method is turned into a TeamRepositoryException by run.
			EPMWorkUtil.addInfoToCollector("INTERNAL_ERROR_SEQUENCE_VALUE_DUPLICATE",
						   "INTERNAL_ERROR_SEQUENCE_VALUE_DUPLICATE",
						   WorkitemAdvisors.INVALID_CHILD_ADVISOR, collector, modifiedWI.getWorkItemType());
			WorkExceptionUtil.throwEPMException("INTERNAL_ERROR_SEQUENCE_VALUE_DUPLICATE");
		}

	} else {
		
		// add attribute
		modifiedWI.addCustomAttribute(attribute);
		
		// cycle through children sequence values to find the next available one
		String seqValue = null;
		
		// The new value continues from the last one recorded under the same parent; if parentWI is
		// null here, the helper returns null and that null is written as the value.
		if (parentHandle!=null) {
			seqValue = getSequenceValueFromIteration(saveParameter,
					modifiedWI, parentHandle);
		} else {
			seqValue = getSequenceValueForNewWI(saveParameter, modifiedWI,
					parentWI);
		}		
		
		// set the next value
		modifiedWI.setValue(getService(IEPMServer.class).getAttribute(modifiedWI, 
				"rpcSequenceValue"), 
				seqValue);
		
		
	}
	
	
		}
	}
	
	
	/**
	 * For new or unlinked items, assigns the sequence value instead of rejecting: a missing value
	 * is created, and a value that clashes under the same parent is replaced by the next one with
	 * no report. Parent selection mirrors checkSequenceValueAttribute: iteration first, then
	 * parent link, then project.
	 */
	private void addSequenceValueAttribute(ISaveParameter saveParameter, IAdvisorInfoCollector collector) 
	
	throws TeamRepositoryException, EPMException   {

	IWorkItem modifiedWI = (IWorkItem)saveParameter.getNewState();	
	if (log.isTraceEnabled()) {
		log.trace("Into add missing sequence value...");
	}
	
	// skip project work items
	if (modifiedWI.getWorkItemType().equals("project"))
		return;
	
	// check if the project area has this attribute defined
	IAttribute attribute = getService(IWorkItemServer.class).
			findAttribute(modifiedWI.getProjectArea(), "rpcSequenceValue", null);
	
	if (attribute != null) {
		
		// get references that have changed
		IWorkItemReferences references  = saveParameter.getNewReferences();
		
		IWorkItem parentWI = null;
		IItemHandle parentHandle = null;
		
		// check if item has a target (iteration) set
		if (modifiedWI.getTarget()!=null) {
			parentHandle = modifiedWI.getTarget();
		} else if (references.hasReferences(IWorkItemFacade.childDescriptor)){	
	   		
	        // Because addMissingParentReferences ran just before, this parent link may be the one
	        // it added or retargeted.
	        parentWI = getParentWI(references, IWorkItemFacade.childDescriptor);
	}		
		else {
		    parentWI = WBSFacadesFactory.getWorkItemFacade().getProject(getService(IEPMServer.class),modifiedWI);
		}
		

	    	   
	
	
	// First save with the attribute: add it to the item and number the item after the parent's
	// last value.
	if (!modifiedWI.hasCustomAttribute(attribute)) {
		
		// add attribute
		modifiedWI.addCustomAttribute(attribute);
	
		// cycle through children sequence values to find the next available one
		String seqValue = null;
		
		if (parentHandle!=null) {
			seqValue = getSequenceValueFromIteration(saveParameter,
					modifiedWI, parentHandle);
		} else {
			seqValue = getSequenceValueForNewWI(saveParameter, modifiedWI,
					parentWI);
		}		
		
		// set the next value
		modifiedWI.setValue(getService(IEPMServer.class).getAttribute(modifiedWI, 
				"rpcSequenceValue"), 
				seqValue);
		
		
		// if value already exists, then just check uniqueness
	} else {
		
		String seqValue = null;
		
		// if there is a parent, make sure values are unique
		if (parentHandle!=null) {
			
			// Unlike checkSequenceValueAttribute, a duplicate here is replaced with the successor
			// of the iteration's last value instead of being reported.
			if (!EPMWorkUtil.isSequenceValueUniqueWithinIteration(modifiedWI, parentHandle,
					getService(IEPMServer.class))) {
				
				// get latest sequence value
				seqValue = getSequenceValueFromIteration(saveParameter,
						modifiedWI, parentHandle);
				
				// replace value for object
				modifiedWI.setValue(getService(IEPMServer.class).getAttribute(modifiedWI, 
						"rpcSequenceValue"), 
						seqValue);
			}
		}

		if (parentWI!=null) {
		
		// Same replacement for a work item parent; this branch never runs together with the
		// iteration branch since only one parent kind is set.
		if (!EPMWorkUtil.isSequenceValueUnique(modifiedWI, parentWI,
				getService(IEPMServer.class))) {
			
			// get latest sequence value
			seqValue = getSequenceValueForNewWI(saveParameter, modifiedWI,
					parentWI);
			
			// replace value for object
			modifiedWI.setValue(getService(IEPMServer.class).getAttribute(modifiedWI, 
					"rpcSequenceValue"), 
					seqValue);
		}
		
		}
		
		
		
	}
	
	}
	}	
	
	/**
	 * Computes the next sequence value under a parent work item: the parent's last raw value is
	 * prefixed with the attribute id and a space, parsed by SequenceValue.FACTORY.valueOf, and its
	 * successor's raw value is returned. With no prior value the initial value is used; a null
	 * parent yields null.
	 */
	private String getSequenceValueForNewWI(ISaveParameter saveParameter,
			IWorkItem modifiedWI, IWorkItem parentWI) throws EPMException {

		String sequenceValue = null;
		
		// make sure parent is set, otherwise exit
		if (parentWI != null) {

			// first we grab the last sequence value
			SequenceValue predecessorValue = null;

			// null from this lookup means no item under the parent has a value yet.
			String predecessorSeqRawValue = EPMWorkUtil
					.getSequenceValueFromParentWorkItem(parentWI,
							getService(IEPMServer.class));

			// set the successor as either the seeded value or the next value
			if (predecessorSeqRawValue != null) {
				predecessorValue = SequenceValue.FACTORY.valueOf(
						"rpcSequenceValue" + " "
								+ predecessorSeqRawValue,
						"rpcSequenceValue");

				sequenceValue = SequenceValue.FACTORY
						.successor(predecessorValue).getRawValue();
				
			} else {
				// otherwise we start with the initial value
				sequenceValue = SequenceValue.INITIAL.getRawValue();
			}


		}
		
		return sequenceValue;

	}
	
	/**
	 * Iteration counterpart of getSequenceValueForNewWI, identical except that the last value is
	 * read through the iteration handle; a null handle yields null.
	 */
	private String getSequenceValueFromIteration(ISaveParameter saveParameter,
			IWorkItem modifiedWI, IItemHandle parentIterationHandle) throws EPMException {

		String sequenceValue = null;
		
		// make sure parent is set, otherwise exit
		if (parentIterationHandle != null) {

			// first we grab the last sequence value
			SequenceValue predecessorValue = null;

			String predecessorSeqRawValue = EPMWorkUtil
					.getSequenceValueFromParentIteration(parentIterationHandle,
							getService(IEPMServer.class));

			// set the successor as either the seeded value or the next value
			if (predecessorSeqRawValue != null) {
				predecessorValue = SequenceValue.FACTORY.valueOf(
						"rpcSequenceValue" + " "
								+ predecessorSeqRawValue,
						"rpcSequenceValue");

				sequenceValue = SequenceValue.FACTORY
						.successor(predecessorValue).getRawValue();
				
			} else {
				// otherwise we start with the initial value
				sequenceValue = SequenceValue.INITIAL.getRawValue();
			}


		}
		
		return sequenceValue;

	}
	
	/**
	 * Ensures a new or unlinked non-project item has a parent: an existing parent link is
	 * realigned to the item's own project area, and an item with neither a parent link nor a
	 * planned-for iteration is linked under its project work item.
	 */
	private void addMissingParentReferences(ISaveParameter saveParameter,
			IAdvisorInfoCollector collector) throws EPMException {
		IWorkItem modifiedWI = (IWorkItem)saveParameter.getNewState();
		if (log.isTraceEnabled()) {
			log.trace("Into add missing parent references...");
		}

		// skip project work items
		if (modifiedWI.getWorkItemType().equals("project"))
			return;
		
		// get references at the time we insert
		IWorkItemReferences references = saveParameter.getNewReferences();
		
		// check if parent references exist
		if (references.hasReferences(IWorkItemFacade.childDescriptor)){	
			
			// recalculate new parent and reset it
	        updateParentLinkages(saveParameter, references, collector);
	        
	        // Returning prevents a second parent reference from being created below.
	        return;
	        
		}
			   
	   // An item planned for an iteration is left without a work item parent; the iteration serves
	   // as its parent for sequence numbering.
	   if (modifiedWI.getTarget() == null) {
		   IWorkItem projectWI = null;
		   
		   projectWI  = WBSFacadesFactory.getWorkItemFacade().getProject(getService(IEPMServer.class),modifiedWI); 
	   
			if (projectWI!=null) {
				// The reference goes into the same new-references object the save uses, so later
				// checks in this run see it.
				EPMWorkUtil.createParentReference(projectWI, modifiedWI, references);
			}
	   }
		
	}

	
	
	/**
	 * When the parent sits in a different project area than the item, swaps the reference to the
	 * parent area's project for a reference to the item's own area's project, and zeroes time
	 * spent. Items whose parent shares their project area are left as they are, and a parent that
	 * cannot be resolved ends the method.
	 */
	private void updateParentLinkages(ISaveParameter saveParameter,
			IWorkItemReferences wiReferences, IAdvisorInfoCollector collector)
			throws EPMException {
		if (log.isTraceEnabled()){
			log.trace("Updating the parent link according to the project area of new workitem...");
		}
		IEPMServer server = getEPMServer();
		IWorkItem modifiedWI = (IWorkItem)saveParameter.getNewState();
		//get old parent
		IWorkItem parentWI = getParentWI(wiReferences,IWorkItemFacade.childDescriptor);
		if(parentWI == null){
			return;
		}
		// Both project lookups go through project areas, so the swap works with the project work
		// items of the two areas.
		IWorkItem sourceProject = EPMWorkUtil.getProjectFromProjectArea(parentWI.getProjectArea(), server);
		IItemReference sourceReference = IReferenceFactory.INSTANCE.createReferenceToItem(sourceProject);
		if(!modifiedWI.getProjectArea().sameItemId(parentWI.getProjectArea())){
			IWorkItem targetProject = EPMWorkUtil.getProjectFromProjectArea(modifiedWI.getProjectArea(), server);
			IItemReference targetReference = IReferenceFactory.INSTANCE.createReferenceToItem(targetProject);
			//replace the old parent work item reference
			wiReferences.remove(sourceReference);
			// Added under the child end point, the same end point getParentWI reads, so the target
			// project becomes the item's parent.
			wiReferences.add(IWorkItemFacade.childDescriptor, targetReference);

			//we want to reset time spent field
			long timeSpentValue = ((WorkItem)modifiedWI).getTimeSpent();
			// Only a positive time spent is reset; zero needs no write.
			if(timeSpentValue > 0){
				((WorkItem)modifiedWI).setTimeSpent(0);
			}
		}
	}
		
	

	/**
	 * Enforces that configured leaf types never act as parents; the leaf type set comes from the
	 * advisor configuration and project work items are skipped.
	 */
	private void checkParentLinkages(ISaveParameter saveParameter, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector) {
		IWorkItem modifiedWorkitem = (IWorkItem)saveParameter.getNewState();
		if (log.isTraceEnabled()) {
			log.trace("Into check parent linkages...");
		}
		
		// skip project work items
		if (modifiedWorkitem.getWorkItemType().equals("project"))
			return;		
		
		Set<String> childWorkItemTypes = EPMWorkUtil.getChildworkitemTypes(advisorConfiguration);
				
		IWorkItemReferences newReferences = saveParameter.getNewReferences();
		
		// check if the modified work item can act as a parent
		if(newReferences.hasReferences(IWorkItemFacade.parentDescriptor)){
			
			// References under the parent end point mean this item has children, so it must not be
			// of a leaf type.
			checkLeafWorkitem(childWorkItemTypes,modifiedWorkitem,collector);
			
		}
		
		// check if the added resource is not a leaf item
		else if(newReferences.hasReferences(IWorkItemFacade.childDescriptor)){
				
			// Otherwise the item is a child and its resolved parent must not be a leaf type; when
			// both kinds of reference are present only the first check runs because of the else.
			IWorkItem parentWI = getParentWI(newReferences,IWorkItemFacade.childDescriptor);
			
			checkLeafWorkitem(childWorkItemTypes,parentWI,collector);
		}
		

	}
	
	/**
	 * Guards blocks links: a newly added blocks link must not close a cycle, and adding or
	 * removing a blocks link is only allowed between items whose types are in the configured set.
	 */
	private void checkDependencyLinks(ISaveParameter saveParameter, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector) throws EPMException{
		
		if (log.isTraceEnabled()){
			log.trace("Checking the dependency links in WorkItemAdvisors...");
		}
		
		IWorkItem modifiedWI = (IWorkItem)saveParameter.getNewState();
		Set<String> childWorkItemTypes = EPMWorkUtil.getChildworkitemTypes(advisorConfiguration);
		// The cast to WorkItemReferences is what gives access to the created and deleted link
		// lists.
		WorkItemReferences ref = (WorkItemReferences)saveParameter.getNewReferences();
		List<ILink> removedLinks = ref.getDeletedLinks();
		List<ILink> addedLinks = ref.getCreatedLinks();
		
		// find the item on the other end of a newly added blocks link
		ILink blocksLink = EPMWorkUtil.getBlocksLink(addedLinks);
		// If the link's source is the modified item itself, the other end is taken as targetWI and
		// _bBlocks records that the modified item is the source; otherwise targetWI is the source
		// item and _bBlocks stays false.
		IWorkItem targetWI = EPMWorkUtil.getSourceItemFromLink(blocksLink,getEPMServer());
		boolean _bBlocks = false;
		
		// Ids are compared as numbers, and both items must be non-null first.
		if(targetWI != null && modifiedWI != null && targetWI.getId() == modifiedWI.getId()){
			targetWI = EPMWorkUtil.getTargetItemFromLink(blocksLink, getEPMServer());
			_bBlocks = true;
		}
		
		if(modifiedWI != null && targetWI != null){
			IItemHandle _sourceHandle = modifiedWI.getItemHandle();
			IItemHandle _targetHandle = targetWI.getItemHandle();
			// Circularity is checked from the modified item towards the other end, with _bBlocks
			// telling the utility which way the new link runs.
			if(EPMWorkUtil.isDependencyCircular(_sourceHandle, _targetHandle, getEPMServer(), _bBlocks)){
				EPMWorkUtil.addInfoToCollector("CIRCULAR_DEPENDENCY_ERROR", "CIRCULAR_DEPENDENCY_ERROR", CIRCULAR_DEPENDENCY, collector, modifiedWI);
			}
		}
		
		// Both ends of the link are checked for type, and each report names the offending type.
		if(EPMWorkUtil.bloksLinkExists(addedLinks) || EPMWorkUtil.bloksLinkExists(removedLinks)){
			checkDependencyCondition(childWorkItemTypes,modifiedWI,collector);
			
			if(targetWI != null){
				checkDependencyCondition(childWorkItemTypes, targetWI, collector);
			}
		}
	}

	/**
	 * Reports when an item's type is outside the configured set; a null item or a missing set
	 * skips the check. This is the inverse of checkLeafWorkitem.
	 */
	private void checkDependencyCondition(Set<String> childWorkItemTypes,IWorkItem workitem, IAdvisorInfoCollector collector) {
		if (workitem != null && childWorkItemTypes != null && !childWorkItemTypes.contains(workitem.getWorkItemType())){
			EPMWorkUtil.addInfoToCollector(
										   "CANNOT_CREATE_DEPENDENCY",
										   "CANNOT_CREATE_DEPENDENCY", 
										   WorkitemAdvisors.INVALID_CHILD_ADVISOR,
										   collector,
										   workitem.getWorkItemType());
		}
		
	}

	
	/**
	 * Resolves the first reference under the given end point to a full work item. Returns null
	 * when there are no references, when that reference is not an item reference, or when
	 * resolution throws; later references are ignored.
	 */
	private IWorkItem getParentWI(IWorkItemReferences newReferences,IEndPointDescriptor parentDescriptor) {
		
		IEPMServer epmServer = (IEPMServer)getService(IEPMServer.class);
		
		try {
			List<IReference> parents  = newReferences.getReferences(parentDescriptor);
		
			if(parents != null && parents.size() > 0 ){
				IReference parentRef =  parents.get(0);
				if(!parentRef.isItemReference()){
					return null;
				} 
				IItemHandle parentWIHandle = ((IItemReference)parentRef).getReferencedItem();
				return epmServer.resolveIItemHandle(parentWIHandle, ResourceProfile.createFullProfileForWorkItem());
			}
		} catch (EPMException e){}
		
		return null;
	}

	/**
	 * Reports when the item's type is in the configured leaf set; a null item or missing set skips
	 * the check.
	 */
	private void checkLeafWorkitem(Set<String> childWorkItemTypes,
			IWorkItem workitem,IAdvisorInfoCollector collector) {
		
		if (workitem != null && childWorkItemTypes != null && childWorkItemTypes.contains(workitem.getWorkItemType())){
			EPMWorkUtil.addInfoToCollector(
										   "INVALID_CHILD_LINK", 
										   "INVALID_CHILD_LINK",
										   WorkitemAdvisors.INVALID_CHILD_ADVISOR, 
										   collector, 
										   workitem.getWorkItemType());
		}
	}
	
	/**
	 * Runs removal checks when the "wbs_removed" tag is added or taken away. Several reports can
	 * be raised for one save: project items cannot be removed, nor items with dependencies, nor
	 * items with assignments or whose children have assignments or dependencies.
	 */
	private void checkTagsChange(ISaveParameter saveParameter, IAdvisorInfoCollector collector) throws EPMException {
		if(log.isTraceEnabled()){
			log.trace("Into check tags change in WorkItemAdvisors...");
		}
		
		// work out whether tags changes
		
		IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
		IWorkItem modifiedWI = (IWorkItem)saveParameter.getNewState();
		
		List<String> listOfOldTags = savedWI.getTags2();
		List<String> listOfNewTags = modifiedWI.getTags2();
		

		
		// Exclusive-or on tag presence: old tags [a] and new tags [a, wbs_removed] enter the
		// checks; both lists containing the tag, or neither, skips them.
		if ((listOfOldTags.contains("wbs_removed")&& !listOfNewTags.contains("wbs_removed"))
				|| (!listOfOldTags.contains("wbs_removed")&& listOfNewTags.contains("wbs_removed"))) {

			IWorkItem modifiedWorkitem = (IWorkItem)saveParameter.getNewState();
			// check that removal is allowed
			if (modifiedWorkitem != null) {
				String workItemType = modifiedWorkitem.getWorkItemType();
				if (workItemType.equals("project")) {
					EPMWorkUtil.addInfoToCollector(
												   "REMOVE_WORKITEM_NOT_SUPPORTED", 
												   "REMOVE_WORKITEM_NOT_SUPPORTED",
												   WorkitemAdvisors.INVALID_WBS_REMOVAL, 
												   collector, 
												   "Acme Planning Suite");
				}
				// The dependency check applies to every type, including a project already reported
				// above.
				if(EPMWorkUtil.hasDependency(getEPMServer(),modifiedWI.getItemHandle())){
					EPMWorkUtil.addInfoToCollector(
							   "REMOVE_WI_HAS_DEPENDENCY", 
							   "REMOVE_WI_HAS_DEPENDENCY",
							   WorkitemAdvisors.INVALID_WBS_REMOVAL, 
							   collector, 
							   "Acme Planning Suite");
				}
			}
			
			
			
			// check to see if any user has been assigned
			EPMWorkItemResourceHandle workItemResourceHandle = new EPMWorkItemResourceHandle(modifiedWI);
			
			// Any non-null result counts as having assignments; the children are examined only
			// when this lookup returns null.
			IEPMResourceHandle[] taskAssignments= EPMWorkUtil.getTaskAssignments(getEPMServer(), workItemResourceHandle);
			if(taskAssignments!= null){
				EPMWorkUtil.addInfoToCollector(
											   "REMOVE_WORKITEM_WITH_ASSIGNMENTS", 
											   "REMOVE_WORKITEM_WITH_ASSIGNMENTS",
											   WorkitemAdvisors.INVALID_WBS_REMOVAL,
											   collector, 
											   "Acme Planning Suite");
			}else{
			    // check if dependencies and assignments exist for the children of the removed work item
			    IEPMCalendarUtilityService fEPMCalendarUtilityService = (IEPMCalendarUtilityService)getService(IEPMCalendarUtilityService.class);
			    // The calendar utility service is passed through to the child lookup.
			    IEPMResourceHandle[] children = EPMWorkUtil.getChildren(workItemResourceHandle, getEPMServer(), fEPMCalendarUtilityService);
			    boolean checkIfHasChildrenHasAssignment = EPMWorkUtil.checkIfChildrenHasAssignment(children, getEPMServer());
			    if(checkIfHasChildrenHasAssignment){
			    	EPMWorkUtil.addInfoToCollector(
							   "REMOVE_WI_HAS_CHILDWITHASSIGNMENTS", 
							   "REMOVE_WI_HAS_CHILDWITHASSIGNMENTS",
							   WorkitemAdvisors.INVALID_WBS_REMOVAL, 
							   collector, 
							   "Acme Planning Suite");
			    }
			    boolean checkIfChildrenHasDependency = EPMWorkUtil.checkIfChildrenHasDependency(children, getEPMServer());
			    if(checkIfChildrenHasDependency){
			    	EPMWorkUtil.addInfoToCollector(
							   "REMOVE_WI_HAS_DEPENDENCY", 
							   "REMOVE_WI_HAS_DEPENDENCY",
							   WorkitemAdvisors.INVALID_WBS_REMOVAL, 
							   collector, 
							   "Acme Planning Suite");
			    }
			}
				
			
		}

		
	}
	
	/**
	 * For new or unlinked project work items, rejects creating one in a project area that has a
	 * program reference.
	 */
	private void checkProjectInProgram(ISaveParameter saveParameter,IAdvisorInfoCollector collector) throws EPMException {
		
		if (log.isTraceEnabled()){
			log.trace("Checking the project in program...");
		}
		
		IWorkItem modifiedWorkitem = (IWorkItem)saveParameter.getNewState();
		
		if(modifiedWorkitem != null){
			
			if (modifiedWorkitem.getWorkItemType().equals("project")){
				IProjectAreaHandle wiProjectArea = modifiedWorkitem.getProjectArea();
				
				// Any program-type reference on the area is enough; which program it names does
				// not matter.
				if(isProgramProjectArea(wiProjectArea)){
					EPMWorkUtil.addInfoToCollector(
												   "PROJECT_WORKITEM_UNDER_PROGRAM",
												   "PROJECT_WORKITEM_UNDER_PROGRAM", 
												   WorkitemAdvisors.PROJECT_TYPE_ADVISOR, 
												   collector,
												   "Acme Planning Suite");
				}
			}
			
		}
		
	}

	/**
	 * True when at least one program-type reference exists for the area.
	 */
	private boolean isProgramProjectArea(IProjectAreaHandle wiProjectArea) throws EPMException {
		
		IItemHandle paReferenceHandle = getPAReferenceFromProjectArea(wiProjectArea,referenceType.PROGRAM_LITERAL);
		
		if(paReferenceHandle != null){
			return true;
		}
		
					
		return false;
	}
	
	/**
	 * Returns the first project area reference of the given type for the project area, or null if there is none.
	 * @param paHandle
	 * @param referenceType
	 * @return
	 * @throws EPMException
	 */
	private IItemHandle getPAReferenceFromProjectArea(IProjectAreaHandle paHandle, referenceType referenceType) throws EPMException
	{
	    BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel paReferenceQM =  BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel.ROOT;
	    
	    IItemQuery paRefQuery = (IItemQuery)IItemQuery.FACTORY.newInstance(paReferenceQM); 
	    
	    // The two conditions are joined with AND: the referenced project area id and the reference
	    // type must both match.
	    IPredicate adminPredicate = paReferenceQM.referencedProjectArea().itemId()._eq(paRefQuery.newUUIDArg());
	    IPredicate programTypePredicate = paReferenceQM.referenceType()._eq(paRefQuery.newEnumArg());

		paRefQuery.filter((adminPredicate)._and(programTypePredicate));
		
		// Arguments bind in the order the query args were created: the project area id to the UUID
		// arg, then the reference type to the enum arg.
		List<IItemHandle> programReferences =  getEPMServer().runQuery(paRefQuery, new Object[] {paHandle.getItemId(), referenceType}, -1);
		
		if(programReferences!= null && programReferences.size() > 0)
		{
			// With several matches, the first one in the query result is used.
			return programReferences.get(0);
		}
		
		
		return null;

    } 
	
	/**
	 * Blocks changing the planned-for iteration of an item involved in removal. Either state may
	 * be null; a null old state counts as having no iteration, so planning a new item into an
	 * iteration also counts as a change.
	 */
	private void checkPlannedForChange(ISaveParameter saveParameter, IAdvisorInfoCollector collector) throws EPMException {
		IWorkItem savedWI = (IWorkItem)saveParameter.getOldState();
		IIterationHandle savedIteration = null;
		if(savedWI != null){
			savedIteration = savedWI.getTarget();
		}
		IWorkItem modifiedWI = (IWorkItem)saveParameter.getNewState();
		IIterationHandle modifiedIteration = null;
		if(modifiedWI !=null){
			modifiedIteration = modifiedWI.getTarget();
		}
		
		// work out whether iteration changes
		if((savedIteration == null && modifiedIteration != null) || (savedIteration != null && !savedIteration.sameItemId(modifiedIteration))){
			if (log.isTraceEnabled()){
				log.trace("PlannedFor is changed. Tracked by checkPlannedForChange...");
			}
			//check if removal
			if(checkIfRemoveTagChanged(savedWI,modifiedWI)){
				EPMWorkUtil.addInfoToCollector(
											   "REMOVE_WORKITEM_PLANNEDFOR_UPDATE", 
											   "REMOVE_WORKITEM_PLANNEDFOR_UPDATE",
											   WorkitemAdvisors.INVALID_WBS_REMOVAL, 
											   collector, 
											   "Acme Planning Suite");
				return;
			}
		}
	}

	/**
	 * Returns true whenever either the old or the new tag list contains "wbs_removed", not only
	 * when the tag toggles; a null item contributes no tags.
	 */
	private Boolean checkIfRemoveTagChanged(IWorkItem savedWI, IWorkItem modifiedWI) {
		List<String> listOfOldTags = null;
		if(savedWI != null){
			listOfOldTags = savedWI.getTags2();
		}
		
		List<String> listOfNewTags = null;
		if(modifiedWI != null ){
			listOfNewTags = modifiedWI.getTags2();
		}
		
		if ((listOfOldTags != null && listOfOldTags.contains("wbs_removed"))|| (listOfNewTags != null && listOfNewTags.contains("wbs_removed")))
		{
			return true;
		}
		return false;
	}

	/**
	 * Forbids converting work items into or out of the "project" and "risk" types. Each transition
	 * is checked separately, so a project changed into a risk raises two reports.
	 */
	private void checkWorkItemTypeChange(ISaveParameter saveParameter, IAdvisorInfoCollector collector) {
		IWorkItem savedWorkitem = (IWorkItem)saveParameter.getOldState();
		IWorkItem modifiedWorkitem = (IWorkItem)saveParameter.getNewState();
		
		// Without an old state there is no earlier type to compare.
		if (savedWorkitem == null)
			return;
		
		if (log.isTraceEnabled()){
			log.trace("Entered method checkWorkItemTypeChange...");
		}
		
		if(savedWorkitem.getWorkItemType().equals("project") && !modifiedWorkitem.getWorkItemType().equals("project"))
			EPMWorkUtil.addInfoToCollector(
										   "PROJECT_WORKITEM_TO_OTHERS", 
										   "PROJECT_WORKITEM_TO_OTHERS",
										   WorkitemAdvisors.PROJECT_TYPE_ADVISOR, 
										   collector);

		if(!savedWorkitem.getWorkItemType().equals("project") && modifiedWorkitem.getWorkItemType().equals("project"))
			EPMWorkUtil.addInfoToCollector(
										   "OTHERS_TO_PROJECT_WORKITEM", 
										   "OTHERS_TO_PROJECT_WORKITEM",
										   WorkitemAdvisors.PROJECT_TYPE_ADVISOR, 
										   collector);
		
		if(savedWorkitem.getWorkItemType().equals("risk") && !modifiedWorkitem.getWorkItemType().equals("risk"))
			EPMWorkUtil.addInfoToCollector(
										   "RISK_WORKITEM_TO_OTHERS", 
										   "RISK_WORKITEM_TO_OTHERS",
										   WorkitemAdvisors.INVALID_WBS_TRANSFER, 
										   collector);

		if(!savedWorkitem.getWorkItemType().equals("risk") && modifiedWorkitem.getWorkItemType().equals("risk"))
			EPMWorkUtil.addInfoToCollector(
										   "OTHERS_TO_RISK_WORKITEM", 
										   "OTHERS_TO_RISK_WORKITEM",
										   WorkitemAdvisors.INVALID_WBS_TRANSFER, 
										   collector);
		
		
		 
	}

	/**
	 * Owner changes are rejected for items involved in removal, and time-spent changes are
	 * rejected when the item has no owner; at most one report is raised because each branch
	 * returns.
	 */
	private void checkOwnerChange(ISaveParameter saveParameter, IAdvisorInfoCollector collector) throws EPMException {
		IWorkItem savedWI = (IWorkItem)saveParameter.getOldState();
		IWorkItem modifiedWI = (IWorkItem)saveParameter.getNewState();
		if (this.hasOwnerChanged(savedWI, modifiedWI) && checkIfRemoveTagChanged(savedWI,modifiedWI)){
			EPMWorkUtil.addInfoToCollector(
										   "REMOVE_WORKITEM_OWNER_UPDATE", 
										   "REMOVE_WORKITEM_OWNER_UPDATE",
										   WorkitemAdvisors.INVALID_OWNER_ADVISOR, 
										   collector, 
										   "Acme Planning Suite");
			return;
		}
		// hasActualsChanged and hasOwnerChanged are inherited; whether the owner is unassigned is
		// decided by WorkItemParticipant using the EPM server.
		if (this.hasActualsChanged(savedWI, modifiedWI) && WorkItemParticipant.isOwnerUnassigned(modifiedWI, (IEPMServer)getService(IEPMServer.class))){
			EPMWorkUtil.addInfoToCollector(
										   "INVALID_TIME_SPENT_UPDATE", 
										   "INVALID_TIME_SPENT_UPDATE",
										   WorkitemAdvisors.INVALID_OWNER_ADVISOR, 
										   collector, 
										   modifiedWI.getHTMLSummary().getPlainText());
			return;
		}
	}
	
	/**
	 * Transfer checks consist of the parent change check alone.
	 */
	private void checkWBSElementTransfer(ISaveParameter saveParameter, IAdvisorInfoCollector collector) throws EPMException {
		checkParentChange(saveParameter, collector);

	}

	/**
	 * Classifies parent link edits from the created and deleted link lists: a move (both lists
	 * hold a parent link), a detach (deleted only) or an attach (created only), each with its own
	 * rule.
	 */
	private void checkParentChange(ISaveParameter saveParameter,IAdvisorInfoCollector collector) throws EPMException {
		if (log.isTraceEnabled()) {
			log.trace("Checking parent change. Into checkParentChange...");
		}
		IWorkItem modifiedWI = (IWorkItem) saveParameter.getNewState();
		IWorkItem savedWI = (IWorkItem) saveParameter.getOldState();
		WorkItemReferences ref = (WorkItemReferences)saveParameter.getNewReferences();
		IEPMServer server = getEPMServer();
		List<ILink> removedLinks = ref.getDeletedLinks();
		List<ILink> createdLinks = ref.getCreatedLinks();
		if(EPMWorkUtil.parentLinkExists(removedLinks) && EPMWorkUtil.parentLinkExists(createdLinks)){
			ILink oldParentLink = EPMWorkUtil.getParentLink(removedLinks);
			ILink newParentLink = EPMWorkUtil.getParentLink(createdLinks);
			// A project may only move from one program to another; any other old or new parent
			// kind is reported with the item's summary.
			if(modifiedWI.getWorkItemType().equals("project")){
				IItemHandle oldParentHandle = EPMWorkUtil.getTargetHandleFromLink(oldParentLink, server);
				IItemHandle newParentHandle = EPMWorkUtil.getTargetHandleFromLink(newParentLink, server);
				// projects may only be moved from one program to another
				if(!(oldParentHandle instanceof EPMProgramHandle) || !(newParentHandle instanceof EPMProgramHandle)){
					EPMWorkUtil.addInfoToCollector(
												   "CANNOT_MOVE_PROJECTS", 
												   "CANNOT_MOVE_PROJECTS", 
												   WorkitemAdvisors.INVALID_WBS_TRANSFER, 
												   collector,
												   modifiedWI.getHTMLSummary().getPlainText());
				}				
			}else if(checkIfRemoveTagChanged(savedWI,modifiedWI))
			{
				// Non-project items cannot be moved while either state carries the removal tag.
				EPMWorkUtil.addInfoToCollector(
											   "REMOVE_WORKITEM_PARENT_CHANGE", 
											   "REMOVE_WORKITEM_PARENT_CHANGE",
											   WorkitemAdvisors.INVALID_WBS_TRANSFER, 
											   collector, 
											   "Acme Planning Suite");
				return;
			}
		}
		
		else if(EPMWorkUtil.parentLinkExists(removedLinks) && !EPMWorkUtil.parentLinkExists(createdLinks)){
			// A parent link removed without a replacement is always reported.
			EPMWorkUtil.addInfoToCollector(
					   "CANNOT_REMOVE_PARENT_CHILD", 
					   "CANNOT_REMOVE_PARENT_CHILD",
					   WorkitemAdvisors.INVALID_WBS_TRANSFER, 
					   collector, 
					   modifiedWI.getHTMLSummary().getPlainText());
			return;
		}
		else if(!EPMWorkUtil.parentLinkExists(removedLinks) && EPMWorkUtil.parentLinkExists(createdLinks)){
			
			
			// if the iteration is unchanged, resolve the project of the iteration and stop here
			IIterationHandle savedIteration = savedWI.getTarget();
			IIterationHandle modifiedIteration = modifiedWI.getTarget();
			
			// An attach with an unchanged planned-for iteration ends here without a report;
			// savedWI is dereferenced above, which run allows because this method is only reached
			// with an old state present.
			if(savedIteration != null && modifiedIteration != null && savedIteration.sameItemId(modifiedIteration)){
				IEPMResourceHandle modifiedIterationProject = EPMWorkUtil.getImmediateProjectParent(new EPMIterationResourceHandle(modifiedIteration),server);
				if(modifiedIterationProject != null){
					if(modifiedIterationProject instanceof EPMWorkItemResource){
						IWorkItem projecthandle = ((EPMWorkItemResource) modifiedIterationProject).getJazzItem();
					}						
					else if(modifiedIterationProject instanceof EPMWorkItemResourceHandle){
						IWorkItemHandle modifiedIterationProjectItemHandle = ((EPMWorkItemResourceHandle) modifiedIterationProject).getJazzItemHandle();
						if(modifiedIterationProjectItemHandle != null){
							IWorkItem projecthandle = (IWorkItem)server.resolveIItemHandle(modifiedIterationProjectItemHandle, ResourceProfile.createFullProfile(modifiedIterationProjectItemHandle.getItemType()));							
						}						
					}
				}
				return;
			}
			
				ILink parentLink = EPMWorkUtil.getParentLink(createdLinks);
				if(parentLink != null){					
					// Both ends of the new parent link must resolve; a project as the link's
					// source is then reported.
					IWorkItem sourceWI = EPMWorkUtil.getSourceItemFromLink(parentLink,server);
					IWorkItem targetWI = EPMWorkUtil.getTargetItemFromLink(parentLink,server);
					if(sourceWI != null && targetWI != null){
						if(sourceWI.getWorkItemType().equals("project")){
							EPMWorkUtil.addInfoToCollector(
										   "ROOT_PROJECT_CANNOT_HAVE_PROJECT_AS_ITS_PARENT", 
										   "ROOT_PROJECT_CANNOT_HAVE_PROJECT_AS_ITS_PARENT",
										   WorkitemAdvisors.INVALID_WBS_TRANSFER, 
										   collector, 
										   modifiedWI.getHTMLSummary().getPlainText());
							return;
						}
					}
				}				
			}
	}

	/**
	 * Decides whether two items share a project: when the parent is itself a project it is
	 * compared with the item's project, then both items' projects are compared, and finally the
	 * hierarchy walk is tried. A project may come back as a resource or as a handle, so each
	 * pairing of forms is compared separately.
	 */
	private boolean belongsToSameProject(IWorkItem modifiedWI,IWorkItem parentItem) throws EPMException               {
		boolean sameProject = false;
		if(log.isTraceEnabled()){
			log.trace("Checking the workitem belongs to the same project...");
		}
		EPMWorkItemResourceHandle wiResourceHandle = new EPMWorkItemResourceHandle(modifiedWI);
		IEPMResourceHandle projectHandle = EPMWorkUtil.getProject(wiResourceHandle,getEPMServer());
		if(projectHandle != null){			
			EPMWorkItemResourceHandle piResourceHandle = new EPMWorkItemResourceHandle(parentItem);
			IEPMResourceHandle piProjectHandle = EPMWorkUtil.getProject(piResourceHandle,getEPMServer());
			if(parentItem.getWorkItemType().equals("project")){
				if(projectHandle instanceof EPMWorkItemResourceHandle){
					if(parentItem.sameItemId(((EPMWorkItemResourceHandle)projectHandle).getJazzItemHandle())){
						sameProject = true;
					}else{
						sameProject = false;
					}
				}else if(projectHandle instanceof EPMWorkItemResource){
					if(parentItem.sameItemId(((EPMWorkItemResource)projectHandle).getJazzItem())){
						sameProject = true;
					}else{
						sameProject = false;
					}
				}
			}
			// This block can only turn the result to true, never undo a match found above.
			if(piProjectHandle != null){
				if((piProjectHandle instanceof EPMWorkItemResourceHandle) && (projectHandle instanceof EPMWorkItemResourceHandle)){
					if(((EPMWorkItemResourceHandle)piProjectHandle).getJazzItemHandle().sameItemId(((EPMWorkItemResourceHandle)projectHandle).getJazzItemHandle())){
						sameProject = true;
					}
				}else if((piProjectHandle instanceof EPMWorkItemResource) && (projectHandle instanceof EPMWorkItemResource)){
					if(((EPMWorkItemResource)piProjectHandle).getJazzItem().sameItemId(((EPMWorkItemResource)projectHandle).getJazzItem())){
						sameProject = true;
					}
				}else if((piProjectHandle instanceof EPMWorkItemResourceHandle) && (projectHandle instanceof EPMWorkItemResource)){
					if(((EPMWorkItemResourceHandle)piProjectHandle).getJazzItemHandle().sameItemId(((EPMWorkItemResource)projectHandle).getJazzItem())){
						sameProject = true;
					}
				}else if((piProjectHandle instanceof EPMWorkItemResource) && (projectHandle instanceof EPMWorkItemResourceHandle)){
					if(((EPMWorkItemResource)piProjectHandle).getJazzItem().sameItemId(((EPMWorkItemResourceHandle)projectHandle).getJazzItemHandle())){
						sameProject = true;
					}
				}
			}
			// The fallback covers projects nested in one another, where one item's project sits
			// above the other's.
			if(!sameProject){
				sameProject = this.belongsToSameProjectHierarchy(projectHandle, piProjectHandle);
			}
		}
		
		return sameProject;
	}

	/**
	 * Returns true when either resource is an ancestor of the other: it walks the parents of item1
	 * looking for item2, then the parents of item2 looking for item1. The four branches cover each
	 * mix of resource and handle forms; a null start skips that walk.
	 */
	private boolean belongsToSameProjectHierarchy(IEPMResourceHandle item1,
			IEPMResourceHandle item2) throws EPMException {
		if(item1 != null){
			if(log.isTraceEnabled()){
				log.trace("Checking the item belongs to the same project hierarchy...");
			}
			IEPMResourceHandle parentOfItem1 = EPMWorkUtil.getParent(item1,getEPMServer());
				while(parentOfItem1 != null){
				if((parentOfItem1 instanceof EPMWorkItemResource) && (item2 instanceof EPMWorkItemResource)){
					if(((EPMWorkItemResource)parentOfItem1).getJazzItem().sameItemId(((EPMWorkItemResource)item2).getJazzItem())){
						return true;
					}
				}else if((parentOfItem1 instanceof EPMWorkItemResourceHandle) && (item2 instanceof EPMWorkItemResource)){
					if(((EPMWorkItemResourceHandle)parentOfItem1).getJazzItemHandle().sameItemId(((EPMWorkItemResource)item2).getJazzItem())){
						return true;
					}
				}else if((parentOfItem1 instanceof EPMWorkItemResource) && (item2 instanceof EPMWorkItemResourceHandle)){
					if(((EPMWorkItemResource)parentOfItem1).getJazzItem().sameItemId(((EPMWorkItemResourceHandle)item2).getJazzItemHandle())){
						return true;
					}
				}else if((parentOfItem1 instanceof EPMWorkItemResourceHandle) && (item2 instanceof EPMWorkItemResourceHandle)){
					if(((EPMWorkItemResourceHandle)parentOfItem1).getJazzItemHandle().sameItemId(((EPMWorkItemResourceHandle)item2).getJazzItemHandle())){
						return true;
					}
				}
				// The walk ends when getParent returns null at the top of the hierarchy.
				parentOfItem1 = EPMWorkUtil.getParent(parentOfItem1,getEPMServer());
			}
		}
		if(item2 != null){
			IEPMResourceHandle parentOfItem2 = EPMWorkUtil.getParent(item2,getEPMServer());
				while(parentOfItem2 != null){
				if((parentOfItem2 instanceof EPMWorkItemResource) && (item1 instanceof EPMWorkItemResource)){
					if(((EPMWorkItemResource)parentOfItem2).getJazzItem().sameItemId(((EPMWorkItemResource)item1).getJazzItem())){
						return true;
					}
				}else if((parentOfItem2 instanceof EPMWorkItemResourceHandle) && (item1 instanceof EPMWorkItemResource)){
					if(((EPMWorkItemResourceHandle)parentOfItem2).getJazzItemHandle().sameItemId(((EPMWorkItemResource)item1).getJazzItem())){
						return true;
					}
				}else if((parentOfItem2 instanceof EPMWorkItemResource) && (item1 instanceof EPMWorkItemResourceHandle)){
					if(((EPMWorkItemResource)parentOfItem2).getJazzItem().sameItemId(((EPMWorkItemResourceHandle)item1).getJazzItemHandle())){
						return true;
					}
				}else if((parentOfItem2 instanceof EPMWorkItemResourceHandle) && (item1 instanceof EPMWorkItemResourceHandle)){
					if(((EPMWorkItemResourceHandle)parentOfItem2).getJazzItemHandle().sameItemId(((EPMWorkItemResourceHandle)item1).getJazzItemHandle())){
						return true;
					}
				}
				parentOfItem2 = EPMWorkUtil.getParent(parentOfItem2,getEPMServer());
			}
		}
		
		return false;
	}

	

}
