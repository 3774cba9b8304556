// Stand-in for the host team server: one row of a data query result.
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.UUID;

public interface IDataRow {

	UUID getUUID(int column);

	int getInt(int column);
}
