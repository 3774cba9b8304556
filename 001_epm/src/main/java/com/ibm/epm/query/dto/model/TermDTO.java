package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface for one node of a query expression tree: a String operator with raw Lists of attribute
 * expressions and nested term expressions, neither of which has a setter.
 */
public interface TermDTO
{

  public String getOperator ();

  public void setOperator (String value);

  public void unsetOperator ();

  public boolean isSetOperator ();

  public List getAttributeExpressions ();

  public void unsetAttributeExpressions ();

  public boolean isSetAttributeExpressions ();

  public List getTermExpressions ();

  public void unsetTermExpressions ();

  public boolean isSetTermExpressions ();

}
