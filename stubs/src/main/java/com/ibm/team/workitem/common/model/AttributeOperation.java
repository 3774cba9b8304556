// Stand-in for the host team server: a query operator on a work item attribute, which turns itself
// into a predicate of the query being built (see ITransformationContext).
package com.ibm.team.workitem.common.model;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.queryast.Expr;
import com.ibm.team.repository.common.internal.queryast.Predicate;
import com.ibm.team.repository.common.internal.querypath.QueryPath;
import com.ibm.team.repository.common.query.ast.IBooleanField;
import com.ibm.team.repository.common.query.ast.IDateTimeField;
import com.ibm.team.repository.common.query.ast.IDynamicQueryModel;
import com.ibm.team.repository.common.query.ast.IEnumField;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.internal.expression.ITransformationContext;
import com.ibm.team.workitem.common.internal.query.LinkExistsOperation;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class AttributeOperation {
	private static final Map<String, AttributeOperation> ALL = new LinkedHashMap<String, AttributeOperation>();

	public static final AttributeOperation EQUALS = new AttributeOperation("is", "is", false, false);
	public static final AttributeOperation NOT_EQUALS = new AttributeOperation("is not", "is not", false, true);
	public static final AttributeOperation CONTAINS = new AttributeOperation("contains", "contains", false, false);
	public static final AttributeOperation NOT_CONTAINS = new AttributeOperation("not contains", "does not contain", false, true);
	public static final AttributeOperation GREATER = new AttributeOperation("gt", "greater than", false, false);
	public static final AttributeOperation GREATER_OR_EQUALS = new AttributeOperation("gte", "greater than or equal to", false, false);
	public static final AttributeOperation LESS = new AttributeOperation("lt", "less than", false, false);
	public static final AttributeOperation LESS_OR_EQUALS = new AttributeOperation("lte", "less than or equal to", false, false);
	public static final AttributeOperation IS_EMPTY = new AttributeOperation("is empty", "is empty", true, false);
	public static final AttributeOperation IS_NOT_EMPTY = new AttributeOperation("is not empty", "is not empty", true, true);
	public static final AttributeOperation TEAM_AREA_EQUALS = new AttributeOperation("team area is", "team area is", false, false);
	public static final AttributeOperation TEAM_AREA_NOT_EQUALS = new AttributeOperation("team area is not", "team area is not", false, true);
	public static final AttributeOperation LINK_EXISTS = new LinkExistsOperation("link exists", "exists", false);
	public static final AttributeOperation LINK_NOT_EXISTS = new LinkExistsOperation("link not exists", "does not exist", true);

	private final String fIdentifier;
	private final String fDisplayName;
	private final boolean fUnary;
	private final boolean fNegation;

	protected AttributeOperation(String identifier, String displayName, boolean unary, boolean negation) {
		fIdentifier = identifier;
		fDisplayName = displayName;
		fUnary = unary;
		fNegation = negation;
		ALL.put(identifier, this);
	}

	public static AttributeOperation find(String identifier) {
		return ALL.get(identifier);
	}

	public String getIdentifier() {
		return fIdentifier;
	}

	public String getDisplayName() {
		return fDisplayName;
	}

	/** A unary operator takes no value (arity 0). */
	public boolean isUnary() {
		return fUnary;
	}

	/** A negation is met when its positive counterpart fails; the values of a negation are ANDed. */
	public boolean isNegation() {
		return fNegation;
	}

	/**
	 * The condition "attribute op value" on the query being built. A field is compared directly, a
	 * reference to an item by the item id, a custom attribute through its extension entry; negations
	 * are the negated positive form (NOT_EQUALS = not EQUALS).
	 */
	public IPredicate getPredicate(ITransformationContext context) {
		IQueryableAttribute attribute = context.getAttribute();
		AttributeType type = AttributeTypes.getAttributeType(attribute.getAttributeType());
		Object value = convert(type, context.getValue());
		IPredicate positive;
		if (this == TEAM_AREA_EQUALS || this == TEAM_AREA_NOT_EQUALS) {
			IDynamicQueryModel teamArea = context.getReference("category").getReference("defaultTeamArea");
			positive = itemIs((IUUIDField) teamArea.getField(IItem.ITEM_ID_PROPERTY), value);
		} else if (attribute.isStateExtension()) {
			QueryPath entries = QueryPath.of(context.getStateExtensionQueryModel());
			Expr extension = extensionValue(entries.getParent(), entries.getName(), attribute.getIdentifier());
			positive = compareExtension(extension, type, value);
		} else if (context.isField()) {
			positive = compare(context.getField(), value);
		} else {
			IDynamicQueryModel reference = context.getReference();
			positive = itemIs((IUUIDField) reference.getField(IItem.ITEM_ID_PROPERTY), value);
		}
		return fNegation ? positive._not() : positive;
	}

	/**
	 * The value of a custom attribute on the item the holder path reaches: the value of the entry
	 * with the attribute's identifier as key in that item's extension list; null when it has none.
	 */
	private static Expr extensionValue(QueryPath holder, String extensions, String identifier) {
		return context -> {
			Object item = context.pathValue(holder);
			EStructuralFeature feature = item instanceof EObject ? ((EObject) item).eClass().getEStructuralFeature(extensions) : null;
			if (feature != null) {
				for (Object entry : (List<?>) ((EObject) item).eGet(feature)) {
					if (entry instanceof Map.Entry && identifier.equals(((Map.Entry<?, ?>) entry).getKey())) {
						return ((Map.Entry<?, ?>) entry).getValue();
					}
				}
			}
			return null;
		};
	}

	/** The positive form of this operator on a custom attribute value (text kept as text, see WorkItemImpl). */
	private IPredicate compareExtension(Expr extension, AttributeType type, Object value) {
		if (fUnary || value == null) {
			return Predicate.isNull(extension)._or(Predicate.compare(extension, "=", ""));
		}
		Object operand = value instanceof Number || value instanceof Date || value instanceof Boolean ? value
				: type.toString(value);
		if (this == CONTAINS || this == NOT_CONTAINS) {
			return Predicate.compare(extension, "like", "%" + escapeLike(operand.toString()) + "%");
		}
		String operator = this == GREATER ? ">" : this == GREATER_OR_EQUALS ? ">=" : this == LESS ? "<"
				: this == LESS_OR_EQUALS ? "<=" : "=";
		return Predicate.compare(extension, operator, operand);
	}

	private static String escapeLike(String text) {
		return text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
	}

	private static Object convert(AttributeType type, Object value) {
		if (value instanceof String && type.getInstanceType() != String.class) {
			return type.valueOf((String) value, null);
		}
		return value;
	}

	private IPredicate itemIs(IUUIDField itemId, Object value) {
		if (value == null || fUnary) {
			return itemId._isNull();
		}
		return itemId._eq(value instanceof IItemHandle ? ((IItemHandle) value).getItemId()
				: value instanceof UUID ? (UUID) value : UUID.valueOf(value.toString()));
	}

	/** The positive form of this operator on a field. */
	private IPredicate compare(IField field, Object value) {
		if (fUnary || value == null) {
			IPredicate isNull = field._isNull();
			return field instanceof IStringField ? isNull._or(((IStringField) field)._eq("")) : isNull;
		}
		if (this == CONTAINS || this == NOT_CONTAINS) {
			return ((IStringField) field)._like("%" + escapeLike(value.toString()) + "%");
		}
		boolean greater = this == GREATER || this == GREATER_OR_EQUALS;
		boolean orEquals = this == GREATER_OR_EQUALS || this == LESS_OR_EQUALS;
		boolean ordered = greater || this == LESS || this == LESS_OR_EQUALS;
		if (field instanceof INumericField) {
			INumericField f = (INumericField) field;
			Number n = value instanceof Number ? (Number) value : new BigDecimal(value.toString());
			return !ordered ? f._eq(n) : greater ? (orEquals ? f._gtOrEq(n) : f._gt(n)) : (orEquals ? f._ltOrEq(n) : f._lt(n));
		}
		if (field instanceof IDateTimeField) {
			IDateTimeField f = (IDateTimeField) field;
			Date d = (Date) value;
			return !ordered ? f._eq(d) : greater ? (orEquals ? f._gtOrEq(d) : f._gt(d)) : (orEquals ? f._ltOrEq(d) : f._lt(d));
		}
		if (field instanceof IUUIDField) {
			return itemIs((IUUIDField) field, value);
		}
		if (field instanceof IBooleanField) {
			return ((IBooleanField) field)._eq(Boolean.parseBoolean(value.toString()));
		}
		if (field instanceof IEnumField) {
			return ((IEnumField) field)._eq(value);
		}
		String text = value instanceof IItemHandle ? ((IItemHandle) value).getItemId().getUuidValue() : value.toString();
		return ((IStringField) field)._eq(text);
	}

	public String toString() {
		return fIdentifier;
	}
}
