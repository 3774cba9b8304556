// Stand-in for the host team server: the links of a work item, by end point, with pending changes.
package com.ibm.team.workitem.common.model;

import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.registry.IEndPointDescriptor;

import java.util.List;

public interface IWorkItemReferences {
	boolean hasReferences(IEndPointDescriptor endPoint);

	List<IReference> getReferences(IEndPointDescriptor endPoint);

	void add(IEndPointDescriptor endPoint, IReference reference);

	void remove(IReference reference);
}
