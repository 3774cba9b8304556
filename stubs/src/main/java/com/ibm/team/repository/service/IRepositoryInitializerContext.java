// Stand-in for the host team server: what a repository initializer adds its first items through.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

public interface IRepositoryInitializerContext {
	void addNewAuditable(IAuditable item, UUID itemId) throws TeamRepositoryException;

	void addNewSimpleItem(ISimpleItem item, UUID itemId) throws TeamRepositoryException;
}
