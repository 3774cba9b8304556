// Stand-in for the host team server: factory and implementations of the work item REST DTOs;
// their values are kept as EMF settings of their EClass.
package com.ibm.team.workitem.common.internal.web.rest.dto.impl;

import com.ibm.team.workitem.common.internal.query.rest.dto.UIItemDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.OperationReportDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.RestDtoPackage;
import com.ibm.team.workitem.common.internal.web.rest.dto.UIItemSetDTO;
import com.ibm.team.workitem.common.internal.web.rest.dto.WorkItemEditableProperties;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class RestDtoFactoryImpl extends EFactoryImpl {
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case RestDtoPackage.UI_ITEM_DTO:
			return createUIItemDTO();
		case RestDtoPackage.UI_ITEM_SET_DTO:
			return createUIItemSetDTO();
		case RestDtoPackage.WORK_ITEM_EDITABLE_PROPERTIES:
			return createWorkItemEditableProperties();
		case RestDtoPackage.OPERATION_REPORT_DTO:
			return createOperationReportDTO();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public UIItemDTO createUIItemDTO() {
		return new UIItemDTOImpl();
	}

	public UIItemSetDTO createUIItemSetDTO() {
		return new UIItemSetDTOImpl();
	}

	public WorkItemEditableProperties createWorkItemEditableProperties() {
		return new WorkItemEditablePropertiesImpl();
	}

	public OperationReportDTO createOperationReportDTO() {
		return new OperationReportDTOImpl();
	}

	private static RestDtoPackage pkg() {
		return RestDtoPackage.eINSTANCE;
	}

	static class UIItemDTOImpl extends DynamicEObjectImpl implements UIItemDTO {
		UIItemDTOImpl() {
			super(pkg().getUIItemDTO());
		}

		public String getId() {
			return (String) eGet(pkg().getUIItemDTO_Id());
		}

		public void setId(String id) {
			eSet(pkg().getUIItemDTO_Id(), id);
		}

		public String getLabel() {
			return (String) eGet(pkg().getUIItemDTO_Label());
		}

		public void setLabel(String label) {
			eSet(pkg().getUIItemDTO_Label(), label);
		}

		public String getIconUrl() {
			return (String) eGet(pkg().getUIItemDTO_IconUrl());
		}

		public void setIconUrl(String iconUrl) {
			eSet(pkg().getUIItemDTO_IconUrl(), iconUrl);
		}
	}

	static class UIItemSetDTOImpl extends DynamicEObjectImpl implements UIItemSetDTO {
		UIItemSetDTOImpl() {
			super(pkg().getUIItemSetDTO());
		}

		public String getAttributeName() {
			return (String) eGet(pkg().getUIItemSetDTO_AttributeName());
		}

		public void setAttributeName(String attributeName) {
			eSet(pkg().getUIItemSetDTO_AttributeName(), attributeName);
		}

		@SuppressWarnings("unchecked")
		public List<UIItemDTO> getUiItems() {
			return (List<UIItemDTO>) eGet(pkg().getUIItemSetDTO_UiItems());
		}
	}

	static class WorkItemEditablePropertiesImpl extends DynamicEObjectImpl implements WorkItemEditableProperties {
		WorkItemEditablePropertiesImpl() {
			super(pkg().getWorkItemEditableProperties());
		}

		@SuppressWarnings("unchecked")
		public List<String> getRequiredProperties() {
			return (List<String>) eGet(pkg().getWorkItemEditableProperties_RequiredProperties());
		}

		@SuppressWarnings("unchecked")
		public List<UIItemSetDTO> getValues() {
			return (List<UIItemSetDTO>) eGet(pkg().getWorkItemEditableProperties_Values());
		}
	}

	static class OperationReportDTOImpl extends DynamicEObjectImpl implements OperationReportDTO {
		OperationReportDTOImpl() {
			super(pkg().getOperationReportDTO());
		}

		public IWorkItemHandle getWorkItem() {
			return (IWorkItemHandle) eGet(pkg().getOperationReportDTO_WorkItem());
		}

		public void setWorkItem(IWorkItemHandle workItem) {
			eSet(pkg().getOperationReportDTO_WorkItem(), workItem);
		}

		public String getMessage() {
			return (String) eGet(pkg().getOperationReportDTO_Message());
		}

		public void setMessage(String message) {
			eSet(pkg().getOperationReportDTO_Message(), message);
		}
	}
}
