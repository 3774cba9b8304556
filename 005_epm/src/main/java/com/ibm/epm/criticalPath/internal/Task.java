/*
 * Node of the critical path graph. Each Task wraps a work item (ID, handle, name, type) and links
 * to its parent, children, predecessors, successors and parallel tasks, with expected and planned
 * TaskSchedules. Setting predecessors compares their expected end dates with this task's expected
 * start and records each conflict as an InconsistentDateInfo. equals and hashCode use the item ID.
 * The assignment and user calendar lookups go through the EPM server and cache non-null results in
 * fields, so later calls skip the server.
 */
package com.ibm.epm.criticalPath.internal;

import com.ibm.epm.component.serviceability.LogTraceFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.assignment.service.util.EPMAssignmentUtil;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * Represents a project task used in the critical path calculation, together with its parent, children, predecessors,
 * successors and schedules.
 * 
 */
public class Task
{
    private static final Logger LOG = LogTraceFactory.getEPMTracer();

    private int sequence;
    private UUID itemId;
    private IItemHandle itemHandle;
    private String name;
    private String type;

    private Task[] predecessors;
    private Task[] successors;
    private Task[] inParallelWith;
    /**
     * Both schedules start as TaskSchedule(-1) objects, so the getters return non-null objects
     * unless a setter replaces them with null.
     */
    private TaskSchedule expectedSchedule = new TaskSchedule(-1);
    private TaskSchedule plannedSchedule = new TaskSchedule(-1);
    private Task parent;
    private Task[] children;
    /**
     * Created by addInconsistentDateInfo on the first recorded conflict, which dateInconsistent
     * signals; until then it stays null.
     */
    private List<InconsistentDateInfo> inconsistentDateInfos;
    private boolean dateInconsistent;

    /**
     * Caches filled by getUserCalendar and getActiveAssignment; null means either not yet resolved
     * or nothing found, and both cases trigger a new lookup.
     */
    private IEPMResourceHandle userCalendar = null;
    private IEPMResourceHandle taskAssignment = null;

    public Task[] getInParallelWith()
    {
        return inParallelWith;
    }

    public void setInParallelWith(Task[] inParallelWith)
    {
        this.inParallelWith = inParallelWith;
    }

    public Task[] getPredecessors()
    {
        return predecessors;
    }

    /**
     * The array and its elements must be non-null. For each predecessor whose expected end is
     * after this task's expected start, a start-date conflict is recorded with the predecessor's
     * end as the recommended start. For example, a predecessor ending at 5000 ms and a task
     * starting at 3000 ms give a recommended start of 5000 ms. The check is skipped when either
     * date is null, so set the expected schedules before calling this.
     */
    public void setPredecessors(Task[] predecessors)
    {
        this.predecessors = predecessors;
        for (int i = 0; i < predecessors.length; i++)
        {
            if(predecessors[i].expectedSchedule.getEndDate() !=null && this.expectedSchedule.getStartDate() !=null && predecessors[i].expectedSchedule.getEndDate().after(this.expectedSchedule.getStartDate()))
            {
                InconsistentDateInfo info = new InconsistentDateInfo();
                info.setBeforeCriticalPathCalculation(true);
                info.setPredecessorSuccessorRelation(true);
                info.setStartDateInconsistent(true);
                info.setCurrentStartDate(this.expectedSchedule.getStartDate());
                info.setRecommendedStartDate(predecessors[i].expectedSchedule.getEndDate());
                info.setTaskCausingInconsistency(predecessors[i]);
                this.addInconsistentDateInfo(info);
            }
        }        
    }

    public int getSequence()
    {
        return sequence;
    }

    public void setSequence(int id)
    {
        this.sequence = id;
    }

