/*
 * Declares the queryable fields of a competency assignment for building repository queries:
 * navigations to the competency and proficiency level it links, plus its string self URI and
 * numeric id. The Many and single variants add collection or single-item query behaviour on top of
 * this shared field set.
 */
package com.ibm.epm.epmresource.component.model.query;

import com.ibm.epm.epmresource.component.model.query.impl.EPMCompetencyAssignmentQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMCompetencyAssignmentQueryModel extends
		BaseAuditableQueryModel {
	public BaseEPMCompetencyQueryModel.EPMCompetencyQueryModel competency();

	public BaseEPMProficiencyLevelQueryModel.EPMProficiencyLevelQueryModel proficiency();

	public IStringField selfURI();

	public INumericField id();

	public static interface ManyEPMCompetencyAssignmentQueryModel extends
			BaseEPMCompetencyAssignmentQueryModel, IManyItemQueryModel {
	}

	public static interface EPMCompetencyAssignmentQueryModel extends
			BaseEPMCompetencyAssignmentQueryModel, ISingleItemQueryModel {
		/**
		 * Shared constant, built once when the interface is initialized, with both constructor
		 * arguments null.
		 */
		public static final BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel ROOT = new EPMCompetencyAssignmentQueryModelImpl(
				null, null);
	}
}
