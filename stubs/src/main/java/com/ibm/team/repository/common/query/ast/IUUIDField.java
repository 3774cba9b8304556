// Stand-in for the host team server: a UUID field (item ids, state ids) of a query model.
package com.ibm.team.repository.common.query.ast;

import com.ibm.team.repository.common.UUID;

public interface IUUIDField extends IField {

	IPredicate _eq(UUID value);

	IPredicate _eq(IUUIDInputArg arg);

	/** Values are UUIDs or UUID input args. */
	IPredicate _in(Object[] values);
}
