package com.ibm.epm.component.response.transport;

/**
 * An EPMResult is a base class for the results that can be returned from an EPM service.
 * Concrete EPM Service should return a EPMResult.
 */
public abstract class EPMResult
{

}
