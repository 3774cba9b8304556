// Stand-in for the host team server: thrown for a transient storage failure worth retrying.
package com.ibm.team.repository.common;

public class RetryableDatabaseException extends TeamRepositoryException {
    private static final long serialVersionUID = 1L;

    public RetryableDatabaseException(String message) {
        super(message);
    }

    public RetryableDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
