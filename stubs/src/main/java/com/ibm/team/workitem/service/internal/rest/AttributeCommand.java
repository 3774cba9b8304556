// Stand-in for the host team server: sets a work item attribute from its text form: enumeration
// values by literal id or name, other values as their type parses them.
package com.ibm.team.workitem.service.internal.rest;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.AttributeTypes;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.service.IWorkItemServer;

import org.eclipse.core.runtime.IProgressMonitor;

public class AttributeCommand {
	private final IAttribute fAttribute;
	private final IWorkItemServer fWorkItemServer;
	private final IProgressMonitor fMonitor;

	private AttributeCommand(IAttribute attribute, IWorkItemServer workItemServer, IProgressMonitor monitor) {
		fAttribute = attribute;
		fWorkItemServer = workItemServer;
		fMonitor = monitor;
	}

	/** The command that sets the attribute; the callers ask for a writing one that matches literal names too. */
	public static AttributeCommand create(IAttribute attribute, IWorkItemServer workItemServer, IProgressMonitor monitor, boolean readOnly,
			boolean matchLiteralNames) {
		return new AttributeCommand(attribute, workItemServer, monitor);
	}

	/** Sets the attribute of the work item (a working copy) to the value of the text. */
	public void modify(IWorkItem workItem, String text) throws TeamRepositoryException {
		Object value;
		if (AttributeTypes.isEnumerationAttributeType(fAttribute.getAttributeType())) {
			value = findLiteral(text);
		} else {
			value = AttributeTypes.getAttributeType(fAttribute.getAttributeType()).valueOf(text, fWorkItemServer);
		}
		workItem.setValue(fAttribute, value);
	}

	private Object findLiteral(String text) throws TeamRepositoryException {
		for (ILiteral literal : fWorkItemServer.resolveEnumeration(fAttribute, fMonitor).getEnumerationLiterals()) {
			if (literal.getIdentifier2().getStringIdentifier().equals(text) || literal.getName().equalsIgnoreCase(text)) {
				return literal.getIdentifier2();
			}
		}
		throw new TeamRepositoryException("No literal " + text + " in " + fAttribute.getIdentifier()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
