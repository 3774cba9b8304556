// Stand-in for the host team server: a URI with the type of the resource it names.
package com.ibm.team.foundation.common;

import java.net.URI;

public class URIReference {
	private final URI fURI;
	private final String fType;

	public URIReference(URI uri, String type) {
		fURI = uri;
		fType = type;
	}

	public URI getURI() {
		return fURI;
	}

	public String getType() {
		return fType;
	}

	public String toString() {
		return fType + " " + fURI;
	}
}
