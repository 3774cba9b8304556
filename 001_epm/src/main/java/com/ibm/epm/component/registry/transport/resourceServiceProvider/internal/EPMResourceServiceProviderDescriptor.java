package com.ibm.epm.component.registry.transport.resourceServiceProvider.internal;

import com.ibm.epm.component.registry.transport.AbstractEPMExtensionDescriptor;
import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.links.internal.ILinkElementDescriptor;
import com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor;
import com.ibm.epm.component.registry.transport.links.internal.RegisteredLinksElementDescriptor;
import com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor;
import com.ibm.epm.component.registry.transport.predecessors.internal.ValidPredecessorsElementDescriptor;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.IEPMResourceService;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The Resource Service Provider Descriptor is an internal class created during extension
 * processing. One per extension defined to the IEPMResourceServiceProvider extension point.
 * 
 * The Resource Service Provider Descriptor contains services to navigate and query a given
 * element of the IEPMResourceServiceProvider extension point.
 * 
 */
public class EPMResourceServiceProviderDescriptor
								extends AbstractEPMExtensionDescriptor<IEPMResourceService>
								implements IEPMResourceServiceProviderDescriptor {
	
	// Member which contains a reference to the ValidPredecessorsElementDescriptor corresponding 
	// to the valid predecessors element defined to a given Resource Service Provider Element.
	private IValidPredecessorsElementDescriptor validPredecessorsDescriptor;
	
	//Member which contains the RegisteredLinksElementDescriptor.
	private IRegisteredLinksElementDescriptor registeredLinksElementDescriptor;

	/**
	 * Constructor which creates the EPM resource service provider descriptor.
	 * 
	 * @param element - the configuration element corresponding to an extension defined to the 
	 * 	IEPMResourceServiceProvider extension point.
	 * @param elementName - the name of the Resource Service Provider definitions element.
	 * @param interfaceClass - the interface which the entry point resource service provider
	 * 	must extend.
	 */
	public EPMResourceServiceProviderDescriptor(IConfigurationElement element, String elementName, Class<IEPMResourceService> interfaceClass) {
		super(element, elementName, interfaceClass);
	}
	
	/**
	 * Invoke to initialize the Resource Service Provider descriptor.
	 */
	@Override
	protected void initialize() {
		super.initialize();
	}
	
	/**
	 * Invoke to check the Resource Service Provider descriptor.
	 */
	@Override
	protected void checkElement() {
		super.checkElement();
	}
	
	@Override
	protected void printOn(StringBuffer stringBuffer) {
		super.printOn(stringBuffer);
	}
	
	/**
	 * Invoked to process children of the Resource Service Provider definitions element.
	 * The following children are handled here:
	 * 
	 *  - predecessors : The predecessor element is processed by creating an instance
	 *  of the ValidPredecessorsElementDescriptor and assigning it to the internal
	 *  member: validPredecessorsDescriptor. The validPredecessorsDescriptor
	 *  is queried to obtain predecessor URI information about the given rest resource.
	 * 
	 *  - links : The links element is processed by creating an instance of the
	 *  RegisteredLinksElementDescriptor and assigning it to the internal
	 *  member: registeredLinksElementDescriptor.
	 * 
	 * Any other child is passed on to the superclass.
	 */
	@Override
	protected void processChild(IConfigurationElement configurationElement) {
		
		String elementName = configurationElement.getName();
		
		// Names are matched ignoring case. The predecessors and links children are kept here and
		// never reach the superclass.
		if (elementName.equalsIgnoreCase(EPMExtensionPointsUtil.getValidPredecessorsElement())) {
			IValidPredecessorsElementDescriptor descriptor = new ValidPredecessorsElementDescriptor(configurationElement);
			addValidPredecessorsElementDescriptor(descriptor);
		} else if(elementName.equalsIgnoreCase(EPMExtensionPointsUtil.getLinksElement())) {
			IRegisteredLinksElementDescriptor descriptor = new RegisteredLinksElementDescriptor(configurationElement);
			addRegisteredLinksElementDescriptor(descriptor);
		} else {
			// Any child that is neither predecessors nor links is left to the superclass.
			super.processChild(configurationElement);
		}
	}
	
	/*
	 *  Internal utility method which sets the private member:
	 *  validPredecessorsDescriptor.
	 */
	private void addValidPredecessorsElementDescriptor(IValidPredecessorsElementDescriptor descriptor) {
		// Plain assignment, so if an extension declares more than one predecessors child, only the
		// last one processed is kept.
		this.validPredecessorsDescriptor = descriptor;
	}
	
	/*
	 * Internal utility method which returns contents of the private member:
	 * 	validPredecessorsDescriptor.  Method returns null if
	 * 	the rest resource does not define valid predecessors.
	 * 
	 */
	private IValidPredecessorsElementDescriptor getValidPredecessorsElementDescriptor() {
		return this.validPredecessorsDescriptor;
	}
	
	/*
	 * Method sets the registered link element descriptor.
	 * 
	 */
	private void addRegisteredLinksElementDescriptor(IRegisteredLinksElementDescriptor descriptor) {
		// Same rule as for predecessors: a later links child replaces an earlier one.
		this.registeredLinksElementDescriptor = descriptor;
	}
	
	/*
	 * Method gets the registered link element descriptor.
	 * 
	 */
	private IRegisteredLinksElementDescriptor getRegisteredLinksElementDescriptor() {
		return this.registeredLinksElementDescriptor;
	}
	
	/**
	 * Method returns true if the resource uri defined to the resource definitions is a root uri.
	 * A root URI is one whose valid predecessors include "resources".
	 * 
	 */
	@Override
	public boolean isRootUri() {
		// False when no predecessors element was declared. True only when the declared
		// predecessors include the literal "resources".
		boolean isRootUri = false;
		if (getValidPredecessorsElementDescriptor()!=null) {
			isRootUri = getValidPredecessorsElementDescriptor().isPredecessor("resources");
		}
		return isRootUri;
	}
	
	/**
	 * Method returns the predecessors defined to this rest resource. The data returned is
	 * found contained in the predecessor element, e.g:
	 * 
	 * <predecessor uri="/epm/st1/sample1"/>
	 * 
	 * Returns null if the predecessors element does not exist for this rest resource.
	 * 
	 */
	@Override
	public String[] getPredecessors() throws EPMExtensionRegistryException {
		// Null, not an empty array, when there is no predecessors element. Otherwise the result is
		// whatever the nested descriptor returns.
		String[] predecessorUris = (String[])null;
		if (getValidPredecessorsElementDescriptor()!=null) {
			predecessorUris = getValidPredecessorsElementDescriptor().getPredecessors();
		}
		return predecessorUris;
	}
	
	/**
	 * Method returns true if the argument predecessorUri is one of the predecessor
	 * uris defined to this rest resource; otherwise method returns false.
	 * 
	 * Returns false if no predecessors are defined to this rest resource,
	 */
	@Override
	public boolean isPredecessor(String predecessorUri) throws EPMExtensionRegistryException {
		boolean isPredecessor = false;
		if (getValidPredecessorsElementDescriptor()!= null) {
			isPredecessor = getValidPredecessorsElementDescriptor().isPredecessor(predecessorUri);
		}
		return isPredecessor;
	}
	
	/**
	 * Method returns if a particular linkID is a registered link.
	 * 
	 */
	@Override
	public boolean isRegisteredLink(String linkID)throws EPMExtensionRegistryException {
		boolean isRegisteredLink = false;
		if(getRegisteredLinksElementDescriptor() != null){
			isRegisteredLink = getRegisteredLinksElementDescriptor().isRegisteredLink(linkID);
		}
		return isRegisteredLink;
	}

	/**
	 * Unlike isRegisteredLink, which answers false, this throws LINK_NOT_REGISTERED when the
	 * extension declares no links element.
	 */
	@Override
	public String getLinkedResource(String linkID)
			throws EPMExtensionRegistryException {
		String linkedResource = null;
		if(getRegisteredLinksElementDescriptor() != null){
			linkedResource =  getRegisteredLinksElementDescriptor().getLinkedResource(linkID);
		}
		else{
			String errorMsg = MessagingUtil.generateMessage(Messages.INSTANCE, "LINK_NOT_REGISTERED");
			throw new EPMExtensionRegistryException(errorMsg);
		}
		return linkedResource;
	}
	
	@Override
	public List<String> getRegisteredLinks() throws EPMExtensionRegistryException {
		// Stays null, not an empty list, when there is no links element or it holds no link
		// children. Callers must check for null.
		List<String> registeredLinks = null;
		if (getRegisteredLinksElementDescriptor() != null) {
			List<ILinkElementDescriptor> linkElementDescriptors = getRegisteredLinksElementDescriptor().getRegisteredLinkElementDescriptors();
			if (linkElementDescriptors != null && linkElementDescriptors.size() > 0) {
				registeredLinks = new ArrayList<String>();
				for (ILinkElementDescriptor linkElementDescriptor : linkElementDescriptors) {
					// Ids are added in the order of the descriptor list, and duplicates are kept
					// as they are.
					String link = linkElementDescriptor.getIDAttribute();
					registeredLinks.add(link);
				}
			}			
		}
		return registeredLinks;
	}
	
	/**
	 * The attribute value is a file path opened with FileInputStream, so a relative path resolves
	 * against the process working directory. The file is read again on every call.
	 */
	public String getRemoteUri(String uri) throws EPMExtensionRegistryException {
		String configFile = getAttribute(REMOTE_SERVER_CONFIG_ATTRIBUTE);
		String remoteUri = null;
		if (configFile != null) {
			Properties props = new Properties();
			try (FileInputStream configStream = new FileInputStream(configFile)) {
				props.load(configStream);
			} catch (FileNotFoundException e) {
				System.out.println("Resource Server Config File Not Found");
				return null;
			} catch (IOException e) {
				return null;
			}
			String serverType = props.getProperty("serverType");
			// compareTo is case-sensitive, so only the exact value "remote" selects remoteIP. For
			// example, "serverType=remote" with "remoteIP=x" returns "x", while
			// "serverType=Remote" returns null.
			if (serverType != null && serverType.compareTo("remote") == 0) {
				remoteUri = props.getProperty("remoteIP");
			}
		}
		
		return remoteUri;
	}
	
	/**
	 * Method to return the Resource Service Provider extension point id
	 * defined to the IEPMResourceServiceProvider component. Since the
	 * implementation class extends the abstract extension class, it is necessary
	 * to define the abstract method which returns the extension point id.
	 * 
	 * @return the extension PointId defined to the component.
	 */
	@Override
	protected String getExtensionPointId() {
		return EPMExtensionPointsUtil.getResourceServiceProviderId();
	}
	
	
	
}
