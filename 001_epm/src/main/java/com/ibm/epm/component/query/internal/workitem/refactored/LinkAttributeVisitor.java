/*
 * Walks an expression and records which ends of link attributes it refers to. Each
 * AttributeExpression and VariableAttributeExpression visited goes through checkExpression, which
 * can only set the two flags to true and never clears them. Results from all visits with one
 * instance therefore build up, and getLinkDirection combines the flags once traversal is done.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.epm.component.query.expression.internal.EPMQueryableLinkAttribute;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.workitem.common.expression.AttributeExpression;
import com.ibm.team.workitem.common.expression.ExpressionVisitor;
import com.ibm.team.workitem.common.expression.VariableAttributeExpression;
import com.ibm.team.workitem.common.model.AttributeOperation;
import com.ibm.team.workitem.common.model.WorkItemLinkTypes;

/**
 * Visitor that will record if a reference is being made to the source or target of a LINK attribute
 * in an expression.
 */
public class LinkAttributeVisitor extends ExpressionVisitor {
	
	public static enum LinkDirection {
		SOURCE, TARGET, BOTH, NONE
	}
	
	private boolean fSource= false;
	private boolean fTarget= false;
	
	/**
	 * With no link attribute seen, both flags stay false and NONE is returned.
	 */
	public LinkDirection getLinkDirection() {
		if (fSource && fTarget) {
			return LinkDirection.BOTH;
		}
		else if (fSource) {
			return LinkDirection.SOURCE;
		}
		else if (fTarget) {
			return LinkDirection.TARGET;
		}
		return LinkDirection.NONE;
	}
	
	@Override
	public boolean visit(AttributeExpression node) {
		this.checkExpression(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(VariableAttributeExpression node) {
		this.checkExpression(node);
		return super.visit(node);
	}

	private void checkExpression(AttributeExpression node) {
		String attrId= node.getAttributeIdentifier();
		if (EPMQueryableLinkAttribute.isLinkAttributeIdentifier(attrId)) {
			IEndPointDescriptor endPointDescriptor = EPMQueryableLinkAttribute.getEndPointDescriptor(attrId);
			// A symmetric link type or a LINK_NOT_EXISTS operation marks both ends. In any other
			// case only the endpoint's own side is marked, so a source endpoint sets fSource and
			// anything else sets fTarget.
			if (WorkItemLinkTypes.isSymmetric(endPointDescriptor) || node.getOperation() == AttributeOperation.LINK_NOT_EXISTS) {
				fTarget= true;
				fSource= true;
			}
			else if (endPointDescriptor.isSource()) {
				// Do a forward traversal on the link
				fSource= true;
			}
			else {
				fTarget= true;
			}
		}
	}
}
