package com.ibm.epm.component.resource.handlers.internal;

import com.ibm.epm.component.resource.generator.IEPMResourceGenerator;
import com.ibm.epm.component.resource.generator.UrlEncodedEPMResourceGenerator;

/**
 * The format handler that reads the resource from the POST parameters of an HTML form
 * (application/x-www-form-urlencoded) and answers in JSON, as the callers that post forms read it.
 */
public class EPMPostParamsHandler extends AbstractEPMInternalResourceHandler
{
    /**
     * A singleton instance of this handler
     */
    public static final EPMPostParamsHandler INSTANCE = new EPMPostParamsHandler();

    private EPMPostParamsHandler()
    {
    }

    protected String getResourceFormat()
    {
        return "text/json";
    }

    protected IEPMResourceGenerator getResourceGenerator()
    {
        return UrlEncodedEPMResourceGenerator.INSTANCE;
    }
}
