package com.ibm.epm.resource.dto.model;

import com.ibm.epm.resource.dto.model.impl.ResourcePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Classifier IDs follow the class order: ATTRIBUTE_DEFINITION_HEADER 0, LINK 1, LINK_TYPE 2,
 * EPM_COLLECTION 3, EPM_ERROR 4. Feature IDs restart at 0 inside each class, so a feature ID means
 * something only together with its class. Each feature count is the last feature ID plus one; for
 * example, Link has HREF 0, RELATED_HREF 1 and TITLE 2, giving LINK_FEATURE_COUNT 3. Adding,
 * removing or reordering a class or feature means renumbering every later ID and the affected
 * count so they still agree with the metadata that ResourcePackageImpl builds.
 */
public interface ResourcePackage extends EPackage {
    /**
     * The package name.
     */
    String eNAME = "resource";

    /**
     * The package namespace URI.
     */
    String eNS_URI = "http://schema.ibm.com/tara/2008/Resource";

    /**
     * The package namespace name.
     */
    String eNS_PREFIX = "resource";

    /**
     * The singleton instance of the package.
     */
    ResourcePackage eINSTANCE = ResourcePackageImpl.init();

    /**
     * The meta object id for the '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader <em>Attribute Definition
     * Header</em>}' class.
     * 
     */
    int ATTRIBUTE_DEFINITION_HEADER = 0;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * 
     */
    int ATTRIBUTE_DEFINITION_HEADER__LABEL = 0;

    /**
     * The feature id for the '<em><b>Attribute Type</b></em>' attribute.
     * 
     */
    int ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE = 1;

