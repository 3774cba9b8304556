// Stand-in for the host team server: saving, deleting and finding links on the server.
package com.ibm.team.links.service;

import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.ILinkQueryPage;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.Collection;

public interface ILinkServiceLibrary {
	IReferenceFactory referenceFactory();

	/** Saves a new link or a working copy of a stored one; returns the saved state. */
	ILink saveLink(ILink link) throws TeamRepositoryException;

	void deleteLink(ILink link) throws TeamRepositoryException;

	void deleteLinks(Collection<? extends ILink> links) throws TeamRepositoryException;

	/** Links of any type with the reference at either end. */
	ILinkQueryPage findLinks(IReference reference) throws TeamRepositoryException;

	/** Links of the type with the reference at either end. */
	ILinkQueryPage findLinks(String linkTypeId, IReference reference) throws TeamRepositoryException;

	ILinkQueryPage findLinksBySource(String linkTypeId, IReference source) throws TeamRepositoryException;

	ILinkQueryPage findLinksByTarget(String linkTypeId, IReference target) throws TeamRepositoryException;
}
