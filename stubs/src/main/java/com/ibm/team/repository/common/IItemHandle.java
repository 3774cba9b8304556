// Stand-in for the host team server: a reference to an item (item id, optionally a state id).
package com.ibm.team.repository.common;

public interface IItemHandle {
    UUID getItemId();

    /** The state this handle points at, or null for "the current state". */
    UUID getStateId();

    IItemType getItemType();

    Object getOrigin();

    boolean sameItemId(IItemHandle other);

    boolean sameStateId(IItemHandle other);

    boolean isImmutable();

    /** Makes this object immutable: any later change throws ImmutablePropertyException. */
    void protect();
}