    /**
     * The number of structural features of the '<em>Attribute Definition Header</em>' class.
     * 
     */
    int ATTRIBUTE_DEFINITION_HEADER_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.epm.resource.dto.model.Link <em>Link</em>}' class.
     * 
     */
    int LINK = 1;

    /**
     * The feature id for the '<em><b>Href</b></em>' attribute.
     * 
     */
    int LINK__HREF = 0;

    /**
     * The feature id for the '<em><b>Related Href</b></em>' attribute.
     * 
     */
    int LINK__RELATED_HREF = 1;

    /**
     * The feature id for the '<em><b>Title</b></em>' attribute.
     * 
     */
    int LINK__TITLE = 2;

    /**
     * The number of structural features of the '<em>Link</em>' class.
     * 
     */
    int LINK_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '{@link com.ibm.epm.resource.dto.model.LinkType <em>Link Type</em>}' class.
     * 
     */
    int LINK_TYPE = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * 
     */
    int LINK_TYPE__NAME = 0;

    /**
     * The feature id for the '<em><b>Link</b></em>' reference list.
     * 
     */
    int LINK_TYPE__LINK = 1;

    /**
     * The number of structural features of the '<em>Link Type</em>' class.
     * 
     */
    int LINK_TYPE_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.epm.resource.dto.model.EPMCollection <em>EPM Collection</em>}' class.
     * 
     */
    int EPM_COLLECTION = 3;

    /**
     * The feature id for the '<em><b>Links</b></em>' reference list.
     * 
     */
    int EPM_COLLECTION__LINKS = 0;

    /**
     * The number of structural features of the '<em>EPM Collection</em>' class.
     * 
     */
    int EPM_COLLECTION_FEATURE_COUNT = 1;

    /**
     * The meta object id for the '{@link com.ibm.epm.resource.dto.model.EPMError <em>EPM Error</em>}' class.
     * 
     */
    int EPM_ERROR = 4;

    /**
     * The feature id for the '<em><b>Error Code</b></em>' attribute.
     * 
     */
    int EPM_ERROR__ERROR_CODE = 0;

    /**
     * The feature id for the '<em><b>Error Message</b></em>' attribute.
     * 
     */
    int EPM_ERROR__ERROR_MESSAGE = 1;

    /**
     * The number of structural features of the '<em>EPM Error</em>' class.
     * 
     */
    int EPM_ERROR_FEATURE_COUNT = 2;

    /**
     * Returns the meta object for class '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader <em>Attribute Definition
     * Header</em>}'.
     */
    EClass getAttributeDefinitionHeader();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader#getLabel <em>Label</em>}'.
     */
    EAttribute getAttributeDefinitionHeader_Label();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader#getAttributeType
     * <em>Attribute Type</em>}'.
     */
    EAttribute getAttributeDefinitionHeader_AttributeType();

    /**
     * Returns the meta object for class '{@link com.ibm.epm.resource.dto.model.Link <em>Link</em>}'.
     */
    EClass getLink();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.resource.dto.model.Link#getHref <em>Href</em>}'.
     */
    EAttribute getLink_Href();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.resource.dto.model.Link#getRelatedHref <em>Related Href</em>}'.
     */
    EAttribute getLink_RelatedHref();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.resource.dto.model.Link#getTitle <em>Title</em>}'.
     */
    EAttribute getLink_Title();

    /**
     * Returns the meta object for class '{@link com.ibm.epm.resource.dto.model.LinkType <em>Link Type</em>}'.
     */
    EClass getLinkType();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.resource.dto.model.LinkType#getName <em>Name</em>}'.
     */
    EAttribute getLinkType_Name();

    /**
     * Returns the meta object for the reference list '{@link com.ibm.epm.resource.dto.model.LinkType#getLink <em>Link</em>}'.
     */
    EReference getLinkType_Link();

    /**
     * Returns the meta object for class '{@link com.ibm.epm.resource.dto.model.EPMCollection <em>EPM Collection</em>}'.
     */
    EClass getEPMCollection();

    /**
     * Returns the meta object for the reference list '{@link com.ibm.epm.resource.dto.model.EPMCollection#getLinks <em>Links</em>}
     * '.
     */
    EReference getEPMCollection_Links();

    /**
     * Returns the meta object for class '{@link com.ibm.epm.resource.dto.model.EPMError <em>EPM Error</em>}'.
     */
    EClass getEPMError();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.resource.dto.model.EPMError#getErrorCode <em>Error Code</em>}'.
     */
    EAttribute getEPMError_ErrorCode();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.resource.dto.model.EPMError#getErrorMessage <em>Error Message</em>}'.
     */
    EAttribute getEPMError_ErrorMessage();

    /**
     * Returns the factory that creates the instances of the model.
     */
    ResourceFactory getResourceFactory();

    /**
     * Defines literals for the meta objects that represent
     * 
     * <ul>
     * <li>each class,</li>
     * <li>and each feature of each class</li>
     * </ul>
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.ibm.epm.resource.dto.model.AttributeDefinitionHeader <em>Attribute Definition
         * Header</em>}' class.
         * 
         */
        EClass ATTRIBUTE_DEFINITION_HEADER = ResourcePackage.eINSTANCE.getAttributeDefinitionHeader();

        /**
         * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
         * 
         */
        EAttribute ATTRIBUTE_DEFINITION_HEADER__LABEL = ResourcePackage.eINSTANCE.getAttributeDefinitionHeader_Label();

        /**
         * The meta object literal for the '<em><b>Attribute Type</b></em>' attribute feature.
         * 
         */
        EAttribute ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE = ResourcePackage.eINSTANCE.getAttributeDefinitionHeader_AttributeType();

        /**
         * The meta object literal for the '{@link com.ibm.epm.resource.dto.model.Link <em>Link</em>}' class.
         * 
         */
        EClass LINK = ResourcePackage.eINSTANCE.getLink();

        /**
         * The meta object literal for the '<em><b>Href</b></em>' attribute feature.
         * 
         */
        EAttribute LINK__HREF = ResourcePackage.eINSTANCE.getLink_Href();

        /**
         * The meta object literal for the '<em><b>Related Href</b></em>' attribute feature.
         * 
         */
        EAttribute LINK__RELATED_HREF = ResourcePackage.eINSTANCE.getLink_RelatedHref();

        /**
         * The meta object literal for the '<em><b>Title</b></em>' attribute feature.
         * 
         */
        EAttribute LINK__TITLE = ResourcePackage.eINSTANCE.getLink_Title();

        /**
         * The meta object literal for the '{@link com.ibm.epm.resource.dto.model.LinkType <em>Link Type</em>}' class.
         * 
         */
        EClass LINK_TYPE = ResourcePackage.eINSTANCE.getLinkType();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * 
         */
        EAttribute LINK_TYPE__NAME = ResourcePackage.eINSTANCE.getLinkType_Name();

        /**
         * The meta object literal for the '<em><b>Link</b></em>' reference list feature.
         * 
         */
        EReference LINK_TYPE__LINK = ResourcePackage.eINSTANCE.getLinkType_Link();

        /**
         * The meta object literal for the '{@link com.ibm.epm.resource.dto.model.EPMCollection <em>EPM Collection</em>}' class.
         * 
         */
        EClass EPM_COLLECTION = ResourcePackage.eINSTANCE.getEPMCollection();

        /**
         * The meta object literal for the '<em><b>Links</b></em>' reference list feature.
         * 
         */
        EReference EPM_COLLECTION__LINKS = ResourcePackage.eINSTANCE.getEPMCollection_Links();

        /**
         * The meta object literal for the '{@link com.ibm.epm.resource.dto.model.EPMError <em>EPM Error</em>}' class.
         * 
         */
        EClass EPM_ERROR = ResourcePackage.eINSTANCE.getEPMError();

        /**
         * The meta object literal for the '<em><b>Error Code</b></em>' attribute feature.
         * 
         */
        EAttribute EPM_ERROR__ERROR_CODE = ResourcePackage.eINSTANCE.getEPMError_ErrorCode();

        /**
         * The meta object literal for the '<em><b>Error Message</b></em>' attribute feature.
         * 
         */
        EAttribute EPM_ERROR__ERROR_MESSAGE = ResourcePackage.eINSTANCE.getEPMError_ErrorMessage();

    }

}
