// Stand-in for the host team server: base of the raw REST services, which answer HTTP requests themselves.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.transport.ITeamRestService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The HTTP server routes a request to the perform method of its verb, with the path that follows
 * the service's name; a verb the service does not override is answered 405.
 */
public abstract class TeamRawService extends AbstractService implements ITeamRestService {
	public void perform_GET(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
	}

	public void perform_HEAD(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
	}

	public void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
	}

	public void perform_PUT(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
	}

	public void perform_DELETE(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
	}
}
