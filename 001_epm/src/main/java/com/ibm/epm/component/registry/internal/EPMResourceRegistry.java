package com.ibm.epm.component.registry.internal;

import com.ibm.epm.component.query.expression.internal.EPMResourceQueryableAttributeFactory;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class acts as a registry keeping track of Jazz EClass and the corresponding EPM resource definition
 * and attributes information.
 *
 */
public class EPMResourceRegistry {
	
	/**
	 * Created lazily by getEPMResourceRegistry and set back to null by stop, so the first call
	 * after stop builds a new registry with fresh maps.
	 */
	private static EPMResourceRegistry INSTANCE = null;
	/**
	 * Initial capacity for the per-type attribute and query factory maps.
	 */
	private static final int threshold = 10;

	//Lookup to map EPM resource name to definition object
	private Map<String, IResourceDefinition> fResourceToDefinitionMap; 
	
	// Lookup to map Jazz ItemTypes to EPM resource attributes and queryable factories
	private Map<String,Map<String, EStructuralFeature>> fTypeToAttributesMap = null;
	/**
	 * Uses the same EPMResourceUtil.createKey value as fTypeToAttributesMap. Both
	 * registerResourceType overloads add to the two maps together for a key.
	 */
	private Map<String, IQueryableAttributeFactory> fItemTypeToQueryAttributeFactory = null;
	
	
	//Lookup to map EPM resource namespace to resource definition	
	private Map<String, IResourceDefinition> fNamespaceToDefinitionMap; 
	
	//Lookup for list of ignored attributes and references
	private Set<String> ignoredAttributesList = null;
	private Set<String> ignoredReferencesList = null;
	
	
	/**
	 * Private Constructor
	 */
	private EPMResourceRegistry() {
			
		fResourceToDefinitionMap = new HashMap<String, IResourceDefinition>();
		
		// Lookup to map Jazz ItemTypes to EPM resource attributes and queryable factories
		fTypeToAttributesMap = 
				new HashMap<String,Map<String, EStructuralFeature>>(threshold);		
		fItemTypeToQueryAttributeFactory = new HashMap<String, IQueryableAttributeFactory>(threshold);
		
		//Lookup to map EPM resource namespace to resource definition	
		fNamespaceToDefinitionMap = new HashMap<String, IResourceDefinition>();

		//Ignored attributes/references
		ignoredAttributesList = new HashSet<String>();
		// Attributes with these names are skipped by addAttributes, so they never reach an
		// attribute map or a query factory.
		ignoredAttributesList.add("stateId");
		ignoredAttributesList.add("immutable");
		ignoredAttributesList.add("origin");
		ignoredAttributesList.add("workingCopy");
		ignoredAttributesList.add("predecessor");
		
		// References with these names are skipped by addReferences, so they never reach an
		// attribute map or a query factory.
		ignoredReferencesList = new HashSet<String>();
		ignoredReferencesList.add("modifiedBy");
		ignoredReferencesList.add("stringExtensions");
		ignoredReferencesList.add("intExtensions");
		ignoredReferencesList.add("booleanExtensions");
		ignoredReferencesList.add("timestampExtensions");
		ignoredReferencesList.add("longExtensions");
		ignoredReferencesList.add("largeStringExtensions");
		ignoredReferencesList.add("mediumStringExtensions");
		ignoredReferencesList.add("bigDecimalExtensions");			
	}

	
	
	/**
	 * Static function to return the EPM resource registry instance.
	 * @return EPM resource registry instance
	 */
	public static final EPMResourceRegistry getEPMResourceRegistry() {

		// The instance is created on the first call, and again on the first call after stop.
		if (INSTANCE == null)
			INSTANCE = new EPMResourceRegistry();

		return INSTANCE;
	}

	/**
	 * Stops/shutdowns the resource registry.
	 */
	public void stop()
    {
		// Clears every map and ignore set and sets the fields to null. Lookups need the instance
		// that getEPMResourceRegistry returns after this, not the stopped one.
		clearRegistry();
		INSTANCE=null;		
    }
	
	private void clearRegistry() {
		clearResourceDefinitionsMap();
		clearAttributesMap();
		clearQueryableFactoryMap();
		clearNamespaceMap();
		clearIngnoredAttribuesMap();
	}

	private void clearResourceDefinitionsMap() {
		if(fResourceToDefinitionMap != null) {
			fResourceToDefinitionMap.clear();
			fResourceToDefinitionMap = null;
		}
	}

	private void clearAttributesMap() {
		if(fTypeToAttributesMap != null) {
			fTypeToAttributesMap.clear();
			fTypeToAttributesMap = null;
		}
	}

