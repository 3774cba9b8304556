package com.ibm.epm.resource.dto.model.impl;

import com.ibm.epm.resource.dto.model.AttributeDefinitionHeader;
import com.ibm.epm.resource.dto.model.EPMCollection;
import com.ibm.epm.resource.dto.model.EPMError;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.LinkType;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.epm.resource.dto.model.ResourcePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * EMF package describing the resource DTO model: it builds one EClass per DTO and registers its
 * features and multiplicities. The feature getters look features up by position, so the order of
 * the create calls in createPackageContents and the indices used in the getters must always agree
 * with the ids declared in ResourcePackage.
 */
public class ResourcePackageImpl extends EPackageImpl implements ResourcePackage
{
    /**
     * Each of these stays null until createPackageContents runs.
     */
    private EClass attributeDefinitionHeaderEClass = null;
    private EClass linkEClass = null;
    private EClass linkTypeEClass = null;
    private EClass epmCollectionEClass = null;
    private EClass epmErrorEClass = null;

    /**
     * Private, so init() is the only way to get an instance. The constructor registers the
     * package under its namespace URI.
     */
    private ResourcePackageImpl()
    {
        super(eNS_URI, ResourceFactory.eINSTANCE);
    }

    /**
     * Once it is true, init() never builds the package again.
     */
    private static boolean isInited = false;

    /**
     * Builds the package once: create the classes and features, initialize them, then freeze.
     */
    public static ResourcePackage init()
    {
        if (isInited) return (ResourcePackage)EPackage.Registry.INSTANCE.getEPackage(ResourcePackage.eNS_URI);

        // Obtain or create and register package
        ResourcePackageImpl theResourcePackage = (ResourcePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ResourcePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new ResourcePackageImpl());

        isInited = true;

        // Create package meta-data objects
        theResourcePackage.createPackageContents();

        // Initialize created meta-data
        theResourcePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theResourcePackage.freeze();

        return theResourcePackage;
    }

    public EClass getAttributeDefinitionHeader()
    {
        return attributeDefinitionHeaderEClass;
    }

