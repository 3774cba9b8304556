// Stand-in for the host team server: builds the work item EMF package (see ModelPackage). Feature
// names are the attribute identifiers the callers use (summary, workItemType, internalState ...).
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.workitem.common.internal.model.Category;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IAttributeHandle;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IComment;
import com.ibm.team.workitem.common.model.IDeliverable;
import com.ibm.team.workitem.common.model.IDeliverableHandle;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	private EClass workItem, workItemHandle, attribute, attributeHandle, category, categoryHandle, deliverable,
			deliverableHandle, comment;

	private ModelPackageImpl() {
		super(eNS_URI, new ModelFactoryImpl());
	}

	private static ModelPackage instance;

	public static synchronized ModelPackage init() {
		if (instance != null) {
			return instance;
		}
		RepositoryPackage repository = RepositoryPackage.eINSTANCE;
		ModelPackageImpl p = new ModelPackageImpl();
		instance = p;
		p.setName(eNAME);
		p.setNsPrefix(eNS_PREFIX);
		p.setNsURI(eNS_URI);
		p.build(repository);
		p.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}

	private void build(RepositoryPackage r) {
		EClass auditable = r.getAuditable(), auditableHandle = r.getAuditableHandle();
		EClass contributorHandle = r.getContributorHandle();
		EClassifier string = EcorePackage.Literals.ESTRING, timestamp = r.getTimestamp();
		EClass projectAreaHandle = processClass("ProjectAreaHandle", auditableHandle);
		EClass iterationHandle = processClass("IterationHandle", auditableHandle);
		EClass teamAreaHandle = processClass("TeamAreaHandle", auditableHandle);

		workItemHandle = handle("WorkItemHandle", IWorkItemHandle.class, auditableHandle);
		workItem = item("WorkItem", WorkItem.class, auditable, workItemHandle);
		attributeHandle = handle("AttributeHandle", IAttributeHandle.class, auditableHandle);
		attribute = item("Attribute", IAttribute.class, auditable, attributeHandle);
		categoryHandle = handle("CategoryHandle", ICategoryHandle.class, auditableHandle);
		category = item("Category", Category.class, auditable, categoryHandle);
		deliverableHandle = handle("DeliverableHandle", IDeliverableHandle.class, auditableHandle);
		deliverable = item("Deliverable", IDeliverable.class, auditable, deliverableHandle);
		comment = EcoreFactory.eINSTANCE.createEClass();
		comment.setName("Comment");
		comment.setInstanceClass(IComment.class);
		getEClassifiers().add(comment);

		attr(workItem, "id", EcorePackage.Literals.EINT, "0");
		attr(workItem, "summary", string, null);
		attr(workItem, "description", string, null);
		attr(workItem, "workItemType", string, null);
		attr(workItem, "internalState", string, null);
		attr(workItem, "internalResolution", string, null);
		attr(workItem, "internalPriority", string, null);
		attr(workItem, "internalSeverity", string, null);
		attr(workItem, "internalTags", string, "");
		ref(workItem, "owner", contributorHandle, false, false);
		ref(workItem, "creator", contributorHandle, false, false);
		attr(workItem, "creationDate", timestamp, null);
		ref(workItem, "category", categoryHandle, false, false);
		ref(workItem, "projectArea", projectAreaHandle, false, false);
		ref(workItem, "target", iterationHandle, false, false);
		ref(workItem, "foundIn", deliverableHandle, false, false);
		attr(workItem, "dueDate", timestamp, null);
		attr(workItem, "duration", EcorePackage.Literals.ELONG, "-1");
		attr(workItem, "correctedEstimate", EcorePackage.Literals.ELONG, "-1");
		attr(workItem, "timeSpent", EcorePackage.Literals.ELONG, "-1");
		ref(workItem, "internalComments", comment, true, true);
		ref(workItem, "customAttributes", attributeHandle, true, false);

		attr(attribute, "identifier", string, null);
		attr(attribute, "displayName", string, null);
		attr(attribute, "attributeType", string, null);
		ref(attribute, "projectArea", projectAreaHandle, false, false);

		attr(category, "name", string, null);
		attr(category, "description", string, null);
		ref(category, "projectArea", projectAreaHandle, false, false);
		ref(category, "parent", categoryHandle, false, false);
		ref(category, "defaultTeamArea", teamAreaHandle, false, false);
		ref(category, "teamAreas", teamAreaHandle, true, false);

		attr(deliverable, "name", string, null);
		ref(deliverable, "projectArea", projectAreaHandle, false, false);

		attr(comment, "content", string, null);
		ref(comment, "creator", contributorHandle, false, false);
		attr(comment, "creationDate", timestamp, null);
	}

	/** A handle class of the process package (project area, iteration, team area references). */
	private static EClass processClass(String name, EClass fallback) {
		EClassifier c = ProcessPackage.eINSTANCE.getEClassifier(name);
		return c instanceof EClass ? (EClass) c : fallback;
	}

	private EClass handle(String name, Class<?> instanceClass, EClass superType) {
		EClass c = EcoreFactory.eINSTANCE.createEClass();
		c.setName(name);
		c.setInstanceClass(instanceClass);
		c.getESuperTypes().add(superType);
		getEClassifiers().add(c);
		return c;
	}

	private EClass item(String name, Class<?> instanceClass, EClass auditable, EClass handle) {
		EClass c = handle(name, instanceClass, auditable);
		c.getESuperTypes().add(handle);
		return c;
	}

	private static void attr(EClass owner, String name, EClassifier type, String defaultValue) {
		EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
		a.setName(name);
		a.setEType(type);
		a.setDefaultValueLiteral(defaultValue);
		a.setUnsettable(true);
		owner.getEStructuralFeatures().add(a);
	}

	private static void ref(EClass owner, String name, EClass type, boolean many, boolean containment) {
		EReference r = EcoreFactory.eINSTANCE.createEReference();
		r.setName(name);
		r.setEType(type);
		r.setUpperBound(many ? -1 : 1);
		r.setContainment(containment);
		r.setResolveProxies(false);
		r.setUnsettable(!many);
		owner.getEStructuralFeatures().add(r);
	}

	public EClass getWorkItem() {
		return workItem;
	}

	public EClass getWorkItemHandle() {
		return workItemHandle;
	}

	public EClass getAttribute() {
		return attribute;
	}

	public EClass getAttributeHandle() {
		return attributeHandle;
	}

	public EClass getCategory() {
		return category;
	}

	public EClass getCategoryHandle() {
		return categoryHandle;
	}

	public EClass getDeliverable() {
		return deliverable;
	}

	public EClass getDeliverableHandle() {
		return deliverableHandle;
	}

	public EClass getComment() {
		return comment;
	}

	public EAttribute getWorkItem_Id() {
		return (EAttribute) workItem.getEStructuralFeature("id");
	}

	public EAttribute getWorkItem_Summary() {
		return (EAttribute) workItem.getEStructuralFeature("summary");
	}

	public EAttribute getWorkItem_WorkItemType() {
		return (EAttribute) workItem.getEStructuralFeature("workItemType");
	}

	public EReference getWorkItem_Category() {
		return (EReference) workItem.getEStructuralFeature("category");
	}

	public EReference getWorkItem_ProjectArea() {
		return (EReference) workItem.getEStructuralFeature("projectArea");
	}

	public EReference getWorkItem_Owner() {
		return (EReference) workItem.getEStructuralFeature("owner");
	}

	public EReference getWorkItem_InternalComments() {
		return (EReference) workItem.getEStructuralFeature("internalComments");
	}
}
