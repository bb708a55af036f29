/*
 * Replaces the record builder's final merge step so that a merged compound is backed by an
 * O2OOpenCacheHashMap, while prefix itself is only read, never modified.
 */
package io.github.evlefen.leanobject.mixin.nbt;

import com.gto.fastcollection.fastutil.O2OOpenCacheHashMap;
import com.mojang.serialization.DataResult;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.Tag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(targets = "net.minecraft.nbt.NbtOps$NbtRecordBuilder", priority = 100000)
public class NbtOpsMixin {

    /**
     * @reason build the merged tag on an O2OOpenCacheHashMap
     */
    @Overwrite
    protected DataResult<Tag> build(CompoundTag prefix, Tag input) {
        // A null input or the EndTag.f_128534_ instance, compared by identity, leaves nothing to
        // merge, so prefix is returned as is.
        if (input != null && input != EndTag.f_128534_) {
            if (input instanceof CompoundTag inputTag) {
                CompoundTag merged = new CompoundTag(new O2OOpenCacheHashMap<>(inputTag.f_128329_));
                // Prefix entries are passed to m_128365_ only after the new tag already holds
                // every input entry.
                prefix.f_128329_.forEach(merged::m_128365_);
                return DataResult.success(merged);
            } else {
                // The second argument is the partial result, so callers that accept partials still
                // get the input back.
                return DataResult.error(() -> "mergeToMap called with not a map: " + input, input);
            }
        } else {
            return DataResult.success(prefix);
        }
    }
}
