// Stand-in for the host team server: the full state of an item.
package com.ibm.team.repository.common;

import java.sql.Timestamp;

public interface IItem extends IItemHandle {
    String ITEM_ID_PROPERTY = "itemId";
    String STATE_ID_PROPERTY = "stateId";
    String MODIFIED_PROPERTY = "modified";

    /** A handle to this item (item id only). */
    IItemHandle getItemHandle();

    /** A handle to this state of this item (item id and state id). */
    IItemHandle getStateHandle();

    /** An editable copy with the same item id and state id. */
    IItem getWorkingCopy();

    boolean isWorkingCopy();

    /** True for items whose every save keeps a new state (IAuditable). */
    boolean isAuditable();

    /** True until the item has been saved once (it has no state id yet). */
    boolean isNewItem();

    UUID getContextId();

    void setContextId(UUID contextId);

    Timestamp modified();

    IContributorHandle modifiedBy();

    /** Makes a freshly created item new: a new item id, and editable. */
    void initNew();
}
