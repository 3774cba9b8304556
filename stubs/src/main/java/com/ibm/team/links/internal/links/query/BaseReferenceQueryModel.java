// Stand-in for the host team server: query model of one end of a link.
package com.ibm.team.links.internal.links.query;

import com.ibm.team.repository.common.model.query.BaseItemHandleQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseReferenceQueryModel {
	public interface ReferenceQueryModel extends BaseReferenceQueryModel {
	}

	/** The referenced item of an item reference (null for a URI reference). */
	BaseItemHandleQueryModel.ItemHandleQueryModel referencedItem();

	/** The URI of a URI reference. */
	IStringField uri();
}
