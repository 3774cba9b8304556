// Stand-in for the host team server: links are items in the repository, found by querying their references.
package com.ibm.team.links.service;

import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.ILinkCollection;
import com.ibm.team.links.common.ILinkQueryPage;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.IURIReference;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel.AuditableLinkQueryModel;
import com.ibm.team.links.internal.links.query.BaseReferenceQueryModel.ReferenceQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LinkServiceLibrary implements ILinkServiceLibrary {
	/** Links per query page. */
	private static final int PAGE_SIZE = 512;

	private final AbstractService fService;

	public LinkServiceLibrary(AbstractService service) {
		fService = service;
	}

	public IReferenceFactory referenceFactory() {
		return IReferenceFactory.INSTANCE;
	}

	public ILink saveLink(ILink link) throws TeamRepositoryException {
		return (ILink) repositoryItemService().saveItem(link);
	}

	public void deleteLink(ILink link) throws TeamRepositoryException {
		repositoryItemService().deleteItem(link);
	}

	public void deleteLinks(Collection<? extends ILink> links) throws TeamRepositoryException {
		for (ILink link : links) {
			deleteLink(link);
		}
	}

	public ILinkQueryPage findLinks(IReference reference) throws TeamRepositoryException {
		AuditableLinkQueryModel model = AuditableLinkQueryModel.ROOT;
		return query(endIs(model.sourceRef(), reference)._or(endIs(model.targetRef(), reference)));
	}

	public ILinkQueryPage findLinks(String linkTypeId, IReference reference) throws TeamRepositoryException {
		AuditableLinkQueryModel model = AuditableLinkQueryModel.ROOT;
		return query(model.name()._eq(linkTypeId)
				._and(endIs(model.sourceRef(), reference)._or(endIs(model.targetRef(), reference))));
	}

	public ILinkQueryPage findLinksBySource(String linkTypeId, IReference source) throws TeamRepositoryException {
		AuditableLinkQueryModel model = AuditableLinkQueryModel.ROOT;
		return query(model.name()._eq(linkTypeId)._and(endIs(model.sourceRef(), source)));
	}

	public ILinkQueryPage findLinksByTarget(String linkTypeId, IReference target) throws TeamRepositoryException {
		AuditableLinkQueryModel model = AuditableLinkQueryModel.ROOT;
		return query(model.name()._eq(linkTypeId)._and(endIs(model.targetRef(), target)));
	}

	private static IPredicate endIs(ReferenceQueryModel end, IReference reference) {
		if (reference.isItemReference()) {
			return end.referencedItem().itemId()._eq(((IItemReference) reference).getReferencedItem().getItemId());
		}
		return end.uri()._eq(((IURIReference) reference).getURI().toString());
	}

	private ILinkQueryPage query(IPredicate predicate) throws TeamRepositoryException {
		IItemQuery query = IItemQuery.FACTORY.newInstance(AuditableLinkQueryModel.ROOT);
		query.filter(predicate);
		IItemQueryPage page = queryService().queryItems(query, new Object[0], PAGE_SIZE);
		return new LinkQueryPage(page, fetch(page));
	}

	private IRepositoryItemService repositoryItemService() {
		return fService.getService(IRepositoryItemService.class);
	}

	private IQueryService queryService() {
		return fService.getService(IQueryService.class);
	}

	private class LinkQueryPage implements ILinkQueryPage {
		private final IItemQueryPage fPage;
		private final LinkCollection fLinks;

		LinkQueryPage(IItemQueryPage page, LinkCollection links) {
			fPage = page;
			fLinks = links;
		}

		public ILinkCollection getLinks() {
			return fLinks;
		}

		public ILinkCollection getAllLinksFromHereOn() throws TeamRepositoryException {
			LinkCollection links = new LinkCollection();
			links.addAll(getLinks());
			IItemQueryPage page = fPage;
			while (page.hasNext()) {
				page = (IItemQueryPage) queryService().fetchPage(page.getToken(), page.getNextStartPosition(), PAGE_SIZE);
				links.addAll(fetch(page));
			}
			return links;
		}
	}

	@SuppressWarnings("unchecked")
	private LinkCollection fetch(IItemQueryPage page) throws TeamRepositoryException {
		List<IItemHandle> handles = page.getItemHandles();
		IItem[] items = repositoryItemService().fetchItems(handles.toArray(new IItemHandle[handles.size()]),
				IRepositoryItemService.COMPLETE);
		LinkCollection links = new LinkCollection();
		for (IItem item : items) {
			links.add((ILink) item);
		}
		return links;
	}

	private static class LinkCollection extends ArrayList<ILink> implements ILinkCollection {
		private static final long serialVersionUID = 1L;
	}
}
