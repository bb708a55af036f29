// Stand-in for the game's start: decodes the arguments as keys and tags, and copies them as NBT.
package net.minecraft.client.main;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Main {
    /**
     * Parses no options, unlike the game's Main: every argument is decoded as an id.
     */
    public static void main(String[] args) {
        var blocks = ResourceKey.m_135788_(new ResourceLocation("minecraft", "block"));
        var compound = new CompoundTag(new HashMap<>());
        for (String arg : args) {
            for (Codec<?> codec : List.of(ResourceKey.m_195966_(blocks), TagKey.m_203886_(blocks))) {
                DataResult<?> first = codec.decode(arg);
                System.out.println(first.error() != null ? "error: " + first.error().get()
                        : first.result() + (first.result() == codec.decode(arg).result() ? ", one object" : ", two objects"));
            }
            compound.m_128365_(arg, new StringTag(arg));
        }
        System.out.println("copy: " + compound.m_6426_());
    }
}
