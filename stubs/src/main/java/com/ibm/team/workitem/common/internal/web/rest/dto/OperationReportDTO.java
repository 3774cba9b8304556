// Stand-in for the host team server: DTO of the outcome of a work item operation: the work item
// when it succeeded, else null, and a message.
package com.ibm.team.workitem.common.internal.web.rest.dto;

import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.eclipse.emf.ecore.EObject;

public interface OperationReportDTO extends EObject {
	IWorkItemHandle getWorkItem();

	void setWorkItem(IWorkItemHandle workItem);

	String getMessage();

	void setMessage(String message);
}
