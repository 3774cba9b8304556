// Stand-in for the host team server: model interface of the ItemHandle EClass (item id, state id).
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;

import org.eclipse.emf.ecore.EObject;

public interface ItemHandle extends IItemHandle, EObject {
    void setStateId(UUID value);

    void setItemId(UUID value);

    void setOrigin(Object value);
}
