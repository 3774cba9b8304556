// Stand-in for the host team server: base of the work item package's items. Their own features are
// kept by EMF beside the Auditable ones and read and written by feature name.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

abstract class ModelItemImpl extends AuditableImpl {
	protected ModelItemImpl(EClass eClass) {
		super();
		eSetClass(eClass);
	}

	protected EStructuralFeature feature(String name) {
		return eClass().getEStructuralFeature(name);
	}

	protected Object get(String name) {
		return eGet(feature(name));
	}

	protected void set(String name, Object value) {
		eSet(feature(name), value);
	}

	/** References keep handles: a full item given for a reference is stored as its item handle. */
	static Object handle(Object value) {
		return value instanceof IItem ? ((IItem) value).getItemHandle() : value;
	}

	/** Unset text reads as the empty XMLString. */
	static XMLString xml(Object text) {
		return XMLString.createFromXMLText(text == null ? "" : (String) text);
	}

	static String text(XMLString xml) {
		return xml == null ? null : xml.getXMLText();
	}
}
