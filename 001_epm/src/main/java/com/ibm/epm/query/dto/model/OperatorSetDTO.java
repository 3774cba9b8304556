package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface grouping a raw List of operators under one attribute id; the list has no setter.
 */
public interface OperatorSetDTO
{

  public String getAttributeId ();

  public void setAttributeId (String value);

  public void unsetAttributeId ();

  public boolean isSetAttributeId ();

  public List getOperators ();

  public void unsetOperators ();

  public boolean isSetOperators ();

}
