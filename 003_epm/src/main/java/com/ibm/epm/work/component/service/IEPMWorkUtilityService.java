/*
 * Declares the utility operations that the EPM work code uses on EPM resources, project areas,
 * process definitions and work items. Some answer yes-or-no questions about a resource, a project
 * area or a process definition. Others look up related items, such as schedules, direct
 * subprojects, the owning project area and child work items. One call saves or deletes calendar
 * attributes for a project. The rest read server configuration strings and process ids. All but
 * four methods declare EPMException, so callers must handle it.
 */
package com.ibm.epm.work.component.service;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.work.process.container.IProcessDefinitionContainer;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

public interface IEPMWorkUtilityService  {
  public boolean isProgram(IEPMResourceHandle epmResourceHandle);
  public IEPMResource getScheduleForProgramOrProject(IEPMResource epmResource, String projectAreaItemId) throws EPMException;
  /**
   * Unlike the program-or-project variant, this lookup takes an extra flag about milestones that
   * callers must supply.
   */
  public IEPMResource getScheduleForIteration(IEPMResource owner, String projectAreaItemId, boolean bIncludeMilestone) throws EPMException;
  public IEPMResourceHandle[] getAllImmediateLevelSubProjectsForProject(IEPMResourceHandle projectHandle) throws EPMException;
  public IProjectAreaHandle getAssociatedProjectAreaFor(IEPMResourceHandle epmResourceHandle) throws EPMException;
  public IProcessDefinitionContainer[] getPredefinedProcess() throws EPMException;
  public boolean isValidProcessDefinition(IProcessDefinitionHandle processDefinition) throws EPMException;
  public IProjectAreaHandle getProjectAreaForWorkResource(IEPMResourceHandle workResourceHandle) throws EPMException;
  /**
   * This is the only method that takes an item service and a message context from the caller, and
   * it returns a resource handle.
   */
  public IEPMResourceHandle saveOrDeleteCalendarAttributeForProject(IEPMResource calendarAttributes, IEPMResourceHandle projectHandle,
      IRepositoryItemService itemService, boolean bSave, MessageContext messageContext) throws EPMException;
  /**
   * Three child-work-item lookups follow: one starts from a work item handle, and the other two
   * start from EPM resource handles for a project or a work item.
   */
  public IWorkItemHandle[] getAllChildrenWorkItemsFor(IWorkItemHandle workItemHandle) throws EPMException;
  public IWorkItemHandle[] getAllChildrenWorkItemsForProject(IEPMResourceHandle projectHandle) throws EPMException;
  public IWorkItemHandle[] getAllChildrenWorkItemsForWorkItem(IEPMResourceHandle workItemHandle) throws EPMException;
  /**
   * This method and the two process-id getters after it declare no checked exception.
   */
  public String getServerStringConfigProperty(String key);
  public String getProgramProcessId();
  public String getProjectProcessId();
  public boolean isEPMProjectArea(IProjectAreaHandle projectArea) throws EPMException;
}
