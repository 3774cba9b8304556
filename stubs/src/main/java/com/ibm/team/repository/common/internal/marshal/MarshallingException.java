// Stand-in for the host team server: a failure to marshal an object.
package com.ibm.team.repository.common.internal.marshal;

public class MarshallingException extends Exception {
	private static final long serialVersionUID = 1L;

	public MarshallingException(String message) {
		super(message);
	}

	public MarshallingException(Throwable cause) {
		super(cause);
	}
}
