/*
 * Reads and validates one resource-format-handler configuration element, keeping its format and
 * handler attributes as strings and creating the handler object only when first asked for it. The
 * initialize, checkElement and printOn overrides extend the inherited descriptor behaviour:
 * initialize copies both attributes from the element, checkElement rejects either one when it is
 * missing or empty, and printOn appends both to the text form. getHandlerImplementation builds the
 * handler from the handler attribute through the inherited createInstance. It checks that the
 * result is an AbstractEPMResourceFormatHandler and caches it under the descriptor's own monitor.
 */
package com.ibm.epm.component.registry.transport.resourceFormatHandler.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The configuration element for the handlers of the Resource Formats. A Resource
 * Format specifies by its name and a path to the actual handler for this
 * format.
 * 
 */
public class EPMResourceFormatHandlersElementDescriptor extends
		AbstractElementDescriptor implements
		IEPMResourceFormatHandlersElementDescriptor {

	// Attributes.
	private String resourceFormat;
	private String handler;

	/**
	 * Lazily created handler; it stays null until getHandlerImplementation succeeds, and it is
	 * read and written only inside that method's synchronized block.
	 */
	private AbstractEPMResourceFormatHandler implementation;

	/**
	 * Constructor.
	 */
	public EPMResourceFormatHandlersElementDescriptor(
			IConfigurationElement element) {
		super(element, EPMExtensionPointsUtil.getResourceFormatHandlerElement());
	}

	// **********************************************************
	// Start Public API.
	// **********************************************************
	public String getHandler() {
		return handler;
	}

	public String getResourceFormat() {
		return resourceFormat;
	}

	// **********************************************************
	// End Public API.
	// **********************************************************

	// **********************************************************
	// Start Handler.
	// **********************************************************
	public AbstractEPMResourceFormatHandler getHandlerImplementation()
			throws EPMExtensionRegistryException {
		// Locking on the descriptor makes check-then-create atomic, so concurrent callers get one
		// shared instance. If createImplementation throws, nothing is cached and the next call
		// tries again.
		synchronized (this) {
			AbstractEPMResourceFormatHandler object = basicGetImplementation();
			if (object == null) {
				object = createImplementation();
				setImplementation(object);
			}
			return implementation;
		}
	}

	// **********************************************************
	// End Handler.
	// **********************************************************

	// **********************************************************
	// Start : Utility.
	// **********************************************************
	@Override
	protected void checkElement() {
		super.checkElement();

		// The format attribute is checked before the handler attribute. The first invalid
		// attribute records the element as a failed extension and throws, so the second check does
		// not run.
		checkResourceFormatAttribute();
		checkHandlerAttribute();

	}

	private void checkResourceFormatAttribute() {
		String value = getResourceFormat();
		// Valid means non-null and non-empty only; a value such as " " has length 1 and passes.
		boolean valid = ((value != null) && (value.length() != 0)) ? true
				: false;

		if (!valid) {
			String message = MessagingUtil.generateMessage(Messages.INSTANCE,
					"MISSING_MANDATORY_FORMAT_HANDLER_ATTRIBUTE",
					getElementName());
			// The failure is recorded with the factory before the throw, so the record exists even
			// if a caller swallows the exception.
			getEPMFactory().addFailedExtension(
					EPMExtensionPointsUtil.getResourceFormatHandlerId(),
					getElementName(), getBundleSymbolicName());
			throw new IllegalArgumentException(message);
		}
	}

	private void checkHandlerAttribute() {
		String value = getHandler();
		// Same rule as the format check, applied to the handler attribute; both failures use the
		// same message key.
		boolean valid = ((value != null) && (value.length() != 0)) ? true
				: false;

		if (!valid) {
			String message = MessagingUtil.generateMessage(Messages.INSTANCE,
					"MISSING_MANDATORY_FORMAT_HANDLER_ATTRIBUTE",
					getElementName());
			getEPMFactory().addFailedExtension(
					EPMExtensionPointsUtil.getResourceFormatHandlerId(),
					getElementName(), getBundleSymbolicName());
			throw new IllegalArgumentException(message);
		}
	}

	@Override
	protected void initialize() {
		super.initialize();

		// Values are stored as read; validation happens separately in checkElement.
		setResourceFormatAttribute(getAttribute(EPMExtensionPointsUtil
				.getResourceFormatAttribute()));
		setHandlerAttribute(getAttribute(EPMExtensionPointsUtil
				.getResourceFormatHandlerAttribute()));
	}

	private void printResourceFormatAttributeOn(StringBuffer buffer) {
		String value = getResourceFormat();
		printOn(buffer, EPMExtensionPointsUtil.getResourceFormatAttribute(),
				value);
	}

	private void printHandlerAttributeOn(StringBuffer buffer) {
		// The handler attribute already holds the handler class name.
		String value = getHandler();
		printOn(buffer, EPMExtensionPointsUtil
				.getResourceFormatHandlerAttribute(), value);
	}

	@Override
	protected void printOn(StringBuffer buffer) {
		// Base fields are appended first, then the format and handler attributes in that order.
		super.printOn(buffer);
		printResourceFormatAttributeOn(buffer);
		printHandlerAttributeOn(buffer);
	}

	private void setResourceFormatAttribute(String resourceFormat) {
		this.resourceFormat = resourceFormat;
	}

	private void setHandlerAttribute(String handler) {
		this.handler = handler;
	}

	// **********************************************************
	// End : Utility
	// **********************************************************

	/**
	 * Returns the cached handler, <code>null</code> if not initialized.
	 * 
	 * @return The cached handler.
	 */
	private AbstractEPMResourceFormatHandler basicGetImplementation() {
		return implementation;
	}

	/**
	 * Sets the new handler.
	 * 
	 * @param newValue
	 *            The value of the handler.
	 */
	private void setImplementation(AbstractEPMResourceFormatHandler newValue) {
		this.implementation = newValue;
	}

	/**
	 * Creates the handler.
	 * 
	 * @return The handler.
	 * @throws EPMExtensionRegistryException
	 */
	private AbstractEPMResourceFormatHandler createImplementation()
			throws EPMExtensionRegistryException {
		AbstractEPMResourceFormatHandler implementation = null;
		String implementationClassName = getHandler();
		try {
			// createInstance receives the attribute name, not the class name; the class name read
			// above is used only in error messages.
			Object instance = createInstance(EPMExtensionPointsUtil
					.getResourceFormatHandlerAttribute());
			if (instance == null) {
				EPMExtensionRegistryException exception = ExceptionUtil
						.returnExtensionRegistryException(Messages.INSTANCE,
								"FAILED_TO_CREATE_HANDLER_IMPLEMENTATION",
								implementationClassName);
				throw exception;
			}
			// The type-mismatch message adds the expected base class name as a second argument,
			// unlike the null and CoreException paths.
			if (!(instance instanceof AbstractEPMResourceFormatHandler)) {
				EPMExtensionRegistryException exception = ExceptionUtil
						.returnExtensionRegistryException(Messages.INSTANCE,
								"FAILED_TO_CREATE_HANDLER_IMPLEMENTATION",
								implementationClassName,
								AbstractEPMResourceFormatHandler.class.getName());
				throw exception;
			}
			implementation = (AbstractEPMResourceFormatHandler) instance;
		} catch (CoreException e) {
			// The CoreException is replaced by a registry exception built from the message key and
			// class name alone; the caught exception is not passed to it.
			EPMExtensionRegistryException e1 = ExceptionUtil
					.returnExtensionRegistryException(Messages.INSTANCE,
							"FAILED_TO_CREATE_HANDLER_IMPLEMENTATION",
							implementationClassName);
			throw e1;
		}

		return implementation;
	}

	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}
}
