/*
 * Declares a variable with three string properties, an id, a label and arguments, each paired with
 * a setter, an unset method and an isSet query.
 */
package com.ibm.epm.query.dto.model;

public interface VariableDTO
{
        
	public abstract String getId(); public abstract void setId(String value); public abstract void unsetId(); public abstract boolean isSetId();
	
	public abstract String getLabel(); public abstract void setLabel(String value); public abstract void unsetLabel(); public abstract boolean isSetLabel();
	
	public abstract String getArguments(); public abstract void setArguments(String value); public abstract void unsetArguments(); public abstract boolean isSetArguments();
	
} // VariableDTO
