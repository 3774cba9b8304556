/*
 * Holds one schedule of a task as a plain mutable bean: the start and end dates, duration and
 * effort it was read with, the early and late start and end, each kept both as an integer time and
 * as a Date, and the slack. Nothing is derived inside the class. Each setter stores its argument
 * as given, so keeping the times, the dates and the slack in step with each other is left to
 * whoever fills them in.
 */
package com.ibm.epm.criticalPath.internal;

import java.util.Date;

/**
 * One schedule (expected or planned) of a task in the critical path calculation: its dates and
 * duration as read, and the early/late times and dates and the slack the time line computes.
 */
public class TaskSchedule
{
    private Date startDate;
    private Date endDate;
    private Date earlyStartDate;
    private Date earlyEndDate;
    private Date lateStartDate;
    private Date lateEndDate;

    /**
     * The only value the constructor takes; every other int starts at zero and every Date at null
     * until its setter runs.
     */
    private int duration;
    /**
     * Stored apart from duration; no method here converts one into the other or checks that they
     * agree.
     */
    private int effort;
    /**
     * Times are plain ints and dates are Dates with separate setters, so an early start time and
     * its early start date disagree if only one of them is updated.
     */
    private int earlyStartTime;
    private int earlyEndTime;
    private int lateStartTime;
    private int lateEndTime;
    private int slack;

    public TaskSchedule(int duration)
    {
        this.duration = duration;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    public Date getEarlyStartDate()
    {
        return earlyStartDate;
    }

    public void setEarlyStartDate(Date earlyStartDate)
    {
        this.earlyStartDate = earlyStartDate;
    }

    public Date getEarlyEndDate()
    {
        return earlyEndDate;
    }

    public void setEarlyEndDate(Date earlyEndDate)
    {
        this.earlyEndDate = earlyEndDate;
    }

    public Date getLateStartDate()
    {
        return lateStartDate;
    }

    public void setLateStartDate(Date lateStartDate)
    {
        this.lateStartDate = lateStartDate;
    }

    public Date getLateEndDate()
    {
        return lateEndDate;
    }

    public void setLateEndDate(Date lateEndDate)
    {
        this.lateEndDate = lateEndDate;
    }

    public int getDuration()
    {
        return duration;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public int getEffort()
    {
        return effort;
    }

    public void setEffort(int effort)
    {
        this.effort = effort;
    }

    public int getEarlyStartTime()
    {
        return earlyStartTime;
    }

    public void setEarlyStartTime(int earlyStartTime)
    {
        this.earlyStartTime = earlyStartTime;
    }

    public int getEarlyEndTime()
    {
        return earlyEndTime;
    }

    public void setEarlyEndTime(int earlyEndTime)
    {
        this.earlyEndTime = earlyEndTime;
    }

    public int getLateStartTime()
    {
        return lateStartTime;
    }

    public void setLateStartTime(int lateStartTime)
    {
        this.lateStartTime = lateStartTime;
    }

    public int getLateEndTime()
    {
        return lateEndTime;
    }

    public void setLateEndTime(int lateEndTime)
    {
        this.lateEndTime = lateEndTime;
    }

    public int getSlack()
    {
        return slack;
    }

    public void setSlack(int slack)
    {
        this.slack = slack;
    }
}
