// Stand-in for the host team server: a boolean field of a query path.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.IBooleanField;
import com.ibm.team.repository.common.query.ast.IPredicate;

public class BooleanField extends AbstractField implements IBooleanField {

	public BooleanField(IQueryPath parent, String name) {
		super(parent, name);
	}

	public IPredicate _eq(boolean value) {
		return compare("=", Boolean.valueOf(value));
	}

	public IPredicate _isTrue() {
		return compare("=", Boolean.TRUE);
	}
}
