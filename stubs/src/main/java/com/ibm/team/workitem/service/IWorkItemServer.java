// Stand-in for the host team server: creates, finds and saves work items, their attributes,
// categories, enumerations, workflows and references.
package com.ibm.team.workitem.service;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IAttributeHandle;
import com.ibm.team.workitem.common.model.ICategory;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IEnumeration;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.IWorkItemReferences;
import com.ibm.team.workitem.common.model.IWorkItemType;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.workflow.IWorkflowInfo;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface IWorkItemServer extends IAuditableServer {
	/** The type of the project area's process, or null when it defines no such type. */
	IWorkItemType findWorkItemType(IProjectAreaHandle projectArea, String typeId, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/** A new, unsaved work item (a working copy) of the type, in the type's project area. */
	IWorkItem createWorkItem2(IWorkItemType type) throws TeamRepositoryException;

	IWorkItem findWorkItemById(int id, ItemProfile<IWorkItem> profile, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/**
	 * Saves the work item and the reference changes, running the workflow action (may be null)
	 * and the advisors and participants of the work item save operation.
	 */
	IStatus saveWorkItem2(IWorkItem workItem, IWorkItemReferences references, String workflowAction)
			throws TeamRepositoryException;

	IWorkItemReferences resolveWorkItemReferences(IWorkItemHandle workItem, IProgressMonitor monitor)
			throws TeamRepositoryException;

	IWorkflowInfo findWorkflowInfo(IWorkItem workItem, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The attribute of the project area with the identifier, or null. */
	IAttribute findAttribute(IProjectAreaHandle projectArea, String identifier, IProgressMonitor monitor)
			throws TeamRepositoryException;

	List<IAttribute> findAttributes(IProjectAreaHandle projectArea, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/** A new, unsaved custom attribute. */
	IAttribute createNewAttribute(IProjectAreaHandle projectArea, String identifier, String attributeType,
			String displayName, IProgressMonitor monitor) throws TeamRepositoryException;

	IAttribute saveAttribute(IAttribute attribute, IProgressMonitor monitor) throws TeamRepositoryException;

	IEnumeration<? extends ILiteral> resolveEnumeration(IAttributeHandle attribute, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/** A new, unsaved top-level category of the project area. */
	ICategory createCategory(IProjectAreaHandle projectArea, String name, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/** A new, unsaved category below the parent. */
	ICategory createSubcategory(ICategoryHandle parent, String name, IProgressMonitor monitor)
			throws TeamRepositoryException;

	ICategory saveCategory(ICategory category, IProgressMonitor monitor) throws TeamRepositoryException;
}
