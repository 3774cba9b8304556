// Stand-in for the host team server: the stored link item.
package com.ibm.team.links.internal.links.impl;

import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;
import com.ibm.team.links.internal.links.AuditableLink;
import com.ibm.team.links.internal.links.LinksPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

/**
 * The repository features are the inherited static ones; name, sourceRef and targetRef follow
 * them as dynamic settings of the AuditableLink EClass.
 */
public class AuditableLinkImpl extends AuditableImpl implements AuditableLink {
	public AuditableLinkImpl() {
		eSetClass(LinksPackage.eINSTANCE.getAuditableLink());
	}

	public void setName(String linkTypeId) {
		eSet(LinksPackage.eINSTANCE.getAuditableLink_Name(), linkTypeId);
	}

	public String getLinkTypeId() {
		return (String) eGet(LinksPackage.eINSTANCE.getAuditableLink_Name());
	}

	public ILinkType getLinkType() {
		return ILinkTypeRegistry.INSTANCE.getLinkType(getLinkTypeId());
	}

	public IReference getSourceRef() {
		return (IReference) eGet(LinksPackage.eINSTANCE.getAuditableLink_SourceRef());
	}

	public void setSourceRef(IReference source) {
		eSet(LinksPackage.eINSTANCE.getAuditableLink_SourceRef(), source);
	}

	public IReference getTargetRef() {
		return (IReference) eGet(LinksPackage.eINSTANCE.getAuditableLink_TargetRef());
	}

	public void setTargetRef(IReference target) {
		eSet(LinksPackage.eINSTANCE.getAuditableLink_TargetRef(), target);
	}
}
