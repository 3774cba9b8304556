// Stand-in for the host team server: reads one extension point of the extension registry, which it builds from every plugin.xml on the classpath.
package com.ibm.team.repository.common.util;

import com.ibm.team.repository.common.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;

/**
 * start() calls initialize(), then handleExtensionAdded for every element contributed to the
 * extension point; an element whose handling throws is logged and left out.
 */
public abstract class ExtensionRegistryReader<T> {
	private static final Log LOG = LogFactory.getLog(ExtensionRegistryReader.class.getName());

	private static Map<String, URL> pluginXmls;
	private static boolean platformDefined;

	static {
		definePlatform();
	}

	private final String pluginId;
	private final String extensionPointId;

	protected ExtensionRegistryReader(String pluginId, String extensionPointId) {
		this.pluginId = pluginId;
		this.extensionPointId = extensionPointId;
	}

	public void start() {
		initialize();
		IExtensionPoint point = getRegistry().getExtensionPoint(pluginId, extensionPointId);
		if (point == null) {
			throw new IllegalStateException("No plugin.xml declares extension point " + pluginId + "." + extensionPointId); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (IExtension extension : point.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				try {
					handleExtensionAdded(element);
				} catch (RuntimeException e) {
					LOG.error("Extension <" + element.getName() + "> of " + extension.getContributor().getName() + " to " + point.getUniqueIdentifier() + " not loaded", e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
			}
		}
	}

	protected void initialize() {
		// Readers that keep maps create them here.
	}

	/** The object handleExtensionRemoved gets back when the bundle stops, or null. */
	protected abstract T handleExtensionAdded(IConfigurationElement element);

	/** Called when the bundle stops; the stand-in's bundles never stop. */
	protected void handleExtensionRemoved(IConfigurationElement element, T object) {
	}

	/** Called when the bundle stops; the stand-in's bundles never stop. */
	protected void handleStopped() {
	}

	/**
	 * Defines the stand-in's org.eclipse.core.runtime.Platform with the protection domain of the
	 * signed equinox jars that share its package (the JVM refuses an unsigned class there). Runs
	 * when this class or AbstractService is first used, so before any code reaches Platform.
	 */
	public static synchronized void definePlatform() {
		if (platformDefined) {
			return;
		}
		platformDefined = true;
		try (InputStream in = ExtensionRegistryReader.class.getClassLoader().getResourceAsStream("org/eclipse/core/runtime/Platform.class")) { //$NON-NLS-1$
			MethodHandles.privateLookupIn(FileLocator.class, MethodHandles.lookup()).defineClass(in.readAllBytes());
		} catch (LinkageError e) {
			// Already defined in this class loader.
		} catch (IOException | IllegalAccessException e) {
			throw new IllegalStateException("Cannot define org.eclipse.core.runtime.Platform", e); //$NON-NLS-1$
		}
	}

	/**
	 * The plugin.xml files on the classpath by the id of their root element
	 * (&lt;plugin id="..."&gt;); the first one found wins, files without an id are skipped.
	 */
	public static synchronized Map<String, URL> getPluginXmls() {
		if (pluginXmls == null) {
			Map<String, URL> found = new LinkedHashMap<>();
			try {
				Enumeration<URL> urls = ExtensionRegistryReader.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
				while (urls.hasMoreElements()) {
					URL url = urls.nextElement();
					try (InputStream in = url.openStream()) {
						String id = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getAttribute("id"); //$NON-NLS-1$
						// Library jars (EMF) carry plugin.xml files without an id: not bundles of the server.
						if (!id.isEmpty()) {
							found.putIfAbsent(id, url);
						}
					}
				}
			} catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
				throw new IllegalStateException("Cannot read the plugin.xml files", e); //$NON-NLS-1$
			}
			pluginXmls = Collections.unmodifiableMap(found);
		}
		return pluginXmls;
	}

	/**
	 * The default extension registry; made on first use from every plugin.xml on the classpath,
	 * each contributed under its bundle id.
	 */
	public static synchronized IExtensionRegistry getRegistry() {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry != null) {
			return registry;
		}
		Object token = new Object();
		IExtensionRegistry created = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		for (Map.Entry<String, URL> pluginXml : getPluginXmls().entrySet()) {
			try (InputStream in = pluginXml.getValue().openStream()) {
				if (!created.addContribution(in, ContributorFactorySimple.createContributor(pluginXml.getKey()), false, pluginXml.getValue().toString(), null, token)) {
					LOG.error("Problems in " + pluginXml.getValue()); //$NON-NLS-1$
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + pluginXml.getValue(), e); //$NON-NLS-1$
			}
		}
		try {
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
		return created;
	}
}
