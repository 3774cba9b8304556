// Stand-in for the host team server: work run inside a repository transaction (see AbstractService.runInTransaction).
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface ITransactionRunnable<T> {

	T run() throws TeamRepositoryException;
}
