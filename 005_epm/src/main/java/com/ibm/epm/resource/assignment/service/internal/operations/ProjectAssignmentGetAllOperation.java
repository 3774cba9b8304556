/*
 * Wraps a project's get-all-assignments request as a process operation whose run does nothing, so
 * only its operation id, project area and single action are exposed.
 */
package com.ibm.epm.resource.assignment.service.internal.operations;

import com.ibm.epm.resource.assignment.service.internal.AbstractEPMAssignmentService;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProjectOperation;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 
 * Advisable Operation to get all assignments for a project.
 * 
 * 
 */
public class ProjectAssignmentGetAllOperation extends ProjectOperation {

	/**
	 * Stays null until addAction is called; holds at most one action.
	 */
	private String[] actions = null;

	public ProjectAssignmentGetAllOperation(
			AbstractEPMAssignmentService assignmentService,
			String collectionUri, IProjectArea projectArea) {
		// Operation data is passed as null, so the id and project area alone describe this
		// operation.
		super(
				"com.ibm.epm.resource.assignment.service.project.assignment.getall",
				null, projectArea);
	}

	/**
	 * Nothing is run by this operation; no report is returned.
	 */
	@Override
	public IOperationReport run(IBehaviorConfiguration configuration,
			IProgressMonitor monitor) throws TeamRepositoryException {
		// do nothing here
		return null;
	}

	public String[] getActions() {
		// Returns null if addAction was never called.
		return this.actions;
	}

	public void addAction(String actionId) {
		// Each call replaces the array; adding "a" then "b" leaves only "b".
		this.actions = new String[1];
		this.actions[0] = actionId;
	}
}
