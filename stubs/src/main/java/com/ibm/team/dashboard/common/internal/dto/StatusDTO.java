// Stand-in for the host team server: the status of a dashboard service response.
package com.ibm.team.dashboard.common.internal.dto;

public enum StatusDTO {
	OK_LITERAL, ERROR_LITERAL
}
