// Stand-in for the host team server: base of the process items. Their features live in the EClass
// built by ProcessPackageImpl and are read and written reflectively by name.
package com.ibm.team.process.internal.common.impl;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class ProcessItemImpl extends AuditableImpl {
	protected ProcessItemImpl(EClass eClass) {
		eSetClass(eClass);
	}

	protected EStructuralFeature feature(String name) {
		return eClass().getEStructuralFeature(name);
	}

	protected Object get(String name) {
		return eGet(feature(name));
	}

	/** References hold handles: an item given for one is stored as its handle. */
	protected void set(String name, Object value) {
		EStructuralFeature feature = feature(name);
		eSet(feature, feature instanceof EReference ? handleOf(value) : value);
	}

	static Object handleOf(Object value) {
		return value instanceof IItem ? ((IItem) value).getItemHandle() : value;
	}

	protected boolean getBoolean(String name) {
		return Boolean.TRUE.equals(get(name));
	}

	@SuppressWarnings("unchecked")
	protected List<IItemHandle> list(String name) {
		return (List<IItemHandle>) get(name);
	}

	/** Adds the handle unless the list already holds one of the same item. */
	protected void addHandle(String name, IItemHandle handle) {
		if (!containsHandle(name, handle))
			list(name).add((IItemHandle) handleOf(handle));
	}

	protected boolean containsHandle(String name, IItemHandle handle) {
		for (IItemHandle each : list(name)) {
			if (each.sameItemId(handle))
				return true;
		}
		return false;
	}

	protected void removeHandle(String name, IItemHandle handle) {
		for (Iterator<IItemHandle> each = list(name).iterator(); each.hasNext();) {
			if (each.next().sameItemId(handle))
				each.remove();
		}
	}

	@SuppressWarnings("unchecked")
	protected <T> T[] handles(String name, Class<T> type) {
		List<IItemHandle> handles = list(name);
		return handles.toArray((T[]) Array.newInstance(type, handles.size()));
	}
}
