package com.ibm.epm.resource.dto.model;

import java.util.List;

/**
 * A name plus a reference list of links, with feature IDs 0 and 1. The list has no setter; it is
 * changed in place through getLink.
 */
public interface LinkType {
    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     */
    String getName();

    /**
     * Sets the value of the '{@link com.ibm.epm.resource.dto.model.LinkType#getName <em>Name</em>}' attribute.
     */
    void setName(String value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.LinkType#getName <em>Name</em>}' attribute.
     */
    void unsetName();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.LinkType#getName <em>Name</em>}' attribute is set.
     */
    boolean isSetName();

    /**
     * Returns the value of the '<em><b>Link</b></em>' reference list.
     */
    List getLink();

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.LinkType#getLink <em>Link</em>}' reference list.
     */
    void unsetLink();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.LinkType#getLink <em>Link</em>}' reference list is
     * set.
     */
    boolean isSetLink();

}
