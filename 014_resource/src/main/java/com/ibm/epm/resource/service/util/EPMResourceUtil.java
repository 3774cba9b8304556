/*
 * Static helpers for EPM resources: one follows a user's Calendar link through the EPM server, and
 * the other parses a string into the repository's JSON object.
 */
package com.ibm.epm.resource.service.util;

import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;

public class EPMResourceUtil {
 
  /**
   * Returns the first resource on the user's "Calendar" link, or null for a user with no linked
   * calendar.
   */
  public static IEPMResourceHandle getUserCalendar(IEPMResourceHandle userHandle, IEPMServer epmServer) throws EPMException{
    IResourceDefinition resourceDefinition = userHandle.getResourceDefinition();
    ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion("Calendar");
    IEPMResourceHandle[] linkedResources = epmServer.getLinkedResources(userHandle, linkDefinition);
    
    // Only the first linked resource is returned, even if the link holds several.
    return linkedResources == null ? null : linkedResources[0];
  }
  
  public static com.ibm.team.repository.common.json.JSONObject parseJSON(String clientProperties) throws EPMException {
    com.ibm.team.repository.common.json.JSONObject jsonObj;
    try {
      // Any exception from parsing, such as one caused by malformed JSON text, is wrapped in an
      // EPMException, so callers handle a single exception type.
      jsonObj = com.ibm.team.repository.common.json.JSONObject.parse(new java.io.StringReader(clientProperties));
    }
    catch (Exception ex) {
      throw new EPMException(ex);
    }
    
    return jsonObj;
  }
}
