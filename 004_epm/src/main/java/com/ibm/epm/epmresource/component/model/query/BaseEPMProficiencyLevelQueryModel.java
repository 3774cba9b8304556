/*
 * Exposes a proficiency level's description, name, self URI and numeric id as query fields. Both
 * assignment query models reach it through their proficiency navigation.
 */
package com.ibm.epm.epmresource.component.model.query;

import com.ibm.epm.epmresource.component.model.query.impl.EPMProficiencyLevelQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMProficiencyLevelQueryModel extends
		BaseAuditableQueryModel {
	public IStringField description();

	public INumericField id();

	public IStringField name();

	public IStringField selfURI();

	/**
	 * Mixes in IManyItemQueryModel for queries that span several proficiency levels, and adds no
	 * fields of its own.
	 */
	public static interface ManyEPMProficiencyLevelQueryModel extends
			BaseEPMProficiencyLevelQueryModel, IManyItemQueryModel {
	}

	public static interface EPMProficiencyLevelQueryModel extends
			BaseEPMProficiencyLevelQueryModel, ISingleItemQueryModel {
		/**
		 * Single shared instance, built with two null arguments.
		 */
		public static final BaseEPMProficiencyLevelQueryModel.EPMProficiencyLevelQueryModel ROOT = new EPMProficiencyLevelQueryModelImpl(
				null, null);
	}
}
