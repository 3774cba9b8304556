/*
 * Describes the queryable fields of a schedule item: start and finish date-times, integer duration
 * and effort, and an enum scheduleType. All five are created and registered in initProperties. The
 * model has no references of its own. EPMTaskAssignmentQueryModelImpl uses it three times, for its
 * actual, forecast and planned schedules, each as a separate instance under a different field
 * name.
 */
package com.ibm.epm.resourceassignment.common.model.query.impl;

import com.ibm.epm.resourceassignment.common.model.query.BaseEPMScheduleQueryModel;
import com.ibm.team.repository.common.internal.querypath.DateTimeField;
import com.ibm.team.repository.common.internal.querypath.EnumField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
* 
*          Actual Effort, Planned Effort, Forecast Effort.
*/
@SuppressWarnings({ "rawtypes" })
public class EPMScheduleQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMScheduleQueryModel.ManyEPMScheduleQueryModel, BaseEPMScheduleQueryModel.EPMScheduleQueryModel {
	
	private DateTimeField	startDate;
	private DateTimeField	finishDate;
	private NumericField	duration;
	private NumericField	effort;
	private EnumField		scheduleType;
	
    public EPMScheduleQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("EPMSchedule", "com.ibm.epm.resource.assignment.common");
    }
	
	public DateTimeField startDate() { return startDate; }
	
	public DateTimeField finishDate() { return finishDate; }
	
	public NumericField duration() { return duration; }
	
	public NumericField effort() { return effort; }
	
	public EnumField scheduleType() { return scheduleType; }
	
	// Registration order is startDate, finishDate, duration, effort, scheduleType. Each name goes
	// into allFieldNames and the same object into allFields.
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		
		startDate = new DateTimeField(_implementation, "startDate");
		allFieldNames.add("startDate");
		allFields.put("startDate", startDate);
		
		finishDate = new DateTimeField(_implementation, "finishDate");
		allFieldNames.add("finishDate");
		allFields.put("finishDate", finishDate);
		
		duration = new NumericField(_implementation, "duration", Integer.class.getName());
		allFieldNames.add("duration");
		allFields.put("duration", duration);
		
		effort = new NumericField(_implementation, "effort", Integer.class.getName());
		allFieldNames.add("effort");
		allFields.put("effort", effort);
		
		// Unlike the numeric fields, the enum field is built with no value-type argument.
		scheduleType = new EnumField(_implementation, "scheduleType");
		allFieldNames.add("scheduleType");
		allFields.put("scheduleType", scheduleType);
	}
}
