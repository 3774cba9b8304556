/*
 * Static helpers that read request input and copy it onto resources: parseJSON turns a string into
 * a JSONObject, isParamPresent checks a request parameter map, and the two populate methods copy
 * one keyed value from a JSONObject onto an IEPMResource through modify. Failures while parsing or
 * serialising are rethrown as EPMException.
 */
package com.ibm.epm.risk.service.util;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * This is the utility like class to give methods to handle various scenario.
 */
public class EPMRiskUtil
{
  private static final Log log = LogFactory.getLog(EPMRiskUtil.class.getName());

  /**
   * Checks if the parameter is present in the POST request.
   * 
   * @param postParams
   *          Map containing the string,string array.
   * @param paramName
   *          Parameter to check.
   * @return If parameter is present or not.
   */
  public static boolean isParamPresent(Map<String, String[]> postParams, String paramName)
  {
    // A parameter counts as present only when its key exists and maps to a non-null array with at
    // least one element; e.g. a key mapped to an empty array gives false.
    boolean isParamPresent = true;
    if (!postParams.containsKey(paramName) || postParams.get(paramName) == null || postParams.get(paramName).length < 1)
    {
      isParamPresent = false;
    }
    return isParamPresent;
  }

  
  /**
   * Absent keys leave the resource untouched; the value is cast to String, so it must be a string
   * in the JSON.
   */
  public static void populateAttribute(final IEPMResource strategyLoaded, final JSONObject params, final String attributeID) throws EPMException
  {

    if (params.containsKey(attributeID))
    {
      strategyLoaded.modify(attributeID, (String) params.get(attributeID));
      // The guard skips building the log text when tracing is off.
      if (log.isTraceEnabled())
      {
        log.trace("Attribute: " + attributeID + "\t\tValue: " + (String) params.get(attributeID));
      }
    }

  }
  
  public static void populateActionsAttribute(final IEPMResource strategyLoaded, final JSONObject params, final String attributeID) throws EPMException
  {

    if (params.containsKey(attributeID))
    {
      // Here the value must be a JSON array, and the resource receives its text form.
      JSONArray array = ((JSONArray)params.get(attributeID));
      StringWriter sw = new StringWriter();
      try {
        array.serialize(sw);
      } catch (IOException e) {
         // Wrapping keeps EPMException the only checked exception callers see.
         throw new EPMException(e);
      }
      strategyLoaded.modify(attributeID, array.toString());
    }

  }
      public static JSONObject parseJSON(String jsonString) throws EPMException
    {
      JSONObject params = null;

     
      try {
        params = JSONObject.parse(new StringReader(jsonString));
      }catch(Exception ex) {
        throw new EPMException(ex);

      }
      return params;
    }
}