	private void clearQueryableFactoryMap() {
		if(fItemTypeToQueryAttributeFactory != null) {
			fItemTypeToQueryAttributeFactory.clear();
			fItemTypeToQueryAttributeFactory = null;
		}
	}

	private void clearNamespaceMap() {
		if(fNamespaceToDefinitionMap != null) {
			fNamespaceToDefinitionMap.clear();
			fNamespaceToDefinitionMap = null;
		}
	}

	private void clearIngnoredAttribuesMap() {
		if(ignoredAttributesList != null) {
			ignoredAttributesList.clear();
			ignoredAttributesList = null;
		}
		
		if(ignoredReferencesList != null) {
			ignoredReferencesList.clear();
			ignoredReferencesList = null;
		}
	}
	
	
	
	
	/**
	 * Get resource attributes map
	 * @param resourceName Resource Name
	 * @param nsUri Resource namespace URI
	 * @return
	 * @throws EPMException
	 */
	public Map<String, EStructuralFeature> getResourceAttributes(String resourceName,
			String nsUri) throws EPMException {

		// On the first request for a key, the type is registered without a resource definition, so
		// every attribute and reference not in the ignore lists becomes queryable.
		String key = EPMResourceUtil.createKey(resourceName, nsUri);
		if(!fTypeToAttributesMap.containsKey(key)) {
			registerResourceType(resourceName, nsUri);
		} 
		// Callers get a read-only view and cannot change the registered map.
		return Collections.unmodifiableMap(fTypeToAttributesMap.get(key));
	}

	/**
	 * Gets the queryable attribute factory
	 * @param resourceName
	 * @param nsUri
	 * @return
	 * @throws EPMException
	 */
	public IQueryableAttributeFactory getQueryableAttributeFactory(String resourceName,
			String nsUri) throws EPMException{
		String key = EPMResourceUtil.createKey(resourceName, nsUri);
		
		// Same lazy path as getResourceAttributes. Registering through either getter fills both
		// maps for the key.
		if(!fItemTypeToQueryAttributeFactory.containsKey(key)) {
			registerResourceType(resourceName, nsUri);
		}
		return fItemTypeToQueryAttributeFactory.get(key);

	}
	
	/**	
	 * Creates and registers the resource definition for the given resource schema, unless it is already registered
	 * @param resourceTypeName : Name of resource 
	 * @param bundleId : id of plugin associated with the resource
	 * @param schemaLocation : Location of the resource schema xsd
	 * @return the registered resource definition
	 * @throws EPMException 
	 */

	public IResourceDefinition registerResourceSchema(String resourceTypeName,
			String bundleId, String schemaLocation) throws EPMException {

		// The key joins schema location and type name, e.g. "a.xsd" and "Plan" give "a.xsd:Plan".
		// A null schemaLocation becomes "null" through String.valueOf.
		String extendedResourceTypeName = new StringBuilder(String.valueOf(schemaLocation)).append(':').append(resourceTypeName).toString();
    	IResourceDefinition resourceDefinition = fResourceToDefinitionMap.get(extendedResourceTypeName);
		
    	// Only the first call for a key creates a definition. Later calls with the same schema and
    	// name get the stored one back.
    	if(resourceDefinition == null) {
			EPMResourceDefinitionFactory resourceDefnFactory = EPMResourceDefinitionFactory.getEPMResourceDefinitionFactory(); 
			resourceDefinition = resourceDefnFactory
					.createResourceDefintion(resourceTypeName, bundleId,
							schemaLocation);
			
			// The definition is also indexed by its target namespace. A later schema with the same
			// target namespace but a different key replaces the namespace entry.
			fResourceToDefinitionMap.put(extendedResourceTypeName, resourceDefinition);

			
			//map namespace to definition too
			fNamespaceToDefinitionMap.put(resourceDefinition.getResourceNamespace().getTargetNS(), resourceDefinition);

		}
    	
    	return resourceDefinition;
	}
	
