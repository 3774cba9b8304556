package com.ibm.epm.query.dto.model;

import java.util.List;
import java.util.Map;

/**
 * Interface describing how an attribute is presented: a widget class name, the AttributeDTO, a raw
 * Map of properties, and raw Lists of variables and operators. Only the widget class and the
 * attribute have setters; the map and the lists are changed through their getters.
 */
public interface PresentationDTO
{

  public String getWidgetClass ();

  public void setWidgetClass (String value);

  public void unsetWidgetClass ();

  public boolean isSetWidgetClass ();

  public AttributeDTO getAttribute ();

  public void setAttribute (AttributeDTO value);

  public void unsetAttribute ();

  public boolean isSetAttribute ();

  public Map getProperties ();

  public void unsetProperties ();

  public boolean isSetProperties ();

  public List getVariables ();

  public void unsetVariables ();

  public boolean isSetVariables ();

  public List getOperators ();

  public void unsetOperators ();

  public boolean isSetOperators ();

}
