/*
 * Wraps one repository item, held as an EMF object, behind the resource API. Attributes and
 * references are read and changed by name after a check against the resource definition, and each
 * change is also recorded in per-instance maps: old values, raw derived values, and added, updated
 * and removed references. All reference changes go through the private updateReference and
 * removeReference, which write the item's feature and fill those maps. The inner EPMLoadedResource
 * builds a snapshot of values, loaded references and sorted links on load, and clearResource
 * resets most of the change records.
 */
package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.resource.definition.IAnyUri;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.internal.EnumerationAttributeType;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.ItemHandle;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Attribute changes and references to existing items are written straight into the wrapped item
 * with eSet. References to new items exist only in the added-references map, so callers need both
 * the item and the maps to see the full change set.
 */
public class EPMResource extends AbstractEPMLinkedResource implements IEPMInternalResource, IEPMLoadedResource {
    /**
     * Used only for debug messages, each guarded by isDebugEnabled so no message text is built
     * when debug logging is off.
     */
    private static final Log log = LogFactory.getLog(EPMResource.class.getName());

    /**
     * Set by setValidated and never reset in this class, not even by clearResource.
     */
    private boolean fValidated;
    /**
     * Read only for new resources; see isLocationSet.
     */
    private boolean fLocationSet;
    /**
     * Maps an attribute name to the value it held before its most recent change. Each modify
     * overwrites the entry, so after "a" to "b" and then "b" to "c" the map holds "b", not "a". It
     * stays null until the first recorded change.
     */
    private Map<String, Object> fModifiedAttributesMap;
    /**
     * Maps a derived attribute name to the raw string passed to modify; these values are never
     * converted or written to the item.
     */
    private Map<String, String> fModifiedDerivedAttributesMap;
    /**
     * Maps a reference name to the resources added under it; a unique reference may hold at most
     * one entry here.
     */
    private Map<String, List<IEPMResource>> fNewlyAddedReferencesMap;
    /**
     * Maps a reference name to resources re-set with an item the reference already holds; repeats
     * are appended, not merged.
     */
    private Map<String, List<IEPMResource>> fUpdatedReferencesMap;
    /**
     * Maps a reference name to the handles removed from the item; the same item id cannot be
     * recorded twice under one name. clearResource leaves this map as it is.
     */
    private Map<String, List<IEPMResourceHandle>> fRemovedReferencesMap;
    /**
     * Snapshot helper, created only by the constructors that take an item or a definition, so it
     * is null for instances built from a uri.
     */
    private EPMLoadedResource loadedResource;

    /**
     * Builds an instance from a uri with no item behind it; it is marked modified from the start
     * and no self location or title is read.
     */
    public EPMResource(String uri, String relativeUri) throws EPMException {
        super(uri, relativeUri);
        fValidated = false;
        fLocationSet = false;
        fModified = true;
    }
    
    /**
     * setSelfAttributes runs after super because it reads fResource and fResourceService, which
     * the superclass holds.
     */
    public EPMResource(IItem resource) throws EPMException {
        super(resource);
        fValidated = false;
        fLocationSet = false;
    	setSelfAttributes();
    	this.loadedResource = this.new EPMLoadedResource();
    }
    
    /**
     * Takes the definition directly instead of looking it up from the item's type through
     * getResourceDefinition.
     */
    EPMResource(IItem resource, IResourceDefinition resourceDefinition) throws EPMException {
        super(resource, resourceDefinition);
        fValidated = false;
        fLocationSet = false;
        setSelfAttributes();
    	this.loadedResource = this.new EPMLoadedResource();
    }
    
    EPMResource(IResourceDefinition resourceDefinition) throws EPMException {
        super(resourceDefinition);
        fValidated = false;
        fLocationSet = false;
        setSelfAttributes();
    	this.loadedResource = this.new EPMLoadedResource();
   }
    
    @Override
	protected IResourceDefinition getResourceDefinition(IItem resource)
			throws EPMException {
		// The definition is chosen through the factory by the item's type, not by anything stored
		// on this instance.
		return getEPMFactory().getResourceDefinition(resource.getItemType());
	}

    public Object getInternalResource() {
    	return fResource;
    }
    
    public boolean isModified(){
    	return fModified;
    }

    public boolean isValidated() {
        return fValidated;
    }

    public void setValidated() {
        fValidated = true;
    }
    
    /**
     * Drops the cached links and the attribute, derived-attribute, added-reference and
     * updated-reference records. The removed-references map, the modified flag and the validated
     * flag keep their values.
     */
    public void clearResource() {
    	super.clearCachedLinks();
    	clearModifiedAttributes();
    	clearModifiedDerivedAttributes();
    	clearAddedReferences();
    	clearUpdatedReferences();
    }
    
    private void clearModifiedAttributes() {
    	// Clearing before nulling also empties any read-only view handed out earlier, because
    	// Collections.unmodifiableMap and unmodifiableSet wrap the live map rather than copying
    	// it. After nulling, the getters return empty collections again.
    	if (fModifiedAttributesMap != null) {
    		fModifiedAttributesMap.clear();
        	fModifiedAttributesMap = null;
    	}
    }
    
    private void clearModifiedDerivedAttributes() {
    	if (fModifiedDerivedAttributesMap != null) {
    		fModifiedDerivedAttributesMap.clear();
        	fModifiedDerivedAttributesMap = null;
    	}
    }
    
    private void clearAddedReferences() {
    	if (fNewlyAddedReferencesMap != null) {
    		fNewlyAddedReferencesMap.clear();
        	fNewlyAddedReferencesMap = null;
    	}
    }
    
    private void clearUpdatedReferences() {
    	if (fUpdatedReferencesMap != null) {
    		fUpdatedReferencesMap.clear();
        	fUpdatedReferencesMap = null;
    	}
    }

    /**
     * Fills title and location in one of three ways. With a resource service and no location
     * attribute, both come from the service's self link (title and related href). With a location
     * attribute, they are read from the item, each only when it is a String. Without a resource
     * service, the location is the item id's UUID string and the title is left unset.
     */
    private void setSelfAttributes() throws EPMException{
    	EAttribute locationAttribute = getLocationAttribute();
    	EAttribute titleAttribute = getTitleAttribute();
    	
    	if (fResourceService != null){
    		if (locationAttribute == null)
    		{
    			Link link = fResourceService.getSelfLink(fResource, null);
    			// A null self link leaves both title and location unchanged.
    			if (link != null){
    				this.title = link.getTitle();
    				this.location = link.getRelatedHref();
    			}
    		}
    		else {
                Object value = null;
                if (fResource != null) {
                    value = ((EObject) fResource).eGet(locationAttribute);
                }
                if ((value !=null) && (value instanceof String)){
                    this.location = (String)value;
                }
                // The title attribute is consulted only when a location attribute exists; a
                // non-String title value leaves the title as it was.
                if (titleAttribute != null) {
                    if (fResource != null) {
                        value = ((EObject) fResource).eGet(titleAttribute);
                    }
                    if ((value !=null) && (value instanceof String)){
                        this.title = (String)value;
                    }            		
                }
    		}
    	}
    	else {
               // fResource can be null here, and then location keeps its previous value.
               if (fResource != null) {
                   this.location = fResource.getItemId().getUuidValue();
               }
    	}
    	
        
    }
    /**
     * Only the root uri may create a fresh resource, which then uses that uri as both its full and
     * its relative uri. Any other uri gets an EPMException with no message key.
     */
    public IEPMResource createNewResource() throws EPMException {
    	if (getEPMFactory().isRootUri(resourceUri)){
        return new EPMResource(resourceUri, resourceUri);
    	}
    	throw new EPMException();
    }
    
