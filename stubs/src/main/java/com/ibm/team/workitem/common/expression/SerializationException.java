// Stand-in for the host team server: a query expression could not be saved or restored.
package com.ibm.team.workitem.common.expression;

public class SerializationException extends Exception {
	private static final long serialVersionUID = 1L;

	public SerializationException(String message) {
		super(message);
	}

	public SerializationException(String message, Throwable cause) {
		super(message, cause);
	}
}
