package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Definition of a plain attribute parsed from an xsd:element. The type comes either from a named
 * xsd type or from an inline simpleType enumeration.
 */
public class AttributeDefinition
	extends AbstractNameUseAndExtendedValues
	implements IAttributeDefinition
{
    private IAttributeType<?> type = null;
    private boolean isTitle = false;
    private boolean isMutable = true;

    private AttributeDefinition() {
    }
    
    /**
     * typeNode may be null. In that case the type is taken from the element's type attribute.
     */
    public AttributeDefinition(Node attribute,
    						   Node typeNode,
			                   IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException {
    	this();
    	createAttributeDefinition(attribute, typeNode, resourceNamespace);
    }
    
    private void createAttributeDefinition (Node attributeElement,
    										Node typeNode,
                                            IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException {
    	// Must run first, so that getName() has a value for the error messages raised while
    	// reading the type.
    	parseNameUseAndExtendedAttributes(resourceNamespace, attributeElement);
    	
        String           metadataSchemaPrefix = resourceNamespace.getMetadataSchemaNamespacePrefix();
        
        // Go over all the attributes of the element to find any possible
        // h: extended attributes.
        NamedNodeMap attributes = attributeElement.getAttributes();

        // Go over all the attributes of the <xsd:element> definition for the object,
        // collecting any useful information: name, type, title attribute, "calculated" attribute, etc.

        String xmlSchemaPrefix = resourceNamespace.getSchemaNamespacePrefix();

        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);

            // First, see if this is a type specification, as it has a naming structure.
            if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDTypeAttribute(attribute)) {
                // When a separate simpleType node is supplied, it takes precedence over the type
                // attribute's value.
                if (typeNode != null)
                	readAttributeType(typeNode, xmlSchemaPrefix);
                else {
                	// The prefix is stripped before lookup, so "xsd:string" is looked up as
                	// "string". An element with no type attribute leaves type null.
                	type = EPMResourceDefinitionUtil.AttributeTypeUtil.getAttributeType(EPMResourceDefinitionUtil.NamespaceUtil.removeNamespacePrefix(attribute.getNodeValue()), false);
                }
            }
            // Now, look for any extended attributes, under the h: namespace.
            else if (EPMResourceDefinitionUtil.MetadataSchemalUtil.isTitleAttribute(attribute, metadataSchemaPrefix)) {
                String title = attribute.getNodeValue();
				// Only "true", in any case, makes this the title attribute.
				isTitle = Boolean.parseBoolean(title);
            }
            
            else if (EPMResourceDefinitionUtil.MetadataSchemalUtil.isMutableAttribute(attribute, metadataSchemaPrefix)) {
                this.isMutable = Boolean.parseBoolean(attribute.getNodeValue());
            }
        }
    }
    
    /**
     * The simpleType must have children and exactly one xsd:restriction element among them. Zero
     * or two restriction elements each raise their own EPMException.
     */
    private void readAttributeType (Node type,String xmlSchemaPrefix) throws EPMException {
        NodeList       childNodes = type.getChildNodes();
        
        // Whitespace text nodes count as children. A simpleType holding only whitespace passes
        // this test and then fails the no-restriction check instead.
        if (childNodes.getLength() > 0) {
            Node restrictionNode = null;
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node child = childNodes.item(i);
                // Pick the xsd:restriction Node out of the xsd:simpleType
                if (EPMResourceDefinitionUtil.XMLUtil.isElement(child) && 
                	EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDRestriction(child, xmlSchemaPrefix)) {
                    // A second restriction is rejected as soon as it is seen, before the remaining
                    // children are examined.
                    if (restrictionNode != null) {
                    	// invalid2 : more than one xsd:restriction element under xsd:simpleType {1} of attribute {0}
                    	EPMException e = EPMServerExceptionUtil.returnEPMException(
                    			"INVALID_ATTRIBUTE_MORE_THAN_ONE_RESTRICTION_NODE", getName(), type.getNodeName());
                    	throw e;
                    }
                    restrictionNode = child;
                }
            }

            // If there was a xsd:restriction node, we have our enumeration range!
            if (restrictionNode != null) {
                readRestrictionNode(restrictionNode, xmlSchemaPrefix);
            }
            else {
            	// invalid3 : no xsd:restriction element under xsd:simpleType element of attribute {0}
            	EPMException e = EPMServerExceptionUtil.returnEPMException(
            			"INVALID_ATTRIBUTE_NO_RESTRICTION_NODE", getName(), type.getNodeName());
            	throw e;
            }
        } else {
        	// invalid1 : no child element under xsd:simpleType element of attribute {0}
        	EPMException e = EPMServerExceptionUtil.returnEPMException(
        			"INVALID_ATTRIBUTE_NODE_RESOURCE_SCHEMA", type.getNodeName(), getName());
        	throw e;
        }
    }
    
    private void readRestrictionNode(Node aRestrictionNode,String xmlSchemaPrefix) throws EPMException {
        // The type is replaced even if validation below then throws. The exception stops
        // construction, so the partial type is never seen.
        type = new EnumerationAttributeType();
        // A restriction node is a simple type element enumerating the set
        // of possible values, such as:
        //
        //   <xsd:simpleType>
        //      <xsd:restriction base="xsd:string">
        //          <xsd:enumeration value="AllocationSplit"/>
        //          <xsd:enumeration value="RandomlyChosen"/>
        //      </xsd:restriction>
        //   </xsd:simpleType>
        // And we're only interested in the value="" attributes of all xsd:enumeration elements below;
        // everything else is skipped.
        NodeList children = aRestrictionNode.getChildNodes();
        // As above, whitespace alone counts as children. The empty-enumeration check below is what
        // rejects that case.
        if (children.getLength() <= 0) {
        	// invalid4 : no value under xds:restriction node {1} of attribute {0}
        	EPMException e = EPMServerExceptionUtil.returnEPMException(
        			"INVALID_ATTRIBUTE_VOID_RESTRICTION_ELEMENT", getName(), aRestrictionNode.getNodeName());
        	throw e;
        }

        // For all children under xds:restrictionNode...
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Pick the xsd:enumeration node...
            if (EPMResourceDefinitionUtil.XMLUtil.isElement(child) && 
            	EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDEnumeration(child, xmlSchemaPrefix)) {
            	// ...and turn its value attribute into a candidate for the enumeration.
            	String value = EPMResourceDefinitionUtil.XMLSchemaUtil.getValueAttributeValue(child);
                ((EnumerationAttributeType) type).addRestrictedValue(value);
            }
        }
        // Only xsd:enumeration elements add values. A restriction holding only other elements
        // leaves the set null and fails here.
        if ((type.getRestrictedValues() == null) || (type.getRestrictedValues().size() <= 0)) {
        	// invalid5 : no enumeration value under xds:restriction node {1} of attribute {0}
        	EPMException e = EPMServerExceptionUtil.returnEPMException(
        			"INVALID_ATTRIBUTE_NO_RESTRICTION_VALUE", getName(), aRestrictionNode.getNodeName());
        	throw e;
        }
    }
        
    public IAttributeType<?> getType() {
        return this.type;
    }

    public boolean isTitle ( ) {
        return this.isTitle;
    }
    
    public boolean isMutable ( ) {
        return this.isMutable;
    }
    
    /**
     * Always return true.  All attributes are by definition unique by their name.
     * 
     * @return
     *     true
     */
    public boolean isUnique( ) {
        // Attributes are keyed by name within a resource, so each is unique.
        return true;
    }     
}
