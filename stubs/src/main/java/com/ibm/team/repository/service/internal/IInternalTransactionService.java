// Stand-in for the host team server: runs work in a repository transaction: all its store changes or, on an exception, none.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface IInternalTransactionService {

	/** Runs the work; a transaction already running on this thread is joined. */
	<T> T runInTransaction(boolean readOnly, IRepositoryRunnable<T> runnable) throws TeamRepositoryException;
}
