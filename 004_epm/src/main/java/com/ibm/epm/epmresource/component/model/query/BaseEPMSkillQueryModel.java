/*
 * Lists the query fields of a skill: description, id, name and self URI. Skill assignment models
 * reach these fields through their skill navigation.
 */
package com.ibm.epm.epmresource.component.model.query;

import com.ibm.epm.epmresource.component.model.query.impl.EPMSkillQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMSkillQueryModel extends BaseAuditableQueryModel {
	public IStringField description();

	public INumericField id();

	public IStringField name();

	public IStringField selfURI();

	public static interface ManyEPMSkillQueryModel extends
			BaseEPMSkillQueryModel, IManyItemQueryModel {
	}

	/**
	 * Single-item form, returned by the skill navigation of skill assignment queries and carrying
	 * the shared ROOT constant.
	 */
	public static interface EPMSkillQueryModel extends BaseEPMSkillQueryModel,
			ISingleItemQueryModel {
		public static final BaseEPMSkillQueryModel.EPMSkillQueryModel ROOT = new EPMSkillQueryModelImpl(
				null, null);
	}
}
