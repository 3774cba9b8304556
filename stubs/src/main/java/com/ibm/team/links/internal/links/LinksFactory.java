// Stand-in for the host team server: the factory of the links EMF package, also the link and reference factory.
package com.ibm.team.links.internal.links;

import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.IURIReference;
import com.ibm.team.links.common.factory.ILinkFactory;
import com.ibm.team.links.common.factory.IReferenceFactory;
import com.ibm.team.links.internal.links.impl.AuditableLinkHandleImpl;
import com.ibm.team.links.internal.links.impl.AuditableLinkImpl;
import com.ibm.team.links.internal.links.impl.ReferenceImpl.ItemReferenceImpl;
import com.ibm.team.links.internal.links.impl.ReferenceImpl.URIReferenceImpl;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

import java.net.URI;

public class LinksFactory extends EFactoryImpl implements ILinkFactory, IReferenceFactory {
	public static final LinksFactory eINSTANCE = new LinksFactory();

	LinksFactory() {
	}

	public EObject create(EClass eClass) {
		LinksPackage p = LinksPackage.eINSTANCE;
		if (eClass == p.getAuditableLink()) {
			return new AuditableLinkImpl();
		}
		if (eClass == p.getAuditableLinkHandle()) {
			return new AuditableLinkHandleImpl();
		}
		if (eClass == p.getItemReference()) {
			return new ItemReferenceImpl();
		}
		if (eClass == p.getURIReference()) {
			return new URIReferenceImpl();
		}
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}

	public IItemReference createReferenceToItem(IItemHandle item) {
		ItemReferenceImpl reference = new ItemReferenceImpl();
		reference.setReferencedItem(item.getItemType().createItemHandle(item.getItemId(), item instanceof IItem ? null : item.getStateId()));
		return reference;
	}

	public IURIReference createReferenceFromURI(URI uri) {
		URIReferenceImpl reference = new URIReferenceImpl();
		reference.setURI(uri);
		return reference;
	}

	/** A new link item; a reference already held by another link is copied. */
	public ILink createLink(String linkTypeId, IReference source, IReference target) {
		AuditableLink link = (AuditableLink) ILink.ITEM_TYPE.createItem();
		link.setName(linkTypeId);
		link.setSourceRef(source.getLink() == null ? source : (IReference) EcoreUtil.copy((EObject) source));
		link.setTargetRef(target.getLink() == null ? target : (IReference) EcoreUtil.copy((EObject) target));
		return link;
	}
}
