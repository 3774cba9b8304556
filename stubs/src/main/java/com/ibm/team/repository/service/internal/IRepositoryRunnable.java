// Stand-in for the host team server: work run by IInternalTransactionService inside a transaction.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface IRepositoryRunnable<T> {

	T run(IRepositoryDataMediator mediator) throws TeamRepositoryException;
}
