// Stand-in for the host team server: persists the values of query conditions (literals, item
// handles, identifiers and variables).
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.expression.variables.AttributeVariableFactory;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.internal.expression.IPersistableElement;
import com.ibm.team.workitem.common.model.Identifier;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

class QueryValues {
	private static final String TYPE = "type"; //$NON-NLS-1$
	private static final String VALUE = "value"; //$NON-NLS-1$
	private static final String ITEM_TYPE = "itemType"; //$NON-NLS-1$
	private static final String NAMESPACE = "namespace"; //$NON-NLS-1$
	private static final String ARGUMENTS = "arguments"; //$NON-NLS-1$

	static void save(IPersistableElement element, Object value) throws SerializationException {
		String type;
		String text;
		if (value == null) {
			type = "null"; //$NON-NLS-1$
			text = null;
		} else if (value instanceof String) {
			type = "string"; //$NON-NLS-1$
			text = (String) value;
		} else if (value instanceof Integer) {
			type = "integer"; //$NON-NLS-1$
			text = value.toString();
		} else if (value instanceof Long) {
			type = "long"; //$NON-NLS-1$
			text = value.toString();
		} else if (value instanceof Double) {
			type = "double"; //$NON-NLS-1$
			text = value.toString();
		} else if (value instanceof Float) {
			type = "float"; //$NON-NLS-1$
			text = value.toString();
		} else if (value instanceof Boolean) {
			type = "boolean"; //$NON-NLS-1$
			text = value.toString();
		} else if (value instanceof BigDecimal) {
			type = "bigDecimal"; //$NON-NLS-1$
			text = value.toString();
		} else if (value instanceof Timestamp) {
			type = "timestamp"; //$NON-NLS-1$
			text = Long.toString(((Timestamp) value).getTime());
		} else if (value instanceof Date) {
			type = "date"; //$NON-NLS-1$
			text = Long.toString(((Date) value).getTime());
		} else if (value instanceof UUID) {
			type = "uuid"; //$NON-NLS-1$
			text = ((UUID) value).getUuidValue();
		} else if (value instanceof IItemHandle) {
			IItemHandle handle = (IItemHandle) value;
			type = "item"; //$NON-NLS-1$
			text = handle.getItemId().getUuidValue();
			element.putString(ITEM_TYPE, handle.getItemType().getName());
			element.putString(NAMESPACE, handle.getItemType().getNamespaceURI());
		} else if (value instanceof Identifier<?>) {
			Identifier<?> identifier = (Identifier<?>) value;
			type = "identifier"; //$NON-NLS-1$
			text = identifier.getStringIdentifier();
			element.putString(ITEM_TYPE, identifier.getType().getName());
		} else if (value instanceof IAttributeVariable<?>) {
			IAttributeVariable<?> variable = (IAttributeVariable<?>) value;
			type = "variable"; //$NON-NLS-1$
			text = variable.getId();
			element.putString(ARGUMENTS, variable.getArguments());
		} else {
			throw new SerializationException(Messages.bind("Expression.UNKNOWN_VALUE", value.getClass().getName())); //$NON-NLS-1$
		}
		element.putString(TYPE, type);
		element.putString(VALUE, text);
	}

	static Object restore(IPersistableElement element) throws SerializationException {
		String type = element.getString(TYPE);
		String text = element.getString(VALUE);
		switch (type) {
		case "null": //$NON-NLS-1$
			return null;
		case "string": //$NON-NLS-1$
			return text;
		case "integer": //$NON-NLS-1$
			return Integer.valueOf(text);
		case "long": //$NON-NLS-1$
			return Long.valueOf(text);
		case "double": //$NON-NLS-1$
			return Double.valueOf(text);
		case "float": //$NON-NLS-1$
			return Float.valueOf(text);
		case "boolean": //$NON-NLS-1$
			return Boolean.valueOf(text);
		case "bigDecimal": //$NON-NLS-1$
			return new BigDecimal(text);
		case "timestamp": //$NON-NLS-1$
			return new Timestamp(Long.parseLong(text));
		case "date": //$NON-NLS-1$
			return new Date(Long.parseLong(text));
		case "uuid": //$NON-NLS-1$
			return UUID.valueOf(text);
		case "item": { //$NON-NLS-1$
			IItemType itemType = IItemType.IRegistry.INSTANCE.getItemType(element.getString(ITEM_TYPE), element.getString(NAMESPACE));
			if (itemType == null) {
				throw new SerializationException(Messages.bind("Expression.UNKNOWN_ITEM_TYPE", element.getString(ITEM_TYPE))); //$NON-NLS-1$
			}
			return itemType.createItemHandle(UUID.valueOf(text), null);
		}
		case "identifier": //$NON-NLS-1$
			try {
				return Identifier.create(Class.forName(element.getString(ITEM_TYPE)), text);
			} catch (ClassNotFoundException e) {
				throw new SerializationException(e.getMessage(), e);
			}
		case "variable": { //$NON-NLS-1$
			IAttributeVariable<?> variable = AttributeVariableFactory.getInstance().getVariable(text);
			if (variable == null) {
				throw new SerializationException(Messages.bind("Expression.UNKNOWN_VARIABLE", text)); //$NON-NLS-1$
			}
			variable.setArguments(element.getString(ARGUMENTS));
			return variable;
		}
		default:
			throw new SerializationException(Messages.bind("Expression.UNKNOWN_VALUE", type)); //$NON-NLS-1$
		}
	}
}
