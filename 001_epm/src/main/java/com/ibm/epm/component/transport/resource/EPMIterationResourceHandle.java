/*
 * Typed handle for a Jazz process iteration that adds only a constructor, so getJazzItemHandle
 * returns an IIterationHandle.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.process.common.IIterationHandle;

public class EPMIterationResourceHandle extends
        AbstractEPMJazzResourceHandle<IIterationHandle> {
    
    public EPMIterationResourceHandle(IIterationHandle iterationHandle)
            throws EPMException {
        super(iterationHandle);
    }



}
