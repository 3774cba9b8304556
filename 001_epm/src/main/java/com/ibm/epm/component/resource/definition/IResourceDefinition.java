package com.ibm.epm.component.resource.definition;

import com.ibm.epm.component.transport.EPMException;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Definition of a GROUP object.
 *
 * Specifically, this interface provides detailed information about
 * the attributes and components of each object type.
 */
public interface IResourceDefinition {
    /**
     * Kind of an entry in getOrderedFieldList(), telling which definition map holds that field.
     */
    public enum FieldType {ATTRIBUTE, REFERENCE, LINK};

    /**
     * One client-visible field. name() is the key for the attribute, reference or link map chosen
     * by type().
     */
    public interface IField {
        String name();
        FieldType type();
    }

    /**
     * Namespace data used while parsing this resource's schema. The metadata prefix is what the
     * parsers match use, extended, title and mutable attributes against. Attributes in another
     * prefix are not recognised.
     */
    public interface IResourceNamespace {
        /**
         * @return schema namespace prefix
         */
        String getSchemaNamespacePrefix( ) throws EPMException;

        /**
         * @return the namespace of this resource.
         */
        String getTargetNS( ) throws EPMException;
        
        /**
         * @return resource's namespace prefix
         */
        String getTargetNamespacePrefix( ) throws EPMException;

        /**
         * @return metadata namespace prefix
         */
        String getMetadataSchemaNamespacePrefix( ) throws EPMException;

        /**
         * @return the Schema location corresponding to this resource.
         */
        String getSchemaLocation( ) throws EPMException;
    }
    
    /**
     * Answer the fully qualified type / resource for this object.
     * 
     * The resource URI is unique since it contains both the package URI
     * and the resource name.
     * 
     * @return
     *     resource URI.
     */
    String getResourceUri( );
    
    /**
     * Answer the name of the object, such as "Task".
     * 
     * The name is not unique because 2 different resources may
     * have the same name but in different namespaces.
     * 
     * @return
     *     resource name.
     */
    String getName( );
    
    /**
     * Obtains the object definition for the requested attribute.
     * 
     * @param anAttributeName
     *     name of the attribute to be looked up, such as "title".
     * 
     * @return
     *     attribute definition object.
     * 
     * @exception EPMException
     */
    IAttributeDefinition getAttributeDefinition( String anAttributeName ) throws EPMException;
    
    /**
     * Obtains these object definition for the title attribute of the object.
     * 
     * There can be only one title attribute defined for a given object. This
     * method provides a quick way of obtaining the definition for this attribute.  
     * 
     * @return
     *     attribute definition, or null if not defined.
     */
    IAttributeDefinition getTitleAttributeDefinition( );
    
    /**
     * Return a map of all object attributes and their definition.
     *
     * Note that the resulting map is created on-the-fly and operating
     * on its contents will have no effect on the definition itself.
     *
     * @return
     *     map of all defined attributes keyed by their name. 
     */
    Map<String, IAttributeDefinition> getAllAttributeDefinitions( );
    
    /**
     * Retrieves the definition of a particular component of the object.
     * 
     * @return
     *     component definition object
     * 
     * @exception EPMException
     */
    IReferenceDefinition getReferenceDefinition( String aReferenceName ) throws EPMException;
    
    /**
     * Return a map of all components for this object, and their definition.
     * 
     * Note that the resulting map is created on-the-fly and operating
     * on its contents will have no effect on the definition itself.
     * 
     * @return
     *     map of all defined components keyed by their name.
     *     
     * @exception EPMException
     */
    Map<String, IReferenceDefinition> getAllReferenceDefinitions( ) throws EPMException;
    
    /**
     * Retrieves the link definition.
     * 
     * @return
     *     link definition object.
     * 
     * @exception EPMException
     */
    ILinkDefinition getLinkDefintion( String aLinkName ) throws EPMException;
    
    /**
     * Retrieves all link definitions.
     * 
     * @return
     *     map of all link definitions keyed by their name.
     * 
     * @exception EPMException
     */
    Map<String, ILinkDefinition> getAllLinkDefinitions( ) throws EPMException;
    
    /**
     * Retrieves a link definition by ID
     * @param aLinkId - String
     * @return ILinkDefinition
     */
    ILinkDefinition getLinkDefintionById(String aLinkId, boolean isSourceToTarget);
    
    /**
     * Obtains the result sequence of attributes, components, and links as
     * seen by the client.
     * 
     * @return
     *     ordered list of fields.
     */
    List<IField> getOrderedFieldList( );
    
    /**
     * Needed by every definition parser before it reads any attribute. It is called once per
     * element parsed, so it should not be costly.
     */
    IResourceNamespace getResourceNamespace( ) throws EPMException;
    
    /**
     * Builds this resource's schema as a DOM document. The five flags all have the same type and
     * are passed by position, so swapping two arguments still compiles and silently yields a
     * different schema.
     */
    Document getSchemaDocument(boolean includeMutable, boolean includeAttachmentReferences, boolean forWSDL, boolean forV4, boolean isConfigAPI) throws EPMException;
    
}
