package com.ibm.epm.component.resource.handlers.internal;

import com.ibm.epm.component.resource.generator.IEPMResourceGenerator;
import com.ibm.epm.component.resource.generator.XMLEPMResourceGenerator;

/**
 * The format handler that reads the resource from an XML document and answers in XML (the default format).
 */
public class EPMXMLResourceHandler extends AbstractEPMInternalResourceHandler
{
    /**
     * A singleton instance of this handler
     */
    public static final EPMXMLResourceHandler INSTANCE = new EPMXMLResourceHandler();

    private EPMXMLResourceHandler()
    {
    }

    protected String getResourceFormat()
    {
        return "application/xml";
    }

    protected IEPMResourceGenerator getResourceGenerator()
    {
        return XMLEPMResourceGenerator.INSTANCE;
    }
}
