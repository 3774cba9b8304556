// Stand-in for the host team server: a registered link type and its two end points.
package com.ibm.team.links.common.registry;

public interface ILinkType {
	String getLinkTypeId();

	IEndPointDescriptor getSourceEndPointDescriptor();

	IEndPointDescriptor getTargetEndPointDescriptor();
}
