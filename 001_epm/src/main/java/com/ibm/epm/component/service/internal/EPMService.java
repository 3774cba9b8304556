/*
 * Routes EPM requests to a handler obtained from the shared EPMFactory. Requests arrive either as
 * raw HTTP calls through the perform_* methods or as in-process calls through get, post, put and
 * delete. activate must run before any request, because it is where the factory field is set, and
 * deactivate shuts that factory down. Every request follows the same order: build a
 * MessageContext, look up its handler, run the service only if the license check passes, then
 * compose the response. On the HTTP path an EPMException becomes an error status on the servlet
 * response; on the in-process path it is written into the returned EPMResponse instead of being
 * thrown.
 */
package com.ibm.epm.component.service.internal;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.internal.EPMUtil;
import com.ibm.team.repository.common.ILicenseService;
import com.ibm.team.repository.common.LicenseNotGrantedException;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.service.TeamRawService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;

/**
 * A raw team service that also serves the IEPMService in-process API, with both paths sharing the
 * handleRequest flow.
 */
@SuppressWarnings("restriction")
public class EPMService extends TeamRawService implements IEPMService {

  private final static Log log = LogFactory.getLog(EPMService.class.getName());

  /**
   * Set only in activate, so every request path and deactivate depend on activate having run
   * first.
   */
  private EPMFactory epmFactory = null;

  public EPMService() {
    super();
  }

  /**
   * Obtains the singleton factory and activates it with this service and the repository URL. It
   * then reports the startup outcome from the factory's list of extension load failures. Each
   * entry is an array whose first three elements fill the FAILED_TO_LOAD_EXTENSION message.
   */
  public void activate() {
    epmFactory = EPMFactory.getEPMFactory();
    epmFactory.activate(this, getRepositoryURL());
    // Any recorded failure turns the startup message into a warning, and the per-extension details
    // are written only when debug logging is on.
    if (epmFactory.fFailureExtensions != null && epmFactory.fFailureExtensions.size() > 0) {
      if (log.isWarnEnabled()) {
        log.warn(MessagingUtil.generateMessage(Messages.INSTANCE, "SERVER_STARTED_WITH_ERRORS",
                "IBM Rational Project Conductor"));
      }
      
      if (log.isDebugEnabled()) {
        for (String[] failureExtensions : epmFactory.fFailureExtensions) {
          log.debug(MessagingUtil.generateMessage(Messages.INSTANCE, "FAILED_TO_LOAD_EXTENSION",
                  "IBM Rational Project Conductor", failureExtensions[0], failureExtensions[1],
                  failureExtensions[2]));
        }
      }
    } else {
      if (log.isInfoEnabled()) {
        log.info(MessagingUtil.generateMessage(Messages.INSTANCE, "SERVER_STARTED_SUCCESFULLY",
                "IBM Rational Project Conductor"));
      }
    }
    
    // no longer need to hold on to this
    if (epmFactory.fFailureExtensions != null) {
      epmFactory.fFailureExtensions.clear();
    }
  }

  /**
   * Stops the factory set by activate, then logs the stop message at info level.
   */
  public void deactivate() {
    epmFactory.deActivate();
    if (log.isInfoEnabled()) {
      log.info(MessagingUtil.generateMessage(Messages.INSTANCE, "SERVER_STOPPED",
              "IBM Rational Project Conductor"));
    }
  }

  public void perform_GET(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
    handleRequest(uri, request, response, "get");
  }

  /**
   * HEAD is passed to the handler as its own request type "head" rather than being mapped to
   * "get".
   */
  public void perform_HEAD(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
    handleRequest(uri, request, response, "head");
  }

