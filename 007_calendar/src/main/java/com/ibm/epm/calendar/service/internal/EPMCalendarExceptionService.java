/*
 * Create, read, update and delete for calendar exceptions. An exception of the assignment type
 * that has a containing resource is saved or deleted directly. Every other exception is routed
 * through the calendar it belongs to. If that calendar links to a user, the contributor service
 * stores it. If it links to a work element, the work utility service stores it. Otherwise the
 * server saves or deletes the exception itself. Create and update first check the calendar link
 * and then apply the shared field rules. Listing all exceptions is refused, and a single exception
 * is read by resolving its URI.
 */
package com.ibm.epm.calendar.service.internal;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.calendar.serviceability.CalendarExceptionUtil;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarExceptionQueryModel;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;

import java.util.List;
import java.util.Map;

public class EPMCalendarExceptionService extends AbstractEPMCalendarService
{
    /**
     * The link check runs first, so a missing calendar link is reported before any field error.
     * The returned handle comes from whichever storage path addException picks.
     */
    public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
        MessageContext messageContext)
        throws EPMException
    {
        validateCalendarExistence(resource);
        validateException(resource);
        return addException(resource, messageContext);
    }

    private void validateCalendarExistence(IEPMResource resource)
        throws EPMException
    {
        // Any created link satisfies this test; a null or empty map is rejected. Whether the link
        // is really a calendar link is checked again in addException.
        Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = resource.getCreatedLinks();
        if (createdLinks == null || createdLinks.isEmpty())
        {
            EPMException e = CalendarExceptionUtil
                .returnEPMException("MISSING_MANDATORY_LINK_CALENDAR"); //$NON-NLS-1$
            throw e;
        }
    }

    public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        // Always throws; the message gets a one-element argument array holding null.
        CalendarExceptionUtil.throwEPMException("OPERATION_NOT_SUPPORTED", new Object[1]);
        return null;
    }

    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        // The request's relative URI is matched against the selfURI field of the exception query
        // model.
        return getEPMServer().getResourceByUri(
            request.getRelativeUri(),
            ((BaseEPMCalendarExceptionQueryModel.EPMCalendarExceptionQueryModel) getQueryModel()).selfURI(),
            getQueryModel());
    }

    public void updateResource1(IEPMResource resource, EPMRequest request,
        MessageContext messageContext)
        throws EPMException
    {
        // Removing the calendar link is rejected before field validation. Adding a calendar link
        // is not checked here.
        validateCalendarNotUpdated(resource);
        validateException(resource);
        updateException(resource, messageContext);
    }

    /**
     * On create, the owning calendar is taken from the links being created. Update and delete
     * instead read the links already stored on the exception.
     */
    private IEPMResourceHandle addException(IEPMResource resource, MessageContext messageContext)
        throws EPMException
    {
        IEPMResourceHandle createdException;

        String exceptionType = (String) resource
            .getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE);

        // The literal name is the receiver, so a null exception type falls into the
        // calendar-routing branch instead of throwing.
        if (ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName().equals(exceptionType)
            && resource.getContainingResource() != null)
        {
            createdException = getEPMServer().saveResource(
                resource,
                getRepositoryItemService(),
                messageContext);
        }
        else
        {
            IEPMResourceHandle resourceToWhichThisCalendarIsAssociatedTo = null;
            ILinkDefinition calendarLinkDef = resource.getResourceDefinition().getLinkDefintion(
                EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR);

            // A resource whose created links hold only some other link type passes
            // validateCalendarExistence but gets null here. It is then rejected with
            // MISSING_MANDATORY_LINK_CALENDAR.
            List<IEPMResourceHandle> calendarHandles = resource.getCreatedLinks().get(calendarLinkDef);
            if (calendarHandles == null || calendarHandles.isEmpty())
            {
                throw CalendarExceptionUtil
                    .returnEPMException("MISSING_MANDATORY_LINK_CALENDAR"); //$NON-NLS-1$
            }
            // When several calendars are linked, only the first is used.
            IEPMResourceHandle calendarHandle = calendarHandles.get(0);

            // The calendar is resolved with a full profile before its User and WorkElement links
            // are read.
            IEPMResource calendar = getEPMServer().resolveResource(
                calendarHandle,
                ResourceProfile.createFullProfile(calendarHandle));

            // The user link is checked before the work element link, so a calendar linked to both
            // is handled as a user calendar. Only the first user is used.
            IEPMResourceHandle[] handles = calendar.getLinkedResources("User");
            if (handles != null && handles.length > 0)
            {
                resourceToWhichThisCalendarIsAssociatedTo = handles[0];
                createdException = fEPMContributorService.saveContributorDetailsAttribute(
                    resource,
                    resourceToWhichThisCalendarIsAssociatedTo,
                    getRepositoryItemService(),
                    messageContext);
            }
            else
            {
                // Check for project

                handles = calendar.getLinkedResources("WorkElement");
                if (handles != null && handles.length > 0)
                {
                    resourceToWhichThisCalendarIsAssociatedTo = handles[0];
                    // Passing true makes the work utility service save rather than delete the
                    // calendar attribute on the first linked work element.
                    createdException = fEPMWorkUtilityService.saveOrDeleteCalendarAttributeForProject(
                        resource,
                        resourceToWhichThisCalendarIsAssociatedTo,
                        getRepositoryItemService(),
                        true,
                        messageContext);
                }
                else
                {
                    // Calendar linked to neither a user nor a project.
                    createdException = getEPMServer().saveResource(
                        resource,
                        getRepositoryItemService(),
                        messageContext);
                }
            }
        }
        return createdException;
    }

    private void updateException(IEPMResource resource, MessageContext messageContext)
        throws EPMException
    {
        // Mirrors the routing in addException but returns nothing. The calendar comes from the
        // exception's stored links instead of its created links.
        String exceptionType = (String) resource
            .getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE);

        if (ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName().equals(exceptionType)
            && resource.getContainingResource() != null)
        {
            getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
        }
        else
        {
            IEPMResourceHandle resourceToWhichThisCalendarIsAssociatedTo = null;

            IEPMResourceHandle[] handles = resource
                .getLinkedResources(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR);

            // Routing happens only when exactly one calendar is linked; zero or two linked
            // calendars lead to a plain save.
            if (handles != null && handles.length == 1)
            {
                IEPMResource calendar = getEPMServer().resolveResource(
                    handles[0],
                    ResourceProfile.createFullProfile(handles[0]));
                // As on create, the user is tried before the work element, and only the first
                // handle of each is used.
                handles = calendar.getLinkedResources("User");
                if (handles != null && handles.length > 0)
                {
                    resourceToWhichThisCalendarIsAssociatedTo = handles[0];
                    fEPMContributorService.saveContributorDetailsAttribute(
                        resource,
                        resourceToWhichThisCalendarIsAssociatedTo,
                        getRepositoryItemService(),
                        messageContext);
                }
                else
                {
                    // Check for project
                    handles = calendar.getLinkedResources("WorkElement");
                    if (handles != null && handles.length > 0)
                    {
                        resourceToWhichThisCalendarIsAssociatedTo = handles[0];

                        fEPMWorkUtilityService.saveOrDeleteCalendarAttributeForProject(
                            resource,
                            resourceToWhichThisCalendarIsAssociatedTo,
                            getRepositoryItemService(),
                            true,
                            messageContext);
                    }
                    else
                    {
                        // Calendar linked to neither a user nor a project.
                        getEPMServer().saveResource(
                            resource,
                            getRepositoryItemService(),
                            messageContext);
                    }
                }
            }
            else
            {
                // No single calendar linked.
                getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
            }
        }
    }

    /**
     * Compares against the calendar link definition only, so removing other kinds of link is
     * allowed.
     */
    private void validateCalendarNotUpdated(IEPMResource resource)
        throws EPMException
    {
        ILinkDefinition calendarLinkDef = resource.getResourceDefinition().getLinkDefintion(
            EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR);
        Map<ILinkDefinition, List<IEPMResourceHandle>> removedLinks = resource.getRemovedLinks();
        if (removedLinks != null && removedLinks.containsKey(calendarLinkDef))
        {
            CalendarExceptionUtil.throwEPMException("CANNOT_UPDATE_CALENDAR_LINK", resource //$NON-NLS-1$
                .getLocation());
        }
    }

    /**
     * The exception is resolved first because its type and calendar link decide how it is removed.
     * In the user and work element branches no direct deleteResource call is made; removal is left
     * to those services.
     */
    public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext)
        throws EPMException
    {
        IEPMResource resource = getEPMServer().resolveResource(
            handle,
            ResourceProfile.createFullProfile(handle));

        String exceptionType = (String) resource
            .getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE);

        if (ExceptionTypeEnum.ASSIGNMENT_LITERAL.getName().equals(exceptionType)
            && resource.getContainingResource() != null)
        {
            // An assignment exception with a containing resource is deleted directly, matching its
            // create and update paths.
            getEPMServer().deleteResource(handle, getRepositoryItemService());
        }
        else
        {
            IEPMResourceHandle resourceToWhichThisCalendarIsAssociatedTo = null;

            IEPMResourceHandle[] handles = resource
                .getLinkedResources(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.CALENDAR);

            if (handles != null && handles.length == 1)
            {
                IEPMResource calendar = getEPMServer().resolveResource(
                    handles[0],
                    ResourceProfile.createFullProfile(handles[0]));
                handles = calendar.getLinkedResources("User");
                if (handles != null && handles.length > 0)
                {
                    resourceToWhichThisCalendarIsAssociatedTo = handles[0];
                    // Removes the exception from the first linked user's contributor details, the
                    // counterpart of saveContributorDetailsAttribute.
                    fEPMContributorService.removeContributorDetailsAttribute(
                        resource,
                        resourceToWhichThisCalendarIsAssociatedTo,
                        getRepositoryItemService(),
                        messageContext);
                }
                else
                {
                    // Check for project
                    handles = calendar.getLinkedResources("WorkElement");
                    if (handles != null && handles.length > 0)
                    {
                        resourceToWhichThisCalendarIsAssociatedTo = handles[0];
                        // Passing false selects deletion in the same work utility method that
                        // create and update call with true.
                        fEPMWorkUtilityService.saveOrDeleteCalendarAttributeForProject(
                            resource,
                            resourceToWhichThisCalendarIsAssociatedTo,
                            getRepositoryItemService(),
                            false,
                            messageContext);
                    }
                    else
                    {
                        // Calendar linked to neither a user nor a project.
                        getEPMServer().deleteResource(handle, getRepositoryItemService());
                    }

                }
            }
            else
            {
                // No single calendar linked.
                getEPMServer().deleteResource(handle, getRepositoryItemService());
            }
        }
    }

    /**
     * Root of the exception query model, used by getResource1 to build the URI lookup.
     */
    public IItemQueryModel getQueryModel()
    {
        return BaseEPMCalendarExceptionQueryModel.EPMCalendarExceptionQueryModel.ROOT;
    }
}
