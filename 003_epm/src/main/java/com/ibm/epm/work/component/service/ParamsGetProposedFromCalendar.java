/*
 * Holds the request values for the proposed-from-calendar call as public fields: three boolean
 * flags, two date strings and an Integer duration.
 */
package com.ibm.epm.work.component.service;

import com.ibm.team.repository.common.transport.IParameterWrapper;

public class ParamsGetProposedFromCalendar implements IParameterWrapper
{
  public Integer iProjectId;
  public String resourceType;
  public String workitemType;
  public boolean bProposedDuration;
  public boolean bProposedFinishDate;
  public boolean bProposedStartDate;
  public String sProposedStartDate;
  public String sProposedFinishDate;
  public Integer iProposedDuration;
}
