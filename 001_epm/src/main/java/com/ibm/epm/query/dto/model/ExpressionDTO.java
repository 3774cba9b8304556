package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface for a simple condition whose attribute and operator are both UIItemDTOs, unlike
 * AttributeExpressionDTO, plus a raw List of values that has no setter.
 */
public interface ExpressionDTO
{

  public UIItemDTO getAttribute ();

  public void setAttribute (UIItemDTO value);

  public void unsetAttribute ();

  public boolean isSetAttribute ();

  public UIItemDTO getOperator ();

  public void setOperator (UIItemDTO value);

  public void unsetOperator ();

  public boolean isSetOperator ();

  public List getValues ();

  public void unsetValues ();

  public boolean isSetValues ();

}
