/*
 * Overwrites ListTag's m_6426_ through Mixin so the result always has a new ArrayList and the same
 * type byte f_128717_; elements are reused or individually passed through m_6426_ depending on the
 * type.
 */
package io.github.evlefen.leanobject.mixin.nbt;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagTypes;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = ListTag.class, priority = 100000)
public class ListTagMixin {
    @Shadow
    private byte f_128717_;
    @Shadow
    @Final
    private List<Tag> f_128716_;

    @Overwrite
    public ListTag m_6426_() {
        // When TagTypes reports m_7064_ for this type byte, the same element objects go into a new
        // list, so only the list itself is new.
        if (TagTypes.m_129397_(f_128717_).m_7064_()) {
            // No need making copies
            return new ListTag(new ArrayList<>(f_128716_), f_128717_);
        }
        // Sized to the element count, and forEach keeps the original order.
        final var copy = new ArrayList<Tag>(f_128716_.size());
        f_128716_.forEach(t -> copy.add(t.m_6426_()));
        return new ListTag(copy, f_128717_);
    }
}
