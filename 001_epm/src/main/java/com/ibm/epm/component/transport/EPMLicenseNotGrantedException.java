package com.ibm.epm.component.transport;

/**
 * Exception to be thrown when an EPM license is not granted.
 */
public class EPMLicenseNotGrantedException extends EPMException {
    public EPMLicenseNotGrantedException(String message) {
        // The message is parsed into code and text as in EPMException(String), and the status
        // stays 500.
        super(message);
    }
}
