package com.ibm.epm.component.response.transport;

import com.ibm.epm.component.result.transport.internal.EPMInternalErrorResult;

/**
 * A EPMResponse represents the response sent back to the client for a service request. The response contains 
 * the generated result object and information about the status of the response.
 *  
 */
public class EPMResponse
{

    private EPMResult result                = null;
    /**
     * A response counts as successful until an internal error result is set.
     */
    private boolean   successful            = true;

    /**
     * Returns the generated EPM result for the response.
     * @return EPM result for the response.
     */
    public EPMResult getResult()
    {
        return result;
    }

    /**
     * Sets the result for the response. Marks the status of the response. If the result is internal
     * error, the response is not successful.
     * @param result the result for the response.
     */
    public void setResult(EPMResult result)
    {
        this.result = result;
        // The flag is only ever cleared. Setting a non-error result after an error result leaves
        // the response unsuccessful.
        if (result instanceof EPMInternalErrorResult)
        {
            successful = false;
        }
    }

    /**
     * Returns whether or not the response was successful.
	 * @return <code>true</code> if the response was successful; <code>false</code> otherwise.
	 */
	 public boolean isSuccessful()
    {
        return successful;
    }
}
