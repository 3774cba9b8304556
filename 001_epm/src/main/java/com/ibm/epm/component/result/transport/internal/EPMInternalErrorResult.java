package com.ibm.epm.component.result.transport.internal;

import com.ibm.epm.component.response.transport.EPMResult;

/**
 * An EPMInternalErrorResult represents the result of a failed request.
 * It carries the error code, the message and the HTTP status code of the failure
 * (INTERNAL USE ONLY).
 */
public final class EPMInternalErrorResult extends EPMResult
{
    private String code = null;
    private String message = null;
    private int httpStatusCode = 500;

    /**
     * Constructor.
     */
    public EPMInternalErrorResult()
    {
    }

    /**
     * Sets the error code.
     * @param code The error code.
     */
    public void setCode(String code)
    {
        this.code = code;
    }

    /**
     * Returns the error code.
     * @return The error code.
     */
    public String getCode()
    {
        return code;
    }

    /**
     * Sets the error message.
     * @param message The error message.
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * Returns the error message.
     * @return The error message.
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * Sets the HTTP status code.
     * @param httpStatusCode The HTTP status code.
     */
    public void setHttpStatusCode(int httpStatusCode)
    {
        this.httpStatusCode = httpStatusCode;
    }

    /**
     * Returns the HTTP status code.
     * @return The HTTP status code.
     */
    public int getHttpStatusCode()
    {
        return httpStatusCode;
    }
}
