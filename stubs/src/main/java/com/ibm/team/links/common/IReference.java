// Stand-in for the host team server: one end of a link, an item or a URI.
package com.ibm.team.links.common;

public interface IReference {
	boolean isItemReference();

	/** The item handle of an item reference, the URI of a URI reference. */
	Object resolve();

	/** The link that holds this reference, null while it is not part of a link. */
	ILink getLink();

	/** Same item id (item references) or same URI (URI references). */
	boolean sameDetailsAs(IReference other);
}
