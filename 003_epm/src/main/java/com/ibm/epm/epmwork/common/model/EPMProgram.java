/*
 * Declares the program item as an auditable model object with a self URI, an integer id, a name, a
 * project-area string and three schedule handles for the proposed, planned and actual schedules.
 * Each property has the EMF unsettable quartet of get, set, unset and isSet, so a caller can tell
 * a stored value from one never set or cleared by unset.
 */
package com.ibm.epm.epmwork.common.model;

import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.team.repository.common.model.Auditable;

public interface EPMProgram extends Auditable, EPMProgramHandle {

  public String getSelfURI();

  public void setSelfURI(String value);

  public void unsetSelfURI();

  public boolean isSetSelfURI();

  /**
   * A primitive int cannot hold null, so isSetId is the only way to tell an unset id from a stored
   * 0.
   */
  public int getId();

  public void setId(int value);

  public void unsetId();

  public boolean isSetId();

  public String getName();

  public void setName(String value);

  public void unsetName();

  public boolean isSetName();

  public String getProjectArea();

  public void setProjectArea(String value);

  public void unsetProjectArea();

  public boolean isSetProjectArea();

  public EPMScheduleHandle getProposedSchedule();

  public void setProposedSchedule(EPMScheduleHandle value);

  public void unsetProposedSchedule();

  public boolean isSetProposedSchedule();

  public EPMScheduleHandle getPlannedSchedule();

  public void setPlannedSchedule(EPMScheduleHandle value);

  public void unsetPlannedSchedule();

  public boolean isSetPlannedSchedule();

  public EPMScheduleHandle getActualSchedule();

  public void setActualSchedule(EPMScheduleHandle value);

  public void unsetActualSchedule();

  public boolean isSetActualSchedule();

}
