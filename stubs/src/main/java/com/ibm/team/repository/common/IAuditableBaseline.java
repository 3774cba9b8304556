// Stand-in for the host team server: a named set of auditable states, kept as an item.
package com.ibm.team.repository.common;

import com.ibm.team.repository.common.model.RepositoryPackage;

import java.util.List;

public interface IAuditableBaseline extends IAuditable, IAuditableBaselineHandle {
    IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE.getItemType(
            RepositoryPackage.eINSTANCE.getAuditableBaseline().getName(), RepositoryPackage.eNS_URI);

    String getName();

    void setName(String name);

    /** The member states (IAuditableHandle with a state id), editable on a working copy. */
    List getMemberStates();
}
