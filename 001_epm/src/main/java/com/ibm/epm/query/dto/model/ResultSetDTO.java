package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface for a page of query results: int start index, total count, estimated total and limit,
 * a String token, and raw Lists of headers and rows. The ints and the token have get, set, unset
 * and isSet methods. Headers and rows can only be read and changed through their getters.
 */
public interface ResultSetDTO
{

  public int getStartIndex ();

  public void setStartIndex (int value);

  public void unsetStartIndex ();

  public boolean isSetStartIndex ();

  public int getTotalCount ();

  public void setTotalCount (int value);

  public void unsetTotalCount ();

  public boolean isSetTotalCount ();

  public int getEstimatedTotal ();

  public void setEstimatedTotal (int value);

  public void unsetEstimatedTotal ();

  public boolean isSetEstimatedTotal ();

  public int getLimit ();

  public void setLimit (int value);

  public void unsetLimit ();

  public boolean isSetLimit ();

  public String getToken ();

  public void setToken (String value);

  public void unsetToken ();

  public boolean isSetToken ();

  public List getHeaders ();

  public void unsetHeaders ();

  public boolean isSetHeaders ();

  public List getRows ();

  public void unsetRows ();

  public boolean isSetRows ();

}
