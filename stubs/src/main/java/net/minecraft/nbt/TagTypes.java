// Stand-in for the game's NBT tag types.
package net.minecraft.nbt;

public record TagTypes(boolean m_7064_) {
    public static TagTypes m_129397_(int id) { return new TagTypes(id < 9 && id != 7); }
}
