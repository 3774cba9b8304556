// Stand-in for the host team server: a work item. Built-in attributes are features of the WorkItem
// class (identifier = feature name). Custom attribute values are entries (a Map.Entry, key = the
// attribute identifier) of the Item extension lists, chosen by attribute type (extensionsName):
// integer: intExtensions, long and duration: longExtensions, boolean: booleanExtensions,
// timestamp: timestampExtensions, decimal: bigDecimalExtensions, mediumString and mediumHtml:
// mediumStringExtensions, string and html: largeStringExtensions, any other: stringExtensions
// (identifiers and item references as their id string, float as BigDecimal).
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.internal.model.WorkItem;
import com.ibm.team.workitem.common.model.AttributeType;
import com.ibm.team.workitem.common.model.AttributeTypes;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.common.model.IAttributeHandle;
import com.ibm.team.workitem.common.model.ICategoryHandle;
import com.ibm.team.workitem.common.model.IComment;
import com.ibm.team.workitem.common.model.IComments;
import com.ibm.team.workitem.common.model.IDeliverableHandle;
import com.ibm.team.workitem.common.model.ILiteral;
import com.ibm.team.workitem.common.model.IPriority;
import com.ibm.team.workitem.common.model.IResolution;
import com.ibm.team.workitem.common.model.ISeverity;
import com.ibm.team.workitem.common.model.IState;
import com.ibm.team.workitem.common.model.Identifier;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


public class WorkItemImpl extends ModelItemImpl implements WorkItem {
	private static final String TAG_SEPARATOR = "|";

	protected WorkItemImpl() {
		super(ModelPackage.eINSTANCE.getWorkItem());
	}

	public int getId() {
		return (Integer) get("id");
	}

	public void setId(int id) {
		set("id", id);
	}

	public String getWorkItemType() {
		return (String) get("workItemType");
	}

	public void setWorkItemType(String type) {
		set("workItemType", type);
	}

	public XMLString getHTMLSummary() {
		return xml(get("summary"));
	}

	public void setHTMLSummary(XMLString summary) {
		set("summary", text(summary));
	}

	public XMLString getHTMLDescription() {
		return xml(get("description"));
	}

	public void setHTMLDescription(XMLString description) {
		set("description", text(description));
	}

	public IContributorHandle getOwner() {
		return (IContributorHandle) get("owner");
	}

	public void setOwner(IContributorHandle owner) {
		set("owner", handle(owner));
	}

	public IContributorHandle getCreator() {
		return (IContributorHandle) get("creator");
	}

	public void setCreator(IContributorHandle creator) {
		set("creator", handle(creator));
	}

	public Timestamp getCreationDate() {
		return (Timestamp) get("creationDate");
	}

	public void setCreationDate(Timestamp creationDate) {
		set("creationDate", creationDate);
	}

	public ICategoryHandle getCategory() {
		return (ICategoryHandle) get("category");
	}

	public void setCategory(ICategoryHandle category) {
		set("category", handle(category));
	}

	public IProjectAreaHandle getProjectArea() {
		return (IProjectAreaHandle) get("projectArea");
	}

	public void setProjectArea(IProjectAreaHandle projectArea) {
		set("projectArea", handle(projectArea));
	}

	public IIterationHandle getTarget() {
		return (IIterationHandle) get("target");
	}

	public void setTarget(IIterationHandle target) {
		set("target", handle(target));
	}

	public IDeliverableHandle getFoundIn() {
		return (IDeliverableHandle) get("foundIn");
	}

	public Timestamp getDueDate() {
		return (Timestamp) get("dueDate");
	}

	public void setDueDate(Timestamp dueDate) {
		set("dueDate", dueDate);
	}

	public long getDuration() {
		return (Long) get("duration");
	}

	public void setDuration(long duration) {
		set("duration", duration);
	}

	public long getCorrectedEstimate() {
		return (Long) get("correctedEstimate");
	}

	public long getTimeSpent() {
		return (Long) get("timeSpent");
	}

	public void setTimeSpent(long timeSpent) {
		set("timeSpent", timeSpent);
	}

	public Identifier<IState> getState2() {
		return Identifier.create(IState.class, (String) get("internalState"));
	}

