/*
 * Interface for a query being edited: item and state ids, name and description, a TermDTO
 * expression, a UIItemDTO creator, and raw Lists of team area associations, user associations,
 * columns and sorting. The scalar properties have get, set, unset and isSet methods. The four
 * lists have no setter and are changed through the List each getter returns.
 */
package com.ibm.epm.query.dto.model;

import java.util.List;

public interface EditableQueryDTO
{

  public String getItemId ();

  public void setItemId (String value);

  public void unsetItemId ();

  public boolean isSetItemId ();

  public String getStateId ();

  public void setStateId (String value);

  public void unsetStateId ();

  public boolean isSetStateId ();

  public String getName ();

  public void setName (String value);

  public void unsetName ();

  public boolean isSetName ();

  /**
   * The whole condition hangs from this one TermDTO root, which can nest further terms through its
   * term expressions list.
   */
  public TermDTO getExpression ();

  public void setExpression (TermDTO value);

  public void unsetExpression ();

  public boolean isSetExpression ();

  public String getDescription ();

  public void setDescription (String value);

  public void unsetDescription ();

  public boolean isSetDescription ();

  public UIItemDTO getCreator ();

  public void setCreator (UIItemDTO value);

  public void unsetCreator ();

  public boolean isSetCreator ();

  public List getTeamAreaAssociations ();

  public void unsetTeamAreaAssociations ();

  public boolean isSetTeamAreaAssociations ();

  public List getUserAssociations ();

  public void unsetUserAssociations ();

  public boolean isSetUserAssociations ();

  public List getColumns ();

  public void unsetColumns ();

  public boolean isSetColumns ();

  public List getSorting ();

  public void unsetSorting ();

  public boolean isSetSorting ();

}
