package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface grouping a raw List of queries under one scope, given as an int scope plus the scope
 * item's id and name; the list has no setter.
 */
public interface ScopedQueriesDTO
{

  public int getScope ();

  public void setScope (int value);

  public void unsetScope ();

  public boolean isSetScope ();

  public String getScopeItemId ();

  public void setScopeItemId (String value);

  public void unsetScopeItemId ();

  public boolean isSetScopeItemId ();

  public String getScopeName ();

  public void setScopeName (String value);

  public void unsetScopeName ();

  public boolean isSetScopeName ();

  public List getQueries ();

  public void unsetQueries ();

  public boolean isSetQueries ();

}
