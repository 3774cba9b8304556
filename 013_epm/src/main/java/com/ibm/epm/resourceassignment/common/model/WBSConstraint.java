package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.util.Date;

/**
 * A representation of the model object '<em><b>WBS Constraint</b></em>'.
 */
public interface WBSConstraint extends Auditable, WBSConstraintHandle {
	/**
	 * Returns the value of the '<em><b>Constraint Type</b></em>' attribute.
	 */
	EPMConstraintType getConstraintType();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getConstraintType <em>Constraint Type</em>}' attribute.
	 */
	void setConstraintType(EPMConstraintType value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getConstraintType <em>Constraint Type</em>}' attribute.
	 */
	void unsetConstraintType();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getConstraintType <em>Constraint Type</em>}' attribute is set.
	 */
	boolean isSetConstraintType();

	/**
	 * Returns the value of the '<em><b>Constraint Date</b></em>' attribute.
	 */
	Date getConstraintDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getConstraintDate <em>Constraint Date</em>}' attribute.
	 */
	void setConstraintDate(Date value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getConstraintDate <em>Constraint Date</em>}' attribute.
	 */
	void unsetConstraintDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getConstraintDate <em>Constraint Date</em>}' attribute is set.
	 */
	boolean isSetConstraintDate();

	/**
	 * Returns the value of the '<em><b>Assignment Type</b></em>' attribute.
	 */
	AssignmentTypeEnum getAssignmentType();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getAssignmentType <em>Assignment Type</em>}' attribute.
	 */
	void setAssignmentType(AssignmentTypeEnum value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getAssignmentType <em>Assignment Type</em>}' attribute.
	 */
	void unsetAssignmentType();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getAssignmentType <em>Assignment Type</em>}' attribute is set.
	 */
	boolean isSetAssignmentType();
}
