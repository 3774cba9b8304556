// Stand-in for the host team server: a query condition; combining returns a new predicate and leaves this one unchanged.
package com.ibm.team.repository.common.query.ast;

public interface IPredicate {

	IPredicate _and(IPredicate predicate);

	IPredicate _or(IPredicate predicate);

	IPredicate _not();
}
