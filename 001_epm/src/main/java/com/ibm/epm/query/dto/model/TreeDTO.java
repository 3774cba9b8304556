package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface for a tree node holding an untyped Object item and a raw List of children.
 */
public interface TreeDTO
{

  public Object getItem ();

  public void setItem (Object value);

  public void unsetItem ();

  public boolean isSetItem ();

  public List getChildren ();

  public void unsetChildren ();

  public boolean isSetChildren ();

}
