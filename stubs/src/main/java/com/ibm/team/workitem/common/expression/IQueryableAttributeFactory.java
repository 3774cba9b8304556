// Stand-in for the host team server: finds the queryable attributes of one item type.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.common.model.ItemProfile;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IQueryableAttributeFactory {
	/** Named sets of attribute identifiers; the callers pass null, which asks for the default result columns. */
	enum AttributeSet {
	}

	/** The profile that loads the properties the given attributes read. */
	ItemProfile<? extends IAuditable> computeProfile(List<IQueryableAttribute> attributes);

	List<IQueryableAttribute> findAllAttributes(IProjectAreaHandle projectArea, IAuditableCommon auditableCommon, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The attribute of the identifier, a path of identifiers joined by '/'. */
	IQueryableAttribute findAttribute(IProjectAreaHandle projectArea, String attributeIdentifier, IAuditableCommon auditableCommon, IProgressMonitor monitor) throws TeamRepositoryException;

	List<String> getDefaultAttributeSet(AttributeSet set);
}
