/*
 * Keeps paged query results between requests in a static map keyed by generated UUID strings, so a
 * later request can resume a result it was given a key for. suspendQuery stores a result with the
 * caller's contributor id and a deadline, and getSuspendedQuery takes it out again after checking
 * caller, expiry and the "type" parameter, putting it back on some failures. The nested checker
 * task publishes itself in g_task when activated, and both static methods read the authenticated
 * contributor and config values through it, so it must be active before results are suspended.
 * Each checker run first drops expired query objects and, on later runs, removes the emptied
 * entries. Every map access synchronizes on the map itself.
 */
package com.ibm.epm.component.resource.representation.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.result.transport.internal.EPMQueryResult;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IScheduledTask;
import com.ibm.team.repository.service.async.AbstractAutoScheduledTask;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class manages the list of suspended query results that we are currently holding onto.<br>
 * The list is serviced by the SuspendedQueryChecker task, which periodically scans the list and determines whether results should be
 * marked as timed out, or removed from the list altogether in the belief that they are no longer being requested.
 */
public class SuspendedQueries
{
    /**
     * Checker task scans the list of suspended query results and marks them as timed out if older than the value of
     * the timeOutPeriod parameter, and removes query results older than the value of the forgottenTime parameter
     */
    public static class SuspendedQueryChecker extends AbstractAutoScheduledTask implements IScheduledTask
    {

        /**
         * Returns the task id.
         *
         * @see com.ibm.team.repository.common.scheduler.ITaskExecution#getTaskId()
         */
        public String getTaskId()
        {
            return ("SuspendedQueryChecker");
        }

        /**
         * Activate.
         */
        protected void activate()
        {
            super.activate();
            // Publishes this instance so the static helpers read config from it; until then they
            // return their built-in defaults and pagingEnabled is false.
            g_task = this;
        }

        /**
         * Deactivate.
         */
        protected void deactivate()
        {
            // After this, pagingEnabled reports false and runTask returns without touching
            // entries.
            g_task = null;
            super.deactivate();
        }

        /**
         * @throws TeamRepositoryException
         *
         * @see com.ibm.team.repository.service.async.AbstractAutoScheduledTask#runTask()
         */
        protected void runTask() throws TeamRepositoryException
        {
            // With paging off, no entry is timed out or removed.
            if (!pagingEnabled())
            {
                return;
            }

            synchronized (g_suspendedQueries)
            {
                if (g_suspendedQueries.size() == 0)
                {
                    return;
                }

                Calendar calendar = new GregorianCalendar();
                long now = new Date().getTime();
                // forgottenTime is in minutes, unlike timeOutPeriod in seconds; with the default 2
                // this is the run time plus 2 minutes.
                calendar.add(Calendar.MINUTE, forgottenTime());
                long forgottenTime = calendar.getTimeInMillis();
                Iterator<String> iter = g_suspendedQueries.keySet().iterator();
                while (iter.hasNext())
                {
                    String uuid = iter.next();
                    SuspendedQuery suspendedQuery = g_suspendedQueries.get(uuid);
                    EPMQueryResult query = suspendedQuery.m_query;
                    if (query != null)
                    {
                        // Two-stage expiry: for example, with timeOutPeriod 20 s an entry stored
                        // at t is emptied by the first run after t+20 s and gets a new deadline 2
                        // minutes after that run. Keeping the emptied entry lets getSuspendedQuery
                        // answer 410 instead of 404.
                        if (suspendedQuery.m_freshness <= now)
                        {
                            // query result was not requested during the timeOutPeriod
                            suspendedQuery.m_query = null;
                            suspendedQuery.m_freshness = forgottenTime;
                        }
                    }
                    else
                    {
                        // Removal goes through the iterator so the keySet walk does not fail with
                        // a ConcurrentModificationException.
                        if (suspendedQuery.m_freshness <= now)
                        {
                            // timed out query was not requested during the forgotten time
                            iter.remove();
                        }
                    }
                }
            }
        }

        /**
         * These wrappers let the outer class's static methods reach the inherited config lookups.
         */
        private boolean getBooleanValuedConfigProperty(String propertyId)
        {
            return getBooleanConfigProperty(propertyId);
        }

        private int getIntegerValuedConfigProperty(String propertyId)
        {
            return getIntegerConfigProperty(propertyId);
        }
    }

