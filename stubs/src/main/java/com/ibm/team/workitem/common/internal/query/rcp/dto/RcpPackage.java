// Stand-in for the host team server: the EPackage of the query result DTOs (nsURI
// com.ibm.team.workitem.query.rcp.dto), built like a generated PackageImpl.
package com.ibm.team.workitem.common.internal.query.rcp.dto;

import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.workitem.common.internal.query.rcp.dto.impl.RcpFactoryImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class RcpPackage extends EPackageImpl {
	public static final String eNAME = "dto"; //$NON-NLS-1$
	public static final String eNS_URI = "com.ibm.team.workitem.query.rcp.dto"; //$NON-NLS-1$
	public static final String eNS_PREFIX = "rcpdto"; //$NON-NLS-1$

	public static final int RESULT = 0;
	public static final int RESULT__ITEM = 0;
	public static final int RESULT__SCORE = 1;
	public static final int RESULT_PAGE = 1;
	public static final int RESULT_PAGE__TOKEN = 0;
	public static final int RESULT_PAGE__SIZE = 1;
	public static final int RESULT_PAGE__TOTAL = 2;
	public static final int RESULT_PAGE__TOTAL_AVAILABLE = 3;
	public static final int RESULT_PAGE__ESTIMATED_TOTAL = 4;
	public static final int RESULT_PAGE__NEXT_START_INDEX = 5;
	public static final int RESULT_PAGE__RESULTS = 6;
	public static final int GROUP_COUNT = 2;
	public static final int EXPORT_DESCRIPTOR = 3;

	public static final RcpPackage eINSTANCE = init();

	private EClass resultEClass;
	private EClass resultPageEClass;
	private EClass groupCountEClass;
	private EClass exportDescriptorEClass;

	private RcpPackage() {
		super(eNS_URI, new RcpFactoryImpl());
	}

	private static RcpPackage init() {
		RepositoryPackage.eINSTANCE.eClass();
		RcpPackage thePackage = new RcpPackage();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getResult() {
		return resultEClass;
	}

	public EReference getResult_Item() {
		return (EReference) resultEClass.getEStructuralFeatures().get(RESULT__ITEM);
	}

	public EAttribute getResult_Score() {
		return (EAttribute) resultEClass.getEStructuralFeatures().get(RESULT__SCORE);
	}

	public EClass getResultPage() {
		return resultPageEClass;
	}

	public EAttribute getResultPage_Token() {
		return (EAttribute) resultPageEClass.getEStructuralFeatures().get(RESULT_PAGE__TOKEN);
	}

	public EAttribute getResultPage_Size() {
		return (EAttribute) resultPageEClass.getEStructuralFeatures().get(RESULT_PAGE__SIZE);
	}

	public EAttribute getResultPage_Total() {
		return (EAttribute) resultPageEClass.getEStructuralFeatures().get(RESULT_PAGE__TOTAL);
	}

	public EAttribute getResultPage_TotalAvailable() {
		return (EAttribute) resultPageEClass.getEStructuralFeatures().get(RESULT_PAGE__TOTAL_AVAILABLE);
	}

	public EAttribute getResultPage_EstimatedTotal() {
		return (EAttribute) resultPageEClass.getEStructuralFeatures().get(RESULT_PAGE__ESTIMATED_TOTAL);
	}

	public EAttribute getResultPage_NextStartIndex() {
		return (EAttribute) resultPageEClass.getEStructuralFeatures().get(RESULT_PAGE__NEXT_START_INDEX);
	}

	public EReference getResultPage_Results() {
		return (EReference) resultPageEClass.getEStructuralFeatures().get(RESULT_PAGE__RESULTS);
	}

	public EClass getGroupCount() {
		return groupCountEClass;
	}

	public EClass getExportDescriptor() {
		return exportDescriptorEClass;
	}

	private void createPackageContents() {
		resultEClass = createEClass(RESULT);
		createEReference(resultEClass, RESULT__ITEM);
		createEAttribute(resultEClass, RESULT__SCORE);
		resultPageEClass = createEClass(RESULT_PAGE);
		createEAttribute(resultPageEClass, RESULT_PAGE__TOKEN);
		createEAttribute(resultPageEClass, RESULT_PAGE__SIZE);
		createEAttribute(resultPageEClass, RESULT_PAGE__TOTAL);
		createEAttribute(resultPageEClass, RESULT_PAGE__TOTAL_AVAILABLE);
		createEAttribute(resultPageEClass, RESULT_PAGE__ESTIMATED_TOTAL);
		createEAttribute(resultPageEClass, RESULT_PAGE__NEXT_START_INDEX);
		createEReference(resultPageEClass, RESULT_PAGE__RESULTS);
		groupCountEClass = createEClass(GROUP_COUNT);
		exportDescriptorEClass = createEClass(EXPORT_DESCRIPTOR);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		RepositoryPackage repository = RepositoryPackage.eINSTANCE;

		initEClass(resultEClass, Result.class, "Result", false, false, true); //$NON-NLS-1$
		initEReference(getResult_Item(), repository.getItemHandle(), null, "item", null, 0, 1, Result.class, false, false, true, false, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getResult_Score(), ecorePackage.getEDouble(), "score", "0.0", 0, 1, Result.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$ //$NON-NLS-2$
		initEClass(resultPageEClass, ResultPage.class, "ResultPage", false, false, true); //$NON-NLS-1$
		initEAttribute(getResultPage_Token(), repository.getUUID(), "token", null, 0, 1, ResultPage.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getResultPage_Size(), ecorePackage.getEInt(), "size", "0", 0, 1, ResultPage.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getResultPage_Total(), ecorePackage.getEInt(), "total", "0", 0, 1, ResultPage.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getResultPage_TotalAvailable(), ecorePackage.getEInt(), "totalAvailable", "0", 0, 1, ResultPage.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getResultPage_EstimatedTotal(), ecorePackage.getEInt(), "estimatedTotal", "-1", 0, 1, ResultPage.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getResultPage_NextStartIndex(), ecorePackage.getEInt(), "nextStartIndex", "-1", 0, 1, ResultPage.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$ //$NON-NLS-2$
		initEReference(getResultPage_Results(), ecorePackage.getEObject(), null, "results", null, 0, -1, ResultPage.class, false, false, true, false, false, false, false, false, true); //$NON-NLS-1$
		initEClass(groupCountEClass, GroupCount.class, "GroupCount", false, false, true); //$NON-NLS-1$
		initEClass(exportDescriptorEClass, ExportDescriptor.class, "ExportDescriptor", false, false, true); //$NON-NLS-1$

		createResource(eNS_URI);
	}
}
