// Stand-in for the host team server: the links a link query returns.
package com.ibm.team.links.common;

import java.util.Collection;

public interface ILinkCollection extends Collection<ILink> {
}
