// Stand-in for the fastcollection library's cache, holding values weakly.
package com.gto.fastcollection.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.function.Function;

public class WeakValueHashCache<K, V> {
    private final HashMap<K, WeakReference<V>> refs = new HashMap<>();
    private final Function<K, V> factory;

    public WeakValueHashCache(Function<K, V> factory) { this.factory = factory; }

    public synchronized V getCache(K key) {
        WeakReference<V> ref = refs.get(key);
        V value = ref == null ? null : ref.get();
        if (value == null) refs.put(key, new WeakReference<>(value = factory.apply(key)));
        return value;
    }
}
