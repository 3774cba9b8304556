// Stand-in for the host team server: a dashboard service response (status, data, message).
package com.ibm.team.dashboard.common.internal.dto;

public class ResponseDTO {
	private final StatusDTO fStatus;
	private final Object fData;
	private final String fMessage;

	public ResponseDTO(StatusDTO status, Object data, String message) {
		fStatus = status;
		fData = data;
		fMessage = message;
	}

	public StatusDTO getStatus() {
		return fStatus;
	}

	public Object getData() {
		return fData;
	}

	public String toString() {
		return "ResponseDTO(" + fStatus + (fMessage != null ? ", " + fMessage : "") + (fData != null ? ", " + fData : "") + ")";
	}
}
