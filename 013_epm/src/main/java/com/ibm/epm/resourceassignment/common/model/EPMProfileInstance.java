package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.util.List;

/**
 * A representation of the model object '<em><b>EPM Profile Instance</b></em>'.
 */
public interface EPMProfileInstance extends Auditable, EPMProfileInstanceHandle {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getName <em>Name</em>}' attribute.
	 */
	void unsetName();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getName <em>Name</em>}' attribute is set.
	 */
	boolean isSetName();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getDescription <em>Description</em>}' attribute.
	 */
	void setDescription(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getDescription <em>Description</em>}' attribute.
	 */
	void unsetDescription();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getDescription <em>Description</em>}' attribute is set.
	 */
	boolean isSetDescription();

	/**
	 * Returns the value of the '<em><b>Experience In Years</b></em>' attribute.
	 */
	int getExperienceInYears();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getExperienceInYears <em>Experience In Years</em>}' attribute.
	 */
	void setExperienceInYears(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getExperienceInYears <em>Experience In Years</em>}' attribute.
	 */
	void unsetExperienceInYears();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getExperienceInYears <em>Experience In Years</em>}' attribute is set.
	 */
	boolean isSetExperienceInYears();

	/**
	 * Returns the value of the '<em><b>Skillassignment</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.epm.epmresource.component.model.EPMSkillAssignmentHandle}.
	 */
	List getSkillassignment();

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getSkillassignment <em>Skillassignment</em>}' reference list.
	 */
	void unsetSkillassignment();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getSkillassignment <em>Skillassignment</em>}' reference list is set.
	 */
	boolean isSetSkillassignment();

	/**
	 * Returns the value of the '<em><b>Competencyassignment</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.epm.epmresource.component.model.EPMCompetencyAssignmentHandle}.
	 */
	List getCompetencyassignment();

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getCompetencyassignment <em>Competencyassignment</em>}' reference list.
	 */
	void unsetCompetencyassignment();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getCompetencyassignment <em>Competencyassignment</em>}' reference list is set.
	 */
	boolean isSetCompetencyassignment();
}
