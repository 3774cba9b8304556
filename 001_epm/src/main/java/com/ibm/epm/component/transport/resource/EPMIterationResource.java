/*
 * EPM resource for a Jazz process iteration, built from the iteration item or from a resource URI;
 * all behaviour, including the operations that throw, comes unchanged from
 * AbstractEPMJazzResource.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.process.common.IIteration;

public class EPMIterationResource extends
        AbstractEPMJazzResource<IIteration> implements IEPMResource,
        IEPMLoadedResource {

    public EPMIterationResource(IIteration resource) throws EPMException {
        super(resource);
    }
    

    public EPMIterationResource(String resourceUri) throws EPMException {
        super(resourceUri);
    }


}
