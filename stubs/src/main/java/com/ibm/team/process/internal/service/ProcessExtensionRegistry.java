// Stand-in for the host team server: the operation advisors, operation participants and process
// definition creators, by operation id / process id. Filled on first use from the extension points
// of plugin com.ibm.team.process.service (formats at the top of the stand-in's plugin.xml).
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
import java.util.function.Consumer;

import org.eclipse.core.runtime.IConfigurationElement;

/** The classes are made with their no-argument constructor and, when they are services, activated. */
public class ProcessExtensionRegistry {
	private static final String PLUGIN_ID = "com.ibm.team.process.service";

	private static final String OPERATION_ADVISORS = "operationAdvisors";

	private static final String OPERATION_PARTICIPANTS = "operationParticipants";

	private static final String PROCESS_DEFINITION_CREATORS = "processDefinitionCreators";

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

	/** The advisors of the operation, in registration order. */
	public List<Registration<IOperationAdvisor>> getAdvisors(String operationId) {
		return advisors.getOrDefault(operationId, Collections.emptyList());
	}

	/** The participants of the operation, in registration order. */
	public List<Registration<IOperationParticipant>> getParticipants(String operationId) {
		return participants.getOrDefault(operationId, Collections.emptyList());
	}

	/** The creator of the process id, or null. */
	public IProcessDefinitionCreator getDefinitionCreator(String processId) {
		return creators.get(processId);
	}

	private void load() {
		read(OPERATION_ADVISORS, element -> advisors.computeIfAbsent(element.getAttribute("operationId"), key -> new ArrayList<>())
				.add(new Registration<IOperationAdvisor>(element.getAttribute("id"), (IOperationAdvisor) create(element))));
		read(OPERATION_PARTICIPANTS, element -> participants.computeIfAbsent(element.getAttribute("operationId"), key -> new ArrayList<>())
				.add(new Registration<IOperationParticipant>(element.getAttribute("id"), (IOperationParticipant) create(element))));
		read(PROCESS_DEFINITION_CREATORS, element -> {
			IProcessDefinitionCreator creator = (IProcessDefinitionCreator) create(element);
			creators.put(creator.getProcessId(), creator);
		});
	}

	private static void read(String extensionPointId, Consumer<IConfigurationElement> handler) {
		new ExtensionRegistryReader<Object>(PLUGIN_ID, extensionPointId) {
			protected Object handleExtensionAdded(IConfigurationElement element) {
				handler.accept(element);
				return null;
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
