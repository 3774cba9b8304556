// Stand-in for the host team server: the link service, which hands out its server library.
package com.ibm.team.links.common.service;

public interface ILinkService {
	/** The library of the given interface (ILinkServiceLibrary). */
	Object getServiceLibrary(Class<?> libraryInterface);
}
