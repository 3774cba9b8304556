// Stand-in for the host team server: the built-in work item attributes (identifier = feature name
// of the WorkItem class, attribute type id, display name).
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.workitem.common.model.AttributeTypes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WorkItemAttributes {
	private static final Map<String, String[]> BUILT_IN = new LinkedHashMap<String, String[]>();

	static {
		add("id", AttributeTypes.INTEGER, "Id");
		add("summary", AttributeTypes.MEDIUM_HTML, "Summary");
		add("description", AttributeTypes.HTML, "Description");
		add("workItemType", AttributeTypes.TYPE, "Type");
		add("internalState", AttributeTypes.STATE, "Status");
		add("internalResolution", AttributeTypes.RESOLUTION, "Resolution");
		add("internalPriority", "priority", "Priority");
		add("internalSeverity", "severity", "Severity");
		add("internalTags", AttributeTypes.TAGS, "Tags");
		add("owner", AttributeTypes.CONTRIBUTOR, "Owned By");
		add("creator", AttributeTypes.CONTRIBUTOR, "Created By");
		add("creationDate", AttributeTypes.TIMESTAMP, "Creation Date");
		add("category", AttributeTypes.CATEGORY, "Filed Against");
		add("projectArea", AttributeTypes.PROJECT_AREA, "Project Area");
		add("target", AttributeTypes.ITERATION, "Planned For");
		add("foundIn", AttributeTypes.DELIVERABLE, "Found In");
		add("dueDate", AttributeTypes.TIMESTAMP, "Due Date");
		add("duration", AttributeTypes.DURATION, "Estimate");
		add("correctedEstimate", AttributeTypes.DURATION, "Corrected Estimate");
		add("timeSpent", AttributeTypes.DURATION, "Time Spent");
		add("modified", AttributeTypes.TIMESTAMP, "Modified Date");
		add("modifiedBy", AttributeTypes.CONTRIBUTOR, "Modified By");
	}

	private static void add(String identifier, String type, String displayName) {
		BUILT_IN.put(identifier, new String[] { type, displayName });
	}

	public static boolean isBuiltIn(String identifier) {
		return BUILT_IN.containsKey(identifier);
	}

	/** Identifier to { attribute type id, display name }, in a fixed order. */
	public static Map<String, String[]> all() {
		return Collections.unmodifiableMap(BUILT_IN);
	}
}
