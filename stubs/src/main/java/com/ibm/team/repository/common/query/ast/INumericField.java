// Stand-in for the host team server: a numeric field of a query model.
package com.ibm.team.repository.common.query.ast;

public interface INumericField extends IField {

	IPredicate _eq(Number value);

	IPredicate _eq(INumericInputArg arg);

	IPredicate _notEq(INumericInputArg arg);

	IPredicate _gt(Number value);

	IPredicate _lt(Number value);

	IPredicate _gtOrEq(Number value);

	IPredicate _ltOrEq(Number value);
}
