package com.ibm.epm.query.dto.model;

import java.util.List;

/**
 * Interface for a query summary: String id, name, description, query type and CSV and HTML export
 * links, a UIItemDTO owner, a raw List expression, a Boolean editable flag and an Integer current
 * count. Each scalar property has get, set, unset and isSet methods, while the expression list has
 * only get, unset and isSet.
 */
public interface QueryDTO
{

  public String getId ();

  public void setId (String value);

  public void unsetId ();

  public boolean isSetId ();

  public String getName ();

  public void setName (String value);

  public void unsetName ();

  public boolean isSetName ();

  public UIItemDTO getOwner ();

  public void setOwner (UIItemDTO value);

  public void unsetOwner ();

  public boolean isSetOwner ();

  public String getDescription ();

  public void setDescription (String value);

  public void unsetDescription ();

  public boolean isSetDescription ();

  /**
   * Unlike EditableQueryDTO, whose expression is a single TermDTO, the expression here is a raw
   * List.
   */
  public List getExpression ();

  public void unsetExpression ();

  public boolean isSetExpression ();

  /**
   * This getter and getCurrentCount return wrapper types, so unboxing a null result into boolean
   * or int throws NullPointerException.
   */
  public Boolean getIsEditable ();

  public void setIsEditable (Boolean value);

  public void unsetIsEditable ();

  public boolean isSetIsEditable ();

  public Integer getCurrentCount ();

  public void setCurrentCount (Integer value);

  public void unsetCurrentCount ();

  public boolean isSetCurrentCount ();

  public String getCsvExportLink ();

  public void setCsvExportLink (String value);

  public void unsetCsvExportLink ();

  public boolean isSetCsvExportLink ();

  public String getHtmlExportLink ();

  public void setHtmlExportLink (String value);

  public void unsetHtmlExportLink ();

  public boolean isSetHtmlExportLink ();

  public String getQueryType ();

  public void setQueryType (String value);

  public void unsetQueryType ();

  public boolean isSetQueryType ();

}
