package com.ibm.epm.resourceassignment.common.model;

import com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface ResourceassignmentFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	ResourceassignmentFactory eINSTANCE = ResourceassignmentFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>EPM Assignment</em>'.
	 */
	EPMAssignment createEPMAssignment();

	/**
	 * Returns a new object of class '<em>EPM Assignment Handle</em>'.
	 */
	EPMAssignmentHandle createEPMAssignmentHandle();

	/**
	 * Returns a new object of class '<em>EPM Task Assignment</em>'.
	 */
	EPMTaskAssignment createEPMTaskAssignment();

	/**
	 * Returns a new object of class '<em>EPM Task Assignment Handle</em>'.
	 */
	EPMTaskAssignmentHandle createEPMTaskAssignmentHandle();

	/**
	 * Returns a new object of class '<em>EPM Schedule</em>'.
	 */
	EPMSchedule createEPMSchedule();

	/**
	 * Returns a new object of class '<em>EPM Schedule Handle</em>'.
	 */
	EPMScheduleHandle createEPMScheduleHandle();

	/**
	 * Returns a new object of class '<em>WBS Constraint</em>'.
	 */
	WBSConstraint createWBSConstraint();

	/**
	 * Returns a new object of class '<em>WBS Constraint Handle</em>'.
	 */
	WBSConstraintHandle createWBSConstraintHandle();

	/**
	 * Returns a new object of class '<em>EPM Critical Path</em>'.
	 */
	EPMCriticalPath createEPMCriticalPath();

	/**
	 * Returns a new object of class '<em>EPM Critical Path Handle</em>'.
	 */
	EPMCriticalPathHandle createEPMCriticalPathHandle();

	/**
	 * Returns a new object of class '<em>EPM Rate Instance</em>'.
	 */
	EPMRateInstance createEPMRateInstance();

	/**
	 * Returns a new object of class '<em>EPM Rate Instance Handle</em>'.
	 */
	EPMRateInstanceHandle createEPMRateInstanceHandle();

	/**
	 * Returns a new object of class '<em>EPM Profile Instance</em>'.
	 */
	EPMProfileInstance createEPMProfileInstance();

	/**
	 * Returns a new object of class '<em>EPM Profile Instance Handle</em>'.
	 */
	EPMProfileInstanceHandle createEPMProfileInstanceHandle();

	/**
	 * Returns the package supported by this factory.
	 */
	ResourceassignmentPackage getResourceassignmentPackage();
}
