package com.ibm.epm.resourceassignment.common.model;

import com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle;
import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;

/**
 * A representation of the model object '<em><b>EPM Task Assignment</b></em>'.
 */
public interface EPMTaskAssignment extends Auditable, EPMTaskAssignmentHandle {
	/**
	 * Returns the value of the '<em><b>Actual Schedule</b></em>' reference.
	 */
	EPMScheduleHandle getActualSchedule();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getActualSchedule <em>Actual Schedule</em>}' reference.
	 */
	void setActualSchedule(EPMScheduleHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getActualSchedule <em>Actual Schedule</em>}' reference.
	 */
	void unsetActualSchedule();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getActualSchedule <em>Actual Schedule</em>}' reference is set.
	 */
	boolean isSetActualSchedule();

	/**
	 * Returns the value of the '<em><b>Forecast Schedule</b></em>' reference.
	 */
	EPMScheduleHandle getForecastSchedule();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getForecastSchedule <em>Forecast Schedule</em>}' reference.
	 */
	void setForecastSchedule(EPMScheduleHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getForecastSchedule <em>Forecast Schedule</em>}' reference.
	 */
	void unsetForecastSchedule();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getForecastSchedule <em>Forecast Schedule</em>}' reference is set.
	 */
	boolean isSetForecastSchedule();

	/**
	 * Returns the value of the '<em><b>Remaining Work</b></em>' attribute.
	 */
	int getRemainingWork();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getRemainingWork <em>Remaining Work</em>}' attribute.
	 */
	void setRemainingWork(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getRemainingWork <em>Remaining Work</em>}' attribute.
	 */
	void unsetRemainingWork();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getRemainingWork <em>Remaining Work</em>}' attribute is set.
	 */
	boolean isSetRemainingWork();

	/**
	 * Returns the value of the '<em><b>Percentage Complete</b></em>' attribute.
	 */
	BigDecimal getPercentageComplete();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageComplete <em>Percentage Complete</em>}' attribute.
	 */
	void setPercentageComplete(BigDecimal value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageComplete <em>Percentage Complete</em>}' attribute.
	 */
	void unsetPercentageComplete();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageComplete <em>Percentage Complete</em>}' attribute is set.
	 */
	boolean isSetPercentageComplete();

	/**
	 * Returns the value of the '<em><b>Percentage Progress</b></em>' attribute.
	 */
	BigDecimal getPercentageProgress();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageProgress <em>Percentage Progress</em>}' attribute.
	 */
	void setPercentageProgress(BigDecimal value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageProgress <em>Percentage Progress</em>}' attribute.
	 */
	void unsetPercentageProgress();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageProgress <em>Percentage Progress</em>}' attribute is set.
	 */
	boolean isSetPercentageProgress();

	/**
	 * Returns the value of the '<em><b>Percentage DC</b></em>' attribute.
	 */
	BigDecimal getPercentageDC();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageDC <em>Percentage DC</em>}' attribute.
	 */
	void setPercentageDC(BigDecimal value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageDC <em>Percentage DC</em>}' attribute.
	 */
	void unsetPercentageDC();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageDC <em>Percentage DC</em>}' attribute is set.
	 */
	boolean isSetPercentageDC();

	/**
	 * Returns the value of the '<em><b>Additional Effort</b></em>' attribute.
	 */
	int getAdditionalEffort();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getAdditionalEffort <em>Additional Effort</em>}' attribute.
	 */
	void setAdditionalEffort(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getAdditionalEffort <em>Additional Effort</em>}' attribute.
	 */
	void unsetAdditionalEffort();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getAdditionalEffort <em>Additional Effort</em>}' attribute is set.
	 */
	boolean isSetAdditionalEffort();

	/**
	 * Returns the value of the '<em><b>Contour Type</b></em>' attribute.
	 */
	String getContourType();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getContourType <em>Contour Type</em>}' attribute.
	 */
	void setContourType(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getContourType <em>Contour Type</em>}' attribute.
	 */
	void unsetContourType();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getContourType <em>Contour Type</em>}' attribute is set.
	 */
	boolean isSetContourType();

	/**
	 * Returns the value of the '<em><b>Contour Value</b></em>' attribute.
	 */
	int getContourValue();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getContourValue <em>Contour Value</em>}' attribute.
	 */
	void setContourValue(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getContourValue <em>Contour Value</em>}' attribute.
	 */
	void unsetContourValue();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getContourValue <em>Contour Value</em>}' attribute is set.
	 */
	boolean isSetContourValue();

	/**
	 * Returns the value of the '<em><b>Planned Schedule</b></em>' reference.
	 */
	EPMScheduleHandle getPlannedSchedule();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPlannedSchedule <em>Planned Schedule</em>}' reference.
	 */
	void setPlannedSchedule(EPMScheduleHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPlannedSchedule <em>Planned Schedule</em>}' reference.
	 */
	void unsetPlannedSchedule();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPlannedSchedule <em>Planned Schedule</em>}' reference is set.
	 */
	boolean isSetPlannedSchedule();

	/**
	 * Returns the value of the '<em><b>Profile</b></em>' reference.
	 */
	EPMProfileInstanceHandle getProfile();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getProfile <em>Profile</em>}' reference.
	 */
	void setProfile(EPMProfileInstanceHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getProfile <em>Profile</em>}' reference.
	 */
	void unsetProfile();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getProfile <em>Profile</em>}' reference is set.
	 */
	boolean isSetProfile();

	/**
	 * Returns the value of the '<em><b>Self URI</b></em>' attribute.
	 */
	String getSelfURI();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void setSelfURI(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void unsetSelfURI();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getSelfURI <em>Self URI</em>}' attribute is set.
	 */
	boolean isSetSelfURI();

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 */
	int getId();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getId <em>Id</em>}' attribute.
	 */
	void setId(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getId <em>Id</em>}' attribute.
	 */
	void unsetId();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getId <em>Id</em>}' attribute is set.
	 */
	boolean isSetId();

	/**
	 * Returns the value of the '<em><b>Active</b></em>' attribute.
	 */
	boolean isActive();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#isActive <em>Active</em>}' attribute.
	 */
	void setActive(boolean value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#isActive <em>Active</em>}' attribute.
	 */
	void unsetActive();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#isActive <em>Active</em>}' attribute is set.
	 */
	boolean isSetActive();

	/**
	 * Returns the value of the '<em><b>Allocation</b></em>' reference.
	 */
	EPMCalendarExceptionHandle getAllocation();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getAllocation <em>Allocation</em>}' reference.
	 */
	void setAllocation(EPMCalendarExceptionHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getAllocation <em>Allocation</em>}' reference.
	 */
	void unsetAllocation();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getAllocation <em>Allocation</em>}' reference is set.
	 */
	boolean isSetAllocation();
}
