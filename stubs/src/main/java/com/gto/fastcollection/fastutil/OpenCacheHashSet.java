// Stand-in for the fastcollection library's set, on fastutil.
package com.gto.fastcollection.fastutil;

public class OpenCacheHashSet<K> extends it.unimi.dsi.fastutil.objects.ObjectOpenHashSet<K> {
    public OpenCacheHashSet(java.util.Collection<? extends K> collection) { super(collection); }
}
