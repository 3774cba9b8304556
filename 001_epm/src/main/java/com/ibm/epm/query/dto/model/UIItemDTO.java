/*
 * Declares a UI item as seven properties, each with a getter, a setter, an unset method and an
 * isSet query, so a caller can tell a value never given from one that was set. Six are strings and
 * the null-value marker is a boolean.
 */
package com.ibm.epm.query.dto.model;

public interface UIItemDTO
{
	public abstract String getLabel(); public abstract void setLabel(String value); public abstract void unsetLabel(); public abstract boolean isSetLabel();
	
	public abstract String getIconUrl(); public abstract void setIconUrl(String value); public abstract void unsetIconUrl(); public abstract boolean isSetIconUrl();
	
	public abstract String getId(); public abstract void setId(String value); public abstract void unsetId(); public abstract boolean isSetId();
	
	public abstract String getItemType(); public abstract void setItemType(String value); public abstract void unsetItemType(); public abstract boolean isSetItemType();
	
	public abstract String getValidationRegex(); public abstract void setValidationRegex(String value); public abstract void unsetValidationRegex(); public abstract boolean isSetValidationRegex();
	
	/**
	 * For this boolean, isSetIsNullValue shows whether the value was ever assigned, since a false
	 * result alone cannot tell a default from a value that was set.
	 */
	public abstract boolean isIsNullValue(); public abstract void setIsNullValue(boolean value); public abstract void unsetIsNullValue(); public abstract boolean isSetIsNullValue();
	
	public abstract String getArguments(); public abstract void setArguments(String value); public abstract void unsetArguments(); public abstract boolean isSetArguments();

} // UIItemDTO
