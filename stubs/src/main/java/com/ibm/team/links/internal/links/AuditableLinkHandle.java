// Stand-in for the host team server: the handle of a stored link.
package com.ibm.team.links.internal.links;

import com.ibm.team.repository.common.model.AuditableHandle;

public interface AuditableLinkHandle extends AuditableHandle {
}
