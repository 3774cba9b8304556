package com.ibm.epm.resourceassignment.common.model.query;

import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarExceptionQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.impl.EPMAssignmentQueryModelImpl;
import com.ibm.team.repository.common.query.ast.IBooleanField;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.IStringField;

/**
 * Base query model interface for accessing queryable model properties for EPMAssignment items.
 * This base interface is also used as a super interface when walking query paths.
 */
public interface BaseEPMAssignmentQueryModel extends com.ibm.team.repository.common.model.query.BaseAuditableQueryModel {
	/**
	 *  Returns the query model to walk an assignment's planned schedule
	 */
	BaseEPMCalendarExceptionQueryModel.ManyEPMCalendarExceptionQueryModel plannedSchedule();
	
	/**
	 *  Returns the query model to walk an assignment's rate instance
	 */
	BaseEPMRateInstanceQueryModel.ManyEPMRateInstanceQueryModel rate();
	
	/**
	 *  Returns the query model to walk an assignment's profile instance
	 */
	BaseEPMProfileInstanceQueryModel.EPMProfileInstanceQueryModel profile();
	
	/**
	 * Each field accessor returns a queryable property of the EPMAssignment item, for use in query
	 * predicates.
	 */
	IStringField selfURI();
	
	INumericField id();
	
	INumericField assignedEffort();
	
	IBooleanField active();
	
	
	/**
	 * Variant for paths that reach several assignments at once.
	 */
	static interface ManyEPMAssignmentQueryModel extends BaseEPMAssignmentQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel {
	}
	
	static interface EPMAssignmentQueryModel extends BaseEPMAssignmentQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel {
		/**
		 * Interface fields are implicitly public static final, so every caller shares this one
		 * instance. It is built with both constructor arguments null.
		 */
		EPMAssignmentQueryModel ROOT = new EPMAssignmentQueryModelImpl(null, null);
	}

}
