// Stand-in for the host team server: an enumeration field of a query path.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.IEnumField;
import com.ibm.team.repository.common.query.ast.IPredicate;

public class EnumField extends AbstractField implements IEnumField {

	public EnumField(IQueryPath parent, String name) {
		super(parent, name);
	}

	public IPredicate _eq(Object value) {
		return compare("=", value);
	}
}
