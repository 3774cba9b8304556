// Stand-in for the host team server: a queryable field of a query model.
package com.ibm.team.repository.common.query.ast;

public interface IField {

	IPredicate _isNull();
}
