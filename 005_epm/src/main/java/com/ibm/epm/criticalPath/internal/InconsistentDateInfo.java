/*
 * Records one scheduling conflict on a Task: which date (start or end) is off, its current and
 * recommended values, whether a parent-child or predecessor-successor link caused it, whether it
 * was found before or after critical path calculation, and the task causing it.
 * Task.setPredecessors fills these records in, and Task.addInconsistentDateInfo collects them per
 * task. The instance print() turns one record into lines of text. The static print(List) picks the
 * most constraining start and end records from a task's list and prints only those, each preceded
 * by a summary line.
 */
package com.ibm.epm.criticalPath.internal;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Object that holds information on why a certain date is inconsistent.
 * 
 */
public class InconsistentDateInfo
{

    /**
     * Task whose dates force the recommended date; print() shows its name only when it is
     * non-null.
     */
    private Task taskCausingInconsistency;

    private Date currentStartDate;
    private Date recommendedStartDate;

    private Date currentEndDate;
    private Date recommendedEndDate;

    /**
     * print() checks start before end, so when both flags are set only the start date details
     * appear.
     */
    private boolean startDateInconsistent;
    private boolean endDateInconsistent;

    /**
     * Task.setPredecessors sets this for predecessor conflicts; the static print(List) reads this
     * flag from the first entry only.
     */
    private boolean parentChildRelation;
    private boolean predecessorSuccessorRelation;

    /**
     * print() reads only the before flag; when it is false the after-calculation sentence is
     * printed, whatever afterCriticalPathCalculation holds.
     */
    private boolean beforeCriticalPathCalculation;
    private boolean afterCriticalPathCalculation;

    /**
     * Read once from the JVM system property, so printed messages use the platform line ending.
     */
    private static String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Is task's current start date inconsistent?
     * 
     * @return Yes/No
     */
    public boolean isStartDateInconsistent()
    {
        return startDateInconsistent;
    }

    /**
     * Indicate whether task's current start date inconsistent?
     * 
     * @param inconsistentStartDate
     */
    public void setStartDateInconsistent(boolean inconsistentStartDate)
    {
        this.startDateInconsistent = inconsistentStartDate;
    }

    /**
     * Is task's current end date inconsistent?
     * 
     * @return Yes/No
     */
    public boolean isEndDateInconsistent()
    {
        return endDateInconsistent;
    }

    /**
     * Indicate whether task's current end date inconsistent?
     * 
     * @param inconsistentEndDate
     */
    public void setEndDateInconsistent(boolean inconsistentEndDate)
    {
        this.endDateInconsistent = inconsistentEndDate;
    }

    /**
     * Is this inconsistency found between a parent and child?
     * 
     * @return Yes/No
     */
    public boolean isParentChildRelation()
    {
        return parentChildRelation;
    }

    /**
     * Indicate whether this inconsistency was found between a parent and child?
     * 
     * @param parentChildRelation
     */
    public void setParentChildRelation(boolean parentChildRelation)
    {
        this.parentChildRelation = parentChildRelation;
    }

    /**
     * Is this inconsistency found between a predecessor and successor?
     * 
     * @return Yes/No
     */
    public boolean isPredecessorSuccessorRelation()
    {
        return predecessorSuccessorRelation;
    }

    /**
     * Indicate whether this inconsistency was found between a predecessor and successor?
     * 
     * @param predecessorSuccessorRelation
     */
    public void setPredecessorSuccessorRelation(boolean predecessorSuccessorRelation)
    {
        this.predecessorSuccessorRelation = predecessorSuccessorRelation;
    }

    public boolean isBeforeCriticalPathCalculation()
    {
        return beforeCriticalPathCalculation;
    }

    public void setBeforeCriticalPathCalculation(boolean beforeCriticalPathCalculation)
    {
        this.beforeCriticalPathCalculation = beforeCriticalPathCalculation;
    }

    public boolean isAfterCriticalPathCalculation()
    {
        return afterCriticalPathCalculation;
    }

    public void setAfterCriticalPathCalculation(boolean afterCriticalPathCalculation)
    {
        this.afterCriticalPathCalculation = afterCriticalPathCalculation;
    }

    public Date getCurrentStartDate()
    {
        return currentStartDate;
    }

    public void setCurrentStartDate(Date currentStartDate)
    {
        this.currentStartDate = currentStartDate;
    }

    public Date getRecommendedStartDate()
    {
        return recommendedStartDate;
    }

    public void setRecommendedStartDate(Date recommendedStartDate)
    {
        this.recommendedStartDate = recommendedStartDate;
    }

    public Date getCurrentEndDate()
    {
        return currentEndDate;
    }

    public void setCurrentEndDate(Date currentEndDate)
    {
        this.currentEndDate = currentEndDate;
    }

    public Date getRecommendedEndDate()
    {
        return recommendedEndDate;
    }

    public void setRecommendedEndDate(Date recommendedEndDate)
    {
        this.recommendedEndDate = recommendedEndDate;
    }

    public Task getTaskCausingInconsistency()
    {
        return taskCausingInconsistency;
    }

    public void setTaskCausingInconsistency(Task taskCausingInconsistency)
    {
        this.taskCausingInconsistency = taskCausingInconsistency;
    }

