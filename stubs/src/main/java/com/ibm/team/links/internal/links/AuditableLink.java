// Stand-in for the host team server: the stored link item; its name is the link type id.
package com.ibm.team.links.internal.links;

import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.repository.common.model.Auditable;

public interface AuditableLink extends Auditable, AuditableLinkHandle, ILink {
	void setName(String linkTypeId);

	void setSourceRef(IReference source);

	void setTargetRef(IReference target);
}
