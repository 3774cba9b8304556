/*
 * Describes one queryable attribute of an EPM item for the work item query framework: identifier,
 * type, display name, flags, an optional operator list and the item type it belongs to. The public
 * constructors all funnel into one private constructor, and a descriptor can supply every field at
 * once. Attributes form a tree through a parent reference and a child list, and setChildAttributes
 * builds that tree by deep-copying the given children and pointing each copy back here. Variables,
 * sort identifier and default operators are derived by looking the type identifier up in
 * AttributeTypes.
 */
package com.ibm.epm.component.query.expression.internal;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.variables.AttributeVariableFactory;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.model.AttributeOperation;
import com.ibm.team.workitem.common.model.AttributeType;
import com.ibm.team.workitem.common.model.AttributeTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EPMQueryableAttribute implements IQueryableAttribute {

	private final String fAttributeIdentifier;
	private final String fTypeIdentifier;
	private final String fDisplayName;
	private final boolean fIsAnnotation;
	private final boolean fIsStateExtension;
	private final boolean fHasNullValue;
	/**
	 * No constructor sets this; it stays null until setNullValue is called, independent of
	 * fHasNullValue.
	 */
	private Object fNullValue;
	/**
	 * Mutable so that copies made in setChildAttributes can be attached to their new parent after
	 * construction.
	 */
	private IQueryableAttribute fParent;
	/**
	 * Null until setChildAttributes receives a non-empty list; getChildAttributes hides the null
	 * behind an empty list.
	 */
	private List<IQueryableAttribute> fChildAttributes;
	/**
	 * Null means no explicit operators, and getOperators then uses the type's default operations.
	 */
	private final AttributeOperation[] fOperators;
	private IItemType fItemType;

	public EPMQueryableAttribute(String attributeIdentifier, String attributeType, String displayName,
	        IItemType itemType) {
		// Plain attribute: no parent, not synthetic, no state extension, no null value, default
		// operators.
		this(null, attributeIdentifier, attributeType, displayName, false, false, false, null, itemType);
	}

	public EPMQueryableAttribute(String attributeIdentifier, String attributeType, String displayName,
	        boolean isAnnotation, boolean isStateExtension, IItemType itemType) {
		this(null, attributeIdentifier, attributeType, displayName, isAnnotation, isStateExtension, false, null,
		        itemType);
	}

	public EPMQueryableAttribute(IQueryableAttribute parent, EPMQueryableAttributeDescriptor descriptor) {
		this(parent, descriptor.getIdentifier(), descriptor.getType(), descriptor.getName(), descriptor.isSynthetic(),
		        descriptor.isStateExtension(), descriptor.hasNullValue(), descriptor.getOperators(), descriptor
		                .getItemType());
	}

	/**
	 * Every public constructor ends here; fNullValue is always left null.
	 */
	private EPMQueryableAttribute(final IQueryableAttribute parent, final String attributeIdentifier,
			final String attributeType, final String displayName, final boolean isAnnotation,
			final boolean isStateExtension, final boolean hasNullValue, final AttributeOperation[] operators, IItemType itemType) {
		super();
		fParent = parent;
		fAttributeIdentifier = attributeIdentifier;
		fTypeIdentifier = attributeType;
		fDisplayName = displayName;
		fIsAnnotation = isAnnotation;
		fIsStateExtension = isStateExtension;
		fHasNullValue = hasNullValue;
		fOperators = operators;
		fItemType = itemType;
	}
	
	public void setParent(final IQueryableAttribute parent)
	{
		fParent = parent;
	}

	/* (non-Javadoc)
	 * @see com.ibm.team.workitem.common.expression.IQueryableAttribute#getParent()
	 */
	public IQueryableAttribute getParent() {
		return fParent;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.team.workitem.common.expression.IQueryableAttribute#getVariables()
	 */
	public List<? extends IAttributeVariable<?>> getVariables() {
		// Collects the variables the registered type allows and skips any identifier the factory
		// does not resolve, so the result can be shorter than the type's list or empty.
		ArrayList<IAttributeVariable<?>> variables = new ArrayList<IAttributeVariable<?>>();
		String[] variableIdentifiers = AttributeTypes.getAttributeType(getAttributeType()).getVariables();
		String[] identifiers = variableIdentifiers;
		for (int i = 0, length = variableIdentifiers.length; i < length; i++) {
		  String id = identifiers[i];
		  IAttributeVariable<?> variable = AttributeVariableFactory.getInstance().getVariable(id);
		  if (variable != null) {
		    variables.add(variable);
		  }
		}
		return variables;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.team.workitem.common.expression.IQueryableAttribute#getChildAttributes()
	 */
	public List<IQueryableAttribute> getChildAttributes() {
		if (fChildAttributes != null) {
			return fChildAttributes;
		} else {
			// Collections.emptyList is immutable, so callers must not add to the returned list
			// when no children are set.
			return Collections.emptyList();
		}
	}
	
	/**
	 * Copies the given attributes (recursively) as children of this attribute.
	 * Null or empty lists leave the current children unchanged.
	 */
	public void setChildAttributes(List<IQueryableAttribute> childAttributes) {
		// Each child must be an EPMQueryableAttribute or an EPMQueryableLinkAttribute. A null or
		// empty list keeps the current children.
		if(childAttributes == null || childAttributes.size() <= 0) return;
		// A fresh list replaces any earlier children instead of appending to them.
		fChildAttributes = new ArrayList<IQueryableAttribute>();
		
		for (IQueryableAttribute attribute : childAttributes)
		{
			IQueryableAttribute childAttribute;
			if (attribute instanceof EPMQueryableAttribute)
			{
				// The copy keeps only the identifier, display name, type and item type. Its
				// synthetic and null-value flags become false and its operators null, so it falls
				// back to the type's default operators.
				EPMQueryableAttributeDescriptor queryableAttributeDescriptor = new EPMQueryableAttributeDescriptor(attribute.getIdentifier(),
						attribute.getDisplayName(), attribute.getAttributeType(), ((EPMQueryableAttribute)attribute).getItemType());
				// The copy is built with a null parent; setParent below attaches it to this
				// attribute after its own subtree has been copied.
				childAttribute = new EPMQueryableAttribute(null, queryableAttributeDescriptor);
				((EPMQueryableAttribute)childAttribute).setChildAttributes(attribute.getChildAttributes());
				((EPMQueryableAttribute)childAttribute).setParent(this);
			}
			else
			{
				// A child that is not an EPMQueryableAttribute is cast to
				// EPMQueryableLinkAttribute, which throws ClassCastException for any other type;
				// the link copy reuses the same end point and link definition.
				childAttribute = new EPMQueryableLinkAttribute(((EPMQueryableLinkAttribute)attribute).getEndPointDescriptor(),
						((EPMQueryableLinkAttribute)attribute).getLinkDefinition());
				((EPMQueryableLinkAttribute)childAttribute).setChildAttributes(attribute.getChildAttributes());
				((EPMQueryableLinkAttribute)childAttribute).setParent(this);
			}
			fChildAttributes.add(childAttribute);
		}
	}

	public Object getValue(Object element) {
		// Always null; no value is read from an element through this attribute.
		return null;
	}

	public String getSortIdentifier() {
		// Synthetic attributes have no sort identifier. For a type whose instances are item
		// handles the referenced item sorts by "name", and any other type returns the empty
		// string.
		if (isSynthetic()) {
			return null;
		}
		AttributeType type = AttributeTypes.getAttributeType(getAttributeType());
		if (IItemHandle.class.isAssignableFrom(type.getInstanceType()))
		{
			return "name";
		}

		return "";
	}

	/* (non-Javadoc)
	 * @see com.ibm.team.workitem.common.expression.IQueryableAttribute#getIdentifier()
	 */
	public String getIdentifier() {
		return fAttributeIdentifier;
	}

	/* (non-Javadoc)
	 * @see com.ibm.team.workitem.common.expression.IQueryableAttribute#getAttributeType()
	 */
	public String getAttributeType() {
		return fTypeIdentifier;
	}

	/* (non-Javadoc)
	 * @see com.ibm.team.workitem.common.expression.IQueryableAttribute#getDisplayName()
	 */
	public String getDisplayName() {
		return fDisplayName;
	}

	public boolean isSynthetic() {
		return fIsAnnotation;
	}

	public boolean isStateExtension()
	{
		return fIsStateExtension;
	}

	public boolean hasNullValue() {
		return fHasNullValue;
	}

	public Object getNullValue() {
		return fNullValue;
	}

	public void setNullValue(Object nullValue) {
		fNullValue = nullValue;
	}

	public List<AttributeOperation> getOperators() {
		if (fOperators == null)
		{
			// Operators are not cached; each call builds a fresh fixed-size list view over the
			// array.
			return Arrays.asList(AttributeTypes.getAttributeType(getAttributeType()).getOperations());
		}
		return Arrays.asList(fOperators);
	}

	public IItemType getItemType()
	{
		return fItemType;
	}

	public boolean isArchived()
	{
		return false;
	}
}
