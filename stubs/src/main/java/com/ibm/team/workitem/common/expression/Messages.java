// Stand-in for the host team server: the messages of the query expression layer.
package com.ibm.team.workitem.common.expression;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class Messages {
	private static final Map<String, String> MESSAGES = new HashMap<String, String>();
	static {
		MESSAGES.put("SortCriteria.UNKNOWN_ATTRIBUTE", "Unknown sort attribute: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
		MESSAGES.put("AttributeExpression.UNKNOWN_ATTRIBUTE", "Unknown query attribute: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
		MESSAGES.put("AttributeExpression.UNKNOWN_OPERATION", "Unknown query operation: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
		MESSAGES.put("Expression.UNKNOWN_KIND", "Unknown kind of query expression: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
		MESSAGES.put("Expression.UNKNOWN_VALUE", "Query value of unknown type: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
		MESSAGES.put("Expression.UNKNOWN_VARIABLE", "Unknown query variable: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
		MESSAGES.put("Expression.UNKNOWN_ITEM_TYPE", "Unknown item type: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The message of the key; "!key!" when there is none. */
	public static String getString(String key) {
		String message = MESSAGES.get(key);
		return message != null ? message : '!' + key + '!';
	}

	static String bind(String key, Object... arguments) {
		return MessageFormat.format(getString(key), arguments);
	}
}
