/*
 * Holds the attributes of one charge code and posts them as form parameters to the charge codes
 * resource. The caller sets the public fields and calls create(), which builds the map in
 * createParams and sends it with the inherited POST routine. validateObject GETs a given URI with
 * the same service, takes the nested charge code map and throws on the first set field that
 * differs. A null field is neither posted nor checked, and name is also skipped when empty.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;

import java.util.Map;

public class RPCChargeCode extends RPCAbstractData {

	public static final String completeURI = "resources/chargecodes";  //$NON-NLS-1$
	/**
	 * Key under which the returned JSON nests the charge code's attributes.
	 */
	public static final String CHARGE_CODE_2 = "chargecode";
	private IEPMService epmService;
	
	
	public String name;
	public String desc;
	public String code;
    public String parent;
    /**
     * A boolean held as text; it is posted unchanged and compared case-insensitively with the
     * returned flag.
     */
    public String isCategory;

	    
    public RPCChargeCode(IEPMService epmService)
    {
    	this.epmService = epmService;
    	name=null;
    	desc=null;
    	code=null;
        parent=null;
        isCategory=null;
    }
    
	@Override
	protected Map<String, String[]> createParams() {

    	Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
    	
    	// Only name skips an empty string; an empty desc, code or parent is still posted and later
    	// compared.
    	if (name != null && name.length() > 0) {
    		ParametersMapUtil.addParameter(params, EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.NAME, name);
    	}
        
    	if (desc != null) {
    		ParametersMapUtil.addParameter(params, EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.DESCRIPTION, desc);
    	}
    	if (code != null) {
    		ParametersMapUtil.addParameter(params, EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.CODE, code);
    	}
    	if (parent != null) {
    		ParametersMapUtil.addParameter(params, EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.PARENT, parent);
    		// The parent is sent under two keys; validateObject reads it back from the
    		// "ParentChargeCode" entry only.
    		ParametersMapUtil.addParameter(params, "ParentChargeCode", parent);
    	}
    	if (isCategory != null) {
    		ParametersMapUtil.addParameter(params, EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.ACCOUNTHEAD, isCategory);
    	}

        
    	return params;
	}

	protected final EPMResponse create() throws Exception 
	{
		return create(completeURI, epmService) ;
	}

	
	/**
	 * Returns normally only when every set field matches the charge code read back from uri.
	 */
	protected final void validateObject(String uri) throws Exception
	{
		EPMRequest request = new EPMGETRequest("text/json");  //$NON-NLS-1$
		EPMResponse response = epmService.get(uri, request);
	    				
	    if (!response.isSuccessful()) {
	    	throw new Exception("Cannot get " + uri);
	    }
	    Map thisObject = getObject(response, CHARGE_CODE_2);
	    if (thisObject == null) {
	    	throw new Exception("Cannot get chargecode from " + uri);
	    }
	    
	    if (name != null && name.length() > 0) {
	    	String attrvalue = (String)thisObject.get(EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.NAME);
	    	if (attrvalue.compareTo(name) != 0) {
			 throw new Exception(" Problem with "+EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.NAME+" creating "+uri);
	    	}
		}
	    if (desc != null) {
	    	String attrvalue = (String)thisObject.get(EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.DESCRIPTION);
	    	if (attrvalue.compareTo(desc) != 0) {
			 throw new Exception(" Problem with "+EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.DESCRIPTION+" creating "+uri);
	    	}
		}
	    if (code != null) {
	    	String attrvalue = (String)thisObject.get(EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.CODE);
	    	if (attrvalue.compareTo(code) != 0) {
			 throw new Exception(" Problem with "+EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.CODE+" creating "+uri);
	    	}
		}
	    if (parent != null) {
	    	// The parent comes back as a nested map, so parent must hold the same relative href
	    	// the response reports.
	    	Map parObj = (Map)thisObject.get("ParentChargeCode");
	    	String attrvalue = (String)parObj.get("relativeHref");
	    	if (attrvalue.compareTo(parent) != 0) {
	    		throw new Exception(" Problem with "+"ParentChargeCode"+" creating "+uri);
	    	}
		}
	    
	    if (isCategory != null) {
	    	// The response gives the flag as a Boolean; lowercasing both sides lets an isCategory
	    	// of "True" or "TRUE" match true.
	    	Boolean boolvalue = (Boolean)thisObject.get(EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.ACCOUNTHEAD);
	    	String attrvalue = boolvalue.toString().toLowerCase();
	    	if (attrvalue.compareTo(isCategory.toLowerCase()) != 0) {
			 throw new Exception(" Problem with "+EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.ACCOUNTHEAD+" creating "+uri);
	    	}
		}
	
	}

	
 

}
