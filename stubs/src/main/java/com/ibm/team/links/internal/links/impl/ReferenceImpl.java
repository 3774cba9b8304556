// Stand-in for the host team server: one end of a link, contained in the link.
package com.ibm.team.links.internal.links.impl;

import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.IURIReference;
import com.ibm.team.links.internal.links.LinksPackage;
import com.ibm.team.repository.common.IItemHandle;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import java.net.URI;

/** Features referencedItem and uri, dynamic settings of the Reference EClasses. */
public abstract class ReferenceImpl extends EObjectImpl implements IReference {
	protected ReferenceImpl(EClass eClass) {
		eSetClass(eClass);
	}

	public ILink getLink() {
		return eContainer() instanceof ILink ? (ILink) eContainer() : null;
	}

	public boolean isItemReference() {
		return this instanceof IItemReference;
	}

	public static class ItemReferenceImpl extends ReferenceImpl implements IItemReference {
		public ItemReferenceImpl() {
			super(LinksPackage.eINSTANCE.getItemReference());
		}

		public IItemHandle getReferencedItem() {
			return (IItemHandle) eGet(LinksPackage.eINSTANCE.getReference_ReferencedItem());
		}

		public void setReferencedItem(IItemHandle item) {
			eSet(LinksPackage.eINSTANCE.getReference_ReferencedItem(), item);
		}

		public Object resolve() {
			return getReferencedItem();
		}

		public boolean sameDetailsAs(IReference other) {
			return other instanceof IItemReference
					&& getReferencedItem().sameItemId(((IItemReference) other).getReferencedItem());
		}

		public String toString() {
			return "ItemReference(" + getReferencedItem() + ")";
		}
	}

	public static class URIReferenceImpl extends ReferenceImpl implements IURIReference {
		public URIReferenceImpl() {
			super(LinksPackage.eINSTANCE.getURIReference());
		}

		public URI getURI() {
			String uri = (String) eGet(LinksPackage.eINSTANCE.getReference_Uri());
			return uri == null ? null : URI.create(uri);
		}

		public void setURI(URI uri) {
			eSet(LinksPackage.eINSTANCE.getReference_Uri(), uri == null ? null : uri.toString());
		}

		public Object resolve() {
			return getURI();
		}

		public boolean sameDetailsAs(IReference other) {
			return other instanceof IURIReference
					&& String.valueOf(getURI()).equals(String.valueOf(((IURIReference) other).getURI()));
		}

		public String toString() {
			return "URIReference(" + getURI() + ")";
		}
	}
}
