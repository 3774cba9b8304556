/*
 * Base service for the calendar and calendar-exception resources, holding shared field checks and
 * the two helper services the subclasses use to store calendar data under a user or a work
 * element. The helper services are looked up in activate, so they are null until the framework has
 * activated the service. validateCalendar checks only the attributes a request modified.
 * validateException checks blocked hours first, then the fields that the recurrence type of the
 * exception needs. Every failure is raised through the calendar or server exception helpers with a
 * message key and the offending value or type.
 */
package com.ibm.epm.calendar.service.internal;

import com.ibm.epm.calendar.common.server.EPMCalendarConstants;
import com.ibm.epm.calendar.serviceability.CalendarExceptionUtil;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.resource.component.service.IEPMContributorUtilityService;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.math.BigDecimal;

/**
 * Subclasses call the validators before persisting, and they reach the repository through
 * getRepositoryItemService.
 */
public abstract class AbstractEPMCalendarService extends AbstractEPMResourceService
{
    /**
     * Used by subclasses to save or remove calendar data stored as a contributor's details
     * attribute.
     */
    protected IEPMContributorUtilityService fEPMContributorService;

    /**
     * Used by subclasses to save (true) or delete (false) calendar data held on a work element.
     */
    protected IEPMWorkUtilityService        fEPMWorkUtilityService;

    @Override
    protected void activate()
    {
        super.activate();
        fEPMContributorService = (IEPMContributorUtilityService) getService(IEPMContributorUtilityService.class);
        fEPMWorkUtilityService = (IEPMWorkUtilityService) getService(IEPMWorkUtilityService.class);
    }

    /**
     * Unchanged stored values are not checked again. The calendar type must be present when the
     * name was modified, because it is dereferenced in that case. Only calendars of the system
     * type have their name checked here, so other calendar types can be saved with a blank name.
     */
    protected void validateCalendar(IEPMResource resource)
        throws EPMException
    {
        String type = (String) resource
            .getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.CALENDAR_TYPE);

        if (resource.getModifiedAttributes().contains(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.NAME)
            && type.equals(CalendarTypeEnum.SYSTEM_LITERAL.getName()))
        {
            validateName(resource);
        }

        if (resource.getModifiedAttributes().contains(
            EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY))
        {
            validateHoursPerDay(resource);
        }
    }

    private void validateName(IEPMResource resource)
        throws EPMException
    {
        String name = (String) resource
            .getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.NAME);
        // Trimming rejects names made only of spaces, such as "   ", as well as null and "".
        if (name == null || name.trim().equals(""))
        {
            CalendarExceptionUtil.throwEPMException("CALENDAR_NAME_CANNOT_BE_EMPTY"); //$NON-NLS-1$
        }
    }

    private void validateHoursPerDay(IEPMResource resource)
        throws EPMException
    {
        BigDecimal hrsPerDay = (BigDecimal) resource
            .getValue(EPMCalendarConstants.CALENDAR.FIELD_IDENTIFIERS.HRS_PER_DAY);

        // Both ends are excluded: 0 and 24 are rejected, while 8 or 23.5 pass.
        // BigDecimal.compareTo ignores scale, so 8.00 is treated like 8.
        if (hrsPerDay.compareTo(new BigDecimal(0)) <= 0
            || hrsPerDay.compareTo(new BigDecimal(24)) >= 0)
        {
            CalendarExceptionUtil.throwEPMException("INVALID_HRS_PER_DAY", hrsPerDay.toPlainString()); //$NON-NLS-1$
        }
    }

    /**
     * Unlike hours per day, zero is allowed here. The value must be present, at least 0 and below
     * 24.
     */
    private void validateHoursBlocked(IEPMResource resource)
        throws EPMException
    {
        BigDecimal hrsBlocked = (BigDecimal) resource
            .getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED);

        if (hrsBlocked == null)
        {
            EPMServerExceptionUtil.throwEPMException("MISSING_MANDATORY_RESOURCE_ATTRIBUTE", //$NON-NLS-1$
                EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.HOURS_BLOCKED, resource.getResourceDefinition().getName());
        }

        // compareTo returns -1 only for negative values, so -0.5 is rejected, 0 passes and 24
        // fails the second test.
        if (hrsBlocked.compareTo(new BigDecimal(0)) == -1
            || hrsBlocked.compareTo(new BigDecimal(24)) >= 0)
        {
            CalendarExceptionUtil.throwEPMException("INVALID_BLOCKED_HOURS", hrsBlocked.toPlainString()); //$NON-NLS-1$
        }
    }

    /**
     * The exception type must be non-null because it is dereferenced. Types other than weekly and
     * yearly get only the blocked-hours check.
     */
    protected void validateException(IEPMResource exception)
        throws EPMException
    {
        // Hours blocked always mandatory.
        validateHoursBlocked(exception);

        String type = (String) exception
            .getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.EXCEPTION_TYPE);

        if (type.equals(ExceptionTypeEnum.WEEKLY_LITERAL.getName()))
        {
            Object dayOfWeekObj = exception
                .getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_WEEK);

            if (dayOfWeekObj == null)
            {
                CalendarExceptionUtil.throwEPMException("MISSING_MANDATORY_FIELD_DAY_OF_WEEK", type); //$NON-NLS-1$
            }

            // For a weekly exception, day of week must be a String, and an empty one is rejected.
            String dayOfWeek = (String) dayOfWeekObj;
            if (dayOfWeek == null || dayOfWeek.equals(""))
            {
                CalendarExceptionUtil.throwEPMException("INVALID_DAY_OF_WEEK", type); //$NON-NLS-1$
            }
        }
        else if (type.equals(ExceptionTypeEnum.YEARLY_LITERAL.getName()))
        {
            Object dayOfMonthObj = exception
                .getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.DAY_OF_MONTH);
            if (dayOfMonthObj == null)
            {
                CalendarExceptionUtil.throwEPMException("MISSING_MANDATORY_FIELD_DAY_OF_MONTH", type); //$NON-NLS-1$
            }

            // The stored value must be an Integer, since it is cast and unboxed. Day and month are
            // range-checked separately, not as one calendar date: day 31 with month 2 passes both
            // tests.
            int dayOfMonth = (Integer) dayOfMonthObj;
            if (dayOfMonth < 1 || dayOfMonth > 31)
            {
                CalendarExceptionUtil.throwEPMException("INVALID_DAY_OF_MONTH", type); //$NON-NLS-1$
            }

            Object monthOfYearObj = exception
                .getValue(EPMCalendarConstants.EXCEPTION.FIELD_IDENTIFIERS.MONTH_OF_YEAR);

            if (monthOfYearObj == null)
            {
                CalendarExceptionUtil.throwEPMException("MISSING_MANDATORY_FIELD_MONTH_OF_YEAR", type); //$NON-NLS-1$
            }

            int monthOfYear = (Integer) monthOfYearObj;
            if (monthOfYear < 1 || monthOfYear > 12)
            {
                CalendarExceptionUtil.throwEPMException("INVALID_MONTH_OF_YEAR", type); //$NON-NLS-1$
            }
        }
    }

    /**
     * Looked up on every call instead of being kept in a field.
     */
    protected IRepositoryItemService getRepositoryItemService()
    {
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }
}
