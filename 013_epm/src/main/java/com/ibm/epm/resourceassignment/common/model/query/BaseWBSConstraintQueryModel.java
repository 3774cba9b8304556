package com.ibm.epm.resourceassignment.common.model.query;

import com.ibm.epm.resourceassignment.common.model.query.impl.WBSConstraintQueryModelImpl;
import com.ibm.team.repository.common.query.ast.IDateTimeField;
import com.ibm.team.repository.common.query.ast.IEnumField;

/**
 * Base query model interface for accessing queryable model properties for WBSConstraint items.
 * This base interface is also used as a super interface when walking query paths.
 */
public interface BaseWBSConstraintQueryModel extends com.ibm.team.repository.common.model.query.BaseAuditableQueryModel {
	
	/**
	 * Constraint type and assignment type are enum fields. The date is a date-time field.
	 */
	IEnumField constraintType();
	
	IDateTimeField constraintDate();
	
	IEnumField assignmentType();
	
	
	static interface ManyWBSConstraintQueryModel extends BaseWBSConstraintQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel {
	}
	
	static interface WBSConstraintQueryModel extends BaseWBSConstraintQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel {
		/**
		 * Shared instance built with both constructor arguments null. Every caller gets the same
		 * object.
		 */
		WBSConstraintQueryModel ROOT = new WBSConstraintQueryModelImpl(null, null);
	}

}
