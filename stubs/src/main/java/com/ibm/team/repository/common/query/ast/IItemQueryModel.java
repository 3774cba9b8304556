// Stand-in for the host team server: a query model over items.
package com.ibm.team.repository.common.query.ast;

public interface IItemQueryModel {

	/**
	 * True when some item of the given model's type has referenceField equal to this query's field
	 * and satisfies the predicate (evaluated with that item as the model's root).
	 */
	IPredicate _exists(IItemQueryModel model, IField field, IField referenceField, IPredicate predicate);
}
