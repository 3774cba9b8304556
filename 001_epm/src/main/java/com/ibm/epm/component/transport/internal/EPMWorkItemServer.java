/*
 * Translates between loosely typed property maps and repository work items, creating, updating and
 * reading items through the EPM server service. Writes go through saveWorkItemState, which hands
 * each map entry to setProperty and then saves once. setProperty routes "custom:" keys to
 * setWorkItemAttribute, which converts the value according to the attribute's type string. Reads
 * go through getValue, which turns Identifier values back into literal names. Literal lookups in
 * both directions share two caches keyed by attribute type, which populateEnumerationMaps fills on
 * the first miss and which are kept for the service's lifetime.
 */
package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.IEPMWorkItemServer;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IEnumeration;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services are looked up from the AbstractService registry on each use, so the only instance state
 * is the two literal caches, which all callers share.
 */
public class EPMWorkItemServer extends AbstractService implements
		IEPMWorkItemServer {
	// Map of (Map of (Identifier, Name)) for attribute.getAttributeType()
	// (ex. enumeration, literalString)
	private Map<String, Map<Identifier, String>> fAttributeNameToIdToNameMap = new ConcurrentHashMap<String, Map<Identifier, String>>();

	// Map of (Map of (Name, Identifier)) for attribute.getAttributeType()
	// (ex. enumeration, literalString)
	private Map<String, Map<String, Identifier>> fAttributeNameToNameToIdMap = new ConcurrentHashMap<String, Map<String, Identifier>>();

	public IWorkItem createAndSaveWorkItem(String type,
			Map<String, ?> workitemState) throws EPMException {
		// The state map must carry a "ProjectArea" entry as a String[]. That entry also reaches
		// setProperty, which skips it because it matches no handled property name.
		IProjectAreaHandle projectAreaHandle = getMandatoryProjectArea(workitemState);
		IWorkItem workitem = getEPMServer().createWorkItem(projectAreaHandle,
				type);
		// The new item is filled from the same map. A property that throws stops the method before
		// saveWorkItem is called.
		return saveWorkItemState(workitem, workitemState);
	}

	public Map<String, Object> getWorkItemStateWithProperties(String id,
			List<String> properties) throws EPMException {
		// Each requested name becomes a key. Names that getValue does not recognise map to null,
		// and a name repeated in the list overwrites its own entry.
		Map<String, Object> workitemState = new HashMap<String, Object>();
		// Loaded with the full work item profile so that every attribute getValue may read is
		// available.
		IWorkItem workitem = getEPMServer().findWorkItemById(id,
				ResourceProfile.createFullProfileForWorkItem());
		for (String property : properties) {
			Object value = getValue(property, workitem);
			workitemState.put(property, value);
		}

		return workitemState;
	}

	public IWorkItem saveWorkItem(String type, String id,
			Map<String, ?> workitemState) throws EPMException {
		IWorkItem workItem = getEPMServer().loadWorkItemByTypeWithId(type, id,
				ResourceProfile.createFullProfileForWorkItem());
		// Properties are applied to the working copy obtained here, and that copy is what is saved
		// and returned.
		return saveWorkItemState((IWorkItem) workItem.getWorkingCopy(),
				workitemState);
	}

	private IWorkItem saveWorkItemState(IWorkItem workingCopy,
			Map<String, ?> workitemState) throws EPMException {
		Iterator iterator = workitemState.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry<?, ?>) iterator.next();
			String propertyName = entry.getKey().toString();
			// Entries are applied in the map's iteration order. A failing entry throws before the
			// save, so earlier changes stay only on the unsaved copy.
			setProperty(propertyName, entry.getValue(), workingCopy);
		}
		// A single save covers all properties. The second argument is passed as null.
		getEPMServer().saveWorkItem(workingCopy, null);

		return workingCopy;
	}

	/**
	 * Only "Summary", "Description" and names beginning with "custom:" are handled. Any other name
	 * is skipped without error.
	 */
	private void setProperty(String propName, Object value, IWorkItem workItem)
			throws EPMException {
		if (propName.equals("Summary")) {
			// getStringValue accepts only a non-empty String[] whose first element is non-null. A
			// plain String or a null therefore leaves the summary unchanged, and accepted text is
			// stored as plain text wrapped in an XMLString.
			String summary = getStringValue(value);
			if (summary != null) {
				workItem
						.setHTMLSummary(XMLString.createFromPlainText(summary));
			}
		} else if (propName.equals("Description")) {
			String description = getStringValue(value);
			if (description != null) {
				workItem.setHTMLDescription(XMLString
						.createFromPlainText(description));
			}
		} else if (propName.startsWith("custom:")) {
			String attributeIdentifier = null;
			IAttribute attribute = null;
			// String.split drops trailing empty parts, so "custom:" yields one part and throws
			// below, and "custom:a:b:c" yields four and also throws.
			String[] customAttributeParts = propName.split(":");

			// if only one part assume its a attribute name
			if (customAttributeParts.length == 2) {
				// "custom:foo" resolves foo, and "custom:x:foo" also resolves foo, because only
				// the last part is used in the lookup.
				attributeIdentifier = customAttributeParts[1];
			} else if (customAttributeParts.length == 3) {
				String firstPart = customAttributeParts[1];
				attributeIdentifier = customAttributeParts[2];
			} else {
				EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_CUSTOM_ATTRIBUTE_FORMAT",
						propName);
				throw e;
			}
			attribute = getEPMServer().getAttribute(workItem,
					attributeIdentifier);
			if (attribute == null) {
				EPMException e = EPMServerExceptionUtil.returnEPMException(
						"CUSTOM_ATTRIBUTE_DOESNT_EXIST", attributeIdentifier);
				throw e;
			}

			// The attribute check runs before this null test, so an unknown attribute fails even
			// with a null value, while a null value for a known attribute changes nothing. For an
			// array, only element 0 is applied.
			if (value != null) {
				if (value instanceof Object[]) {
					setWorkItemAttribute(workItem, attribute,
							((Object[]) value)[0]);
				} else {
					setWorkItemAttribute(workItem, attribute, value);
				}

			}
		}
	}

	private void setWorkItemAttribute(IWorkItem workItem, IAttribute attribute,
			Object value) throws EPMException {
		// Types are matched by exact string. Any type not listed below falls through to the
		// Identifier branch.
		String type = attribute.getAttributeType();
		if (type.equals("smallString")
				|| type.equals("mediumString")
				|| type.equals("string")) {
			workItem.setValue(attribute, value);
		} else if (type.equals("integer")) {
			if (value instanceof String) {
				// "42" sets 42, while a non-numeric string makes Integer.valueOf throw
				// NumberFormatException rather than EPMException.
				workItem.setValue(attribute, Integer.valueOf(value.toString()));
			} else if (value instanceof Integer) {
				workItem.setValue(attribute, value);
			} else {
				EPMException e = EPMServerExceptionUtil.returnEPMException(
						"INVALID_ATTRIBUTE_VALUE_TYPE", attribute
								.getDisplayName());
				throw e;
			}
		} else if (type.equals("long")) {
			if (value instanceof String) {
				workItem.setValue(attribute, Long.valueOf(value.toString()));
			} else if (value instanceof Long) {
				workItem.setValue(attribute, value);
			} else {
				EPMException e = EPMServerExceptionUtil.returnEPMException(
						"INVALID_ATTRIBUTE_VALUE_TYPE", attribute
								.getDisplayName());
				throw e;
			}
		} else if (type.equals("boolean")) {
			if (value instanceof String) {
				// Boolean.valueOf yields true only for "true" in any letter case. Every other
				// string, including "yes", sets false.
				workItem
						.setValue(attribute, Boolean.valueOf(value.toString()));
			} else if (value instanceof Boolean) {
				workItem.setValue(attribute, value);
			} else {
				EPMException e = EPMServerExceptionUtil.returnEPMException(
						"INVALID_ATTRIBUTE_VALUE_TYPE", attribute
								.getDisplayName());
				throw e;
			}
		} else if (type.equals("timestamp")) {
			if (value instanceof String) {
				// Strings of ten or fewer characters, or without a colon, are treated as
				// date-only, so "yyyy-mm-dd" becomes "yyyy-mm-dd 00:00:00.0" before parsing. A
				// string that is blank after trimming sets nothing. Text not in the JDBC timestamp
				// format makes Timestamp.valueOf throw IllegalArgumentException.
				String valueTemp = value.toString().trim();
				if ((valueTemp == null) || valueTemp.length() <= 10
						|| valueTemp.indexOf(':') == -1) {
					if ((valueTemp != null) && valueTemp.length() > 0) {
						// this could have just been a date so add a midnight time
						valueTemp += " 00:00:00.0";
						workItem.setValue(attribute,
								Timestamp.valueOf(valueTemp));
					}
				} else {
					workItem
							.setValue(attribute, Timestamp.valueOf(valueTemp));
				}
			} else if (value instanceof Timestamp) {
				workItem.setValue(attribute, value);
			} else {
				EPMException e = EPMServerExceptionUtil.returnEPMException(
						"INVALID_ATTRIBUTE_VALUE_TYPE", attribute
								.getDisplayName());
				throw e;
			}
		} else if (type.equals("mediumHtml")
				|| type.equals("html")) {
			// HTML attributes take the string as given, with no XMLString conversion.
			if (value instanceof String) {
				workItem.setValue(attribute, value);
			} else {
				EPMException e = EPMServerExceptionUtil.returnEPMException(
						"INVALID_ATTRIBUTE_VALUE_TYPE", attribute
								.getDisplayName());
				throw e;
			}
		} else {
			// type is enumeration or literalString, which use Identifier to
			// mark values
			if (value instanceof String) {
				// The string must be a literal's name. getId translates it to the stored
				// Identifier, or throws when no literal of that name exists for the attribute
				// type.
				workItem.setValue(attribute, getId(attribute, (String) value));
			} else {
				EPMException e = EPMServerExceptionUtil.returnEPMException(
						"INVALID_ATTRIBUTE_VALUE_TYPE", attribute
								.getDisplayName());
				throw e;
			}
		}
	}

	/**
	 * "Id" is returned as a decimal string and summary and description as plain text. Unrecognised
	 * names return null.
	 */
	private Object getValue(String propName, IWorkItem workItem)
			throws EPMException {
		if ("Type".equals(propName)) {
			return workItem.getWorkItemType();
		} else if ("Id".equals(propName)) {
			return String.valueOf(workItem.getId());
		} else if ("Summary".equals(propName)) {
			XMLString summary = workItem.getHTMLSummary();
			return summary == null ? null : summary.getPlainText();
		} else if ("Description".equals(propName)) {
			XMLString description = workItem.getHTMLDescription();
			return description == null ? null : description.getPlainText();
		} else if (propName.startsWith("custom:")) {
			// if only one part assume its a attribute name
			String attributeIdentifier = null;
			IAttribute attribute = null;
			String[] customAttributeParts = propName.split(":");
			if (customAttributeParts.length == 2) {
				attributeIdentifier = customAttributeParts[1];
			} else if (customAttributeParts.length == 3) {
				attributeIdentifier = customAttributeParts[2];
			} else {
				// ERROR CONDITION.
				EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_CUSTOM_ATTRIBUTE_FORMAT", propName);
				throw e;
			}

			// Now, get the IAttribute object.  If its not found, then throw an exception.
			attribute = getEPMServer().getAttribute(workItem,
					attributeIdentifier);
			if (attribute == null) {
				EPMException e = EPMServerExceptionUtil.returnEPMException("CUSTOM_ATTRIBUTE_DOESNT_EXIST",
						attributeIdentifier);
				throw e;
			}

			// Return the value of the attribute.
			Object attrValue = null;
			// An unset attribute yields null. A value that is an Identifier is mapped back to its
			// literal name, and any other value is returned unchanged.
			if (workItem.isAttributeSet(attribute)) {
				attrValue = workItem.getValue(attribute);
				if (attrValue instanceof Identifier) {
					return getName(attribute, (Identifier) attrValue);
				}
			}
			return attrValue;
		}

		return null;
	}

	private IProjectAreaHandle getMandatoryProjectArea(
			Map<String, ?> workitemState) throws EPMException {
		IProjectAreaHandle projectAreaHandle = null;
		// The name is read through getStringValue, so it must arrive as a String[]. A missing
		// entry or a plain String raises the missing-parameter error, and an unknown name raises
		// the invalid-project-area error.
		String projectAreaName = getProjectAreaName(workitemState);

		if (projectAreaName != null) {
			projectAreaHandle = getEPMServer().getProjectArea(projectAreaName);
			if (projectAreaHandle == null) {
				EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_PROJECT_AREA",
						projectAreaName);
				throw e;
			} else {
				return projectAreaHandle;
			}
		} else {
			EPMException e = EPMServerExceptionUtil.returnEPMException("MISSING_MANDATORY_PROJECT_AREA_PARAM");
			throw e;
		}
	}

	private String getProjectAreaName(Map<String, ?> workitemState)
			throws EPMException {
		Object value = workitemState.get("ProjectArea");
		return getStringValue(value);
	}

	private String getStringValue(Object value) {
		if (value != null && (value instanceof String[])
				&& (((Object[]) value).length > 0)
				&& (((Object[]) value)[0] != null)) {
			return (String) ((Object[]) value)[0];
		}

		return null;
	}

	private Identifier getId(IAttribute attribute, String name)
			throws EPMException {
		// Key on the attribute type here
		String attributeType = attribute.getAttributeType();

		// The caches are keyed by attribute type, not by attribute. Attributes of the same type
		// therefore share one table, built from whichever attribute first missed.
		Map<String, Identifier> nameToIdMap = fAttributeNameToNameToIdMap
				.get(attributeType);
		// Once populateEnumerationMaps returns normally, both maps are registered under this type,
		// so the second lookup finds one.
		if (nameToIdMap == null) {
			populateEnumerationMaps(attribute);
			nameToIdMap = fAttributeNameToNameToIdMap.get(attributeType);
		}

		// The lookup uses exact, case-sensitive String equality on the literal name.
		Identifier id = nameToIdMap.get(name);
		if (id == null) {
			EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_CUSTOM_ATTRIBUTE_ID",
					attribute.getDisplayName());
			throw e;
		}

		return id;
	}

	private String getName(IAttribute attribute, Identifier id)
			throws EPMException {
		// Key on the attribute type here
		String attributeType = attribute.getAttributeType();

		Map<Identifier, String> idToNameMap = fAttributeNameToIdToNameMap
				.get(attributeType);
		// Population happens before the null check, so a null id still fills the cache on a first
		// miss and then returns null.
		if (idToNameMap == null) {
			populateEnumerationMaps(attribute);
			idToNameMap = fAttributeNameToIdToNameMap.get(attributeType);
		}

		if (id == null) {
			return null;
		}

		String name = idToNameMap.get(id);
		if (name == null) {
			EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_CUSTOM_ATTRIBUTE_ID",
					attribute.getDisplayName());
			throw e;
		}

		return name;
	}

	/**
	 * Both maps are registered under the type after filling. If resolveEnumeration throws,
	 * nothing is registered. For literals with a duplicate name, the last one wins in nameToIdMap.
	 */
	private void populateEnumerationMaps(IAttribute attribute)
			throws EPMException {
		// Concurrent first misses for one type may each build maps, and the later put replaces the
		// earlier one. A TeamRepositoryException is rethrown wrapped in EPMException.
		try {
			IEnumeration attrEnum = getWorkItemServer().resolveEnumeration(
					attribute, null);
			List<ILiteral> literals = attrEnum.getEnumerationLiterals();

			Map<Identifier, String> idToNameMap = new HashMap<Identifier, String>();
			Map<String, Identifier> nameToIdMap = new HashMap<String, Identifier>();

			String attributeType = attribute.getAttributeType();
			for (ILiteral literal : literals) {
				Identifier id = literal.getIdentifier2();
				String name = literal.getName();

				// A repeated Identifier likewise keeps only the last literal's name.
				idToNameMap.put(id, name);
				nameToIdMap.put(name, id);
			}
			fAttributeNameToIdToNameMap.put(attributeType, idToNameMap);
			fAttributeNameToNameToIdMap.put(attributeType, nameToIdMap);
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
	}

	private IEPMServer getEPMServer() {
		// Fetched from the AbstractService registry on every call rather than held in a field.
		return (IEPMServer) getService(IEPMServer.class);
	}

	private IWorkItemServer getWorkItemServer() {
		return (IWorkItemServer) getService(IWorkItemServer.class);
	}
}