    /**
     * Writes collectionUri + "/" + resourceId into the location attribute, so collection
     * ".../tasks" and id "42" give ".../tasks/42". When an "id" attribute is mapped, 42 is also
     * stored there as an int. Both the location attribute and collectionUri must be present, or
     * MISSING_SELF_LOCATION is thrown before anything is written.
     */
    public void setLocation(String resourceId) throws EPMException {
    	EAttribute locationAttribute = getLocationAttribute();
    	
    	if ((locationAttribute == null) || (collectionUri == null)){
        	EPMException e = EPMServerExceptionUtil.returnEPMException("MISSING_SELF_LOCATION",
        			fResourceDefinition.getName());
        	throw e;   		
    	}
    	((EObject)fResource).eSet(locationAttribute, collectionUri + "/" + resourceId);
       	if (attributesMap.containsKey("id")){
    		EAttribute attribute = (EAttribute)attributesMap.get("id");
    		// Ids outside the int range, such as "3000000000", also raise NumberFormatException
    		// and take the same path.
    		try {
        		((EObject)fResource).eSet(attribute, Integer.parseInt(resourceId));
    		} catch (NumberFormatException e){
    			// non-numeric ids leave the id attribute unchanged
    		}
    	}
    	fLocationSet = true;
    }
    
    /**
     * Existing resources report true unconditionally; new ones report true only after setLocation
     * has succeeded.
     */
    public boolean isLocationSet() {
    	if (isNew()){
    		return fLocationSet;
    	}
    	//then has to be set
    	return true;
    }
    
    public void setContext(UUID context) {
    	fResource.setContextId(context);
    }
    
