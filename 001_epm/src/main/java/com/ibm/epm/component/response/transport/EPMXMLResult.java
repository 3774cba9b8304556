package com.ibm.epm.component.response.transport;

import org.w3c.dom.Document;

/**
 * An EPMXMLResult represents the result of an EPM Service. The data is in an xml format.
 */
public final class EPMXMLResult extends EPMResult
{
    private Document xmlDocument;

    /**
     * Constructor. Sets the document for this EPMResult.
     * @param document The XML document representing the result for this.
     */
    public EPMXMLResult(Document document)
    {
        // The document is held by reference, so changes made through getDocument are seen by every
        // holder of this result.
        xmlDocument = document;
    }

    /**
     * Returns the document associated with this result.
     * @return The document associated with this result.
     */
    public Document getDocument()
    {
        return xmlDocument;
    }

}
