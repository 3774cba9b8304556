package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Definition of a link read from an XML link type node. The id attribute has the form
 * {linkTypeId}-{linkEndPointId}, and is split into the link type id and the endpoint id.
 */
public class LinkDefinition extends AbstractNameUseAndExtendedValues implements ILinkDefinition {

    private static final String splitter = "-";//$NON-NLS-1$
    private String linkId = null;
    private String identifier = null;
    // By default the link is unique, which means there is only one such link allowed between
    // the resource and its target. But this can be overwritten by maxOcurrs="unbounded",
    // or by a link type ending with "multiLink" when maxOccurs is not given.
    private boolean isUnique = true;
    // By default the link is from the source resource to the target resource.
    // It is set to false when the endpoint id at the end of the id attribute matches the
    // target endpoint of the registered link type.
    private boolean isSourceToTarget = true;

    /**
     * Private constructor.
     */
    private LinkDefinition() {
        super();
    }

    /**
     * Creates a <code>LinkDefinition</code> based on the specified XML element for the link type
     * and the specified resource namespace.
     * 
     * @param linkTypeNode
     *            The <code>Node</code> representing the link type.
     * @param typeValue
     *            The String value of the link type.
     * @param resourceNamespace
     *            The <code>IResourceNamespace</code> object which specifies the resource
     *            namespace information.
     * @throws EPMException
     *             If failed to create the <code>LinkDefinition</code> based on the specified
     *             link type node and resource namespace.
     */
    public LinkDefinition(Node linkTypeNode, String typeValue, IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException { 
        this();
        createLinkTypeDefinition(linkTypeNode, typeValue, resourceNamespace);
    }

    /**
     * Reads the link definition from the specified XML element for the link type
     * and the specified resource namespace.
     * 
     * @param linkTypeNode
     *            The <code>Node</code> representing the link type.
     * @param typeValue
     *            The String value of the link type.
     * @param resourceNamespace
     *            The <code>IResourceNamespace</code> object which specifies the resource
     *            namespace information.
     * @throws EPMException
     *             If failed to read the link definition based on the specified link type
     *             node and resource namespace.
     */
    private void createLinkTypeDefinition(Node linkTypeNode, String typeValue, IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException {
        // 1. Parses name, use, and extended attributes.
        parseNameUseAndExtendedAttributes(resourceNamespace, linkTypeNode);

        // 2. Parses other specific attributes, like id, maxOccurs.
        NamedNodeMap attributes = linkTypeNode.getAttributes();
        String maxOccurs = null;
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDIDAttribute(attribute)) {
                linkId = attribute.getNodeValue();
            }
            else if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDMaxOccursAttribute(attribute)) {
                maxOccurs = attribute.getNodeValue();
            }
            
            // This check runs once for every attribute, not once after the loop. isUnique is only
            // ever cleared here, never set back to true.
            if ((maxOccurs == null) || ("".equals(maxOccurs))) { //$NON-NLS-1$
                // Without maxOccurs, a link type ending with "multiLink" allows multiple links.
                if (typeValue.endsWith("multiLink")) { //$NON-NLS-1$
                    isUnique = false;
                }
            }
            else if (EPMResourceDefinitionUtil.XMLSchemaUtil.getUnboundedValue().equals(maxOccurs)) {
                isUnique = false;
                // isSourceToTarget keeps its default value: true.
            }
        }

        // Finally check the validness of id attribute.
        validate();
    }

    /**
     * Checks the validness of id attribute. For each link, its id attribute should always be of
     * such format: {linkTypeId}-{linkEndPointId}
     * 
     * @throws EPMException
     *             An error occurs during the validation.
     */
    private void validate() throws EPMException {
        // A null or empty id skips every check. In that case identifier stays null and
        // isSourceToTarget keeps its default of true.
        if (linkId != null && !("".equals(linkId))) { //$NON-NLS-1$
            if (!linkId.contains(splitter)) {
                EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_ID_ATTRIBUTE", getName(), linkId); //$NON-NLS-1$
                throw e;
            }

            // The split is at the last "-", so a link type id may itself contain hyphens. For
            // example, "a.b-c-src" gives the link type "a.b-c" and the endpoint "src". A trailing
            // "-" gives an empty endpoint id.
            int lastIndex = linkId.lastIndexOf(splitter);
            identifier = linkId.substring(lastIndex + 1, linkId.length());
            // From here on, linkId holds only the link type part, and that is what getId returns.
            linkId = linkId.substring(0, lastIndex);

            // Check whether the link type and endpoint id is registered.
            ILinkType linkType = ILinkTypeRegistry.INSTANCE.getLinkType(linkId);

            IEndPointDescriptor sourceEndPointDescriptor = linkType.getSourceEndPointDescriptor();
            IEndPointDescriptor targetEndPointDescriptor = linkType.getTargetEndPointDescriptor();

            // The source endpoint is tested first. If both endpoints have the same id, the link is
            // treated as source-to-target.
            if (sourceEndPointDescriptor.getId().equals(identifier)) {
                isSourceToTarget = true;
            }
            else if (targetEndPointDescriptor.getId().equals(identifier)) {
                isSourceToTarget = false;
            }
            else {
                // The message rebuilds the id attribute as it was written.
                EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_LINK_UNREGISTERED", getName(), linkId + splitter + identifier); //$NON-NLS-1$
                throw e;
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.epm.component.resource.definition.ILinkDefinition#getId()
     */
    public String getId() {
        // After validation this is the link type id without the endpoint suffix. It is null if no
        // id attribute was given.
        return linkId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.epm.component.resource.definition.ILinkDefinition#isUnique()
     */
    public boolean isUnique() {
        return isUnique;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.epm.component.resource.definition.ILinkDefinition#isSourceToTarget()
     */
    public boolean isSourceToTarget() {
        return isSourceToTarget;
    }

}
