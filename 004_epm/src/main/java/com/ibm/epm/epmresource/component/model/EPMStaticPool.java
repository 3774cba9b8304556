package com.ibm.epm.epmresource.component.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * A static pool item. Parent and Reference are plain strings, not handles, so nothing here types
 * them as references to another item. The int Id is separate from the item's own UUID itemId.
 * Every property has set, unset and isSet, so an unset value differs from one set to null or zero.
 */
public interface EPMStaticPool extends Auditable, EPMStaticPoolHandle{

	/**
	 * Name follows the same set, unset and isSet pattern as the persistent properties below.
	 */
	public String getName();
	public void setName(String name);
	public void unsetName();
	public boolean isSetName();

	/**
	 * Description follows the same set, unset and isSet pattern.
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
    
    //-----------------------------------------------------------------------
    
    /**
     * Returns the value of the persistent property Parent.
     */
    public abstract String getParent();

    /**
     * Sets the value of the persistent property Parent.
     */
    public void setParent(String parent);

    /**
     * Unsets the value of the persistent property Parent.
     */
    public void unsetParent();

    /**
     * Returns if the value of the persistent property Parent has been set
     */
    public boolean isSetParent();
    
    //-----------------------------------------------------------------------
    
    /**
     * Returns the value of the persistent property Status Update.
     */
    public abstract String getStatusUpdate();

    /**
     * Sets the value of the persistent property Status Update.
     */
    public void setStatusUpdate(String statusupdate);

    /**
     * Unsets the value of the persistent property Status Update.
     */
    public void unsetStatusUpdate();

    /**
     * Returns if the value of the persistent property Status Update has been set
     */
    public boolean isSetStatusUpdate();
    
    //-----------------------------------------------------------------------
    
    /**
     * Returns the value of the persistent property Reference.
     */
    public abstract String getReference();

    /**
     * Sets the value of the persistent property Reference.
     */
    public void setReference(String reference);

    /**
     * Unsets the value of the persistent property Reference.
     */
    public void unsetReference();

    /**
     * Returns if the value of the persistent property Reference has been set
     */
    public boolean isSetReference();
    
    //-----------------------------------------------------------------------
    
    /**
     * Returns the value of the persistent property Static Pool Id.
     */
    public abstract int getId();

    /**
     * Sets the value of the persistent property Static Pool Id.
     */
    public void setId(int id);

    /**
     * Unsets the value of the persistent property Static Pool Id.
     */
    public void unsetId();

    /**
     * Returns if the value of the persistent property Static Pool Id has been set
     */
    public boolean isSetId();
}
