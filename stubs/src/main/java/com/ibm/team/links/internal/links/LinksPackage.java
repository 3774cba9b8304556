// Stand-in for the host team server: the links EMF package (links, their handles and their two references).
package com.ibm.team.links.internal.links;

import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.IURIReference;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The link classes extend the repository ones; their own features are reached reflectively
 * (the impl classes keep them as dynamic settings).
 */
public class LinksPackage extends EPackageImpl {
	public static final String eNAME = "links";
	public static final String eNS_URI = "com.ibm.team.links";
	public static final String eNS_PREFIX = "links";

	public static final LinksPackage eINSTANCE = init();

	private EClass auditableLinkEClass;
	private EClass auditableLinkHandleEClass;
	private EClass referenceEClass;
	private EClass itemReferenceEClass;
	private EClass uriReferenceEClass;

	private LinksPackage() {
		super(eNS_URI, LinksFactory.eINSTANCE);
	}

	private static LinksPackage init() {
		if (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof LinksPackage) {
			return (LinksPackage) EPackage.Registry.INSTANCE.get(eNS_URI);
		}
		RepositoryPackage.eINSTANCE.eClass();
		LinksPackage thePackage = new LinksPackage();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getAuditableLink() {
		return auditableLinkEClass;
	}

	/** The link type id. */
	public EAttribute getAuditableLink_Name() {
		return (EAttribute) auditableLinkEClass.getEStructuralFeature("name");
	}

	public EReference getAuditableLink_SourceRef() {
		return (EReference) auditableLinkEClass.getEStructuralFeature("sourceRef");
	}

	public EReference getAuditableLink_TargetRef() {
		return (EReference) auditableLinkEClass.getEStructuralFeature("targetRef");
	}

	public EClass getAuditableLinkHandle() {
		return auditableLinkHandleEClass;
	}

	public EReference getReference_ReferencedItem() {
		return (EReference) referenceEClass.getEStructuralFeature("referencedItem");
	}

	public EAttribute getReference_Uri() {
		return (EAttribute) referenceEClass.getEStructuralFeature("uri");
	}

	public EClass getItemReference() {
		return itemReferenceEClass;
	}

	public EClass getURIReference() {
		return uriReferenceEClass;
	}

	private void createPackageContents() {
		auditableLinkEClass = createEClass(0);
		createEAttribute(auditableLinkEClass, 0);
		createEReference(auditableLinkEClass, 1);
		createEReference(auditableLinkEClass, 2);
		auditableLinkHandleEClass = createEClass(1);
		referenceEClass = createEClass(2);
		createEReference(referenceEClass, 0);
		createEAttribute(referenceEClass, 1);
		itemReferenceEClass = createEClass(3);
		uriReferenceEClass = createEClass(4);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		RepositoryPackage theRepositoryPackage = RepositoryPackage.eINSTANCE;

		auditableLinkEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		auditableLinkEClass.getESuperTypes().add(auditableLinkHandleEClass);
		auditableLinkHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		itemReferenceEClass.getESuperTypes().add(referenceEClass);
		uriReferenceEClass.getESuperTypes().add(referenceEClass);

		initEClass(auditableLinkEClass, AuditableLink.class, "AuditableLink", false, false, true);
		initEAttribute((EAttribute) auditableLinkEClass.getEStructuralFeatures().get(0), ecorePackage.getEString(), "name", null, 1, 1, null, false, false, true, false, false, true, false, true);
		initEReference((EReference) auditableLinkEClass.getEStructuralFeatures().get(1), referenceEClass, null, "sourceRef", null, 1, 1, null, false, false, true, true, false, false, true, false, true);
		initEReference((EReference) auditableLinkEClass.getEStructuralFeatures().get(2), referenceEClass, null, "targetRef", null, 1, 1, null, false, false, true, true, false, false, true, false, true);
		initEClass(auditableLinkHandleEClass, AuditableLinkHandle.class, "AuditableLinkHandle", false, false, true);

		initEClass(referenceEClass, IReference.class, "Reference", true, false, true);
		initEReference((EReference) referenceEClass.getEStructuralFeatures().get(0), theRepositoryPackage.getItemHandle(), null, "referencedItem", null, 0, 1, null, false, false, true, false, false, false, true, false, true);
		initEAttribute((EAttribute) referenceEClass.getEStructuralFeatures().get(1), ecorePackage.getEString(), "uri", null, 0, 1, null, false, false, true, false, false, true, false, true);
		initEClass(itemReferenceEClass, IItemReference.class, "ItemReference", false, false, true);
		initEClass(uriReferenceEClass, IURIReference.class, "URIReference", false, false, true);

		createResource(eNS_URI);
	}
}
