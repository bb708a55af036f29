package io.github.evlefen.leanobject;

import com.gto.fastcollection.cache.WeakValueHashCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One live ResourceKey per (registry, location); a registry's cache is held strongly, to outlive its keys. */
public final class ResourceKeys {

    private static final Map<ResourceLocation, WeakValueHashCache<ResourceLocation, ResourceKey>> CACHES = new ConcurrentHashMap<>();

    public static final Caches<ResourceLocation, ResourceKey> RESOURCE_LOCATION_TO_RESOURCEKEY_INTERNING_MAP =
            name -> CACHES.computeIfAbsent(name, n -> new WeakValueHashCache<>(location -> new ResourceKey<>(n, location)));

    // a registry's key has the registry's name for location
    public static final Caches<ResourceKey, ResourceKey> RESOURCEKEY_INTERNING_MAP =
            registry -> RESOURCE_LOCATION_TO_RESOURCEKEY_INTERNING_MAP.getCache(registry.m_135782_());

    public static final WeakValueHashCache<ResourceLocation, ResourceKey> ROOT_REGISTRY_MAP =
            RESOURCE_LOCATION_TO_RESOURCEKEY_INTERNING_MAP.getCache(new ResourceLocation("minecraft", "root"));

    public interface Caches<R, V> {
        WeakValueHashCache<ResourceLocation, V> getCache(R registry);
    }
}
