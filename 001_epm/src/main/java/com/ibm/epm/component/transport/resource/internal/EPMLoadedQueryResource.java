/*
 * Builds a read-only, column-scoped copy of an already loaded resource for query results. The
 * constructor copies title and location, then walks each result column path one segment at a time.
 * A named segment selects the matching attribute, reference or link, and "*" selects all of them.
 * The rest of the path is handed to new instances built for each referenced or linked resource, so
 * nesting follows the depth of the path. A second pass then fills what the columns left out: every
 * attribute when none was picked, every remaining reference, and the unexpanded links as plain
 * handles. The four maps are filled only during construction and are handed out through the
 * getters as unmodifiable views.
 */
package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedQueryResource;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.common.IItemHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EPMLoadedQueryResource implements IEPMLoadedQueryResource
{
    /**
     * Selected attribute values. An entry may hold null when a column names a defined attribute
     * that the source resource did not load.
     */
    private Map<IAttributeDefinition, Object>                 fLoadedAttributes  = null;
    /**
     * Each reference maps to new scoped copies of its target resources, one per source entry, in
     * the same order.
     */
    private Map<IReferenceDefinition, IEPMLoadedResource[]>   fLoadedReferences  = null;
    /**
     * Links expanded by a column, each holding scoped copies of the loaded target resources. A key
     * here is never also put into fLinks.
     */
    private Map<ILinkDefinition, List<IEPMLoadedQueryResource>> fExpandedLinks   = null;
    /**
     * Links that were not expanded, kept as the source's raw handle arrays.
     */
    private Map<ILinkDefinition, IEPMResourceHandle[]>        fLinks             = null;
    private String                                            fTitle;
    private String                                            fLocation;
    private IItemHandle                                       fHandle;
    private IEPMResourceHandle                                fResourceHandle;

    /**
     * Column paths use "/" to separate levels, for example "owner/name". A null or empty array
     * selects nothing, so every attribute and reference is copied and links stay as handles.
     */
    public EPMLoadedQueryResource(IEPMLoadedResource loadedResource, IResourceDefinition resourceDefinition, String[] resultColumns, MessageContext messageContext) throws EPMException
    {
        load(loadedResource, resourceDefinition, resultColumns, messageContext);
        
        // set handle
        fHandle         = loadedResource.getHandle();
        // Both handles come straight from the source, so getHandle and getResourceDefinition
        // answer as the source's own handle does.
        fResourceHandle = loadedResource.getResourceHandle();
    }

    public String getLocation()
    {
        return fLocation;
    }

    public String getTitle()
    {
        return fTitle;
    }

    /**
     * Query copies are read-only. Each of the three derived-data methods always throws an
     * EPMException built from the same message key, with the method's name as its argument.
     */
    public void addDerivedAttribute(String attributeName, Object value) throws EPMException
    {        
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "addDerivedAttribute");
        throw e;
    }

    public IEPMLoadedResource createDerivedReference(String referenceName, MessageContext messageContext) throws EPMException 
    {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "createDerivedReference");
        throw e;
    }

    public void addDerivedReference(String referenceName, IEPMResourceHandle derivedReferenceHandle, MessageContext messageContext) throws EPMException 
    {
        EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_OPERATION_ON_ABSTRACT_RESORUCE", "addDerivedReference");
        throw e;
    }

    public IItemHandle getHandle()
    {
        return fHandle;
    }

    public IEPMResourceHandle getResourceHandle()
    {
        return fResourceHandle;
    }

    public IResourceDefinition getResourceDefinition()
    {
        // Delegates to the handle copied from the source, not to the definition passed into the
        // constructor.
        return fResourceHandle.getResourceDefinition();
    }

    public Map<IAttributeDefinition, Object> getLoadedAttributes() throws EPMException
    {       
        // An empty map comes back as the shared empty map; a non-empty one comes back as an
        // unmodifiable view over the live field.
        if(!fLoadedAttributes.isEmpty())
        {
            return Collections.unmodifiableMap(fLoadedAttributes);
        }
        else
        {
            return Collections.emptyMap();
        }
    }

    public Map<IReferenceDefinition, IEPMLoadedResource[]> getLoadedReferences() throws EPMException
    {
        if(!fLoadedReferences.isEmpty())
        {
            return Collections.unmodifiableMap(fLoadedReferences);
        }
        else
        {
            return Collections.emptyMap();
        }
    }

    /**
     * Holds only the links that no column expanded; expanded ones are returned by getExpandedLinks
     * instead.
     */
    public Map<ILinkDefinition, IEPMResourceHandle[]> getLoadedLinks() throws EPMException
    {
        if(!fLinks.isEmpty())
        {
            return Collections.unmodifiableMap(fLinks);
        }
        else
        {
            return Collections.emptyMap();
        }
    }

    public Map<ILinkDefinition, List<IEPMLoadedQueryResource>> getExpandedLinks() throws EPMException
    {
        if(!fExpandedLinks.isEmpty())
        {
            return Collections.unmodifiableMap(fExpandedLinks);
        }
        else
        {
            return Collections.emptyMap();
        }
    }
    
    /**
     * Order matters. The maps must exist before the column pass writes into them, and the
     * after-scoping pass must see what the columns already chose so that it fills only the gaps.
     */
    private void load(IEPMLoadedResource loadedResource, IResourceDefinition resourceDefinition, String[] resultColumns, MessageContext messageContext) throws EPMException
    {
        initialize(loadedResource);
        
        // These are the source's full maps. Every later step reads from them and writes only into
        // this object's own fields.
        Map<IAttributeDefinition, Object> loadedAttributes = loadedResource.getLoadedAttributes();
        Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences = loadedResource.getLoadedReferences();
        Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks = loadedResource.getLoadedLinks();
        
        loadResourceFromResultColumns(resultColumns, loadedAttributes, loadedReferences, loadedLinks, resourceDefinition, messageContext);
        loadResourceAfterScoping(loadedAttributes, loadedReferences, loadedLinks, messageContext);
    }
    
    private void initialize(IEPMLoadedResource loadedResource)
    {
        fTitle            = loadedResource.getTitle();
        fLocation         = loadedResource.getLocation();
        
        fLoadedAttributes = new HashMap<IAttributeDefinition, Object>();
        fLoadedReferences = new HashMap<IReferenceDefinition, IEPMLoadedResource[]>();
        fLinks            = new HashMap<ILinkDefinition, IEPMResourceHandle[]>();
        fExpandedLinks    = new HashMap<ILinkDefinition, List<IEPMLoadedQueryResource>>();
    }
    
    private void loadResourceFromResultColumns(String[] resultColumns, Map<IAttributeDefinition, Object> loadedAttributes, Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences, 
                                               Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks, IResourceDefinition resourceDefinition, MessageContext messageContext) throws EPMException
    {
        // With no columns nothing is selected here, so the after-scoping pass copies everything.
        if(resultColumns == null || resultColumns.length <= 0)
        {
            return;
        }
        
        for (String resultColumn : resultColumns) 
        {
            // For each result column initialize and load the loaded attributes, references and links
            loadResourceForResultColumn(resultColumn, loadedAttributes, loadedReferences, loadedLinks, resourceDefinition, messageContext);
        }
    }
    
    private void loadResourceAfterScoping(Map<IAttributeDefinition, Object> loadedAttributes, Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences, 
                                          Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks, MessageContext messageContext) throws EPMException
    {
        // Get the loaded attributes, references and the expanded links
        loadAttributesForResourceAfterScoping(loadedAttributes);
        loadReferencesForResourceAfterScoping(loadedReferences, messageContext);
        loadLinksForResourceAfterScoping(loadedLinks);
    }
    
    /**
     * For "owner/name" the identifier is "owner" and the next level is {"name"}. For "name" alone
     * the next level is null, which makes nested copies take everything.
     */
    private void loadResourceForResultColumn(String resultColumn, Map<IAttributeDefinition, Object> loadedAttributes,       
                                             Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences, 
                                             Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks, 
                                             IResourceDefinition resourceDefinition, MessageContext messageContext) throws EPMException
    {
        // For each column in the resultColumn list, walk the tree one level down and
        // retrieve and set the loaded attribute,reference and link
        
        // Get the first level result column identifier
        String columnIdentifier = getFirstLevelColumnIdentifier(resultColumn);
        
        // Get the next level result column(s) that needs to be processed
        // Pass these as the result column back to this method
        String[] nextLevelColumnIdentifier = getNextLevelResultColumns(resultColumn);

        // The same identifier is tried as attribute, reference and link in turn, so a name defined
        // as more than one of these fills each matching map.
        if(columnIdentifier.equals("*"))
        {
            // Process the loaded attributes and the loaded links and the 
            // references in expanded format
            loadResourceForASTERISK(nextLevelColumnIdentifier, loadedAttributes, loadedReferences, loadedLinks, messageContext);
        }
        else
        {
            // Attribute Definition is retrieved and the value corresponding to the
            // attribute definition is retrieved from the loadedattributes.
            // Put this in the new loadedattributes.
            loadAttributeForColumnIdentifier(columnIdentifier, loadedAttributes, resourceDefinition);
            
            // Retrieve the loadedReference for corresponding reference definition in the resultcolumns
            loadReferenceForColumnIdentifier(columnIdentifier, nextLevelColumnIdentifier , loadedReferences, resourceDefinition, messageContext );
            
            // expand the links for corresponding link definition in the resultcolumns
            expandLinkForColumIdentifier(columnIdentifier, nextLevelColumnIdentifier , loadedLinks, resourceDefinition, messageContext);
         }
    }
    
    private void loadResourceForASTERISK(String[] nextLevelColumnIdentifier, Map<IAttributeDefinition, Object> loadedAttributes, Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences, 
                                         Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks, MessageContext messageContext) throws EPMException
    {   
        // Add all the attributes of the current resource
        loadResourceWithAllAttributes(loadedAttributes);
        
        // Get the all references of current resource in expanded format
        loadResourceWithAllReferences(nextLevelColumnIdentifier, loadedReferences, messageContext);
        
        // Get the all links of current resource in expanded format
        expandAllLinks(nextLevelColumnIdentifier, loadedLinks, messageContext);
    }
    
    /**
     * Copies all source entries over any already selected, so a "*" column supersedes named
     * attribute columns.
     */
    private void loadResourceWithAllAttributes(Map<IAttributeDefinition, Object> loadedAttributes)
    {
        fLoadedAttributes.putAll(loadedAttributes);
    }  
    
    /**
     * Attribute names not found in the definition are ignored without error.
     */
    private void loadAttributeForColumnIdentifier(String columnIdentifier, Map<IAttributeDefinition, Object> loadedAttributes, 
                                                  IResourceDefinition resourceDefinition ) throws EPMException
    {
        // Retrieve the corresponding Attribute definition for the column identifier
        IAttributeDefinition attributeDefinition = resourceDefinition.getAttributeDefinition(columnIdentifier);
        // The value is read from the source map even when absent there, which stores null. That
        // entry still makes the map non-empty, so the after-scoping pass will not add all
        // attributes.
        if(attributeDefinition != null)
        {
            // After retrieving the loaded attribute corresponding to the attribute definition
            // put this in the new loadedAttributes
            fLoadedAttributes.put(attributeDefinition, loadedAttributes.get(attributeDefinition));
        }
    }

    /**
     * Runs after all columns. If no column selected an attribute, as with only "owner/name" where
     * "owner" is not an attribute, the whole source attribute set is kept.
     */
    private void loadAttributesForResourceAfterScoping(Map<IAttributeDefinition, Object> loadedAttributes) throws EPMException
    {
        if(fLoadedAttributes.isEmpty())
        {
            loadResourceWithAllAttributes(loadedAttributes);
        }
    }  
    
    /**
     * Walks the whole source map each time, so repeated "*" columns rebuild every reference copy
     * and the last one wins in fLoadedReferences.
     */
    private void loadResourceWithAllReferences(String[] nextLevelColumnIdentifier , Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences, MessageContext messageContext) throws EPMException
    {
        // Iterate over the loadedReferences of the current resource
        // For each reference 
        for (Map.Entry<IReferenceDefinition, IEPMLoadedResource[]> entry : loadedReferences.entrySet()) 
        {
            IReferenceDefinition referenceDefinition = entry.getKey();
            if(referenceDefinition != null)
            {
            	loadReference(referenceDefinition, nextLevelColumnIdentifier,loadedReferences, messageContext); 
            }
        }        
    }
    
    private void loadReferencesForResourceAfterScoping(Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences, MessageContext messageContext) throws EPMException
    {        
        // fLoadedReferences only ever holds keys taken from the source map. Equal sizes therefore
        // mean every reference is already covered, and the loop can be skipped.
        if(fLoadedReferences.size() != loadedReferences.size())
        {
            for (Map.Entry<IReferenceDefinition, IEPMLoadedResource[]> entry : loadedReferences.entrySet()) 
            {
                IReferenceDefinition referenceDefinition = entry.getKey();
                if(referenceDefinition != null && !fLoadedReferences.containsKey(referenceDefinition))
                {
                    // A null path makes the nested copy take all its attributes and references,
                    // recursing with null again, while its links stay unexpanded.
                    loadReference(referenceDefinition, null, loadedReferences, messageContext);
                }
            }                        
        }       
    }

    private void loadReferenceForColumnIdentifier(String columnIdentifier, String[] nextLevelColumnIdentifier , 
    		Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences, 
    		IResourceDefinition resourceDefinition, MessageContext messageContext ) throws EPMException
    {
    	// For each reference in the result columns get corresponding reference definition
        IReferenceDefinition referenceDefinition = resourceDefinition.getReferenceDefinition(columnIdentifier);
        if(referenceDefinition != null)
        {
            // Get the loadedReferences for this reference. And create a new 
        	// EPMLoadedQueryResource passing the next result columns
        	loadReference(referenceDefinition, nextLevelColumnIdentifier,loadedReferences, messageContext);
            
        }
    }
    
    /**
     * Returns without adding an entry when the source has no value for the definition, so a
     * reference named in a column but not loaded is dropped.
     */
    private void loadReference(IReferenceDefinition referenceDefinition, String[] nextLevelColumnIdentifier,
    		Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences, 
    		MessageContext messageContext) throws EPMException
    {
    	IEPMLoadedResource[] references = loadedReferences.get(referenceDefinition);
    	if(references == null)
    	{
    		return;
    	}
    	// Makes one new copy per source entry, in order, each scoped to the reference's target
    	// definition and the remaining path. An empty source array yields an empty array entry.
    	IEPMLoadedResource[] entry = new IEPMLoadedResource[references.length];
        for (int i=0; i< entry.length; i++)
        {
        	// Recursive constructor call. Any EPMException it raises propagates and aborts this
        	// whole copy.
        	entry[i] = new EPMLoadedQueryResource(references[i], referenceDefinition.getResourceDefinition(), nextLevelColumnIdentifier, messageContext);
        }
    	fLoadedReferences.put(referenceDefinition, entry); // get reference   
    }
    
    private void expandAllLinks(String[] nextLevelColumnIdentifier, Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks, MessageContext messageContext) throws EPMException
    {        
        // Iterate over the loadedLinks of the current resource
        // For each link expand the link
        for (java.util.Map.Entry<ILinkDefinition, IEPMResourceHandle[]> entry : loadedLinks.entrySet()) 
        {
            ILinkDefinition linkDefinition = entry.getKey();
            if(linkDefinition != null)
            {
            	expandLink(linkDefinition, nextLevelColumnIdentifier, loadedLinks, messageContext);           
            }
        }
    }

    /**
     * The handle check here repeats the one in expandLink, so empty links never reach it from this
     * path.
     */
    private void expandLinkForColumIdentifier(String columnIdentifier, String[] nextLevelColumnIdentifier, Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks, IResourceDefinition resourceDefinition, MessageContext messageContext) throws EPMException
    {
    	// For each link in the result columns get corresponding link definition
        ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion(columnIdentifier);
        if(linkDefinition != null)
        {
            // Expand the link only when it has resource handles
            IEPMResourceHandle[] resourceHandles = loadedLinks.get(linkDefinition);
            if(resourceHandles != null && resourceHandles.length > 0)
            {
                expandLink(linkDefinition, nextLevelColumnIdentifier, loadedLinks, messageContext); 
            }            
        }
    }

    /**
     * Each handle is loaded again through its own resource service, a separate load per handle
     * rather than a read from the source maps.
     */
    private void expandLink(ILinkDefinition linkDefinition, String[] nextLevelColumnIdentifier, Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks, MessageContext messageContext) throws EPMException
    {
        IEPMResourceHandle[] resourceHandles = loadedLinks.get(linkDefinition);
        if(resourceHandles != null && resourceHandles.length > 0)
        {
            // Get the expanded link for each id in the link and create an EPMLoadedQueryResource corresponding to those id
        	List<IEPMLoadedQueryResource> expandedResourcesList = new ArrayList<IEPMLoadedQueryResource>();
            for(int i =0; i < resourceHandles.length; i++)
            {
            	// Handles without a resource service are skipped, so the expanded list can be
            	// shorter than the handle array.
            	if(resourceHandles[i].getResourceService() != null)
            	{
                    IEPMLoadedResource loadedResource = resourceHandles[i].getResourceService().loadResource(resourceHandles[i],messageContext); 
                    expandedResourcesList.add(new EPMLoadedQueryResource(loadedResource, resourceHandles[i].getResourceDefinition(), nextLevelColumnIdentifier, messageContext));
            	}
            }             
            // If no handle could be loaded, the link stays out of fExpandedLinks, and the
            // after-scoping pass then keeps it as raw handles in fLinks.
            if(expandedResourcesList.size() > 0)
            {  
            	fExpandedLinks.put(linkDefinition, expandedResourcesList);
            }            
        }        
    }
            
    private void loadLinksForResourceAfterScoping(Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks) throws EPMException
    {
        // The same subset reasoning as for references applies. Expansion only adds keys from the
        // source map, so equal sizes mean every link was expanded and fLinks stays empty.
        if(fExpandedLinks.size() != loadedLinks.size())
        {
            for (Map.Entry<ILinkDefinition, IEPMResourceHandle[]> entry : loadedLinks.entrySet()) 
            {
                ILinkDefinition linkDefinition = entry.getKey();
                if(linkDefinition != null && !fExpandedLinks.containsKey(linkDefinition))
                {
                    IEPMResourceHandle[] resourceHandles = loadedLinks.get(linkDefinition);
                    fLinks.put(linkDefinition, resourceHandles);
                }
            }           
        }        
    }
    
    /**
     * Splits at the first "/" only. "a/b/c" gives {"b/c"}, which the next level splits again; a
     * column with no "/" gives null.
     */
    private String[] getNextLevelResultColumns(String resultColumn)
    {
        String[] resultColumns = null;
        // Get the next level result column(s) that needs to be processed
        // Pass these as the result column
        int index = resultColumn.indexOf("/");
        if(index != -1)
        {
            String subString = resultColumn.substring(index+1);
            resultColumns = new String[]{subString};
        }
        return resultColumns;
    }
    
    /**
     * Returns the text before the first "/", for example "a" for "a/b/c", or the whole column when
     * it has no "/".
     */
    private String getFirstLevelColumnIdentifier(String resultColumn)
    {
        String firstLevelColumnIdentifier = null;
        int index = resultColumn.indexOf("/");
        if(index != -1)
        {
            firstLevelColumnIdentifier = resultColumn.substring(0,index);
        }
        else
        {
            firstLevelColumnIdentifier = resultColumn;
        }
        return firstLevelColumnIdentifier;
    }
}
