/*
 * Declares how profiles are queried: plain fields for description, experience in years, id, name
 * and self URI, and two navigations into assignments. Both navigations return many-item models, so
 * a condition on them refers to a profile's collection of competency or skill assignments rather
 * than to a single one.
 */
package com.ibm.epm.epmresource.component.model.query;

import com.ibm.epm.epmresource.component.model.query.impl.EPMProfileQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMProfileQueryModel extends BaseAuditableQueryModel {
	/**
	 * From here a query can go on to the assignment's competency and proficiency level, since that
	 * model exposes both navigations.
	 */
	public BaseEPMCompetencyAssignmentQueryModel.ManyEPMCompetencyAssignmentQueryModel competencyassignment();

	public IStringField description();

	public INumericField experienceInYears();

	public INumericField id();

	public IStringField name();

	public BaseEPMSkillAssignmentQueryModel.ManyEPMSkillAssignmentQueryModel skillassignment();

	public IStringField selfURI();

	public static interface ManyEPMProfileQueryModel extends
			BaseEPMProfileQueryModel, IManyItemQueryModel {
	}

	public static interface EPMProfileQueryModel extends
			BaseEPMProfileQueryModel, ISingleItemQueryModel {
		public static final BaseEPMProfileQueryModel.EPMProfileQueryModel ROOT = new EPMProfileQueryModelImpl(
				null, null);
	}
}
