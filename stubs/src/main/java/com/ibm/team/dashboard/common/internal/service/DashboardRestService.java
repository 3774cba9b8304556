// Stand-in for the host team server: the dashboard service: dashboards from templates, stored as items.
package com.ibm.team.dashboard.common.internal.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.team.dashboard.common.internal.Dashboard;
import com.ibm.team.dashboard.common.internal.DashboardPackage;
import com.ibm.team.dashboard.common.internal.dto.DashboardBundleDTO;
import com.ibm.team.dashboard.common.internal.dto.ResponseDTO;
import com.ibm.team.dashboard.common.internal.dto.StatusDTO;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.internal.marshal.impl.EObjectJSONMarshaller;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DashboardRestService extends AbstractService implements IDashboardRestService {
	/** A dashboard titled and typed by the template, owned by the scope item; stored when params.save. */
	public ResponseDTO postCreateDashboard(ParamsPostCreateDashboard params) throws TeamRepositoryException {
		if (params.templateId == null || params.templateId.isEmpty()) {
			return new ResponseDTO(StatusDTO.ERROR_LITERAL, null, "A dashboard needs a template id"); //$NON-NLS-1$
		}
		IItemType type = IItemType.IRegistry.INSTANCE.getItemType(DashboardPackage.eINSTANCE.getDashboard().getName(),
				DashboardPackage.eNS_URI);
		Dashboard dashboard = (Dashboard) type.createItem();
		dashboard.setTitle(params.templateId);
		dashboard.setTemplateId(params.templateId);
		dashboard.setScope(params.scope);
		dashboard.setScopeItemId(params.scopeItemId);
		dashboard.setProjectAreaItemId(params.projectAreaItemId);
		dashboard.setContextId(IContext.PUBLIC);
		if (params.save) {
			dashboard = (Dashboard) getService(IRepositoryItemService.class).saveItem(dashboard);
		}
		return new ResponseDTO(StatusDTO.OK_LITERAL, new DashboardBundleDTO(dashboard), null);
	}

	/** Stores the dashboard given as JSON (a new one, or a newer state of a stored one). */
	public ResponseDTO postSaveDashboard(ParamsPostSaveDashboard params) throws TeamRepositoryException {
		Dashboard dashboard = (Dashboard) read(JsonParser.parseString(params.dashboard).getAsJsonObject(), null);
		dashboard.setWorkingCopy(true);
		Dashboard saved = (Dashboard) getService(IRepositoryItemService.class).saveItem(dashboard);
		return new ResponseDTO(StatusDTO.OK_LITERAL, new DashboardBundleDTO(saved), null);
	}

	/** The inverse of EObjectJSONMarshaller: an object of "_type" (else the declared type) with its features by name. */
	private static EObject read(JsonObject json, EClass declaredType) {
		EClass eClass = declaredType;
		if (json.has(EObjectJSONMarshaller.TYPE_KEY)) {
			String[] type = json.get(EObjectJSONMarshaller.TYPE_KEY).getAsString().split("#"); //$NON-NLS-1$
			eClass = (EClass) EPackage.Registry.INSTANCE.getEPackage(type[0]).getEClassifier(type[1]);
		}
		EObject object = EcoreUtil.create(eClass);
		for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
			EStructuralFeature feature = eClass.getEStructuralFeature(entry.getKey());
			if (feature == null || entry.getValue().isJsonNull()) {
				continue;
			}
			if (feature.isMany()) {
				@SuppressWarnings("unchecked")
				List<Object> values = (List<Object>) object.eGet(feature);
				for (JsonElement element : (JsonArray) entry.getValue()) {
					values.add(value(feature, element));
				}
			} else {
				object.eSet(feature, value(feature, entry.getValue()));
			}
		}
		return object;
	}

	private static Object value(EStructuralFeature feature, JsonElement json) {
		if (feature instanceof EReference) {
			return read(json.getAsJsonObject(), ((EReference) feature).getEReferenceType());
		}
		return EcoreUtil.createFromString(((EAttribute) feature).getEAttributeType(), json.getAsString());
	}
}
