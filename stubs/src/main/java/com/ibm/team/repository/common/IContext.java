// Stand-in for the host team server: read-access contexts of items.
package com.ibm.team.repository.common;

public interface IContext {
    /** The context that everybody may read. */
    UUID PUBLIC = UUID.valueOf("_PUBLICcontextAAAAAAAAA");
}
