package com.ibm.epm.resource.dto.model.impl;

import com.ibm.epm.resource.dto.model.AttributeDefinitionHeader;
import com.ibm.epm.resource.dto.model.EPMCollection;
import com.ibm.epm.resource.dto.model.EPMError;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.LinkType;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.epm.resource.dto.model.ResourcePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ResourceFactoryImpl extends EFactoryImpl implements ResourceFactory {
    /**
     * Creates the default factory implementation.
     */
    public static ResourceFactory init() {
        try {
            // Reuse the factory already registered for this namespace URI.
            ResourceFactory theResourceFactory = (ResourceFactory)EPackage.Registry.INSTANCE.getEFactory("http://schema.ibm.com/tara/2008/Resource"); //$NON-NLS-1$
            if (theResourceFactory != null) {
                return theResourceFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new ResourceFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public ResourceFactoryImpl() {
        super();
    }

    /**
     * The cases are the classifier IDs of ResourcePackage. The model interfaces do not extend
     * EObject, so each created object is cast.
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case ResourcePackage.ATTRIBUTE_DEFINITION_HEADER: return (EObject) createAttributeDefinitionHeader();
            case ResourcePackage.LINK: return (EObject) createLink();
            case ResourcePackage.LINK_TYPE: return (EObject) createLinkType();
            case ResourcePackage.EPM_COLLECTION: return (EObject) createEPMCollection();
            case ResourcePackage.EPM_ERROR: return (EObject) createEPMError();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    public AttributeDefinitionHeader createAttributeDefinitionHeader() {
        AttributeDefinitionHeaderImpl attributeDefinitionHeader = new AttributeDefinitionHeaderImpl();
        return attributeDefinitionHeader;
    }

    public Link createLink() {
        LinkImpl link = new LinkImpl();
        return link;
    }

    public LinkType createLinkType() {
        LinkTypeImpl linkType = new LinkTypeImpl();
        return linkType;
    }

    public EPMCollection createEPMCollection() {
        EPMCollectionImpl epmCollection = new EPMCollectionImpl();
        return epmCollection;
    }

    public EPMError createEPMError() {
        EPMErrorImpl epmError = new EPMErrorImpl();
        return epmError;
    }

    public ResourcePackage getResourcePackage() {
        return (ResourcePackage)getEPackage();
    }

    /**
     * Static access to the package singleton, available without a factory instance.
     */
    public static ResourcePackage getPackage() {
        return ResourcePackage.eINSTANCE;
    }

} //ResourceFactoryImpl