    public EAttribute getAttributeDefinitionHeader_Label()
    {
        return (EAttribute)attributeDefinitionHeaderEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAttributeDefinitionHeader_AttributeType()
    {
        return (EAttribute)attributeDefinitionHeaderEClass.getEStructuralFeatures().get(1);
    }

    public EClass getLink()
    {
        return linkEClass;
    }

    public EAttribute getLink_Href()
    {
        return (EAttribute)linkEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getLink_RelatedHref()
    {
        return (EAttribute)linkEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getLink_Title()
    {
        return (EAttribute)linkEClass.getEStructuralFeatures().get(2);
    }

    public EClass getLinkType()
    {
        return linkTypeEClass;
    }

    public EAttribute getLinkType_Name()
    {
        return (EAttribute)linkTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getLinkType_Link()
    {
        return (EReference)linkTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getEPMCollection()
    {
        return epmCollectionEClass;
    }

    public EReference getEPMCollection_Links()
    {
        return (EReference)epmCollectionEClass.getEStructuralFeatures().get(0);
    }

    public EClass getEPMError()
    {
        return epmErrorEClass;
    }

    public EAttribute getEPMError_ErrorCode()
    {
        return (EAttribute)epmErrorEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getEPMError_ErrorMessage()
    {
        return (EAttribute)epmErrorEClass.getEStructuralFeatures().get(1);
    }

    public ResourceFactory getResourceFactory()
    {
        return (ResourceFactory)getEFactoryInstance();
    }

    /**
     * Guards createPackageContents against a second run.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. The ids are the classifier and feature ids
     * of ResourcePackage.
     */
    public void createPackageContents()
    {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        attributeDefinitionHeaderEClass = createEClass(ATTRIBUTE_DEFINITION_HEADER);
        createEAttribute(attributeDefinitionHeaderEClass, ATTRIBUTE_DEFINITION_HEADER__LABEL);
        createEAttribute(attributeDefinitionHeaderEClass, ATTRIBUTE_DEFINITION_HEADER__ATTRIBUTE_TYPE);

        linkEClass = createEClass(LINK);
        createEAttribute(linkEClass, LINK__HREF);
        createEAttribute(linkEClass, LINK__RELATED_HREF);
        createEAttribute(linkEClass, LINK__TITLE);

        linkTypeEClass = createEClass(LINK_TYPE);
        createEAttribute(linkTypeEClass, LINK_TYPE__NAME);
        createEReference(linkTypeEClass, LINK_TYPE__LINK);

        epmCollectionEClass = createEClass(EPM_COLLECTION);
        createEReference(epmCollectionEClass, EPM_COLLECTION__LINKS);

        epmErrorEClass = createEClass(EPM_ERROR);
        createEAttribute(epmErrorEClass, EPM_ERROR__ERROR_CODE);
        createEAttribute(epmErrorEClass, EPM_ERROR__ERROR_MESSAGE);
    }

    /**
     * Guards initializePackageContents against a second run.
     */
    private boolean isInitialized = false;

    /**
     * Fills in names, types, multiplicities and flags for the classes created earlier. Every
     * feature is unsettable, as the impls keep a set flag for each.
     */
    public void initializePackageContents()
    {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Initialize classes and features; add operations and parameters
        initEClass(attributeDefinitionHeaderEClass, AttributeDefinitionHeader.class, "AttributeDefinitionHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getAttributeDefinitionHeader_Label(), ecorePackage.getEString(), "label", null, 0, 1, AttributeDefinitionHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAttributeDefinitionHeader_AttributeType(), ecorePackage.getEString(), "attributeType", null, 0, 1, AttributeDefinitionHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(linkEClass, Link.class, "Link", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getLink_Href(), ecorePackage.getEString(), "href", null, 0, 1, Link.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLink_RelatedHref(), ecorePackage.getEString(), "relatedHref", null, 0, 1, Link.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLink_Title(), ecorePackage.getEString(), "title", null, 0, 1, Link.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(linkTypeEClass, LinkType.class, "LinkType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getLinkType_Name(), ecorePackage.getEString(), "name", null, 0, 1, LinkType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getLinkType_Link(), this.getLink(), null, "link", null, 0, -1, LinkType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(epmCollectionEClass, EPMCollection.class, "EPMCollection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getEPMCollection_Links(), this.getLink(), null, "links", null, 0, -1, EPMCollection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(epmErrorEClass, EPMError.class, "EPMError", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEPMError_ErrorCode(), ecorePackage.getEString(), "errorCode", null, 0, 1, EPMError.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEPMError_ErrorMessage(), ecorePackage.getEString(), "errorMessage", null, 0, 1, EPMError.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Create resource
        createResource(eNS_URI);

        // Create annotations
        // teamModel
        createTeamModelAnnotations();

        // teamPackage
        createTeamPackageAnnotations();

        // teamClass
        createTeamClassAnnotations();
    }

    /**
     * Annotates the package itself under the teamModel source, as alternating key/value pairs.
     */
    protected void createTeamModelAnnotations()
    {
        String source = "teamModel";
        addAnnotation
          (this,
           source,
           new String[]
           {
            "clientProject", "com.ibm.epm.component",
            "clientSrcFolder","src"
           });
    }

    /**
     * Annotates the package under the teamPackage source.
     */
    protected void createTeamPackageAnnotations()
    {
        String source = "teamPackage";
        addAnnotation
          (this,
           source,
           new String[]
           {
            "clientBasePackage", "com.ibm.epm",
            "clientPackageSuffix","dto.model"
           });
    }

    /**
     * Annotates every class with dbPersistable set to false under the teamClass source.
     */
    protected void createTeamClassAnnotations()
    {
        String source = "teamClass";
        EClass[] eClasses = { attributeDefinitionHeaderEClass, linkEClass, linkTypeEClass, epmCollectionEClass, epmErrorEClass };
        for (EClass eClass : eClasses)
        {
            addAnnotation
              (eClass,
               source,
               new String[]
               {
                "dbPersistable", "false"
               });
        }
    }

} //ResourcePackageImpl
