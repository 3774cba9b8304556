// Stand-in for the host team server: the query model of work items.
package com.ibm.team.workitem.common.internal.model.query;

import com.ibm.team.process.internal.common.query.BaseIterationQueryModel;
import com.ibm.team.process.internal.common.query.BaseProjectAreaQueryModel;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.workitem.common.internal.model.query.impl.WorkItemQueryModelImpl;

public interface BaseWorkItemQueryModel extends BaseAuditableQueryModel {
	public interface ManyWorkItemQueryModel extends IManyItemQueryModel, BaseWorkItemQueryModel {
	}

	public interface WorkItemQueryModel extends ISingleItemQueryModel, BaseWorkItemQueryModel {
		public static final WorkItemQueryModel ROOT = new WorkItemQueryModelImpl(null, null);
	}

	/** The entries (key = custom attribute identifier) of the work item's stringExtensions list. */
	public interface StringExtensionsQueryModel extends IManyItemQueryModel {
		IStringField key();

		IStringField value();
	}

	INumericField id();

	IStringField workItemType();

	IStringField internalTags();

	BaseProjectAreaQueryModel.ProjectAreaQueryModel projectArea();

	BaseIterationQueryModel.IterationQueryModel target();

	StringExtensionsQueryModel stringExtensions();
}
