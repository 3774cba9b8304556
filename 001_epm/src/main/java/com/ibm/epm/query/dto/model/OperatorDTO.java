package com.ibm.epm.query.dto.model;

/**
 * Interface for an operator with a String id and label and an int arity, each with get, set, unset
 * and isSet methods.
 */
public interface OperatorDTO
{

  public String getId ();

  public void setId (String value);

  public void unsetId ();

  public boolean isSetId ();

  public String getLabel ();

  public void setLabel (String value);

  public void unsetLabel ();

  public boolean isSetLabel ();

  public int getArity ();

  public void setArity (int value);

  public void unsetArity ();

  public boolean isSetArity ();

}
