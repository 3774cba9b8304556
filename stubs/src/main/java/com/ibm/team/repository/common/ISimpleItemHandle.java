// Stand-in for the host team server: a handle to a simple item.
package com.ibm.team.repository.common;

public interface ISimpleItemHandle extends IManagedItemHandle {
}
