// Stand-in for the host team server: the work item EMF package (nsURI com.ibm.team.workitem):
// WorkItem, Attribute, Category, Deliverable (each with its Handle) and the contained Comment.
package com.ibm.team.workitem.common.internal.model;

import com.ibm.team.workitem.common.internal.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelPackage extends EPackage {
	String eNAME = "workitem";
	String eNS_URI = "com.ibm.team.workitem";
	String eNS_PREFIX = "workitem";

	/** Built and registered in EPackage.Registry on first access. */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	EClass getWorkItem();

	EClass getWorkItemHandle();

	EClass getAttribute();

	EClass getAttributeHandle();

	EClass getCategory();

	EClass getCategoryHandle();

	EClass getDeliverable();

	EClass getDeliverableHandle();

	EClass getComment();

	EAttribute getWorkItem_Id();

	EAttribute getWorkItem_Summary();

	EAttribute getWorkItem_WorkItemType();

	EReference getWorkItem_Category();

	EReference getWorkItem_ProjectArea();

	EReference getWorkItem_Owner();

	EReference getWorkItem_InternalComments();
}
