// Stand-in for the game's list tag.
package net.minecraft.nbt;

import java.util.*;

public class ListTag implements Tag {
    private final List<Tag> f_128716_;
    private byte f_128717_;

    public ListTag(List<Tag> list, byte type) { f_128716_ = list; f_128717_ = type; }

    /**
     * Copies every element; the game shares value-type elements.
     */
    public ListTag m_6426_() { return new ListTag(new ArrayList<>(f_128716_.stream().map(Tag::m_6426_).toList()), f_128717_); }
}
