// Stand-in for the host team server: the synthetic attribute "has a link at this end point" of a
// link type; its identifier is "link:<linkTypeId>:source" or "link:<linkTypeId>:target".
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.model.AttributeOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QueryableLinkAttribute implements IQueryableAttribute {
	private final IEndPointDescriptor fEndPoint;

	public QueryableLinkAttribute(IEndPointDescriptor endPoint) {
		fEndPoint = endPoint;
	}

	public IEndPointDescriptor getEndPointDescriptor() {
		return fEndPoint;
	}

	public String getIdentifier() {
		return "link:" + fEndPoint.getLinkType().getLinkTypeId() + (fEndPoint.isSource() ? ":source" : ":target"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public String getDisplayName() {
		return fEndPoint.getDisplayName();
	}

	public String getAttributeType() {
		return "reference"; //$NON-NLS-1$
	}

	public IQueryableAttribute getParent() {
		return null;
	}

	public List<IQueryableAttribute> getChildAttributes() {
		return Collections.emptyList();
	}

	public List<? extends IAttributeVariable<?>> getVariables() {
		return Collections.emptyList();
	}

	public List<AttributeOperation> getOperators() {
		return Arrays.asList(AttributeOperation.LINK_EXISTS, AttributeOperation.LINK_NOT_EXISTS);
	}

	/** Link attributes do not sort. */
	public String getSortIdentifier() {
		return null;
	}

	public boolean isSynthetic() {
		return true;
	}

	public boolean isStateExtension() {
		return false;
	}

	public boolean hasNullValue() {
		return false;
	}

	public Object getNullValue() {
		return null;
	}
}
