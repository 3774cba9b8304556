// Stand-in for the host team server: model interface of the SimpleItemHandle EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.ISimpleItemHandle;

public interface SimpleItemHandle extends ISimpleItemHandle, ManagedItemHandle {
}
