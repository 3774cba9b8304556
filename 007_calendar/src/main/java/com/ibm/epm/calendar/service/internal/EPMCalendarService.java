/*
 * Calendar resource service that stores a calendar under the user or work element it is linked to,
 * or as a system calendar when it has neither link. Creating a user calendar runs under a
 * per-instance lock, which ensures a user holds at most one calendar. System calendars are
 * created, updated and deleted only after admin-rights and license checks. Listing returns only
 * system calendars. Update refuses to rename the calendar at "calendars/default" and to change a
 * calendar's type. Delete refuses that default calendar, every non-system calendar, and any system
 * calendar that other calendars were adopted from.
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
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;

import java.util.List;

import org.apache.commons.logging.Log;

public class EPMCalendarService
    extends AbstractEPMCalendarService
{
    /**
     * Lock owned by this instance. It serializes the check for an existing user calendar together
     * with the save, so two concurrent creates through this instance cannot both see the user
     * without a calendar.
     */
    private Object      instanceCreationLock = new Object();

    private static final Log log = LogFactory.getLog(EPMCalendarService.class.getName());

    public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
        MessageContext messageContext)
        throws EPMException
    {
        // Validation runs before any routing, so invalid hours or a blank system name fail
        // whichever path applies.
        validateCalendar(resource);
        IEPMResourceHandle handle = null;

        ILinkDefinition userLink = resource.getResourceDefinition().getLinkDefintion(
            "User");

        // The variable named userLink is reused below for the work element link definition.
        List<IEPMResourceHandle> handles = resource.getCreatedLinks().get(userLink);

        if (handles != null && handles.size() > 0)
        {

            // The existing-calendar lookup and the save sit in the same block so that no other
            // create through this instance can run between them.
            synchronized (instanceCreationLock)
            {
                // The guard avoids building the trace message when tracing is off.
                if (log.isTraceEnabled())
                {
                    log.trace("Inside synchronized block for creation of caledar :"
                        + handles.get(0).getTitle());
                }

                IEPMResource user = getEPMServer().resolveResource(
                    handles.get(0),
                    ResourceProfile.createFullProfile(handles.get(0)));

                IEPMResourceHandle[] existingCalendars = user
                    .getLinkedResources("Calendar");
                // Any calendar already linked to the user causes rejection; a user with one
                // calendar cannot be given a second.
                if (existingCalendars != null && existingCalendars.length > 0)
                {
                    CalendarExceptionUtil.throwEPMException("CANNOT_LINK_USER_TO_MULTIPLE_CALENDARS");
                }

                if (log.isTraceEnabled())
                {
                    log.trace("Creating calendar for :" + handles.get(0).getTitle());
                }

                // The resolved user resource is passed, not its handle, and the calendar is stored
                // among the user's contributor details.
                handle = fEPMContributorService.saveContributorDetailsAttribute(
                    resource,
                    user,
                    getRepositoryItemService(),
                    messageContext);
            }
            // Returns after the lock is released, so the work element and system paths are never
            // reached for a user calendar.
            return handle;
        }

        userLink = resource.getResourceDefinition().getLinkDefintion(
            "WorkElement");

        handles = resource.getCreatedLinks().get(userLink);

        if (handles != null && handles.size() > 0)
        {
            // Passing true saves the calendar on the first work element being linked.
            handle = fEPMWorkUtilityService.saveOrDeleteCalendarAttributeForProject(
                resource,
                handles.get(0),
                getRepositoryItemService(),
                true,
                messageContext);

            return handle;
        }

        // Create system calendar
        validatePermissionsAndLicenseCheckForSystemCalendar(resource.getResourceDefinition().getName());
        // Reached only when the resource creates neither a user nor a work element link, and only
        // after the rights and license checks.
        return getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
    }

    public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        // The query filters on calendar type through a placeholder argument.
        IItemQuery idQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(getQueryModel());

        // The enum placeholder is filled by position from the argument array passed to
        // queryForResources, here the system literal.
        IPredicate calendarTypePredicate = ((BaseEPMCalendarQueryModel.EPMCalendarQueryModel) getQueryModel())
            .calendarType()._eq(idQuery.newEnumArg());

        idQuery.filter(calendarTypePredicate);

        // Only system calendars, no limit.
        return getEPMServer().queryForResources(
            idQuery,
            new Object[] { CalendarTypeEnum.SYSTEM_LITERAL },
            -1);
    }

    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext)
        throws EPMException
    {
        return getEPMServer().getResourceByUri(
            request.getRelativeUri(),
            ((BaseEPMCalendarQueryModel.EPMCalendarQueryModel) getQueryModel()).selfURI(),
            getQueryModel());
    }

    public void updateResource1(IEPMResource resource, EPMRequest request,
        MessageContext messageContext)
        throws EPMException
    {
        // The relative URI is compared exactly with "calendars/default", and the rename is refused
        // before any other validation.
        if (request.getRelativeUri().equals("calendars/default")
            && resource.getModifiedAttributes().contains(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.NAME))
        {
            // Cannot update name of default calendar
            CalendarExceptionUtil.throwEPMException("DEFAULT_NAME_NOT_EDITABLE");
        }

        // The type-change check runs before validateCalendar, which reads the type to decide
        // whether to check the name.
        validateCannotUpdateCalendarType(resource);
        validateCalendar(resource);

        // Routing uses the links already on the calendar, user first, then work element. A
        // calendar with neither is treated as a system calendar and needs admin rights and a
        // license.
        IEPMResourceHandle[] handles = resource
            .getLinkedResources("User");
        if (handles != null && handles.length > 0)
        {
            fEPMContributorService.saveContributorDetailsAttribute(
                resource,
                handles[0],
                getRepositoryItemService(),
                messageContext);
        }
        else
        {
            handles = resource.getLinkedResources("WorkElement");
            if (handles != null && handles.length > 0)
            {
                fEPMWorkUtilityService.saveOrDeleteCalendarAttributeForProject(
                    resource,
                    handles[0],
                    getRepositoryItemService(),
                    true,
                    messageContext);
            }
            else
            {
                validatePermissionsAndLicenseCheckForSystemCalendar(resource.getResourceDefinition()
                    .getName());
                getEPMServer().saveResource(resource, getRepositoryItemService(), messageContext);
            }
        }
    }

    public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext)
        throws EPMException
    {
        // Delete receives no request parameter, so the URI is read from the request held by the
        // message context.
        if (messageContext.getEPMRequest().getRelativeUri()
            .equals("calendars/default"))
        {
            // Cannot delete default calendar
            CalendarExceptionUtil.throwEPMException("CANNOT_DELETE_DEFAULT_CALENDAR");
        }

        // The calendar is resolved because its type and location are needed for the checks below.
        IEPMResource calendar = getEPMServer().resolveResource(
            handle,
            ResourceProfile.createFullProfile(handle));

        String type = (String) calendar.getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_TYPE);
        // Only system calendars can be deleted; a user or project calendar gets
        // OPERATION_NOT_SUPPORTED before deleteResource is reached.
        if (type.equals(CalendarTypeEnum.SYSTEM_LITERAL.getName()))
        {
            validateSystemCalendarDeletion(calendar);
        }
        else
        {
            CalendarExceptionUtil.throwEPMException("OPERATION_NOT_SUPPORTED");
        }
        getEPMServer().deleteResource(handle, getRepositoryItemService());
    }

    private void validateCannotUpdateCalendarType(IEPMResource resource)
        throws EPMException
    {
        if (resource.getModifiedAttributes().contains(
            EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_TYPE))
        {
            CalendarExceptionUtil.throwEPMException("CANNOT_UPDATE_CALENDAR_TYPE", resource);
        }
    }

    private void validateSystemCalendarDeletion(IEPMResource calendar)
        throws EPMException
    {
        // Find calendars adopted from this one
        IItemQuery query = (IItemQuery) IItemQuery.FACTORY.newInstance(getQueryModel());
        // Finds calendars whose adopted-from reference has a selfURI equal to this calendar's
        // location, which is passed as the string argument below.
        IPredicate predicate = ((BaseEPMCalendarQueryModel.EPMCalendarQueryModel) getQueryModel())
            .calendarAdoptedFrom()
            .selfURI()
            ._eq(query.newStringArg());

        query.filter(predicate);

        IEPMResourceHandle[] assignedCalendars = getEPMServer().queryForResources(
            query,
            new Object[] { calendar.getLocation() },
            -1);

        // A single adopted calendar is enough to block deletion, and the error names the system
        // calendar.
        if (assignedCalendars != null && assignedCalendars.length > 0)
        {
            CalendarExceptionUtil.throwEPMException("CANNOT_DELETE_SYSTEM_CALENDAR",
                calendar.getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.NAME));
        }
        
        // Rights and license are checked after the adoption query, so a caller without rights may
        // see the adoption error first.
        validatePermissionsAndLicenseCheckForSystemCalendar(calendar.getResourceDefinition().getName());
    }

    /**
     * Both checks are keyed by the resource definition name; admin rights are checked before the
     * license.
     */
    private void validatePermissionsAndLicenseCheckForSystemCalendar(String resourceName) throws EPMException
    {
        getEPMServer().validateAdminRights(resourceName);
        getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
    }

    /**
     * Root of the calendar query model, shared by listing, URI lookup and the adoption query.
     */
    public IItemQueryModel getQueryModel()
    {
        return BaseEPMCalendarQueryModel.EPMCalendarQueryModel.ROOT;
    }
}
