package com.ibm.epm.component.transport;

/**
 * Adds a type test over query results to the resource service contract.
 */
public interface IEPMFilterQueryResults extends IEPMResourceService {
    
    /*
     * returns true if this resource is an EPMProjectAreaResource, false otherwise
     */
    public boolean isEPMProjectAreaResource(final Object resource) throws EPMException;

}
