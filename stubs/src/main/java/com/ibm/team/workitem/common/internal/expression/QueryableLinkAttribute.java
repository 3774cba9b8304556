// Stand-in for the host team server: base of the synthetic attribute "has a link at this end point"
// of a link type. Subclasses give the identifier, names, operators and children; a link attribute
// does not sort.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;

public abstract class QueryableLinkAttribute implements IQueryableAttribute {
	private final IEndPointDescriptor fEndPoint;

	public QueryableLinkAttribute(IEndPointDescriptor endPoint) {
		fEndPoint = endPoint;
	}

	public IEndPointDescriptor getEndPointDescriptor() {
		return fEndPoint;
	}

	public String getSortIdentifier() {
		return null;
	}
}
