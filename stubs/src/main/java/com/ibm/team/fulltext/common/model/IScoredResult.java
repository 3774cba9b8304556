// Stand-in for the host team server: one hit of a full text search.
package com.ibm.team.fulltext.common.model;

public interface IScoredResult {
	/** The URI of the item found: {@code <item type>/<item id>}, see FullTextService. */
	String getResult();

	/** 0 to 100000; higher is better. */
	int getScore();
}
