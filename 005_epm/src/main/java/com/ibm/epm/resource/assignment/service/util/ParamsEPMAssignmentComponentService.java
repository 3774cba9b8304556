/*
 * Parameter holder for the assignment component service: each public string field carries one
 * request value as text, such as a project, user, task or date.
 */
package com.ibm.epm.resource.assignment.service.util;

import com.ibm.team.repository.common.transport.IParameterWrapper;

public class ParamsEPMAssignmentComponentService implements
IParameterWrapper {

	public String projectId;
	public String userId;
	public String profileId;
	public String isProjectAssignment;
	public String startDate;
	public String finishDate;
	public String activeFlag;
	public String taskId;
	public String contour;
	public String taskAssignmentId;
	public String projectAllocationId;
}
