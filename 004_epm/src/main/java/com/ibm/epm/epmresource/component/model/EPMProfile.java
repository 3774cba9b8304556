package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.Auditable;

import java.util.List;

/**
 * A person's profile: self URI, int id, years of experience, description, name, and two lists of
 * skill and competency assignments. The int id is separate from the item's own UUID itemId. The
 * assignment lists have getters but no setters; the only other change offered is unset. They use
 * the raw List type, so their element type is not checked here. Each property's isSet query tells
 * an unset value from an explicit value. This matters for experience, where zero is a legal set
 * value.
 */
public interface EPMProfile extends Auditable, EPMProfileHandle {
    
    //persistent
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
     * Returns the value of the persistent property ExperiencInYears
     */
    public abstract int getExperienceInYears();

    /**
     * Sets the value of the persistent property Experience
     */
    public void setExperienceInYears(int experienceInYears);

    /**
     * Unsets the value of the persistent property Experience
     */
    public void unsetExperienceInYears();

    /**
     * Returns if the value of the persistent property Experience has been set
     */
    public boolean isSetExperienceInYears();

    
    /**
     * Returns the value of the persistent property Description
     */
    public abstract String getDescription();

    /**
     * Sets the value of the persistent property Description
     */
    public void setDescription(String desc);

    /**
     * Unsets the value of the persistent property Description
     */
    public void unsetDescription();

    /**
     * Returns if the value of the persistent property Description has been set
     */
    public boolean isSetDescription();

    
    /**
     * Returns the value of the persistent property Name
     */
    public abstract String getName();

    /**
     * Sets the value of the persistent property Name
     */
    public void setName(String name);

    /**
     * Unsets the value of the persistent property Name
     */
    public void unsetName();

    /**
     * Returns if the value of the persistent property Name has been set
     */
    public boolean isSetName();

    
    /**
     * Returns the value of the persistent property for SkillAssignments
     */
    public abstract List getSkillassignment();

    /**
     * Unsets the value of the persistent property for SkillAssignments
     */
    public void unsetSkillassignment();

    /**
     * Returns if the value of the persistent property for SkillAssignments has been set
     */
    public boolean isSetSkillassignment();

    
    /**
     * Returns the value of the persistent property for CompetencyAssignments
     */
    public abstract List getCompetencyassignment();

    /**
     * Unsets the value of the persistent property for CompetencyAssignments
     */
    public void unsetCompetencyassignment();

    /**
     * Returns if the value of the persistent property for CompetencyAssignments has been set
     */
    public boolean isSetCompetencyassignment();
    
}
