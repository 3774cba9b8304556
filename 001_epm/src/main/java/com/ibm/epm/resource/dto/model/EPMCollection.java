package com.ibm.epm.resource.dto.model;

import java.util.List;

/**
 * There is no setter for links. Callers change the list returned by getLinks in place, and
 * unsetLinks resets it.
 */
public interface EPMCollection {
    /**
     * Returns the value of the '<em><b>Links</b></em>' reference list.
     */
    List getLinks();

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.EPMCollection#getLinks <em>Links</em>}' reference list.
     */
    void unsetLinks();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.EPMCollection#getLinks <em>Links</em>}' reference
     * list is set.
     */
    boolean isSetLinks();

}
