// Stand-in for the host team server: model interface of the SimpleItem EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.ISimpleItem;

public interface SimpleItem extends ISimpleItem, ManagedItem, SimpleItemHandle {
}
