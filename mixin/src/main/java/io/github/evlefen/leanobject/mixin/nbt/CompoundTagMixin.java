/*
 * Replaces compound tag copying with a deep copy into a hash map sized to the entry count up
 * front.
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
    public Map<String, Tag> tags;

    @Overwrite
    public CompoundTag copy() {
        HashMap<String, Tag> map = new HashMap<>(this.tags.size());
        // Each value is copied through its own copy method, so nested tags are copied recursively.
        // The keys are reused.
        this.tags.forEach((k, v) -> map.put(k, v.copy()));
        return new CompoundTag(map);
    }
}
