// Stand-in for the game's TagKey, equal by value.
package net.minecraft.tags;

import com.mojang.serialization.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation f_203868_) {
    public static <T> Codec<TagKey<T>> m_203877_(ResourceKey<? extends Registry<T>> registry) { return ResourceLocation.f_135803_.xmap(l -> m_203882_(registry, l), TagKey::f_203868_); }
    public static <T> Codec<TagKey<T>> m_203886_(ResourceKey<? extends Registry<T>> registry) {
        return Codec.STRING.comapFlatMap(name -> name.startsWith("#") ? ResourceLocation.m_135837_(name.substring(1)).map(l -> m_203882_(registry, l))
                : DataResult.error(() -> "Not a tag id"), tag -> "#" + tag.f_203868_());
    }
    /**
     * A new key each call; the game's factory interns through a weak interner.
     */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
}
