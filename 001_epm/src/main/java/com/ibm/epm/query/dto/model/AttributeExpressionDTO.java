/*
 * Interface for one attribute condition: an AttributeDTO, an OperatorDTO and raw Lists of values
 * and variables. The two lists have no setter, so they can only be changed through the List their
 * getters return.
 */
package com.ibm.epm.query.dto.model;

import java.util.List;

public interface AttributeExpressionDTO
{

  public AttributeDTO getAttribute ();

  public void setAttribute (AttributeDTO value);

  public void unsetAttribute ();

  public boolean isSetAttribute ();

  public OperatorDTO getOperator ();

  public void setOperator (OperatorDTO value);

  public void unsetOperator ();

  public boolean isSetOperator ();

  public List getValues ();

  public void unsetValues ();

  public boolean isSetValues ();

  public List getVariables ();

  public void unsetVariables ();

  public boolean isSetVariables ();

}
