// Stand-in for the host team server: base of the generated query models. Each model owns a
// QueryPath node (_implementation); fields and nested models are built against that node.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.internal.queryast.InputArg;
import com.ibm.team.repository.common.internal.queryast.Predicate;
import com.ibm.team.repository.common.query.ast.IDynamicItemQueryModel;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemHandleInputArg;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractQueryPathModel implements IItemQueryModel {

	private static final Map<String, QueryPath> DYNAMIC_ROOTS = new HashMap<String, QueryPath>();

	protected final QueryPath _implementation;

	/**
	 * A null extent and field make a root model. initProperties runs here, so subclasses assign
	 * their fields there and give them no initializers.
	 */
	protected AbstractQueryPathModel(IQueryPath anExtent, String aField) {
		_implementation = new QueryPath(this, anExtent, aField);
		initProperties(_implementation.fieldNames, _implementation.referenceNames, _implementation.fields);
	}

	/** Subclasses register their fields (name list and name-to-field map) and reference names. */
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
	}

	/** Subclasses answer the reference names they registered; other names get a by-name model. */
	protected AbstractQueryPathModel getReference(String name) {
		return _implementation.dynamicReference(name);
	}

	public static QueryPath getImplementation(IItemQueryModel model) {
		return QueryPath.of(model);
	}

	/** The root by-name model of an item type (one per type), e.g. for IItemType.getQueryModel(). */
	public static synchronized IDynamicItemQueryModel forItemType(String name, String namespace) {
		String key = namespace + "#" + name;
		QueryPath root = DYNAMIC_ROOTS.get(key);
		if (root == null) {
			root = new Dynamic(null, null)._implementation;
			root.setItemType(name, namespace);
			DYNAMIC_ROOTS.put(key, root);
		}
		return root;
	}

	public IPredicate _eq(IItemHandleInputArg arg) {
		return Predicate.compare(Predicate.path(_implementation), "=", (InputArg) arg);
	}

	public IPredicate _in(IItemHandleInputArg[] args) {
		return Predicate.in(Predicate.path(_implementation), args);
	}

	public IPredicate _isNull() {
		return Predicate.isNull(Predicate.path(_implementation));
	}

	@SuppressWarnings("unchecked")
	public <T extends IItemQueryModel> T _target(T model) {
		AbstractQueryPathModel template = QueryPath.of(model).getModel();
		AbstractQueryPathModel target;
		try {
			Constructor<? extends AbstractQueryPathModel> constructor = template.getClass()
					.getDeclaredConstructor(IQueryPath.class, String.class);
			constructor.setAccessible(true);
			target = constructor.newInstance(_implementation, QueryPath.TARGET);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		if (target._implementation.getTypeName() == null) {
			target._implementation.setItemType(template._implementation.getTypeName(),
					template._implementation.getTypeNamespace());
		}
		return (T) (model instanceof QueryPath ? target._implementation : target);
	}

	public IPredicate _exists(IItemQueryModel model, IField field, IField referenceField, IPredicate predicate) {
		return _implementation._exists(model, field, referenceField, predicate);
	}

	public String toString() {
		return _implementation.getKey();
	}

	/** A model with no generated class: every field and reference is found by name. */
	static final class Dynamic extends AbstractQueryPathModel {
		Dynamic(IQueryPath anExtent, String aField) {
			super(anExtent, aField);
		}
	}
}
