/*
 * Declares a set of UI items tied to an attribute name; the item list has a getter, an unset
 * method and an isSet query but no setter.
 */
package com.ibm.epm.query.dto.model;

import java.util.List;

public interface UIItemSetDTO
{
    
	public abstract String getAttributeName(); public abstract void setAttributeName(String value); public abstract void unsetAttributeName(); public abstract boolean isSetAttributeName();
	
	public abstract List getUiItems(); public abstract void unsetUiItems(); public abstract boolean isSetUiItems();
        
} // UIItemSetDTO
