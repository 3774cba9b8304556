// Stand-in for the host team server: a string field of a query model.
package com.ibm.team.repository.common.query.ast;

public interface IStringField extends IField {

	IPredicate _eq(String value);

	IPredicate _eq(IStringInputArg arg);

	IPredicate _notEq(IStringInputArg arg);

	/** SQL LIKE: % any run, _ one character, backslash escapes. */
	IPredicate _like(String pattern);

	/** 1-based position of the value in this field, 0 when absent (also when the field has no value). */
	INumericField _indexOf(String value);

	INumericField _indexOf(IStringInputArg arg);
}
