// Stand-in for the host team server: the queryable attribute factory of each item type, as the
// query types declare it (see QueryTypeRegistry), one instance per item type.
package com.ibm.team.workitem.common.expression;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.expression.variables.IEvaluationContext;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.query.QueryTypeRegistry;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

public class QueryableAttributes {
	private static final Map<String, IQueryableAttributeFactory> fgFactories = new HashMap<String, IQueryableAttributeFactory>();

	/** The attribute factory declared for the item type, or null when none is. */
	public static synchronized IQueryableAttributeFactory getFactory(IItemType itemType) {
		String key = itemType.getNamespaceURI() + '#' + itemType.getName();
		if (!fgFactories.containsKey(key)) {
			IQueryableAttributeFactory factory = null;
			String className = QueryTypeRegistry.getAttributeFactoryClass(itemType);
			if (className != null) {
				try {
					factory = (IQueryableAttributeFactory) Class.forName(className).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
			fgFactories.put(key, factory);
		}
		return fgFactories.get(key);
	}

	/**
	 * The attribute of the identifier among those of the item type (work items when null);
	 * ItemNotFoundException when the item type has no factory or the factory knows no such attribute.
	 */
	static IQueryableAttribute findAttribute(IItemType itemType, String identifier, IEvaluationContext context, IProgressMonitor monitor) throws TeamRepositoryException {
		IQueryableAttributeFactory factory = getFactory(itemType != null ? itemType : IWorkItem.ITEM_TYPE);
		IQueryableAttribute attribute = factory == null ? null
				: factory.findAttribute(context.getProjectArea(), identifier, context.getAuditableCommon(), monitor);
		if (attribute == null) {
			throw new ItemNotFoundException(Messages.bind("AttributeExpression.UNKNOWN_ATTRIBUTE", identifier)); //$NON-NLS-1$
		}
		return attribute;
	}
}
