// Stand-in for the host team server: thrown for a licence the user does not hold.
package com.ibm.team.repository.common;

public class LicenseNotGrantedException extends TeamRepositoryException {
    private static final long serialVersionUID = 1L;

    public LicenseNotGrantedException(String message) {
        super(message);
    }

    public LicenseNotGrantedException(String message, Throwable cause) {
        super(message, cause);
    }
}
