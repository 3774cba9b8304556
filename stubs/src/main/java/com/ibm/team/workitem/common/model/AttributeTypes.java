// Stand-in for the host team server: the registry of work item attribute types. Every id that is
// not one of the built-in types names an enumeration (e.g. "priority", "severity").
package com.ibm.team.workitem.common.model;

import static com.ibm.team.workitem.common.model.AttributeOperation.*;

import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.expression.variables.AttributeVariableFactory;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class AttributeTypes {
	public static final String SMALL_STRING = "smallString";
	public static final String MEDIUM_STRING = "mediumString";
	public static final String STRING = "string";
	public static final String MEDIUM_HTML = "mediumHtml";
	public static final String HTML = "html";
	public static final String TYPE = "type";
	public static final String TAGS = "tags";
	public static final String INTEGER = "integer";
	public static final String LONG = "long";
	public static final String FLOAT = "float";
	public static final String DECIMAL = "decimal";
	public static final String BOOLEAN = "boolean";
	public static final String TIMESTAMP = "timestamp";
	public static final String DURATION = "duration";
	public static final String UUID_TYPE = "uuid";
	public static final String STATE = "state";
	public static final String RESOLUTION = "resolution";
	public static final String CONTRIBUTOR = "contributor";
	public static final String CATEGORY = "category";
	public static final String PROJECT_AREA = "projectArea";
	public static final String TEAM_AREA = "teamArea";
	public static final String ITERATION = "interval";
	public static final String DELIVERABLE = "deliverable";
	public static final String WORK_ITEM = "workItem";

	private static final AttributeOperation[] TEXT = { EQUALS, NOT_EQUALS, CONTAINS, NOT_CONTAINS, IS_EMPTY,
			IS_NOT_EMPTY };
	private static final AttributeOperation[] HTML_TEXT = { CONTAINS, NOT_CONTAINS, IS_EMPTY, IS_NOT_EMPTY };
	private static final AttributeOperation[] ORDERED = { EQUALS, NOT_EQUALS, GREATER, GREATER_OR_EQUALS, LESS,
			LESS_OR_EQUALS, IS_EMPTY, IS_NOT_EMPTY };
	private static final AttributeOperation[] CHOICE = { EQUALS, NOT_EQUALS, IS_EMPTY, IS_NOT_EMPTY };
	private static final AttributeOperation[] FLAG = { EQUALS, NOT_EQUALS };
	private static final String[] NO_VARIABLES = {};

	private static final Map<String, AttributeType> TYPES = new HashMap<String, AttributeType>();
	private static final Map<String, AttributeType> ENUMERATIONS = new ConcurrentHashMap<String, AttributeType>();

	static {
		for (String id : new String[] { SMALL_STRING, MEDIUM_STRING, STRING, TYPE }) {
			add(id, String.class, TEXT, null);
		}
		add(MEDIUM_HTML, String.class, HTML_TEXT, null);
		add(HTML, String.class, HTML_TEXT, null);
		add(TAGS, String.class, new AttributeOperation[] { CONTAINS, NOT_CONTAINS, IS_EMPTY, IS_NOT_EMPTY }, null);
		add(INTEGER, Integer.class, ORDERED, null);
		add(LONG, Long.class, ORDERED, null);
		add(FLOAT, Float.class, ORDERED, null);
		add(DECIMAL, BigDecimal.class, ORDERED, null);
		add(DURATION, Long.class, ORDERED, null);
		add(TIMESTAMP, Timestamp.class, ORDERED, null);
		add(BOOLEAN, Boolean.class, FLAG, null);
		add(UUID_TYPE, UUID.class, CHOICE, null);
		add(STATE, Identifier.class, CHOICE, null);
		add(RESOLUTION, Identifier.class, CHOICE, null);
		add(CONTRIBUTOR, IContributorHandle.class, CHOICE, () -> IContributor.ITEM_TYPE);
		add(CATEGORY, ICategoryHandle.class, CHOICE, () -> ICategory.ITEM_TYPE);
		add(PROJECT_AREA, IProjectAreaHandle.class, CHOICE, () -> IProjectArea.ITEM_TYPE);
		add(TEAM_AREA, ITeamAreaHandle.class, CHOICE, () -> ITeamArea.ITEM_TYPE);
		add(ITERATION, IIterationHandle.class, CHOICE, () -> IIteration.ITEM_TYPE);
		add(DELIVERABLE, IDeliverableHandle.class, CHOICE, () -> IDeliverable.ITEM_TYPE);
		add(WORK_ITEM, IWorkItemHandle.class, CHOICE, () -> IWorkItem.ITEM_TYPE);
	}

	private static void add(String id, Class<?> instanceType, AttributeOperation[] operations,
			Supplier<IItemType> itemType) {
		String[] variables = id.equals(CONTRIBUTOR) ? new String[] { AttributeVariableFactory.CURRENT_USER }
				: id.equals(PROJECT_AREA) ? new String[] { AttributeVariableFactory.CURRENT_PROJECT_AREA }
				: id.equals(TIMESTAMP) ? new String[] { AttributeVariableFactory.TODAY } : NO_VARIABLES;
		TYPES.put(id, new AttributeType(id, instanceType, operations, variables, itemType));
	}

	public static AttributeType getAttributeType(String identifier) {
		AttributeType type = TYPES.get(identifier);
		if (type == null) {
			type = ENUMERATIONS.computeIfAbsent(identifier,
					id -> new AttributeType(id, Identifier.class, CHOICE, NO_VARIABLES, null));
		}
		return type;
	}

	public static boolean isEnumerationAttributeType(String identifier) {
		return identifier != null && !TYPES.containsKey(identifier);
	}
}
