package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;

import java.util.Map;

/**
 * This class contains the data and methods needed to create a time code
 * object. It extends the RPCAbstractData class and implements the methods that
 * are specific for a time code object.
 */
public class RPCTimeCode extends RPCAbstractData {
  
  public static final String completeURI = "resources/timecodes";
  public static final String TIME_CODE_2 = "timecode";
  private IEPMService epmService;

  /**
   * A null field means unset. Only name also treats an empty string as unset. Empty desc, code or
   * parent values are sent and compared.
   */
  public String name;
  public String desc;
  public String code;
  public String parent;
  
  /**
   * Creates an empty time code bound to the given service
   */
  public RPCTimeCode(IEPMService epmService) 
  {
    this.epmService = epmService;
    
    name = null;
    desc = null;
    code = null;
    parent = null;
  }
  
  /**
   * Creates the params uses in the POST request
   */
  @Override
  protected Map<String, String[]> createParams() {
    Map<String, String[]> params = ParametersMapUtil.createEmptyMap();

    if (name != null && name.length() > 0) {
      ParametersMapUtil.addParameter(params, EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME, name);
    }
    if (desc != null) {
      ParametersMapUtil.addParameter(params, EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.DESCRIPTION, desc);
    } 
    if (code != null) {
      ParametersMapUtil.addParameter(params, EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.CODE, code);
    }
    // parent must be in the form the server later reports as ParentTimeCode.relativeHref, because
    // validateObject compares against that and not against the PARENT field.
    if (parent != null) {
      ParametersMapUtil.addParameter(params, EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.PARENT, parent);
      // the parent is also sent under the ParentTimeCode key
      ParametersMapUtil.addParameter(params, "ParentTimeCode", parent);
    }

    return params;
  }
  
  /**
   * This method create the objects described in the instance data fields by
   * sending Post request to the server.
   */
  final protected EPMResponse create() throws Exception {
    return create(RPCTimeCode.completeURI, epmService);  
  }
    
  /**
   * Reads the object back from the server and checks that its fields match
   * the instance data fields.
   */
  @Override
  final protected void validateObject(String uri) throws Exception {
    EPMRequest request = new EPMGETRequest("text/json");
    
    EPMResponse response = epmService.get(uri, request);
    if(response.isSuccessful() == false){
      throw new Exception("Cannot get " + uri);      
    }

    // The time code is looked up under TIME_CODE_2. A missing object fails validation.
    Map thisObject = getObject(response, TIME_CODE_2);
   
    if(thisObject == null) {
      throw new Exception("Cannot get timecode from " + uri);
    }
    
    // These skip rules match createParams, so only the fields that were sent get compared.
    if (name != null && name.length() > 0) {
      String attrvalue = (String)thisObject.get(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME);
      // The match is exact and case-sensitive. The attribute must come back as a String, or the
      // cast or compareTo throws before this message.
      if(attrvalue.compareTo(this.name) != 0 ) {
        throw new Exception(" Problem with " + EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME + " creating " + uri);
      }    
    }

    if (desc != null ) {
      String attrvalue = (String)thisObject.get(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.DESCRIPTION);
      if(attrvalue.compareTo(this.desc) != 0 ) {
        throw new Exception(" Problem with " + EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.DESCRIPTION + " creating " + uri);
      }    
    }

    if (code != null ) {
      String attrvalue = (String)thisObject.get(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.CODE);
      if(attrvalue.compareTo(this.code) != 0 ) {
        throw new Exception(" Problem with " + EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.CODE + " creating " + uri);
      }    
    }
    if (this.parent != null) {    	
      // The parent comes back as a nested map rather than a String. If the response has no
      // ParentTimeCode entry, parObj is null and the next line throws.
      Map parObj = (Map)thisObject.get("ParentTimeCode");
      String attrvalue = (String)parObj.get("relativeHref");
      if(attrvalue.compareTo(this.parent) != 0 ) {
        throw new Exception(" Problem with ParentTimeCode creating " + uri);
      }    
    }
  }
}
