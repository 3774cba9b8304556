package com.ibm.epm.component.transport;

import com.ibm.epm.component.response.transport.EPMResult;

import java.util.Map;

/**
 * Service provider that gets a service name and parameters to return
 * an EPMResult specific to the requested service.
 */
public interface IEPMServiceProvider {

	/**
	 * Invoke the requested service, providing it with a parameters map.
	 * @param serviceName the requested service name
	 * @param parameters the request parameters, fitting to the requested service, i.e. one of:
	 * project areas, or a list of items
	 * @return an EPM result representing the services' outcome
	 * @throws EPMException
	 */
	public abstract EPMResult invokeService(String serviceName, Map<String, String[]> parameters) throws EPMException;
}
