// Stand-in for the host team server: a UUID field (item id, state id, or a reference compared by item id) of a query path.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.queryast.Predicate;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.repository.common.query.ast.IUUIDInputArg;

public class UUIDField extends AbstractField implements IUUIDField {

	public UUIDField(IQueryPath parent, String name) {
		super(parent, name);
	}

	public IPredicate _eq(UUID value) {
		return compare("=", value);
	}

	public IPredicate _eq(IUUIDInputArg arg) {
		return compare("=", arg);
	}

	public IPredicate _in(Object[] values) {
		return Predicate.in(this, values);
	}
}
