// Stand-in for the host team server: creates link ends.
package com.ibm.team.links.common.factory;

import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.IURIReference;
import com.ibm.team.links.internal.links.LinksFactory;
import com.ibm.team.repository.common.IItemHandle;

import java.net.URI;

public interface IReferenceFactory {
	IReferenceFactory INSTANCE = LinksFactory.eINSTANCE;

	/** A reference that holds a new handle of the item (an item passed in gives a handle without state id). */
	IItemReference createReferenceToItem(IItemHandle item);

	IURIReference createReferenceFromURI(URI uri);
}
