package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.AuditableHandle;

/**
 * A reference to an EPMProfile
 */
public interface EPMProfileHandle extends AuditableHandle {

}
