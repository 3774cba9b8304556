// Stand-in for the host team server: base of the components' migration handlers, called while exported data is imported.
package com.ibm.team.repository.migration;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.migration.blackboard.IUnknownProperties;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * An import (importItems) starts the handler, passes every item through preSave and saves what it
 * returns, then calls postImport.
 */
public abstract class AbstractMigrationHandler extends AbstractService {
	private final Map<String, String> typeMappings = new HashMap<>();
	private String versionOfExportedData;

	/** Declares the type renames (addTypeMapping) of this component. */
	protected abstract void initializeMapping();

	public void start() {
		initializeMapping();
	}

	/** The item to save in place of the given one, or null to skip it. */
	public IItem preSave(IItem item, boolean isCurrent, IUnknownProperties unknownProperties) throws TeamRepositoryException {
		return item;
	}

	/** Runs once the whole export is imported; the status goes to the migration log. */
	public IStatus postImport() throws TeamRepositoryException {
		return createOKStatus();
	}

	/** Items exported under the old type name are imported as the new one. */
	protected void addTypeMapping(String oldTypeName, String newTypeName) {
		typeMappings.put(oldTypeName, newTypeName);
	}

	/** The current type name for an exported one. */
	public String getMappedTypeName(String exportedTypeName) {
		return typeMappings.getOrDefault(exportedTypeName, exportedTypeName);
	}

	protected IStatus createOKStatus() {
		return new Status(IStatus.OK, getClass().getName(), "OK"); //$NON-NLS-1$
	}

	/** The product version that wrote the data being imported, null outside an import. */
	protected String getVersionOfExportedData() {
		return versionOfExportedData;
	}

	/**
	 * Imports items exported by the given version: each item (with the properties the export held
	 * that its type no longer has) goes through preSave and is saved, then postImport runs.
	 */
	public IStatus importItems(String exportedVersion, Map<? extends IItem, ? extends IUnknownProperties> items) throws TeamRepositoryException {
		versionOfExportedData = exportedVersion;
		start();
		IRepositoryItemService itemService = getService(IRepositoryItemService.class);
		for (Map.Entry<? extends IItem, ? extends IUnknownProperties> entry : items.entrySet()) {
			IItem item = preSave(entry.getKey(), true, entry.getValue());
			if (item != null) {
				itemService.saveItem(item);
			}
		}
		return postImport();
	}
}
