// Stand-in for the host team server: process data (items or specification) that fail validation.
package com.ibm.team.process.common.service;

import com.ibm.team.repository.common.TeamRepositoryException;

public class ProcessDataValidationException extends TeamRepositoryException {
	private static final long serialVersionUID = 1L;

	public ProcessDataValidationException(String message) {
		super(message);
	}
}
