/*
 * Declares query fields for a skill assignment: single-item navigations to its skill and its
 * proficiency level, plus its self URI and numeric id. It mirrors the competency assignment model,
 * with skill in place of competency.
 */
package com.ibm.epm.epmresource.component.model.query;

import com.ibm.epm.epmresource.component.model.query.impl.EPMSkillAssignmentQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMSkillAssignmentQueryModel extends
		BaseAuditableQueryModel {
	public BaseEPMProficiencyLevelQueryModel.EPMProficiencyLevelQueryModel proficiency();

	public BaseEPMSkillQueryModel.EPMSkillQueryModel skill();

	public IStringField selfURI();

	public INumericField id();

	public static interface ManyEPMSkillAssignmentQueryModel extends
			BaseEPMSkillAssignmentQueryModel, IManyItemQueryModel {
	}

	public static interface EPMSkillAssignmentQueryModel extends
			BaseEPMSkillAssignmentQueryModel, ISingleItemQueryModel {
		/**
		 * Constant shared by all readers, built with two null arguments when the interface is
		 * first initialized.
		 */
		public static final BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel ROOT = new EPMSkillAssignmentQueryModelImpl(
				null, null);
	}
}
