/*
 * Declares a changeable collection of link references grouped by link type, where each type maps
 * to an end-point descriptor. Callers edit it locally through add, remove and set, and pass in
 * changes from elsewhere through the remote methods. They then read back the original links and
 * the created and deleted references, either per descriptor or across all descriptors.
 */
package com.ibm.epm.component.transport;

import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;

import java.util.Collection;
import java.util.List;

public interface IEPMResourceReferences {

    final static String REFERENCES_PROPERTY = "references";

    public List<ILinkType> getTypes();

    public List<IEndPointDescriptor> getEndPointDescriptors();

    public List<IReference> getReferences(ILinkType linkType);

    public List<IReference> getReferencesForDescriptor(IEndPointDescriptor descriptor);

    public boolean hasReferences(ILinkType linkType);

    public void add(ILinkType pLinkType, IReference pReference);

    /**
     * Removes the reference by equals(one end of the reference).
     * 
     * @param pReference
     */
    public void remove(IReference pReference);

    /**
     * Replaces the existing reference of the given type by the new one.
     * 
     * @param pLinkType
     * @param pReference
     */
    public void set(ILinkType pLinkType, IReference pReference);

    /**
     * Gives the descriptor for a link type, which the descriptor-based lookups below take as their
     * key.
     */
    public IEndPointDescriptor getEndPointDescriptor(ILinkType pLinkType);

    public List<ILink> getOriginalLinks();

    /**
     * These change lookups cover one descriptor; the no-argument forms further down are not tied
     * to a descriptor and, unlike these, declare EPMException.
     */
    public List<IReference> getCreatedReferences(IEndPointDescriptor descriptor);

    public List<IReference> getDeletedReferences(IEndPointDescriptor descriptor);

    public List<IEndPointDescriptor> getChangedReferenceTypes() throws EPMException;

    public IReference[] getCreatedReferences() throws EPMException;

    public IReference[] getDeletedReferences() throws EPMException;

    public void remoteUpdate(Collection<ILink> updatedLinks, boolean preserveChanges);

    public void remoteAdd(IReference reference);

    public void remoteRemove(IReference reference);

}
