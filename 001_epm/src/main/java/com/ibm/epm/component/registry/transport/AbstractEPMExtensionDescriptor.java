package com.ibm.epm.component.registry.transport;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;
import com.ibm.team.repository.common.transport.registry.ExtensionServiceElementDescriptor;
import com.ibm.team.repository.common.transport.registry.IExtensionServiceElementDescriptor;
import com.ibm.team.repository.common.util.NLS;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Abstract class for an EPM extension descriptor. This is a base of all EPM extensions for OSLC.
 * This class deals with Jazz reading and initialization of the data.
 *
 * @param <T>
 */
//TODO consolidate EPM extensions descriptors to avoid code duplication between this class and EPMExtensionDescriptor
public abstract class AbstractEPMExtensionDescriptor<T> extends AbstractElementDescriptor implements IEPMExtensionDescriptor<T>{
	/** Internal model class used by the EPM extension */	
	private Class<T> interfaceClass;
	/**
	 * Set from the "extensionService" child in processChild. It stays null when the element has no
	 * such child.
	 */
	private IConfigurationElement extensionConfig; // The registered EPM extension configuration
	
	/** Extension service element descriptor instance */
	private IExtensionServiceElementDescriptor<T> fExtensionServiceElementDescriptor;
	/** value of the uri attribute in the extension element */
	private String fUriAttribute; 

	private String fNameAttribute; 

	
	/**
	 * Create a new EPM extension descriptor
	 * 
	 * @param configElement type of extension
	 * @param expectedElementName
	 * @param iClass type of extension object element
	 */
	public AbstractEPMExtensionDescriptor(IConfigurationElement configElement,
			String expectedElementName, Class<T> iClass) {

		super(configElement, expectedElementName);
		if(iClass==null) {
			throw new IllegalArgumentException("The interfaceClass must not be null"); //$NON-NLS-1$
		}
		this.interfaceClass=iClass;
	}
	
	/**
	 * Created once, on the first call, while holding this descriptor's lock. Returns null when
	 * there is no extensionService child.
	 */
	public IExtensionServiceElementDescriptor<T> getExtensionServiceElementDescriptor() {
		synchronized(this) {
			if(this.fExtensionServiceElementDescriptor == null && this.extensionConfig != null){
				this.fExtensionServiceElementDescriptor = new ExtensionServiceElementDescriptor<T>(this.extensionConfig, this.interfaceClass);
			}
			return this.fExtensionServiceElementDescriptor;
		}
	}

	public String getUriAttribute() {
		return fUriAttribute; 
	}

	public String getNameAttribute() {
		return fNameAttribute; 
	}
	
	@Override
	protected void checkElement() {
		super.checkElement();
		// A missing or empty uri is recorded as a failed extension before the exception is thrown.
		checkUriAttribute();
	}
	
	@Override
	protected void initialize() {		
		super.initialize();
		fUriAttribute = getAttribute(URI_ATTRIBUTE); 
		fNameAttribute = getAttribute(NAME_ATTRIBUTE); 
	}

	@Override
	protected void processChild(IConfigurationElement aChild) {
		// The child name is matched ignoring case. If there are several extensionService children,
		// the last one is used. Any other child goes to the superclass.
		if (aChild.getName().equalsIgnoreCase("extensionService")) { //$NON-NLS-1$
			this.extensionConfig = aChild;
		} else {
			super.processChild(aChild);
		}
	}

	private void checkUriAttribute() {
		String value = getUriAttribute();
		if (value == null || value.length() == 0) {
			// With no usable uri, the failure is recorded under the element name.
			getEPMFactory().addFailedExtension(getExtensionPointId(), getElementName(), getBundleSymbolicName());
			throw new IllegalArgumentException(
					NLS
							.bind(
									"<{0}> element has a missing or invalid uri attribute", //$NON-NLS-1$
									getElementName(), new Object[0]));
		}
	}
	
	@Override
	protected void printOn(StringBuffer buf) {
		super.printOn(buf);
		printUriAttributeOn(buf);
		printNameAttributeOn(buf);
	}
	
	private void printUriAttributeOn(StringBuffer buf) {
		String value = getUriAttribute();
		printOn(buf, URI_ATTRIBUTE, value);		
	}

	private void printNameAttributeOn(StringBuffer buf) {
		String value = getNameAttribute();
		printOn(buf, NAME_ATTRIBUTE, value);		
	}

	/**
	 * @return EPMFactory instance
	 */
	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}
	
	/**
	 * @return the extension point id.
	 */
	protected abstract String getExtensionPointId();

}
