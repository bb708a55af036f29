/*
 * Replaces list tag copying. Lists of value-type elements get a new backing list that shares the
 * same elements, and all other lists get each element deep-copied.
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
public abstract class ListTagMixin {

    @Shadow
    private byte type;

    @Shadow
    @Final
    private List<Tag> list;

    @Overwrite
    public ListTag copy() {
        if (TagTypes.getType(this.type).isValue()) {
            // value tags are immutable, so the elements can be shared
            return new ListTag(new ArrayList<>(this.list), this.type);
        }
        // The list is presized to the element count, and the element type byte is carried over
        // unchanged to the new list tag.
        ArrayList<Tag> copy = new ArrayList<>(this.list.size());
        this.list.forEach(t -> copy.add(t.copy()));
        return new ListTag(copy, this.type);
    }
}
