// Stand-in for the host team server: hands out the marshallers by type or by the class of the value.
package com.ibm.team.repository.common.internal.marshal;

import com.ibm.team.repository.common.internal.marshal.impl.EObjectJSONMarshaller;
import com.ibm.team.repository.common.internal.marshal.impl.WebServicesMarshaller;

import java.util.EnumMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class MarshalFactory {
	public static final MarshalFactory eINSTANCE = new MarshalFactory();

	private final Map<MarshallerType, Marshaller> marshallers = new EnumMap<>(MarshallerType.class);

	private MarshalFactory() {
		WebServicesMarshaller webServices = new WebServicesMarshaller();
		marshallers.put(MarshallerType.WEB_SERVICES_LITERAL, webServices);
		marshallers.put(MarshallerType.EOBJECT_LITERAL, webServices);
		marshallers.put(MarshallerType.JSON_LITERAL, new EObjectJSONMarshaller());
	}

	public Marshaller getMarshaller(MarshallerType type) {
		return marshallers.get(type);
	}

	/**
	 * The EObject marshaller for EObject classes, null for any other class.
	 */
	public Marshaller getMarshaller(Class<?> valueClass) {
		return EObject.class.isAssignableFrom(valueClass) ? marshallers.get(MarshallerType.EOBJECT_LITERAL) : null;
	}
}
