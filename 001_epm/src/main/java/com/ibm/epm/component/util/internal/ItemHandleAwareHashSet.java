package com.ibm.epm.component.util.internal;

import com.ibm.team.repository.common.IItemHandle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Set wrapper that compares item handles by their item id. Item handles are stored
 * wrapped, so set operations on a handle match any handle of the same item.
 */
public class ItemHandleAwareHashSet<E> implements Set<E> {

	/**
	 * Equality and hash use only the item id, so any two handles of the same item are equal.
	 */
	private static class Entry
	{
		public IItemHandle handle;
		
		public Entry()
		{
		}
		
		public Entry(IItemHandle handle)
		{
			this.handle = handle;
		}

		public int hashCode()
		{
			return handle.getItemId().hashCode();
		}

		public boolean equals(Object obj)
		{
			if (obj == this) return true;
			if (!(obj instanceof Entry)) return false;
			return handle.sameItemId(((Entry)obj).handle);
		}
	};
	
	private static class ItemIterator<K> implements Iterator<K> {
		private Iterator<K> fIterator;

		public ItemIterator(Iterator<K> iterator) {
			fIterator = iterator;
		}
		public void remove() {
			fIterator.remove();
		}

		public boolean hasNext() {
			return fIterator.hasNext();
		}

		/**
		 * Returns the next element, unwrapping stored item handles.
		 */
		public K next() {
			K next = fIterator.next();
			// Stored handles are unwrapped here, so callers get back the handle first added for an
			// item, not a later equal one.
			if (next instanceof Entry) {
				Entry entry = (Entry)next; 
				return (K)entry.handle;
			}
			return next;
		}
	};
	
	private HashSet<E> fInternalSet;
	
	/**
	 * Creates a new empty instance of ItemHandleAwareHashSet
	 */
	public ItemHandleAwareHashSet()
	{
		fInternalSet = new HashSet<E>();
	}
	
	/**
	 * @param c elements to add initially
	 */
	public ItemHandleAwareHashSet(Collection<E> c)
	{
		fInternalSet = new HashSet<E>();
		// Goes through add, so handles in c are wrapped and deduplicated by item id.
		addAll(c);
	}

	/**
	 * @see java.util.Collection#size()
	 */
	public int size() {
		return fInternalSet.size();
	}

	/**
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty() {
		return fInternalSet.isEmpty();
	}

	/**
	 * @see java.util.Collection#clear()
	 */
	public void clear() {
		fInternalSet.clear();
	}

	/**
	 * Returns the elements of this set as a list.
	 */
	public List<E> toList() {
		// Order follows HashSet iteration, not insertion order.
		List<E> list = new ArrayList<E>(size());
		Iterator<E> e = iterator();

		while (e.hasNext()) {
			E elem = e.next();
			list.add(elem);
		}
		return list;
	}

	/**
	 * @see java.util.Set#add(java.lang.Object)
	 */
	public boolean add(E o) {
		if (o instanceof IItemHandle) {
			// A second handle with the same item id returns false and the first handle stays
			// stored.
			return fInternalSet.add((E) new Entry((IItemHandle)o));
		}
		else {
			return fInternalSet.add(o);
		}
	}

	/**
	 * @see java.util.Set#contains(java.lang.Object)
	 */
	public boolean contains(Object o) {
		if (o instanceof IItemHandle) {
			return fInternalSet.contains((new Entry((IItemHandle)o)));
		}
		else {
			return fInternalSet.contains(o);
		}
	}

	/**
	 * @see java.util.Set#remove(java.lang.Object)
	 */
	public boolean remove(Object o) {
		if (o instanceof IItemHandle) {
			return fInternalSet.remove(new Entry((IItemHandle)o));
		}
		else {
			return fInternalSet.remove(o);
		}
	}

	/**
	 * @see java.util.Set#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection<? extends E> c) {
		boolean changed = false;

		Iterator<? extends E> e = c.iterator();
		while (e.hasNext()) {
			E elem = e.next();
			changed |= add(elem);
		}
		return changed;
	}

	/**
	 * @see java.util.Set#containsAll(java.util.Collection)
	 */
	public boolean containsAll(Collection<?> c) {
		Iterator<?> e = c.iterator();
		while (e.hasNext())
			if (!contains(e.next()))
				return false;
		return true;
	}

	/**
	 * @see java.util.Set#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection<?> c) {
		boolean changed = false;

		Iterator<?> e = c.iterator();
		while (e.hasNext()) {
			changed |= remove(e.next());
		}
		return changed;
	}

	/**
	 * @see java.util.Set#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection<?> c) {
		boolean changed = false;

		Iterator<E> e = iterator();
		while (e.hasNext()) {
			// The unwrapped handle is tested with c's own contains, so item id matching applies
			// only if c provides it.
			if (!c.contains(e.next())) {
				e.remove();
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * @see java.util.Set#iterator()
	 */
	public Iterator<E> iterator() {
		return new ItemIterator<E>(fInternalSet.iterator());
	}

	/**
	 * @see java.util.Set#toArray()
	 */
	public Object[] toArray() {
		return toArray(new Object[fInternalSet.size()]);
	}

	/**
	 * @see java.util.Set#toArray(Object[])
	 */
	public <T> T[] toArray(T[] a) {
		int size = fInternalSet.size();
		// When a is larger than the set, the slot after the last element is set to null.
		if (a.length < size) {
			@SuppressWarnings({ "unused", "cast" })
			final T[] array = (T[]) Array.newInstance(a.getClass().getComponentType(), size);
			a = array;			
		}

		int i = 0;
		// Elements come through the unwrapping iterator, so the array holds handles, not Entry
		// objects.
		Iterator<T> e = (Iterator<T>) iterator();
		while (e.hasNext()) {
			a[i] = e.next();
			i++;
		}
		if (a.length > size) {
			a[size] = null;
		}
		return a;
	}
}
