/*
 * Keeps predecessor descriptors in a HashMap keyed by each descriptor's URI attribute, and answers
 * lookups, listing, removal and membership queries against it. Every access to the map is
 * synchronized on the map itself, so that one object is the lock all methods share. Adding is
 * first-wins: a descriptor whose URI is already present is refused and the existing entry is kept.
 * getPredecessors and isPredecessor work from the map's keys alone, without consulting the
 * descriptors.
 */
package com.ibm.epm.component.registry.transport.predecessors.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of valid predecessors element descriptor
 * (IValidPredecessorsElementDescriptor) class.
 */
public class SimpleValidPredecessorsElementDescriptor
    implements IValidPredecessorsElementDescriptor
{
    public SimpleValidPredecessorsElementDescriptor()
    {
        // Sizing for ten URIs: the estimate gives 14, HashMap rounds that up to 16 slots, and the
        // default 0.75 threshold of 12 holds ten entries without resizing.
        int size = estimateHashedCollectionSize(DEFAULT_PREDECESSOR_URIS_COUNT);
                 
        Map<String, IPredecessorElementDescriptor> parentUrisMap = new HashMap<String, IPredecessorElementDescriptor>(size);      
                 
        setPredecessorUrisMap(parentUrisMap);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#addPredecessorElementDescriptor(com.ibm.epm.component.registry.transport.predecessors.internal.IPredecessorElementDescriptor)
     */
    public boolean addPredecessorElementDescriptor(
    		IPredecessorElementDescriptor descriptor)
    {
        Map<String, IPredecessorElementDescriptor> predecessorUrisMap = getPredecessorUrisMap();
        
        boolean added =
            addPredecessorElementDescriptorToMap(descriptor, predecessorUrisMap);
        
        return added;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#getPredecessorElementDescriptors()
     */
    public List<IPredecessorElementDescriptor> getPredecessorElementDescriptors()
    {
        // A copy is made under the lock, so the returned list is a snapshot that is independent of
        // later changes. Its order is HashMap order, and an empty map gives an empty list.
        Map<String, IPredecessorElementDescriptor> predecessorUrisMap = getPredecessorUrisMap();
        List<IPredecessorElementDescriptor> addedDescriptors = null;
        
        synchronized(predecessorUrisMap)
        {
        	Collection<IPredecessorElementDescriptor> addedDescriptorsValuesCollection = 
        		predecessorUrisMap.values();
            
            int addedDescriptorsValuesCount = addedDescriptorsValuesCollection.size();

            addedDescriptors =
                new ArrayList<IPredecessorElementDescriptor>(addedDescriptorsValuesCount);
            
            addedDescriptors.addAll(addedDescriptorsValuesCollection);
        }
        
        return addedDescriptors;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#getPredecessorElementDescriptor(java.lang.String)
     */
    public IPredecessorElementDescriptor getPredecessorElementDescriptor(String uri)
    {
        // A null URI is rejected here, while isPredecessor accepts null and just reports whether
        // it is a key.
        if (uri == null)
        {
            throw new IllegalArgumentException("predecessor Uri must not be null"); //$NON-NLS-1$
        }

        Map<String, IPredecessorElementDescriptor> predecessorUrisMap = getPredecessorUrisMap();
        IPredecessorElementDescriptor addedDescriptor = null;

        synchronized (predecessorUrisMap)
        {
            addedDescriptor = predecessorUrisMap.get(uri);
        }

        return addedDescriptor;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#removePredecessorElementDescriptor(com.ibm.epm.component.registry.transport.predecessors.internal.IPredecessorElementDescriptor)
     */
    public void removePredecessorElementDescriptor(
    		IPredecessorElementDescriptor descriptor)
    {
        if (descriptor == null)
        {
            throw new IllegalArgumentException("descriptor must not be null"); //$NON-NLS-1$
        }

        Map<String, IPredecessorElementDescriptor> predecessorUrisMap = getPredecessorUrisMap();

        // Removal goes by URI: whatever descriptor is stored under this URI is removed, even if it
        // is a different instance. A URI that is not present changes nothing.
        String uri = descriptor.getUriAttribute();

        synchronized (predecessorUrisMap)
        {
        	predecessorUrisMap.remove(uri);
        }
    }
    
    /**
     * Arguments are checked before the lock is taken; the containsKey test and the put then run
     * under one lock, so the same URI cannot be added twice by racing threads.
     */
    private <T extends IPredecessorElementDescriptor> boolean addPredecessorElementDescriptorToMap(T descriptor, Map<String, T> addedDescriptorsMap)
    {
        if (descriptor == null)
        {
            throw new IllegalArgumentException("descriptor must not be null"); //$NON-NLS-1$
        }
        if (addedDescriptorsMap == null)
        {
            throw new IllegalArgumentException("map must not be null"); //$NON-NLS-1$
        }

        String uri = descriptor.getUriAttribute();

        boolean added = false;

        synchronized (addedDescriptorsMap)
        {
            boolean hasPredecessorElementDescriptorBeenAdded = addedDescriptorsMap.containsKey(uri);

            if (hasPredecessorElementDescriptorBeenAdded == false)
            {
            	addedDescriptorsMap.put(uri, descriptor);

                added = true;
            }
        }

        return added;
    }

    // This allows for 75% capacity
    private final int estimateHashedCollectionSize(int capacity)
    {
        // For 10: (10 * 4) / 3 = 13 with integer division, plus 1 gives 14, and 14 * 0.75 = 10.5
        // covers ten entries. A count of zero or less yields 0.
        int size = 0;

        if (capacity > 0)
        {
            size = ((capacity * 4) / 3) + 1;
        }

        return size;
    }

    private Map<String, IPredecessorElementDescriptor> getPredecessorUrisMap()
    {
        return predecessorsUrisMap;
    }

    private void setPredecessorUrisMap(
        Map<String, IPredecessorElementDescriptor> parentUrisMap)
    {
    	this.predecessorsUrisMap = parentUrisMap;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#getPredecessors()
     */
    public String[] getPredecessors()
    {
    	 // The array is sized and filled while the lock is held, so its length matches the key
    	 // count at that moment. The lock is released when the return leaves the block. Order is
    	 // HashMap order, not the order of adding.
    	 Map<String, IPredecessorElementDescriptor> predecessorUrisMap = getPredecessorUrisMap(); 
         synchronized (predecessorUrisMap)
         {
             return predecessorUrisMap.keySet().toArray(new String[predecessorUrisMap.size()]);
         }
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#isPredecessor(java.lang.String)
     */
    public boolean isPredecessor(String predecessorUri)
    {
        Map<String, IPredecessorElementDescriptor> predecessorUrisMap = getPredecessorUrisMap();
        boolean isPredecessor = false;

        synchronized (predecessorUrisMap)
        {
            // This is an exact-key membership test across all stored URIs, so case and any
            // trailing characters must match.
            isPredecessor = predecessorUrisMap.containsKey(predecessorUri);
        }
        
        return isPredecessor;
    }

    /**
     * Assigned once, in the constructor, and never replaced, which keeps the lock object stable.
     */
    private Map<String, IPredecessorElementDescriptor> predecessorsUrisMap;

    /**
     * A sizing hint only; the map grows if more URIs are added.
     */
    private static final int DEFAULT_PREDECESSOR_URIS_COUNT = 10;
}
