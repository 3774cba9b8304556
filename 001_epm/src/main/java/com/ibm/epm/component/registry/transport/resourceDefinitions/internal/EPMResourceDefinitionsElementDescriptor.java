/*
 * Wraps a resource-definitions configuration element and keeps its nested resource element as a
 * descriptor. The base class drives the work and calls processChild for each child. processChild
 * picks out children whose name matches the resource element name, ignoring case, and wraps each
 * in an EPMResourceElementDescriptor that the getter then exposes.
 */
package com.ibm.epm.component.registry.transport.resourceDefinitions.internal;

import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;

import org.eclipse.core.runtime.IConfigurationElement;

public class EPMResourceDefinitionsElementDescriptor
	extends AbstractElementDescriptor
	implements IEPMResourceDefinitionsElementDescriptor {

	/**
	 * Stays null until a matching child is processed; with several matching children only the last
	 * one is kept.
	 */
	private IEPMResourceElementDescriptor resourceElementDescriptor;

	public EPMResourceDefinitionsElementDescriptor(IConfigurationElement element) {
		super (element, 
				   EPMExtensionPointsUtil.getResourceDefinitionsElement());
	}//End - constructor()

	public IEPMResourceElementDescriptor getResourceElementDescriptor() {
		return this.resourceElementDescriptor;
	}//End - getResourceElementDescriptor()

	/**
	 * The name comparison ignores case; every other child is left to the base class's handling.
	 */
	protected void processChild(IConfigurationElement element) {
		String elementName = element.getName();
		if (elementName.equalsIgnoreCase
				(EPMExtensionPointsUtil
						.getResourceElement())) {
			// then process the resource element.
			IEPMResourceElementDescriptor resourceElementDescriptor =
				new EPMResourceElementDescriptor(element);
			this.addResourceElementDescriptor(resourceElementDescriptor);
		} else {
			super.processChild(element);
		}//End - if/else
	}//End - processChild()

	private void addResourceElementDescriptor(IEPMResourceElementDescriptor resourceElementDescriptor) {
		this.resourceElementDescriptor = resourceElementDescriptor;
	}//End - addResourceElementDescriptor()

}//End - EPMResourceDefinitionsElementDescriptor
