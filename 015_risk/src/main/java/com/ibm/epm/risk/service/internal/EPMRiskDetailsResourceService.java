package com.ibm.epm.risk.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.risk.service.util.EPMRiskConstants.FIELD_IDENTIFIERS;
import com.ibm.epm.risk.service.util.EPMRiskUtil;
import com.ibm.epm.risk.serviceability.RiskExceptionUtil;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * Resource service for riskdetails. The resource must be contained in a parent. Saving applies
 * POST parameters: scalar and date attributes, plus JSON change lists for mitigation strategies
 * and contingency plans, each with nested actions.
 */
public class EPMRiskDetailsResourceService extends AbstractEPMResourceService {

    private static final Log log = LogFactory
        .getLog(EPMRiskDetailsResourceService.class.getName());

    /**
     * Create a new riskdetails resource, populating the mitigation/contingency details,
     * strategies and their actions.
     * 
     * @param resource
     *            - resource the request acts on.
     * @param request
     *            - the current request from the client.
     * @param context
     *            - the context for the current operation.
     * @return handle of the riskdetails resource
     * @throws EPMException
     */
    @Override
    public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
        MessageContext context) throws EPMException {
        return createOrUpdateRiskDetails(resource, context);
    }

    /**
     * Update a riskdetails resource, populating the mitigation/contingency details,
     * strategies and their actions.
     * 
     * @param resource
     *            - resource the request acts on.
     * @param request
     *            - the current request from the client.
     * @param context
     *            - the context for the current operation.
     * @throws EPMException
     */
    @Override
    public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext context)
        throws EPMException {
        createOrUpdateRiskDetails(resource, context);

    }

    /**
     * Get RepositoryItemService
     * 
     * @return IRepositoryItemService
     */
    private IRepositoryItemService getRepositoryItemService() {
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }

	/**
	 * Creates or updates the riskdetails resource.
	 * 
	 * @param resource riskdetails resource
	 * @param messageContext message context
	 * @return riskdetails handle
	 * @throws EPMException error creating or updating riskdetails resource
	 */
	private IEPMResourceHandle createOrUpdateRiskDetails(IEPMResource resource, MessageContext messageContext) 
			throws EPMException {
		//Must be contained in a parent resource.
		if(resource.getContainingResource() != null){
			// Attributes are filled, and strategies created, updated or unbound, before the
			// details resource is saved, so the save includes the changed references.
			populateRiskDetails(resource, messageContext);
			// populate mitigation strategy and their actions
			updatestrategyReference(FIELD_IDENTIFIERS.RISK.RISK_MITIGATION_STRATEGY, resource,
					messageContext);
			// populate contingency plan and their actions
			updatestrategyReference(FIELD_IDENTIFIERS.RISK.RISK_CONTINGENCY_PLAN, resource,
					messageContext);
	    	// Reached only with a containing resource. Otherwise
	    	// RISK_DETAILS_CANNOT_UPDATE_INDEPENDENLTY is thrown and nothing is saved.
	    	return getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
		} else throw new EPMException("RISK_DETAILS_CANNOT_UPDATE_INDEPENDENLTY");
	}

    /**
     * Populates mitigation/contingency details for riskdetails Resource
     * 
     * @param resource
     *            - resource the request acts on.
     * @param messageContext
     *            - the context holding the current request from the client.
     * @throws EPMException
     */
    public void populateRiskDetails(IEPMResource resource, MessageContext messageContext)
        throws EPMException {

        // Values come from the request's POST parameters, not from the resource itself.
        EPMRequest request = messageContext.getEPMRequest();
        Map<String, String[]> postParametersMap = request.getPostParametersMap();

        this.updateAttribute(FIELD_IDENTIFIERS.RISK.RISK_CONSEQUENCES_COST, postParametersMap,
            resource);
        this.updateAttribute(FIELD_IDENTIFIERS.RISK.RISK_IMPACT, postParametersMap, resource);
        this.updateAttribute(FIELD_IDENTIFIERS.RISK.RISK_PRECISION, postParametersMap, resource);
        this.updateAttribute(FIELD_IDENTIFIERS.RISK.RISK_PROBABILITY, postParametersMap, resource);

        // date attribute
        this.updateDateAttribute(FIELD_IDENTIFIERS.RISK.RISK_IDENTIFIED_DATE, postParametersMap,
            resource);
        // date attribute
        this.updateDateAttribute(FIELD_IDENTIFIERS.RISK.RISK_OCCURRED_DATE, postParametersMap,
            resource);

    }

    /**
     * Updates given riskdetails resource with the given attributes.
     * 
     * @param id
     *            of the attribute.
     * @param postParametersMap
     *            for the given resource.
     * @param resource
     *            in use.
     */
    private void updateAttribute(String id, Map<String, String[]> postParametersMap,
        IEPMResource resource) throws EPMException {
        // Only the first value is used. A missing key, null array, null value or blank value
        // leaves the attribute unchanged, so a blank submission cannot clear it.
        if (postParametersMap.containsKey(id) && postParametersMap.get(id) != null) {
            if (postParametersMap.get(id)[0] != null
                && postParametersMap.get(id)[0].trim().length() > 0) {
                resource.modify(id, postParametersMap.get(id)[0]);

                if (log.isTraceEnabled()) {
                    // Log the parameter string to trace log
                    StringBuilder debugValue = new StringBuilder();
                    debugValue.append("Attribute: ").append(id);
                    debugValue.append("\t\tValue: ").append(postParametersMap.get(id)[0]);
                    log.trace(debugValue.toString());
                }
            }
        }
    }

    /**
     * Updates given riskdetails resource with the given date attributes.
     * 
     * @param id
     *            of the attribute.
     * @param postParametersMap
     *            for the given resource.
     * @param resource
     *            in use.
     */
    private void updateDateAttribute(String id, Map<String, String[]> postParametersMap,
        IEPMResource resource) throws EPMException {
        if (postParametersMap.containsKey(id) && postParametersMap.get(id) != null) {

            try {
                String strDate = postParametersMap.get(id)[0];
                // The exact, case-sensitive string "NULL" clears the date. Blank input leaves it
                // unchanged.
                if (strDate != null && strDate.equals("NULL")) {
                    resource.modify(id, null);

                    if (log.isTraceEnabled()) {
                        // Log the parameter string to trace log
                        StringBuilder debugValue = new StringBuilder();
                        debugValue.append("Attribute: ").append(id);
                        debugValue.append("\t\tValue: ").append("NULL");
                        log.trace(debugValue.toString());
                    }
                }
                else if (strDate != null && strDate.trim().length() > 0) {

                    // The time of day is dropped, so the stored Timestamp string always shows
                    // 00:00:00.0 as its time part.
                    Date date = DateUtil.convertToCalendarNoTime(strDate).getTime();
                    // Create a timestamp for the given date.
                    Timestamp timestamp = new Timestamp(date.getTime());

                    resource.modify(id, timestamp.toString());

                    if (log.isTraceEnabled()) {
                        // Log the parameter string to trace log
                        StringBuilder debugValue = new StringBuilder();
                        debugValue.append("Attribute: ").append(id);
                        debugValue.append("\t\tValue: ").append(date.toString());
                        log.trace(debugValue.toString());
                    }
                }
            }
            catch (ParseException ex) {
                // An unparseable date surfaces as an EPMException carrying the parse message.
                // Attributes already modified on the resource stay modified in memory, but the
                // save is not reached.
                throw new EPMException(ex.getMessage());
            }
        }
    }

	/**
	 * Creates, updates or deletes the strategies referenced by a riskdetails resource.
	 * 
	 * @param id
	 *            ID of the strategy reference attribute
	 * @param details
	 *            riskdetails resource
	 * @param messageContext
	 *            message context
	 * @throws EPMException
	 *             exception updating reference
	 */
	private void updatestrategyReference(String id, IEPMResource details,
			MessageContext messageContext) throws EPMException {
		EPMRequest request = messageContext.getEPMRequest();
		Map<String, String[]> postParametersMap = request.getPostParametersMap();

		// Each parameter value is a separate JSON change. Only entries whose "riskstrategy" value
		// is a JSON object are acted on; others are ignored.
		if (postParametersMap.containsKey(id) && postParametersMap.get(id) != null) {
			String[] changes = postParametersMap.get(id);
			for (String ps : changes) {
				JSONObject object = EPMRiskUtil.parseJSON(ps);
				Object jsonObject = object.get("riskstrategy");
				if (jsonObject != null && jsonObject instanceof JSONObject) {
					JSONObject params = (JSONObject) jsonObject;
					// Deletion needs "delete" equal to "true" (case-insensitive) and an "id". An
					// entry without an id is always treated as a new strategy, whatever its delete
					// flag.
					if (params.get("delete") != null && params.get("id") != null
							&& "true".equalsIgnoreCase((String) params.get("delete"))) {
						// if delete then delete details of strategy
						IEPMResourceHandle referenceHandle = details.getReference(id,
								(String) params.get("id"));
						IEPMResource strategyLoaded = getEPMServer().resolveResource(referenceHandle,
								ResourceProfile.createFullProfile(referenceHandle)); // resolve
						// delete actions related to strategy
						IEPMResourceHandle[] actions = strategyLoaded.getReferences("actions");
						// Every action is checked before anything is unbound. One action linked to
						// a task aborts this strategy's delete with ACTION_HAS_LINK_WORKITEM, and
						// the strategy is left unchanged.
						for (IEPMResourceHandle action : actions) {
							validateActionHasLinkToWorkItem(action);
						}

						// The strategy is unbound from the details before it is deleted with its
						// actions.
						details.removeReference(id, referenceHandle); // unbind strategy

						referenceHandle.getResourceService().deleteResource1(strategyLoaded, messageContext); // delete
						// strategy
					}
					else if (params.get("id") != null) {
						// if has ID, find related strategy
						IEPMResourceHandle referenceHandle = details.getReference(id,
								(String) params.get("id"));
						IEPMResource strategyLoaded = getEPMServer().resolveResource(referenceHandle,
								ResourceProfile.createFullProfile(referenceHandle)); // resolve
						// For an existing strategy, summary, description and nested actions are
						// applied first, then the strategy is saved through its own service.
						populateStrategy(strategyLoaded, params, messageContext);
						referenceHandle.getResourceService().updateResource1(strategyLoaded,
								messageContext.getEPMRequest(), messageContext);
					}
					else {
						// create strategy
						IEPMResource strategyLoaded = details.createReference(id);
						// For a new strategy, its actions are created as references before the
						// strategy itself is created.
						populateStrategy(strategyLoaded, params, messageContext);
						strategyLoaded.getResourceService().createResource1(strategyLoaded, request,
								messageContext);
					}
				}
			}
		}
	}

    private void populateStrategy(IEPMResource resource, JSONObject params,
        MessageContext messageContext) throws EPMException {
        /* Determine if summary/description has changed. */
        EPMRiskUtil.populateAttribute(resource, params, "summary");
        EPMRiskUtil.populateAttribute(resource, params, "description");

        updateActionReference(resource, messageContext, params);
    }

    /**
     * Delete strategies with associated actions
     */
    @Override
    public void deleteResource1(IEPMResourceHandle handle,
        MessageContext messageContext) throws EPMException {
        // A full profile is resolved so both reference lists are available. Mitigation strategies
        // are deleted first, then contingency plans, and the details resource last.
        IEPMResource resource = getEPMServer().resolveResource(handle,
            ResourceProfile.createFullProfile(handle));
        IEPMResourceHandle[] plans = resource
            .getReferences(FIELD_IDENTIFIERS.RISK.RISK_MITIGATION_STRATEGY);
        for (IEPMResourceHandle plan : plans) {
            plan.getResourceService().deleteResource1(plan, messageContext);
        }

        plans = resource.getReferences(FIELD_IDENTIFIERS.RISK.RISK_CONTINGENCY_PLAN);
        for (IEPMResourceHandle plan : plans) {
            plan.getResourceService().deleteResource1(plan, messageContext);
        }

        getEPMServer().deleteResource(handle, getRepositoryItemService());

    }

    /**
     * Updates the actions of a strategy. Each action is created or its values updated from the
     * JSON object in the POST parameters. If the object indicates the action is to be deleted, the
     * action is unbound from the strategy, and deleted.
     * 
     * @param strategy
     *            Risk strategy
     * @param messageContext
     *            HTTP request and response messages
     * @param params
     *            JSON object
     * @throws EPMException
     *             exception in EPM
     */
    private void updateActionReference(IEPMResource strategy, MessageContext messageContext,
        JSONObject params) throws EPMException {
        // Prepare for strategy actions change.
        if (params.containsKey("actions") && params.get("actions") != null) {
            JSONArray array = (JSONArray) params.get("actions");
            // Non-object entries in the actions array are skipped. Delete and id follow the same
            // rules as for strategies.
            for (Object obj : array) {
                if (obj instanceof JSONObject) {
                    // Handle each potential update on the array.
                    IEPMResource action = null;
                    JSONObject params2 = (JSONObject) obj;
                    if (params2.get("delete") != null
                        && "true".equalsIgnoreCase((String) params2.get("delete"))
                        && params2.get("id") != null) {
                        // Resolve action to be unbound
                        IEPMResourceHandle referenceHandle = strategy.getReference("actions",
                            (String) params2.get("id"));
                        // An action linked to a task cannot be deleted. The check runs before the
                        // reference is removed, so a failure leaves the strategy unchanged.
                        validateActionHasLinkToWorkItem(referenceHandle);
                        // Remove reference to action
                        strategy.removeReference("actions", referenceHandle);
                        referenceHandle.getResourceService().deleteResource1(referenceHandle,
                            messageContext);
                    }
                    else if (params2.get("id") != null) {
                        IEPMResourceHandle referenceHandle = strategy.getReference("actions",
                            (String) params2.get("id"));
                        action = getEPMServer().resolveResource(referenceHandle,
                            ResourceProfile.createFullProfile(referenceHandle)); // resolve
                        populateAction(action, params2);
                        referenceHandle.getResourceService().updateResource1(action,
                            messageContext.getEPMRequest(), messageContext);

                        // Only existing actions can get a linked work item, and only after their
                        // update is saved. Newly created actions get none here.
                        createLinkedWorkItem(action, strategy.getContainingResource(), params2,
                            messageContext.getEPMRequest(), messageContext);
                    }
                    else {
                        action = strategy.createReference("actions");
                        populateAction(action, params2);
                        action.getResourceService().createResource1(action,
                            messageContext.getEPMRequest(), messageContext);
                    }
                }
            }
        }
    }

    /**
     * Populates a resource for an action
     * 
     * @param action
     *            Primary action
     * @param params
     *            JSON object
     * @throws EPMException
     *             exception in EPM
     */
    private void populateAction(IEPMResource action, JSONObject params) throws EPMException {
        /* Determine if summary/cost/duration has changed. */
        EPMRiskUtil.populateAttribute(action, params, "summary");
        EPMRiskUtil.populateAttribute(action, params, "cost");
        EPMRiskUtil.populateAttribute(action, params, "duration");

    }

    /**
     * Create a work item linked to the action
     * 
     * @param action
     * @param risk
     * @param params
     * @param request
     * @param messageContext
     * @throws EPMException
     */
    private void createLinkedWorkItem(IEPMResource action, IEPMResourceHandle risk, JSONObject params,
        EPMRequest request, MessageContext messageContext) throws EPMException {

        // The non-null "createtask" value becomes the new work item's type.
        if (params.containsKey("createtask") && (params.get("createtask") != null)) {
            // Find the parent of the risk and link the task to it
            if (risk != null && risk.getContainingResource() != null) {
                // The strategy's container is the risk, and its container is taken as the risk's
                // work item. If that work item has no parent, it is linked to its project before
                // the task is created.
                IWorkItemHandle riskHandle = (IWorkItemHandle) risk.getContainingResource()
                    .getHandle();
                IEPMResourceHandle[] pHandles = getEPMServer().getLinkedResourcesForSource(
                    new EPMWorkItemResourceHandle(riskHandle),
                    "com.ibm.team.workitem.linktype.parentworkitem");
                if (pHandles == null || pHandles.length == 0) {

                    IEPMResourceHandle project = EPMWorkUtil.getProject(
                        new EPMWorkItemResourceHandle(riskHandle), getEPMServer());

                    if (project != null) {
                        getEPMServer().createLink("com.ibm.team.workitem.linktype.parentworkitem",
                            riskHandle, project.getHandle());
                    }

                }
            }
            // If a link to task already exists then skip.
            IEPMResourceHandle[] existinglinks = getEPMServer().getLinkedResourcesForSource(action,
                "com.ibm.epm.risk.createdtask");
            // At most one created task per action. An existing link returns early, so repeated
            // saves do not create duplicates.
            if (existinglinks != null && existinglinks.length > 0 && existinglinks[0] != null) {
                return;
            }

            IEPMResource workItem = new EPMWorkItemResource("workitems");
            Map<String, String[]> wiParams = new HashMap<String, String[]>();
            wiParams.put("summary", new String[] { (String) action.getValue("summary") });
            wiParams.put("workItemType", new String[] { (String) params.get("createtask") });
            wiParams.put("Parent",
                new String[] { request.getResourceUri() + "/" + request.getResourceId() });
            // Duration defaults to 1 when unset. For example, a duration of 5 gives
            // "startDate=<now with time>,duration=5".
            String duration = Integer.toString(action.getValue("duration") != null ? ((Integer) action
                .getValue("duration")).intValue() : 1);
            String value = "startDate="
                + DateUtil.convertToStringWithTime(Calendar.getInstance())
                + ","
                + "duration"
                + "=" + duration;
                wiParams.put("proposedSchedule", new String[] { value });
                // Lends the work-item parameters to the request for the creation, then gives the
                // request its own POST parameters back.
                Map<String, String[]> postParametersMap = request.getPostParametersMap();
                messageContext.getEPMRequest().setPostParametersMap(wiParams);

                IEPMResourceHandle created = workItem.getResourceService().createResource1(
                    workItem, request, messageContext);
                messageContext.getEPMRequest().setPostParametersMap(postParametersMap);

                if (workItem != null) {
                    getEPMServer().linkResources(action, created, "com.ibm.epm.risk.createdtask");
                    if (log.isTraceEnabled()) {
                        // Log the parameter string to trace log
                        StringBuilder debugValue = new StringBuilder(
                            "Created Link: com.ibm.epm.risk.createdtask");
                        log.trace(debugValue.toString());
                    }
                }
                // remove the added proposedSchedule before the next action
                wiParams.remove("proposedSchedule");
            }
        }

    /**
     * Validates whether the action resource has a link to work item
     * 
     * @param referenceHandle
     *            of the action resource that is deleted.
     * @throws EPMException
     */

    private void validateActionHasLinkToWorkItem(IEPMResourceHandle referenceHandle)
        throws EPMException {
        IEPMResource resourceAction = getEPMServer().resolveResource(referenceHandle,
            ResourceProfile.createFullProfile(referenceHandle));
        IEPMResourceHandle[] actionRefHandle = resourceAction
            .getLinkedResources("task");
        // Any linked resource under "task" blocks deletion with ACTION_HAS_LINK_WORKITEM.
        if (actionRefHandle != null && actionRefHandle.length > 0) {
            EPMException e = RiskExceptionUtil.returnEPMException("ACTION_HAS_LINK_WORKITEM");
            throw e;
        }
    }

}
