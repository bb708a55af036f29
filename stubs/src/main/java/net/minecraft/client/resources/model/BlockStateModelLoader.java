// Stand-in for the game's block state loader.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class BlockStateModelLoader {
    private final Map<ResourceLocation, List<LoadedJson>> blockStateResources;

    public BlockStateModelLoader(Map<ResourceLocation, List<LoadedJson>> files) { blockStateResources = files; }

    /**
     * Source only; the game's also holds JSON.
     */
    public record LoadedJson(String source) {}
}
