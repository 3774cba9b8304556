package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.sql.Timestamp;

/**
 * A representation of the model object '<em><b>EPM Schedule</b></em>'.
 */
public interface EPMSchedule extends Auditable, EPMScheduleHandle {
	/**
	 * Returns the value of the '<em><b>Start Date</b></em>' attribute.
	 */
	Timestamp getStartDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getStartDate <em>Start Date</em>}' attribute.
	 */
	void setStartDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getStartDate <em>Start Date</em>}' attribute.
	 */
	void unsetStartDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getStartDate <em>Start Date</em>}' attribute is set.
	 */
	boolean isSetStartDate();

	/**
	 * Returns the value of the '<em><b>Finish Date</b></em>' attribute.
	 */
	Timestamp getFinishDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getFinishDate <em>Finish Date</em>}' attribute.
	 */
	void setFinishDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getFinishDate <em>Finish Date</em>}' attribute.
	 */
	void unsetFinishDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getFinishDate <em>Finish Date</em>}' attribute is set.
	 */
	boolean isSetFinishDate();

	/**
	 * Returns the value of the '<em><b>Duration</b></em>' attribute.
	 */
	int getDuration();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getDuration <em>Duration</em>}' attribute.
	 */
	void setDuration(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getDuration <em>Duration</em>}' attribute.
	 */
	void unsetDuration();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getDuration <em>Duration</em>}' attribute is set.
	 */
	boolean isSetDuration();

	/**
	 * Returns the value of the '<em><b>Effort</b></em>' attribute.
	 */
	int getEffort();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getEffort <em>Effort</em>}' attribute.
	 */
	void setEffort(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getEffort <em>Effort</em>}' attribute.
	 */
	void unsetEffort();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getEffort <em>Effort</em>}' attribute is set.
	 */
	boolean isSetEffort();

	/**
	 * Returns the value of the '<em><b>Schedule Type</b></em>' attribute.
	 */
	EPMScheduleType getScheduleType();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getScheduleType <em>Schedule Type</em>}' attribute.
	 */
	void setScheduleType(EPMScheduleType value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getScheduleType <em>Schedule Type</em>}' attribute.
	 */
	void unsetScheduleType();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getScheduleType <em>Schedule Type</em>}' attribute is set.
	 */
	boolean isSetScheduleType();
}
