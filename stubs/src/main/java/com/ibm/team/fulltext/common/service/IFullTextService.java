// Stand-in for the host team server: full text search over the stored items.
package com.ibm.team.fulltext.common.service;

import com.ibm.team.fulltext.common.model.IScoredResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

/**
 * A scope or result type names an item type as {@code <EPackage nsURI>.<EClass name>}, e.g.
 * {@code com.ibm.team.workitem.WorkItem}. Results come best first.
 */
public interface IFullTextService {
	/** Items of the scopes whose text holds the words of query; context (may be null) limits them to those context ids. */
	IScoredResult[] find(String query, String[] scopes, String resultType, UUID[] context) throws TeamRepositoryException;

	/** Items whose text shares words with the summary and description. */
	IScoredResult[] findDuplicate(String summary, String description, String resultType, String[] scopes, UUID[] context)
			throws TeamRepositoryException;

	/**
	 * Items that share words with the item the URI names (its own text where summary and
	 * description are both null), that item left out.
	 */
	IScoredResult[] findDuplicateByReference(String uri, String summary, String description, String resultType, String[] scopes,
			UUID[] context) throws TeamRepositoryException;
}
