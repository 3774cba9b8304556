package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Base class for implementations of {@link IEPMResourceHandle} for specific service API.
 * 
 */
public abstract class AbstractEPMResourceHandle implements IEPMResourceHandle
{
   protected IItemHandle fResourceHandle;
   protected boolean isCreate = false;
   protected String title;
   protected String location;
   protected String resourceUri;
   protected IEPMResourceService fResourceService;
   protected IResourceDefinition fResourceDefinition;

   private AbstractEPMResourceHandle()
   {
   }
   
   /**
    * Handle for a resource yet to be created, so isNew() returns true. The definition and service
    * are looked up in the factory by this URI.
    */
   protected AbstractEPMResourceHandle( String resourceUri ) throws EPMException
   {
      this();
      this.isCreate = true;
      this.resourceUri = resourceUri;
      this.fResourceDefinition = getEPMFactory().getResourceDefinition( resourceUri );
      this.fResourceService = getEPMFactory().getEPMResourceService( resourceUri );
   }

   /**
    * Wraps an existing item. Definition, service and URI stay null, so getResourceService()
    * returns null unless a URI is set later.
    */
   protected AbstractEPMResourceHandle( IItemHandle resourceHandle )
   {
      this();
      this.fResourceHandle = resourceHandle;
   }

   /**
    * resourceDefinition must be non-null, since its URI is read here.
    */
   protected AbstractEPMResourceHandle( IItemHandle resourceHandle, 
			IResourceDefinition resourceDefinition) 
   {
	   this( resourceHandle );
	   this.fResourceDefinition = resourceDefinition;
	   this.resourceUri = fResourceDefinition.getResourceUri();
   }

   
   /**
    * Handle with a definition only: no item handle, and it is not marked new.
    */
   protected AbstractEPMResourceHandle(IResourceDefinition resourceDefinition) {
		this();
		this.fResourceDefinition = resourceDefinition;
		this.resourceUri = fResourceDefinition.getResourceUri();
	}
   
   /**
    * Compares another EPMResourceHandle object with this one for equality.
    * Equality means both of the instances contain handle to same resource.
    * 
    * @param object  an EPMResourceHandle object
    * @return true if the this instance and the specified object are equal
    * @see java.lang.Object#equals(java.lang.Object)
    */
   public boolean equals ( Object object )
   {
      boolean equal = false;
      if ( this.fResourceHandle != null )
      {
         if ( object != null && object instanceof AbstractEPMResourceHandle )
         {
            equal = this.fResourceHandle.sameItemId( ( (AbstractEPMResourceHandle) object )
               .getHandle() );
         }
      }
      else
      {
         equal = object == this;
      }
      return equal;
   }

   public int hashCode()
   {
      return fResourceHandle != null ? fResourceHandle.getItemId().hashCode() : 0;
   }

   /**
    * @return resource item handle
    */
   public IItemHandle getHandle() {
      return fResourceHandle;
   }

   /**
    * @return whether the handle represents a resource yet to be created
    */
   public boolean isNew() {
      return this.isCreate;
   }

   /**
    * @return resource title
    */
   public String getTitle() throws EPMException 
   {
	   // Title and location are filled together, so the lookup runs only when both are missing. A
	   // set location with an empty title returns that title unchanged.
	   if ((title == null || "".equals(title)) &&
			   (location == null || "".equals(location)))
	   {
		   setSelfAttributes();
	   }
	   return title;
   }

   /**
    * @return resource location (normally URI)
    */
   public String getLocation() throws EPMException {
	  // An empty location counts as unset, so every call repeats the lookup until a value is
	  // found.
	  if (location == null || "".equals(location)) {
		  setSelfAttributes();
	  }
      return location;
   }

   /**
    * Fills in title and location from the self link or from the resolved item;
    * without a resource service the item id is used as location.
    */
   private void setSelfAttributes() throws EPMException
   {
	   if (getResourceService() != null)
	   {
		   EAttribute locationAttr = this.getLocationAttribute();
		   EAttribute titleAttr = getTitleAttribute();

		   // Without a location attribute, the service's self link supplies both values. If there
		   // is no self link, both stay as they were.
		   if (locationAttr == null)
		   {
			   Link selfLink = fResourceService.getSelfLink(fResourceHandle, null);
			   if (selfLink != null)
			   {
				   title = selfLink.getTitle();
				   location = selfLink.getRelatedHref();
			   }
		   }
		   else 
		   {
		      // The item is resolved with a profile holding only the location attribute and, if
		      // present, the title attribute.
		      Collection<String> attrNames = new ArrayList<String>();
		      attrNames.add( locationAttr.getName() );
		      if ( titleAttr != null )
		      {
		         attrNames.add( titleAttr.getName() );
		      }
		      IItem itemResult = getEPMFactory().getService( IEPMServer.class )
            .resolveIItemHandle( this.fResourceHandle,
               ResourceProfile.createProfile( this.fResourceHandle.getItemType(), attrNames ) );
		      Object objLocation = ( (EObject) itemResult ).eGet( locationAttr );
		      // A location value that is not a String is ignored, leaving location unchanged.
		      if (objLocation != null && objLocation instanceof String) 
		      {
		         location = (String) objLocation;
		      }
		      if (titleAttr != null )
		      {
			      Object objTitle = ( (EObject) itemResult ).eGet( titleAttr );
			      if (objTitle != null) 
			      {
			    	 title = objTitle.toString();
			      }
		      }
		   } 
	   }
      else 
      { 
	      // Title is not set on this path.
	      this.location = this.fResourceHandle.getItemId().getUuidValue();
      }
   }
   
   public IEPMResourceService getResourceService() throws EPMException {
	   // The service is cached after the first lookup. The result is null when there is neither a
	   // service nor a non-empty URI.
	   if (fResourceService != null)
		   return fResourceService;
	   if (resourceUri != null && !"".equals(resourceUri))
	   {
		   fResourceService = getEPMFactory().getEPMResourceService(resourceUri);
		   return fResourceService;
	   }
	   return null;
   }

	public IResourceDefinition getResourceDefinition() {
		return fResourceDefinition;
	}
	
	protected EPMFactory getEPMFactory() 
	{
		return EPMFactory.getEPMFactory();
	}
	
	/**
	 * Get the eattribute for locating the resource
	 * 
	 * @return eattribute if available, or null if not
	 */
	protected abstract EAttribute getLocationAttribute();
	
	/**
	 * Get the eattribute holding the resource title
	 * 
	 * @return eattribute if available, or null if not
	 */
	protected abstract EAttribute getTitleAttribute();
}
