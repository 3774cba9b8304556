/*
 * Reads one resource element of a resource-definitions extension into name, uri and
 * schema-location strings, validates them, and keeps its nested resource type as its own
 * descriptor. initialize copies the three attributes from the configuration element into fields.
 * checkElement rejects the element when any of them is null or empty. processChild builds the type
 * descriptor, and printOn appends the values to a text dump. Validation reads the fields, so it
 * relies on initialize having run first; before that every getter returns null and each check
 * would reject the element.
 */
package com.ibm.epm.component.registry.transport.resourceDefinitions.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;
import com.ibm.team.repository.common.util.NLS;

import org.eclipse.core.runtime.IConfigurationElement;

public class EPMResourceElementDescriptor
	extends AbstractElementDescriptor
	implements IEPMResourceElementDescriptor {

	/**
	 * Raw attribute values as getAttribute returned them, so each may be null when the attribute
	 * is absent.
	 */
	private String nameAttribute;
	private String uri;
    private String schemaLocationAttribute;
	/**
	 * Null unless a child named as the resource type element was processed; a later matching child
	 * replaces an earlier one.
	 */
	private IEPMResourceTypeElementDescriptor resourceTypeElementDescriptor;

	public EPMResourceElementDescriptor (IConfigurationElement element) {
		super (element,
			   EPMExtensionPointsUtil.getResourceElement());
	}//End - EPMResourceElementDescriptor
	
	public String getName() {
		return this.nameAttribute;
	}//End - getName()
	
	public String getUri() {
		return this.uri;
	}//End - getUri()

	public String getSchemaLocation() {
		return this.schemaLocationAttribute;
	}//End - getSchemaLocation()

	/**
	 * Returns the same bundle symbolic name that failure records are filed under, not a value read
	 * from the element.
	 */
	public String getBundleId() {
		return getBundleSymbolicName();
	}//End - getBundleId()

	public IEPMResourceTypeElementDescriptor getResourceTypeElementDescriptor() {
		return this.resourceTypeElementDescriptor;
	}//End - getResourceTypeElementDescriptor()

	/**
	 * The checks run in a fixed order and the first failure throws, so an element missing both
	 * name and uri is reported, and recorded with the factory, only for the name.
	 */
	protected void checkElement() {
		super.checkElement();
		this.checkNameAttribute();
		this.checkUriAttribute();
		this.checkSchemaLocationAttribute();
	}//End - checkElement()

	/**
	 * Only null or an empty string fails; a value of only spaces has a nonzero length and passes.
	 */
	private void checkNameAttribute() {
		String nameAttribute = this.getName();
		boolean isNameAttributePresent =
			((nameAttribute != null) && (nameAttribute.length() != 0));
		if (isNameAttributePresent == false) {
			// {0} receives the element name and {1} the attribute name, so the message names
			// exactly which attribute is at fault.
			String errorMessageFormatString =
				"<{0}> element has a missing or invalid \"{1}\" attribute";
			String extensionElementName = this.getElementName();
			String extensionPointName =
				EPMExtensionPointsUtil.getResourceNameAttribute();
			String errorMessage =
				NLS.bind(errorMessageFormatString,
						 extensionElementName,
						 extensionPointName);
			// The failure is recorded with the shared factory under the resource-definitions id,
			// the element name and the bundle before the throw, so the record exists even if a
			// caller catches the exception.
			this.getEPMFactory()
				 .addFailedExtension(
						EPMExtensionPointsUtil.getResourceDefinitionsId(),
						extensionElementName,
						this.getBundleSymbolicName());
			throw new IllegalArgumentException(errorMessage);
		}//End - if
	}//End - checkNameAttribute()
	
	private void checkUriAttribute() {
		String uriAttribute = this.getUri();
		boolean isUriAttributePresent =
			((uriAttribute != null) && (uriAttribute.length() != 0));
		if (!isUriAttributePresent) {
			String errorMessageFormatString =
				"<{0}> element has a missing or invalid \"{1}\" attribute";
			String extensionElementName = this.getElementName();
			String extensionPointName =
				EPMExtensionPointsUtil.getResourceUriAttribute();
			String errorMessage =
				NLS.bind(errorMessageFormatString,
						 extensionElementName, 
						 extensionPointName);
			this.getEPMFactory()
			     .addFailedExtension(
					EPMExtensionPointsUtil.getResourceDefinitionsId(),
			    	extensionElementName,
			    	this.getBundleSymbolicName());
			throw new IllegalArgumentException(errorMessage);
		}//End - if
	}//End - checkUriAttribute()
	
	/**
	 * Same rule and same factory record as the name check; only the attribute named in the message
	 * differs.
	 */
	private void checkSchemaLocationAttribute() {
        String schemaLocationAttribute = this.getSchemaLocation();
        boolean isSchemaLocatoinAttributePresent =
            ((schemaLocationAttribute != null) && (schemaLocationAttribute.length()
                != 0));
        if (!isSchemaLocatoinAttributePresent) {
            String errorMessageFormatString =
                "<{0}> element has a missing or invalid \"{1}\" attribute";
            String extensionElementName = this.getElementName();
            String extensionPointName =
                EPMExtensionPointsUtil.getResourceSchemaLocationAttribute();
            String errorMessage =
                NLS.bind(errorMessageFormatString,
                         extensionElementName, 
                         extensionPointName);
            this.getEPMFactory()
                 .addFailedExtension(
                    EPMExtensionPointsUtil.getResourceDefinitionsId(),
                    extensionElementName,
                    this.getBundleSymbolicName());
            throw new IllegalArgumentException(errorMessage);
        }
    }//End - checkSchemaLocationAttribute()

	/**
	 * Fields are filled straight from the element's attributes with no trimming or defaulting;
	 * missing values are rejected later in checkElement, not here.
	 */
	protected void initialize() {
		super.initialize();
		this.setNameAttribute
				(this.getAttribute
						(EPMExtensionPointsUtil.getResourceNameAttribute()));
		this.setUriAttribute
				(this.getAttribute
						(EPMExtensionPointsUtil.getResourceUriAttribute()));
		this.setSchemaLocationAttribute
		        (this.getAttribute(
		            EPMExtensionPointsUtil.getResourceSchemaLocationAttribute()
		        ) );
	}//End - initialize()

	/**
	 * Names are compared ignoring case; any other child is passed on to the base class.
	 */
	protected void processChild(IConfigurationElement element) {
		String elementName = element.getName();
		if (elementName.equalsIgnoreCase
				(EPMExtensionPointsUtil.getResourceTypeElement())) {
			// then process the resource type element.
			IEPMResourceTypeElementDescriptor resourceTypeElementDescriptor =
				new EPMResourceTypeElementDescriptor(element);
			this.addResourceTypeElementDescriptor(resourceTypeElementDescriptor);
		} else {
			super.processChild(element);
		}//End - if/else
	}//End - processChild()

	private void addResourceTypeElementDescriptor(IEPMResourceTypeElementDescriptor resourceTypeElementDescriptor) {
		this.resourceTypeElementDescriptor = resourceTypeElementDescriptor;
	}//End - addResourceTypeElementDescriptor()
	
	private void printNameAttributeOn(StringBuffer toStringBuffer) {
		String nameAttribute = this.getName();
		String nameAttributeName =
			EPMExtensionPointsUtil.getResourceNameAttribute();
		this.printOn(toStringBuffer,
					  nameAttributeName,
					  nameAttribute);
	}//End - printNameAttributeOn()
	
	private void printUriAttributeOn(StringBuffer toStringBuffer) {
		String uriAttribute = this.getUri();
		String uriAttributeName =
			EPMExtensionPointsUtil.getResourceUriAttribute();
		this.printOn(toStringBuffer, 
					uriAttributeName,
					uriAttribute);
	}//End - printUriAttributeOn()

	private void printSchemaLocationAttributeOn(StringBuffer toStringBuffer) {
		String schemaLocationAttribute = this.getSchemaLocation();
		String schemaLocationAttributeName =
			EPMExtensionPointsUtil.getResourceSchemaLocationAttribute();
		this.printOn( toStringBuffer, 
					 schemaLocationAttributeName, 
					 schemaLocationAttribute );
	}//End - printSchemaLocationAttributeOn()

	/**
	 * Appends the base description first, then name, uri and schema location in that order.
	 */
	protected void printOn(StringBuffer toStringBuffer) {
		super.printOn(toStringBuffer);
		this.printNameAttributeOn(toStringBuffer);
		this.printUriAttributeOn(toStringBuffer);
		this.printSchemaLocationAttributeOn(toStringBuffer);
	}//End - printOn()

	private void setNameAttribute(String nameAttribute) {
		this.nameAttribute = nameAttribute;
	}//End - setNameAttribute()
	
	private void setUriAttribute(String uriAttribute) {
		this.uri = uriAttribute;
	}//End - setUriAttribute()

	private void setSchemaLocationAttribute(String schemaLocationAttribute) {
		this.schemaLocationAttribute = schemaLocationAttribute;
	}//End - setSchemaLocationAttribute()
	
	/**
	 * Fetches the factory through its static accessor on each call rather than holding a
	 * reference.
	 */
	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}//End - getEPMFactory()
	
}//End - EPMResourceElementDescriptor
