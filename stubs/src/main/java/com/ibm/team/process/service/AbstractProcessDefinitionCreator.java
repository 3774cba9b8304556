// Stand-in for the host team server: base of the process definition creators: builds the definition
// from the process specification (and state, attachments) that subclasses read from files of their
// bundle.
package com.ibm.team.process.service;

import com.ibm.team.process.common.IProcessContainer;
import com.ibm.team.process.common.IProcessDefinition;
import com.ibm.team.process.common.IProcessItem;
import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.LineDelimiter;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.utils.HashCode;
import com.ibm.team.repository.service.IContentService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public abstract class AbstractProcessDefinitionCreator implements IProcessDefinitionCreator {
	/** Process data key of the process state (ProcessState.xml). */
	private static final String PROCESS_STATE_KEY = "com.ibm.team.internal.process.state.xml";

	/** Prefix of the process data keys of attachments (followed by the path below the attachment folder). */
	private static final String ATTACHMENT_KEY_PREFIX = "com.ibm.team.internal.process.attachment/";

	private String processId;

	public String getProcessId() {
		return processId;
	}

	protected void setProcessId(String processId) {
		this.processId = processId;
	}

	protected abstract String getName();

	protected abstract String getSummary();

	protected abstract IContent getProcessSpecification(UUID predecessorUuid, ICreationContext context)
			throws TeamRepositoryException;

	/** The process state content; none by default. */
	protected IContent getProcessState(UUID predecessorUuid, ICreationContext context) throws TeamRepositoryException {
		return null;
	}

	/** Adds what else belongs to the new definition; nothing by default. */
	protected void createAdditions(IProcessDefinition processDefinition, ArrayList<IProcessItem> itemsToSave,
			ICreationContext context) throws TeamRepositoryException {
	}

	public List<IProcessItem> create(ICreationContext context) throws TeamRepositoryException {
		IProcessDefinition definition = (IProcessDefinition) IProcessDefinition.ITEM_TYPE.createItem();
		definition.setProcessId(getProcessId());
		definition.setName(getName());
		definition.setSummary(getSummary());
		definition.getProcessData().put(IProcessContainer.PROCESS_SPECIFICATION_KEY, getProcessSpecification(null, context));
		IContent state = getProcessState(null, context);
		if (state != null)
			definition.getProcessData().put(PROCESS_STATE_KEY, state);
		ArrayList<IProcessItem> items = new ArrayList<IProcessItem>();
		items.add(definition);
		createAdditions(definition, items, context);
		return items;
	}

	protected IContent createXMLContentFromFile(String path, String pluginId, UUID predecessorUuid,
			IContentService contentService) throws TeamRepositoryException {
		return createContentFromFile(path, pluginId, "text/xml", "UTF-8", LineDelimiter.LINE_DELIMITER_NONE, predecessorUuid,
				contentService);
	}

	/** Stores the bundle file at path as content; TeamRepositoryException when the bundle has no such file. */
	protected IContent createContentFromFile(String path, String pluginId, String contentType, String characterEncoding,
			LineDelimiter lineDelimiter, UUID predecessorUuid, IContentService contentService) throws TeamRepositoryException {
		return storeContent(entry(pluginId, path), contentType, characterEncoding, lineDelimiter, predecessorUuid, contentService);
	}

	/**
	 * Stores every file below the bundle folder as content in the definition's process data, under
	 * ATTACHMENT_KEY_PREFIX plus its path below the folder (in path order); a missing folder adds
	 * nothing.
	 */
	protected void findAndCreateAllAttachments(IProcessDefinition processDefinition, ArrayList<IProcessItem> itemsToSave,
			String pluginId, String folder, ICreationContext context) throws TeamRepositoryException {
		Bundle bundle = bundle(pluginId);
		String prefix = folder.replaceAll("^/+|/+$", "") + "/";
		URL folderUrl = bundle.getEntry(prefix);
		if (folderUrl == null)
			return;
		TreeMap<String, URL> files = new TreeMap<String, URL>();
		try {
			if ("jar".equals(folderUrl.getProtocol())) {
				JarURLConnection connection = (JarURLConnection) folderUrl.openConnection();
				JarFile jar = connection.getJarFile();
				String jarPrefix = connection.getEntryName();
				for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
					JarEntry entry = entries.nextElement();
					String name = entry.getName();
					if (!entry.isDirectory() && name.startsWith(jarPrefix))
						files.put(name.substring(jarPrefix.length()), bundle.getEntry(prefix + name.substring(jarPrefix.length())));
				}
			} else {
				Path root = Paths.get(folderUrl.toURI());
				try (Stream<Path> walk = Files.walk(root)) {
					for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator)
						files.put(root.relativize(file).toString().replace('\\', '/'), file.toUri().toURL());
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new TeamRepositoryException("Cannot list " + prefix + " of bundle " + pluginId, e);
		}
		for (String name : files.keySet()) {
			IContent content = storeContent(files.get(name), "application/octet-stream", null, LineDelimiter.LINE_DELIMITER_NONE, null,
					context.getContentService());
			processDefinition.getProcessData().put(ATTACHMENT_KEY_PREFIX + name, content);
		}
	}

	private static Bundle bundle(String pluginId) throws TeamRepositoryException {
		Bundle bundle = Platform.getBundle(pluginId);
		if (bundle == null)
			throw new TeamRepositoryException("No bundle " + pluginId);
		return bundle;
	}

	private static URL entry(String pluginId, String path) throws TeamRepositoryException {
		URL url = bundle(pluginId).getEntry(path);
		if (url == null)
			throw new TeamRepositoryException("Bundle " + pluginId + " has no file " + path);
		return url;
	}

	private static IContent storeContent(URL url, String contentType, String characterEncoding, LineDelimiter lineDelimiter,
			UUID predecessorUuid, IContentService contentService) throws TeamRepositoryException {
		byte[] bytes;
		HashCode hash;
		try (InputStream in = url.openStream()) {
			bytes = in.readAllBytes();
			hash = HashCode.createHashCode(new ByteArrayInputStream(bytes));
		} catch (IOException e) {
			throw new TeamRepositoryException("Cannot read " + url, e);
		}
		return contentService.storeContent3(contentType, characterEncoding, lineDelimiter, new ByteArrayInputStream(bytes),
				bytes.length, predecessorUuid, hash);
	}
}
