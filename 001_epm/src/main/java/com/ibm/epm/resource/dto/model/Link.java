package com.ibm.epm.resource.dto.model;

/**
 * Three string attributes, href, related href and title, have feature IDs 0, 1 and 2, so
 * LINK_FEATURE_COUNT is 3. A new attribute here needs a new feature ID and a larger count in
 * ResourcePackage. Each attribute is unsettable on its own.
 */
public interface Link {
    /**
     * Returns the value of the '<em><b>Href</b></em>' attribute.
     */
    String getHref();

    /**
     * Sets the value of the '{@link com.ibm.epm.resource.dto.model.Link#getHref <em>Href</em>}' attribute.
     */
    void setHref(String value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.Link#getHref <em>Href</em>}' attribute.
     */
    void unsetHref();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.Link#getHref <em>Href</em>}' attribute is set.
     */
    boolean isSetHref();

    /**
     * Returns the value of the '<em><b>Related Href</b></em>' attribute.
     */
    String getRelatedHref();

    /**
     * Sets the value of the '{@link com.ibm.epm.resource.dto.model.Link#getRelatedHref <em>Related Href</em>}' attribute.
     */
    void setRelatedHref(String value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.Link#getRelatedHref <em>Related Href</em>}' attribute.
     */
    void unsetRelatedHref();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.Link#getRelatedHref <em>Related Href</em>}' attribute is set.
     */
    boolean isSetRelatedHref();

    /**
     * Returns the value of the '<em><b>Title</b></em>' attribute.
     */
    String getTitle();

    /**
     * Sets the value of the '{@link com.ibm.epm.resource.dto.model.Link#getTitle <em>Title</em>}' attribute.
     */
    void setTitle(String value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.resource.dto.model.Link#getTitle <em>Title</em>}' attribute.
     */
    void unsetTitle();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.resource.dto.model.Link#getTitle <em>Title</em>}' attribute is set.
     */
    boolean isSetTitle();

}
