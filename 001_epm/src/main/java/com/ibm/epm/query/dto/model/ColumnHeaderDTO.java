/*
 * Interface describing a result column header: attribute id and type, label, alignment, width and
 * color as Strings, plus orderable, icon-only and label-only flags as booleans. Every property has
 * get, set, unset and isSet methods. Width is typed as a String rather than a number, so its unit
 * and format are left to implementers and callers.
 */
package com.ibm.epm.query.dto.model;

public interface ColumnHeaderDTO
{

  public String getAttributeId ();

  public void setAttributeId (String value);

  public void unsetAttributeId ();

  public boolean isSetAttributeId ();

  public String getAttributeType ();

  public void setAttributeType (String value);

  public void unsetAttributeType ();

  public boolean isSetAttributeType ();

  public String getLabel ();

  public void setLabel (String value);

  public void unsetLabel ();

  public boolean isSetLabel ();

  public boolean isIsOrderable ();

  public void setIsOrderable (boolean value);

  public void unsetIsOrderable ();

  public boolean isSetIsOrderable ();

  public String getAlignment ();

  public void setAlignment (String value);

  public void unsetAlignment ();

  public boolean isSetAlignment ();

  public String getWidth ();

  public void setWidth (String value);

  public void unsetWidth ();

  public boolean isSetWidth ();

  /**
   * The two display flags use a single is prefix for their getters, unlike isIsOrderable above.
   */
  public boolean isIconOnly ();

  public void setIconOnly (boolean value);

  public void unsetIconOnly ();

  public boolean isSetIconOnly ();

  public boolean isLabelOnly ();

  public void setLabelOnly (boolean value);

  public void unsetLabelOnly ();

  public boolean isSetLabelOnly ();

  public String getColor ();

  public void setColor (String value);

  public void unsetColor ();

  public boolean isSetColor ();

}
