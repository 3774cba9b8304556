package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * A static pool type with a name, description, self URI and int id. Each property can be unset,
 * and isSet tells an unset value from one set to null or zero.
 */
public interface EPMStaticPoolType extends Auditable, EPMStaticPoolTypeHandle{

	/**
	 * Name of the pool type, with unset and isSet.
	 */
	public String getName();
	public void setName(String name);
	public void unsetName();
	public boolean isSetName();

	/**
	 * Description of the pool type, with unset and isSet.
	 */
	public String getDescription();
	public void setDescription(String value);
	public void unsetDescription();
	public boolean isSetDescription();
	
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
}
