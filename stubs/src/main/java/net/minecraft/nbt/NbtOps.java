// Stand-in for the game's NBT ops.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;

public class NbtOps {
    static class NbtRecordBuilder {
        protected DataResult<Tag> build(CompoundTag prefix, Tag input) {
            if (input == null || input == EndTag.f_128534_) return DataResult.success(prefix);
            if (!(input instanceof CompoundTag compound)) return DataResult.error(() -> "mergeToMap called with not a map: " + input, input);
            CompoundTag merged = new CompoundTag(new java.util.HashMap<>(compound.f_128329_));
            prefix.f_128329_.forEach(merged::m_128365_);
            return DataResult.success(merged);
        }
    }
}
