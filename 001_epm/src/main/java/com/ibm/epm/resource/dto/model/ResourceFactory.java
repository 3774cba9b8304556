package com.ibm.epm.resource.dto.model;

import com.ibm.epm.resource.dto.model.impl.ResourceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * eINSTANCE is built by ResourceFactoryImpl.init() when this interface is first initialized. The
 * five create methods cover every class in ResourcePackage, so a new class needs a create method
 * here as well.
 */
public interface ResourceFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    ResourceFactory eINSTANCE = ResourceFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Attribute Definition Header</em>'.
     */
    AttributeDefinitionHeader createAttributeDefinitionHeader();

    /**
     * Returns a new object of class '<em>Link</em>'.
     */
    Link createLink();

    /**
     * Returns a new object of class '<em>Link Type</em>'.
     */
    LinkType createLinkType();

    /**
     * Returns a new object of class '<em>EPM Collection</em>'.
     */
    EPMCollection createEPMCollection();

    /**
     * Returns a new object of class '<em>EPM Error</em>'.
     */
    EPMError createEPMError();

    /**
     * Returns the package supported by this factory.
     */
    ResourcePackage getResourcePackage();

}
