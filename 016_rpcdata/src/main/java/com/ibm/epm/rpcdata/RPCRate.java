/*
 * Carries the name, description, cost rate and selling rate for a financial rate, turns them into
 * request parameters for the inherited create call on resources/rates, and confirms that a fetched
 * rate matches them. Rates are kept as strings, so they reach the request exactly as the caller
 * wrote them. validateObject fetches the URI as JSON and takes the object under the rate key. It
 * compares text fields exactly but normalises numeric fields on both sides through double, so
 * formatting differences alone do not fail the check. Set the public fields before calling either
 * method.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Represents the request response pair data for a rate.
 * 
 */
public class RPCRate extends RPCAbstractData {

	public static final String completeURI = "resources/rates";
	public static final String RATE_2 = "rate";

	private IEPMService epmService;
	
	public String name;
	public String desc;
	/**
	 * Sent verbatim and parsed with Double.parseDouble only during validation, so a non-numeric
	 * value is accepted here but makes validation throw NumberFormatException.
	 */
	public String costStr;
	public String sellingStr;
	
	double cost;
	double selling;
	
	public RPCRate(IEPMService epmService) {
		super();
		this.epmService = epmService;
	    name = null;
	    desc = null;
	    costStr = null;
	    sellingStr = null;
		
	}
	

	@Override
	protected Map<String, String[]> createParams() {
		Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
		
		if (name != null && name.length() > 0) {
			ParametersMapUtil.addParameter(params, EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.NAME, name);
		}

		if (desc != null) {
			ParametersMapUtil.addParameter(params, EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.DESCRIPTION, desc);
		}

		if (costStr != null) {
			ParametersMapUtil.addParameter(params, EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.COST_RATE, costStr);
		}

		if (sellingStr != null) {
			ParametersMapUtil.addParameter(params, EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE, sellingStr);
		}

		return params;
	}

	protected final EPMResponse create() throws Exception {
		return create(completeURI, epmService);
	}
	
	@Override
	protected final void validateObject(String uri) throws Exception {

		EPMRequest request = new EPMGETRequest("text/json");
    	EPMResponse response = epmService.get(uri, request);
    	if (!response.isSuccessful()) {
    		throw new Exception("Cannot get " + uri);
    	}

	    Map thisObject = getObject(response, RATE_2);
		if (thisObject == null) {
    		throw new Exception("Cannot get " + RATE_2 + " from " + uri);
		}
		
		if (name != null && name.length() > 0) {
			String attrvalue = (String) thisObject.get(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.NAME);
			if (attrvalue.compareTo(name) != 0) {
	    		throw new Exception(" Problem with " + EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.NAME + " creating " + uri);
			}
		}
		if (desc != null) {
			String attrvalue = (String) thisObject.get(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.DESCRIPTION);
			if (attrvalue.compareTo(desc) != 0) {
	    		throw new Exception(" Problem with " + EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.DESCRIPTION + " creating " + uri);
			}
		}

		if (costStr != null) {
			// The server value arrives as a BigDecimal whose scale may differ from the input, so
			// both sides go through Double.toString. For example, a returned 12.50 and an input of
			// "12.5" or "12.50" all become "12.5" and match.
			BigDecimal numvalue = (BigDecimal) thisObject.get(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.COST_RATE);
			String numStr = numvalue.toString();
			Double numDbl = Double.parseDouble(numStr);
			numStr = numDbl.toString();
			Double tmpDbl = Double.parseDouble(costStr);
			String tmpStr = tmpDbl.toString();
			if (tmpStr.compareTo(numStr) != 0) {
	    		throw new Exception(" Problem with " + EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.COST_RATE + " creating " + uri);
			}
		}
		
		// The selling rate is normalised and compared the same way as the cost rate.
		if (sellingStr != null) {
			BigDecimal numvalue = (BigDecimal) thisObject.get(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE);
			String numStr = numvalue.toString();
			Double numDbl = Double.parseDouble(numStr);
			numStr = numDbl.toString();
			Double tmpDbl = Double.parseDouble(sellingStr);
			String tmpStr = tmpDbl.toString();
			if (tmpStr.compareTo(numStr) != 0) {
	    		throw new Exception(" Problem with " + EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE + " creating " + uri);
			}
		}
	}

}