	public void setState2(Identifier<IState> state) {
		set("internalState", state == null ? null : state.getStringIdentifier());
	}

	public Identifier<IResolution> getResolution2() {
		return Identifier.create(IResolution.class, (String) get("internalResolution"));
	}

	public void setResolution2(Identifier<IResolution> resolution) {
		set("internalResolution", resolution == null ? null : resolution.getStringIdentifier());
	}

	public Identifier<IPriority> getPriority() {
		return Identifier.create(IPriority.class, (String) get("internalPriority"));
	}

	public void setPriority(Identifier<IPriority> priority) {
		set("internalPriority", priority == null ? null : priority.getStringIdentifier());
	}

	public Identifier<ISeverity> getSeverity() {
		return Identifier.create(ISeverity.class, (String) get("internalSeverity"));
	}

	public void setSeverity(Identifier<ISeverity> severity) {
		set("internalSeverity", severity == null ? null : severity.getStringIdentifier());
	}

	/** Tags are kept in internalTags as "|tag1|tag2|" ("" for none). */
	public List<String> getTags2() {
		List<String> tags = new ArrayList<String>();
		String text = (String) get("internalTags");
		if (text != null) {
			for (String tag : text.split("\\" + TAG_SEPARATOR)) {
				if (!tag.isEmpty()) {
					tags.add(tag);
				}
			}
		}
		return tags;
	}

	public void setTags2(List<String> tags) {
		StringBuilder text = new StringBuilder();
		for (String tag : tags) {
			String t = tag.trim();
			if (!t.isEmpty() && text.indexOf(TAG_SEPARATOR + t + TAG_SEPARATOR) < 0) {
				text.append(TAG_SEPARATOR).append(t);
			}
		}
		set("internalTags", text.length() == 0 ? "" : text.append(TAG_SEPARATOR).toString());
	}

	@SuppressWarnings("unchecked")
	public IComments getComments() {
		final List<IComment> contents = (List<IComment>) get("internalComments");
		return new IComments() {
			public IComment[] getContents() {
				return contents.toArray(new IComment[contents.size()]);
			}

			public IComment createComment(IContributorHandle creator, XMLString content) {
				return new CommentImpl(creator, content);
			}

			public void append(IComment comment) {
				checkMutable();
				contents.add(comment);
			}
		};
	}

	@SuppressWarnings("unchecked")
	public List<IAttributeHandle> getCustomAttributes() {
		return (List<IAttributeHandle>) get("customAttributes");
	}

	public boolean hasCustomAttribute(IAttributeHandle attribute) {
		for (IAttributeHandle a : getCustomAttributes()) {
			if (a.sameItemId(attribute)) {
				return true;
			}
		}
		return false;
	}

	public void addCustomAttribute(IAttributeHandle attribute) {
		checkMutable();
		if (!hasCustomAttribute(attribute)) {
			getCustomAttributes().add((IAttributeHandle) handle(attribute));
		}
	}

	// Values by attribute

	public Object getValue(IAttribute attribute) {
		String id = attribute.getIdentifier();
		if (WorkItemAttributes.isBuiltIn(id)) {
			switch (id) {
			case "internalState":
				return getState2();
			case "internalResolution":
				return getResolution2();
			case "internalPriority":
				return getPriority();
			case "internalSeverity":
				return getSeverity();
			default:
				return get(id);
			}
		}
		Map.Entry<String, Object> entry = findExtension(attribute);
		return entry == null ? null : fromExtension(AttributeTypes.getAttributeType(attribute.getAttributeType()), entry.getValue());
	}

	public void setValue(IAttribute attribute, Object value) {
		String id = attribute.getIdentifier();
		if (WorkItemAttributes.isBuiltIn(id)) {
			if ("internalTags".equals(id) && value instanceof List) {
				List<String> tags = new ArrayList<String>();
				for (Object tag : (List<?>) value) {
					tags.add(String.valueOf(tag));
				}
				setTags2(tags);
				return;
			}
			if (value instanceof Identifier) {
				value = ((Identifier<?>) value).getStringIdentifier();
			} else if (value instanceof XMLString) {
				value = ((XMLString) value).getXMLText();
			} else if (value instanceof Date && !(value instanceof Timestamp)) {
				value = new Timestamp(((Date) value).getTime());
			}
			set(id, handle(value));
			return;
		}
		checkMutable();
		addCustomAttribute(attribute);
		AttributeType type = AttributeTypes.getAttributeType(attribute.getAttributeType());
		List<Object> list = extensions(type);
		removeExtension(list, id);
		Object stored = toExtension(type, value);
		if (stored != null) {
			list.add(new AbstractMap.SimpleImmutableEntry<String, Object>(id, stored));
		}
	}

