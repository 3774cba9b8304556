/*
 * Declares the description, id, name and self URI fields by which competencies can be queried.
 * These are offered in a collection form and a single-item form.
 */
package com.ibm.epm.epmresource.component.model.query;

import com.ibm.epm.epmresource.component.model.query.impl.EPMCompetencyQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMCompetencyQueryModel extends BaseAuditableQueryModel {
	public IStringField description();

	public INumericField id();

	public IStringField name();

	public IStringField selfURI();

	public static interface ManyEPMCompetencyQueryModel extends
			BaseEPMCompetencyQueryModel, IManyItemQueryModel {
	}

	public static interface EPMCompetencyQueryModel extends
			BaseEPMCompetencyQueryModel, ISingleItemQueryModel {
		/**
		 * Interface constants are implicitly static and final, so this one instance, built with
		 * two null arguments, is shared by all code that reads ROOT.
		 */
		public static final BaseEPMCompetencyQueryModel.EPMCompetencyQueryModel ROOT = new EPMCompetencyQueryModelImpl(
				null, null);
	}
}
