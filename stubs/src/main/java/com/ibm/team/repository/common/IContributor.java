// Stand-in for the host team server: a contributor (user) item.
package com.ibm.team.repository.common;

import com.ibm.team.repository.common.model.RepositoryPackage;

public interface IContributor extends IAuditable, IContributorHandle {
    IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE.getItemType(
            RepositoryPackage.eINSTANCE.getContributor().getName(), RepositoryPackage.eNS_URI);

    String USERID_PROPERTY = "userId";
    String NAME_PROPERTY = "name";

    String getUserId();

    void setUserId(String userId);

    String getName();

    void setName(String name);

    boolean isArchived();
}
