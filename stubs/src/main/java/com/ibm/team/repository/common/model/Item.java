// Stand-in for the host team server: model interface of the Item EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;

import java.sql.Timestamp;

public interface Item extends IItem, ItemHandle {
    void setModified(Timestamp value);

    void setModifiedBy(IContributorHandle value);

    void setWorkingCopy(boolean value);
}
