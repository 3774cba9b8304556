// Stand-in for the host team server: the link service; its library stores and finds links.
package com.ibm.team.links.common.service;

import com.ibm.team.links.service.ILinkServiceLibrary;
import com.ibm.team.links.service.LinkServiceLibrary;
import com.ibm.team.repository.service.AbstractService;

public class LinkService extends AbstractService implements ILinkService {
	private final LinkServiceLibrary fLibrary = new LinkServiceLibrary(this);

	public Object getServiceLibrary(Class<?> libraryInterface) {
		if (libraryInterface != ILinkServiceLibrary.class) {
			throw new IllegalArgumentException("No service library " + libraryInterface.getName());
		}
		return fLibrary;
	}
}
