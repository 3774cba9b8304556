/*
 * Reads a resource type element into a name, a namespace URI and a work-item flag, and validates
 * them. initialize copies the attributes and turns the work-item text into a boolean. checkElement
 * rejects a missing name or namespace URI, then rejects a work-item flag that EPMResourceUtil does
 * not confirm for that name and namespace. printOn appends all three values. Unlike the resource
 * element, these checks only throw and record nothing with the factory.
 */
package com.ibm.epm.component.registry.transport.resourceDefinitions.internal;

import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;
import com.ibm.team.repository.common.util.NLS;

import org.eclipse.core.runtime.IConfigurationElement;

public class EPMResourceTypeElementDescriptor
	extends AbstractElementDescriptor
	implements IEPMResourceTypeElementDescriptor {

	private String nameAttribute;
	private String namespaceUriAttribute;
	/**
	 * False unless the attribute text parses as true; see setWorkItemTypeAttribute.
	 */
	private boolean workItemType;
	
	public EPMResourceTypeElementDescriptor(IConfigurationElement element) {
		super (element,
			   EPMExtensionPointsUtil.getResourceTypeElement());
	}//End - EPMResourceTypeElementDescriptor()
	
	public String getName() {
		return this.nameAttribute;
	}//End - getName()
	
	public String getNamespaceUri() {
		return this.namespaceUriAttribute;
	}//End - getNamespaceUri()

	public boolean isWorkItemType() {
		return this.workItemType;
	}//End - isWorkItemType()

	/**
	 * The work-item check comes last because it passes the name and namespace URI to
	 * EPMResourceUtil, and the two earlier checks ensure both are non-empty by then.
	 */
	protected void checkElement() {
		super.checkElement();
		this.checkNameAttribute();
		this.checkNamespaceUriAttribute();
		this.checkWorkItemTypeAttribute();
	}//End - checkElement()

	private void checkNameAttribute() {
		String nameAttribute = this.getName();
		boolean isNameAttributePresent =
			((nameAttribute != null) && (nameAttribute.length() != 0));
		// Null or empty fails; a whitespace-only name passes.
		if (isNameAttributePresent == false) {
			String errorMessageFormatString =
				"<{0}> element has a missing or invalid \"{1}\" attribute";
			String extensionElementName = this.getElementName();
			String extensionPointName =
				EPMExtensionPointsUtil.getResourceTypeNameAttribute();
			String errorMessage =
				NLS.bind(errorMessageFormatString,
						 extensionElementName, 
						 extensionPointName);
			throw new IllegalArgumentException(errorMessage);
		}//End - if
	}//End - checkNameAttribute()
	
	private void checkNamespaceUriAttribute() {
		String namespaceUriAttribute = this.getNamespaceUri();
		boolean isNamespaceUriAttributePresent =
			((namespaceUriAttribute != null) && (namespaceUriAttribute.length() != 0));
		if (isNamespaceUriAttributePresent == false) {
			String errorMessageFormatString =
				"<{0}> element has a missing or invalid \"{1}\" attribute";
			String extensionElementName = this.getElementName();
			String extensionPointName =
				EPMExtensionPointsUtil.getResourceTypeNsUriAttribute();
			String errorMessage =
				NLS.bind(errorMessageFormatString,
						 extensionElementName,
						 extensionPointName);
			throw new IllegalArgumentException(errorMessage);
		}//End - if
	}//End - checkNamespaceUriAttribute()
	
	/**
	 * A false flag always passes; a true flag passes only when EPMResourceUtil.isWorkItemType
	 * accepts this exact name and namespace pair, so a true flag on any other pair throws.
	 */
	private void checkWorkItemTypeAttribute() {
		boolean workItemTypeAttribute = this.isWorkItemType();
		if (workItemTypeAttribute == true &&
			EPMResourceUtil.isWorkItemType(this.getName(), this.getNamespaceUri()) == false) {
			
			// The work-item attribute name fills two message arguments after the element name.
			String errorMessage =
				MessagingUtil.generateMessage(Messages.INSTANCE, 
						                      "INVALID_WORKITEM_TYPE_ATTRIBUTE", 
						                      this.getElementName(),
						                      EPMExtensionPointsUtil.getWorkItemTypeAttribute(),
						                      EPMExtensionPointsUtil.getWorkItemTypeAttribute());
			
			throw new IllegalArgumentException(errorMessage);
		}//End - if
	}//End - checkWorkItemTypeAttribute()

	protected void initialize() {
		super.initialize();
		this.setNameAttribute
				(this.getAttribute
						(EPMExtensionPointsUtil.getResourceTypeNameAttribute()));
		this.setNamespaceUriAttribute
				(this.getAttribute
						(EPMExtensionPointsUtil.getResourceTypeNsUriAttribute()));
		this.setWorkItemTypeAttribute
				(this.getAttribute
						(EPMExtensionPointsUtil.getWorkItemTypeAttribute()));
	}//End - initialize()

	private void printNameAttributeOn(StringBuffer toStringBuffer) {
		String nameAttribute = this.getName();
		String nameAttributeName =
			EPMExtensionPointsUtil.getResourceTypeNameAttribute();
		this.printOn(toStringBuffer, 
					  nameAttributeName, 
					  nameAttribute);
	}//End - printNameAttributeOn()
	
	private void printNamespaceUriAttributeOn(StringBuffer toStringBuffer) {
		String namespaceUriAttribute = this.getNamespaceUri();
		String namespaceUriAttributeName =
			EPMExtensionPointsUtil.getResourceTypeNsUriAttribute();
		this.printOn(toStringBuffer, 
				      namespaceUriAttributeName, 
				      namespaceUriAttribute);
	}//End - printNamespaceUriAttributeOn()

	/**
	 * The parsed boolean is printed, so the dump shows true or false rather than the attribute
	 * text as written.
	 */
	private void printWorkItemTypeAttributeOn(StringBuffer toStringBuffer) {
		boolean workItemTypeAttribute = this.isWorkItemType();
		String workItemTypeAttributeName =
			EPMExtensionPointsUtil.getWorkItemTypeAttribute();
		this.printOn(toStringBuffer, workItemTypeAttributeName, workItemTypeAttribute);
	}//End - printWorkItemTypeAttributeOn()

	/**
	 * Base description first, then name, namespace URI and flag.
	 */
	protected void printOn(StringBuffer toStringBuffer) {
		super.printOn(toStringBuffer);
		this.printNameAttributeOn(toStringBuffer);
		this.printNamespaceUriAttributeOn(toStringBuffer);
		this.printWorkItemTypeAttributeOn(toStringBuffer);
	}//End - printOn()

	private void setNameAttribute(String nameAttribute) {
		this.nameAttribute = nameAttribute;
	}//End - setNameAttribute()
	
	private void setNamespaceUriAttribute(String namespaceUriAttribute) {
		this.namespaceUriAttribute = namespaceUriAttribute;
	}//End - setNamespaceUriAttribute()

	/**
	 * Boolean.parseBoolean ignores case, so "TRUE" or "true" sets the flag while "yes", "1" or any
	 * other text clears it; null or empty also clears it.
	 */
	private void setWorkItemTypeAttribute(String workItemTypeAttribute) {
		if (workItemTypeAttribute != null && 
			workItemTypeAttribute.equals("") == false) {
			this.workItemType =
				Boolean.parseBoolean(workItemTypeAttribute);
		} else {
			// Ensure that a resource can never be inadvertently flagged
			// as a work item type resource.
			this.workItemType = false;
		}//End - if/else
	}//End - setWorkItemTypeAttribute()

}//End - EPMResourceTypeElementDescriptor
