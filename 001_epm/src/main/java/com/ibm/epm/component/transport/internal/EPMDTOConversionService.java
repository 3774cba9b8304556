package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMDTOConversionService;
import com.ibm.epm.component.transport.IEPMResourceLocationService;
import com.ibm.epm.component.transport.IEPMResourceReferences;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.AuditablesHelper;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.LinkType;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.model.WorkItemEndPoints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 
 * Produce the resource link DTOs for sending back resource links to the client. 
 *
 */
public class EPMDTOConversionService extends AbstractService implements IEPMDTOConversionService
{
  /**
   * Get the link DTO's organized by link types for the references of the given item.
   */
  public List<LinkType> getLinkDTOsByTypeForItem(IItem item, MessageContext messageContext) throws EPMException
  {
    // Resolves all references of the item first, then groups them by endpoint descriptor.
    return getLinkDTOsByType(getEPMServer().resolveResourceReferencesForItem(item), messageContext);
  }
  
  /**
   * Get the link DTO's organized by link types for the given resource.
   * 
   * @param resourceReferences
   * @param messageContext
   * @return 
   * @throws EPMException
   */
  public List<LinkType> getLinkDTOsByType(IEPMResourceReferences resourceReferences, MessageContext messageContext) throws EPMException
  {
    // The result follows the order of getEndPointDescriptors. Descriptors that yield null
    // (attachments) are left out, so attachments never appear as a link type. With no descriptors
    // the list is empty, never null.
    ArrayList<LinkType> linkTypeList = new ArrayList<LinkType>();
    List<IEndPointDescriptor> endPointDescriptors = resourceReferences.getEndPointDescriptors();
    for (IEndPointDescriptor endPointDescriptor : endPointDescriptors)
    {
      LinkType linkType = getLinkDTOsForDescriptor(resourceReferences, endPointDescriptor, messageContext);
      if (linkType != null)
      {
        linkTypeList.add(linkType);
      }
    }
    return linkTypeList;
  }

  /**
   * Get the link DTO's for a specific endpoint descriptor (link type). This
   * includes setting the HREF of the link so that a link back to the specified
   * link is sent to the client via JSON.
   * 
   * @param resourceReferences
   * @param endPointDescriptor
   * @param messageContext
   * @return 
   * @throws EPMException
   */
  private LinkType getLinkDTOsForDescriptor(IEPMResourceReferences resourceReferences, IEndPointDescriptor endPointDescriptor, MessageContext messageContext)
    throws EPMException
  {
    // The DTO is created before the attachment check and is discarded when the check returns null.
    LinkType linkTypeDTO = ResourceFactory.eINSTANCE.createLinkType();
    if (endPointDescriptor == WorkItemEndPoints.ATTACHMENT)
    {
      return null;
    }
    String displayName = endPointDescriptor.getDisplayName();
    linkTypeDTO.setName(displayName);
    // With no references the DTO carries only the descriptor's display name and an empty link
    // list.
    if (resourceReferences != null)
    {
      List<IReference> typeReferences = resourceReferences.getReferencesForDescriptor(endPointDescriptor);
      Link linkDTO;
      for (IReference reference : typeReferences)
      {
      // The link type id is taken from each reference's own link. References that give no link DTO
      // are skipped, so the link list can be shorter than the reference list.
      linkDTO = getLinkDTO(reference, reference.getLink().getLinkTypeId(), messageContext);
      if (linkDTO != null)
      {
        linkTypeDTO.getLink().add(linkDTO);
      }
      }
      return linkTypeDTO;
    }
    return linkTypeDTO;
  }

  /**
   * Get the link DTO's for a specific endpoint descriptor (link type). This
   * includes setting the HREF of the link so that a link back to the specified
   * link is sent to the client via JSON.
   * 
   * @param resourceReferences
   * @param linkType
   * @param messageContext 
   * @return 
   * @throws EPMException
   */
  public LinkType getLinkDTOsForType(IEPMResourceReferences resourceReferences, ILinkType linkType, MessageContext messageContext)
    throws EPMException
  {
    // When no descriptor matches linkType, the DTO is still returned without a name, and the
    // references for the type are still collected.
    IEndPointDescriptor endPointDescriptor = resourceReferences != null ? resourceReferences.getEndPointDescriptor(linkType) : null;
    LinkType linkTypeDTO = ResourceFactory.eINSTANCE.createLinkType();
    if (endPointDescriptor != null)
    {
      if (endPointDescriptor == WorkItemEndPoints.ATTACHMENT)
      {
        return null;
      }
      String displayName = endPointDescriptor.getDisplayName();
      linkTypeDTO.setName(displayName);
    }
    if (resourceReferences != null)
    {
      List<IReference> typeReferences = resourceReferences.getReferences(linkType);
      Link linkDTO;
      for (IReference reference : typeReferences)
      {
      // Unlike getLinkDTOsForDescriptor, every link here uses the id of the given linkType.
      linkDTO = getLinkDTO(reference, linkType.getLinkTypeId(), messageContext);
      if (linkDTO != null)
      {
        linkTypeDTO.getLink().add(linkDTO);
      }
      }
      return linkTypeDTO;
    }
    return linkTypeDTO;
  }

  /**
   * Get the link DTO for the specified reference.
   * <p>
   * This resolves the item handle for the given reference and gets the
   * corresponding resource service. If the resource service is found, it is
   * used to create a self-link for the referenced item.
   * 
   * @param reference
   * @param linkID 
   * @return 
   * @throws EPMException
   */
  public Link getLinkDTO(IReference reference, String linkID, MessageContext messageContext) 
    throws EPMException
  {
    // Only references that resolve to an item handle can produce a link; any other kind of
    // reference returns null.
    Object resolved = reference.resolve();
    Link linkDTO = null;
    if (resolved instanceof IItemHandle)
    {
      IItemHandle itemHandle = (IItemHandle) resolved;
      IEPMResourceService resourceService = null;
      String[] properties = (String[]) null;
      // TODO: properties need to be based on type of resource service for this item
      // or ask resource service if it needs more than the default attributes?
      Collection<String> collection = AuditablesHelper.createPropertiesWithResourceType(itemHandle.getItemType());
      properties = collection.toArray( new String[collection.size()]);
      IItem resolvedItem = getEPMServer().resolveIItemHandle(itemHandle,
        ResourceProfile.createProfile(itemHandle.getItemType(), AuditablesHelper.createProperties(properties)));
        
      // The resource service is chosen from the resolved item, not from the handle. Items without
      // a service give no link, and the caller skips them.
      resourceService = EPMFactory.getEPMFactory().getEPMResourceService(resolvedItem);
      if (resourceService != null)
      {
        linkDTO = resourceService.getSelfLink(itemHandle, messageContext);
        // The self link from the resource service is rewritten to an absolute URI by the location
        // service before it is returned.
        ResourceLocator location = getEPMResourceLocationService().getResourceLocator(linkDTO);
        linkDTO.setHref(location.toAbsoluteUri().toString());
      }
    }
    return linkDTO;
  }

  /**
   * Services are looked up on every call rather than cached in fields.
   */
  private IEPMServer getEPMServer()
  {
    return getService(IEPMServer.class);
  }

  private IEPMResourceLocationService getEPMResourceLocationService()
  {
    return getService(IEPMResourceLocationService.class);
  }


}
