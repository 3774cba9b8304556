// Stand-in for the host team server: creates the objects of the work item EMF package.
package com.ibm.team.workitem.common.internal.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ModelFactoryImpl extends EFactoryImpl {
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
		case "WorkItem":
			return new WorkItemImpl();
		case "WorkItemHandle":
			return new WorkItemHandleImpl();
		case "Attribute":
			return new AttributeImpl();
		case "AttributeHandle":
			return new AttributeHandleImpl();
		case "Category":
			return new CategoryImpl();
		case "CategoryHandle":
			return new CategoryHandleImpl();
		case "Deliverable":
			return new DeliverableImpl();
		case "DeliverableHandle":
			return new DeliverableHandleImpl();
		case "Comment":
			return new CommentImpl();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}
}
