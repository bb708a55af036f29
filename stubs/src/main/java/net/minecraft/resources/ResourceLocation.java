// Stand-in for the game's ResourceLocation, equal by value.
package net.minecraft.resources;

import com.mojang.serialization.*;

/**
 * Unlike the game's constructor, this record's accepts invalid characters without throwing.
 */
public record ResourceLocation(String namespace, String path) {
    public static final Codec<ResourceLocation> f_135803_ = Codec.STRING.comapFlatMap(ResourceLocation::m_135837_, ResourceLocation::toString);

    public static DataResult<ResourceLocation> m_135837_(String id) {
        int colon = id.indexOf(':');
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? DataResult.success(new ResourceLocation(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1)))
                : DataResult.error(() -> "Not a valid resource location: " + id);
    }

    public String toString() { return namespace + ":" + path; }
}
