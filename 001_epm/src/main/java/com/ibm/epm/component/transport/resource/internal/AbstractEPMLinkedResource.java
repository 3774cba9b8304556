/*
 * Keeps a working copy of a repository item together with a record of the link changes made
 * through it. The public link methods look up a link definition by name in fResourceDefinition and
 * hand the work to the inner EPMResourceLinks. That class validates each change and then records
 * it in per-definition lists of created and deleted handles. The rules cover derived links,
 * duplicates, uniqueness on both ends, existence, mandatory links, and create versus update mode.
 * For links stored as EMF references on the item itself, the change is also written into the
 * working copy through setReference or removeReferenceWithoutValidation, which set fModified.
 * Other links are only recorded, and their stored state is read back through the IEPMServer
 * service. Callers read pending changes with getCreatedLinks and getRemovedLinks and drop them
 * with clearCachedLinks.
 */
package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.resource.definition.IBasicDefinition;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.model.ItemHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Subclasses must implement getResourceDefinition, which the single-item constructor calls before
 * the subclass constructor body has run, so the implementation cannot rely on subclass fields
 * being initialised.
 */
public abstract class AbstractEPMLinkedResource extends EPMResourceHandle
{
    /**
     * Used only for debug messages written after a link change has passed validation and been
     * recorded.
     */
    private static final Log log = LogFactory.getLog(AbstractEPMLinkedResource.class.getName());
    /**
     * Set to true by setReference and removeReferenceWithoutValidation whenever an EMF reference
     * on the working copy is rewritten; it is protected so subclasses can read or reset it.
     */
    protected boolean fModified = false;
    /**
     * Working copy from getWorkingCopy in the item constructors, or a fresh item of the type
     * resolved from the URI; it stays null for the URI-only constructor. Link code casts it to
     * EObject when a definition is an EMF reference.
     */
    protected IItem fResource;
    
    /**
     * Assigned only by the constructor that takes a relative URI; the other constructors leave it
     * null.
     */
    protected String collectionUri;    

    /**
     * Pending link changes for this resource; every constructor creates a fresh, empty instance,
     * so no change recorded on one wrapper is visible through another.
     */
    private EPMResourceLinks fLinks;
    /**
     * Modification date captured from the item at construction; it stays null for constructors
     * that create a new item or take only a URI.
     */
    private Date modified;

    /**
     * Called from the single-item constructor on the working copy; the result becomes
     * fResourceDefinition, which every name-based link method uses to look up definitions.
     */
    protected abstract IResourceDefinition getResourceDefinition(IItem resource) throws EPMException;

    /**
     * No item is created here, so fResource stays null and EMF-reference links cannot be read or
     * written until a subclass assigns it.
     */
    protected AbstractEPMLinkedResource(String resourceUri) throws EPMException
    {
        super(resourceUri);
        this.fLinks = new EPMResourceLinks();
    }
    
    /**
     * Creates a new empty item of the type resolved from the URI and loads the attribute map that
     * getEReference later searches by reference name.
     */
    protected AbstractEPMLinkedResource(String uri, String relativeUri) throws EPMException
    {
        super(uri);
        
        IItemType resourceType = getEPMFactory().getResourceItemType(uri);
        fResource = resourceType.createItem();
        this.attributesMap = getEPMFactory().getResourceAttributesMap(resourceType);
        this.collectionUri = relativeUri;        
        this.fLinks = new EPMResourceLinks();
    }

    /**
     * The definition is derived from the working copy rather than passed in, so the abstract hook
     * runs during construction.
     */
    protected AbstractEPMLinkedResource(IItem resource) throws EPMException
    {
        super(resource);
        this.fResource = resource.getWorkingCopy();
        this.modified = resource.modified();
        this.fResourceDefinition = getResourceDefinition(fResource);
        this.fLinks = new EPMResourceLinks();
    }
    
    /**
     * The caller supplies the definition, so getResourceDefinition is not called; the superclass
     * receives only the item handle.
     */
    protected AbstractEPMLinkedResource(IItem resource, IResourceDefinition resourceDefinition ) throws EPMException
    {
        super(resource.getItemHandle(), resourceDefinition);
        this.fResource = resource.getWorkingCopy();
        
        this.modified = resource.modified();
        this.fLinks = new EPMResourceLinks();
    }
    
