// Stand-in for the host team server: base of the marshallers; turns a value into a DataArg and writes objects to a stream.
package com.ibm.team.repository.common.internal.marshal;

import com.ibm.team.repository.common.transport.internal.services.DataArg;
import com.ibm.team.repository.common.transport.internal.services.DataArgType;
import com.ibm.team.repository.common.transport.internal.services.ServicesFactory;

import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class Marshaller {
	/**
	 * Null gives a NULL arg, an EObject an EOBJECT arg holding it (a copy if it is already
	 * contained), an array or collection an ARRAY arg of its elements, anything else a PRIMITIVE
	 * arg holding its string form.
	 */
	public DataArg marshalObjectToDataArg(Object object) {
		DataArg dataArg = ServicesFactory.eINSTANCE.createDataArg();
		if (object == null) {
			dataArg.setType(DataArgType.NULL_LITERAL);
		} else if (object instanceof EObject) {
			EObject eObject = (EObject) object;
			dataArg.setType(DataArgType.EOBJECT_LITERAL);
			dataArg.setValue(eObject.eContainer() == null && eObject.eResource() == null ? eObject : EcoreUtil.copy(eObject));
		} else if (object instanceof Collection) {
			dataArg.setType(DataArgType.ARRAY_LITERAL);
			for (Object element : (Collection<?>) object) {
				dataArg.getValues().add(marshalObjectToDataArg(element));
			}
		} else if (object.getClass().isArray()) {
			dataArg.setType(DataArgType.ARRAY_LITERAL);
			for (int i = 0; i < Array.getLength(object); i++) {
				dataArg.getValues().add(marshalObjectToDataArg(Array.get(object, i)));
			}
		} else {
			dataArg.setType(DataArgType.PRIMITIVE_LITERAL);
			dataArg.setPrimitiveValue(String.valueOf(object));
		}
		return dataArg;
	}

	/**
	 * Writes the object (an EObject, else its DataArg) to the stream, which stays open.
	 */
	public abstract void marshalObjectToOutputStream(Object object, OutputStream outputStream) throws MarshallingException;

	protected EObject toEObject(Object object) {
		return object instanceof EObject ? (EObject) object : marshalObjectToDataArg(object);
	}
}
