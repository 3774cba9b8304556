/*
 * Builds and runs a repository data query that returns handles of the work items linked by a
 * parent-work-item link to a given parent item. The constructor takes the EPM server from the
 * utility service and fixes the work item query model root. queryForAllImmediateLevelChildren
 * builds a link query through getQueryForAllWorkItemChildren, whose filter comes from
 * getPredicateForAllWorkItemChildren, runs it on the server and casts each result to a work item
 * handle. Both fields are set once in the constructor and read on every query run.
 */
package com.ibm.epm.work.service.internal;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

/**
 * Used to get the immediate first level children for a given workitem
 * (Usually a project)
 */
public class WorkItemQueryHelper {
	
	private IItemQuery fWorkItemQuery;
	private BaseWorkItemQueryModel.WorkItemQueryModel 	fWorkItemQueryModel;
	private IEPMServer fEPMServer;
	private IItemType fWorkItemType;
	
	WorkItemQueryHelper(final EPMWorkUtilityService epmWorkUtilityService) {
		super();
		
		initializeServices(epmWorkUtilityService);
		
		initializeQueryAndModels();
	}

	/**
	 * @param epmWorkUtilityService the service providing the EPM server
	 */
	private void initializeServices(final EPMWorkUtilityService epmWorkUtilityService) {
		this.fEPMServer = epmWorkUtilityService.fEPMServer;
	}

	private void initializeQueryAndModels() {
		
		this.fWorkItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		this.fWorkItemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(fWorkItemQueryModel);
		// Passed to runDataQuery so the selected id and state id pairs come back as work item
		// handles.
		this.fWorkItemType = IWorkItem.ITEM_TYPE;
	}
	
	/**
	 * The query is used to fetch the first level children of a given workitem (to which this child workitem
	 * links to as parent) qualifying some predicates like workitemfilters or workitem type.
	 *
	 * @throws EPMException
	 */
	public IWorkItemHandle[] queryForAllImmediateLevelChildren(final UUID projectID) throws EPMException {
		
		IWorkItemHandle[] workItemHandles = null;
		
		IDataQuery query = getQueryForAllWorkItemChildren(projectID);
		
		// The argument array is empty because the parent UUID is written into the predicate as a
		// literal rather than bound as a parameter.
		IItemHandle[] itemHandles = fEPMServer.runDataQuery(query, new Object [] {}, fWorkItemType, -1);
		
		// No match yields null rather than an empty array, so callers must check for null.
		if (itemHandles != null && itemHandles.length > 0) {
			
			workItemHandles = new IWorkItemHandle[itemHandles.length];

			for (int i = 0; i < itemHandles.length; i++) {
				// The cast relies on the query's item type being the work item type.
				workItemHandles[i] = (IWorkItemHandle) itemHandles[i];
			}

			return workItemHandles;
		}
		
		return workItemHandles;
	}
	
	/**
	 *  Create a secondary data query model to return all the children connected to a 
	 *  workitem by the link type "Parentworkitem"
	 * 
	 * @return IDataQuery 				 The datamodel with the query on root
	 */
	private IDataQuery getQueryForAllWorkItemChildren(final UUID projectID) {
		
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
		
		// The link's source is the child and its target is the parent, so selecting the source id
		// returns the children.
		IUUIDField field = linkModel.sourceRef().referencedItem().itemId();
		
		// The state id is read through the source resolved as a work item, so each row names a
		// specific state of a child and not only its id.
		IField stateIdField = AbstractQueryPathModel.getImplementation(
				linkModel.sourceRef().referencedItem()._target(fWorkItemQueryModel)).getField(IItem.STATE_ID_PROPERTY);

		query.select(field, stateIdField);

		IPredicate predicate = getPredicateForAllWorkItemChildren(projectID, linkModel);
		
		query.filter(predicate);		

		// Removes duplicate rows, as when one child has more than one matching parent link to the
		// same item.
		query.distinct();

		return query;
	}

	/**
	 * @param linkModel
	 * @return AND (AND (	PARENT_WORK_ITEM_LINK_TYPE,
							TARGET_WORK_ITEM_IS_THE_GIVEN_PROJECT	),
					OR (	NOT_REMOVED_AND_NOT_PLANNED_FOR_NON_PROJECT_CHILDREN,
							NOT_REMOVED_PROJECT_CHILDREN	))
	 */
	private IPredicate getPredicateForAllWorkItemChildren(
			final UUID projectID, 
			final BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel) {
		
		// Restricts the links to the parent-work-item link type.
		IPredicate parentChildLinkNamePredicate = linkModel.name()._eq("com.ibm.team.workitem.linktype.parentworkitem");
			
		IPredicate childrenLinkedToParentPredicate = linkModel.targetRef().referencedItem().itemId()._eq(projectID);
		
		// Passes when the index of the "wbs_removed" marker in the internal tags is at most 0; an
		// absent marker passes, and so does a marker that sits at the very start.
		IPredicate childrenWorkItemsPredicate = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(fWorkItemQueryModel)).
				internalTags()._indexOf("wbs_removed")._ltOrEq(0); 
		IPredicate childrenWorkItemsNotPlannedForPredicate = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(fWorkItemQueryModel)).target()._isNull();
		
		IPredicate childWorkItemProjectTypePredicate = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(fWorkItemQueryModel)).workItemType()._eq("project");
		
		// Non-project children are kept only if their target is also null.
		IPredicate workItemsLinkedToParentPredicate = 
			childrenWorkItemsPredicate._and(childrenWorkItemsNotPlannedForPredicate)._and(childWorkItemProjectTypePredicate._not());		
		
					// Fresh predicate nodes are built for the project branch instead of reusing
					// the ones already combined into the non-project branch.
					childrenWorkItemsPredicate = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(fWorkItemQueryModel)).
					internalTags()._indexOf("wbs_removed")._ltOrEq(0); 
					childWorkItemProjectTypePredicate = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(fWorkItemQueryModel)).workItemType()._eq("project");
		
		// Project children are kept whatever their target holds; only the removal marker is
		// checked.
		IPredicate projectLinkedToParentPredicate = childrenWorkItemsPredicate._and(childWorkItemProjectTypePredicate);		
		
		IPredicate allChildrenLinkedToParentPredicate = workItemsLinkedToParentPredicate._or(projectLinkedToParentPredicate);
		
		// A row must match the link type and the given parent, and satisfy either the non-project
		// branch or the project branch.
		IPredicate allChildrenForParentPredicate = parentChildLinkNamePredicate._and(childrenLinkedToParentPredicate)._and(allChildrenLinkedToParentPredicate);

		return allChildrenForParentPredicate;
	}
}
