// Stand-in for the game's string tag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public StringTag m_6426_() { return new StringTag(value); }
}
