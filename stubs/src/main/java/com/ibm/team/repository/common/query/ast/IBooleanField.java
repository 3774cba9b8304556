// Stand-in for the host team server: a boolean field of a query model.
package com.ibm.team.repository.common.query.ast;

public interface IBooleanField extends IField {

	IPredicate _eq(boolean value);

	IPredicate _isTrue();
}
