package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.IBasicDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil;
import com.ibm.epm.component.transport.EPMException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Shared parsing of the name, metadata use and extended attributes of an xsd:element. Subclasses
 * must call parseNameUseAndExtendedAttributes before relying on any getter.
 */
public abstract class AbstractNameUseAndExtendedValues {
    private String name = null;
    /**
     * Stays OPTIONAL when the element carries no recognised use value.
     */
    private IBasicDefinition.Use use = IBasicDefinition.Use.OPTIONAL;
    private boolean isExtended = false;

	/**
	 * @return
	 *     the name of this attribute, such as "id".
	 */
	public String getName ( ) {
	    return name;
	}
    
	
	/**
	 * Indicates that the attribute is considered derived by the application.
	 * This indication originates in the object definition file.
	 * If so, the value of this attribute can be set and returned, but
	 * it is otherwise not used by the API handler.
	 * 
	 * @return
	 *     true if derived, false if not.
	 */
    public boolean isDerived () {
        // Extended definitions count as derived even when use is OPTIONAL, so an extended field is
        // never handled by the API handler.
        if ((use == IBasicDefinition.Use.DERIVED) ||
            (use == IBasicDefinition.Use.REQUIRED_FOR_CREATE_AND_DERIVED) ||
            (isExtended == true))
            return true;
        else
            return false;
    }
  
	/**
	 * For update operations, tells whether the value of this attribute must 
	 * be provided by the client.
	 * This indication originates in the resource definition file.
	 * 
	 * @return
	 *     true if client must provide value.
	 */
    public boolean isMandatoryForCreate ( ) {
        // Both REQUIRED values count here, so a field can be mandatory for create and derived at
        // once.
        if ((use == IBasicDefinition.Use.REQUIRED_FOR_CREATE) ||
            (use == IBasicDefinition.Use.REQUIRED_FOR_CREATE_AND_DERIVED))
            return true;
        else 
            return false;
    }
    
	/**
	 * @return true if this attribute is marked as extended.
	 */
    public boolean isExtended ( ) {
        return isExtended;
    }
    

    
    /**
     * Throws IllegalStateException, not EPMException, when the name is missing or when use and
     * extended both appear. Attributes in other namespaces are ignored.
     */
    protected void parseNameUseAndExtendedAttributes(IResourceDefinition.IResourceNamespace resourceNamespace, Node node) throws EPMException {
        NamedNodeMap     attributes = node.getAttributes();
        Node             attribute = null;
        String           metadataSchemaPrefix = resourceNamespace.getMetadataSchemaNamespacePrefix();
        boolean          sawUse = false;
        boolean          sawExtended = false;
            
        
        // Go over all the attributes of the element to find:
        // a) the name
        // b) any metadata attributes.
        for (int i = 0; i < attributes.getLength(); i++) {
            attribute = attributes.item(i);

            // Is the attribute a name attribute?
            if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDNameAttribute(attribute)) {
                this.name = attribute.getNodeValue();
            }
            // Is the attribute a "use" attribute; controlling the API handler behaviour?
            else if (EPMResourceDefinitionUtil.MetadataSchemalUtil.isUseAttribute(attribute, metadataSchemaPrefix)) {
                // Recorded even if the value is unrecognised, so the use-plus-extended conflict
                // check still applies.
                sawUse = true;
                parseUseAttribute(attribute);
            // Is the attribute an extension attribute?
            } else if (EPMResourceDefinitionUtil.MetadataSchemalUtil.isExtendedAttribute(attribute, metadataSchemaPrefix)) {
                sawExtended = true;
                parseExtendedAttribute(attribute);
            }
        }
        
        // Only a missing name attribute is rejected. An empty name="" passes this check.
        if ((this.name == null) && !("".equals(this.name))) {
            throw new IllegalStateException(resourceNamespace.getTargetNS() + ": xsd:element with no name attribute");
        }
        // A definition may be either use-controlled or extended, never both.
        if (sawUse && sawExtended) {
            throw new IllegalStateException(resourceNamespace.getTargetNS() + ": xsd:element with both metadata use and extended attributes");
        }        
    }
    
    /**
     * Note the value of a 'use' attribute for later reference.
     * 
     * @param useAttribute - Node containing the use attribute to be parsed.
     */
    private void parseUseAttribute(Node useAttribute) {
        // Value matching is exact and case-sensitive. An unknown value, such as "optional", leaves
        // use unchanged.
        String useValue = useAttribute.getNodeValue();
        if ("derived".equals(useValue)) {
            use = IBasicDefinition.Use.DERIVED;
        }
        else if ("requiredForCreate".equals(useValue)) {
            use = IBasicDefinition.Use.REQUIRED_FOR_CREATE;
        }
        else if ("requiredForCreateAndDerived".equals(useValue)) {
            use = IBasicDefinition.Use.REQUIRED_FOR_CREATE_AND_DERIVED;
        }
    }

    private void parseExtendedAttribute(Node extendedAttribute) {
        // Only "true", in any case, sets extended. Any other text, including an empty value,
        // clears it.
        isExtended = Boolean.parseBoolean(extendedAttribute.getNodeValue());
    }
    
}
