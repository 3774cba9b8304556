package com.ibm.epm.resourceassignment.common.model.query;

import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarExceptionQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.impl.EPMTaskAssignmentQueryModelImpl;
import com.ibm.team.repository.common.query.ast.IBooleanField;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.IStringField;

/**
 * Base query model interface for accessing queryable model properties for EPMTaskAssignment items.
 * This base interface is also used as a super interface when walking query paths.
 */
public interface BaseEPMTaskAssignmentQueryModel extends com.ibm.team.repository.common.model.query.BaseAuditableQueryModel {
	/**
	 *  Returns the query model to walk the actual schedule
	 */
	BaseEPMScheduleQueryModel.EPMScheduleQueryModel actualSchedule();
	
	/**
	 *  Returns the query model to walk the forecast schedule
	 */
	BaseEPMScheduleQueryModel.EPMScheduleQueryModel forecastSchedule();
	
	/**
	 * Work, percentage and effort values are numeric fields. contourType below is a string field,
	 * while contourValue is numeric.
	 */
	INumericField remainingWork();
	
	INumericField percentageComplete();
	
	INumericField percentageProgress();
	
	INumericField percentageDC();
	
	INumericField additionalEffort();
	
	IStringField contourType();
	
	INumericField contourValue();
	
	/**
	 *  Returns the query model to walk the planned schedule
	 */
	BaseEPMScheduleQueryModel.EPMScheduleQueryModel plannedSchedule();
	
	/**
	 *  Returns the query model to walk the profile instance
	 */
	BaseEPMProfileInstanceQueryModel.EPMProfileInstanceQueryModel profile();
	
	IStringField selfURI();
	
	INumericField id();
	
	IBooleanField active();
	
	/**
	 *  Returns the query model to walk the calendar allocation
	 */
	BaseEPMCalendarExceptionQueryModel.EPMCalendarExceptionQueryModel allocation();
	
	
	/**
	 * Variant for paths that reach several task assignments.
	 */
	static interface ManyEPMTaskAssignmentQueryModel extends BaseEPMTaskAssignmentQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel {
	}
	
	static interface EPMTaskAssignmentQueryModel extends BaseEPMTaskAssignmentQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel {
		/**
		 * Shared instance built with both constructor arguments null. Interface fields are
		 * implicitly public static final.
		 */
		EPMTaskAssignmentQueryModel ROOT = new EPMTaskAssignmentQueryModelImpl(null, null);
	}

}
