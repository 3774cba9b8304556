/*
 * Gathers the fields of a resource profile, from name and experience to one skill assignment and
 * one competency assignment with their proficiencies and a rate, and turns them into request
 * parameters for the inherited create call on resources/profile. validateObject reads a profile
 * back as JSON from the object under the profile key and compares name, description and experience
 * with the local values. Assignments and rate are sent but not compared, so a passing validation
 * says nothing about them. Each method reads the fields when it runs, so they must be set before
 * create.
 */
package com.ibm.epm.rpcdata;

import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.util.ParametersMapUtil;
import com.ibm.epm.resource.component.util.EPMResourceConstants;

import java.util.Map;

/**
 * Represents the request response pair data for a profile.
 * 
 */
public class RPCProfile extends RPCAbstractData {

	public static final String completeURI = "resources/profile";

	
	private IEPMService epmService;
	
	public String name;
	public String desc;
	public String experience;
	public String skill;
	public String competency;
	public String skillproficiency;
	public String competencyproficiency;
	public String rate;
	
	public RPCProfile(IEPMService epmService) {
		super();
		this.epmService = epmService;
	    name = null;
	    desc = null;
	    experience = null;
	    skill = null;
	    competency = null;
	    skillproficiency = null;
	    competencyproficiency = null;
	    rate = null;
		
	}
	

	@Override
	protected Map<String, String[]> createParams() {
		Map<String, String[]> params = ParametersMapUtil.createEmptyMap();
		
		if (name != null && name.length() > 0) {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME, name);
		}

		if (desc != null) {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.DESCRIPTION, desc);
		}
		if (experience != null) {
			ParametersMapUtil.addParameter(params, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.EXPERIENCE, experience);
		}
		// Rate goes under a literal key and is never read back in validateObject.
		if (rate != null) {
			ParametersMapUtil.addParameter(params, "Rate", rate);
		}
		
		// An assignment is sent only when both halves are set, packed into one value: skill "java"
		// with skillproficiency "expert" gives "skill=java,proficiency=expert". Setting only one
		// half drops the assignment without any error.
		if (skillproficiency != null && skill != null) {
			String skillstr = "skill" + "=" + skill + "," +
				"proficiency" + "=" + skillproficiency;
			ParametersMapUtil.addParameter(params, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT, skillstr);
		}
		
		// Built the same way under its own key, e.g. "competency=c1,proficiency=p3".
		if (competencyproficiency != null && competency != null) {
			String competencystr = "competency" + "=" + competency + "," +
				"proficiency" + "=" + competencyproficiency;
			ParametersMapUtil.addParameter(params, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT, competencystr);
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

	    Map thisObject = getObject(response, "profile");
		if (thisObject == null) {
    		throw new Exception("Cannot get profile from " + uri);
		}
		
		if (name != null && name.length() > 0) {
			String attrvalue = (String) thisObject.get(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME);
			if (attrvalue.compareTo(name) != 0) {
	    		throw new Exception(" Problem with " + EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME + " creating " + uri);
			}
		}
		if (desc != null) {
			String attrvalue = (String) thisObject.get(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.DESCRIPTION);
			if (attrvalue.compareTo(desc) != 0) {
	    		throw new Exception(" Problem with " + EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.DESCRIPTION + " creating " + uri);
			}
		}
		// Experience is returned as an Integer, turned back into decimal text and compared exactly
		// with the string that was sent, so "7" matches 7 but "07" or "7.0" throws.
		if (experience != null) {
			int numvalue = (Integer) thisObject.get(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.EXPERIENCE);
			if (experience.compareTo(Integer.toString(numvalue)) != 0) {
	    		throw new Exception(" Problem with " + EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.EXPERIENCE + " creating " + uri);
			}
		}
	}

}
