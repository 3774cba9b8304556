// Stand-in for the host team server: a work item attribute type (value class, operators, parsing).
package com.ibm.team.workitem.common.model;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.IAuditableCommon;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.function.Supplier;

public class AttributeType {
	private final String fIdentifier;
	private final Class<?> fInstanceType;
	private final AttributeOperation[] fOperations;
	private final String[] fVariables;
	private final Supplier<IItemType> fItemType;

	AttributeType(String identifier, Class<?> instanceType, AttributeOperation[] operations, String[] variables,
			Supplier<IItemType> itemType) {
		fIdentifier = identifier;
		fInstanceType = instanceType;
		fOperations = operations;
		fVariables = variables;
		fItemType = itemType;
	}

	public String getIdentifier() {
		return fIdentifier;
	}

	public Class<?> getInstanceType() {
		return fInstanceType;
	}

	public AttributeOperation[] getOperations() {
		return fOperations.clone();
	}

	/** Ids of the query variables (see AttributeVariableFactory) that fit this type. */
	public String[] getVariables() {
		return fVariables.clone();
	}

	/** The item type of the values of an item reference type, null for other types. */
	public IItemType getItemType() {
		return fItemType == null ? null : fItemType.get();
	}

	/** Parses a value given as text (item references as UUID strings, timestamps as millis or JDBC form). */
	public Object valueOf(String value, IAuditableCommon auditableCommon) {
		if (value == null) {
			return null;
		}
		String v = value.trim();
		if (fItemType != null) {
			return v.isEmpty() ? null : getItemType().createItemHandle(UUID.valueOf(v), null);
		}
		if (fInstanceType == String.class) {
			return value;
		}
		if (v.isEmpty()) {
			return null;
		}
		if (fInstanceType == Integer.class) {
			return Integer.valueOf(v);
		}
		if (fInstanceType == Long.class) {
			return Long.valueOf(v);
		}
		if (fInstanceType == Float.class) {
			return Float.valueOf(v);
		}
		if (fInstanceType == BigDecimal.class) {
			return new BigDecimal(v);
		}
		if (fInstanceType == Boolean.class) {
			return Boolean.valueOf(v);
		}
		if (fInstanceType == Timestamp.class) {
			if (v.matches("-?\\d+")) {
				return new Timestamp(Long.parseLong(v));
			}
			return Timestamp.valueOf(v.length() <= 10 ? v + " 00:00:00" : v.replace('T', ' '));
		}
		if (fInstanceType == UUID.class) {
			return UUID.valueOf(v);
		}
		if (fInstanceType == Identifier.class) {
			return Identifier.create(ILiteral.class, v);
		}
		return value;
	}

	/** The text form of a value: item references give their UUID, identifiers their id, null "". */
	public String toString(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof IItemHandle) {
			return ((IItemHandle) value).getItemId().getUuidValue();
		}
		if (value instanceof Identifier) {
			return ((Identifier<?>) value).getStringIdentifier();
		}
		if (value instanceof UUID) {
			return ((UUID) value).getUuidValue();
		}
		return value.toString();
	}

	public String toString() {
		return fIdentifier;
	}
}
