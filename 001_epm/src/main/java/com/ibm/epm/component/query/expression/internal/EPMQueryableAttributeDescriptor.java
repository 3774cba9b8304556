/*
 * Carries the settings from which an EPMQueryableAttribute is built, so that one object can be
 * passed to its constructor instead of many separate arguments. All fields are final. The shorter
 * constructors default both flags to false and the operators to null.
 */
package com.ibm.epm.component.query.expression.internal;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.model.AttributeOperation;

public class EPMQueryableAttributeDescriptor {
	
	private final String fIdentifier;
	private final String fName;
	private final String fType;
	private final boolean fIsSynthetic;
	private final boolean fHasNullValue;
	/**
	 * Null means the attribute built from this descriptor uses its type's default operators.
	 */
	private final AttributeOperation[] fOperators;
	private final IItemType fItemType;
	
	public EPMQueryableAttributeDescriptor(String identifier, String displayName, String type, IItemType itemType) {
		this(identifier, displayName, type, false, false, itemType);
	}
	
	public EPMQueryableAttributeDescriptor(String identifier, String displayName, String type, boolean isSynthetic, boolean hasNullValue, IItemType itemType) {
		this(identifier, displayName, type, isSynthetic, hasNullValue, null, itemType);
	}
	
	public EPMQueryableAttributeDescriptor(String identifier, String displayName, String type, boolean isSynthetic, boolean hasNullValue, AttributeOperation[] operators, IItemType itemType) {
		fIdentifier = identifier;
		fName = displayName;
		fType = type;
		fIsSynthetic = isSynthetic;
		fHasNullValue = hasNullValue;
		fOperators = operators;
		fItemType = itemType;
	}
	
	public String getIdentifier() {
		return fIdentifier;
	}
	
	public String getType() {
		return fType;
	}
	
	public String getName() {
		return fName;
	}
	
	public boolean isSynthetic() {
		return fIsSynthetic;
	}

	public boolean isStateExtension()
	{
		// Always false, so attributes built from a descriptor are never state extensions.
		return false;
	}

	public boolean hasNullValue() {
		return fHasNullValue;
	}
	
	public AttributeOperation[] getOperators() {
		return fOperators;
	}
	
	public IItemType getItemType()
	{
		return fItemType;
	}

}