	public boolean isAttributeSet(IAttribute attribute) {
		String id = attribute.getIdentifier();
		if (WorkItemAttributes.isBuiltIn(id)) {
			return eIsSet(feature(id));
		}
		return findExtension(attribute) != null;
	}

	@SuppressWarnings("unchecked")
	private List<Object> extensions(AttributeType type) {
		return (List<Object>) get(extensionsName(type.getIdentifier()));
	}

	/** The extension list that keeps the values of custom attributes of the type. */
	public static String extensionsName(String attributeType) {
		switch (attributeType) {
		case AttributeTypes.INTEGER:
			return "intExtensions";
		case AttributeTypes.LONG:
		case AttributeTypes.DURATION:
			return "longExtensions";
		case AttributeTypes.BOOLEAN:
			return "booleanExtensions";
		case AttributeTypes.TIMESTAMP:
			return "timestampExtensions";
		case AttributeTypes.DECIMAL:
			return "bigDecimalExtensions";
		case AttributeTypes.MEDIUM_STRING:
		case AttributeTypes.MEDIUM_HTML:
			return "mediumStringExtensions";
		case AttributeTypes.STRING:
		case AttributeTypes.HTML:
			return "largeStringExtensions";
		default:
			return "stringExtensions";
		}
	}

	@SuppressWarnings("unchecked")
	private Map.Entry<String, Object> findExtension(IAttribute attribute) {
		for (Object o : extensions(AttributeTypes.getAttributeType(attribute.getAttributeType()))) {
			if (o instanceof Map.Entry && attribute.getIdentifier().equals(((Map.Entry<?, ?>) o).getKey())) {
				return (Map.Entry<String, Object>) o;
			}
		}
		return null;
	}

	private static void removeExtension(List<Object> list, String key) {
		for (Iterator<Object> i = list.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof Map.Entry && key.equals(((Map.Entry<?, ?>) o).getKey())) {
				i.remove();
			}
		}
	}

	private static Object toExtension(AttributeType type, Object value) {
		if (value == null) {
			return null;
		}
		Class<?> c = type.getInstanceType();
		if (value instanceof String && c != String.class) {
			value = type.valueOf((String) value, null);
			if (value == null) {
				return null;
			}
		}
		if (c == Integer.class) {
			return ((Number) value).intValue();
		}
		if (c == Long.class) {
			return ((Number) value).longValue();
		}
		if (c == Timestamp.class) {
			return value instanceof Timestamp ? value : new Timestamp(((Date) value).getTime());
		}
		if (c == Float.class || c == BigDecimal.class) {
			return value instanceof BigDecimal ? value : new BigDecimal(value.toString());
		}
		if (c == Boolean.class) {
			return value;
		}
		if (value instanceof IItemHandle) {
			return ((IItemHandle) value).getItemId().getUuidValue();
		}
		if (value instanceof Identifier) {
			return ((Identifier<?>) value).getStringIdentifier();
		}
		if (value instanceof XMLString) {
			return ((XMLString) value).getXMLText();
		}
		return value.toString();
	}

	private static Object fromExtension(AttributeType type, Object stored) {
		Class<?> c = type.getInstanceType();
		if (c == Float.class) {
			return ((BigDecimal) stored).floatValue();
		}
		IItemType itemType = type.getItemType();
		if (itemType != null) {
			return itemType.createItemHandle(UUID.valueOf((String) stored), null);
		}
		if (c == Identifier.class) {
			String typeId = type.getIdentifier();
			Class<?> kind = AttributeTypes.STATE.equals(typeId) ? IState.class
					: AttributeTypes.RESOLUTION.equals(typeId) ? IResolution.class : ILiteral.class;
			return Identifier.create(kind, (String) stored);
		}
		if (c == UUID.class) {
			return UUID.valueOf((String) stored);
		}
		return stored;
	}
}
