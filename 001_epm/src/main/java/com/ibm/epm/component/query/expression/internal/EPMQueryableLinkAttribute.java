/*
 * Represents a link end point as a queryable attribute, so queries can test whether a link of a
 * given type exists. Identifiers take the form "link:<linkTypeId>:source" or
 * "link:<linkTypeId>:target": createIdentifier builds them, and the static parsers split them back
 * and resolve end points through the link type registry. Each instance stores its own end point,
 * parent and child list, while the superclass constructor receives null. Instances report a fixed
 * shape: type "reference", only the LINK_EXISTS operator, no variables, and synthetic. Children
 * are deep copies made by setChildAttributes.
 */
package com.ibm.epm.component.query.expression.internal;

import com.ibm.epm.component.query.internal.workitem.refactored.EPMQueryableAttributePath;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.team.links.common.internal.registry.LinkTypeRegistry;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.internal.expression.QueryableLinkAttribute;
import com.ibm.team.workitem.common.model.AttributeOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class EPMQueryableLinkAttribute extends QueryableLinkAttribute {

    private static final String LINK_PREFIX = "link"; //$NON-NLS-1$
    
    private static final String ID_SOURCE = "source"; //$NON-NLS-1$
    private static final String ID_TARGET = "target"; //$NON-NLS-1$
    
    // Shared by all instances and returned as is; Arrays.asList gives a fixed-size list, so
    // callers cannot add or remove operators.
    private static final List<AttributeOperation> fgOperators= Arrays.asList(new AttributeOperation[]{
        AttributeOperation.LINK_EXISTS
    });
    private IEndPointDescriptor fEndPoint;
    // Cache for getIdentifier, filled from the end point on first use.
    private String fIdentifier;

	private List<IQueryableAttribute> fChildAttributes;
	// Used in this class only by getLinkDefinition, which lets copies reuse the same definition.
	private ILinkDefinition linkDefinition;
	private IQueryableAttribute fParent;

    public EPMQueryableLinkAttribute(IEndPointDescriptor endPoint, ILinkDefinition linkDefinition) {
        // This class keeps the end point in fEndPoint and overrides getEndPointDescriptor to
        // return it.
        super(null);
        fEndPoint = endPoint;
        this.linkDefinition = linkDefinition;
    }

    public EPMQueryableLinkAttribute(IQueryableAttribute parent, IEndPointDescriptor endPoint, ILinkDefinition linkDefinition)
    {
    	super(null);
    	fParent = parent;
    	fEndPoint = endPoint;
    	this.linkDefinition = linkDefinition;
    }

    public ILinkDefinition getLinkDefinition() {
        return linkDefinition;
    }
    
    /**
     * Creates an identifier from the given end point descriptor
     * @param endPoint
     * @return
     */
    public static String createIdentifier( IEndPointDescriptor endPoint ){
        // Example: the source end of link type T yields "link:T:source", and its target end yields
        // "link:T:target".
        StringBuilder builder = new StringBuilder();
        builder.append(LINK_PREFIX);
        builder.append(':');
        builder.append(endPoint.getLinkType().getLinkTypeId());
        builder.append(':');
        builder.append( endPoint.isSource() ? ID_SOURCE : ID_TARGET );
        return builder.toString();
    }
    
    /**
     * Tests given attribute identifier if it is a 'link attribute'
     * @param attributeIdentifier
     * @return
     */
    public static boolean isLinkAttributeIdentifier( String attributeIdentifier ){
        // Only the "link:" prefix is checked, and the identifier must not be null.
        return attributeIdentifier.startsWith(LINK_PREFIX+":"); //$NON-NLS-1$
    }
    
    /**
     * Tests the given attribute identifier if it refers to the source link end
     * point descriptor.
     * @param attributeIdentifier
     * @return <code>true</code> if the identifier identifies the source
     * end point descriptor.
     */
    public static boolean isSourceAttributeIdentifier( String attributeIdentifier ){
        // Only the first element returned by createPath is checked, against a ":source" suffix.
        String[] path = EPMQueryableAttributePath.createPath(attributeIdentifier);
        return path[0].endsWith(":" + ID_SOURCE); //$NON-NLS-1$
    }
    
    /**
     * Creates an end point descriptor from the given attribute identifier
     * @param attributeIdentifier
     * @return
     */
    public static IEndPointDescriptor getEndPointDescriptor(String attributeIdentifier){
        String[] path = EPMQueryableAttributePath.createPath(attributeIdentifier);
        // Example: "link:T:target" splits into link, T and target. A first element without exactly
        // three colon-separated parts gives null.
        String[] parts = path[0].split(":"); //$NON-NLS-1$
        if( parts.length != 3 ){
            return null;
        }
        String linkTypeId = parts[1];
        String direction = parts[2];
        // An unregistered link type id yields null rather than an error.
        if (!LinkTypeRegistry.INSTANCE.isRegistered(linkTypeId)) {
            return null;
        }
        ILinkType linkType = LinkTypeRegistry.INSTANCE.getLinkType(linkTypeId);

        // Any direction other than "source" is treated as the target end.
        if( ID_SOURCE.equals(direction) ){
            return linkType.getSourceEndPointDescriptor();
        }
        return linkType.getTargetEndPointDescriptor();
    }
    
    
    /**
     * Returns the link type id for the given attribute identifier
     * @param attributeIdentifier
     * @return
     */
    public static String getLinkTypeID(String attributeIdentifier){
        String[] path = EPMQueryableAttributePath.createPath(attributeIdentifier);
        // Uses the same split as getEndPointDescriptor, but returns the middle part without
        // checking the registry.
        String[] parts = path[0].split(":"); //$NON-NLS-1$
        if( parts.length != 3 ){
            return null;
        }
        return parts[1];
    }
    
    /**
     * Returns the direction for the given attribute identifier
     * @param attributeIdentifier
     * @return either "source" or "target"
     */
    public static String getDirection(String attributeIdentifier){
        String[] path = EPMQueryableAttributePath.createPath(attributeIdentifier);
        String[] parts = path[0].split(":"); //$NON-NLS-1$
        if( parts.length != 3 ){
            return null;
        }
        // The third part is returned as written and is not checked against "source" or "target".
        return parts[2];
    }
    
    public List<IQueryableAttribute> getChildAttributes()
	{
		if (fChildAttributes != null)
		{
			return fChildAttributes;
		}
		// When no children are set, each call returns a new mutable list, so additions to it are
		// not kept.
		return new ArrayList<IQueryableAttribute>();
	}
    
    public void setChildAttributes(List<IQueryableAttribute> childAttributes) {
		// A null or empty list keeps the current children; otherwise a fresh list replaces them.
		if(childAttributes == null || childAttributes.size() <= 0) return;
		fChildAttributes = new ArrayList<IQueryableAttribute>();
		
		for (IQueryableAttribute attribute : childAttributes)
		{
			// Only EPMQueryableAttribute children are copied. Link attributes and any other types
			// in the list are dropped, so this method never gives a link attribute a link child.
			if (attribute instanceof EPMQueryableAttribute)
			{
				EPMQueryableAttributeDescriptor queryableAttributeDescriptor = new EPMQueryableAttributeDescriptor(attribute.getIdentifier(),
						attribute.getDisplayName(), attribute.getAttributeType(), ((EPMQueryableAttribute)attribute).getItemType());
				// The copy carries the identifier, name, type and item type; its flags reset to
				// false and its operators to null. It is parented to this link attribute after its
				// own children are copied.
				IQueryableAttribute childAttribute =  new EPMQueryableAttribute(null, queryableAttributeDescriptor);
				((EPMQueryableAttribute)childAttribute).setChildAttributes(attribute.getChildAttributes());
				((EPMQueryableAttribute)childAttribute).setParent(this);
				fChildAttributes.add(childAttribute);
			}
		}
	}
    
    public void setParent(final IQueryableAttribute parent)
	{
		fParent = parent;
	}
    
	@Override
	public IEndPointDescriptor getEndPointDescriptor() {
		return fEndPoint;
	}

	public IQueryableAttribute getParent() {
		return fParent;
	}
    
    @Override
    public String getAttributeType() {
        return "reference"; //$NON-NLS-1$
    }
    
    @Override
    public String getDisplayName() {
        // Reads the end point's display name, so the end point must not be null here.
        return fEndPoint.getDisplayName();
    }
    
    @Override
    public String getIdentifier() {
        // The identifier depends only on fEndPoint, which nothing in this class reassigns after
        // construction, so a repeated computation gives the same string.
        if( fIdentifier == null ){
            fIdentifier = createIdentifier( fEndPoint );
        }
        return fIdentifier;
    }
    
    @Override
    public Object getNullValue() {
        return null;
    }
    
    @Override
    public List<AttributeOperation> getOperators() {
        return fgOperators;
    }
    
    @Override
    public List<? extends IAttributeVariable<?>> getVariables() {
        return Collections.emptyList();
    }
    
    @Override
    public boolean hasNullValue() {
        return false;
    }
    
    @Override
    public boolean isSynthetic() {
        return true;
    }
    
    @Override
    public boolean isStateExtension() {
        return false;
    }
}
