/*
 * Caches work item attributes in three static concurrent maps: a global map from attribute UUID to
 * attribute, a per project area map from attribute identifier to attribute, and a per area, per
 * work item type map filled lazily from the area map. Callers register attributes under an area
 * through the addAttribute(s) methods, which first create the area's maps through addProjectArea.
 * Lookups by work item check the type map first, then fall back to the area map and copy any hit
 * into the type map. The maps live for the life of the class and entries are never removed.
 */
package com.ibm.epm.component.util.internal;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IAttributeHandle;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AttributeUtil {

	// TODO: consider implementing scavenger to clean up map
	private static Map<String, IAttribute> idToAttributeMap = new ConcurrentHashMap<String, IAttribute>();
	
	/**
	 * The outer maps, the per-area maps and the per-type maps are all ConcurrentHashMap
	 * instances.
	 */
	private static Map<String, Map<String, IAttribute>> projectAreaToAttributesMap = new ConcurrentHashMap<String, Map<String, IAttribute>>();	

	/**
	 * Keyed by area UUID, then by work item type, then by attribute identifier; the inner maps
	 * start empty and are only filled by getAttribute(IWorkItem, String).
	 */
	private static Map<String, Map<String, Map<String, IAttribute>>> projectAreaToWorkItemTypesWithAttributesMap = new ConcurrentHashMap<String, Map<String, Map<String, IAttribute>>>();	
	
	// Public APIs
	
	  public static IAttribute getAttribute(IAttributeHandle attributeHandle) {
	      // Reads only the global UUID map, so it returns null for an attribute that was never
	      // added by any addAttribute(s) call.
	      String attributeID = attributeHandle.getItemId().getUuidValue();
	      return idToAttributeMap.get(attributeID);
	  }

	  public static void addAttribute(IAttribute attribute) {
	      String attributeID = attribute.getItemId().getUuidValue();
	      // The first attribute stored under a UUID is kept; later calls with the same UUID leave
	      // it in place.
	      if (!idToAttributeMap.containsKey(attributeID)) {
              fAddAttribute(attribute);    
	      }
	  }
	  
	  /**
	   * Synchronized so that two callers registering the same area cannot both see it missing and
	   * have the second put replace a map the first has already filled.
	   */
	  public static synchronized void addProjectArea(IProjectAreaHandle projectArea) {
	      String projetAreaID = projectArea.getItemId().getUuidValue();
          if (!projectAreaToAttributesMap.containsKey(projetAreaID)) {
              Map<String, IAttribute> attributesMap = new ConcurrentHashMap<String, IAttribute>();
              projectAreaToAttributesMap.put(projetAreaID, attributesMap);
          }
          if (!projectAreaToWorkItemTypesWithAttributesMap.containsKey(projetAreaID)) {
              Map<String, Map<String, IAttribute>> workItemToAttributesMap = new ConcurrentHashMap<String, Map<String, IAttribute>>();
              projectAreaToWorkItemTypesWithAttributesMap.put(projetAreaID, workItemToAttributesMap);
          }
	  }
	  	
      public static void addAttributes(IProjectAreaHandle projectArea, IAttribute[] attributes)
      {
          String projetAreaID = projectArea.getItemId().getUuidValue();

          // The area's maps must exist before fAddAttribute runs, because it fetches the area map
          // without a null check.
          addProjectArea(projectArea);

          for(IAttribute a : attributes)
          {
              fAddAttribute(projetAreaID, a);
          }
      }
      	
      public static void addAttributes(IProjectAreaHandle projectArea, List<IAttribute> attributesList)
      {
          String projetAreaID = projectArea.getItemId().getUuidValue();

          addProjectArea(projectArea);
          
          // Copies the list into an array and iterates that, so each element goes through the same
          // per-attribute path as the array overload.
          IAttribute[] attributes = attributesList.toArray(new IAttribute[attributesList.size()]);
          for(IAttribute a : attributes)
          {
              fAddAttribute(projetAreaID, a);
          }
      }
  	  
      public static void addAttribute(IProjectAreaHandle projectArea, IAttribute attribute)
      {
          String projetAreaID = projectArea.getItemId().getUuidValue();

          addProjectArea(projectArea);
          fAddAttribute(projetAreaID, attribute);
      }
      
      public static IAttribute getAttribute(IProjectAreaHandle projectArea, String attributeIdentifier) 
      {
          IAttribute attribute = null;
          
          // Returns null for an area that was never registered; this read path does not create the
          // area's maps.
          Map<String, IAttribute> attributesMap = fGetAttributesMap(projectArea);
          if (attributesMap != null)
          {
              attribute = fGetAttribute(attributesMap, attributeIdentifier);
          }
          return attribute;
      }
      
      // Private APIs
  	  
      private static void fAddAttribute(IAttribute attribute)
      {
          String attributeID = attribute.getItemId().getUuidValue();
          idToAttributeMap.put(attributeID, attribute);
      }
      
      private static void fAddAttribute(String projetAreaID, IAttribute attribute)
      {
          // Non-null only because every caller runs addProjectArea first; on an unregistered area
          // the put below would throw a NullPointerException.
          Map<String, IAttribute> attributesMap = projectAreaToAttributesMap.get(projetAreaID);
          
          String attributeIdentifier = attribute.getIdentifier();
          String attributeID = attribute.getItemId().getUuidValue();
          
          // The global UUID map keeps the first attribute stored under an id. The attribute is
          // always put into this area's map.
          if (!idToAttributeMap.containsKey(attributeID))
          {
              fAddAttribute(attribute);    
          }
          // A later attribute with the same identifier replaces the earlier one here, while the
          // global map still holds whichever attribute came first for each UUID.
          attributesMap.put(attributeIdentifier, attribute);
      }

      private static Map<String, IAttribute> fGetAttributesMap(IProjectAreaHandle projectArea) {
          String projectAreaID = projectArea.getItemId().getUuidValue();
          
          Map<String, IAttribute> attributesMap = null;
          if (projectAreaToAttributesMap.containsKey(projectAreaID))
          {
              attributesMap = projectAreaToAttributesMap.get(projectAreaID);
          }
          
          return attributesMap;
      }
      
      private static IAttribute fGetAttribute(Map<String, IAttribute> attributesMap, String attributeIdentifier) {
          IAttribute attribute = null;
          if (attributesMap.containsKey(attributeIdentifier))
          {
              attribute = attributesMap.get(attributeIdentifier);
          }
          return attribute;
      }

      // Work item type attributes
      
      public static IAttribute getAttribute(IWorkItem workitem, String attributeIdentifier) {
          // Creates the area's maps through addProjectArea if this is the first lookup for the
          // work item's area.
          Map<String, Map<String, IAttribute>> workitemToAttributesMap = getWorkitemToAttributesMap(workitem);
          
          String workitemType = workitem.getWorkItemType();
          if (!workitemToAttributesMap.containsKey(workitemType))
          {
              Map<String, IAttribute> attributesMap = new ConcurrentHashMap<String, IAttribute>();
              workitemToAttributesMap.put(workitemType, attributesMap);
          }
          
          // Example: a work item of type "task" asks for "priority"; the "task" map is empty, the
          // area map has "priority", so that attribute is returned and stored under "task" for the
          // next lookup.
          Map<String, IAttribute> attributesMap = getAttributesMap(workitemToAttributesMap, workitem);
          IAttribute attribute = fGetAttribute(attributesMap, attributeIdentifier); 
          // Once cached under a type, an identifier is served from the type map even if the area
          // map later gets a different attribute for it.
          if (attribute == null)
          {
              attribute = getAttribute(workitem.getProjectArea(), attributeIdentifier);
              if (attribute != null)
              {
                  attributesMap.put(attributeIdentifier, attribute);
              }
          }
          
          // Misses are not cached, so an attribute added to the area later is found on a later
          // call; until then this returns null.
          return attribute;
      }

      private static Map<String, Map<String, IAttribute>> getWorkitemToAttributesMap(IWorkItem workitem) {
          IProjectAreaHandle projectArea = workitem.getProjectArea();
          String projectAreaID = projectArea.getItemId().getUuidValue();
          Map<String, Map<String, IAttribute>> workitemToAttributesMap =  projectAreaToWorkItemTypesWithAttributesMap.get(projectAreaID); 
          if (workitemToAttributesMap == null)
          {
              // addProjectArea keeps any maps already present, so re-reading after it returns the
              // map another caller may have created.
              addProjectArea(projectArea);
              workitemToAttributesMap =  projectAreaToWorkItemTypesWithAttributesMap.get(projectAreaID); 
          }
          return workitemToAttributesMap;
      }

      private static Map<String, IAttribute> getAttributesMap(Map<String, Map<String, IAttribute>> workitemToAttributesMap, IWorkItem workitem) {
          String workitemType = workitem.getWorkItemType();
          Map<String, IAttribute> attributesMap = workitemToAttributesMap.get(workitemType); 

          // Creates and stores an empty map for a type seen for the first time, so the caller
          // always gets a map it can put into.
          if (attributesMap == null)
          {
              attributesMap = new ConcurrentHashMap<String, IAttribute>();
              workitemToAttributesMap.put(workitemType, attributesMap);
          }
          
          return attributesMap;
      }
          
}