	/**
	 * Here the resource definition decides which features become queryable. Both maps are filled
	 * completely before they are stored. If the key is already present, the existing entries are
	 * kept and the newly built ones are dropped, so the first registration wins.
	 */
	public void registerResourceType(String ResourceName, String ResourceNamespace,
			IResourceDefinition resourceDefinition) throws EPMException{
		Map<String, EStructuralFeature> attributeMap = 
				new HashMap<String, EStructuralFeature>(threshold);
		
		IItemType resourceType = EPMResourceUtil.getIItemType(ResourceName,
				ResourceNamespace);
		EPMResourceQueryableAttributeFactory queryableAttributeFactory = 
					new EPMResourceQueryableAttributeFactory(resourceType);

		readResourceType(resourceType, attributeMap, queryableAttributeFactory, resourceDefinition);
		String key = EPMResourceUtil.createKey(ResourceName, ResourceNamespace);
		if(!fTypeToAttributesMap.containsKey(key)) {
			fTypeToAttributesMap.put(key, attributeMap);
		}
		if(!fItemTypeToQueryAttributeFactory.containsKey(key)) {
			fItemTypeToQueryAttributeFactory.put(key, queryableAttributeFactory);
		}
	}
	
	/**
	 * Registers without a definition, so every feature not in the ignore lists is made queryable.
	 */
	public void registerResourceType(String ResourceName, String ResourceNamespace) 
			throws EPMException{
		String key = EPMResourceUtil.createKey(ResourceName, ResourceNamespace);

		Map<String, EStructuralFeature> attributeMap = 
				new HashMap<String, EStructuralFeature>(threshold);
		
		IItemType resourceType = EPMResourceUtil.getIItemType(ResourceName,
				ResourceNamespace);
		
		EPMResourceQueryableAttributeFactory queryableAttributeFactory = 
				new EPMResourceQueryableAttributeFactory(resourceType);

		if(fTypeToAttributesMap.containsKey(key)) {
			if(fTypeToAttributesMap.containsKey(key)) {
				return;
			}
		} 
		
		// The maps are stored before readResourceType fills them. If reading throws, the entries
		// stay under the key, and the getters will not register the key again.
		if(!fTypeToAttributesMap.containsKey(key)) {
			fTypeToAttributesMap.put(key, attributeMap);
		}
		if(!fItemTypeToQueryAttributeFactory.containsKey(key)) {
			fItemTypeToQueryAttributeFactory.put(key, queryableAttributeFactory);
		}
		
		readResourceType(resourceType, attributeMap, 
				queryableAttributeFactory, null);
		
	}

	private void readResourceType(IItemType resourceType, 
			Map<String, EStructuralFeature> attributeMap, 
			EPMResourceQueryableAttributeFactory queryableAttributeFactory,
			IResourceDefinition resourceDefinition) throws EPMException {

		// An abstract item type cannot create an item, so its attribute map and factory stay
		// empty.
		if(!resourceType.isAbstract()) {
			// The instance is created only to obtain its EClass.
			EObject resourceEObject = (EObject) resourceType.createItem(); 
			EClass eclass = resourceEObject.eClass();
			// Attributes are added before references, so a reference with the same name as an
			// attribute replaces it in the attribute map.
			addAttributes(eclass, attributeMap, queryableAttributeFactory, resourceDefinition); 
			addReferences(eclass, attributeMap, queryableAttributeFactory, resourceDefinition);
		} 		
	}

	private void addAttributes(EClass eclass, 
			Map<String, EStructuralFeature> attributeMap, 
			EPMResourceQueryableAttributeFactory queryableAttributeFactory,
			IResourceDefinition resourceDefinition) throws EPMException {

		// getEAllAttributes includes attributes inherited from supertypes.
		List<EAttribute> EAttributes = eclass.getEAllAttributes();
		Iterator<EAttribute> i = EAttributes.iterator();

		while (i.hasNext()) {
			EAttribute eAttribute = i.next();
			if(!ignoredAttributesList.contains(eAttribute.getName())) {
				addAttribute(eAttribute, attributeMap, queryableAttributeFactory, resourceDefinition);
			}
		}
	}

	private void addReferences(EClass eclass, 
			Map<String, EStructuralFeature> attributeMap, 
			EPMResourceQueryableAttributeFactory queryableAttributeFactory,
			IResourceDefinition resourceDefinition) throws EPMException {

		List<EReference> EReferences = eclass.getEAllReferences();
		Iterator<EReference> i = EReferences.iterator();

		while (i.hasNext()) {
			EReference eReference = i.next();
			if(!ignoredReferencesList.contains(eReference.getName())) {
				addReference(eReference, attributeMap, queryableAttributeFactory, resourceDefinition);
			}
		}
	}

