package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface for a histogram over one AttributeDTO of the query named by the query item id. It
 * holds an int total count and a raw List of counts, which has no setter.
 */
public interface HistogramDTO
{

  public String getQueryItemId ();

  public void setQueryItemId (String value);

  public void unsetQueryItemId ();

  public boolean isSetQueryItemId ();

  public int getTotalCount ();

  public void setTotalCount (int value);

  public void unsetTotalCount ();

  public boolean isSetTotalCount ();

  public AttributeDTO getAttribute ();

  public void setAttribute (AttributeDTO value);

  public void unsetAttribute ();

  public boolean isSetAttribute ();

  public List getCounts ();

  public void unsetCounts ();

  public boolean isSetCounts ();

}