  /**
   * A POST whose query string contains "DELETE" anywhere runs as a delete. For example
   * "?method=DELETE" gives "delete", while "?x=deleted" gives "post" because the match is
   * case-sensitive.
   */
  public void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
    if (isDelete(request)) {
      handleRequest(uri, request, response, "delete");
    } else {
      handleRequest(uri, request, response, "post");
    }
  }

  public void perform_PUT(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
    handleRequest(uri, request, response, "put");
  }

  public void perform_DELETE(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
    handleRequest(uri, request, response, "delete");
  }

  public EPMResponse get(String uri, EPMRequest request) {
    return handleRequest(uri, request, "get");
  }

  public EPMResponse post(String uri, EPMRequest request) {
    return handleRequest(uri, request, "post");
  }
  
  public EPMResponse put(String uri, EPMRequest request) {
    return handleRequest(uri, request, "put");
  }

  public EPMResponse delete(String uri, EPMRequest request) {
    return handleRequest(uri, request, "delete");
  }

  /**
   * An EPMException from creating the context, finding the handler, running the service or
   * composing the response is logged and sent as the exception's HTTP status code.
   */
  private void handleRequest(String uri, HttpServletRequest request, HttpServletResponse response, String requestType) throws IOException {
    try {
      MessageContext messageContext = epmFactory.createMessageContext(uri, request, response, requestType);
      EPMHandler epmHandler = invokeHandler(messageContext);
      // When the license is missing, isLicenseGranted has already recorded the error in the
      // context, so only the service run is skipped and composeResponse still writes a response
      // carrying that error.
      if (isLicenseGranted(messageContext)) {
        epmHandler.runService(requestType, messageContext);
      }
      epmHandler.composeResponse(messageContext);
    } catch (EPMException e) {
      handleException(response, e);
    }
  }
  
  /**
   * Uses two nested try blocks. The inner catch has a context, so the error is recorded into that
   * context's EPMResponse. The outer catch covers a failure of createMessageContext itself, where
   * no context exists, so a fresh response holding an error result is built.
   */
  private EPMResponse handleRequest(String uri, EPMRequest request, String requestType) {
    try {
      MessageContext messageContext = epmFactory.createMessageContext(uri, request);
      try {
        // In-process requests must not carry a resourceId or an ancestors map. Either one fails
        // the call with that message key before any handler is looked up.
        if (!validateRequest(request)) {
          EPMException e = EPMServerExceptionUtil.returnEPMException(
                  "INTEGRATION_REQUEST_SHOULDNT_CONTAIN_RESOURCEID_ANCESTORMAP");
          throw e;
        }
        EPMHandler epmHandler = invokeHandler(messageContext);
        if (isLicenseGranted(messageContext)) {
          epmHandler.runService(requestType, messageContext);
        }
        epmHandler.composeResponse(messageContext);
        return messageContext.getEPMResponse();
      } catch (EPMException e) {
        handleException(messageContext, e);
        return messageContext.getEPMResponse();
      }
    } catch (EPMException e) {
      EPMResponse response = EPMUtil.buildEPMResponse();
      response.setResult(EPMUtil.createErrorResult(e));
      return response;
    }
  }

  /**
   * Delegates to the factory; an EPMException from the lookup propagates to the caller's catch.
   */
  private EPMHandler invokeHandler(MessageContext messageContext) throws EPMException {
    EPMHandler epmHandler = epmFactory.getHandler(messageContext);
    return epmHandler;
  }
  
  /**
   * A request is valid only when both values are null. A non-null ancestors map, even an empty
   * one, makes it invalid.
   */
  private boolean validateRequest(EPMRequest request) {
    boolean valid = true;
    if (request.getResourceId() != null) {
      valid = false;
    } else if (request.getAncestorsMap() != null) {
      valid = false;
    }
    return valid;
  }
  
  /**
   * Asserts the license on every request. A LicenseNotGrantedException is wrapped, recorded in the
   * context and turned into false; any other exception propagates.
   */
  private boolean isLicenseGranted(MessageContext messageContext) {
    try {
      ILicenseService ls = (ILicenseService)getService(ILicenseService.class);
      ls.assertLicense("com.ibm.epm.server.support");
      return true;
    } catch (LicenseNotGrantedException e) {
      EPMException e2 = EPMServerExceptionUtil.returnEPMException("LICENSE_NOT_GRANTED", e);
      EPMUtil.handleEPMException(e2, messageContext);
      return false;
    }
  }
  
  /**
   * A null exception is ignored; otherwise it is logged at error level and its status code is sent
   * with sendError.
   */
  private void handleException(HttpServletResponse response, EPMException e) throws IOException {
    if (e != null) {
        log.error(e.getMessage(), e);
        response.sendError(e.getHttpStatusCode());
    } 
  }
  
  private void handleException(MessageContext messageContext, EPMException e) {
    EPMUtil.handleEPMException(e, messageContext);
  }

  private boolean isDelete(HttpServletRequest request) {
    boolean isDelete = false;
    String queryString = request.getQueryString();

    if (queryString != null && queryString.contains("DELETE")) {
      isDelete = true;
    }
    return isDelete;
  }
}
