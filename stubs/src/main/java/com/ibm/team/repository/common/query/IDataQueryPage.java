// Stand-in for the host team server: a page of data rows.
package com.ibm.team.repository.common.query;

public interface IDataQueryPage extends IQueryPage {

	IDataRow getRow(int index);
}
