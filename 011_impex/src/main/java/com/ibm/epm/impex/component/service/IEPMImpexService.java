package com.ibm.epm.impex.component.service;

import com.ibm.team.repository.common.transport.ITeamRestService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Raw REST service of the MS Project import and export: GET exports a project, POST validates or
 * imports an upload.
 */
public interface IEPMImpexService extends ITeamRestService {
	public void perform_GET(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException;
	public void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException;
}
