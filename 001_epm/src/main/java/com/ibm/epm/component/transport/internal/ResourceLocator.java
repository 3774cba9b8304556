package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Immutable.
 */
public class ResourceLocator {
	private final String _repoUri;

	/**
	 * Can be null.
	 */
	private final String _relativeUri;

	/**
	 * With both fields null, toAbsoluteUri always throws.
	 */
	protected ResourceLocator() {
		_repoUri = null;
		_relativeUri = null;
	}

	public ResourceLocator(String relativeURI, String repositoryUri)
			throws EPMException {
		// One leading slash is removed and trimTrailingSlash removes one trailing separator. For
		// example, "/a/b/" becomes "a/b".
		if (relativeURI.startsWith("/"))
			relativeURI = relativeURI.substring(1);

		_relativeUri = trimTrailingSlash(relativeURI);
		_repoUri = trimTrailingSlash(repositoryUri);
	}

	private String trimTrailingSlash(String uri) {
		if (uri == null)
			return uri;

		if (uri.endsWith("/") || uri.endsWith("\\")) {
			int len = uri.length();
			// A lone "/" or "\" becomes an empty string.
			if (len > 1)
				return uri.substring(0, len - 1);
			else
				return new String();
		}

		return uri;
	}

	/**
	 * If this object represents an absolute Uri, returns a URI for accessing
	 * the resource.
	 * 
	 * @return URI for accessing the resource represented by this object.
	 * @throws EPMException
	 */
	public URI toAbsoluteUri() throws EPMException {
		if (_repoUri == null) {
			EPMException e = EPMServerExceptionUtil.returnEPMException("LOCATION_NOT_CONSTRUCTED_WITH_ABSOLUTE_LOCATION_INFO");
			throw e;
		}

		// Build the location path under the repository uri's path.
		URI uri = null;
		try {
			uri = new URI(_repoUri);
		} catch (URISyntaxException e) {
			throw new EPMException(e);
		}

		String fullPath = null;
		String basePath = trimTrailingSlash(uri.getPath());
		// For example, repository path /ccm with relative "a/b" gives /ccm/epm/resources/a/b. An
		// empty relative part gives /ccm/epm/resources.
		fullPath = new StringBuilder(String.valueOf(basePath)).append("/").append("epm")
				.append("/").append("resources").toString();
		if (_relativeUri.length() > 0)
			fullPath = new StringBuilder(fullPath).append("/").append(
					_relativeUri).toString();

		try {
			// The repository URI's query and fragment are not carried over.
			return new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(),
					uri.getPort(), fullPath, null, null);
		} catch (URISyntaxException e) {
			throw new EPMException(e);
		}
	}
}
