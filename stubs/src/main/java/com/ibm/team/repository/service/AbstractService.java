// Stand-in for the host team server: base of every server-side service; the process-wide service registry, activation and configuration properties.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.service.IContributorService;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Services are registered by interface (registerService), activated once, on first lookup, and
 * read their configuration properties from setConfigProperty values, which a system property of
 * the same name overrides.
 */
public abstract class AbstractService {
	/** System property naming the signed-in user (default ADMIN). */
	public static final String USER_PROPERTY = "epm.user"; //$NON-NLS-1$
	/** System property giving the repository's public URL, without a trailing slash. */
	public static final String REPOSITORY_URL_PROPERTY = "epm.repositoryURL"; //$NON-NLS-1$

	static {
		ExtensionRegistryReader.definePlatform();
	}

	private static final Map<Class<?>, Object> SERVICES = new LinkedHashMap<>();
	private static final ThreadLocal<List<Locale>> CLIENT_LOCALES = new ThreadLocal<>();

	private final Map<String, String> configProperties = Collections.synchronizedMap(new LinkedHashMap<>());
	private boolean active;

	/** Registers the service under its interface, replacing an earlier one; it is activated on first lookup. */
	public static synchronized <T> void registerService(Class<T> serviceInterface, T service) {
		SERVICES.put(serviceInterface, serviceInterface.cast(service));
	}

	/**
	 * The registered service of that interface, activated first if it was not; null if none is
	 * registered.
	 */
	public static <T> T findService(Class<T> serviceInterface) {
		Object service;
		synchronized (AbstractService.class) {
			service = SERVICES.get(serviceInterface);
		}
		startService(service);
		return serviceInterface.cast(service);
	}

	/**
	 * Activates a service object once (registered services and extension services alike); other
	 * objects are left as they are.
	 */
	public static void startService(Object service) {
		if (!(service instanceof AbstractService)) {
			return;
		}
		AbstractService abstractService = (AbstractService) service;
		synchronized (AbstractService.class) {
			if (abstractService.active) {
				return;
			}
			// Marked first, so services that look each other up while activating do not loop.
			abstractService.active = true;
		}
		abstractService.activate();
	}

	protected void activate() {
		// Nothing of its own to start; subclasses look up their services here.
	}

	/** Called when the service stops; the stand-in's services never stop. */
	protected void deactivate() {
	}

	/** The registered service of that interface, activated if need be; null if none is registered. */
	public <T> T getService(Class<T> serviceInterface) {
		return findService(serviceInterface);
	}

	/** Sets a configuration property of this service (the boot sets those declared in plugin.xml). */
	public void setConfigProperty(String name, String value) {
		configProperties.put(name, value);
	}

	protected String getStringConfigProperty(String name) {
		String value = System.getProperty(name, configProperties.get(name));
		if (value == null) {
			throw new IllegalStateException("Configuration property " + name + " is not set for " + getClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return value;
	}

	protected int getIntegerConfigProperty(String name) {
		return Integer.parseInt(getStringConfigProperty(name).trim());
	}

	protected boolean getBooleanConfigProperty(String name) {
		return Boolean.parseBoolean(getStringConfigProperty(name).trim());
	}

	protected boolean hasConfigProperty(String name) {
		return System.getProperty(name, configProperties.get(name)) != null;
	}

	/**
	 * Refuses work on a service that is not active (with no transaction isolation in the
	 * in-memory repository, every active service may read uncommitted data).
	 */
	protected void checkValidTransaction(int expected) {
		if (!active) {
			throw new IllegalStateException(getClass().getName() + " is not active"); //$NON-NLS-1$
		}
	}

	public String getRepositoryURL() {
		return System.getProperty(REPOSITORY_URL_PROPERTY, "http://127.0.0.1:9080/server"); //$NON-NLS-1$
	}

	/** Records the locales that the client of the request this thread serves accepts (TeamServer sets them). */
	public static void setClientLocales(List<Locale> locales) {
		CLIENT_LOCALES.set(locales);
	}

	/** The locales the client accepts, preferred first; the server's default locale for calls not made over HTTP. */
	protected Enumeration<Locale> getClientLocales() {
		return clientLocales();
	}

	static Enumeration<Locale> clientLocales() {
		List<Locale> locales = CLIENT_LOCALES.get();
		return Collections.enumeration(locales != null ? locales : List.of(Locale.getDefault()));
	}

	/** The contributor whose user id the epm.user system property gives (default ADMIN). */
	public IContributorHandle getAuthenticatedContributor() {
		try {
			return getService(IContributorService.class).fetchContributorByUserId(System.getProperty(USER_PROPERTY, "ADMIN")); //$NON-NLS-1$
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs the work as one transaction of the in-memory repository: when it throws, the store
	 * changes it made are undone. A transaction already running on this thread is joined.
	 */
	protected <T> T runInTransaction(boolean readOnly, ITransactionRunnable<T> runnable) throws TeamRepositoryException {
		return com.ibm.team.repository.service.internal.ItemStore.INSTANCE.runInTransaction(runnable::run);
	}
}
