/*
 * Declares work-item operations on top of the shared WBS contract. These find the project work
 * item for an item or an iteration, compute percentages, build self links and profiles, remove
 * items and list a project's work items. It also holds link-type constants for parent/child and
 * blocks/depends links, resolved from the link-type registry when the interface is initialized. A
 * getter and setter pair exposes a schedule service.
 */
package com.ibm.epm.wbs.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.service.IEPMScheduleService;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.List;
import java.util.Map;

public interface IWorkItemFacade extends IWBSFacade {
	/**
	 * Resolved by id from the registry singleton when the interface is initialized, so every
	 * implementer shares this one link type.
	 */
	public static final ILinkType parentChildLinkType = ILinkTypeRegistry.INSTANCE
	.getLinkType("com.ibm.team.workitem.linktype.parentworkitem"); //$NON-NLS-1$
	
	/**
	 * Reads an end point from parentChildLinkType, so it must stay declared after that field,
	 * which has to be resolved first.
	 */
	public static final IEndPointDescriptor parentDescriptor = parentChildLinkType
			.getSourceEndPointDescriptor();
	
	public static final IEndPointDescriptor childDescriptor = parentChildLinkType.getTargetEndPointDescriptor();

	/**
	 * Resolved the same way as the parent/child type, but for blocks/depends links.
	 */
	public static final ILinkType blocksDependsLinkType = ILinkTypeRegistry.INSTANCE
			.getLinkType("com.ibm.team.workitem.linktype.blocksworkitem"); //$NON-NLS-1$

	/**
	 * Like the parent/child ends, these depend on being declared after blocksDependsLinkType.
	 */
	public static final IEndPointDescriptor blocksDescriptor = blocksDependsLinkType
			.getSourceEndPointDescriptor();
	
	public static final IEndPointDescriptor dependsDescriptor = blocksDependsLinkType.getTargetEndPointDescriptor();
	
	public IWorkItem getProject(IEPMServer server, IItemHandle iItemHandle) throws EPMException;
	
	/**
	 * Returns a map from name to value, whose keys are set by the implementer rather than by this
	 * signature.
	 */
	public Map<String, Object> getWorkItemPercentages(IEPMServer server, IEPMCalendarUtilityService calendarUtilityService, IEPMWorkUtilityService epmWorkUtilityService, IEPMResourceHandle epmWorkItemResourceHandle,
			IEPMResource resource) throws EPMException;
	
	public ResourceProfile<IWorkItem> getSimpleProfile();
	
	public Link getSelfLink(IItemHandle itemHandle, IEPMServer server, IEPMWorkUtilityService epmWorkUtilityService, IEPMCalendarUtilityService calendarUtilityService)
			throws EPMException;

	public IWorkItem getProjectFromIteration(IEPMServer server, IIterationHandle iterationHandle) throws EPMException;

	public IEPMResourceHandle getCalendarLink(IEPMServer server, IItemHandle handle) throws EPMException;
	
	public IEPMScheduleService getScheduleService();
	public void setScheduleService(IEPMScheduleService scheduleService);

	/**
	 * Takes the concrete ItemHandle model class rather than IItemHandle. The flag is a boxed
	 * Boolean, which can be null, unlike a primitive boolean.
	 */
	public void removeRTCItem(IEPMServer epmServer, ItemHandle rtcItemHandle, Boolean isAdvancedProperty)
			throws EPMException;
	
	/**
	 * Returns the handles of all work items in the given project.
	 */
	public List<IItemHandle> getAllWorkItemsInProject(IItemHandle projectHandle, IEPMServer server) throws EPMException;
}