    /**
     * Builds up to four parts in order: the inconsistent date with its current and recommended
     * values, when it was found, which relation caused it, and the causing task's name. Each part
     * ends with LINE_SEPARATOR. When no date flag is set, only the timing line and any relation or
     * task lines are produced.
     */
    public String print()
    {
        StringBuffer message = new StringBuffer();

        if (startDateInconsistent)
        {
            message.append("Start date is inconsistent.");
            message.append(LINE_SEPARATOR);
            message.append("Current start date: " + currentStartDate);
            message.append(LINE_SEPARATOR);
            message.append("Recommended start date: " + recommendedStartDate);
            message.append(LINE_SEPARATOR);
        }
        else if (endDateInconsistent)
        {
            message.append("End date is inconsistent.");
            message.append(LINE_SEPARATOR);
            message.append("Current end date: " + currentEndDate);
            message.append(LINE_SEPARATOR);
            message.append("Recommended end date: " + recommendedEndDate);
            message.append(LINE_SEPARATOR);
        }

        if (beforeCriticalPathCalculation)
        {
            message.append("This inconsistency is found even before critical path is calculated.");
            message.append(LINE_SEPARATOR);
        }
        else
        {
            message.append("This inconsistency is found after critical path is calculated.");
            message.append(LINE_SEPARATOR);
        }

        // Parent-child wins over predecessor-successor when both are set; when neither is set, no
        // cause line is written.
        if (parentChildRelation)
        {
            message.append("This inconsistency is caused by one of the child items.");
            message.append(LINE_SEPARATOR);
        }
        else if (predecessorSuccessorRelation)
        {
            message.append("This inconsistency is caused by one of the predecessor items.");
            message.append(LINE_SEPARATOR);
        }

        if (taskCausingInconsistency != null)
        {
            message.append("The task causing this inconsistency: " + taskCausingInconsistency.getName());
            message.append(LINE_SEPARATOR);
        }
        return message.toString();
    }

    /**
     * Returns an empty string for null or empty input. The first entry's predecessor flag chooses
     * the mode for the whole list. Each entry counts toward start or end, never both, following
     * the same start-first precedence as print().
     */
    public static String print(List<InconsistentDateInfo> infos)
    {
        StringBuffer message = new StringBuffer();
        if (infos == null || infos.isEmpty())
        {
            return message.toString();
        }

        // Create a consolidated message for all inconsistencies together for better readability
        if (infos.get(0).isPredecessorSuccessorRelation())
        {
            // Predecessor mode: the latest recommended start and the latest recommended end are
            // the binding limits, because the task cannot begin or finish before them. Both
            // searches start from Date(0), so only recommendations after the epoch can be chosen.
            InconsistentDateInfo latestStartDateInconsistency = null;
            InconsistentDateInfo latestEndDateInconsistency = null;
            Date latestStartDate = new Date(0);
            Date latestEndDate = new Date(0);

            for (Iterator<InconsistentDateInfo> i = infos.iterator(); i.hasNext();)
            {
                InconsistentDateInfo info = i.next();
                // Flagged entries must carry a non-null recommended date, because after and before
                // are called on it directly.
                if (info.startDateInconsistent)
                {
                    // The strict after comparison keeps the earlier entry on ties; for example,
                    // recommended starts of 3000, 5000 and 5000 ms select the first 5000 ms entry.
                    if (info.recommendedStartDate.after(latestStartDate))
                    {
                        latestStartDate = info.recommendedStartDate;
                        latestStartDateInconsistency = info;
                    }
                }
                else if (info.endDateInconsistent)
                {
                    if (info.recommendedEndDate.after(latestEndDate))
                    {
                        latestEndDate = info.recommendedEndDate;
                        latestEndDateInconsistency = info;
                    }
                }
            }

            // Each chosen record is printed after its summary line; a list with only end conflicts
            // prints just the end block.
            if (latestStartDateInconsistency != null)
            {
                message.append("The start date cannot be before " + latestStartDateInconsistency.recommendedStartDate);
                message.append(LINE_SEPARATOR);
                message.append(latestStartDateInconsistency.print());
            }
            if (latestEndDateInconsistency != null)
            {
                message.append("The end date cannot be before " + latestEndDateInconsistency.recommendedEndDate);
                message.append(LINE_SEPARATOR);
                message.append(latestEndDateInconsistency.print());
            }
        }

        else
        {
            // Otherwise (parent-child mode) the start limit is the earliest recommended start,
            // searched downward from the largest Date. The end limit is still the latest
            // recommended end.
            InconsistentDateInfo earliestStartDateInconsistency = null;
            InconsistentDateInfo latestEndDateInconsistency = null;
            Date earliestStartDate = new Date(Long.MAX_VALUE);
            Date latestEndDate = new Date(0);

            for (Iterator<InconsistentDateInfo> i = infos.iterator(); i.hasNext();)
            {
                InconsistentDateInfo info = i.next();
                if (info.startDateInconsistent)
                {
                    // For example, recommended starts of 7000 and 4000 ms select 4000 ms, which is
                    // then reported as the latest allowed start.
                    if (info.recommendedStartDate.before(earliestStartDate))
                    {
                        earliestStartDate = info.recommendedStartDate;
                        earliestStartDateInconsistency = info;
                    }
                }
                else if (info.endDateInconsistent)
                {
                    if (info.recommendedEndDate.after(latestEndDate))
                    {
                        latestEndDate = info.recommendedEndDate;
                        latestEndDateInconsistency = info;
                    }
                }
            }

            // The summary wording follows the direction of the limit: "cannot be after" for the
            // earliest start, "cannot be before" for the latest end.
            if (earliestStartDateInconsistency != null)
            {
                message.append("The start date cannot be after " + earliestStartDateInconsistency.recommendedStartDate);
                message.append(LINE_SEPARATOR);
                message.append(earliestStartDateInconsistency.print());
            }
            if (latestEndDateInconsistency != null)
            {
                message.append("The end date cannot be before " + latestEndDateInconsistency.recommendedEndDate);
                message.append(LINE_SEPARATOR);
                message.append(latestEndDateInconsistency.print());
            }
        }

        return message.toString();
    }
}
