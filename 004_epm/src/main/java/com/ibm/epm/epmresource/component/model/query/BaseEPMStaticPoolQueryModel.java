/*
 * Declares the fields by which static pools can be queried. Unlike the other models here, it adds
 * parent, reference and statusUpdate. All three are typed as string fields rather than
 * navigations, so conditions on them compare text and do not reach another item's fields.
 */
package com.ibm.epm.epmresource.component.model.query;

import com.ibm.epm.epmresource.component.model.query.impl.EPMStaticPoolQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMStaticPoolQueryModel extends BaseAuditableQueryModel {
	public IStringField description();

	public INumericField id();

	public IStringField name();

	public IStringField parent();

	public IStringField reference();

	public IStringField selfURI();

	public IStringField statusUpdate();

	public static interface ManyEPMStaticPoolQueryModel extends
			BaseEPMStaticPoolQueryModel, IManyItemQueryModel {
	}

	public static interface EPMStaticPoolQueryModel extends
			BaseEPMStaticPoolQueryModel, ISingleItemQueryModel {
		/**
		 * Built once with two null arguments and shared through this interface constant.
		 */
		public static final BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel ROOT = new EPMStaticPoolQueryModelImpl(
				null, null);
	}
}
