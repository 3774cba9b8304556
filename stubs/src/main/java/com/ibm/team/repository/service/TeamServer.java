// Stand-in for the host team server: the start; boots the host in-process from the plugin.xml files on the classpath and serves its REST services over HTTP.
package com.ibm.team.repository.service;

import com.ibm.team.links.common.internal.registry.LinkTypeRegistry;
import com.ibm.team.process.internal.service.ProcessExtensionRegistry;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.internal.marshal.MarshalFactory;
import com.ibm.team.repository.common.internal.marshal.Marshaller;
import com.ibm.team.repository.common.internal.marshal.MarshallerType;
import com.ibm.team.repository.common.internal.marshal.MarshallingException;
import com.ibm.team.repository.common.transport.HttpUtil;
import com.ibm.team.repository.common.transport.ITeamModelledRestService;
import com.ibm.team.repository.common.transport.ITeamRestService;
import com.ibm.team.repository.common.transport.internal.services.Response;
import com.ibm.team.repository.common.transport.internal.services.ServicesFactory;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repotools.commands.local.LocalRepositoryCommand;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.ee8.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.xmlsoap.schemas.soap.envelope.Body;
import org.xmlsoap.schemas.soap.envelope.Envelope;
import org.xmlsoap.schemas.soap.envelope.EnvelopeFactory;

/**
 * boot() reads the extension points that the host's plugin.xml declares (see the constants) from
 * every plugin.xml on the classpath: it registers the EMF packages and the link types, creates
 * the services and scheduled tasks (registered under the interfaces they provide, configured with
 * their properties), saves the signed-in user's contributor (epm.user, default ADMIN), runs the
 * repository initializers on the new repository, activates the services and tasks, prerequisites
 * first, creates the migration handlers and loads the operation advisors and participants.
 * <p>
 * serve(port, context) answers http://127.0.0.1:port/context/service/INTERFACE/PATH, and
 * /context/ALIAS/PATH for a provides element with a path alias, with the service registered under
 * INTERFACE: a raw service (TeamRawService) gets perform_VERB(PATH, request, response), PATH being
 * the rest of the URL path after "INTERFACE/" without the query string ("/" when nothing follows
 * the name); a modelled one (ITeamModelledRestService) has its method verb+PATH (GET a/getA,
 * POST a/postA ...) called with its IParameterWrapper filled from the request parameters, and the
 * result written as a marshalled Envelope: JSON when the Accept header asks for it, else XML.
 */
public final class TeamServer {
	private static final String SERVICES = "com.ibm.team.repository.service.services"; //$NON-NLS-1$
	private static final String SCHEDULED_TASKS = "com.ibm.team.repository.service.scheduledTasks"; //$NON-NLS-1$
	public static final String REPOSITORY_INITIALIZERS = "com.ibm.team.repository.service.repositoryInitializers"; //$NON-NLS-1$
	private static final String MIGRATION_HANDLERS = "com.ibm.team.repository.migration.migrationHandlers"; //$NON-NLS-1$
	private static final String COMMANDS = "com.ibm.team.repotools.commands"; //$NON-NLS-1$
	public static final String GENERATED_PACKAGES = "org.eclipse.emf.ecore.generated_package"; //$NON-NLS-1$
	/** System property with the HTTP port (default 9080). */
	private static final String PORT_PROPERTY = "epm.port"; //$NON-NLS-1$
	/** System property with the context path, without slashes (default server). */
	private static final String CONTEXT_PROPERTY = "epm.context"; //$NON-NLS-1$

	private static final Log LOG = LogFactory.getLog(TeamServer.class.getName());

	private static final Map<String, Class<?>> REST_BY_INTERFACE = new HashMap<>();
	private static final Map<String, Class<?>> REST_BY_PATH = new HashMap<>();
	private static final List<AbstractMigrationHandler> MIGRATION_HANDLER_LIST = new ArrayList<>();
	private static boolean booted;
	private static RuntimeException bootFailure;

	private TeamServer() {
	}

