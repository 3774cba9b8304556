package com.ibm.epm.component.response.transport;

import com.ibm.team.repository.common.json.JSONObject;

import java.util.Map;

public class EPMJSONResult extends EPMResult
{
    protected Map result;

    public EPMJSONResult(JSONObject result)
    {
        // The JSONObject is stored as a raw Map, and getResult returns this same instance.
        this.result = result;
    }

    /**
     * Returns the JSONObject associated with this result.
     * @return The JSONObject associated with this result.
     */
    public Map getResult()
    {
        return result;
    }

}
