// Stand-in for the host team server: a simple item (stored without history).
package com.ibm.team.repository.common;

public interface ISimpleItem extends IManagedItem, ISimpleItemHandle {
}
