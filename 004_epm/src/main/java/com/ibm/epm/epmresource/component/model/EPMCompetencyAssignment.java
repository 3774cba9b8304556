package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * Links a competency to a proficiency level through handles, not full items. The referenced items
 * must be fetched separately to read their names. Proficiency, competency, self URI and int id can
 * each be unset independently, and isSet tells an unset value from an explicit null or zero.
 */
public interface EPMCompetencyAssignment extends Auditable, EPMCompetencyAssignmentHandle {
    
    /**
     * Returns proficiency State for CompetencyAssignment
     */    
    public abstract EPMProficiencyLevelHandle getProficiency();

    /**
     * Sets proficiency State for CompetencyAssignment
     */
    public void setProficiency(EPMProficiencyLevelHandle proficiency);

    /**
     * Unsets proficiency State for CompetencyAssignment
     */
    public void unsetProficiency();
    
    /**
     * Returns if the value of the attribute proficiency has been set
     */
    public boolean isSetProficiency();
    

    /**
     * Returns the varible of the persistent property selfURI
     */
    public abstract String getSelfURI();

    /**
     * Sets the value of the persistent property selfURI
     */
    public void setSelfURI(String selfURI);

    /**
     * Unsets the value of the persistent property selfURI
     */
    public void unsetSelfURI();

    /**
     * Returns if the value of the persistent property selfURI has been set
     */
    public boolean isSetSelfURI();

    /**
     * Returns the value of the persistent property Id
     */
    public abstract int getId();

    /**
     * Sets the value of the persistent property Id
     */
    public void setId(int id);

    /**
     * Unsets the value of the persistent property Id
     */
    public void unsetId();

    /**
     * Returns if the value of the persistent property Id has been set
     */
    public boolean isSetId();
    
    
    /**
     * Returns the value of the persistent property Competency
     */
    public abstract EPMCompetencyHandle getCompetency();

    /**
     * Sets the value of the persistent property Competency
     */
    public void setCompetency(EPMCompetencyHandle Competency);

    /**
     * Unsets the value of the persistent property Competency
     */
    public void unsetCompetency();

    /**
     * Returns if the value of the persistent property Competency has been set
     */
    public boolean isSetCompetency();
    
}
