/*
 * Overwrites two CompoundTag methods through Mixin: m_128450_ returns the field f_128329_ itself,
 * and m_6426_ builds a new CompoundTag from a fresh HashMap in which each value is replaced by the
 * result of its own m_6426_.
 */
package io.github.evlefen.leanobject.mixin.nbt;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = CompoundTag.class, priority = 100000)
public abstract class CompoundTagMixin {
    @Shadow
    public Map<String, Tag> f_128329_;

    @Overwrite
    protected Map<String, Tag> m_128450_() {
        // The same map object is returned, so changes made through it alter this tag.
        return f_128329_;
    }

    @Overwrite
    public CompoundTag m_6426_() {
        // Presized to the entry count; an empty source yields an empty tag.
        final var map = new HashMap<String, Tag>(f_128329_.size());
        f_128329_.forEach((k, v) -> map.put(k, v.m_6426_()));
        return new CompoundTag(map);
    }
}
