// Stand-in for the host team server: a link end that names a URI.
package com.ibm.team.links.common;

import java.net.URI;

public interface IURIReference extends IReference {
	URI getURI();
}
