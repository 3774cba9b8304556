package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface reporting an operation's outcome: an int severity, the operation name, a message, a
 * raw List of infos and the EditableQueryDTO concerned. The scalars and the query have get, set,
 * unset and isSet methods; infos has no setter.
 */
public interface OperationReportDTO
{

  public int getSeverity ();

  public void setSeverity (int value);

  public void unsetSeverity ();

  public boolean isSetSeverity ();

  public String getOperationName ();

  public void setOperationName (String value);

  public void unsetOperationName ();

  public boolean isSetOperationName ();

  public String getMessage ();

  public void setMessage (String value);

  public void unsetMessage ();

  public boolean isSetMessage ();

  public List getInfos ();

  public void unsetInfos ();

  public boolean isSetInfos ();

  public EditableQueryDTO getQuery ();

  public void setQuery (EditableQueryDTO value);

  public void unsetQuery ();

  public boolean isSetQuery ();

}
