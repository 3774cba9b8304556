// Stand-in for the host team server: the path of a queryable attribute through its parents.
package com.ibm.team.workitem.common.internal.util;

import com.ibm.team.workitem.common.expression.IQueryableAttribute;

import java.util.LinkedList;
import java.util.List;

public class QueryableAttributePath {
	public static final String SEPARATOR = "/"; //$NON-NLS-1$

	/** The attribute and its parents, root first. */
	public static List<IQueryableAttribute> getPath(IQueryableAttribute attribute) {
		List<IQueryableAttribute> path = new LinkedList<IQueryableAttribute>();
		for (IQueryableAttribute element = attribute; element != null; element = element.getParent()) {
			path.add(0, element);
		}
		return path;
	}

	/** The first attribute of the path. */
	public static IQueryableAttribute getRoot(IQueryableAttribute attribute) {
		IQueryableAttribute root = attribute;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		return root;
	}

	/** The identifiers of the path, root first, joined by the separator. */
	public static String createPathString(IQueryableAttribute attribute) {
		StringBuilder path = new StringBuilder();
		for (IQueryableAttribute element : getPath(attribute)) {
			if (path.length() > 0) {
				path.append(SEPARATOR);
			}
			path.append(element.getIdentifier());
		}
		return path.toString();
	}
}
