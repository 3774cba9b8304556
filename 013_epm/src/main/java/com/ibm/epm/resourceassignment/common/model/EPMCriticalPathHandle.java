package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.SimpleItemHandle;

/**
 * A representation of a stable reference to the model object '<em><b>EPM Critical Path</b></em>'.
 */
public interface EPMCriticalPathHandle extends SimpleItemHandle {
}