	/**
	 * Boots the host once per JVM; later calls return at once (or rethrow the failure of the
	 * first).
	 */
	public static synchronized void boot() {
		if (bootFailure != null) {
			throw bootFailure;
		}
		if (booted) {
			return;
		}
		try {
			ExtensionRegistryReader.definePlatform();
			IExtensionRegistry registry = ExtensionRegistryReader.getRegistry();
			for (IConfigurationElement element : registry.getConfigurationElementsFor(GENERATED_PACKAGES)) {
				registerPackage(element);
			}
			for (IConfigurationElement element : registry.getConfigurationElementsFor(LinkTypeRegistry.EXTENSION_POINT)) {
				LinkTypeRegistry.INSTANCE.register(element);
			}
			Map<String, Object> providers = new HashMap<>();
			Map<Object, IConfigurationElement> services = new IdentityHashMap<>();
			List<Object> order = new ArrayList<>();
			for (IConfigurationElement element : registry.getConfigurationElementsFor(SERVICES)) {
				Object service = create(element);
				for (IConfigurationElement provides : element.getChildren("provides")) { //$NON-NLS-1$
					Class<?> serviceInterface = loadClass(provides.getAttribute("interface")); //$NON-NLS-1$
					register(serviceInterface, service);
					providers.put(serviceInterface.getName(), service);
					if (ITeamRestService.class.isAssignableFrom(serviceInterface) || ITeamModelledRestService.class.isAssignableFrom(serviceInterface)) {
						REST_BY_INTERFACE.put(serviceInterface.getName(), serviceInterface);
						if (provides.getAttribute("path") != null) { //$NON-NLS-1$
							REST_BY_PATH.put(provides.getAttribute("path"), serviceInterface); //$NON-NLS-1$
						}
					}
				}
				services.put(service, element);
				order.add(service);
			}
			for (IConfigurationElement element : registry.getConfigurationElementsFor(SCHEDULED_TASKS)) {
				IScheduledTask task = (IScheduledTask) create(element);
				if (!task.getTaskId().equals(element.getAttribute("id"))) { //$NON-NLS-1$
					throw new IllegalStateException(element.getAttribute("class") + " has task id " + task.getTaskId() + ", not " + element.getAttribute("id")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				services.put(task, element);
				order.add(task);
			}
			createSignedInUser();
			for (IConfigurationElement element : registry.getConfigurationElementsFor(REPOSITORY_INITIALIZERS)) {
				try {
					((AbstractRepositoryComponentInitializer) create(element)).initializeNewRepository(new RepositoryInitializerContext());
				} catch (TeamRepositoryException e) {
					throw new IllegalStateException(element.getAttribute("class") + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			Map<Object, Boolean> visited = new IdentityHashMap<>();
			for (Object service : order) {
				activate(service, services, providers, visited);
			}
			for (IConfigurationElement element : registry.getConfigurationElementsFor(MIGRATION_HANDLERS)) {
				AbstractMigrationHandler handler = (AbstractMigrationHandler) create(element);
				AbstractService.startService(handler);
				MIGRATION_HANDLER_LIST.add(handler);
			}
			ProcessExtensionRegistry.getDefault();
			booted = true;
		} catch (RuntimeException e) {
			bootFailure = e;
			throw e;
		}
	}

	/** The migration handlers that plugin.xml declares, created and started by boot(). */
	public static synchronized List<AbstractMigrationHandler> getMigrationHandlers() {
		return Collections.unmodifiableList(MIGRATION_HANDLER_LIST);
	}

	/** Boots, then runs the repository-tool command of that name; returns its exit status. */
	public static int runCommand(String name, Map<String, String> parameters) throws Exception {
		boot();
		for (IConfigurationElement element : ExtensionRegistryReader.getRegistry().getConfigurationElementsFor(COMMANDS)) {
			if (name.equals(element.getAttribute("name"))) { //$NON-NLS-1$
				return ((LocalRepositoryCommand) create(element)).run(parameters);
			}
		}
		throw new IllegalArgumentException("No repository-tool command " + name); //$NON-NLS-1$
	}

	/**
	 * Starts HTTP on 127.0.0.1 (port 0 picks a free one), sets epm.repositoryURL to
	 * http://127.0.0.1:PORT/CONTEXT and boots. Services activated by an earlier boot() keep the
	 * URL they read then (by default http://127.0.0.1:9080/server). Stop the returned server to end.
	 */
	public static Server serve(int port, String context) throws Exception {
		Server server = new Server(new InetSocketAddress("127.0.0.1", port)); //$NON-NLS-1$
		ServletContextHandler handler = new ServletContextHandler();
		handler.setContextPath("/" + context); //$NON-NLS-1$
		handler.addServlet(new ServletHolder(new RestServlet()), "/*"); //$NON-NLS-1$
		server.setHandler(handler);
		server.start();
		int actualPort = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		System.setProperty(AbstractService.REPOSITORY_URL_PROPERTY, "http://127.0.0.1:" + actualPort + "/" + context); //$NON-NLS-1$ //$NON-NLS-2$
		boot();
		return server;
	}

	/**
	 * No arguments: serves on the port and context of the system properties epm.port and
	 * epm.context until stopped. Arguments NAME key=value ...: runs that repository-tool command.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length > 0) {
			Map<String, String> parameters = new LinkedHashMap<>();
			for (int i = 1; i < args.length; i++) {
				int equals = args[i].indexOf('=');
				parameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
			}
			System.out.println("Command " + args[0] + " returned " + runCommand(args[0], parameters)); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		Server server = serve(Integer.getInteger(PORT_PROPERTY, 9080), System.getProperty(CONTEXT_PROPERTY, "server")); //$NON-NLS-1$
		System.out.println("Serving " + System.getProperty(AbstractService.REPOSITORY_URL_PROPERTY)); //$NON-NLS-1$
		server.join();
	}

	/** The new repository's first item: the contributor of the signed-in user (epm.user, default ADMIN). */
	private static void createSignedInUser() {
		String userId = System.getProperty(AbstractService.USER_PROPERTY, "ADMIN"); //$NON-NLS-1$
		IContributor user = (IContributor) IContributor.ITEM_TYPE.createItem();
		user.setUserId(userId);
		user.setName(userId);
		try {
			AbstractService.findService(IRepositoryItemService.class).saveItem(user);
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException("Cannot create user " + userId, e); //$NON-NLS-1$
		}
	}

	private static void registerPackage(IConfigurationElement element) {
		try {
			Object instance = loadClass(element.getAttribute("class")).getField("eINSTANCE").get(null); //$NON-NLS-1$ //$NON-NLS-2$
			EPackage ePackage = instance instanceof EPackage ? (EPackage) instance : ((EFactory) instance).getEPackage();
			EPackage.Registry.INSTANCE.put(element.getAttribute("uri"), ePackage); //$NON-NLS-1$
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No eINSTANCE in " + element.getAttribute("class"), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** A new instance of the element's class, given the element's configuration properties. */
	private static Object create(IConfigurationElement element) {
		Object object;
		try {
			object = element.createExecutableExtension("class"); //$NON-NLS-1$
		} catch (CoreException e) {
			throw new IllegalStateException("Cannot create " + element.getAttribute("class") + " of " + element.getContributor().getName(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		for (IConfigurationElement property : element.getChildren("configurationProperty")) { //$NON-NLS-1$
			((AbstractService) object).setConfigProperty(property.getAttribute("name"), property.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return object;
	}

	private static <T> void register(Class<T> serviceInterface, Object service) {
		AbstractService.registerService(serviceInterface, serviceInterface.cast(service));
	}

	private static void activate(Object service, Map<Object, IConfigurationElement> services, Map<String, Object> providers, Map<Object, Boolean> visited) {
		if (visited.put(service, Boolean.TRUE) != null) {
			return;
		}
		IConfigurationElement element = services.get(service);
		for (IConfigurationElement requires : element.getChildren("requires")) { //$NON-NLS-1$
			Object provider = providers.get(requires.getAttribute("interface")); //$NON-NLS-1$
			if (provider == null) {
				LOG.warn(element.getAttribute("class") + " requires " + requires.getAttribute("interface") + ", which no service provides"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				activate(provider, services, providers, visited);
			}
		}
		try {
			AbstractService.startService(service);
		} catch (RuntimeException e) {
			throw new IllegalStateException("Cannot activate " + element.getAttribute("class"), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static Class<?> loadClass(String name) {
		try {
			return Class.forName(name, true, TeamServer.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("No class " + name, e); //$NON-NLS-1$
		}
	}

	private static class RestServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
			boot();
			AbstractService.setClientLocales(Collections.list(request.getLocales()));
			String path = request.getPathInfo() == null ? "" : request.getPathInfo().substring(1); //$NON-NLS-1$
			Map<String, Class<?>> services = REST_BY_PATH;
			if (path.startsWith("service/")) { //$NON-NLS-1$
				path = path.substring("service/".length()); //$NON-NLS-1$
				services = REST_BY_INTERFACE;
			}
			int slash = path.indexOf('/');
			String name = slash < 0 ? path : path.substring(0, slash);
			String rest = slash < 0 ? "" : path.substring(slash + 1); //$NON-NLS-1$
			Class<?> serviceInterface = services.get(name);
			if (serviceInterface == null) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND, "No service " + name); //$NON-NLS-1$
				return;
			}
			Object service = AbstractService.findService(serviceInterface);
			if (service instanceof TeamRawService) {
				performRaw((TeamRawService) service, rest.isEmpty() ? "/" : rest, request, response); //$NON-NLS-1$
			} else {
				performModelled(serviceInterface, service, rest, request, response);
			}
		}

		private void performRaw(TeamRawService service, String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
			switch (request.getMethod()) {
			case "GET": //$NON-NLS-1$
				service.perform_GET(uri, request, response);
				break;
			case "HEAD": //$NON-NLS-1$
				service.perform_HEAD(uri, request, response);
				break;
			case "POST": //$NON-NLS-1$
				service.perform_POST(uri, request, response);
				break;
			case "PUT": //$NON-NLS-1$
				service.perform_PUT(uri, request, response);
				break;
			case "DELETE": //$NON-NLS-1$
				service.perform_DELETE(uri, request, response);
				break;
			default:
				response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
			}
		}

		private void performModelled(Class<?> serviceInterface, Object service, String name, HttpServletRequest request, HttpServletResponse response) throws IOException {
			Method method = null;
			if (!name.isEmpty()) {
				String methodName = request.getMethod().toLowerCase(Locale.ROOT) + Character.toUpperCase(name.charAt(0)) + name.substring(1);
				for (Method candidate : serviceInterface.getMethods()) {
					if (candidate.getName().equals(methodName) && candidate.getParameterCount() <= 1) {
						method = candidate;
					}
				}
			}
			if (method == null) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND, "No " + request.getMethod() + " " + name + " in " + serviceInterface.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return;
			}
			Object result;
			try {
				Object[] arguments = method.getParameterCount() == 0 ? new Object[0] : new Object[] { parameters(method.getParameterTypes()[0], request) };
				result = method.invoke(service, arguments);
			} catch (InvocationTargetException e) {
				LOG.error(serviceInterface.getName() + "." + method.getName() + " failed", e.getCause()); //$NON-NLS-1$ //$NON-NLS-2$
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, String.valueOf(e.getCause()));
				return;
			} catch (IllegalArgumentException e) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
				return;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			boolean json = HttpUtil.MediaType.fromString(request.getHeader("Accept")) == HttpUtil.MediaType.JSON; //$NON-NLS-1$
			Marshaller marshaller = MarshalFactory.eINSTANCE.getMarshaller(json ? MarshallerType.JSON_LITERAL : MarshallerType.WEB_SERVICES_LITERAL);
			Response reply = ServicesFactory.eINSTANCE.createResponse();
			reply.setReturnValue(marshaller.marshalObjectToDataArg(result));
			Body body = EnvelopeFactory.eINSTANCE.createBody();
			body.setResponse(reply);
			Envelope envelope = EnvelopeFactory.eINSTANCE.createEnvelope();
			envelope.setBody(body);
			response.setContentType((json ? HttpUtil.MediaType.JSON : HttpUtil.MediaType.XML) + ";charset=UTF-8"); //$NON-NLS-1$
			try {
				marshaller.marshalObjectToOutputStream(envelope, response.getOutputStream());
			} catch (MarshallingException e) {
				throw new IOException(e);
			}
		}

		/** A new wrapper whose public fields hold the request parameters of their names. */
		private Object parameters(Class<?> wrapperClass, HttpServletRequest request) throws ReflectiveOperationException {
			java.lang.reflect.Constructor<?> constructor = wrapperClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			Object wrapper = constructor.newInstance();
			for (Field field : wrapperClass.getFields()) {
				String[] values = request.getParameterValues(field.getName());
				if (values != null && !Modifier.isStatic(field.getModifiers())) {
					field.set(wrapper, convert(field.getType(), values));
				}
			}
			return wrapper;
		}

		/** The values as the type: an array takes them all, anything else the first (through valueOf). */
		private Object convert(Class<?> type, String[] values) throws ReflectiveOperationException {
			if (type.isArray()) {
				Object array = Array.newInstance(type.getComponentType(), values.length);
				for (int i = 0; i < values.length; i++) {
					Array.set(array, i, convert(type.getComponentType(), new String[] { values[i] }));
				}
				return array;
			}
			if (type == String.class) {
				return values[0];
			}
			Class<?> boxed = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
			try {
				return boxed.getMethod("valueOf", String.class).invoke(null, values[0]); //$NON-NLS-1$
			} catch (InvocationTargetException e) {
				throw new IllegalArgumentException("Bad value " + values[0] + " for " + type.getSimpleName(), e.getCause()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
