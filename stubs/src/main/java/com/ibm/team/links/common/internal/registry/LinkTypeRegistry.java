// Stand-in for the host team server: the link type registry, filled at boot from the linkTypes extension point.
package com.ibm.team.links.common.internal.registry;

import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;
import com.ibm.team.repository.common.IItemType;

import org.eclipse.core.runtime.IConfigurationElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LinkTypeRegistry implements ILinkTypeRegistry {
	public static final LinkTypeRegistry INSTANCE = new LinkTypeRegistry();

	/** Extension point whose {@code <linkType>} elements {@link #register(IConfigurationElement)} reads. */
	public static final String EXTENSION_POINT = "com.ibm.team.links.linkTypes";

	private final Map<String, ILinkType> fLinkTypes = new ConcurrentHashMap<>();

	public boolean isRegistered(String linkTypeId) {
		return linkTypeId != null && fLinkTypes.containsKey(linkTypeId);
	}

	public ILinkType getLinkType(String linkTypeId) {
		return linkTypeId == null ? null : fLinkTypes.get(linkTypeId);
	}

	/**
	 * Registers one {@code <linkType id>} element of {@link #EXTENSION_POINT}, with its children
	 * {@code <source>} and {@code <target>}, each {@code id displayName [itemType itemTypeNamespace]}:
	 * the item type (name and EMF package nsURI) is resolved when first asked for, an end without
	 * one holds URIs. A second registration of the same id replaces the first.
	 */
	public void register(IConfigurationElement linkTypeElement) {
		LinkType linkType = new LinkType(linkTypeElement.getAttribute("id"));
		linkType.fSource = new EndPoint(linkType, true, linkTypeElement.getChildren("source")[0]);
		linkType.fTarget = new EndPoint(linkType, false, linkTypeElement.getChildren("target")[0]);
		fLinkTypes.put(linkType.fId, linkType);
	}

	private static class LinkType implements ILinkType {
		private final String fId;
		private IEndPointDescriptor fSource;
		private IEndPointDescriptor fTarget;

		LinkType(String id) {
			fId = id;
		}

		public String getLinkTypeId() {
			return fId;
		}

		public IEndPointDescriptor getSourceEndPointDescriptor() {
			return fSource;
		}

		public IEndPointDescriptor getTargetEndPointDescriptor() {
			return fTarget;
		}

		public String toString() {
			return fId;
		}
	}

	private static class EndPoint implements IEndPointDescriptor {
		private final ILinkType fLinkType;
		private final boolean fSource;
		private final String fId;
		private final String fDisplayName;
		private final String fItemTypeName;
		private final String fItemTypeNamespace;

		EndPoint(ILinkType linkType, boolean source, IConfigurationElement element) {
			fLinkType = linkType;
			fSource = source;
			fId = element.getAttribute("id");
			fDisplayName = element.getAttribute("displayName");
			fItemTypeName = element.getAttribute("itemType");
			fItemTypeNamespace = element.getAttribute("itemTypeNamespace");
		}

		public String getId() {
			return fId;
		}

		public String getDisplayName() {
			return fDisplayName;
		}

		public ILinkType getLinkType() {
			return fLinkType;
		}

		public boolean isSource() {
			return fSource;
		}

		public boolean isTarget() {
			return !fSource;
		}

		public IItemType getReferencedItemType() {
			return fItemTypeName == null ? null : IItemType.IRegistry.INSTANCE.getItemType(fItemTypeName, fItemTypeNamespace);
		}

		public String toString() {
			return fLinkType.getLinkTypeId() + "-" + fId;
		}
	}
}
