// Stand-in for the game's compound tag.
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    public Map<String, Tag> f_128329_;

    public CompoundTag(Map<String, Tag> tags) { f_128329_ = tags; }

    public Tag m_128365_(String key, Tag value) { return f_128329_.put(key, value); }
    protected Map<String, Tag> m_128450_() { return Collections.unmodifiableMap(f_128329_); }
    public CompoundTag m_6426_() { return new CompoundTag(f_128329_.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().m_6426_()))); }
    /**
     * Gives Map's {key=value} text, not the game's SNBT form.
     */
    public String toString() { return f_128329_.toString(); }
}
