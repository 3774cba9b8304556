// Stand-in for the host team server: end points of the work item link types.
package com.ibm.team.workitem.common.model;

import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;

public class WorkItemEndPoints {
	/** The attachment end of the attachment link type (null when that link type is not registered). */
	public static final IEndPointDescriptor ATTACHMENT = targetOf(WorkItemLinkTypes.ATTACHMENT);

	private static IEndPointDescriptor targetOf(String linkTypeId) {
		ILinkType type = ILinkTypeRegistry.INSTANCE.getLinkType(linkTypeId);
		return type == null ? null : type.getTargetEndPointDescriptor();
	}
}
