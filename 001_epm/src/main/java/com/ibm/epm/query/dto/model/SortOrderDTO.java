package com.ibm.epm.query.dto.model;

/**
 * Extends AttributeDTO with an ascending flag and its unset and isSet methods.
 */
public interface SortOrderDTO extends AttributeDTO
{

  public boolean isAscending ();

  public void setAscending (boolean value);

  public void unsetAscending ();

  public boolean isSetAscending ();

}
