// Stand-in for the host team server: model interface of the ManagedItemHandle EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IManagedItemHandle;

public interface ManagedItemHandle extends IManagedItemHandle, ItemHandle {
}
