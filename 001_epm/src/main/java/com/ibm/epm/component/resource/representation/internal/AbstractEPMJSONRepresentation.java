/*
 * Delivers a JSONObject built elsewhere in one of two ways. If the message context has an HTTP
 * response, writeOutput writes the object's text straight to that response's stream. Otherwise it
 * wraps the object in an EPMJSONResult and stores it on the context's EPM response.
 */
package com.ibm.epm.component.resource.representation.internal;

import com.ibm.epm.component.resource.representation.AbstractEPMResourceRepresentation;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.team.repository.common.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractEPMJSONRepresentation extends AbstractEPMResourceRepresentation {

  public void writeOutput(Object resource, MessageContext messageContext) throws EPMException {
    try {
      // Any resource that is not a JSONObject is ignored, so nothing is written or stored for it.
      if (resource instanceof JSONObject) {
        OutputStream outputStream = null;
        if (messageContext.getHttpResponse() != null) {
          outputStream = messageContext.getHttpResponse().getOutputStream();
          if (outputStream != null) {
            // The charset is named explicitly so the bytes do not depend on the platform default;
            // if the response yields no stream, nothing is written.
            outputStream.write(resource.toString().getBytes("UTF-8"));
          }
        } else {
          EPMJSONResult jsonResult = new EPMJSONResult((JSONObject) resource);
          messageContext.getEPMResponse().setResult(jsonResult);
        }
      }
    } catch (IOException e) {
      throw new EPMException(e);
    }
  }
}
