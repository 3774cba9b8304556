package com.ibm.epm.query.dto.model;

/**
 * Interface pairing a UIItemDTO value with an int count; the value's getter is named getValue_2
 * while its setter is setValue.
 */
public interface GroupCountDTO
{

  public UIItemDTO getValue_2 ();

  public void setValue (UIItemDTO value);

  public void unsetValue ();

  public boolean isSetValue ();

  public int getCount ();

  public void setCount (int value);

  public void unsetCount ();

  public boolean isSetCount ();

}
