// Stand-in for the host team server: a query model for a single-valued item reference.
package com.ibm.team.repository.common.query.ast;

public interface ISingleItemQueryModel extends IItemQueryModel {

	/** The referenced item is the one given as handle (or item id) in the parameters. */
	IPredicate _eq(IItemHandleInputArg arg);

	IPredicate _in(IItemHandleInputArg[] args);

	IPredicate _isNull();

	/** Continues the path into the referenced item, read as an item of the given model's type. */
	<T extends IItemQueryModel> T _target(T model);
}
