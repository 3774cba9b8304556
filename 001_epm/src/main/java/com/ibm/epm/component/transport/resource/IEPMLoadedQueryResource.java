/*
 * Loaded resource from a query that also exposes its expanded links, each mapped to further loaded
 * query resources, so results can nest.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;

import java.util.List;
import java.util.Map;

public interface IEPMLoadedQueryResource extends IEPMLoadedResource {
	/**
	 * @return map of expanded links
	 * @throws EPMException 
	 */
	public Map<ILinkDefinition, List<IEPMLoadedQueryResource>> getExpandedLinks() throws EPMException;
}
