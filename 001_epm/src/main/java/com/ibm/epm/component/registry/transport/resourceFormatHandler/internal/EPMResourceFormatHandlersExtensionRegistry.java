/*
 * Keeps a map from resource format name to its handler instance, filled as handler extensions are
 * read. Each added element passes through handleExtensionAdded and readElement, which build a
 * descriptor and instantiate its handler immediately. readElement also rejects a second handler
 * for a format already in the map. Every lookup reads only that map, so initialize must have
 * created it before any element is read or queried.
 */
package com.ibm.epm.component.registry.transport.resourceFormatHandler.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A registry for the resource format handlers extension point.
 * 
 */
public class EPMResourceFormatHandlersExtensionRegistry extends
		ExtensionRegistryReader<IEPMResourceFormatHandlersElementDescriptor>
		implements IEPMResourceFormatHandlersExtensionRegistry {
	private static final Log log = LogFactory
			.getLog(EPMResourceFormatHandlersExtensionRegistry.class.getName());

	// Resource format to its handler.
	private Map<String, AbstractEPMResourceFormatHandler> fFormatToHandlerMap;

	public EPMResourceFormatHandlersExtensionRegistry() {
		super(EPMExtensionPointsUtil.getPluginID(), EPMExtensionPointsUtil
				.getResourceFormatHandlerId());
		super.start();
	}

	// **********************************************************
	// Start : ExtensionRegistryReader specific API.
	// **********************************************************
	protected void initialize() {

		// readElement and both lookups dereference this map, so they would fail with
		// NullPointerException if initialize had not run first.
		fFormatToHandlerMap = new HashMap<String, AbstractEPMResourceFormatHandler>();

	}

	@Override
	protected IEPMResourceFormatHandlersElementDescriptor handleExtensionAdded(
			IConfigurationElement element) {
		IEPMResourceFormatHandlersElementDescriptor descriptor = null;
		try {
			descriptor = readElement(element);
			if (log.isInfoEnabled()) {
				log.info(MessagingUtil.generateMessage(Messages.INSTANCE,
						"REGISTERED_RESOURCE_FORMAT_HANDLER",
						descriptor.getResourceFormat(),
						"IBM Rational Project Conductor"));
			}
		} catch (EPMException e) {
			// This override declares no checked exceptions, so the EPMException is rethrown
			// unchecked with the original as its cause.
			throw new IllegalArgumentException(e);
		}
		return descriptor;
	}

	/**
	 * Reads the configuration element.
	 * @param element
	 * @throws EPMException
	 */
	private IEPMResourceFormatHandlersElementDescriptor readElement(
			IConfigurationElement element) throws EPMException {
		// Reads individual definition.
		try {
			IEPMResourceFormatHandlersElementDescriptor resourceFormatHandlersElementDescriptor = new EPMResourceFormatHandlersElementDescriptor(
					element);
			String resourceFormat = resourceFormatHandlersElementDescriptor
					.getResourceFormat();

			// The handler is instantiated before the duplicate check. An element whose handler
			// class cannot be created is therefore rejected even for a new format, and a duplicate
			// format still creates a handler that is then dropped.
			AbstractEPMResourceFormatHandler handler = resourceFormatHandlersElementDescriptor
					.getHandlerImplementation();

			// On a duplicate format the first registered handler stays in the map and only the
			// later element fails.
			if (fFormatToHandlerMap.containsKey(resourceFormat)) {

				//fail
				EPMExtensionRegistryException e = ExceptionUtil
						.returnExtensionRegistryException(Messages.INSTANCE,
								"MORE_THAN_ONE_HANDLER_FOR_SAME_RESOURCE_FORMAT",
								resourceFormat);
				throw e;

			} else {
				fFormatToHandlerMap.put(resourceFormat, handler);
			}

			return resourceFormatHandlersElementDescriptor;

		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException, such as one from a failed attribute check, becomes an
			// EPMExtensionRegistryException here; handleExtensionAdded then wraps it again as
			// IllegalArgumentException.
			throw new EPMExtensionRegistryException(e);
		}

	}

	public boolean isRegisteredFormat(String resourceFormat) {
		return fFormatToHandlerMap.containsKey(resourceFormat);
	}

	public AbstractEPMResourceFormatHandler getHandler(String resourceFormat)
			throws EPMExtensionRegistryException {

		AbstractEPMResourceFormatHandler handler = null;
		// An unknown format throws instead of returning null; callers can test it first with
		// isRegisteredFormat.
		if (isRegisteredFormat(resourceFormat)) {

			handler = fFormatToHandlerMap.get(resourceFormat);

		} else {
			EPMExtensionRegistryException e = ExceptionUtil
					.returnExtensionRegistryException(Messages.INSTANCE,
							"UNREGISTERED_RESOURCE_FORMAT",
							resourceFormat);
			throw e;
		}
		return handler;
	}

}
