/*
 * Closed span of whole days, held in three forms side by side: Date objects, epoch milliseconds
 * and day numbers counted from the epoch. The Date and millisecond constructors derive the day
 * numbers through TimeLine.numberOfDaysFromEpoch. The day constructor instead multiplies days by
 * the milliseconds in a day. Every constructor then computes an inclusive length in days.
 * Subclasses add their own data on top of this.
 */
package com.ibm.epm.criticalPath.internal;

import java.util.Date;

public class Interval
{

    private Date start;
    private Date end;
    private long startInMillis;
    private long endInMillis;

    private int startInDaysFromEpoch;
    private int endInDaysFromEpoch;
    private int lengthInDays;

    /**
     * Both dates must be non-null; a null start or end throws a RuntimeException with a fixed
     * message before any day numbers are computed.
     */
    public Interval(Date start, Date end)
    {
        if (start != null)
        {
            startInMillis = start.getTime();
            this.start = start;
        }
        else
        {
            throw new RuntimeException("START_DATE_CANNOT_BE_NULL");
        }
        if (end != null)
        {
            endInMillis = end.getTime();
            this.end = end;
        }
        else
        {
            throw new RuntimeException("END_DATE_CANNOT_BE_NULL");
        }
        setDaysFromEpoch();
    }

    public Interval(long startInMillis, long endInMillis)
    {
        this.startInMillis = startInMillis;
        start = new Date(startInMillis);
        this.endInMillis = endInMillis;
        end = new Date(this.endInMillis);
        setDaysFromEpoch();
    }

    /**
     * Days are multiplied by a long constant, so the product is computed in long arithmetic; day 1
     * gives 86,400,000 ms and day 10 gives 864,000,000 ms.
     */
    public Interval(int startInDaysFromEpoch, int endInDaysFromEpoch)
    {
        this.startInDaysFromEpoch = startInDaysFromEpoch;
        this.endInDaysFromEpoch = endInDaysFromEpoch;
        // 86400000 milliseconds per day
        startInMillis = startInDaysFromEpoch * 86400000L;
        endInMillis = endInDaysFromEpoch * 86400000L;
        start = new Date(startInMillis);
        end = new Date(endInMillis);
        setLengthIndays();
    }

    private void setDaysFromEpoch()
    {
        startInDaysFromEpoch = TimeLine.numberOfDaysFromEpoch(start);
        endInDaysFromEpoch = TimeLine.numberOfDaysFromEpoch(end);
        setLengthIndays();
    }

    private void setLengthIndays()
    {
        // The length counts both ends: start day 10 and end day 12 give 12 - 10 + 1 = 3, and equal
        // start and end days give 1.
        lengthInDays = endInDaysFromEpoch - startInDaysFromEpoch + 1;
    }

    public Date getEnd()
    {
        return end;
    }

    public long getEndInMillis()
    {
        return endInMillis;
    }

    public Date getStart()
    {
        return start;
    }

    public long getStartInMillis()
    {
        return startInMillis;
    }

    public int getEndInDaysFromEpoch()
    {
        return endInDaysFromEpoch;
    }

    /**
     * The setters change only the named field; start, end, the millisecond values and lengthInDays
     * are not recomputed.
     */
    public void setEndInDaysFromEpoch(int endInDaysFromEpoch)
    {
        this.endInDaysFromEpoch = endInDaysFromEpoch;
    }

    public int getLengthInDays()
    {
        return lengthInDays;
    }

    public void setLengthInDays(int lengthInDays)
    {
        this.lengthInDays = lengthInDays;
    }

    public int getStartInDaysFromEpoch()
    {
        return startInDaysFromEpoch;
    }

    public void setStartInDaysFromEpoch(int startInDaysFromEpoch)
    {
        this.startInDaysFromEpoch = startInDaysFromEpoch;
    }

    public String toString()
    {
        return "Starts on " + TimeLine.dateToString(getStart()) + " and ends on " + TimeLine.dateToString(getEnd()) + ".";
    }

}
