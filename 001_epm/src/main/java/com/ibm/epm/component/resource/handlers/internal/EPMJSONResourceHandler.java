package com.ibm.epm.component.resource.handlers.internal;

import com.ibm.epm.component.resource.generator.IEPMResourceGenerator;
import com.ibm.epm.component.resource.generator.JSONEPMResourceGenerator;

/**
 * The format handler that reads the resource from a JSON object and answers in JSON.
 */
public class EPMJSONResourceHandler extends AbstractEPMInternalResourceHandler
{
    /**
     * A singleton instance of this handler
     */
    public static final EPMJSONResourceHandler INSTANCE = new EPMJSONResourceHandler();

    private EPMJSONResourceHandler()
    {
    }

    protected String getResourceFormat()
    {
        return "text/json";
    }

    protected IEPMResourceGenerator getResourceGenerator()
    {
        return JSONEPMResourceGenerator.INSTANCE;
    }
}
