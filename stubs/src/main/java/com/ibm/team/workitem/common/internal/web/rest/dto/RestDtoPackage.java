// Stand-in for the host team server: the EPackage of the work item REST DTOs (nsURI
// com.ibm.team.workitem.rest.dto), built like a generated PackageImpl.
package com.ibm.team.workitem.common.internal.web.rest.dto;

import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.workitem.common.internal.query.rest.dto.UIItemDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.impl.RestDtoFactoryImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class RestDtoPackage extends EPackageImpl {
	public static final String eNAME = "dto"; //$NON-NLS-1$
	public static final String eNS_URI = "com.ibm.team.workitem.rest.dto"; //$NON-NLS-1$
	public static final String eNS_PREFIX = "workitemRestDto"; //$NON-NLS-1$

	public static final int UI_ITEM_DTO = 0;
	public static final int UI_ITEM_SET_DTO = 1;
	public static final int WORK_ITEM_EDITABLE_PROPERTIES = 2;
	public static final int OPERATION_REPORT_DTO = 3;

	public static final RestDtoPackage eINSTANCE = init();

	private EClass uiItemDTOEClass;
	private EClass uiItemSetDTOEClass;
	private EClass workItemEditablePropertiesEClass;
	private EClass operationReportDTOEClass;

	private RestDtoPackage() {
		super(eNS_URI, new RestDtoFactoryImpl());
	}

	private static RestDtoPackage init() {
		RepositoryPackage.eINSTANCE.eClass();
		RestDtoPackage thePackage = new RestDtoPackage();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	public RestDtoFactoryImpl getRestDtoFactory() {
		return (RestDtoFactoryImpl) getEFactoryInstance();
	}

	public EClass getUIItemDTO() {
		return uiItemDTOEClass;
	}

	public EAttribute getUIItemDTO_Id() {
		return (EAttribute) uiItemDTOEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUIItemDTO_Label() {
		return (EAttribute) uiItemDTOEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUIItemDTO_IconUrl() {
		return (EAttribute) uiItemDTOEClass.getEStructuralFeatures().get(2);
	}

	public EClass getUIItemSetDTO() {
		return uiItemSetDTOEClass;
	}

	public EAttribute getUIItemSetDTO_AttributeName() {
		return (EAttribute) uiItemSetDTOEClass.getEStructuralFeatures().get(0);
	}

	public EReference getUIItemSetDTO_UiItems() {
		return (EReference) uiItemSetDTOEClass.getEStructuralFeatures().get(1);
	}

	public EClass getWorkItemEditableProperties() {
		return workItemEditablePropertiesEClass;
	}

	public EAttribute getWorkItemEditableProperties_RequiredProperties() {
		return (EAttribute) workItemEditablePropertiesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getWorkItemEditableProperties_Values() {
		return (EReference) workItemEditablePropertiesEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOperationReportDTO() {
		return operationReportDTOEClass;
	}

	public EReference getOperationReportDTO_WorkItem() {
		return (EReference) operationReportDTOEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOperationReportDTO_Message() {
		return (EAttribute) operationReportDTOEClass.getEStructuralFeatures().get(1);
	}

	private void createPackageContents() {
		uiItemDTOEClass = createEClass(UI_ITEM_DTO);
		createEAttribute(uiItemDTOEClass, 0);
		createEAttribute(uiItemDTOEClass, 1);
		createEAttribute(uiItemDTOEClass, 2);
		uiItemSetDTOEClass = createEClass(UI_ITEM_SET_DTO);
		createEAttribute(uiItemSetDTOEClass, 0);
		createEReference(uiItemSetDTOEClass, 1);
		workItemEditablePropertiesEClass = createEClass(WORK_ITEM_EDITABLE_PROPERTIES);
		createEAttribute(workItemEditablePropertiesEClass, 0);
		createEReference(workItemEditablePropertiesEClass, 1);
		operationReportDTOEClass = createEClass(OPERATION_REPORT_DTO);
		createEReference(operationReportDTOEClass, 0);
		createEAttribute(operationReportDTOEClass, 1);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEClass(uiItemDTOEClass, UIItemDTO.class, "UIItemDTO", false, false, true); //$NON-NLS-1$
		initEAttribute(getUIItemDTO_Id(), ecorePackage.getEString(), "id", null, 0, 1, UIItemDTO.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUIItemDTO_Label(), ecorePackage.getEString(), "label", null, 0, 1, UIItemDTO.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUIItemDTO_IconUrl(), ecorePackage.getEString(), "iconUrl", null, 0, 1, UIItemDTO.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEClass(uiItemSetDTOEClass, UIItemSetDTO.class, "UIItemSetDTO", false, false, true); //$NON-NLS-1$
		initEAttribute(getUIItemSetDTO_AttributeName(), ecorePackage.getEString(), "attributeName", null, 0, 1, UIItemSetDTO.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getUIItemSetDTO_UiItems(), getUIItemDTO(), null, "uiItems", null, 0, -1, UIItemSetDTO.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEClass(workItemEditablePropertiesEClass, WorkItemEditableProperties.class, "WorkItemEditableProperties", false, false, true); //$NON-NLS-1$
		initEAttribute(getWorkItemEditableProperties_RequiredProperties(), ecorePackage.getEString(), "requiredProperties", null, 0, -1, WorkItemEditableProperties.class, false, false, true, false, false, false, false, true); //$NON-NLS-1$
		initEReference(getWorkItemEditableProperties_Values(), getUIItemSetDTO(), null, "values", null, 0, -1, WorkItemEditableProperties.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEClass(operationReportDTOEClass, OperationReportDTO.class, "OperationReportDTO", false, false, true); //$NON-NLS-1$
		initEReference(getOperationReportDTO_WorkItem(), RepositoryPackage.eINSTANCE.getItemHandle(), null, "workItem", null, 0, 1, OperationReportDTO.class, false, false, true, false, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getOperationReportDTO_Message(), ecorePackage.getEString(), "message", null, 0, 1, OperationReportDTO.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		createResource(eNS_URI);
	}
}