    /**
     * Returns the new key; the stored result loses its message context until it is retrieved.
     */
    public static String suspendQuery(EPMQueryResult queryResult)
    {
        String key;

        synchronized (g_suspendedQueries)
        {
            SuspendedQuery suspendedQuery = new SuspendedQuery(queryResult);
            UUID uuid = UUID.generate();
            key = uuid.getUuidValue();
            g_suspendedQueries.put(key, suspendedQuery);
        }
        return key;
    }

    public static EPMQueryResult getSuspendedQuery(final String key, final MessageContext msgContext)
        throws EPMException
    {
        EPMQueryResult retval;

        synchronized (g_suspendedQueries)
        {
            Map<String, SuspendedQuery> suspendedQueries = g_suspendedQueries;
            // Removing first means a successful call consumes the entry. Failed checks other than
            // a timeout put it back.
            SuspendedQuery suspendedQuery = suspendedQueries.remove(key);
            if (suspendedQuery == null)
            {
                throw new EPMException(404);
            }
            // check contributors are same
            IContributorHandle callerContributor = g_task.getAuthenticatedContributor();
            // A caller with no contributor matches only an entry stored with a null id.
            if (callerContributor == null ? suspendedQuery.m_contibutorId != null :
                !callerContributor.getItemId().equals(suspendedQuery.m_contibutorId))
            {
                // Restored so the owner can still fetch it, while the other caller gets the same
                // 404 as an unknown key.
                g_suspendedQueries.put(key, suspendedQuery);
                throw new EPMException(404);
            }

            retval = suspendedQuery.m_query;
            // A timed-out entry is not restored, so a repeat request for the key gets 404.
            if (retval == null)
            {
                EPMException ex = ExceptionUtil.returnEPMException(Messages.INSTANCE, "SUSPENDED_QUERY_TIMED_OUT",
                    new Object[]
                        {
                            timeOutPeriod()
                        });
                ex.setHttpStatusCode(410);
                throw ex;
            }
            // looks like everything OK so make sure request is for same resource type as previous query
            EPMRequest request = msgContext.getEPMRequest();
            String resourceUri = request.getStringQueryParamValue("type");
            // When the request has no "type" parameter, this check is skipped.
            if (resourceUri != null && !resourceUri.equals(retval.resourceUri()))
            {
                g_suspendedQueries.put(key, suspendedQuery);
                throw new EPMException(404);
            }

            // all is OK so update queries MessageContext
            retval.setMessageContext(msgContext);
        }

        return retval;
    }

    public static boolean pagingEnabled()
    {
        if (g_task != null && g_task.getBooleanValuedConfigProperty("SuspendedQueryChecker.pagingEnabled"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static int pageLength()
    {
        // Used only while no task is active; otherwise the configured value is returned.
        int retval = 20;
        if (g_task != null)
        {
            retval = g_task.getIntegerValuedConfigProperty("SuspendedQueryChecker.pageLength");
        }
        return retval;
    }

    private static class SuspendedQuery
    {
        /*
         * Constructor
         */
        public SuspendedQuery(EPMQueryResult query)
        {
            m_query = query;
            // Needs g_task to be set, since there is no null check here.
            IContributorHandle contrib = g_task.getAuthenticatedContributor();
            m_contibutorId = contrib != null ? contrib.getItemId() : null;
            Calendar calendar = new GregorianCalendar();
            // The deadline is timeOutPeriod seconds from now; with the default 20 it is 20 s after
            // suspension.
            calendar.add(Calendar.SECOND, timeOutPeriod());
            m_freshness = calendar.getTimeInMillis();
            // Dropping request-specific context here is what makes setMessageContext necessary on
            // retrieval.
            query.clearMessageContext();
        }

        private EPMQueryResult m_query;
        private final UUID m_contibutorId;
        /**
         * Deadline in epoch milliseconds; it marks timeout while m_query is set and removal once
         * it is null.
         */
        private long m_freshness;
    }

    private static int timeOutPeriod()
    {
        int retval = 20;
        if (g_task != null)
        {
            retval = g_task.getIntegerValuedConfigProperty("SuspendedQueryChecker.timeOutPeriod");
        }

        return retval;
    }

    private static int forgottenTime()
    {
        int retval = 2;
        if (g_task != null)
        {
            retval = g_task.getIntegerValuedConfigProperty("SuspendedQueryChecker.forgottenTime");
        }

        return retval;
    }

    /**
     * Guarded by synchronizing on this map in every method that reads or changes it.
     */
    private static final Map<String, SuspendedQuery> g_suspendedQueries = new HashMap<String, SuspendedQuery>();

    private static SuspendedQueryChecker g_task = null;
}
