package com.ibm.epm.resource.dto.model;

/**
 * Two string attributes, label and attribute type, with feature IDs 0 and 1 in ResourcePackage.
 * Each can be unset on its own, and isSet tells a value that was never set, or was unset, apart
 * from one explicitly assigned.
 */
public interface AttributeDefinitionHeader {
    /**
     * Returns the value of the '<em><b>Label</b></em>' attribute.
     */
    String getLabel();

    /**
     * Sets the value of the '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader#getLabel <em>Label</em>}' attribute.
     */
    void setLabel(String value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader#getLabel <em>Label</em>}' attribute.
     */
    void unsetLabel();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader#getLabel <em>Label</em>}'
     * attribute is set.
     */
    boolean isSetLabel();

    /**
     * Returns the value of the '<em><b>Attribute Type</b></em>' attribute.
     */
    String getAttributeType();

    /**
     * Sets the value of the '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader#getAttributeType
     * <em>Attribute Type</em>}' attribute.
     */
    void setAttributeType(String value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader#getAttributeType
     * <em>Attribute Type</em>}' attribute.
     */
    void unsetAttributeType();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader#getAttributeType
     * <em>Attribute Type</em>}' attribute is set.
     */
    boolean isSetAttributeType();

}
