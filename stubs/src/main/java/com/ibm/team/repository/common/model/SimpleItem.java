// Stand-in for the host team server: model interface of the SimpleItem EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.team.repository.common.ISimpleItemHandle;

public interface SimpleItem extends ISimpleItem, ManagedItem, SimpleItemHandle {
    ISimpleItemHandle getPredecessor();

    void setPredecessor(ISimpleItemHandle value);
}
