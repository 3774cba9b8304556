/*
 * Static helpers that tie resource handles for the work breakdown tree (programs, projects,
 * iterations, summary tasks, risks and plain work items) to repository items, links and queries.
 * Most methods take an IEPMServer and use it to follow named link types, resolve handles and run
 * queries. The tree walk rests on getParent and getAllChildren, and getProject, getChildren and
 * the skipping variants build on those two. Schedule helpers find proposed, planned, actual or
 * forecast schedules, through links for ordinary elements and through references for programs, and
 * then combine their dates and effort. Further helpers parse comma-separated name=value request
 * parameters, keep development line and iteration dates in step with a schedule, derive sequence
 * values from sibling work items, read process specification settings and post follow-up requests.
 */
package com.ibm.epm.work.service.util;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMPOSTRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.EPMBaselineResource;
import com.ibm.epm.component.transport.resource.EPMIterationResource;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResource;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ProcessSpecNavigatorUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.common.util.AssignmentConstants;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMScheduleQueryModel;
import com.ibm.epm.wbs.facades.IWorkItemFacade;
import com.ibm.epm.wbs.facades.WBSFacadesFactory;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.serviceability.Messages;
import com.ibm.epm.work.serviceability.WorkExceptionUtil;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.process.common.IDevelopmentLine;
import com.ibm.team.process.common.IDevelopmentLineHandle;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProcessArea;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessContainer;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IParticipantInfoCollector;
import com.ibm.team.process.internal.common.model.ElementBuilderDirectives;
import com.ibm.team.process.internal.common.model.ModelGenerator;
import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.ConfigurationDataElement;
import com.ibm.team.process.internal.common.model.specification.DataElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.process.internal.common.model.specification.ProjectConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.TeamConfigurationElement;
import com.ibm.team.process.internal.common.query.BaseProjectAreaQueryModel;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.queryast.AstQuery;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemHandleInputArg;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IContentService;
import com.ibm.team.repository.service.internal.IComponentMetadataProviderManagerService;
import com.ibm.team.repository.service.internal.IInternalTransactionService;
import com.ibm.team.repository.service.internal.IMappingService;
import com.ibm.team.repository.service.internal.IRepositoryDataMediator;
import com.ibm.team.repository.service.internal.IRepositoryRunnable;
import com.ibm.team.repository.service.internal.QueryService;
import com.ibm.team.workitem.common.internal.model.WorkItemReferences;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.internal.util.SequenceValue;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IAttributeHandle;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holder of static helpers; the class keeps no state besides constants and a logger, so callers
 * pass the server and services into each method.
 */
public class EPMWorkUtil {

    /**
     * Capitalized schedule names; the lower-camel keys that populateScheduleResource and
     * getScheduleByType compare against ("proposedSchedule" and so on) are separate literals.
     */
    public static final String PROPOSED_SCHEDULE = "ProposedSchedule";

    public static final String PLANNED_SCHEDULE = "PlannedSchedule";

    public static final String ACTUAL_SCHEDULE = "ActualSchedule";

    public static final String FORECAST_SCHEDULE = "ForecastSchedule";

    /**
     * Logger for trace output; each trace call below is guarded by isTraceEnabled, so message
     * strings are built only while tracing is on.
     */
    private static final Log log = LogFactory.getLog(EPMWorkUtil.class.getName());

    /**
     * Returns the first resource that has this element as target of the constraint link type, or
     * null when none is linked.
     */
    public static IEPMResourceHandle getConstraint(IEPMResourceHandle workElementHandle, IEPMServer server) throws EPMException {
        // Programs carry no constraint, so they return null before any server call is made.
        if (isProgram(workElementHandle)) {
            if (log.isTraceEnabled()) {
                log.trace("constraint is not valid for Program");
            }
            return null;
        }

        return getLinkedResourcesForTargetWorkitem(workElementHandle, server, "com.ibm.epm.schedule.constraint");
    }

    /**
     * A program keeps its proposed schedule as a reference on its resolved resource, while other
     * elements reach it through a link in which they are the source; both paths give the first
     * match or null.
     */
    public static IEPMResourceHandle getProposedSchedule(IEPMResourceHandle workElementHandle, IEPMServer server) throws EPMException {
        if (isProgram(workElementHandle)) {
            return getReferencedResourcesForSourceWorkitem(workElementHandle, server, "proposedSchedule");
        }

        return getLinkedResourcesForSourceWorkitem(workElementHandle, server, "com.ibm.epm.proposedSchedule");
    }

    /**
     * Asks the server for resources linked to this handle in the target role of linkId and keeps
     * the first one.
     */
    private static IEPMResourceHandle getLinkedResourcesForTargetWorkitem(IEPMResourceHandle workElementHandle, IEPMServer server, final String linkId)
                                                                                                                    throws EPMException {
        IEPMResourceHandle[] handles = server.getLinkedResourcesForTarget(workElementHandle, linkId);
        // A null or empty array becomes null; entries after the first are ignored, so the caller
        // gets at most one handle.
        if (handles != null && handles.length > 0) {
            return handles[0];
        }

        return null;
    }

    /**
     * Same as the target variant but with the handle in the source role of the link.
     */
    private static IEPMResourceHandle getLinkedResourcesForSourceWorkitem(IEPMResourceHandle workElementHandle, IEPMServer server, final String linkId)
                                                                                                                         throws EPMException {
        IEPMResourceHandle[] handles = server.getLinkedResourcesForSource(workElementHandle, linkId);
        if (handles != null && handles.length > 0) {
            return handles[0];
        }

        return null;
    }

    /**
     * References are read from a resolved resource, so the handle is first resolved with a full
     * profile; the first handle stored under referenceId is returned, or null.
     */
    private static IEPMResourceHandle getReferencedResourcesForSourceWorkitem(IEPMResourceHandle resourceHandle, IEPMServer server, final String referenceId)
                                                                                                                               throws EPMException {
        IEPMResourceHandle reference = null;
        // resolve the handle to an IEPMResource to get its references
        IEPMResource resource = server.resolveResource(resourceHandle, ResourceProfile.createFullProfile(resourceHandle));
        // A null or empty reference array leaves the result null.
        IEPMResourceHandle[] references = resource.getReferences(referenceId);
        if (references != null && references.length > 0) {
            reference = references[0];
        }

        return reference;
    }

    /**
     * Same split as getProposedSchedule: programs use the ScheduleUtil planned reference name,
     * other elements the planned schedule link.
     */
    public static IEPMResourceHandle getPlannedSchedule(IEPMResourceHandle workElementHandle, IEPMServer server) throws EPMException {

        if (isProgram(workElementHandle)) {
            return getReferencedResourcesForSourceWorkitem(workElementHandle, server, ScheduleUtil.EPM_PLANNED_SCHEDULE);
        }

        return getLinkedResourcesForSourceWorkitem(workElementHandle, server, "com.ibm.epm.plannedSchedule");
    }

    /**
     * Programs read the actual schedule reference named in ScheduleUtil; other elements follow the
     * actual schedule link as its source.
     */
    public static IEPMResourceHandle getActualSchedule(IEPMResourceHandle workElementHandle, IEPMServer server) throws EPMException {

        if (isProgram(workElementHandle)) {
            return getReferencedResourcesForSourceWorkitem(workElementHandle, server, ScheduleUtil.EPM_ACTUAL_SCHEDULE);
        }

        return getLinkedResourcesForSourceWorkitem(workElementHandle, server, "com.ibm.epm.actualSchedule");
    }

    /**
     * Forecast schedules are looked up by link for every kind of element, programs included;
     * getScheduleByType adds a reference lookup for programs passed in as resolved resources.
     */
    public static IEPMResourceHandle getForecastSchedule(IEPMResourceHandle workElementHandle, IEPMServer server) throws EPMException {

        return getLinkedResourcesForSourceWorkitem(workElementHandle, server, "com.ibm.epm.forecastSchedule");
    }

    /**
     * Copies schedule fields from one POST parameter into the resource. The parameter named by
     * scheduleType holds one comma-separated name=value string that getValueMap splits; the type
     * literal is written first, then start date, finish date and duration are written when each
     * arrives as one non-empty value. Example: scheduleType "plannedSchedule" whose value carries
     * only the start-date and duration keys sets the PLANNED literal, the start date and the
     * duration, and leaves the finish date as it was.
     */
    public static void populateScheduleResource(IEPMResource resource, String scheduleType, EPMRequest request) throws EPMException {

        Map<String, String[]> postParametersMap = request.getPostParametersMap();
        // A missing parameter gives an empty map, so only the type literal is written in that
        // case.
        Map<String, String[]> splitParams = getValueMap(postParametersMap.get(scheduleType));
        // Starts at the ACTUAL literal, so a scheduleType outside the four names below is stored
        // as actual.
        String scheduleTypeValue = AssignmentConstants.SCHEDULE.LITERALS.ACTUAL;
        if (log.isTraceEnabled()) {
            log.trace("populating Schedule Resource");
        }

        // The comparison is case-sensitive and uses the lower-camel parameter names, unlike
        // getScheduleLinkByType, which ignores case.
        if (scheduleType.equals("proposedSchedule")) {
            scheduleTypeValue = AssignmentConstants.SCHEDULE.LITERALS.PROPOSED;
        } else if (scheduleType.equals("plannedSchedule")) {
            scheduleTypeValue = AssignmentConstants.SCHEDULE.LITERALS.PLANNED;
        } else if (scheduleType.equals("actualSchedule")) {
            scheduleTypeValue = AssignmentConstants.SCHEDULE.LITERALS.ACTUAL;
        } else if (scheduleType.equals("forecastSchedule")) {
            scheduleTypeValue = AssignmentConstants.SCHEDULE.LITERALS.FORECAST;
        }

        // The type is written before the dates so it is set even when no date fields arrive.
        resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_TYPE, scheduleTypeValue);

        String[] values = (String[]) null;

