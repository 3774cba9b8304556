/*
 * Internal side of a resource, used by the transport code beyond IEPMResource: a validation flag,
 * loading from a MessageContext, reading attribute values, references and links by their
 * definitions, and editing them. EPMResourceUtil casts every resource it validates to this type.
 */
package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

public interface IEPMInternalResource extends IEPMResource {

    Object getInternalResource() throws EPMException;

    boolean isLocationSet();

    boolean isModified() throws EPMException;

    /**
     * Read by EPMResourceUtil.validateResource before any check, and set through setValidated only
     * after every check on the resource and on its added and updated references has passed.
     */
    boolean isValidated();

    void setValidated();

    void clearResource();

    void load(MessageContext msgCtx) throws EPMException;

    Object getValue(IAttributeDefinition attributeDefinition) throws EPMException;

    IEPMResourceHandle[] getReferences(IReferenceDefinition referenceDefinition) throws EPMException;

    IEPMResourceHandle[] getLinkedResources(ILinkDefinition linkDefinition) throws EPMException;

    /**
     * The new value arrives as a String, whatever the attribute's defined type.
     */
    void modify(IAttributeDefinition attributeDefinition, String newValue) throws EPMException;

    void addNewReference(IEPMResource resource, IReferenceDefinition referenceDefinition)
            throws EPMException;

    void updateReference(IEPMResource resource, IReferenceDefinition referenceDefinition)
            throws EPMException;

    void removeReference(IReferenceDefinition referenceDefinition, IEPMResourceHandle handle)
            throws EPMException;

    void setReference(String attributeName, IEPMResourceHandle handle) throws EPMException;

    void addLink(ILinkDefinition linkDefinition, IEPMResourceHandle handle) throws EPMException;

    /**
     * The link to handle is swapped for newHandle under the same link definition.
     */
    void replaceLink(ILinkDefinition linkDefinition, IEPMResourceHandle handle,
                     IEPMResourceHandle newHandle) throws EPMException;

    void removeLink(ILinkDefinition linkDefinition, IEPMResourceHandle handle) throws EPMException;
}
