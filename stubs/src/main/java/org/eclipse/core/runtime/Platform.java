// Stand-in for the host team server: Platform.getBundle, a bundle being the folder or jar that holds its plugin.xml.
package org.eclipse.core.runtime;

import com.ibm.team.repository.common.util.ExtensionRegistryReader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.Bundle;

public final class Platform {
	private static final Map<String, Bundle> BUNDLES = new HashMap<>();

	private Platform() {
	}

	/**
	 * The bundle of that id, null if no plugin.xml on the classpath has it. The bundle answers
	 * getEntry(path) (the file at that path beside its plugin.xml, null if there is none) and
	 * getSymbolicName(); FileLocator needs no more.
	 */
	public static synchronized Bundle getBundle(String symbolicName) {
		URL pluginXml = ExtensionRegistryReader.getPluginXmls().get(symbolicName);
		if (pluginXml == null) {
			return null;
		}
		return BUNDLES.computeIfAbsent(symbolicName, id -> (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getEntry": //$NON-NLS-1$
				return entry(pluginXml, (String) args[0]);
			case "getSymbolicName": //$NON-NLS-1$
			case "toString": //$NON-NLS-1$
				return id;
			case "hashCode": //$NON-NLS-1$
				return System.identityHashCode(proxy);
			case "equals": //$NON-NLS-1$
				return proxy == args[0];
			default:
				throw new UnsupportedOperationException("Bundle." + method.getName()); //$NON-NLS-1$
			}
		}));
	}

	private static URL entry(URL pluginXml, String path) throws MalformedURLException {
		URL url = new URL(pluginXml, path.replaceFirst("^/+", "")); //$NON-NLS-1$ //$NON-NLS-2$
		try (InputStream in = url.openStream()) {
			return url;
		} catch (IOException e) {
			return null;
		}
	}
}
