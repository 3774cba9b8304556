/*
 * Implements the queryable-attribute factory interface by forwarding every call to a delegate
 * factory held in one field. Until setDelegator supplies a non-null delegate, all four lookup
 * methods return null rather than throw, so callers must check their results.
 */
package com.ibm.epm.component.query.expression.transport;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;
import com.ibm.team.workitem.common.model.ItemProfile;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class EPMQueryableAttributeFactory implements IQueryableAttributeFactory {
	/**
	 * Starts as null; replacing it takes effect on the next call, since each method reads the
	 * field afresh.
	 */
	private IQueryableAttributeFactory fDelegator = null;

	/**
	 * Final, so subclasses cannot alter how the delegate is stored; passing null restores the
	 * null-returning behaviour.
	 */
	public final void setDelegator(IQueryableAttributeFactory delegator) {
		fDelegator = delegator;
	}

	public final IQueryableAttributeFactory getDelegator() {
		return fDelegator;
	}

	public ItemProfile<? extends IAuditable> computeProfile(List<IQueryableAttribute> attributes) {
		if (fDelegator != null)
			return fDelegator.computeProfile(attributes);
		else
			return null;
	}

	/**
	 * Any TeamRepositoryException from the delegate passes through unchanged; with no delegate the
	 * result is null, not an empty list.
	 */
	public List<IQueryableAttribute> findAllAttributes(IProjectAreaHandle projectArea, IAuditableCommon auditableCommon, IProgressMonitor monitor) throws TeamRepositoryException {
		if (fDelegator != null)
			return fDelegator.findAllAttributes(projectArea, auditableCommon, monitor);
		else
			return null;
	}

	public IQueryableAttribute findAttribute(IProjectAreaHandle projectArea, String attributeIdentifier, IAuditableCommon auditableCommon, IProgressMonitor monitor) throws TeamRepositoryException {
		if (fDelegator != null)
			return fDelegator.findAttribute(projectArea, attributeIdentifier, auditableCommon, monitor);
		else
			return null;
	}

	public List<String> getDefaultAttributeSet(AttributeSet set) {
		if (fDelegator != null)
			return fDelegator.getDefaultAttributeSet(set);
		else
			return null;
	}
}
