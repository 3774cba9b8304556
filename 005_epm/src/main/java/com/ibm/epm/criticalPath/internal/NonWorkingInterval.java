/*
 * Interval that also carries a boolean array from the caller. Each constructor passes the dates to
 * the matching Interval constructor and keeps the array reference as given, which getNonWorking
 * returns as is.
 */
package com.ibm.epm.criticalPath.internal;

import java.util.Date;

public class NonWorkingInterval extends Interval
{

    private boolean[] nonWorking;

    public NonWorkingInterval(Date start, Date end, boolean[] nonWorking)
    {
        super(start, end);
        this.nonWorking = nonWorking;
    }

    public NonWorkingInterval(long startInMillis, long endInMillis, boolean[] nonWorking)
    {
        super(startInMillis, endInMillis);
        this.nonWorking = nonWorking;
    }

    public NonWorkingInterval(int startInDaysFromEpoch, int endInDaysFromEpoch, boolean[] nonWorking)
    {
        super(startInDaysFromEpoch, endInDaysFromEpoch);
        this.nonWorking = nonWorking;
    }

    public boolean[] getNonWorking()
    {
        return nonWorking;
    }
}
