// Stand-in for the host team server: the type of an item, backed by its EClass.
package com.ibm.team.repository.common;

import com.ibm.team.repository.common.model.ItemType;
import com.ibm.team.repository.common.query.ast.IDynamicItemQueryModel;

public interface IItemType {
    String getName();

    String getNamespaceURI();

    /** True when no item of this type can be created (its EClass is abstract). */
    boolean isAbstract();

    /** A new, editable item of this type with a fresh item id and no state id. */
    IItem createItem();

    IItemHandle createItemHandle(UUID itemId, UUID stateId);

    /** The by-name model behind the ROOT of the type's generated query model (or a plain by-name model). */
    IDynamicItemQueryModel getQueryModel();

    interface IRegistry {
        IRegistry INSTANCE = new ItemType.Registry();

        /** The type named name in the EPackage whose nsURI is namespace, or null. */
        IItemType getItemType(String name, String namespace);
    }
}
