/*
 * Declares query fields for a static pool type: description, id, name and self URI, in many-item
 * and single-item forms. The static pool model exposes no navigation to it, so queries on pool
 * types start from this model directly.
 */
package com.ibm.epm.epmresource.component.model.query;

import com.ibm.epm.epmresource.component.model.query.impl.EPMStaticPoolTypeQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMStaticPoolTypeQueryModel extends BaseAuditableQueryModel {
	public IStringField description();

	public INumericField id();

	public IStringField name();

	public IStringField selfURI();

	public static interface ManyEPMStaticPoolTypeQueryModel extends
			BaseEPMStaticPoolTypeQueryModel, IManyItemQueryModel {
	}

	public static interface EPMStaticPoolTypeQueryModel extends
			BaseEPMStaticPoolTypeQueryModel, ISingleItemQueryModel {
		/**
		 * Single instance built with two null arguments and shared by every reader of ROOT.
		 */
		public static final BaseEPMStaticPoolTypeQueryModel.EPMStaticPoolTypeQueryModel ROOT = new EPMStaticPoolTypeQueryModelImpl(
				null, null);
	}
}
