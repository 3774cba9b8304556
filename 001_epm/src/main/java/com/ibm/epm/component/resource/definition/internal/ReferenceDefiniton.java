package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.registry.internal.EPMResourceRegistry;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil;
import com.ibm.epm.component.transport.EPMException;

import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Definition of a reference element. The referenced resource definition is built in one of two
 * ways: from an inline type node, or by registering a schema through EPMResourceRegistry by name,
 * bundle and location.
 */
public class ReferenceDefiniton extends AbstractNameUseAndExtendedValues implements
        IReferenceDefinition {

    // By default the reference is unique, which means there is only one such reference allowed under
    // a resource. But this can be overwritten by maxOcurrs="unbounded".
    private boolean isUnique = true;
    /**
     * Set exactly once, by whichever constructor path runs.
     */
    private IResourceDefinition resourceDefinition = null;
    /**
     * Stays true unless the metadata mutable attribute is present.
     */
    private boolean isMutable = true;

    /**
     * Private constructor.
     */
    private ReferenceDefiniton() {
        super();
    }

    /**
     * Creates a <code>ReferenceDefiniton</code> based on the specified <code>&lt;reference&gt;</code>
     * element, its reference complex type definition, and the specified namespaces.
     * 
     * @param referenceNode
     *            The XML element for the <code>&lt;reference&gt;</code> complex type
     * @param type
     *            The <code>Node</code> representing the reference type in the XML definition.
     * @param nameToTypeNodeMap
     *            The <code>Map</code> consisting of type name and XML <code>Node</code> pairs.
     * @param nameToGroupNodeMap
     *            The <code>Map</code> consisting unique group name and XML <code>Node</code> pairs.
     * @param resourceNamespace
     *            The <code>IResourceNamespace</code> object which specifies the resource namespace
     *            information.
     * @throws EPMException
     *             If failed to create the <code>ReferenceDefiniton</code> based on the specified
     *             reference node and namespaces.
     */
    public ReferenceDefiniton(Node referenceNode, Node type, Map<String, Node> nameToTypeNodeMap,
            Map<String, Node> nameToGroupNodeMap, IResourceDefinition.IResourceNamespace resourceNamespace)
            throws EPMException {
        // The name must be parsed before the referenced definition is built, because
        // readReferenceDefintion passes getName() on.
        this();
        createReferenceDefinition(referenceNode, type, nameToTypeNodeMap, nameToGroupNodeMap,
                resourceNamespace);
    }

    /**
     * Creates a <code>ReferenceDefiniton</code> based on the specified <code>&lt;reference&gt;</code>
     * element, its resource name, and the specified namespaces. The referenced resource definition
     * is registered through the <code>EPMResourceRegistry</code>.
     * 
     * @param referenceNode
     *            The XML element for the <code>&lt;reference&gt;</code> complex type
     * @param resourceName
     *            The name of the EPM resource defined by the reference.
     * @param bundleId
     *            The OSGi bundle ID of the EPM resource packaged in the JAR file.
     * @param schemaLocation
     *            The location of the EPM resource definition file packaged in the JAR file.
     * @param resourceNamespace
     *            The <code>IResourceNamespace</code> object which specifies the resource namespace
     *            information.
     * @throws EPMException
     *             If failed to create the <code>ReferenceDefiniton</code> based on the specified
     *             reference node and namespaces.
     */
    public ReferenceDefiniton(Node referenceNode, String resourceName,
            String bundleId, String schemaLocation, IResourceDefinition.IResourceNamespace resourceNamespace)
            throws EPMException {
        // Only the reference node's own attributes are read here. The target definition comes from
        // the registry, not from a type node.
        this();
        createReferenceDefinition(referenceNode, resourceName, bundleId, schemaLocation,
                resourceNamespace);
    }

    /**
     * Reads the reference definition from the specified <code>&lt;reference&gt;</code>
     * element, its reference complex type definition, and the specified resource namespace.
     * 
     * @param referenceNode
     *            The XML element for the <code>&lt;reference&gt;</code> complex type
     * @param type
     *            The <code>Node</code> representing the reference type in the XML definition.
     * @param nameToTypeNodeMap
     *            The <code>Map</code> consisting of type name and XML <code>Node</code> pairs.
     * @param nameToGroupNodeMap
     *            The <code>Map</code> consisting unique group name and XML <code>Node</code> pairs.
     * @param resourceNamespace
     *            The <code>IResourceNamespace</code> object which specifies the resource namespace
     *            information.
     * @throws EPMException
     *             If failed to read the reference definition based on the specified reference
     *             node and namespaces.
     */
    private void createReferenceDefinition(Node referenceNode, Node type,
            Map<String, Node> nameToTypeNodeMap, Map<String, Node> nameToGroupNodeMap,
            IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException {
        // 1. Reads namespace independent information from reference node.
        readReferenceNode(referenceNode, resourceNamespace);

        // 2. Reads the referenced resource definition from the reference type node.
        readReferenceDefintion(type, nameToTypeNodeMap, nameToGroupNodeMap, resourceNamespace);
    }

    /**
     * Reads the reference definition from the specified <code>&lt;reference&gt;</code>
     * element and registers the referenced resource schema by its resource name, bundle ID
     * and schema location.
     * 
     * @param referenceNode
     *            The XML element for the <code>&lt;reference&gt;</code> complex type
     * @param resourceName
     *            The name of the EPM resource defined by the reference.
     * @param bundleId
     *            The OSGi bundle ID of the EPM resource packaged in the JAR file.
     * @param schemaLocation
     *            The location of the EPM resource definition file packaged in the JAR file.
     * @param resourceNamespace
     *            The <code>IResourceNamespace</code> object which specifies the resource namespace
     *            information.
     * @throws EPMException
     *             If failed to read the reference definition based on the specified reference
     *             node and namespaces.
     */
    private void createReferenceDefinition(Node referenceNode, String resourceName,
            String bundleId, String schemaLocation, IResourceDefinition.IResourceNamespace resourceNamespace)
            throws EPMException {
        // 1. Reads namespace independent information from reference node.
        readReferenceNode(referenceNode, resourceNamespace);

        // 2. Register the target EPM resource definition into EPMResourceRegistry.
        resourceDefinition = EPMResourceRegistry.getEPMResourceRegistry().registerResourceSchema(
                resourceName, bundleId, schemaLocation);
    }

    /**
     * Reads namespace independent information from the specified reference node.
     * 
     * @param referenceNode
     *            The <code>Node</code> representing the <code>&lt;reference&gt;</code>
     *            element being read.
     * @param resourceNamespace
     *            The <code>IResourceNamespace</code> object which specifies the resource
     *            namespace information.
     * @throws EPMException
     *             If failed to parse the attributes of the reference node.
     */
    private void readReferenceNode(Node referenceNode,
            IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException {
        // 1. Parses name, use, and extended attributes.
        parseNameUseAndExtendedAttributes(resourceNamespace, referenceNode);

        // 2. For reference node, parse additional maxOccurs and extended mutable attributes.
        String metadataSchemaPrefix = resourceNamespace.getMetadataSchemaNamespacePrefix();
        // Unlike links, there is no type-name default. Only maxOccurs="unbounded" clears isUnique,
        // so any numeric maxOccurs, even one above 1, keeps the reference unique.
        NamedNodeMap attributes = referenceNode.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDMaxOccursAttribute(attribute)) {
                if (EPMResourceDefinitionUtil.XMLSchemaUtil.getUnboundedValue().equals(attribute.getNodeValue())) {
                    isUnique = false;
                }
            } else if (EPMResourceDefinitionUtil.MetadataSchemalUtil.isMutableAttribute(attribute, metadataSchemaPrefix)) {
                // Boolean.parseBoolean ignores case and yields false for anything else. For
                // example, "TRUE" gives true, but "yes" and "1" give false.
                isMutable = Boolean.parseBoolean(attribute.getNodeValue());
            }
        }
    }

    /**
     * Reads the referenced resource definition from the specified type node.
     * 
     * @param type
     *            The <code>Node</code> representing the reference type in the XML definition.
     * @param nameToTypeNodeMap
     *            The <code>Map</code> consisting of type name and XML <code>Node</code> pairs.
     * @param nameToGroupNodeMap
     *            The <code>Map</code> consisting unique group name and XML <code>Node</code> pairs.
     * @param resourceNamespace
     *            The <code>IResourceNamespace</code> object which specifies the resource namespace
     *            information.
     * @throws EPMException
     *             If failed to read the resource definition.
     */
    private void readReferenceDefintion(Node type, Map<String, Node> nameToTypeNodeMap,
            Map<String, Node> nameToGroupNodeMap, IResourceDefinition.IResourceNamespace resourceNamespace)
            throws EPMException {
        // getName() is only filled once readReferenceNode has run, so this step must stay second
        // in createReferenceDefinition.
        resourceDefinition = new ResourceDefinition(getName(), type, nameToTypeNodeMap,
                nameToGroupNodeMap, resourceNamespace);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.resource.definition.IReferenceDefinition#getResourceDefinition()
     */
    public IResourceDefinition getResourceDefinition() {
        return resourceDefinition;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.resource.definition.IReferenceDefinition#isUnique()
     */
    public boolean isUnique() {
        return isUnique;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.resource.definition.IReferenceDefinition#isMutable()
     */
    public boolean isMutable() {
        return isMutable;
    }

}
