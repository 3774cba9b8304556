// Stand-in for the host team server: model interface of the ManagedItem EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IManagedItem;

public interface ManagedItem extends IManagedItem, Item, ManagedItemHandle {
}
