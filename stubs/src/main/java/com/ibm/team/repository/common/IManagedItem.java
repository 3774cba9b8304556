// Stand-in for the host team server: a managed (stored) item.
package com.ibm.team.repository.common;

public interface IManagedItem extends IItem, IManagedItemHandle {
}
