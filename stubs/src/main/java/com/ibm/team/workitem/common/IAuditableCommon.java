// Stand-in for the host team server: finds and resolves auditable items of any type.
package com.ibm.team.workitem.common;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.ItemProfile;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IAuditableCommon {
	<T extends IAuditable> T resolveAuditable(IAuditableHandle handle, ItemProfile<T> profile, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/** All stored items of the profile's item type. */
	<T extends IAuditable> List<T> findAuditables(ItemProfile<T> profile, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/** Like findAuditables, from what this service has already read (empty when nothing is cached). */
	<T extends IAuditable> List<T> findAllCachedAuditables(ItemProfile<T> profile);
}
