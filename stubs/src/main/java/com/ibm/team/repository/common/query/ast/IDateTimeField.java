// Stand-in for the host team server: a timestamp field of a query model.
package com.ibm.team.repository.common.query.ast;

import java.util.Date;

public interface IDateTimeField extends IField {

	IPredicate _eq(Date value);

	IPredicate _gt(Date value);

	IPredicate _lt(Date value);

	IPredicate _gtOrEq(Date value);

	IPredicate _gtOrEq(IDateTimeInputArg arg);

	IPredicate _ltOrEq(Date value);

	IPredicate _ltOrEq(IDateTimeInputArg arg);
}
