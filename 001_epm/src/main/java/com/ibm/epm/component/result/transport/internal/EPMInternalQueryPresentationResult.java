package com.ibm.epm.component.result.transport.internal;

import com.ibm.epm.component.response.transport.EPMResult;

/**
 * An EPMInternalQueryPresentationResult holds a query presentation object
 * (INTERNAL USE ONLY).
 */
public final class EPMInternalQueryPresentationResult extends EPMResult {

    /**
     * Null until the setter is called. The type is left open, so callers cast to whatever the
     * producer stored.
     */
    private Object queryPresentationObject;

    /**
     * Returns the query presentation object.
     * @return The query presentation object.
     */
    public Object getQueryPresentationObject() {
        return queryPresentationObject;
    }
    
    /**
     * Sets the query presentation object for this result.
     * @param presentationObject The query presentation object for this result.
     */
    public void setQueryPresentationObject(Object presentationObject) {
        this.queryPresentationObject = presentationObject;
    }

}
