/*
 * Base for WBS resource services that decides which update actions a posted request triggers,
 * copies the integration link into a loaded resource, checks whether a handle belongs to an EPM
 * project area, and orders work item handles by their rpcSequenceValue string extension. activate
 * must run before isEPMProjectAreaResource, because that method uses the work utility service
 * stored there. Sorting issues one query for items carrying the sequence key, and a second query
 * when only some of them do, and then appends the unsorted rest.
 */
package com.ibm.epm.wbs.service.internal;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMFilterQueryResults;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceHandle;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.wbs.operations.AbstractWBSOperation;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.component.util.Constants;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.work.service.util.RTCConstants;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.IURIReference;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class AbstractWBSService extends AbstractEPMResourceService implements IEPMFilterQueryResults {

	IEPMCalendarUtilityService fEPMCalendarUtilityService;
	IRepositoryItemService fRepoService = null;
	IEPMWorkUtilityService fEPMWorkUtilityService = null;
	
	
	/**
	 * The services are looked up once at activation and kept in instance fields; before this runs
	 * they are null.
	 */
	protected void activate() {
		super.activate();
		fEPMCalendarUtilityService = (IEPMCalendarUtilityService)getService(IEPMCalendarUtilityService.class);
		fRepoService = (IRepositoryItemService)getService(IRepositoryItemService.class);
		fEPMWorkUtilityService = (IEPMWorkUtilityService)getService(IEPMWorkUtilityService.class);
	}	
	
	
	/**
	 * Posted parameter names that, when present, mean the work item itself is being updated.
	 */
	private static String[] HANDLED_WORK_ITEM_FIELDS = {
		"summary", 
		Constants.PROGRAM.FIELD_IDENTIFIERS.NAME, 
		"proposedSchedule", 
		"description", 
		RTCConstants.WorkItemFields.OWNER,
		"action"};

	protected void checkAndAddAction(AbstractWBSOperation createOp, Map<String, String[]> postParams, String paramName, String actionID) {

		if (EPMWorkUtil.isParamPresent(postParams, paramName)) {		
			createOp.addAction(actionID);
		}
	}

	protected void checkAndAddUpdateAction(AbstractWBSOperation createOp, Map<String, String[]> postParams, String actionID) {
		boolean paramPresent = false;
		// The loop does not stop at the first match, but the action is added at most once because
		// only the flag is set here.
		for (int i=0; i<HANDLED_WORK_ITEM_FIELDS.length; i++) {
			if (EPMWorkUtil.isParamPresent(postParams, HANDLED_WORK_ITEM_FIELDS[i])) {
				paramPresent = true;
			}
		}
		// A posted sequence value alone also triggers the update action, so reordering counts as
		// an update.
		if (EPMWorkUtil.isParamPresent(postParams, "rpcSequenceValue")) {
			paramPresent = true;
		}

		if (paramPresent){
			createOp.addAction(actionID);
		}
	}
	
	protected void storeIntegrationLink(IWorkItemHandle workItemHandle, EPMWorkItemResource loadedResource) throws EPMException{
		Collection<ILink> links = getEPMServer().getLinksForLinkType(workItemHandle, "com.ibm.epm.work.linktype.integration");
		// Only the first integration link is stored; its target reference must be a URI reference
		// or the cast fails.
		if (!links.isEmpty()) {
			ILink link =  links.iterator().next();
			IReference source = link.getTargetRef();
			URI uri = ((IURIReference)source).getURI();
			loadedResource.populateWithAttribute("integrationLink", uri.toString());
		}
	}
	
	public boolean isEPMProjectAreaResource(Object resourceHandle) throws EPMException {
		
		IWorkItemHandle wiHandle = null;
		IIterationHandle iterationHandle = null;
		
		// The generic EPMResourceHandle case comes after the specific types, so any handle
		// matching one of those earlier checks is resolved to its project area instead of being
		// accepted outright.
		if (resourceHandle instanceof EPMWorkItemResourceHandle) {
			EPMWorkItemResourceHandle wbsElement = (EPMWorkItemResourceHandle) resourceHandle;
			wiHandle = wbsElement.getJazzItemHandle();
		} else if (resourceHandle instanceof IWorkItemHandle) {
			wiHandle = (IWorkItemHandle) resourceHandle;
		} else if (resourceHandle instanceof IIterationHandle) {
			iterationHandle = (IIterationHandle) resourceHandle;
		} else if (resourceHandle instanceof EPMIterationResourceHandle) {
			EPMIterationResourceHandle iterationResHandle = (EPMIterationResourceHandle) resourceHandle;
			iterationHandle = iterationResHandle.getJazzItemHandle();
		} else if (resourceHandle instanceof EPMResourceHandle) {
			return true;
		}else {
			return false; // this is nonEPM resource
		}
		
		IProjectAreaHandle projectArea = null;
		
		// delegate to corresponding service depending on the type of the resource handle
		if (wiHandle != null) {
			
			// Work items are resolved with the facade's simple profile just to read their project
			// area; iterations go through their parent development line.
			IWorkItem workItem = getEPMServer().resolveIItemHandle(wiHandle, WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
			projectArea = workItem.getProjectArea();
		} else if (iterationHandle != null) {
			IDevelopmentLine devLine = EPMWorkUtil.getParentDevLine(iterationHandle, getEPMServer());
			projectArea = devLine.getProjectArea();
		} else {
			return false;
		}		
		// Uses the service set in activate, so calling this before activation fails with a
		// NullPointerException.
		return fEPMWorkUtilityService.isEPMProjectArea(projectArea);
	}
	
	public IEPMResourceHandle[] getSorted(IEPMResourceHandle[] resourceHandles) throws EPMException {
		IEPMResourceHandle[] linkedObjects = null;
		BaseWorkItemQueryModel.WorkItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		
		// when we query in extension attribute we filter only work items
		if (resourceHandles.length > 0 && 
			(resourceHandles[0] instanceof EPMWorkItemResourceHandle || 
			resourceHandles[0] instanceof EPMWorkItemResource)) {
			
			// when we order we need to filter only items in PA
			UUID[] list = new UUID[resourceHandles.length];
			int i = 0;
			for (IEPMResourceHandle item : resourceHandles) {
				list[i++] = item.getHandle().getItemId();
			}

			IItemQuery itemwiQuery = (IItemQuery) IItemQuery.FACTORY
					.newInstance(queryModel);
			// Matches only the given items that have an rpcSequenceValue extension and orders them
			// ascending by its string value.
			IPredicate predicate = queryModel.itemId()._in(list)
					._and(queryModel.stringExtensions().key()._eq("rpcSequenceValue"));
			itemwiQuery.filter(predicate);

			IStringField sequenceValue = queryModel.stringExtensions().value();
			itemwiQuery.orderByAsc(sequenceValue);
			List<IItemHandle> wiHandlesList = getEPMServer().runQuery(
					itemwiQuery, new Object[] {}, -1);
			
			if (wiHandlesList != null) {
				// When the sorted query returns fewer items than were passed in, some lack a
				// sequence value. For example, with 5 handles of which 3 have a value, the result
				// is those 3 in sequence order followed by the other 2.
				if (wiHandlesList.size() != resourceHandles.length) {
					// check if there are any non-EPM items in result list
					if (wiHandlesList.size() > 0) {
						IItemQuery nonEPMItemwiQuery = (IItemQuery) IItemQuery.FACTORY
								.newInstance(queryModel);
						// Items that were not matched by the sorted query are appended after
						// the sorted ones, in query order.
						UUID[] sortedIds = new UUID[wiHandlesList.size()];
						for (int j = 0; j < sortedIds.length; j++) {
							sortedIds[j] = wiHandlesList.get(j).getItemId();
						}
						// Picks the given items missing from the sorted result, so no item appears
						// twice.
						IPredicate nonEPMWIpredicate = queryModel.itemId()._in(list)
								._and(queryModel.itemId()._in(sortedIds)._not());
						nonEPMItemwiQuery.filter(nonEPMWIpredicate);
						
						List<IItemHandle> nonEPMWIHandlesList = getEPMServer().runQuery(
								nonEPMItemwiQuery, new Object[] {}, -1);
						
						List<IItemHandle> fullWIHandlesList = new ArrayList<IItemHandle>(wiHandlesList.size() + nonEPMWIHandlesList.size());
						fullWIHandlesList.addAll(wiHandlesList);
						fullWIHandlesList.addAll(nonEPMWIHandlesList);						

						linkedObjects = getEPMServer().getResourceHandlesFromItemHandles(fullWIHandlesList.toArray());
					} else {
						
						// if the result list empty, return list of non-EPM work items an do not sort it
						linkedObjects = resourceHandles;
					}
					
				} else {
					
					linkedObjects = getEPMServer().getResourceHandlesFromItemHandles(wiHandlesList.toArray());
				}
			}
			
		} else {
			linkedObjects = resourceHandles;
		}
		
		// Is null if the sorted query returned a null list, because linkedObjects is then never
		// assigned.
		return linkedObjects;
	}	
}
