package com.ibm.epm.component.registry.transport;

/**
 * 
 * <p>
 * EPM Extensions registry generic interface (NOT API)
 * </p>
 * 
 * @param <T> the plug point interface type 
 */
public interface IEPMExtensionRegistry<T> {
	
	/**
	 * Utility function that gets the extension service provider for a given uri associated with the registered extension points.
	 * 
	 * @param providerId the uri attribute value of the specific provider
	 * @return the extension service
	 * @throws EPMExtensionRegistryException if there is no provider mapped by the given providerId   
	 */
	T getExtensionService(String providerId) throws EPMExtensionRegistryException;

}
