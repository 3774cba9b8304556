/*
 * Interface for an attribute record with three String properties (label, id and attribute type id)
 * and three boolean flags (queryable, sortable and column). Each property has get (or isIs for the
 * booleans), set, unset and isSet methods, and SortOrderDTO extends this interface with an
 * ascending flag.
 */
package com.ibm.epm.query.dto.model;

public interface AttributeDTO
{

  public String getLabel ();

  public void setLabel (String value);

  public void unsetLabel ();

  public boolean isSetLabel ();

  public String getId ();

  public void setId (String value);

  public void unsetId ();

  public boolean isSetId ();

  public String getAttributeTypeId ();

  public void setAttributeTypeId (String value);

  public void unsetAttributeTypeId ();

  public boolean isSetAttributeTypeId ();

  public boolean isIsQueryable ();

  public void setIsQueryable (boolean value);

  public void unsetIsQueryable ();

  public boolean isSetIsQueryable ();

  public boolean isIsSortable ();

  public void setIsSortable (boolean value);

  public void unsetIsSortable ();

  public boolean isSetIsSortable ();

  public boolean isIsColumn ();

  public void setIsColumn (boolean value);

  public void unsetIsColumn ();

  public boolean isSetIsColumn ();

}
