// Stand-in for the host team server: writes an EMF object tree as JSON (gson).
package com.ibm.team.repository.common.internal.marshal.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ibm.team.repository.common.internal.marshal.Marshaller;
import com.ibm.team.repository.common.internal.marshal.MarshallingException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

/**
 * An object becomes a JSON object of its set features by name: attributes as JSON values,
 * contained objects and referenced objects that no container holds (DTOs) nested, other
 * referenced objects with their attributes only. "_type"
 * ("nsURI#ClassName") is added where the class differs from the feature's type, and on the root.
 */
public class EObjectJSONMarshaller extends Marshaller {
	public static final String TYPE_KEY = "_type"; //$NON-NLS-1$

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	@Override
	public void marshalObjectToOutputStream(Object object, OutputStream outputStream) throws MarshallingException {
		try {
			Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
			GSON.toJson(toJson(toEObject(object), null, true), writer);
			writer.flush();
		} catch (IOException | RuntimeException e) {
			throw new MarshallingException(e);
		}
	}

	public String marshalObjectToString(Object object) throws MarshallingException, IOException {
		try {
			return GSON.toJson(toJson(toEObject(object), null, true));
		} catch (RuntimeException e) {
			throw new MarshallingException(e);
		}
	}

	private JsonObject toJson(EObject eObject, EClass declaredType, boolean withReferences) {
		JsonObject json = new JsonObject();
		EClass eClass = eObject.eClass();
		if (eClass != declaredType) {
			json.addProperty(TYPE_KEY, eClass.getEPackage().getNsURI() + "#" + eClass.getName()); //$NON-NLS-1$
		}
		for (EStructuralFeature feature : eClass.getEAllStructuralFeatures()) {
			if (feature.isTransient() || feature.isDerived() || !eObject.eIsSet(feature) || FeatureMapUtil.isFeatureMap(feature)) {
				continue;
			}
			boolean isReference = feature instanceof EReference;
			if (isReference && !withReferences) {
				continue;
			}
			Object value = eObject.eGet(feature);
			if (feature.isMany()) {
				JsonArray array = new JsonArray();
				for (Object element : (List<?>) value) {
					array.add(toJson(feature, element));
				}
				json.add(feature.getName(), array);
			} else {
				json.add(feature.getName(), toJson(feature, value));
			}
		}
		return json;
	}

	private JsonElement toJson(EStructuralFeature feature, Object value) {
		if (value == null) {
			return JsonNull.INSTANCE;
		}
		if (feature instanceof EReference) {
			EReference reference = (EReference) feature;
			return toJson((EObject) value, reference.getEReferenceType(), reference.isContainment() || ((EObject) value).eContainer() == null);
		}
		if (value instanceof Number) {
			return new JsonPrimitive((Number) value);
		}
		if (value instanceof Boolean) {
			return new JsonPrimitive((Boolean) value);
		}
		if (value instanceof String) {
			return new JsonPrimitive((String) value);
		}
		if (value instanceof Enumerator) {
			return new JsonPrimitive(((Enumerator) value).getLiteral());
		}
		EDataType dataType = ((EAttribute) feature).getEAttributeType();
		String string = EcoreUtil.convertToString(dataType, value);
		return string == null ? JsonNull.INSTANCE : new JsonPrimitive(string);
	}
}
