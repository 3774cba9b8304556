// Stand-in for the host team server: the query types that plug-ins declare through the extension
// point com.ibm.team.workitem.common.queryTypes:
//   <queryType id="..." itemTypeName="..." itemTypeNamespace="..." attributeFactory="class"/>
// (attributeFactory optional: the IQueryableAttributeFactory of that item type, no-arg constructor).
package com.ibm.team.workitem.common.query;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class QueryTypeRegistry {
	public static final String EXTENSION_POINT = "com.ibm.team.workitem.common.queryTypes"; //$NON-NLS-1$

	private static Map<String, QueryType> fgQueryTypes;

	/** The query type of the identifier, or null when none is declared. */
	public static IQueryType getQueryType(String identifier) {
		return getQueryTypes().get(identifier);
	}

	/** The class name of the attribute factory declared for the item type, or null. */
	public static String getAttributeFactoryClass(IItemType itemType) {
		for (QueryType queryType : getQueryTypes().values()) {
			if (queryType.fAttributeFactory != null && queryType.getQueryItemType() != null
					&& queryType.getQueryItemType().getName().equals(itemType.getName())
					&& queryType.getQueryItemType().getNamespaceURI().equals(itemType.getNamespaceURI())) {
				return queryType.fAttributeFactory;
			}
		}
		return null;
	}

	private static synchronized Map<String, QueryType> getQueryTypes() {
		if (fgQueryTypes == null) {
			Map<String, QueryType> queryTypes = new LinkedHashMap<String, QueryType>();
			IConfigurationElement[] elements = ExtensionRegistryReader.getRegistry().getConfigurationElementsFor(EXTENSION_POINT);
			for (IConfigurationElement element : elements) {
				queryTypes.put(element.getAttribute("id"), new QueryType(element.getAttribute("itemTypeName"), //$NON-NLS-1$ //$NON-NLS-2$
						element.getAttribute("itemTypeNamespace"), element.getAttribute("attributeFactory"))); //$NON-NLS-1$ //$NON-NLS-2$
			}
			fgQueryTypes = queryTypes;
		}
		return fgQueryTypes;
	}

	private static class QueryType implements IQueryType {
		private final String fItemTypeName;
		private final String fItemTypeNamespace;
		private final String fAttributeFactory;

		QueryType(String itemTypeName, String itemTypeNamespace, String attributeFactory) {
			fItemTypeName = itemTypeName;
			fItemTypeNamespace = itemTypeNamespace;
			fAttributeFactory = attributeFactory;
		}

		/** Resolved on each call, so that packages registered after the registry was read are found. */
		public IItemType getQueryItemType() {
			return IItemType.IRegistry.INSTANCE.getItemType(fItemTypeName, fItemTypeNamespace);
		}
	}
}
