// Stand-in for the host team server: thrown for a save based on an outdated state.
package com.ibm.team.repository.common;

public class StaleDataException extends TeamRepositoryException {
    private static final long serialVersionUID = 1L;

    public StaleDataException(String message) {
        super(message);
    }

    public StaleDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
