// Stand-in for the host team server: the implementation node behind a query model: its place in the
// path (parent, feature name or a cast to a target type), its item type and its fields by name.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.queryast.Predicate;
import com.ibm.team.repository.common.query.ast.IDynamicItemQueryModel;
import com.ibm.team.repository.common.query.ast.IDynamicQueryModel;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class QueryPath implements IQueryPath, IDynamicItemQueryModel {

	/** Name of a path step that reads the referenced item as an item of the model's type. */
	static final String TARGET = "@target";

	private final AbstractQueryPathModel model;
	private final QueryPath parent;
	private final String name;
	private String typeName;
	private String typeNamespace;
	final List<String> fieldNames = new ArrayList<String>();
	final List<String> referenceNames = new ArrayList<String>();
	final Map<String, IField> fields = new HashMap<String, IField>();
	private final Map<String, AbstractQueryPathModel> dynamicReferences = new HashMap<String, AbstractQueryPathModel>();

	QueryPath(AbstractQueryPathModel model, IQueryPath parent, String name) {
		this.model = model;
		this.parent = (QueryPath) parent;
		this.name = name;
	}

	public void setItemType(String name, String namespace) {
		this.typeName = name;
		this.typeNamespace = namespace;
	}

	/**
	 * Marks a reference to many items. Nothing to keep: the engine reads that from the EMF feature
	 * itself (a list value is joined element by element, so conditions on it hold for some element).
	 */
	public void setSingleValueRef(boolean singleValueRef) {
	}

	public QueryPath getParent() {
		return parent;
	}

	public String getName() {
		return name;
	}

	public boolean isTarget() {
		return TARGET.equals(name);
	}

	AbstractQueryPathModel getModel() {
		return model;
	}

	String getTypeName() {
		return typeName;
	}

	String getTypeNamespace() {
		return typeNamespace;
	}

	public String getTypeKey() {
		return typeNamespace + "#" + typeName;
	}

	/** Identifies this step from the root; binds the elements of many-valued steps. */
	public String getKey() {
		if (parent == null) {
			return "<" + getTypeKey() + ">";
		}
		return parent.getKey() + "/" + (isTarget() ? "@" + getTypeKey() : name);
	}

	/** The EClass of the item type, or null when none is set or its package is not registered. */
	public EClass getEClass() {
		if (typeName == null || typeNamespace == null) {
			return null;
		}
		EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(typeNamespace);
		EClassifier classifier = ePackage == null ? null : ePackage.getEClassifier(typeName);
		return classifier instanceof EClass ? (EClass) classifier : null;
	}

	/** True when the object is an instance of this path's type (or the type is open). */
	public boolean accepts(Object object) {
		EClass eClass = getEClass();
		if (eClass == null) {
			return true;
		}
		return object instanceof org.eclipse.emf.ecore.EObject
				&& eClass.isSuperTypeOf(((org.eclipse.emf.ecore.EObject) object).eClass());
	}

	public synchronized IField getField(String fieldName) {
		IField field = fields.get(fieldName);
		if (field == null) {
			field = createField(fieldName);
			fields.put(fieldName, field);
		}
		return field;
	}

	public IDynamicQueryModel getReference(String referenceName) {
		return model.getReference(referenceName)._implementation;
	}

	public IItemType getItemType() {
		if (typeName == null || typeNamespace == null) {
			return null;
		}
		return IItemType.IRegistry.INSTANCE.getItemType(typeName, typeNamespace);
	}

	public IPredicate _exists(IItemQueryModel subModel, IField field, IField referenceField, IPredicate predicate) {
		return Predicate.exists(of(subModel), field, referenceField, predicate);
	}

	/** The implementation node of a query model (generated model or this node itself). */
	public static QueryPath of(Object queryModel) {
		if (queryModel instanceof QueryPath) {
			return (QueryPath) queryModel;
		}
		return ((AbstractQueryPathModel) queryModel)._implementation;
	}

	/** A model for a reference that no generated model registered, typed by the EMF reference. */
	synchronized AbstractQueryPathModel dynamicReference(String referenceName) {
		AbstractQueryPathModel reference = dynamicReferences.get(referenceName);
		if (reference == null) {
			reference = new AbstractQueryPathModel.Dynamic(this, referenceName);
			EStructuralFeature feature = feature(referenceName);
			if (feature instanceof EReference) {
				EClass type = ((EReference) feature).getEReferenceType();
				String itemName = type.getName();
				if (itemName.endsWith("Handle")
						&& type.getEPackage().getEClassifier(itemName.substring(0, itemName.length() - 6)) != null) {
					itemName = itemName.substring(0, itemName.length() - 6);
				}
				reference._implementation.setItemType(itemName, type.getEPackage().getNsURI());
			}
			dynamicReferences.put(referenceName, reference);
		}
		return reference;
	}

	private EStructuralFeature feature(String featureName) {
		EClass eClass = getEClass();
		return eClass == null ? null : eClass.getEStructuralFeature(featureName);
	}

	private IField createField(String fieldName) {
		EStructuralFeature feature = feature(fieldName);
		Class<?> type = feature == null ? null : feature.getEType().getInstanceClass();
		if (feature == null) {
			if (fieldName.endsWith("Id")) {
				return new UUIDField(this, fieldName);
			}
			return fieldName.equals("modified") ? new DateTimeField(this, fieldName) : new StringField(this, fieldName);
		}
		if (feature instanceof EReference || type == UUID.class) {
			return new UUIDField(this, fieldName);
		}
		if (feature.getEType() instanceof EEnum) {
			return new EnumField(this, fieldName);
		}
		if (type == boolean.class || type == Boolean.class) {
			return new BooleanField(this, fieldName);
		}
		if (type != null && Date.class.isAssignableFrom(type)) {
			return new DateTimeField(this, fieldName);
		}
		if (type == int.class || type == long.class || type == short.class || type == double.class
				|| type == float.class || (type != null && Number.class.isAssignableFrom(type))) {
			Class<?> boxed = type == int.class ? Integer.class : type == long.class ? Long.class
					: type == double.class ? Double.class : type == float.class ? Float.class
					: type == short.class ? Short.class : type == BigInteger.class ? BigInteger.class
					: type == BigDecimal.class ? BigDecimal.class : type;
			return new NumericField(this, fieldName, boxed.getName());
		}
		return new StringField(this, fieldName);
	}

	public String toString() {
		return getKey();
	}
}
