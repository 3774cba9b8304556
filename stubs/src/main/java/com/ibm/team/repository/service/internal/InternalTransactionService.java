// Stand-in for the host team server: transactions over the in-memory ItemStore.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;

public class InternalTransactionService extends AbstractService implements IInternalTransactionService {

	public <T> T runInTransaction(boolean readOnly, IRepositoryRunnable<T> runnable) throws TeamRepositoryException {
		return ItemStore.INSTANCE.runInTransaction(() -> runnable.run(new RepositoryDataMediator()));
	}
}
