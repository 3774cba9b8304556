// Stand-in for the host team server: the EPackage of saved queries (nsURI com.ibm.team.workitem.query):
// QueryDescriptor (an Auditable) and its handle, built like a generated PackageImpl, with its factory.
package com.ibm.team.workitem.common.internal.query;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.model.ItemType;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.workitem.common.internal.query.impl.QueryDescriptorHandleImpl;
import com.ibm.team.workitem.common.internal.query.impl.QueryDescriptorImpl;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.query.IQueryDescriptor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class QueryPackage extends EPackageImpl {
	public static final String eNAME = "query"; //$NON-NLS-1$
	public static final String eNS_URI = "com.ibm.team.workitem.query"; //$NON-NLS-1$
	public static final String eNS_PREFIX = "workitemQuery"; //$NON-NLS-1$

	public static final int QUERY_DESCRIPTOR_HANDLE = 0;
	public static final int QUERY_DESCRIPTOR = 1;

	public static final int QUERY_DESCRIPTOR__NAME = RepositoryPackage.AUDITABLE_FEATURE_COUNT;
	public static final int QUERY_DESCRIPTOR__DESCRIPTION = RepositoryPackage.AUDITABLE_FEATURE_COUNT + 1;
	public static final int QUERY_DESCRIPTOR__QUERY_TYPE = RepositoryPackage.AUDITABLE_FEATURE_COUNT + 2;
	public static final int QUERY_DESCRIPTOR__EXPRESSION_TEXT = RepositoryPackage.AUDITABLE_FEATURE_COUNT + 3;
	public static final int QUERY_DESCRIPTOR__PROJECT_AREA = RepositoryPackage.AUDITABLE_FEATURE_COUNT + 4;
	public static final int QUERY_DESCRIPTOR__CREATOR = RepositoryPackage.AUDITABLE_FEATURE_COUNT + 5;
	public static final int QUERY_DESCRIPTOR__INTERNAL_ASSOCIATIONS = RepositoryPackage.AUDITABLE_FEATURE_COUNT + 6;

	public static final QueryPackage eINSTANCE = init();

	private EClass queryDescriptorHandleEClass;
	private EClass queryDescriptorEClass;

	private QueryPackage() {
		super(eNS_URI, new QueryFactory());
	}

	private static QueryPackage init() {
		RepositoryPackage.eINSTANCE.eClass();
		QueryPackage thePackage = new QueryPackage();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	/** The item type of query descriptors. */
	public static IItemType itemType() {
		return IItemType.IRegistry.INSTANCE.getItemType(eINSTANCE.getQueryDescriptor().getName(), eNS_URI);
	}

	/** A profile with every property of query descriptors. */
	public static ItemProfile<IQueryDescriptor> fullProfile() {
		IItemType itemType = itemType();
		return ItemProfile.createProfile(itemType, ((ItemType) itemType).propertyNames());
	}

	public EClass getQueryDescriptorHandle() {
		return queryDescriptorHandleEClass;
	}

	public EClass getQueryDescriptor() {
		return queryDescriptorEClass;
	}

	public EAttribute getQueryDescriptor_Name() {
		return (EAttribute) queryDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQueryDescriptor_Description() {
		return (EAttribute) queryDescriptorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQueryDescriptor_QueryType() {
		return (EAttribute) queryDescriptorEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQueryDescriptor_ExpressionText() {
		return (EAttribute) queryDescriptorEClass.getEStructuralFeatures().get(3);
	}

	public EReference getQueryDescriptor_ProjectArea() {
		return (EReference) queryDescriptorEClass.getEStructuralFeatures().get(4);
	}

	public EReference getQueryDescriptor_Creator() {
		return (EReference) queryDescriptorEClass.getEStructuralFeatures().get(5);
	}

	public EReference getQueryDescriptor_InternalAssociations() {
		return (EReference) queryDescriptorEClass.getEStructuralFeatures().get(6);
	}

	private void createPackageContents() {
		queryDescriptorHandleEClass = createEClass(QUERY_DESCRIPTOR_HANDLE);
		queryDescriptorEClass = createEClass(QUERY_DESCRIPTOR);
		createEAttribute(queryDescriptorEClass, QUERY_DESCRIPTOR__NAME);
		createEAttribute(queryDescriptorEClass, QUERY_DESCRIPTOR__DESCRIPTION);
		createEAttribute(queryDescriptorEClass, QUERY_DESCRIPTOR__QUERY_TYPE);
		createEAttribute(queryDescriptorEClass, QUERY_DESCRIPTOR__EXPRESSION_TEXT);
		createEReference(queryDescriptorEClass, QUERY_DESCRIPTOR__PROJECT_AREA);
		createEReference(queryDescriptorEClass, QUERY_DESCRIPTOR__CREATOR);
		createEReference(queryDescriptorEClass, QUERY_DESCRIPTOR__INTERNAL_ASSOCIATIONS);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		RepositoryPackage repository = RepositoryPackage.eINSTANCE;

		queryDescriptorHandleEClass.getESuperTypes().add(repository.getAuditableHandle());
		queryDescriptorEClass.getESuperTypes().add(repository.getAuditable());
		queryDescriptorEClass.getESuperTypes().add(getQueryDescriptorHandle());

		initEClass(queryDescriptorHandleEClass, QueryDescriptorHandle.class, "QueryDescriptorHandle", false, false, true); //$NON-NLS-1$
		initEClass(queryDescriptorEClass, QueryDescriptor.class, "QueryDescriptor", false, false, true); //$NON-NLS-1$
		initEAttribute(getQueryDescriptor_Name(), ecorePackage.getEString(), "name", null, 0, 1, QueryDescriptor.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getQueryDescriptor_Description(), ecorePackage.getEString(), "description", null, 0, 1, QueryDescriptor.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getQueryDescriptor_QueryType(), ecorePackage.getEString(), "queryType", null, 0, 1, QueryDescriptor.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getQueryDescriptor_ExpressionText(), ecorePackage.getEString(), "expressionText", null, 0, 1, QueryDescriptor.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getQueryDescriptor_ProjectArea(), repository.getAuditableHandle(), null, "projectArea", null, 0, 1, QueryDescriptor.class, false, false, true, false, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getQueryDescriptor_Creator(), repository.getContributorHandle(), null, "creator", null, 0, 1, QueryDescriptor.class, false, false, true, false, false, true, true, false, true); //$NON-NLS-1$
		initEReference(getQueryDescriptor_InternalAssociations(), repository.getItemHandle(), null, "internalAssociations", null, 0, -1, QueryDescriptor.class, false, false, true, false, false, false, true, false, true); //$NON-NLS-1$

		createResource(eNS_URI);
	}

	/** Creates query descriptors and their handles. */
	public static class QueryFactory extends EFactoryImpl {
		public EObject create(EClass eClass) {
			switch (eClass.getClassifierID()) {
			case QUERY_DESCRIPTOR_HANDLE:
				return new QueryDescriptorHandleImpl();
			case QUERY_DESCRIPTOR:
				return new QueryDescriptorImpl();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
