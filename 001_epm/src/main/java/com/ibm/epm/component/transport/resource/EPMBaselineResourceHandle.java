/*
 * Handle counterpart of EPMBaselineResource: it wraps an auditable baseline handle and adds only a
 * constructor, so getJazzItemHandle returns that handle typed.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.repository.common.IAuditableBaselineHandle;

public class EPMBaselineResourceHandle extends
        AbstractEPMJazzResourceHandle<IAuditableBaselineHandle> {
    
    public EPMBaselineResourceHandle(IAuditableBaselineHandle auditableBaseline)
            throws EPMException {
        super(auditableBaseline);
    }

}
