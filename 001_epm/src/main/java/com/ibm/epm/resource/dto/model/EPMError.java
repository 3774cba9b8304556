package com.ibm.epm.resource.dto.model;

/**
 * Error code and error message are independent string attributes, with feature IDs 0 and 1 in
 * ResourcePackage. Either can be unset alone, and isSet reports whether it currently holds an
 * assigned value.
 */
public interface EPMError {
    /**
     * Returns the value of the '<em><b>Error Code</b></em>' attribute.
     */
    String getErrorCode();

    /**
     * Sets the value of the '{@link com.ibm.epm.resource.dto.model.EPMError#getErrorCode <em>Error Code</em>}' attribute.
     */
    void setErrorCode(String value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.EPMError#getErrorCode <em>Error Code</em>}' attribute.
     */
    void unsetErrorCode();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.EPMError#getErrorCode <em>Error Code</em>}' attribute is set.
     */
    boolean isSetErrorCode();

    /**
     * Returns the value of the '<em><b>Error Message</b></em>' attribute.
     */
    String getErrorMessage();

    /**
     * Sets the value of the '{@link com.ibm.epm.resource.dto.model.EPMError#getErrorMessage <em>Error Message</em>}' attribute.
     */
    void setErrorMessage(String value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.EPMError#getErrorMessage <em>Error Message</em>}' attribute.
     */
    void unsetErrorMessage();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.EPMError#getErrorMessage <em>Error Message</em>}' attribute is
     * set.
     */
    boolean isSetErrorMessage();

}
