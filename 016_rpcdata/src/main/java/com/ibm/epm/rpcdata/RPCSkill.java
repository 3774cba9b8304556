/*
 * Describes a skill to create on the server and then check. createParams turns the public name and
 * desc fields into a POST parameter map, and create sends it to resources/skills through the
 * inherited create with the stored service. validateObject fetches a given URI as JSON and
 * compares the returned skill with those same fields. A null field, or an empty name, is left out
 * of both the request and the check, so the two methods must change together.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.resource.component.util.EPMResourceConstants;

import java.util.Map;

public class RPCSkill extends RPCAbstractData {

  public static final String SKILL_URI = "skills";
  /**
   * Key under which getObject looks up the skill map in the GET response.
   */
  public static final String SKILL_2 = "skill";
  public static final String completeURI = "resources/skills";

  private IEPMService epmService;

  public String name;
  public String desc;

  /**
   * Creates an empty skill bound to the given service
   */
  public RPCSkill(IEPMService epmService) 
  {
    this.epmService = epmService;
    name = null;
    desc = null;
  }
  
  /**
   * Creates the params uses in the POST request
   */
  @Override
  protected Map<String, String[]> createParams() {
    Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
    
    // An empty name is skipped like a null one, but an empty desc is still sent and later
    // compared.
    if (name != null && name.length() > 0) {
      ParametersMapUtil.addParameter(params, EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME, name);
    }
    if (desc != null) {
      ParametersMapUtil.addParameter(params, EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.SKILL_DESCRIPTION, desc);
    } 
    
    return params;
  }
    
  /**
   * This method create the objects described in the instance data fields by
   * sending Post request to the server.
   */
  final protected EPMResponse create() throws Exception {
    return create(RPCSkill.completeURI, epmService);  
  }
  
  /**
   * Reads the object back from the server and checks that its fields match
   * the instance data fields.
   */
  @Override
  final protected void validateObject(String uri) throws Exception {
    EPMRequest request = new EPMGETRequest("text/json");
    
    EPMResponse response = epmService.get(uri, request);
    // An unsuccessful GET fails validation before the body is read.
    if(response.isSuccessful() == false){
      throw new Exception("Cannot get " + uri);      
    }
    
    Map skillObj = this.getObject(response, RPCSkill.SKILL_2);
    if(skillObj == null) {
      throw new Exception("Cannot get skill from " + uri);
    }

    if (name != null && name.length() > 0) {
      String attrvalue = (String)skillObj.get(EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME);
      // compareTo returning zero means exact, case-sensitive equality, so "Java" against "java"
      // throws.
      if(attrvalue.compareTo(this.name) != 0 ) {
        throw new Exception(" Problem with " + EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME + " creating " + uri);
      }    
    }

    if (desc != null ) {
      String attrvalue = (String)skillObj.get(EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.SKILL_DESCRIPTION);
      if(attrvalue.compareTo(this.desc) != 0 ) {
        throw new Exception(" Problem with " + EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.SKILL_DESCRIPTION + " creating " + uri);
      }    
    }
  }
}
