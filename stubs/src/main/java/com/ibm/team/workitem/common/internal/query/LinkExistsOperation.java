// Stand-in for the host team server: the operations "a link of this type exists / does not exist"
// on a link attribute; the query transformer turns them into an exists condition over the links.
package com.ibm.team.workitem.common.internal.query;

import com.ibm.team.workitem.common.model.AttributeOperation;

public class LinkExistsOperation extends AttributeOperation {
	public LinkExistsOperation(String identifier, String displayName, boolean negation) {
		super(identifier, displayName, true, negation);
	}
}
