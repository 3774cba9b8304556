// Stand-in for the host team server: an enumeration field; values are literals (Enumerator), their int value, their name, or an enum arg.
package com.ibm.team.repository.common.query.ast;

public interface IEnumField extends IField {

	IPredicate _eq(Object value);
}
