/*
 * Presents one item's links as read-only references, grouped by link type and by the endpoint
 * descriptor of each link's far end. The constructor merges original and created links, removes
 * deleted ones, and has readReferences fill three maps from the result. It also keeps the
 * original, created and deleted sets separately for the change queries. For every link,
 * hasSelfAsSource decides which end is this item, and the opposite end's reference is what gets
 * stored. Mutators do nothing and getters return copies, so the state is fixed once construction
 * ends.
 */
package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceReferences;
import com.ibm.epm.component.util.ResourceLinkTypes;
import com.ibm.epm.component.util.internal.ItemHandleAwareHashSet;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.model.ItemHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EPMResourceReferences implements IEPMResourceReferences {

    /**
     * The item whose links are described; hasSelfAsSource compares each link end against its item
     * ID.
     */
    private IItem fItem;
    
    /**
     * For each registered link type, the far-end references of the effective links of that type.
     */
    private Map<ILinkType, List<IReference>> fLinkTypeToReferencesMap = new HashMap<ILinkType, List<IReference>>();
	/**
	 * For each link type, the descriptor of the first link of that type read. Later links of the
	 * same type, seen in the opposite direction, do not replace it.
	 */
	private Map<ILinkType, IEndPointDescriptor> fLinkTypeToEndPointDescriptorMap = new HashMap<ILinkType, IEndPointDescriptor>();
    /**
     * For each far-end descriptor, its references. One asymmetric link type can feed two
     * descriptors, depending on which end the item is on.
     */
    private Map<IEndPointDescriptor, List<IReference>> fReferences = new HashMap<IEndPointDescriptor, List<IReference>>();

    private Set<ILink> fCreatedLinks;
    private Set<ILink> fDeletedLinks;
    private Set<ILink> fOriginalLinks;
       
    public EPMResourceReferences(IItem item) throws EPMException {
        this(item, Collections.<ILink>emptyList(),Collections.<ILink>emptyList(),Collections.<ILink>emptyList());
    }    
 
    public EPMResourceReferences(IItem item, Collection<ILink> links) throws EPMException {
        this(item, links,Collections.<ILink>emptyList(),Collections.<ILink>emptyList());
    }

    public EPMResourceReferences(IItem item, Collection<ILink> originalLinks, Collection<ILink> createdLinks, Collection<ILink> deletedLinks) throws EPMException {
        fItem = item;
        // Effective links are original plus created minus deleted; a link both created and deleted
        // ends up absent.
        Set<ILink> links = new ItemHandleAwareHashSet<ILink>(originalLinks);
        links.addAll(createdLinks);
        links.removeAll(deletedLinks);
        // Runs after fItem is set because hasSelfAsSource reads it. It throws EPMException before
        // the sets below are stored if any effective link has neither end on this item.
        readReferences(links);
        
        fOriginalLinks=new ItemHandleAwareHashSet<ILink>(originalLinks);
        fCreatedLinks=new ItemHandleAwareHashSet<ILink>(createdLinks);
        fDeletedLinks=new ItemHandleAwareHashSet<ILink>(deletedLinks);
    }
    
    @Override
    public List<ILinkType> getTypes() {
        return new ArrayList<ILinkType>(fLinkTypeToReferencesMap.keySet());
    }

    @Override
    public List<IEndPointDescriptor> getEndPointDescriptors() {
        return new ArrayList<IEndPointDescriptor>(fReferences.keySet());
    }

    @Override
    public List<IReference> getReferences(ILinkType linkType) {
        List<IReference> references = fLinkTypeToReferencesMap.get(linkType);
        if (references == null) {
            // Unknown types get the shared immutable empty list, while known types get a fresh
            // mutable copy.
            return Collections.emptyList();
        }
        return new ArrayList<IReference>(references);
    }

    @Override
    public List<IReference> getReferencesForDescriptor(IEndPointDescriptor referenceType) {
        List<IReference> references = fReferences.get(referenceType);
        if (references == null) {
            return Collections.emptyList();
        }
        return new ArrayList<IReference>(references);
    }

    @Override
    public boolean hasReferences(ILinkType linkType) {
        List<IReference> references = fLinkTypeToReferencesMap.get(linkType);
        if (references == null) {
            return false;
        }
        return !references.isEmpty();
    }

    /**
     * Changes are ignored without error; the grouped state comes only from the constructor.
     */
    @Override
    public void add(ILinkType linkType, IReference reference) {
        // IEPMResourceReferences is immutable
    }

    @Override
    public void remove(IReference reference) {
        // IEPMResourceReferences is immutable
    }

    @Override
    public void set(ILinkType linkType, IReference reference) {
        // IEPMResourceReferences is immutable
    }

    public List<ILink> getOriginalLinks() {
        return new ArrayList<ILink>(fOriginalLinks);
    }

    public List<ILink> getCreatedLinks() {
        return new ArrayList<ILink>(fCreatedLinks);
    }

    public List<ILink> getDeletedLinks() {
        return new ArrayList<ILink>(fDeletedLinks);
    }

    @Override
    public List<IReference> getCreatedReferences(IEndPointDescriptor descriptor) {
        return null;
    }

    @Override
    public List<IReference> getDeletedReferences(IEndPointDescriptor descriptor) {
        return null;
    }

    @Override
    public List<IEndPointDescriptor> getChangedReferenceTypes() throws EPMException{
        // The map only removes duplicate descriptors, so the result order follows HashMap
        // iteration and is undefined. Links of unregistered types are skipped.
        Map<IEndPointDescriptor, List<IReference>> referenceMap = new HashMap<IEndPointDescriptor, List<IReference>>();
        List<ILink> changedLinks = getCreatedLinks();
        // getCreatedLinks returns a fresh list, so appending deleted links leaves fCreatedLinks
        // untouched.
        changedLinks.addAll(getDeletedLinks());
        for (ILink link : changedLinks) {
            IEndPointDescriptor descriptor = getEndPointDescriptor(link);
            if (descriptor != null) {
                referenceMap.put(descriptor, Collections.<IReference>emptyList());
            }
        }

        Collection<IEndPointDescriptor> descriptors = referenceMap.keySet();
        List<IEndPointDescriptor> ret = new ArrayList<IEndPointDescriptor>(); 
        for (IEndPointDescriptor descriptor : descriptors) {
            ret.add(descriptor);
        }
        return ret;
    }

    @Override
    public IReference[] getCreatedReferences() throws EPMException {
        return getReferences(getCreatedLinks()); 
    }

    @Override
    public IReference[] getDeletedReferences() throws EPMException {
        return getReferences(getDeletedLinks());
    }

    /**
     * Returns the far end of each link. Unlike readReferences this skips no unregistered types,
     * and a link not touching the item throws EPMException.
     */
    private IReference[] getReferences(List<ILink> links) throws EPMException{
        List<IReference> references = new ArrayList<>();
        Iterator<ILink> iter = links.iterator();
        while (iter.hasNext()) {
            ILink link = iter.next();
            IReference reference = hasSelfAsSource(link)? link.getTargetRef() : link.getSourceRef();
            references.add(reference);
        }
        return references.toArray(new IReference[references.size()]);
    }

    @Override
    public void remoteUpdate(Collection<ILink> updatedLinks, boolean preserveChanges) {
        // IEPMResourceReferences is immutable
    }

    @Override
    public void remoteAdd(IReference reference) {
        // IEPMResourceReferences is immutable
    }

    @Override
    public void remoteRemove(IReference reference) {
        // IEPMResourceReferences is immutable
    }

    private void readReferences(Collection<ILink> links) throws EPMException { 
        Iterator<ILink> iter = links.iterator();
        while (iter.hasNext()) {
            ILink link = iter.next();
            // Links without an origin take the item's origin. This changes the caller's link
            // objects, and the cast assumes each such link is an ItemHandle.
            if (link.getOrigin() == null && fItem.getOrigin() != null) {
                ((ItemHandle)link).setOrigin(fItem.getOrigin());
            }
            ILinkType linkType = getLinkType(link);
            if (linkType == null) {
                continue;
            }
            List<IReference> linkTypeReferences = fLinkTypeToReferencesMap.get(linkType);
            if (linkTypeReferences == null) {
                linkTypeReferences = new ArrayList<IReference>();
                fLinkTypeToReferencesMap.put(linkType, linkTypeReferences);
            }
            IEndPointDescriptor descriptor = getEndPointDescriptor(link);
            if (descriptor == null) {
                continue;
            }
            List<IReference> endPointReferences = fReferences.get(descriptor);
            if (endPointReferences == null) {
                endPointReferences = new ArrayList<IReference>();
                fReferences.put(descriptor, endPointReferences);
            }
            // The far end is stored. For a link from item A to item B, read for A, B's reference
            // is added; read for B, A's is added.
            if (hasSelfAsSource(link)) {
                endPointReferences.add(link.getTargetRef());
            }
            else {
                endPointReferences.add(link.getSourceRef());
            }
            if (hasSelfAsSource(link)) {
                linkTypeReferences.add(link.getTargetRef());
            } 
            else {
                linkTypeReferences.add(link.getSourceRef());
            }

            IEndPointDescriptor endPointDescriptor = fLinkTypeToEndPointDescriptorMap.get(linkType);
            if (endPointDescriptor == null) {
                endPointDescriptor = getEndPointDescriptor(link);
                fLinkTypeToEndPointDescriptorMap.put(linkType, endPointDescriptor);
            }
        }
    }
    
    private IEndPointDescriptor getEndPointDescriptor(ILink link) throws EPMException {
        
        if (!ILinkTypeRegistry.INSTANCE.isRegistered(link.getLinkTypeId())) {
            return null;
        }
        // Symmetric types always use the target descriptor, so both directions share one key.
        // Asymmetric types use the descriptor of the end opposite the item.
        if (ResourceLinkTypes.isSymmetric(link.getLinkType())) {
            return link.getLinkType().getTargetEndPointDescriptor();
        }
        if (hasSelfAsSource(link)) {
            return link.getLinkType().getTargetEndPointDescriptor();
        }
        else {
            return link.getLinkType().getSourceEndPointDescriptor();
        }
    }

    private ILinkType getLinkType(ILink link) {
        if (!ILinkTypeRegistry.INSTANCE.isRegistered(link.getLinkTypeId())) {
            return null;
        }
        return link.getLinkType();
    }

    private boolean hasSelfAsSource(ILink link) throws EPMException {
        
        // The source is tested first, so a link from the item to itself counts as self-as-source
        // and yields its target reference.
        if (link.getSourceRef().isItemReference() &&
            fItem.sameItemId(((IItemReference)link.getSourceRef()).getReferencedItem())) {
                
            return true;
        }
        if (link.getTargetRef().isItemReference() &&
            fItem.sameItemId(((IItemReference)link.getTargetRef()).getReferencedItem())) {
                
            return false;
        }
        // Raised when neither end is an item reference to this item; every caller in this class
        // passes it on.
        EPMException e = EPMServerExceptionUtil.returnEPMException("LINK_DOESNT_REFERENCE_ITEM", link.getItemId());
        throw e;
    }

    @Override
	public IEndPointDescriptor getEndPointDescriptor(ILinkType linkType) {
    	// Null for types never read; otherwise the first descriptor recorded for that type.
    	return fLinkTypeToEndPointDescriptorMap.get(linkType);
    }    
}
