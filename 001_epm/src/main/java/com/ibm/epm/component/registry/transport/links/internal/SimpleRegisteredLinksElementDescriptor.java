/*
 * Keeps registered link descriptors in a HashMap keyed by each descriptor's ID attribute, and
 * answers lookups, listing, removal and linked-resource queries against that map. Every read or
 * write of the map happens inside a synchronized block on the map itself, so the map object is the
 * one lock that all methods share. Registration is first-wins: a descriptor whose ID is already
 * present is refused instead of replacing the entry. getLinkedResource builds on isRegisteredLink
 * and getLinkElementDescriptor and holds the lock across both calls.
 */
package com.ibm.epm.component.registry.transport.links.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of the EPM Registered Links Element Descriptor
 * (IRegisteredLinksElementDescriptor) class.
 */
public class SimpleRegisteredLinksElementDescriptor
    implements IRegisteredLinksElementDescriptor
{
    public SimpleRegisteredLinksElementDescriptor()
    {
        // Pre-sizes the map for ten links. The estimate gives 14, which HashMap rounds up to a
        // 16-slot table; at the default 0.75 load factor that table holds 12 entries, so ten fit
        // without a resize.
        int size = estimateHashedCollectionSize(DEFAULT_REGISTERED_LINKS_COUNT);
                 
        Map<String, ILinkElementDescriptor> registeredLinksMap = new HashMap<String, ILinkElementDescriptor>(size);      
                 
        setRegisteredLinksMap(registeredLinksMap);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#registerLinkElementDescriptor(com.ibm.epm.component.registry.transport.links.internal.ILinkElementDescriptor)
     */
    public boolean registerLinkElementDescriptor(
        ILinkElementDescriptor descriptor)
    {
        Map<String, ILinkElementDescriptor> registeredLinksMap = getRegisteredLinksMap();
        
        boolean registered =
            registerLinkElementDescriptor(descriptor, registeredLinksMap);
        
        return registered;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#getRegisteredLinkElementDescriptors()
     */
    public List<ILinkElementDescriptor> getRegisteredLinkElementDescriptors()
    {
        // The values are copied into a new ArrayList while the lock is held. Callers get a
        // snapshot they can iterate or change without affecting the map or racing other threads.
        // The order follows HashMap iteration, not registration order. An empty map gives an empty
        // list, never null.
        Map<String, ILinkElementDescriptor> registeredLinksMap = getRegisteredLinksMap();
        List<ILinkElementDescriptor> registeredDescriptors = null;
        
        synchronized(registeredLinksMap)
        {
            Collection<ILinkElementDescriptor> registeredDescriptorValuesCollection = registeredLinksMap.values();
            
            int registeredDescriptorValuesCount = registeredDescriptorValuesCollection.size();

            registeredDescriptors =
                new ArrayList<ILinkElementDescriptor>(registeredDescriptorValuesCount);
            
            registeredDescriptors.addAll(registeredDescriptorValuesCollection);
        }
        
        return registeredDescriptors;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#getLinkElementDescriptor(java.lang.String)
     */
    public ILinkElementDescriptor getLinkElementDescriptor(String id)
    {
        // A null ID is rejected here, while isRegisteredLink accepts null and simply looks it up.
        if (id == null)
        {
            throw new IllegalArgumentException("link ID must not be null"); //$NON-NLS-1$
        }

        Map<String, ILinkElementDescriptor> registeredLinksMap = getRegisteredLinksMap();
        ILinkElementDescriptor registeredDescriptor = null;

        synchronized (registeredLinksMap)
        {
            registeredDescriptor = registeredLinksMap.get(id);
        }

        return registeredDescriptor;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#removeLinkElementDescriptor(com.ibm.epm.component.registry.transport.links.internal.ILinkElementDescriptor)
     */
    public void removeLinkElementDescriptor(ILinkElementDescriptor descriptor)
    {
        if (descriptor == null)
        {
            throw new IllegalArgumentException("descriptor must not be null"); //$NON-NLS-1$
        }

        Map<String, ILinkElementDescriptor> registeredLinksMap = getRegisteredLinksMap();

        // Removal goes by ID: whatever descriptor is stored under this ID is removed, even if it
        // is a different instance from the argument. An ID that is not registered leaves the map
        // unchanged.
        String ID = descriptor.getIDAttribute();

        synchronized (registeredLinksMap)
        {
            registeredLinksMap.remove(ID);
        }
    }
    
    /**
     * The null checks run before the lock is taken, so a bad argument throws without touching the
     * map.
     */
    private <T extends ILinkElementDescriptor> boolean registerLinkElementDescriptor(T descriptor, Map<String, T> registeredLinksMap)
    {
        if (descriptor == null)
        {
            throw new IllegalArgumentException("descriptor must not be null"); //$NON-NLS-1$
        }
        if (registeredLinksMap == null)
        {
            throw new IllegalArgumentException("map must not be null"); //$NON-NLS-1$
        }

        String ID = descriptor.getIDAttribute();

        boolean registered = false;

        // The containsKey test and the put run under one lock, so two threads registering the same
        // ID cannot both succeed.
        synchronized (registeredLinksMap)
        {
            boolean hasLinkElementDescriptorBeenRegistered = registeredLinksMap.containsKey(ID);

            if (hasLinkElementDescriptorBeenRegistered == false)
            {
                registeredLinksMap.put(ID, descriptor);

                registered = true;
            }
        }

        return registered;
    }

    // This allows for 75% capacity
    private final int estimateHashedCollectionSize(int capacity)
    {
        // Worked case: for 10, (10 * 4) / 3 is 13 with integer division, plus 1 gives 14, and 14 *
        // 0.75 = 10.5 holds ten entries. Zero or a negative count yields 0.
        int size = 0;

        if (capacity > 0)
        {
            size = ((capacity * 4) / 3) + 1;
        }

        return size;
    }

    private Map<String, ILinkElementDescriptor> getRegisteredLinksMap()
    {
        return registeredLinksMap;
    }

    private void setRegisteredLinksMap(
        Map<String, ILinkElementDescriptor> registeredLinksMap)
    {
        this.registeredLinksMap = registeredLinksMap;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#isRegisteredLink(java.lang.String)
     */
    public boolean isRegisteredLink(String id)
    {
        Map<String, ILinkElementDescriptor> registeredLinksMap = getRegisteredLinksMap();
        boolean registered = false;

        synchronized (registeredLinksMap)
        {
            registered = registeredLinksMap.containsKey(id);
        }
        
        return registered;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#getLinkedResource(java.lang.String)
     */
    public String getLinkedResource(String id)
        throws EPMExtensionRegistryException
    {
        String resource = null;
        
        ILinkElementDescriptor link = null;

        // Java monitors are reentrant, so the synchronized blocks inside isRegisteredLink and
        // getLinkElementDescriptor take this same lock again without blocking. Holding it across
        // both calls stops another thread from removing the link between the check and the fetch.
        synchronized (getRegisteredLinksMap())
        {
            if (isRegisteredLink(id))
            {
                link = getLinkElementDescriptor(id);
            }
        }

        // link is non-null only when the ID was found under the lock. Any ID that is not
        // registered ends in EPMExtensionRegistryException.
        if (link != null)
        {
            resource = link.getLinkedResourceAttribute();
        }
        else
        {
            // The text comes from the LINK_NOT_REGISTERED message key and is generated without the
            // ID as an argument.
            String message =
                MessagingUtil.generateMessage(
                    Messages.INSTANCE,
                    "LINK_NOT_REGISTERED"); //$NON-NLS-1$
            throw new EPMExtensionRegistryException(message);
        }
        
        return resource;
    }

    /**
     * Assigned once, in the constructor, and never replaced, so every method locks on the same
     * object.
     */
    private Map<String, ILinkElementDescriptor> registeredLinksMap;

    /**
     * Only a sizing hint: more links can still be registered, and the map grows as needed.
     */
    private static final int DEFAULT_REGISTERED_LINKS_COUNT = 10;
}
