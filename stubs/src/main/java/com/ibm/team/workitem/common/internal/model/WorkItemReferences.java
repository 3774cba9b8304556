// Stand-in for the host team server: the references of one work item, grouped by end point, as read
// from its stored links, plus the changes (added references, removed ones) a save will apply.
// A reference under a target end point makes a link from the work item to the referenced item, one
// under a source end point a link from the referenced item to the work item.
package com.ibm.team.workitem.common.internal.model;

import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.IURIReference;
import com.ibm.team.links.common.factory.ILinkFactory;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorkItemReferences implements IWorkItemReferences {
	private static final class Entry {
		final IEndPointDescriptor endPoint;
		final IReference reference;
		/** The stored link of an existing reference; the link to create for an added one. */
		ILink link;
		final boolean added;

		Entry(IEndPointDescriptor endPoint, IReference reference, ILink link, boolean added) {
			this.endPoint = endPoint;
			this.reference = reference;
			this.link = link;
			this.added = added;
		}
	}

	private final IWorkItemHandle fWorkItem;
	private final List<Entry> fEntries = new ArrayList<Entry>();
	private final List<Entry> fDeleted = new ArrayList<Entry>();

	public WorkItemReferences(IWorkItemHandle workItem) {
		fWorkItem = workItem;
	}

	/** Adds an existing link of the work item (as read from the store); links it is not part of are ignored. */
	public void addStoredLink(ILink link) {
		ILinkType type = link.getLinkType();
		if (type == null) {
			return;
		}
		if (refersToWorkItem(link.getSourceRef())) {
			fEntries.add(new Entry(type.getTargetEndPointDescriptor(), link.getTargetRef(), link, false));
		} else if (refersToWorkItem(link.getTargetRef())) {
			fEntries.add(new Entry(type.getSourceEndPointDescriptor(), link.getSourceRef(), link, false));
		}
	}

	private boolean refersToWorkItem(IReference reference) {
		return reference != null && reference.isItemReference()
				&& fWorkItem.sameItemId(((IItemReference) reference).getReferencedItem());
	}

	private static boolean same(IEndPointDescriptor a, IEndPointDescriptor b) {
		return a == b || (a != null && b != null && a.isSource() == b.isSource()
				&& a.getLinkType().getLinkTypeId().equals(b.getLinkType().getLinkTypeId()));
	}

	public boolean hasReferences(IEndPointDescriptor endPoint) {
		for (Entry e : fEntries) {
			if (same(e.endPoint, endPoint)) {
				return true;
			}
		}
		return false;
	}

	public List<IReference> getReferences(IEndPointDescriptor endPoint) {
		List<IReference> references = new ArrayList<IReference>();
		for (Entry e : fEntries) {
			if (same(e.endPoint, endPoint)) {
				references.add(e.reference);
			}
		}
		return references;
	}

	public void add(IEndPointDescriptor endPoint, IReference reference) {
		for (Entry e : fEntries) {
			if (same(e.endPoint, endPoint) && e.reference.sameDetailsAs(reference)) {
				return;
			}
		}
		for (Iterator<Entry> i = fDeleted.iterator(); i.hasNext();) {
			Entry e = i.next();
			if (same(e.endPoint, endPoint) && e.reference.sameDetailsAs(reference)) {
				i.remove();
				fEntries.add(e);
				return;
			}
		}
		fEntries.add(new Entry(endPoint, reference, null, true));
	}

	public void remove(IReference reference) {
		for (Iterator<Entry> i = fEntries.iterator(); i.hasNext();) {
			Entry e = i.next();
			if (e.reference == reference || e.reference.sameDetailsAs(reference)) {
				i.remove();
				if (!e.added) {
					fDeleted.add(e);
				}
			}
		}
	}

	/** The links this save creates (for the references added), built once. */
	public synchronized List<ILink> getCreatedLinks() {
		List<ILink> links = new ArrayList<ILink>();
		for (Entry e : fEntries) {
			if (e.added) {
				if (e.link == null) {
					IReference self = IReferenceFactory.INSTANCE.createReferenceToItem(fWorkItem);
					IReference other = copy(e.reference);
					String typeId = e.endPoint.getLinkType().getLinkTypeId();
					e.link = e.endPoint.isTarget() ? ILinkFactory.INSTANCE.createLink(typeId, self, other)
							: ILinkFactory.INSTANCE.createLink(typeId, other, self);
				}
				links.add(e.link);
			}
		}
		return links;
	}

	/** The stored links this save deletes (for the references removed). */
	public List<ILink> getDeletedLinks() {
		List<ILink> links = new ArrayList<ILink>();
		for (Entry e : fDeleted) {
			links.add(e.link);
		}
		return links;
	}

	/** After the save: the created links are stored now (given in getCreatedLinks order), nothing is pending. */
	public void saved(List<ILink> storedLinks) {
		int i = 0;
		for (Entry e : new ArrayList<Entry>(fEntries)) {
			if (e.added) {
				fEntries.set(fEntries.indexOf(e), new Entry(e.endPoint, e.reference, storedLinks.get(i++), false));
			}
		}
		fDeleted.clear();
	}

	private static IReference copy(IReference reference) {
		if (reference.isItemReference()) {
			IItemHandle item = ((IItemReference) reference).getReferencedItem();
			return IReferenceFactory.INSTANCE.createReferenceToItem(item);
		}
		return IReferenceFactory.INSTANCE.createReferenceFromURI(((IURIReference) reference).getURI());
	}
}
