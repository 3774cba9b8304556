/*
 * Defines a modelled REST service contract for the EPM web UI. Its operations return DTOs for work
 * items, configurations, project areas and calendar proposals, and they take parameter wrapper
 * objects as input. Every operation declares both TeamRepositoryException and EPMException.
 */
package com.ibm.epm.work.component.service;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.WIConfigs;
import com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar;
import com.ibm.team.process.internal.common.rest.ProjectAreaDTO;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.transport.IParameterWrapper;
import com.ibm.team.repository.common.transport.ITeamModelledRestService;

import java.text.ParseException;

public interface IWebUIService extends ITeamModelledRestService {

  public static final String WORK_ITEM_SAVE_OPERATION_ID = "com.ibm.team.workitem.operation.workItemSave";
  public static final String DEFAULT_ROLE = "default";

  /**
   * ParmsGetWorkItem, which carries only a project area name, is shared by this method and two
   * others.
   */
  public LeafLevelWorkItem[] getLeafLevelWorkItems( ParmsGetWorkItem params ) throws TeamRepositoryException , EPMException ;
  public WIConfigs            getWorkItemsConfigurations( ParmsGetWorkItem params ) throws TeamRepositoryException , EPMException ;
  public ProjectAreaDTO       postInitializeDB() throws TeamRepositoryException , EPMException ;
  public ProjectAreaDTO       getAdminProjectArea() throws TeamRepositoryException , EPMException ;
  /**
   * This is the only operation that also declares ParseException.
   */
  public proposedFromCalendar getProposedFromCalendar( ParamsGetProposedFromCalendar params ) throws TeamRepositoryException , EPMException , ParseException ;
  public Object               getWorkItemEditableProperties( ParmsGetWorkItem params ) throws TeamRepositoryException , EPMException ;
  /**
   * A class nested in an interface is implicitly public and static, so it can be used without an
   * instance of the service.
   */
  final class ParmsGetWorkItem implements IParameterWrapper
  {
    public String projectAreaName;
  }
}
