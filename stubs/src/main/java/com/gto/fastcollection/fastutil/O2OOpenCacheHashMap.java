// Stand-in for the fastcollection library's map, on fastutil.
package com.gto.fastcollection.fastutil;

public class O2OOpenCacheHashMap<K, V> extends it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap<K, V> {
    public O2OOpenCacheHashMap(int expected) { super(expected); }
    public O2OOpenCacheHashMap(java.util.Map<? extends K, ? extends V> map) { super(map); }
}
