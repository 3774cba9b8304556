// Stand-in for the host team server: evaluates query paths against one stored item. Many-valued
// steps are joined: each step is bound to one element at a time, as a database join would.
package com.ibm.team.repository.common.internal.queryast;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.internal.querypath.QueryPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class EvalContext {

	/** The store the engine reads: current items, and the current item behind a handle. */
	public interface IItemResolver {

		/** The current stored item with the item id of the handle or item, or null. */
		EObject resolve(Object handle);

		/** The current stored items whose class is the type or a subtype, in creation order. */
		Collection<EObject> items(EClass type);
	}

	private final IItemResolver resolver;
	private final Object[] parameters;
	private final EObject main;
	private final Map<String, EObject> roots;
	private final Map<String, Object> bindings;

	public EvalContext(IItemResolver resolver, Object[] parameters, EObject main) {
		this(resolver, parameters, main, Collections.<String, EObject> emptyMap(), Collections.<String, Object> emptyMap());
	}

	private EvalContext(IItemResolver resolver, Object[] parameters, EObject main, Map<String, EObject> roots,
			Map<String, Object> bindings) {
		this.resolver = resolver;
		this.parameters = parameters;
		this.main = main;
		this.roots = roots;
		this.bindings = bindings;
	}

	IItemResolver getResolver() {
		return resolver;
	}

	Object param(int index) {
		if (parameters == null || index >= parameters.length) {
			throw new IllegalArgumentException("Query parameter " + index + " is missing"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return parameters[index];
	}

	/** This context with a many-valued step bound to one of its elements (null: no element). */
	EvalContext bind(String key, Object element) {
		Map<String, Object> next = new HashMap<String, Object>(bindings);
		next.put(key, element);
		return new EvalContext(resolver, parameters, main, roots, next);
	}

	/** This context with the root of a subquery model set to a candidate item. */
	EvalContext withRoot(String typeKey, EObject root) {
		Map<String, EObject> next = new HashMap<String, EObject>(roots);
		next.put(typeKey, root);
		return new EvalContext(resolver, parameters, main, next, bindings);
	}

	/** The object a path step reaches: a root item, a referenced item or handle, a contained object. */
	public Object pathValue(QueryPath node) {
		if (node.getParent() == null) {
			EObject root = roots.get(node.getTypeKey());
			return root != null ? root : main;
		}
		Object owner = pathValue(node.getParent());
		if (owner == null) {
			return null;
		}
		if (node.isTarget()) {
			EObject item = resolver.resolve(owner);
			return item != null && node.accepts(item) ? item : null;
		}
		return member(owner, node.getName(), node.getKey());
	}

	/** The named feature of an object; a handle is read through its current item. */
	public Object member(Object owner, String name, String key) {
		Object value = get(owner, name);
		if (value instanceof List) {
			if (bindings.containsKey(key)) {
				return bindings.get(key);
			}
			throw new Unbound(key, new ArrayList<Object>((List<?>) value));
		}
		return value;
	}

	private Object get(Object owner, String name) {
		if (owner instanceof Map.Entry && !(owner instanceof EObject)) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) owner;
			return "key".equals(name) ? entry.getKey() : "value".equals(name) ? entry.getValue() : null; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (!(owner instanceof EObject)) {
			return null;
		}
		EObject object = (EObject) owner;
		EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
		if (feature == null) {
			EObject item = resolver.resolve(object);
			if (item != null && item != object) {
				object = item;
				feature = item.eClass().getEStructuralFeature(name);
			}
		}
		if (feature == null) {
			if (owner instanceof IItemHandle && "itemId".equals(name)) { //$NON-NLS-1$
				return ((IItemHandle) owner).getItemId();
			}
			if (owner instanceof IItemHandle && "stateId".equals(name)) { //$NON-NLS-1$
				return ((IItemHandle) owner).getStateId();
			}
			return null;
		}
		return object.eGet(feature);
	}

	/** The first binding under which the predicate holds, or null. */
	EvalContext firstMatch(Predicate predicate) {
		try {
			return Boolean.TRUE.equals(predicate.test(this)) ? this : null;
		} catch (Unbound unbound) {
			for (Object element : unbound.elements()) {
				EvalContext match = bind(unbound.key, element).firstMatch(predicate);
				if (match != null) {
					return match;
				}
			}
			return null;
		}
	}

	/** Every binding under which the predicate holds. */
	void matches(Predicate predicate, List<EvalContext> out) {
		try {
			if (predicate == null || Boolean.TRUE.equals(predicate.test(this))) {
				out.add(this);
			}
		} catch (Unbound unbound) {
			for (Object element : unbound.elements()) {
				bind(unbound.key, element).matches(predicate, out);
			}
		}
	}

	/** Evaluates under every binding the function needs; with all false, only the first binding. */
	void forEach(Function<EvalContext, Object> function, boolean all, BiConsumer<EvalContext, Object> out) {
		Object value;
		try {
			value = function.apply(this);
		} catch (Unbound unbound) {
			for (Object element : unbound.elements()) {
				bind(unbound.key, element).forEach(function, all, out);
				if (!all) {
					break;
				}
			}
			return;
		}
		out.accept(this, value);
	}

	/** Raised when a many-valued step has no element bound yet. */
	private static final class Unbound extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final String key;
		private final List<Object> values;

		Unbound(String key, List<Object> values) {
			super(key, null, false, false);
			this.key = key;
			this.values = values;
		}

		List<Object> elements() {
			return values.isEmpty() ? Collections.singletonList(null) : values;
		}
	}
}
