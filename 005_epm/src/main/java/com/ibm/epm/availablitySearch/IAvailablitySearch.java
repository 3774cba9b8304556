/*
 * REST service contract for availability search: it extends ITeamRestService and declares GET and
 * POST handlers that take the request path plus the servlet request and response, and may throw
 * IOException.
 */
package com.ibm.epm.availablitySearch;

import com.ibm.team.repository.common.transport.ITeamRestService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IAvailablitySearch extends ITeamRestService
{
    public void perform_GET(String path, HttpServletRequest request, HttpServletResponse response) throws IOException;
    public void perform_POST(String path, HttpServletRequest request, HttpServletResponse response) throws IOException;
}