	/**
	 * Adds references to the resource attributes list
	 * @param eReference
	 * @param attributeMap
	 * @param queryableAttributeFactory
	 * @throws EPMException
	 */
	private void addReference(EReference eReference,
			Map<String, EStructuralFeature> attributeMap, 
			EPMResourceQueryableAttributeFactory queryableAttributeFactory,
			IResourceDefinition resourceDefinition) throws EPMException {

		String name = eReference.getName();		
		// Every reference not in the ignore list goes into the attribute map. Only the query
		// factory registration depends on the definition.
		attributeMap.put(name, eReference);
		
		if (resourceDefinition == null) {
			IQueryableAttribute queryableAttribute = queryableAttributeFactory
			.createQueryableAttribute(eReference);
			
			 queryableAttributeFactory.addAttribute(queryableAttribute);		
			return;
		}
			
		// With a definition, a reference is queryable if the schema defines it as a reference, or
		// as a link that points to an EObject.
		if (resourceDefinition.getReferenceDefinition(name) != null) {
			//Add the attribute to query factory only if it is defined in the resource schema
			IQueryableAttribute queryableAttribute = queryableAttributeFactory
			.createQueryableAttribute(eReference);
			
			 queryableAttributeFactory.addAttribute(queryableAttribute);
		} else if(resourceDefinition.getLinkDefintion(name) != null) {
			ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion(name);
			if(EPMResourceUtil.isReferenceToEObject(linkDefinition)) {
				//links to EObjects are queried through the reference itself; other links are registered separately
				IQueryableAttribute queryableAttribute = queryableAttributeFactory
				.createQueryableAttribute(eReference);
				queryableAttributeFactory.addAttribute(queryableAttribute);				
			}
		}
	}

	/**
	 * Adds attributes to the resource attributes list
	 * @param eAttribute
	 * @param attributeMap
	 * @param queryableAttributeFactory
	 * @throws EPMException
	 */
	private void addAttribute(EAttribute eAttribute, 
			Map<String, EStructuralFeature> attributeMap, 
			EPMResourceQueryableAttributeFactory queryableAttributeFactory,
			IResourceDefinition resourceDefinition) throws EPMException {
		
		String attributeName = eAttribute.getName();
		// Names equal to "selfuri" or "id" ignoring case are stored under the lower-case form,
		// e.g. "selfUri" becomes "selfuri". selfuri is always queryable, while id is never added
		// to the factory.
		if (attributeName.toLowerCase().equals("selfuri")) {
			attributeName = attributeName.toLowerCase();
			addAttributeToFactory(eAttribute, queryableAttributeFactory);
		} else if(attributeName.toLowerCase().equals("id")) {
			attributeName = attributeName.toLowerCase();
		} else if (resourceDefinition == null ||  resourceDefinition.getAttributeDefinition(eAttribute.getName())!= null) {
			addAttributeToFactory(eAttribute, queryableAttributeFactory);
		} 
		// A later feature with the same key replaces the earlier entry.
		attributeMap.put(attributeName, eAttribute);
	}

	private void addAttributeToFactory(EAttribute eAttribute,
			EPMResourceQueryableAttributeFactory queryableAttributeFactory) {
		IQueryableAttribute queryableAttribute = queryableAttributeFactory
				.createQueryableAttribute(eAttribute);
		
		 queryableAttributeFactory.addAttribute(queryableAttribute);
	}
	
	/**
	 * Register links onto query factory
	 * @param queryableAttributeFactory
	 * @param resourceDefinition
	 * @throws EPMException
	 */
	public void registerLinksToQueryFactory(
			EPMResourceQueryableAttributeFactory queryableAttributeFactory,
			IResourceDefinition resourceDefinition) throws EPMException {

		// Only links that are not EObject references are added here. EObject links are queried
		// through their reference in addReference.
		if(resourceDefinition == null)
			return; //We will not be able to register links without link definitions

		Map<String, ILinkDefinition> linkDefinitions = resourceDefinition.getAllLinkDefinitions();

		if(linkDefinitions == null)
			return; //There are no links

		Set<Map.Entry<String, ILinkDefinition>> entrySetOfMap = linkDefinitions.entrySet();

		for (Map.Entry<String, ILinkDefinition> entryOfLink : entrySetOfMap) {
			String fieldName = entryOfLink.getValue().getId();
			if (!EPMResourceUtil.isReferenceToEObject(entryOfLink.getValue())) {
				queryableAttributeFactory.createAndAddQueryableLinkAttributes(fieldName, entryOfLink.getValue());	
			}		
		}
    }
	
	/**
	 * Gets the resource definition registered for the given namespace
	 * @param resourceNamespace
	 * @return the resource definition, or null if none is registered
	 */
	public IResourceDefinition getResourceDefinitionFromNamespace(String resourceNamespace) {
		return fNamespaceToDefinitionMap.get(resourceNamespace);
	}
}
