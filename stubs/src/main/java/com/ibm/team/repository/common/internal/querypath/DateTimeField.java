// Stand-in for the host team server: a timestamp field of a query path.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.IDateTimeField;
import com.ibm.team.repository.common.query.ast.IDateTimeInputArg;
import com.ibm.team.repository.common.query.ast.IPredicate;

import java.util.Date;

public class DateTimeField extends AbstractField implements IDateTimeField {

	public DateTimeField(IQueryPath parent, String name) {
		super(parent, name);
	}

	public IPredicate _eq(Date value) {
		return compare("=", value);
	}

	public IPredicate _gt(Date value) {
		return compare(">", value);
	}

	public IPredicate _lt(Date value) {
		return compare("<", value);
	}

	public IPredicate _gtOrEq(Date value) {
		return compare(">=", value);
	}

	public IPredicate _gtOrEq(IDateTimeInputArg arg) {
		return compare(">=", arg);
	}

	public IPredicate _ltOrEq(Date value) {
		return compare("<=", value);
	}

	public IPredicate _ltOrEq(IDateTimeInputArg arg) {
		return compare("<=", arg);
	}
}
