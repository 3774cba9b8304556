// Stand-in for the host team server: a marshalled value (null, EObject, array or primitive), an EMF object.
package com.ibm.team.repository.common.transport.internal.services;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class DataArg extends DynamicEObjectImpl {
	protected DataArg() {
		super(ServicesFactory.DATA_ARG);
	}

	public void setType(DataArgType type) {
		eSet(ServicesFactory.DATA_ARG__TYPE, type);
	}

	public void setValue(EObject value) {
		eSet(ServicesFactory.DATA_ARG__VALUE, value);
	}

	@SuppressWarnings("unchecked")
	public EList<DataArg> getValues() {
		return (EList<DataArg>) eGet(ServicesFactory.DATA_ARG__VALUES);
	}

	public void setPrimitiveValue(String value) {
		eSet(ServicesFactory.DATA_ARG__PRIMITIVE_VALUE, value);
	}
}
