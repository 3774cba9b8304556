package com.ibm.epm.query.dto.model;

/**
 * Interface for one report entry with an int severity and a String summary and description, each
 * with get, set, unset and isSet methods.
 */
public interface ReportInfoDTO
{

  public int getSeverity ();

  public void setSeverity (int value);

  public void unsetSeverity ();

  public boolean isSetSeverity ();

  public String getSummary ();

  public void setSummary (String value);

  public void unsetSummary ();

  public boolean isSetSummary ();

  public String getDescription ();

  public void setDescription (String value);

  public void unsetDescription ();

  public boolean isSetDescription ();

}
