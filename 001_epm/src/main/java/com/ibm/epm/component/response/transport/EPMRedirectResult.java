package com.ibm.epm.component.response.transport;

/**
 * An EPMRedirectResult represents a result that need to have a redirect url.
 */
public final class EPMRedirectResult extends EPMResult
{
    
}
