package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.risk.service.util.EPMRiskConstants;

import java.util.Map;

/**
 * This class contains the data and methods needed to create a risk category.
 * It extends the RPCAbstractData class and implements the methods that are
 * specific for a risk category.
 */
public class RPCRiskCategory extends RPCAbstractData {
  //it is called riskcategory with no blank space
  // do not change below
  public static final String completeURI = "resources/riskcategory";

  private IEPMService epmService;

  /**
   * A null field means unset: it is neither sent on create nor checked by validateObject.
   */
  public String name;
  public String desc;

  /**
   * Creates an empty risk category bound to the given service
   */
  public RPCRiskCategory(IEPMService epmService) 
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
    
    // An empty name is left out just like a null one.
    if (name != null && name.length() > 0) {
      ParametersMapUtil.addParameter(params, EPMRiskConstants.FIELD_IDENTIFIERS.RISKCATEGORY.NAME, name);
    }
    // Only null is skipped, so an empty description is still sent and later compared.
    if (desc != null) {
      ParametersMapUtil.addParameter(params, EPMRiskConstants.FIELD_IDENTIFIERS.RISKCATEGORY.DESCRIPTION, desc);
    }   
    
    return params;
  }
    
  /**
   * This method create the objects described in the instance data fields by
   * sending Post request to the server.
   */
  final protected EPMResponse create() throws Exception {
    return create(RPCRiskCategory.completeURI, epmService);  
  }
    
  /**
   * Reads the object back from the server and checks that its fields match
   * the instance data fields.
   */
  @Override
  final protected void validateObject(String uri) throws Exception {
    EPMRequest request = new EPMGETRequest("text/json");
    
    EPMResponse response = epmService.get(uri, request);

    if (response.isSuccessful() == false) {
      throw new Exception("Cannot get " + uri); 
    }

    // A response with no riskcategory object fails validation.
    Map thisObject = getObject(response, "riskcategory");
    if (thisObject == null) {
      throw new Exception("Cannot get riskcategory from " + uri);
    }    

    // These skip rules match createParams, so only the fields that were sent get compared.
    if (name != null && name.length() > 0) {
      String attrvalue = (String)thisObject.get(EPMRiskConstants.FIELD_IDENTIFIERS.RISKCATEGORY.NAME);
      // The match is exact and case-sensitive. The attribute must come back as a String, or the
      // cast or compareTo throws before this message.
      if(attrvalue.compareTo( name) != 0 ) {
        throw new Exception(" Problem with " + EPMRiskConstants.FIELD_IDENTIFIERS.RISKCATEGORY.NAME + " creating " + uri);
      }    
    }

    if (desc != null ) {
      String attrvalue = (String)thisObject.get(EPMRiskConstants.FIELD_IDENTIFIERS.RISKCATEGORY.DESCRIPTION);
      if(attrvalue.compareTo( desc) != 0 ) {
        throw new Exception(" Problem with " + EPMRiskConstants.FIELD_IDENTIFIERS.RISKCATEGORY.DESCRIPTION + " creating " + uri);
      }    
    }
  }
}
