// Stand-in for the host team server: a query whose results are rows of selected field values.
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.internal.queryast.AstQuery;
import com.ibm.team.repository.common.query.ast.IDynamicQueryModel;
import com.ibm.team.repository.common.query.ast.IField;

public interface IDataQuery extends IQuery {

	IFactory FACTORY = AstQuery.Data::new;

	/** The row columns; with none, a row holds the item id and state id of the matching item. */
	IDataQuery select(IField... fields);

	/** An aggregate column: the sum of the field over all matches (null when none). */
	IField sum(IField field);

	interface IFactory {
		IDataQuery newInstance(IDynamicQueryModel model);
	}
}
