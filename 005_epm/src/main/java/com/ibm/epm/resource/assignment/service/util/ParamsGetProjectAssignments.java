/*
 * Parameter holder carrying project area item ids for fetching project assignments.
 */
package com.ibm.epm.resource.assignment.service.util;

import com.ibm.team.repository.common.transport.IParameterWrapper;

public class ParamsGetProjectAssignments implements IParameterWrapper {
    public String[] projectAreaItemIds;
}
