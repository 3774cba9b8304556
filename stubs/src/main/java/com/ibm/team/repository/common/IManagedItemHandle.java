// Stand-in for the host team server: a handle to a managed (stored) item.
package com.ibm.team.repository.common;

public interface IManagedItemHandle extends IItemHandle {
}
