// Stand-in for the host team server: thrown for no item with the requested id.
package com.ibm.team.repository.common;

public class ItemNotFoundException extends TeamRepositoryException {
    private static final long serialVersionUID = 1L;

    public ItemNotFoundException(String message) {
        super(message);
    }

    public ItemNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
