package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface for one result row: String id and item id, an int state group, and raw Lists of labels
 * and icon URLs, neither of which has a setter.
 */
public interface ResultRowDTO
{

  public String getId ();

  public void setId (String value);

  public void unsetId ();

  public boolean isSetId ();

  public String getItemId ();

  public void setItemId (String value);

  public void unsetItemId ();

  public boolean isSetItemId ();

  public int getStateGroup ();

  public void setStateGroup (int value);

  public void unsetStateGroup ();

  public boolean isSetStateGroup ();

  public List getLabels ();

  public void unsetLabels ();

  public boolean isSetLabels ();

  public List getIconUrls ();

  public void unsetIconUrls ();

  public boolean isSetIconUrls ();

}
