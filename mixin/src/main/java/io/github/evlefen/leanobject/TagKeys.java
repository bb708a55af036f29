/*
 * Keeps one cache per registry key, created on first use by computeIfAbsent, whose factory builds
 * a TagKey from that registry key and the requested location.
 */
package io.github.evlefen.leanobject;

import com.gto.fastcollection.cache.WeakValueHashCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** One live TagKey per (registry, location); a registry's cache is held strongly. */
public final class TagKeys {

    /**
     * Nothing removes entries, so each registry's cache stays strongly reachable from this class.
     */
    private static final Map<ResourceKey, WeakValueHashCache<ResourceLocation, TagKey>> CACHES = new ConcurrentHashMap<>();

    public static final ResourceKeys.Caches<ResourceKey, TagKey> TAG_INTERNING_MAP =
            registry -> CACHES.computeIfAbsent(registry, r -> new WeakValueHashCache<>(location -> new TagKey<>(r, location)));
}
