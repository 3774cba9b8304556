package com.ibm.epm.risk.component.service;

/**
 * Interface for a service to communicate with the risk component.
 * The risk component can be accessed with the risk component service {@link IEPMRiskComponentService}
 */
public interface IEPMRiskComponentService 
{
	/**
	 * Gets the service for the risk component passed by class 
	 * @param <T> the type
	 * @param theClass the service class of the risk component 
	 * @return the service for the risk component passed by class
	 */
	public <T> T getService(Class<T> theClass);
}
