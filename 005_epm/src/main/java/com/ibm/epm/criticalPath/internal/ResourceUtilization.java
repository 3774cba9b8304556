/*
 * Interval labelled with a utilization percentage, built through any of the three Interval
 * constructors and printed as its dates plus the percentage. A main method builds two sample
 * instances and writes them to the EPM tracer at FINEST level.
 */
package com.ibm.epm.criticalPath.internal;

import com.ibm.epm.component.serviceability.LogTraceFactory;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ResourceUtilization extends Interval
{

    private static final Logger LOG = LogTraceFactory.getEPMTracer();

    /**
     * Stored as given with no range check, so values outside 0 to 100 pass through.
     */
    private int percentUtilized;

    public ResourceUtilization(Date start, Date end, int percentUtilized)
    {
        super(start, end);
        this.percentUtilized = percentUtilized;
    }

    public ResourceUtilization(long startInMillis, long endInMillis, int percentUtilized)
    {
        super(startInMillis, endInMillis);
        this.percentUtilized = percentUtilized;
    }

    public ResourceUtilization(int startInDaysFromEpoch, int endInDaysFromEpoch, int percentUtilized)
    {
        super(startInDaysFromEpoch, endInDaysFromEpoch);
        this.percentUtilized = percentUtilized;
    }

    public String toString()
    {
        return "Starts on " + TimeLine.dateToString(getStart()) + " and ends on " + TimeLine.dateToString(getEnd()) + " with "
                + percentUtilized + "% utilization.";
    }

    public int getPercentUtilized()
    {
        return percentUtilized;
    }

    public void setPercentUtilized(int percentUtilized)
    {
        this.percentUtilized = percentUtilized;
    }

    public static void main(String[] args)
    {
        // The sample spans run from 7 to 12 and from 8 to 11 days after the current time, at
        // 86,400,000 ms per day; the logging guards skip toString when FINEST is off.
        Date s = new Date(System.currentTimeMillis() + 7 * 86400000L);
        Date e = new Date(System.currentTimeMillis() + 12 * 86400000L);
        ResourceUtilization ru1 = new ResourceUtilization(s, e, 0);

        s = new Date(System.currentTimeMillis() + 8 * 86400000L);
        e = new Date(System.currentTimeMillis() + 11 * 86400000L);
        ResourceUtilization ru2 = new ResourceUtilization(s, e, 30);

        if (LOG.isLoggable(Level.FINEST))
        {
            LOG.finest(ru1.toString());
        }
        if (LOG.isLoggable(Level.FINEST))
        {
            LOG.finest(ru2.toString());
        }
    }
}
