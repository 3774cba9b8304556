package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * A skill item with a name, an int id, a description and a self URI. Assignments refer to it
 * through EPMSkillHandle. Each property has an unset call and an isSet query, so an unset value
 * can be told apart from one set to null or zero.
 */
public interface EPMSkill extends Auditable, EPMSkillHandle {
    
    /**
     * Returns name of Skill
     */    
    public abstract String getName();

    /**
     * Sets value of the attribute 'Name'
     */
    public void setName(String name);

    /**
     * Unsets the value of the attribute 'Name'
     */
    public void unsetName();
    
    /**
     * Returns if the value of the attribute 'Name' has been set
     */
    public boolean isSetName();
    
    
    /**
     * Returns id of the skill
     */
    public abstract int getId();

    /**
     * Sets id of the skill
     */
    public void setId(int id);

    /**
     * Unsets the value of the attribute 'id'
     */
    public void unsetId();
    
    /**
     * Returns if the value of the attribute 'id' has been set
     */
    public boolean isSetId();

    
    /**
     * Returns Description of the skill
     */    
    public abstract String getDescription();

    /**
     * Sets value of the attribute 'Description'
     */
    public void setDescription(String Description);

    /**
     * Unsets the value of the attribute 'Description'
     */
    public void unsetDescription();
    
    /**
     * Returns if the value of the attribute 'Description' has been set
     */
    public boolean isSetDescription();

    
    //-----------------------------------------------------------------------
    
    /**
     * Returns self URI of skill
     */    
    public abstract String getSelfURI();

    /**
     * Sets value of the attribute 'SelfURI'
     */
    public void setSelfURI(String selfURI);

    /**
     * Unsets the value of the attribute 'SelfURI'
     */
    public void unsetSelfURI();
    
    /**
     * Returns if the value of the attribute 'SelfURI' has been set
     */
    public boolean isSetSelfURI();
    
}
