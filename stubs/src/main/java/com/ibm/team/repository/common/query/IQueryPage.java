// Stand-in for the host team server: one page of a query result; the token fetches further pages.
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.UUID;

public interface IQueryPage {

	UUID getToken();

	/** Number of results of the whole query (after its result limit). */
	int getResultSize();

	/** Number of results on this page. */
	int getSize();

	int getNextStartPosition();

	boolean hasNext();
}
