// Stand-in for the game's end tag.
package net.minecraft.nbt;

public enum EndTag implements Tag {
    f_128534_;

    public EndTag m_6426_() { return this; }
}
