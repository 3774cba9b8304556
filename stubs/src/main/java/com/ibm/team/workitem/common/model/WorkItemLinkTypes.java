// Stand-in for the host team server: ids of the work item link types and their symmetry.
package com.ibm.team.workitem.common.model;

import com.ibm.team.links.common.registry.IEndPointDescriptor;

public class WorkItemLinkTypes {
	public static final String RELATED_WORK_ITEM = "com.ibm.team.workitem.linktype.relatedworkitem";
	public static final String ATTACHMENT = "com.ibm.team.workitem.linktype.attachment";

	/** A symmetric link type reads the same from both ends (e.g. "related"). */
	public static boolean isSymmetric(IEndPointDescriptor endPoint) {
		return RELATED_WORK_ITEM.equals(endPoint.getLinkType().getLinkTypeId());
	}
}
