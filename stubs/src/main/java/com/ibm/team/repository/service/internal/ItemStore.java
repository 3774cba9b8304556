// Stand-in for the host team server: the one in-memory repository. It keeps the current state of
// every item and every saved state of it, as immutable EMF objects; changes made inside a
// transaction are undone when the transaction fails.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.StaleDataException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.queryast.EvalContext;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.service.AbstractService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class ItemStore implements EvalContext.IItemResolver {

	public static final ItemStore INSTANCE = new ItemStore();

	private final Map<UUID, IItem> current = new LinkedHashMap<UUID, IItem>();
	private final Map<UUID, IItem> states = new HashMap<UUID, IItem>();
	private final ThreadLocal<List<Runnable>> undo = new ThreadLocal<List<Runnable>>();

	private ItemStore() {
	}

	/** See IRepositoryItemService.saveItem. */
	public synchronized IItem save(IItem workingCopy) throws TeamRepositoryException {
		UUID itemId = workingCopy.getItemId();
		IItem stored = itemId == null ? null : current.get(itemId);
		// A working copy made before the item's first save (no state id) may be saved again: it updates the item.
		if (stored != null && workingCopy.getStateId() != null && !Objects.equals(stored.getStateId(), workingCopy.getStateId())) {
			throw new StaleDataException("Stale data: " + workingCopy.getItemType().getName() + " " + itemId //$NON-NLS-1$ //$NON-NLS-2$
					+ " was saved since state " + workingCopy.getStateId() + " was read"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A copy of another item's state that was given a new item id is saved as a new item.
		IItem copiedState = workingCopy.getStateId() == null ? null : states.get(workingCopy.getStateId());
		if (stored == null && workingCopy.getStateId() != null && (copiedState == null || Objects.equals(itemId, copiedState.getItemId()))) {
			throw new ItemNotFoundException("Item deleted: " + workingCopy.getItemType().getName() + " " + itemId); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A queryableProperty annotated unique=true is a unique column: no other item of the type may hold the value
		// (a value left at the model's default counts as none, as NULL does in SQL).
		EObject object = (EObject) workingCopy;
		for (EStructuralFeature feature : object.eClass().getEAllStructuralFeatures()) {
			Object value = "true".equals(EcoreUtil.getAnnotation(feature, "queryableProperty", "unique")) && object.eIsSet(feature) ? object.eGet(feature) : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (value != null) {
				for (EObject other : items(object.eClass())) {
					if (!((IItem) other).getItemId().equals(itemId) && value.equals(other.eGet(feature))) {
						throw new TeamRepositoryException("SQL state 23505, unique constraint violation: " + feature.getName() + " " + value); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
		}
		EObject copy = copy(workingCopy, false);
		set(copy, "itemId", itemId != null ? itemId : UUID.generate()); //$NON-NLS-1$
		set(copy, "stateId", UUID.generate()); //$NON-NLS-1$
		set(copy, "workingCopy", Boolean.FALSE); //$NON-NLS-1$
		set(copy, "modified", new Timestamp(System.currentTimeMillis())); //$NON-NLS-1$
		set(copy, "modifiedBy", signedInContributor()); //$NON-NLS-1$
		if (stored != null) {
			set(copy, "predecessor", stored.getStateHandle()); //$NON-NLS-1$
		}
		IItem saved = (IItem) copy;
		saved.protect();
		put(saved);
		return (IItem) copy(saved, true);
	}

	/** The current state (an immutable copy). */
	public synchronized IItem fetch(IItemHandle handle) throws ItemNotFoundException {
		IItem item = handle.getItemId() == null ? null : current.get(handle.getItemId());
		if (item == null) {
			throw new ItemNotFoundException("Item not found: " + handle.getItemType().getName() + " " + handle.getItemId()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return (IItem) copy(item, true);
	}

	/** A saved state (an immutable copy). */
	public synchronized IItem fetchState(IItemHandle handle) throws ItemNotFoundException {
		IItem item = handle.getStateId() == null ? null : states.get(handle.getStateId());
		if (item == null) {
			throw new ItemNotFoundException("State not found: " + handle.getItemType().getName() + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ handle.getItemId() + " " + handle.getStateId()); //$NON-NLS-1$
		}
		return (IItem) copy(item, true);
	}

	/** Removes the item (its saved states stay readable). */
	public synchronized void delete(IItemHandle handle) throws ItemNotFoundException {
		UUID itemId = handle.getItemId();
		IItem item = itemId == null ? null : current.remove(itemId);
		if (item == null) {
			throw new ItemNotFoundException("Item not found: " + handle.getItemType().getName() + " " + itemId); //$NON-NLS-1$ //$NON-NLS-2$
		}
		record(() -> current.put(itemId, item));
	}

	public synchronized EObject resolve(Object handle) {
		return handle instanceof IItemHandle && ((IItemHandle) handle).getItemId() != null
				? (EObject) current.get(((IItemHandle) handle).getItemId()) : null;
	}

	public synchronized Collection<EObject> items(EClass type) {
		List<EObject> items = new ArrayList<EObject>();
		for (IItem item : current.values()) {
			if (type.isSuperTypeOf(((EObject) item).eClass())) {
				items.add((EObject) item);
			}
		}
		return items;
	}

	/** The contributor with that user id, or null. */
	public synchronized IContributorHandle contributor(String userId) {
		for (IItem item : current.values()) {
			if (item instanceof IContributor && userId.equals(((IContributor) item).getUserId())) {
				return (IContributorHandle) item.getItemHandle();
			}
		}
		return null;
	}

	/**
	 * Runs the work as one transaction: when it throws, the store changes it made are undone. A
	 * transaction already running on this thread is joined.
	 */
	public <T> T runInTransaction(TransactionalWork<T> work) throws TeamRepositoryException {
		if (undo.get() != null) {
			return work.run();
		}
		List<Runnable> changes = new ArrayList<Runnable>();
		undo.set(changes);
		boolean done = false;
		try {
			T result = work.run();
			done = true;
			return result;
		} finally {
			undo.remove();
			if (!done) {
				synchronized (this) {
					for (int i = changes.size() - 1; i >= 0; i--) {
						changes.get(i).run();
					}
				}
			}
		}
	}

	/** Work for runInTransaction. */
	public interface TransactionalWork<T> {
		T run() throws TeamRepositoryException;
	}

	private void put(IItem saved) {
		UUID itemId = saved.getItemId();
		IItem previous = current.put(itemId, saved);
		states.put(saved.getStateId(), saved);
		record(() -> {
			states.remove(saved.getStateId());
			if (previous == null) {
				current.remove(itemId);
			} else {
				current.put(itemId, previous);
			}
		});
	}

	private void record(Runnable change) {
		List<Runnable> changes = undo.get();
		if (changes != null) {
			changes.add(change);
		}
	}

	private IContributorHandle signedInContributor() {
		return contributor(System.getProperty(AbstractService.USER_PROPERTY, "ADMIN")); //$NON-NLS-1$
	}

	/** A deep copy (contained objects copied, referenced handles shared), immutable if asked. */
	private static EObject copy(Object item, boolean immutable) {
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		EObject copy = copier.copy((EObject) item);
		copier.copyReferences();
		if (immutable) {
			((IItem) copy).protect();
		}
		return copy;
	}

	/** Sets a feature the repository model declares (Item, Auditable ...), where the item has it. */
	private static void set(EObject object, String featureName, Object value) {
		EStructuralFeature feature = object.eClass().getEStructuralFeature(featureName);
		if (feature != null && value != null && RepositoryPackage.eNS_URI.equals(feature.getEContainingClass().getEPackage().getNsURI())) {
			object.eSet(feature, value);
		}
	}
}
