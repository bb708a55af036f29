// Stand-in for the game's ResourceKey, equal by value.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registryName, ResourceLocation location) {
    public ResourceLocation m_135782_() { return location; }

    public static <T> Codec<ResourceKey<T>> m_195966_(ResourceKey<? extends Registry<T>> registry) { return ResourceLocation.f_135803_.xmap(l -> m_135785_(registry, l), ResourceKey::m_135782_); }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return m_135790_(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation name) { return m_135790_(new ResourceLocation("minecraft", "root"), name); }
    /**
     * Builds a new key each call; the game's factory returns one interned key per pair.
     */
    public static <T> ResourceKey<T> m_135790_(ResourceLocation registryName, ResourceLocation location) { return new ResourceKey<>(registryName, location); }
}
