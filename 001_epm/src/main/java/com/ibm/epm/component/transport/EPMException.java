package com.ibm.epm.component.transport;

import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingService;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.team.repository.common.RetryableDatabaseException;
import com.ibm.team.repository.common.StaleDataException;
import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * EPMException carries a message, an error code and an HTTP status code for the transport layer.
 */
public class EPMException extends Exception {

	/**
	 * The status is 500 unless set through the int constructor or setHttpStatusCode.
	 */
	private int httpStatusCode = 500; // default status code

    private String errorCode = "";
    private String localMessage;
    public EPMException() {
        super();
    }
    
    /**
     * For TeamRepositoryException causes, the message is split into code and text.
     * Retryable-database and stale-data causes then replace the text with a localized server
     * string. Other causes keep the raw text, and the error code stays "".
     */
    private EPMException(String message, Throwable throwable) {
        super(throwable);
        if(throwable instanceof TeamRepositoryException) {
            setMessageAndCode(message);
            if(throwable instanceof RetryableDatabaseException) {
                localMessage = MessagingService.getServerString(Messages.INSTANCE, "SERVER_BUSY_ERROR_RETRYABLE"); //$NON-NLS-1$
            } else if (throwable instanceof StaleDataException) {
                localMessage = MessagingService.getServerString(Messages.INSTANCE, "MODIFIED_BY_OTHER_USER"); //$NON-NLS-1$
            }
        } else {
            localMessage = message;
        }
    }
    
    public EPMException(Throwable throwable) {
        // A null cause gives a null message, and a cause without a message gives "Internal error".
        this(getMessage(throwable), throwable);
    }
    
    /**
     * Here the message is kept by the superclass, and no code is parsed from it.
     */
    public EPMException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
    
    /**
     * The message is expected to carry an error code, which MessagingUtil splits from the text.
     */
    public EPMException(String errorMessage) {
        setMessageAndCode(errorMessage);
    }

   /**
    * Constructor for creating an EPMException with a given HTTP status code.
    *
    * @param httpStatusCode HTTP return status code, such as 404, 500, etc.
    */
    public EPMException(int httpStatusCode) {
        // No message or code is set, so getMessage returns null and getErrorCode returns "".
        this.httpStatusCode = httpStatusCode;
    }

    public String getErrorCode() {
        // errorCode starts as "", so this fallback applies only after it was set to null, by
        // parsing or by the (message, errorCode) constructor.
        if (errorCode == null) {
            errorCode = "CRIPM0751E"; //$NON-NLS-1$
        }
        return errorCode;
    }
    
    @Override
    public String getMessage() {
        // The parsed or localized text takes precedence over the message held by the superclass.
        if (localMessage != null) {
            return localMessage;
        }
        return super.getMessage();
    }

    /**
     * Sets the message and the error code parsed from it.
     */
    public void setMessage(String message) {
        setMessageAndCode(message);
    }

    /**
     * Get the HTTP status code for this exception.
     *
     * @return the HTTP status for this exception. By default, this is 500.
     */
    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    /**
     * Set the given HTTP status code on this EPMException.
     *
     * @param customStatusCode the HTTP status code
     */
    public void setHttpStatusCode(int customStatusCode) {
        this.httpStatusCode = customStatusCode;
    }


    // helper for EPMException(Throwable)
    private static String getMessage(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        String msg = throwable.getMessage();
        return msg != null ? msg : "Internal error";
    }

    // splits a message into error code and local message
    private void setMessageAndCode(String message) {
        errorCode = MessagingUtil.getCode(message);
        localMessage = MessagingUtil.getMessage(message);
    }
}
