package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * Links a skill to a proficiency level through handles, not full items. The referenced items must
 * be fetched separately to read their details. Skill, proficiency, self URI and int id can each be
 * unset on their own, and isSet reports whether a value was ever given.
 */
public interface EPMSkillAssignment extends Auditable, EPMSkillAssignmentHandle {
    /**
     * Returns the Skill of the property skillhandle
     */
    public abstract EPMSkillHandle getSkill();

    /**
     * Sets the value of the property skill
     */
    public void setSkill(EPMSkillHandle skill);

    /**
     * Unsets the value of the skill property
     */
    public void unsetSkill();

    /**
     * Returns if the value of the skill property has been set
     */
    public boolean isSetSkill();
    
    
    /**
     * Returns proficiency State for SkillAssignment
     */    
    public abstract EPMProficiencyLevelHandle getProficiency();

    /**
     * Sets proficiency State for SkillAssignment
     */
    public void setProficiency(EPMProficiencyLevelHandle proficiency);

    /**
     * Unsets proficiency State for SkillAssignment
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
}
