/*
 * Routes every ResourceKey factory and codec through caches held in ResourceKeys, so no key is
 * constructed here. Equals is reduced to identity: two keys are equal only when they are the same
 * object.
 */
package io.github.evlefen.leanobject.mixin.resourcekey;

import com.gto.fastcollection.cache.WeakValueHashCache;
import com.mojang.serialization.Codec;

import io.github.evlefen.leanobject.ResourceKeys;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = ResourceKey.class, priority = 100000)
public class ResourceKeyMixin {

    /**
     * @reason intern keys through the ResourceKeys caches
     */
    @Overwrite
    public static <T> Codec m_195966_(ResourceKey<? extends Registry<T>> registryName) {
        // The cache is looked up once per codec and captured, so every decode through the returned
        // codec uses this registry's cache, and encoding goes back through ResourceKey::m_135782_.
        WeakValueHashCache<ResourceLocation, ResourceKey> cache = ResourceKeys.RESOURCEKEY_INTERNING_MAP.getCache(registryName);
        return ResourceLocation.f_135803_.xmap(cache::getCache, ResourceKey::m_135782_);
    }

    /**
     * @reason intern keys through the ResourceKeys caches
     */
    @Overwrite
    public static <T> ResourceKey m_135785_(ResourceKey<? extends Registry<T>> registryName, ResourceLocation location) {
        // Two-level lookup: the per-registry cache keyed by the registry's key, then the entry for
        // location within it.
        return ResourceKeys.RESOURCEKEY_INTERNING_MAP.getCache(registryName).getCache(location);
    }

    /**
     * @reason intern keys through the ResourceKeys caches
     */
    @Overwrite
    public static ResourceKey m_135788_(ResourceLocation identifier) {
        // Single-level map keyed only by the identifier.
        return ResourceKeys.ROOT_REGISTRY_MAP.getCache(identifier);
    }

    /**
     * @reason intern keys through the ResourceKeys caches
     */
    @Overwrite
    public static ResourceKey m_135790_(ResourceLocation registryName, ResourceLocation location) {
        // Uses a separate map keyed by the registry's ResourceLocation, not the registry key used
        // by m_135785_.
        return ResourceKeys.RESOURCE_LOCATION_TO_RESOURCEKEY_INTERNING_MAP.getCache(registryName).getCache(location);
    }

    @Override
    @Overwrite(remap = false)
    public boolean equals(Object o) {
        return o == this;
    }
}
