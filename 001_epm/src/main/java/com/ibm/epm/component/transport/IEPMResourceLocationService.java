package com.ibm.epm.component.transport;

import com.ibm.epm.component.transport.internal.ResourceLocator;
import com.ibm.epm.resource.dto.model.Link;

public interface IEPMResourceLocationService {
    
    /**
     * Path tokens. As interface fields they are implicitly public static final and shared by every
     * implementer.
     */
    public final String SLASH = "/";

    public final String DOT = ".";

    public final String DOTDOT = "..";

    /**
     * Gets the resource locator for the given link.
     * <p>
     * Does not perform any REST, simply finds the location.
     * @param link the link to locate
     * @return a resource locator
     */
    public abstract ResourceLocator getResourceLocator(Link link) throws EPMException;

	/**
	 * Maps a resource type to the URL of its schema.
	 */
	public abstract String getSchemaURL(String resourceType) throws EPMException;
}
