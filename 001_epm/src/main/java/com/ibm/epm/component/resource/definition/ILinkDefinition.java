package com.ibm.epm.component.resource.definition;

/**
 * Describes a Link resource implementation with type and location
 * information.
 */
public interface ILinkDefinition  extends IBasicDefinition {
    
    // Dispositions of the link with respect to the resource.
    public interface RELATION_TYPE {
        /**
         * Values of the rel tag that describe how a link relates to its resource.
         */
        public static final String EDIT = "edit";
        public static final String ADD = "add";
        public static final String DEL = "del";
        public static final String EXTERNAL = "external";
    }
    
    /**
     * Element or attribute names under which the parts of a link are written. The absolute and
     * relative hrefs are separate tags.
     */
    public static final String TITLE_TAG = "title";
    public static final String HREF_TAG = "absoluteHref";
    public static final String RELATIVE_HREF_TAG = "relativeHref";
    public static final String RELATION_TAG = "rel";
    public static final String IDREF_TAG = "idref";
    public static final String UIREF_TAG = "uiHref";
    
    /**
     * @return the id of the link.
     */
    String getId();
    
    /**
     * Tells whether the link belongs on the "to" side in the relationship 
     * represented.
     * 
     * "to" is used here to denote the resource to which this link points.
     * "from" denotes the resource whose state was represented by this link.
     * 
     * @return
     *     true if the link is physically contained in the "to" resource.
     */
    boolean isSourceToTarget();    
}
