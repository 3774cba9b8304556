// Stand-in for the host team server: creates new, unsaved links.
package com.ibm.team.links.common.factory;

import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.internal.links.LinksFactory;

public interface ILinkFactory {
	ILinkFactory INSTANCE = LinksFactory.eINSTANCE;

	ILink createLink(String linkTypeId, IReference source, IReference target);
}
