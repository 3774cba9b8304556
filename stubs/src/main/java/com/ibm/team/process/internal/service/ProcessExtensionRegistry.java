// Stand-in for the host team server: the operation advisors, operation participants and process
// definition creators, by operation id / process id. Filled on first use from the extension points
// of plugin com.ibm.team.process.service (see the element names below); add* registers more.
package com.ibm.team.process.internal.service;

import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.process.service.IProcessDefinitionCreator;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;
import com.ibm.team.repository.service.AbstractService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * plugin.xml:
 * <pre>
 * &lt;extension point="com.ibm.team.process.service.operationAdvisors"&gt;
 *   &lt;operationAdvisor id="ADVISOR-ID" operationId="OPERATION-ID" class="CLASS" name="..."/&gt;
 * &lt;/extension&gt;
 * &lt;extension point="com.ibm.team.process.service.operationParticipants"&gt;
 *   &lt;operationParticipant id="PARTICIPANT-ID" operationId="OPERATION-ID" class="CLASS" name="..."/&gt;
 * &lt;/extension&gt;
 * &lt;extension point="com.ibm.team.process.service.processDefinitionCreators"&gt;
 *   &lt;processDefinitionCreator class="CLASS"/&gt;
 * &lt;/extension&gt;
 * </pre>
 * The classes are made with their no-argument constructor and, when they are services, activated.
 */
public class ProcessExtensionRegistry {
	public static final String PLUGIN_ID = "com.ibm.team.process.service";

	public static final String OPERATION_ADVISORS = "operationAdvisors";

	public static final String OPERATION_PARTICIPANTS = "operationParticipants";

	public static final String PROCESS_DEFINITION_CREATORS = "processDefinitionCreators";

	/** An advisor or participant with the id that the process specification configures it by. */
	public static class Registration<T> {
		private final String id;

		private final T object;

		Registration(String id, T object) {
			this.id = id;
			this.object = object;
		}

		public String getId() {
			return id;
		}

		public T getObject() {
			return object;
		}
	}

	private static ProcessExtensionRegistry instance;

	private final Map<String, List<Registration<IOperationAdvisor>>> advisors = new LinkedHashMap<String, List<Registration<IOperationAdvisor>>>();

	private final Map<String, List<Registration<IOperationParticipant>>> participants = new LinkedHashMap<String, List<Registration<IOperationParticipant>>>();

	private final Map<String, IProcessDefinitionCreator> creators = new LinkedHashMap<String, IProcessDefinitionCreator>();

	public static synchronized ProcessExtensionRegistry getDefault() {
		if (instance == null) {
			instance = new ProcessExtensionRegistry();
			instance.load();
		}
		return instance;
	}

	public synchronized void addAdvisor(String operationId, String id, IOperationAdvisor advisor) {
		advisors.computeIfAbsent(operationId, key -> new ArrayList<Registration<IOperationAdvisor>>())
				.add(new Registration<IOperationAdvisor>(id, advisor));
	}

	public synchronized void addParticipant(String operationId, String id, IOperationParticipant participant) {
		participants.computeIfAbsent(operationId, key -> new ArrayList<Registration<IOperationParticipant>>())
				.add(new Registration<IOperationParticipant>(id, participant));
	}

	public synchronized void addDefinitionCreator(IProcessDefinitionCreator creator) {
		creators.put(creator.getProcessId(), creator);
	}

	/** The advisors of the operation, in registration order. */
	public synchronized List<Registration<IOperationAdvisor>> getAdvisors(String operationId) {
		return new ArrayList<Registration<IOperationAdvisor>>(advisors.getOrDefault(operationId, Collections.emptyList()));
	}

	/** The participants of the operation, in registration order. */
	public synchronized List<Registration<IOperationParticipant>> getParticipants(String operationId) {
		return new ArrayList<Registration<IOperationParticipant>>(participants.getOrDefault(operationId, Collections.emptyList()));
	}

	/** The creator of the process id, or null. */
	public synchronized IProcessDefinitionCreator getDefinitionCreator(String processId) {
		return creators.get(processId);
	}

	private void load() {
		read(OPERATION_ADVISORS, element -> {
			addAdvisor(element.getAttribute("operationId"), element.getAttribute("id"), (IOperationAdvisor) create(element));
			return element;
		});
		read(OPERATION_PARTICIPANTS, element -> {
			addParticipant(element.getAttribute("operationId"), element.getAttribute("id"), (IOperationParticipant) create(element));
			return element;
		});
		read(PROCESS_DEFINITION_CREATORS, element -> {
			addDefinitionCreator((IProcessDefinitionCreator) create(element));
			return element;
		});
	}

	private interface Handler {
		Object handle(IConfigurationElement element);
	}

	private static void read(String extensionPointId, Handler handler) {
		if (ExtensionRegistryReader.getRegistry().getExtensionPoint(PLUGIN_ID, extensionPointId) == null)
			return;
		new ExtensionRegistryReader<Object>(PLUGIN_ID, extensionPointId) {
			protected Object handleExtensionAdded(IConfigurationElement element) {
				return handler.handle(element);
			}
		}.start();
	}

	private static Object create(IConfigurationElement element) {
		String className = element.getAttribute("class");
		try {
			Object object = Class.forName(className, true, ProcessExtensionRegistry.class.getClassLoader()).getDeclaredConstructor()
					.newInstance();
			AbstractService.startService(object);
			return object;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + className, e);
		}
	}
}