        // getValueMap stores a key written without a value ("key=") as a one-element array holding
        // null, which the test below skips.
        values = splitParams.get(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE);
        // A field is written only when it holds exactly one non-null, non-empty value; empty
        // strings leave the stored field unchanged.
        if (values != null && values.length == 1 && values[0] != null && !("".equals(values[0]))) {
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE, values[0]);
        }

        values = splitParams.get(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE);
        if (values != null && values.length == 1 && values[0] != null && !("".equals(values[0]))) {
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE, values[0]);
        }

        values = splitParams.get(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION);
        if (values != null && values.length == 1 && values[0] != null && !("".equals(values[0]))) {
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_DURATION, values[0]);
        }

    }

    /**
     * Fills a constraint resource from the "constraint" POST parameter. The constraint type falls
     * back to the as-soon-as-possible identifier when absent; a finish-no-later-than type needs a
     * date, otherwise an EPMException is thrown after the type is written but before the date is.
     * The assignment type is set on create alone, so updates keep the stored one.
     */
    public static void populateConstraintResource(IEPMResource resource, EPMRequest request, String assignmentType, boolean isCreate)
                                                                                                                            throws EPMException {

        Map<String, String[]> postParametersMap = request.getPostParametersMap();
        Map<String, String[]> splitParams = getValueMap(postParametersMap.get("constraint"));

        String[] values = (String[]) null;

        String constraintType = null;
        // The first value in the request becomes the type and is kept in constraintType for the
        // date rule below.
        values = splitParams.get(EPMWorkConstants.FIELD_IDENTIFIERS.CONSTRAINT_TYPE);
        if (values != null && values.length == 1 && values[0] != null && !("".equals(values[0]))) {
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.CONSTRAINT_TYPE, values[0]);
            constraintType = values[0];
        } else {
            // The fallback leaves constraintType null, so the date requirement below does not
            // apply to it.
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.CONSTRAINT_TYPE, EPMWorkConstants.FIELD_IDENTIFIERS.ASSOONASPOSSIBLE);
        }

        values = splitParams.get(EPMWorkConstants.FIELD_IDENTIFIERS.CONSTRAINT_DATE);
        // A missing date key or a null first value triggers the error; an empty string passes this
        // test and is then ignored by the write below.
        if (constraintType != null && constraintType.equals(EPMWorkConstants.FIELD_IDENTIFIERS.FINISH_NO_LATER_THAN)
            && (values == null || values[0] == null)) {
            WorkExceptionUtil.throwEPMException("DATE_IS_MANDATORY_FOR_FNLT_CONSTRAINT");
        }

        // The date is written for any constraint type when present, not just for
        // finish-no-later-than.
        if (values != null && values.length == 1 && values[0] != null && !("".equals(values[0]))) {
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.CONSTRAINT_DATE, values[0]);
        }

        // The assignment type is set only when the resource is being created; see
        // setassignmentType for the order of sources.
        if (isCreate) {
            setassignmentType(splitParams, resource, assignmentType);

        }
    }

    /**
     * Finds the owning project unless given one and reads the assignment type from the project's
     * constraint. An empty stored type yields the default; if getConstraintType throws because no
     * constraint can be read, the value comes from the request's "constraint" parameter instead,
     * again falling back to the default.
     */
    public static String getAssignmentType(EPMRequest request, IEPMResourceHandle resourceHandle, IEPMServer epmServer) throws EPMException {
        String assignmentType = "";
        if (!isProject(resourceHandle)) {
            // The parameter is reassigned so the constraint lookup below runs against the project
            // found by getProject.
            resourceHandle = getProject(resourceHandle, epmServer);
        }

        try {
            assignmentType = getConstraintType(epmServer, resourceHandle);
            // A non-empty stored type wins over anything in the request.
            if (!(assignmentType.equals(""))) {
                if (log.isTraceEnabled()) {
                    log.trace(new StringBuilder("Assignment type : ").append(assignmentType).toString());
                }
                return assignmentType;
            }

            return EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE_DEFAULT;

        } catch (EPMException e) {
            Map<String, String[]> postParametersMap = request.getPostParametersMap();
            Map<String, String[]> splitParams = getValueMap(postParametersMap.get("constraint"));

            // The key is read from the parsed "constraint" parameter, the same map
            // populateConstraintResource uses.
            String[] values = splitParams.get(EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE);
            if (values != null && values.length == 1 && values[0] != null && !("".equals(values[0]))) {
                return values[0];
            }

            return EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE_DEFAULT;
        }
    }

    /**
     * Order of sources: a non-null assignmentType argument wins, then one non-empty value from the
     * parsed parameters, then the default identifier.
     */
    private static void setassignmentType(Map<String, String[]> splitParams, IEPMResource resource, String assignmentType) throws EPMException {
        // The parsed value is read before the argument check even though it is used only when the
        // argument is null.
        String[] values = splitParams.get(EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE);

        if (assignmentType != null) {
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE, assignmentType);
        } else if (values != null && values.length == 1 && values[0] != null && !("".equals(values[0]))) {
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE, values[0]);
        } else {
            resource.modify(EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE, EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE_DEFAULT);
        }
    }

    /**
     * Parses the first string of a parameter array as comma-separated name=value pairs into a map
     * whose values are one-element arrays, matching the String[] shape of request parameter maps.
     * Example: {" a = 1 ,b="} gives a mapped to ["1"] and b mapped to [null], because split drops
     * the trailing empty piece. Null or empty input yields an empty map, and a pair with no '='
     * throws.
     */
    public static Map<String, String[]> getValueMap(String values[]) throws EPMException {
        Map<String, String[]> valueMap = new HashMap<String, String[]>();

        // Callers can rely on a non-null map here, which is why they test values per key rather
        // than the map itself.
        if (values == null || values.length <= 0) {
            return valueMap;
        }

        // Only the first array element is parsed; further values for the same parameter are
        // ignored, and commas always act as separators.
        String[] nameValues = values[0].split(",");
        for (String nameValue : nameValues) {
            if (nameValue.indexOf('=') < 0) {
                throw new EPMException(); // expected 'name' = 'value'
            }

            // Splitting on every '=' means a value such as "x=a=b" keeps "a" as its value.
            String[] splits = nameValue.split("=");
            if (splits != null) {
                String key = null;
                if (splits.length >= 1) {
                    key = splits[0].trim();
                }

                String val = null;
                if (splits.length >= 2) {
                    val = splits[1].trim();
                }

                // A later pair with the same name replaces the earlier one; keys and values are
                // trimmed of surrounding spaces.
                valueMap.put(key, new String[] { val });
            }
        }

        return valueMap;
    }

    /**
     * True when the handle's resource definition is named "program"; the instanceof test holds for
     * any non-null handle, so a null handle gives false.
     */
    public static boolean isProgram(IEPMResourceHandle workElementHandle) {
        boolean isProgram = false;
        if (workElementHandle instanceof IEPMResource || workElementHandle instanceof IEPMResourceHandle) {
            String resourceName = workElementHandle.getResourceDefinition().getName();
            if (resourceName.equals("program")) {
                isProgram = true;
            }
        }

        return isProgram;
    }

    /**
     * Same name test as isProgram, for "project".
     */
    public static boolean isProject(IEPMResourceHandle workElementHandle) {
        boolean isProject = false;
        if (workElementHandle instanceof IEPMResource || workElementHandle instanceof IEPMResourceHandle) {
            String resourceName = workElementHandle.getResourceDefinition().getName();
            if (resourceName.equals("project")) {
                isProject = true;
            }
        }

        return isProject;
    }

    /**
     * Same name test as isProgram, for "risk".
     */
    public static boolean isRisk(IEPMResourceHandle workElementHandle) {
        boolean isRisk = false;
        if (workElementHandle instanceof IEPMResource || workElementHandle instanceof IEPMResourceHandle) {
            String resourceName = workElementHandle.getResourceDefinition().getName();
            if (resourceName.equals("risk")) {
                isRisk = true;
            }
        }

        return isRisk;
    }

    /**
     * Compares the work item type id with "summarytask". A handle is resolved with the facade's
     * simple profile, a resolved resource supplies its item directly, and other kinds, such as
     * iterations, give false without a server call.
     */
    public static boolean isSummaryTask(IEPMResourceHandle workElementHandle, IEPMServer epmServer) throws EPMException {
        boolean isSummaryTask = false;
        if (workElementHandle instanceof EPMWorkItemResourceHandle) {
            EPMWorkItemResourceHandle workItemResourceHandle = (EPMWorkItemResourceHandle) workElementHandle;
            IWorkItem workItem = epmServer.resolveIItemHandle(workItemResourceHandle.getJazzItemHandle(),
                                                                       WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
            if (workItem.getWorkItemType().equals("summarytask")) {
                isSummaryTask = true;
            }
        } else if (workElementHandle instanceof EPMWorkItemResource) {
            IWorkItem workItem = ((EPMWorkItemResource) workElementHandle).getJazzItem();
            if (workItem.getWorkItemType().equals("summarytask")) {
                isSummaryTask = true;
            }
        }

        return isSummaryTask;
    }

    /**
     * Decided by the Java type alone, unlike isProgram and isProject, which read the resource
     * definition name.
     */
    public static boolean isIteration(IEPMResourceHandle workElementHandle) {
        boolean isIteration = false;
        if (workElementHandle instanceof EPMIterationResource || workElementHandle instanceof EPMIterationResourceHandle) {
            isIteration = true;
        }

        return isIteration;
    }

    /**
     * True when the work item has a planned-for iteration, which the work item exposes as its
     * target. The cast throws ClassCastException for anything but a work item resource handle, so
     * getChildrenSkippingPlannedOnes checks the type before calling.
     */
    public static boolean isPlannedForSet(IEPMResourceHandle resourceHandle, IEPMServer server) throws EPMException {
        boolean isPlannedFor = false;

        IWorkItemHandle workItemHandle = ((EPMWorkItemResourceHandle) resourceHandle).getJazzItemHandle();
        if (workItemHandle == null) {
            return false;
        }
        // A null work item handle or an unresolved item both give false rather than an error.
        IWorkItem workItem = server.resolveIItemHandle(workItemHandle, ResourceProfile.createFullProfileForWorkItem());
        if (workItem == null) {
            return false;
        }
        IIterationHandle currentPlannedFor = workItem.getTarget();
        if (currentPlannedFor != null) {
            isPlannedFor = true;
        }
        return isPlannedFor;
    }

    /**
     * Compares two elements by repository identity. Work items match when both type id and item
     * UUID agree, in all four pairings of handle and resolved resource, with handles resolved
     * through the simple profile. Iterations are compared by UUID alone and only when both are
     * handles; every other pairing, including an iteration resource, returns false.
     */
    @SuppressWarnings("nls")
    public static boolean isResourceSame(IEPMResourceHandle resource1, IEPMResourceHandle resource2, IEPMServer epmServer) throws EPMException {
        boolean isSame = false;
        if (resource1 instanceof EPMWorkItemResourceHandle && resource2 instanceof EPMWorkItemResourceHandle) {
            EPMWorkItemResourceHandle workItemResourceHandle1 = (EPMWorkItemResourceHandle) resource1;
            IWorkItem workItem1 = epmServer.resolveIItemHandle(workItemResourceHandle1.getJazzItemHandle(),
                                                                        WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
            EPMWorkItemResourceHandle workItemResourceHandle2 = (EPMWorkItemResourceHandle) resource2;
            IWorkItem workItem2 = epmServer.resolveIItemHandle(workItemResourceHandle2.getJazzItemHandle(),
                                                                        WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
            // The UUIDs are compared as strings after the type ids, so two items of different
            // types never count as the same.
            if (workItem1.getWorkItemType().equals(workItem2.getWorkItemType())
                && workItem1.getItemId().getUuidValue().equals(workItem2.getItemId().getUuidValue())) {
                isSame = true;
            }
        } else if (resource1 instanceof EPMWorkItemResource && resource2 instanceof EPMWorkItemResource) {
            IWorkItem workItem1 = ((EPMWorkItemResource) resource1).getJazzItem();
            IWorkItem workItem2 = ((EPMWorkItemResource) resource2).getJazzItem();
            if (workItem1.getWorkItemType().equals(workItem2.getWorkItemType())
                && workItem1.getItemId().getUuidValue().equals(workItem2.getItemId().getUuidValue())) {
                isSame = true;
            }
        } else if (resource1 instanceof EPMWorkItemResource && resource2 instanceof EPMWorkItemResourceHandle) {
            IWorkItem workItem1 = ((EPMWorkItemResource) resource1).getJazzItem();
            EPMWorkItemResourceHandle workItemResourceHandle2 = (EPMWorkItemResourceHandle) resource2;
            IWorkItem workItem2 = epmServer.resolveIItemHandle(workItemResourceHandle2.getJazzItemHandle(),
                                                                        WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
            if (workItem1.getWorkItemType().equals(workItem2.getWorkItemType())
                && workItem1.getItemId().getUuidValue().equals(workItem2.getItemId().getUuidValue())) {
                isSame = true;
            }
        } else if (resource1 instanceof EPMWorkItemResourceHandle && resource2 instanceof EPMWorkItemResource) {
            EPMWorkItemResourceHandle workItemResourceHandle1 = (EPMWorkItemResourceHandle) resource1;
            IWorkItem workItem1 = epmServer.resolveIItemHandle(workItemResourceHandle1.getJazzItemHandle(),
                                                                        WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());
            IWorkItem workItem2 = ((EPMWorkItemResource) resource2).getJazzItem();
            if (workItem1.getWorkItemType().equals(workItem2.getWorkItemType())
                && workItem1.getItemId().getUuidValue().equals(workItem2.getItemId().getUuidValue())) {
                isSame = true;
            }
        } else if (resource1 instanceof EPMIterationResourceHandle && resource2 instanceof EPMIterationResourceHandle) {
            EPMIterationResourceHandle iterationResourceHandle1 = (EPMIterationResourceHandle) resource1;
            IIterationHandle iterationHandle1 = iterationResourceHandle1.getJazzItemHandle();
            // Iterations are resolved with a full profile before their ids are read.
            IIteration iteration1 = (IIteration) epmServer.resolveIItemHandle(iterationHandle1, ResourceProfile.createFullProfile(iterationResourceHandle1.getJazzItemHandle().getItemType()));
            EPMIterationResourceHandle iterationResourceHandle2 = (EPMIterationResourceHandle) resource2;
            IIterationHandle iterationHandle2 = iterationResourceHandle2.getJazzItemHandle();
            IIteration iteration2 = (IIteration) epmServer.resolveIItemHandle(iterationHandle2, ResourceProfile.createFullProfile(iterationHandle2.getItemType()));
            if (iteration1.getItemId().getUuidValue().equals(iteration2.getItemId().getUuidValue())) {
                isSame = true;
            }
        }
        return isSame;
    }

    /**
     * Container kinds are programs, projects, iterations, summary tasks and risks; isSummaryTask
     * is the one test that may call the server, and the || chain stops at the first match.
     */
    public static boolean isContainerElement(IEPMResourceHandle workElementHandle, IEPMServer epmServer) throws EPMException {
        if (isProgram(workElementHandle) || isProject(workElementHandle) || isIteration(workElementHandle)
            || isSummaryTask(workElementHandle, epmServer) || isRisk(workElementHandle)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finds the element one level up. Programs have none. An iteration's parent is its parent
     * iteration, or the project work item when it is top-level. Other elements follow the
     * parent-child link; with none, a work item falls back to its planned-for iteration and then
     * to the project-to-program link. Null when nothing matches.
     */
    public static IEPMResourceHandle getParent(IEPMResourceHandle workElementHandle, IEPMServer epmServer) throws EPMException {
        IEPMResourceHandle handle = null;
        if (isProgram(workElementHandle)) {
            return handle;
        }

        // If an iteration yields neither a parent iteration nor a project, control falls through
        // to the link lookups below.
        if (isIteration(workElementHandle)) {
            handle = getIterationParent(workElementHandle, epmServer);
            if (handle != null) {
                return handle;
            } else {
                // getIterationParent already tries this fallback, so this call repeats it for the
                // case where that method returned null.
                IItemHandle project = getProjectFromIteration(workElementHandle, epmServer);
                if (project != null) {
                    // getProjectFromIteration returns a resolved project IWorkItem, so the cast to
                    // IWorkItemHandle holds.
                    return new EPMWorkItemResourceHandle((IWorkItemHandle) project);
                }
            }
        }

        // The element is the source and its parent the target of the parent link, the reverse of
        // the lookup in getAllChildren.
        IEPMResourceHandle[] handles = epmServer.getLinkedResourcesForSource(workElementHandle, "com.ibm.team.workitem.linktype.parentworkitem");

        if (handles != null && handles.length > 0) {
            handle = handles[0];
        } else {
            // No parent link: use the iteration the work item is planned for,
            // then fall back to the program link.

            if ((workElementHandle instanceof EPMWorkItemResourceHandle) || (workElementHandle instanceof EPMWorkItemResource)) {
                // Resolving the work item here gives access to its planned-for iteration, which
                // then acts as the parent.
                IWorkItem workItem = getWorkItemFromResource(workElementHandle, epmServer);
                if (workItem != null) {
                    handle = getIterationOfWorkitem(workItem);
                }
            }

            if (handle != null) {
                return handle;
            }

            // Elements with neither a parent link nor a planned-for iteration try the program link
            // last.
            handles = epmServer.getLinkedResourcesForSource(workElementHandle, "com.ibm.epm.wbs.project.program");
            if (handles != null && handles.length > 0) {
                handle = handles[0];
            }
        }

        return handle;
    }

    /**
     * Wraps the work item's planned-for iteration (its target) as an iteration resource handle; a
     * null work item or an unset target gives null.
     */
    public static EPMIterationResourceHandle getIterationOfWorkitem(IWorkItem workItem) throws EPMException {
        if (workItem == null) {
            return null;
        }
        IIterationHandle iteration = workItem.getTarget();
        if (iteration != null) {
            return new EPMIterationResourceHandle(iteration);
        }
        return null;
    }

    /**
     * Lists the iterations of the development line of the project area that owns the given work
     * item, wrapped as resource handles. Handles that are not work items, or a line with no
     * iterations, give null rather than an empty array.
     */
    public static IEPMResourceHandle[] getIterations(final IEPMServer epmServer, final IEPMCalendarUtilityService epmCalendarUtilityService, final IEPMResourceHandle projectHandle) throws EPMException {
        IWorkItemHandle handle = null;

        if (projectHandle instanceof EPMWorkItemResourceHandle) {
            handle = ((EPMWorkItemResourceHandle) projectHandle).getJazzItemHandle();
        } else if (projectHandle instanceof EPMWorkItemResource) {
            // A resolved work item is itself a handle, so the cast reuses it without another
            // server call.
            handle = (IWorkItemHandle) ((EPMWorkItemResource) projectHandle).getJazzItem();
        }
        if (handle != null) {
            IIterationHandle[] iterations = getIterations(epmServer, epmCalendarUtilityService, handle);
            if (iterations != null && iterations.length > 0) {
                EPMIterationResourceHandle[] iterationResourceHandles = new EPMIterationResourceHandle[iterations.length];
                // The wrapped handles keep the order returned by the development line.
                for (int i = 0; i < iterationResourceHandles.length; i++) {
                    iterationResourceHandles[i] = new EPMIterationResourceHandle(iterations[i]);
                }
                return iterationResourceHandles;
            }
        }

        return null;
    }

    /**
     * Returns the iterations of the development line chosen by getParentDevLine;
     * getAllNonTopLevelIterations treats them as the first level and reaches nested ones through
     * getChildrenIterations.
     */
    public static IIterationHandle[] getIterations(final IEPMServer epmServer, final IEPMCalendarUtilityService epmCalendarUtilityService, IItemHandle projectHandle)
                    throws EPMException {
        if (projectHandle != null) {
            IDevelopmentLine devLine = getParentDevLine(projectHandle, epmServer, epmCalendarUtilityService);
            if (devLine != null) {
                return devLine.getIterations();
            }
        }
        return null;
    }

    /**
     * Returns a resolved resource for the iteration's parent: the parent iteration when set, else
     * the project work item found through the iteration's development line. Null for null or
     * non-iteration input and when the lookups find nothing.
     */
    @SuppressWarnings("nls")
    public static IEPMResource getIterationParent(IEPMResourceHandle iterationResourceHandle, IEPMServer epmServer) throws EPMException {
        if (iterationResourceHandle == null) {
            return null;
        }
        if (!(iterationResourceHandle instanceof EPMIterationResourceHandle || iterationResourceHandle instanceof EPMIterationResource)) {
            return null;
        }

        IIterationHandle iterationHandle = null;

        if (iterationResourceHandle instanceof EPMIterationResourceHandle) {
            iterationHandle = ((EPMIterationResourceHandle) iterationResourceHandle).getJazzItemHandle();
        } else if (iterationResourceHandle instanceof EPMIterationResource) {
            // A resolved iteration doubles as its own handle, so no server call is needed to get
            // it.
            iterationHandle = (IIterationHandle) ((EPMIterationResource) iterationResourceHandle).getJazzItem();
        }

        if (iterationHandle == null) {
            return null;
        }

        // The iteration is resolved with a full profile so its parent handle can be read.
        IIteration iteration = (IIteration) epmServer.resolveIItemHandle(iterationHandle,
                                                                      ResourceProfile.createFullProfile(iterationHandle.getItemType()));

        IIterationHandle parentIterationHandle = iteration.getParent();
        if (parentIterationHandle == null) {
            IItemHandle projectFromIteration = getProjectFromIteration(iterationResourceHandle, epmServer);
            if (projectFromIteration == null) {
                return null;
            }
            // The cast to IWorkItem holds because getProjectFromIteration returns the resolved
            // project work item.
            return new EPMWorkItemResource((IWorkItem) projectFromIteration);
        }

        // The parent is resolved too, because the result is a resource wrapping a resolved
        // iteration rather than a handle.
        IIteration parent = (IIteration) epmServer.resolveIItemHandle(parentIterationHandle,
                                                                   ResourceProfile.createFullProfile(parentIterationHandle.getItemType()));
        if (parent == null) {
            return null;
        }

        return new EPMIterationResource(parent);
    }

    /**
     * Picks the development line by handle kind: for a work item, the project development line of
     * its project area; for an iteration, the iteration's own line. Null input and other kinds
     * give null.
     */
    public static IDevelopmentLine getParentDevLine(IItemHandle projectHandle, IEPMServer epmServer, final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        if (projectHandle == null) {
            return null;
        }

        if (projectHandle instanceof IWorkItemHandle) {
            return getParentDevLine((IWorkItemHandle) projectHandle, epmServer);
        } else if (projectHandle instanceof IIterationHandle) {
            return getParentDevLine((IIterationHandle) projectHandle, epmServer);
        }

        return null;
    }

    /**
     * Uses the work item as is when it is already resolved, else resolves it; then resolves its
     * project area and that area's project development line, returning the resolved line.
     */
    private static IDevelopmentLine getParentDevLine(IWorkItemHandle parentWIHandle, IEPMServer epmServer) throws EPMException {
        IWorkItem parentWI = null;

        if (parentWIHandle instanceof IWorkItem) {
            parentWI = (IWorkItem) parentWIHandle;
        } else {
            parentWI = (IWorkItem) epmServer.resolveIItemHandle(parentWIHandle,
                                                             ResourceProfile.createFullProfile(parentWIHandle.getItemType()));
        }

        // The project area handle leads to the line that holds the project's top-level iterations.
        IProjectAreaHandle paHandle = parentWI.getProjectArea();

        IProjectArea pa = (IProjectArea) epmServer.resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));

        IDevelopmentLineHandle devLineHandle = pa.getProjectDevelopmentLine();

        IDevelopmentLine devLine = (IDevelopmentLine) epmServer.resolveIItemHandle(devLineHandle,
                                                                                ResourceProfile.createFullProfile(devLineHandle.getItemType()));

        return devLine;
    }

    /**
     * A null at any step (handle, resolved iteration or development line handle) returns null.
     */
    public static IDevelopmentLine getParentDevLine(IIterationHandle iterationHandle, IEPMServer epmServer) throws EPMException {
        if (iterationHandle != null) {
            IIteration iteration = (IIteration) epmServer.resolveIItemHandle(iterationHandle,
                                                                          ResourceProfile.createFullProfile(iterationHandle.getItemType()));
            if (iteration != null) {
                IDevelopmentLineHandle devLineHandle = iteration.getDevelopmentLine();
                if (devLineHandle != null) {
                    IDevelopmentLine devLine = (IDevelopmentLine) epmServer.resolveIItemHandle(devLineHandle,
                                                                                            ResourceProfile.createFullProfile(devLineHandle.getItemType()));
                    return devLine;
                }
            }
        }

        return null;
    }

    /**
     * Copies a project's schedule start and finish onto its project area's development line when
     * either differs by calendar day. It acts only when the element is a project and the schedule
     * is contained by a project or by nothing, and it saves a working copy of the line through the
     * server.
     */
    public static void syncDevlineDatesWithThisSchedule(IEPMServer epmServer, IEPMResourceHandle workElementHandle, IEPMResource schedule) throws EPMException {
        if (!isProject(workElementHandle)) {
            return;
        }

        // A schedule contained by a non-project resource leaves the development line untouched.
        if (schedule.getContainingResource() != null && !isProject(schedule.getContainingResource())) {
            return;
        }

        // The project work item leads to its project area and from there to the line.
        IWorkItem workItem = getWorkItemFromResource(workElementHandle, epmServer);
        if (workItem != null) {
            IDevelopmentLine parentDevLine = getParentDevLine(workItem, epmServer);
            if (parentDevLine != null && schedule != null && schedule != null) {
                Timestamp scheduleStartDate = (Timestamp) schedule.getValue(ScheduleUtil.SCHEDULE_START_DATE);
                Timestamp scheduleFinishDate = (Timestamp) schedule.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
                Date devLineStartDate = parentDevLine.getStartDate();
                Date devLineEndDate = parentDevLine.getEndDate();

                // checkWhetherToUpdateDates ignores time of day, so a change of hours alone
                // triggers no save.
                if (checkWhetherToUpdateDates(devLineStartDate, devLineEndDate, scheduleStartDate, scheduleFinishDate)) {
                    // Edits go to a working copy of the line, which saveProcessItems then stores;
                    // once either date differs both setters run with the schedule's values.
                    parentDevLine = (IDevelopmentLine) parentDevLine.getWorkingCopy();
                    parentDevLine.setStartDate(scheduleStartDate);
                    parentDevLine.setEndDate(scheduleFinishDate);
                    // A line with no context id is given the public context before it is saved.
                    if (parentDevLine.getContextId() == null) {
                        parentDevLine.setContextId(IContext.PUBLIC);
                    }

                    if (log.isTraceEnabled() && schedule != null) {
                        log.trace(new StringBuilder("Sync  Devline dates with schedule :")
                                                                                                                    .append(schedule.getLocation())
                                                                                                                    .toString());
                    }
                    // The save goes through the server as a one-element process item array.
                    epmServer.saveProcessItems(new IProcessItem[] { parentDevLine });

                }
            }
        }
    }

    /**
     * Same sync for an iteration element: the iteration's dates follow the schedule's start and
     * finish when either differs by calendar day, and the working copy is saved. Non-iterations
     * and a null schedule are ignored.
     */
    public static void syncIterationDatesWithThisSchedule(IEPMServer epmServer, IEPMResourceHandle wbsItemHandle, IEPMResource schedule) throws EPMException {
        if (!isIteration(wbsItemHandle) || schedule == null) {
            return;
        }

        IItemHandle iterationHandle = null;
        // A resolved iteration resource supplies its item directly; a handle supplies its item
        // handle, and both are resolved below.
        if (wbsItemHandle instanceof EPMIterationResource) {
            iterationHandle = ((EPMIterationResource) wbsItemHandle).getJazzItem();
        } else if (wbsItemHandle instanceof EPMIterationResourceHandle) {
            iterationHandle = ((EPMIterationResourceHandle) wbsItemHandle).getJazzItemHandle();
        }

        if (iterationHandle != null) {
            IIteration iteration = (IIteration) epmServer.resolveIItemHandle(iterationHandle,
                                                                          ResourceProfile.createFullProfile(iterationHandle.getItemType()));
            if (schedule != null) {
                Date iterationStartDate = iteration.getStartDate();
                Date iterationEndDate = iteration.getEndDate();
                // The dates are read with the EPMWorkConstants keys, whereas the development line
                // sync reads them with the ScheduleUtil keys.
                Timestamp scheduleStartDate = (Timestamp) schedule.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_START_DATE);
                Timestamp scheduleEndDate = (Timestamp) schedule.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_FINISH_DATE);

                if (checkWhetherToUpdateDates(iterationStartDate, iterationEndDate, scheduleStartDate, scheduleEndDate)) {
                    // datemodified is true!
                    iteration = (IIteration) iteration.getWorkingCopy();
                    iteration.setStartDate(scheduleStartDate);
                    iteration.setEndDate(scheduleEndDate);

                    if (log.isTraceEnabled() && schedule != null) {
                        log.trace(new StringBuilder("Sync  Iteration dates with schedule :")
                                                                                                                    .append(schedule.getLocation())
                                                                                                                    .toString());
                    }
                    // Only the iteration is saved; the development line that owns it is not
                    // touched here.
                    epmServer.saveProcessItems(new IProcessItem[] { iteration });

                }
            }
        }
    }

    /**
     * True if the start dates differ by day; the end dates are compared only when the starts
     * match.
     */
    private static boolean checkWhetherToUpdateDates(Date piStartDate, Date piEndDate, Timestamp scheduleStartDate, Timestamp scheduleFinishDate)
                                                                                                                                                                                               throws EPMException {
        boolean dateModified = checkDateModified(piStartDate, scheduleStartDate);
        if (!dateModified) {
            dateModified = checkDateModified(piEndDate, scheduleFinishDate);
        }
        return dateModified;
    }

    /**
     * Example: a process date at 09:00 and a schedule timestamp at 17:00 on the same day compare
     * equal after time stripping, so nothing changes; a null process date with a non-null schedule
     * date counts as modified, and a null schedule date never does.
     */
    private static boolean checkDateModified(Date piDate, Timestamp scheduleDate) throws EPMException {
        // set the date modified flag only if the schedule date is not
        // null and differs (ignoring time) from the process item date
        boolean dateModified = (scheduleDate != null);

        if (dateModified) {
            // Both sides are reduced to day precision with DateUtil before the compare.
            Timestamp scheduleDateWithOutTime = DateUtil.getDateWithoutTime(scheduleDate);
            dateModified = (piDate == null);
            if (!dateModified) {
                // The process item Date is wrapped in a Timestamp so both sides go through the
                // same time stripping.
                Timestamp piDateWithOutTime = DateUtil.getDateWithoutTime(new Timestamp(piDate.getTime()));
                dateModified = piDateWithOutTime.compareTo(scheduleDateWithOutTime) != 0;
            }
        }
        return dateModified;
    }

    /**
     * Direct children from getAllChildren, less work items tagged as removed. Children of programs
     * and iterations skip that filter here; for an iteration, getChildrenWorkItemsUnderIteration
     * has already filtered the planned work items.
     */
    public static IEPMResourceHandle[] getChildren(final IEPMResourceHandle workElementHandle, final IEPMServer epmServer,
                    final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        IEPMResourceHandle[] handles = (IEPMResourceHandle[]) null;

        handles = getAllChildren(workElementHandle, epmServer, epmCalendarUtilityService);
        /*
         * NOTE : If handles array has some removed work items, then check if we
         * cannot return them back to TreeUI. So the code below cleans the
         * resultant handle array with working items which are not removed.
         */
        if (!(EPMWorkUtil.isProgram(workElementHandle) || EPMWorkUtil.isIteration(workElementHandle))) {
            // The filter returns null when every child was removed, so callers see null rather
            // than an empty array.
            handles = getHandlesWithoutRemovedWorkItems(epmServer, handles);
        }

        return handles;
    }

    // Get only children work items
    public static IEPMResourceHandle[] getChildrenWIs(final IEPMResourceHandle workElementHandle, final IEPMServer epmServer,
                    final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        // Follows getAllChildren except that a project's development line iterations are not
        // added, so the result holds linked child work items plus, for an iteration, its nested
        // iterations and planned work items. Removed work items are dropped for every kind of
        // element except programs.
        IEPMResourceHandle[] handles = (IEPMResourceHandle[]) null;
        if (isProgram(workElementHandle)) {
            // A program's children are projects linked to it through the program link, returned
            // without the removal filter.
            handles = epmServer.getLinkedResourcesForTarget(workElementHandle, "com.ibm.epm.wbs.project.program");
            return handles;
        }
        // Child work items are the sources of parent links whose target is this element.
        handles = epmServer.getLinkedResourcesForTarget(workElementHandle, "com.ibm.team.workitem.linktype.parentworkitem");

        IEPMResourceHandle[] iterationhandles = (IEPMResourceHandle[]) null;
        int handlesLength = 0;

        if (handles != null && handles.length > 0) {
            handlesLength = handles.length;
        }

        if (isIteration(workElementHandle)) {
            // check for nested iterations
            IIterationHandle[] children = getChildrenIterations(workElementHandle, epmServer);

            if (children != null && children.length > 0) {
                // When nested iterations exist, this new array replaces the parent-link results
                // and handlesLength becomes its size.
                handles = new EPMIterationResourceHandle[children.length];
                for (int i = 0; i < children.length; i++) {
                    handles[i] = new EPMIterationResourceHandle(children[i]);
                    if (handles != null && handles.length > 0) {
                        handlesLength = handles.length;
                    }
                }
            }

            // The planned work items are found by querying for items whose target is this
            // iteration.
            IIterationHandle iterationHandle = getIterationHandleFromIterationResource(workElementHandle);
            // check for zero or more work items linked to this iteration.
            iterationhandles = getChildrenWorkItemsUnderIteration(iterationHandle, epmServer);
        }

        // Add work items linked to this iteration (if any)
        if (iterationhandles != null && iterationhandles.length > 0) {
            // Appends the planned work items after the existing entries. Example: 2 nested
            // iterations and 3 planned work items give an array of 5 with the iterations first.
            int newLen = handlesLength + iterationhandles.length;
            IEPMResourceHandle[] newHandlesArray = new IEPMResourceHandle[newLen];
            // With no earlier entries handlesLength is 0 and the new array holds only the planned
            // work items.
            if (handles != null && handles.length > 0) {
                System.arraycopy(handles, 0, newHandlesArray, 0, handlesLength);
            }
            handles = newHandlesArray;
            for (int i = handlesLength; i < newLen; i++) {
                handles[i] = iterationhandles[i - handlesLength];
            }
        }
        /*
         * NOTE : If handles array has some removed work items, then check if we
         * cannot return them back to TreeUI. So the code below cleans the
         * resultant handle array with working items which are not removed.
         */
        handles = getHandlesWithoutRemovedWorkItems(epmServer, handles);

        return handles;
    }

    /**
     * Compacts the array in place, moving kept handles to the front, so the caller's array is
     * changed. Returns the same array when nothing was removed, null when every entry was, else a
     * trimmed copy. Example: [a, r, b] with r removed becomes [a, b, b] in place and [a, b] is
     * returned.
     */
    private static IEPMResourceHandle[] getHandlesWithoutRemovedWorkItems(IEPMServer epmServer, IEPMResourceHandle[] handles) throws EPMException {
        if (handles == null) {
            return handles;
        }
        int newIndex = 0;
        // Entries that are not work items, such as iterations, are kept because hasBeenRemoved
        // reports them as not removed.
        for (int index = 0; index < handles.length; index++) {
            if (hasBeenRemoved(epmServer, handles[index]) == false) {
                handles[newIndex++] = handles[index];
            }
            // else case... dont do anything...
        }
        if (newIndex == handles.length) {
            return handles;
        } else if (newIndex == 0) {
            return null;
        } else {
            // copy first newIndex elements.
            IEPMResourceHandle[] newHandlesArray = new IEPMResourceHandle[newIndex];
            for (int index = 0; index < newIndex; index++) {
                newHandlesArray[index] = handles[index];
            }
            return newHandlesArray;
        }
    }

    /**
     * A work item counts as removed when its tags include "wbs_removed". Null input counts as
     * removed; handles of other kinds, such as iterations, count as not removed without a server
     * call, and a work item that cannot be resolved also counts as not removed.
     */
    public static Boolean hasBeenRemoved(IEPMServer epmServer, Object handleValue) throws EPMException {
        if (handleValue == null) {
            return true;
        }
        Boolean bRemoved = false;
        IWorkItem resolvedWIResource = null;
        IWorkItemHandle wiHandle = null;
        // Accepts raw work item handles as well as resource handles, so both compaction helpers
        // can share it.
        if (handleValue instanceof IWorkItemHandle) {
            wiHandle = (IWorkItemHandle) handleValue;
        } else if (handleValue instanceof EPMWorkItemResourceHandle) {
            EPMWorkItemResourceHandle wiResourceHandle = (EPMWorkItemResourceHandle) handleValue;
            wiHandle = wiResourceHandle.getJazzItemHandle();
        }
        if (wiHandle != null) {
            // The full work item profile is used so the tags are loaded.
            resolvedWIResource = epmServer.resolveIItemHandle(wiHandle, ResourceProfile.createFullProfileForWorkItem());
            if (resolvedWIResource != null) {
                List<String> tagsList = resolvedWIResource.getTags2();
                if (tagsList.contains("wbs_removed")) {
                    bRemoved = true;
                    if (log.isTraceEnabled() && (resolvedWIResource != null)) {
                        log.trace(new StringBuilder("This workitem has been removed :")
                                                                                                                    .append(resolvedWIResource.getId())
                                                                                                                    .toString());
                    }
                }
            }
        }
        return bRemoved;
    }

    /**
     * True when the item has a blocks link in either role; the target side is checked first and
     * the source side only when that is empty.
     */
    public static boolean hasDependency(IEPMServer epmServer, IItemHandle workitemHandle) throws EPMException {
        IItemHandle[] dependencyLinks = epmServer.getTargetLinkedObjects(workitemHandle,
                                                                      "com.ibm.team.workitem.linktype.blocksworkitem");
        if (dependencyLinks != null && dependencyLinks.length > 0) {
            return true;
        } else {
            dependencyLinks = epmServer.getSourceLinkedObjects(workitemHandle,
                                                            "com.ibm.team.workitem.linktype.blocksworkitem");
            if (dependencyLinks != null && dependencyLinks.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same compaction as the resource handle variant, for raw item handles; the caller's array is
     * changed in place in the same way.
     */
    public static IItemHandle[] getHandlesWithoutRemovedWorkItems(IEPMServer epmServer, IItemHandle[] handles) throws EPMException {
        if (handles == null) {
            return handles;
        }
        int newIndex = 0;
        for (int index = 0; index < handles.length; index++) {
            if (hasBeenRemoved(epmServer, handles[index]) == false) {
                handles[newIndex++] = handles[index];
            }
            // else case... dont do anything...
        }
        if (newIndex == handles.length) {
            return handles;
        } else if (newIndex == 0) {
            return null;
        } else {
            // copy first newIndex elements.
            IItemHandle[] newHandlesArray = new IItemHandle[newIndex];
            for (int index = 0; index < newIndex; index++) {
                newHandlesArray[index] = handles[index];
            }
            return newHandlesArray;
        }
    }

    // Get all non top level iterations of this project
    // This method will return all nested iterations under the iterations
    // associated with this project
    public static EPMIterationResourceHandle[] getAllNonTopLevelIterations(IEPMResourceHandle workElementHandle, IEPMServer epmServer, final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        // For a project, collects the direct child iterations of each development line iteration,
        // in line order, one level down and not deeper. Non-projects, a line without iterations,
        // or no nested children give null.
        if (!isProject(workElementHandle)) {
            return null;
        }

        List<IIterationHandle> nestedIterationsList = new ArrayList<IIterationHandle>();

        IEPMResourceHandle[] iterationhandles;

        // The overload taking a resource handle resolves the project's development line and wraps
        // its iterations.
        iterationhandles = getIterations(epmServer, epmCalendarUtilityService, workElementHandle);
        if (iterationhandles != null && iterationhandles.length > 0) {
            for (int i = 0; i < iterationhandles.length; i++) {
                // getChildrenIterations resolves each iteration and returns its direct children.
                IIterationHandle[] children = getChildrenIterations(iterationhandles[i], epmServer);
                if (children != null && children.length > 0) {
                    for (int j = 0; j < children.length; j++) {
                        nestedIterationsList.add(children[j]);
                    }
                }
            }

            // An empty list gives null rather than an empty array, in line with the other child
            // lookups here.
            if (nestedIterationsList.isEmpty()) {
                return null;
            }

            // The list is copied into wrapped iteration resource handles in the order collected.
            int i = 0;
            EPMIterationResourceHandle[] resHandlesArray = new EPMIterationResourceHandle[nestedIterationsList.size()];
            for (IIterationHandle iterationHandle : nestedIterationsList) {
                EPMIterationResourceHandle iterationResHandle = new EPMIterationResourceHandle(iterationHandle);
                resHandlesArray[i] = iterationResHandle;
                i++;
            }
            return resHandlesArray;
        } else {
            return null;
        }
    }

    // Get All Children
    // This method returns all direct children of this element (includes
    // iteration associated to this element and any nested iterations)
    public static IEPMResourceHandle[] getAllChildren(IEPMResourceHandle workElementHandle, IEPMServer epmServer, final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        // Children are gathered by kind: a program's projects through the program link; otherwise
        // work items that are sources of parent links targeting this element. An iteration adds
        // its nested iterations and the work items planned for it, and a project adds its
        // development line's iterations. Removed work items are not filtered here; getChildren
        // does that.
        IEPMResourceHandle[] handles = (IEPMResourceHandle[]) null;

        // Programs return straight away, so none of the iteration or project handling applies to
        // them.
        if (isProgram(workElementHandle)) {
            handles = epmServer.getLinkedResourcesForTarget(workElementHandle, "com.ibm.epm.wbs.project.program");
            return handles;
        }

        handles = epmServer.getLinkedResourcesForTarget(workElementHandle, "com.ibm.team.workitem.linktype.parentworkitem");

        IEPMResourceHandle[] iterationhandles = (IEPMResourceHandle[]) null;
        int handlesLength = 0;

        if (handles != null && handles.length > 0) {
            handlesLength = handles.length;
        }

        // For an iteration, the block below can replace the parent-link results with nested
        // iterations and then gather its planned work items.
        if (isIteration(workElementHandle)) {
            // check for nested iterations
            IIterationHandle[] children = getChildrenIterations(workElementHandle, epmServer);

            if (children != null && children.length > 0) {
                // When nested iterations exist, this new array replaces the parent-link results
                // and handlesLength becomes its size.
                handles = new EPMIterationResourceHandle[children.length];
                for (int i = 0; i < children.length; i++) {
                    handles[i] = new EPMIterationResourceHandle(children[i]);
                    if (handles != null && handles.length > 0) {
                        handlesLength = handles.length;
                    }
                }
            }

            IIterationHandle iterationHandle = getIterationHandleFromIterationResource(workElementHandle);
            // check for zero or more work items linked to this iteration.
            iterationhandles = getChildrenWorkItemsUnderIteration(iterationHandle, epmServer);
        }

        // A project is not an iteration, so iterationhandles is still null here and the line's
        // iterations are appended after the child work items.
        if (isProject(workElementHandle)) {
            // iterations of the project's development line
            iterationhandles = getIterations(epmServer, epmCalendarUtilityService, workElementHandle);
        }

        // Example: a project with 4 child work items and 2 development line iterations yields 6
        // handles, the work items first.
        if (iterationhandles != null && iterationhandles.length > 0) {
            int newLen = handlesLength + iterationhandles.length;
            IEPMResourceHandle[] newHandlesArray = new IEPMResourceHandle[newLen];
            if (handles != null && handles.length > 0) {
                System.arraycopy(handles, 0, newHandlesArray, 0, handlesLength);
            }
            handles = newHandlesArray;
            for (int i = handlesLength; i < newLen; i++) {
                handles[i] = iterationhandles[i - handlesLength];
            }
        } else {
            // With nothing to append, the parent-link result is returned as it came, which may be
            // null.
            return handles;
        }

        return handles;
    }

    /**
     * Direct child iterations of an iteration element; null for other kinds and when the iteration
     * does not resolve.
     */
    public static IIterationHandle[] getChildrenIterations(IEPMResourceHandle workElementHandle, IEPMServer epmServer) throws EPMException {
        IIterationHandle iterationHandle = null;
        iterationHandle = getIterationHandleFromIterationResource(workElementHandle);

        if (iterationHandle != null) {
            IIteration iteration = (IIteration) epmServer.resolveIItemHandle(iterationHandle,
                                                                          ResourceProfile.createFullProfile(iterationHandle.getItemType()));
            if (iteration != null) {
                return iteration.getChildren();
            }
        }

        return null;
    }

    /**
     * A resolved iteration is also a handle, so the resource case casts its item instead of
     * fetching anything.
     */
    private static IIterationHandle getIterationHandleFromIterationResource(IEPMResourceHandle workElementHandle) {
        if (workElementHandle instanceof EPMIterationResourceHandle) {
            EPMIterationResourceHandle iterationResourceHandle = (EPMIterationResourceHandle) workElementHandle;
            return iterationResourceHandle.getJazzItemHandle();
        } else if (workElementHandle instanceof EPMIterationResource) {
            return (IIterationHandle) ((EPMIterationResource) workElementHandle).getJazzItem();
        }

        return null;
    }

    /**
     * Sums the effort of the given schedule type over the direct children that getChildren
     * returns. Iteration children are skipped, as are children with no such schedule or a null
     * effort. Example: children with efforts 5, none and 7 give 12.
     */
    public static int getChildrenEffort(IEPMServer epmServer, IEPMResourceHandle wbsElementHandle,
                    IEPMCalendarUtilityService epmCalendarUtilityService, String scheduleType) throws EPMException {
        int effort = 0;

        IEPMResourceHandle[] children = getChildren(wbsElementHandle, epmServer, epmCalendarUtilityService);

        // No children returns 0 without any schedule lookups.
        if (children == null || children.length == 0) {
            return effort;
        }

        for (int i = 0; i < children.length; i++) {
            IEPMResourceHandle resourceHandle = children[i];

            // The schedule is looked up before the iteration test, so iteration children still
            // cost a lookup before being skipped.
            IEPMResourceHandle scheduleHandle = getScheduleByType(scheduleType, resourceHandle, epmServer);
            if (scheduleHandle != null && !EPMWorkUtil.isIteration(resourceHandle)) {
                IEPMResource scheduleResource = epmServer.resolveResource(scheduleHandle, ResourceProfile.createFullProfile(scheduleHandle));
                if (scheduleResource != null) {
                    // Effort is read as an Integer from the schedule's effort field and added when
                    // present.
                    Integer effortObj = (Integer) scheduleResource.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.SCHEDULE_EFFORT);
                    if (effortObj != null) {
                        effort += effortObj.intValue();
                    }
                }

            }
        }

        return effort;
    }

    /**
     * Work items planned for the iteration, wrapped as resource handles. The query already leaves
     * out items tagged as removed and the result also passes through the tag-based removal filter;
     * null when nothing is found.
     */
    public static IEPMResourceHandle[] getChildrenWorkItemsUnderIteration(IIterationHandle iterationHandle, IEPMServer epmServer) throws EPMException {

        IEPMResourceHandle[] resourceHandlesArray = (IEPMResourceHandle[]) null;

        // A null iteration returns null before any query runs.
        if (iterationHandle == null) {
            return null;
        }

        List<IItemHandle> workItemsList = getChildrenForIteration(iterationHandle, epmServer);

        // An empty list becomes null here, matching the other child lookups.
        if (workItemsList.isEmpty()) {
            return null;
        }

        int i = 0;
        // The wrapped array is typed as work item resource handles and then compacted by the
        // removal filter.
        EPMWorkItemResourceHandle[] resHandlesArray = new EPMWorkItemResourceHandle[workItemsList.size()];
        for (IItemHandle wiHandle : workItemsList) {
            EPMWorkItemResourceHandle wiResHandle = new EPMWorkItemResourceHandle((IWorkItemHandle) wiHandle);
            resHandlesArray[i] = wiResHandle;
            i++;
        }
        /*
         * NOTE : If handles array has some removed work items, then check if we
         * cannot return them back to TreeUI. So the code below cleans the
         * resultant handle array with working items which are not removed.
         */
        resourceHandlesArray = getHandlesWithoutRemovedWorkItems(epmServer, resHandlesArray);

        return resourceHandlesArray;
    }

    /**
     * Same query result as an IItemHandle array, with no wrapping and no second removal filter; an
     * empty result gives null.
     */
    public static IItemHandle[] getChildrenWorkItemsUnderIterationAsItemHandles(IIterationHandle iterationHandle, IEPMServer epmServer) throws EPMException {

        IItemHandle[] itemHandlesArray = (IItemHandle[]) null;

        List<IItemHandle> workItemsList = getChildrenForIteration(iterationHandle, epmServer);

        if (workItemsList.isEmpty()) {
            return null;
        }

        itemHandlesArray = new IItemHandle[workItemsList.size()];

        int i = 0;
        for (IItemHandle wiHandle : workItemsList) {
            itemHandlesArray[i] = wiHandle;
            i++;
        }
        return itemHandlesArray;
    }

    /**
     * Queries work items whose planned-for target equals the iteration, bound as the single handle
     * argument, excluding those whose internal tags carry "wbs_removed".
     */
    public static List<IItemHandle> getChildrenForIteration(IIterationHandle iterationHandle, IEPMServer epmServer) throws EPMException {

        BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
        // Constructs the query over the work item query model
        IItemQuery query = (IItemQuery) IItemQuery.FACTORY.newInstance(workItemQueryModel);

        IPredicate targetPredicate;
        // The handle argument placeholder is bound to iterationHandle when the query runs below.
        targetPredicate = workItemQueryModel.target()._eq(query.newItemHandleArg());
        // This tag test is the same one the other work item queries here use to leave out removed
        // items.
        targetPredicate = targetPredicate._and(workItemQueryModel.internalTags()._indexOf("wbs_removed")._ltOrEq(0));
        query.filter(targetPredicate);

        // The parameter array has one entry because the predicate holds one handle placeholder.
        List<IItemHandle> workItemsList = epmServer.runQuery(query, new Object[] { iterationHandle }, -1);
        return workItemsList;
    }

    /**
     * Queries parent links whose target is the given item and whose source is a work item not
     * tagged as removed, returning the sources as work item handles.
     */
    public static List<IItemHandle> getChildrenForWBSElement(IItemHandle itemHandle, IEPMServer epmServer) throws EPMException {

        BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;

        BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;

        IDataQuery linkQuery = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());

        IPredicate parentChildLinkNamePredicate = linkModel.name()._eq("com.ibm.team.workitem.linktype.parentworkitem");
        // The removal tag test is applied to the link's source work item, reached by following the
        // source reference into the work item model.
        IPredicate childrenWorkItemsPredicate = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(workItemQueryModel)).internalTags()._indexOf("wbs_removed")._ltOrEq(0);
        IUUIDField field = linkModel.sourceRef().referencedItem().itemId();
        IField stateIdField = AbstractQueryPathModel.getImplementation(
        linkModel.sourceRef().referencedItem()._target(workItemQueryModel)).getField(IItem.STATE_ID_PROPERTY);
        // The source item id and state id are selected together so runDataQuery can build work
        // item handles from each row.
        linkQuery.select(field, stateIdField);

        // The parent is matched by its item id as a literal, so no query arguments are needed and
        // EMPTY_PARAMETERS is passed.
        IPredicate childrenLinkedToParentPredicate = linkModel.targetRef().referencedItem().itemId()._eq(itemHandle.getItemId());
        linkQuery.filter(parentChildLinkNamePredicate._and(childrenWorkItemsPredicate)._and(childrenLinkedToParentPredicate));
        // distinct drops duplicate rows when several links join the same child.
        linkQuery.distinct();

        // use item handle results so as to be able to query on work item's attributes later
        IItemHandle[] workItemsArray = epmServer.runDataQuery(linkQuery, QueryService.EMPTY_PARAMETERS, IWorkItem.ITEM_TYPE, -1);
        List<IItemHandle> workItemsList = new ArrayList<IItemHandle>(workItemsArray.length);
        for (IItemHandle handle : workItemsArray) {
            workItemsList.add(handle);
        }
        return workItemsList;
    }

    /**
     * Finds the work items planned for the iteration, then returns their children that are not
     * tagged as removed, through parent links with one handle argument per planned item. Null when
     * the iteration has no planned work items.
     */
    public static List<IItemHandle> getGrandChildrenForIterationSkippingPlannedOnes(IIterationHandle iterationHandle, IEPMServer epmServer)
                                                                                                                                           throws EPMException {
        BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
        List<IItemHandle> childrenForIteration = getChildrenForIteration(iterationHandle, epmServer);
        // No planned items means no parents to look under, so the link query is skipped.
        if (childrenForIteration == null || childrenForIteration.size() == 0) {
            return null;
        }

        BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;

        IDataQuery linkQuery = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());


        IPredicate parentChildLinkNamePredicate = linkModel.name()._eq("com.ibm.team.workitem.linktype.parentworkitem");
        IPredicate childrenWorkItemsPredicate = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(workItemQueryModel)).internalTags()._indexOf("wbs_removed")._ltOrEq(0);

        // argRefs and queryParams are filled in step, so the i-th placeholder is bound to the id
        // of the i-th planned item.
        List<IItemHandleInputArg> argRefs = new ArrayList<IItemHandleInputArg>(childrenForIteration.size());
        List<UUID> queryParams = new ArrayList<UUID>(childrenForIteration.size());
        for (IItemHandle handle : childrenForIteration) {
            argRefs.add(linkQuery.newItemHandleArg());
            queryParams.add(handle.getItemId());
        }

        IItemHandleInputArg[] argRefsArray = argRefs.toArray(new IItemHandleInputArg[argRefs.size()]);
        IUUIDField field = linkModel.sourceRef().referencedItem().itemId();
        IField stateIdField = AbstractQueryPathModel.getImplementation(
                 linkModel.sourceRef().referencedItem()._target(workItemQueryModel)).getField(IItem.STATE_ID_PROPERTY);
        linkQuery.select(field, stateIdField);
        // The link target must be one of the planned items, matched through the placeholder array.
        IPredicate childrenLinkedToParentPredicate = linkModel.targetRef().referencedItem()._in(argRefsArray);
        linkQuery.filter(parentChildLinkNamePredicate._and(childrenWorkItemsPredicate)._and(childrenLinkedToParentPredicate));
        linkQuery.distinct();


        // The ids are passed in the same order as the placeholders were created.
        IItemHandle[] workItemsArray = epmServer.runDataQuery(linkQuery, queryParams.toArray(), IWorkItem.ITEM_TYPE, -1);

        List<IItemHandle> workItemsList = new ArrayList<IItemHandle>(workItemsArray.length);
        for (IItemHandle handle : workItemsArray) {
            workItemsList.add(handle);
        }
        return workItemsList;
    }

    /**
     * getChildren less the entries that isResourceSame matches to skipElement. Null or empty
     * children give null, and a null skipElement returns the children untouched. isResourceSame
     * matches work items and iteration handles alone, so a skip element of another kind removes
     * nothing.
     */
    public static IEPMResourceHandle[] getChildrenSkippingThisSkipElement(IEPMResourceHandle workElementHandle, IEPMResourceHandle skipElement,
                    IEPMServer epmServer, final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        IEPMResourceHandle[] handles = getChildren(workElementHandle, epmServer, epmCalendarUtilityService);

        if (handles == null || handles.length == 0) {
            return null;
        }

        // return only those children which are not skipElement
        if (skipElement == null) {
            return handles;
        }
        List<IEPMResourceHandle> newChildrenHandles = new ArrayList<IEPMResourceHandle>();

        for (int i = 0; i < handles.length; i++) {
            IEPMResourceHandle resourceHandle = handles[i];
            // Each child is compared against skipElement, which may resolve both work items on the
            // server.
            if (!isResourceSame(resourceHandle, skipElement, epmServer)) {
                newChildrenHandles.add(handles[i]);
            }
        }

        // The result can be an empty array when the skipped element was the only child.
        IEPMResourceHandle[] handlesArray = new IEPMResourceHandle[newChildrenHandles.size()];

        return newChildrenHandles.toArray(handlesArray);

    }

    /**
     * @param isStartDate
     *            if true find least start date else find latest finish date
     */
    @SuppressWarnings("nls")
    public static Date getLeastStartOrFinishDateOfTheseAssignments(String referenceId, IEPMResourceHandle[] assignments, IEPMServer epmServer,
                    IEPMResource schedule, boolean isStartDate) throws EPMException {
        // The schedule parameter is used to filter out recursive
        // assignment requests which end up in infinite loops
        IEPMResourceHandle containingResourceHandle = schedule.getContainingResource();
        // Scans the assignments' schedules, found under referenceId on each resolved assignment,
        // for the earliest start and latest finish, remembering which assignment supplied each.
        // For planned schedules, if the winning assignment is the resource that contains the given
        // schedule, null is returned instead of its date.
        IEPMResource containingResource = null;
        if (containingResourceHandle != null) {
            if (containingResourceHandle instanceof IEPMResource) {
                containingResource = (IEPMResource) containingResourceHandle;
            } else {
                // A containing handle that is already a resource is used as is; otherwise it is
                // resolved with a full profile.
                containingResource = epmServer.resolveResource(containingResourceHandle, ResourceProfile.createFullProfile(containingResourceHandle));
            }
        }
        IEPMResourceHandle leastDateAssignmentHandle = null;
        IEPMResourceHandle latestDateAssignmentHandle = null;
        Date leastStartDate = null;
        Date latestFinishDate = null;

        // Null assignments give null, but only after the containing resource has been resolved
        // above.
        if (assignments == null) {
            return null;
        }

        for (int i = 0; i < assignments.length; i++) {
            IEPMResourceHandle resourceHandle = assignments[i];
            if (resourceHandle != null) {

                // Each assignment is resolved to read its schedule reference; assignments without
                // one are skipped.
                IEPMResourceHandle scheduleHandle = getReferencedResourcesForSourceWorkitem(resourceHandle, epmServer, referenceId);

                if (scheduleHandle == null) {
                    continue;
                }

                IEPMResource scheduleResource = epmServer.resolveResource(scheduleHandle, ResourceProfile.createFullProfile(scheduleHandle));

                Date scheduleStartDate = (Date) scheduleResource.getValue(ScheduleUtil.SCHEDULE_START_DATE);
                Date scheduleFinishDate = (Date) scheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);

                // The first non-null start is taken even if it equals the zero timestamp; later
                // candidates must be non-zero and earlier to replace it.
                if (leastStartDate == null && scheduleStartDate != null) {
                    leastDateAssignmentHandle = assignments[i];
                    leastStartDate = scheduleStartDate;
                }
                // Example: starts S2, S1 and zero in that order with S1 before S2: S2 is taken
                // first, S1 replaces it, and the zero start is ignored, giving S1.
                if (leastStartDate != null && scheduleStartDate != null
                    && scheduleStartDate.compareTo(DateUtil.getZeroTimestamp()) != 0
                    && scheduleStartDate.compareTo(leastStartDate) < 0) {
                    leastDateAssignmentHandle = assignments[i];
                    leastStartDate = scheduleStartDate;
                }

                // Finish dates follow the same rule in the other direction: the first non-null one
                // is taken and later non-zero ones replace it when later.
                if (latestFinishDate == null && scheduleFinishDate != null) {
                    latestDateAssignmentHandle = assignments[i];
                    latestFinishDate = scheduleFinishDate;
                }
                if (latestFinishDate != null && scheduleFinishDate != null
                    && scheduleFinishDate.compareTo(DateUtil.getZeroTimestamp()) != 0
                    && scheduleFinishDate.compareTo(latestFinishDate) > 0) {
                    latestDateAssignmentHandle = assignments[i];
                    latestFinishDate = scheduleFinishDate;
                }
            }
        }

        // This check is to break recursive loops
        if (isStartDate && referenceId == ScheduleUtil.EPM_PLANNED_SCHEDULE && (leastDateAssignmentHandle != null)) {
            // The winning assignment is resolved to compare its location with that of the
            // schedule's container.
            IEPMResource leastDateAssignment = epmServer.resolveResource(leastDateAssignmentHandle,
                                                                      ResourceProfile.createFullProfile(leastDateAssignmentHandle));
            if (leastDateAssignment != null && containingResource != null) {
                String leastDateAssignmentLocation = leastDateAssignment.getLocation();
                String taskAssignmentLocation = containingResource.getLocation();
                // Equal location strings mean the earliest start came from the schedule's own
                // container, which yields null.
                if ((leastDateAssignmentLocation != null && taskAssignmentLocation != null)
                    && leastDateAssignmentLocation.compareTo(taskAssignmentLocation) == 0) {
                    return null;
                }
            }
        }
        // Same container test for the latest finish when isStartDate is false.
        if ((!isStartDate) && referenceId == ScheduleUtil.EPM_PLANNED_SCHEDULE && (latestDateAssignmentHandle != null)) {
            IEPMResource latestDateAssignment = epmServer.resolveResource(latestDateAssignmentHandle,
                                                                       ResourceProfile.createFullProfile(latestDateAssignmentHandle));
            if (latestDateAssignment != null && containingResource != null) {
                String latestDateAssignmentLocation = latestDateAssignment.getLocation();
                String taskAssignmentLocation = containingResource.getLocation();
                if ((latestDateAssignmentLocation != null && taskAssignmentLocation != null)
                    && latestDateAssignmentLocation.compareTo(taskAssignmentLocation) == 0) {
                    return null;
                }

            }
        }

        if (isStartDate) {
            return leastStartDate;
        } else {
            return latestFinishDate;
        }
    }

    /**
     * Earliest non-zero start date among the elements' schedules of the given type. When
     * isResponseValue is set, iteration handles get their schedule from
     * workUtilService.getScheduleForIteration; other elements use getScheduleByType and are
     * skipped when they have none. Null when no element has a usable start.
     */
    public static Date getLeastStartDateOfTheseWBSElements(String scheduleType, IEPMResourceHandle[] wbsElements, IEPMServer epmServer,
                    IEPMWorkUtilityService workUtilService, boolean isResponseValue) throws EPMException {
        Date leastStartDate = null;
        if (wbsElements == null) {
            return null;
        }

        for (int i = 0; i < wbsElements.length; i++) {
            IEPMResourceHandle resourceHandle = wbsElements[i];
            if (resourceHandle != null) {

                IEPMResource scheduleResource = null;
                // The iteration path is taken for iteration handles alone, and only when
                // isResponseValue is true; iteration resources use getScheduleByType.
                if (resourceHandle instanceof EPMIterationResourceHandle && isResponseValue) {
                    EPMIterationResourceHandle iterationResHandle = (EPMIterationResourceHandle) resourceHandle;
                    IEPMResource iterationRes = epmServer.resolveResource(iterationResHandle,
                                                                      ResourceProfile.createFullProfile(iterationResHandle));

                    scheduleResource = workUtilService.getScheduleForIteration(iterationRes, scheduleType, false);

                } else {
                    IEPMResourceHandle scheduleHandle = getScheduleByType(scheduleType, resourceHandle, epmServer);

                    if (scheduleHandle == null) {
                        continue;
                    }

                    scheduleResource = epmServer.resolveResource(scheduleHandle, ResourceProfile.createFullProfile(scheduleHandle));
                }

                Date scheduleStartDate = (Date) scheduleResource.getValue(ScheduleUtil.SCHEDULE_START_DATE);

                // Zero timestamps are excluded both as the first value and as later candidates,
                // unlike getLeastStartOrFinishDateOfTheseAssignments.
                if (leastStartDate == null && scheduleStartDate != null && scheduleStartDate.compareTo(DateUtil.getZeroTimestamp()) != 0) {
                    leastStartDate = scheduleStartDate;
                }
                if (leastStartDate != null && scheduleStartDate != null && scheduleStartDate.compareTo(DateUtil.getZeroTimestamp()) != 0
                    && scheduleStartDate.compareTo(leastStartDate) < 0) {
                    leastStartDate = scheduleStartDate;
                }
            }
        }

        return leastStartDate;
    }

    /**
     * Same lookups as the start variant, keeping the latest finish date; here zero timestamps are
     * not excluded, and time of day is kept.
     */
    public static Date getLatestFinishDateOfTheseWBSElements(String scheduleType, IEPMResourceHandle[] wbsElements, IEPMServer epmServer,
                    IEPMWorkUtilityService workUtilService, boolean isResponseValue) throws EPMException {
        Date latestFinishDate = null;
        if (wbsElements == null) {
            return null;
        }

        for (int i = 0; i < wbsElements.length; i++) {
            IEPMResourceHandle resourceHandle = wbsElements[i];
            if (resourceHandle != null) {
                IEPMResource scheduleResource = null;
                if (resourceHandle instanceof EPMIterationResourceHandle && isResponseValue) {
                    EPMIterationResourceHandle iterationResHandle = (EPMIterationResourceHandle) resourceHandle;
                    IEPMResource iterationRes = epmServer.resolveResource(iterationResHandle,
                                                                      ResourceProfile.createFullProfile(iterationResHandle));

                    scheduleResource = workUtilService.getScheduleForIteration(iterationRes, scheduleType, false);

                } else {
                    IEPMResourceHandle scheduleHandle = getScheduleByType(scheduleType, resourceHandle, epmServer);

                    if (scheduleHandle == null) {
                        continue;
                    }

                    scheduleResource = epmServer.resolveResource(scheduleHandle, ResourceProfile.createFullProfile(scheduleHandle));
                }

                Date scheduleFinishDate = (Date) scheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);

                // The first non-null finish is taken, and later ones replace it when strictly
                // later.
                if (latestFinishDate == null && scheduleFinishDate != null) {
                    latestFinishDate = scheduleFinishDate;
                }
                if (latestFinishDate != null && scheduleFinishDate != null && scheduleFinishDate.compareTo(latestFinishDate) > 0) {
                    latestFinishDate = scheduleFinishDate;
                }
            }
        }

        return latestFinishDate;
    }

    /**
     * Latest finish date over the elements, compared without time of day, provided each non-null
     * element has a schedule of the type with a real finish date. The first missing schedule, null
     * finish or zero finish returns null at once. Example: finishes D1 and D3 give D3; D1, none
     * and D3 give null.
     */
    public static Date getLatestFinishDateOfTheseWBSElementsIfAllHasOne(String scheduleType, IEPMResourceHandle[] wbsElements, IEPMServer epmServer)
                                                                                                                                                                                                                         throws EPMException {
        Date latestFinishDate = null;
        if (wbsElements == null) {
            return null;
        }

        for (int i = 0; i < wbsElements.length; i++) {
            IEPMResourceHandle resourceHandle = wbsElements[i];
            // Null entries in the array are skipped rather than failing the all-have-one rule.
            if (resourceHandle != null) {
                IEPMResourceHandle scheduleHandle = getScheduleByType(scheduleType, resourceHandle, epmServer);

                if (scheduleHandle == null) {
                    return null;
                }

                IEPMResource scheduleResource = epmServer.resolveResource(scheduleHandle, ResourceProfile.createFullProfile(scheduleHandle));

                Timestamp scheduleFinishTimestamp = (Timestamp) scheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
                if (scheduleFinishTimestamp == null) {
                    return null;
                }

                // Time of day is stripped before both the zero test and the comparison.
                Date scheduleFinishDate = DateUtil.getDateWithoutTime(scheduleFinishTimestamp);

                // invalid finish date
                if (scheduleFinishDate.compareTo(DateUtil.getZeroTimestamp()) == 0) {
                    // A finish equal to the zero timestamp counts as missing, so the whole result
                    // becomes null.
                    return null;
                }

                if (latestFinishDate == null && scheduleFinishDate != null) {
                    latestFinishDate = scheduleFinishDate;
                }

                if (latestFinishDate != null && scheduleFinishDate != null && scheduleFinishDate.compareTo(latestFinishDate) > 0) {
                    latestFinishDate = scheduleFinishDate;
                }
            }
        }

        return latestFinishDate;
    }

    /**
     * Combines a child finish date with the finish dates of task assignments other than the one
     * containing the schedule. With considerChildFinishDate, the child date is the starting point
     * and is returned unchanged when there are no assignments or it is null or zero; otherwise the
     * scan starts from the zero timestamp. The latest day-truncated finish among the other
     * assignments wins.
     */
    public static Date getLatestFinishDateIfAllHasOne(IEPMServer epmServer, Date childFinishDate, String referenceId, IEPMResourceHandle[] taskAssignmentHandles,
                    IEPMResource schedule, boolean considerChildFinishDate) throws EPMException {
        Date latestFinishDate = null;

        if (considerChildFinishDate) {
            if (taskAssignmentHandles == null) {
                return childFinishDate;
            }

            if (childFinishDate == null) {
                return childFinishDate;
            }

            // invalid finish date
            if (childFinishDate.compareTo(DateUtil.getZeroTimestamp()) == 0) {
                return childFinishDate;
            }

            latestFinishDate = childFinishDate;
        } else {
            // Without the child date, no assignments give the zero timestamp rather than null.
            if (taskAssignmentHandles == null) {
                return DateUtil.getZeroTimestamp();
            }
            latestFinishDate = DateUtil.getZeroTimestamp();
        }

        // Each non-null assignment is resolved with a full profile before its references are read.
        for (int i = 0; i < taskAssignmentHandles.length; i++) {
            IEPMResourceHandle resourceHandle = taskAssignmentHandles[i];
            if (resourceHandle != null) {
                IEPMResource taskAssignment = epmServer.resolveResource(resourceHandle, ResourceProfile.createFullProfile(resourceHandle));

                Date scheduleFinishDate = null;

                // The assignment that contains the schedule being computed is left out by
                // comparing locations, so schedule must have a containing resource.
                if (!resourceHandle.getLocation().equals(schedule.getContainingResource().getLocation())) {
                    IEPMResourceHandle[] profileHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PROFILE);
                    if (profileHandles != null && profileHandles.length > 0) {
                        // An assignment that references a profile returns the zero timestamp at
                        // once, ending the scan.
                        return DateUtil.getZeroTimestamp();
                    }

                    IEPMResourceHandle[] references = taskAssignment.getReferences(referenceId);
                    IEPMResourceHandle scheduleHandle = null;
                    if (references != null && references.length > 0) {
                        scheduleHandle = references[0];
                    }
                    // Assignments with no schedule under referenceId are passed over.
                    if (scheduleHandle != null) {
                        IEPMResource scheduleResource = epmServer.resolveResource(scheduleHandle,
                                                                               ResourceProfile.createFullProfile(scheduleHandle));

                        Timestamp scheduleFinishTimestamp = (Timestamp) scheduleResource.getValue(ScheduleUtil.SCHEDULE_FINISH_DATE);
                        if (scheduleFinishTimestamp == null) {
                            // A schedule with a null finish returns null for the whole call.
                            return null;
                        }

                        scheduleFinishDate = DateUtil.getDateWithoutTime(scheduleFinishTimestamp);

                        // invalid finish date
                        if (scheduleFinishDate.compareTo(DateUtil.getZeroTimestamp()) == 0) {
                            // A zero finish is returned at once as the result.
                            return scheduleFinishDate;
                        }

                        // Example: start at child finish D2; other assignments finishing D1 and D4
                        // leave D4 as the result.
                        if (scheduleFinishDate != null && scheduleFinishDate.compareTo(latestFinishDate) > 0) {
                            latestFinishDate = scheduleFinishDate;
                        }
                    }
                }
            }
        }

        return latestFinishDate;
    }

    /**
     * Maps a schedule type literal to the matching getter through case-sensitive comparisons; an
     * unknown literal leaves the handle null. For a program passed in as a resolved resource, the
     * reference under the matching name then replaces the getter's result, and refName still
     * defaults to the proposed reference for an unknown literal.
     */
    public static IEPMResourceHandle getScheduleByType(String scheduleType, IEPMResourceHandle wbsElement, IEPMServer epmServer) throws EPMException {
        IEPMResourceHandle scheduleHandle = null;
        String refName = "proposedSchedule";

        if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
            scheduleHandle = getActualSchedule(wbsElement, epmServer);
            refName = "actualSchedule";
        } else if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.FORECAST)) {
            scheduleHandle = getForecastSchedule(wbsElement, epmServer);
            refName = "forecastSchedule";
        } else if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
            scheduleHandle = getPlannedSchedule(wbsElement, epmServer);
            refName = "plannedSchedule";
        }

        else if (scheduleType.equals(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
            scheduleHandle = getProposedSchedule(wbsElement, epmServer);
            refName = "proposedSchedule";
        }

        // This override reads the references already held by the resolved program, which covers
        // forecast schedules that getForecastSchedule seeks by link.
        if (EPMWorkUtil.isProgram(wbsElement) && wbsElement instanceof IEPMResource) {
            IEPMResourceHandle[] scheduleHandles = ((IEPMResource) wbsElement).getReferences(refName);
            if (scheduleHandles != null && scheduleHandles.length > 0) {
                scheduleHandle = scheduleHandles[0];
            }
        }

        return scheduleHandle;
    }

    /**
     * First calendar linked from the element as source through the associated-calendar link type,
     * or null.
     */
    public static IEPMResourceHandle getCalendar(IEPMResourceHandle projectHandle, IEPMServer epmServer) throws EPMException {
        IEPMResourceHandle[] linkedCalendars = epmServer.getLinkedResourcesForSource(projectHandle, "com.ibm.epm.work.linktype.associatedCalendar");

        if (linkedCalendars != null && linkedCalendars.length > 0) {
            IEPMResourceHandle calendarLink = linkedCalendars[0];
            return calendarLink;
        }

        return null;
    }

    /**
     * Inclusive day count: whole 24-hour periods between the two instants, plus one. Example:
     * equal dates give 1; a finish 36 hours after the start gives 1 + 1 = 2, because integer
     * division drops the partial day. A finish a full day before the start gives 0.
     */
    public static int getNumberOfDays(Date fromDate, Date toDate) {
        // (24*60*60*1000) = 86400000
        long milliSecondsPerDay = 86400000;
        // The long quotient is narrowed to int after division, so the day count must fit in an
        // int.
        int duration = (int) ((toDate.getTime() - fromDate.getTime()) / milliSecondsPerDay);
        duration++;
        return duration;
    }

    /**
     * Climbs getParent until the next step up is null or a program and returns the last element
     * reached below that. Risks go straight to the project work item of their project area. Null
     * input, or a first parent that is null or a program, returns null, so a project passed in is
     * not returned; getAssignmentType tests isProject before calling. Example: task, summary task,
     * project, program gives the project.
     */
    public static IEPMResourceHandle getProject(IEPMResourceHandle workElementHandle, IEPMServer epmServer) throws EPMException {
        if (workElementHandle == null) {
            return null;
        }

        // Risks may lack parent links, so their project is found from the project area instead; if
        // that lookup finds nothing, the parent walk below is tried.
        if (isRisk(workElementHandle)) {
            IWorkItem riskWI = getWorkItemFromResource(workElementHandle, epmServer);
            IWorkItem project = getProjectFromProjectArea(riskWI.getProjectArea(), epmServer);
            if (project != null) {
                return new EPMWorkItemResourceHandle((project));
            }
        }

        IEPMResourceHandle parent = getParent(workElementHandle, epmServer);
        IEPMResourceHandle grandParent = null;
        if (parent != null && !isProgram(parent)) {
            grandParent = getParent(parent, epmServer);
            // Each round asks the server for one more parent, so the cost grows with the depth of
            // the tree.
            while (grandParent != null && !isProgram(grandParent)) {
                parent = grandParent;
                grandParent = getParent(parent, epmServer);
            }
            return parent;
        } else {
            return null;
        }
    }

    /**
     * Returns the element itself if it is a project, else the first project reached walking up,
     * stopping at a program or the top of the tree; null if none is found.
     */
    public static IEPMResourceHandle getImmediateProjectParent(IEPMResourceHandle workElementHandle, IEPMServer epmServer) throws EPMException {
        if (workElementHandle == null) {
            return null;
        }
        if (isProject(workElementHandle)) {
            return workElementHandle;
        }
        IEPMResourceHandle parent = getParent(workElementHandle, epmServer);
        if (parent != null && !isProgram(parent)) {
            if (isProject(parent)) {
                return parent;
            }
            // The walk ends at a project, at a program, or when getParent returns null.
            while (parent != null && !isProgram(parent) && !isProject(parent)) {
                parent = getParent(parent, epmServer);
            }
            // The final isProject test filters out a stop at a program or at null.
            return isProject(parent) ? parent : null;
        } else {
            return null;
        }
    }

    /**
     * Goes from the iteration to its development line, then the line's project area, then the work
     * item of type "project" in that area; any missing step gives null. The value returned is a
     * resolved IWorkItem typed as a handle.
     */
    public static IItemHandle getProjectFromIteration(IEPMResourceHandle iterationHandle, IEPMServer epmServer) throws EPMException {
        IIterationHandle handle = null;
        if (iterationHandle instanceof EPMIterationResourceHandle) {
            handle = ((EPMIterationResourceHandle) iterationHandle).getJazzItemHandle();
        } else if (iterationHandle instanceof EPMIterationResource) {
            handle = (IIterationHandle) ((EPMIterationResource) iterationHandle).getJazzItem();
        }

        if (handle == null) {
            return null;
        }
        // The development line, not a parent iteration, supplies the project area, so nested
        // iterations reach the same project.
        IDevelopmentLine devLine = getParentDevLine(handle, epmServer);
        if (devLine != null) {
            IProjectAreaHandle projectAreaHandle = devLine.getProjectArea();
            if (projectAreaHandle != null) {
                IProjectArea projectArea = (IProjectArea) epmServer.resolveIItemHandle(projectAreaHandle,
                                                                                    ResourceProfile.createFullProfile(projectAreaHandle.getItemType()));
                if (projectArea != null) {
                    return getProjectFromProjectArea(projectArea, epmServer);
                }
            }
        }
        return null;
    }

    /**
     * Queries for work items of type "project" in the given project area and returns the first
     * resolved one, or null.
     */
    public static IWorkItem getProjectFromProjectArea(IProjectAreaHandle paHandle, IEPMServer epmServer) throws EPMException {
        // Constructs the query model on work item
        BaseWorkItemQueryModel.WorkItemQueryModel wiQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;

        // Constructs the query on work item
        IItemQuery wiQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(wiQueryModel);

        IPredicate wiTypePredicate = wiQueryModel.workItemType()._eq(wiQuery.newStringArg());
        IPredicate paPredicate = wiQueryModel.projectArea().itemId()._eq(wiQuery.newUUIDArg());
        wiQuery.filter(wiTypePredicate._and(paPredicate));
        // The parameter order matches the placeholders created above: the type string first, then
        // the area id.
        Object[] parameters = new Object[] { "project", paHandle.getItemId() };

        // Results are resolved with the full work item profile, so callers get loaded work items
        // rather than handles.
        List<IWorkItem> projects = epmServer.runQueryAndResolve(wiQuery,
                                                                               parameters,
                                                                               0,
                                                                               ResourceProfile.createFullProfileForWorkItem());

        if (!projects.isEmpty() && projects.size() > 0) {
            return projects.get(0);
        }
        return null;
    }

    /**
     * Finds every risk work item of the project's area that is not tagged as removed and converts
     * them to resource handles.
     */
    public static IEPMResourceHandle[] getRisksFromProject(IEPMResourceHandle project, IEPMServer epmServer) throws EPMException {
        IWorkItem projectWI = getWorkItemFromResource(project, epmServer);
        IProjectAreaHandle paHandle = projectWI.getProjectArea();
        // The area id is passed as a string and parsed back into a UUID by getAllRisks.
        IItemHandle[] riskItemHandles = getAllRisks((paHandle.getItemId().getUuidValue()), epmServer);

        return epmServer.getResourceHandlesFromItemHandles(riskItemHandles);
    }

    /**
     * Builds the risk query with literal values rather than placeholders, so it runs with an empty
     * parameter array. A null area id queries risks across project areas, and an empty result
     * gives null.
     */
    public static IItemHandle[] getAllRisks(String projectAreaID, IEPMServer epmServer) throws EPMException {
        IItemHandle[] returnedItems = (IItemHandle[]) null;

        // Constructs the query model on work item
        BaseWorkItemQueryModel.WorkItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;

        // Constructs the query on work item
        IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(queryModel);
        IPredicate predicate = queryModel.workItemType()._eq("risk");
        IPredicate projAreaPredicate = null;
        if (projectAreaID != null) {
            // UUID.valueOf parses the text id; it must be a valid UUID string.
            UUID uuid = UUID.valueOf(projectAreaID);
            projAreaPredicate = queryModel.projectArea().itemId()._eq(uuid);
            predicate = predicate._and(projAreaPredicate);
        }

        // The removal tag test keeps risks marked as removed out of the result.
        IPredicate predicateX = queryModel.internalTags()._indexOf("wbs_removed")._ltOrEq(0);
        predicate = predicate._and(predicateX);

        itemQuery.filter(predicate);

        List<IItemHandle> queryResult = epmServer.runQuery(itemQuery, new Object[] {}, -1);

        if (!queryResult.isEmpty()) {
            returnedItems = queryResult.toArray(new IItemHandle[queryResult.size()]);
        }

        return returnedItems;

    }

    /**
     * Delegates to the team area facade's unique-value lookup and casts its result to a team area
     * handle.
     */
    public static ITeamAreaHandle getTeamArea(IItemHandle workElementHandle, IEPMServer epmServer,
                    final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        return (ITeamAreaHandle) WBSFacadesFactory.getTeamAreaFacade().getRTCItemHandleByUniqueValue(epmServer,
                                                                                                  epmCalendarUtilityService,
                                                                                                  workElementHandle);
    }

    // Helper method to retrieve parameters from the map
    public static String parseParameter(Map<String, String[]> parametersMap, String key) {
        // Returns the first value of a request parameter, or "" when the map is null or the key is
        // absent or has no values; a present null first value is returned as null.
        String retVal = "";
        if (parametersMap != null) {
            final Object values = parametersMap.get(key);
            final String valuesAll[] = (String[]) values;
            if (valuesAll != null && valuesAll.length > 0) {
                retVal = valuesAll[0];
            }

        }
        return retVal;
    }

    /**
     * Scans the work item's custom attributes, resolving each through the server, and returns the
     * value of the one whose identifier is the self URI attribute, or "" when none matches.
     */
    public static String getSelfUri(IWorkItem workitem, IEPMServer epmserver) throws EPMException {

        List<IAttributeHandle> attributeHandles = (List<IAttributeHandle>) workitem.getCustomAttributes();
        String selfUri = "";
        for (int j = 0; j < attributeHandles.size(); j++) {
            final IAttributeHandle attributeHandle = attributeHandles.get(j);
            final IAttribute attribute = epmserver.resolveAttribute(attributeHandle);
            // The loop continues after a match, so a later attribute with the same identifier
            // would overwrite the value.
            if ((attribute.getIdentifier()).equals("com.ibm.epm.wbs.wbstype.attribute.selfuri")) {
                selfUri = (String) workitem.getValue(attribute);
            }
        }

        return selfUri;
    }

    // This method creates a Hash map of values, can be extened to take more
    // values
    public static Map<String, Object> buildAttributeMap(Map<String, String[]> parameterMap) {
        // Create a map of attribute identifier and attribute values
        Map<String, Object> attributeValueMap = new HashMap<String, Object>();
        // STATE is the single parameter mapped: its first value becomes a state literal through
        // getIdentifierofValue and is stored under the state attribute id. A map without STATE
        // yields an empty map.
        if (parameterMap.containsKey("STATE")) {
            attributeValueMap.put("com.ibm.epm.wbs.wbstype.attribute.state",
                                  getIdentifierofValue("STATE",
                                                       parseParameter(parameterMap, "STATE")));
        }
        return attributeValueMap;
    }

    /**
     * For key STATE in any case, maps SUBMITTED, ASSIGNED, RESOLVED and CLOSED, ignoring case, to
     * their literal ids; any other non-empty value gets the same literal as ASSIGNED. Null or
     * empty values and other keys give null.
     */
    public static Object getIdentifierofValue(String key, String value) {
        Object identifier = null;
        if (value != null && (!value.equals(""))) {
            if (key.equalsIgnoreCase("STATE")) {

                if (value.equalsIgnoreCase("ASSIGNED")) {
                    identifier = "ePMScopeState.literal.l2";
                } else if (value.equalsIgnoreCase("CLOSED")) {
                    identifier = "ePMScopeState.literal.l4";
                } else if (value.equalsIgnoreCase("SUBMITTED")) {
                    identifier = "ePMScopeState.literal.l1";
                } else if (value.equalsIgnoreCase("RESOLVED")) {
                    identifier = "ePMScopeState.literal.l3";
                } else {
                    identifier = "ePMScopeState.literal.l2";
                }

            }

            // Other attribute types can be included here
        }

        return identifier;
    }

    public static IWorkItem updateWorkitemWithMap(Map<String, String[]> params, IWorkItem workItem) {
        // Sets summary and description from the NAME and DESCRIPTION parameters, wrapped as
        // plain-text XMLString values; absent keys or null first values leave the fields as they
        // are. The same work item object is returned.
        if (params.containsKey("NAME") && params.get("NAME")[0] != null) {

            workItem.setHTMLSummary(XMLString.createFromPlainText(params.get("NAME")[0]));

        }
        if (params.containsKey("DESCRIPTION") && params.get("DESCRIPTION")[0] != null) {

            workItem.setHTMLDescription(XMLString.createFromPlainText(params.get("DESCRIPTION")[0]));
        }

        return workItem;

    }

    /**
     * Returns normally for non-empty text; null or "" logs a trace and passes errorMsg to
     * WorkExceptionUtil.throwEPMException.
     */
    public static void validateStringforNotNullEpmty(String value, String errorMsg) throws EPMException {
        if (value != null && (!value.equals(""))) {
            return;
        } else {
            if (log.isTraceEnabled()) {
                log.trace(new StringBuilder("Empty string :").append(errorMsg).toString());
            }
            WorkExceptionUtil.throwEPMException(errorMsg);
        }
    }

    /**
     * True when the key exists with a non-null array of at least one element; the element itself
     * may be null or empty.
     */
    public static boolean isParamPresent(Map<String, String[]> postParams, String paramName) {
        boolean isParamPresent = true;
        if (!postParams.containsKey(paramName) || postParams.get(paramName) == null || postParams.get(paramName).length < 1) {
            isParamPresent = false;
        }
        return isParamPresent;
    }

    // validate teamarea POST request attributes
    // returns the first project area of the process areas
    public static IProjectAreaHandle validateCreateRequest(IEPMServer epmServer, Map<String, String[]> params, List<IProcessAreaHandle> processAreas)
                                                                                                                                                   throws EPMException {

        // Checks in order: at least one process area, a params map, and a present "summary"
        // parameter; then returns the first project area among the process areas. Each failed
        // check goes to WorkExceptionUtil.throwEPMException with its own key.
        IProjectAreaHandle pa = null;
        if (processAreas == null || processAreas.size() == 0) {
            WorkExceptionUtil.throwEPMException("CANNOT_CREATE_TEAMAREA_WITHOUT_PROJECTAREA");
            return pa;
        }

        if (params == null) {
            WorkExceptionUtil.throwEPMException("MANDATORY_FIELDS_NOT_FOUND", "summary");
            return pa;
        } else if (!isParamPresent(params, "summary")) {
            WorkExceptionUtil.throwEPMException("MANDATORY_FIELDS_NOT_FOUND", "summary");
            return pa;
        } else {

            // Team areas in the list are passed over; the first project area handle found ends the
            // loop.
            for (IProcessAreaHandle processArea : processAreas) {
                if (processArea instanceof IProjectAreaHandle) {
                    pa = (IProjectAreaHandle) processArea;
                    return pa;
                }
            }

            // Reached when the list holds process areas but none is a project area.
            WorkExceptionUtil.throwEPMException("PROCESSAREA_MUSTBE_INSTANCE_OF", IProjectArea.class.getName());
        }

        return pa;
    }

    public static void createLink(IItemHandle source, IItemHandle target, String id, IEPMServer epmServer) throws EPMException {
        // source and target are required
        if (source == null || target == null) {
            // Null source or target is reported before any server call.
            WorkExceptionUtil.throwEPMException("NULL ARGUMENT");
        }
        // A null link from the server becomes an EPMException carrying the link type id.
        ILink link = epmServer.createLink(id, source, target);
        if (link == null) {
            if (log.isTraceEnabled()) {
                log.trace("LINK_CREATION_FAILED");
            }
            WorkExceptionUtil.throwEPMException("LINK_CREATION_FAILED", id);
        }
    }

    /**
     * Reuses the first schedule already added to the resource under scheduleName, so repeated
     * calls for one type during the same modification share one new schedule; otherwise creates a
     * new reference of that name.
     */
    public static IEPMResource getScheduleOrCreate(IEPMResource resource, String scheduleName) throws EPMException {
        IEPMResource schedule = null;
        // reuse a schedule of the same type already added to the resource
        Map<String, List<IEPMResource>> addedReferences = resource.getAddedReferences();
        // The empty test avoids a map lookup when nothing has been added yet.
        if (!addedReferences.isEmpty()) {
            // there can be only one schedule reference per schedule type
            List<IEPMResource> references = addedReferences.get(scheduleName);
            if (references != null && !references.isEmpty()) {
                schedule = references.get(0);
            }
        }
        if (schedule == null) {
            schedule = resource.createReference(scheduleName);
        }
        return schedule;

    }

    /**
     * Parses the project area's process specification and looks up the team behaviour for the role
     * and operation id; null when the specification has no team configuration.
     */
    public static OperationBehaviorConfiguration getTeamOperationConfig(IContentService contentService, IProjectArea pa, String role, String operationId)
                                                                                                                                                         throws TeamRepositoryException {
        ProcessSpecificationModel processModel = getProcessModel(contentService, pa);

        TeamConfigurationElement teamConfigElement = processModel.getTeamConfiguration();
        if (teamConfigElement == null) {
            return null;
        }

        BehaviorElement teamBehaviour = teamConfigElement.getBehavior();
        return ProcessSpecNavigatorUtil.getOperationBehaviour(teamBehaviour, role, operationId);
    }

    /**
     * Reads the specification XML through the content service and parses it with the String
     * overload.
     */
    public static ProcessSpecificationModel getProcessModel(IContentService contentService, IProcessContainer processContainer) throws TeamRepositoryException {
        String configuration = ProcessSpecNavigatorUtil.getProcessSpecXMLAsString(contentService, processContainer);
        return getProcessModel(configuration);
    }

    /**
     * Parses specification XML into a model whose generator computes element offsets, set through
     * an anonymous subclass that overrides createModelGenerator; parsing happens in initialize,
     * which needs the override already in place.
     */
    public static ProcessSpecificationModel getProcessModel(String processSpecXML) {
        ProcessSpecificationModel processModel = new ProcessSpecificationModel() {
            protected ModelGenerator createModelGenerator() {
                ModelGenerator generator = new ModelGenerator(this);
                generator.setDirective(ElementBuilderDirectives.COMPUTE_ELEMENT_OFFSETS, Boolean.TRUE);
                return generator;
            }
        };
        processModel.initialize(processSpecXML);
        return processModel;
    }

    /**
     * Reads the first "leafWorkItems" child of the advisor configuration and collects the typeID
     * of each "workitem" element under it. Null when there are no children, no such element, or it
     * has no elements; otherwise the set can be empty when no entry carries a typeID.
     */
    public static Set<String> getChildworkitemTypes(IProcessConfigurationElement advisorConfiguration) {
        // Read the WitID read from the xml file for the child work item.We
        // expect only one child element here
        IProcessConfigurationElement[] childConfigs = advisorConfiguration.getChildren();
        if ((childConfigs == null) || (childConfigs.length < 1)) {
            return null;
        }

        for (int i = 0; i < childConfigs.length; i++) {
            // The first "leafWorkItems" element ends the search, whatever it contains.
            if ((childConfigs[i].getName()).equals("leafWorkItems")) {
                IProcessConfigurationElement[] wiConfigs = childConfigs[i].getChildren();
                if (wiConfigs == null || (wiConfigs.length < 1)) {
                    return null;
                }
                Set<String> childWorkItemTypes = new HashSet<String>();
                for (int j = 0; j < wiConfigs.length; j++) {
                    if (wiConfigs[j].getName().equals("workitem")) {
                        String wiType = wiConfigs[j].getAttribute("typeID");
                        if (wiType != null) {
                            childWorkItemTypes.add(wiType);
                        }
                    }
                }
                return childWorkItemTypes;
            }
        }
        return null;
    }

    /**
     * Builds summary and description from message keys with the same arguments and adds one
     * problem info of the given type to the advisor collector.
     */
    public static void addInfoToCollector(String summaryKey, String descriptionKey, String type, IAdvisorInfoCollector collector, Object... arguments) {
        String summary = MessagingUtil.generateMessage(Messages.INSTANCE, summaryKey, arguments);
        String description = MessagingUtil.generateMessage(Messages.INSTANCE, descriptionKey, arguments);

        IAdvisorInfo projectTypeAdvisorInfo = collector.createProblemInfo(summary, description, type);
        collector.addInfo(projectTypeAdvisorInfo);
    }

    /**
     * Participant variant: creates a report info, sets its severity and then adds it to the
     * collector.
     */
    public static void addInfoToCollector(String summaryKey, String descriptionKey, IParticipantInfoCollector collector, int probSeverity, Object... arguments) {
        String summary = MessagingUtil.generateMessage(Messages.INSTANCE, summaryKey, arguments);
        String description = MessagingUtil.generateMessage(Messages.INSTANCE, descriptionKey, arguments);

        IReportInfo projectTypeAdvisorInfo = collector.createInfo(summary, description);
        projectTypeAdvisorInfo.setSeverity(probSeverity);
        collector.addInfo(projectTypeAdvisorInfo);
    }

    /**
     * Adds a parent reference to newWI's references unless one already exists. Risks get null
     * instead. A null references argument starts a fresh WorkItemReferences for the item, and an
     * existing parent reference is left as it is, so this does not replace a parent.
     */
    public static IWorkItemReferences createParentReference(IWorkItemHandle parentWorkItem, IWorkItem newWI, IWorkItemReferences references) {
        IWorkItemReferences result = references;
        ILinkType parentChildLinkType = IWorkItemFacade.parentChildLinkType;

        // no parent or child references for risks!
        if (newWI.getWorkItemType().equals("risk")) {
            // Returning null, not the given references, tells the caller that no parent reference
            // applies to risks.
            return null;
        }

        // The parent reference is stored under the target end point of the parent-child link type.
        IEndPointDescriptor childDescriptor = parentChildLinkType.getTargetEndPointDescriptor();
        if (result == null) {
            result = new WorkItemReferences(newWI);
        }
        if (!result.hasReferences(childDescriptor)) {
            IItemReference parentReference = IReferenceFactory.INSTANCE.createReferenceToItem(parentWorkItem);
            result.add(childDescriptor, parentReference);
        }

        return result;
    }

    /**
     * Returns rpcSequenceValue of the first row when at most 100 work items linked to the program
     * are ordered descending by string-extension value. It returns SequenceValue.NEW's raw value
     * when the handle is null or no child is found. The ordering compares a string field, not
     * numbers.
     */
    public static String getSequenceValueFromParentProgram(IItemHandle programItemHandle, IEPMServer epmServer) throws EPMException {
        // The NEW raw value stays the result when the handle is null or the query returns no rows.
        String seqValue = SequenceValue.NEW.getRawValue();
        if (programItemHandle != null) {
            // Constructs the query model on work item
            BaseWorkItemQueryModel.WorkItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
            // construct the link query model
            BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
            // Constructs the query on the workitem
            IDataQuery itemwiQuery = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());

            itemwiQuery.distinct();
            IUUIDField field = linkModel.sourceRef().referencedItem().itemId();
            // The state id is selected with the item id so runDataQuery can turn each row into a
            // work item handle.
            IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()._target(queryModel)).getField(IItem.STATE_ID_PROPERTY);
            itemwiQuery.select(field, stateIdField);

            // The result limit caps the candidates at 100; rows are sorted descending and the first is read.
            itemwiQuery.setResultLimit(100);

            // Rows are program links whose target is the given program; their source work items
            // are the candidates.
            IPredicate predicate = (linkModel.name()._eq("com.ibm.epm.wbs.project.program"));
            predicate = predicate._and(linkModel.targetRef().referencedItem().itemId()._eq(programItemHandle.getItemId()));
            itemwiQuery.filter(predicate);

            // The sort key is the string extension value of the source work item, reached by
            // following the link's source reference.
            IStringField sequenceValue = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(queryModel)).stringExtensions().value();

            itemwiQuery.orderByDsc(sequenceValue);

            IItemHandle[] wiHandles = epmServer.runDataQuery(itemwiQuery, new Object[0], IWorkItem.ITEM_TYPE, -1);
            if (wiHandles != null && wiHandles.length > 0) {
                IWorkItem lastChild = epmServer.resolveIItemHandle(wiHandles[0],
                                                                            ResourceProfile.createFullProfileForWorkItem());
                // The first row is resolved with a full profile and its sequence value is read
                // through the attribute with that id.
                seqValue = (String) lastChild.getValue(epmServer.getAttribute(lastChild, "rpcSequenceValue"));
            }

        }
        return seqValue;
    }

    /**
     * Finds work items planned for the iteration that are not tagged as removed and belong to the
     * project area of the iteration's development line, sorts them ascending by string extension
     * value and returns the last one's sequence value. Returns the NEW raw value when the handle
     * is null or nothing matches; no result limit is set here.
     */
    public static String getSequenceValueFromParentIteration(IItemHandle iterationItemHandle, IEPMServer epmServer) throws EPMException {

        String seqValue = SequenceValue.NEW.getRawValue();
        if (iterationItemHandle != null) {

            BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
            IItemQuery query = (IItemQuery) IItemQuery.FACTORY.newInstance(workItemQueryModel);

            IPredicate targetPredicate;
            targetPredicate = workItemQueryModel.target()._eq(query.newItemHandleArg());
            // The cast needs an iteration handle; the development line supplies the project area
            // used in the filter.
            IDevelopmentLine devLine = getParentDevLine((IIterationHandle) iterationItemHandle, epmServer);
            // The project area test keeps work items from other areas that target the same
            // iteration out of the result.
            targetPredicate = targetPredicate._and(workItemQueryModel.internalTags()._indexOf("wbs_removed")._ltOrEq(0))._and(workItemQueryModel.projectArea()
                                                                                                                                                .itemId()
                                                                                                                                                ._eq(devLine.getProjectArea()
                                                                                                                                                                                               .getItemId()));
            query.filter(targetPredicate);

            // sort the work items by sequence value
            IStringField sequenceValue = workItemQueryModel.stringExtensions().value();
            // Ascending order puts the highest string value last, which the code below reads.
            query.orderByAsc(sequenceValue);

            // The iteration is bound to the single handle placeholder of the target predicate.
            List<IItemHandle> wiHandles = epmServer.runQuery(query, new Object[] { iterationItemHandle }, -1);
            if (wiHandles != null && wiHandles.size() > 0) {
                IWorkItem lastChild = epmServer.resolveIItemHandle(wiHandles.get(wiHandles.size() - 1),
                                                                            ResourceProfile.createFullProfileForWorkItem());
                seqValue = (String) lastChild.getValue(epmServer.getAttribute(lastChild, "rpcSequenceValue"));
            }

        }
        return seqValue;
    }

    /**
     * Link-based variant for work item parents: children are sources of parent links targeting the
     * parent, restricted to the parent's project area. At most 100 rows are returned, sorted
     * descending by string extension value, and the first row's sequence value is the result.
     */
    public static String getSequenceValueFromParentWorkItem(IWorkItem parentWorkItem, IEPMServer epmServer) throws EPMException {
        String seqValue = SequenceValue.NEW.getRawValue();
        if (parentWorkItem != null) {
            // Constructs the query model on work item
            BaseWorkItemQueryModel.WorkItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
            // construct the link query model
            BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
            // Constructs the query on the workitem
            IDataQuery itemwiQuery = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());

            itemwiQuery.distinct();
            IUUIDField field = linkModel.sourceRef().referencedItem().itemId();
            IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()._target(queryModel)).getField(IItem.STATE_ID_PROPERTY);
            itemwiQuery.select(field, stateIdField);
            // The result limit caps the rows at 100 before the first is read.
            itemwiQuery.setResultLimit(100);

            IPredicate predicate = (linkModel.name()._eq("com.ibm.team.workitem.linktype.parentworkitem"));
            // The project area test uses the parent's area, so children in other areas are not
            // considered.
            predicate = predicate._and(linkModel.targetRef().referencedItem().itemId()._eq(parentWorkItem.getItemId()))._and(((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef()
                                                                                                                                               .referencedItem()._target(queryModel)).projectArea()
                                                                                                                                                                                        .itemId()
                                                                                                                                                                                     ._eq(parentWorkItem.getProjectArea()
                                                                                                                                                                                                        .getItemId()));
            itemwiQuery.filter(predicate);

            IStringField sequenceValue = ((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef().referencedItem()._target(queryModel)).stringExtensions().value();

            itemwiQuery.orderByDsc(sequenceValue);

            // The query uses literal values, so it runs with an empty parameter array.
            IItemHandle[] wiHandles = epmServer.runDataQuery(itemwiQuery, new Object[0], IWorkItem.ITEM_TYPE, -1);
            if (wiHandles != null && wiHandles.length > 0) {
                IWorkItem lastChild = epmServer.resolveIItemHandle(wiHandles[0],
                                                                            ResourceProfile.createFullProfileForWorkItem());
                seqValue = (String) lastChild.getValue(epmServer.getAttribute(lastChild, "rpcSequenceValue"));
            }

        }
        return seqValue;
    }

    /**
     * Checks whether another child of the parent without a planned-for iteration already uses the
     * modified item's sequence value. A failure reading the value reports not unique; a null
     * value, or a missing parent or item, reports unique. The first returned row alone is compared
     * with the modified item.
     */
    public static boolean isSequenceValueUnique(IWorkItem modifiedWorkItem, IWorkItem parentWorkItem, IEPMServer epmServer) throws EPMException {
        boolean seqValueUnique = true;
        if (parentWorkItem != null && modifiedWorkItem != null) {
            String seqValue = null;
            // Any exception while reading the attribute is caught and turned into a not-unique
            // answer.
            try {
                seqValue = (String) modifiedWorkItem.getValue(epmServer.getAttribute(modifiedWorkItem, "rpcSequenceValue"));
            } catch (Exception e) {
                seqValueUnique = false;
            }

            if (seqValue != null) {
                // Constructs the query model on work item
                BaseWorkItemQueryModel.WorkItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
                // construct the link query model
                BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
                // Constructs the query on the workitem
                IDataQuery itemwiQuery = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());

                itemwiQuery.distinct();
                IUUIDField field = linkModel.sourceRef().referencedItem().itemId();
                IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.sourceRef().referencedItem()._target(queryModel)).getField(IItem.STATE_ID_PROPERTY);
                itemwiQuery.select(field, stateIdField);
                itemwiQuery.setResultLimit(100);

                IPredicate predicate = (linkModel.name()._eq(("com.ibm.team.workitem.linktype.parentworkitem")));
                // Filters: parent link, target is the parent, the source's string extension equals
                // the sequence value, and the source has no planned-for target.
                predicate = predicate._and(linkModel.targetRef().referencedItem().itemId()._eq((parentWorkItem.getItemId())))._and(((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef()
                                                                                                                                                               .referencedItem()
                                                                                                                                                               ._target(queryModel)).stringExtensions()
                                                                                                                                                                                    .value()
                                                                                                                                                            ._eq(seqValue))._and(((BaseWorkItemQueryModel.WorkItemQueryModel) linkModel.sourceRef()
                                                                                                                                                                                                                .referencedItem()
                                                                                                                                                                                                                ._target(queryModel)).target()
                                                                                                                                                                                                                                     ._isNull());
                itemwiQuery.filter(predicate);

                IItemHandle[] wiHandles = epmServer.runDataQuery(itemwiQuery, new Object[0], IWorkItem.ITEM_TYPE, -1);
                if (wiHandles != null && wiHandles.length > 0) {
                    // sameItemId compares repository ids, so the modified item matching itself
                    // counts as unique.
                    if (!modifiedWorkItem.sameItemId(wiHandles[0])) {
                        seqValueUnique = false;
                    }
                }
            }
        }
        return seqValueUnique;
    }

    /**
     * Same check among work items planned for the given iteration that are not tagged as removed,
     * with the iteration bound as the single handle argument.
     */
    public static boolean isSequenceValueUniqueWithinIteration(IWorkItem modifiedWorkItem, IItemHandle parentIteration, IEPMServer epmServer)
                                                                                                                                              throws EPMException {
        boolean seqValueUnique = true;
        if (parentIteration != null && modifiedWorkItem != null) {
            String seqValue = null;
            try {
                seqValue = (String) modifiedWorkItem.getValue(epmServer.getAttribute(modifiedWorkItem, "rpcSequenceValue"));
            } catch (Exception e) {
                seqValueUnique = false;
            }

            if (seqValue != null) {

                BaseWorkItemQueryModel.WorkItemQueryModel workItemQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
                IItemQuery query = (IItemQuery) IItemQuery.FACTORY.newInstance(workItemQueryModel);

                IPredicate targetPredicate;
                targetPredicate = workItemQueryModel.target()._eq(query.newItemHandleArg());
                targetPredicate = targetPredicate._and(workItemQueryModel.internalTags()._indexOf("wbs_removed")._ltOrEq(0));
                // The sequence value is matched through the same string extension field used for
                // sorting elsewhere.
                targetPredicate = targetPredicate._and(workItemQueryModel.stringExtensions().value()._eq(seqValue));
                query.filter(targetPredicate);

                List<IItemHandle> wiHandles = epmServer.runQuery(query, new Object[] { parentIteration }, -1);
                if (wiHandles != null && wiHandles.size() > 0) {
                    // The first returned row alone is compared with the modified item.
                    if (!modifiedWorkItem.sameItemId(wiHandles.get(0))) {
                        seqValueUnique = false;
                    }
                }
            }
        }
        return seqValueUnique;
    }

    // This method returns the number of hours specified in Process Spec
    public static int getTheNoOfHoursFromConfigData(IWorkItem workItem, IEPMServer server) {
        // set the default hours as 8 hrs
        int defaultWorkingHours = 8;
        // Resolves the work item's project area and reads the configured hours; an EPMException
        // there is swallowed and 8 is kept, so this method declares no checked exception. A null
        // work item also gives 8.
        try {
            if (workItem != null) {
                // The project area is resolved as a process area so getWorkingHours can read its
                // configuration data.
                IProcessArea processArea = (IProcessArea) server.resolveIItemHandle(workItem.getProjectArea(),
                                                                                 ResourceProfile.createFullProfile(workItem.getProjectArea()
                                                                                                                                                 .getItemType()));
                defaultWorkingHours = getWorkingHours(processArea, server);

            }
        } catch (EPMException e) {
        }
        if (log.isTraceEnabled()) {
            log.trace(new StringBuilder("No of hrs per day in process spec :").append(defaultWorkingHours).toString());
        }
        return defaultWorkingHours;
    }

    // This method returns working hours as specified in process spec
    public static int getWorkingHours(IProcessArea processArea, IEPMServer server) throws EPMException {

        // Reads the workHours attribute of the work resources specification configuration for the
        // process area; a missing element or empty attribute keeps 8. Example: workHours "7" gives
        // 7.
        int defaultWorkingHours = 8;
        IProcessConfigurationElement configElement = server.getConfigurationData("com.ibm.team.apt.configuration.workResourcesSpecification",
                                                                              processArea);

        if (configElement != null) {
            String workHours = configElement.getAttribute("workHours");
            if (workHours != null && (!workHours.equals(""))) {
                // The Integer constructor throws NumberFormatException for non-numeric text, which
                // is not an EPMException.
                defaultWorkingHours = new Integer(workHours);
            }
        }
        return defaultWorkingHours;
    }

    /**
     * Reads the assignment type from the first constraint that has the resource as link target. An
     * empty link array or an unresolved constraint throws INVALID_PROJECT_NO_CONSTRAINT, which
     * getAssignmentType catches to fall back to request values.
     */
    public static String getConstraintType(IEPMServer epmServer, IEPMResourceHandle resource) throws EPMException {

        String assignmentType = "";
        IEPMResourceHandle[] constraintHandles = epmServer.getLinkedResourcesForTarget(resource, "com.ibm.epm.schedule.constraint");
        // The link array is read without a null test, so the server is expected to return an array
        // here.
        if (constraintHandles.length > 0) {
            IEPMResource constraintResource = epmServer.resolveResource(constraintHandles[0], ResourceProfile.createFullProfile(constraintHandles[0]));

            if (constraintResource != null) {
                // The stored value is turned into text with toString.
                assignmentType = constraintResource.getValue(EPMWorkConstants.FIELD_IDENTIFIERS.ASSIGNMENT_TYPE).toString();
            } else {
                WorkExceptionUtil.throwEPMException("INVALID_PROJECT_NO_CONSTRAINT");
            }
        } else {
            WorkExceptionUtil.throwEPMException("INVALID_PROJECT_NO_CONSTRAINT");
        }

        return assignmentType;
    }

    /**
     * Depth-first walk over blocks links starting from targetHandle, in the direction chosen by
     * blocks, returning true as soon as workElementHandle is reached. Example: with blocks true,
     * if B's linked items include C and C's include A, a call for A and B finds A through C and
     * returns true.
     */
    public static boolean isDependencyCircular(IItemHandle workElementHandle, IItemHandle targetHandle, IEPMServer epmServer, boolean blocks)
                                                                                                                                         throws EPMException {
        IItemHandle[] targetSuccessorItems;

        if (blocks) {
            // With blocks true the walk follows items that have targetHandle as link target;
            // otherwise those that have it as source.
            targetSuccessorItems = epmServer.getTargetLinkedObjects(targetHandle, "com.ibm.team.workitem.linktype.blocksworkitem");
        } else {
            targetSuccessorItems = epmServer.getSourceLinkedObjects(targetHandle, "com.ibm.team.workitem.linktype.blocksworkitem");
        }
        if (targetSuccessorItems != null) {
            for (IItemHandle successorOfTarget : Arrays.asList(targetSuccessorItems)) {
                if (successorOfTarget.sameItemId(workElementHandle)) {
                    return true;
                } else {
                    // The recursion keeps workElementHandle fixed and moves the start point one
                    // step along the links.
                    if (isDependencyCircular(workElementHandle, successorOfTarget, epmServer, blocks)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Resolves the link's source as a work item with a full work item profile; null for a null
     * link or a source that is not an item reference.
     */
    public static IWorkItem getSourceItemFromLink(ILink link, IEPMServer epmServer) throws EPMException {
        if (link == null) {
            return null;
        }
        IReference parent = link.getSourceRef();
        IWorkItem parentWI = null;
        if (parent != null && parent.isItemReference()) {
            IItemReference itemRef = (IItemReference) parent;
            IItemHandle parentItem = null;
            parentItem = itemRef.getReferencedItem();
            parentWI = epmServer.resolveIItemHandle(parentItem, ResourceProfile.createFullProfileForWorkItem());
        }
        return parentWI;
    }

    /**
     * Same as getSourceItemFromLink for the link's target end.
     */
    public static IWorkItem getTargetItemFromLink(ILink link, IEPMServer epmServer) throws EPMException {
        if (link == null) {
            return null;
        }

        IReference parent = link.getTargetRef();
        IWorkItem parentWI = null;
        if (parent != null && parent.isItemReference()) {
            IItemReference itemRef = (IItemReference) parent;
            IItemHandle parentItem = null;

            parentItem = itemRef.getReferencedItem();
            parentWI = epmServer.resolveIItemHandle(parentItem, ResourceProfile.createFullProfileForWorkItem());
        }
        return parentWI;
    }

    /**
     * Like getTargetItemFromLink but resolves with a full profile for the referenced item's own
     * type rather than the work item profile.
     */
    public static IItemHandle getTargetHandleFromLink(ILink link, IEPMServer epmServer) throws EPMException {
        if (link == null) {
            return null;
        }

        IReference parent = link.getTargetRef();
        IItemHandle parentHandle = null;

        if (parent != null && parent.isItemReference()) {
            IItemReference itemRef = (IItemReference) parent;
            IItemHandle parentItem = itemRef.getReferencedItem();

            parentHandle = epmServer.resolveIItemHandle(parentItem, ResourceProfile.createFullProfile(parentItem.getItemType()));
        }
        return parentHandle;
    }

    /**
     * True when any link in the list is a parent-child or project-to-program link; a null list
     * gives false.
     */
    public static boolean parentLinkExists(List<ILink> links) {
        boolean parentLinkExists = false;
        if (links == null) {
            return false;
        }
        Iterator<ILink> iterator = links.iterator();
        while (iterator.hasNext()) {
            ILink link = iterator.next();
            // The loop scans the whole list even after a match is found.
            if (link.getLinkTypeId().equals("com.ibm.team.workitem.linktype.parentworkitem")
                || link.getLinkTypeId().equals("com.ibm.epm.wbs.project.program")) {
                parentLinkExists = true;
            }

        }
        return parentLinkExists;
    }

    /**
     * Returns the last matching link in list order, since later matches overwrite earlier ones;
     * null when none matches.
     */
    public static ILink getParentLink(List<ILink> links) {
        ILink parentLink = null;
        if (links == null) {
            return null;
        }
        Iterator<ILink> iterator = links.iterator();
        while (iterator.hasNext()) {
            ILink link = iterator.next();
            if (link.getLinkTypeId().equals("com.ibm.team.workitem.linktype.parentworkitem")
                || link.getLinkTypeId().equals("com.ibm.epm.wbs.project.program")) {
                parentLink = link;
            }

        }
        return parentLink;
    }

    /**
     * True when the list holds a blocks link; a null list gives false.
     */
    public static boolean bloksLinkExists(List<ILink> links) {
        boolean bloksLinkExists = false;
        if (links == null) {
            return false;
        }
        Iterator<ILink> iterator = links.iterator();
        while (iterator.hasNext()) {
            ILink link = iterator.next();
            if (link.getLinkTypeId().equals("com.ibm.team.workitem.linktype.blocksworkitem")) {
                bloksLinkExists = true;
            }

        }
        return bloksLinkExists;
    }

    /**
     * Returns the last blocks link in list order, or null.
     */
    public static ILink getBlocksLink(List<ILink> links) {
        ILink blocksLink = null;
        if (links == null) {
            return null;
        }
        Iterator<ILink> iterator = links.iterator();
        while (iterator.hasNext()) {
            ILink link = iterator.next();
            if (link.getLinkTypeId().equals("com.ibm.team.workitem.linktype.blocksworkitem")) {
                blocksLink = link;
            }

        }
        return blocksLink;
    }

    /**
     * Finds the work item of type "project" in workItem's project area, resolved with the facade's
     * simple profile, or null when none is found.
     */
    public static IWorkItem getProjectWI(IWorkItem workItem, IEPMServer epmServer) throws EPMException {
        // Constructs the query model on work item
        BaseWorkItemQueryModel.WorkItemQueryModel wiQueryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
        // Constructs the query on work item
        IItemQuery wiQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(wiQueryModel);
        IPredicate projectAreaPredicate = wiQueryModel.projectArea().itemId()._eq(wiQuery.newUUIDArg());
        IPredicate wiTypePredicate = wiQueryModel.workItemType()._eq(wiQuery.newStringArg());

        wiQuery.filter(projectAreaPredicate._and(wiTypePredicate));
        // The arguments are the area id then the type string, matching the order in which the
        // placeholders were created above.
        Object[] parameters = new Object[] { workItem.getProjectArea().getItemId(), "project"

        };

        // Runs the Query
        List<IWorkItem> projects = epmServer.runQueryAndResolve(wiQuery,
                                                                               parameters,
                                                                               1,
                                                                               WBSFacadesFactory.getWorkItemFacade().getSimpleProfile());

        if (!projects.isEmpty()) {
            return projects.get(0);
        }
        return null;
    }

    /**
     * Sums schedule effort below an item. For an iteration: effort of the work items planned for
     * it, minus the effort of their children for proposed schedules, plus the same sum recursed
     * over nested iterations. For a work item: effort of its child work items not tagged as
     * removed. Null and other handle kinds give 0. Example: proposed, planned items totalling 20,
     * their children 6, one nested iteration adding 4: 20 - 6 + 4 = 18.
     */
    public static int getChildrenEffortOfThisItem(IItemHandle itemHandle, IEPMServer epmServer, String scheduleLinkId,
                    final AbstractService service) throws EPMException, TeamRepositoryException {
        if (itemHandle == null) {
            return 0;
        }

        List<IItemHandle> workItemsList = null;
        int childrenEffort = 0;

        if (itemHandle instanceof IIterationHandle) {
            workItemsList = getChildrenForIteration((IIterationHandle) itemHandle, epmServer);

            // One aggregate query sums the planned items' effort rather than resolving each
            // schedule.
            int childrenEffortOfThisItem = getEffortOfTheseElements(workItemsList, epmServer, scheduleLinkId, service);

            if (scheduleLinkId.equals("com.ibm.epm.proposedSchedule")) {
                // substract grand children effort from iteration effort. (for
                // 'Proposed' case only!)
                List<IItemHandle> childrenOfChildrenForIteration = getGrandChildrenForIterationSkippingPlannedOnes((IIterationHandle) itemHandle, epmServer);
                // The children of the planned items are found through parent links and summed the
                // same way.
                int grandChildrenEffort = getEffortOfTheseElements(childrenOfChildrenForIteration, epmServer, scheduleLinkId, service);
                childrenEffort = childrenEffortOfThisItem - grandChildrenEffort;
            } else {
                // Otherwise use the children effort directly
                childrenEffort = childrenEffortOfThisItem;
            }

            // The iteration is resolved after the work item sums to reach its nested iterations.
            IIteration iteration = (IIteration) epmServer.resolveIItemHandle(itemHandle, ResourceProfile.createFullProfile(itemHandle.getItemType()));
            IIterationHandle[] childrenIterations = iteration.getChildren();
            if (childrenIterations != null && childrenIterations.length > 0) {
                for (int i = 0; i < childrenIterations.length; i++) {
                    IIterationHandle iterationHandle = childrenIterations[i];
                    // Nested iterations go through this same method, so the proposed-schedule
                    // subtraction applies at each level.
                    childrenEffort += getChildrenEffortOfThisItem(iterationHandle, epmServer, scheduleLinkId, service);
                }
                return childrenEffort;
            } else {
                return childrenEffort;
            }

        } else if (itemHandle instanceof IWorkItemHandle) {
            // A work item's children come from parent links, and their effort is added to the
            // running total.
            workItemsList = getChildrenForWBSElement(itemHandle, epmServer);
            childrenEffort += getEffortOfTheseElements(workItemsList, epmServer, scheduleLinkId, service);
            return childrenEffort;
        }

        return 0;
    }

    /**
     * Sums the effort field of schedules linked to the given work items through scheduleLinkId in
     * one aggregate query, with one handle placeholder per work item; null or empty lists give 0.
     */
    @SuppressWarnings("nls")
    public static int getEffortOfTheseElements(List<IItemHandle> workItemsList, IEPMServer epmServer, String scheduleLinkId, final AbstractService service)
                                                                                                                                                       throws EPMException,
                                                                                                                                                       TeamRepositoryException {

        if (workItemsList == null || workItemsList.size() == 0) {
            return 0;
        }

        BaseEPMScheduleQueryModel.EPMScheduleQueryModel fScheduleQueryModel = BaseEPMScheduleQueryModel.EPMScheduleQueryModel.ROOT;

        // construct the link query model
        BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;

        IDataQuery itemQuery = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());

        // we are interested in linked schedule resources only
        IPredicate scheduleLinkPredicate = linkModel.name()._eq(scheduleLinkId);

        // The '_in' query below is used with one argument per work item.
        // Idea is to find
        // ':schedule = task.proposedSchedule and :task in ('a', 'b', 'c', ...)'
        List<IItemHandleInputArg> argRefs = new ArrayList<IItemHandleInputArg>(workItemsList.size());
        // argRefs and queryParams are filled in step, so each placeholder is bound to the matching
        // work item id.
        List<UUID> queryParams = new ArrayList<UUID>(workItemsList.size());
        for (IItemHandle handle : workItemsList) {
            argRefs.add(itemQuery.newItemHandleArg());
            queryParams.add(handle.getItemId());
        }
        IItemHandleInputArg[] argRefsArray = argRefs.toArray(new IItemHandleInputArg[argRefs.size()]);
        // Note : 'source' and 'target' of Auditable links in RTC vs EPM Links
        // is reverse
        IPredicate linkedToWorkItemPredicate = linkModel.sourceRef().referencedItem()._in(argRefsArray);

        // The effort column is reached by following the link's target into the schedule query
        // model.
        IField effortField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()._target(fScheduleQueryModel)).getField(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);

        itemQuery.filter(scheduleLinkPredicate._and(linkedToWorkItemPredicate));
        // Selecting the sum makes the query return a single row that holds the total.
        itemQuery = (IDataQuery) itemQuery.select(itemQuery.sum(effortField));

        // run the query
        return findSum(itemQuery, service, queryParams);
    }

    /**
     * Runs the aggregate query inside a repository transaction through the internal transaction
     * service, passing the ids as positional parameters in list order; no rows or a null sum gives
     * 0.
     */
    private static int findSum(final IDataQuery sumQuery, final AbstractService service, final List<UUID> queryParams) throws TeamRepositoryException {
        IInternalTransactionService transactionService = (IInternalTransactionService) service.getService(IInternalTransactionService.class);
        return (Integer) transactionService.runInTransaction(true, new IRepositoryRunnable<Integer>() {

            public Integer run(IRepositoryDataMediator txMediator) throws TeamRepositoryException {
                // determine total effort
                IComponentMetadataProviderManagerService cmpms = (IComponentMetadataProviderManagerService) service
                                                                                                                       .getService(IComponentMetadataProviderManagerService.class);
                // The metadata and mapping services are fetched from the same service that
                // supplied the transaction service.
                IMappingService mappingService = (IMappingService) service.getService(IMappingService.class);

                List<Object[]> result = txMediator.queryData(cmpms, mappingService, (AstQuery) sumQuery, queryParams.toArray(), Boolean.FALSE);
                // The first column of the first row holds the sum, read as a Number so any numeric
                // type converts through intValue.
                Number sum = result.isEmpty() ? null : (Number) result.get(0)[0];

                return sum == null ? 0 : sum.intValue();
            }
        });

    }

    /**
     * Looks up the project work item by its unique value through the work item facade, then
     * returns the first calendar linked to it through the associated-calendar link, or null.
     */
    public static IEPMResourceHandle getProjectCalendarFromProjectId(String projectId, IEPMServer epmserver,
                    IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {

        IEPMResourceHandle projectCalendarHandle = null;

        IItemHandle projectHandle = WBSFacadesFactory.getWorkItemFacade().getRTCItemHandleByUniqueValue(epmserver,
                                                                                                     epmCalendarUtilityService,
                                                                                                     projectId);
        IEPMResourceHandle[] calendarResourceHandles = epmserver.getLinkedResourcesForItem(projectHandle,
                                                                                       "com.ibm.epm.work.linktype.associatedCalendar");
        if (calendarResourceHandles != null && calendarResourceHandles.length > 0) {
            projectCalendarHandle = calendarResourceHandles[0];
        }

        return projectCalendarHandle;
    }

    public static IEPMResourceHandle[] getTaskAssignments(IEPMServer epmServer, IEPMResourceHandle wbsHandle) throws EPMException {

        // Task assignments linked from the element as source; an empty result becomes null, so
        // callers test for null alone.
        IEPMResourceHandle[] assignments = epmServer.getLinkedResourcesForSource(wbsHandle, "com.ibm.epm.assignment.taskLink");
        if (assignments != null && assignments.length > 0) {
            return assignments;
        } else {
            return null;
        }
    }

    /**
     * True at the first non-null element that has a task assignment; a null array or no
     * assignments gives false.
     */
    public static boolean checkIfChildrenHasAssignment(IEPMResourceHandle[] wbsElements, IEPMServer epmServer) throws EPMException {
        if (wbsElements == null) {
            return false;
        }

        for (int i = 0; i < wbsElements.length; i++) {
            IEPMResourceHandle resourceHandle = wbsElements[i];
            if (resourceHandle != null) {
                IEPMResourceHandle[] taskAssignments = getTaskAssignments(epmServer, resourceHandle);
                if (taskAssignments != null) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Wraps the single element in an array and reuses checkIfChildrenHasAssignment.
     */
    public static boolean checkIfHasAssignment(IEPMResourceHandle wbsElement, IEPMServer server) throws EPMException {
        IEPMResourceHandle[] elements = new IEPMResourceHandle[] { wbsElement };
        return checkIfChildrenHasAssignment(elements, server);
    }

    /**
     * True if the element has a task assignment or its planned schedule has effort above zero;
     * child elements are not visited here.
     */
    public static boolean checkIfCompleteSubtreeHasAssignment(IEPMResourceHandle wbsElement, IEPMServer server) throws EPMException {
        IEPMResourceHandle[] elements = new IEPMResourceHandle[] { wbsElement };
        if (checkIfChildrenHasAssignment(elements, server)) {
            return true;
        }

        IEPMResourceHandle plannedScheduleHandle = getPlannedSchedule(wbsElement, server);

        if (plannedScheduleHandle != null) {
            IEPMResource plannedSchedule = server.resolveResource(plannedScheduleHandle, ResourceProfile.createFullProfile(plannedScheduleHandle));
            if (plannedSchedule != null) {
                // The effort value is unboxed straight from the schedule field.
                int effort = (Integer) plannedSchedule.getValue(ScheduleUtil.SCHEDULE_EFFORT);
                if (effort > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True at the first non-null element whose underlying item has a blocks link in either role.
     */
    public static boolean checkIfChildrenHasDependency(IEPMResourceHandle[] wbsElements, IEPMServer epmServer) throws EPMException {
        if (wbsElements == null) {
            return false;
        }

        for (int i = 0; i < wbsElements.length; i++) {
            IEPMResourceHandle resourceHandle = wbsElements[i];
            if (resourceHandle != null) {
                if (hasDependency(epmServer, resourceHandle.getHandle())) {
                    return true;
                }
            }
        }

        return false;
    }

    // Creates an automatic baseline of the given project through the baseline
    // resource service
    public static void createAutomaticProjectBaseline(int projectId) throws EPMException {
        // Builds a baseline create request for the project, with URI
        // resources/projects/<id>/baseline, an ancestor pair (projects, id) and a name of
        // "Auto_Baseline_" plus the current time in GMT, and hands it to the baseline resource's
        // service. Any exception inside is replaced by CANNOT_CREATE_AUTO_BASELINE, so the
        // original cause is not passed on.
        try {
            String messageContextURI = new StringBuilder("resources/projects/").append(projectId).append("/").append("baseline").toString();

            // A single ancestor row pairs the "projects" collection with the project id.
            String[][] ancestorsMap = new String[1][2];

            ancestorsMap[0][0] = "projects";
            ancestorsMap[0][1] = String.valueOf(projectId);

            HashMap<String, String[]> postParametersMap = new HashMap<String, String[]>();
            Calendar cal = Calendar.getInstance();
            String currentTime = DateUtil.convertToStringWithTime(cal, DateUtil.TIMEZONE_GMT);
            // The parameter key is the lower-case form of "NAME".
            postParametersMap.put(("NAME".toLowerCase()),
                                  new String[] { new StringBuilder("Auto_Baseline_").append(currentTime).toString() });

            EPMRequest epmRequest = new EPMRequest("baseline", String.valueOf(projectId), ancestorsMap, null, null, postParametersMap, null, null, null);

            MessageContext baselineMC = new MessageContext(messageContextURI, epmRequest);

            // A new baseline resource supplies the resource service that performs the creation.
            IEPMResource integrationBaseline = new EPMBaselineResource("baseline");

            IEPMResourceService intBaselineResourceSvc = integrationBaseline.getResourceService();

            // If the resource has no service, nothing is created and no error is raised.
            if (intBaselineResourceSvc != null) {
                intBaselineResourceSvc.createResource1(integrationBaseline, epmRequest, baselineMC);
            }
        } catch (Exception e) {
            WorkExceptionUtil.throwEPMException("CANNOT_CREATE_AUTO_BASELINE"); //$NON-NLS-1$
        }
    }

    /**
     * Posts the parameters form-encoded to resources/iteration/<iteration uuid> through the EPM
     * service; the response is not checked, unlike in makeWorkItemPostCall.
     */
    public static void makeIterationPostCall(IIteration iteration, HashMap<String, String[]> params, IEPMService epmService)
        throws EPMException {
        EPMRequest postRequest = new EPMPOSTRequest(params, null, "application/x-www-form-urlencoded");
        String EPM_ITERATION_URI = "iteration/";
        String uriPrefix = "resources/";
        String uri = EPM_ITERATION_URI + iteration.getItemId().getUuidValue();
        epmService.post((uriPrefix + uri), postRequest);
    }

    /**
     * Posts the parameters form-encoded to the work item's resource path, taken from its self link
     * and prefixed with resources/. Work items tagged as removed are skipped without error; a
     * missing self link throws USER_MUST_BE_PART_OF_TEAM_USER, and an error reported in the
     * response is raised by validateEPMResponse.
     */
    public static void makeWorkItemPostCall(IWorkItem newWI, HashMap<String, String[]> params, IEPMServer epmServer, IEPMService epmService, IEPMWorkUtilityService epmWorkUtilityService, final IEPMCalendarUtilityService epmCalendarUtilityService)
                                                                                                                                                                                 throws EPMException {
        EPMRequest postRequest =  new EPMPOSTRequest(params, null, "application/x-www-form-urlencoded");//$NON-NLS-1$
        // The removal check resolves the work item again by handle to read its tags.
        if (EPMWorkUtil.hasBeenRemoved(epmServer, newWI.getItemHandle())) {
            if (log.isTraceEnabled() && (newWI != null)) {
                log.trace(new StringBuilder("workitem has been removed ").append(newWI.getId()).toString()); //$NON-NLS-1$
            }
            return;
        }

        if (log.isTraceEnabled() && (newWI != null)) {
            log.trace(new StringBuilder("Making a post call on workitem ").append(newWI.getId()).toString()); //$NON-NLS-1$
        }

        String uriPrefix = "resources/"; //$NON-NLS-1$
        Link workitemLink = WBSFacadesFactory.getWorkItemFacade().getSelfLink(newWI, epmServer, epmWorkUtilityService, epmCalendarUtilityService);
        if (workitemLink == null) {
            WorkExceptionUtil.throwEPMException("USER_MUST_BE_PART_OF_TEAM_USER"); //$NON-NLS-1$
        } else {
            // The related href of the self link supplies the path after the resources/ prefix.
            String uri = workitemLink.getRelatedHref();
            EPMResponse epmResponse = epmService.post((uriPrefix + uri), postRequest);
            validateEPMResponse(epmResponse);
        }
    }


    /**
     * Throws only for an unsuccessful response whose result is a JSON result containing an
     * errorMessage key, using that text as the message; other failures return normally.
     */
    public static void validateEPMResponse(EPMResponse epmResponse) throws EPMException {
        EPMResult result = epmResponse.getResult();
        if ((Object) result instanceof EPMJSONResult && !epmResponse.isSuccessful() && ((EPMJSONResult) (Object) result).getResult().containsKey("errorMessage")){
            WorkExceptionUtil.throwEPMException((String)((EPMJSONResult) (Object) result).getResult().get("errorMessage"));
        }
    }

    /**
     * Queries project areas by exact name and returns the first handle; no match throws
     * PROJECT_AREA_NOT_FOUND with the name.
     */
    public static IItemHandle getProjectByName(IEPMServer epmServer, String projectAreaName) throws EPMException {

        // Constructs the query model on project area
        BaseProjectAreaQueryModel.ProjectAreaQueryModel projectAreaQueryModel = BaseProjectAreaQueryModel.ProjectAreaQueryModel.ROOT;

        // Constructs the query on project area
        IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(projectAreaQueryModel);
        IPredicate predicate = projectAreaQueryModel.name()._eq(itemQuery.newStringArg());
        itemQuery.filter(predicate);

        List<IItemHandle> returnedList = epmServer.runQuery(itemQuery, new Object[] { projectAreaName }, -1);

        if (returnedList == null || returnedList.size() == 0 || returnedList.get(0) == null) {
            WorkExceptionUtil.throwEPMException("PROJECT_AREA_NOT_FOUND", projectAreaName);
        }

        return returnedList.get(0);

    }

    /**
     * Walks the parsed specification from project configuration to its data, then to the work
     * resources specification configuration and its first child of that name. Any missing level
     * gives null.
     */
    public static ProcessConfigurationElement getHoursPerDayConfig(ProcessSpecificationModel processModel) {

        ProjectConfigurationElement projConfig = processModel.getProjectConfiguration();
        if (projConfig == null) {
            return null;
        }

        DataElement data = projConfig.getData();
        if (data == null) {
            return null;
        }

        ConfigurationDataElement[] configurations = data.getConfigurationData();

        for (ConfigurationDataElement configElement : configurations) {
            // The first configuration with this id ends the search, even when it has no matching
            // child.
            if (configElement.getId().equals("com.ibm.team.apt.configuration.workResourcesSpecification")) {
                // Child is found here
                IProcessConfigurationElement[] childElements = configElement.getElements();
                for (IProcessConfigurationElement childElement : childElements) {
                    if (childElement.getName().equals("workResourcesSpecification")) {
                        return (ProcessConfigurationElement) childElement;
                    }
                }

                return null;

            }
        }

        return null;
    }

    /**
     * Builds a schedule parameter in the name=value,name=value form that getValueMap parses:
     * finish date and duration when the work item has a due date, else start date set to now and
     * duration. Duration is the work item's duration, taken as milliseconds, divided by one
     * working day, with a floor of 1. Example: 8 working hours and 57,600,000 ms give 57,600,000 /
     * 28,800,000 = 2; less than one working day gives 1.
     */
    @SuppressWarnings("nls")
    public static String getEstimateParam(IWorkItem wi, IEPMServer epmServer) {
        String finishDate = DateUtil.convertToStringWithTime(new Date());
        String startDate = DateUtil.convertToStringWithTime(new Date());
        String scheduleParam = null;
        int dur = 1;
        if (wi.getDuration() > 0) {
            int NoOfWorkingHours = EPMWorkUtil.getTheNoOfHoursFromConfigData(wi, epmServer);
            // getWorkingHours returns a configured 0 as is, and this guard keeps the division
            // below from dividing by zero.
            if ((NoOfWorkingHours == 0)) {
                NoOfWorkingHours = 8; // if any issue in getting noofhours, set
                // default to 8 hours
            }
            // Integer division drops partial days before the floor of 1 is applied.
            dur = (int) (wi.getDuration() / (NoOfWorkingHours * 60 * 60 * 1000));
            if (dur == 0) {
                dur = 1;
            }
        }
        // A due date takes priority; the start date is used when there is none.
        if (wi.getDueDate() != null) {
            finishDate = DateUtil.convertToStringWithTime(wi.getDueDate());
            scheduleParam = new StringBuilder(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.FINISH_DATE).append("=").append(finishDate).append(",").append(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION).append("=").append(dur).toString();
        } else {
            scheduleParam = new StringBuilder(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.START_DATE).append("=").append(startDate).append(",").append(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.DURATION).append("=").append(dur).toString();
        }
        if (log.isTraceEnabled() && (scheduleParam != null) && (wi != null)) {
            log.trace(new StringBuilder("Estimate for workitem ").append(wi.getId()).append(scheduleParam).toString());
        }
        return scheduleParam;
    }

    /**
     * Same result as the four-argument getChildrenSkippingPlannedOnes with the same arguments.
     */
    public static IEPMResourceHandle[] getChildrenSkippingThisAndPlannedOnes(IEPMResourceHandle wbsElement, IEPMResourceHandle skipElement, IEPMServer epmServer,
                    final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        return getChildrenSkippingPlannedOnes(wbsElement, skipElement, epmServer, epmCalendarUtilityService);
    }

    /**
     * Children without planned work items and without iterations; a null result stays null,
     * otherwise the array can be empty.
     */
    public static IEPMResourceHandle[] getChildrenSkippingPlannedOnesAndIterations(IEPMResourceHandle wbsElement, IEPMServer epmServer,
                    final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {

        IEPMResourceHandle[] handles = getChildrenSkippingPlannedOnes(wbsElement, null, epmServer, epmCalendarUtilityService);
        if (handles != null) {
            List<IEPMResourceHandle> handlesList = new ArrayList<IEPMResourceHandle>();
            for (IEPMResourceHandle handle : handles) {
                if (!isIteration(handle)) {
                    handlesList.add(handle);
                }
            }

            IEPMResourceHandle[] newHandlesList = new IEPMResourceHandle[handlesList.size()];
            return handlesList.toArray(newHandlesList);
        } else {
            return handles;
        }
    }

    /**
     * Overload with no element to skip.
     */
    public static IEPMResourceHandle[] getChildrenSkippingPlannedOnes(IEPMResourceHandle wbsElement, IEPMServer epmServer,
                    final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        return getChildrenSkippingPlannedOnes(wbsElement, null, epmServer, epmCalendarUtilityService);
    }

    public static IEPMResourceHandle[] getChildrenSkippingPlannedOnes(IEPMResourceHandle wbsElement, IEPMResourceHandle skipElement, IEPMServer epmServer,
                    final IEPMCalendarUtilityService epmCalendarUtilityService) throws EPMException {
        IEPMResourceHandle[] children = (IEPMResourceHandle[]) null;

        if (skipElement == null) {
            children = getChildren(wbsElement, epmServer, epmCalendarUtilityService);
        } else {
            children = getChildrenSkippingThisSkipElement(wbsElement, skipElement, epmServer, epmCalendarUtilityService);
        }

        // A null child list is returned before the per-child checks.
        if (children == null || isIteration(wbsElement) || isProgram(wbsElement)) {
            return children;
        }

        else {
            List<IEPMResourceHandle> wiHandlesWithNoPlanedForArray = new ArrayList<IEPMResourceHandle>();

            for (int i = 0; i < children.length; i++) {

                // skip work item children (other than projects) whose
                // planned-for iteration is set
                IEPMResourceHandle childHandle = children[i];
                // Only work item resource handles are checked, which matches the cast inside
                // isPlannedForSet; resolved work item resources and iterations are kept as they
                // are.
                if ((childHandle instanceof EPMWorkItemResourceHandle) && (!isProject(childHandle))) {
                    if (isPlannedForSet(childHandle, epmServer)) {
                        continue;
                    }

                }

                wiHandlesWithNoPlanedForArray.add(children[i]);

            }

            IEPMResourceHandle[] childWIHandlesArray = new IEPMResourceHandle[wiHandlesWithNoPlanedForArray.size()];
            childWIHandlesArray = wiHandlesWithNoPlanedForArray.toArray(childWIHandlesArray);
            return childWIHandlesArray;
        }
    }

    /**
     * Wraps the work item as a resource, reads its TaskAssignment links and returns the first
     * resolved assignment whose active flag is true. Null when the definition has no such link,
     * there are no links, or none is active.
     */
    public static IEPMResource getActiveTaskAssignment(IWorkItem wi, IEPMServer epmServer) throws EPMException {
        if (wi == null) {
            return null;
        }

        // check if it has taskassignment links and return the active one

        IEPMResource workItemResourceHandle = new EPMWorkItemResource(wi);

        // The link definition is checked first so work item types without task assignment links
        // return null.
        ILinkDefinition linkDefinition = workItemResourceHandle.getResourceDefinition().getLinkDefintion("TaskAssignment");

        if (linkDefinition == null) {
            return null;
        }

        IEPMResourceHandle[] taskAssignmentHandles = workItemResourceHandle.getLinkedResources("TaskAssignment");
        if (taskAssignmentHandles != null && taskAssignmentHandles.length > 0) {
            for (IEPMResourceHandle taHandle : taskAssignmentHandles) {
                IEPMResource taskAssignment = epmServer.resolveResource(taHandle, ResourceProfile.createFullProfile(taHandle));
                // The active flag is read as a Boolean and unboxed; the first active assignment
                // ends the loop.
                if (((Boolean) taskAssignment.getValue(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.ACTIVE_FLAG)).booleanValue()) {
                    return taskAssignment;
                }
            }

            return null;
        } else {
            return null;
        }

    }

    /**
     * Effort of the planned schedule on the work item's active task assignment. Null, new and
     * project elements give 0, as do a missing work item, assignment, schedule or effort.
     */
    public static int getAssignmentEffort(IEPMResourceHandle resourceHandle, IEPMServer epmServer, final IEPMCalendarUtilityService fEPMCalendarUtilityService)
                                                                                                                                                               throws EPMException {
        if (resourceHandle == null || resourceHandle.isNew() || EPMWorkUtil.isProject(resourceHandle)) {
            return 0;
        }

        // A resolved IWorkItem doubles as the handle, and it is resolved again below with a full
        // work item profile.
        IWorkItemHandle wiHandle = getWorkItemFromResource(resourceHandle, epmServer);
        if (wiHandle == null) {
            return 0;
        }

        IWorkItem wi = epmServer.resolveIItemHandle(wiHandle, ResourceProfile.createFullProfileForWorkItem());

        IEPMResource taskAssignment = getActiveTaskAssignment(wi, epmServer);

        if (taskAssignment == null) {
            return 0;
        }

        // The first planned schedule reference is the one used.
        IEPMResourceHandle[] plannedScheduleHandles = taskAssignment.getReferences(AssignmentConstants.TASK_ASSIGNMENT.FIELD_IDENTIFIERS.PLANNED_SCHEDULE);

        if (plannedScheduleHandles != null && plannedScheduleHandles.length > 0) {
            IEPMResource plannedSchedule = epmServer.resolveResource(plannedScheduleHandles[0], ResourceProfile.createFullProfile(plannedScheduleHandles[0]));
            if (plannedSchedule == null) {
                return 0;
            }

            Integer effort = (Integer) plannedSchedule.getValue(AssignmentConstants.SCHEDULE.FIELD_IDENTIFIERS.EFFORT);
            if (effort == null) {
                return 0;

            }

            return effort.intValue();
        } else {
            return 0;
        }

    }

    // Checks whether the element itself has task assignments or, recursively,
    // any of its children other than skipResourceHandle has.
    public static boolean hasAssignmentSkippingThisElement(IEPMResourceHandle resourceHandle, IEPMResourceHandle skipResourceHandle, IEPMServer epmServer,
                    final IEPMCalendarUtilityService fEPMCalendarUtilityService) throws EPMException {

        // Depth-first: returns true at once if this element has task assignments; otherwise checks
        // its children, leaving out skipResourceHandle at this level and recursing with no skip
        // element.
        if (resourceHandle == null) {
            return false;
        }

        IEPMResourceHandle[] taskAssignments = getTaskAssignments(epmServer, resourceHandle);

        if (taskAssignments != null && taskAssignments.length > 0) {
            return true;
        }

        boolean hasAssignment = false;

        // The skip applies to this level alone; deeper levels are searched in full.
        IEPMResourceHandle[] children = getChildrenSkippingThisSkipElement(resourceHandle, skipResourceHandle, epmServer, fEPMCalendarUtilityService);

        if (children != null && children.length > 0) {
            for (int i = 0; i < children.length; i++) {
                // The loop visits every child even after a match, so later subtrees are still
                // walked.
                if (hasAssignmentSkippingThisElement(children[i], null, epmServer, fEPMCalendarUtilityService)) {
                    hasAssignment = true;
                }
            }

            return hasAssignment;
        } else {
            return hasAssignment;
        }
    }

    /**
     * Case-insensitive map from schedule literal to link id; forecast and unknown types fall back
     * to the proposed link.
     */
    public static String getScheduleLinkByType(String scheduleType) {
        String linkId = "com.ibm.epm.proposedSchedule";
        if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
            linkId = "com.ibm.epm.proposedSchedule";
        } else if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
            linkId = "com.ibm.epm.plannedSchedule";
        } else if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
            linkId = "com.ibm.epm.actualSchedule";
        }
        return linkId;
    }

    /**
     * Case-insensitive map from schedule literal to reference name; forecast and unknown types
     * fall back to "proposedSchedule".
     */
    public static String getScheduleRefNameByType(String scheduleType) {
        String refName = "proposedSchedule";
        if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PROPOSED)) {
            refName = "proposedSchedule";
        } else if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.PLANNED)) {
            refName = "plannedSchedule";
        } else if (scheduleType.equalsIgnoreCase(AssignmentConstants.SCHEDULE.LITERALS.ACTUAL)) {
            refName = "actualSchedule";
        }
        return refName;
    }

    /**
     * Resolves a work item handle with a full work item profile, or takes the item already held by
     * a resolved resource; other kinds and null give null.
     */
    public static IWorkItem getWorkItemFromResource(IEPMResourceHandle workElementHandle, IEPMServer epmServer) throws EPMException {
        IWorkItem workItem = null;
        if (workElementHandle == null) {
            return null;
        }
        if (workElementHandle instanceof EPMWorkItemResourceHandle) {
            IWorkItemHandle workItemHandle = ((EPMWorkItemResourceHandle) workElementHandle).getJazzItemHandle();
            workItem = epmServer.resolveIItemHandle(workItemHandle, ResourceProfile.createFullProfileForWorkItem());
        } else if (workElementHandle instanceof EPMWorkItemResource) {
            workItem = ((EPMWorkItemResource) workElementHandle).getJazzItem();
        }
        return workItem;
    }

    /**
     * Three-valued result: 1 if this iteration or a descendant is its development line's current
     * iteration, -1 if it has children and neither it nor any of them is current, 0 if it is a
     * leaf that is not current. Example: a parent with two leaf children, the second current: the
     * first child gives 0, the second 1, so the parent returns 1.
     */
    public static int checkIfCurrentIteration(IIteration iteration, IEPMServer epmServer) throws EPMException {
        int retCurrentIteration = 0;
        // Check whether this iteration is the current iteration of its
        // development line.
        IDevelopmentLineHandle devLineHandle = iteration.getDevelopmentLine();
        if (devLineHandle != null) {
            IDevelopmentLine devLine = (IDevelopmentLine) epmServer.resolveIItemHandle(devLineHandle,
                                                                                    ResourceProfile.createFullProfile(devLineHandle.getItemType()));
            if (devLine != null) {
                IIterationHandle iterationHandle = devLine.getCurrentIteration();
                // Identity is compared by item id against the line's current iteration handle.
                if (iterationHandle != null && (iterationHandle.sameItemId(iteration.getItemHandle()))) {
                    retCurrentIteration = 1;
                }
            }
        }
        IIterationHandle[] children = iteration.getChildren();
        if (children != null && children.length > 0) {
            for (int index = 0; index < children.length; index++) {
                IIteration iteration1 = (IIteration) epmServer.resolveIItemHandle(children[index],
                                                                                ResourceProfile.createFullProfile(children[index].getItemType()));
                // A child's -1 is treated like 0 here; the search goes on to the next child.
                if (checkIfCurrentIteration(iteration1, epmServer) == 1) {
                    return 1;
                }
            }
            // -1 when neither this iteration nor any child is current
            if (retCurrentIteration != 1) {
                // Returned when the children were searched and neither this iteration nor any
                // descendant is current.
                return -1;
            } else {
                return retCurrentIteration;
            }
        }
        return retCurrentIteration;
    }

    /**
     * Reads the project's type from its constraint and the completion percentages from the work
     * item facade. When the type equals "effort" ignoring case, the element is complete once
     * percentC or percentEC reaches 100; otherwise once percentC or percentDC does.
     */
    public static boolean isComplete(IEPMResourceHandle wbsElement, IEPMServer epmServer, IEPMCalendarUtilityService epmCalendarUtilityService, IEPMWorkUtilityService epmWorkUtilityService, IEPMResource parentActualScheduleResource) throws EPMException {
        boolean complete = false;
        IEPMResourceHandle projectHandle = EPMWorkUtil.getProject(wbsElement, epmServer);
        // The project is found first because the type lives on the project's constraint, not on
        // the element.
        String projectType = EPMWorkUtil.getConstraintType(epmServer, projectHandle);

        Map<String, Object> percentMap = WBSFacadesFactory.getWorkItemFacade().getWorkItemPercentages(epmServer, epmCalendarUtilityService, epmWorkUtilityService, wbsElement, parentActualScheduleResource);
        // The percentages come back as Long values in the facade's map and are unboxed in the
        // comparisons below.
        Long percentC = (Long)percentMap.get("percentC"); //$NON-NLS-1$
        Long percentEC = (Long)percentMap.get("percentEC"); //$NON-NLS-1$
        Long percentDC = (Long)percentMap.get("percentDC"); //$NON-NLS-1$

        if (projectType.equalsIgnoreCase("effort")) {
            if (percentC >= 100 || percentEC >= 100) {
                complete = true;
            }
        } else {
            if (percentC >= 100 || percentDC >= 100) {
                complete = true;
            }
        }

        return complete;
    }


}
