package com.ibm.epm.epmresource.component.model;

import com.ibm.epm.epmresource.component.model.impl.EpmresourceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.epm.epmresource.component.model.EpmresourcePackage
 * @generated
 */
public interface EpmresourceFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EpmresourceFactory eINSTANCE = EpmresourceFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>EPM Profile</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Profile</em>'.
	 * @generated
	 */
	EPMProfile createEPMProfile();

	/**
	 * Returns a new object of class '<em>EPM Profile Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Profile Handle</em>'.
	 * @generated
	 */
	EPMProfileHandle createEPMProfileHandle();
	
	/**
	 * Returns a new object of class '<em>EPM Competency</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Competency</em>'.
	 * @generated
	 */
	EPMCompetency createEPMCompetency();

	/**
	 * Returns a new object of class '<em>EPM Competency Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Competency Handle</em>'.
	 * @generated
	 */
	EPMCompetencyHandle createEPMCompetencyHandle();
	
	/**
	 * Returns a new object of class '<em>EPM Skill</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Skill</em>'.
	 * @generated
	 */
	EPMSkill createEPMSkill();

	/**
	 * Returns a new object of class '<em>EPM Skill Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Skill Handle</em>'.
	 * @generated
	 */
	EPMSkillHandle createEPMSkillHandle();
	
	/**
   	 * Returns a new object of class '<em>EPM Static Pool</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EPM Static Pool</em>'.
	 */
    EPMStaticPool createEPMStaticPool();

    /**
     * Returns a new object of class '<em>EPM Static Pool Handle</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EPM Static Pool Handle</em>'.
     */
    EPMStaticPoolHandle createEPMStaticPoolHandle();
    
    /**
   	 * Returns a new object of class '<em>EPM Static Pool Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EPM Static Pool Type</em>'.
	 */
    EPMStaticPoolType createEPMStaticPoolType();

    /**
     * Returns a new object of class '<em>EPM Static Pool Type Handle</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EPM Static Pool Type Handle</em>'.
     */
    EPMStaticPoolTypeHandle createEPMStaticPoolTypeHandle();
	
	/**
	 * Returns a new object of class '<em>EPM Proficiency Level</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Proficiency Level</em>'.
	 * @generated
	 */
	EPMProficiencyLevel createEPMProficiencyLevel();

	/**
	 * Returns a new object of class '<em>EPM Proficiency Level Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Proficiency Level Handle</em>'.
	 * @generated
	 */
	EPMProficiencyLevelHandle createEPMProficiencyLevelHandle();
	
	/**
	 * Returns a new object of class '<em>EPM Skill Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Skill Assignment</em>'.
	 * @generated
	 */
	EPMSkillAssignment createEPMSkillAssignment();

	/**
	 * Returns a new object of class '<em>EPM Skill Assignment Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Skill Assignment Handle</em>'.
	 * @generated
	 */
	EPMSkillAssignmentHandle createEPMSkillAssignmentHandle();
	
	/**
	 * Returns a new object of class '<em>EPM Competency Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Competency Assignment</em>'.
	 * @generated
	 */
	EPMCompetencyAssignment createEPMCompetencyAssignment();

	/**
	 * Returns a new object of class '<em>EPM Competency Assignment Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EPM Competency Assignment Handle</em>'.
	 * @generated
	 */
	EPMCompetencyAssignmentHandle createEPMCompetencyAssignmentHandle();
	
	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	EpmresourcePackage getEpmresourcePackage();

}
