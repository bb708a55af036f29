/*
 * Routes TagKey creation and both tag-key codecs through the per-registry caches in
 * TagKeys.TAG_INTERNING_MAP, and makes equals and hashCode identity-based so they agree with each
 * other.
 */
package io.github.evlefen.leanobject.mixin.tagkey;

import com.gto.fastcollection.cache.WeakValueHashCache;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import io.github.evlefen.leanobject.TagKeys;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = TagKey.class, priority = 100000)
public class TagKeyMixin {

    /**
     * @reason intern tag keys through the TagKeys cache
     */
    @Overwrite
    public static <T> Codec m_203877_(ResourceKey<? extends Registry<T>> registryName) {
        // The cache is captured once per codec; decoding maps each location through it, and
        // encoding returns TagKey::f_203868_.
        WeakValueHashCache<ResourceLocation, TagKey> cache = TagKeys.TAG_INTERNING_MAP.getCache(registryName);
        return ResourceLocation.f_135803_.xmap(cache::getCache, TagKey::f_203868_);
    }

    /**
     * @reason intern tag keys through the TagKeys cache
     */
    @Overwrite
    public static <T> Codec m_203886_(ResourceKey<? extends Registry<T>> registryName) {
        WeakValueHashCache<ResourceLocation, TagKey> cache = TagKeys.TAG_INTERNING_MAP.getCache(registryName);
        // Only strings starting with '#' decode: "#ns:path" has the '#' stripped, "ns:path" goes
        // to ResourceLocation.m_135837_ and its result is mapped through the cache, while plain
        // "ns:path" yields the error "Not a tag id"; encoding prepends '#' to f_203868_.
        return Codec.STRING.comapFlatMap(name -> name.startsWith("#") ? ResourceLocation.m_135837_(name.substring(1)).map(cache::getCache) : DataResult.error(() -> "Not a tag id"),
                tagKey -> "#" + tagKey.f_203868_());
    }

    /**
     * @reason intern tag keys through the TagKeys cache
     */
    @Overwrite
    public static <T> TagKey m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return TagKeys.TAG_INTERNING_MAP.getCache(registry).getCache(location);
    }

    @Override
    @Overwrite(remap = false)
    public final int hashCode() {
        // Hash-based collections therefore match only the very same instance, consistent with the
        // identity equals below.
        return System.identityHashCode(this);
    }

    @Override
    @Overwrite(remap = false)
    public final boolean equals(Object o) {
        return o == this;
    }
}
