package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.util.List;

/**
 * A representation of the model object '<em><b>EPM Assignment</b></em>'.
 */
public interface EPMAssignment extends Auditable, EPMAssignmentHandle {
	/**
	 * Returns the value of the '<em><b>Planned Schedule</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle}.
	 */
	List getPlannedSchedule();

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getPlannedSchedule <em>Planned Schedule</em>}' reference list.
	 */
	void unsetPlannedSchedule();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getPlannedSchedule <em>Planned Schedule</em>}' reference list is set.
	 */
	boolean isSetPlannedSchedule();

	/**
	 * Returns the value of the '<em><b>Profile</b></em>' reference.
	 */
	EPMProfileInstanceHandle getProfile();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getProfile <em>Profile</em>}' reference.
	 */
	void setProfile(EPMProfileInstanceHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getProfile <em>Profile</em>}' reference.
	 */
	void unsetProfile();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getProfile <em>Profile</em>}' reference is set.
	 */
	boolean isSetProfile();

	/**
	 * Returns the value of the '<em><b>Rate</b></em>' reference list.
	 * The list contents are of type {@link EPMRateInstanceHandle}.
	 */
	List getRate();

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getRate <em>Rate</em>}' reference list.
	 */
	void unsetRate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getRate <em>Rate</em>}' reference list is set.
	 */
	boolean isSetRate();

	/**
	 * Returns the value of the '<em><b>Self URI</b></em>' attribute.
	 */
	String getSelfURI();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void setSelfURI(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void unsetSelfURI();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getSelfURI <em>Self URI</em>}' attribute is set.
	 */
	boolean isSetSelfURI();

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 */
	int getId();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getId <em>Id</em>}' attribute.
	 */
	void setId(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getId <em>Id</em>}' attribute.
	 */
	void unsetId();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getId <em>Id</em>}' attribute is set.
	 */
	boolean isSetId();

	/**
	 * Returns the value of the '<em><b>Assigned Effort</b></em>' attribute.
	 */
	int getAssignedEffort();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getAssignedEffort <em>Assigned Effort</em>}' attribute.
	 */
	void setAssignedEffort(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getAssignedEffort <em>Assigned Effort</em>}' attribute.
	 */
	void unsetAssignedEffort();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getAssignedEffort <em>Assigned Effort</em>}' attribute is set.
	 */
	boolean isSetAssignedEffort();

	/**
	 * Returns the value of the '<em><b>Active</b></em>' attribute.
	 */
	boolean isActive();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#isActive <em>Active</em>}' attribute.
	 */
	void setActive(boolean value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#isActive <em>Active</em>}' attribute.
	 */
	void unsetActive();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#isActive <em>Active</em>}' attribute is set.
	 */
	boolean isSetActive();
}
