package com.ibm.epm.component.util;

import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.workitem.common.model.WorkItemLinkTypes;

/**
 * WI link type helper methods for built-in work items.
 * 
 *
 */
public class ResourceLinkTypes extends WorkItemLinkTypes 
{
  /**
   * checks if the source and target end point descriptors of an endpoint have the same display
   * name.
   * @param endpoint
   * @return true if source and target end point display names are same. else false.
   */
  public static boolean isSymmetric(IEndPointDescriptor endpoint)
  {
    // Decided by the endpoint's link type, not by this endpoint alone.
    return ResourceLinkTypes.isSymmetric(endpoint.getLinkType());
  }
  
  /**
   * checks if the source and target end points of a link type have the same display name.
   * @param linkType
   * @return true if the source and target end points have same display name. else returns false.
   */
  public static boolean isSymmetric(ILinkType linkType)
  {
    // Only the display names decide symmetry, compared case-sensitively with equals.
    return linkType.getSourceEndPointDescriptor().getDisplayName().equals(
        linkType.getTargetEndPointDescriptor().getDisplayName());
  }
  
}