    /**
     * This constructor switches on create mode. In that mode removal and replacement are rejected,
     * and a new link is checked only against pending additions instead of querying the server.
     */
    protected AbstractEPMLinkedResource(IResourceDefinition resourceDefinition) throws EPMException
    {
        super(resourceDefinition);
        
        // An item and attribute map are built only when the superclass produced a non-empty URI;
        // otherwise fResource and attributesMap are not set here.
        if (this.resourceUri != null && !"".equals(this.resourceUri))
        {
            IItemType resourceType = getEPMFactory().getResourceItemType(this.resourceUri);
            fResource = resourceType.createItem();
            this.attributesMap = getEPMFactory().getResourceAttributesMap(resourceType);
        }
        this.isCreate = true;
        this.fLinks = new EPMResourceLinks();
    }
    
    /**
     * An unknown name raises LINK_NOT_IN_RESOURCE_DEFINITION before anything changes; replaceLink,
     * removeLink and getLinkedResources by name follow the same lookup pattern.
     */
    public void addLink(String linkName, IEPMResourceHandle resourceHandle) throws EPMException
    {
        ILinkDefinition linkDefinition = fResourceDefinition.getLinkDefintion(linkName);
        if (linkDefinition == null)
        {
            EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "LINK_NOT_IN_RESOURCE_DEFINITION",
                        linkName, fResourceDefinition.getName());
            throw e;
        }
        else
        {
            addLink(linkDefinition, resourceHandle);
        }
    }
    
    /**
     * The handle is cast to EPMResourceHandle, so another IEPMResourceHandle implementation fails
     * with ClassCastException. Validation runs before any list or working-copy change, so a
     * rejected link leaves the record as it was.
     */
    public void addLink(ILinkDefinition linkDefinition, IEPMResourceHandle resourceHandle) throws EPMException
    {
        // throws an exception if it is not legal to add the link
        // throws an exception if the definition is invalid
        // throws an exception if the a unique link already exists
        this.fLinks.addLink(linkDefinition, (EPMResourceHandle) resourceHandle);

        // The message is built only when debug logging is on, since generating it costs a lookup
        // and formatting.
        if (log.isDebugEnabled())
        {
            log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "ADDED_LINK_OBJECT_RESOURCE", linkDefinition.getName(), resourceHandle.getLocation(),
                    this.fResourceDefinition.getName()));
        }
    }
    
    public void replaceLink(String linkName, IEPMResourceHandle oldResource, IEPMResourceHandle newResource) throws EPMException
    {
        ILinkDefinition linkDefinition = fResourceDefinition.getLinkDefintion(linkName);
        if (linkDefinition == null)
        {
            EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "LINK_NOT_IN_RESOURCE_DEFINITION",
                        linkName, fResourceDefinition.getName());
            throw e;
        }
        else
        {
            replaceLink(linkDefinition, oldResource, newResource);
        }
    }
    
    /**
     * A replacement is recorded as a deletion of the old handle plus an addition of the new one
     * under the same definition, so they show up in getRemovedLinks and getCreatedLinks
     * respectively.
     */
    public void replaceLink(ILinkDefinition linkDefinition, IEPMResourceHandle oldResource, IEPMResourceHandle newResource) throws EPMException
    {
        // throws an exception if it is not legal to add the link
        // throws an exception if the definition is invalid
        // throws an exception if the a unique link already exists
        this.fLinks.replaceLink(linkDefinition, (EPMResourceHandle) oldResource, (EPMResourceHandle) newResource);

        // The add message is logged before the remove message, the reverse of the order in which
        // the changes were applied.
        if (log.isDebugEnabled())
        {
            log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "ADDED_LINK_OBJECT_RESOURCE", linkDefinition.getName(), newResource.getLocation(),
                    this.fResourceDefinition.getName()));
            
            log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "REMOVED_LINK_OBJECT_RESOURCE", linkDefinition.getName(), oldResource.getLocation(),
                    this.fResourceDefinition.getName()));
            
        }
    }
    
    public void removeLink(String linkName, IEPMResourceHandle resourceHandle) throws EPMException
    {
        ILinkDefinition linkDefinition = fResourceDefinition.getLinkDefintion(linkName);
        if (linkDefinition == null)
        {
            EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "LINK_NOT_IN_RESOURCE_DEFINITION",
                        linkName, fResourceDefinition.getName());
            throw e;
        }
        else
        {
            removeLink(linkDefinition, resourceHandle);
        }
    }
    
    /**
     * Unlike addition, removal has no uniqueness checks, but it rejects create mode, links not
     * found and mandatory links.
     */
    public void removeLink(ILinkDefinition linkDefinition, IEPMResourceHandle resourceHandle) throws EPMException
    {
        // throws an exception if it is not legal to remove the link
        // throws an exception if the definition is invalid
        this.fLinks.deleteLink(linkDefinition, (EPMResourceHandle) resourceHandle);
        if (log.isDebugEnabled())
        {
            log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "REMOVED_LINK_OBJECT_RESOURCE", linkDefinition.getName(), resourceHandle.getLocation(),
                    this.fResourceDefinition.getName()));
        }
    }
    
    public IEPMResourceHandle[] getLinkedResources(String linkName) throws EPMException
    {
        ILinkDefinition linkDefinition = fResourceDefinition.getLinkDefintion(linkName);
        if (linkDefinition == null)
        {
            EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "LINK_NOT_IN_RESOURCE_DEFINITION",
                        linkName, fResourceDefinition.getName());
            throw e;
        }
        else
        {
            return getLinkedResources(linkDefinition);
        }
    }
    
    /**
     * Derived definitions yield null rather than an empty array. EMF-reference links are read from
     * the working copy, so they include changes made through setReference. Other links are asked
     * from the server with this handle and the definition.
     */
    public IEPMResourceHandle[] getLinkedResources(ILinkDefinition linkDefinition) throws EPMException
    {
        IEPMResourceHandle[] linkedResources = null;
        if (!linkDefinition.isDerived())
        {
            if (EPMResourceUtil.isReferenceToEObject(linkDefinition))
            {
                linkedResources = getReferences((EObject)this.fResource, getEReference(linkDefinition.getName()), linkDefinition);
            }
            else
            {
                linkedResources = getEPMServer().getLinkedResources(this, linkDefinition);
            }
        }
        return linkedResources;
    }
    
    /**
     * The view is read-only but backed by the live map, so later additions show through it. After
     * clearCachedLinks has nulled the map, an empty map is returned instead.
     */
    public Map<ILinkDefinition, List<IEPMResourceHandle>> getCreatedLinks()
    {
        if (this.fLinks.fCreatedLinks != null)
        {
            return Collections.unmodifiableMap(this.fLinks.fCreatedLinks);
        }
        else
        {
            return Collections.EMPTY_MAP;
        }
    }
    
    /**
     * Same contract as getCreatedLinks, over the deletion record.
     */
    public Map<ILinkDefinition, List<IEPMResourceHandle>> getRemovedLinks()
    {
        if (this.fLinks.fDeletedLinks != null)
        {
            return Collections.unmodifiableMap(this.fLinks.fDeletedLinks);
        }
        else
        {
            return Collections.EMPTY_MAP;
        }
    }
    
    /**
     * Clears and then nulls both maps, dropping every pending change; the two steps are
     * independent, so their order does not matter.
     */
    protected void clearCachedLinks()
    {
        clearCachedCreatedLinks();
        clearCachedRemovedLinks();
    }
    
    private void clearCachedCreatedLinks()
    {
        if (this.fLinks.fCreatedLinks != null)
        {
            this.fLinks.fCreatedLinks.clear();
            this.fLinks.fCreatedLinks = null;
        }
    }

    private void clearCachedRemovedLinks()
    {
        if (this.fLinks.fDeletedLinks != null)
        {
            this.fLinks.fDeletedLinks.clear();
            this.fLinks.fDeletedLinks = null;
        }
    }

    /*
     * Method will add reference to source object
     * In case of many links new list is built with 
     * old entries + new reference
     */
    protected void setReference (EObject eObject, EReference reference,
                                            IEPMResourceHandle referenceResource, IBasicDefinition elementDefinition)
    {
        // Current value of the feature; when present its entries are copied into a new list, and
        // the new handle is appended.
        Object objectValue = eObject.eGet(reference);
        Object newValue = null;
        // The handle is cast to EPMResourceHandle to reach the underlying repository item handle
        // that is actually stored in the feature.
        IItemHandle referenceHandle = ((EPMResourceHandle)referenceResource).getHandle();
        if (objectValue != null)
        {
            newValue = objectValue;
            newValue = new ArrayList();
            ((ArrayList)newValue).addAll((List)objectValue);
            ((ArrayList)newValue).add(referenceHandle);
        }
        else
        {
            // With no current value, a many-valued reference gets a one-element list, while a
            // single reference gets the handle itself.
            if (reference.isMany())
            {
                // In case when this is first entry we need to build the list and add that object. 
                newValue = new ArrayList();
                ((ArrayList)newValue).add(referenceHandle);
            }
            else
            {
                // If no value is set and a single reference is allowed just set it 
                newValue = referenceHandle;
            }
        }
        // A new list object is always set rather than the existing one mutated, e.g. a current [A]
        // plus B sets a fresh [A, B].
        eObject.eSet(reference, newValue);
        this.fModified = true;
    }
    /**
     * Method will return array of handles from a list of ItemHandle*
     * 
     * @param eObject -- source object
     * @param reference
     * @param elementDefinition
     * @throws EPMException
     */
    protected IEPMResourceHandle[] getReferences(EObject eObject, EReference reference, IBasicDefinition elementDefinition) throws EPMException
    {
        // Returns null when the feature is unset; callers such as linkExists and the uniqueness
        // checks test for null before using the result.
        Object objectValue = eObject.eGet(reference);
        if (objectValue != null)
        {
            IEPMResourceHandle[] references = null;
            // The shape of the result follows the definition's uniqueness, not reference.isMany; a
            // non-unique definition expects the value to be a List.
            if (!elementDefinition.isUnique())
            {
                List objectValues = (List)objectValue;
                // The array is sized to the list, but i only advances for ItemHandle values, so
                // converted handles are packed at the front in list order.
                references = new IEPMResourceHandle[objectValues.size()];
                int i = 0;
                for (Object value : objectValues)
                {
                    if (value != null && (value instanceof ItemHandle))
                    {
                        // Reference definitions get an EPMReferenceHandle owned by this resource;
                        // link definitions get a plain EPMResourceHandle. For any other definition
                        // type the slot stays null while i still advances.
                        if (elementDefinition instanceof IReferenceDefinition)
                        {
                            references[i] = new EPMReferenceHandle((IItemHandle)value, this,
                                        (IReferenceDefinition)elementDefinition);
                        }
                        else if (elementDefinition instanceof ILinkDefinition)
                        {
                            references[i] = new EPMResourceHandle((IItemHandle)value);
                        }
                        i++;
                    }
                }
                return references;
            }
            else
            {
                // Always a one-element array for unique definitions; the element stays null if the
                // stored value is not an ItemHandle.
                references = new IEPMResourceHandle[1];
                // A unique definition mapped onto a many-valued reference is rejected with
                // MULTIPLE_REFERENCES_NOT_DEFINED, so this combination never yields a result.
                if (reference.isMany())
                {
                    EPMException e = EPMServerExceptionUtil.returnEPMException("MULTIPLE_REFERENCES_NOT_DEFINED", 
                                elementDefinition.getName(), this.fResourceDefinition.getName());
                    throw e;
                }
                else
                {
                    if (objectValue instanceof ItemHandle)
                    {
                        if (elementDefinition instanceof IReferenceDefinition)
                        {
                            references[0] = new EPMReferenceHandle((IItemHandle)objectValue, this,(IReferenceDefinition)elementDefinition);
                        }
                        else if (elementDefinition instanceof ILinkDefinition)
                        {
                            references[0] = new EPMResourceHandle((IItemHandle)objectValue);
                        }
                    }
                }
                return references;
            }
        }
        else
        {
            // Null, not an empty array, signals an unset feature.
            return null;
        }
    }
    

    /*
     * Method will remove reference from source object
     * In case of many links:
     *  1. find which object is going to be deleted
     *  2. build a new list with the deletion not included. 
     * 
     * @param elementDefinition
     * @param eObject
     * @throws EPMException 
     */
    protected void removeReferenceWithoutValidation (IBasicDefinition elementDefinition, EObject eObject,
                                                        EReference eReference, IEPMResourceHandle referenceHandle) throws EPMException
    {
        Object existingReferences = eObject.eGet(eReference);
        // For a unique definition the feature is cleared outright, whatever handle was passed,
        // since it can hold only one value.
        if (elementDefinition.isUnique())
        {
            eObject.eSet(eReference, null);
        }
        else
        {       
            List objectValues = (List)existingReferences;
            Iterator iterator = objectValues.iterator();
            boolean found = false;
            while (iterator.hasNext() && !found)
            {
                Object value = iterator.next();
                // Entries are matched by item id, so any handle object naming the same item is
                // removed; only the first match is taken.
                if (value != null && 
                        ((ItemHandle)value).getItemId().equals(((AbstractEPMResourceHandle)referenceHandle).getHandle().getItemId()))
                {
                        // The value is removed from the live list and a copy is set back. The loop
                        // then ends through found before next() is called again.
                        objectValues.remove(value);
                        Object newValue = new ArrayList();
                        ((ArrayList)newValue).addAll(objectValues);
                        eObject.eSet(eReference, newValue);
                        found = true; 
                }
            }
        }
        // Set even when no entry matched, so a removal of an absent handle still marks the working
        // copy as modified.
        this.fModified = true;
    }
    
    /**
     * Method will return EReference for a given name
     * @param name -- EReference
     */
    protected EReference getEReference (String name) throws EPMException
    {
        // The map is filled by the constructors from the factory; a name missing from it raises
        // REFERENCE_NOT_FOUND instead of returning null.
        EReference reference = (EReference)this.attributesMap.get(name);
        if (reference == null)
        {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND", name);
            throw e;
        }
        return reference;
    }

    /**
     * @return the modified
     */
    protected Date modified()
    {
        // Null for resources created from a URI or definition rather than wrapped around an
        // existing item.
        return modified;
    }
    
    /**
     * A non-static inner class, so it reads fResource, fResourceDefinition and isCreate and calls
     * the outer link methods directly. Both maps are keyed by definition and hold handles in the
     * order they were recorded.
     */
    private class EPMResourceLinks
    {
        private Map<ILinkDefinition, List<IEPMResourceHandle>> fCreatedLinks = null;
        private Map<ILinkDefinition, List<IEPMResourceHandle>> fDeletedLinks = null;
        
        public EPMResourceLinks()
        {
            this.fCreatedLinks = new HashMap<ILinkDefinition, List<IEPMResourceHandle>>();
            this.fDeletedLinks = new HashMap<ILinkDefinition, List<IEPMResourceHandle>>();
        }
        
        private void addLink(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle) throws EPMException
        {
            // The pending list is looked up once and passed to both validation and recording, so
            // validation sees earlier additions for the same definition.
            List<IEPMResourceHandle> newlyAddedLinks = this.fCreatedLinks.get(linkDefinition);
            validateLinkCreation(linkDefinition, resourceHandle, newlyAddedLinks);
            addLinkWithoutValidation(linkDefinition, resourceHandle, newlyAddedLinks);
        }        
        
        private void replaceLink(ILinkDefinition linkDefinition, EPMResourceHandle oldResource, EPMResourceHandle newResource) throws EPMException
        {
            List<IEPMResourceHandle> deletedLinks = this.fDeletedLinks.get(linkDefinition);
            List<IEPMResourceHandle> newlyAddedLinks = this.fCreatedLinks.get(linkDefinition);
            
            // All checks run before either mutation, so a failed replacement changes neither the
            // deletion nor the addition record.
            validateLinkReplacement(linkDefinition, oldResource, newResource, newlyAddedLinks, deletedLinks);
            
            deleteLinkWithoutValidation(linkDefinition, oldResource, deletedLinks);
            addLinkWithoutValidation(linkDefinition, newResource, newlyAddedLinks);
        }
        
        private void deleteLink(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle) throws EPMException
        {
            List<IEPMResourceHandle> deletedLinks = this.fDeletedLinks.get(linkDefinition);
            validateLinkRemoval(linkDefinition, resourceHandle, deletedLinks);
            deleteLinkWithoutValidation(linkDefinition, resourceHandle, deletedLinks);
        }
        
        private void addLinkWithoutValidation(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle, 
                List<IEPMResourceHandle> newlyAddedLinks) throws EPMException
        {
            // EMF-reference links are also written into the working copy. If getEReference throws
            // here, the created list has not yet been touched.
            if (EPMResourceUtil.isReferenceToEObject(linkDefinition))
            {
                setReference((EObject)fResource, getEReference(linkDefinition.getName()), resourceHandle
                            , linkDefinition);
            }
            
            // The first addition for a definition creates its list; putting an existing list back
            // into the map again is harmless.
            if (newlyAddedLinks == null)
            {
                newlyAddedLinks = new ArrayList<IEPMResourceHandle>();
            }
            
            newlyAddedLinks.add(resourceHandle);
            
            this.fCreatedLinks.put(linkDefinition, newlyAddedLinks);
        }
        
        private void deleteLinkWithoutValidation(ILinkDefinition linkDefinition, 
                EPMResourceHandle resourceHandle, List<IEPMResourceHandle> deletedLinks) throws EPMException
        {
            // Mirrors the addition path: the reference is removed from the working copy before the
            // handle is added to the deletion list.
            if (EPMResourceUtil.isReferenceToEObject(linkDefinition))
            {
                removeReferenceWithoutValidation(linkDefinition, (EObject)fResource, getEReference(linkDefinition.getName())
                            , resourceHandle);
            }
            
            if (deletedLinks == null)
            {
                deletedLinks = new ArrayList<IEPMResourceHandle>();
            }
            
            deletedLinks.add(resourceHandle);
            
            this.fDeletedLinks.put(linkDefinition, deletedLinks);
        }
        
        private void validateLinkCreation(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle, 
                List<IEPMResourceHandle> newlyAddedLinks) throws EPMException
        {
            // Checks run in this order: derived, duplicate among pending additions, uniqueness on
            // the linked resource's side, then the create-mode or existing-resource checks. The
            // first failure stops the rest.
            validateLinkForNonDerived(linkDefinition);

            validateLinkCreationForAlreadyAdded(linkDefinition, resourceHandle, newlyAddedLinks);
            
            // always do this check regardless of create of update of resource
            validateLinkCreationForUniquenessFromTheLinkedResource(linkDefinition, resourceHandle);        
            
            // A new resource has no stored links, so only pending additions count; an existing
            // resource is checked against what getLinkedResources and the server report.
            if (isCreate)
            {
                validateLinkCreationForNewResource(linkDefinition, resourceHandle, newlyAddedLinks);
            }
            else
            {
                // this is the full check
                validateLinkCreationForExistingResource(linkDefinition, resourceHandle);            
            }
        }        
    
        private void validateLinkCreationForExistingResource(ILinkDefinition linkDefinition, 
                EPMResourceHandle resourceHandle) throws EPMException
        {
            validateLinkCreationForExistingResourceForNonExistence(linkDefinition, resourceHandle);
            validateLinkCreationForExistingResourceForUniqueness(linkDefinition);
        }
    
        private void validateLinkCreationForExistingResourceForUniqueness(ILinkDefinition linkDefinition) throws EPMException
        {
            // For a unique definition, any non-empty result rejects the addition.
            IEPMResourceHandle[] linkedResources = AbstractEPMLinkedResource.this.getLinkedResources(linkDefinition);
            if (linkDefinition.isUnique() && (linkedResources != null) && (linkedResources.length > 0))
            {
                // there's already a valid link and this is unique
                EPMException exception = createUniqueLinkException(linkDefinition);
                throw exception;
            }
        }
    
        private void validateLinkCreationForExistingResourceForNonExistence(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle) throws EPMException
        {
            // Rejects adding a link to a target that is already linked under the same definition,
            // as reported by linkExists.
            if (linkExists(linkDefinition, resourceHandle))
            {
                EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                        "CANNOT_CREATE_MORE_THAN_ONE_LINK_SAME_TYPE_SAME_RESOURCES", linkDefinition.getName());
                throw exception;
            }
        }       
        private void validateLinkCreationForNewResource(ILinkDefinition linkDefinition, 
                IEPMResourceHandle resourceHandle, List<IEPMResourceHandle> newlyAddedLinks) throws EPMException
        {
            // a new resource has no stored links yet, so only the newly added ones are checked
            validateLinkCreationForNewResourceForUniqueness(linkDefinition, newlyAddedLinks);
            
        }
        
        private void validateLinkCreationForNewResourceForUniqueness(ILinkDefinition linkDefinition, 
                List<IEPMResourceHandle> newlyAddedLinks) throws EPMException
        {
            validateLinkCreationForUniquenessFromNewlyAdded(linkDefinition, newlyAddedLinks);            
        }
        
        private void validateLinkCreationForUniquenessFromNewlyAdded(ILinkDefinition linkDefinition, 
                List<IEPMResourceHandle> newlyAddedLinks) throws EPMException
        {
            // With a unique definition, any pending addition blocks another: adding A passes, then
            // adding B sees the list [A] and fails.
            if ((newlyAddedLinks != null) && (newlyAddedLinks.size() > 0) && linkDefinition.isUnique())
            {
                // there's already a valid link and this is unique
                EPMException exception = createUniqueLinkException(linkDefinition);
                throw exception;
            }               
        }
        
        private void validateLinkCreationForUniquenessFromTheLinkedResource(ILinkDefinition linkDefinition,
                EPMResourceHandle resourceHandle) throws EPMException
        {
            // Applies only to unique definitions with an id. The counterpart definition is looked
            // up on the target's side in the opposite direction, so a source-to-target link asks
            // for the target-to-source definition.
            if (linkDefinition.isUnique() && linkDefinition.getId() != null)
            {
                ILinkDefinition linkDefinitionForLinkedRes = 
                    resourceHandle.getResourceDefinition().getLinkDefintionById(linkDefinition.getId(), 
                            linkDefinition.isSourceToTarget() ? false : true);
                
                // do we have a definition and is it unique?
                if (linkDefinitionForLinkedRes != null && 
                        linkDefinitionForLinkedRes.isUnique())
                {
                    // if so, check to see if this linked resource has other linked resources
                    IEPMResourceHandle[] linkedResourceHandles = AbstractEPMLinkedResource.this.getEPMServer().getLinkedResources(resourceHandle, linkDefinitionForLinkedRes);                  
                    // Any non-null answer from the server, an empty array included, is treated as
                    // an existing link and rejects the addition.
                    if (linkedResourceHandles != null)
                    {
                        EPMException exception = createUniqueLinkException(linkDefinition);
                        throw exception;
                    }
                }
            }        
        }
        
        private void validateLinkCreationForAlreadyAdded(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle, List<IEPMResourceHandle> newlyAddedLinks) throws EPMException
        {
            // make sure the exact same link hasn't been created
            if ((newlyAddedLinks != null) && (newlyAddedLinks.size() > 0))
            {
                for (IEPMResourceHandle alreadyAddedLink : newlyAddedLinks)
                {
                    // Compares item ids, so two distinct handle objects for the same item count as
                    // the same link; entries that are not EPMResourceHandle are skipped.
                    if (alreadyAddedLink instanceof EPMResourceHandle && ((EPMResourceHandle)alreadyAddedLink).getHandle().getItemId().equals(resourceHandle.getHandle().getItemId()))
                    {
                        // We've got a violation, so send an exception
                        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "CANNOT_ADD_SAME_LINK_MORE_THAN_ONCE",
                                    linkDefinition.getName(), fResourceDefinition.getName());
                        throw e;
                    }
                }
            }        
        }

        private void validateLinkForNonDerived(ILinkDefinition linkDefinition) throws EPMException
        {
            // Derived links can never be added, removed or replaced; all three validation paths
            // start with this check.
            if (linkDefinition.isDerived())
            {
                EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "CANNOT_CREATE_DELETE_REPLACE_DERIVED_LINK",
                            linkDefinition.getName(), fResourceDefinition.getName());
                throw e;
            }        
        }
        
        private void validateLinkRemoval(ILinkDefinition linkDefinition, 
                EPMResourceHandle resourceHandle, List<IEPMResourceHandle> removedLinks) throws EPMException
        {
            // The cheap in-memory checks run first; the create-mode check rejects before
            // linkExists issues a server query.
            validateLinkForNonDerived(linkDefinition);
            validateLinkRemovalForAlreadyRemoved(linkDefinition, resourceHandle, removedLinks);
            validateLinkRemovalForResourceExistence(linkDefinition);
            validateLinkRemovalForLinkExistence(linkDefinition, resourceHandle);
            validateLinkRemovalForMandatoryType(linkDefinition);
        }
    
        private void validateLinkRemovalForResourceExistence(ILinkDefinition linkDefinition) throws EPMException
        {
            if (isCreate)
            {
                EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                        "CANNOT_DELETE_LINK_DURING_CREATE_RESOURCE", linkDefinition.getName(), fResourceDefinition
                                .getName());
                throw exception;
            }               
        }
    
        private void validateLinkRemovalForLinkExistence(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle) throws EPMException
        {
            if (!linkExists(linkDefinition, resourceHandle))
            {
                EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                        "CANNOT_DELETE_LINK_DOES_NOT_EXIST", linkDefinition.getName(), fResourceDefinition
                                .getName());
                throw exception;
            }               
        }
        
        private void validateLinkRemovalForMandatoryType(ILinkDefinition linkDefinition) throws EPMException
        {
            // Links mandatory for create can never be removed through this path, even on an
            // existing resource.
            if (linkDefinition.isMandatoryForCreate() ) 
            {
                EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                        "CANNOT_DELETE_MANDATORY_LINK", linkDefinition.getName(), fResourceDefinition
                                .getName());
                throw exception;
            }
        }
        
        private void validateLinkRemovalForAlreadyRemoved(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle, List<IEPMResourceHandle> removedLinks) throws EPMException
        {
            // make sure that the same link isn't being removed twice
            if (removedLinks != null && removedLinks.size() > 0)
            {
                for (IEPMResourceHandle alreadyRemoved : removedLinks)
                {
                    // Same id comparison as for additions, applied to pending deletions, so one
                    // target cannot be removed twice before the record is cleared.
                    if (alreadyRemoved instanceof EPMResourceHandle && ((EPMResourceHandle)alreadyRemoved).getHandle().getItemId().equals(resourceHandle.getHandle().getItemId()))
                    {
                        // We've got a violation, so send an exception
                        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "CANNOT_ADD_SAME_LINK_MORE_THAN_ONCE",
                                    linkDefinition.getName(), fResourceDefinition.getName());
                        throw e;
                    }
                }            
            }
        }
        
        private void validateLinkReplacement(ILinkDefinition linkDefinition, EPMResourceHandle oldResource, 
                EPMResourceHandle newResource, List<IEPMResourceHandle> newlyAddedLinks, 
                List<IEPMResourceHandle> removedLinks) throws EPMException
        {
            // The mandatory check of removal is not applied here, so a mandatory link can be
            // replaced even though it cannot be removed; the linked-side uniqueness check is not
            // run either.
            validateLinkForNonDerived(linkDefinition);
            // verify that you haven't already deleted the old link
            validateLinkRemovalForAlreadyRemoved(linkDefinition, oldResource, removedLinks);
            validateLinkRemovalForResourceExistence(linkDefinition);
            
            // make sure that the link you're replacing exists
            validateLinkRemovalForLinkExistence(linkDefinition, oldResource);
    
            // you don't have a replacement link type anywhere else
            validateLinkCreationForUniquenessFromNewlyAdded(linkDefinition, newlyAddedLinks);
            
            // you can't replace a link with the same target
            validateLinkCreationForExistingResourceForNonExistence(linkDefinition, newResource);
        }
       
        /**
         * Uses one of two strategies depending on whether the definition has a non-empty id; both
         * compare by item identity, not handle object.
         */
        private boolean linkExists(ILinkDefinition linkDefinition, EPMResourceHandle resourceHandle) throws EPMException
        {
            boolean found = false; 
            // does the link definition have an ID?
            if (linkDefinition.getId() != null && !"".equals(linkDefinition.getId()))
            {
                IItemHandle source = AbstractEPMLinkedResource.this.getHandle();
                IItemHandle target = resourceHandle.getHandle();
                // The server is always asked with source first, so for this resource X, target Y
                // and a target-to-source definition, the query becomes getLinkBetween(Y, X, id).
                if (!linkDefinition.isSourceToTarget())
                {
                    source = resourceHandle.getHandle();
                    target = AbstractEPMLinkedResource.this.getHandle();
                }
                if (AbstractEPMLinkedResource.this.getEPMServer().getLinkBetween(source, target, linkDefinition.getId()) != null)
                {
                    found = true;
                }
            }
            else
            {
                // this is a heavy weight query
                // there's no way of doing smarter validation if you don't have an actual definition ID
                IEPMResourceHandle[] existingLinks = AbstractEPMLinkedResource.this.getLinkedResources(linkDefinition);
                if (existingLinks != null)
                {
                    for (int i = 0; i < existingLinks.length && !found; i++) 
                    {
                        if (((AbstractEPMResourceHandle)existingLinks[i]).getHandle().getItemId().equals(resourceHandle.getHandle().getItemId()))
                        {
                            found = true;
                        }
                    }
                }
            }
            return found;        
        }
        
        /**
         * Builds the exception without throwing it, so each caller throws it itself.
         */
        private EPMException createUniqueLinkException(ILinkDefinition linkDefinition) 
        {
            // there's already a valid link and this is unique
            EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE, "CANNOT_ADD_MORE_THAN_ONE_LINK", linkDefinition.getName(),
                    fResourceDefinition.getName());
            return exception;
        }
    }
    
    protected IEPMServer getEPMServer() throws EPMException
    {
        // The service is fetched from the factory on every call; nothing here caches it.
        return getEPMFactory().getService(IEPMServer.class);
    }
}
