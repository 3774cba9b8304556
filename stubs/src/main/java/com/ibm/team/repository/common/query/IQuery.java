// Stand-in for the host team server: a query under construction: filter, ordering, limit and its input arguments.
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.query.ast.IDateTimeInputArg;
import com.ibm.team.repository.common.query.ast.IEnumInputArg;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemHandleInputArg;
import com.ibm.team.repository.common.query.ast.INumericInputArg;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringInputArg;
import com.ibm.team.repository.common.query.ast.IUUIDInputArg;

public interface IQuery {

	/** Sets the condition (a later call replaces it). */
	IQuery filter(IPredicate predicate);

	IQuery orderByAsc(IField field);

	IQuery orderByDsc(IField field);

	IQuery distinct();

	void setResultLimit(int limit);

	IStringInputArg newStringArg();

	IUUIDInputArg newUUIDArg();

	INumericInputArg newIntegerArg();

	IDateTimeInputArg newDateTimeArg();

	IEnumInputArg newEnumArg();

	IItemHandleInputArg newItemHandleArg();
}
