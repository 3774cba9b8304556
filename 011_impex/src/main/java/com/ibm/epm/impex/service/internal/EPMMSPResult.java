/*
 * Extends the EPM result so a handler can carry a project's XML document on to the response
 * composer.
 */
package com.ibm.epm.impex.service.internal;

import com.ibm.epm.component.response.transport.EPMResult;

import org.w3c.dom.Document;

public class EPMMSPResult extends EPMResult {
    
    private Document projectXML = null;

    public void setProjectXML(final Document projectXML) {
        this.projectXML = projectXML;
    }

    public Document getProjectXML() {
        return this.projectXML;
    }

}
