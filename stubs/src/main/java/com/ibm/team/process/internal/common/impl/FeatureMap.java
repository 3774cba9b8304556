// Stand-in for the host team server: a map-valued item property (process data, team data). The
// item holds an unmodifiable map; each change stores a changed copy, so copies of the item never
// share changes.
package com.ibm.team.process.internal.common.impl;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureMap<K, V> extends AbstractMap<K, V> {
	private final EObject owner;

	private final EStructuralFeature feature;

	public FeatureMap(EObject owner, EStructuralFeature feature) {
		this.owner = owner;
		this.feature = feature;
	}

	@SuppressWarnings("unchecked")
	private Map<K, V> current() {
		Map<K, V> value = (Map<K, V>) owner.eGet(feature);
		return value == null ? Collections.<K, V> emptyMap() : value;
	}

	private void store(Map<K, V> value) {
		owner.eSet(feature, Collections.unmodifiableMap(value));
	}

	public Set<Map.Entry<K, V>> entrySet() {
		return Collections.unmodifiableMap(current()).entrySet();
	}

	public V get(Object key) {
		return current().get(key);
	}

	public V put(K key, V value) {
		Map<K, V> changed = new HashMap<K, V>(current());
		V old = changed.put(key, value);
		store(changed);
		return old;
	}

	public V remove(Object key) {
		if (!current().containsKey(key))
			return null;
		Map<K, V> changed = new HashMap<K, V>(current());
		V old = changed.remove(key);
		store(changed);
		return old;
	}
}