    /**
     * The name is resolved against the definition first, so unknown names fail with
     * ATTRIBUTE_NOT_IN_RESOURCE_DEFINITION before the item is touched.
     */
    public void modify(String attributeName, String value) throws EPMException {

    	IAttributeDefinition attributeDefinition = fResourceDefinition.getAttributeDefinition(attributeName);

    	if (attributeDefinition != null) {
    		modify(attributeDefinition, value);
    	} else	{
        	EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_IN_RESOURCE_DEFINITION", 
        			attributeName, fResourceDefinition.getName());
        	throw e;
    	}
    }

    /**
     * Checks run in a fixed order: mandatory value, derived handling, mutability, then feature
     * mapping. The mandatory check ignores isNew and runs before the derived branch, so neither an
     * existing resource nor a derived attribute can set a mandatory value to null or "". Derived
     * values only go into the derived map; they do not set the modified flag and skip the
     * mutability check.
     */
    public void modify(IAttributeDefinition attributeDefinition, String value) throws EPMException {
    	String attributeName = attributeDefinition.getName();
    	EAttribute attribute;

    	if ((attributeDefinition.isMandatoryForCreate() && (value == null || value.equals("")))) {
    		EPMException e = EPMServerExceptionUtil.returnEPMException("MANDATORY_ATTRIBUTE_CANNOT_BE_NULL_OR_EMPTY", 
    				attributeName, fResourceDefinition.getName());
    		throw e;
    	}
    	if (attributeDefinition.isDerived()){
    		if (fModifiedDerivedAttributesMap == null) {
    			fModifiedDerivedAttributesMap = new HashMap<String, String>();
    		}
    		fModifiedDerivedAttributesMap.put(attributeName, value);
    	}
    	else {
        	// Immutable attributes may only be set while the resource is new.
        	if ((!isNew()) && (!attributeDefinition.isMutable())) {
        		EPMException e = EPMServerExceptionUtil.returnEPMException("READONLY_ATTRIBUTE_CHANGED", 
        				attributeDefinition.getName());
        		throw e;
        	}
        	
        	// An attribute can be in the definition yet have no EMF feature in attributesMap; that
        	// case is rejected with ATTRIBUTE_NOT_FOUND.
        	if (attributesMap.containsKey(attributeDefinition.getName())) {
        		attribute = (EAttribute)attributesMap.get(attributeDefinition.getName());
        	} else	{
        		EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_FOUND", 
        				attributeDefinition.getName());
        		throw e;
        	}

        	EObject eObject = (EObject) fResource;
        	modify(eObject, attribute, value, attributeDefinition);
    	}
    }

    /**
     * True only when a change was recorded through the non-derived modify path. Derived attribute
     * changes and no-op modifications (an equal value, or null) never count.
     */
    public boolean delta(String attributeName) throws EPMException {
        boolean delta = false;

    	if (fResourceDefinition.getAttributeDefinition(attributeName) != null) {
	    	delta = false;
	    	if (fModifiedAttributesMap != null){
	    		delta = fModifiedAttributesMap.containsKey(attributeName);
	    	}
    	} else {
    		EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_IN_RESOURCE_DEFINITION",
        			attributeName, fResourceDefinition.getName());
    		throw e;
    	}
    	return delta;
    }

    public Object getValue(String attributeName) throws EPMException {
        IAttributeDefinition attributeDefinition = fResourceDefinition.getAttributeDefinition(attributeName);

        if (attributeDefinition != null) {
        	return getValue(attributeDefinition);
        } else {
    		EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_IN_RESOURCE_DEFINITION",
        			attributeName, fResourceDefinition.getName());
    		throw e;
        }
    }
    
    /**
     * Derived attributes always yield null because nothing is read from the item for them. Other
     * names are looked up case-sensitively, apart from the self uri case.
     */
    public Object getValue(IAttributeDefinition attributeDefinition) throws EPMException {
    	Object returnValue = null;
    	
    	if (!attributeDefinition.isDerived()){
    		// the self uri attribute is looked up by its lower case name
	        String attributeName = attributeDefinition.getName();
	        // For example "SelfUri" and "SELFURI" both become "selfuri"; no other name is changed.
	        if (attributeName.toLowerCase().equals("selfuri")){
	        	attributeName = attributeName.toLowerCase();
	        }
	        if (attributesMap.containsKey(attributeName)) {
	        	EAttribute attribute = (EAttribute)attributesMap.get(attributeName);
				EObject eObject = (EObject)fResource;
	            returnValue = getAttributeValue(eObject, attribute, attributeDefinition);
	        } else {
	    		EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_FOUND",
	        			attributeName);
	    		throw e;
	        }
    	}
	    return returnValue;
    }
    
    /**
     * Returns the value recorded before the latest change. It falls back to the current value when
     * the attribute was never changed, so for an unchanged attribute the old and current values
     * are the same. Derived attributes never appear in the modified map, so they fall back to
     * getValue and give null.
     */
    public Object getOldValue(String attributeName) throws EPMException {
        IAttributeDefinition attributeDefinition;
        Object value = null;
        
    	attributeDefinition = fResourceDefinition.getAttributeDefinition(attributeName);
    	 
    	if (attributeDefinition != null) {
	    	if ((fModifiedAttributesMap != null) && (fModifiedAttributesMap.containsKey(attributeName))) {
	    		value = fModifiedAttributesMap.get(attributeName);
	    	} else {
	    		value = getValue(attributeDefinition);
	    	}
	    	return value;
    	} else {
    		EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_IN_RESOURCE_DEFINITION",
        			attributeName, fResourceDefinition.getName());
    		throw e;
    	}
    }

	/**
	 * Returns a read-only view over the live key set, so it reflects later modifications until
	 * clearResource drops the map.
	 */
	public Set<String> getModifiedAttributes() {
		if (fModifiedAttributesMap != null && fModifiedAttributesMap.keySet() != null) {
			return Collections.unmodifiableSet(fModifiedAttributesMap.keySet());
		} else {
			return Collections.EMPTY_SET;
		}	
	}
	
	public Map<String, String> getModifiedDerivedAttributes() {
		// An empty derived map is reported as the shared empty map rather than as a view.
		if (fModifiedDerivedAttributesMap != null && !fModifiedDerivedAttributesMap.isEmpty() ) {
			return Collections.unmodifiableMap(fModifiedDerivedAttributesMap);
		} else {
			return Collections.EMPTY_MAP;
		}
	}
	
    /**
     * Returns null when the item holds null. AnyUri attributes must hold a String; otherwise an
     * IllegalStateException, not an EPMException, is thrown. For other attributes, enumerator
     * values are replaced by their literal before the check, so the definition's basic type must
     * equal the literal's class exactly, and a subclass fails the equals test. Restricted types
     * also need the value to be among the restricted values.
     */
    private Object getAttributeValue(EObject eObject, EAttribute attribute, IAttributeDefinition attributeDefinition) throws EPMException {
    	Object objectValue = eObject.eGet(attribute);
    	Object attributeValue = objectValue;
    	
    	if (objectValue != null) {
    		if (attributeDefinition instanceof IAnyUri){
    			if (String.class == attributeValue.getClass()) {
                    return attributeValue;
    			} else {
                    throw new IllegalStateException("Don't know how to translate IAnyURI " + attribute.eClass());
                
    			}
    			
    		} else {
    			IAttributeType<?> attributeType = attributeDefinition.getType();
    			if (objectValue instanceof Enumerator) {
    				attributeValue = ((Enumerator)objectValue).getLiteral();
    			}    	
    			if ((attributeType.getBasicType().equals(attributeValue.getClass()) == false) ) {
    				//unexpected attribute value type
    				EPMException exception = EPMServerExceptionUtil.returnEPMException("INVALID_ATTRIBUTE_VALUE_TYPE", 
    						attribute.getName());
    				throw exception;
    			}
    			if (attributeType.isRestricted() && !attributeType.getRestrictedValues().contains(attributeValue)) {
    				// Unexpected attribute value
    				EPMException exception = EPMServerExceptionUtil.returnEPMException("INVALID_ATTRIBUTE_VALUE_TYPE", 
    						attribute.getName());
    				throw exception;
    			}
    		}
    	}

    	return attributeValue;
    }

    /**
     * Reads the current value through getValue, which also validates it, and writes only when
     * delta reports a change. Restricted types are written as enumerators. The new string is
     * converted to a literal, and then the get(String) method of the held enumerator's class is
     * invoked by reflection to obtain the matching constant. Any reflection failure is wrapped in
     * an EPMException.
     */
    private void modify(EObject eObject, EAttribute attribute, String newValue, IAttributeDefinition attributeDefinition)
    	throws EPMException {
    	Object attributeValue;

    	attributeValue = getValue(attributeDefinition);
    	
    	if (delta(eObject, attribute, newValue, attributeValue, attributeDefinition)) {
    		IAttributeType<?> attributeType = attributeDefinition.getType();
    		Object newValueObject = null;
    		
    		if (attributeType.isRestricted() == true) {
    			EDataType attributeDataType = attribute.getEAttributeType();

    			if (attributeDataType instanceof EEnum == false) {
    				//unexpected attribute value type
    				EPMException exception = EPMServerExceptionUtil.returnEPMException("INVALID_ATTRIBUTE_VALUE_TYPE", 
    						attribute.getName());
    				throw exception;
    			}
    			if (attributeType instanceof EnumerationAttributeType == false) {
    				//unexpected attribute value type
    				EPMException exception = EPMServerExceptionUtil.returnEPMException("INVALID_ATTRIBUTE_VALUE_TYPE", 
    						attribute.getName());
    				throw exception;    				
    			}
    			String literal = ((EnumerationAttributeType)attributeType).convertValue(newValue);
    			try {
    				Object enumObject = eObject.eGet(attribute);
        			newValueObject = enumObject.getClass().getMethod("get", String.class).invoke(enumObject, literal);
    			}
    			catch (InvocationTargetException e) {
    				throw new EPMException(e);
    			}
    			catch (IllegalAccessException e) {
    				throw new EPMException(e);
    			}
    			catch (NoSuchMethodException e) {
    				throw new EPMException(e);
    			}
    		} else {
    			newValueObject = attributeType.convertValue(newValue);
    		}

    		// A null conversion result leaves the item unchanged and records nothing. The recorded
    		// old value is the one getValue returned, so enumerators are stored as their literal
    		// strings.
    		if (newValueObject != null) {
    		     eObject.eSet(attribute, newValueObject);
    		     addToModifiedAttributesMap(attributeDefinition.getName(), attributeValue);
    		     if (log.isDebugEnabled()){
         			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "MODIFIED_ATTRIBUE_VALUE_RESOURCE",
         					attributeDefinition.getName(), attributeValue,  newValueObject,
         					fResourceDefinition.getName()));
         		}
    		 }
    	}
    }

    /**
     * A null new value is never a change. While the resource is being created, any non-null value
     * counts as a change without comparison. Otherwise the string is converted with the attribute
     * type and compared with the type's compareEquals against the value currently held.
     */
    private boolean delta(EObject eObject, EAttribute attribute, String newValue, Object existingValue, IAttributeDefinition attributeDefinition) throws EPMException {
        boolean delta = false;

        if (newValue != null) {
        	if (!isCreate) {
				IAttributeType attributeType = attributeDefinition.getType();
    			Object convertedValue = attributeType.convertValue(newValue);
    			delta = !attributeType.compareEquals(existingValue, convertedValue);    			
        	}
        	else {
        		delta = true;
        	}
        }
        return delta;
    }

    /**
     * Overwrites any earlier entry for the name and marks the resource modified.
     */
    private void addToModifiedAttributesMap(String attributeName, Object oldValueObject) {
        if (fModifiedAttributesMap == null) {
            fModifiedAttributesMap = new HashMap<String, Object>();
        }
        fModifiedAttributesMap.put(attributeName, oldValueObject);
        fModified = true;
    }
    
	/**
	 * Creates an empty reference resource of the feature's item type, owned by this resource, and
	 * registers it through addNewReference. The name needs both an EMF feature and a reference
	 * definition. The feature is checked first, so a name missing from both reports
	 * REFERENCE_NOT_FOUND.
	 */
	public IEPMResource createReference(String referenceName) throws EPMException {
        EReference reference;
        IReferenceDefinition referenceDefinition;
        IEPMResource newReference;

        if (attributesMap.containsKey(referenceName)) {
            reference = (EReference)attributesMap.get(referenceName);
 		    referenceDefinition =  fResourceDefinition.getReferenceDefinition(referenceName);
 		    if (referenceDefinition != null) {
	            newReference = createReference(reference, referenceDefinition);
	            addNewReference(newReference, referenceDefinition);
            } else	{
                 EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION",
                 		referenceName, fResourceDefinition.getName());
                 throw e;
            }
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND", referenceName);
            throw e;
        }
        return newReference;
	}
	
    public void addNewReference(String referenceName,
			IEPMResource referenceResource) throws EPMException {
    	IReferenceDefinition referenceDefinition;

    	referenceDefinition = fResourceDefinition.getReferenceDefinition(referenceName);
    	if (referenceDefinition != null) {
    		addNewReference(referenceResource, referenceDefinition);
    	}
    	else {
    		EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION",
    				referenceName, fResourceDefinition.getName());
    		throw e;    		
    	}
		
	}

	public IEPMResourceHandle[] getReferences(String refernceName) throws EPMException {
    	IReferenceDefinition referenceDefinition;

    	referenceDefinition = fResourceDefinition.getReferenceDefinition(refernceName);
    	if (referenceDefinition != null) {
    		return getReferences(referenceDefinition);
    	}
    	else {
    		EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION",
    				refernceName, fResourceDefinition.getName());
    		throw e;    		
    	}		
	}

	/**
	 * A resource that is not already an EPMReferenceResource is cast to EPMResource and its item
	 * is wrapped with this definition. That way updateReference always receives the wrapper type.
	 */
	public void addNewReference(IEPMResource referenceResource, IReferenceDefinition referenceDefinition)
    	throws EPMException {
         EReference reference;
        EObject eObject;
        
        if (attributesMap.containsKey(referenceDefinition.getName())) {
            reference = (EReference)attributesMap.get(referenceDefinition.getName());
            eObject = (EObject)fResource;
            if (!(referenceResource instanceof EPMReferenceResource)){
            	IItem referencedItem = ((EPMResource)referenceResource).fResource;
            	referenceResource = new EPMReferenceResource(referencedItem, referenceResource, referenceDefinition);
            } 
            updateReference(eObject, reference, (EPMReferenceResource)referenceResource, referenceDefinition);
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND",
            		referenceDefinition.getName());
            throw e;
        }

        return;
    }
    
    /**
     * Unlike the add and update paths, the definition is checked before the feature, so a name
     * missing from both reports REFERENCE_NOT_IN_RESOURCE_DEFINITION. The handle is cast to
     * EPMResourceHandle.
     */
    public void setReference(String referenceName, IEPMResourceHandle referenceHandle)
    	throws EPMException {
        EReference reference;
        EObject eObject;
        IReferenceDefinition referenceDefinition;

        referenceDefinition = fResourceDefinition.getReferenceDefinition(referenceName);
        if (referenceDefinition != null) {
	        if (attributesMap.containsKey(referenceName)) {
	            reference = (EReference)attributesMap.get(referenceName);
	            eObject = (EObject)fResource;
	            setReference(eObject, reference, (EPMResourceHandle)referenceHandle, referenceDefinition);
	        } else {
	            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND",
	            		referenceName);
	            throw e;
	        }
        } else	{
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION",
            		referenceName, fResourceDefinition.getName());
            throw e;
        }
    }
    
    public void updateReference(String referenceName,
			IEPMResource referenceResource) throws EPMException {
        IReferenceDefinition referenceDefinition;
        
        referenceDefinition = fResourceDefinition.getReferenceDefinition(referenceName);
        if (referenceDefinition != null) {
        	updateReference(referenceResource, referenceDefinition);
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION",
            		referenceName, fResourceDefinition.getName());
            throw e;
        }
	}

    /**
     * Works like addNewReference, except that a null resource is passed through without wrapping
     * and is then handled by updateReference.
     */
    public void updateReference(IEPMResource referenceResource, IReferenceDefinition referenceDefinition)
    	throws EPMException {
        EReference reference;
        EObject eObject;
        
        if (attributesMap.containsKey(referenceDefinition.getName())) {
        	if (referenceResource != null && !(referenceResource instanceof EPMReferenceResource)){
            	IItem referencedItem = ((EPMResource)referenceResource).fResource;
            	referenceResource = new EPMReferenceResource(referencedItem, referenceResource, referenceDefinition);
        	}
            reference = (EReference)attributesMap.get(referenceDefinition.getName());
            eObject = (EObject)fResource;
            updateReference(eObject, reference, (EPMReferenceResource)referenceResource, referenceDefinition);
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND",
            		referenceDefinition.getName());
            throw e;
        }
    }
    
    public void removeReference(String referenceName,
			IEPMResourceHandle reference) throws EPMException {
        IReferenceDefinition referenceDefinition;

        referenceDefinition = fResourceDefinition.getReferenceDefinition(referenceName);
        // A null handle is reported with the same REFERENCE_NOT_IN_RESOURCE_DEFINITION message as
        // an unknown name.
        if (referenceDefinition != null && reference != null) {
        	removeReference(referenceDefinition, reference);
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION",
            		referenceName, fResourceDefinition.getName());
            throw e;
        }
    }
	
    public void removeReference(IReferenceDefinition referenceDefinition, IEPMResourceHandle reference) throws EPMException {
        EReference eReference;
        EObject eObject;

        if ((referenceDefinition != null) && (attributesMap.containsKey(referenceDefinition.getName()))) {
            eReference = (EReference)attributesMap.get(referenceDefinition.getName());
            eObject = (EObject)fResource;
            removeReference(referenceDefinition, eObject, eReference, reference);
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND",
            		referenceDefinition.getName());
            throw e;
        }
    }

    /**
     * Delegates to the inherited getReferences once the feature is known; unknown names fail with
     * REFERENCE_NOT_FOUND.
     */
    public IEPMResourceHandle[] getReferences(IReferenceDefinition referenceDefinition) throws EPMException {
        EReference reference;
        EObject eObject;
        IEPMResourceHandle[] references;
        
        if (attributesMap.containsKey(referenceDefinition.getName())) {
            references = null;
            reference = (EReference)attributesMap.get(referenceDefinition.getName());
            eObject = (EObject)fResource;
            references = getReferences(eObject, reference, referenceDefinition);
        } else {
            EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND", 
            		referenceDefinition.getName());
            throw e;
        }
        return references;
    }

    /**
     * Undoes only the bookkeeping. The first added entry whose item id matches the handle is
     * dropped, and the name is removed once its list is empty, so getAddedReferences no longer
     * lists it. Any value updateReference already wrote into the item stays. An unknown name or an
     * unmatched id does nothing.
     */
    public void removeNewlyAddedReference(String referenceName,
			IEPMResourceHandle reference) throws EPMException {
		List<IEPMResource> addedReferences;
		EPMReferenceResource addedReferenceResource;
		
		if ((fNewlyAddedReferencesMap != null) && (fNewlyAddedReferencesMap.containsKey(referenceName))){
			addedReferences = fNewlyAddedReferencesMap.get(referenceName);
			for (IEPMResource addedReferenceObjectResource : addedReferences) {
				addedReferenceResource =  (EPMReferenceResource)addedReferenceObjectResource;
				if (addedReferenceResource.getHandle().getItemId().equals(((EPMResourceHandle)reference).getHandle().getItemId())) {
					addedReferences.remove(addedReferenceObjectResource);
					if (addedReferences.size() == 0) {
						fNewlyAddedReferencesMap.remove(referenceName);
					}
					if (log.isDebugEnabled()){
						 log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "REMOVED_REFERENCE_OBJECT_RESOURCE", 
								 referenceName, reference.getLocation(),
								fResourceDefinition.getName()));
					}
					// Leaving the loop right after the removal keeps the for-each iterator from
					// advancing over the changed list, which would throw
					// ConcurrentModificationException.
					break;
				}
			}
		}
	}

	/**
	 * The item type comes from the feature's target type, and the new reference resource is
	 * created with no item of its own.
	 */
	private IEPMResource createReference(EReference eReference, IReferenceDefinition referenceDefinition) throws EPMException {
        IItemType itemType;
        IEPMResource newReference;
        
        itemType = EPMResourceUtil.getReferenceType(eReference);
        newReference = new EPMReferenceResource(itemType, this, referenceDefinition);
        return newReference;
    }

	/**
	 * The map view is read-only, but the lists inside it are the live lists and are not wrapped;
	 * the same holds for the updated and removed maps.
	 */
	public Map<String, List<IEPMResource>> getAddedReferences() {
		if (fNewlyAddedReferencesMap != null) {
			return Collections.unmodifiableMap(fNewlyAddedReferencesMap);
		}
		else {
			 return Collections.EMPTY_MAP;
		}			
	}
    
    public Map<String, List<IEPMResource>> getUpdatedReferences() throws EPMException {
    	if (fUpdatedReferencesMap != null) {
    		return Collections.unmodifiableMap(fUpdatedReferencesMap);
    	} else {
    		return Collections.EMPTY_MAP;
    	}
    }
    
	public Map<String, List<IEPMResourceHandle>> getRemovedReferences() throws EPMException {
    	if (fRemovedReferencesMap != null) {
    		return Collections.unmodifiableMap(fRemovedReferencesMap);
    	} else {
    		return Collections.EMPTY_MAP;
    	}
    }

    /**
     * Where a reference goes depends on the current feature value and on whether the referenced
     * resource is new. With a value present and a unique definition, only the same existing item
     * is accepted, and it is recorded as updated. With a value present and a non-unique
     * definition, an existing item not yet in the list is appended and recorded as added, one
     * already present is recorded as updated, and a new item is only recorded as added. With no
     * value, an existing item's handle is written directly, and the reference is recorded as added
     * either way.
     */
    private void updateReference(EObject eObject, EReference reference, IEPMResource referenceResource, IReferenceDefinition referenceDefinition)
	    throws EPMException {
        Object objectValue;
        Object newValue;
        IItemHandle referenceHandle;
        boolean found;
        boolean isNewItem = false;
        
        objectValue = eObject.eGet(reference);
        newValue = null;
        
        if ((referenceResource != null) && (referenceResource instanceof EPMReferenceResource)) {
        	isNewItem = ((EPMReferenceResource)referenceResource).isNew();	
        }
        
        if (objectValue != null) {
            if (referenceDefinition.isUnique()) {
                // an existing unique reference can only be updated with the same item
            	if (isNewItem || referenceResource == null){
                    EPMException exception = EPMServerExceptionUtil.returnEPMException("REFERENCE_MUST_BE_UNIQUE",
                    		reference.getName(), fResourceDefinition.getName());
                    throw exception;
            	}
            	
                referenceHandle = ((EPMResourceHandle)referenceResource).getHandle();
                newValue = objectValue;
                if (!((IItemHandle)newValue).getItemId().equals(referenceHandle.getItemId())) {
                    EPMException exception = EPMServerExceptionUtil.returnEPMException("REFERENCE_MUST_BE_UNIQUE",
                    		reference.getName(), fResourceDefinition.getName());
                    throw exception;
                }
                addToUpdatedReferencesMap(referenceDefinition.getName(), (EPMReferenceResource)referenceResource);
            } else {
            	newValue = objectValue;
            	// New items are recorded without being written into the list, since no handle is
            	// taken from them.
            	if (!isNewItem) {
	                referenceHandle = ((EPMResourceHandle)referenceResource).getHandle();
	                        
	                found = false;
	                for (int i = 0; ((i < ((List)newValue).size()) && (!found)); i++) {
	                    if (((IItemHandle)((List)newValue).get(i)).getItemId().equals(referenceHandle.getItemId())) {
	                        found = true;
	                    }
	                }
	                
	                // For example, the list [A, B] with existing item C gives a fresh list [A, B,
	                // C], set on the item, and C is recorded as added. Passing B instead leaves
	                // the list alone and records B as updated. A new list is built rather than
	                // appending to the one eGet returned.
	                if (!found) {
	                    newValue = new ArrayList<IItemHandle>();
	                    ((List)newValue).addAll((List)objectValue);
	                    ((List)newValue).add(referenceHandle);
	                    eObject.eSet(reference, newValue);
	                    addToNewlyAddedReferencesMap(referenceDefinition.getName(), (EPMReferenceResource)referenceResource, referenceDefinition);
	                } else {
	                    addToUpdatedReferencesMap(referenceDefinition.getName(), (EPMReferenceResource)referenceResource);
	                }
	            } else {
	            	addToNewlyAddedReferencesMap(referenceDefinition.getName(), (EPMReferenceResource)referenceResource, referenceDefinition);
	            }
            }
        } else {
        	if (!isNewItem) {
	            referenceHandle = ((EPMResourceHandle)referenceResource).getHandle();
	            newValue = referenceHandle;
	            eObject.eSet(reference, newValue);
	        }
            addToNewlyAddedReferencesMap(referenceDefinition.getName(), (EPMReferenceResource)referenceResource, referenceDefinition);
        } 
    }

    /**
     * Removals are refused while the resource is being created. For a unique definition, the
     * single current value must carry the same item id, and it is then cleared unless the
     * reference is mandatory for create, which makes it unremovable. For a list, the first
     * ItemHandle with the same id is removed. If nothing matches, CANNOT_DELETE_REF_DOES_NOT_EXIST
     * is thrown.
     */
    private void removeReference(IReferenceDefinition referenceDefinition, EObject eObject, EReference eReference, IEPMResourceHandle referenceHandle)
	    throws EPMException {
        boolean found;
        Iterator iterator;
        Object existingReferences;

        if (isCreate == false) {
            existingReferences = eObject.eGet(eReference);
            found = false;

            if (referenceDefinition.isUnique()) {
                if (existingReferences instanceof IItemHandle) {
                    if (((IItemHandle)existingReferences).getItemId().equals(((AbstractEPMResourceHandle)referenceHandle).getHandle().getItemId())) {
                        if (referenceDefinition.isMandatoryForCreate()) {
                            EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                                "CANNOT_REMOVE_MANDATORY_REFERENCE", referenceDefinition.getName(),
                                fResourceDefinition.getName());
                            throw exception;
                        }
                        addToRemovedReferencesMap(referenceHandle, referenceDefinition);
                        eObject.eSet(eReference, null);
                        found = true;
                    }
                }
            } else {
                iterator = ((List)existingReferences).iterator();
                while (iterator.hasNext() && found == false) {
                    Object value = iterator.next();
                    
                    if (value != null && value instanceof ItemHandle) {
                        if (((ItemHandle)value).getItemId().equals(((AbstractEPMResourceHandle)referenceHandle).getHandle().getItemId())) {
                            // The last entry of a mandatory list can go only while additions are
                            // pending under the same name. A mandatory [A] with no pending
                            // additions rejects removing A. After a new item has been added under
                            // that name, A can be removed and the list becomes empty.
                            if (referenceDefinition.isMandatoryForCreate() &&
                                    (((List)existingReferences).size() == 1) &&
                                    ((fNewlyAddedReferencesMap == null) ||
                                       (fNewlyAddedReferencesMap.containsKey(referenceDefinition.getName()) == false))) {
                                EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                                    "CANNOT_REMOVE_MANDATORY_REFERENCE", referenceDefinition.getName(),
                                    fResourceDefinition.getName());
                                throw exception;
                            }
                            // The removal is recorded before the list changes, so a
                            // duplicate-removal error from addToRemovedReferencesMap leaves the
                            // item untouched.
                            addToRemovedReferencesMap(referenceHandle, referenceDefinition);
                            ((List)existingReferences).remove(value);
                            Object newValue; 
                            newValue = new ArrayList<ItemHandle>();
                            ((List)newValue).addAll((List)existingReferences);
                            eObject.eSet(eReference, newValue);
                            found = true;
                        }
                    }
                }
            }

            if (found == false) {
                //could not find a reference matching the one being deleted.
                EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                       "CANNOT_DELETE_REF_DOES_NOT_EXIST", referenceDefinition.getName());
                throw exception;
            }
        } else {
            EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                        "CANNOT_REMOVE_REF_FOR_NEW_RESOURCE", referenceDefinition.getName(),
                        fResourceDefinition.getName());
            throw exception;
        }
    }

    /**
     * Creates the map and the per-name list on first use. A unique reference accepts one pending
     * addition; a second one under the same name throws CANNOT_ADD_MORE_THAN_ONE_REF. Every
     * accepted addition marks the resource modified.
     */
    private void addToNewlyAddedReferencesMap(String referenceName, IEPMResource resourceHandle, IReferenceDefinition referenceDefinition)
    	throws EPMException {
        List<IEPMResource> addedReferences;

        addedReferences = null;
        if (fNewlyAddedReferencesMap != null) {
            addedReferences = fNewlyAddedReferencesMap.get(referenceName);
        } else {
            fNewlyAddedReferencesMap = new HashMap<String, List<IEPMResource>>();
        }
        if (addedReferences == null) {
            addedReferences = new ArrayList<IEPMResource>();
            fNewlyAddedReferencesMap.put(referenceName, addedReferences);
        } else {
            // removeNewlyAddedReference removes emptied lists from the map, and the size test also
            // covers an empty list left in place.
            if (addedReferences.size() > 0) {
                if (referenceDefinition.isUnique()) {
                    EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
                        "CANNOT_ADD_MORE_THAN_ONE_REF", referenceDefinition.getName(),
                        fResourceDefinition.getName());
                    throw exception;
                }
            }
        }

        addedReferences.add(resourceHandle);
        fModified = true;
         if (log.isDebugEnabled()){
 			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "ADDED_REFERENCE_OBJECT_RESOURCE", 
 					referenceName, fResourceDefinition.getName()));
 		}
    }

    /**
     * Matches by item id, so removing the same item twice under one name throws
     * CANNOT_DELETE_REF_DOES_NOT_EXIST; different names keep separate lists.
     */
    private void addToRemovedReferencesMap(IEPMResourceHandle referenceHandle, IReferenceDefinition referenceDefinition)
	    throws EPMException {
        List<IEPMResourceHandle> removedReferences;
        Object value;
        String referenceName;

        removedReferences = null;
        referenceName = referenceDefinition.getName();
        
        if (fRemovedReferencesMap != null) {
            removedReferences = fRemovedReferencesMap.get(referenceName);
        } else {
            fRemovedReferencesMap = new HashMap<String, List<IEPMResourceHandle>>();
        }
        if (removedReferences == null) {
            removedReferences = new ArrayList<IEPMResourceHandle>();
            fRemovedReferencesMap.put(referenceName, removedReferences);
        } else {
            if (removedReferences.size() > 0) {
                for (Iterator iterator = removedReferences.iterator(); iterator.hasNext();) {
                    value = iterator.next();

                    if (((AbstractEPMResourceHandle)value).getHandle().getItemId().equals(((AbstractEPMResourceHandle)referenceHandle).getHandle().getItemId())) {
                    	EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
            			  "CANNOT_DELETE_REF_DOES_NOT_EXIST", referenceDefinition.getName(), referenceDefinition.getResourceDefinition().getName());
                        throw exception;
                    }
                }
            }
        }

        removedReferences.add(referenceHandle);
        fModified = true;
        if (log.isDebugEnabled()){
  			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "REMOVED_REFERENCE_OBJECT_RESOURCE", 
  					referenceName, referenceHandle.getLocation(),
  					fResourceDefinition.getName()));
  		}
    }
    
    /**
     * There is no duplicate check, so updating the same item twice records it twice.
     */
    private void addToUpdatedReferencesMap(String referenceName, IEPMResource reference) {
        List<IEPMResource> updatedReferences;

        updatedReferences = null;
        if (fUpdatedReferencesMap != null) {
            if (fUpdatedReferencesMap.containsKey(referenceName)) {
                updatedReferences = fUpdatedReferencesMap.get(referenceName);
            }
        } else {
            fUpdatedReferencesMap = new HashMap<String, List<IEPMResource>>();
        }
        if (updatedReferences == null) {
            updatedReferences = new ArrayList<IEPMResource>();
            fUpdatedReferencesMap.put(referenceName, updatedReferences);
        }
        updatedReferences.add(reference);
        fModified = true;
    }

    /**
     * The feature check comes before the definition check. Derived references always return null
     * without reading the item.
     */
    public IEPMResourceHandle getReference(String referenceName, String id) throws EPMException {
        EReference reference;
        EObject eObject;
        IEPMResourceHandle referenceHandle;
        IReferenceDefinition referenceDefinition;

    	if (attributesMap.containsKey(referenceName)) {
             reference = (EReference)attributesMap.get(referenceName);
             eObject = (EObject)fResource;
             referenceDefinition = fResourceDefinition.getReferenceDefinition(referenceName);
             if (referenceDefinition != null){
            	 referenceHandle = null;
            	 if (!referenceDefinition.isDerived()){
            		 referenceHandle = getReference(eObject, reference, id, referenceDefinition);
            	 }
            	 return referenceHandle;
            } else {
                EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION",
                		referenceName, fResourceDefinition.getName());
                throw e;
            }
         } else {
             EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND",
            		 referenceName);
             throw e;
         }
    }

    /**
     * While the resource is being created, the stored value is not consulted and a handle is built
     * straight from the id for the feature's item type. Otherwise a non-unique list is scanned for
     * the first ItemHandle whose UUID string equals id, and a unique value is compared directly;
     * no match gives null. A unique definition on a many-valued feature is rejected.
     */
    @SuppressWarnings("rawtypes")
	private IEPMResourceHandle getReference(EObject eObject, EReference reference, String id, IReferenceDefinition referenceDefinition)
	    throws EPMException {
        Object objectValue;
        List objectValues;
        IEPMResourceHandle referenceHandle;

    	referenceHandle = null;

    	if (!isCreate) {
            objectValue = eObject.eGet(reference);
            if (objectValue != null) {
                if (!referenceDefinition.isUnique()) {
                    objectValues = (List)objectValue;

                    for (Object value : objectValues){
                        if (value != null && value instanceof ItemHandle) {
                        	String referenceId = ((ItemHandle) value).getItemId().getUuidValue();
                            if (referenceId.equals(id)) {
                                referenceHandle =  new EPMReferenceHandle((IItemHandle)value, this, referenceDefinition);
                                break;
                            }
                        }
                    }                        
                } else {
                    if (reference.isMany()){
                           EPMException e = EPMServerExceptionUtil.returnEPMException("MULTIPLE_REFERENCES_NOT_DEFINED",
                                referenceDefinition.getName(), this.fResourceDefinition.getName());
                            throw e;
                     }
                    if (objectValue instanceof ItemHandle) {                    	
                    	if (id.equals(((ItemHandle)objectValue).getItemId().getUuidValue())){                    	
                    		referenceHandle =  new EPMReferenceHandle((IItemHandle)objectValue, this, referenceDefinition);
                    	}
                    }
                }
            }
        } else {
             referenceHandle = new EPMReferenceHandle(EPMResourceUtil.getReferenceType(reference).createItemHandle(UUID.valueOf(id), null),
                 this, referenceDefinition);
        }
        return referenceHandle;
    }
	
    /**
     * Title and location are both filled by setSelfAttributes when the instance is built from an
     * item or a definition.
     */
    @Override
    public String getTitle() {
		return title;
	}
    
    @Override
    public String getLocation() {
		return location;
	}
    
    /**
     * Does nothing for instances built from a uri, which have no loaded-resource helper.
     */
    public void addDerivedAttribute(String attributeName, Object value) throws EPMException{
    	if (this.loadedResource != null){
    		this.loadedResource.addDerivedAttribute(attributeName, value);
    	}
    }
    
    
    /**
     * Passing a null handle makes the helper add an empty placeholder reference resource and
     * return it for the caller to fill. Returns null for instances without the helper.
     */
    public IEPMLoadedResource createDerivedReference(String referenceName, MessageContext messageContext) throws EPMException{
    	IEPMLoadedResource createdDerivedReference = null;
    	if (this.loadedResource != null){
    		createdDerivedReference = this.loadedResource.addDerivedReference(referenceName, null, messageContext);
    	}
    	return createdDerivedReference;
    }
    
    public void addDerivedReference(String referenceName, IEPMResourceHandle derivedReference, MessageContext messageContext) throws EPMException{
    	if (this.loadedResource != null){
    		this.loadedResource.addDerivedReference(referenceName, derivedReference, messageContext);
    	}
    }
    
	/**
	 * Returns an empty map before load has run or when the definition has no attributes; otherwise
	 * a read-only view of the live snapshot map. The reference and link getters below behave the
	 * same way.
	 */
	public Map<IAttributeDefinition, Object> getLoadedAttributes() throws EPMException {
		if (this.loadedResource.fLoadedAttributes != null){
			return Collections.unmodifiableMap(this.loadedResource.fLoadedAttributes);
		}
		return Collections.emptyMap();
	}

	public Map<IReferenceDefinition, IEPMLoadedResource[]> getLoadedReferences() throws EPMException{
		if (this.loadedResource.fLoadedReferences != null){
			return Collections.unmodifiableMap(this.loadedResource.fLoadedReferences);
		}
		return Collections.emptyMap();
	}

	public Map<ILinkDefinition, IEPMResourceHandle[]> getLoadedLinks()  throws EPMException{
		if (this.loadedResource.fLoadedLinks != null){
			return Collections.unmodifiableMap(this.loadedResource.fLoadedLinks);
		}
		return Collections.emptyMap();
	}

	/**
	 * load reassigns all three snapshot maps, so derived attributes or references added before it
	 * are discarded; add them after loading.
	 */
	public void load(MessageContext messageContext) throws EPMException {
		this.loadedResource.load(messageContext);
	}
	
	/**
	 * A snapshot of values for output, kept apart from the change maps. As an inner class, it
	 * reads the outer resource's definition, features and item directly.
	 */
	private class EPMLoadedResource {
	    private Map<IAttributeDefinition, Object> fLoadedAttributes;
	    private Map<IReferenceDefinition, IEPMLoadedResource[]> fLoadedReferences;
	    private Map<ILinkDefinition, IEPMResourceHandle[]> fLoadedLinks;

	    /**
	     * Each referenced item is resolved and loaded before the next one, so loading follows the
	     * reference graph depth-first.
	     */
	    private void load(MessageContext messageContext) throws EPMException{
	    	fLoadedAttributes =  loadAttributes(messageContext); 
	    	fLoadedReferences =  loadReferences(messageContext);
	    	fLoadedLinks = loadLinks(messageContext);
	    	
	    }
	    
	    /**
	     * Non-derived attributes are rejected whenever the outer resource has a feature map, since
	     * their values are read from the item. A repeated name overwrites the earlier value.
	     */
	    private void addDerivedAttribute(String attributeName, Object value) throws EPMException{
	    	IAttributeDefinition attributeDefinition = fResourceDefinition.getAttributeDefinition(attributeName);
	    	if (attributeDefinition != null){
	    		if (!attributeDefinition.isDerived()){
	    			if (EPMResource.this.attributesMap != null){
	    				EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_WORKITEM_ATTRIBUTE", 
	    						attributeName);
	    				throw e;
	    			}
	    		}
	    		if (fLoadedAttributes == null){
	    			fLoadedAttributes = new HashMap<IAttributeDefinition, Object>();
	    		}
	    		fLoadedAttributes.put(attributeDefinition, value);
	    	} else {
	    		EPMException e = EPMServerExceptionUtil.returnEPMException("ATTRIBUTE_NOT_IN_RESOURCE_DEFINITION", 
	    				attributeName, fResourceDefinition.getName());
	    		throw e;
	    	}
	    }
	    
	    /**
	     * Accepts only derived or extended reference definitions, and the new entry always takes
	     * the last slot of the array stored for the definition. When an array exists and the name
	     * has no feature in attributesMap, the array grows by one, so [r1] becomes [r1, r2], and a
	     * unique definition rejects the second entry. Otherwise a fresh one-element array replaces
	     * whatever was stored.
	     */
	    private IEPMLoadedResource addDerivedReference(String referenceName, IEPMResourceHandle derivedReference, MessageContext messageContext) throws EPMException{

	        IEPMLoadedResource[] loadedDerivedReferneces;
	    	IReferenceDefinition referenceDefinition = fResourceDefinition.getReferenceDefinition(referenceName);
	    	if (referenceDefinition != null){
	    		
	    		if ((!referenceDefinition.isDerived()) && (!referenceDefinition.isExtended())){
	    			EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_IN_RESOURCE_DEFINITION", 
	    					referenceName, fResourceDefinition.getName());
	    			throw e;
	    		}
	    		if (fLoadedReferences == null){
	    			fLoadedReferences = new HashMap<IReferenceDefinition, IEPMLoadedResource[]>();
	    			loadedDerivedReferneces =  null;
	    		} else {
	    			loadedDerivedReferneces = fLoadedReferences.get(referenceDefinition);
	    		}
	    		if ((loadedDerivedReferneces != null) && (!attributesMap.containsKey(referenceDefinition.getName()))){
	    			if (referenceDefinition.isUnique()) {
	    				EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_MUST_BE_UNIQUE",
	    						referenceName, referenceDefinition.getName());
	    				throw e;
	    			}
	    			IEPMLoadedResource[] newLoadedResources = new IEPMLoadedResource[loadedDerivedReferneces.length + 1];
	    			for (int i = 0; i < loadedDerivedReferneces.length;  i++){
	    				newLoadedResources[i] = loadedDerivedReferneces[i];
	    			}
	    			loadedDerivedReferneces = newLoadedResources;
	    			fLoadedReferences.put(referenceDefinition, loadedDerivedReferneces);
	    		}
	    		else {
		    		loadedDerivedReferneces = new IEPMLoadedResource[1];
		    		fLoadedReferences.put(referenceDefinition, loadedDerivedReferneces);
	    		}

	    		// A null handle gives an unresolved placeholder. A loaded resource contributes its
	    		// own item, and any other handle is resolved through the server with a full
	    		// profile. Resolved entries are loaded immediately with the same message context.
	    		if (derivedReference == null){
	    			loadedDerivedReferneces[loadedDerivedReferneces.length - 1] = new EPMReferenceResource(EPMResource.this, 
	    					referenceDefinition);
	    		} else {
	    			IItem resolvedItem;
	    			if (derivedReference instanceof IEPMResource){
	    				resolvedItem = (IItem)((EPMResource)derivedReference).getInternalResource();
	    			} else {
	    				IItemHandle itemHandle = ((AbstractEPMResourceHandle)derivedReference).getHandle();
	    				resolvedItem = EPMResource.this.getEPMServer().resolveIItemHandle(itemHandle, ResourceProfile.createFullProfile(itemHandle.getItemType()));
	    			}

	    			loadedDerivedReferneces[loadedDerivedReferneces.length - 1] =  new EPMReferenceResource(resolvedItem, EPMResource.this, 
	    					referenceDefinition);
	    			((IEPMInternalResource)loadedDerivedReferneces[loadedDerivedReferneces.length - 1]).load(messageContext);
	    		}	    		
	    		return loadedDerivedReferneces[loadedDerivedReferneces.length - 1];
	    	} else {
	    		EPMException e = EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND", 
	    				referenceName);
	    		throw e;
	    	}
	    }

	    /**
	     * Every attribute definition gets an entry. Non-derived ones hold the current value from
	     * getValue, which validates it and can throw. Derived ones hold null, except derived
	     * extended ones, which are skipped. Returns null when the definition has no attributes.
	     */
	    private Map<IAttributeDefinition, Object> loadAttributes(MessageContext messageContext) throws EPMException{
	    	Map<IAttributeDefinition, Object> loadedAttributes = null;
	    	if (EPMResource.this.fResourceDefinition.getAllAttributeDefinitions() != null){
		    	Collection<IAttributeDefinition> allAttributes = EPMResource.this.fResourceDefinition.getAllAttributeDefinitions().values();
		    	if ((allAttributes != null) && (!allAttributes.isEmpty())){
		    		loadedAttributes = new HashMap<IAttributeDefinition, Object>();
		    		for (IAttributeDefinition attributeDefinition : allAttributes){
		    			Object value = null;
		    			if (!attributeDefinition.isDerived()){
		    				value = EPMResource.this.getValue(attributeDefinition);
		    			} else if (attributeDefinition.isExtended()){
		    				continue;
		    			}
						loadedAttributes.put(attributeDefinition, value);
		    		}
		    		// The value of modified() is added only when the message context asks for
		    		// extended elements and the definition exposes the modified property as an
		    		// extended attribute.
		    		if ( (messageContext != null) && (messageContext.returnExtendedElements())) {
		    			IAttributeDefinition modified = EPMResource.this.fResourceDefinition.getAttributeDefinition(IItem.MODIFIED_PROPERTY); 
		    			if ((modified != null) && (modified.isExtended())){
		    				loadedAttributes.put(modified, EPMResource.this.modified());
		    			}
		    		}
		    	}
	    	}
	    	return loadedAttributes;
	    }
	    
	    /**
	     * Only references with at least one handle appear in the map. A unique definition with
	     * more than one handle is reported as an invalid resource. Each handle is resolved with a
	     * full profile, wrapped with its containing resource and loaded with the same context, so
	     * nested references are loaded too.
	     */
	    private Map<IReferenceDefinition, IEPMLoadedResource[]> loadReferences(MessageContext messageContext) throws EPMException{
	    	Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences = null;
	    	if (EPMResource.this.fResourceDefinition.getAllReferenceDefinitions() != null){
	    		Collection<IReferenceDefinition> allReferences = EPMResource.this.fResourceDefinition.getAllReferenceDefinitions().values();
	    		if ((allReferences != null) && (!allReferences.isEmpty())){
	    			loadedReferences = new HashMap<IReferenceDefinition, IEPMLoadedResource[]>();
	    			for (IReferenceDefinition referenceDefinition : allReferences){
	    				IEPMResourceHandle[] referenceHandles = EPMResource.this.getReferences(referenceDefinition);
	    				if ((referenceHandles != null) && (referenceHandles.length > 0)){
	    					if (( referenceDefinition.isUnique()) && (referenceHandles.length > 1)) {
	    						EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE,
	    								"INVALID_RESOURCE_MORE_THAN_ONE_REF", EPMResource.this.fResourceDefinition.getName(), referenceDefinition.getName());
	    						throw e;
	    					}
			    			IEPMLoadedResource[] references = new IEPMLoadedResource[referenceHandles.length];
			    			for (int i = 0; i <  referenceHandles.length; i++){
			    				// The cast to EPMReferenceHandle exposes the raw item handle that
			    				// the server resolves.
			    				IItemHandle itemHandle = ((EPMReferenceHandle)referenceHandles[i]).fResourceHandle;
			    				IItem resolvedItem = EPMResource.this.getEPMServer().resolveIItemHandle(itemHandle, ResourceProfile.createFullProfile(itemHandle.getItemType()));

			    				references[i] = new EPMReferenceResource(resolvedItem, 
			    						referenceHandles[i].getContainingResource(), referenceDefinition);
			    				((IEPMInternalResource)references[i]).load(messageContext);
			    			}
		    				loadedReferences.put(referenceDefinition, references);
	    				}
	    			}
	    		}
	    	}
	    	return loadedReferences;
	    }
	    	    
	    /**
	     * Only links with at least one handle appear in the map. A unique link with several
	     * targets is reported as invalid. Otherwise several targets are sorted by the resource
	     * service of the first handle, and a single target is kept as it is.
	     */
	    private Map<ILinkDefinition, IEPMResourceHandle[]> loadLinks(MessageContext messageContext) throws EPMException{
	    	Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks = null;
	    	if (EPMResource.this.fResourceDefinition.getAllLinkDefinitions() != null){
	    		Collection<ILinkDefinition> allLinks = EPMResource.this.fResourceDefinition.getAllLinkDefinitions().values();
	    		if ((allLinks != null) && (!allLinks.isEmpty())){
	    			loadedLinks = new HashMap<ILinkDefinition, IEPMResourceHandle[]>();
	    			for (ILinkDefinition linkDefinition : allLinks){
	    				IEPMResourceHandle[] resourceHandles = EPMResource.this.getLinkedResources(linkDefinition);
	    				if ((resourceHandles != null) && (resourceHandles.length > 0)){
	    					if (( linkDefinition.isUnique()) && (resourceHandles.length > 1)) {
	    						EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE,
	    								"INVALID_RESOURCE_MORE_THAN_ONE_LINK", EPMResource.this.fResourceDefinition.getName(), linkDefinition.getName());
	    						throw e;
	    					}
	    					if (resourceHandles.length > 1){
		    					IEPMResourceService epmResourceService = resourceHandles[0].getResourceService();
		    					resourceHandles = epmResourceService.getSorted(resourceHandles);
	    					}
		    				loadedLinks.put(linkDefinition, resourceHandles);
	    				}
	    			}
	    		}
	    	}
	    	return loadedLinks;
	    }
	}
}
