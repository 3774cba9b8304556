// Stand-in for the host team server: one page of a link query.
package com.ibm.team.links.common;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface ILinkQueryPage {
	/** The links of this page. */
	ILinkCollection getLinks();

	/** The links of this page and of every later page. */
	ILinkCollection getAllLinksFromHereOn() throws TeamRepositoryException;
}
