/*
 * Describes an xsd:anyURI attribute element and also serves as its own String type, so getType
 * hands back this object. The constructor first reads name, use and extended flags through the
 * shared parser, then rescans the same attributes for metadata-namespace title and mutable
 * markers. Values pass through unchanged in both directions, and null or empty strings count as
 * empty.
 */
package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IAnyUri;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;

import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AnyUri
    extends AbstractNameUseAndExtendedValues
    implements IAnyUri, IAttributeType<String>
{
    public AnyUri(Node attributeElement, IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException {
        parseNameUseAndExtendedAttributes(resourceNamespace, attributeElement);
                
        String metadataSchemaPrefix = resourceNamespace.getMetadataSchemaNamespacePrefix();
        // Go over all the attributes of the element to find any possible
        // h: extended attributes.
        NamedNodeMap attributes = attributeElement.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
        	Node attribute = attributes.item(i);
        	
        	if (EPMResourceDefinitionUtil.MetadataSchemalUtil.isTitleAttribute(attribute, metadataSchemaPrefix)) {
        		// A title marker is refused whatever its value, because isTitle is fixed at false
        		// for this type.
        		throw new IllegalStateException("Can't set h:title on elements of type xsd:anyURI");
            }
        	
            else if (EPMResourceDefinitionUtil.MetadataSchemalUtil.isMutableAttribute(attribute, metadataSchemaPrefix)) {
                // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or
                // "1" make the attribute immutable.
                this.m_isMutable = Boolean.parseBoolean(attribute.getNodeValue());
            }
        }
    }

    /**
     * @return
     *     false always.
     */
    public boolean isTitle() {
        return false;
    }

    /**
     * @return
     *     this always since the type interface supplies the needed semantic.
     */
	public IAttributeType<?> getType ( ) {
		return this;
	}

	/**
	 * @return
	 *     true if value is mutable. 
	 */
    public boolean isMutable() {
        return m_isMutable;
    }
    
    /**
     * Always return true.  Only on attribute per object should be of type anyURI, and it
     * has to be unque.
     * 
     * @return
     *     true
     */
    public boolean isUnique( ) {
        return true;
    }

	public boolean compareEquals(String arg1, String arg2) throws EPMException {
		// Two nulls are equal and a null first argument against a value is not; otherwise
		// String.equals decides case-sensitively, so "a" and "A" differ.
		boolean returnValue = (arg1 == null) && (arg2 == null);
	    if (arg1 != null) {
            returnValue = arg1.equals(arg2);
        } 
		return returnValue;
	}

	public String convertToString(String anURIString) throws EPMException {
		return anURIString;
	}
	
	public String convertValue(String anURIString) throws EPMException {
        return anURIString;
    }

    public Class<String> getBasicType() throws EPMException {
        return String.class;
    }

	public Set<String> getRestrictedValues() throws EPMException {
		Object[] messageObj = new Object[1];
		messageObj[0] = AnyUri.class;
		EPMServerExceptionUtil.throwEPMException("ATTRIBUTE_NOT_RESTRICTRED", messageObj);
		return null;
	}

	public boolean isRestricted() throws EPMException {
		return false;
	}

	public boolean isEmpty(String value) {
	    // Unlike the null-only default in AbstractAttributeType, an empty string also counts as
	    // empty here.
	    if ((value == null) || "".equals(value))
            return true;
        return false;
	}

	/**
	 * Field initializers run before the constructor body, so a parsed mutable marker overrides
	 * this default of true; with no marker the URI stays mutable.
	 */
	private boolean m_isMutable = true;
}
