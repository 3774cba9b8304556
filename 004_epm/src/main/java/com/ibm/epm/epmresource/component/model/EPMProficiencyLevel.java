package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * A proficiency level item with a name, an int id, a description and a self URI. Assignments refer
 * to it through EPMProficiencyLevelHandle. Each property has an unset call and an isSet query, so
 * an unset value differs from one set to null or zero.
 */
public interface EPMProficiencyLevel extends Auditable, EPMProficiencyLevelHandle{

    /**
     * Returns name of ProficiencyLevel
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
     * Returns id of the ProficiencyLevel
     */
    public abstract int getId();

    /**
     * Sets id of the ProficiencyLevel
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
     * Returns Description of the ProficiencyLevel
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
     * Returns self URI of ProficiencyLevel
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
