/*
 * Wraps a loaded Jazz repository item as an EPM resource and caches values that callers push into
 * it: plain and derived attribute values, linked resource handles, and references that are
 * resolved and loaded when they arrive. The populateWith methods and addDerivedAttribute fill
 * three maps keyed by definitions taken from the resource definition, and reject unknown names
 * with an EPMException. The getLoaded methods then read those maps, and fall back to the item
 * itself for non-derived attributes and links that were never populated. Building from an item
 * also copies the title and location from the item's self link. The edit and change-tracking
 * operations at the end only throw.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.internal.AbstractEPMLinkedResource;
import com.ibm.epm.component.transport.resource.internal.EPMReferenceResource;
import com.ibm.epm.component.transport.resource.internal.EPMResource;
import com.ibm.epm.component.transport.resource.internal.EPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.IEPMInternalResource;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * T is the wrapped Jazz item type; getJazzItem casts the stored item to T without a check, which
 * the class-wide unchecked suppression covers.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractEPMJazzResource<T extends IItem> extends AbstractEPMLinkedResource implements IEPMResource, IEPMLoadedResource {

    /* JAVA BEAN FIELDS */
    
    /*
     * Attributes, Association and Links map values are cached and updated/created on demand.
     */
    Map<IAttributeDefinition, Object> fAttributes; // cached attribute values
    /**
     * Link handles per link definition, set by populateWithLinks; an array with more than one
     * entry is stored already sorted, and a cached entry stops getLoadedLinks from asking the item
     * again.
     */
    Map<ILinkDefinition, IEPMResourceHandle[]> fLinks; // cached linked resources
    /**
     * Loaded reference resources per reference definition, created on first use, filled by
     * populateWithReferences, and handed out as the live map by getLoadedReferences.
     */
    Map<IReferenceDefinition, IEPMLoadedResource[]> fReferences; // cached references
    /**
     * Values for derived attributes only, from populateWithAttribute or addDerivedAttribute;
     * getLoadedAttributes reads derived attributes from nowhere else, so a derived attribute never
     * stored here is absent from its result.
     */
    Map<IAttributeDefinition, Object> fAdditionalAttributes; // derived attributes that the method getLoadedAttributes will return
    
    /**
     * The super call must set the item and the resource service first, because setSelfAttributes
     * reads both to fill title and location.
     */
    protected AbstractEPMJazzResource(T resource) throws EPMException {
        super(resource);         
        setSelfAttributes();
    }
    
    /**
     * setSelfAttributes is not called on this path, so this class sets no title or location for a
     * resource built from a URI.
     */
    protected AbstractEPMJazzResource(String resourceUri) throws EPMException {
        super(resourceUri);         
    }
    
    @Override
    protected IResourceDefinition getResourceDefinition(IItem resource) throws EPMException{
        // The definition is found in two steps through the EPM factory: first the item's EPM
        // resource URI, then the definition registered for that URI.
        String uri = getEPMFactory().getEPMResourceUri(resource);
        return getEPMFactory().getResourceDefinition(uri);
    }

    /**
     * @return com.ibm.team.repository.common.IItem
     */
    public T getJazzItem() {
        return (T)fResource;
    }
    
    
    
    // ================================================= 
    // IEPMResource Interface Methods
    // =================================================    
    
    public IEPMResource createReference(String referenceName) throws EPMException {
        // A name missing from the resource definition throws instead of returning null; this
        // method does not itself add the new reference resource to fReferences.
        IReferenceDefinition referenceDefinition = fResourceDefinition.getReferenceDefinition(referenceName);
        if (referenceDefinition != null) {
            return new EPMReferenceResource(this, referenceDefinition);
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION", referenceName, fResourceDefinition.getName()); 
            throw e;                
        }
    }

    // ================================================= 
    // IEPMLoadedResource Interface Methods
    // =================================================
        
    
    public void populateWithAttribute(String attributeName, Object value) throws EPMException {
        // The definition's derived flag picks the map, and each map is created on first use; a
        // later call for the same attribute overwrites the earlier value. A null value is stored
        // too: for a non-derived attribute containsKey then holds, so getLoadedAttributes takes
        // the cached null, leaves the attribute out, and never reads the item for it.
        IAttributeDefinition attributeDefinition = fResourceDefinition.getAttributeDefinition(attributeName);
        if (attributeDefinition != null) {
            if (attributeDefinition.isDerived()) {
                if ( fAdditionalAttributes == null ) {
                    fAdditionalAttributes = new HashMap<IAttributeDefinition, Object>();
                }
                fAdditionalAttributes.put(attributeDefinition, value);
            } else {
                if (fAttributes == null) {
                    fAttributes = new HashMap<IAttributeDefinition, Object>();
                }            
                fAttributes.put(attributeDefinition, value);
            }
            return;
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_IN_RESOURCE_DEFINITION", attributeName, fResourceDefinition.getName()); 
            throw e;                
        }
    }

    public void populateWithReferences(String referenceName, IEPMResourceHandle[] references, MessageContext messageContext) throws EPMException {
        // Unknown reference names throw. A null or empty array leaves any earlier cached
        // references untouched; otherwise the new array replaces the cached entry for this
        // definition.
        IReferenceDefinition referenceDefinition = fResourceDefinition.getReferenceDefinition(referenceName);
        if (referenceDefinition != null) {
            if (references != null && references.length > 0) {
                //sanity check to verify cardinality of the loaded reference
                if(referenceDefinition.isUnique() && references.length > 1) {
                    EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_RESOURCE_MORE_THAN_ONE_REF", fResourceDefinition.getName(), referenceDefinition.getName());
                    throw e;
                }
                //populate the references map with loaded reference IEPMResource entries
                IEPMLoadedResource[] loadedReferences = new IEPMLoadedResource[references.length];
                for(int i=0; i<references.length; i++){
                    IItem resolvedItem;
                    // A full resource already holds its item, while a bare handle is fetched from
                    // the server with a full profile of its item type; the casts require the
                    // concrete EPMResource or EPMResourceHandle types.
                    if(references[i] instanceof IEPMResource) {
                        resolvedItem = (IItem)((EPMResource)references[i]).getInternalResource();
                    } else {
                        IItemHandle itemHandle = ((EPMResourceHandle)references[i]).getHandle();
                        resolvedItem = getEPMServer().resolveIItemHandle(itemHandle, ResourceProfile.createFullProfile(itemHandle.getItemType()));
                    }
                	// Each item is wrapped as a reference owned by this resource and loaded at
                	// once; the map is written only after the loop, so a load that throws partway
                	// leaves nothing stored for this definition.
                	loadedReferences[i] = new EPMReferenceResource(resolvedItem, this, referenceDefinition);
                	//load the reference with the minimal amount of data
                	((IEPMInternalResource)loadedReferences[i]).load(messageContext);
                }
                
                //add new reference array to cached references map
                if (fReferences == null) {
                    fReferences = new HashMap<IReferenceDefinition, IEPMLoadedResource[]>();
                }            
                fReferences.put(referenceDefinition, loadedReferences);            
            }
            return;
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND", referenceName); 
            throw e;                
        }
    }

    public void populateWithLinks(String linkName, IEPMResourceHandle[] resources, MessageContext messageContext) throws EPMException {
        // Unknown link names throw; a null or empty array is ignored and any earlier entry is
        // kept, otherwise the stored array replaces earlier values.
        ILinkDefinition linkDefinition = fResourceDefinition.getLinkDefintion(linkName);
        if (linkDefinition != null) {
            if (resources != null && resources.length > 0) {
                // Sanity check to verify cardinality of the loaded links
                if(linkDefinition.isUnique() && resources.length > 1) {
                    EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_RESOURCE_MORE_THAN_ONE_LINK", fResourceDefinition.getName(), linkDefinition.getName());
                    throw e;
                }

                //add new link array to cached links map
                if (fLinks == null) {
                    fLinks = new HashMap<ILinkDefinition, IEPMResourceHandle[]>();
                }  
                IEPMResourceHandle[] sortedResources;
                // Sorting is left to the resource service of the first handle, so all handles are
                // expected to share one service; for example three handles are stored in the order
                // getSorted returns, while a single handle is stored as the caller's own array.
                if(resources.length > 1){
                    IEPMResourceService epmResourceService = resources[0].getResourceService();
                    sortedResources = epmResourceService.getSorted(resources);
                } else { // length == 1 here
                    sortedResources = resources;
                }
                fLinks.put(linkDefinition, sortedResources);
            }
            return;
        } else {
            EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE,"LINK_NOT_IN_RESOURCE_DEFINITION", linkName, fResourceDefinition.getName());
            throw e;                
        }
    }    
    
    /**
     * Stores new value for the derived attribute with name specified by the
     * <code>attributeName</code>, replacing any value already stored for it.
     * 
     * @param attributeName
     *            {@link String} name of the attribute
     * @param value
     *            {@link Object} updated value for the attribute
     * @throws EPMException
     *            if the attribute is not in the resource definition or is not derived
     */    
    public void addDerivedAttribute(String attributeName, Object value) throws EPMException {
        // Unlike populateWithAttribute, this refuses a non-derived attribute instead of putting it
        // in fAttributes.
        IAttributeDefinition attributeDefinition = fResourceDefinition.getAttributeDefinition(attributeName);
        if (attributeDefinition != null) {
            if(!attributeDefinition.isDerived()){
                EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_WORKITEM_ATTRIBUTE", attributeName);
                throw e;                                
            }
            if(fAdditionalAttributes == null){
                fAdditionalAttributes = new HashMap<IAttributeDefinition, Object>();
            }
            fAdditionalAttributes.put(attributeDefinition, value);
            return;
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_IN_RESOURCE_DEFINITION", attributeName, fResourceDefinition.getName());
            throw e;
        }
    }  
    
    /**
     * Gets the title of the resource
     * 
     * @return {@link String} title
     */
    @Override
    public String getTitle() {
        // This class sets it only in setSelfAttributes, which runs in the item constructor; it is
        // not set here when the self link is null or the URI constructor was used.
        return title;
    }

    /**
     * Gets the location of the resources
     * 
     * @return {@link String} location
     * */
    @Override
    public String getLocation() {
        // Filled from the self link's related href by setSelfAttributes, under the same conditions
        // as the title.
        return location;
    }
      
   /**
     * Gets the collection of all attributes of this resource. Loads attributes not already present.
     * 
     * @return {@link Map of IAttributeDefinition, Object} details of the attribute
     * @throws EPMException 
     */
    public Map<IAttributeDefinition, Object> getLoadedAttributes() throws EPMException {
        
        // The loop walks every attribute definition of the resource definition; a null definition
        // map or an empty collection of definitions gives the immutable empty map.
        Map<IAttributeDefinition, Object> loadedAttributes = null;
        
        if (fResourceDefinition.getAllAttributeDefinitions() != null) {
            
            Collection<IAttributeDefinition> allAttributes = fResourceDefinition.getAllAttributeDefinitions().values();
            if (allAttributes != null && !allAttributes.isEmpty()) {
                loadedAttributes = new HashMap<IAttributeDefinition, Object>();
                
                for (IAttributeDefinition attributeDefinition : allAttributes) {
                    Object value = null;

                    // handle derived attributes separately
                    if (attributeDefinition.isDerived()) {
                        // Derived values come only from what was populated, never from the item.
                        if (fAdditionalAttributes != null && fAdditionalAttributes.containsKey(attributeDefinition)) {
                            value = fAdditionalAttributes.get(attributeDefinition);
                        }
                    } else {
                        // First check the cache
                        // Attempt to load the attribute if it is not already present
                        if (fAttributes != null && fAttributes.containsKey(attributeDefinition)) {
                            value = fAttributes.get(attributeDefinition);
                        } else {
                            // Values fetched from the item are not written back to fAttributes, so
                            // each call reads the item again; a non-derived attribute that is
                            // neither cached nor mapped to an EMF attribute makes the whole call
                            // throw.
                            value = getValue(attributeDefinition);
                        }
                    }
                    // Null values are dropped; for example three definitions, one derived and
                    // never stored, one whose item value is null, and one with a value, give a
                    // result with one entry.
                    if(value != null){
                        loadedAttributes.put(attributeDefinition, value);
                    }
                }
            } 

        }
        
        // A non-empty result is a fresh mutable map, while an empty one becomes the shared
        // immutable empty map.
        if(loadedAttributes != null && loadedAttributes.size() > 0){
            return loadedAttributes;
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * Gets the collection of all the references for this resource.
     * 
     * @return {@link Map of IReferenceDefinition, IEPMLoadedResource[]}
     * @throws EPMException 
     */
    public Map<IReferenceDefinition, IEPMLoadedResource[]> getLoadedReferences() throws EPMException{
    	// The cached map itself is returned, not a copy, so a caller's changes to it alter this
    	// resource's references; only an absent or empty cache yields the immutable empty map.
    	if(fReferences != null && fReferences.size() > 0){
    		return fReferences;
    	} else {
            return Collections.emptyMap();
    	}
    }

    /**
     * Gets the collection of all the links for this resource.
     * 
     * @return {@link Map of ILinkDefinition, IEPMResourceHandle[]}
     * @throws EPMException 
     */
    public Map<ILinkDefinition, IEPMResourceHandle[]> getLoadedLinks() throws EPMException{
        
        // A cached link array wins; otherwise a non-derived link is fetched through
        // getLinkedResources, and a derived link that was never populated is left out of the
        // result.
        Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks = null;
        
        if (fResourceDefinition.getAllLinkDefinitions() != null) {
            Collection<ILinkDefinition> allLinks = fResourceDefinition.getAllLinkDefinitions().values();
            if (allLinks != null && !allLinks.isEmpty()) {
                loadedLinks = new HashMap<ILinkDefinition, IEPMResourceHandle[]>();
                for (ILinkDefinition linkDefinition : allLinks) {
                    //first check the cache
                    if (fLinks != null && fLinks.containsKey(linkDefinition)) {
                        loadedLinks.put(linkDefinition, fLinks.get(linkDefinition));
                    } else {
                        IEPMResourceHandle[] resourceHandles;

                        if (!linkDefinition.isDerived()) {
                            resourceHandles = getLinkedResources(linkDefinition);
                            if (resourceHandles != null && resourceHandles.length > 0) {
                                // Same cardinality rule as populateWithLinks, now for freshly
                                // fetched handles, which are neither sorted nor cached; a unique
                                // link with two handles makes the whole call throw.
                                if(linkDefinition.isUnique() && resourceHandles.length > 1){
                                    EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_RESOURCE_MORE_THAN_ONE_LINK", fResourceDefinition.getName(), linkDefinition.getName());
                                    throw e;
                                }
                                loadedLinks.put(linkDefinition, resourceHandles);
                            }
                        }
                    }
                }
            }
        }
        
        // Callers always get a read-only map, either empty or wrapping the new one, though the
        // arrays inside it are the same arrays held in fLinks or fetched.
        if (loadedLinks == null || loadedLinks.size() == 0) {
            loadedLinks = Collections.emptyMap();
        } else {
            loadedLinks = Collections.unmodifiableMap(loadedLinks);
        }
        
        return loadedLinks;
    }

    /**
     * ======================== PRIVATE METHODS ========================
     */
    
    /**
     * Fetches an attribute value for this resource from the underlying Jazz item.
     * 
     * @param attributeDefinition
     * @throws EPMException 
     */
    private Object getValue(IAttributeDefinition attributeDefinition) throws EPMException{

        // the return value
        Object returnValue = null;

        String attributeName = attributeDefinition.getName();

        // Check to see if there is a corresponding EAttribute for the passed attributeName.
        if (attributesMap != null && attributesMap.containsKey(attributeName)) {
            EAttribute attribute = (EAttribute) attributesMap.get(attributeName);
            EObject eObject = (EObject)fResource;
            returnValue = getAttributeValue(eObject, attribute, attributeDefinition);
        } else {
            // A name with no mapping is treated as an error, not as an absent value.
            EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_WORKITEM_ATTRIBUTE", attributeDefinition.getName());
            throw e;
        }

        return returnValue;
    }
    
    private Object getAttributeValue(EObject eObject, EAttribute attribute, IAttributeDefinition attributeDefinition) throws EPMException{
        
        // A null value passes through unchecked; otherwise an EMF Enumerator is replaced by its
        // literal string before the checks.
        Object objectValue = eObject.eGet(attribute);
        Object attributeValue = objectValue;
        if (objectValue != null) {
            // Check the type and validity of the objectValue
            IAttributeType<?> attributeType = attributeDefinition.getType();
            if (objectValue instanceof Enumerator) {
                attributeValue = ((Enumerator)objectValue).getLiteral();
            }
            // The runtime class must equal the basic type exactly, so an instance of a subclass
            // fails; for example an Integer checked against a Long basic type throws.
            if (!attributeType.getBasicType().equals(attributeValue.getClass())) {
                EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_ATTRIBUTE_VALUE_TYPE", attribute.getName());
                throw e;
            }
            // Restricted types also require the value to be in the allowed set; both failures use
            // the same error key.
            if (attributeType.isRestricted()) {
                Set<?> restrictedValues = attributeType.getRestrictedValues();
                if(!restrictedValues.contains(attributeValue)){
                    EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_ATTRIBUTE_VALUE_TYPE", attribute.getName());
                    throw e;
                }
            }
        }
        
        return attributeValue;
    }
    
    /**
     * 
     * Sets the title and location of this Jazz Resource from its self link
     * 
     * @throws EPMException
     */
    private void setSelfAttributes() throws EPMException {
        // getSelfLink is called with null as its second argument; a null link leaves title and
        // location as they were.
        Link link = this.fResourceService.getSelfLink(fResource, null);
        if(link!=null){
            this.title = link.getTitle();
            this.location = link.getRelatedHref();
        }          
    }

    /**
     * No-op: the supplied attributes are dropped, and neither EPMBaselineResource nor
     * EPMIterationResource overrides this.
     */
    public void addAdditionalAttributes(Map<String, Object> additionalAttributes) {
        // do nothing in base class
    }

    /**
     * No-op: the context UUID is not kept.
     */
    public void setContext(UUID context) {
        // do nothing in base class
    }

    /**
     * This and every method below reject the call by throwing an EPMException that names the
     * operation, so a subclass supporting any of them must override it; EPMBaselineResource and
     * EPMIterationResource override none, so these calls throw on both.
     */
    public void setLocation(String resourceId) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "setLocation");
        throw e;        
    }

    public Object getValue(String attributeName) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getValue");
        throw e;
    }
    
    public boolean delta(String attributeName) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "delta");
        throw e;        
    }    

    public Object getOldValue(String attributeName) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getOldValue");
        throw e;
    }
    
    public void addNewReference(String referenceName, IEPMResource referenceResource) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "createReference");
        throw e;
    }    
    
    public void addNewReference(IEPMResource referenceResource, IReferenceDefinition referenceDefinition) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "addNewReference");
        throw e;
    }
    
    public void updateReference(IEPMResource referenceResource, IReferenceDefinition referenceDefinition) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "updateReference");
        throw e;
    }
    
    public void addSavedReference(String referenceName, IEPMResourceHandle referenceHandle) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "addSavedReference");
        throw e;
    }
    
    public void removeReference(String referenceName, IEPMResourceHandle reference) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "removeReference");
        throw e;
    }

    /**
     * Because this throws, references on this class are read through getLoadedReferences instead.
     */
    public IEPMResourceHandle[] getReferences(IReferenceDefinition referenceDefinition)
            throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getReferences");
        throw e;
    }

    
    public IEPMResource createNewResource() throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "createNewResource");
        throw e;
    }

    public boolean isModified() throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "isModified");
        throw e;
    }

    public void modify(IAttributeDefinition attributeDefinition,
            String value) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "modify");
        throw e;
    }

    public void updateReference(String referenceName,
            IEPMResource reference) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "updateReference");
        throw e;        
    }

    public Map<String, List<IEPMResource>> getAddedReferences() throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getAddedReferences");
        throw e;        
    }

    public Map<String, List<IEPMResource>> getUpdatedReferences() throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getUpdatedReferences");
        throw e;        
    }

    public Map<String, List<IEPMResourceHandle>> getRemovedReferences()
            throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getRemovedReferences");
        throw e;                
    }

    public Set<String> getModifiedAttributes() throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getModifiedAttributes");
        throw e;        
    }

    public Map<String, String> getModifiedDerivedAttributes() throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getModifiedDerivedAttributes");
        throw e;        
    }
    
    public IEPMResourceHandle[] getReferences(
            String refernceName) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getReferences");
        throw e;
        
    }

    public IEPMResourceHandle getReference(
            String refernceName, String id) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "getReferences");
        throw e;
        
    }
 
    public void removeNewlyAddedReference(String referenceName, IEPMResourceHandle reference) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "removeNewlyAddedReference");
        throw e;
    }
    
    public void modify(String attributeName, String newValue)
            throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "modify");
        throw e;        
    }

    public IEPMLoadedResource createDerivedReference(String referenceName, MessageContext messageContext)
            throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "createDerivedReference");
        throw e;        
    }    

    /**
     * Derived references cannot be added either, and the message context goes unused.
     */
    public void addDerivedReference(String referenceName, IEPMResourceHandle derivedReferenceHandle, MessageContext messageContext) throws EPMException {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "addDerivedReference");
        throw e;
    }

    
}