    /**
     * A task is critical when its expected schedule has zero slack; the planned schedule is not
     * consulted.
     */
    public boolean isCritical()
    {
        if (this.expectedSchedule.getSlack() == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public Task[] getSuccessors()
    {
        return successors;
    }

    /**
     * Stored as given, with no date check, unlike setPredecessors.
     */
    public void setSuccessors(Task[] successors)
    {
        this.successors = successors;
    }
    
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public UUID getItemId()
    {
        return itemId;
    }

    public void setItemId(UUID itemId)
    {
        this.itemId = itemId;
    }

    public Task[] getChildren()
    {
        return children;
    }

    public void setChildren(Task[] tasks)
    {
        this.children = tasks;
    }

    public Task getParent()
    {
        return parent;
    }

    public void setParent(Task parent)
    {
        this.parent = parent;
    }

    /**
     * Returns false and leaves children unchanged when an existing child has the same item ID as
     * the new child. Otherwise the new child is placed first, ahead of earlier ones.
     */
    public boolean addChild(Task child)
    {
        if (children == null)
        {
            children = new Task[] { child };
            return true;
        }

        // Make sure there are no duplicates
        for (int i = 0; i < children.length; i++)
        {
            // Objects.equals treats two null item IDs as equal, so a second child without an ID is
            // rejected.
            if (Objects.equals(children[i].getItemId(), child.getItemId()))
            {
                return false;
            }
        }

        // Copying shifts the existing children right by one, so the order is newest first; each
        // add copies the whole array.
        Task[] temp = new Task[children.length + 1];
        temp[0] = child;
        for (int i = 1; i <= children.length; i++)
        {
            temp[i] = children[i - 1];
        }
        children = temp;
        return true;
    }
    
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * equals and hashCode both use only itemId, so call setItemId before a Task is compared or put
     * in a hash collection; a null itemId on this task makes both throw NullPointerException.
     */
    public boolean equals(Object o)
    {
        if (o != null && o instanceof Task) {
            return itemId.equals(((Task)o).itemId);
        }
       
        return false;
    }
    
    public int hashCode() 
    { 
        return itemId.hashCode(); 
    
    }

    public List<InconsistentDateInfo> getInconsistentDates()
    {
        return inconsistentDateInfos;
    }

    /**
     * Replaces the list without touching dateInconsistent; while that flag is false, the next
     * addInconsistentDateInfo swaps in a new empty list first.
     */
    public void setInconsistentDates(List<InconsistentDateInfo> inconsistentDateInfos)
    {
        this.inconsistentDateInfos = inconsistentDateInfos;
    }
    
    public boolean addInconsistentDateInfo(InconsistentDateInfo info)
    {
        // The flag marks that the list was created here: the first add sets it and allocates the
        // list, and later adds append to it. Precondition: when dateInconsistent is already true,
        // inconsistentDateInfos must be non-null.
        if (!isDateInconsistent()) {
            setDateInconsistent(true);
            inconsistentDateInfos = new ArrayList<InconsistentDateInfo>();
        }
        return inconsistentDateInfos.add(info);
    }

    public boolean isDateInconsistent()
    {
        return dateInconsistent;
    }

    public void setDateInconsistent(boolean dateInconsistent)
    {
        this.dateInconsistent = dateInconsistent;
    }

    public IItemHandle getItemHandle()
    {
        return itemHandle;
    }

    public void setItemHandle(IItemHandle itemHandle)
    {
        this.itemHandle = itemHandle;
    }

    public TaskSchedule getExpectedSchedule()
    {
        return expectedSchedule;
    }

    public void setExpectedSchedule(TaskSchedule expectedSchedule)
    {
        this.expectedSchedule = expectedSchedule;
    }

    public TaskSchedule getPlannedSchedule()
    {
        return plannedSchedule;
    }

    public void setPlannedSchedule(TaskSchedule plannedSchedule)
    {
        this.plannedSchedule = plannedSchedule;
    }

    /**
     * This method resolves the user calendar reference for the active assignment of the task. It is cached for consecutive uses.
     * 
     * @param epmServer The EPM server
     * @return An EPMResourceHandle of the user calendar or null
     * @throws EPMException
     */
    public IEPMResourceHandle getUserCalendar(IEPMServer epmServer) throws EPMException
    {
        // A null calendar is not cached, so each call that finds none repeats the assignment
        // lookup and the server resolution. The assignment is resolved with a full profile before
        // its calendar handle is read.
        if (userCalendar == null ) {
        IEPMResourceHandle taskAssignmentHandle = getActiveAssignment(epmServer);
        
        if (taskAssignmentHandle == null) {
            return null;                    
        }            
        
        IEPMResource taskAssignmentResource = epmServer.resolveResource(taskAssignmentHandle, ResourceProfile.createFullProfile(taskAssignmentHandle));
        userCalendar = EPMAssignmentUtil.getUserCalendarHandleForAssignment(taskAssignmentResource, epmServer); 
        }
        return userCalendar;
    }
    
    
    /**
     * This method checks if the task has an active assignment.
     * 
     * @param epmServer The EPM server
     * @return true if the task has an active assignment, otherwise false
     * @throws EPMException
     */    
    public boolean hasAssignment(IEPMServer epmServer) throws EPMException
    {
        // Delegates to getActiveAssignment, so a positive result also fills the assignment cache;
        // this local variable hides the field of the same name.
        IEPMResourceHandle taskAssignment = getActiveAssignment(epmServer);
        
        if(taskAssignment == null)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * This method resolves the active assignment for the work item of this task. It is cached for consecutive uses.
     * 
     * @param epmServer The EPM server
     * @return a reference to the active assignment or null
     * @throws EPMException
     */
    public IEPMResourceHandle getActiveAssignment(IEPMServer epmServer) throws EPMException
    {
        // Returns null without caching when the task has no handle, its handle is not a work item
        // handle, or the server resolves no work item; only an assignment that is found is kept.
        if(taskAssignment == null)
        {
            IItemHandle taskHandle = getItemHandle();
            if(taskHandle == null)
            {
                return null;
            }
            
            if(!(taskHandle instanceof IWorkItemHandle))
            {
                return null;
            }
            // The cast to IWorkItem relies on the instanceof check above and on the full profile
            // built for the handle's item type.
            IWorkItem wi = (IWorkItem)epmServer.resolveIItemHandle(taskHandle, ResourceProfile.createFullProfile(taskHandle.getItemType()));
            if(wi == null)
            {
                return null;
            }
            taskAssignment =EPMWorkUtil.getActiveTaskAssignment(wi, epmServer );
        }
        return taskAssignment;
    }
}
